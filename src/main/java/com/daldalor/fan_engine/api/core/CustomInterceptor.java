/*
 * Prepares every outgoing OkHttp request for the API and logs the exchange. Headers are filled
 * from shared singletons read on each call (account id, auth token, fingerprint, device location),
 * and the request host is swapped to the account's current server when the URL does not already
 * start with it. After the call it logs timing, and when trace logging is on or the response
 * failed it reads the body into a string for logging. Since a body stream can be read only once,
 * it then returns a copy of the response rebuilt from that string.
 */
package com.daldalor.fan_engine.api.core;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.managers.AccountManager;
import com.daldalor.fan_engine.managers.UserLocationManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.utilities.Utils;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Custom interceptor to add generic headers and put some rational logging.
 */
public class CustomInterceptor implements Interceptor {
    private static final Logger log = LoggerFactory.getLogger(CustomInterceptor.class);

    private static final String HEADER_USER_AGENT = "User-Agent";
    private static final String HEADER_MIXPANEL_DISTINCT_ID = "x-mix-panel-distinct-id";
    private static final String HEADER_X_DALDALOR = "X-Daldalor";
    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String HEADER_LANGUAGE = "Accept-Language";
    private static final String HEADER_LOCATION = "Geolocation";
    private static final String HEADER_FINGERPRINT = "fingerprint";

    /**
     * Resolved lazily from the package manager on the first request and kept afterwards; a failed
     * lookup stores the fixed fallback, so the lookup is not retried.
     */
    private String appVersion = null;
    /**
     * Set from outside, for instance through RetrofitFactory.interceptor; while it is null the
     * distinct-id header is left off.
     */
    public String mixpanelDistinctId = null;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Stays empty unless debug logging is on, so the log lines then show "()" for the action.
        String action = "";

        Request original = chain.request();
        Request.Builder builder = original.newBuilder();

        AccountManager accountManager = AccountManager.getInstance();

        //BUILD HEADERS/////////////////////////////////////////////////////////////////
        if (appVersion == null) {
            try {
                Context context = FanEngine.getContext();
                appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                log.error("intercept: Exception", e);
                appVersion = "5.0.4661";
            }
        }
        // Set the user agent to send requests
        builder.header(HEADER_USER_AGENT, "DaldalorClient/5.0.4661 (Android; "
                + Build.VERSION.RELEASE + "; " + Build.MODEL + ")");

        // Add mix-panel distinct id for user tracking in analytics
        if (mixpanelDistinctId != null)
            builder.header(HEADER_MIXPANEL_DISTINCT_ID, mixpanelDistinctId);

        // Add the X-Daldalor header for all requests
        builder.header(HEADER_X_DALDALOR, accountManager.getAccountId());

        // Add the Authorization header for all requests, if it's set
        String authToken = UserManager.getInstance().getServerAuthToken();
        if (null != authToken) {
            // Only added when a token exists; addHeader appends, unlike header(), which replaces
            // any earlier value with the same name.
            builder.addHeader(HEADER_AUTHORIZATION, "Token token=" + authToken);
        }

        // Tell the server our preferred language
        builder.header(HEADER_LANGUAGE, Locale.getDefault().getLanguage());

        // Send the device location, if known
        Location location = UserLocationManager.getInstance().getLocation();
        if (location != null) {
            // Sent as "latitude,longitude,accuracy", e.g. "48.85,2.35,12.0" for a fix with 12 m
            // accuracy.
            builder.header(HEADER_LOCATION, location.getLatitude()+","+location.getLongitude()+","+location.getAccuracy());
        }

        //SET FINGERPRINT
        builder.header(HEADER_FINGERPRINT, UserManager.getInstance().getFingerprint());


        ///////////////////////////////////////////////////////////////


        String server = accountManager.getServer().url;
        // Plain prefix test on the full URL string, so a scheme or port difference also triggers
        // the rewrite.
        if (!StringUtils.startsWith(original.url().toString(), server)) {
            URL url = new URL(server);
            // Only the host is replaced; scheme, port, path and query come from the original URL,
            // so the server URL's own path is ignored here.
            builder.url(original.url().newBuilder().host(url.getHost()).build());
        }

        Request request = builder.build();

        ////DEBUG INFO///////////////////////////////////////////////////
        if (log.isDebugEnabled()) {
            action = getAction(request.url());
        }

        long startTimeMs = System.currentTimeMillis();
        log.debug("{} ({}) {}", request.method(), action, request.url());
        if (request.body() != null) {
            // Reads the request body into a throwaway buffer for the trace line; an empty or
            // failed read is not logged.
            String postPayload = bodyToString(request);
            if (StringUtils.isNotEmpty(postPayload))
                log.trace(">> ({}) POST: {}", action, postPayload);
        }
        ////END DEBUG INFO///////////////////////////////////////////////////

        Response response = null;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log.error("ERROR: IOException: URL:" + request.url() + ", {}", e.getLocalizedMessage());
            // Rethrown after logging so the caller's failure path still runs.
            throw e;
        }

        //Custom logging logic////////////////////////
        String bodyStr = null;
        MediaType contentType = null;
        // The body is consumed only here, on trace logging or a non-2xx code; otherwise the
        // response passes through unread.
        if (log.isTraceEnabled() || !response.isSuccessful()) {
            //save a copy of the response body for logging/tracking purposes
            ResponseBody body = response.body();
            contentType = body.contentType();
            try {
                bodyStr = body.string();
            }
            catch (Exception e){
                log.error("ERROR: parsing body: "+e.getLocalizedMessage(), e);
                // Wrapped as IOException because intercept may only throw that checked type.
                throw new IOException(e);
            }
        }
        long deltaMs = System.currentTimeMillis() - startTimeMs;

        if (response.isSuccessful()) {
            log.debug("DONE: ({}) {}ms {}", action, deltaMs, request.url());
            if (bodyStr != null) {
                log.trace("<< ({}) {}, DATA:{}", action, Utils.sizeDesc(bodyStr.length()), bodyStr);
                // Counts characters, not bytes, and only on this trace path, so the total grows
                // only while trace logging is enabled.
                UserManager.getInstance().addDataReceived(bodyStr.length());
            }
        }
        //ERROR
        else {
            // bodyStr is set here, since failed responses are always read at the check above.
            log.error("ERROR: http:{} ({}) {}ms {}, DATA:{}", response.code(), action, deltaMs, request.url(), bodyStr);
        }

        //rebuild response body with saved data
        if (bodyStr != null) {
            // Needed because body.string() drained the original stream; the new body keeps the
            // original content type.
            ResponseBody body = ResponseBody.create( contentType, bodyStr);
            return response.newBuilder()
                    .body(body)
                    .build();
        } else {
            //original response body
            return response;
        }
    }

    private String getAction(HttpUrl url) {
        if (url == null)
            return "NULL";

        List<String> segments = url.encodedPathSegments();

        //skip the first two path segments
        int size = segments.size();
        // Drops the first two segments, e.g. /api/v1/users/<21-char id>/posts becomes
        // USERS/.../POSTS; paths of two segments or fewer are kept whole, so /api/v1 gives API/V1.
        List<String> actionSegments = (size > 2) ? segments.subList(2, size) : segments;

        StringBuilder sb = new StringBuilder();
        for (String segment : actionSegments) {
            if (sb.length() > 0)
                sb.append('/');

            //url segment too long? probably contains an id
            if (segment.length() >= 20)
                sb.append("...");
            else
                sb.append(segment);
        }

        // Locale.US keeps the upper-casing the same whatever the device language.
        return sb.toString().toUpperCase(Locale.US);
    }

    private String getQueryValue(String url, String key) {
        int start = url.indexOf(key);
        String str = "";
        if (start >= 0) {
            str = url.substring(start + key.length());
            int end = str.indexOf('&');
            if (end > 0)
                str = str.substring(0, end);
        }

        return str;
    }

    private String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            // Decodes the body as UTF-8 whatever its declared charset; an IOException yields "",
            // so the caller skips the trace line.
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            log.error("bodyToString: IOException:", e);
            return "";
        }
    }

    //Helper method to get app version name
    private synchronized String getAppVersion() {
        if (appVersion == null) {
            try {
                Context context = FanEngine.getContext();
                appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                log.error("intercept: Exception", e);
                appVersion = "5.0.4661";
            }
        }

        return appVersion;
    }
}
