/*
 * Reads a list of user ids from the JSON field named id.
 */
package com.daldalor.fan_engine.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.ToString;

@ToString
public class MsgAcceptedList {
	@SerializedName("id")
	public List<String> userList;
}
