/*
 * Draws a banner label: a fill in the primary color behind the localized winner title, shaped as a
 * rectangle with a triangular notch cut into its left edge. The outline is rebuilt on every
 * measure from the measured size and painted before the text.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.managers.AppStringManager;

public class WinnerBannerView extends CustomTextView {
    private static final int SIDE_PADDING = 4;
    private Path path;
    private Paint paint;

    public WinnerBannerView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public WinnerBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public WinnerBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setText(AppStringManager.INSTANCE.getString("fanstream.challenge.winner.banner.title"));

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.colorPrimary));

        // Zero side padding becomes 4 pixels so the text does not touch the edges; vertical
        // padding is always forced to 0.
        int left = getPaddingLeft();
        if (left == 0)
            left = SIDE_PADDING;
        int right = getPaddingRight();
        if (right == 0)
            right = SIDE_PADDING;
        setPadding(left, 0, right, 0);

        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();

        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);

        // inner point of the notch on the left edge
        final int marginX = height / 3;
        final int marginY = height / 2;
        path.lineTo(marginX, marginY);
        path.lineTo(0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shape is drawn first so the text drawn by super appears on top of it.
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

}
