package com.daldalor.fan_engine.managers;

import com.daldalor.fan_engine.api.models.Article;
import com.daldalor.fan_engine.api.models.team.Season;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.utilities.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Process-wide cache of the teams, the current team, its seasons and the team news. A season
 * chosen in the debug menu overrides the active one and is kept in preferences by id.
 */
public class DataManager {

    private static final Logger log = LoggerFactory.getLogger(DataManager.class);

    private static final String PREF_SEASON_ID = "PREF_SEASON_ID";
    private static DataManager instance;

    private List<Team> teamList = new ArrayList<>();
    private Team team;

    private List<Season> seasonList;
    private String overrideSeasonId;

    private ArrayList<Article> articles = new ArrayList<>();

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    private DataManager() {
        overrideSeasonId = PreferenceUtils.getPreferenceStr(PREF_SEASON_ID);
        if (StringUtils.isNotEmpty(overrideSeasonId)) {
            log.info("DataManager: OVERRIDE SEASON ID: {}", overrideSeasonId);
        }
    }

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public void setTeamList(List<Team> teams) {
        teamList.clear();
        if (teams != null) {
            teamList.addAll(teams);
        }
    }

    /**
     * Null until seasons have been fetched.
     */
    public List<Season> getSeasonList() {
        return seasonList;
    }

    public void setSeasonList(List<Season> seasons) {
        seasonList = seasons != null ? new ArrayList<>(seasons) : null;
    }

    /**
     * The override season if it is in the list, else the active season, else the first one. Null
     * when there are no seasons.
     */
    public Season getSeason() {
        if (seasonList == null || seasonList.isEmpty()) {
            return null;
        }
        if (overrideSeasonId != null) {
            for (Season season : seasonList) {
                if (StringUtils.equals(overrideSeasonId, season.id)) {
                    return season;
                }
            }
        }
        for (Season season : seasonList) {
            if (season.active) {
                return season;
            }
        }
        return seasonList.get(0);
    }

    /**
     * Null clears the override.
     */
    public void setOverrideSeason(Season season) {
        log.info("setOverrideSeason: {}", season);
        if (season == null || season.id == null) {
            overrideSeasonId = null;
            PreferenceUtils.removePreference(PREF_SEASON_ID);
        } else {
            overrideSeasonId = season.id;
            PreferenceUtils.setPreference(PREF_SEASON_ID, season.id);
        }
    }

    public boolean isSeasonOverridden() {
        return overrideSeasonId != null;
    }

    /**
     * Never null; empty until news has been fetched.
     */
    public ArrayList<Article> getArticles() {
        return articles;
    }

    /**
     * Stores a copy, so the caller's list and earlier results of getArticles are not changed.
     */
    public void setArticles(ArrayList<Article> articles) {
        this.articles = articles != null ? new ArrayList<>(articles) : new ArrayList<Article>();
    }

    public void clearArticles() {
        articles = new ArrayList<>();
    }

    public Article getArticleById(String guid) {
        if (guid == null) {
            return null;
        }
        for (Article article : articles) {
            if (StringUtils.equals(guid, article.guid)) {
                return article;
            }
        }
        return null;
    }

    /**
     * -1 if the article is not in the list.
     */
    public int findArticleIndex(Article article) {
        return articles.indexOf(article);
    }

    /**
     * Clears teams, seasons, the season override and news.
     */
    public void clearCachedData() {
        teamList.clear();
        team = null;
        seasonList = null;
        setOverrideSeason(null);
        clearArticles();
    }
}
