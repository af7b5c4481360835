package com.daldalor;

import com.daldalor.fan_engine.FanEngineConstants;

import java.util.Arrays;
import java.util.List;

public class BaseballConstants extends FanEngineConstants {

    /**
     * 2 * 60 * 1000 = 120000 ms, two minutes; the check interval below is 10 * 60 * 1000 = 600000
     * ms, ten minutes.
     */
    public static final int REFRESH_GAMEDAY_VIEW = 2 * 60 * 1000; // milliseconds
    public static final int REFRESH_GAMEDAY_CHECK = 10 * 60 * 1000; // milliseconds

    public static final String ACTIVITY_IN_STADIUM = "InStadiumActivity";
    public static final String ACTIVITY_REWARDS = "RewardsActivity";
    public static final String ACTIVITY_IN_SEAT = "InSeatOrderActivity";

    public static final String ASSET_STARTUP_VIDEO = "startup_video.mp4";

    /**
     * Lists the three activity names above; Arrays.asList gives a fixed-size list, so adding or
     * removing entries throws at runtime.
     */
    public static final List<String> FanEngineActivitiesWithPushAccess = Arrays.asList(ACTIVITY_IN_STADIUM, ACTIVITY_REWARDS, ACTIVITY_IN_SEAT);

    public static final String URL_BASEBALL = "daldalor://baseball";
    public static final String URL_BASEBALL_TEAM = "daldalor://team";

    public static final String URL_BASEBALL_TEAM_ROSTER = "daldalor://team/roster";
    public static final String URL_BASEBALL_TEAM_SCHEDULE = "daldalor://team/schedule";
    public static final String URL_BASEBALL_TEAM_SUMMARIES = "daldalor://team/gamesummaries";

    public static final String URL_TICKETS_MY_TICKETS = "daldalor://tickets/mytickets";

    public static final String BUILD_FLAVOR_SAINTS = "saints";
}
