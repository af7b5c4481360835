/*
 * Uploads one piece of media to Cloudinary off the main thread and reports the outcome to a
 * listener. uploadContent starts an UploadTask, whose doInBackground uploads either a file path or
 * a bitmap saved to a temporary file, then copies the response fields into an UploadResults.
 * onPostExecute then judges success by whether the expected url came back and hands every field to
 * the UploadListener. The listener is fixed at construction and shared by every task this client
 * starts.
 */
package com.daldalor.fan_engine.utilities;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <code>MediaUploadClient</code>
 */
public class MediaUploadClient {

    private static final Logger log = LoggerFactory.getLogger(MediaUploadClient.class);

    /**
     * May be null; tasks still run and upload, but onPostExecute then reports nothing.
     */
    private final UploadListener listener;

    public MediaUploadClient(UploadListener listener) {
        this.listener = listener;
    }


    /**
     * A null media returns at once with no listener callback, so a caller waiting on
     * handleUploadComplete gets no answer.
     */
    public void uploadContent(MediaContentInfo media, Context context) {
        if (media == null) {
            log.debug("uploadContent: nothing to upload");
            return;
        }

        // do the upload in a background thread
        UploadTask task = new UploadTask(media, context);
        // execute runs doInBackground on a worker thread, then onPostExecute on the main thread
        // with its result.
        task.execute();
    }

    /**
     * <code>UploadTask</code> -- handles the Cloudinary REST call
     */
    public class UploadTask extends AsyncTask<Object, Object, UploadResults> {

        MediaContentInfo mediaContentInfo;
        Context context;

        public UploadTask(MediaContentInfo mediaContentInfo, Context context) {
            this.mediaContentInfo = mediaContentInfo;
            this.context = context;
        }

        @Override
        protected UploadResults doInBackground(Object... params) {

            UploadResults results = new UploadResults();

            final LogTimer timer = new LogTimer();

            // filePath wins over bitmap when both are set; when neither is set no upload happens
            // and results keep their defaults, which onPostExecute reports as a failure.
            if (mediaContentInfo.filePath != null) {

                // upload file path
                if (mediaContentInfo.isVideo) {
                    // upload the media
                    JSONObject cloudinaryResponse = CloudinaryMediaService.getInstance().upload(mediaContentInfo.filePath, true);
                    try {
                        // Fields are read in order, so a JSONException part way keeps what was
                        // already set: a response with url but no tags array yields a url, hence
                        // success, with null tags and celebrities.
                        results.videoUrl = cloudinaryResponse.getString("url");
                        results.needsApproval = cloudinaryResponse.getBoolean("needs_approval");

                        // The JSON arrays are re-parsed by Gson into raw Lists, so their element
                        // types are not checked against List<String>.
                        results.tags = GsonFactory.getInstance().fromJson(cloudinaryResponse.getJSONArray("tags").toString(), List.class);
                        results.celebrities = GsonFactory.getInstance().fromJson(cloudinaryResponse.getJSONArray("celebrities").toString(), List.class);
                    } catch (JSONException e) {
                        log.error("UploadTask: doInBackground: Exception : {}", e.getMessage());
                    }

                } else {
                    // upload the media
                    JSONObject cloudinaryResponse = CloudinaryMediaService.getInstance().upload(mediaContentInfo.filePath, false);
                    try {
                        results.imageUrl = cloudinaryResponse.getString("url");
                        results.needsApproval = cloudinaryResponse.getBoolean("needs_approval");
                        results.tags = GsonFactory.getInstance().fromJson(cloudinaryResponse.getJSONArray("tags").toString(), List.class);
                        results.celebrities = GsonFactory.getInstance().fromJson(cloudinaryResponse.getJSONArray("celebrities").toString(), List.class);;
                    } catch (JSONException e) {
                        log.error("UploadTask: doInBackground: Exception : {}", e.getMessage());
                    }
                }
            } else if (mediaContentInfo.bitmap != null) {

                // save the bitmap as a file, then upload it
                File mediaTransformImage = BitmapUtils.saveBitmapToFile(context, mediaContentInfo.bitmap, "blr_temp");
                // If saving the bitmap returns null, no upload is made and results stay empty.
                if (mediaTransformImage != null) {

                    // upload the image
                    JSONObject cloudinaryResponse = CloudinaryMediaService.getInstance().upload(mediaTransformImage.getAbsolutePath(), false);
                    try {
                        results.imageUrl = cloudinaryResponse.getString("url");
                        results.needsApproval = cloudinaryResponse.getBoolean("needs_approval");
                        results.tags = GsonFactory.getInstance().fromJson(cloudinaryResponse.getJSONArray("tags").toString(), List.class);
                        results.celebrities = GsonFactory.getInstance().fromJson(cloudinaryResponse.getJSONArray("celebrities").toString(), List.class);;
                    } catch (JSONException e) {
                        log.error("UploadTask: doInBackground: Exception : {}", e.getMessage());
                    }
                }
            }
            log.debug("UploadTask: doInBackground: DONE: {}, {}", timer, mediaContentInfo);
            return results;
        }

        @Override
        protected void onPostExecute(UploadResults results) {
            if (listener != null) {

                boolean success = false;
                // Success is judged only by the url matching isVideo; needsApproval, tags and
                // celebrities are passed on in whatever state they reached.
                if (mediaContentInfo.isVideo) {
                    success = results.videoUrl != null;
                } else {
                    success = results.imageUrl != null;
                }

                listener.handleUploadComplete(success, results.imageUrl, results.videoUrl, results.needsApproval, results.tags, results.celebrities);
            }
        }
    }

    /**
     * Starts with null urls, false needsApproval and null lists; doInBackground fills in as much
     * as the response allows.
     */
    class UploadResults {

        String imageUrl;
        String videoUrl;
        boolean needsApproval;
        List<String> tags;
        List<String> celebrities;
    }


    public interface UploadListener {
        public void handleUploadComplete(boolean success, String imageUrl, String videoUrl, boolean needsApproval, List<String> tags, List<String> celebrities);
    }
}
