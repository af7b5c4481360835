/*
 * Renders one feed entry as a list cell. The header shows author, time, text and challenge
 * markers, and the footer, chosen by messageViewType, shows like and comment counts. setEntry
 * stores the entry, passes it to the embedded media view and redraws header and footer, both of
 * which read the entry and view type inherited from the superclass. While attached to a window the
 * cell is registered on the shared event bus, where vote, fetch and comment events for its entry
 * trigger a redraw. Click handlers forward the current entry to a MessageClickListener.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.events.CommentsEvent;
import com.daldalor.fan_engine.api.events.EntriesEvent;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.databinding.LayoutMessageBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.utilities.AnalyticsHelper;
import com.daldalor.fan_engine.utilities.DateUtils;
import com.daldalor.fan_engine.utilities.EntryUtils;
import com.daldalor.fan_engine.utilities.MainBus;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import im.ene.toro.exoplayer2.ExoVideoView;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageView extends FanStreamCell implements View.OnAttachStateChangeListener {

    public interface MessageClickListener {
        void onComment(Entry entry);
        void onLike(Entry entry);
        void onShare(Entry entry);
        void onProfileClick(Entry entry);
    }

    private static final Logger log = LoggerFactory.getLogger(MessageView.class);

    /**
     * Binding for layout_message, inflated and attached to this view in init; every refresh writes
     * through it.
     */
    protected LayoutMessageBinding layout;
    /**
     * Shared bus from MainBus; this cell is registered on it only while attached to a window.
     */
    protected Bus bus;

    public MessageView(Context context) {
        super(context);
        init(null);
    }

    public MessageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }
    public MessageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this with attach set to true makes the inflated layout a child of this view, so
        // the binding exists before any setEntry call.
        layout = DataBindingUtil.inflate(inflater, R.layout.layout_message, this, true);
        bus = MainBus.getBus();

        // The view listens to its own attach state so bus registration follows the window
        // lifecycle rather than the constructor.
        addOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Paired with unregister in onViewDetachedFromWindow, so this cell only receives events
        // while it is on screen.
        bus.register(this);

        // Reads entry, so setEntry must have run before the view is attached. Only challenge
        // submissions are logged; the screen name is added just for the challenge list and fan
        // stream, and other view types log without it.
        if(entry.entryType.equals(Entry.EntryType.CHALLENGE_SUBMISSION)){
            Map<String,Object> logMap = new HashMap<>();
            if(messageViewType == MessageViewType.CHALLENGES){
                logMap.put("Screen name","Challenge list");
            }
            else if(messageViewType == MessageViewType.FAN_STREAM){
                logMap.put("Screen name","Fan stream");
            }
            // Stored as the text true or false returned by isSponsored.
            logMap.put("Sponsored",isSponsored());
            AnalyticsHelper.getInstance().logEvent("Challenge submission visible", logMap);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        bus.unregister(this);
    }

    @Override
    public void setMessageViewType(MessageViewType type) {
        super.setMessageViewType(type);
        layout.messageMediaView.setMessageViewType(type);
    }

    @Override
    public void setEntry(Entry entry) {
        // Skips the rebind when the new entry equals the current one, with nulls handled by
        // ObjectUtils, so binding the same item again causes no redraw.
        if(ObjectUtils.equals(entry, this.entry)) {
            return;
        }

        super.setEntry(entry);
        layout.messageMediaView.setEntry(entry);

        refreshHeader();
        refreshFooter();
    }

    /**
     * Sponsorship is judged by a non-empty overlay URL; the result is a string because it is put
     * into analytics maps.
     */
    public String isSponsored() {
        return StringUtils.isNotEmpty(entry.getOverlayUrl()) ? "true" : "false";
    }

    /**
     * Each handler reads the entry field at click time, so the listener follows later setEntry
     * calls without being set again. The vote button and the fan-stream like button both report
     * onLike. The listener must be non-null.
     */
    public void setMessageClickListener(final MessageClickListener listener) {
        layout.detailVoteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLike(entry);
            }
        });

        layout.fanStreamLikeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLike(entry);
            }
        });

        layout.shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShare(entry);
            }
        });

        layout.commentButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onComment(entry);
            }
        });

        layout.profileImageLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProfileClick(entry);
            }
        });
    }

    private void refreshHeader() {
        // Rebuilds the top of the cell from entry and messageViewType: author row, post text,
        // challenge title, winner banner and trophy badge.
        Fan fan = getFan();
        boolean isDetail = messageViewType == MessageViewType.DETAIL;
        boolean isChallenges = messageViewType == MessageViewType.CHALLENGES;
        boolean isRepost = messageViewType == MessageViewType.REPOST;

        boolean isMe = UserManager.getInstance().isFanMe(getFan());

        layout.timeTextView.setText(DateUtils.getRelativeTimeAgo(entry.createdAt));
        // Sponsored posts and announcements are shown as coming from the team, with its full name
        // and small logo; every other type shows the fan, or an empty name when there is no fan.
        switch (entry.entryType) {
            case SPONSORED_POST:
            case ANNOUNCEMENT:
            case PREMIUM_ANNOUNCEMENT:
                layout.nameTextView.setText(FanEngine.getFanEngineStrings().getTeamNameFull());
                UiUtils.setupProfileView(layout.profileView, FanEngine.getFanEngineImages().getSmallLogoUrl());
                break;
            default:
                String fanName = fan != null ? fan.getFullName() : "";
                layout.nameTextView.setText(fanName);
                UiUtils.setupProfileView(layout.profileView, fan);
                break;
        }

        boolean isChallengeSubmission = false;
        boolean isWinner = false;
        boolean isExpired = false;
        boolean hasContent = false;
        // For a challenge submission with details, records whether it won and whether it had its
        // own text.
        String postContent = entry.getSanitizedContent();
        if(entry.entryType == Entry.EntryType.CHALLENGE_SUBMISSION && entry.submissionDetails != null) {
            isChallengeSubmission = true;
            isWinner = entry.submissionDetails.winner;
            isExpired = entry.submissionDetails.isChallengeExpired();
            hasContent = StringUtils.isNotEmpty(postContent);
            // fall back to the challenge title when the submission has no text
            if (!hasContent && !isChallenges) {
                postContent = entry.submissionDetails.title;
            }
        }

        // The challenge title row appears only for submissions, and is hidden in the challenge
        // list and in reposts.
        layout.challengeTitleTextView.setVisibility((isChallengeSubmission && !isChallenges && !isRepost) ? View.VISIBLE : View.GONE);
        layout.bannerWinnerImage.setVisibility(isWinner ? View.VISIBLE : View.GONE);

        boolean showContent = StringUtils.isNotEmpty(postContent);
        layout.contentTextView.setVisibility(showContent ? VISIBLE : GONE);
        if (showContent) {
            layout.contentTextView.setText(postContent);
            boolean isFanStream = messageViewType == MessageViewType.FAN_STREAM;
            // Only a fan-stream submission showing the borrowed challenge title is clipped to one
            // line; a submission with empty text shows its title on one line, while one with its
            // own text keeps all lines.
            layout.contentTextView.setMaxLines(isChallengeSubmission && isFanStream && !hasContent ? 1 : Integer.MAX_VALUE);
        }

        layout.bannerWinnerImage.setVisibility(isWinner ? View.VISIBLE : View.GONE);

        // The trophy badge on the avatar marks challenge submissions in every view type except the
        // challenge list.
        if(entry.entryType == Entry.EntryType.CHALLENGE_SUBMISSION && messageViewType != MessageViewType.CHALLENGES) {
            layout.profileModifierImage.setVisibility(View.VISIBLE);
            layout.profileModifierImage.setImageResource(R.drawable.icon_trophy);
        } else {
            layout.profileModifierImage.setVisibility(GONE);
        }
    }

    private void refreshFooter() {
        // Exactly one of the four footers ends up visible: the challenge footer in CHALLENGES, the
        // detail or fan-stream footer for posts and submissions in those types, and noFooterView
        // otherwise; an announcement in DETAIL, for example, gets noFooterView.
        boolean isDetail = messageViewType == MessageViewType.DETAIL;
        boolean isFanStream = messageViewType == MessageViewType.FAN_STREAM;
        boolean isChallenges = messageViewType == MessageViewType.CHALLENGES;
        boolean isPost = entry.entryType == Entry.EntryType.POST;
        boolean isChallengeSubmission = entry.entryType == Entry.EntryType.CHALLENGE_SUBMISSION;

        boolean showDetailFooter = isDetail && (isPost || isChallengeSubmission);
        boolean showFanStreamFooter = isFanStream && (isPost || isChallengeSubmission);

        layout.detailFooterView.setVisibility(showDetailFooter ? View.VISIBLE : GONE);
        layout.fanStreamFooterView.setVisibility(showFanStreamFooter ? View.VISIBLE : GONE);
        layout.challengeFooterView.setVisibility(isChallenges ? View.VISIBLE : GONE);
        layout.noFooterView.setVisibility(!isChallenges && !showDetailFooter && !showFanStreamFooter
                ? View.VISIBLE : GONE);

        // Like controls are hidden on the viewer's own entries.
        boolean isMe = UserManager.getInstance().isFanMe(getFan());

        boolean isVoted = entry.hasLiked();
        int likeCount = entry.getLikeCount();
        int commentCount = entry.getCommentCount();

        // DETAIL only writes plain counts, and other types such as REPOST change no footer text
        // here.
        switch (messageViewType) {
            case DETAIL:
                layout.iconLikeTextView.setText(String.valueOf(likeCount));
                layout.iconCommentTextView.setText(String.valueOf(commentCount));
                break;

            case CHALLENGES:
                layout.detailVoteButton.setVisibility(isMe ? GONE : VISIBLE);

                // The icon is chosen by like state, then tinted with the primary color when liked
                // and gray otherwise, using MULTIPLY.
                layout.detailVoteImageView.setImageDrawable(setPostLiked(isVoted, layout.fanStreamLikeButton));

                if (isVoted) {
                    layout.detailVoteImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                } else {
                    layout.detailVoteImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray_B5B5B5), PorterDuff.Mode.MULTIPLY);
                }
                // The singular label is used only for exactly one like: 1 gives "1 " plus the
                // singular label, while 0 or 2 use the plural one.
                layout.voteCountTextView.setText(likeCount == 1 ? (likeCount+" "+AppStringManager.INSTANCE.getString("fanstream.like.label")) : (likeCount+" "+AppStringManager.INSTANCE.getString("fanstream.likes.label")));
                break;

            case FAN_STREAM:
                layout.fanStreamLikeButton.setVisibility(isMe ? GONE : VISIBLE);
                layout.fanStreamLikeButton.setImageDrawable(setPostLiked(isVoted, layout.fanStreamLikeButton));
                if (isVoted) {
                    layout.fanStreamLikeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                } else {
                    layout.fanStreamLikeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray_B5B5B5), PorterDuff.Mode.MULTIPLY);
                }
                layout.likesTextView.setText(likeCount == 1 ? (likeCount+" "+AppStringManager.INSTANCE.getString("fanstream.like.label")) : (likeCount+" "+AppStringManager.INSTANCE.getString("fanstream.likes.label")));

                updateFanStreamCommentCount();

                break;

            default:
                break;
        }
    }

    private void updateFanStreamCommentCount() {
        // Primary color by default; only the zero-comment text is drawn gray. 0 gives the
        // no-comments string, 1 the single-comment string, and 5 the multiple-comments string
        // formatted with 5.
        int textColorId = R.color.colorPrimary;
        int commentCount = entry.getCommentCount();
        String text;
        if(commentCount == 0) {
            text = AppStringManager.INSTANCE.getString("fanstream.view.no.comments");
            textColorId = R.color.daldalor_gray;
        } else if (commentCount == 1){
            text = AppStringManager.INSTANCE.getString("fanstream.view.single.comment");
        } else {
            text = AppStringManager.INSTANCE.getString("fanstream.view.multiple.comment", commentCount);
        }
        layout.commentsTextView.setText(text);

        layout.commentsTextView.setTextColor(ContextCompat.getColor(getContext(), textColorId));
    }

    /**
     * Returns the filled icon for a liked entry and the outline icon otherwise; the caller applies
     * the tint.
     */
    private Drawable setPostLiked(boolean isLiked, ImageView likeButton) {
        return isLiked ? getResources().getDrawable(R.drawable.ic_like_filled) : getResources().getDrawable(R.drawable.ic_like);
    }

    @Subscribe
    public void onEntryVoted(EntriesEvent.EntryVoted event) {
        // A null entry in the event means the vote failed, so the like already applied locally is
        // rolled back with EntryUtils.unLikeEntry before the footer is redrawn; on success the
        // footer is simply redrawn from the current entry.
        if (event.entryId == entry.id) {
            if (event.entry != null) {
                log.debug("onEntryVoted: like succeeded! {}, {}", event.entry, this.toString());
            } else {
                log.debug("onEntryVoted: like failed! {}", event.getError());
                EntryUtils.unLikeEntry(this.entry);
            }
            refreshFooter();
        }
    }

    @Subscribe
    public void onEntryFetched(EntriesEvent.EntryFetched event) {
        // Replaces the field directly instead of calling setEntry, so only header and footer are
        // refreshed; a fetched entry equal to the current one causes no redraw.
        if(StringUtils.equals(event.entryId, entry.id)) {
            Entry fetchedEntry = event.entry;
            if(fetchedEntry != null && !fetchedEntry.equals(entry)) {
                entry = fetchedEntry;

                refreshHeader();
                refreshFooter();
            }
        }
    }

    @Subscribe
    public void onCommentPosted(CommentsEvent.CommentPosted event) {
        // Goes through setEntry, which ignores the posted entry if it equals the current one.
        if(event.entry.id == entry.id) {
            setEntry(event.entry);
        }
    }

    public MessageMediaView getMessageMediaView() {
        return layout.messageMediaView;
    }

    public ExoVideoView getVideoView() {
        return this.layout.messageMediaView.getVideoView();
    }
}
