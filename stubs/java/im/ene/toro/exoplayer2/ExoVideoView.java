// Stand-in for Toro 2's ExoPlayer view (not served by Maven Central): only the members this app
// calls. Built on the platform VideoView instead of ExoPlayer.
package im.ene.toro.exoplayer2;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that takes its media as a Uri and keeps a volume that is applied to every player it
 * prepares.
 */
public class ExoVideoView extends VideoView {

    private float volume = 1f;
    private MediaPlayer player;
    private MediaPlayer.OnPreparedListener preparedListener;

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // list videos start muted, so they must not stop other apps' audio
            setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
        super.setOnPreparedListener(mp -> {
            player = mp;
            applyVolume();
            if (preparedListener != null) {
                preparedListener.onPrepared(mp);
            }
        });
    }

    /**
     * The listener runs after the stored volume has been applied.
     */
    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setMedia(Uri uri) {
        player = null;
        setVideoURI(uri);
    }

    /**
     * @param volume 0 (muted) to 1 (full)
     */
    public void setVolume(float volume) {
        this.volume = volume;
        applyVolume();
    }

    private void applyVolume() {
        if (player == null) {
            return;
        }
        try {
            player.setVolume(volume, volume);
        } catch (IllegalStateException e) {
            // the player was released with the surface; the next one gets the volume when prepared
            player = null;
        }
    }
}
