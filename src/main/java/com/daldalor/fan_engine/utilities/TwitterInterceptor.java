/*
 * Logs each OkHttp call with its method, an action tag, the URL and the elapsed time, and logs the
 * response body when tracing is on or the call failed. intercept gets the tag from getAction
 * before sending. When it reads the body, it must return a rebuilt response, because reading the
 * body consumes it. Errors from the call itself or from reading the body are logged and rethrown.
 */
package com.daldalor.fan_engine.utilities;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TwitterInterceptor implements Interceptor {
    private static final Logger log = LoggerFactory.getLogger(TwitterInterceptor.class);

    @Override
    public Response intercept(Chain chain) throws IOException {
        // REQUEST
        final Request request = chain.request().newBuilder().build();
        // The tag is the last encoded path segment in upper case; for example,
        // /1.1/media/upload.json gives UPLOAD.JSON.
        final String action =  getAction(request.url());
        final long t1 = System.currentTimeMillis();
        log.debug("{} ({}) {}",request.method(),action,request.url());

        // RESPONSE
        Response response;
        try {
            response = chain.proceed(request);
        }
        catch (IOException e) {
            log.error("ERROR: IOException: " + e.getLocalizedMessage());
            throw e;
        }
        final String dataStr;
        final ResponseBody dataBody;
        final MediaType mt;
        // The body is read only when it will be logged (trace enabled) or the call failed;
        // otherwise the response passes through with its stream untouched.
        if (!log.isTraceEnabled()  &&  response.isSuccessful()) {
            dataStr = null;
            mt = null;
        }
        else {
            // get body as string
            dataBody = response.body();
            // The content type is kept so the rebuilt body carries the same media type.
            mt = dataBody.contentType();
            String str = null;
            try {
                // string() buffers the whole body and closes the source. If it throws, the error
                // is logged and rethrown to the caller.
                str = dataBody.string();
            }
            catch (Exception e) {
                log.error("ERROR: parsing body: " + e.getLocalizedMessage(), e);
                throw e;
            }
            dataStr = str;
        }
        // When the body was read, the elapsed time includes reading it.
        final long dt = System.currentTimeMillis() - t1;
        if (response.isSuccessful()) {
            log.debug("DONE: ({}) {}ms {}",action,dt,request.url());
            if (dataStr != null  &&  dataStr.length()>0) {
                log.trace("<< ({}) {}, DATA:{}",
                        action,
                        Utils.sizeDesc(dataStr.length()),
                        dataStr);
            }
        }
        else {
            log.error("ERROR: http:{} ({}) {}ms {}, DATA:{}",
                    response.code(),
                    action,
                    dt,
                    request.url(),
                    dataStr
            );
        }

        // if we extracted a string data then we must create a new OkHttp response object to return
        if (dataStr != null) {
            // string() has already consumed the original body, so the caller gets a fresh body
            // built from the buffered text.
            final ResponseBody newDataBody = ResponseBody.create(mt, dataStr);
            return response.newBuilder()
                    .body(newDataBody)
                    .build();
        }
        else {
            return response;
        }
    }


    private String getAction(HttpUrl url) {
        if (url == null)
            return "NULL";

        final List<String> ptl = url.encodedPathSegments();
        int idx = ptl.size();
        // A URL with no path segments yields an empty tag.
        if (idx == 0)
            return "";

        return ptl.get(idx-1).toUpperCase(Locale.US);
    }


    /**
     * Writes a copy of the request's body into an in-memory buffer and decodes it as UTF-8; an
     * IOException is logged and yields an empty string.
     */
    private String bodyToString(final Request request){
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            log.error("bodyToString: IOException:",e);
            return "";
        }
    }

}
