package com.daldalor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import static com.daldalor.stubserver.Db.obj;
import static com.daldalor.stubserver.Db.str;

/** Sign-in (Facebook, email, SMS), profiles, points, push registration, credentials and messaging contacts. */
final class UserRoutes {
    private final Db db;

    UserRoutes(Db db) {
        this.db = db;
    }

    void register(StubServer s) {
        s.post("/api/v3/sessions/facebook", this::facebookSession);
        s.post("/api/v4/signin/email", r -> sendCode(r, "email", false));
        s.post("/api/v4/signin/email/new", r -> sendCode(r, "email", true));
        s.post("/api/v4/signin/sms", r -> sendCode(r, "phone_number", false));
        s.post("/api/v4/signin/sms/new", r -> sendCode(r, "phone_number", true));
        s.get("/api/v4/signin/confirm/{code}", this::confirm);
        s.get("/api/v3/profile", r -> db.fan(str(r.user(), "id"), true));
        s.post("/api/v4/profile", this::editProfile);
        s.get("/api/v3/profile/friends_at_event", this::friendsAtEvent);
        s.get("/api/v3/fans/{id}", r -> fan(r.param("id")));
        s.get("/api/v3/fans/{id}/event_points", this::eventPoints);
        s.get("/api/v3/fans/{id}/season_points", this::seasonPoints);
        s.post("/api/v3/fans/register_push_token", this::registerPushToken);
        s.get("/api/v3/push/all_push_tags", r -> Db.views(db.list("push_tags")));
        s.get("/api/v3/push/my_push_tags", this::myPushTags);
        s.post("/api/v3/push/bulk_subscribe", this::subscribePushTags);
        s.post("/api/v3/credentials", this::credentials);
        s.post("/api/v3/messaging/add_contact", this::addContact);
        s.get("/api/v3/messaging/contacts", this::contacts);
    }

    private JsonObject fan(String fanId) {
        JsonObject fan = db.fan(fanId, false);
        if (fan == null) throw new StubServer.ApiError(404, "fan-not-found");
        return fan;
    }

    /** Finds the fan with the Facebook token, or signs a new one up. */
    private Object facebookSession(StubServer.Req r) {
        String token = r.str("oauth_access_token");
        if (token == null || token.isEmpty()) throw new StubServer.ApiError(400, "token-missing");
        List<JsonObject> fans = db.where("fans", "_facebook_token", token);
        JsonObject fan = fans.isEmpty() ? db.add("fans", obj("id", db.newId(), "_facebook_token", token)) : fans.get(0);
        return obj("token", db.openSession(str(fan, "id")));
    }

    /** Email/SMS sign-in and sign-up: sends (stores) a confirmation code for the account. */
    private Object sendCode(StubServer.Req r, String field, boolean signUp) {
        String kind = field.equals("email") ? "email" : "phone-number";
        String value = r.str(field);
        if (value == null || value.trim().isEmpty()) throw new StubServer.ApiError(400, kind + "-missing");
        JsonObject fan = fanByAccount(field, value.trim());
        if (signUp) {
            if (fan != null) throw new StubServer.ApiError(400, kind + "-already-registered");
            fan = db.add("fans", obj("id", db.newId(), field, value.trim()));
        } else if (fan == null) {
            throw new StubServer.ApiError(400, kind + "-not-found");
        }
        String code = db.digits(6);
        db.codes.put(code, str(fan, "id"));
        db.lastCode = code;
        // The code is only printed to standard output and kept in db.codes and db.lastCode; no
        // email or text message is sent, even though the reply says "confirmation-code-sent".
        System.out.println("Confirmation code for " + value.trim() + ": " + code);
        return obj("message", "confirmation-code-sent");
    }

    /** Email matches ignoring case, phone numbers on their digits. */
    private JsonObject fanByAccount(String field, String value) {
        for (JsonObject fan : db.all("fans")) {
            String own = str(fan, field);
            if (own == null) continue;
            if (field.equals("email") ? own.equalsIgnoreCase(value) : samePhone(own, value)) return fan;
        }
        return null;
    }

    /** Same number when the digits agree, with or without the country code (at least 7 digits). */
    private static boolean samePhone(String a, String b) {
        String x = a.replaceAll("\\D", "");
        String y = b.replaceAll("\\D", "");
        String shorter = x.length() < y.length() ? x : y;
        return shorter.length() >= 7 && (x.endsWith(y) || y.endsWith(x));
    }

    private Object confirm(StubServer.Req r) {
        String fanId = db.codes.remove(r.param("code"));
        if (fanId == null) throw new StubServer.ApiError(400, "confirmation-code-invalid");
        return obj("token", db.openSession(fanId));
    }

    /** Sets the given fields; "" clears the photo; a taken email/phone answers a Fan with only "error". */
    private Object editProfile(StubServer.Req r) {
        JsonObject fan = r.user();
        String email = r.str("email");
        String phone = r.str("phone_number");
        JsonObject owner = email == null || email.isEmpty() ? null : fanByAccount("email", email);
        if (owner != null && owner != fan) return obj("error", "email-already-registered");
        owner = phone == null || phone.isEmpty() ? null : fanByAccount("phone_number", phone);
        if (owner != null && owner != fan) return obj("error", "phone-number-already-registered");
        for (String field : new String[]{"first_name", "last_name", "email", "phone_number"}) {
            if (r.str(field) != null) fan.addProperty(field, r.str(field).trim());
        }
        String photo = r.str("profile_photo");
        if (photo != null && photo.isEmpty()) {
            fan.remove("profile_photo");
            fan.remove("profile_photo_thumbnail");
        } else if (photo != null) {
            fan.addProperty("profile_photo", photo);
            fan.addProperty("profile_photo_thumbnail", photo);
        }
        if (r.str("first_name") != null || r.str("last_name") != null) fan.remove("name");
        return db.fan(str(fan, "id"), true);
    }

    /** The signed-in fan's contacts who checked in at the event. */
    private Object friendsAtEvent(StubServer.Req r) {
        JsonObject fan = r.user();
        JsonObject event = db.need("events", r.query("event_id"), "event-not-found");
        List<String> checkedIn = Db.strings(event, "_checked_in");
        JsonArray friends = new JsonArray();
        for (String contact : Db.strings(fan, "_contacts")) {
            if (checkedIn.contains(contact)) friends.add(fan(contact));
        }
        return friends;
    }

    private Object eventPoints(StubServer.Req r) {
        fan(r.param("id"));
        String eventId = r.query("event_id");
        return db.points(r.param("id"), id -> eventId == null || eventId.equals(id));
    }

    /** Points at the events of the season (all events without season_id). */
    private Object seasonPoints(StubServer.Req r) {
        fan(r.param("id"));
        String seasonId = r.query("season_id");
        return db.points(r.param("id"), id -> seasonId == null || seasonId.equals(str(db.find("events", id), "_season_id")));
    }

    private Object registerPushToken(StubServer.Req r) {
        JsonObject fan = r.user();
        String token = r.str("push_token");
        if (token == null || token.isEmpty()) throw new StubServer.ApiError(400, "push-token-missing");
        JsonArray tokens = Db.arr(fan, "_push_tokens");
        if (!tokens.contains(new JsonPrimitive(token))) tokens.add(token);
        return new StubServer.Raw(204, null);
    }

    private Object myPushTags(StubServer.Req r) {
        List<String> subscribed = Db.strings(r.user(), "_push_tags");
        JsonArray tags = new JsonArray();
        for (JsonObject tag : db.all("push_tags")) {
            if (subscribed.contains(str(tag, "key"))) tags.add(Db.view(tag));
        }
        return tags;
    }

    /** Replaces the fan's subscriptions with the given tag keys. */
    private Object subscribePushTags(StubServer.Req r) {
        JsonObject fan = r.user();
        List<String> keys = Db.strings(r.body, r.body.has("tags") ? "tags" : "push_tags");
        JsonArray tags = new JsonArray();
        for (String key : keys) {
            if (db.where("push_tags", "key", key).isEmpty()) throw new StubServer.ApiError(400, "push-tag-not-found");
            tags.add(key);
        }
        fan.add("_push_tags", tags);
        return "subscribed";
    }

    /** Short-lived upload credentials (random keys; the stand-in stores no uploads). */
    private Object credentials(StubServer.Req r) {
        r.user();
        JsonObject uploads = db.obj("uploads");
        return obj("session_token", db.hex(32), "secret_access_key", db.hex(20),
                "access_key_id", "STUB" + db.hex(8).toUpperCase(),
                "s3_bucket_name", str(uploads, "s3_bucket_name"), "s3_region", str(uploads, "s3_region"));
    }

    /** Both fans become each other's contacts. */
    private Object addContact(StubServer.Req r) {
        JsonObject fan = r.user();
        String otherId = r.str("fan_id");
        JsonObject other = db.need("fans", otherId, "fan-not-found");
        if (other == fan) throw new StubServer.ApiError(400, "cannot-add-self");
        JsonArray mine = Db.arr(fan, "_contacts");
        if (!mine.contains(new JsonPrimitive(otherId))) mine.add(otherId);
        JsonArray theirs = Db.arr(other, "_contacts");
        if (!theirs.contains(new JsonPrimitive(str(fan, "id")))) theirs.add(str(fan, "id"));
        return obj("message", "contact-added");
    }

    /** Unwrapped {"id": [fan ids]}, as MsgAcceptedList reads it. */
    private Object contacts(StubServer.Req r) {
        JsonArray ids = Db.arr(r.user(), "_contacts").deepCopy();
        return new StubServer.Raw(200, obj("id", ids));
    }
}
