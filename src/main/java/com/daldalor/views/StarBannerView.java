/*
 * Draws a custom banner: a light gray band with a notch cut into its left edge, a white line near
 * its bottom and a star in the theme's primary color. onMeasure rebuilds the three paths from the
 * measured size minus padding, and onDraw paints them with one shared Paint, changing its style
 * and color between shapes.
 */
package com.daldalor.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.daldalor.R;
import com.daldalor.fan_engine.utilities.UiUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StarBannerView extends View {

    private final static Logger log = LoggerFactory.getLogger(StarBannerView.class);

    private Path fillPath;
    private Path linePath;
    private Path starPath;

    /**
     * Both colors are resolved once in init, one from a color resource and one from the theme's
     * colorPrimary attribute.
     */
    private int fillColor;
    private int primaryColor;

    private Paint paint;

    public StarBannerView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StarBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StarBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        // I want a click listener
        setClickable(true);

        fillPath = new Path();
        linePath = new Path();
        starPath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        fillColor = UiUtils.getResourceColor(getContext(), R.color.daldalor_light_gray_2);
        primaryColor = UiUtils.getAttributeColor(getContext(), R.attr.colorPrimary);

        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int left = this.getPaddingLeft();
        int top = this.getPaddingTop();
        int width = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int height = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
        int vCenter = top + height / 2;

        fillPath.reset();
        linePath.reset();
        starPath.reset();

        // banner shape with a notch in the left edge
        fillPath.moveTo(left + width, top);
        fillPath.lineTo(left, top);
        // The notch point sits 30 px in from the left edge at the vertical center; the bottom
        // corners use top + height − 1 so the fill stays inside the content area.
        fillPath.lineTo(left + 30, vCenter);
        fillPath.lineTo(left, top + height - 1);
        fillPath.lineTo(left + width, top + height - 1);
        fillPath.lineTo(left + width, top);

        // bottom highlight line 7px above bottom
        linePath.moveTo(left, top + height - 7);
        linePath.lineTo(left + width, top + height - 7);

        // star
        int starCenterX = 10 + (width / 2);
        // d is half the smaller side, and starCenterX is 10 px right of the content's horizontal
        // middle. Example: width 200 and height 40 give d = 20 and starCenterX = 110, so the first
        // two points are at x 100 and 120 with y 16.8, and the tip is at x 110, y 10; the y values
        // use d alone, with no top padding added.
        float d = Math.min(width, height) / 2f;
        // The five points are joined in star order and back to the start; Path's default winding
        // fill also fills the inner pentagon.
        starPath.moveTo(starCenterX - d + d * 0.5f, d * 0.84f);
        starPath.lineTo(starCenterX - d + d * 1.5f, d * 0.84f);
        starPath.lineTo(starCenterX - d + d * 0.68f, d * 1.45f);
        starPath.lineTo(starCenterX - d + d * 1.0f, d * 0.5f);
        starPath.lineTo(starCenterX - d + d * 1.32f, d * 1.45f);
        starPath.lineTo(starCenterX - d + d * 0.5f, d * 0.84f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // fill
        paint.setStyle(Paint.Style.FILL);
        // Anti-aliasing is switched off here and never switched back on, so all three shapes are
        // drawn aliased despite the Paint's ANTI_ALIAS_FLAG.
        paint.setAntiAlias(false);
        paint.setColor(fillColor);
        canvas.drawPath(fillPath, paint);

        // draw border
        paint.setStyle(Paint.Style.STROKE);
        // The 4 px stroke is centered on the line path, so the white line covers 2 px on each side
        // of it.
        paint.setStrokeWidth(4f);
        paint.setColor(Color.WHITE);
        canvas.drawPath(linePath, paint);

        // draw star
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(primaryColor);
        canvas.drawPath(starPath, paint);
    }
}
