// Stand-in for android-youtube-player 8/9 (not served by Maven Central): only the members this app
// calls. The view holds a WebView, as the library's does; loadVideo opens the video's embed page in it
// (the library's iframe player page is not rebuilt).
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout {

    private final WebView webView;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Hands the listener a player at once; the player's listeners hear onReady once the view is
     * attached.
     *
     * @param handleNetworkEvents reloading on network changes; not done by the stand-in
     */
    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        final Player player = new Player();
        initListener.onInitSuccess(player);
        post(new Runnable() {
            @Override
            public void run() {
                for (YouTubePlayerListener listener : new ArrayList<>(player.listeners)) {
                    listener.onReady();
                }
            }
        });
    }

    /** Lets the view go: its WebView is destroyed. */
    public void release() {
        removeView(webView);
        webView.destroy();
    }

    private class Player implements YouTubePlayer {
        private final List<YouTubePlayerListener> listeners = new ArrayList<>();

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            webView.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1&start=" + (int) startSeconds);
        }

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            return listeners.add(listener);
        }
    }
}
