/*
 * Describes one game between two Team objects and answers two questions about it: whether its
 * status string counts as finished, and whether the app's current team, read from the DataManager
 * singleton, is the home side. The instance isCompleted delegates to the static one, so callers
 * holding only a status string get the same answer.
 */
package com.daldalor.api.models.team;

import com.daldalor.api.models.BaseballResults;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.managers.DataManager;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseballGame {

    /**
     * isCompleted compares against the same literals in its switch rather than these constants, so
     * a changed value here must also change there.
     */
    public static final String STATUS_CANCELLED = "CANCELLED";
    public static final String STATUS_COMPLETE = "COMPLETE";
    public static final String STATUS_COMPLETE_FORFEIT = "COMPLETE (FORFEIT)";
    public static final String STATUS_DELAYED = "DELAYED";
    public static final String STATUS_FINAL = "FINAL";
    public static final String STATUS_IN_PROGRESS = "IN PROGRESS";
    public static final String STATUS_PREGAME = "PREGAME";
    public static final String STATUS_RESCHEDULED = "RESCHEDULED";
    public static final String STATUS_SCHEDULED = "SCHEDULED";
    public static final String STATUS_SUSPENDED = "SUSPENDED";
    private static final Logger log = LoggerFactory.getLogger(BaseballGame.class);
    public Team awayTeam;
    public Team homeTeam;
    public Date startsAt;
    public String eventId;
    public String ticket_url;
    public String status;
    public String location_name;
    public String id;
    public String description;
    public BaseballResults results;

    @Override
    public String toString() {
        return "BaseballGame(" +
                "startsAt=" + startsAt +
                ", eventId=" + eventId +
                ", status=" + status +
                ", location_name=" + location_name +
                ")";
    }

    public boolean isCompleted() {
        return isCompleted(status);
    }

    /**
     * A null status returns false, so a game with no status is treated as not finished.
     */
    public static boolean isCompleted(String status) {
        if (status == null) {
            log.debug("isCompleted: no status!");
            return false;
        }
        //SCHEDULED, PREGAME, IN PROGRESS, CANCELLED, SUSPENDED, DELAYED, COMPLETE, FINAL, COMPLETE (FORFEIT), RESCHEDULED
        switch (status) {
            // The match is exact and case-sensitive: "DELAYED" returns false, while "delayed" or
            // any unlisted text falls to default and counts as completed.
            case "SCHEDULED":
            case "PREGAME":
            case "IN PROGRESS":
            case "DELAYED":
                return false;
            default:
                return true;
        }
    }

    public boolean isHomeGame() {
     Team team = DataManager.getInstance().getTeam();
        if(team == null || homeTeam == null) {
            log.debug("isHomeGame: null team:{} or homeTeam:{}", team, homeTeam);
            return false;
        }
        // StringUtils.equals treats two null ids as equal, so a stored team and home team that
        // both lack an id count as a home game.
        boolean isHome = StringUtils.equals(team.id, homeTeam.id);
        return isHome;
    }
}
