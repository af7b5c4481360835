/*
 * Pager whose touch interception survives an IllegalArgumentException thrown by the base
 * ViewPager, logging it and declining to intercept so the gesture goes on to the page.
 */
package com.daldalor.fan_engine.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <code>PhotoViewPager</code> is used to work around a pinch-to-zoom exception
 */
public class PhotoViewPager extends ViewPager {

    private static final Logger log = LoggerFactory.getLogger(PhotoViewPager.class);

    public PhotoViewPager(Context context) {
        super(context);
        init(null);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException exception) {
            log.error("onInterceptTouchEvent: IllegalArgumentException: {}", exception.getMessage());
            // Returning false means the pager does not take over this gesture, so the child keeps
            // receiving it.
            return false;
        }
    }

    /**
     * Empty; both constructors route through it, with null attrs from the code-only constructor.
     */
    private void init(AttributeSet attrs) {
    }
}
