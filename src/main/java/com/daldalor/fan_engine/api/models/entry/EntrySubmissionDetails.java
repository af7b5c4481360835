/*
 * Holds an entry's submission data: like and comment counts, whether the current fan liked it,
 * winner status, title, overlay frame and the id of its challenge.
 */
package com.daldalor.fan_engine.api.models.entry;

import com.daldalor.fan_engine.managers.EntryManager;
import com.daldalor.fan_engine.utilities.EntryUtils;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class EntrySubmissionDetails {
    public int likesCount;
    public int commentsCount;
    public boolean currentFanLiked;
    public String challengeId;
    public boolean winner;
    public String title;
    public EntryOverlay overlayFrame;

    // Cached result of isChallengeExpired(); not part of equality
    @EqualsAndHashCode.Exclude
    public Boolean isExpired;

    /**
     * On first call, looks up the challenge through EntryManager and stores the EntryUtils result
     * in isExpired. Later calls return that stored value, so expiry is never rechecked.
     */
    public Boolean isChallengeExpired() {
        if (this.isExpired == null) {
            this.isExpired = EntryUtils.hasChallengeExpired(EntryManager.getInstance().getChallenge(this.challengeId));
        }

        return this.isExpired;
    }

}
