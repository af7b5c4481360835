/*
 * Draws a round stepper button: a stroked circle with a horizontal bar, plus a vertical bar when
 * isPlusButton is true, so it reads as plus or minus. onMeasure rebuilds both paths from the
 * measured size. onDraw picks colors from the enabled, selected and pressed states. setPressed
 * forces a redraw so the press state shows at once.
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
import com.daldalor.fan_engine.utilities.Utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StepButtonView extends View {
    private static final Logger log = LoggerFactory.getLogger(StepButtonView.class);
    public static final int LINE_WIDTH = 2;
    private static final float LINE_MARGIN_DP = 7.5f;

    private Paint paint;
    private Path circlePath;
    private Path linePath;
    /**
     * Defaults to plus, so a view built in code without attributes draws a plus.
     */
    private boolean isPlusButton = true;
    private float lineMarginPt;
    private float lineWidthPt;
    private int enabledColor, selectedColor, disabledColor;

    public StepButtonView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StepButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StepButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.StepButtonView);
            try {
                // A failed attribute read is logged and leaves the default of true.
                isPlusButton = array.getBoolean(R.styleable.StepButtonView_isPlusButton, true);
            } catch (Exception e) {
                log.error("init: bad value: {}", e);
            } finally {
                array.recycle();
            }
        }

        circlePath = new Path();
        linePath = new Path();

        lineWidthPt = Utils.dpToPx(context, StepButtonView.LINE_WIDTH);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidthPt);

        lineMarginPt = Utils.dpToPx(context, LINE_MARGIN_DP);

        enabledColor = UiUtils.getAttributeColor(getContext(), R.attr.colorPrimary);
        selectedColor = UiUtils.getAttributeColor(getContext(), R.attr.colorPrimaryDark);
        disabledColor = UiUtils.getResourceColor(getContext(), R.color.gray_B5B5B5);

        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // we inset the shape by the stroke width to make sure it's fully visible
        int rectLeft = paddingLeft + (int)lineWidthPt;
        // The float stroke width is truncated to whole pixels for the inset, so 5.25 becomes 5.
        int rectRight = getMeasuredWidth() - paddingRight - (int)lineWidthPt;
        int rectTop = paddingTop + (int)lineWidthPt;
        int rectBottom = getMeasuredHeight() - paddingBottom - (int)lineWidthPt;

        // Example: a 48 by 48 view with no padding, lineWidthPt 4 and lineMarginPt 15 gives a rect
        // from 4 to 44, a center at 24, a radius of 20 and a horizontal bar from 19 to 29.
        int rectCenterX = rectLeft + (rectRight - rectLeft)/2;
        int rectCenterY = rectTop + (rectBottom - rectTop)/2;

        circlePath.reset();
        linePath.reset();

        // The radius comes from the horizontal extent only, so the circle spans the inset width
        // whatever the height.
        circlePath.addCircle(rectCenterX, rectCenterY, rectCenterX - rectLeft, Path.Direction.CW);
        linePath.moveTo(rectLeft + lineMarginPt, rectCenterY);
        linePath.lineTo(rectRight - lineMarginPt, rectCenterY);

        if (isPlusButton) {
            linePath.moveTo(rectCenterX, rectTop + lineMarginPt);
            linePath.lineTo(rectCenterX, rectBottom - lineMarginPt);
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // When enabled and selected or pressed, the circle is first filled with the disabled color
        // as a background. The outline and bars are then stroked on top in the selected color.
        if (isEnabled() && (isSelected() || isPressed())) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(disabledColor);
            canvas.drawPath(circlePath, paint);

            // The paint is shared by every draw, so the style goes back to STROKE here; otherwise
            // the outline and later draws would be filled.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(selectedColor);
        } else if (isEnabled()) {
            paint.setColor(enabledColor);
        } else {
            paint.setColor(disabledColor);
        }

        // The outline and bars always share one color, set by whichever branch ran above.
        canvas.drawPath(circlePath, paint);
        canvas.drawPath(linePath, paint);
    }

}
