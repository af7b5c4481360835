/*
 * Holds a fan's rewards balance for one team, reports zero until the balance is activated, and
 * caches the formatted text.
 */
package com.daldalor.fan_engine.api.models.user;

import com.daldalor.fan_engine.utilities.Utils;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class Balance {
	public String fanId;

	public String teamId;
	public float earned;
	public float purchased;
	public float spent;
	private float balance;
	public float roundedDownBalance;
	public boolean activated;

	/**
	 * Filled on the first getFormattedBalance call and kept out of equals and hashCode; setBalance
	 * and changes to activated do not reset it.
	 */
	@EqualsAndHashCode.Exclude
	private String localFormattedBalance = null;

	public Balance() {
	}

	//Return 0 if the team balance is not activated.
	public float getBalance() {
		return activated ? balance : 0F;
	}

	public void setBalance(float balance) {this.balance = balance;}

	/**
	 * Formats getBalance(), so an inactive balance is formatted as zero.
	 */
	public String getFormattedBalance() {
		if(localFormattedBalance == null) {
			localFormattedBalance = Utils.getFormattedRewardsBalance(getBalance());
		}

		return localFormattedBalance;

	}
}
