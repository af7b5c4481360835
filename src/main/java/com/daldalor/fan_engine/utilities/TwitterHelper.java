/*
 * Posts tweets through the Twitter SDK, optionally with an image or video attached. Each public
 * call stores the file, text and request body in fields and starts a chain of asynchronous calls:
 * an image is uploaded in one media call, and a video goes through INIT, APPEND and FINALIZE. Each
 * chain ends in updateStatus, which tweets postMessage with the resulting mediaId. Because that
 * state lives on the shared singleton, starting a new post before an earlier chain finishes
 * overwrites the fields its callbacks read. Every public call returns without effect while
 * isEnabled is false.
 */
package com.daldalor.fan_engine.utilities;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.Media;
import com.twitter.sdk.android.core.models.Tweet;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;

@SuppressWarnings("unchecked")
public class TwitterHelper {
    private static final Logger log = LoggerFactory.getLogger(TwitterHelper.class);
    /**
     * The status text limit that updateStatus applies.
     */
    private static final int TWITTER_MAX_LENGTH = 140;
    /**
     * A raw AtomicReference holding the lazily created singleton.
     */
    private static final AtomicReference instance = new AtomicReference();

    private boolean isEnabled;

    private TwitterVideoApiClient twitterVideoApiClient;
    private String mediaId;
    private String postMessage;
    private RequestBody requestFile;
    private File mediaFile;

    /**
     * Double-checked locking: the unlocked read skips the lock once the instance exists, and the
     * second read inside the lock stops two threads from both creating one.
     */
    public static TwitterHelper getInstance() {
        Object ref = instance.get();
        if (ref == null) {
            synchronized (instance) {
                ref = instance.get();
                if (ref == null) {
                    ref = new TwitterHelper();
                    instance.set(ref);
                }
            }
        }
        return (TwitterHelper)(ref == instance ? null : ref);
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    private TwitterHelper() {
        isEnabled = false;
    }

    /**
     * Returns null when disabled; otherwise returns whatever active session the Twitter SDK holds.
     */
    public TwitterSession getSession() {
        if (isEnabled())
            return TwitterCore.getInstance().getSessionManager().getActiveSession();

        return null;
    }

    public void uploadPicture(File file, String postMessage) {
        if (!isEnabled())
            return;

        mediaFile = file;
        this.postMessage = postMessage;
        requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        updatePicStatus();
    }

    public void uploadVideo(File file, String postMessage) {
        if (!isEnabled())
            return;

        mediaFile = file;
        this.postMessage = postMessage;
        // INIT uses only this MIME type and the file length; the bytes themselves go out in
        // APPEND.
        requestFile = RequestBody.create(MediaType.parse("video/mp4"), file);
        twitterVideoInit();
    }

    public void postMessage(String postMessage) {
        if (!isEnabled())
            return;

        // Clears any media ID left from an earlier upload, so a text-only post attaches nothing.
        mediaId = null;
        this.postMessage = postMessage;
        updateStatus();
    }

    /**
     * Starts a chunked video upload. INIT declares the MIME type and total byte size and returns
     * the media ID that APPEND and FINALIZE need.
     */
    private void twitterVideoInit() {
        twitterVideoApiClient = new TwitterVideoApiClient(getSession());
        final Call<Media> initCall = twitterVideoApiClient
                .videoUploadInitService()
                .initialize(
                        "INIT",
                        requestFile.contentType().toString(),
                        String.valueOf(mediaFile.length()));
        initCall.enqueue(new Callback<Media>() {
            @Override
            public void success(Result<Media> result) {
                log.trace("twitterVideoInit: success: result = {}", GsonFactory.getInstance().toJson(result.data));
                mediaId = result.data.mediaIdString;
                twitterVideoAppend();
            }

            @Override
            public void failure(TwitterException exception) {
                log.error("twitterVideoInit: failure: TwitterException", exception);
            }
        });
    }

    /**
     * Sends the whole file as one segment with index 0, so the file is not split; success moves on
     * to FINALIZE.
     */
    private void twitterVideoAppend() {
        final Call<Void> appendCall = twitterVideoApiClient
                .videoUploadAppendService()
                .append(
                        "APPEND",
                        mediaId,
                        0,
                        requestFile);
        appendCall.enqueue(new Callback<Void>() {
            @Override
            public void success(Result<Void> result) {
                log.debug("twitterVideoAppend: success:");
                twitterVideoFinalize();
            }

            @Override
            public void failure(TwitterException exception) {
                log.error("twitterVideoAppend: failure: TwitterException", exception);
            }
        });
    }

    /**
     * Completes the upload and then tweets with the media. The client is dropped on both outcomes,
     * so the next video builds a new one from the current session.
     */
    private void twitterVideoFinalize() {
        final Call<Media> finalizeCall = twitterVideoApiClient
                .videoUploadFinalizeService()
                .finalize("FINALIZE", mediaId);
        finalizeCall.enqueue(new Callback<Media>() {
            @Override
            public void success(Result<Media> result) {
                log.debug("twitterVideoFinalize: success: result = {}", GsonFactory.getInstance().toJson(result.data));
                updateStatus();
                twitterVideoApiClient = null;
            }

            @Override
            public void failure(TwitterException exception) {
                log.error("twitterVideoFinalize: failure: TwitterException", exception);
                twitterVideoApiClient = null;
            }
        });
    }

    /**
     * Shortens long text in place to 140 characters; for example, 150 characters become the first
     * 137 plus "...", exactly 140. A null message has length 0 and passes through unchanged. A set
     * mediaId attaches the uploaded media.
     */
    private void updateStatus() {
        if (StringUtils.length(postMessage) > TWITTER_MAX_LENGTH) {
            log.debug("updateStatus: truncating text: len:{}", postMessage.length());
            postMessage = postMessage.substring(0, TWITTER_MAX_LENGTH-3) + "...";
        }

        final Call<Tweet> statusUpdateCall = TwitterCore.getInstance().getApiClient()
                .getStatusesService().update(
                        postMessage,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        mediaId);
        statusUpdateCall.enqueue(new Callback<Tweet>() {
            @Override
            public void success(Result<Tweet> result) {
                log.debug("updateStatus: post to twitter success: result = {}", GsonFactory.getInstance().toJson(result.data));
            }

            @Override
            public void failure(TwitterException exception) {
                log.error("updateStatus: failure: TwitterException", exception);
            }
        });
    }


    /**
     * Uploads the image in one call; on success it stores the string media ID and posts the
     * status, and on failure the chain ends with no tweet.
     */
    private void updatePicStatus() {
        final Call<Media> statusUpdateCall = TwitterCore.getInstance().getApiClient()
                .getMediaService().upload(
                        requestFile,
                        null,
                        null);
        statusUpdateCall.enqueue(new Callback<Media>() {
            @Override
            public void success(Result<Media> result) {
                log.debug("updatePicStatus: mediaId = {}", result.data.mediaId);
                mediaId = result.data.mediaIdString;
                updateStatus();
            }

            @Override
            public void failure(TwitterException exception) {
                log.error("failure: TwitterException", exception);
            }
        });
    }

}
