/*
 * An image button that gives visual press feedback from its own touch listener. On press it swaps
 * in a depressed drawable taken from a layout attribute; without one, it darkens the image with a
 * translucent black color filter. On release or cancel it restores the original drawable or sets a
 * transparent filter. Clicks still work because the listener hands each event to the base touch
 * handling and returns its result.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.daldalor.fan_engine.R;

public class CustomImageButton extends AppCompatImageButton implements View.OnTouchListener {
    private boolean hasDepressedDrawable = false;
    private Drawable depressedDrawable;
    private Drawable normalDrawable;
    /**
     * Fully transparent, so applying it removes the visible press tint.
     */
    private static final int NORMAL_COLOR = Color.argb(0x0, 0xFF, 0xFF, 0xFF);
    /**
     * Black at alpha 0x96 out of 0xFF, laid over the image while pressed.
     */
    private static final int DISABLED_COLOR = Color.argb(0x96, 0x0, 0x0, 0x0);

    public CustomImageButton(Context context) {
        super(context);
        init(null);
    }

    public CustomImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        super.setOnTouchListener(this);

        // Read after the base constructor has applied the layout's image and never refreshed. When
        // a depressed drawable exists, release restores this drawable even if another image was
        // set later.
        normalDrawable = getDrawable();
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomImageButton);
            depressedDrawable = typedArray.getDrawable(R.styleable.CustomImageButton_depressedImageState);
            typedArray.recycle();

            hasDepressedDrawable = depressedDrawable != null;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (hasDepressedDrawable) {
                    setImageDrawable(depressedDrawable);
                } else {
                    setColorFilter(DISABLED_COLOR);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (hasDepressedDrawable) {
                    setImageDrawable(normalDrawable);
                } else {
                    setColorFilter(NORMAL_COLOR);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (hasDepressedDrawable) {
                    setImageDrawable(normalDrawable);
                } else {
                    setColorFilter(NORMAL_COLOR);
                }
                break;
        }
        // Returning the base handler's result lets it consume the event, so click handling comes
        // from this call.
        return super.onTouchEvent(event);
    }

}
