/*
 * Holds a user's id, name and profile photo; the constructor stores user as id and image as
 * profilePhoto.
 */
package com.daldalor.fan_engine.api.models.user;

import lombok.ToString;

@ToString
public class MsgUser {
	public MsgUser(String user, String name, String image) {
		this.id = user;
		this.name = name;
		this.profilePhoto = image;
	}

	public MsgUser() {

	}

	public String id;
	public String name;
	public String profilePhoto;

}
