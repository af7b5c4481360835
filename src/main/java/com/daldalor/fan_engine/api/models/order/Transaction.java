/*
 * One entry in a transaction history, with its kind, name, date, cancelled flag and an amount kept
 * as text. Lombok generates toString, equals and hashCode from all fields.
 */
package com.daldalor.fan_engine.api.models.order;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class Transaction {
	public TransactionType type;
	public String name;
	public Date date;
	public boolean cancelled;
	public String id;
	public String amount;

	/**
	 * Each constant is matched to the snake_case name given in its annotation.
	 */
	public enum TransactionType {
		@SerializedName("order")
		ORDER,
		@SerializedName("coins_earned")
		COINS_EARNED,
		@SerializedName("reward_code_redemption")
		REWARDS_CODE_REDEMPTION
	}
}
