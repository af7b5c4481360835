/*
 * Bottom action bar view with five buttons (like, comment, share, next, previous), built by
 * inflating a data-bound layout into itself from every constructor. Callers register one listener
 * object whose methods receive the button clicks. They also choose which buttons appear, set which
 * navigation buttons accept taps, and switch the like button between its filled and outline look.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.databinding.LayoutBottomBarBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BottomBarLayout extends RelativeLayout {

    private final static Logger log = LoggerFactory.getLogger(BottomBarLayout.class);

    private Context context;

    private LayoutBottomBarBinding binding;

    public BottomBarLayout(Context context) {
        super(context);
        init(context);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors route here, so the binding exists before any public method is used;
     * passing true attaches the inflated layout as a child of this view.
     */
    private void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_bottom_bar, this, true);

        this.context = context;

    }

    /**
     * Replaces the click handlers of all five buttons, and each click forwards to the matching
     * callback of the given listener, so the listener must be non-null by the time a button is
     * tapped. Calling this again swaps in the new listener.
     */
    public void setBottomBarListener(final BottomBarLayout.BottomBarLayoutListener bottomBarLayoutListener) {
        binding.likeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomBarLayoutListener.onLike();
            }
        });

        binding.commentButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomBarLayoutListener.onComment();
            }
        });

        binding.shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomBarLayoutListener.onShare();
            }
        });

        binding.nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomBarLayoutListener.onNext();
            }
        });

        binding.prevButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomBarLayoutListener.onPrevious();
            }
        });
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden buttons take no room and the relative layout
     * rearranges the remaining ones.
     */
    public void setVisibleItems(boolean like, boolean comment, boolean share, boolean next, boolean prev) {
        binding.likeButton.setVisibility(like ? VISIBLE : GONE);
        binding.commentButton.setVisibility(comment ? VISIBLE : GONE);
        binding.shareButton.setVisibility(share ? VISIBLE : GONE);
        binding.nextButton.setVisibility(next ? VISIBLE : GONE);
        binding.prevButton.setVisibility(prev ? VISIBLE : GONE);
    }

    /**
     * Only changes whether the button reacts to taps; whether it is shown is set separately by
     * setVisibleItems.
     */
    public void enableNextButton(boolean enable) {
        binding.nextButton.setEnabled(enable);
    }

    public void enablePrevButton(boolean enable) {
        binding.prevButton.setEnabled(enable);
    }


    /**
     * Swaps the icon and its tint together. MULTIPLY scales each icon pixel by the tint color, so
     * the liked state shows in the primary color and the unliked state in gray.
     */
    public void toggleLike(boolean liked) {
        Drawable icon;
        if (liked) {
            icon = getResources().getDrawable(R.drawable.ic_like_filled);
            binding.likeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        } else {
            icon = getResources().getDrawable(R.drawable.ic_like);
            binding.likeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray_6E6E6E), PorterDuff.Mode.MULTIPLY);

        }

        binding.likeButton.setImageDrawable(icon);
    }

    public interface BottomBarLayoutListener {
        void onLike();
        void onComment();
        void onShare();
        void onNext();
        void onPrevious();
    }
}
