// Stand-in for Toro 2 (not served by Maven Central): only the members this app calls.
package im.ene.toro.extended;

import im.ene.toro.ToroPlayer;

/**
 * A player that also says what plays once its video ends.
 */
public interface ExtToroPlayer extends ToroPlayer {

    enum Target {
        /** nothing: playback stops at the end */
        NONE,
        /** this player again: the video loops */
        THIS_PLAYER
    }

    Target getNextTarget();
}
