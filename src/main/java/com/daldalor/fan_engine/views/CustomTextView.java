/*
 * A text view that applies a typeface chosen by a layout attribute through CustomFont, and
 * otherwise behaves as the base text view.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.daldalor.fan_engine.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomTextView extends AppCompatTextView {

    private static final Logger log = LoggerFactory.getLogger(CustomTextView.class);

    public CustomTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            try {
                // The value indexes CustomFont.TypefaceEnum in declaration order; the -1 default
                // or any out-of-range value gives null, which leaves the typeface from the base
                // attributes in place. The TypedArray is recycled in finally even if the lookup
                // throws.
                int typefaceEnum = typedArray.getInt(R.styleable.CustomTextView_typeface, -1);
                Typeface typeface = CustomFont.getOrCreateTypeface(getContext(), typefaceEnum);
                if (typeface != null) {
                    setTypeface(typeface);

                }
            } finally {
                typedArray.recycle();
            }
        }
    }
}
