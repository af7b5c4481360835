/*
 * Draws a points banner filling the whole view through PointsBannerViewStyleKit, using aspect-fit
 * resizing, the app's primary color and a localized earn label. The color and label are looked up
 * once when the view is built, so a later change to either is not picked up until a new view is
 * made.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.managers.AppStringManager;

public class PointsBannerView extends View {
    private RectF rect;

    @ColorInt
    private int primaryColor;
    private String earnText;

    public PointsBannerView(Context context) {
        super(context);
        init(null, 0);
    }


    public PointsBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PointsBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Allocated once here and only reset in onDraw, so drawing makes no new object each frame.
        rect = new RectF();
        primaryColor = getResources().getColor(R.color.colorPrimary);
        earnText = AppStringManager.INSTANCE.getString("trivia.earn.banner");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bounds are refreshed on every draw, so a resize is reflected the next time the view
        // is drawn.
        rect.set(0, 0, getWidth(), getHeight());
        // The primary color is given for both color arguments, and the last text argument is an
        // empty string.
        PointsBannerViewStyleKit.drawPointsBanner(canvas, getContext(), rect, PointsBannerViewStyleKit.ResizingBehavior.AspectFit,
                primaryColor, primaryColor, earnText, "");
    }
}
