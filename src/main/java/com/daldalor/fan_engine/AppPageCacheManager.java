/*
 * Remembers, per page title, the last background image URL in a private SharedPreferences file and
 * shows the old background before a new one. loadImage reads the stored URL for the title. When it
 * equals the new URL, loadImage loads that URL directly. When it differs, it shows the old image
 * with Glide, starts a fade-out whose start launches a 1.5 second timer that then loads the new
 * URL, and stores the new URL at once. With nothing stored, it stores the URL and loads it
 * directly. One shared instance comes from getInstance.
 */
package com.daldalor.fan_engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daldalor.fan_engine.utilities.ImageHelper;
import com.bumptech.glide.Glide;
import com.cloudinary.utils.StringUtils;

public class AppPageCacheManager {

    private static final AppPageCacheManager ourInstance = new AppPageCacheManager();

    public static AppPageCacheManager getInstance() {
        return ourInstance;
    }

    private String prefKey = "AppCacheData";

    private AppPageCacheManager() {
    }



    /**
     * Example: stored "a" and url "b" shows "a", fades, loads "b" about 1500 ms after the fade
     * starts, and records "b" for the title.
     */
    public void loadImage(final Context context, String title, final String url, final ImageView imageView, final int placeholder) {
        String bg = getBackgroundForTitle(context, title);
        if(bg != null) {
            if(bg.equals(url)) {
                ImageHelper.loadImageBackground(context, url, imageView, placeholder);
            } else {
                Glide.with(context).load(bg).into(imageView);
                Animation fadeOut = AnimationUtils.loadAnimation(context, R.anim.fadeout);

                // Fires onFinish once after 1500 ms; the 100 ms ticks are ignored.
                final CountDownTimer countDownTimer = new CountDownTimer(1500, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        ImageHelper.loadImageBackground(context, url, imageView, placeholder);
                    }
                };

                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        countDownTimer.start();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                imageView.startAnimation(fadeOut);

                // Saved before the new image appears, so a second call for this title within the
                // delay already sees the new URL as current.
                addBackgroundForTitle(context, title, url);
            }
        }
        else {
            // A blank title or url is not stored, so a blank title falls here on every call and
            // loads directly.
            addBackgroundForTitle(context, title, url);
            ImageHelper.loadImageBackground(context, url, imageView, placeholder);
        }
    }

    private SharedPreferences getAppPagesPref(Context context) {
        if(context == null) {
            // With a null context, the context from FanEngine.getContext() supplies the
            // preferences.
            context = FanEngine.getContext();
        }
        return context.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
    }

    private String getBackgroundForTitle(Context context, String title) {
        if(StringUtils.isNotBlank(title)) {
            return getAppPagesPref(context).getString(title, null);
        }
        return null;
    }

    private void addBackgroundForTitle(Context context, String title, String url) {
        if(StringUtils.isNotBlank(title) && StringUtils.isNotBlank(url)) {
            SharedPreferences sharedPref = getAppPagesPref(context);
            SharedPreferences.Editor edit = sharedPref.edit();
            edit.putString(title, url);
            // apply writes to disk asynchronously, but the in-memory preferences see the new value
            // at once.
            edit.apply();
        }
    }
}
