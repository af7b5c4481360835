/*
 * Reads text and images from app assets, the app's private files and HTTP URLs, joining text into
 * one string with a newline after each line. The URL and asset text readers catch exceptions and
 * errors, print them and return whatever was read so far, so a failure yields an empty or partial
 * string. The bitmap and stream methods instead pass IOException to the caller.
 */
package com.daldalor.fan_engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

public class FileContentReader {
    /**
     * Source of the asset manager and the private files directory used below.
     */
    Context appContext;
    public FileContentReader(Context applicationContext){
        this.appContext = applicationContext;
    }

    public String getContentFromUrl(String name) {
        StringBuilder result = new StringBuilder();
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(name);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // Any status other than 200 becomes an IOException carrying the response message. The
            // catch below prints it, so the method returns an empty string.
            if(httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK){
                throw new IOException(httpURLConnection.getResponseMessage());
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            try (BufferedReader bufferedReader =
                    new BufferedReader(
                            new InputStreamReader(
                                    inputStream, Charset.forName("UTF-8")))) {
                String nextLine;
                while ((nextLine = bufferedReader.readLine()) != null) {
                    // readLine strips line endings, so a body of a, CRLF, b comes back as a,
                    // newline, b, newline: endings are normalised and the last line always gains
                    // one.
                    result.append(nextLine);
                    result.append("\n");
                }
            }
        } catch (StackOverflowError | Exception e) {
            // Failures are printed, not thrown; the result is whatever was appended before the
            // failure.
            e.printStackTrace();
        } catch (Error e){
            e.printStackTrace();

        } finally {
            // The connection is released on every path, including a non-200 status.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return result.toString();
    }

    /**
     * Only creates a URLConnection object for the URL and drops it; a malformed URL is printed.
     */
    public void openConnnection(String name) {
        try {
            URL url = new URL(name);
            url.openConnection();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getContentFromFile(String name) {
        StringBuilder result = new StringBuilder();
        try {
            // The name is a path inside the app's assets; a missing asset is printed and yields an
            // empty string.
            try (InputStream inputStream = appContext.getAssets().open(name)) {
                BufferedReader bufferedReader =
                        new BufferedReader(
                                new InputStreamReader(
                                        inputStream, Charset.forName("UTF-8")));
                String nextLine;
                while ((nextLine = bufferedReader.readLine()) != null) {
                    result.append(nextLine);
                    result.append("\n");
                }
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    public String getFromInputStream(FileInputStream fileInputStream) {
        StringBuilder result = new StringBuilder();
        // The reader wraps the caller's stream, so closing it in the finally block closes that
        // stream in every case. A read error is logged and the text read so far is returned.
        BufferedReader bufferedReader =
                new BufferedReader(
                        new InputStreamReader(
                                fileInputStream, Charset.forName("UTF-8")));

        String nextLine;
        try {
            while ((nextLine = bufferedReader.readLine()) != null) {
                result.append(nextLine);
                result.append("\n");
            }
        } catch (IOException e) {
            Log.e("__file_content_reader__", "The file cannot be closed");
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                Log.e("__file_content_reader__", "The file cannot be closed");
            }
        }
        return result.toString();
    }

    public String getFromInputStream(String fileName) throws FileNotFoundException {
        // Returns null, not an empty string, when the private file is absent, so callers can tell
        // a missing file from an empty one.
        return fileExists(fileName) ? getFromInputStream(appContext.openFileInput(fileName)) : null;
    }

    public Boolean fileExists(String fileName){
        // Checks the app's private files directory, the same place openFileInput reads from.
        return appContext.getFileStreamPath(fileName).exists();
    }

    public Bitmap getBitmapFromFile(String path, int width, int height, Boolean scale) throws IOException {
        Bitmap      bitmap;
        try (InputStream inputStream = getInputStreamFromAssetFile(path)) {
            bitmap = BitmapFactory.decodeStream(inputStream);
        }
        // The output height comes from the width and the decoded aspect ratio. Example: a 400x200
        // asset with width 100 gives an aspect of 2.0 and a 100x50 bitmap. The scale flag is
        // passed as the filtering flag of createScaledBitmap.
        double      aspectRatio     = (double) bitmap.getWidth() / bitmap.getHeight();
        return Bitmap.createScaledBitmap(bitmap, width, (int)(width/aspectRatio), scale);
    }

    public Bitmap getBitmapFromUrl(String path) throws IOException {
        Bitmap bitmap;
        // The stream is closed after decoding; decodeStream returns null for data it cannot
        // decode, and that null is returned.
        try (InputStream inputStream = getInputStreamFromUrl(path)) { // if file is hosted online
            bitmap = BitmapFactory.decodeStream(inputStream);
        }
        return bitmap;
    }

    public InputStream getInputStreamFromUrl(String path) throws IOException{
        URL         url         = new URL(path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // A non-200 response disconnects and throws. On success the open stream is handed over,
        // and the caller must close it.
        if(connection.getResponseCode() != HttpURLConnection.HTTP_OK){
            connection.disconnect();
            throw new IOException();
        }
        return connection.getInputStream();
    }

    public InputStream getInputStreamFromAssetFile(String path) throws IOException{
        return appContext.getAssets().open(path);
    }


}
