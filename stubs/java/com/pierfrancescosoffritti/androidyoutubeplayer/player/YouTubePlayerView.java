// Stand-in for android-youtube-player 8/9 (not served by Maven Central): only the members this app
// calls. No web player is built: the view stays empty and loadVideo only records the video.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hands the listener a player at once; the player's listeners hear onReady once the view is
     * attached.
     *
     * @param handleNetworkEvents kept for the web player, which the stand-in does not have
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

    private static class Player implements YouTubePlayer {
        private final List<YouTubePlayerListener> listeners = new ArrayList<>();
        private String videoId;
        private float startSeconds;

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
            this.startSeconds = startSeconds;
        }

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            return listeners.add(listener);
        }
    }
}
