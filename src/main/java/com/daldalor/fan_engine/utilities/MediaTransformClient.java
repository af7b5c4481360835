package com.daldalor.fan_engine.utilities;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <code>MediaTransformClient</code>
 * <p/>
 * Utility class to apply media overlays on a background thread.
 *
 */
public class MediaTransformClient {

    /**
     * Logger shared by every client and task of this class.
     */
    private static final Logger log = LoggerFactory.getLogger(MediaTransformClient.class);

    private final MediaTransformationListener clientListener;

    public MediaTransformClient(MediaTransformationListener listener) {
        this.clientListener = listener;
    }

    /**
     * Creates the overlaid media url and downloads it to a local cache file.
     *
     * @param context the context used to find the cache directory
     * @param mediaUrl the url of the media
     * @param overlayUrl the url of the overlay, may be empty
     * @param isVideo whether the media is a video
     */
    public void applyImageOverlay(Context context, String mediaUrl, String overlayUrl, boolean isVideo) {

        // Without a listener the result would have nowhere to go, so no task is started and
        // nothing is downloaded.
        if (clientListener == null) {
            log.debug("transformImage: no listener");
            return;
        }

        // Each call starts its own task, and each task keeps its own copy of the arguments.
        final ApplyOverlayTask task = new ApplyOverlayTask(context, mediaUrl, overlayUrl, isVideo);
        task.execute();
    }


    /**
     * <code>ApplyOverlayTask</code> -- builds the Cloudinary overlay url and downloads the result
     */
    private class ApplyOverlayTask extends AsyncTask<Object, Object, MediaResults> {

        String mediaUrl;
        String overlayUrl;
        boolean isVideo;
        Context context;

        public ApplyOverlayTask(Context context, String mediaUrl, String overlayUrl, boolean isVideo) {
            this.context = context;
            this.mediaUrl = mediaUrl;
            this.overlayUrl = overlayUrl;
            this.isVideo = isVideo;
        }

        @Override
        protected MediaResults doInBackground(Object... params) {

            MediaResults results = new MediaResults();

            final LogTimer timer = new LogTimer();

            if (StringUtils.isNotEmpty(overlayUrl)) {

                // Both public ids must resolve before an overlay url can be built. If either is
                // null, the task returns with url and file still null, and onPostExecute reports
                // that as a failure.
                String overlayPublicId = CloudinaryMediaService.getInstance().getPublicIdFromUrl(overlayUrl, true);
                if (overlayPublicId == null) {
                    return results;
                }

                String mediaPublicId = CloudinaryMediaService.getInstance().getPublicIdFromUrl(mediaUrl, true);
                if (mediaPublicId == null) {
                    return results;
                }

                results.url = CloudinaryMediaService.getInstance().createOverlayUrl(mediaPublicId, overlayPublicId, isVideo);

            } else {
                // no overlay: use the media url as is
                results.url = mediaUrl;
            }

            // The extension is taken from the media url, not the overlay url. When the media url
            // has none, the fallback follows isVideo, e.g. a video url without an extension is
            // saved as temp.mp4.
            String ext = FilenameUtils.getExtension(mediaUrl);
            if (StringUtils.isEmpty(ext)) {
                if (isVideo) {
                    ext = "mp4";
                } else {
                    ext = "jpg";
                }
            }

            // The name is fixed per extension, and the stream is opened without append. Every
            // download of the same type therefore overwrites the previous temp file.
            final File mediaFile = new File(context.getExternalCacheDir(), "temp." + ext);
            // Only a video with an overlay gets the content length check. If that first attempt
            // fails, the second request accepts a response without a length.
            boolean didDownload = downloadUrl(results.url, mediaFile, isVideo && StringUtils.isNotEmpty(overlayUrl));
            // retry without the content length check
            if (isVideo && StringUtils.isNotEmpty(overlayUrl) && !didDownload) {
                didDownload = downloadUrl(results.url, mediaFile, false);
            }

            // A failed or cancelled download can leave a partly written file, so results.file is
            // set only when the download reports success.
            if (didDownload && mediaFile.exists()) {
                results.file = mediaFile;
            }

            log.debug("ApplyOverlayTask: doInBackground: DONE: {}, {}", timer, results);

            return results;
        }

        /**
         * Runs on the main thread. Success depends only on the file, so the url can be set even
         * when success is false.
         */
        @Override
        protected void onPostExecute(MediaResults results) {
            boolean success = results.file != null;
            clientListener.handleTransformComplete(success, results.url, results.file);
        }

        /**
         * method to download a url to a file path
         *
         * @param filePath - the url to download
         * @param mediaFile the file to save to
         * @param rawVideo whether a missing content length counts as a failed download
         *
         * @return boolean specifying success
         */
        private boolean downloadUrl(String filePath, File mediaFile, boolean rawVideo) {

            final LogTimer timer = new LogTimer();

            HttpURLConnection urlConnection = null;
            OutputStream output = null;
            InputStream input = null;

            log.debug("downloadUrl: opening:{} -> {}", filePath, mediaFile);

            try {
                urlConnection = (HttpURLConnection) new URL(filePath).openConnection();
                urlConnection.connect();
                // expect HTTP 200 OK, so we don't mistakenly save error report instead of the file
                if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    log.debug("downloadUrl: {}, INVALID RESPONSE: {}", timer, urlConnection.getResponseCode());
                    return false;
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = urlConnection.getContentLength();

                // download the file
                input = urlConnection.getInputStream();
                output = new FileOutputStream(mediaFile, false);

                // The data is copied in 4096-byte chunks. Each chunk is written only after the
                // cancel check and the length check pass for it.
                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {

                    // stop if the task was cancelled
                    if (isCancelled()) {
                        log.debug("downloadUrl: cancelled: {}, {}", timer, filePath);
                        return false;
                    }

                    // if we don't have a content size, assume invalid response
                    if (fileLength < 0 && rawVideo) {
                        Map<String, List<String>> headers = urlConnection.getHeaderFields();
                        log.debug("downloadUrl: {}, INVALID LENGTH: {}, headers:{}", timer, fileLength,
                                GsonFactory.getInstance().toJson(headers));
                        return false;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) {
                        // The percentage is computed in long arithmetic before the cast, e.g. 2048
                        // of 8192 bytes gives 25. It is skipped when the length is unknown (-1) or
                        // zero.
                        publishProgress((int) (total * 100 / fileLength));
                    }
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                log.error("downloadUrl: Exception", e);
                return false;
            } finally {
                // Close failures are ignored so the connection is still disconnected. The result
                // already decided in try or catch stands.
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {
                }

                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            log.debug("downloadUrl: DONE: {}, {} -> {}", timer, filePath, mediaFile);

            return true;
        }
    }

    /**
     * Holder passed from the background thread to onPostExecute. Both fields stay null when
     * nothing was produced.
     */
    class MediaResults {

        String url;
        File file;

        @Override
        public String toString() {
            return "MediaTransformClient.MediaResults(url=" +  this.url + ", file=" +  this.file + ")";
        }
    }

    /**
     * Called on the main thread from onPostExecute.
     */
    public interface MediaTransformationListener {
        public void handleTransformComplete(boolean success, String url, File file);
    }
}
