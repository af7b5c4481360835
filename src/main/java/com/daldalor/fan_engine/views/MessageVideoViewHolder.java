/*
 * RecyclerView holder that connects a MessageView to autoplay video through the ExtVideoViewHolder
 * base. bind renders the entry and records the URL to play; for reposts this comes from the inner
 * entry. getMediaId pairs that URL with the adapter position. The preparing and started callbacks
 * switch the MessageMediaView between preview, spinner and playing video, and reapply the mute
 * state.
 */
package com.daldalor.fan_engine.views;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.api.models.entry.Entry;

import im.ene.toro.exoplayer2.ExoVideoView;
import im.ene.toro.extended.ExtToroPlayer;
import im.ene.toro.extended.ExtVideoViewHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageVideoViewHolder extends ExtVideoViewHolder {
    //region Fields
    private static final Logger log = LoggerFactory.getLogger(MessageVideoViewHolder.class);

    private static final boolean LOG_VIDEO = false;
    private MessageView messageView;
    private String videoName;
    private String videoUrl;
    //endregion

    //region Initialization
    public MessageVideoViewHolder(MessageView itemView) {
        super(itemView);
        messageView = itemView;
    }
    //endregion

    //region Overrides
    @Override
    protected ExoVideoView findVideoView(View root) {
        // The cast holds because the root is the MessageView passed to the constructor.
        return ((MessageView) root).getVideoView();
    }

    @Override
    public void bind(RecyclerView.Adapter adapter, @Nullable Object item) {
        // The item must be an Entry; anything else fails this cast with ClassCastException.
        Entry entry = (Entry) item;
        messageView.setEntry(entry);

        // Reposts take the video from repostDetails, matching MessageRepostView, which renders
        // that inner entry.
        if (entry.entryType == Entry.EntryType.REPOST)
            videoUrl = entry.repostDetails.videoUrl;
        else
            videoUrl = entry.videoUrl;
    }

    @Nullable
    @Override
    public String getMediaId() {
        // Worked example: URL "clip.mp4" at adapter position 3 gives "clip.mp4@3", so the same
        // clip in two rows gets two ids; with no URL the id is null.
        return videoUrl != null ? videoUrl + '@' + getAdapterPosition() : null;
    }

    @Override
    public ExtToroPlayer.Target getNextTarget() {
        // Always plays in this holder's own player.
        return ExtToroPlayer.Target.THIS_PLAYER;
    }

    @Override
    public void onVideoPreparing() {
        super.onVideoPreparing();

        // Keeps the preview image and shows the spinner while the player loads.
        messageView.getMessageMediaView().showVideoView(false, true);
    }

    @Override
    public void onPlaybackStarted() {
        super.onPlaybackStarted();

        // Hides the preview and spinner, then reapplies the view's stored mute state to the
        // now-playing video.
        messageView.getMessageMediaView().showVideoView(true, false);
        messageView.getMessageMediaView().syncMute();
    }

    @Override
    public void onPlaybackPaused() {
        super.onPlaybackPaused();
    }

    @Override
    public void onPlaybackCompleted() {
        super.onPlaybackCompleted();
    }

    @Override
    public boolean wantsToPlay() {
        return super.wantsToPlay();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
    //endregion
}
