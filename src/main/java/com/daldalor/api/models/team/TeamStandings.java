/*
 * One team's standings row with every figure, including wins, losses, pct and games_back, kept as
 * text, so sorting or comparing teams needs parsing first; team_id and team_name identify the
 * team.
 */
package com.daldalor.api.models.team;

public class TeamStandings {

    public String wins;
    public String losses;
    public String streak;
    public String team_id;
    public String team_name;
    public String nickname;
    public String games_back;
    public String last_10;
    public String pct;

    @Override
    public String toString() {
        return "TeamStandings(" +
                "wins=" + wins +
                ", losses=" + losses +
                ", streak=" + streak +
                ", team_id=" + team_id +
                ", team_name=" + team_name +
                ", nickname=" + nickname +
                ", games_back=" + games_back +
                ", last_10=" + last_10 +
                ", pct=" + pct +
                ")";
    }
}
