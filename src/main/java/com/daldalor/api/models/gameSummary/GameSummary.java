/*
 * Models one game summary as deserialized by Gson: the two team scores, the scoreboard, pitchers
 * of record, scoring plays and status. isCompleted delegates the status check to BaseballGame.
 * getWinStatus compares the two TeamScore r strings after parsing them to ints.
 */
package com.daldalor.api.models.gameSummary;

import com.daldalor.api.models.team.BaseballGame;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameSummary {

    public Inning inning;
    public String status;
    public String gameId;
    public String eventId;
    @SerializedName("home_team")
    public TeamScore home;
    @SerializedName("away_team")
    public TeamScore away;
    public Scoreboard scoreboard;
    public String savePitcher;
    @SerializedName("location_name")
    public String location;
    public String losingPitcher;
    public String winningPitcher;
    public List<ScoringPlays> scoringPlays;

    @Override
    public String toString() {
        return "GameSummary(" +
                "inning=" + inning +
                ", status=" + status +
                ", gameId=" + gameId +
                ", eventId=" + eventId +
                ", home=" + home +
                ", away=" + away +
                ", scoreboard=" + scoreboard +
                ", savePitcher=" + savePitcher +
                ", location=" + location +
                ", losingPitcher=" + losingPitcher +
                ", winningPitcher=" + winningPitcher +
                ", scoringPlays=" + scoringPlays +
                ')';
    }

    public boolean isCompleted() {
        return BaseballGame.isCompleted(status);
    }

    /**
     * Missing or unparseable r values count as 0, so "5" against "" gives HOME_WON and two blanks
     * give TIE. home and away must be non-null, or this throws NullPointerException.
     */
    public WinStatus getWinStatus() {
        int home = strToInt(this.home.r);
        int away = strToInt(this.away.r);

        if (home > away) {
            return WinStatus.HOME_WON;
        }

        if (away > home) {
            return WinStatus.AWAY_WON;
        }

        return WinStatus.TIE;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for bad text, so both fall
     * back to 0.
     */
    private int strToInt(String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public enum WinStatus {
        HOME_WON, AWAY_WON, TIE
    }

}
