/*
 * Holds the baseball app's shared schedule, roster, standings and current game summary in one
 * lazily created instance. Other code stores values through the setters and reads them back
 * through the getters; nothing here fetches data. When the gameday debug preference is on, any
 * game summary passed to setGameInProgress is discarded and replaced by one filled with randomly
 * picked sample values.
 */
package com.daldalor.managers;

import com.daldalor.api.models.gameSummary.ActivePitcher;
import com.daldalor.api.models.gameSummary.GameSummary;
import com.daldalor.api.models.gameSummary.Inning;
import com.daldalor.api.models.gameSummary.TeamScore;
import com.daldalor.api.models.team.BaseballGame;
import com.daldalor.api.models.team.BaseballStandings;
import com.daldalor.api.models.team.PositionRoster;
import com.daldalor.fan_engine.utilities.PreferenceUtils;

import java.util.ArrayList;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseballDataManager {
    private static final Logger log = LoggerFactory.getLogger(BaseballDataManager.class);

    /**
     * Created on the first getInstance call; the private constructor keeps every caller on this
     * single object and its state.
     */
    private static BaseballDataManager instance = null;

    private ArrayList<BaseballGame> schedule = new ArrayList<>();
    private ArrayList<PositionRoster> roster = new ArrayList<>();
    private BaseballStandings standings;
    /**
     * Public as well as exposed by a getter; isGameday reads it to decide whether a game is under
     * way.
     */
    public GameSummary gameInProgress;

    /**
     * Read from preferences once when the instance is built; afterwards only setGamedayDebug
     * changes it, saving the new value as well.
     */
    private boolean isGamedayDebug = PreferenceUtils.getPreferenceBool(PREF_IS_GAMEDAY_DEBUG);

    public void setRandom(Random random) {
        this.random = random;
    }

    /**
     * Null until setRandom or the first pickOption; a Random set before sample data is built makes
     * the picks repeatable for a given seed.
     */
    private Random random;



    public static final String PREF_IS_GAMEDAY_DEBUG = "PREF_IS_GAMEDAY_DEBUG";

    public void setRoster(ArrayList<PositionRoster> roster) {
        this.roster = roster;
    }

    public void setSchedule(ArrayList<BaseballGame> schedule) {
        this.schedule = schedule;
    }

    public void setStandings(BaseballStandings standings) {
        this.standings = standings;
    }

    public static BaseballDataManager getInstance() {
        if(instance == null) {
            instance = new BaseballDataManager();
        }
        return instance;
    }

    private BaseballDataManager() {}

    public ArrayList<BaseballGame> getSchedule() {
        return schedule;
    }

    public ArrayList<PositionRoster> getRoster() {
        return roster;
    }

    public BaseballStandings getStandings() {
        return standings;
    }

    public GameSummary getGameInProgress() {
        return gameInProgress;
    }

    public boolean isGamedayDebug() {
        return isGamedayDebug;
    }

    public boolean isGameday() {
        // A summary without a gameId counts as no game; the debug sample always sets one, so in
        // debug mode this returns true after any setGameInProgress call.
        if (gameInProgress == null || gameInProgress.gameId == null) return false;
        return true;
    }

    public void setGameInProgress(GameSummary gameInProgress) {
        this.gameInProgress = gameInProgress;
        // Runs after storing so debug mode can overwrite whatever was passed in, including null.
        modifyGameInProgress();
    }

    public void setGamedayDebug(boolean value) {
        isGamedayDebug = value;
        PreferenceUtils.setPreference(PREF_IS_GAMEDAY_DEBUG, value);
        // Passing null re-applies the mode at once: turning debug on installs a fresh sample game,
        // turning it off clears the current game until a real one is set.
        setGameInProgress(null);
    }

    // In debug mode, replaces the game in progress with randomly generated sample data
    private void modifyGameInProgress() {
        if(!isGamedayDebug)
            return;

        // A new object each time, so the summary passed to setGameInProgress is itself left
        // unchanged.
        gameInProgress = new GameSummary();
        gameInProgress.gameId = "1234567890";
        // Each field is picked independently, so values are not coordinated, e.g. status
        // "COMPLETE" with inning "2", or the same name as winning and losing pitcher.
        gameInProgress.status = (String) pickOption(new String[]{"IN PROGRESS", "COMPLETE"});
        // Home and away each get their own independently randomized score.
        gameInProgress.home = createTeamScore();
        gameInProgress.away = createTeamScore();
        gameInProgress.inning = new Inning();
        gameInProgress.inning.number = (String) pickOption(new String[]{"1", "2", "3", "4"});
        gameInProgress.inning.ordinalized = (String) pickOption(new String[]{"1st", "2nd", "3rd", "4th"});
        gameInProgress.inning.half = (String) pickOption(new String[]{"1", "2", "3", "4"});
        gameInProgress.location = (String) pickOption(new String[]{"CHS Field", "Citi Field", "Wrigley Field", "Target Field"});
        gameInProgress.winningPitcher = (String) pickOption(new String[]{"John Doe", "Chris Christensen", "James Jamerson", "Roger Dodger"});
        gameInProgress.losingPitcher = (String) pickOption(new String[]{"John Doe", "Chris Christensen", "James Jamerson", "Roger Dodger"});
        gameInProgress.savePitcher = (String) pickOption(new String[]{"John Doe", "Chris Christensen", "James Jamerson", "Roger Dodger"});
    }




    private TeamScore createTeamScore() {
        TeamScore teamScore = new TeamScore();
        teamScore.activePitcher = new ActivePitcher();
        teamScore.activePitcher.name = (String) pickOption(new String[]{"John Doe", "Chris Christensen", "James Jamerson", "Roger Dodger"});
        teamScore.activePitcher.bb = (String) pickOption(new String[]{"1", "2", "3", "4"});
        teamScore.activePitcher.ip = (String) pickOption(new String[]{"1", "2", "3", "4"});
        teamScore.activePitcher.so = (String) pickOption(new String[]{"1", "2", "3", "4"});
        teamScore.nickname = (String) pickOption(new String[]{"Railcats", "Saints", "Wingnuts", "Mets"});
        teamScore.r = (String) pickOption(new String[]{"1", "2", "3", "4"});
        teamScore.logo = (String) pickOption(new String[]{"http://www.pointstreak.com/baseball/logos/league193/team105326.gif", "http://www.pointstreak.com/baseball/logos/league193/team105327.gif"});

        return teamScore;
    }

    public Random getRandom() {
        return random;
    }

    private Object pickOption(Object[] options) {
        if (random == null) {
            random = new Random(System.currentTimeMillis());
        }

        // nextInt(length) returns 0 to length minus 1, so with four options each index 0 to 3 is
        // equally likely; an empty array would throw.
        return options[random.nextInt(options.length)];
    }
}
