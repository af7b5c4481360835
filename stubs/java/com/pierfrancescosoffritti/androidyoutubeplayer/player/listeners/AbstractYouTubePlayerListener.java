// Stand-in for android-youtube-player 8/9 (not served by Maven Central): only the members this app
// calls.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

/**
 * Empty listener, so a subclass overrides only the events it needs.
 */
public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {

    @Override
    public void onReady() {
    }
}
