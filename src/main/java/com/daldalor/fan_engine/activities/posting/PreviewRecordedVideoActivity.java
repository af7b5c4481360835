/*
 * Plays a recorded video file, given by the EXTRA_VIDEO_PATH extra, on a TextureView and lets the
 * user accept or reject it. The MediaPlayer is made in onCreate, prepared when the surface texture
 * becomes available, and started right away, looping. Tapping the video pauses it and shows a play
 * icon, which resumes playback. Cancel finishes with RESULT_CANCELED; Next finishes with RESULT_OK
 * and returns the launch intent, so the caller gets the path back.
 */
package com.daldalor.fan_engine.activities.posting;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NavUtils;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.databinding.ActivityPreviewRecordedVideoBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PreviewRecordedVideoActivity extends BaseActivity implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnCompletionListener {
    private static final Logger log = LoggerFactory.getLogger(PreviewRecordedVideoActivity.class);

    private ActivityPreviewRecordedVideoBinding binding;
    private MediaPlayer mediaPlayer;
    private String path;
    private TextureView surfaceView;
    private ImageView imagePlay;
    private ImageView cancelBtn;
    private TextView nextBtn;
    private Surface previewSurface;
    /**
     * Set only after prepare() succeeds, so play taps before the surface exists or after a failed
     * prepare do nothing.
     */
    private boolean prepared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_recorded_video);

        cancelBtn = findViewById(R.id.cancelButton);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAndFinish(true);
            }
        });

        nextBtn = findViewById(R.id.play_next);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAndFinish(false);
            }
        });

        surfaceView = findViewById(R.id.preview_video);
        surfaceView.setSurfaceTextureListener(this);
        // A tap only pauses; resuming goes through the play icon.
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    imagePlay.setVisibility(View.VISIBLE);
                }
            }
        });

        Intent intent = getIntent();
        path = intent.getStringExtra("EXTRA_VIDEO_PATH");
        imagePlay = findViewById(R.id.preview_play);
        imagePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPlayer();
            }
        });
        // One player serves the whole activity lifetime and is released in onDestroy.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This ID represents the Home or Up button.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        // Pausing here stops playback while the screen is hidden; it does not resume by itself,
        // the play icon is shown instead.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            imagePlay.setVisibility(View.VISIBLE);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the native player; no player call may follow.
        mediaPlayer.release();
        super.onDestroy();
    }

    private void prepare(Surface surface) {
        try {
            // Resetting first returns the player to its idle state, so setDataSource and prepare
            // can run again each time a new surface texture arrives.
            prepared = false;
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(path);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setLooping(true);
            // Synchronous prepare on the UI thread; any exception is logged and leaves prepared
            // false.
            mediaPlayer.prepare();
            prepared = true;
            mediaPlayer.seekTo(0);
        } catch (Exception e) {
            log.error("Exception", e);
        }
    }

    private void startPlayer() {
        if (!prepared) {
            return;
        }
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        // The play icon is hidden even when the player was already running.
        imagePlay.setVisibility(View.GONE);
    }

    private void stopAndFinish(boolean cancelled) {
        mediaPlayer.stop();
        if (cancelled) {
            setResult(RESULT_CANCELED);
        } else {
            // Returning the original intent hands EXTRA_VIDEO_PATH back to the caller.
            setResult(RESULT_OK, getIntent());
        }
        finish();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // The Surface is kept in a field so onSurfaceTextureDestroyed can release it; playback
        // starts as soon as preparation succeeds.
        previewSurface = new Surface(surfaceTexture);
        prepare(previewSurface);
        startPlayer();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Shows the play icon again when playback reports completion.
        imagePlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release the SurfaceTexture; the Surface made from it
        // is released here.
        if (previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
