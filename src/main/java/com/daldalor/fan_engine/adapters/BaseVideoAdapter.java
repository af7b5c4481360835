package com.daldalor.fan_engine.adapters;

import android.content.Context;

import im.ene.toro.ToroAdapter;

/**
 * Base for RecyclerView adapters whose rows can play video through Toro. Subclasses supply the
 * rows' items through getItem; Toro binds each holder with its item and forwards the attach and
 * detach callbacks. The screen showing the list registers its RecyclerView with Toro.register.
 */
public abstract class BaseVideoAdapter extends ToroAdapter<ToroAdapter.ViewHolder> {

    protected Context context;

    public BaseVideoAdapter(Context context) {
        this.context = context;
    }
}
