/*
 * Holds a point category's key, display name and points, kept as a string.
 */
package com.daldalor.fan_engine.api.models.user;

import lombok.ToString;

@ToString
public class PointCategory {

	public String category;
	public String displayName;
	public String points;
}
