/*
 * Holds temporary access keys plus an S3 bucket and region, and judges their age from
 * createdDateMs against fixed time windows.
 */
package com.daldalor.fan_engine.api.models.user;

import lombok.ToString;

@ToString
public class Credential {
	private static final int CREDENTIALS_EXPIRE_MS = 60 * 60 * 1000; //60 minutes in ms
	private static final int CREDENTIALS_EXPIRES_SOON_MS = 15 * 60 * 1000; //15 minutes in ms
	public String sessionToken;
	public String secretAccessKey;
	public String accessKeyId;
	public String s3BucketName;
	public String s3Region;
	public long createdDateMs;

	/**
	 * True while less than an hour has passed since createdDateMs; created 59 minutes ago gives
	 * true, 61 minutes ago gives false.
	 */
	public boolean isValid() {
		return (System.currentTimeMillis() - createdDateMs) < CREDENTIALS_EXPIRE_MS;
	}

	/**
	 * True only while the credential is younger than 15 minutes.
	 */
	public boolean expiresSoon() {
		return (System.currentTimeMillis() - createdDateMs) < CREDENTIALS_EXPIRES_SOON_MS;
	}
}
