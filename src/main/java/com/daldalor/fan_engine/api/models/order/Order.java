/*
 * Models an order as Gson maps it from JSON, with its status and error codes turned into enums
 * through SerializedName. getErrorMessageId turns the error into an Android string resource and
 * falls back to a generic message. isOpenOrder counts every status except the cancelled and closed
 * ones as open.
 */
package com.daldalor.fan_engine.api.models.order;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import lombok.ToString;

@ToString
public class Order {
    private static final Logger log = LoggerFactory.getLogger(Order.class);

    /**
     * Each constant's JSON code is its SerializedName value, and two of these codes contain a
     * space.
     */
    public enum OrderStatus {
        @SerializedName("pending")
        PENDING,

        @SerializedName("open")
        OPEN,

        @SerializedName("out")
        OUT,

        @SerializedName("closed")
        CLOSED,

        @SerializedName("rerun")
        RERUN,

        @SerializedName("cancelled order")
        CANCELLED_ORDER,

        @SerializedName("cancelled transaction")
        CANCELLED_TRANSACTION,
    }

    public String storeId;
    public String eventId;
    public String id;
    public OrderStatus status;
    /**
     * Holds the failure code read from JSON, which getErrorMessageId translates into a message
     * resource.
     */
    public OrderError errorMessage;

    public String orderNumber;

    public String section;
    public String row;
    public String seat;

    public Fan fan;

    public String paymentToken;
    public double tip;
    public double coinsApplied;
    public double total;
    public double charged;
    public String name;
    public String deliveryInstructions;
    public String confirmationNumber;

    public List<OrderItem> orderItems;

    /**
     * Codes that explain why an order failed, of which only seven map to a specific message in
     * getErrorMessageId.
     */
    public enum OrderError {
        @SerializedName("incorrect_number")
        INCORRECT_NUMBER,

        @SerializedName("incorrect_expiry")
        INCORRECT_EXPIRY,

        @SerializedName("incorrect_cvv")
        INCORRECT_CVV,

        @SerializedName("expired_card")
        EXPIRED_CARD,

        @SerializedName("limit_exceeded")
        LIMIT_EXCEEDED,

        @SerializedName("declined")
        DECLINED,

        @SerializedName("processing_error")
        PROCESSING_ERROR,

        @SerializedName("invalid_token")
        INVALID_TOKEN,

        @SerializedName("invalid_order")
        INVALID_ORDER,

        @SerializedName("invalid_config")
        INVALID_CONFIG,

        @SerializedName("insufficent_coins")
        INSUFFICENT_COINS,

        @SerializedName("sold_out")
        SOLD_OUT
    }

    public int getErrorMessageId() {
        // A missing error still yields the generic message, so callers always receive a usable
        // resource id.
        if (errorMessage == null) {
            return R.string.error_unable_to_process_order;
        }
        // PROCESSING_ERROR, INVALID_TOKEN, INVALID_ORDER, INVALID_CONFIG and INSUFFICENT_COINS
        // have no case here and reach the generic message below.
        switch (errorMessage) {
            case INCORRECT_NUMBER:
                return R.string.error_invalid_number;
            case INCORRECT_EXPIRY:
                return R.string.error_invalid_expiry;
            case INCORRECT_CVV:
                return R.string.error_invalid_cvc;
            case EXPIRED_CARD:
                return R.string.error_expired_card;
            case LIMIT_EXCEEDED:
                return R.string.error_limit_exceeded;
            case DECLINED:
                return R.string.error_declined;
            case SOLD_OUT:
                return R.string.error_sold_out;
        }
        return R.string.error_unable_to_process_order;
    }

    public boolean isOpenOrder() {
        // An order with no status counts as not open.
        if (status == null) {
            return false;
        }
        // PENDING, OPEN, OUT and RERUN match no case and fall through to true.
        switch (status) {
            case CANCELLED_ORDER:
            case CANCELLED_TRANSACTION:
            case CLOSED:
                return false;
        }
        return true;
    }

}
