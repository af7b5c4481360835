/*
 * Lists the ticket identifiers to share, along with the share method, share info and recipient
 * strings.
 */
package com.daldalor.fan_engine.api.models.ticketing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

@ToString
@Slf4j
public class ShareTicketRequest {
    public enum ShareMethod {
        /**
         * Gson reads and writes this constant as "text".
         */
        @SerializedName("text")
        SHARE_TEXT
    }

    public List<String> tickets;
    public ShareMethod shareMethod;
    public String shareInfo;
    public String shareRecipient;
}
