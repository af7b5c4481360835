package com.daldalor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static com.daldalor.stubserver.Db.money;
import static com.daldalor.stubserver.Db.num;
import static com.daldalor.stubserver.Db.obj;
import static com.daldalor.stubserver.Db.str;

/**
 * Ticket feeds, events and seat groups; purchase (hold, then complete with a payment nonce); my
 * tickets; sharing tickets with someone who accepts or refuses them.
 */
final class TicketRoutes {
    private final Db db;

    TicketRoutes(Db db) {
        this.db = db;
    }

    void register(StubServer s) {
        s.get("/api/v4/tickets/feeds", this::feeds);
        s.get("/api/v4/tickets/feeds/{id}", r -> feed(db.need("ticket_feeds", r.param("id"), "feed-not-found")));
        s.get("/api/v4/tickets/events/{id}", this::groups);
        s.post("/api/v3/tickets/purchase/initiate", this::hold);
        s.post("/api/v3/tickets/purchase/complete", this::complete);
        s.get("/api/v3/tickets/my_orders", this::myTickets);
        s.get("/api/v3/tickets/get_update", r -> myTicketGroup(visibleOrder(r.user(), r.query("order_id"))));
        s.get("/api/v3/tickets/share", this::shareDetail);
        s.post("/api/v3/tickets/share", this::share);
        s.post("/api/v3/tickets/share/accept", this::accept);
        s.post("/api/v3/tickets/share/refuse", this::refuse);
        s.post("/api/v3/tickets/send_reminder", this::remind);
    }

    // region browsing

    private Object feeds(StubServer.Req r) {
        String teamId = r.query("team_id");
        JsonArray result = new JsonArray();
        for (JsonObject feed : db.all("ticket_feeds")) {
            if (Db.bool(feed, "enabled") && (teamId == null || teamId.equals(str(feed, "team_id")))) result.add(feed(feed));
        }
        return result;
    }

    private JsonObject feed(JsonObject feed) {
        JsonObject v = Db.view(feed);
        JsonArray events = new JsonArray();
        for (JsonObject event : db.where("ticket_events", "_feed_id", str(feed, "id"))) events.add(ticketEvent(event));
        v.add("ticket_events", events);
        return v;
    }

    /** TicketEvent with available_qty summed over its seat groups. */
    private JsonObject ticketEvent(JsonObject event) {
        JsonObject v = Db.view(event);
        int available = 0;
        for (JsonObject group : db.where("ticket_groups", "_ticket_event_id", str(event, "id"))) available += (int) num(group, "available_qty");
        v.addProperty("available_qty", available);
        return v;
    }

    private Object groups(StubServer.Req r) {
        JsonObject event = db.need("ticket_events", r.param("id"), "ticket-event-not-found");
        JsonArray groups = new JsonArray();
        for (JsonObject group : db.where("ticket_groups", "_ticket_event_id", str(event, "id"))) {
            if (num(group, "available_qty") > 0) groups.add(Db.view(group));
        }
        return obj("ticket_groups", groups);
    }

    // endregion

    // region purchase

    /** Checks the quantity against the event's maximum, the seats left and the group's splits. */
    private JsonObject checkedGroup(String groupId, int qty) {
        JsonObject group = db.need("ticket_groups", groupId, "ticket-group-not-found");
        JsonObject event = db.find("ticket_events", str(group, "_ticket_event_id"));
        if (qty <= 0 || (num(event, "max_qty") > 0 && qty > num(event, "max_qty"))) throw new StubServer.ApiError(400, "qty-over-limit");
        List<String> splits = Db.strings(group, "splits");
        if (qty > num(group, "available_qty") || (!splits.isEmpty() && !splits.contains(String.valueOf(qty)))) {
            throw new StubServer.ApiError(400, "no-seats-available");
        }
        return group;
    }

    /** Service fee of the group's feed: none, per order, per ticket or a percentage of the order. */
    private double fee(JsonObject group, int qty) {
        JsonObject event = db.find("ticket_events", str(group, "_ticket_event_id"));
        JsonObject feed = db.find("ticket_feeds", str(event, "_feed_id"));
        double value = num(feed, "service_fee_value");
        String type = str(feed, "service_fee_type");
        if ("flat_per_order".equals(type)) return money(value);
        if ("flat_per_ticket".equals(type)) return money(value * qty);
        if ("percent_of_order".equals(type)) return money(num(group, "price") * qty * value / 100);
        return 0;
    }

    /** Holds seats (signed in or not; sign-in comes at checkout): TicketPurchaseHold with fee and total. */
    private Object hold(StubServer.Req r) {
        int qty = (int) num(r.body, "qty");
        JsonObject group = checkedGroup(r.str("ticket_group_id"), qty);
        double fee = fee(group, qty);
        JsonObject hold = db.add("ticket_holds", obj("id", db.newId(), "_fan_id", r.viewerId(),
                "_ticket_group_id", str(group, "id"), "qty", qty, "transaction_fee", Db.price(fee),
                "charge_amount", money(num(group, "price") * qty + fee)));
        JsonObject v = Db.view(hold);
        v.add("ticket_group", Db.view(group));
        return v;
    }

    /** Completes a purchase; without a payment nonce it fails with "payment-failure". */
    private Object complete(StubServer.Req r) {
        JsonObject fan = r.user();
        int qty = (int) num(r.body, "qty");
        String holdId = r.str("ticket_order_id");
        JsonObject hold = holdId == null ? null : db.need("ticket_holds", holdId, "hold-not-found");
        if (hold != null && str(hold, "_fan_id") != null && !str(hold, "_fan_id").equals(str(fan, "id"))) throw new StubServer.ApiError(404, "hold-not-found");
        String token = r.str("payment_token");
        if (token == null || token.trim().isEmpty()) throw new StubServer.ApiError(400, "payment-failure");
        JsonObject group = checkedGroup(r.str("ticket_group_id"), qty);
        double fee = fee(group, qty);
        JsonArray tickets = new JsonArray();
        int seat = (int) num(group, "_next_seat");
        for (int i = 0; i < qty; i++) {
            tickets.add(obj("id", db.newId(), "seat", String.valueOf(++seat), "barcode", db.digits(12), "type", "regular"));
        }
        group.addProperty("_next_seat", seat);
        group.addProperty("available_qty", (int) num(group, "available_qty") - qty);
        if (hold != null) db.list("ticket_holds").remove(hold);
        JsonObject order = db.add("ticket_orders", obj("id", db.newId(), "_fan_id", str(fan, "id"),
                "_ticket_group_id", str(group, "id"), "_ticket_type", "regular", "vendor_order_id", "V" + db.digits(8),
                "status", "completed", "qty", qty, "email", r.str("email"), "transaction_fee", Db.price(fee),
                "charge_amount", Db.price(num(group, "price") * qty + fee), "tickets", tickets));
        return myTicketGroup(order);
    }

    // endregion

    // region my tickets and sharing

    /** MyTicketGroup: tickets with their share, the seat group, the event and the owner. */
    private JsonObject myTicketGroup(JsonObject order) {
        JsonObject v = Db.view(order);
        JsonArray tickets = new JsonArray();
        for (JsonElement e : Db.arr(order, "tickets")) {
            JsonObject ticket = e.getAsJsonObject();
            JsonObject t = Db.view(ticket);
            JsonObject share = db.find("ticket_shares", str(ticket, "_share_id"));
            if (share != null) {
                t.add("shared", obj("id", str(share, "id"), "status", str(share, "status"),
                        "share_recipient", str(share, "share_recipient"), "share_method", str(share, "share_method"),
                        "share_info", str(share, "share_info"), "fan_id", str(share, "_recipient_id")));
            }
            tickets.add(t);
        }
        v.add("tickets", tickets);
        JsonObject group = db.find("ticket_groups", str(order, "_ticket_group_id"));
        v.add("ticket_group", group == null ? null : Db.view(group));
        JsonObject event = group == null ? null : db.find("ticket_events", str(group, "_ticket_event_id"));
        v.add("ticket_event", event == null ? null : ticketEvent(event));
        JsonObject owner = db.fan(str(order, "_fan_id"), false);
        v.add("ticket_owner", obj("id", str(owner, "id"), "name", str(owner, "name"),
                "first_name", str(owner, "first_name"), "last_name", str(owner, "last_name")));
        return v;
    }

    /** True when the fan owns the order or accepted a share of it. */
    private boolean canSee(JsonObject fan, JsonObject order) {
        if (str(fan, "id").equals(str(order, "_fan_id"))) return true;
        for (JsonObject share : db.where("ticket_shares", "_order_id", str(order, "id"))) {
            if (str(fan, "id").equals(str(share, "_recipient_id"))) return true;
        }
        return false;
    }

    private JsonObject visibleOrder(JsonObject fan, String orderId) {
        JsonObject order = db.need("ticket_orders", orderId, "ticket-order-not-found");
        if (!canSee(fan, order)) throw new StubServer.ApiError(404, "ticket-order-not-found");
        return order;
    }

    /** ticket_type=regular|upgrade (any when absent). */
    private Object myTickets(StubServer.Req r) {
        JsonObject fan = r.user();
        String type = r.query("ticket_type");
        JsonArray result = new JsonArray();
        for (JsonObject order : db.all("ticket_orders")) {
            if (canSee(fan, order) && (type == null || type.equalsIgnoreCase(str(order, "_ticket_type")))) result.add(myTicketGroup(order));
        }
        return result;
    }

    /** Shares some of the fan's tickets of one order (none shared yet) with a recipient. */
    private Object share(StubServer.Req r) {
        JsonObject fan = r.user();
        List<String> ticketIds = Db.strings(r.body, "tickets");
        if (ticketIds.isEmpty()) throw new StubServer.ApiError(400, "tickets-missing");
        JsonObject order = null;
        for (JsonObject o : db.where("ticket_orders", "_fan_id", str(fan, "id"))) {
            for (JsonElement t : Db.arr(o, "tickets")) {
                if (ticketIds.contains(str(t.getAsJsonObject(), "id"))) order = o;
            }
        }
        if (order == null) throw new StubServer.ApiError(400, "ticket-not-found");
        int found = 0;
        for (JsonElement t : Db.arr(order, "tickets")) {
            JsonObject ticket = t.getAsJsonObject();
            if (!ticketIds.contains(str(ticket, "id"))) continue;
            if (str(ticket, "_share_id") != null) throw new StubServer.ApiError(400, "ticket-already-shared");
            found++;
        }
        if (found != ticketIds.size()) throw new StubServer.ApiError(400, "ticket-not-found");
        String shareId = db.newId();
        for (JsonElement t : Db.arr(order, "tickets")) {
            if (ticketIds.contains(str(t.getAsJsonObject(), "id"))) t.getAsJsonObject().addProperty("_share_id", shareId);
        }
        db.add("ticket_shares", obj("id", shareId, "_order_id", str(order, "id"), "_fan_id", str(fan, "id"),
                "status", "pending", "share_method", r.str("share_method"), "share_info", r.str("share_info"),
                "share_recipient", r.str("share_recipient"), "_tickets_count", ticketIds.size(), "_reminders", 0));
        return myTicketGroup(order);
    }

    private JsonObject shareById(String id) {
        return db.need("ticket_shares", id, "share-not-found");
    }

    private JsonObject shareOrder(JsonObject share) {
        return db.need("ticket_orders", str(share, "_order_id"), "ticket-order-not-found");
    }

    /** What a recipient sees before accepting (no sign-in needed). */
    private Object shareDetail(StubServer.Req r) {
        JsonObject share = shareById(r.query("id"));
        JsonObject group = db.find("ticket_groups", str(shareOrder(share), "_ticket_group_id"));
        JsonObject event = db.find("ticket_events", str(group, "_ticket_event_id"));
        return obj("sharing_status", str(share, "status"), "tickets_count", (int) num(share, "_tickets_count"),
                "ticket_event", event == null ? null : ticketEvent(event));
    }

    private Object accept(StubServer.Req r) {
        JsonObject fan = r.user();
        JsonObject share = shareById(r.str("id"));
        if ("accepted".equals(str(share, "status"))) throw new StubServer.ApiError(400, "error-ticket-already-accepted");
        if (str(fan, "id").equals(str(share, "_fan_id"))) throw new StubServer.ApiError(400, "error-own-tickets");
        share.addProperty("status", "accepted");
        share.addProperty("_recipient_id", str(fan, "id"));
        return obj("ticket_order_id", str(share, "_order_id"));
    }

    /** The recipient declines (from the share link, signed in or not), or the owner takes the tickets back; not once accepted. */
    private Object refuse(StubServer.Req r) {
        JsonObject share = shareById(r.str("id"));
        if ("accepted".equals(str(share, "status"))) throw new StubServer.ApiError(400, "error-ticket-already-accepted");
        for (JsonElement t : Db.arr(shareOrder(share), "tickets")) {
            if (str(share, "id").equals(str(t.getAsJsonObject(), "_share_id"))) t.getAsJsonObject().remove("_share_id");
        }
        db.list("ticket_shares").remove(share);
        return obj("ticket_order_id", str(share, "_order_id"));
    }

    /** The owner reminds the recipient of a pending share. */
    private Object remind(StubServer.Req r) {
        JsonObject fan = r.user();
        JsonObject share = shareById(r.str("ticket_share_id"));
        if (!str(fan, "id").equals(str(share, "_fan_id"))) throw new StubServer.ApiError(404, "share-not-found");
        if (!"pending".equals(str(share, "status"))) throw new StubServer.ApiError(400, "error-ticket-already-accepted");
        share.addProperty("_reminders", (int) num(share, "_reminders") + 1);
        return obj("ticket_order_id", str(share, "_order_id"));
    }

    // endregion
}
