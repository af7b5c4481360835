/*
 * Receives one call's result: the parsed body on success, otherwise a RetrofitErrorEvent.
 */
package com.daldalor.fan_engine.api.core;

import com.daldalor.fan_engine.api.events.RetrofitErrorEvent;

/**
 * Default Retrofit Callback
 */
public interface RetrofitResponse<T>  {
    void onSuccess(T response);
    void onFailure(RetrofitErrorEvent error);
}
