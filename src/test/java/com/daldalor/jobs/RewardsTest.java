/*
 * Robolectric tests of the rewards store, the coin balance screen, rewards codes, the balance
 * socket and transaction history, run through AppDriver against its test server. The seeded fan
 * starts with 100 coins on the server, and the tests check both the shown texts and the server's
 * balance and request log. setUp resets singletons that outlive a test: the signed-in user, the
 * rewards cart and the coins socket. The helpers find views by exact visible text, redeem codes
 * through the app's dialogs, and make a direct HTTP call that changes the balance without the
 * app's knowledge.
 */
package com.daldalor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daldalor.AppDriver;
import com.daldalor.fan_engine.RewardsBalanceHelper;
import com.daldalor.fan_engine.activities.ordering.RewardsActivity;
import com.daldalor.fan_engine.activities.ordering.RewardsOrderCheckoutActivity;
import com.daldalor.fan_engine.activities.ordering.RewardsOrderStatusActivity;
import com.daldalor.fan_engine.activities.ordering.TransactionActivity;
import com.daldalor.fan_engine.managers.RewardsStoreDataManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.google.gson.JsonObject;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The rewards store, coin balance and rewards codes, transaction history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RewardsTest {
    /**
     * Rebuilt by setUp for each test.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // A new app process has no signed-in fan, cart or coins socket; this JVM keeps singletons.
        UserManager.getInstance().logOut();
        RewardsStoreDataManager.getInstance().getCart().clearSelectedItems();
        RewardsBalanceHelper.getInstance().disconnect();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The visible text view showing exactly this text, or null. */
    private TextView text(View view, String text) {
        // A hidden view cuts off its whole subtree, so only shown text can match.
        if (!view.isShown()) return null;
        // Exact match on the full text; the first match in depth-first order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void tapText(String text) {
        // Climbs from the matched text to the nearest clickable ancestor; text that is not on the
        // screen makes this throw a NullPointerException.
        View view = text(app.current.getWindow().getDecorView(), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        app.settle();
    }

    /** Ticks a product in the store list (a tick already there stays). */
    private void select(String product) {
        // Resolves the row's check box id by name at run time.
        int id = app.current.getResources().getIdentifier("checkBox", "id", app.current.getPackageName());
        View row = text(app.current.getWindow().getDecorView(), product);
        if (row == null) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) app.find("recyclerView");
            // Makes one retry only, after scrolling to the last item; a product above the visible
            // rows is not found and the next step throws.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            app.settle();
            row = text(app.current.getWindow().getDecorView(), product);
        }
        while (row.findViewById(id) == null) row = (View) row.getParent();
        // The tap happens only when the box is unticked, so calling select twice leaves the
        // product ticked.
        if (!((CheckBox) row.findViewById(id)).isChecked()) tapText(product);
    }

    private boolean shows(String text) {
        return app.visibleTexts().contains(text);
    }

    private boolean requested(String request) {
        return app.server.requests().contains(request);
    }

    private AlertDialog alert() {
        return (AlertDialog) app.dialog();
    }

    /** The same fan redeems a code on another device: the server changes the balance by itself. */
    private void redeemElsewhere(String code) throws IOException {
        // A fresh session token for the seeded fan, taken straight from the server without going
        // through the app.
        String token = app.server.signIn(app.server.seedFanId());
        Request request = new Request.Builder()
                .url(app.server.url() + "/api/v4/rewards_code?fan_id=" + app.server.seedFanId() + "&rewards_code=" + code)
                .header("Authorization", "Token token=\"" + token + "\"")
                .post(RequestBody.create(null, new byte[0])).build();
        // try-with-resources closes the response; any non-2xx status fails the test.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        }
    }

    /** Whether the app's coins channel has subscribed to balance updates. */
    private static boolean listensForCoins() {
        // Reads the helper's private fields by reflection; a null channel means the socket has not
        // joined, and then the result is false.
        Object coins = ReflectionHelpers.getField(RewardsBalanceHelper.getInstance(), "channel");
        return coins != null && ReflectionHelpers.getField(coins, "bindings").toString().contains("update:coin");
    }

    /** The user waits: the app's clock moves on, then what it started settles. */
    private void waitSeconds(int seconds) {
        // Runs main-looper tasks due within the span, then settles the work they started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        app.settle();
    }

    private double balance() {
        // The server's figure for the seeded fan, independent of what the app shows.
        return app.server.balance(app.server.seedFanId());
    }

    /** Signs in and opens the balance tab as a fan does: More, the profile, the coins button. */
    private void openBalance() {
        app.openLink("daldalor://baseball");
        app.signIn();
        app.tap("tabbar_more");
        app.tap("profileHeader");
        // Must land on RewardsActivity, or the redeem steps that follow have nothing to act on.
        app.tap("saintsBucksButton");
        assertEquals(RewardsActivity.class, app.current.getClass());
    }

    /** Redeem a code, manual entry (confirm stays disabled while the field is empty), confirm. */
    private void redeemByHand(String code) {
        app.tapShown("redeemRewardsButton/buttonView");
        // The first item of the redeem dialog is manual entry.
        alert().getListView().performItemClick(null, 0, 0);
        app.settle();
        AlertDialog entry = alert();
        assertFalse(entry.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        // Fills the entry dialog's focused field, which enables confirm.
        app.focusedField().setText(code);
        entry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.settle();
    }

    @Test
    public void spendCoinsInTheRewardsStore() {
        app.openLink("daldalor://baseball");
        app.signIn();
        app.tap("action_reward"); // the toolbar's coins button routes daldalor://rewardsStore
        // The two ticked products total 60.00, so the seeded 100 coins fall to 40 once the order
        // is placed.
        select("Sticker Pack");
        select("Marcus Bell Bobblehead");
        assertTrue(shows("60.00"));

        app.tap("orderButton");
        assertEquals(RewardsOrderCheckoutActivity.class, app.current.getClass());
        assertTrue(shows("casey@example.com"));
        assertTrue(shows("We need a shipping address for this item."));
        app.type("addShippingEditText", "12 Main St, Springfield");
        // The first orderButton tap moves to checkout; this second one places the order, now that
        // an address is set.
        app.tap("orderButton");
        assertTrue(app.dialogTexts().contains("Order submitted"));
        waitSeconds(5);

        assertEquals(RewardsOrderStatusActivity.class, app.current.getClass());
        List<JsonObject> orders = app.server.records("orders");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("open", order.get("status").getAsString());
        // The typed address is stored in the server order's _address field.
        assertEquals("12 Main St, Springfield", order.get("_address").getAsString());
        assertEquals(2, order.getAsJsonArray("order_items").size());
        assertTrue(shows(order.get("order_number").getAsString()));
        assertTrue(shows("Your order has been placed!"));
        assertTrue(shows("Items ship within two weeks."));
        assertEquals(40, balance(), 0.001);
    }

    @Test
    public void loggedOutFanIsAskedToSignIn() {
        app.openLink("daldalor://baseball");
        // Signed out, the toolbar's coins button still opens the rewards screen; page 0 of its
        // pager is the balance and page 1 the store.
        app.tap("action_reward");
        ((androidx.viewpager.widget.ViewPager) app.find("tabViewPager")).setCurrentItem(0);
        app.settle();
        assertTrue(shows("Sign in to see your balance and redeem codes."));
        assertFalse(app.findShown("redeemRewardsButton/buttonView").isShown());

        ((androidx.viewpager.widget.ViewPager) app.find("tabViewPager")).setCurrentItem(1);
        app.settle();
        assertTrue(shows("Sign in to shop in the rewards store."));
        // In the store tab, the order button sends a signed-out fan to a screen whose class name
        // contains Login.
        app.tap("orderButton");
        assertTrue(app.current.getClass().getSimpleName(), app.current.getClass().getSimpleName().contains("Login"));
    }

    @Test
    public void storeWantsEnoughCoins() {
        app.openLink("daldalor://baseball");
        app.signIn();
        app.tap("action_reward");
        select("Signed Ball");
        // Signed Ball costs more than the balance, so the warning shows and ordering is disabled.
        assertTrue(shows("You don't have enough to place this order. Earn more Daldalor Bucks at the ballpark."));
        assertFalse(app.find("orderButton").isEnabled());
    }

    @Test
    public void checkoutNeedsAShippingAddressAndAnOpenStore() {
        app.openLink("daldalor://baseball");
        app.signIn();
        app.tap("action_reward");
        select("Team Cap");
        app.tap("orderButton");
        Activity checkout = app.current;
        // With no address entered, a second tap must keep the same checkout screen and post
        // nothing.
        app.tap("orderButton");
        assertEquals(checkout, app.current);
        assertFalse(requested("POST /api/v3/orders"));

        app.server.setStoreOpen("st-rewards", false);
        // The store closes while checkout is open; within thirty seconds the screen must be
        // finishing, still without posting an order.
        waitSeconds(30);
        assertTrue(checkout.isFinishing());
        assertFalse(requested("POST /api/v3/orders"));
    }

    @Test
    public void redeemARewardsCodeByHand() {
        openBalance();
        assertTrue(shows("100"));
        // rally10 adds 10 coins: 100 shown before, 110 on screen and on the server after.
        redeemByHand("rally10");
        assertTrue(requested("POST /api/v4/rewards_code?fan_id=1&rewards_code=rally10"));
        assertTrue(app.dialogTexts().contains("You earned 10 points."));
        assertTrue(shows("110"));
        assertEquals(110, balance(), 0.001);
    }

    @Test
    public void theCodeDialogSurvivesTheAppGoingToTheBackground() {
        openBalance();
        app.tapShown("redeemRewardsButton/buttonView");
        alert().getListView().performItemClick(null, 0, 0);
        app.settle();
        // The screen's saved state is written to a parcel, as the system keeps it while the app is in the background.
        Bundle state = new Bundle();
        // Saves the screen's state with the code dialog open, then writes it to a parcel; the test
        // has no assertions and passes unless saving or parceling throws.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(app.current, state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.recycle();
    }

    @Test
    public void wrongOrUsedCodesSayWhyAndChangeNothing() {
        openBalance();
        redeemByHand("NOPE");
        // Each failing code shows its own reason, and the balance is still 100 afterward.
        assertTrue(app.dialogTexts().contains("That code is not valid."));
        redeemByHand("OPENINGDAY");
        assertTrue(app.dialogTexts().contains("That code has already been redeemed."));
        assertEquals(100, balance(), 0.001);
    }

    @Test
    public void scannedCodeIsRedeemedAndACancelledScanSendsNothing() {
        openBalance();
        Activity rewards = app.current;
        // Runs the scan twice, cancelled first and accepted second, with the same scanned code
        // each time.
        for (int resultCode : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            app.tapShown("redeemRewardsButton/buttonView");
            // The second item of the redeem dialog starts the scanner.
            alert().getListView().performItemClick(null, 1, 1);
            app.settle();
            assertEquals("CaptureActivity", app.current.getClass().getSimpleName());
            Intent scan = app.current.getIntent();
            // The capture screen is now on top; app.current is pointed back at the rewards screen
            // so the result is delivered to the screen that asked for it.
            app.current = rewards;
            shadowOf(rewards).receiveResult(scan, resultCode, new Intent().putExtra("SCAN_RESULT", "HOMERUN25"));
            app.settle();
            // A cancelled scan must send nothing even though its result carries a code; only the
            // accepted one posts.
            assertEquals(resultCode == Activity.RESULT_OK, requested("POST /api/v4/rewards_code?fan_id=1&rewards_code=HOMERUN25"));
        }
        // 100 plus 25 from HOMERUN25 gives 125, redeemed once only.
        assertTrue(shows("125"));
        assertEquals(125, balance(), 0.001);
    }

    @Test
    public void balanceFollowsTheCoinsSocket() throws IOException {
        app.openLink("daldalor://baseball");
        app.signIn();
        app.tap("action_reward");
        TextView balance = (TextView) app.find("rewardBalance");
        assertEquals("100", balance.getText().toString());
        // the app listens for updates once the server has answered its join
        for (int i = 0; i < 20 && !listensForCoins(); i++) app.settle();

        // Changes the balance on the server behind the app's back, so only the socket can tell the
        // app.
        redeemElsewhere("HOMERUN25");
        // Marks where the request log stood, so only later requests are checked.
        int fetches = app.server.requests().size();
        for (int i = 0; i < 20 && !balance.getText().toString().equals("125"); i++) app.settle();
        assertEquals("125", balance.getText().toString());
        // No balance fetch after the redeem, so the 125 on screen came over the socket.
        assertFalse(app.server.requests().subList(fetches, app.server.requests().size()).toString().contains("balance"));
    }

    @Test
    public void transactionHistoryAndItsDetails() throws IOException {
        // Redeemed before the app starts, so the history already lists the code entry.
        redeemElsewhere("HOMERUN25");
        app.openLink("daldalor://baseball");
        app.signIn();
        app.tap("tabbar_more");
        app.tap("historyButton");
        assertEquals(TransactionActivity.class, app.current.getClass());
        assertTrue(requested("GET /api/v3/profile/transactions?team_id=redhawks"));
        Activity history = app.current;
        assertTrue(shows("Check-in rewards"));

        tapText("Redhawks Rewards Store");
        // The store entry's detail screen loads that order by its transaction id.
        assertTrue(requested("GET /api/v3/orders/6001"));
        assertTrue(shows("Sticker Pack"));
        assertTrue(shows("$20.00"));
        assertTrue(shows("Transaction ID 6001"));

        // Each detail opens on top of the history, so app.current is pointed back at the history
        // before the next tap.
        app.current = history;
        tapText("Check-in rewards");
        assertTrue(shows("Daldalor Bucks earned"));
        // The check-in entry's detail shows the 120 coins it earned.
        assertTrue(shows("120"));

        app.current = history;
        tapText("Rewards code HOMERUN25");
        assertTrue(shows("Redeem a code"));
        assertTrue(shows("25"));
    }
}
