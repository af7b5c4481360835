// Stand-in for android-youtube-player 8/9 (not served by Maven Central): only the members this app
// calls.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

public interface YouTubePlayer {

    /**
     * @param videoId      the YouTube video id
     * @param startSeconds where to start, in seconds
     */
    void loadVideo(String videoId, float startSeconds);

    boolean addListener(YouTubePlayerListener listener);
}
