/*
 * Serves store, order, balance, transaction-history and rewards-code endpoints from the Db
 * collections. An order is priced from its store's product list and may spend the fan's coins.
 * When it succeeds, it lowers any limited stock, records a transaction and pushes the new balance
 * to the fan's coins socket topic.
 */
package com.daldalor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static com.daldalor.stubserver.Db.money;
import static com.daldalor.stubserver.Db.num;
import static com.daldalor.stubserver.Db.obj;
import static com.daldalor.stubserver.Db.str;

/**
 * Stores and orders, coin balance (also pushed as "update:coin" to the socket topic "coins:<fan id>"
 * when it changes), transaction history, rewards codes and payment client tokens.
 */
final class StoreRoutes {
    private static final String REWARDS = "general";
    private final Db db;

    StoreRoutes(Db db) {
        this.db = db;
    }

    void register(StubServer s) {
        s.get("/api/v3/stores", r -> {
            JsonArray stores = new JsonArray();
            for (JsonObject store : db.all("stores")) stores.add(storeView(r, store));
            return stores;
        });
        s.get("/api/v3/stores/{id}", r -> storeView(r, store(r.param("id"))));
        s.get("/seating_charts/{file}", this::seatingChart);
        s.post("/api/v3/orders", this::createOrder);
        s.get("/api/v3/orders/open", r -> myOrders(r, true, 0));
        s.get("/api/v3/orders/recent", r -> myOrders(r, false, r.query("limit") == null ? 0 : Integer.parseInt(r.query("limit"))));
        s.get("/api/v3/orders/{id}", this::order);
        s.get("/api/v3/payments/braintree_token_anon", r -> clientToken(null, paymentStore(r.query("store_id"))));
        s.get("/api/v3/payments/braintree_token/{fanId}", r -> clientToken(r.user(), paymentStore(r.query("store_id"))));
        s.get("/api/v3/profile/balance", r -> db.balance(r.user(), r.query("team_id")));
        s.get("/api/v3/profile/transactions", this::transactions);
        s.post("/api/v4/rewards_code", this::redeemCode);
        s.on("phx_join", "/coins/socket/coins:{id}", r -> {
            if (!str(r.user(), "id").equals(r.param("id"))) throw new StubServer.ApiError(403, "unauthorized");
            return new JsonObject();
        });
    }

    /** Tells the fan's coins sockets the new balance, as {"coin": {"balance": "125.0000"}}. */
    private void pushBalance(StubServer.Req r, JsonObject fan) {
        String balance = String.format(Locale.US, "%.4f", num(db.balance(fan, null), "balance"));
        r.push("coins:" + str(fan, "id"), "update:coin", viewer -> obj("coin", obj("fan_id", str(fan, "id"), "balance", balance)));
    }

    /** A store as the app gets it; a seating chart kept here ("/seating_charts/...") gets this server's address. */
    private JsonObject storeView(StubServer.Req r, JsonObject store) {
        JsonObject v = Db.view(store);
        String chart = str(v, "seating_chart_url");
        if (chart != null && chart.startsWith("/")) v.addProperty("seating_chart_url", r.server.url() + chart);
        return v;
    }

    /** A store's seating chart ("<store id>.csv"): one "section,row,seat" line per seat. */
    private Object seatingChart(StubServer.Req r) {
        JsonObject store = store(r.param("file").replaceFirst("\\.csv$", ""));
        StringBuilder csv = new StringBuilder();
        for (JsonElement seat : Db.arr(store, "_seating_chart")) csv.append(seat.getAsString()).append('\n');
        return new StubServer.Raw(csv.toString().getBytes(StandardCharsets.UTF_8), "text/csv");
    }

    /** Store ids may come with a leading "/" (the app cuts "daldalor://store/<id>" one character early). */
    private JsonObject store(String id) {
        return db.need("stores", id == null ? null : id.replaceFirst("^/+", ""), "store-not-found");
    }

    /**
     * Prices the products from the store's menu, adds the tip, takes coins (rewards store: all of
     * it) and needs a payment token for any rest. A closed store or a malformed order is an HTTP
     * error; a failed payment, missing coins or sold-out items give an order with status
     * "cancelled transaction" and its error_message.
     */
    private Object createOrder(StubServer.Req r) {
        JsonObject store = store(r.str("store_id"));
        if (!Db.bool(store, "open")) throw new StubServer.ApiError(400, "store-closed");
        boolean rewards = REWARDS.equals(str(store, "store_type"));
        JsonObject fan = rewards || num(r.body, "coins_applied") > 0 ? r.user() : r.viewer();
        if (r.str("event_id") != null) db.need("events", r.str("event_id"), "event-not-found");
        JsonArray requested = r.body.getAsJsonArray("products");
        if (requested == null || requested.size() == 0) throw new StubServer.ApiError(400, "invalid_order");
        String error = null;
        double subtotal = 0;
        JsonArray items = new JsonArray();
        Map<JsonObject, Integer> quantities = new LinkedHashMap<>();
        for (JsonElement e : requested) {
            JsonObject line = e.getAsJsonObject();
            int quantity = (int) num(line, "quantity");
            JsonObject product = null;
            for (JsonElement p : Db.arr(store, "products")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(str(line, "product"))) product = p.getAsJsonObject();
            }
            if (product == null || quantity <= 0) throw new StubServer.ApiError(400, "invalid_order");
            boolean limited = product.has("qty_available") && !product.get("qty_available").isJsonNull();
            if (!Db.bool(product, "available") || (limited && num(product, "qty_available") < quantity)) error = "sold_out";
            double lineTotal = money(num(product, "price") * quantity);
            subtotal += lineTotal;
            quantities.put(product, quantity);
            items.add(obj("quantity", quantity, "name", str(product, "name"), "sub_total", lineTotal));
        }
        double tip = money(Math.max(0, num(r.body, "tip")));
        double total = money(subtotal + tip);
        double coins = rewards ? total : Math.min(money(num(r.body, "coins_applied")), total);
        if (coins > 0 && !rewards && !Db.bool(store, "allows_coins")) throw new StubServer.ApiError(400, "coins-not-allowed");
        double charged = money(total - coins);
        if (error == null && coins > 0 && coins > num(db.balance(fan, null), "balance")) error = "insufficent_coins";
        String token = r.str("payment_token");
        // Payment is checked only as a non-blank payment_token string. Nothing here submits it to
        // a payment gateway, so any non-blank value lets a charged order through.
        if (error == null && charged > 0 && (token == null || token.trim().isEmpty())) error = "invalid_token";
        JsonObject order = db.add("orders", obj("id", db.newId(), "store_id", str(store, "id"), "event_id", r.str("event_id"),
                "_fan_id", fan == null ? null : str(fan, "id"), "_date", Db.now(),
                "status", error == null ? "open" : "cancelled transaction", "error_message", error,
                "section", r.str("section"), "row", r.str("row"), "seat", r.str("seat"), "name", r.str("name"),
                "delivery_instructions", r.str("delivery_instructions"), "_address", r.str("address"),
                "_email_address", r.str("email_address"), "tip", tip, "coins_applied", coins,
                "total", total, "charged", error == null ? charged : 0, "order_items", items));
        if (error == null) {
            order.addProperty("order_number", str(order, "id"));
            order.addProperty("confirmation_number", db.hex(3).toUpperCase());
            for (Map.Entry<JsonObject, Integer> e : quantities.entrySet()) {
                JsonObject product = e.getKey();
                if (product.has("qty_available") && !product.get("qty_available").isJsonNull()) {
                    product.addProperty("qty_available", (int) num(product, "qty_available") - e.getValue());
                }
            }
            if (coins > 0) {
                Db.addCoins(fan, "spent", coins);
                pushBalance(r, fan);
            }
            if (fan != null) db.addTransaction(fan, "order", str(store, "name"), Db.price(total), false, str(order, "id"));
        }
        return orderView(order);
    }

    private JsonObject orderView(JsonObject order) {
        JsonObject v = Db.view(order);
        v.add("fan", Db.tree(db.fan(str(order, "_fan_id"), false)));
        return v;
    }

    /** An order is seen by its fan only (anonymous orders by anyone with the id). */
    private Object order(StubServer.Req r) {
        JsonObject order = db.need("orders", r.param("id"), "order-not-found");
        String owner = str(order, "_fan_id");
        if (owner != null && !owner.equals(r.viewerId())) throw new StubServer.ApiError(404, "order-not-found");
        return orderView(order);
    }

    /** The fan's orders as OpenOrder, newest first: open ones only, or the most recent (limit > 0). */
    private Object myOrders(StubServer.Req r, boolean openOnly, int limit) {
        JsonObject fan = r.user();
        String storeId = r.query("store_id");
        List<JsonObject> orders = db.where("orders", "_fan_id", str(fan, "id"));
        orders.sort(Comparator.comparingLong((JsonObject o) -> Long.parseLong(str(o, "id"))).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject order : orders) {
            String status = str(order, "status");
            boolean open = !status.equals("closed") && !status.startsWith("cancelled");
            if ((storeId != null && !storeId.equals(str(order, "store_id"))) || (openOnly && !open)) continue;
            if (limit > 0 && result.size() >= limit) break;
            result.add(obj("id", str(order, "id"), "name", str(db.find("stores", str(order, "store_id")), "name"),
                    "date", str(order, "_date"), "status", status));
        }
        return result;
    }

    /** A payment client token (random; the stand-in's billing never charges). */
    /** The store a payment token is for; ticket checkout asks with the app's own id "ticketing", which is no store. */
    private JsonObject paymentStore(String id) {
        return "ticketing".equals(id) ? obj("id", id) : store(id);
    }

    private Object clientToken(JsonObject fan, JsonObject store) {
        // The token is built locally from the store id and random hex, whereas a Braintree client
        // token is generated by Braintree's gateway.
        return obj("token", "stub-client-token-" + str(store, "id") + "-" + db.hex(16),
                "fan_id", fan == null ? null : str(fan, "id"), "vaulted", "false");
    }

    /** TransactionHistory: the fan's rows grouped by month, newest first. */
    private Object transactions(StubServer.Req r) {
        JsonObject fan = r.user();
        List<JsonObject> rows = db.where("transactions", "_fan_id", str(fan, "id"));
        rows.sort(Comparator.comparingLong((JsonObject t) -> Db.time(t, "date", 0)).reversed());
        SimpleDateFormat month = new SimpleDateFormat("MMMM", Locale.US);
        SimpleDateFormat year = new SimpleDateFormat("yyyy", Locale.US);
        month.setTimeZone(TimeZone.getTimeZone("UTC"));
        year.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, JsonObject> months = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            Date date = new Date(Db.time(row, "date", 0));
            String key = year.format(date) + month.format(date);
            JsonObject group = months.computeIfAbsent(key, k -> obj("month", month.format(date),
                    "year", Integer.parseInt(year.format(date)), "txs", new JsonArray()));
            group.getAsJsonArray("txs").add(Db.view(row));
        }
        return Db.array(new ArrayList<>(months.values()));
    }

    /** Each code can be redeemed once; its points become earned coins. */
    private Object redeemCode(StubServer.Req r) {
        JsonObject fan = r.user();
        String code = r.query("rewards_code") == null ? "" : r.query("rewards_code").trim();
        JsonObject found = null;
        for (JsonObject c : db.all("rewards_codes")) {
            if (str(c, "code").equalsIgnoreCase(code)) found = c;
        }
        if (found == null) throw new StubServer.ApiError(400, "rewards-code-not-valid");
        if (str(found, "_redeemed_by") != null) throw new StubServer.ApiError(400, "rewards-code-already-redeemed");
        found.addProperty("_redeemed_by", str(fan, "id"));
        int points = (int) num(found, "points");
        Db.addCoins(fan, "earned", points);
        pushBalance(r, fan);
        db.addTransaction(fan, "reward_code_redemption", "Rewards code " + str(found, "code"), String.valueOf(points), false, db.newId());
        return obj("points_earned", points, "balance", db.balance(fan, null));
    }
}
