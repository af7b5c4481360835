/*
 * Robolectric tests that drive the ticketing screens end to end through an AppDriver: they open
 * deep links, tap views by id path or by text, and sign in, then check the visible texts together
 * with the records and request log of the driver's server. Each test starts with a new driver and
 * no signed-in fan, and stops the driver afterwards. Screens that the login screen or the payment
 * picker would answer are caught by tapForResult without being opened. The test answers them
 * itself through shadowOf(activity).receiveResult and then calls settle. Helpers such as
 * toCheckout, signInOnMyTickets and shareOne chain these steps so each test begins from a known
 * screen.
 */
package com.daldalor.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.braintreepayments.api.dropin.DropInResult;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.daldalor.AppDriver;
import com.daldalor.activities.BaseballTabbarActivity;
import com.daldalor.fan_engine.activities.LoginActivity;
import com.daldalor.fan_engine.activities.ticketing.TicketingCheckoutActivity;
import com.daldalor.fan_engine.activities.ticketing.TicketingMyTicketDetailsActivity;
import com.daldalor.fan_engine.activities.ticketing.TicketingOrderStatusActivity;
import com.daldalor.fan_engine.activities.ticketing.TicketingReceiveSharedTicketsActivity;
import com.daldalor.fan_engine.managers.UserManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Browse and buy tickets, my tickets with barcodes, share tickets, receive shared tickets. */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // UserManager.getInstance() is shared by every test, so a fan left signed in by an earlier
        // test is logged out here; tests such as checkoutWantsASignedInFanAndAPayment rely on
        // starting signed out.
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logOut();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, including failed ones, so the driver is always
        // stopped.
        app.stop();
    }

    // browse and buy

    @Test
    public void buyTicketsSigningInAtCheckoutThenShowTheirBarcodes() {
        app.openLink("daldalor://tickets/browse");
        shows("VFX @ RHK\nRedhawks Park", "PRC @ RHK\nRedhawks Park");
        Activity checkout = toCheckout();
        shows("Section 205, Row K\n2 tickets", "2 x $12.00\nFees\n$5.00\nOrder total\n$29.00", "Sign in to complete your purchase.");

        // The login intent is captured without launching it; the test signs in itself and hands
        // RESULT_OK back to the checkout, and after settle the receipt line with the fan's address
        // appears.
        Intent login = tapForResult("loginButton/buttonView");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        app.signIn();
        shadowOf(checkout).receiveResult(login, Activity.RESULT_OK, null);
        app.settle();
        shows("Send receipt to\ncasey@example.com");

        Intent dropIn = tapForResult("changePaymentTextView");
        // The picker's answer is built by hand: a DropInResult carrying a TestNonce under the
        // drop-in result key, from which the checkout reads "Visa - ending in 11".
        shadowOf(checkout).receiveResult(dropIn, Activity.RESULT_OK, new Intent()
                .putExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT", new DropInResult(null, new TestNonce())));
        app.settle();
        shows("Visa - ending in 11");
        app.tapShown("purchaseButton/buttonView");
        // The charge quoted is the checkout total: 2 x $12.00 + $5.00 fees = $29.00.
        dialogShows("Your card will be charged $29.00.");
        app.tapText("Confirm");
        waitFor(TicketingMyTicketDetailsActivity.class);

        // The record at index 3 is expected to be this purchase; the joined string checks ticket
        // group tg-2, fan 1 and the 29.00 charge in one assertion.
        JsonObject order = app.server.records("ticket_orders").get(3);
        assertEquals("tg-2 1 29.00", order.get("_ticket_group_id").getAsString() + " " + order.get("_fan_id").getAsString() + " " + order.get("charge_amount").getAsString());
        // Seats and barcodes come from the stored order, so the details screen is checked against
        // the server's data rather than fixed strings.
        for (JsonElement ticket : order.getAsJsonArray("tickets")) {
            shows("Row K, Seat " + ticket.getAsJsonObject().get("seat").getAsString(), ticket.getAsJsonObject().get("barcode").getAsString());
        }
    }

    @Test
    public void checkoutWantsASignedInFanAndAPayment() {
        toCheckout();
        // Signed out, no Purchase text is on screen at all.
        assertFalse(app.visibleTexts().contains("Purchase"));

        app.signIn();
        app.settle();
        app.tapShown("changePaymentTextView");   // the billing stand-in answers "cancelled"
        app.returnResult();
        app.tapShown("purchaseButton/buttonView");
        shows("Select a payment method");
        // With no payment method chosen, tapping purchase only prompts for one; the request log
        // proves the purchase-complete call was never sent.
        assertFalse(app.server.requests().contains("POST /api/v3/tickets/purchase/complete"));
    }

    // my tickets

    @Test
    public void myTicketsListTheOrdersAndShowBarcodes() {
        signInOnMyTickets();
        // The Foxes order lists 2 tickets, and the Comets order is still Processing with 3; the
        // request log confirms the list came from my_orders with ticket_type=regular.
        shows("Foxes at Redhawks\n", "Processing\nComets at Redhawks", "Redhawks Park\n2 tickets", "Redhawks Park\n3 tickets");
        assertTrue(app.server.requests().contains("GET /api/v3/tickets/my_orders?ticket_type=regular"));

        app.tapText("Foxes at Redhawks");
        on(TicketingMyTicketDetailsActivity.class);
        // Each ticket shows its place as "n of 2" beside its barcode number, and a drawable must
        // have been set on ticketImageView.
        shows("Section 101\nRow C, Seat 1\n1 of 2", "400012345671", "Row C, Seat 2\n2 of 2", "400012345672");
        assertNotNull(((ImageView) app.findShown("ticketImageView")).getDrawable());
    }

    @Test
    public void myTicketsNeedSignInAndAnOrderInProcessShowsItsStatus() {
        app.openLink("daldalor://tickets/mytickets");
        shows("No tickets yet\nTickets you buy or receive will show up here.");
        // startsWith matches my_orders with any query string, so no list request of any kind may
        // go out while signed out.
        assertFalse(app.server.requests().stream().anyMatch(r -> r.startsWith("GET /api/v3/tickets/my_orders")));

        signInOnMyTickets();
        app.tapText("Comets at Redhawks");
        on(TicketingOrderStatusActivity.class);
        shows("Section 101, Row F - 3 tickets\nComets at Redhawks", "Order received\nProcessing\nDelivered");
        // Opening an order in process fetches its update by team id and order id 7003.
        assertTrue(app.server.requests().contains("GET /api/v3/tickets/get_update?team_id=redhawks&order_id=7003"));
    }

    @Test
    public void signingOutThroughASettingsLinkOnTicketDetailsComesBackToThem() {
        signInOnMyTickets();
        app.tapText("Foxes at Redhawks");
        app.openLink("daldalor://settings");
        app.closePlayServicesDialogs();
        app.tapText("Sign out");
        app.tapText("Yes");
        app.returnResult(); // the link's splash never asked ticket details for a result: none goes there
        // After signing out through the link, the fan is back on ticket details, now signed out.
        on(TicketingMyTicketDetailsActivity.class);
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    // share, remind, take back

    @Test
    public void shareATicketByNumberRemindThenTakeItBack() {
        signInOnMyTickets();
        openManualShare();
        // shareOne returns the id of the share record the server created for the typed number.
        String shareId = shareOne("555 555 0102");
        assertEquals("555 555 0102", share(shareId).get("share_recipient").getAsString());
        shows("Shared with 555 555 0102\n555 555 0102\nPending");

        app.tapText("Send a reminder");
        dialogShows("Reminder sent.");
        // One reminder raises the record's _reminders count from nothing to 1.
        assertEquals(1, share(shareId).get("_reminders").getAsInt());

        app.tapText("Take back");
        app.tapText("Take back");   // the confirmation's button
        dialogShows("Your tickets are back.");
        // Taking back deletes the share record, so the lookup returns null.
        assertNull(share(shareId));
    }

    @Test
    public void shareWithAContactFromTheDevice() {
        app.addContact("Riley Chen", "+1 555 555 0102");
        app.addContact("Jordan Lee", "+1 555 555 0103");
        // Jordan Lee has two numbers, so tapping the name opens a chooser; Riley Chen has one.
        app.addContact("Jordan Lee", "+1 555 555 0104");
        // The contact permission is granted before the share screen opens, so the device contacts
        // can be listed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        signInOnMyTickets();
        app.tapText("Share tickets");
        app.tapShown("selectContactsButton/buttonView");
        // Contacts are grouped under their initials in alphabetical order, and Jordan Lee is
        // listed once despite two entries.
        shows("2 tickets available\nJ\nJordan Lee\nR\nRiley Chen");

        app.tapText("Jordan Lee");
        ListView numbers = ((AlertDialog) app.dialog()).getListView();
        // Position 1 is the second number, +1 555 555 0104, which is the one expected in
        // share_info.
        numbers.performItemClick(numbers.getChildAt(1), 1, 1);
        app.tapText("Continue");
        app.tapShown("okButton");
        dialogShows("Send 1 ticket to Jordan Lee?");
        app.tapText("Send");
        JsonObject share = app.server.records("ticket_shares").get(1);
        assertEquals("Jordan Lee", share.get("share_recipient").getAsString());
        assertEquals("+1 555 555 0104", share.get("share_info").getAsString());
    }

    @Test
    public void aNumberTooShortCannotGoOnAndTicketsAcceptedMeanwhileCannotBeTakenBack() throws Exception {
        signInOnMyTickets();
        openManualShare();
        app.type("recipientEditField/editText", "555 0102");
        // "555 0102" has only seven digits, so the next button stays disabled.
        assertFalse(app.findShown("nextButton/buttonView").isEnabled());

        String shareId = shareOne("555 555 0102");
        // Fan 2 accepts over HTTP straight against the server, so the share changes while the app
        // is still showing it as pending.
        acceptAs("2", shareId);
        app.tapText("Take back");
        app.tapText("Take back");
        dialogShows("These tickets were already accepted.");
        // The refused take-back leaves the record accepted.
        assertEquals("accepted", share(shareId).get("status").getAsString());
    }

    // receive shared tickets

    @Test
    public void acceptSharedTicketsFromALinkAfterSigningIn() {
        Activity receive = openShareLink("ts-1");
        shows("You've got tickets!\nA friend sent you tickets.\nComets at Redhawks");

        Intent login = tapForResult("acceptButton/buttonView");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Accepting while signed out asks for login first, and the share stays pending until the
        // login result is delivered.
        assertEquals("pending", share("ts-1").get("status").getAsString());
        app.signIn();
        shadowOf(receive).receiveResult(login, Activity.RESULT_OK, null);
        app.settle();

        assertEquals("accepted", share("ts-1").get("status").getAsString());
        on(TicketingMyTicketDetailsActivity.class);
        shows("Row F, Seat 7\n1 of 1", "400012345681");
        // Only the shared seat appears; the barcode 400012345682 must not be shown.
        assertFalse(app.visibleTexts().contains("400012345682"));
    }

    @Test
    public void declineASharedTicketThenTheLinkShowsItGone() {
        openShareLink("ts-1");
        app.tapShown("declineButton/buttonView");
        on(BaseballTabbarActivity.class);
        // Declining returns to the tab bar and deletes the share, so reopening the same link shows
        // the unavailable screen.
        assertNull(share("ts-1"));

        openShareLink("ts-1");
        shows("Tickets unavailable\nThese tickets were already claimed or taken back.\nBrowse games");
    }

    /** Browse -> first game -> 2 tickets (picked first) -> Section 205. */
    private Activity toCheckout() {
        app.openLink("daldalor://tickets/browse");
        app.closePlayServicesDialogs();
        app.tap("cardView");
        shows("Section 205\n6 tickets in row K\n$12.00 each");
        app.tapShown("okButton");
        app.tapText("Section 205");
        on(TicketingCheckoutActivity.class);
        // The checkout activity is returned so callers can deliver login and payment results to
        // it.
        return app.current;
    }

    private void signInOnMyTickets() {
        app.openLink("daldalor://tickets/mytickets");
        app.signIn();
        // The link is opened a second time after signing in so that the list loads signed in; the
        // first open found no fan.
        app.openLink("daldalor://tickets/mytickets");
        app.closePlayServicesDialogs();
    }

    private void openManualShare() {
        app.tapText("Share tickets");
        app.tapShown("addContactButton/buttonView");
    }

    private String shareOne(String number) {
        app.type("recipientEditField/editText", number);
        app.tapShown("nextButton/buttonView");
        app.tapShown("okButton");
        app.tapText("Send");
        waitFor(TicketingMyTicketDetailsActivity.class);
        // The new share is expected at index 1 of the server's ticket_shares records.
        return app.server.records("ticket_shares").get(1).get("id").getAsString();
    }

    private JsonObject share(String id) {
        // Returns null once the server no longer holds the share, which several tests assert on.
        return app.server.record("ticket_shares", id);
    }

    private Activity openShareLink(String shareId) {
        app.openSharedTickets(shareId);
        on(TicketingReceiveSharedTicketsActivity.class);
        app.closePlayServicesDialogs();
        return app.current;
    }

    /** Taps; takes the screen started for a result without opening it (the test plays it). */
    private Intent tapForResult(String idPath) {
        // Taken before the click so that the result intent is read from the screen that asked for
        // it.
        Activity screen = app.current;
        app.findShown(idPath).performClick();
        // First consumes the application's record of the started activity, then reads the
        // for-result record kept by the asking screen.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** The "done" dialog closes on its own (after five seconds at most), and the screen goes on. */
    private void waitFor(Class<? extends Activity> screen) {
        // Waits up to 5000 ms for the dialog to close before checking the screen.
        app.waitFor(5000);
        on(screen);
        app.closePlayServicesDialogs();
    }

    private void on(Class<? extends Activity> screen) {
        // Compares exact classes, so a subclass of the expected screen fails.
        assertEquals(screen, app.current.getClass());
    }

    private void dialogShows(String text) {
        // On failure the message lists every dialog text.
        assertTrue(app.dialogTexts(), app.dialogTexts().contains(text));
    }

    private void shows(String... texts) {
        String shown = app.visibleTexts();
        // Every text must appear somewhere in one snapshot of the visible texts; the failure
        // message is the whole snapshot.
        for (String text : texts) assertTrue(shown, shown.contains(text));
    }

    /** The other fan accepts the share on their own phone. */
    private void acceptAs(String fanId, String shareId) throws Exception {
        // The body is {"id": "<shareId>"}, sent with a token header obtained by signing fan fanId
        // in on the server.
        Request request = new Request.Builder().url(app.server.url() + "/api/v3/tickets/share/accept")
                .header("Authorization", "Token token=" + app.server.signIn(fanId))
                .post(RequestBody.create(MediaType.get("application/json"), "{\"id\": \"" + shareId + "\"}")).build();
        // The response is closed without checking its status; the caller checks the share record
        // instead.
        new OkHttpClient().newCall(request).execute().close();
    }

    /** A card (billing's stand-in never hands one out). */
    static class TestNonce extends PaymentMethodNonce {
        /**
         * Nonce string, description and card type; the checkout joins the last two as "Visa -
         * ending in 11".
         */
        TestNonce() { super("fake-valid-nonce", "ending in 11", "Visa"); }
    }
}
