/*
 * Draws a filled, clickable arrow pointing right, with a notch cut into its left edge. onMeasure
 * rebuilds the arrow path from the measured size minus padding. onDraw fills that path in the
 * primary color, or in the disabled color while the button is pressed or disabled.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.utilities.UiUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendButtonView extends View {
    private static final Logger log = LoggerFactory.getLogger(SendButtonView.class);
    private Paint paint;
    private Path path;
    private int enabledColor, disabledColor;

    public SendButtonView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SendButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SendButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        setClickable(true);

        path = new Path();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        enabledColor = UiUtils.getAttributeColor(getContext(), R.attr.colorPrimary);
        disabledColor = UiUtils.getResourceColor(getContext(), R.color.gray_6E6E6E);

        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int width = getMeasuredWidth() - paddingLeft - paddingRight;
        int height = getMeasuredHeight() - paddingTop - paddingBottom;

        // Integer division, so with no padding an odd content height of 61 gives centerY 30.
        int centerY = paddingTop + height / 2;

        // arrow shape with a notch cut into its back edge
        path.reset();
        // Traced for 100 by 60 content with no padding: from (0,0) to the tip (100,30) and down to
        // (0,60), then up the back edge to (0,36), in to the notch point (75,30), back out to
        // (0,24) and up to (0,0). The notch offsets of 6 and 25 are raw pixels and are not scaled
        // by density.
        path.moveTo(paddingLeft, paddingTop);
        path.lineTo(paddingLeft + width, centerY);
        path.lineTo(paddingLeft, paddingTop + height);
        path.lineTo(paddingLeft, centerY + 6);
        path.lineTo(paddingLeft + width - 25, centerY);
        path.lineTo(paddingLeft, centerY - 6);
        path.lineTo(paddingLeft, paddingTop);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Pressing shows the disabled color as feedback, so the enabled color appears only when
        // the button is enabled and not pressed.
        boolean enabledState = (!isPressed() && isEnabled());
        paint.setColor(enabledState ? enabledColor : disabledColor);
        canvas.drawPath(path, paint);
    }

}
