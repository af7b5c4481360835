// Stand-in for Toro 2 (not served by Maven Central): only the members this app calls.
package im.ene.toro.extended;

import android.graphics.Rect;
import android.view.View;

import im.ene.toro.ToroAdapter;
import im.ene.toro.exoplayer2.ExoVideoView;

/**
 * A list row that plays its video in an {@link ExoVideoView} and reports the playback steps
 * through the on* callbacks.
 */
public abstract class ExtVideoViewHolder extends ToroAdapter.ViewHolder implements ExtToroPlayer {

    /** share of the video's height that must be on screen for it to play */
    private static final float MIN_VISIBLE = 0.75f;

    protected final ExoVideoView videoView;
    private boolean playRequested;
    /** media id of the video the player has prepared, or null */
    private String preparedMediaId;

    public ExtVideoViewHolder(View itemView) {
        super(itemView);
        videoView = findVideoView(itemView);
        videoView.setOnPreparedListener(mp -> {
            preparedMediaId = getMediaId();
            if (playRequested) {
                onPlaybackStarted();
            }
        });
        videoView.setOnCompletionListener(mp -> {
            onPlaybackCompleted();
            if (playRequested && getNextTarget() == Target.THIS_PLAYER) {
                videoView.start();
            } else {
                playRequested = false;
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            // handled here, so VideoView shows no error dialog
            preparedMediaId = null;
            pause();
            return true;
        });
    }

    protected abstract ExoVideoView findVideoView(View root);

    @Override
    public Target getNextTarget() {
        return Target.NONE;
    }

    @Override
    public boolean wantsToPlay() {
        Rect visible = new Rect();
        int height = videoView.getHeight();
        return height > 0 && videoView.isShown() && videoView.getGlobalVisibleRect(visible)
                && visible.height() >= height * MIN_VISIBLE;
    }

    @Override
    public void start() {
        playRequested = true;
        String mediaId = getMediaId();
        boolean prepared = mediaId != null && mediaId.equals(preparedMediaId);
        if (!prepared) {
            onVideoPreparing();
        }
        videoView.start();
        if (prepared) {
            onPlaybackStarted();
        }
    }

    @Override
    public void pause() {
        boolean wasRequested = playRequested;
        playRequested = false;
        videoView.pause();
        if (wasRequested) {
            onPlaybackPaused();
        }
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public void onVideoPreparing() {
    }

    @Override
    public void onPlaybackStarted() {
    }

    @Override
    public void onPlaybackPaused() {
    }

    @Override
    public void onPlaybackCompleted() {
    }

    @Override
    public void onAttachedToWindow() {
    }

    /**
     * VideoView releases its player with its surface, so the video must be prepared again.
     */
    @Override
    public void onDetachedFromWindow() {
        preparedMediaId = null;
        playRequested = false;
    }
}
