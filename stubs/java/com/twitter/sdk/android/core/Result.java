// Stand-in for Twitter Kit core 3.x (not served: it was on jcenter): only the members this app calls.
package com.twitter.sdk.android.core;

import retrofit2.Response;

public class Result<T> {
    public final T data;
    public final Response response;

    public Result(T data, Response response) {
        this.data = data;
        this.response = response;
    }
}
