// Stand-in for Toro 2 (not served by Maven Central): only the members this app calls.
package im.ene.toro;

import androidx.annotation.Nullable;

/**
 * Holds the one player of a list that may play at a time.
 */
public class MediaPlayerManager {

    private ToroPlayer player;

    @Nullable
    public ToroPlayer getPlayer() {
        return player;
    }

    public void setPlayer(@Nullable ToroPlayer player) {
        this.player = player;
    }

    public void startPlayback() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    /**
     * Also cancels a start that is still waiting for the video to be prepared.
     */
    public void pausePlayback() {
        if (player != null) {
            player.pause();
        }
    }
}
