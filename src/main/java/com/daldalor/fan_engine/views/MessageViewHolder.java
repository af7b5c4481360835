/*
 * Wraps a MessageView in a Toro adapter view holder: bind casts the item to Entry and hands it to
 * the view's setEntry, which redraws the cell.
 */
package com.daldalor.fan_engine.views;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.api.models.entry.Entry;

import im.ene.toro.ToroAdapter;

public class MessageViewHolder extends ToroAdapter.ViewHolder {

    private MessageView messageView;

    public MessageViewHolder(MessageView messageView) {
        super(messageView);
        this.messageView = messageView;
    }

    /**
     * Left empty; the MessageView registers with the bus through its own attach listener.
     */
    @Override
    public void onAttachedToWindow() {

    }

    @Override
    public void onDetachedFromWindow() {

    }

    @Override
    public void bind(RecyclerView.Adapter adapter, @Nullable Object item) {
        Entry entryItem = (Entry) item;
        messageView.setEntry(entryItem);
    }
}
