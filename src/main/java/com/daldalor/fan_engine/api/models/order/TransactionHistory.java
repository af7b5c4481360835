/*
 * Groups the transactions of one month and year; the JSON key "txs" fills transactions.
 */
package com.daldalor.fan_engine.api.models.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.ToString;

@ToString
public class TransactionHistory {
	public String month;
	public int year;
	@SerializedName("txs")
	public List<Transaction> transactions;
}
