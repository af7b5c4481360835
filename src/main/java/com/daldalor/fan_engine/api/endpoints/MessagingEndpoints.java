/*
 * Declares Retrofit calls to add a messaging contact and to list accepted contacts.
 */
package com.daldalor.fan_engine.api.endpoints;

import com.daldalor.fan_engine.api.core.ApiResponse;
import com.daldalor.fan_engine.api.models.user.MsgAcceptRequest;
import com.daldalor.fan_engine.api.models.user.MsgAcceptedList;
import com.daldalor.fan_engine.api.models.user.MsgResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MessagingEndpoints {
    @POST("/api/v3/messaging/add_contact")
    Call<ApiResponse<MsgResponse>> acceptContact(@Body MsgAcceptRequest body);

    /**
     * Decoded straight into MsgAcceptedList, without the ApiResponse wrapper that acceptContact
     * uses.
     */
    @GET("/api/v3/messaging/contacts")
    Call<MsgAcceptedList> getAcceptedList();

}
