/*
 * A text view that shrinks its text size until the wrapped text fits the view's padded height.
 * onTextChanged notes real text changes and restores the starting size. The next onLayout then
 * steps the size down by 2 px until checkTextFits passes or minTextSize is reached. Shrinking runs
 * once per text change, not on every layout.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.daldalor.fan_engine.R;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShrinkToFitTextView extends CustomTextView {
    private static final Logger log = LoggerFactory.getLogger(ShrinkToFitTextView.class);
    private static final boolean DEBUG_LOGGING = false;
    private static final int DEFAULT_MIN_TEXT_SIZE = 14; // sp

    private Rect bounds;
    /**
     * Lower size bound in pixels. It is read only when attributes are given, so a view built in
     * code keeps 0 as its floor.
     */
    private float minTextSize;
    private float defaultTextSize;
    private String prevText;
    private boolean isTextChanged;

    public ShrinkToFitTextView(Context context) {
        super(context);
        bounds = new Rect();
        init(null, 0);
    }

    public ShrinkToFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bounds = new Rect();
        init(attrs, 0);
    }

    public ShrinkToFitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bounds = new Rect();
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShrinkToFitTextView);
            try {
                // The default floor is 14 sp in pixels; at a scaled density of 3 that is 42 px.
                float defaultMinTextSize = getContext().getResources().getDisplayMetrics().scaledDensity * DEFAULT_MIN_TEXT_SIZE;
                minTextSize = typedArray.getDimensionPixelSize(R.styleable.ShrinkToFitTextView_shrinkMinSize, (int)defaultMinTextSize);
                defaultTextSize = getTextSize();
            } finally {
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);

        String currentText = text != null ? text.toString() : null;
        // StringUtils.equals treats two nulls as equal, so setting the same text again keeps the
        // current shrunken size.
        if (! StringUtils.equals(prevText, currentText)) {
            prevText = currentText;
            isTextChanged = true;
            // onTextChanged can run before init has set defaultTextSize, so the first change
            // captures the current size here.
            if (defaultTextSize == 0.0f) {
                defaultTextSize = getTextSize();
            }
            float currTextSize = getTextSize();
            if (currTextSize != defaultTextSize) {
                // Going back to the starting size first lets shorter text grow again after longer
                // text was shrunk.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            }

        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int availableWidth = right - left - getPaddingLeft() - getPaddingRight();
        int availableHeight = bottom - top - getPaddingTop() - getPaddingBottom();

        if (isTextChanged) {
            isTextChanged = false;
            boolean found = checkTextFits(availableWidth, availableHeight);
            while (! found) {
                // For example, from 48 px with a 42 px floor the loop tries 46, 44 and 42. The
                // next step clamps to 42 again, matches the current size, and stops the loop even
                // if the text still does not fit.
                float newTextSize = Math.max(minTextSize, getTextSize() - 2.0f);
                if (newTextSize == getTextSize()) {
                    break;
                }

                setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
                found = checkTextFits(availableWidth, availableHeight);
            }
        }
    }

    private boolean checkTextFits(int availableWidth, int availableHeight) {
        String strText = getText().toString();

        StaticLayout layout = new StaticLayout(strText, getPaint(),
                availableWidth, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(),
                false);

        int width = layout.getWidth();
        int height = layout.getHeight();

        // Only the wrapped height is compared, and it must be strictly less than the available
        // height.
        boolean fits = height < availableHeight;
        return fits;
    }
}
