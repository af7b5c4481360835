/*
 * Draws a horizontal recording progress bar: a filled bar from the left edge up to the current
 * progress, a one-pixel marker at the minimum recording time, and a one-pixel break line at each
 * segment end. Every position is a time in milliseconds multiplied by perPixel, the
 * pixels-per-millisecond scale set in setMaxRecordTimeMs, so that setter must run before the
 * drawing means anything. Each setter stores its value and calls invalidate, so onDraw reads the
 * latest state on the next frame.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.daldalor.fan_engine.R;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecordProgressView extends View {
    private static final Logger log = LoggerFactory.getLogger(RecordProgressView.class);
    private Paint progressPaint;
    private Paint minimumPaint;
    private Paint breakPaint;
    private float minRecordTimeMs = 4000.0f;
    private long maxRecordTimeMs = 10000;
    private long recordProgressMs;
    /**
     * Pixels per millisecond. It stays 0 until setMaxRecordTimeMs runs outside edit mode, and
     * until then every bar and marker is drawn at x = 0.
     */
    private float perPixel;
    /**
     * Segment end times in milliseconds, kept in call order; nothing here removes entries.
     */
    private List<Integer> segmentList = new ArrayList<>();

    public RecordProgressView(Context context) {
        super(context);
        init(context);
    }

    public void setMinRecordTimeMs(float minRecordTimeMs) {
        this.minRecordTimeMs = minRecordTimeMs;
    }

    public RecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        progressPaint = new Paint();
        minimumPaint = new Paint();
        breakPaint = new Paint();

        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(getResources().getColor(R.color.colorPrimary));

        minimumPaint.setStyle(Paint.Style.FILL);
        minimumPaint.setColor(Color.parseColor("#12a899"));

        breakPaint.setStyle(Paint.Style.FILL);
        breakPaint.setColor(Color.parseColor("#FFFFFF"));
    }

    public void setMaxRecordTimeMs(long maxRecordTimeMs) {
        this.maxRecordTimeMs = maxRecordTimeMs;
        if (!isInEditMode()) {
            DisplayMetrics displaymetrics = getContext().getResources().getDisplayMetrics();
            // The scale spans the full screen width, not this view's measured width. For a 1080 px
            // wide screen and 10000 ms, perPixel is 0.108, so a 4000 ms minimum lands at x = 432.
            perPixel = displaymetrics.widthPixels / (float)maxRecordTimeMs;
            log.debug("setMaxRecordTimeMs: maxRecordTimeMs:{}, perPixel:{}, w:{}", maxRecordTimeMs, perPixel, displaymetrics.widthPixels);
        }
        invalidate();
    }

    public void setRecordProgressMs(long recordProgressMs) {
        this.recordProgressMs = recordProgressMs;
        invalidate();
    }

    public void addSegment(int segmentEndMs) {
        segmentList.add(segmentEndMs);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0.0f, 0.0f, recordProgressMs * perPixel, getMeasuredHeight(), progressPaint);
        // A minimum of 0 or less draws no marker.
        if (minRecordTimeMs > 0.0f) {
            float minX = minRecordTimeMs * perPixel;
            canvas.drawRect(minX, 0.0f, minX + 1.0f, getMeasuredHeight(), minimumPaint);
        }

        for (Integer endIndex : segmentList) {
            float segmentEnd = endIndex * perPixel;
            canvas.drawRect(segmentEnd, 0.0f, segmentEnd + 1.0f, getMeasuredHeight(), breakPaint);
        }
    }
}
