package com.daldalor.fan_engine.views;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Caches one StaticLayout and rebuilds it only when width, alignment, text, paint or text size
 * change. The paint is compared by reference, because callers reset and reuse the same one.
 */
class PaintCodeStaticLayout {
    private int width;
    private Layout.Alignment alignment;
    private CharSequence text;
    private TextPaint paint;
    private float textSize;
    private StaticLayout layout;

    PaintCodeStaticLayout() {
    }

    @SuppressWarnings("deprecation")
    StaticLayout get(int width, Layout.Alignment alignment, CharSequence text, TextPaint paint) {
        if (layout == null
            || this.width != width
            || this.alignment != alignment
            || !TextUtils.equals(this.text, text)
            || this.paint != paint
            || this.textSize != paint.getTextSize()) {
            this.width = width;
            this.alignment = alignment;
            this.text = text;
            this.paint = paint;
            this.textSize = paint.getTextSize();
            // A null text is laid out as empty.
            this.layout = new StaticLayout(text == null ? "" : text, paint, Math.max(width, 0), alignment, 1, 0, false);
        }
        return layout;
    }
}
