/*
 * Holds one team's entry in a GameSummary and offers null-tolerant static getters for display
 * text.
 */
package com.daldalor.api.models.gameSummary;

import org.apache.commons.lang3.StringUtils;

public class TeamScore {

    public String r;
    public String id;
    public String logo;
    public String nickname;
    public ActivePitcher activePitcher;

    @Override
    public String toString() {
        return "TeamScore(" +
                "r=" + r +
                ", id=" + id +
                ", logo=" + logo +
                ", nickname=" + nickname +
                ", activePitcher=" + activePitcher +
                ')';
    }

    /**
     * Returns "" for a null teamScore or a null nickname, and otherwise the nickname unchanged.
     */
    public static String getNickname(TeamScore teamScore) {
        if (teamScore == null) {
            return "";
        }

        return StringUtils.defaultString(teamScore.nickname);
    }

    /**
     * A null teamScore, a null r or an empty r all yield "0"; a whitespace-only r is returned as
     * is.
     */
    public static String getScore(TeamScore teamScore) {
        if (teamScore == null) {
            return "0";
        }

        return StringUtils.defaultIfEmpty(teamScore.r, "0");
    }

}
