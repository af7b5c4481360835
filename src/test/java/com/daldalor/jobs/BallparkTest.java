/*
 * Drives the fan app end to end under Robolectric through an AppDriver, which opens links, signs
 * in, sets the device location, taps and types, and exposes the driver's server so tests can read
 * its records and logged requests. Each test follows the same path: open a link, usually sign in
 * and move onto the park coordinates, act on the screens, then check the current activity,
 * substrings of the visible texts and what the server stored. setUp gives every test a fresh
 * driver and empties the app's singleton managers, so no event, entry or user state leaks between
 * tests. The helpers enterPark, newPost and recordVideo fix step orders that later asserts rely
 * on. Visible texts are newline-joined, so the order of views on screen matters to many asserts.
 */
package com.daldalor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daldalor.AppDriver;
import com.daldalor.fan_engine.activities.*;
import com.daldalor.fan_engine.activities.in_stadium.*;
import com.daldalor.fan_engine.activities.posting.CreatePostActivity;
import com.daldalor.fan_engine.activities.posting.FanChallengePostActivity;
import com.daldalor.fan_engine.activities.posting.PreviewRecordedVideoActivity;
import com.daldalor.fan_engine.activities.posting.RecordVideoActivity;
import com.daldalor.fan_engine.activities.profile.ProfileActivity;
import com.daldalor.fan_engine.managers.*;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/** Entering the ballpark, the fan stream, popular posts, posting, challenges, trivia, rankings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class BallparkTest {
    /**
     * Moving to PARK_LAT/PARK_LNG puts the device at the park and starts entering it; HOME_LAT is
     * 0.1 degrees of latitude further north, roughly 11 km away, and is used to leave the park.
     */
    private static final double PARK_LAT = 45.0012, PARK_LNG = -95.0021, HOME_LAT = 45.1;
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // A new driver per test; tearDown stops it.
        app = new AppDriver();
        // The app's managers outlive a test: clear them as the debug options' reset does.
        EventManager.getInstance().setCurrentEvent(null);
        EventManager.getInstance().clearCachedData();
        EventManager.getInstance().setNearbyEventList(new ArrayList<>());
        EntryManager.getInstance().clearCachedData(false);
        DataManager.getInstance().clearCachedData();
        AccountManager.getInstance().clearCachedData();
        UserManager.getInstance().clearCachedData();
    }

    @After
    public void tearDown() {
        // Screens are closed before the driver stops.
        app.closeScreens();
        app.stop();
    }

    /** Signed in at the park: the entering screen checks in and closes; the fan is back on Fan Central. */
    private void enterPark(String link) {
        // Sign-in must come before the move: the no-location test shows that an arrival without
        // sign-in sends no check-in request.
        app.openLink(link);
        app.signIn();
        app.moveTo(PARK_LAT, PARK_LNG);
        // Arriving at the park opens the entering screen; returnResult finishes it and returns to
        // the screen the link opened.
        assertEquals(EventEnteringActivity.class, app.current.getClass());
        app.returnResult();
        // Play-services dialogs can appear after the return and would cover the stream's views.
        app.closePlayServicesDialogs();
    }

    private void tapText(String text) {
        // A dialog left open would take the tap meant for the text underneath.
        app.closePlayServicesDialogs();
        app.tapText(text);
    }

    private String entry(String id) {
        // The record comes back as JSON text, so callers match substrings such as
        // "\"_likes\":[\"1\"]", where key order and quoting must match exactly.
        return app.server.record("entries", id).toString();
    }

    private void add(String collection, String json) {
        // Gson's parseString reads leniently, which lets callers write single-quoted JSON inside
        // Java strings.
        app.server.add(collection, JsonParser.parseString(json).getAsJsonObject());
    }

    /** The user scrolls the fan stream up to its banner and taps "New post". */
    private void newPost() {
        // The New post button sits in the stream's banner at the top, so the list is scrolled up
        // first.
        app.scrollUp("recyclerView");
        app.tap("addPostButton");
    }

    @Test
    public void enteringTheParkChecksInShowsTheGameAndLeavingThanksTheFan() {
        enterPark("daldalor://fanStream");
        // After entering, event 501's _checked_in list holds "1", the signed-in fan's id (the same
        // id appears in _likes and _flags further down).
        assertTrue(app.server.record("events", "501").get("_checked_in").toString().contains("\"1\""));
        String stream = app.visibleTexts();
        assertTrue(stream, stream.contains("Reyes gone!") && stream.contains("Rally cap is on!"));

        // Moving away from the park ends the visit: the thanks screen shows, and going back lands
        // on the stream in its away-from-park state.
        app.moveTo(HOME_LAT, PARK_LNG);
        assertEquals(ThanksForComingActivity.class, app.current.getClass());
        assertTrue(app.visibleTexts().contains("Thanks for coming"));
        app.back();
        assertTrue(app.visibleTexts().contains("You're not at the ballpark"));
    }

    @Test
    public void withoutLocationTheAppAsksForItAndWithoutSignInItDoesNotCheckIn() {
        app.openLink("daldalor://fanStream");
        // Without a location the stream shows the location prompt instead of posts.
        assertTrue(app.visibleTexts().contains("Turn on location services to join the fun at the ballpark."));

        app.moveTo(PARK_LAT, PARK_LNG);
        assertEquals(EventEnteringActivity.class, app.current.getClass());
        // The entering screen still opens, but nothing was checked in because nobody is signed in;
        // the request log is turned into one string so a substring search is enough.
        assertFalse(app.server.requests().toString().contains("check_in"));
    }

    @Test
    public void severalGamesAtTheParkLetTheFanPickOne() {
        // A second event at the same location, 'loc-park', already open and still running, so two
        // games are open at the park at once.
        add("events", "{'id': '504', 'name': 'Herons at Redhawks (game 2)', 'opens_at': 'now-1h', 'ends_at': 'now+5h',"
                + " '_home': 'redhawks', '_away': 'herons', '_location_id': 'loc-park'}");
        app.openLink("daldalor://fanStream");
        app.signIn();
        app.moveTo(PARK_LAT, PARK_LNG);
        assertEquals(SelectEventActivity.class, app.current.getClass());
        String games = app.visibleTexts();
        // The trailing newline makes the first check match the first game's exact name rather than
        // a prefix of "(game 2)".
        assertTrue(games, games.contains("Herons at Redhawks\n") && games.contains("Herons at Redhawks (game 2)"));

        // Index 1 chooses the second game, so the check-in has to go to event 504, not 501.
        app.views("selectButton").get(1).performClick();
        app.settle();
        assertEquals(EventEnteringActivity.class, app.current.getClass());
        assertTrue(app.server.requests().contains("POST /api/v3/events/504/check_in"));
    }

    @Test
    public void aRoadGameWithoutSeatServiceWelcomesTheFanThenOpensTheInStadiumHub() {
        // A separate location and event where the home team plays away, so the fan checks in
        // somewhere other than the home park.
        add("locations", "{'id': 'loc-lake', 'name': 'Lakeport Field', 'latitude': '44.5', 'longitude': '-93.1', 'radius': '300'}");
        add("events", "{'id': '505', 'name': 'Redhawks at Herons', 'opens_at': 'now-1h', 'ends_at': 'now+4h',"
                + " '_home': 'herons', '_away': 'redhawks', '_location_id': 'loc-lake'}");
        app.openLink("daldalor://baseball");
        app.signIn();
        app.moveTo(44.5, -93.1);
        // From the in-seat store the stream button first shows a welcome screen; the same steps a
        // second time open the in-stadium hub, so the welcome appears once.
        app.openLink("daldalor://inSeatStore");
        app.tap("fanStreamButton");
        assertEquals(NowEnteringActivity.class, app.current.getClass());
        assertTrue(app.server.requests().contains("POST /api/v3/events/505/check_in"));

        app.openLink("daldalor://inSeatStore");
        app.tap("fanStreamButton");
        assertEquals(InStadiumActivity.class, app.current.getClass());
        String hub = app.visibleTexts();
        assertTrue(hub, hub.contains("Fan Stream") && hub.contains("Challenges") && hub.contains("Rankings"));
    }

    @Test
    public void theFanStreamShowsPostsTakesLikesAndCommentsAndGetsNewPostsLive() throws Exception {
        enterPark("daldalor://fanStream");
        // The stream opens a websocket authorised by the signed-in user's token; the live post
        // later in this test comes over that socket.
        assertTrue(app.server.requests().contains("GET /socket/websocket?token=" + UserManager.getInstance().getServerAuthToken()));

        tapText("Reyes gone!");
        assertEquals(EntryDetailActivity.class, app.current.getClass());
        app.tap("likeButton");
        assertTrue(entry("1004").contains("\"_likes\":[\"1\"]"));
        // The comment is typed and sent on the detail screen; the back step and the checks that
        // follow show it stored on the server and displayed.
        app.tap("commentButton");
        app.type("commentEditText", "What a catch!");
        app.tap("sendImageButton");
        app.back();
        assertTrue(entry("1004").contains("What a catch!"));
        assertTrue(app.visibleTexts().contains("What a catch!"));

        app.closePlayServicesDialogs();
        app.pressBack();
        // another fan posts from their phone
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(app.server.url() + "/api/v3/entries").header("Authorization",
                "Token token=" + app.server.signIn("2")).post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                "{'event_id': '501', 'content': 'Seventh inning stretch!'}")).build()).execute().close();
        app.settle();
        assertTrue(app.visibleTexts().contains("Seventh inning stretch!"));
        // The new post shows although the app never refetched event 501's entries, so it must have
        // arrived over the socket.
        assertFalse(app.server.requests().toString().contains("/events/501/entries"));
    }

    @Test
    public void anotherFansLikeReachesThePostsCardInTheStream() throws Exception {
        enterPark("daldalor://fanStream");
        // Fan 2 likes post 1004 with an empty POST body; the card's "1 Like" can only come from a
        // pushed update.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(app.server.url() + "/api/v3/entries/1004/likes").header("Authorization",
                "Token token=" + app.server.signIn("2")).post(okhttp3.RequestBody.create(null, new byte[0])).build()).execute().close();
        app.settle();
        assertTrue(app.visibleTexts(), app.visibleTexts().contains("Reyes gone!\n1 Like"));
    }

    @Test
    public void aFlaggedPostLeavesTheStreamAChallengePlaysAsAStoryAndLikingNeedsSignIn() {
        enterPark("daldalor://fanStream");
        // The post to report sits further down the stream.
        app.scrollDown("recyclerView");
        tapText("Let's go Redhawks!");
        app.tapMenu("action_report_post");
        ListView reasons = ((androidx.appcompat.app.AlertDialog) app.dialog()).getListView();
        // The first report reason is chosen by simulating a click on a row view built from the
        // dialog's own adapter.
        reasons.performItemClick(reasons.getAdapter().getView(0, null, reasons), 0, 0);
        app.settle();
        ((androidx.appcompat.app.AlertDialog) app.dialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        app.returnResult();
        assertTrue(entry("1002").contains("\"_flags\":[\"1\"]"));
        // Once the entry carries fan 1's flag, the stream no longer shows it.
        assertFalse(app.visibleTexts().contains("Let's go Redhawks!"));

        tapText("View challenge");
        assertEquals(StoryScreen.class, app.current.getClass());
        assertTrue(app.visibleTexts().contains("Riley Chen\nShow your rally cap\n1/1 Entries"));

        // After logout, liking from the stream must send the fan to the login screen instead of
        // sending a like.
        UserManager.getInstance().logOut();
        app.pressBack();
        app.tap("fanStreamLikeButton");
        assertEquals(LoginActivity.class, app.current.getClass());
    }

    @Test
    public void awayFromTheParkTheStreamTabShowsPopularPostsThatOpen() {
        // Away from the park and not signed in, the stream tab shows a grid of popular posts: four
        // of them here.
        app.openLink("daldalor://fanStream");
        android.widget.GridView grid = (android.widget.GridView) app.find("recentPostsGridView");
        assertEquals(4, grid.getCount());
        app.tap("gridImageView");
        assertEquals(EntryDetailActivity.class, app.current.getClass());
        assertTrue(app.visibleTexts().contains("Fireworks over the outfield!"));
    }

    @Test
    public void aFanPostsTextAndAPhotoToTheStream() throws Exception {
        enterPark("daldalor://fanStream");
        newPost();
        app.type("textEntry", "Peanuts and cracker jack!");
        app.tap("sendImageButton");
        app.returnResult();
        assertTrue(app.visibleTexts().contains("Peanuts and cracker jack!"));

        newPost();
        app.type("textEntry", "My rally cap");
        app.tap("addPhotoImageButton");
        app.pickPhoto("Choose a photo");
        app.tap("sendImageButton");
        app.returnResult();
        // The photo was uploaded to the server's image upload path and the entry keeps that URL
        // right after the text, in this key order.
        assertTrue(app.server.records("entries").toString().contains("\"content\":\"My rally cap\",\"photo_url\":\"" + app.server.url() + "/daldalor/image/upload/"));
        assertTrue(app.visibleTexts().contains("My rally cap"));
        // the stream shows the fan's own picture, fetched from its https delivery URL
        assertTrue(((ImageView) app.find("contentImageView")).getDrawable() != null);
    }

    /** New post, "Record a video", the camera allowed: the recording screen. */
    private void recordVideo() {
        // Entering the park, opening a new post and allowing the camera are all needed before the
        // recording screen opens.
        enterPark("daldalor://fanStream");
        newPost();
        app.tap("addPhotoImageButton");
        app.tapText("Record a video");
        app.allow();
        assertEquals(RecordVideoActivity.class, app.current.getClass());
    }

    @Test
    public void aFanRecordsAVideoInTwoTakesPreviewsItAndPostsIt() throws Exception {
        recordVideo();
        // The first take lasts 2.5 s, under the 4 s minimum, so the progress text starts with "2."
        // and there is no done button.
        app.hold("recordVideoButton", 2500);
        // under the 4 s minimum the fan is asked to go on and there is no done button yet
        assertTrue(app.visibleTexts().startsWith("Hold the button to record\n2."));
        assertFalse(app.find("doneButton").isShown());
        // A second 2.0 s take brings the total to 4.5 s, over the minimum, so done shows.
        app.hold("recordVideoButton", 2000);
        app.tap("doneButton");
        assertEquals(PreviewRecordedVideoActivity.class, app.current.getClass());
        // play_next accepts the preview; the two returnResult calls unwind the preview and the
        // recording screens back to the post screen.
        app.tap("play_next");
        app.returnResult();
        app.returnResult();
        assertTrue(app.find("contentImageView").isShown());
        app.type("textEntry", "Walk-off!");
        app.tap("sendImageButton");
        app.returnResult();
        assertTrue(app.visibleTexts().contains("Walk-off!"));
        // with the video's still over it
        assertTrue(((ImageView) app.find("videoPreviewImageView")).getDrawable() != null);

        // the server got one video: both takes joined, about 4.5 s long
        JsonObject entry = app.server.records("entries").stream().filter(e -> e.toString().contains("Walk-off!")).findFirst().get();
        String video = entry.get("video_url").getAsString();
        assertTrue(video, video.startsWith(app.server.url() + "/daldalor/video/upload/"));
        // The video is copied to a local file because MovieCreator reads from a path;
        // REPLACE_EXISTING lets a rerun overwrite the file.
        File uploaded = new File(app.current.getCacheDir(), "uploaded.mp4");
        try (InputStream in = new URL(video).openStream()) {
            Files.copy(in, uploaded.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The samples of the first track are counted as frames.
        long frames = MovieCreator.build(uploaded.getPath()).getTracks().get(0).getSamples().size();
        // At 30 frames a second the bounds are 120 and 210 frames, that is 4 to 7 s; the 4.5 s of
        // takes gives about 135 frames.
        assertTrue("frames: " + frames, frames > 30 * 4 && frames < 30 * 7);
    }

    @Test
    public void aCancelledPreviewKeepsTheTakesAndLeavingAsksThenDeletesThem() throws Exception {
        recordVideo();
        // One 4.2 s take is over the minimum, so done shows without a second take.
        app.hold("recordVideoButton", 4200);
        app.tap("doneButton");
        // Cancelling the preview returns to the recording screen and keeps the take on disk.
        app.tap("cancelButton");
        app.back();
        assertEquals(RecordVideoActivity.class, app.current.getClass());
        File take = new File(app.current.getFilesDir(), "blr_video-1.mp4");
        assertTrue(take.exists() && app.find("doneButton").isShown());

        // Back on the recording screen with takes kept asks first; answering Yes deletes the take
        // and returns to the post screen with nothing attached.
        app.current.onBackPressed();
        assertEquals("Cancel video", app.dialogTexts().split("\n")[0]);
        app.tapText("Yes");
        app.back();
        assertFalse(take.exists());
        assertEquals(CreatePostActivity.class, app.current.getClass());
        assertFalse(app.find("contentImageView").isShown());
    }

    @Test
    public void turningThePhoneKeepsTheTakesTime() throws Exception {
        recordVideo();
        app.hold("recordVideoButton", 4200);
        // Recreating the activity, as turning the phone does, must keep the takes: the progress
        // still shows seconds and back still asks before dropping them.
        app.recreate();
        assertTrue(((TextView) app.find("recordingProgressText")).getText().toString().endsWith(" s"));
        app.current.onBackPressed();
        assertEquals("Cancel video", app.dialogTexts().split("\n")[0]);
    }

    @Test
    public void anEmptyPostIsRefusedWithTheAppsMessage() throws Exception {
        enterPark("daldalor://fanStream");
        newPost();
        // Spaces alone count as empty: a toast is shown and no entry is posted.
        app.type("textEntry", "   ");
        app.tap("sendImageButton");
        assertEquals("Please write something before posting.", ShadowToast.getTextOfLatestToast());
        assertFalse(app.server.requests().contains("POST /api/v3/entries"));
    }

    @Test
    public void aFanEntersAChallengeWithAFramedPhotoOnceAndNotAfterItEnds() throws Exception {
        enterPark("daldalor://challenges");
        // An ended challenge is listed under its heading, and only one challenge in the list can
        // still be entered.
        assertTrue(app.visibleTexts().contains("This challenge has ended\nView all\nBest ballpark snack"));
        assertEquals(1, enterButtonsShown());
        app.tap("challengeLayout");
        assertEquals(ChallengeDetailActivity.class, app.current.getClass());
        assertTrue(app.visibleTexts().contains("Rally cap is on!"));

        app.tapMenu("action_new_post");
        app.pickPhoto("Choose a photo");
        // The third frame, index 2, is stored as _overlay_frame_id "f2".
        app.views("frameBackgroundImage").get(2).performClick();
        app.tap("nextButton");
        app.type("editTextBox", "Cap on, rally on");
        app.tap("nextButton");
        assertEquals(ChallengeDetailActivity.class, app.current.getClass());
        assertTrue(app.visibleTexts().contains("Cap on, rally on"));
        String entries = app.server.records("entries").toString();
        // (?s) lets .* cross line breaks; the regex pins the key order content, photo_url, then
        // later challenge_id, title and frame.
        assertTrue(entries, entries.matches("(?s).*\"content\":\"Cap on, rally on\",\"photo_url\":\"http[^\"]*\",.*\"challenge_id\":\"801\",\"title\":\"Show your rally cap\",\"_overlay_frame_id\":\"f2\".*"));
        app.pressBack();
        app.pressBack();
        // After the entry the challenge's enter button is hidden, so each fan enters once.
        assertEquals(0, enterButtonsShown());
    }

    /** The challenge list's "enter" buttons that show (the fan stream's banner has one too). */
    private long enterButtonsShown() {
        // A button whose grandparent is the RecyclerView belongs to a list row; this keeps the
        // banner's enter button out of the count.
        return app.views("enterChallengeButton").stream()
                .filter(v -> v.isShown() && v.getParent().getParent() instanceof androidx.recyclerview.widget.RecyclerView).count();
    }

    @Test
    public void theChallengesLinkOpensFanCentralOnItsChallengesTab() {
        app.openLink("daldalor://challenges");
        androidx.viewpager.widget.ViewPager tabs = (androidx.viewpager.widget.ViewPager) app.find("tabViewPager");
        // The page title of the pager's current item shows which tab the link selected.
        assertEquals("Challenges", tabs.getAdapter().getPageTitle(tabs.getCurrentItem()).toString());
    }

    @Test
    public void triviaAnswersAreScoredByTheServer() {
        enterPark("daldalor://trivia");
        // Two questions are answered in turn; each needs Let's do this! before an answer and
        // Submit answer after it.
        tapText("Let's do this!");
        tapText("90 feet");
        tapText("Submit answer");
        tapText("Let's do this!");
        tapText("9");
        tapText("Submit answer");
        String trivia = app.visibleTexts();
        // The first answer earns 10 points and 100% of answers were right; the second earns 0 and
        // 50%.
        assertTrue(trivia, trivia.matches("(?s).*How far apart are the bases\\?\n[^\n]*\n10\n.*100% answered correctly.*"));
        assertTrue(trivia, trivia.matches("(?s).*How many outs are there in a full inning\\?\n[^\n]*\n0\n.*50% answered correctly.*"));
        // Exactly one trivia points record of 10 exists for fan 1 at event 501, so the server, not
        // the app, scored the answers.
        assertEquals(1, app.server.records("points").stream().filter(p -> p.toString().contains("\"fan_id\":\"1\",\"event_id\":\"501\",\"category\":\"trivia\",\"points\":10")).count());
    }

    @Test
    public void rankingsListTheSuperfansAndOpenAFansProfile() {
        enterPark("daldalor://fanStream");
        String rankings = app.visibleTexts();
        // Rows read rank, name, points; the second row has one more line, "JO", before the name.
        assertTrue(rankings, rankings.contains("1\nRiley Chen\n31\n2\nJO\nJamie Ortiz\n30\n3\nCasey Morgan\n10"));
        app.tap("fanRelativeLayout");
        assertEquals(ProfileActivity.class, app.current.getClass());
        String profile = app.visibleTexts();
        // The profile breaks the total of 31 down by category, starting with challenges.
        assertTrue(profile, profile.startsWith("Riley Chen") && profile.contains("Fan challenges\n15\nLikes received\n1\nTotals\n31"));
    }
}
