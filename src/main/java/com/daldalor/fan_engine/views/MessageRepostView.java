/*
 * Shows a repost: a header with time, team name, team logo and an HTML winner line, above the
 * normal MessageView body. The body is rendered from the inner repostDetails entry. The outer
 * repost entry is kept in repostEntry, while the inherited entry field holds the inner one. Bus
 * events for the same repost id replace both and refresh the header. The view type is always
 * forced to REPOST.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.events.EntriesEvent;
import com.daldalor.fan_engine.api.models.entry.Challenge;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.databinding.LayoutMessageRepostBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EntryManager;
import com.daldalor.fan_engine.utilities.DateUtils;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.MainBus;
import com.squareup.otto.Subscribe;

import java.util.Locale;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageRepostView extends MessageView {
    //region Fields
    private static final Logger log = LoggerFactory.getLogger(MessageRepostView.class);

    private Entry repostEntry;
    private LayoutMessageRepostBinding repostLayout;
    //endregion

    //region Constructors
    public MessageRepostView(Context context) {
        super(context);
    }

    public MessageRepostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageRepostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    //endregion

    //region Overrides
    @Override
    protected void init(AttributeSet attrs) {
        // The nested layoutMessage binding becomes the inherited layout, so the MessageView code
        // renders into the embedded message. Because this override takes the place of the base
        // init, the bus and the attach-state listener are also set here.
        repostLayout = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_message_repost, this, true);
        layout = repostLayout.layoutMessage;

        bus = MainBus.getBus();
        addOnAttachStateChangeListener(this);
    }

    @Override
    public void setEntry(Entry repostEntry) {
        // ObjectUtils.equals handles null, so binding the same entry again is skipped, and
        // setEntry(null) on a fresh view returns without doing anything.
        if (ObjectUtils.equals(repostEntry, this.repostEntry)) {
            log.trace("setEntry: no change: {}", repostEntry);
            return;
        }

        this.repostEntry = repostEntry;

        // The base class gets the inner entry, so the message body shows the reposted content, not
        // the repost wrapper.
        super.setEntry(repostEntry.repostDetails);

        refreshRepostHeader();
    }

    @Override
    public void setMessageViewType(FanStreamCell.MessageViewType messageViewType) {
        // The argument is ignored. Both this view and its media view are always set to REPOST, so
        // media renders as a non-detail cell that starts muted.
        super.setMessageViewType(MessageViewType.REPOST);

        layout.messageMediaView.setMessageViewType(MessageViewType.REPOST);
    }
    //endregion

    //region Private Methods
    private void refreshRepostHeader() {
        repostLayout.repostTimeTextView.setText(DateUtils.getRelativeTimeAgo(repostEntry.createdAt));
        repostLayout.repostNameTextView.setText(FanEngine.getFanEngineStrings().getTeamNameFull());
        ImageHelper.loadRoundImage(getContext(),
                FanEngine.getFanEngineImages().getSmallLogoUrl(),
                repostLayout.repostProfileImageView,
                R.drawable.icon_profile);

        String challengeTitle;
        String fanName = "";

        // The fan name and challenge title are filled in only for a challenge submission that has
        // submission details; otherwise both stay empty.
        if (entry.entryType == Entry.EntryType.CHALLENGE_SUBMISSION && entry.submissionDetails != null) {
            Fan fan = getFan();
            if (fan != null)
                fanName = fan.getFullName();

            Challenge challenge = EntryManager.getInstance().getChallenge(entry.submissionDetails.challengeId);
            challengeTitle = challenge != null ? challenge.title : null;
        } else {
            challengeTitle = null;
        }

        // drop the trailing "challenge" word from the title
        challengeTitle = StringUtils.defaultString(challengeTitle);
        // Worked example: "Summer Photo Challenge" gives index 13, so the title becomes "Summer
        // Photo " with its trailing space. A title that begins with "challenge" gives index 0 and
        // is kept whole.
        int challengeIndex = challengeTitle.toLowerCase(Locale.US).lastIndexOf("challenge");
        if (challengeIndex > 0)
            challengeTitle = challengeTitle.substring(0, challengeIndex);

        // The fan name and trimmed title are formatted into the localized string, and the result
        // is parsed as HTML.
        String textHTML = AppStringManager.INSTANCE.getString("fanstream.challenge.winner.card.title", fanName, challengeTitle);
        repostLayout.repostContentTextView.setText(Html.fromHtml(textHTML));
    }
    //endregion

    //region Event Handlers
    @Subscribe
    @Override
    public void onEntryFetched(EntriesEvent.EntryFetched event) {
        // Reacts only to a non-null fetch for this repost's id that differs from the current one.
        // It calls super.setEntry directly, so this class's equality check is not involved.
        if (StringUtils.equals(event.entryId, repostEntry.id) && event.entry != null &&
                !event.entry.equals(repostEntry)) {
            repostEntry = event.entry;
            super.setEntry(repostEntry.repostDetails);
            refreshRepostHeader();
        }
    }
    //endregion
}
