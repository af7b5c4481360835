// Stand-in for android-youtube-player 8/9 (not served by Maven Central): only the members this app
// calls.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

public interface YouTubePlayerListener {

    /**
     * The player can take commands such as loadVideo.
     */
    void onReady();
}
