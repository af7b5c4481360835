package com.daldalor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.daldalor.stubserver.Db.num;
import static com.daldalor.stubserver.Db.obj;
import static com.daldalor.stubserver.Db.str;

/**
 * Events and check-in, the fan stream (entries, likes, flags, comments; also over the socket topic
 * "fan_stream:<event id>", which gets "new:entry" and "updated:entry" pushes), challenges, trivia,
 * rankings.
 */
final class StadiumRoutes {
    private static final int PAGE = 25;
    private final Db db;

    StadiumRoutes(Db db) {
        this.db = db;
    }

    void register(StubServer s) {
        s.get("/api/v3/events", this::events);
        s.get("/api/v3/events/{id}", r -> db.event(event(r)));
        s.post("/api/v3/events/{id}/check_in", this::checkIn);
        s.get("/api/v3/events/{id}/superfans", this::superfans);
        s.get("/api/v3/events/{id}/entries", this::entries);
        s.get("/api/v3/events/{id}/challenges", this::challenges);
        s.get("/api/v3/events/{id}/trivia", this::trivia);
        s.get("/api/v3/teams/{id}/popular", this::popular);
        s.post("/api/v3/entries", this::createEntry);
        s.get("/api/v3/entries/{id}", r -> entry(entry(r), r.viewerId()));
        s.post("/api/v3/entries/{id}/likes", this::like);
        s.post("/api/v3/entries/{id}/flags", this::flag);
        s.get("/api/v3/entries/{id}/comments", this::comments);
        s.post("/api/v3/entries/{id}/comments", this::comment);
        s.get("/api/v3/challenges/{id}", r -> challenge(db.need("challenges", r.param("id"), "challenge-not-found"), r.viewerId()));
        s.post("/api/v3/challenges/{id}/submissions", this::submit);
        s.post("/api/v3/trivia/clear", this::clearTrivia);
        s.post("/api/v3/trivia/{id}/started", this::startTrivia);
        s.post("/api/v3/trivia/{id}/answer", this::answerTrivia);
        s.on("phx_join", "/socket/fan_stream:{id}", r -> {
            event(r);
            return new JsonObject();
        });
        s.on("history", "/socket/fan_stream:{id}", this::history);
        s.on("history:modified", "/socket/fan_stream:{id}", this::historyModified);
    }

    private JsonObject event(StubServer.Req r) {
        return db.need("events", r.param("id"), "event-not-found");
    }

    private JsonObject entry(StubServer.Req r) {
        return db.need("entries", r.param("id"), "entry-not-found");
    }

    private int rule(String name) {
        return (int) num(db.obj("point_rules"), name);
    }

    private static boolean has(JsonObject o, String arrayField, String value) {
        return value != null && Db.arr(o, arrayField).contains(new JsonPrimitive(value));
    }

    private static long id(JsonObject o) {
        return Long.parseLong(str(o, "id"));
    }

    // region events

    /** Events not yet over, soonest first; with latitude/longitude/distance (m), only those near. */
    private Object events(StubServer.Req r) {
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject event : db.all("events")) {
            if (Db.time(event, "ends_at", Long.MAX_VALUE) < System.currentTimeMillis()) continue;
            if (r.query("latitude") != null) {
                JsonObject location = db.find("locations", str(event, "_location_id"));
                double meters = distance(Double.parseDouble(r.query("latitude")), Double.parseDouble(r.query("longitude")),
                        num(location, "latitude"), num(location, "longitude"));
                if (location == null || meters > Double.parseDouble(r.query("distance")) + num(location, "radius")) continue;
            }
            events.add(event);
        }
        events.sort(Comparator.comparingLong(e -> Db.time(e, "opens_at", 0)));
        JsonArray result = new JsonArray();
        for (JsonObject event : events) result.add(db.event(event));
        return result;
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Only while the event is live; points the first time only. */
    private Object checkIn(StubServer.Req r) {
        JsonObject fan = r.user();
        JsonObject event = event(r);
        if (!Db.live(event)) throw new StubServer.ApiError(400, "event-not-live");
        int points = 0;
        if (!has(event, "_checked_in", str(fan, "id"))) {
            Db.arr(event, "_checked_in").add(str(fan, "id"));
            points = rule("check_in");
            db.addPoints(str(fan, "id"), str(event, "id"), "check_in", points);
        }
        return obj("points_earned", points);
    }

    /** Fans ranked by their points at the event. */
    private Object superfans(StubServer.Req r) {
        String eventId = str(event(r), "id");
        Map<String, Integer> totals = new HashMap<>();
        for (JsonObject row : db.where("points", "event_id", eventId)) {
            totals.merge(str(row, "fan_id"), (int) num(row, "points"), Integer::sum);
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(totals.entrySet());
        ranked.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        JsonArray result = new JsonArray();
        for (Map.Entry<String, Integer> e : ranked) {
            JsonObject fan = db.find("fans", e.getKey());
            if (fan == null || e.getValue() <= 0) continue;
            result.add(obj("id", e.getKey(), "first_name", str(fan, "first_name"), "last_name", str(fan, "last_name"),
                    "profile_photo", str(fan, "profile_photo"), "total", e.getValue(), "rank", result.size() + 1));
        }
        return result;
    }

    // endregion

    // region fan stream

    /** The Entry model for the viewer: author, like/comment counts, the viewer's like and flag. */
    private JsonObject entry(JsonObject e, String viewerId) {
        JsonObject v = Db.view(e);
        v.add("fan", Db.tree(db.fan(str(e, "_fan_id"), false)));
        v.addProperty("flagged", has(e, "_flags", viewerId));
        int likes = Db.arr(e, "_likes").size();
        int comments = Db.arr(e, "_comments").size();
        boolean liked = has(e, "_likes", viewerId);
        if ("challenge".equals(str(e, "entry_type"))) {
            List<JsonObject> best = submissions(str(e, "challenge_id"), viewerId);
            best.sort(Comparator.comparingInt((JsonObject b) -> Db.arr(b, "_likes").size()).reversed());
            JsonArray views = new JsonArray();
            for (JsonObject b : best) views.add(entry(b, viewerId));
            v.add("best_of_submissions", views);
        } else if ("challenge_submission".equals(str(e, "entry_type"))) {
            JsonObject challenge = db.find("challenges", str(e, "challenge_id"));
            JsonElement overlay = null;
            if (challenge != null) {
                for (JsonElement frame : Db.arr(challenge, "overlay_frames")) {
                    if (frame.getAsJsonObject().get("id").getAsString().equals(str(e, "_overlay_frame_id"))) overlay = frame;
                }
            }
            v.add("challenge_submission_details", obj("likes_count", likes, "comments_count", comments,
                    "current_fan_liked", liked, "challenge_id", str(e, "challenge_id"), "winner", Db.bool(e, "_winner"),
                    "title", str(challenge, "title"), "overlay_frame", overlay));
        } else {
            v.add("post_details", obj("likes_count", likes, "comments_count", comments, "current_fan_liked", liked));
        }
        return v;
    }

    /** Entries awaiting approval are seen by their author only. */
    private static boolean visible(JsonObject e, String viewerId) {
        return !Db.bool(e, "needs_approval") || str(e, "_fan_id").equals(viewerId);
    }

    /** The event's entries the viewer may see, newest first. */
    private List<JsonObject> stream(String eventId, String viewer) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject e : db.where("entries", "_event_id", eventId)) {
            if (visible(e, viewer)) entries.add(e);
        }
        entries.sort(Comparator.comparingLong(StadiumRoutes::id).reversed());
        return entries;
    }

    /** Tells the sockets on the entry's fan stream about it, each as its viewer sees it. */
    private void pushEntry(StubServer.Req r, JsonObject e, String event) {
        r.push("fan_stream:" + str(e, "_event_id"), event, viewer -> visible(e, viewer) ? entry(e, viewer) : null);
    }

    /**
     * Newest first. above=<id>: all newer; below=<id>: a page of older; modified=<low>:<high>: all
     * in that id range, flagged ones included (flagged=true) so the app can drop them; else the
     * newest page. Entries the viewer flagged are left out of the other lists.
     */
    private Object entries(StubServer.Req r) {
        String viewer = r.viewerId();
        List<JsonObject> entries = stream(str(event(r), "id"), viewer);
        JsonArray result = new JsonArray();
        String modified = r.query("modified");
        if (modified != null && modified.contains(":")) {
            long a = Long.parseLong(modified.substring(0, modified.indexOf(':')).trim());
            long b = Long.parseLong(modified.substring(modified.indexOf(':') + 1).trim());
            for (JsonObject e : entries) {
                if (id(e) >= Math.min(a, b) && id(e) <= Math.max(a, b)) result.add(entry(e, viewer));
            }
            return result;
        }
        String above = r.query("above");
        String below = r.query("below");
        for (JsonObject e : entries) {
            if (has(e, "_flags", viewer)) continue;
            if (above != null && id(e) <= Long.parseLong(above)) continue;
            if (below != null && id(e) >= Long.parseLong(below)) continue;
            if (above == null && result.size() >= PAGE) break;
            result.add(entry(e, viewer));
        }
        return result;
    }

    /** A fan post; the event must be live. */
    private Object createEntry(StubServer.Req r) {
        JsonObject fan = r.user();
        JsonObject event = db.need("events", r.str("event_id"), "event-not-found");
        if (!Db.live(event)) throw new StubServer.ApiError(400, "event-not-live");
        JsonObject e = newEntry(r, fan, event, "post");
        e.add("celebrities", celebrities(r, "celebrity_faces"));
        db.addPoints(str(fan, "id"), str(event, "id"), "post", rule("post"));
        pushEntry(r, e, "new:entry");
        return entry(e, str(fan, "id"));
    }

    private JsonObject newEntry(StubServer.Req r, JsonObject fan, JsonObject event, String type) {
        String content = r.str("content");
        if ((content == null || content.trim().isEmpty()) && r.str("photo_url") == null && r.str("video_url") == null) {
            throw new StubServer.ApiError(400, "entry-empty");
        }
        String photo = r.str("photo_url");
        String video = r.str("video_url");
        // a video uploaded here is shown by its still, as the seed's videos are
        if (photo == null && video != null && video.startsWith(r.server.url() + "/") && video.contains("/video/upload/")) {
            photo = video.replaceFirst("\\.[^./]*$", "") + ".jpg";
        }
        return db.add("entries", obj("id", db.newId(), "_event_id", str(event, "id"), "_fan_id", str(fan, "id"),
                "entry_type", type, "content", content, "photo_url", photo, "video_url", video,
                "tags", r.body.has("tags") ? r.body.get("tags") : new JsonArray(),
                "needs_approval", Db.bool(r.body, "needs_approval"), "created_at", Db.now(), "updated_at", Db.now(),
                "_likes", new JsonArray(), "_flags", new JsonArray(), "_comments", new JsonArray()));
    }

    /** The request's celebrity names as Celebrity objects. */
    private static JsonArray celebrities(StubServer.Req r, String field) {
        JsonArray result = new JsonArray();
        for (String name : Db.strings(r.body, field)) result.add(obj("id", name, "name", name));
        return result;
    }

    /** One like per fan; the author earns points for a like from someone else. */
    private Object like(StubServer.Req r) {
        JsonObject fan = r.user();
        JsonObject e = entry(r);
        String fanId = str(fan, "id");
        if (!has(e, "_likes", fanId)) {
            Db.arr(e, "_likes").add(fanId);
            e.addProperty("updated_at", Db.now());
            if (!fanId.equals(str(e, "_fan_id"))) {
                db.addPoints(str(e, "_fan_id"), str(e, "_event_id"), "vote_received_up", rule("vote_received_up"));
            }
            pushEntry(r, e, "updated:entry");
        }
        return entry(e, fanId);
    }

    private Object flag(StubServer.Req r) {
        JsonObject fan = r.user();
        JsonObject e = entry(r);
        if (!has(e, "_flags", str(fan, "id"))) {
            Db.arr(e, "_flags").add(str(fan, "id"));
            Db.arr(e, "_flag_reasons").add(r.str("reason") == null ? "" : r.str("reason"));
            e.addProperty("updated_at", Db.now());
            pushEntry(r, e, "updated:entry");
        }
        return entry(e, str(fan, "id"));
    }

    /** Newest first (the app reverses them). */
    private Object comments(StubServer.Req r) {
        JsonArray comments = Db.arr(entry(r), "_comments");
        JsonArray result = new JsonArray();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i).getAsJsonObject();
            JsonObject v = Db.view(c);
            v.add("fan", Db.tree(db.fan(str(c, "_fan_id"), false)));
            result.add(v);
        }
        return result;
    }

    private Object comment(StubServer.Req r) {
        JsonObject fan = r.user();
        JsonObject e = entry(r);
        String content = r.str("content");
        if (content == null || content.trim().isEmpty()) throw new StubServer.ApiError(400, "comment-empty");
        Db.arr(e, "_comments").add(obj("id", db.newId(), "_fan_id", str(fan, "id"), "content", content.trim(),
                "created_at", Db.now()));
        e.addProperty("updated_at", Db.now());
        pushEntry(r, e, "updated:entry");
        return entry(e, str(fan, "id"));
    }

    /** The team's most liked photo/video posts, as RecentPost. */
    private Object popular(StubServer.Req r) {
        String teamId = str(db.need("teams", r.param("id"), "team-not-found"), "id");
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject e : db.all("entries")) {
            JsonObject event = db.find("events", str(e, "_event_id"));
            boolean team = event != null && (teamId.equals(str(event, "_home")) || teamId.equals(str(event, "_away")));
            if (team && !Db.bool(e, "needs_approval") && (str(e, "photo_url") != null || str(e, "video_url") != null)) posts.add(e);
        }
        posts.sort(Comparator.comparingInt((JsonObject e) -> Db.arr(e, "_likes").size()).thenComparingLong(StadiumRoutes::id).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject e : posts.subList(0, Math.min(30, posts.size()))) {
            JsonObject details = entry(e, null).getAsJsonObject("challenge_submission_details");
            result.add(obj("id", id(e), "photo_url", str(e, "photo_url"), "video_url", str(e, "video_url"),
                    "overlay_frame", details == null ? null : details.get("overlay_frame"), "fan", db.fan(str(e, "_fan_id"), false)));
        }
        return result;
    }

    /** Socket "history": {"entries": a page (limit, else 25) of the newest, or of those below an id}. */
    private Object history(StubServer.Req r) {
        String viewer = r.viewerId();
        int limit = num(r.body, "limit") > 0 ? (int) num(r.body, "limit") : PAGE;
        String below = r.str("below");
        JsonArray result = new JsonArray();
        for (JsonObject e : stream(str(event(r), "id"), viewer)) {
            if (has(e, "_flags", viewer) || (below != null && id(e) >= Long.parseLong(below))) continue;
            if (result.size() >= limit) break;
            result.add(entry(e, viewer));
        }
        return obj("entries", result);
    }

    /**
     * Socket "history:modified": {"entries": those from min_id up that changed since min_updated_at},
     * flagged ones included so the app can drop them.
     */
    private Object historyModified(StubServer.Req r) {
        String viewer = r.viewerId();
        long minId = Long.parseLong(r.str("min_id"));
        long since = Db.time(r.body, "min_updated_at", 0);
        JsonArray result = new JsonArray();
        for (JsonObject e : stream(str(event(r), "id"), viewer)) {
            if (id(e) >= minId && Db.time(e, "updated_at", 0) >= since) result.add(entry(e, viewer));
        }
        return obj("entries", result);
    }

    // endregion

    // region challenges

    private JsonObject challenge(JsonObject c, String viewerId) {
        JsonObject v = Db.view(c);
        v.addProperty("status", Db.time(c, "expires_at", Long.MAX_VALUE) > System.currentTimeMillis() ? "live" : "expired");
        v.addProperty("current_fan_entered", has(c, "_entered", viewerId));
        JsonArray submissions = new JsonArray();
        for (JsonObject e : submissions(str(c, "id"), viewerId)) submissions.add(entry(e, viewerId));
        v.add("submissions", submissions);
        return v;
    }

    /** The challenge's submissions the viewer may see and has not flagged. */
    private List<JsonObject> submissions(String challengeId, String viewerId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject e : db.where("entries", "challenge_id", challengeId)) {
            if ("challenge_submission".equals(str(e, "entry_type")) && visible(e, viewerId) && !has(e, "_flags", viewerId)) result.add(e);
        }
        return result;
    }

    private Object challenges(StubServer.Req r) {
        String viewer = r.viewerId();
        JsonArray result = new JsonArray();
        for (JsonObject c : db.where("challenges", "_event_id", str(event(r), "id"))) result.add(challenge(c, viewer));
        return result;
    }

    /** One submission per fan while the challenge is live; it joins the event's fan stream. */
    private Object submit(StubServer.Req r) {
        JsonObject fan = r.user();
        JsonObject c = db.need("challenges", r.param("id"), "challenge-not-found");
        if (Db.time(c, "expires_at", Long.MAX_VALUE) <= System.currentTimeMillis()) throw new StubServer.ApiError(400, "challenge-expired");
        if (has(c, "_entered", str(fan, "id"))) throw new StubServer.ApiError(400, "challenge-already-entered");
        String frameId = r.str("overlay_frame_id");
        boolean frameFound = false;
        for (JsonElement frame : Db.arr(c, "overlay_frames")) frameFound |= frame.getAsJsonObject().get("id").getAsString().equals(frameId);
        if (frameId == null && Db.bool(c, "is_overlay_required")) throw new StubServer.ApiError(400, "overlay-required");
        if (frameId != null && !frameFound) throw new StubServer.ApiError(400, "overlay-not-found");
        JsonObject event = db.need("events", str(c, "_event_id"), "event-not-found");
        JsonObject e = newEntry(r, fan, event, "challenge_submission");
        e.addProperty("challenge_id", str(c, "id"));
        e.addProperty("title", str(c, "title"));
        e.addProperty("_overlay_frame_id", frameId);
        e.add("celebrities", celebrities(r, "celebrities"));
        Db.arr(c, "_entered").add(str(fan, "id"));
        db.addPoints(str(fan, "id"), str(event, "id"), "challenge", (int) num(c, "participation_points"));
        pushEntry(r, e, "new:entry");
        JsonObject group = null;
        for (JsonObject g : db.where("entries", "challenge_id", str(c, "id"))) if ("challenge".equals(str(g, "entry_type"))) group = g;
        if (group == null) {
            group = db.add("entries", obj("id", db.newId(), "_event_id", str(event, "id"), "entry_type", "challenge", "challenge_id", str(c, "id"),
                    "title", str(c, "title"), "needs_approval", false, "created_at", Db.now(), "updated_at", Db.now(),
                    "_likes", new JsonArray(), "_flags", new JsonArray(), "_comments", new JsonArray()));
            pushEntry(r, group, "new:entry");
        } else {
            group.addProperty("updated_at", Db.now());
            pushEntry(r, group, "updated:entry");
        }
        return entry(e, str(fan, "id"));
    }

    // endregion

    // region trivia

    /** The TriviaQuestion model for the viewer; correct_percentage over all answers so far. */
    private JsonObject question(JsonObject q, String viewerId) {
        JsonObject v = Db.view(q);
        JsonObject responses = q.getAsJsonObject("_responses");
        int answered = 0;
        int correct = 0;
        if (responses != null) {
            for (Map.Entry<String, JsonElement> e : responses.entrySet()) {
                String answerId = str(e.getValue().getAsJsonObject(), "answer_id");
                if (answerId == null) continue;
                answered++;
                if (isCorrect(q, answerId)) correct++;
            }
        }
        JsonObject mine = responses == null || viewerId == null ? null : responses.getAsJsonObject(viewerId);
        v.addProperty("status", Db.time(q, "expires_at", Long.MAX_VALUE) > System.currentTimeMillis() ? "live" : "expired");
        v.addProperty("correct_percentage", answered == 0 ? 0 : Math.round(100f * correct / answered));
        v.addProperty("current_fan_entered", mine != null);
        v.addProperty("current_fan_answered", str(mine, "answer_id"));
        return v;
    }

    private static boolean isCorrect(JsonObject q, String answerId) {
        for (JsonElement a : Db.arr(q, "answers")) {
            JsonObject answer = a.getAsJsonObject();
            if (answerId.equals(str(answer, "id"))) return Db.bool(answer, "is_correct");
        }
        return false;
    }

    private Object trivia(StubServer.Req r) {
        String viewer = r.viewerId();
        List<JsonObject> questions = db.where("trivia", "_event_id", str(event(r), "id"));
        questions.sort(Comparator.comparingLong((JsonObject q) -> Db.time(q, "created_at", 0)).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject q : questions) result.add(question(q, viewer));
        return result;
    }

    /** The signed-in fan's response to a live question not yet answered. */
    private JsonObject response(StubServer.Req r, JsonObject fan, JsonObject q) {
        if (Db.time(q, "expires_at", Long.MAX_VALUE) <= System.currentTimeMillis()) throw new StubServer.ApiError(400, "trivia-expired");
        JsonObject responses = q.getAsJsonObject("_responses");
        if (responses == null) q.add("_responses", responses = new JsonObject());
        JsonObject mine = responses.getAsJsonObject(str(fan, "id"));
        if (mine != null && str(mine, "answer_id") != null) throw new StubServer.ApiError(400, "trivia-already-answered");
        if (mine == null) responses.add(str(fan, "id"), mine = obj("started_at", System.currentTimeMillis()));
        return mine;
    }

    private Object startTrivia(StubServer.Req r) {
        JsonObject fan = r.user();
        JsonObject q = db.need("trivia", r.param("id"), "trivia-not-found");
        response(r, fan, q);
        return question(q, str(fan, "id"));
    }

    /** Points for a correct answer given within seconds_allowed (plus 5 s for the network) of the start. */
    private Object answerTrivia(StubServer.Req r) {
        JsonObject fan = r.user();
        JsonObject q = db.need("trivia", r.param("id"), "trivia-not-found");
        String answerId = r.str("answer_id");
        boolean known = false;
        for (JsonElement a : Db.arr(q, "answers")) known |= a.getAsJsonObject().get("id").getAsString().equals(answerId);
        if (!known) throw new StubServer.ApiError(400, "answer-not-found");
        JsonObject mine = response(r, fan, q);
        mine.addProperty("answer_id", answerId);
        long elapsed = System.currentTimeMillis() - (long) num(mine, "started_at");
        if (isCorrect(q, answerId) && elapsed <= num(q, "seconds_allowed") * 1000 + 5000) {
            db.addPoints(str(fan, "id"), str(q, "_event_id"), "trivia", (int) num(q, "points"));
        }
        return question(q, str(fan, "id"));
    }

    /** Debug reset of the signed-in fan's answers; unwrapped {"msg"}. */
    private Object clearTrivia(StubServer.Req r) {
        JsonObject fan = r.user();
        int cleared = 0;
        for (JsonObject q : db.all("trivia")) {
            JsonObject responses = q.getAsJsonObject("_responses");
            if (responses != null && responses.remove(str(fan, "id")) != null) cleared++;
        }
        return new StubServer.Raw(200, obj("msg", "Cleared " + cleared + " trivia answers"));
    }

    // endregion
}
