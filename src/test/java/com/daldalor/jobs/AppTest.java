/*
 * Covers data loading, social and media feeds, server-driven pages, the about and debug screens,
 * push handling, and the web and video viewers. Each test drives an AppDriver and reads its
 * server's request log. Set-up signs out and clears cached account data, as a fresh process would
 * have. Tear-down closes screens and resets everything the debug options change, then stops the
 * driver in a finally block so it stops even if a reset throws. Helpers send connectivity
 * broadcasts, deliver push messages to the messaging service, open the hidden debug menu and pick
 * rows from choice dialogs.
 */
package com.daldalor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daldalor.AppDriver;
import com.daldalor.R;
import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.activities.WebViewActivity;
import com.daldalor.fan_engine.activities.YoutubeVideoPlayerActivity;
import com.daldalor.fan_engine.managers.AccountManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.utilities.PushMessageService;
import com.github.chrisbanes.photoview.PhotoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

/** Data load, social feeds, app pages, about, debug options, push, viewers. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Paths under /api/v3 that make up a full data load. assertLoaded expects each of them as a
     * GET request.
     */
    private static final String[] LOAD = {"accounts", "teams", "events", "stores", "teams/redhawks/seasons?all=1",
            "teams/redhawks/schedule?season_id=s2025"};
    /**
     * Post texts used both to check the feed's content and to find each post's row.
     */
    private static final String REYES = "Reyes goes deep! Redhawks lead 3-1 after four.";
    private static final String GATES = "Gates are open! First 1,500 fans get a bobblehead.";
    private static final String SUNSET = "Sunset over Redhawks Park.";
    /**
     * The application context. Its shadow records activities started from feed rows and links, and
     * its system services are driven by the network and push helpers.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // as a fresh process: signed out, no account loaded yet
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logOut();
        AccountManager.getInstance().clearCachedData();
    }

    @After
    public void tearDown() {
        try {
            app.closeScreens();
            // undo what the debug options change
            AccountManager.getInstance().setServer("PRODUCTION");
            AccountManager.getInstance().setAccountId(null);
            FanEngine.getInstance().setUserMode(null);
            EventManager.getInstance().setOverrideEvent(null);
            DataManager.getInstance().setOverrideSeason(null);
            if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logOut();
        } finally {
            app.stop();
        }
    }

    @Test
    public void dataLoadsAtStartAndAgainWhenTheNetworkComesBack() {
        app.openLink("daldalor://baseball");
        app.signIn();
        assertLoaded(app.server.requests());
        assertTrue(app.server.requests().stream().anyMatch(r -> r.startsWith("POST /api/v3/fans/register_push_token")));
        // a connected notice while online, or going offline, loads nothing; coming back loads it all
        for (boolean connected : new boolean[]{true, false}) {
            // network returns the log size from before the broadcast, so this sublist holds only
            // the requests that the broadcast caused.
            int from = network(connected);
            List<String> requests = app.server.requests();
            // The accounts call stands as the marker for a reload.
            assertFalse(requests.subList(from, requests.size()).contains("GET /api/v3/accounts"));
        }
        // The loop leaves the device offline, so this broadcast is a real reconnect and must
        // repeat the whole load.
        int before = network(true);
        assertLoaded(app.server.requests().subList(before, app.server.requests().size()));
    }

    @Test
    public void socialFeedShowsOnePagePerFeedWithItsSponsorAndOpensAPostsPhoto() {
        app.openLink("daldalor://socialFeed");
        // The social feed makes one paged request plus one request for each feed type.
        for (String query : new String[]{"isSocial=true&limit=10&page=1", "type=Twitter", "type=Instagram"}) {
            assertTrue(app.server.requests().contains("GET /api/v4/feeds?" + query));
        }
        String shown = app.visibleTexts();
        assertTrue(shown, shown.contains(REYES) && shown.contains(GATES) && shown.contains(SUNSET));
        app.rowOf(REYES).findViewById(R.id.image).performClick(); // no media: no tap
        app.settle();
        // An image with no media opens no dialog. photoShown is true only when a dialog holds a
        // PhotoView.
        assertFalse(photoShown());
        app.rowOf(GATES).findViewById(R.id.image).performClick();
        app.settle();
        assertTrue(photoShown());

        app.find("sponsorImageView").performClick();
        // The sponsor image opens the sponsor's link, read as the next activity started from the
        // application.
        assertEquals("https://example.com/sponsors/outfitters", shadowOf(context).getNextStartedActivity().getDataString());
        app.rowOf(SUNSET).findViewById(R.id.shareButton).performClick();
        // Share starts a chooser. The wrapped intent, under EXTRA_INTENT, carries the post's link
        // as its text.
        Intent share = shadowOf(context).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.com/feeds/instagram/1", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mediaOpensFromMoreWithItsFeedsAndAVideoPlaysInTheYoutubeViewer() {
        app.openLink("daldalor://baseball");
        app.tap("tabbar_more");
        app.tapText("Media");
        assertEquals(com.daldalor.fan_engine.activities.feed.MediaActivity.class, app.current.getClass());
        // Opening Media requests the non-social feed with a limit of 1.
        assertTrue(app.server.requests().contains("GET /api/v4/feeds?isSocial=false&limit=1"));
        assertTrue(app.visibleTexts(), app.visibleTexts().contains("Reyes homers and Keller strikes out nine.") && app.visibleTexts().contains("Opening day lineup."));
        // Tapping the image of a video post opens the YouTube viewer, not a photo dialog.
        app.rowOf("Reyes homers and Keller strikes out nine.").findViewById(R.id.image).performClick();
        app.settle();
        assertEquals(YoutubeVideoPlayerActivity.class, app.current.getClass());
    }

    @Test
    public void moreTabShowsTheServersPageAndItsLinksGoWhereTheySay() {
        app.openLink("daldalor://baseball");
        app.tap("tabbar_more");
        assertTrue(app.server.requests().contains("GET /api/v4/app_pages"));
        String shown = app.visibleTexts();
        assertTrue(shown, shown.contains("Sign In") && shown.contains("Team Store") && shown.contains("Open 10am to 6pm"));
        Intent dial = app.tapTextForIntent("Call the Box Office");
        // Action and data are joined into one string, so a single assertion checks both and its
        // failure shows both.
        assertEquals(Intent.ACTION_DIAL + " tel:15555550199", dial.getAction() + " " + dial.getDataString());

        // App pages also open by deep link, named by the last path segment.
        app.openLink("daldalor://apppage/foodandbev");
        shown = app.visibleTexts();
        assertTrue(shown, shown.contains("Food & Drinks") && shown.contains("Order to your seat") && shown.contains("Skip the line"));
    }

    @Test
    public void aboutShowsTermsPrivacyAndLicences() {
        app.openLink("daldalor://about");
        // The about screen's visible text begins with its title.
        assertTrue(app.visibleTexts().startsWith("About"));
        app.tapText("Terms of Use");
        assertTrue(app.server.requests().contains("GET /api/v3/terms") && app.visibleTexts().contains("Posts you share may be shown"));
        closeTop();
        app.tapText("Privacy Policy");
        assertTrue(app.server.requests().contains("GET /api/v3/privacy") && app.visibleTexts().contains("We use your location only"));
        closeTop();
        app.tapText("Open source licenses");
        app.tapText("Glide");
        assertEquals("Licenses", ((TextView) app.find("toolbarTextView")).getText().toString());
        // The license row opens the web viewer titled Licenses, loading that library's license
        // file.
        assertEquals("https://raw.githubusercontent.com/bumptech/glide/master/LICENSE", loaded(app.find("webView")));
    }

    @Test
    public void debugOptionsOpenBehindTheLogoAndClearTriviaOverrideTheEventFileAnIssue() {
        app.openLink("daldalor://about");
        app.signIn();
        // Five logo taps followed by a tap on the version line reveal Debug options. The next test
        // shows that four taps and then one more, each followed by a version tap, also reveal it,
        // so the version tap does not reset the logo count.
        logoTapsThenVersion(5);
        app.tapText("Debug options");
        app.tapText("Reset…");
        choose("Reset Trivia");
        app.tapText("Yes");
        // Clearing trivia posts to the server and reports the result on screen; this needs the
        // sign-in made above.
        assertTrue(app.server.requests().contains("POST /api/v3/trivia/clear") && app.visibleTexts().contains(" trivia answers"));
        app.tapText("Event: <default>");
        choose("Herons at Redhawks");
        // Choosing an event fetches that event and relabels its row.
        assertTrue(app.server.requests().contains("GET /api/v3/events/501") && app.visibleTexts().contains("Event: Herons at Redhawks"));

        app.tapText("Create Issue");
        app.type("issueEditText", "Scores do not refresh");
        app.tapShown("buttonLayout/okButton");
        // The issue text is stored by the server as a JSON string, and the dialog names the issue
        // key the server returned.
        assertTrue(app.server.records("jira_issues").get(0).toString().contains("\"Scores do not refresh\"")
                && app.dialogTexts().contains("Issue ANDROID-1 was created."));
        app.tapText("OK");
        // Send Logs starts an intent whose stream extra carries the log attachment.
        assertNotNull(app.tapTextForIntent("Send Logs").getParcelableExtra(Intent.EXTRA_STREAM));
        app.tapText("Season: <default>");
        choose("2025 Season");
        assertTrue(app.visibleTexts().contains("Season: 2025 Season"));
    }

    @Test
    public void debugOptionsNeedTheWholeGestureAndGuardTheirSwitches() {
        app.openLink("daldalor://about");
        // Four taps are not enough, so the debug row stays hidden.
        logoTapsThenVersion(4);
        assertFalse(app.visibleTexts().contains("Debug options"));
        logoTapsThenVersion(1);
        app.tapText("Debug options");

        app.tapText("Reset…");
        choose("Reset Trivia");
        // Without a sign-in, resetting trivia is refused on the device.
        assertTrue(app.visibleTexts().contains("Must be logged in to reset trivia"));
        app.tapText("Server: PRODUCTION");
        choose("PRODUCTION");
        // Choosing the server already in use changes nothing and says so.
        assertTrue(app.visibleTexts().contains("No Server Change"));
        // Counting from here isolates the requests caused by the account change, which reloads
        // account data.
        int before = app.server.requests().size();
        app.tapText("Account: daldalor-baseball");
        choose("YOUR_ACCOUNT_ID");
        assertTrue(app.server.requests().subList(before, app.server.requests().size()).contains("GET /api/v3/accounts")
                && app.visibleTexts().contains("Account: YOUR_ACCOUNT_ID"));
        before = app.server.requests().size();
        app.tapText("Server: PRODUCTION");
        choose("DEV");
        // Switching server relabels the row and warns that a restart is needed, and it reloads
        // nothing.
        assertTrue(app.visibleTexts().contains("Server: DEV") && app.dialogTexts().contains("SendBird requires a restart"));
        assertFalse(app.server.requests().subList(before, app.server.requests().size()).contains("GET /api/v3/accounts"));
    }

    @Test
    public void pushNotificationOpensItsLinkAsTheSplashRoutesIt() throws Exception {
        app.openLink("daldalor://baseball");
        Notification social = push("Gates open", "daldalor://socialFeed");
        assertEquals("Gates open", shadowOf(social).getContentTitle().toString());
        // Sending the PendingIntent acts like tapping the notification.
        social.contentIntent.send();
        app.settle();
        assertTrue(app.visibleTexts().contains(SUNSET));

        push("Rain delay", "https://example.com/weather").contentIntent.send();
        app.settle();
        // A web link opens the web viewer titled with the notification's title.
        assertEquals("Rain delay", ((TextView) app.find("toolbarTextView")).getText().toString());
        assertEquals("https://example.com/weather", loaded(app.find("webView")));
        // a screen with push access opens over the tab bar
        push("Bucks", "daldalor://rewardsStore").contentIntent.send();
        app.settle();
        assertEquals(com.daldalor.fan_engine.activities.ordering.RewardsActivity.class, app.current.getClass());
        // a message with neither title nor body shows nothing
        assertNull(push(null, "daldalor://about"));
    }

    @Test
    public void webAndVideoViewersLoadWhatTheyAreGiven() {
        app.launch(WebViewActivity.getIntent(context, "Box office", "example.com/tickets"));
        assertTrue(app.visibleTexts().contains("Box office"));
        assertEquals("http://example.com/tickets", loaded(app.find("webView")));
        app.launch(YoutubeVideoPlayerActivity.getIntent(context, "https://www.youtube.com/watch?v=abc123"));
        // A watch link is loaded as the embed address with autoplay on and a start of zero, in the
        // player's first child view.
        assertEquals("https://www.youtube.com/embed/abc123?autoplay=1&start=0",
                loaded(((ViewGroup) app.find("youtube_player_view")).getChildAt(0)));
        // no address: the viewer closes
        app.launch(WebViewActivity.getIntent(context, null, " "));
        assertTrue(app.current.isFinishing());
    }

    private static void assertLoaded(List<String> requests) {
        // Each LOAD path must appear as a GET, along with the v4 sponsors request and a balance
        // request for the team.
        for (String call : LOAD) assertTrue(call, requests.contains("GET /api/v3/" + call));
        assertTrue(requests.contains("GET /api/v4/sponsors"));
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("GET /api/v3/profile/balance?team_id=redhawks")));
    }

    /** The network lost or back; returns the request count before. */
    private int network(boolean connected) {
        // The shadow's active network is set before the broadcast, so receivers that check
        // connectivity see the new state. The log size is taken after that and before sending.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, connected));
        int before = app.server.requests().size();
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.settle();
        return before;
    }

    /** A message to the messaging service; the notification it showed, or null. */
    private Notification push(String title, String url) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling every notification first means any notification shown afterwards came from
        // this message, so the first one in the list is the one returned.
        manager.cancelAll();
        // The action is the one Firebase messaging delivers to its service, and the
        // gcm.notification keys carry the title and body. A null title leaves both keys out.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("url", url);
        if (title != null) message.putExtra("gcm.notification.title", title).putExtra("gcm.notification.body", "Details inside");
        // startCommand hands the message to the service, and the driver settles before the
        // notifications are read.
        Robolectric.buildService(PushMessageService.class, message).create().startCommand(0, 1);
        app.settle();
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        return shown.isEmpty() ? null : shown.get(0);
    }

    private void logoTapsThenVersion(int taps) {
        for (int i = 0; i < taps; i++) app.tap("logoImageView");
        // The version line is found by its prefix, so the helper does not depend on the version
        // text.
        for (String line : app.visibleTexts().split("\n")) if (line.startsWith("Version ")) app.tapText(line);
    }

    private boolean photoShown() {
        // dialog() is checked for null first, so no dialog means no photo.
        return app.dialog() != null && app.dialog().findViewById(R.id.imageView) instanceof PhotoView;
    }

    private static String loaded(View webView) {
        return shadowOf((WebView) webView).getLastLoadedUrl();
    }

    private void closeTop() {
        app.current.finish();
        app.back();
    }

    /** Picks the row that starts with the label in a shown choice dialog. */
    private void choose(String label) {
        // Scans every dialog shown so far. Only a showing AlertDialog contributes its list. The
        // first row whose text starts with the label is clicked, with its position as both
        // position and id.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            ListView list = dialog.isShowing() && dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView() : null;
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (String.valueOf(list.getAdapter().getItem(i)).startsWith(label)) {
                    list.performItemClick(null, i, i);
                    app.settle();
                    return;
                }
            }
        }
        // No matching row in any showing dialog fails the test with the label that was asked for.
        throw new AssertionError("no choice " + label);
    }
}
