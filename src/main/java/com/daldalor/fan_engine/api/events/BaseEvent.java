package com.daldalor.fan_engine.api.events;

/**
 * Every event extending this can carry an optional error. A null error means the event reports
 * success.
 */
public abstract class BaseEvent {
    private RetrofitErrorEvent error;

    public RetrofitErrorEvent getError() {
        return error;
    }

    /**
     * This returns BaseEvent, so chaining from a concrete event needs a cast back to its own type.
     */
    public BaseEvent addError(RetrofitErrorEvent error) {
        this.error = error;
        return this;
    }

    public boolean isError() {
        return error != null;
    }

    /**
     * This is true only for error code ERR_NETWORK. With no error the code is 0, so it is false.
     */
    public boolean isNetworkError() {
        return getErrorCode() == RetrofitErrorEvent.ERR_NETWORK;
    }

    public int getErrorCode() {
        return error != null ? error.getErrorCode() : 0;
    }

    public String getErrorMessage() {
        return error != null ? error.getErrorMessage() : null;
    }

}
