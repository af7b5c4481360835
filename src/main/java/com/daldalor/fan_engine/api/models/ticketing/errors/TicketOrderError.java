/*
 * Classifies a failed ticket order by matching the server's error message against a small set of
 * known codes.
 */
package com.daldalor.fan_engine.api.models.ticketing.errors;

import com.daldalor.fan_engine.api.events.RetrofitErrorEvent;

public class TicketOrderError extends RetrofitErrorEvent {
	/**
	 * Wire codes compared in the switch below; each pairs with the enum constant of the same name.
	 */
	private static final String PAYMENT_FAILURE = "payment-failure";
	private static final String QUANTITY_OVER_LIMIT = "qty-over-limit";
	private static final String NO_SEATS_AVAILABLE = "no-seats-available";

	public enum TicketOrderErrorType {
		PAYMENT_FAILURE,
		QUANTITY_OVER_LIMIT,
		NO_SEATS_AVAILABLE,
		UNKNOWN
	}

	public TicketOrderError(int httpErrorCode, String errorMessage) {
		super(httpErrorCode, errorMessage);
	}

	/**
	 * Switches on the message string, so a null message throws NullPointerException; any other
	 * unmatched text, for example "sold-out", yields UNKNOWN.
	 */
	public TicketOrderErrorType getTicketOrderErrorEventType() {
		switch (getErrorMessage()) {
			case PAYMENT_FAILURE:
				return TicketOrderErrorType.PAYMENT_FAILURE;
			case QUANTITY_OVER_LIMIT:
				return TicketOrderErrorType.QUANTITY_OVER_LIMIT;
			case NO_SEATS_AVAILABLE:
				return TicketOrderErrorType.NO_SEATS_AVAILABLE;
			default:
				return TicketOrderErrorType.UNKNOWN;
		}
	}
}
