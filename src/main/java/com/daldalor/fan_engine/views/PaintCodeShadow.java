/*
 * Holds a shadow's color, offset and blur radius, and applies the blur to a Paint as a mask
 * filter. The filter is built lazily on first use and dropped whenever get receives a different
 * radius, so calls with the same radius reuse it.
 */
package com.daldalor.fan_engine.views;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;

class PaintCodeShadow {
    int color;
    float dx;
    float dy;
    private float radius;
    private BlurMaskFilter blurMaskFilter;

    PaintCodeShadow() {
    }

    PaintCodeShadow(int color, float dx, float dy, float size) {
        get(color, dx, dy, size);
    }

    PaintCodeShadow get(int color, float dx, float dy, float radius) {
        this.color = color;
        this.dx = dx;
        this.dy = dy;

        if (this.radius != radius) {
            blurMaskFilter = null;
            this.radius = radius;
        }

        return this;
    }

    void setBlurOfPaint(Paint paint) {
        // A zero or negative radius leaves the paint's mask filter untouched.
        if (radius <= 0) {
            return;
        }

        if (blurMaskFilter == null) {
            blurMaskFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
        }
        paint.setMaskFilter(blurMaskFilter);
    }
}
