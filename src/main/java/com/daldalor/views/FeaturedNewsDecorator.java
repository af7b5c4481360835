/*
 * Draws a white filled triangle over the view's lower-left half, with corners at the top-left,
 * bottom-right and bottom-left of its bounds. The path and paint are built in init from the
 * current size.
 */
package com.daldalor.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FeaturedNewsDecorator extends View {
    private static final Logger log = LoggerFactory.getLogger(FeaturedNewsDecorator.class);
    private Path path;
    private Paint fill;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, fill);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // At construction the width and height are still 0, so the first path collapses to a
        // point. Rebuilding here gives the triangle the view's real size before it is drawn.
        super.onSizeChanged(w, h, oldw, oldh);
        init();

    }

    public FeaturedNewsDecorator(final Context context) {
        super(context);
        init();
    }
    public FeaturedNewsDecorator(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public FeaturedNewsDecorator(final Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        init();
    }
    public void init() {
        int width = this.getWidth();
        int height = this.getHeight();
        path = new Path();
        // Path order: top-left, then bottom-right, then bottom-left; close() joins the last corner
        // back to the start.
        path.moveTo(0,0);
        path.lineTo(width, height);
        path.lineTo(0,height);
        path.close();
        fill = new Paint();
        fill.setAntiAlias(true);
        fill.setColor(Color.WHITE);
        fill.setStyle(Paint.Style.FILL);
        fill.setStrokeWidth(0f);
    }

}
