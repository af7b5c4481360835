/*
 * Files customer bug reports with an issue tracker's REST API through Retrofit and OkHttp.
 * createIssue posts the issue and, when a file is given and the server returns a key, chains
 * uploadAttachment. The last step posts a SystemEvent.IssueCreatedEvent on MainBus, carrying null
 * plus the error on failure. Every request passes through JiraInterceptor, which adds Basic
 * credentials built once per instance and logs timing, and also the response body at trace level
 * or on failure. The nested classes are the Gson shapes of the request and the reply.
 */
package com.daldalor.fan_engine.utilities;

import android.util.Base64;

import com.daldalor.fan_engine.api.core.RetrofitCallback;
import com.daldalor.fan_engine.api.core.RetrofitResponse;
import com.daldalor.fan_engine.api.events.RetrofitErrorEvent;
import com.daldalor.fan_engine.api.events.SystemEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public class JiraClient {
    private final static Logger log = LoggerFactory.getLogger(JiraClient.class);

    private static final String JIRA_USERNAME = "JIRA_USERNAME_PLACEHOLDER";
    private static final String JIRA_PASSWORD = "JIRA_PASSWORD_PLACEHOLDER";
    /** The issue tracker's host, a setting apart from the account server. */
    public static String JIRA_URL = "https://issues.example";
    private static final String JIRA_PROJECT = "ANDROID";
    private static final String JIRA_ISSUE_TYPE = "Bug";

    private JiraEndpoints api;
    /**
     * Built once when the client is created; NO_WRAP keeps the Base64 text on one line, as a
     * header value must be.
     */
    private final String authHeader = getAuth(JIRA_USERNAME, JIRA_PASSWORD);

    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String HEADER_ATLASSIAN = "X-Atlassian-Token";

    /**
     * Paths begin with a slash, so Retrofit resolves them against the host root of JIRA_URL,
     * dropping any path it holds.
     */
    public interface JiraEndpoints {
        @POST("/rest/api/2/issue")
        Call<JiraIssueResponse> createIssue(@Body JiraIssue jira);

        @Multipart
        @POST("/rest/api/2/issue/{issueId}/attachments")
        Call<List<JiraIssueResponse>> uploadAttachment(@Path("issueId") String issueId, @Part MultipartBody.Part file);
    }

    /**
     * Reads JIRA_URL only here, so a change to that static field affects only clients built
     * afterwards. Only the connect timeout is raised, to 25 s; read and write timeouts keep
     * OkHttp's defaults.
     */
    public JiraClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient().newBuilder();
        OkHttpClient httpClient;

        httpClientBuilder.connectTimeout(25, TimeUnit.SECONDS);
        httpClientBuilder.addInterceptor(new JiraInterceptor());

        httpClient = httpClientBuilder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(JIRA_URL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.newInstance()))
                .build();

        api = retrofit.create(JiraEndpoints.class);
    }

    private String getAuth(String userId, String password) {
        try {
            // user:password joined by a colon is the Basic scheme's format before encoding.
            String auth = userId + ":" + password;
            return Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Project key and issue type come from the field initialisers of JiraProject and
     * JiraIssueType; only the summary, the description and two fixed labels are set here.
     */
    public void createIssue(String summary, String description, File attachment) {
        JiraIssue jira = new JiraIssue();
        jira.fields.summary = summary;
        jira.fields.description = description;
        jira.fields.labels = new ArrayList<>();
        jira.fields.labels.add("CUSTOMER-REPORTED");
        jira.fields.labels.add("ANDROID");

        Call<JiraIssueResponse> call = api.createIssue(jira);

        call.enqueue(new RetrofitCallback<>(new RetrofitResponse<JiraIssueResponse>() {
            @Override
            public void onSuccess(JiraIssueResponse response) {
                // With a file and a non-empty key, the event waits for the upload to finish.
                // Otherwise it is posted now, including when a file was given but no key came
                // back. summary and description are copied onto the reply so subscribers get the
                // text that was sent.
                if (attachment != null && !StringUtils.isEmpty(response.key)) {
                    uploadAttachment(response.key, summary, description, attachment);
                } else {
                    response.summary = summary;
                    response.description = description;
                    MainBus.getBus().post(new SystemEvent.IssueCreatedEvent(response));
                }
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                // Failure posts a null issue with the error attached.
                MainBus.getBus().post(new SystemEvent.IssueCreatedEvent(null).addError(error));
            }
        }));
    }

    public void uploadAttachment(String issueKey, String summary, String description, File file) {
        // The part is sent as text/plain whatever the file holds, under the form field name file.
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("text/plain"),
                        file
                );

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        Call<List<JiraIssueResponse>> call = api.uploadAttachment(issueKey, body);

        call.enqueue(new RetrofitCallback<>(new RetrofitResponse<List<JiraIssueResponse>>() {
            @Override
            public void onSuccess(List<JiraIssueResponse> response) {

                // Only the first entry is used; an empty list posts a null issue with no error
                // attached, unlike a failed call.
                if (response.size() >= 1) {
                    JiraIssueResponse issue = response.get(0);
                    // The entries describe the added attachments, which carry no issue key.
                    issue.key = issueKey;
                    issue.summary = summary;
                    issue.description = description;
                    issue.attachment = file;
                    MainBus.getBus().post(new SystemEvent.IssueCreatedEvent(issue));
                } else {
                    log.error("onSuccess: no issues returned!");
                    MainBus.getBus().post(new SystemEvent.IssueCreatedEvent(null));
                }
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                MainBus.getBus().post(new SystemEvent.IssueCreatedEvent(null).addError(error));
            }
        }));
    }


    /**
     * Request body for creating an issue: everything sits under fields, serialised as fields, then
     * project with its key, then summary, description, issuetype with its name, and labels.
     */
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    public class JiraIssue {
        public JiraFields fields = new JiraFields();

        @Override
        public String toString() {
            return "JiraClient.JiraIssue(" +
                    "fields=" + fields +
                    ")";
        }
    }

    public class JiraFields {
        public JiraProject project = new JiraProject();
        public String summary;
        public String description;
        public JiraIssueType issuetype = new JiraIssueType();
        public List<String> labels;

        @Override
        public String toString() {
            return "JiraClient.JiraFields(" +
                    "project=" + project +
                    ", summary=" + summary +
                    ", description=" + description +
                    ", issuetype=" + issuetype +
                    ", labels="+labels +
                    ")";
        }
    }

    public class JiraProject {
        public String key = JIRA_PROJECT;

        @Override
        public String toString() {
            return "JiraClient.JiraProject(" +
                    "key=" + key +
                    ")";
        }
    }

    public class JiraIssueType {
        public String name = JIRA_ISSUE_TYPE;

        @Override
        public String toString() {
            return "JiraClient.JiraIssueType(" +
                    "name=" + name +
                    ")";
        }
    }

    /**
     * id, key and self are read from the server reply; summary, description and attachment are
     * filled in locally before the event is posted.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public class JiraIssueResponse {
        public String id;
        public String key;
        public String self;

        public String summary;
        public String description;
        public File attachment;

        @Override
        public String toString() {
            return "JiraClient.JiraIssueResponse(" +
                    "id=" + id +
                    ", key=" + key +
                    ", self=" + self +
                    ", summary=" + summary +
                    ", description=" + description +
                    ", attachment=" + attachment +
                    ")";
        }
    }

    public class JiraInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Sets the credentials and the no-check token header on every request, including the
            // multipart upload.
            Request.Builder builder = chain.request().newBuilder();
            builder.header(HEADER_AUTHORIZATION, "Basic " + authHeader);
            builder.header(HEADER_ATLASSIAN, "no-check");

            Request request = builder.build();

            long startTime = System.currentTimeMillis();
            MediaType mediaType = null;
            String bodyStr = null;

            log.debug("{} {}", request.method(), request.url());
            Response response;

            try {
                response = chain.proceed(request);
            } catch (IOException e) {
                // Network failures are logged and rethrown unchanged, so Retrofit reports them
                // through onFailure.
                log.error("ERROR: IOException: URL:" + request.url() + ", {}", e.getLocalizedMessage());
                throw e;
            }

            // The body is read only at trace level or on an error status. Reading consumes the
            // stream, so the text is wrapped into a new ResponseBody below before returning; a
            // read failure is rethrown as IOException.
            if (log.isTraceEnabled() || !response.isSuccessful()) {

                ResponseBody body = response.body();
                mediaType = body.contentType();
                try {
                    bodyStr = body.string();
                } catch (Exception e) {
                    log.error("ERROR: parsing body: " + e.getLocalizedMessage(), e);
                    throw new IOException(e);
                }
            }

            // Elapsed time includes reading the body when it was read.
            long tookMs = System.currentTimeMillis() - startTime;

            if (response.isSuccessful()) {
                log.debug("DONE: {}ms {}", tookMs, request.url());

                if (bodyStr != null) {
                    log.trace("<< {}, DATA:{}", Utils.sizeDesc(bodyStr.length()), bodyStr);
                }
            } else {
                log.error("ERROR: http:{} {}ms {}, DATA:{}", response.code(), tookMs, request.url(), bodyStr);
            }

            if (bodyStr != null) {
                ResponseBody responseBody = ResponseBody.create(mediaType, bodyStr);
                return response.newBuilder().body(responseBody).build();
            }

            // Without a read body, the original response goes back untouched and still unread.
            return response;
        }
    }
}
