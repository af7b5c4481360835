// Stand-in for StoriesProgressView (not served by Maven Central): only the members this app calls.
package jp.shts.android.storiesprogressview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of progress segments, one per story. The current segment fills over the story duration;
 * when it is full the next one starts and the listener hears onNext, or onComplete after the last.
 */
public class StoriesProgressView extends LinearLayout {

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private static final int TRACK_COLOR = 0x66FFFFFF;
    private static final int GAP_PX = 4;

    private final List<View> fills = new ArrayList<>();
    private long storyDuration = 2000L;
    private int current = -1;
    private ValueAnimator animator;
    private StoriesListener storiesListener;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int count) {
        destroy();
        removeAllViews();
        fills.clear();
        for (int i = 0; i < count; i++) {
            FrameLayout track = new FrameLayout(getContext());
            track.setBackgroundColor(TRACK_COLOR);
            View fill = new View(getContext());
            fill.setBackgroundColor(Color.WHITE);
            fill.setPivotX(0);
            fill.setScaleX(0);
            track.addView(fill, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            params.setMargins(i == 0 ? 0 : GAP_PX / 2, 0, i == count - 1 ? 0 : GAP_PX / 2, 0);
            addView(track, params);
            fills.add(fill);
        }
    }

    public void setStoryDuration(long duration) {
        storyDuration = duration;
    }

    public void setStoriesListener(StoriesListener listener) {
        storiesListener = listener;
    }

    public void startStories() {
        startStories(0);
    }

    /**
     * Shows the stories before {@code from} as watched and starts the segment at {@code from}.
     */
    public void startStories(int from) {
        for (int i = 0; i < fills.size(); i++) {
            fills.get(i).setScaleX(i < from ? 1 : 0);
        }
        play(from);
    }

    /**
     * Ends the current story at once and moves on as if it had run out.
     */
    public void skip() {
        if (current >= 0) {
            finishCurrent();
        }
    }

    /**
     * Goes back to the previous story, or restarts the first one.
     */
    public void reverse() {
        if (current < 0) {
            return;
        }
        fills.get(current).setScaleX(0);
        if (current > 0) {
            fills.get(current - 1).setScaleX(0);
            play(current - 1);
            if (storiesListener != null) {
                storiesListener.onPrev();
            }
        } else {
            play(0);
        }
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    /**
     * Stops the running segment. The segments stay as they are until setStoriesCount or
     * startStories.
     */
    public void destroy() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
        current = -1;
    }

    private void play(int index) {
        destroy();
        if (index < 0 || index >= fills.size()) {
            return;
        }
        current = index;
        final View fill = fills.get(index);
        final ValueAnimator segment = ValueAnimator.ofFloat(0f, 1f);
        segment.setDuration(storyDuration);
        segment.addUpdateListener(a -> fill.setScaleX((float) a.getAnimatedValue()));
        segment.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // a cancelled segment is no longer the current animator
                if (animator == segment) {
                    finishCurrent();
                }
            }
        });
        animator = segment;
        segment.start();
    }

    private void finishCurrent() {
        int finished = current;
        fills.get(finished).setScaleX(1);
        if (finished + 1 < fills.size()) {
            play(finished + 1);
            if (storiesListener != null) {
                storiesListener.onNext();
            }
        } else {
            destroy();
            if (storiesListener != null) {
                storiesListener.onComplete();
            }
        }
    }
}
