/*
 * Describes how tickets for one event are shared: a status read from sharing_status, a ticket
 * count read from tickets_count and the event itself, compared by value through Lombok.
 */
package com.daldalor.fan_engine.api.models.ticketing;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class TicketShareDetail {

	public enum TicketShareStatus {

		@SerializedName("accepted")
		STATUS_ACCEPTED,

		@SerializedName(value = "pending", alternate = "")
		STATUS_PENDING
	}

	@SerializedName("sharing_status")
	public TicketShareStatus status;

	@SerializedName("tickets_count")
	public int ticketCount;

	public TicketEvent ticketEvent;
}
