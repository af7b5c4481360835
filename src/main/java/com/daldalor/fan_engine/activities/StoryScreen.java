/*
 * Plays a challenge's best-of submissions as full-screen stories, one photo or video at a time,
 * with a segmented progress bar. The progress view drives the sequence: its onNext and onPrev
 * callbacks move currentPostPosition, and showNext renders the submission at that index. Taps move
 * backward or forward, a long press pauses both the bar and any video, and the next tap resumes
 * them. Each video takes its segment length from the prepared player, and its completion rebuilds
 * the bar. Like and comment actions send logged-out users through login first and finish the
 * action when the result comes back.
 */
package com.daldalor.fan_engine.activities;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.in_stadium.CommentActivity;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EntryManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.utilities.EntryUtils;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.Utils;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public class StoryScreen extends AppCompatActivity implements StoriesProgressView.StoriesListener {

    /**
     * Request codes tell onActivityResult which flow a returning result belongs to.
     */
    private static final int REQUEST_CODE_LOGIN_LIKE = 1010;
    private static final int REQUEST_CODE_LOGIN_COMMENT = 1011;
    private static final int REQUEST_CODE_COMMENT = 1015;
    private static final String EXTRA_ENTRY_ID = "EXTRA_ENTRY_ID";
    private static final String EXTRA_ENTRY = "EXTRA_ENTRY";

    /**
     * The left and right tap zones trigger actionReverse and actionSkip through callOnClick, so
     * taps and buttons share one navigation path.
     */
    ImageView closeStoryScreen, fanProfile, postImage, actionComment, actionLike,
            actionSkip, actionReverse;
    private StoriesProgressView storiesProgressView;
    private TextView challengeTitle, fanName, entriesCount;
    private Entry challengeEntryObject;
    private VideoView videoView;

    /**
     * Index into bestOfSubmissions of the submission on screen; the progress callbacks and
     * resetStoriesView move it.
     */
    private int currentPostPosition = 0;
    /**
     * Set by a long press and cleared by the next tap; onResume checks it so it does not restart a
     * bar the user paused.
     */
    private boolean isStoryPaused = false;
    private boolean videoIsPlaying = false;
    /**
     * videoPaused records a pause by long press, and videoPausedByLifecycle records a pause by
     * onPause, so each resume path only undoes its own pause.
     */
    private boolean videoPaused = false;
    private boolean videoPausedByLifecycle = false;
    /**
     * Holds the like button's visibility while the overlay is hidden, so showScreenViews can
     * restore GONE for an entry that is already liked.
     */
    private int actionLikeVisibility = View.VISIBLE;
    /**
     * Videos start silent because this begins at 0; the volume keys change it and every newly
     * prepared player is given it.
     */
    private float volume = 0F;
    private MediaPlayer player;

    /**
     * A long press freezes the story and clears the overlay so the media can be viewed alone.
     */
    private View.OnLongClickListener mediaLongClicklistener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            storiesProgressView.pause();
            isStoryPaused = true;
            hideScreenViews();
            if (videoIsPlaying && videoView != null) {
                try {
                    videoView.pause();
                    videoPaused = true;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    };
    /**
     * Tapping during a pause resumes playback and brings back the overlay. Otherwise the tap
     * position picks the direction.
     */
    private View.OnTouchListener mediaTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (view.getId() == R.id.postImage) {
                // Only the finger lift counts for photos, so a press that becomes a long press
                // does not also navigate on its way down.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (isStoryPaused) {
                        storiesProgressView.resume();
                        isStoryPaused = false;
                        showScreenViews();
                    } else {
                        // See if tap is on the right or left
                        if (motionEvent.getX() <= postImage.getWidth() * .3) {
                            // entered left side
                            actionReverse.callOnClick();

                        } else {
                            // entered right side
                            actionSkip.callOnClick();
                        }
                    }
                }
            } else if (view.getId() == R.id.videoView) {
                // This branch does not check the event action.
                if (isStoryPaused) {
                    storiesProgressView.resume();
                    isStoryPaused = false;
                    showScreenViews();
                    if (videoIsPlaying && videoPaused && videoView != null) {
                        try {
                            videoView.resume();
                            videoPaused = false;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // See if tap is on the right or left
                    if (motionEvent.getX() <= videoView.getWidth() * .3) {
                        // entered left side
                        actionReverse.callOnClick();

                    } else if (motionEvent.getX() >= videoView.getWidth() * .7) {
                        // entered right side
                        actionSkip.callOnClick();
                    } else {
                        actionSkip.callOnClick();
                    }
                }
            }
            // Returning false leaves the event to the view's own handling, which is what lets the
            // long-click listener on postImage still fire.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_screen);

        closeStoryScreen = findViewById(R.id.closeStoryScreen);
        challengeTitle = findViewById(R.id.challengeTitle);
        fanProfile = findViewById(R.id.fanProfile);
        fanName = findViewById(R.id.fanName);
        entriesCount = findViewById(R.id.entriesCount);
        postImage = findViewById(R.id.postImage);
        storiesProgressView = findViewById(R.id.stories);
        actionComment = findViewById(R.id.actionComment);
        actionLike = findViewById(R.id.actionLike);
        actionSkip = findViewById(R.id.actionSkip);
        actionReverse = findViewById(R.id.actionReverse);
        videoView = findViewById(R.id.videoView);
        actionSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip is allowed while the index is inside the list; skipping past the last
                // segment ends the stories.
                if (currentPostPosition < challengeEntryObject.bestOfSubmissions.size()) {
                    storiesProgressView.skip();
                }
            }
        });
        actionReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is nothing before the first submission, so reverse is ignored at index 0.
                if (currentPostPosition != 0) {
                    storiesProgressView.reverse();
                }
            }
        });

        closeStoryScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The entry to play comes from the shared EntryManager, which must be set before this
        // screen starts.
        challengeEntryObject = EntryManager.getInstance().getSelectedForStoryScreen();

        if (challengeEntryObject == null || challengeEntryObject.bestOfSubmissions == null) {
            // finish() does not end onCreate, so the lines below still run; showNext returns early
            // when challengeEntryObject is null.
            closeStoryScreen.callOnClick();

        } else {
            challengeTitle.setText(challengeEntryObject.title);
            storiesProgressView.setStoriesCount(challengeEntryObject.bestOfSubmissions.size());
        }

        // set story duration
        storiesProgressView.setStoryDuration(10000L);
        // set listener
        storiesProgressView.setStoriesListener(this);
        storiesProgressView.startStories(); // start animation
        // Renders index 0 right after the animation starts, because onNext only fires when a
        // segment moves on.
        showNext();

        actionLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-out user is sent to login with the current submission serialized as
                // JSON, so the like can be applied on return even if the position changes
                // meanwhile.
                if (!UserManager.getInstance().isLoggedIn()) {
                    Intent intent = FanEngine.getLoginIntent(getBaseContext());
                    if (intent != null) {
                        intent.putExtra(EXTRA_ENTRY, GsonFactory.toJson(challengeEntryObject.bestOfSubmissions.get(currentPostPosition)));
                        startActivityForResult(intent, REQUEST_CODE_LOGIN_LIKE);
                    }
                } else {
                    // The button is hidden only when likeEntry reports success.
                    if (EntryUtils.likeEntry(challengeEntryObject.bestOfSubmissions.get(currentPostPosition))) {
                        actionLike.setVisibility(View.GONE);
                    }
                }
            }
        });

        actionComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the entry id travels through login here; onActivityResult reads it back to
                // open the comment screen.
                if (!UserManager.getInstance().isLoggedIn()) {
                    Intent intent = FanEngine.getLoginIntent(getBaseContext());
                    if (intent != null) {
                        intent.putExtra(EXTRA_ENTRY_ID, challengeEntryObject.bestOfSubmissions.get(currentPostPosition).id);
                        startActivityForResult(intent, REQUEST_CODE_LOGIN_COMMENT);
                    }
                } else {
                    Intent intent = CommentActivity.getIntent(getBaseContext(), challengeEntryObject.bestOfSubmissions.get(currentPostPosition).id);
                    startActivityForResult(intent, REQUEST_CODE_COMMENT);
                }
            }
        });

        // Draw an opaque status bar behind the content
        Window window = getWindow();
        // Clearing translucency and allowing system bar backgrounds is needed before
        // setStatusBarColor has any effect; that method exists only from Lollipop, hence the
        // version check.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.BLACK);
        }
        postImage.setOnLongClickListener(mediaLongClicklistener);
        postImage.setOnTouchListener(mediaTouchListener);
        videoView.setOnTouchListener(mediaTouchListener);

    }

    /**
     * Shows the submission at currentPostPosition: author, counter, and either the photo or the
     * video. It finishes the screen once the index passes the end.
     */
    private void showNext() {
        Entry entryObject = null;
        if (challengeEntryObject != null) {
            try {
                if (currentPostPosition < challengeEntryObject.bestOfSubmissions.size()) {
                    entryObject = challengeEntryObject.bestOfSubmissions.get(currentPostPosition);
                } else {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (entryObject == null) {
            return;
        }

        ImageHelper.loadRoundImage(getBaseContext(), entryObject.fan.profilePhotoThumbnail, fanProfile, R.drawable.icon_profile);
        fanName.setText(entryObject.fan.name);
        // Counter is one-based: index 0 of 5 submissions shows "1/5" followed by the localized
        // entries label.
        entriesCount.setText(String.valueOf(currentPostPosition + 1) + "/" + challengeEntryObject.bestOfSubmissions.size() + " " + AppStringManager.INSTANCE.getString("challenge.entry.entries"));

        // A photo takes priority; a video is used only when photoUrl is null.
        if (entryObject.photoUrl != null) {
            postImage.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            ImageHelper.loadImage(getBaseContext(), entryObject.photoUrl, postImage, -1);

        } else {
            postImage.setVisibility(View.GONE);
            if (entryObject.videoUrl != null) {
                videoView.requestFocus();
                videoView.setVideoURI(Uri.parse(entryObject.videoUrl));
                // The bar is torn down and rebuilt here, before preparation finishes, so the
                // video's segment can get its real length in onPrepared.
                storiesProgressView.destroy();
                storiesProgressView.setStoriesCount(challengeEntryObject.bestOfSubmissions.size());
                storiesProgressView.setStoriesListener(this);
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        // The video's duration becomes this segment's length, and the bar restarts
                        // at the current index so earlier segments show as done.
                        storiesProgressView.setStoryDuration(player.getDuration());
                        storiesProgressView.startStories(currentPostPosition);
                        // The prepared player is kept so the volume keys can change it later.
                        StoryScreen.this.player = player;
                        player.setVolume(volume, volume);
                    }
                });
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // When a video ends, the bar moves on through resetStoriesView rather than
                        // waiting for the segment timer.
                        resetStoriesView();
                    }
                });
                videoView.start();
                videoIsPlaying = true;
                videoView.setVisibility(View.VISIBLE);
            }
        }

        // The like button follows the server-side liked flag each time a submission is shown.
        if (entryObject.submissionDetails.currentFanLiked) {
            actionLike.setVisibility(View.GONE);
        } else {
            actionLike.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Progress view callback when a segment ends or is skipped; moves the index forward and
     * renders.
     */
    @Override
    public void onNext() {
        currentPostPosition++;
        showNext();
    }

    /**
     * Progress view callback on reverse; moves the index back and renders.
     */
    @Override
    public void onPrev() {
        currentPostPosition--;
        showNext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoIsPlaying && videoView != null) {
            try {
                videoIsPlaying = false;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The bar always pauses when the screen leaves the foreground; onResume decides whether to
        // restart it.
        storiesProgressView.pause();
        if (videoIsPlaying && videoView != null) {
            try {
                videoView.pause();
                videoIsPlaying = false;
                videoPausedByLifecycle = true;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a video this method paused is restarted, so a video paused by long press stays
        // paused.
        if (videoPausedByLifecycle && videoView != null) {
            try {
                videoView.start();
                videoIsPlaying = true;
                videoPausedByLifecycle = false;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        if (!isStoryPaused) {
            storiesProgressView.resume();
        }
    }

    /**
     * Called by the progress view after the last segment; the screen closes.
     */
    @Override
    public void onComplete() {
        finish();
    }

    private void hideScreenViews() {
        storiesProgressView.setVisibility(View.INVISIBLE);
        actionReverse.setVisibility(View.INVISIBLE);
        actionSkip.setVisibility(View.INVISIBLE);
        actionComment.setVisibility(View.INVISIBLE);
        // Saves the like button's current state before forcing it invisible.
        actionLikeVisibility = actionLike.getVisibility();
        actionLike.setVisibility(View.INVISIBLE);
        fanProfile.setVisibility(View.INVISIBLE);
        fanName.setVisibility(View.INVISIBLE);
        entriesCount.setVisibility(View.INVISIBLE);
    }

    private void showScreenViews() {
        storiesProgressView.setVisibility(View.VISIBLE);
        actionReverse.setVisibility(View.VISIBLE);
        actionSkip.setVisibility(View.VISIBLE);
        actionComment.setVisibility(View.VISIBLE);
        actionLike.setVisibility(actionLikeVisibility);
        fanProfile.setVisibility(View.VISIBLE);
        fanName.setVisibility(View.VISIBLE);
        entriesCount.setVisibility(View.VISIBLE);
    }

    /**
     * After a successful login, the like or comment the user first tapped is carried out. Results
     * from the comment screen need no handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_COMMENT:
                    break;
                case REQUEST_CODE_LOGIN_COMMENT:
                    if (UserManager.getInstance().isLoggedIn()) {
                        // Expects the result data to carry the entry id under EXTRA_ENTRY_ID.
                        String id = data.getStringExtra(EXTRA_ENTRY_ID);
                        startActivityForResult(CommentActivity.getIntent(getBaseContext(), id), REQUEST_CODE_COMMENT);
                    }
                    break;
                case REQUEST_CODE_LOGIN_LIKE:
                    if (UserManager.getInstance().isLoggedIn()) {
                        // Rebuilds the Entry from the JSON placed on the login intent and likes
                        // it.
                        Entry entry = Utils.getObjectFromBundle(data.getExtras(), EXTRA_ENTRY, Entry.class);
                        EntryUtils.likeEntry(entry);
                    }
                    break;
            }
        }
    }

    /**
     * Rebuilds the bar with 10 second segments after a video ends. With 3 submissions and the
     * video at index 1, 1 + 1 < 3, so it starts at index 2 and renders it. With the video at index
     * 2, it starts at 2 and skips past it, ending the stories.
     */
    private void resetStoriesView() {
        if (storiesProgressView != null) {
            storiesProgressView.destroy();
            storiesProgressView.setStoriesListener(this);
            storiesProgressView.setStoriesCount(challengeEntryObject.bestOfSubmissions.size());
            storiesProgressView.setStoryDuration(10000L);
            if (currentPostPosition + 1 < challengeEntryObject.bestOfSubmissions.size()) {
                storiesProgressView.startStories(currentPostPosition + 1);
                // The index is moved and rendered by hand here, since startStories at a later
                // index does not go through onNext.
                currentPostPosition++;
                showNext();
            } else {
                storiesProgressView.startStories(currentPostPosition);
                storiesProgressView.skip();
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (player != null) {
                    try {
                        // Steps of 1.0 clamped to 0..1 make each press switch between silent and
                        // full volume.
                        volume = Math.max(0F, volume - 1.0F);
                        player.setVolume(volume, volume);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (player != null) {
                    try {
                        volume = Math.min(1F, volume + 1.0F);
                        player.setVolume(volume, volume);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                if (player != null) {
                    try {
                        // Mute silences the player but leaves the stored volume unchanged.
                        player.setVolume(0F, 0F);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        // The key still goes to the default handling after the player volume changes.
        return super.onKeyUp(keyCode, event);
    }
}
