/*
 * Models an event with open, end and start times, home and away teams, a location and a list of
 * promos. isEventLive and isEventStarted compare the current clock against opensAt and endsAt, and
 * return false when either of those times is missing. getPromoByType scans the promos for the
 * first whose type code matches an enum's string, and getLogo picks the home or away team's logo.
 * Generated equality covers every instance field, while toString prints only the name, opensAt,
 * endsAt and location.
 */
package com.daldalor.fan_engine.api.models.event;

import androidx.annotation.Nullable;

import com.daldalor.fan_engine.api.models.team.Team;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString(of = {"name", "opensAt", "endsAt", "location"})
public class Event {
    private static final Logger log = LoggerFactory.getLogger(Event.class);

    public String id;
    public String name;
    public Date opensAt;
    public Date endsAt;
    public Date startsAt;
    public Team awayTeam;
    public Team homeTeam;
    public Location location;
    public List<EventPromo> promos;

    // Each constant holds the lowercase string code that is compared against EventPromo.promoType.
    public enum PromoType {
        TOOLTIP("order_tooltip"),
        SPLASH_SCREEN("splash_screen");
        public String promoType;

        PromoType(String promoType) {
            this.promoType = promoType;
        }
    }
    // Both bounds are inclusive: with opensAt at 1000 ms and endsAt at 2000 ms, a clock reading of
    // exactly 2000 still counts as live.
    public boolean isEventLive() {
        if (opensAt == null || endsAt == null) {
            log.debug("isEventLive: bad start/end times");
            return false;
        }
        long now = new Date().getTime();

        return now >= opensAt.getTime() && now <= endsAt.getTime();
    }

    // Requires endsAt as well as opensAt, so an event with no end time never reports as started,
    // and the result stays true after endsAt has passed.
    public boolean isEventStarted() {
        if (opensAt == null || endsAt == null) {
            log.debug("isEventStarted: bad start time");
            return false;
        }
        long now = new Date().getTime();

        return now >= opensAt.getTime();
    }

    @Nullable
    public EventPromo getPromoByType(PromoType searchType) {
        if (promos != null) {
            for (EventPromo promo : promos) {
                // Matching ignores case, so a promo whose type is "SPLASH_SCREEN" matches the code
                // "splash_screen", and the first match in list order wins.
                if(StringUtils.equalsIgnoreCase(promo.promoType, searchType.promoType)) {
                    return promo;
                }
            }
        }
        return null;
    }
    @Nullable
    public String getLogo(boolean isTeamA) {
        // isTeamA selects homeTeam and false selects awayTeam, and a missing team yields null
        // rather than a logo.
        Team team = isTeamA ? homeTeam : awayTeam;
        return team != null ? team.logo : null;
    }
}
