/*
 * Reports a page to onPageSelectionComplete only once a ViewPager swipe settles, not when the
 * selection changes mid-scroll. onPageSelected only records the page, and onPageScrollStateChanged
 * delivers it when the state becomes idle. With onlyNotifyWhenChanged, an idle state that lands on
 * the page already reported is skipped, such as a swipe that springs back.
 */
package com.daldalor.fan_engine.utilities;

import androidx.viewpager.widget.ViewPager;

public abstract class SwipeCompletePageChangeAdapter implements ViewPager.OnPageChangeListener {
    private boolean onlyNotifyWhenChanged = false;
    /**
     * Stays at -1 until a page is selected; without onlyNotifyWhenChanged, an idle state before
     * any selection reports -1.
     */
    private int selectedPage = -1;
    private int lastNotifiedPage = -1;

    public SwipeCompletePageChangeAdapter() {
    }

    public SwipeCompletePageChangeAdapter(boolean onlyNotifyWhenChanged) {
        this.onlyNotifyWhenChanged = onlyNotifyWhenChanged;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectedPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (onlyNotifyWhenChanged && selectedPage == lastNotifiedPage)
                return;

            onPageSelectionComplete(selectedPage);
            lastNotifiedPage = selectedPage;
        }
    }

    public abstract void onPageSelectionComplete(int position);
}
