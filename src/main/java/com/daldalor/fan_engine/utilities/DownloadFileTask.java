/*
 * Downloads one URL to a file on an AsyncTask background thread and reports the outcome on
 * MainBus. doInBackground streams the HTTP body of the first DownloadRequest into its saveFile
 * through downloadUrl. On success it stores the URL under urlPrefKey, then returns a
 * DownloadResponse that onPostExecute posts as a DownloadCompleteEvent. A progress percentage is
 * published while bytes arrive.
 */
package com.daldalor.fan_engine.utilities;

import android.os.AsyncTask;

import com.daldalor.fan_engine.api.events.SystemEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import lombok.ToString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DownloadFileTask extends AsyncTask<DownloadFileTask.DownloadRequest, Integer, DownloadFileTask.DownloadResponse> {
    private static final Logger log = LoggerFactory.getLogger(DownloadFileTask.class);

    public DownloadFileTask() {
        //empty
    }

    @Override
    protected DownloadResponse doInBackground(DownloadRequest... params) {
        // A null params array gives a null response, which onPostExecute still posts.
        if (params == null) {
            log.debug("doInBackground: nothing to download!");
            return null;
        }

        // Only the first request is handled; any further requests are ignored.
        DownloadRequest dreq = params[0];

        String url = dreq.url;
        File saveFile = dreq.saveFile;

        LogTimer t = new LogTimer();
        DownloadResponse resp = new DownloadResponse();

        resp.request = dreq;
        // checkSize is false here, so a missing Content-Length does not fail the download.
        resp.isOk = downloadUrl(url, saveFile, false);

        if (resp.isOk && dreq.urlPrefKey != null) {
            PreferenceUtils.setPreference(dreq.urlPrefKey, url);
        }

        log.debug("doInBackground: DONE: {}, {}", t, resp);

        return resp;
    }

    // onPostExecute posts the result on the bus.
    @Override
    protected void onPostExecute(DownloadResponse response) {
        // Runs on the main thread. AsyncTask skips it when the task was cancelled, so a cancelled
        // download posts no event.
        MainBus.getBus().post(new SystemEvent.DownloadCompleteEvent(response));
    }

    /**
     * Returns true only when the server answered 200 and the whole body was written. A non-200
     * response returns false without opening saveFile, and any exception also gives false.
     */
    private boolean downloadUrl(String url, File saveFile, boolean checkSize) {
        LogTimer t = new LogTimer();

        URL fileUrl;
        HttpURLConnection connection = null;
        InputStream inStream = null;
        OutputStream outStream = null;
        boolean isOk;
        int fileSize = -1;

        log.debug("downloadUrl: opening:{} -> {}", url, saveFile);
        try {
            fileUrl = new URL(url);
            connection = (HttpURLConnection) fileUrl.openConnection();

            connection.connect();

            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                log.debug("downloadUrl: {}, INVALID RESPONSE: {}", t,
                        connection.getResponseCode());

                isOk = false;
            } else {
                //Get the size of download file
                fileSize = connection.getContentLength();

                // Read the input stream from the File URL
                inStream = connection.getInputStream();

                //Save it
                outStream = new FileOutputStream(saveFile, false);
                // Reads in 4096-byte chunks. saveFile was opened with append false, so any
                // existing content was truncated first.
                byte data[] = new byte[4096];
                int count;
                long total = 0;
                isOk = true;

                while ((count = inStream.read(data)) != -1) {
                    // Cancellation is checked once per chunk. On cancel it closes the streams and
                    // returns false, leaving the bytes already written in saveFile.
                    if (isCancelled()) {
                        log.debug("downloadUrl: cancelled: {}, {}", t, url);

                        //Close streams
                        try {
                            outStream.close();
                            if (inStream != null)
                                inStream.close();
                        } catch (IOException e) { /* */ }
                        if (connection != null)
                            connection.disconnect();

                        return false;
                    }
                    //some servers don't return length
                    if (fileSize < 0 && checkSize) {
                        // Reached only with checkSize true and getContentLength returning -1; the
                        // headers are logged and the loop stops with isOk false.
                        Map<String, List<String>> headers = connection.getHeaderFields();
                        log.debug("downloadUrl: {}, INVALID LENGTH: {}, headers:{}", t,
                                fileSize, GsonFactory.getInstance().toJson(headers));

                        isOk = false;
                        break;
                    }
                    total += count;
                    // Long arithmetic keeps total * 100 from overflowing; for example, 2048 of
                    // 4096 bytes gives 50. Nothing is published when the length is unknown.
                    if (fileSize > 0) {
                        // publishing the progress....
                        publishProgress((int) ((total * 100) / fileSize));
                    }

                    // Writing data to file
                    outStream.write(data, 0, count);
                }

                //Close streams
                try {
                    outStream.close();
                    if(inStream != null)
                        inStream.close();
                } catch (IOException e) { /* */ }

                if (connection != null)
                    connection.disconnect();

                if (isOk)
                    log.debug("downloadUrl: DONE: {}, {} -> {}", t, url, saveFile);
            }
        } catch (Exception e) {
            log.error("downloadUrl: Exception", e);
            isOk = false;
        } finally {
            // Closes the streams and disconnects on every path, including exceptions thrown before
            // the normal close.
            try {
                if (outStream != null)
                    outStream.close();
                if(inStream != null)
                    inStream.close();
            } catch (IOException e) { /* */ }

            if (connection != null)
                connection.disconnect();
        }

        return isOk;
    }

    // client request info
    @ToString
    public static class DownloadRequest {
        public String url;
        public File saveFile;
        public String urlPrefKey;  //prefs. key to store the URL once it was downloaded

        public DownloadRequest(String url, File saveFile, String urlPrefKey) {
            this.url = url;
            this.saveFile = saveFile;
            this.urlPrefKey = urlPrefKey;
        }
    }

    // result of a download: the original request and whether it succeeded
    @ToString
    public static class DownloadResponse {
        /**
         * Package-private; it carries the request back so listeners can tell which download
         * finished.
         */
        DownloadRequest request;
        public boolean isOk;
    }
}
