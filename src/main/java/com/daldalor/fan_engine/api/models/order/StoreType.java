/*
 * Kinds of store as named in JSON; the wire value "general" maps to REWARDS.
 */
package com.daldalor.fan_engine.api.models.order;

import com.google.gson.annotations.SerializedName;

public enum StoreType {

	@SerializedName("in_seat")
	IN_SEAT,

	@SerializedName("general")
	REWARDS,

	@SerializedName("express_pickup")
	EXPRESS,

	@SerializedName("table_service")
	TABLE_SERVICE,
}
