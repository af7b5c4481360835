/*
 * Bridges Retrofit's Callback to a RetrofitResponse: successful bodies go to onSuccess, while HTTP
 * errors and transport failures both reach onFailure as a RetrofitErrorEvent. The first successful
 * ApiResponse carrying meta.currentServerTime also records the device-minus-server clock offset in
 * AccountManager; later responses find it already set and skip this. For HTTP errors the message
 * is pulled out of the error body by string search, falling back to parsing data.error as JSON. A
 * 401 additionally posts a BadAuthTokenEvent on the main bus.
 */
package com.daldalor.fan_engine.api.core;

import com.daldalor.fan_engine.api.events.RetrofitErrorEvent;
import com.daldalor.fan_engine.api.events.SystemEvent;
import com.daldalor.fan_engine.managers.AccountManager;
import com.daldalor.fan_engine.utilities.MainBus;

import java.io.IOException;
import java.util.Date;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback class with RetrofitResponse as param
 */
public class RetrofitCallback<T> implements Callback<T> {
    private static final Logger log = LoggerFactory.getLogger(RetrofitCallback.class);

    /**
     * The quotes are part of the keys, so only a quoted "error" or "message" token matches, not
     * the bare word in free text.
     */
    private static final String KEY_ERROR = "\"error\"";
    private static final String KEY_MESSAGE = "\"message\"";

    private RetrofitResponse<T> retrofitResponse;

    public RetrofitCallback(RetrofitResponse<T> retrofitResponse) {
        this.retrofitResponse = retrofitResponse;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if (response.isSuccessful()) {
            T body = response.body();

            // First time to set the server time difference
            if (AccountManager.getInstance().getServerTimeDiff() == null &&
                    body instanceof ApiResponse) {
                Meta meta = ((ApiResponse)body).meta;
                if (meta != null && meta.currentServerTime != null) {
                    Date now = new Date();
                    // Positive when the device clock is ahead, e.g. device 10,000 ms and server
                    // 9,250 ms give 750.
                    long diffMs = now.getTime() - meta.currentServerTime.getTime();
                    log.info("Server time difference: {}ms, serverTime:{}, now:{}",
                            diffMs, meta.currentServerTime, now);
                    AccountManager.getInstance().setServerTimeDiff(diffMs);
                }
            }

            retrofitResponse.onSuccess(body);
        } else {

            // Stays null when there is no error body, reading it fails, or neither key appears; it
            // can also end up "".
            String message = null;
            ResponseBody errorBody = response.errorBody();

            if (null != errorBody) {

                try {
                    String error = errorBody.string();
                    if (StringUtils.containsIgnoreCase(error, KEY_ERROR)) {
                        message = parseJson(error, KEY_ERROR);
                        // An empty result means no quoted string directly follows the key, so the
                        // nested data.error field is tried instead.
                        if (message.equals("")) {
                            message = parseError(error);
                        }
                    } else if (StringUtils.containsIgnoreCase(error, KEY_MESSAGE)) {
                        message = parseJson(error, KEY_MESSAGE);
                    }

                } catch (IOException e) {

                    log.debug("onResponse: IOException:{}", e);
                }
            }

            int code = response.code();

            // Stay in sync with the server about our auth token and let the app deal with this.
            if (code == 401) {
                log.debug("-- BAD AUTH TOKEN -- {}", message);
                // Posted before onFailure, so bus listeners hear about the bad token before the
                // caller's callback runs.
                MainBus.getBus().post(new SystemEvent.BadAuthTokenEvent());
            }

            RetrofitErrorEvent retrofitErrorEvent = new RetrofitErrorEvent(code, message);
            retrofitResponse.onFailure(retrofitErrorEvent);
        }

    }

    /**
     * Returns the quoted string value of the key, e.g. {"error":"Not found"} gives "Not found".
     * Returns "" when the key is missing, sits at index 0, or its value is not a string.
     */
    private String parseJson(String errorBody, String key) {
        int start = errorBody.indexOf(key);
        int end = start + key.length();
        String result = "";
        if (start > 0 && end < errorBody.length()) {
            // value is the quoted string directly after the key's colon
            start = errorBody.indexOf('"', end);
            // Traced for {"error" : "x"}: key at 1, end 8, next quote 11, gap " : " trims to ":",
            // closing quote 13, giving "x"; for {"error":{"a":1}} the gap is ":{", so the result
            // stays "".
            String gap = start > 0 ? errorBody.substring(end, start).trim() : "";
            end = errorBody.indexOf('"', start + 1);
            if (start > 0 && end > 0 && gap.equals(":")) {
                result = errorBody.substring(start + 1, end);
            }
        }
        return result;
    }

    private String parseError(String errorBody){
        try {
            JSONObject jObj = new JSONObject(errorBody);
            JSONObject jData = (JSONObject) jObj.get("data");
            String error = (String) jData.get("error");
            return error;
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        String msg = null;

        // msg stays null when the throwable or its message is missing.
        if (t != null && t.getMessage() != null)
            msg = t.getLocalizedMessage();

        HttpUrl url = null;
        if (call != null) {
            Request request = call.request();
            if (request != null)
                url = request.url();
        }

        log.warn("onFailure: {}, {}", url, msg);
        // ERR_NETWORK marks a transport failure, since HTTP status codes start at 100.
        retrofitResponse.onFailure(new RetrofitErrorEvent(RetrofitErrorEvent.ERR_NETWORK, msg));
    }
}
