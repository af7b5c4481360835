/*
 * Records one ticket share: the recipient, the share method, extra share info, the owning fan and
 * a status.
 */
package com.daldalor.fan_engine.api.models.ticketing;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class TicketShareDetails {

	public String id;
	public TicketShareStatus status;
	public String shareRecipient;
	public ShareTicketRequest.ShareMethod shareMethod;
	public String shareInfo;
	public String fanId;

	/**
	 * Declared apart from the same-named enum in TicketShareDetail, so values of the two types
	 * cannot be mixed.
	 */
	public enum TicketShareStatus {

		@SerializedName("accepted")
		STATUS_ACCEPTED,

		@SerializedName(value = "pending", alternate = "")
		STATUS_PENDING
	}
}
