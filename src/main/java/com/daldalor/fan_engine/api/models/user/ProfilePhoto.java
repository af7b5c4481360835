/*
 * Carries one profile photo URL in a public, mutable field.
 */
package com.daldalor.fan_engine.api.models.user;

public class ProfilePhoto {
	public String url;
}
