/*
 * Strokes an open three-point path, a chevron pointing up, down, left or right. Its colour, stroke
 * width and direction come from XML attributes. init reads those attributes once and sets up the
 * paint. onMeasure rebuilds the path for the measured size, and onDraw strokes it. There are no
 * setters, so the direction and width stay fixed after construction.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.utilities.UiUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * shapes that "point" in a direction
 */
public class ArrowView extends View {
    private static final Logger log = LoggerFactory.getLogger(ArrowView.class);

    /**
     * Stroke width used when the attribute is absent; Paint stroke widths are in pixels.
     */
    public static final float DEFAULT_ARROW_WIDTH = 6f;

    /**
     * the shape can point in 4 directions
     */
    public enum ArrowDirection {
        UP, DOWN, LEFT, RIGHT
    }

    private ArrowDirection arrowDirection = ArrowDirection.DOWN;
    private float arrowWidth = DEFAULT_ARROW_WIDTH;
    /**
     * A value of 0 means no colour was given and is replaced by the theme's colorPrimary, so a
     * colour of 0 cannot be chosen from XML.
     */
    private int arrowColor;
    private Paint paint;
    private Path path;

    public ArrowView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray attrArray = getContext()
                    .obtainStyledAttributes(
                            attrs,
                            R.styleable.ArrowView);
            try {
                arrowColor = attrArray.getColor(
                        R.styleable.ArrowView_arrowColor, 0);

                arrowWidth = attrArray.getFloat(R.styleable.ArrowView_arrowWidth,
                        DEFAULT_ARROW_WIDTH);

                int direction = attrArray.getInt(R.styleable.ArrowView_arrowDirection,
                        ArrowDirection.DOWN.ordinal());
                // The attribute's integer indexes values(), so its values must follow the UP,
                // DOWN, LEFT, RIGHT order. An out-of-range number throws here, which leaves the
                // direction at DOWN.
                arrowDirection = ArrowDirection.values()[direction];
            } catch (Exception e) {
                log.error("init: bad value: {}", e);
            } finally {
                // Recycled in finally so the TypedArray is returned even when reading a value
                // fails.
                attrArray.recycle();
            }
        }
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke width is fixed here from arrowWidth; onMeasure uses the same value to inset
        // the path.
        paint.setStrokeWidth(arrowWidth);

        if (arrowColor == 0) {
            arrowColor = UiUtils.getAttributeColor(getContext(), R.attr.colorPrimary);
        }

        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // Half the stroke width is inset on every side, so the line's outer edge stays inside the
        // padded area. For example, a 6 px stroke gives a 3 px inset.
        int hInset = (int)(arrowWidth / 2);
        int tLeft = left + hInset;
        // The right and bottom edges work out to the measured size minus the far padding and the
        // inset. For example, width 40 and padding 4 on both sides with a 6 px stroke give tLeft
        // 7, tRight 33 and tMidX 20.
        int tRight = left + getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - hInset;
        int tTop = top + hInset;
        int tBot = top + getMeasuredHeight()- getPaddingTop() - getPaddingBottom() - hInset;

        int tMidX = tLeft + (tRight - tLeft) / 2;
        int tMidY = tTop + (tBot - tTop) / 2;
        // Reset so each measure pass replaces the path instead of appending to it.
        path.reset();
        switch (arrowDirection) {
            case DOWN:
                // DOWN draws a V from both top corners to the bottom middle; the other cases use
                // the same corners turned to face their direction.
                path.moveTo(tLeft, tTop);
                path.lineTo(tMidX, tBot);
                path.lineTo(tRight, tTop);
                break;
            case UP:
                path.moveTo(tLeft, tBot);
                path.lineTo(tMidX, tTop);
                path.lineTo(tRight, tBot);
                break;
            case LEFT:
                path.moveTo(tRight, tTop);
                path.lineTo(tLeft, tMidY);
                path.lineTo(tRight, tBot);
                break;
            case RIGHT:
                path.moveTo(tLeft, tTop);
                path.lineTo(tRight, tMidY);
                path.lineTo(tLeft, tBot);
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colour is applied on every draw, because arrowColor may be set after the paint was
        // created.
        paint.setColor(arrowColor);
        canvas.drawPath(path, paint);
    }
}
