/*
 * Plays one YouTube video whose link arrives as an intent extra. onCreate extracts the video id
 * with a regex and initializes the player view. Once the player reports ready, it loads that id
 * from the start. onDestroy releases the player view.
 */
package com.daldalor.fan_engine.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.databinding.ActivityYoutubePlayerBinding;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeVideoPlayerActivity extends BaseActivity {

    private ActivityYoutubePlayerBinding binding;

    private static final String EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL";

    /**
     * Id extracted from the link, or "" when no pattern matched.
     */
    private String youtubeVideoId;

    public static Intent getIntent(Context cx, String urlText) {
        Intent intent = new Intent(cx, YoutubeVideoPlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO_URL, urlText);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_youtube_player);

        String videoUrl = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        // The id is set before initialization so the onReady callback can read it later.
        youtubeVideoId = getYoutubeVideoId(videoUrl);

        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
        youTubePlayerView.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(YouTubePlayer initializedYouTubePlayer) {
                initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        // Starts playback at 0 seconds.
                        initializedYouTubePlayer.loadVideo(youtubeVideoId, 0);
                    }
                });
            }
        }, true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUi();
    }

    @Override
    protected void onDestroy() {
        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
        // Released before super.onDestroy so the player is freed while the view still exists.
        youTubePlayerView.release();
        super.onDestroy();
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();
    }

    private String getYoutubeVideoId(String youtubeUrl) {
        // The lookbehind requires one of several link prefixes, such as watch?v= or youtu.be/. The
        // match is then the run of characters up to the first #, &, ? or newline. For example,
        // "...watch?v=abc123&t=5" yields "abc123".
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";

        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youtubeUrl);

        if(matcher.find()){
            return matcher.group();
        } else {
            // No prefix matched. The empty id is still passed to loadVideo.
            return "";
        }
    }


}
