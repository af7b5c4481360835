/*
 * Lets Gson map the lowercase status strings processing, completed and rejected onto these
 * constants when it reads an order.
 */
package com.daldalor.fan_engine.api.models.ticketing;

import com.google.gson.annotations.SerializedName;

public enum TicketOrderStatus {
	@SerializedName("processing") STATUS_PROCESSING,
	@SerializedName("completed") STATUS_COMPLETED,
	@SerializedName("rejected") STATUS_REJECTED,
}
