package com.daldalor.fan_engine.views;

import android.graphics.LinearGradient;

/**
 * Caches one LinearGradient and rebuilds it only when the gradient or its end points change.
 */
class PaintCodeLinearGradient {
    private PaintCodeGradient paintCodeGradient;
    private float x0;
    private float y0;
    private float x1;
    private float y1;
    private LinearGradient linearGradient;

    PaintCodeLinearGradient() {
    }

    LinearGradient get(PaintCodeGradient paintCodeGradient, float x0, float y0, float x1, float y1) {
        if (linearGradient == null
            || !paintCodeGradient.equals(this.paintCodeGradient)
            || this.x0 != x0 || this.y0 != y0 || this.x1 != x1 || this.y1 != y1) {
            this.paintCodeGradient = paintCodeGradient;
            this.x0 = x0;
            this.y0 = y0;
            this.x1 = x1;
            this.y1 = y1;
            this.linearGradient = paintCodeGradient.linearGradient(x0, y0, x1, y1);
        }
        return linearGradient;
    }
}
