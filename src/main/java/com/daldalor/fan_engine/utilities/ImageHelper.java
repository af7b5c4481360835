/*
 * Loads images into ImageViews through Glide, including circle-cropped and initials-avatar
 * variants, background loads with fade animations, and a video frame grabber. The URL-taking
 * loadImage, loadRoundImage and loadRoundImageInitials methods fill in defaults and a null
 * context, then funnel into the RequestManager overload. That overload picks a disk-cache strategy
 * and placeholder, then either loads into the view or only preloads. Alongside the main request it
 * starts a second, listener-only request whose failure swaps in a fallback bitmap, such as a drawn
 * circle of initials. CircleTransform is the shared BitmapTransformation that crops to a circle
 * and can stroke a border.
 */
package com.daldalor.fan_engine.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.daldalor.fan_engine.FanEngine;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.security.MessageDigest;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageHelper {
    private static final Logger log = LoggerFactory.getLogger(ImageHelper.class);

    /**
     * Loads a drawable resource with Glide's default options: no placeholder, transformation or
     * cache strategy is set. A null context is replaced by the engine-wide context from FanEngine,
     * so callers without one can still load.
     */
    public static void loadImage(Context context, int drawableId, ImageView imageView) {
        if (context == null) {
            context = FanEngine.getContext();
        }

        Glide.with(context)
                .load(drawableId)
                .into(imageView);
    }

    /**
     * Same as the full overload with no placeholder (0 means none), no transformation and no
     * fallback bitmap.
     */
    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        loadImage(context, imageUrl, imageView, 0, null, null);
    }

    /**
     * defaultId serves as placeholder and error image, and is also shown on its own when imageUrl
     * is null or empty.
     */
    public static void loadImage(Context context, String imageUrl, ImageView imageView, @DrawableRes int defaultId) {
        loadImage(context, imageUrl, imageView, defaultId, null, null);
    }

    public static void loadImage(Context context, String imageUrl, ImageView imageView, @DrawableRes int defaultId, BitmapTransformation bitmapTransformation, Bitmap defaultImage) {

        if (context == null) {
            context = FanEngine.getContext();
        }
        loadImage(Glide.with(context), imageUrl,imageView,defaultId,bitmapTransformation,defaultImage);
    }

    /**
     * Core loader. A non-empty URL goes to Glide with a chosen disk-cache strategy, an optional
     * placeholder/error drawable and an optional transformation. A null or empty URL instead shows
     * defaultId, or defaultImage when defaultId is 0, and does nothing without a view.
     */
    @SuppressLint("CheckResult")
    public static void loadImage(RequestManager requestManager, String imageUrl, ImageView imageView, @DrawableRes int defaultId, BitmapTransformation bitmapTransformation, Bitmap defaultImage) {

        // Runs as its own request for the same URL, so a failure there can draw defaultImage into
        // the view; it is skipped only when imageUrl is null, so an empty string still starts it.
        loadPlayerInitialsOnFailed(requestManager, imageUrl, imageView, defaultImage);

        if (!StringUtils.isEmpty(imageUrl)) {

            RequestBuilder<Drawable> requestBuilder = requestManager.load(imageUrl);

            // Strategy example: an http or https URL bound to a view, such as one ending in .png,
            // caches both the source and the transformed result (ALL). A view-less preload, any
            // URL containing .gif, or a non-http path such as a local file or content URI uses
            // AUTOMATIC instead.
            DiskCacheStrategy strategy = DiskCacheStrategy.ALL;

            if (imageView == null || imageUrl.contains(".gif")) {
                strategy = DiskCacheStrategy.AUTOMATIC;
            } else if (!StringUtils.startsWithIgnoreCase(imageUrl, "http")) {
                strategy = DiskCacheStrategy.AUTOMATIC;
            }

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.diskCacheStrategy(strategy);
            // 0 means no default drawable; otherwise the same drawable is the placeholder while
            // loading and the error image.
            if (defaultId != 0) {
                requestOptions.placeholder(defaultId);
                requestOptions.error(defaultId);
            }

            if (bitmapTransformation != null) {
                requestOptions.transform(bitmapTransformation);
            }

            requestBuilder = requestBuilder.apply(requestOptions);

            // Without a view the request only warms Glide's caches, so a later load of the same
            // URL can be served from them.
            if (imageView != null) {
                requestBuilder.into(imageView);
            } else {
                requestBuilder.preload();
            }

        } else {
            // Empty URL with a default drawable: the drawable goes through the same
            // transformation, so a round-image caller still gets a circle, but no cache strategy
            // or placeholder is set.
            if (defaultId != 0 && imageView != null) {
                RequestBuilder<Drawable> requestBuilder = requestManager.load(defaultId);

                RequestOptions requestOptions = new RequestOptions();

                if (bitmapTransformation != null) {
                    requestOptions.transform(bitmapTransformation);
                }
                requestBuilder = requestBuilder.apply(requestOptions);
                requestBuilder.into(imageView);
            }

            // With no default drawable the fallback bitmap is shown instead, with no
            // transformation; loadRoundImageInitials passes one that is already circle-cropped.
            if (defaultId == 0 && imageView != null) {
                requestManager.load(defaultImage).into(imageView);
            }
        }
    }

    /**
     * Load round image into image view, with border
     *
     * @param context
     * @param imageUrl
     */
    public static void loadRoundImage(Context context, String imageUrl, ImageView imageView, int defaultImageId) {

        //Add a white border by default
        loadRoundImage(context, imageUrl, imageView, defaultImageId, true);
    }

    /**
     * addBorder selects a 2 px white ring; false gives width 0 and a transparent colour, which
     * makes CircleTransform skip both the border inset and the stroke.
     */
    public static void loadRoundImage(Context context, String imageUrl, ImageView imageView, int defaultImageId, boolean addBorder) {
        int borderWidth = addBorder ? 2 : 0;
        int borderColor = addBorder ? Color.WHITE : Color.TRANSPARENT;
        loadRoundImage(context, imageUrl, imageView, defaultImageId, borderColor, borderWidth);
    }

    public static void loadRoundImage(Context context, String imageUrl, ImageView imageView, int defaultImageId, @ColorInt int borderColor, int borderWidth) {
        CircleTransform circleTransform = new CircleTransform();
        circleTransform.setBorderColor(borderColor);
        circleTransform.setBorderWidth(borderWidth);
        loadImage(context, imageUrl, imageView, defaultImageId, circleTransform, null);
    }

    /**
     * Same border rule as above, but forwards defaultImage so a failed or empty URL can show that
     * bitmap.
     */
    public static void loadRoundImage(Context context, String imageUrl, ImageView imageView, int defaultId, boolean addBorder, Bitmap defaultImage) {
        if (context == null) {
            context = FanEngine.getContext();
        }

        int borderWidth = addBorder ? 2 : 0;
        int borderColor = addBorder ? Color.WHITE : Color.TRANSPARENT;
        CircleTransform circleTransform = new CircleTransform();
        circleTransform.setBorderColor(borderColor);
        circleTransform.setBorderWidth(borderWidth);
        loadImage(context, imageUrl, imageView, defaultId, circleTransform, defaultImage);
    }

    /**
     * Draws the text onto a width by height bitmap and circle-crops it at once with a border-less
     * CircleTransform using Glide's bitmap pool. The result becomes the fallback bitmap, while the
     * URL image itself still gets the transform chosen by addBorder.
     */
    public static void loadRoundImageInitials(Context context, String imageUrl, ImageView imageView, int defaultId, boolean addBorder, String text, boolean bold,
                                              int width, int height, int fontSize, int textColor, int backgroundColor) {
        Bitmap defaultImage = createBitMapFromText(context, text, bold, width, height, fontSize, textColor, backgroundColor);
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        CircleTransform circleTransform = new CircleTransform();
        Bitmap roundImage = circleTransform.circleCrop(bitmapPool, defaultImage);
        loadRoundImage(context, imageUrl, imageView, defaultId, addBorder, roundImage);
    }

    /**
     * Unlike loadImage, a null context aborts instead of falling back, a null URL does nothing,
     * and -1 rather than 0 marks an absent default drawable.
     */
    public static void loadImageBackground(Context context, String imageUrl, ImageView imageView, int defaultId) {
        if (context == null) {
            return;
        }

        if (imageUrl != null) {

            final RequestBuilder requestBuilder = Glide.with(context).load(imageUrl);
            // DATA keeps only the original downloaded bytes on disk, and skipMemoryCache keeps the
            // decoded drawable out of memory, so each call decodes again.
            DiskCacheStrategy strategy = DiskCacheStrategy.DATA;
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.skipMemoryCache(true);
            requestOptions.diskCacheStrategy(strategy);

            if (defaultId != -1) {
                requestOptions.placeholder(defaultId);
                requestOptions.error(defaultId);
            }

            requestBuilder.apply(requestOptions);
            // The view's own request takes the options but not the listener below, which for a
            // network load only animates and returns true (the image would never be set).
            requestBuilder.into(imageView);

            // Returning true from either callback tells Glide the listener has handled the result
            // itself.
            requestBuilder.addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (defaultId != -1 && imageView != null) {
                        imageView.setImageDrawable(ContextCompat.getDrawable(context, defaultId));
                        return true;
                    }
                    return false;
                }

                @SuppressLint("CheckResult")
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // REMOTE means the bytes came from the network, and the view only gets the
                    // fade animations; a cached source sets the drawable straight on the view.
                    if (dataSource.equals(DataSource.REMOTE)) {
                        if (imageView != null) {
                            imageView.startAnimation(AnimationUtils.loadAnimation(context, com.daldalor.fan_engine.R.anim.fadeout));
                            imageView.startAnimation(AnimationUtils.loadAnimation(context, com.daldalor.fan_engine.R.anim.fadein));
                        }
                    } else {
                        requestBuilder.transition(new DrawableTransitionOptions().crossFade(0));
                        imageView.setImageDrawable(resource);
                    }

                    return true;
                }

            });

            // Starts the listener-bearing request; the callbacks above run when it finishes.
            requestBuilder.preload();
        }
    }

    private static Bitmap createBitMapFromText(@NonNull Context context, String text, boolean bold,
                                               int width, int height, int fontSize, int textColor, int backgroundColor) {

        if (context == null) {
            return null;
        }

        float scaleVal = context.getResources().getDisplayMetrics().density;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        // fontSize is taken in dp, scaled by screen density and then truncated: 14 at density
        // 2.625 gives 36.75, so 36 px.
        paint.setTextSize((int) (fontSize * scaleVal));
        paint.setFakeBoldText(bold);
        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // Centres the text: x is half the leftover width, and the baseline sits half the glyph
        // height below the middle. For a 120 by 120 bitmap and bounds of 50 by 30, x = 60 - 25 =
        // 35 and baseline y = 60 + 15 = 75.
        canvas.drawText(text, bitmap.getWidth() / 2 - textBounds.width() / 2, bitmap.getHeight() / 2 + textBounds.height() / 2, paint);
        return bitmap;
    }

    //This might be confusing method name but we want to default to the player initials when an image fails to load!
    private static void loadPlayerInitialsOnFailed(RequestManager requestManager, String imageUrl, ImageView imageView, Bitmap defaultImage) {

        // Nothing is drawn from this request's success; on failure the fallback bitmap is loaded
        // into the view, provided both exist.
        if (imageUrl != null) {
            RequestBuilder<Drawable> requestBuilder = requestManager.load(imageUrl);
            requestBuilder.addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    //If the first image doesn't load, lets load default
                    if (defaultImage != null && imageView != null) {
                        requestManager.load(defaultImage).into(imageView);
                    }
                    // Returning true marks the failure as handled, so Glide does not forward it to
                    // the preload target.
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return true;
                }
            });

            requestBuilder.preload();
            requestBuilder.preload();
        }
    }


    /**
     * Crops a bitmap to a square taken from its centre area and paints it as a circle, optionally
     * with a stroked ring. The defaults are a transparent colour and width 2; a transparent colour
     * turns off the ring and the inset whatever the width.
     */
    public static class CircleTransform extends BitmapTransformation {

        @ColorInt
        private int borderColor = Color.TRANSPARENT;
        private int borderWidth =  2;


        public void setBorderColor(int borderColor) {
            this.borderColor = borderColor;
        }

        public void setBorderWidth(int borderWidth) {
            this.borderWidth = borderWidth;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Border colour and width are part of the key, so cached results for differently
            // bordered circles of one image are kept apart.
            messageDigest.update((getClass().getName() + "." + borderColor + "." + borderWidth).getBytes());
        }

        /**
         * A non-transparent border first shrinks the usable area by twice its width. Example: a
         * 100 by 80 source with width 2 gives an area of 96 by 76 and size 76, with crop origin x
         * = (96 - 76) / 2 = 10 and y = 0, so the output is a 76 by 76 square.
         */
        private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            int width = source.getWidth();
            int height = source.getHeight();
            if (borderColor != Color.TRANSPARENT) {
                width -= borderWidth * 2;
                height -= borderWidth * 2;
            }
            int size = Math.min(width, height);

            int x = (width - size) / 2;
            int y = (height - size) / 2;

            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

            // Reuses a pooled bitmap of this size and config when one is available, allocating
            // only otherwise.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared,
                    BitmapShader.TileMode.CLAMP,
                    BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            // Only the disc is painted, so the corners of the square stay transparent.
            canvas.drawCircle(r, r, r, paint);

            if(borderColor != Color.TRANSPARENT){
                Paint stroke = new Paint();
                stroke.setColor(borderColor);
                stroke.setStyle(Paint.Style.STROKE);
                stroke.setAntiAlias(true);
                stroke.setStrokeWidth(borderWidth);
                // The stroke is centred on the circle's edge, so half its width falls outside the
                // canvas.
                canvas.drawCircle(r, r, r, stroke);
            }

            return result;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                                   int outWidth, int outHeight) {
            return circleCrop(pool, toTransform);
        }
    }

    /**
     * Grabs one frame near the start of a video at path, which this overload also accepts as a
     * URL, sending no extra headers. Any Exception or Error is printed and yields null, and the
     * retriever is released in every case.
     */
    public static Bitmap getFrameFromVideo(String path) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = null;

        try {

            retriever = new MediaMetadataRetriever();

            retriever.setDataSource(path, new HashMap<>());
            // Time is in microseconds, so 1 is effectively the first frame; OPTION_CLOSEST picks
            // the nearest frame rather than the nearest sync frame.
            bitmap = retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST);

        } catch (Exception | Error e) {
            e.printStackTrace();
        } finally {
            if (retriever != null) {
                // release() declares IOException since API 29
                try {
                    retriever.release();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;
    }
}
