package com.daldalor.fan_engine.api.core;

/**
 * API response definition:
 * {@code <data></data>}
 */
public class ApiResponse<T> {
    public T data;
    /**
     * May be null; when present, RetrofitCallback uses it to set the server time difference.
     */
    public Meta meta;
}
