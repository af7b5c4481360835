/*
 * Carries a fan id; the no-argument constructor leaves fanId null.
 */
package com.daldalor.fan_engine.api.models.user;

import lombok.ToString;

@ToString
public class MsgAcceptRequest {
	public MsgAcceptRequest(String user) {
		this.fanId = user;
	}

	public MsgAcceptRequest() {

	}

	public String fanId;

}
