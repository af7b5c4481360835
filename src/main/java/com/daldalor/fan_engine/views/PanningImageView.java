package com.daldalor.fan_engine.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Background image that, once startPanning is called, slowly pans its picture from left to right
 * and back, without end. The picture is scaled to cover the view and to be a little wider than it,
 * so there is always something to pan.
 */
public class PanningImageView extends AppCompatImageView {
    /**
     * Time for one sweep from one edge to the other.
     */
    private static final long PAN_DURATION_MS = 30000;
    /**
     * The scaled picture is at least this many times as wide as the view.
     */
    private static final float MIN_WIDTH_RATIO = 1.2f;

    private final Matrix panMatrix = new Matrix();
    private ValueAnimator panAnimator;
    private boolean isPanning;
    private float panFraction;

    public PanningImageView(Context context) {
        super(context);
    }

    public PanningImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanningImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Starts the endless pan. Calling it again while panning does nothing. The image can be set
     * or replaced at any time; each frame scales the current one.
     */
    public void startPanning() {
        isPanning = true;
        setScaleType(ScaleType.MATRIX);
        startAnimator();
    }

    private void startAnimator() {
        if (panAnimator != null) {
            return;
        }

        panAnimator = ValueAnimator.ofFloat(0f, 1f);
        panAnimator.setDuration(PAN_DURATION_MS);
        panAnimator.setInterpolator(new LinearInterpolator());
        panAnimator.setRepeatCount(ValueAnimator.INFINITE);
        panAnimator.setRepeatMode(ValueAnimator.REVERSE);
        panAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                panFraction = (float) animation.getAnimatedValue();
                updatePanMatrix();
            }
        });
        panAnimator.start();
    }

    private void updatePanMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        // Nothing to pan until there is a sized view and a picture with a known size.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
            || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }

        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        float scale = Math.max(viewHeight / drawableHeight, viewWidth * MIN_WIDTH_RATIO / drawableWidth);

        float scaledWidth = drawableWidth * scale;
        float scaledHeight = drawableHeight * scale;

        panMatrix.setScale(scale, scale);
        // Vertically centered; horizontally moved across the part wider than the view.
        panMatrix.postTranslate(-(scaledWidth - viewWidth) * panFraction, (viewHeight - scaledHeight) / 2f);
        setImageMatrix(panMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isPanning) {
            updatePanMatrix();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isPanning) {
            startAnimator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator would otherwise keep running, and keep this view alive, after the screen is
        // gone.
        if (panAnimator != null) {
            panAnimator.cancel();
            panAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
