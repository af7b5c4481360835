/*
 * Relative dates in the seed are rewritten once, at construction, against a single clock reading,
 * so every seeded record shares that instant. Route code reaches records through list, obj, all,
 * where, find and need, and a missing top-level collection is created empty on first access rather
 * than failing. Records are live parts of the tree, so a change to one persists for later
 * requests, while view makes a detached copy for replies. Coins are kept on each fan's hidden
 * _coins object, and points are kept as rows of the points collection that points() sums per
 * category.
 */
package com.daldalor.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server's in-memory store: the seed's collections (JSON objects in their wire shape,
 * snake_case), sessions, confirmation codes and an id counter. Keys starting with "_" are internal
 * and never sent. Seed strings like "now", "now-2h" or "now+3d+30m" become dates relative to load.
 */
final class Db {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern RELATIVE_DATE = Pattern.compile("now((?:[+-]\\d+[smhd])*)");
    private static final Pattern OFFSET = Pattern.compile("([+-]\\d+)([smhd])");
    private static final String DEFAULT_SEED = "stubs/server/resources/seed.json";

    final JsonObject root;
    final Map<String, String> sessions = new HashMap<>(); // auth token -> fan id
    final Map<String, String> codes = new HashMap<>(); // confirmation code -> fan id
    String lastCode;
    final SecureRandom random = new SecureRandom();
    private long nextId = 9001;

    Db(Reader seed) {
        root = JsonParser.parseReader(seed).getAsJsonObject();
        resolveDates(root, System.currentTimeMillis());
    }

    /** /seed.json from the class path, else the file stubs/server/resources/seed.json. */
    static Reader openDefaultSeed() {
        InputStream in = Db.class.getResourceAsStream("/seed.json");
        try {
            if (in == null) in = new FileInputStream(new File(System.getProperty("stubserver.seed", DEFAULT_SEED)));
        } catch (FileNotFoundException e) {
            throw new IllegalStateException("seed.json is neither on the class path nor at " + DEFAULT_SEED, e);
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    // region dates

    static JsonElement resolveDates(JsonElement e, long now) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String key : new ArrayList<>(o.keySet())) o.add(key, resolveDates(o.get(key), now));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i), now));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE_DATE.matcher(e.getAsString());
            if (m.matches()) {
                long t = now;
                Matcher offset = OFFSET.matcher(m.group(1));
                while (offset.find()) {
                    String unit = offset.group(2);
                    long ms = unit.equals("s") ? 1000L : unit.equals("m") ? 60000L : unit.equals("h") ? 3600000L : 86400000L;
                    t += Long.parseLong(offset.group(1)) * ms;
                }
                return new JsonPrimitive(date(t));
            }
        }
        return e;
    }

    /** The app's date format (GsonUTCDateAdapter): microseconds are zero so they parse exactly. */
    static String date(long ms) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000000Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(ms));
    }

    static String now() {
        return date(System.currentTimeMillis());
    }

    /** The field's date in ms, or dflt when absent. */
    static long time(JsonObject o, String field, long dflt) {
        String s = str(o, field);
        if (s == null) return dflt;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(s).getTime();
        } catch (ParseException e) {
            return dflt;
        }
    }

    /** True while now is between the event's opens_at and ends_at. */
    static boolean live(JsonObject event) {
        long now = System.currentTimeMillis();
        return now >= time(event, "opens_at", Long.MAX_VALUE) && now <= time(event, "ends_at", Long.MIN_VALUE);
    }

    // endregion

    // region collections

    JsonArray list(String name) {
        JsonArray a = root.getAsJsonArray(name);
        if (a == null) {
            a = new JsonArray();
            root.add(name, a);
        }
        return a;
    }

    JsonObject obj(String name) {
        JsonObject o = root.getAsJsonObject(name);
        if (o == null) {
            o = new JsonObject();
            root.add(name, o);
        }
        return o;
    }

    List<JsonObject> all(String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : list(name)) items.add(e.getAsJsonObject());
        return items;
    }

    List<JsonObject> where(String name, String field, String value) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : all(name)) {
            if (value != null && value.equals(str(o, field))) items.add(o);
        }
        return items;
    }

    JsonObject find(String name, String id) {
        List<JsonObject> found = where(name, "id", id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The record, or a 404 with the given error code. */
    JsonObject need(String name, String id, String error) {
        JsonObject o = find(name, id);
        if (o == null) throw new StubServer.ApiError(404, error);
        return o;
    }

    JsonObject add(String name, JsonObject o) {
        list(name).add(o);
        return o;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    /** A random code of the given number of digits. */
    String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    String openSession(String fanId) {
        String token = hex(20);
        sessions.put(token, fanId);
        return token;
    }

    // endregion

    // region JSON helpers

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) return 0;
        String s = e.getAsString().trim();
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    static boolean bool(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonElement tree(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    /** A JSON object from key/value pairs. */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], tree(keyValues[i + 1]));
        return o;
    }

    static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static List<String> strings(JsonObject o, String field) {
        List<String> items = new ArrayList<>();
        JsonElement e = o.get(field);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) items.add(item.getAsString());
        }
        return items;
    }

    /** The array field, created empty when absent. */
    static JsonArray arr(JsonObject o, String field) {
        JsonArray a = o.getAsJsonArray(field);
        if (a == null) {
            a = new JsonArray();
            o.add(field, a);
        }
        return a;
    }

    /** A copy without the internal "_" keys (nested objects too). */
    static JsonObject view(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            JsonElement value = e.getValue();
            if (value.isJsonObject()) value = view(value.getAsJsonObject());
            else if (value.isJsonArray()) value = views(value.getAsJsonArray());
            copy.add(e.getKey(), value);
        }
        return copy;
    }

    static JsonArray views(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e.isJsonObject() ? view(e.getAsJsonObject()) : e.deepCopy());
        return a;
    }

    static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String price(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    // endregion

    // region shared views and ledgers

    /** A fan as others see them; full adds email and phone number (own profile). */
    JsonObject fan(String fanId, boolean full) {
        JsonObject fan = find("fans", fanId);
        if (fan == null) return null;
        JsonObject v = view(fan);
        if (!full) {
            v.remove("email");
            v.remove("phone_number");
        }
        if (str(v, "name") == null) {
            String name = ((str(fan, "first_name") == null ? "" : str(fan, "first_name")) + " "
                    + (str(fan, "last_name") == null ? "" : str(fan, "last_name"))).trim();
            if (!name.isEmpty()) v.addProperty("name", name);
        }
        return v;
    }

    /** A team by id as the Team model reads it. */
    JsonObject team(String teamId) {
        JsonObject team = find("teams", teamId);
        return team == null ? null : view(team);
    }

    /** An event as the Event model reads it: teams and location resolved. */
    JsonObject event(JsonObject event) {
        JsonObject v = view(event);
        v.add("home_team", tree(team(str(event, "_home"))));
        v.add("away_team", tree(team(str(event, "_away"))));
        JsonObject location = find("locations", str(event, "_location_id"));
        v.add("location", location == null ? JsonNull.INSTANCE : view(location));
        return v;
    }

    /** The fan's coins ledger {earned, purchased, spent}. */
    static JsonObject coins(JsonObject fan) {
        JsonObject coins = fan.getAsJsonObject("_coins");
        if (coins == null) {
            coins = obj("earned", 0, "purchased", 0, "spent", 0);
            fan.add("_coins", coins);
        }
        return coins;
    }

    static void addCoins(JsonObject fan, String kind, double amount) {
        JsonObject coins = coins(fan);
        coins.addProperty(kind, money(num(coins, kind) + amount));
    }

    /** The Balance model: spendable = earned + purchased - spent. */
    JsonObject balance(JsonObject fan, String teamId) {
        JsonObject coins = coins(fan);
        double balance = money(num(coins, "earned") + num(coins, "purchased") - num(coins, "spent"));
        if (teamId == null) {
            List<JsonObject> teams = where("teams", "_account", "true");
            teamId = teams.isEmpty() ? null : str(teams.get(0), "id");
        }
        return obj("fan_id", str(fan, "id"), "team_id", teamId, "earned", num(coins, "earned"),
                "purchased", num(coins, "purchased"), "spent", num(coins, "spent"), "balance", balance,
                "rounded_down_balance", Math.floor(balance), "activated", true);
    }

    /** One row of the fan's transaction history. */
    void addTransaction(JsonObject fan, String type, String name, String amount, boolean cancelled, String id) {
        add("transactions", obj("_fan_id", str(fan, "id"), "type", type, "name", name, "date", now(),
                "cancelled", cancelled, "id", id, "amount", amount));
    }

    /** Adds points earned by a fan at an event in a category (check_in, trivia, post, ...). */
    void addPoints(String fanId, String eventId, String category, int points) {
        if (fanId != null && points != 0) {
            add("points", obj("fan_id", fanId, "event_id", eventId, "category", category, "points", points));
        }
    }

    /** The Points model over the ledger rows whose event passes the filter. */
    JsonObject points(String fanId, Predicate<String> eventFilter) {
        Map<String, Integer> byCategory = new java.util.LinkedHashMap<>();
        int total = 0;
        for (JsonObject row : where("points", "fan_id", fanId)) {
            if (!eventFilter.test(str(row, "event_id"))) continue;
            int points = (int) num(row, "points");
            byCategory.merge(str(row, "category"), points, Integer::sum);
            total += points;
        }
        JsonArray subtotals = new JsonArray();
        for (Map.Entry<String, Integer> e : byCategory.entrySet()) {
            String display = str(obj("point_categories"), e.getKey());
            subtotals.add(obj("category", e.getKey(), "display_name", display == null ? e.getKey() : display,
                    "points", String.valueOf(e.getValue())));
        }
        return obj("subtotals", subtotals, "total", String.valueOf(total));
    }

    // endregion
}
