/*
 * Holds gradient colors with their stop positions and turns them into Android shaders. Linear
 * gradients pass the stops through unchanged. Radial gradients emulate a gradient between two
 * circles by drawing from one center over the larger radius, remapping stops so the smaller radius
 * becomes the start.
 */
package com.daldalor.fan_engine.views;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.Arrays;

class PaintCodeGradient {
    private int[] colors;
    private float[] positions;

    public PaintCodeGradient(int[] colors, float[] positions) {
        // Without positions, the colors are spaced evenly from 0 to 1; three colors, for example,
        // get 0, 0.5 and 1.
        if (positions == null) {
            // evenly spaced color positions
            positions = new float[colors.length];
            for (int i = 0; i < positions.length; i++) {
                positions[i] = (float) i / (colors.length - 1);
            }
        }

        this.colors = colors;
        this.positions = positions;
    }

    public LinearGradient linearGradient(float p0x, float p0y, float p1x, float p1y) {
        return new LinearGradient(p0x, p0y, p1x, p1y, colors, positions, Shader.TileMode.CLAMP);
    }

    public RadialGradient radialGradient(float c0x, float c0y, float c0Rad, float c1x, float c1y, float c1Rad) {
        int count = colors.length;
        float[] radialPositions = new float[count];

        // When the first circle is larger, colors are reversed and stops mirrored so the first
        // color lands at the outer edge; with radii 40 and 10, the stop at 0 maps to 1.
        if (c0Rad > c1Rad) {
            int[] reversedColors = new int[count];
            float percent = c1Rad / c0Rad;
            for (int i = 0; i < count; i++) {
                reversedColors[i] = colors[count - i - 1];
                radialPositions[i] = percent + ((1 - positions[count - i - 1]) * (1 - percent));
            }

            return new RadialGradient(c1x, c1y, c0Rad, reversedColors, radialPositions, Shader.TileMode.CLAMP);
        } else {
            // Stops are squeezed into the range from inner/outer to 1; radii 10 and 40 give
            // percent 0.25, so a stop at 0.5 maps to 0.625.
            float percent = c0Rad / c1Rad;

            for (int i = 0; i < count; i++) {
                radialPositions[i] = percent + (positions[i] * (1 - percent));
            }

            return new RadialGradient(c0x, c0y, c1Rad, colors, radialPositions, Shader.TileMode.CLAMP);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PaintCodeGradient)) {
            return false;
        }

        PaintCodeGradient that = (PaintCodeGradient) o;

        return Arrays.equals(this.colors, that.colors) && Arrays.equals(this.positions, that.positions);
    }
}
