// Stand-in for Toro 2 (not served by Maven Central): only the members this app calls.
package im.ene.toro;

import androidx.annotation.Nullable;

/**
 * A list row that can play one video.
 */
public interface ToroPlayer {

    /**
     * @return an id for the row's media, or null when the row has nothing to play
     */
    @Nullable
    String getMediaId();

    /**
     * @return true when enough of the row is on screen to play it
     */
    boolean wantsToPlay();

    void start();

    void pause();

    boolean isPlaying();

    void onVideoPreparing();

    void onPlaybackStarted();

    void onPlaybackPaused();

    void onPlaybackCompleted();
}
