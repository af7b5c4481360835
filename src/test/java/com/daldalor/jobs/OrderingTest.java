/*
 * Robolectric tests that drive the app's food and drink ordering through AppDriver against its
 * local test server. Most tests open a store by deep link, tap through the menu, the seat sheet
 * and checkout, then check which screen is on top and the order record the server kept. The app's
 * singleton managers outlive each test, so setUp clears them and tearDown stops the app and drops
 * the chosen event and user. The helpers build on one another: placePaidOrder pays with payByCard,
 * then waits through later, which moves the main looper's clock and lets the app settle.
 */
package com.daldalor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braintreepayments.api.dropin.DropInResult;
import com.braintreepayments.api.dropin.utils.PaymentMethodType;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.daldalor.AppDriver;
import com.daldalor.R;
import com.daldalor.fan_engine.activities.ordering.*;
import com.daldalor.fan_engine.managers.*;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The food and drink hub and store links, in-seat, express pickup and table-service orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderingTest {
    /**
     * Rebuilt by setUp for each test; every helper reads the screen on top through app.current.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // The app's managers outlive a test: clear them as the debug options do, so the app loads
        // afresh from this server, with no game chosen and no fan signed in.
        if (EventManager.getInstance().getCurrentEvent() != null) EventManager.getInstance().setCurrentEvent(null);
        // The three store managers below are cleared too, so the in-seat, express and table stores
        // fetch their menus from the server again.
        EventManager.getInstance().clearCachedData();
        DataManager.getInstance().clearCachedData();
        AccountManager.getInstance().clearCachedData();
        UserManager.getInstance().clearCachedData();
        InSeatStoreDataManager.getInstance().clearCachedData();
        ExpressStoreDataManager.getInstance().clearCachedData();
        TableServiceStoreDataManager.getInstance().clearCachedData();
    }

    @After
    public void tearDown() {
        // Stops the app first, then clears the event and user, so state this test left behind does
        // not reach the next one.
        app.stop();
        EventManager.getInstance().setCurrentEvent(null);
        UserManager.getInstance().clearCachedData();
    }

    @Test
    public void orderIconOpensTheFoodHubAndItsStoreLinksOpenEachStore() {
        // Written before launchApp so the launch already sees the preference.
        PreferenceUtils.setPreference("PREF_IS_TUTORIAL_SEEN", true);
        app.launchApp(null);
        app.tap("action_order");
        assertTrue(app.visibleTexts().contains("Order to your seat"));
        app.tapText("Express pickup");
        // Picking the express link from the hub makes the app fetch that store's record.
        assertTrue(app.server.requests().contains("GET /api/v3/stores/st-express"));
        app.tap("selectButton");
        assertEquals(ExpressStoreActivity.class, app.current.getClass());
        String menu = app.visibleTexts();
        // The menu text is the failure message, so a failure shows the whole menu; Lemonade must
        // be absent from the express menu.
        assertTrue(menu, menu.contains("Pretzel") && menu.contains("Popcorn") && !menu.contains("Lemonade"));

        // A second link opened from inside a store still routes straight to the table-service
        // screen.
        app.openLink("daldalor://store/st-table");
        assertEquals(TableServiceActivity.class, app.current.getClass());
        assertTrue(app.visibleTexts().contains("Club Burger"));
    }

    @Test
    public void inSeatOrderStopsUnpaidThenIsPlacedForTheSeatAndFollowed() {
        openStoreAtGame("daldalor://inSeatStore");
        // The first item added opens the seat sheet, which chooseSeat expects to find on top.
        tapInRow("Hot Dog", "addButton");
        chooseSeat(2);
        tapInRow("Hot Dog", "rightStepButton");
        tapInRow("Nachos", "addButton");
        app.tap("checkoutNoRewardsButton");
        enterPhone();
        app.tapShown("purchaseButton/buttonView");
        // The purchase tap with no card opens the payment sheet; returning it with no result must
        // leave the fan on checkout, with no order posted.
        app.returnResult();
        assertEquals(InSeatOrderCheckoutActivity.class, app.current.getClass());
        assertTrue(app.visibleTexts().contains("Select a payment method"));
        assertFalse(app.server.requests().contains("POST /api/v3/orders"));

        JsonObject order = placePaidOrder();
        assertEquals(InSeatOrderStatusActivity.class, app.current.getClass());
        // fields joins section, row, seat and total with single spaces, so 101, A, 2 and 20.7
        // become "101 A 2 20.7".
        assertEquals("101 A 2 20.7", fields(order, "section", "row", "seat", "total"));
        assertTrue(app.visibleTexts().contains(order.get("order_number").getAsString()));
        // The server closes the order; within ten seconds of main-looper time the status screen
        // must show its completion toast and offer another order.
        app.server.setOrderStatus(order.get("id").getAsString(), "closed");
        later(10);
        assertEquals("Order complete", ShadowToast.getTextOfLatestToast());
        assertTrue(app.visibleTexts().contains("Place another order"));
    }

    @Test
    public void expressPickupOrderNeedsANameAndIsPlacedForPickup() {
        openStoreAtGame("daldalor://store/st-express");
        tapInRow("Pretzel", "addButton");
        tapInRow("Popcorn", "addButton");
        tapInRow("Popcorn", "rightStepButton");
        app.tap("checkoutNoRewardsButton");
        // Tapped before any name is typed, purchase must show the name prompt instead of going on.
        app.tapShown("purchaseButton/buttonView");
        assertTrue(app.visibleTexts().contains("Please enter your name."));
        app.type("nameDescription/userName", "Sam");
        app.type("nameDescription/pickupDescr", "Blue cap");
        enterPhone();

        JsonObject order = placePaidOrder();
        assertEquals(ExpressOrderStatusActivity.class, app.current.getClass());
        // The typed pickup description is stored as the order's delivery_instructions.
        assertEquals("Sam Blue cap 18.4", fields(order, "name", "delivery_instructions", "total"));
        String status = app.visibleTexts();
        assertTrue(status, status.contains(order.get("confirmation_number").getAsString()) && status.contains("behind section 110"));
    }

    @Test
    public void aPresetTipChosenAfterACustomOneIsItsShareOfTheSubtotal() {
        openStoreAtGame("daldalor://store/st-express");
        tapInRow("Pretzel", "addButton");
        tapInRow("Popcorn", "addButton");
        tapInRow("Popcorn", "rightStepButton");
        app.tap("checkoutNoRewardsButton");
        // Choosing the custom option first and then preset option 2 must leave a total of $18.88,
        // the preset tip applied rather than the custom one.
        app.tapShown("tipLayout/tipOptionCustom");
        app.tapShown("tipLayout/tipOption2");
        assertEquals("$18.88", text("totalTextView"));
    }

    @Test
    public void aDrinkIsAddedWhereTheStoreSetsNoDrinkLimit() {
        // The store is built on the server: a copy of the express store with a new id, plus the
        // in-seat store's product at index 3, which the app lists as Draft Beer.
        JsonObject store = app.server.record("stores", "st-express");
        store.addProperty("id", "st-bar");
        store.getAsJsonArray("products").add(app.server.record("stores", "st-inseat").getAsJsonArray("products").get(3));
        app.server.add("stores", store);
        openStoreAtGame("daldalor://store/st-bar");
        tapInRow("Draft Beer", "addButton");
        // The count reads 1 right after one tap, so this store adds the drink at once, with no
        // over-21 dialog in the way.
        assertEquals("1", ((TextView) app.rowOf("Draft Beer").findViewById(R.id.productCountTextView)).getText().toString());
    }

    @Test
    public void tableServiceOrderNeedsATableAndIsPlacedForIt() {
        openStoreAtGame("daldalor://store/st-table");
        tapInRow("Club Burger", "addButton");
        tapInRow("Wings", "addButton");
        app.tap("checkoutNoRewardsButton");
        app.type("userNameInput", "Sam");
        // Confirming with only a name filled must set an error on the table number field rather
        // than go on.
        app.tapShown("buttonsLayout/okButton");
        assertEquals("Please enter your table number.", String.valueOf(((TextView) app.findShown("tableNumberInput")).getError()));
        app.type("tableNumberInput", "12");
        app.tapShown("buttonsLayout/okButton");
        app.tapShown("checkout");
        enterPhone();

        JsonObject order = placePaidOrder();
        assertEquals(TableServiceOrderStatusActivity.class, app.current.getClass());
        // The table number reaches the server as the order's delivery_instructions.
        assertEquals("Sam 12 26.45", fields(order, "name", "delivery_instructions", "total"));
        assertTrue(app.visibleTexts().contains(order.get("order_number").getAsString()));
    }

    @Test
    public void over21DialogGuardsAlcoholAndTheDrinkLimitHolds() {
        openStoreAtGame("daldalor://inSeatStore");
        tapInRow("Draft Beer", "addButton");
        // Adding alcohol opens the over-21 dialog first.
        assertTrue(app.dialogTexts().contains("Valid ID is required on delivery."));
        // Submitted without the certify box ticked, the dialog adds nothing, so the total count
        // stays 0.
        app.tapShown("submitButton");
        assertEquals("0", text("totalCountTextView"));

        tapInRow("Draft Beer", "rightStepButton");
        app.findShown("certifyCheckbox").performClick();
        app.tapShown("submitButton");
        chooseSeat(1);
        tapInRow("Draft Beer", "rightStepButton");
        tapInRow("Draft Beer", "rightStepButton");
        // Certified add gives 1, the next step gives 2, and the third step is refused, so the
        // count stops at 2 and the limit message shows.
        assertEquals("2", text("totalCountTextView"));
        assertTrue(app.visibleTexts().contains("You can order up to 2 alcoholic drinks."));
    }

    @Test
    public void smallCardChargesAreRefusedAndCoinsAlonePay() {
        // The link is opened before signing in; selectButton is tapped only after the fan is
        // signed in.
        app.openLink("daldalor://inSeatStore");
        app.signIn();
        app.tap("selectButton");
        tapInRow("Soda", "addButton");
        chooseSeat(1);
        app.tapShown("checkoutButton/buttonView");
        enterPhone();
        // Applies the fan's coins to the order before the tip and card are chosen.
        app.tapShown("rewardsApplyTextView");
        app.tapShown("tipLayout/tipOptionCustom");
        app.type("tipLayout/customEditField/editText", "40");
        app.tapShown("purchaseButton/buttonView");
        payByCard();
        // With a 40 custom tip and a card, the remaining card charge is refused as below the
        // minimum, and no order reaches the server.
        app.tapShown("purchaseButton/buttonView");
        assertTrue(app.dialogTexts().contains("Your order is below the minimum charge."));
        assertFalse(app.server.requests().contains("POST /api/v3/orders"));
        app.tapText("OK");

        // With no tip the coins cover the whole order, so it is placed with no card charge and the
        // fan's server balance ends at 96.
        app.tapShown("tipLayout/noTipLayout");
        app.tapShown("purchaseButton/buttonView");
        assertTrue(app.dialogTexts().contains("Order submitted"));
        assertEquals(96.0, app.server.balance(app.server.seedFanId()), 0.001);
    }

    @Test
    public void closedOrMissingStoresShowTheirScreens() {
        openStoreAtGame("daldalor://inSeatStore");
        // Started through getIntent with true from the in-seat screen, the express store opens its
        // no-store screen.
        app.launch(ExpressStoreActivity.getIntent(app.current, true));
        assertEquals(ExpressNoStoreAvailableActivity.class, app.current.getClass());
        assertTrue(app.visibleTexts().contains("Express pickup is not available right now."));

        // Once the store is marked closed on the server, opening its link lands on the closed
        // screen.
        app.server.setStoreOpen("st-express", false);
        app.openLink("daldalor://store/st-express");
        assertEquals(ExpressStoreClosedActivity.class, app.current.getClass());
        app.server.setStoreOpen("st-table", false);
        app.openLink("daldalor://store/st-table");
        // A closed table-service store uses its no-store screen, which shows "Store closed".
        assertEquals(TableServiceNoStoreActivity.class, app.current.getClass());
        assertTrue(app.visibleTexts().contains("Store closed"));

        openStoreAtGame("daldalor://inSeatStore");
        // The store closes while its menu is open; thirty seconds of main-looper time must bring
        // up the closed screen.
        app.server.setStoreOpen("st-inseat", false);
        later(30);
        assertEquals(InSeatStoreClosedActivity.class, app.current.getClass());
    }

    /**
     * Joins the named fields' string values with one space between them; a missing field throws a
     * NullPointerException from order.get.
     */
    private static String fields(JsonObject order, String... names) {
        StringBuilder out = new StringBuilder();
        for (String name : names) out.append(out.length() > 0 ? " " : "").append(order.get(name).getAsString());
        return out.toString();
    }

    private String text(String idName) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) app.find(idName)).getText().toString();
    }

    /**
     * Each store link here leads first to a screen where selectButton must be tapped to reach the
     * menu.
     */
    private void openStoreAtGame(String link) {
        app.openLink(link);
        app.tap("selectButton");
    }

    /** Picks section 101, row A and the given seat on the seat sheet the menu opened. */
    private void chooseSeat(int seat) {
        // Fails at once if adding the item did not open the seat sheet.
        assertEquals(InSeatSelectionActivity.class, app.current.getClass());
        app.pick("sectionView/horizontalPicker", "101");
        app.pick("rowView/horizontalPicker", "A");
        app.pick("seatView/horizontalPicker", String.valueOf(seat));
        app.tapShown("buttonLayout/okButton");
        // Hands the sheet's result back to the menu screen that opened it.
        app.returnResult();
    }

    private void enterPhone() {
        // Opens the phone editor, types a ten-digit number and confirms it.
        app.tapShown("phoneNumberView/changePhoneNumberTextView");
        app.type("customEditField/editText", "5551234567");
        app.tapShown("buttonLayout/okButton");
    }

    /** Hands the open payment sheet's screen a paid result, as the billing service would. */
    private void payByCard() {
        Activity sheet = app.current;
        // Leaves the sheet so app.current becomes the checkout screen that started it; the sheet's
        // own intent is still used below to match the pending request.
        app.back();
        // An anonymous subclass gives a concrete PaymentMethodNonce whose description is shown
        // later as "ending in 11".
        PaymentMethodNonce nonce = new PaymentMethodNonce("fake-valid-nonce", "ending in 11", "Visa") {};
        shadowOf(app.current).receiveResult(sheet.getIntent(), Activity.RESULT_OK, new Intent()
                .putExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT", new DropInResult(PaymentMethodType.VISA, nonce)));
        // Lets checkout handle the result before the caller reads the screen.
        app.settle();
    }

    /** Pays, places the order, waits for its status screen; returns the server's order. */
    private JsonObject placePaidOrder() {
        // With no card chosen yet, this first purchase tap opens the payment sheet rather than
        // placing the order.
        app.tapShown("purchaseButton/buttonView");
        payByCard();
        assertTrue(app.visibleTexts().contains("Visa - ending in 11"));
        // The second tap, with the card shown, places the order.
        app.tapShown("purchaseButton/buttonView");
        assertTrue(app.dialogTexts().contains("Order submitted"));
        // Six seconds of main-looper time for the app to move from the submitted dialog to the
        // status screen.
        later(6);
        List<JsonObject> orders = app.server.records("orders");
        // The newest record is taken as the order just placed, so the server's list must keep
        // insertion order.
        return orders.get(orders.size() - 1);
    }

    private void later(int seconds) {
        // Runs every main-looper task due within the given span, then lets the work it started
        // settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        app.settle();
    }

    /** Taps the view with the id in the list row that shows the text, scrolling the list to it. */
    private void tapInRow(String text, String idName) {
        // Searches only the rows the list has currently laid out.
        ViewGroup list = (ViewGroup) app.find("recyclerView");
        int id = app.current.getResources().getIdentifier(idName, "id", app.current.getPackageName());
        // Scans the rows up to four times, scrolling half a list height and settling after each
        // scan, then fails with an AssertionError if none matches.
        for (int scrolls = 0; scrolls < 4; scrolls++, list.scrollBy(0, list.getHeight() / 2), app.settle()) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    // The first matching row is clicked; a row without that id makes findViewById
                    // return null and the click throw a NullPointerException.
                    list.getChildAt(i).findViewById(id).performClick();
                    app.settle();
                    return;
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares the TextView's CharSequence directly, so styled text still
        // matches the plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        // Searches children depth first; a view that is not a ViewGroup ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
