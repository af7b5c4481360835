/*
 * Sends the user's messaging contact requests over Retrofit: accepting a user as a contact and
 * fetching the accepted list. Each call is enqueued asynchronously, and its outcome, success or
 * failure, reaches callers only as a bus event, never as a return value.
 */
package com.daldalor.fan_engine.services;

import com.daldalor.fan_engine.api.core.ApiResponse;
import com.daldalor.fan_engine.api.core.RetrofitCallback;
import com.daldalor.fan_engine.api.core.RetrofitFactory;
import com.daldalor.fan_engine.api.core.RetrofitResponse;
import com.daldalor.fan_engine.api.endpoints.MessagingEndpoints;
import com.daldalor.fan_engine.api.events.RetrofitErrorEvent;
import com.daldalor.fan_engine.api.models.user.MsgAcceptRequest;
import com.daldalor.fan_engine.api.models.user.MsgAcceptedList;
import com.daldalor.fan_engine.api.models.user.MsgResponse;
import com.daldalor.fan_engine.messaging.MessagingEvents;
import com.daldalor.fan_engine.messaging.models.MessagingUser;

public class MessagingService extends BaseService {

    private final MessagingEndpoints api;

    MessagingService() {
        // The endpoint proxy is created once per instance from the shared Retrofit factory.
        api = RetrofitFactory.getInstance().create(MessagingEndpoints.class);
    }

    /**
     * The completion event carries the user passed in and a success flag, so listeners can match
     * it to their request; on failure the error is attached too.
     */
    public void addContact(MessagingUser user) {
        MsgAcceptRequest request = new MsgAcceptRequest(user.id);
        api.acceptContact(request)
                .enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<MsgResponse>>() {
                    @Override
                    public void onSuccess(ApiResponse<MsgResponse> payload) {
                        bus.post(new MessagingEvents.AddAcceptedUserCompleteEvent(user, true));
                    }

                    @Override
                    public void onFailure(RetrofitErrorEvent error) {
                        bus.post(new MessagingEvents.AddAcceptedUserCompleteEvent(user, false).addError(error));
                    }
                }));
    }

    public void getContactList()
    {
        api.getAcceptedList().enqueue(new RetrofitCallback<>(new RetrofitResponse<MsgAcceptedList>() {
            @Override
            public void onSuccess(MsgAcceptedList payload) {
                bus.post(new MessagingEvents.GetAcceptedListCompleteEvent(payload));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                // On failure the event holds a null list with the error attached, so listeners
                // must check the error before reading the list.
                bus.post(new MessagingEvents.GetAcceptedListCompleteEvent(null).addError(error));
            }
        }));
    }
}
