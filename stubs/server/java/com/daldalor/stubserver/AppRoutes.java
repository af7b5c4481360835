package com.daldalor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.daldalor.stubserver.Db.num;
import static com.daldalor.stubserver.Db.obj;
import static com.daldalor.stubserver.Db.str;

/** Account, app configuration and content: strings, version check, app pages, feeds, sponsors, legal pages. */
final class AppRoutes {
    private final Db db;

    AppRoutes(Db db) {
        this.db = db;
    }

    void register(StubServer s) {
        s.get("/api/v3/accounts", r -> Db.view(db.obj("account")));
        s.get("/api/v4/sponsors", r -> Db.views(db.list("sponsors")));
        s.get("/api/v4/app_pages", r -> Db.views(db.list("app_pages")));
        s.get("/api/v4/strings", this::strings);
        s.post("/api/v4/app_version", this::appVersion);
        s.get("/api/v4/feeds", this::feeds);
    }

    /** Every app string as {key, string}. */
    private Object strings(StubServer.Req r) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : db.obj("strings").entrySet()) {
            list.add(obj("key", e.getKey(), "string", e.getValue().getAsString()));
        }
        return list;
    }

    /** Compares the sent version with the minimum and latest versions. */
    private Object appVersion(StubServer.Req r) {
        String version = r.str("version");
        if (version == null || version.trim().isEmpty()) throw new StubServer.ApiError(400, "version-missing");
        JsonObject config = db.obj("app_version");
        return obj("url", str(config, "url"),
                "update_required", compareVersions(version, str(config, "minimum_version")) < 0,
                "update_available", compareVersions(version, str(config, "latest_version")) < 0);
    }

    /** Numeric comparison of dotted versions ("5.0.10" > "5.0.9"); a missing bound compares equal. */
    static int compareVersions(String a, String b) {
        if (b == null) return 0;
        String[] x = a.split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    /** Enabled feeds, filtered by isSocial and type; limit/page cut each feed's items (page from 1). */
    private Object feeds(StubServer.Req r) {
        String social = r.query("isSocial");
        String type = r.query("type");
        int limit = r.query("limit") == null ? 0 : (int) Double.parseDouble(r.query("limit"));
        int page = r.query("page") == null ? 1 : Math.max(1, (int) Double.parseDouble(r.query("page")));
        JsonArray result = new JsonArray();
        for (JsonObject feed : db.all("feeds")) {
            if (!Db.bool(feed, "enabled")) continue;
            if (social != null && Boolean.parseBoolean(social) != Db.bool(feed, "is_social")) continue;
            if (type != null && !type.equalsIgnoreCase(str(feed, "feed_type"))) continue;
            JsonObject view = Db.view(feed);
            int perPage = limit > 0 ? limit : (int) num(feed, "default_number_of_items");
            JsonArray items = view.getAsJsonArray("items");
            JsonArray pageItems = new JsonArray();
            for (int i = (page - 1) * perPage; perPage > 0 && i < Math.min(items.size(), page * perPage); i++) {
                pageItems.add(items.get(i));
            }
            view.add("items", perPage > 0 ? pageItems : items);
            result.add(view);
        }
        return result;
    }

    /**
     * GET /api/v3/{suffix}: the legal document whose key (e.g. "terms", "privacy") the suffix
     * contains. Registered last, so it only sees paths no other route took.
     */
    Object document(StubServer.Req r) {
        String suffix = r.param("rest").toLowerCase();
        for (Map.Entry<String, JsonElement> e : db.obj("documents").entrySet()) {
            if (suffix.contains(e.getKey())) return Db.view(e.getValue().getAsJsonObject());
        }
        throw new StubServer.ApiError(404, "not-found");
    }
}
