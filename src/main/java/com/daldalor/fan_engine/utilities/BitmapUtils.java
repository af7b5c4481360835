/*
 * Turns gallery, camera, file and asset sources into bitmaps sized for display, plus thumbnails
 * for videos. Images are decoded in two passes: one reads only the bounds, then a power-of-two
 * sample size is chosen against `MAX_IMAGE_SIZE`. The result is then rotated to match its EXIF
 * orientation. The gallery methods first query MediaStore for row id, file path and MIME type.
 * Images then go through downsize and rotate, while videos get a MINI_KIND thumbnail looked up by
 * row id. `saveBitmapToFile` writes a bitmap out as JPEG in the app's private files directory.
 */
package com.daldalor.fan_engine.utilities;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BitmapUtils {

    /**
     * Target bound for sampling, not a hard cap. Because the sample size only doubles, one side of
     * the decoded image may end up at up to twice this value.
     */
    public static final int MAX_IMAGE_SIZE = 512;
    private static final Logger log = LoggerFactory.getLogger(BitmapUtils.class);

    /**
     * Returns a `MediaContentInfo` that always exists. With a null uri it stays empty, and if no
     * row is found only `mediaUri` is set. The query columns are ordered _ID, DATA, MIME_TYPE, and
     * the index variables below follow that order: `idIndex` points at the DATA column.
     */
    public static MediaContentInfo getContentInfo(Context context, Uri uri) {
        MediaContentInfo info = new MediaContentInfo();
        if (uri == null)
            return info;
        info.mediaUri = uri.toString();
        String[] filePathColumn = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(uri, filePathColumn, null, null, null);
        int id;
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            int idIndex = cursor.getColumnIndex(filePathColumn[1]);
            int mimeTypeIndex = cursor.getColumnIndex(filePathColumn[2]);
            id = cursor.getInt(columnIndex);
            info.filePath = cursor.getString(idIndex);
            String mimeType = cursor.getString(mimeTypeIndex);
            // A null MIME type does not contain "video", so such media takes the image branch.
            info.isVideo = StringUtils.containsIgnoreCase(mimeType, "video");
            // The cursor is closed before any decoding, so slow bitmap work does not keep it open.
            cursor.close();
            if (info.isVideo) {
                info.bitmap = MediaStore.Video.Thumbnails.getThumbnail(cr, id, MediaStore.Images.Thumbnails.MINI_KIND, null);
            } else {
                // Decode or EXIF failures are only logged, which leaves `info.bitmap` null while
                // the path and video flag stay filled in.
                try {
                    Bitmap original = downsizeBitmap(info.filePath, cr, MAX_IMAGE_SIZE);
                    info.bitmap = rotateBitmapIfNecessary(info.filePath, original, cr);
                } catch (Exception e) {
                    log.error("getContentInfo: Exception: {}" + info, e);
                }
            }
        } else if (cursor != null) {
            cursor.close();
        }
        log.trace("getContentInfo: uri:{}, {}", uri, info);
        return info;
    }

    /**
     * Returns null when no row or path is found, when decoding fails, when the MIME type is
     * neither image nor video, or when a video has no positive id. `mediaUrl` is an output
     * parameter that receives the file path only in the video case.
     */
    public static Bitmap getBitmapFromGalleryData(Intent data, Context context, StringBuilder mediaUrl) {
        Uri imageuri = data.getData();
        int id = 0;
        String filePath = null;
        String mimeType = null;
        String[] filePathColumn = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(imageuri, filePathColumn, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            int idIndex = cursor.getColumnIndex(filePathColumn[1]);
            int mimeTypeIndex = cursor.getColumnIndex(filePathColumn[2]);
            id = cursor.getInt(columnIndex);
            filePath = cursor.getString(idIndex);
            mimeType = cursor.getString(mimeTypeIndex);
            log.trace("getBitmapFromGalleryData: id:{}, mime:{}, path:{}", id, mimeType, filePath);
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }

        if (StringUtils.isEmpty(filePath)) {
            log.debug("getBitmapFromGalleryData: not found:{}", Utils.intentToString(data));
            return null;
        }
        if (mimeType.startsWith("image")) {
            try {
                Bitmap original = downsizeBitmap(filePath, cr, MAX_IMAGE_SIZE);
                return rotateBitmapIfNecessary(filePath, original, cr);
            } catch (Exception e) {
                log.error("getBitmapFromGalleryData:", e);
                return null;
            }
        } else if (mimeType.startsWith("video")) {
            // A row id of 0 means no id was read, and a thumbnail cannot be looked up without one.
            if (id > 0) {
                if (mediaUrl != null)
                    mediaUrl.append(filePath);
                return MediaStore.Video.Thumbnails.getThumbnail(cr, id, MediaStore.Images.Thumbnails.MINI_KIND, null);
            } else {
                log.debug("getBitmapFromGalleryData: no thumbnail! {}", filePath);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Decodes straight from the URI stream, so it works even when no file path can be resolved.
     * Rotation needs a real path for EXIF, so without one the bitmap is returned unrotated.
     */
    public static Bitmap getBitmapFromCameraURI(Context context, Uri uri, ContentResolver cr) {
        try {
            Bitmap original = downsizeBitmap(uri, cr, MAX_IMAGE_SIZE);
            String realPath = getRealPathFromURI(uri, context);
            return realPath != null ? rotateBitmapIfNecessary(realPath, original, cr) : original;
        } catch (Exception e) {
            log.error("getBitmapFromCameraURI: uri:" + uri, e);
            return null;
        }
    }

    /**
     * Any existing file with the same name is deleted and replaced. Errors are only logged, and
     * the File is returned either way. For example, "avatar" is written to <filesDir>/avatar.jpg
     * as JPEG at quality 75.
     */
    public static File saveBitmapToFile(Context context, Bitmap bitmap, String fileName) {
        File file = new File(context.getFilesDir(), fileName + ".jpg");
        if (file.exists()) {
            file.delete();
            file = new File(context.getFilesDir(), fileName + ".jpg");
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            log.error("saveBitmapToFile: Exception {}" + fileName, e);
        }
        return file;
    }

    /**
     * Opens the URI twice because the bounds pass consumes the first stream. A null resolver
     * yields null instead of throwing.
     */
    private static Bitmap downsizeBitmap(Uri uri, ContentResolver contentResolver, int maxDimen) throws FileNotFoundException {
        if (contentResolver == null)
            return null;
        BitmapFactory.Options options = new BitmapFactory
                .Options();

        // With `inJustDecodeBounds` set, decoding only fills `outWidth`/`outHeight` and allocates
        // no pixels; it must be cleared before the real decode.
        options.inJustDecodeBounds = true;
        InputStream boundsStream = contentResolver.openInputStream(uri);
        BitmapFactory.decodeStream(boundsStream, null, options);
        closeQuietly(boundsStream);

        options.inSampleSize = calculateInSampleSize(options, maxDimen);
        options.inJustDecodeBounds = false;
        InputStream decodeStream = contentResolver.openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(decodeStream, null, options);
        closeQuietly(decodeStream);

        return bitmap;
    }

    private static void closeQuietly(InputStream in) {
        if (in == null)
            return;
        try {
            in.close();
        } catch (IOException e) {
            // closing failure is ignored
        }
    }

    /**
     * The file-path version of the two-pass decode. The resolver is only null-checked here, never
     * used to read.
     */
    public static Bitmap downsizeBitmap(String filePath, ContentResolver contentResolver, int maxDimen) throws FileNotFoundException {
        if (contentResolver == null)
            return null;
        BitmapFactory.Options options = new BitmapFactory
                .Options();

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inSampleSize = calculateInSampleSize(options, maxDimen);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

        return bitmap;
    }

    /**
     * Doubles the sample size while both halved sides, divided by it, stay above `maxDimen`.
     * Example: 4000x3000 with max 512 gives halves 2000 and 1500, and the size goes 1 to 2 to 4,
     * stopping when 1500/4 = 375 is no longer above 512. The image then decodes to 1000x750. An
     * image at or below the limit on both sides keeps 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int maxDimen) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > maxDimen || width > maxDimen) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > maxDimen && (halfWidth / inSampleSize) > maxDimen) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Only EXIF values 90, 180 and 270 lead to rotation; flips, "normal" and missing tags return
     * the bitmap unchanged. When a rotated copy is made, the input bitmap is recycled, so callers
     * must use only the returned one.
     */
    public static Bitmap rotateBitmapIfNecessary(String filePath, Bitmap bitmap, ContentResolver contentResolver) throws IOException {
        ExifInterface exif = new ExifInterface(filePath);
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        Bitmap rotated = null;
        if (bitmap == null || orientation == ExifInterface.ORIENTATION_UNDEFINED)
            return bitmap;

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotated = rotateBitmap(bitmap, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotated = rotateBitmap(bitmap, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotated = rotateBitmap(bitmap, 270);
                break;
        }

        if (rotated != null) {
            bitmap.recycle();
            return rotated;
        } else {
            return bitmap;
        }
    }

    /**
     * Builds a new bitmap through a rotation matrix with filtering on; for 90 and 270 degrees its
     * width and height swap.
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Returns the DATA column of the first row, or null if there is no row or any exception occurs
     * during the query.
     */
    private static String getRealPathFromURI(Uri contentUri, Context context) {
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndex(proj[0]);
                String returnValue = cursor.getString(column_index);
                cursor.close();
                return returnValue;
            } else if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            log.error("getRealPathFromURI: Exception: URI:" + contentUri, e);
        }
        return null;
    }

    /**
     * Returns null when the asset cannot be opened or decoded; the stream is closed in every case.
     */
    public static Bitmap getBitmapFromAsset(Context context, String filePath) {
        AssetManager assetManager = context.getAssets();

        InputStream istr = null;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(filePath);
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
            log.error("getBitmapFromAssets: " + filePath, e);
        } finally {
            if (istr != null) {
                try {
                    istr.close();
                } catch (IOException e) {
                    // closing failure is ignored
                }
            }
        }

        return bitmap;
    }
}
