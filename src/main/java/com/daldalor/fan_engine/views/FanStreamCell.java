/*
 * Abstract RelativeLayout base for stream cells. It holds the current Entry and a MessageViewType
 * that subclasses read while rendering. setEntry here only stores the entry. Subclasses override
 * it to render and call super first, so that getEntry and getFan already see the new value.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.api.models.user.Fan;

public abstract class FanStreamCell extends RelativeLayout {
    /**
     * Display mode that subclasses branch on; for example, MessageMediaView treats DETAIL
     * differently from the other values.
     */
    public enum MessageViewType {
        FAN_STREAM,
        DETAIL,
        CHALLENGES,
        REPOST
    }

    //region Fields
    protected Entry entry;
    protected MessageViewType messageViewType;
    //endregion

    //region Properties
    public Entry getEntry() {
        return entry;
    }

    /**
     * Only stores the mode. Subclasses read it inside setEntry, so it has to be set before the
     * entry to take effect.
     */
    public void setMessageViewType(MessageViewType messageViewType) {
        this.messageViewType = messageViewType;
    }
    //endregion

    //region Constructors
    public FanStreamCell(Context context) {
        super(context);
    }

    public FanStreamCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FanStreamCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    //endregion

    //region Public Methods
    public void setEntry(Entry entry) {
        this.entry = entry;
    }
    //endregion

    //region Private Methods
    protected Fan getFan() {
        // Returns null when there is no entry, so callers only need to check the result.
        return entry != null ? entry.fan : null;
    }
    //endregion
}
