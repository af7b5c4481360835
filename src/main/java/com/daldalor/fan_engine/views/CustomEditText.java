/*
 * A text input that applies a typeface chosen by a layout attribute and, when limited to one line,
 * shows a clear icon at its right edge. Construction reserves right-hand padding for the icon.
 * Drawing paints the icon only while the field is focused and non-empty. Touch handling clears the
 * text when a release lands inside that right padding. The same visibility checks guard both
 * drawing and touch, so the icon only reacts while it is shown.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.utilities.Utils;
import com.google.android.material.textfield.TextInputEditText;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomEditText extends TextInputEditText {
    private static final Logger log = LoggerFactory.getLogger(CustomEditText.class);

    private Bitmap closeImage;
    private Rect imageRect;
    private Paint imagePaint;

    private int buttonPadding;

    private int buttonSize;

    public CustomEditText(Context context) {
        super(context);
        init(null);
    }
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }
    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // The attribute holds the position of a constant in CustomFont.TypefaceEnum; -1 or an
            // out-of-range value yields null, and the current typeface stays.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomEditText);
            try {
                int typefaceEnum = typedArray.getInt(R.styleable.CustomEditText_typeface, -1);
                Typeface typeface = CustomFont.getOrCreateTypeface(getContext(), typefaceEnum);
                if (typeface != null) {
                    setTypeface(typeface);
                }
            } finally {
                typedArray.recycle();
            }
        }

        // Decided once here; if the line limit is set to one later, closeImage stays null and the
        // checks in onDraw and onTouchEvent keep the icon off.
        if (isClearButtonEnabled()) {
            closeImage = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_edit_clear)).getBitmap();
            imageRect = new Rect();
            imagePaint = new Paint();
            imagePaint.setAntiAlias(true);

            // Converted to pixels once for the current density; a 4 dp gap on each side of a 16 dp
            // icon adds 24 dp to the right padding.
            buttonPadding = Utils.dpToPx(getContext(), 4.0F);
            buttonSize = Utils.dpToPx(getContext(), 16.0F);

            // Reserve room on the right for the clear button
            setPadding(getPaddingLeft(),
                    getPaddingTop(),
                    getPaddingRight() + buttonPadding + buttonSize + buttonPadding,
                    getPaddingBottom());
        }
    }

    /**
     * A maximum of one line is the only condition, so a multi-line field never gets the icon.
     */
    private boolean isClearButtonEnabled() {
        return getMaxLines() == 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isClearButtonEnabled() && closeImage != null && isFocused() && getText().length() > 0) {
            // Adding the horizontal scroll keeps the icon at the visible right edge while the text
            // canvas scrolls. The top is centred, lifted 5 px and clamped at 0; with a 48 px
            // height and a 32 px icon it is (48 - 32) / 2 - 5 = 3.
            int right = getMeasuredWidth() + getScrollX() - buttonPadding;
            int left = right - buttonSize;
            int top = Math.max((getMeasuredHeight() - buttonSize)/2 - 5, 0);
            int bottom = top + buttonSize;

            imageRect.set(left, top, right, bottom);

            canvas.drawBitmap(closeImage, null, imageRect, imagePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearButtonEnabled() && closeImage != null
                && isFocused() && getText().length() > 0) {
            // Measured as the view's width minus the full right padding, which includes any
            // padding set in the layout as well as the icon's reserve.
            float buttonStart = getMeasuredWidth() - getPaddingRight();

            float x = event.getX();

            // A tap inside the right padding clears the text
            float relativeX = x - buttonStart;
            if (relativeX >= 0) {
                setError(null);
                setText("");
            }
        }

        // The event still goes to the base handling after a clear.
        return super.onTouchEvent(event);
    }
}
