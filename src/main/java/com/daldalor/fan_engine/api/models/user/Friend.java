/*
 * Holds a friend's id, name, profile photo and points total.
 */
package com.daldalor.fan_engine.api.models.user;

public class Friend {
	public String id;
	public String name;
	public String profilePhoto;
	public int points;
}
