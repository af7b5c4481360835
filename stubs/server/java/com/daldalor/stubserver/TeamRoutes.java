package com.daldalor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.daldalor.stubserver.Db.num;
import static com.daldalor.stubserver.Db.obj;
import static com.daldalor.stubserver.Db.str;

/**
 * Teams, seasons, news, schedule, roster, standings and game stats. Games keep their line score
 * (_line), hits/errors and box-score lines (_box); scores, season averages, ERA and team stats are
 * computed from them.
 */
final class TeamRoutes {
    private static final String[] SIDES = {"home", "away"};
    private final Db db;

    TeamRoutes(Db db) {
        this.db = db;
    }

    void register(StubServer s) {
        s.get("/api/v3/teams", r -> radio(r, Db.views(db.where("teams", "_account", "true"))));
        s.get("/radio/{file}", this::playlist);
        s.get("/api/v3/teams/standings", this::standings);
        s.get("/api/v3/teams/{id}/seasons", r -> Db.views(db.where("seasons", "_team_id", team(r).get("id").getAsString())));
        s.get("/api/v3/teams/{id}/events", this::teamEvents);
        s.get("/api/v3/teams/{id}/news", this::news);
        s.get("/api/v3/teams/{id}/roster", this::roster);
        s.get("/api/v3/teams/{id}/schedule", this::schedule);
        s.get("/api/v3/teams/{id}/game_in_progress", this::gameInProgress);
        s.get("/api/v3/players/{id}", r -> Db.view(db.need("players", r.param("id"), "player-not-found")));
        s.get("/api/v3/stats/gameday/{id}", this::gameday);
        s.get("/api/v3/stats/team/{id}", this::teamStats);
    }

    /** A radio_stream_url that is a path on this server becomes a full URL. */
    private static JsonArray radio(StubServer.Req r, JsonArray teams) {
        for (JsonElement e : teams) {
            String url = str(e.getAsJsonObject(), "radio_stream_url");
            if (url != null && url.startsWith("/")) e.getAsJsonObject().addProperty("radio_stream_url", r.server.url() + url);
        }
        return teams;
    }

    /** A team radio's playlist (M3U): one line, the team's live stream on this server. */
    private Object playlist(StubServer.Req r) {
        for (JsonObject team : db.all("teams")) {
            if (("/radio/" + r.param("file")).equals(str(team, "radio_stream_url"))) {
                String stream = r.server.url() + "/radio/" + str(team, "id") + "/live\n";
                return new StubServer.Raw(stream.getBytes(java.nio.charset.StandardCharsets.UTF_8), "audio/x-mpegurl");
            }
        }
        throw new StubServer.ApiError(404, "radio-not-found");
    }

    private JsonObject team(StubServer.Req r) {
        return db.need("teams", r.param("id"), "team-not-found");
    }

    /** The given season, else the team's active one. */
    private String seasonId(StubServer.Req r, String teamId) {
        if (r.query("season_id") != null) return r.query("season_id");
        for (JsonObject season : db.where("seasons", "_team_id", teamId)) {
            if (Db.bool(season, "active")) return str(season, "id");
        }
        return null;
    }

    private List<JsonObject> games(String teamId, String seasonId) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject game : db.all("games")) {
            boolean plays = teamId.equals(str(game, "_home")) || teamId.equals(str(game, "_away"));
            if (plays && (seasonId == null || seasonId.equals(str(game, "_season_id")))) games.add(game);
        }
        games.sort(Comparator.comparingLong(g -> Db.time(g, "starts_at", 0)));
        return games;
    }

    private Object teamEvents(StubServer.Req r) {
        String teamId = str(team(r), "id");
        JsonArray events = new JsonArray();
        for (JsonObject event : db.all("events")) {
            if (teamId.equals(str(event, "_home")) || teamId.equals(str(event, "_away"))) events.add(db.event(event));
        }
        return events;
    }

    /** Newest first; hide_body=true leaves the article bodies out. */
    private Object news(StubServer.Req r) {
        List<JsonObject> articles = db.where("articles", "_team_id", str(team(r), "id"));
        articles.sort(Comparator.comparingLong((JsonObject a) -> Db.time(a, "publication_date", 0)).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject article : articles) {
            JsonObject v = Db.view(article);
            if ("true".equals(r.query("hide_body"))) v.remove("body");
            result.add(v);
        }
        return result;
    }

    /** Players grouped by roster group, in the seed's group order. */
    private Object roster(StubServer.Req r) {
        List<JsonObject> players = db.where("players", "_team_id", str(team(r), "id"));
        JsonArray result = new JsonArray();
        for (JsonObject group : db.all("roster_groups")) {
            JsonArray members = new JsonArray();
            for (JsonObject player : players) {
                if (str(group, "position").equals(str(player, "_group"))) members.add(Db.view(player));
            }
            if (members.size() > 0) {
                JsonObject v = Db.view(group);
                v.add("players", members);
                result.add(v);
            }
        }
        return result;
    }

    private Object schedule(StubServer.Req r) {
        String teamId = str(team(r), "id");
        JsonArray result = new JsonArray();
        for (JsonObject game : games(teamId, seasonId(r, teamId))) result.add(scheduleGame(game));
        return result;
    }

    /** The BaseballGame model: teams resolved, results once the game has started. */
    private JsonObject scheduleGame(JsonObject game) {
        JsonObject v = Db.view(game);
        v.add("home_team", Db.tree(db.team(str(game, "_home"))));
        v.add("away_team", Db.tree(db.team(str(game, "_away"))));
        if (game.has("_line")) v.add("results", obj("home", runs(game, "home"), "away", runs(game, "away")));
        return v;
    }

    private Object gameInProgress(StubServer.Req r) {
        for (JsonObject game : games(str(team(r), "id"), null)) {
            if ("IN PROGRESS".equals(str(game, "status"))) return summary(game);
        }
        return null;
    }

    /** category=summary|brief (GameSummary) or box_score (BoxScore). */
    private Object gameday(StubServer.Req r) {
        JsonObject game = db.need("games", r.param("id"), "game-not-found");
        return "box_score".equals(r.query("category")) ? boxScore(game) : summary(game);
    }

    private static int runs(JsonObject game, String side) {
        int runs = 0;
        for (JsonElement inning : game.getAsJsonObject("_line").getAsJsonArray(side)) runs += inning.getAsInt();
        return runs;
    }

    private static String ordinal(int n) {
        String suffix = n % 100 >= 11 && n % 100 <= 13 ? "th" : n % 10 == 1 ? "st" : n % 10 == 2 ? "nd" : n % 10 == 3 ? "rd" : "th";
        return n + suffix;
    }

    private static JsonObject inning(String half, int number) {
        return obj("half", half, "number", String.valueOf(number), "ordinalized", ordinal(number));
    }

    /** The GameSummary model: score, line score, current inning, pitchers and scoring plays. */
    private JsonObject summary(JsonObject game) {
        JsonObject line = game.getAsJsonObject("_line");
        JsonObject current = game.getAsJsonObject("_inning");
        int innings = line == null ? 0 : Math.max(line.getAsJsonArray("home").size(), line.getAsJsonArray("away").size());
        JsonObject v = obj("game_id", str(game, "id"), "event_id", str(game, "event_id"), "status", str(game, "status"),
                "location_name", str(game, "location_name"), "winning_pitcher", str(game, "_winning_pitcher"),
                "losing_pitcher", str(game, "_losing_pitcher"), "save_pitcher", str(game, "_save_pitcher"),
                "inning", current != null ? inning(str(current, "half"), (int) num(current, "number"))
                        : innings > 0 ? inning("bottom", innings) : null);
        JsonObject scoreboard = new JsonObject();
        for (String side : SIDES) {
            JsonObject team = db.team(str(game, "_" + side));
            JsonObject pitchers = game.getAsJsonObject("_active_pitchers");
            v.add(side + "_team", obj("id", str(team, "id"), "nickname", str(team, "nickname"), "logo", str(team, "logo"),
                    "r", line == null ? null : String.valueOf(runs(game, side)),
                    "active_pitcher", pitchers == null ? null : pitchers.get(side)));
            JsonArray perInning = new JsonArray();
            if (line != null) for (JsonElement runs : line.getAsJsonArray(side)) perInning.add(runs.getAsString());
            scoreboard.add(side, obj("r", line == null ? "0" : String.valueOf(runs(game, side)),
                    "h", String.valueOf((int) num(game.getAsJsonObject("_hits"), side)),
                    "e", String.valueOf((int) num(game.getAsJsonObject("_errors"), side)),
                    "abbreviation", str(team, "abbreviation"), "runs_per_inning", perInning));
        }
        v.add("scoreboard", scoreboard);
        JsonArray plays = new JsonArray();
        for (JsonElement e : Db.arr(game, "_plays")) {
            JsonObject play = e.getAsJsonObject();
            plays.add(obj("inning", inning(str(play, "half"), (int) num(play, "number")), "description", str(play, "description")));
        }
        v.add("scoring_plays", plays);
        return v;
    }

    /** The BoxScore model; AVG and ERA are season to date. */
    private Object boxScore(JsonObject game) {
        JsonObject box = game.getAsJsonObject("_box");
        if (box == null) throw new StubServer.ApiError(404, "box-score-not-available");
        JsonObject result = new JsonObject();
        long until = Db.time(game, "starts_at", 0);
        for (String side : SIDES) {
            String teamId = str(game, "_" + side);
            Map<String, JsonObject> batting = totals(teamId, str(game, "_season_id"), until, "batting");
            Map<String, JsonObject> pitching = totals(teamId, str(game, "_season_id"), until, "pitching");
            JsonArray batters = new JsonArray();
            for (JsonElement e : box.getAsJsonObject(side).getAsJsonArray("batting")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject season = batting.get(str(line, "name"));
                batters.add(obj("name", str(line, "name"), "jersey", str(line, "jersey"), "position", str(line, "position"),
                        "ab", count(line, "ab"), "r", count(line, "r"), "h", count(line, "h"), "hr", count(line, "hr"),
                        "rbi", count(line, "rbi"), "bb", count(line, "bb"), "so", count(line, "so"),
                        "avg", rate(num(season, "h"), num(season, "ab"))));
            }
            JsonArray pitchers = new JsonArray();
            for (JsonElement e : box.getAsJsonObject(side).getAsJsonArray("pitching")) {
                JsonObject line = e.getAsJsonObject();
                pitchers.add(obj("name", str(line, "name"), "jersey", str(line, "jersey"), "ip", innings(num(line, "outs")),
                        "h", count(line, "h"), "r", count(line, "r"), "er", count(line, "er"), "bb", count(line, "bb"),
                        "so", count(line, "so"), "era", era(pitching.get(str(line, "name")))));
            }
            result.add(side, obj("team", db.team(teamId), "batting", batters, "pitching", pitchers));
        }
        return result;
    }

    /** category=batting|pitching|fielding for the season (default: active). */
    private Object teamStats(StubServer.Req r) {
        JsonObject team = team(r);
        String teamId = str(team, "id");
        String seasonId = seasonId(r, teamId);
        JsonObject season = db.find("seasons", seasonId);
        String category = r.query("category") == null ? "batting" : r.query("category");
        JsonArray stats = new JsonArray();
        Map<String, JsonObject> totals = totals(teamId, seasonId, Long.MAX_VALUE, category.equals("pitching") ? "pitching" : "batting");
        if (category.equals("fielding")) {
            Map<String, JsonArray> byPosition = new LinkedHashMap<>();
            for (JsonObject t : totals.values()) {
                double chances = num(t, "po") + num(t, "a") + num(t, "e");
                byPosition.computeIfAbsent(str(t, "position"), p -> new JsonArray()).add(obj("player_shortname", shortName(t),
                        "g", count(t, "g"), "po", count(t, "po"), "a", count(t, "a"),
                        "fpct", chances == 0 ? "-" : rate(num(t, "po") + num(t, "a"), chances)));
            }
            for (Map.Entry<String, JsonArray> e : byPosition.entrySet()) stats.add(obj("position", e.getKey(), "players", e.getValue()));
        } else {
            for (JsonObject t : totals.values()) {
                JsonObject stat = obj("jersey", str(t, "jersey"), "team_name", str(team, "name"), "player_shortname", shortName(t));
                if (category.equals("pitching")) {
                    double outs = num(t, "outs");
                    double faced = outs + num(t, "h") + num(t, "bb");
                    for (String f : new String[]{"g", "gs", "w", "l", "sv", "h", "r", "er", "bb", "so", "bs", "cg", "cgl", "sho"}) {
                        stat.addProperty(f, count(t, f));
                    }
                    stat.addProperty("ip", innings(outs));
                    stat.addProperty("bf", String.valueOf((int) faced));
                    stat.addProperty("era", era(t));
                    stat.addProperty("oba", rate(num(t, "h"), faced - num(t, "bb")));
                    stat.addProperty("avg", rate(num(t, "h"), faced - num(t, "bb")));
                    stat.addProperty("slg", "-");
                } else {
                    for (String f : new String[]{"ab", "r", "h", "2b", "3b", "hr", "rbi", "bb", "so", "sb", "sf", "hbp", "gidp"}) {
                        stat.addProperty(f, count(t, f));
                    }
                    double ab = num(t, "ab");
                    double bases = num(t, "h") + num(t, "2b") + 2 * num(t, "3b") + 3 * num(t, "hr");
                    stat.addProperty("avg", rate(num(t, "h"), ab));
                    stat.addProperty("obp", rate(num(t, "h") + num(t, "bb") + num(t, "hbp"), ab + num(t, "bb") + num(t, "hbp") + num(t, "sf")));
                    stat.addProperty("slg", rate(bases, ab));
                }
                stats.add(stat);
            }
        }
        return obj("team_id", teamId, "team_name", str(team, "name"), "season_id", seasonId,
                "season_name", str(season, "name"), "stats", stats);
    }

    /**
     * Sums of a team's box-score lines (batting or pitching) per player over the season's games
     * that started by `until`; adds g, and for pitchers gs (first listed), w, l and sv.
     */
    private Map<String, JsonObject> totals(String teamId, String seasonId, long until, String kind) {
        Map<String, JsonObject> byName = new LinkedHashMap<>();
        for (JsonObject game : db.all("games")) {
            JsonObject box = game.getAsJsonObject("_box");
            if (box == null || seasonId == null || !seasonId.equals(str(game, "_season_id"))
                    || Db.time(game, "starts_at", 0) > until) continue;
            for (String side : SIDES) {
                if (!teamId.equals(str(game, "_" + side))) continue;
                JsonArray lines = box.getAsJsonObject(side).getAsJsonArray(kind);
                for (int i = 0; i < lines.size(); i++) {
                    JsonObject line = lines.get(i).getAsJsonObject();
                    String name = str(line, "name");
                    JsonObject sum = byName.computeIfAbsent(name, n -> obj("name", n, "jersey", str(line, "jersey"),
                            "position", str(line, "position")));
                    for (Map.Entry<String, JsonElement> e : line.entrySet()) {
                        if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()) {
                            sum.addProperty(e.getKey(), num(sum, e.getKey()) + e.getValue().getAsDouble());
                        }
                    }
                    sum.addProperty("g", num(sum, "g") + 1);
                    if (kind.equals("pitching")) {
                        if (i == 0) sum.addProperty("gs", num(sum, "gs") + 1);
                        if (name.equals(str(game, "_winning_pitcher"))) sum.addProperty("w", num(sum, "w") + 1);
                        if (name.equals(str(game, "_losing_pitcher"))) sum.addProperty("l", num(sum, "l") + 1);
                        if (name.equals(str(game, "_save_pitcher"))) sum.addProperty("sv", num(sum, "sv") + 1);
                    }
                }
            }
        }
        return byName;
    }

    private static String count(JsonObject o, String field) {
        return String.valueOf((int) num(o, field));
    }

    /** Baseball rate style: ".333", "1.000". */
    private static String rate(double part, double whole) {
        if (whole <= 0) return ".000";
        return String.format(Locale.US, "%.3f", part / whole).replaceFirst("^0", "");
    }

    private static String innings(double outs) {
        return (int) outs / 3 + "." + (int) outs % 3;
    }

    private static String era(JsonObject totals) {
        double outs = num(totals, "outs");
        return outs == 0 ? "0.00" : String.format(Locale.US, "%.2f", num(totals, "er") * 27 / outs);
    }

    /** "Jake Moreno" -> "J. Moreno". */
    private static String shortName(JsonObject totals) {
        String name = str(totals, "name");
        int space = name.indexOf(' ');
        return space < 0 ? name : name.charAt(0) + ". " + name.substring(space + 1);
    }

    /** Division tables from each team's W/L sequence (_results), best percentage first. */
    private Object standings(StubServer.Req r) {
        String seasonId = r.query("season_id");
        Map<String, List<JsonObject>> divisions = new LinkedHashMap<>();
        for (JsonObject row : db.all("standings")) {
            if (seasonId != null && !seasonId.equals(str(row, "_season_id"))) continue;
            String results = str(row, "_results");
            int wins = results.replace("L", "").length();
            int losses = results.length() - wins;
            String last10 = results.substring(Math.max(0, results.length() - 10));
            int streak = 0;
            while (streak < results.length() && results.charAt(results.length() - 1 - streak) == results.charAt(results.length() - 1)) streak++;
            JsonObject team = db.team(str(row, "team_id"));
            divisions.computeIfAbsent(str(row, "division"), d -> new ArrayList<>()).add(obj("team_id", str(row, "team_id"),
                    "team_name", str(team, "name"), "nickname", str(team, "nickname"),
                    "wins", String.valueOf(wins), "losses", String.valueOf(losses),
                    "pct", rate(wins, wins + losses),
                    "streak", results.isEmpty() ? "-" : results.charAt(results.length() - 1) + String.valueOf(streak),
                    "last_10", last10.replace("L", "").length() + "-" + last10.replace("W", "").length()));
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : divisions.entrySet()) {
            List<JsonObject> teams = e.getValue();
            teams.sort(Comparator.comparingDouble((JsonObject t) -> num(t, "pct")).reversed());
            JsonObject leader = teams.get(0);
            for (JsonObject t : teams) {
                double back = ((num(leader, "wins") - num(t, "wins")) + (num(t, "losses") - num(leader, "losses"))) / 2;
                t.addProperty("games_back", back == 0 ? "-" : (back % 1 == 0 ? String.valueOf((int) back) : String.valueOf(back)));
            }
            result.add(obj("division", e.getKey(), "teams", Db.array(teams)));
        }
        return obj("divisions", result);
    }
}
