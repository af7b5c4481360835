/*
 * Carries a photo or video's type, URI and file path across Bundle saves as a JSON string, and
 * rebuilds its preview bitmap on restore. saveToBundle writes the JSON under one key through
 * GsonFactory. restoreFromBundle reads it back and then regenerates the transient bitmap from
 * filePath, so the bitmap never depends on what was saved.
 */
package com.daldalor.fan_engine.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;

import lombok.ToString;

@ToString
@SuppressWarnings({"ConstantConditions", "unused"})
public class MediaContentInfo {
    private static final String EXTRA_MEDIA_INFO = "EXTRA_MEDIA_INFO";

    public boolean isVideo;
    public String mediaUri;
    public String filePath;
    transient public Bitmap bitmap;

    public static MediaContentInfo restoreFromBundle(Bundle bundle, Context context) {
        MediaContentInfo mediaContentInfo = null;

        // Returns null when the bundle is null or lacks the key; otherwise the bitmap is rebuilt,
        // which decodes the file on the calling thread.
        if (bundle != null && bundle.containsKey(EXTRA_MEDIA_INFO)) {
            mediaContentInfo = GsonFactory.fromJson(bundle.getString(EXTRA_MEDIA_INFO), MediaContentInfo.class);

            restoreBitmap(mediaContentInfo, context);
        }

        return mediaContentInfo;
    }

    public static void saveToBundle(MediaContentInfo mediaContentInfo, Bundle bundle) {
        // A null info or bundle is a silent no-op.
        if (mediaContentInfo != null && bundle != null) {
            bundle.putString(EXTRA_MEDIA_INFO, GsonFactory.toJson(mediaContentInfo));
        }
    }

    // Videos get a MINI_KIND thumbnail. Images are downsized with limit MAX_IMAGE_SIZE and rotated.
    // An image failure leaves bitmap null.
    private static void restoreBitmap(MediaContentInfo mediaContentInfo, Context context) {
        if (mediaContentInfo.isVideo) {
            // The video branch sits outside the try, so its exceptions reach the caller of
            // restoreFromBundle.
            mediaContentInfo.bitmap = ThumbnailUtils.createVideoThumbnail(mediaContentInfo.filePath, MediaStore.Video.Thumbnails.MINI_KIND);
        } else {
            try {
                Bitmap bitmap = BitmapUtils.downsizeBitmap(mediaContentInfo.filePath, context.getContentResolver(), BitmapUtils.MAX_IMAGE_SIZE);

                mediaContentInfo.bitmap = BitmapUtils.rotateBitmapIfNecessary(mediaContentInfo.filePath, bitmap, context.getContentResolver());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
