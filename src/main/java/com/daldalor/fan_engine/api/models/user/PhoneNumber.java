/*
 * Wraps one phone number, with a toString in the form PhoneNumber(phoneNumber=...).
 */
package com.daldalor.fan_engine.api.models.user;

public class PhoneNumber {
	public String phoneNumber;

	public PhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	@Override
	public String toString() {
		return "PhoneNumber(phoneNumber=" + this.phoneNumber + ")";
	}
}
