/*
 * Wraps one message string; the empty constructor leaves it null.
 */
package com.daldalor.fan_engine.api.models.user;

import lombok.ToString;

@ToString
public class MsgResponse {
	public String message;

	public MsgResponse(String message) {
		this.message = message;
	}

	public MsgResponse() {
	}

}
