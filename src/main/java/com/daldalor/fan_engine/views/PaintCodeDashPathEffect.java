/*
 * Caches a single DashPathEffect with a two-value dash and gap pattern, and builds a new one only
 * when dash, gap or phase differs from the last call, so repeated draws with the same values reuse
 * one object.
 */
package com.daldalor.fan_engine.views;

import android.graphics.DashPathEffect;

class PaintCodeDashPathEffect {
    private float dash;
    private float gap;
    private float phase;
    private DashPathEffect effect;

    PaintCodeDashPathEffect() {
    }

    DashPathEffect get(float dash, float gap, float phase) {
        if (this.dash != dash || this.gap != gap || this.phase != phase) {
            this.dash = dash;
            this.gap = gap;
            this.phase = phase;
            this.effect = new DashPathEffect(new float[] { dash, gap }, phase);
        }
        return effect;
    }
}
