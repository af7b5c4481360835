/*
 * Carries an OAuth access token for login, set in the constructor.
 */
package com.daldalor.fan_engine.api.models.user;

import lombok.ToString;

@ToString
public class LoginToken {
	public String oauthAccessToken;

	public LoginToken(String oauthAccessToken) {
		this.oauthAccessToken = oauthAccessToken;
	}
}
