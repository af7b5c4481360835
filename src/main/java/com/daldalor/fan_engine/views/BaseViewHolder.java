package com.daldalor.fan_engine.views;

import android.view.View;

import im.ene.toro.ToroAdapter;

/**
 * base implementation of an {@link im.ene.toro.ToroAdapter.ViewHolder} (e.g. for a recyclerview)
 */
public abstract class BaseViewHolder extends ToroAdapter.ViewHolder {
    /**
     * Gives subclasses empty attach and detach callbacks, so they override only what they use.
     */
    protected BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * not used in this base class
     */
    @Override
    public void onAttachedToWindow() {
        // subclass may override this if it needs to
    }

    /**
     * not used in this base class
     */
    @Override
    public void onDetachedFromWindow() {
        // subclass may override this if it needs to
    }
}
