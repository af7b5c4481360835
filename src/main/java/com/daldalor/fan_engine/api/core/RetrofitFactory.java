/*
 * Lazily builds one Retrofit instance shared by all callers, guarded by a lock, with a 25-second
 * connect timeout, a CustomInterceptor and a Gson converter from GsonFactory.
 */
package com.daldalor.fan_engine.api.core;

import com.daldalor.fan_engine.managers.AccountManager;
import com.daldalor.fan_engine.utilities.GsonFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client instance factory
 */
public class RetrofitFactory {
    private static final Logger log = LoggerFactory.getLogger(RetrofitFactory.class);

    private static Retrofit instance;
    private static final Object[] LOCK = new Object[0];

    /**
     * Null until the first getInstance call creates it; later calls return the same client and
     * interceptor.
     */
    public static CustomInterceptor interceptor;

    public static Retrofit getInstance() {
        synchronized (LOCK) {
            if(instance == null) {
                OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                builder.connectTimeout(25, TimeUnit.SECONDS);

                //custom interceptor with headers and logging
                interceptor = new CustomInterceptor();
                builder.addInterceptor(interceptor);

                // Read only once, at first build; later server changes reach requests through the
                // interceptor's host rewrite instead.
                String baseUrl = AccountManager.getInstance().getServer().url;
                instance = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(builder.build())
                        .addConverterFactory(GsonConverterFactory.create(GsonFactory.newInstance()))
                        .build();
            }
            return instance;
        }
    }
}
