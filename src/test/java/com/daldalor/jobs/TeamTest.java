/*
 * Robolectric tests of the team screens: home with the live game, radio and news, the schedule,
 * standings, game summaries and box scores, the roster and player card, and team and league stats.
 * Each test opens a deep link or starts a screen's intent through AppDriver, then checks the
 * requests the test server logged and the texts shown. The helpers match whole visible texts in
 * sequence, find list rows by scrolling every shown RecyclerView, and read the intents the app
 * started from the shadow application.
 */
package com.daldalor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldalor.AppDriver;
import com.daldalor.R;
import com.daldalor.activities.BaseballGameSummaryActivity;
import com.daldalor.activities.BaseballPlayerActivity;
import com.daldalor.activities.BaseballTeamActivity;
import com.daldalor.activities.LeagueActivity;
import com.daldalor.activities.StatsActivity;
import com.daldalor.api.models.team.BaseballPlayer;
import com.daldalor.fan_engine.activities.WebViewActivity;
import com.daldalor.utils.BaseballUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Home, schedule, news, standings, game summary, roster and player card, team stats. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    /**
     * Rebuilt by setUp for each test; every helper reads the screen on top through app.current.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private void assertRequested(String request) {
        // The failure message lists every logged request, to show what was asked for instead.
        assertTrue(request + " in " + app.server.requests(), app.server.requests().contains(request));
    }

    /** Each part (texts joined by "|") shows on the screen, in that order. */
    private void assertShows(String... parts) {
        // Pipes stand in for the newlines between texts, so a part must match whole texts: "Team
        // Radio|View Game Details" is searched as "|Team Radio|View Game Details|".
        String shown = "|" + app.visibleTexts().replace('\n', '|');
        for (String part : parts) assertTrue(part + " in " + shown, shown.contains("|" + part + "|"));
    }

    private long count(String prefix) {
        // Counts logged requests starting with the prefix, so polls can be compared before and
        // after a wait.
        return app.server.requests().stream().filter(r -> r.startsWith(prefix)).count();
    }

    /** The first shown view under root showing the text, or null. */
    private static View text(View root, String text) {
        // A hidden view cuts off its whole subtree; among shown views the first match in
        // depth-first order wins.
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The list row (a child of a RecyclerView) that shows the text, scrolling the screen's lists to it. */
    private View row(String text) {
        View decor = app.current.getWindow().getDecorView();
        // Up to twenty tries; a found text is climbed to its ancestor whose parent is a
        // RecyclerView, which is the row.
        for (int i = 0; i < 20; i++) {
            View view = text(decor, text);
            if (view != null) {
                while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
                return view;
            }
            // When nothing matches, every shown list scrolls 100 pixels and the looper runs 100 ms
            // before the next try.
            scroll(decor);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void scroll(View view) {
        // Nested lists are scrolled too, since the recursion goes on past a RecyclerView into its
        // children.
        if (view instanceof RecyclerView && view.isShown()) view.scrollBy(0, 100);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) scroll(((ViewGroup) view).getChildAt(i));
    }

    /** Taps what shows the text on the screen: the nearest view taking taps. */
    private void tapText(String text) {
        // Climbs to the nearest ancestor with a click listener, which can be above a clickable
        // child.
        View view = text(app.current.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        app.settle();
    }

    private static Intent nextStarted() {
        // Peeks without removing, so the intent stays queued; null means nothing has been started.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    @Test
    public void homeShowsTheLiveGameFeaturedNewsAndPlaysTheTeamRadio() {
        app.openLink("daldalor://baseball");
        assertShows("Game Day|REDHAWKS PARK|HERONS|1|Gus Varga", "5th|BOTTOM|REDHAWKS|3|Sam Keller|5.0: IP | 6: K | 1: BB",
                "Team Radio|View Game Details", "Pike placed on the injured list", "Bobblehead night is back");
        assertRequested("GET /api/v3/teams/redhawks/game_in_progress");

        String stream = app.server.url() + "/radio/redhawks/live";
        // Registers a 60-second stream so the shadow MediaPlayer can prepare and play that
        // address.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(60000, 0));
        app.tap("radioButton");
        // The radio tap first fetches the playlist, then plays the stream address it points to.
        assertRequested("GET /radio/redhawks.m3u");
        assertEquals(DataSource.toDataSource(stream), shadowOf(BaseballUtils.currentMediaPlayer).getDataSource());
        assertTrue(BaseballUtils.currentMediaPlayer.isPlaying());

        // A second tap on the same button stops playback.
        app.tap("radioButton");
        assertFalse(BaseballUtils.currentMediaPlayer.isPlaying());
    }

    @Test
    public void homePollsTheLiveGameEveryTwoMinutesOnGameday() {
        app.openLink("daldalor://baseball");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        app.settle();
        // Counted ten seconds in, after the launch's first fetch.
        long polls = count("GET /api/v3/teams/redhawks/game_in_progress");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        app.settle();
        // At 100 seconds, nothing new has been fetched.
        assertEquals(polls, count("GET /api/v3/teams/redhawks/game_in_progress"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        app.settle();
        // By 130 seconds a new poll has gone out, so the next one falls between 100 and 130
        // seconds, as a two-minute interval would.
        assertTrue(count("GET /api/v3/teams/redhawks/game_in_progress") > polls);
    }

    @Test
    public void scheduleListsTheSeasonsGamesAndOpensAGamesTicketLink() {
        app.openLink("daldalor://team/schedule");
        // The schedule link opens the team screen at pager page 1.
        assertEquals(1, ((ViewPager) app.find("tabViewPager")).getCurrentItem());
        assertShows("FOXES|REDHAWKS", "at Redhawks Park|Buy Tickets");

        row("FOXES").findViewById(R.id.buyTicketsTextView).performClick();
        app.settle();
        assertEquals(WebViewActivity.class, app.current.getClass());
        // The ticket link opens the web screen with the game's ticket address in EXTRA_URL.
        assertEquals("https://example.com/redhawks/tickets/g4", app.current.getIntent().getStringExtra("EXTRA_URL"));
    }

    @Test
    public void aGameWithoutTicketsOffersNoTicketLink() {
        app.openLink("daldalor://team/schedule");
        View otters = row("OTTERS");
        assertNotNull(text(otters, "at Otters Stadium"));
        TextView buy = otters.findViewById(R.id.buyTicketsTextView);
        // A game with no ticket link gets a gray, unclickable label, and clicking it starts
        // nothing.
        assertFalse(buy.isClickable());
        assertEquals(ContextCompat.getColor(app.current, R.color.daldalor_gray), buy.getCurrentTextColor());
        buy.performClick();
        assertEquals(null, nextStarted());
    }

    @Test
    public void newsListsTheTeamsArticlesAndOpensAndSharesOne() {
        app.openLink("daldalor://baseball");
        assertRequested("GET /api/v3/teams/redhawks/news?hide_body=true");
        View list = app.find("newsRecyclerView");
        // The news list is fetched without article bodies and holds three articles.
        assertEquals(3, ((RecyclerView) list).getAdapter().getItemCount());
        assertNotNull(text(list, "Pike placed on the injured list"));

        View cell = text(list, "Bobblehead night is back");
        while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
        cell.performClick();
        // Tapping an article starts a view intent for its address, read from the queue before the
        // app settles.
        Intent tab = nextStarted();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://example.com/redhawks/news/bobblehead-night", tab.getDataString());
        app.settle();

        // The custom tab's bottom bar: Share.
        PendingIntent bar = tab.getParcelableExtra(CustomTabsIntent.EXTRA_REMOTEVIEWS_PENDINGINTENT);
        Intent share = new Intent(shadowOf(bar).getSavedIntent()).putExtra(CustomTabsIntent.EXTRA_REMOTEVIEWS_CLICKED_ID, R.id.shareButton);
        app.deliver(share);
        Intent chooser = nextStarted();
        // The chooser wraps the send intent, which carries the article's address and headline.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.com/redhawks/news/bobblehead-night", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Bobblehead night is back", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void standingsShowEachDivisionAndHighlightTheTeam() {
        app.openLink("daldalor://baseball");
        assertRequested("GET /api/v3/teams/standings?season_id=s2025");
        assertShows("North Division|W|L|PCT|GB|L10|Redhawks|9|4|.692|-|7-3|Herons|8|5|.615|1|6-4|Miners|4|9|.308|5|3-7",
                "South Division|W|L|PCT|GB|L10|Comets|10|3|.769|-|7-3|Foxes|6|7|.462|4|5-5");
        View standings = app.find("standingsLayout");

        int primary = ContextCompat.getColor(app.current, R.color.colorPrimary);
        assertEquals(primary, ((TextView) text(standings, "Redhawks")).getCurrentTextColor());
        // Only the app's own team is drawn in the primary color.
        assertTrue(primary != ((TextView) text(standings, "Herons")).getCurrentTextColor());
    }

    @Test
    public void aFinishedGameShowsItsSummaryAndBothTeamsBoxScores() {
        app.openLink("daldalor://team/gamesummaries");
        tapText("MINERS");
        assertEquals(BaseballGameSummaryActivity.class, app.current.getClass());
        // Opening a finished game fetches both its summary and its box score.
        assertRequested("GET /api/v3/stats/gameday/g1?category=summary");
        assertRequested("GET /api/v3/stats/gameday/g1?category=box_score");
        assertShows("2 - 4|FINAL", "Winning Pitcher|Sam Keller|Losing Pitcher|Ray Dunn", "Luis Ortega",
                "Bottom Of The 2nd|Reyes homers to right field. Redhawks 1, Miners 0.", "Top Of The 8th|Adams homers. Redhawks 4, Miners 2.");
        View box = app.find("boxScoreLayout");
        assertNotNull(text(box, "24 | Tommy Reyes"));
        assertNotNull(text(box, "31 | Sam Keller"));

        ((Spinner) app.find("spinner")).setSelection(1);
        // Choosing spinner item 1 swaps the box score to the away side, so the home batter's line
        // is gone.
        app.settle();
        assertEquals(null, text(box, "24 | Tommy Reyes"));
        String away = app.visibleTexts();
        assertTrue(away, away.contains("| Nate Adams") && away.contains("| Ray Dunn"));
    }

    @Test
    public void aGameNotYetPlayedHasNoBoxScore() {
        app.openLink("daldalor://baseball");
        app.launch(new Intent(app.current, BaseballGameSummaryActivity.class).putExtra("GAME_ID", "g4"));
        assertRequested("GET /api/v3/stats/gameday/g4?category=box_score");
        // A game not yet played still asks for its box score and shows the not-available text
        // instead.
        assertShows("SCHEDULED", "FOXES", "The box score is not available yet.");
    }

    @Test
    public void rosterListsThePlayersByPositionAndOpensAPlayersCard() {
        app.openLink("daldalor://team/roster");
        assertRequested("GET /api/v3/teams/redhawks/roster?season_id=s2025");
        assertShows("Pitchers|31|Sam Keller|RHP|47|Luis Ortega|LHP|Catchers", "Infielders|2|Marcus Bell|SS|24|Tommy Reyes|1B|Outfielders",
                "19|Jordan Pike|RF");

        tapText("Tommy Reyes");
        assertEquals(BaseballPlayerActivity.class, app.current.getClass());
        // Tapping a roster row loads that player's own record.
        assertRequested("GET /api/v3/players/p24");
        assertShows("24|Tommy Reyes|1B|6-4|225|Tucson, AZ|1996-11-30|L|L|Biography|Reyes leads the club in home runs.");
    }

    @Test
    public void aPlayersCardNeedsAPlayerAndKeepsItsCopyWhenTheServerHasNone() {
        app.openLink("daldalor://team/roster");
        app.launch(new Intent(app.current, BaseballPlayerActivity.class));
        // Started with no player extra, the card screen finishes at once.
        assertTrue(app.current.isFinishing());

        BaseballPlayer traded = new BaseballPlayer();
        traded.id = "p99";
        traded.firstName = "Max";
        traded.lastName = "Lowe";
        // The card opens from the passed player object, so its name shows even though the server
        // has no such record, and no Biography section appears.
        app.launch(BaseballPlayerActivity.getIntent(app.current, traded));
        assertRequested("GET /api/v3/players/p99");
        assertShows("Max Lowe");
        assertFalse(app.visibleTexts().contains("Biography"));
    }

    @Test
    public void teamStatsLeagueAndTeamScreensOpenFromTheirIntents() {
        app.openLink("daldalor://baseball");
        app.launch(new Intent(app.current, StatsActivity.class));
        for (String category : new String[]{"batting", "pitching", "fielding"}) {
            // The stats screen requests batting, pitching and fielding separately for the current
            // season.
            assertRequested("GET /api/v3/stats/team/redhawks?category=" + category + "&season_id=s2025");
        }
        assertShows("Batting|AB|R|H|HR|RBI|BB|SO|AVG|2 | M. Bell|10|4|4|0|1|3|1|.400", "24 | T. Reyes|10|2|6|2|5|0|1|.600",
                "Totals|43|10|21|2|9|4|10|Pitching|ERA|IP|H|R|ER|BB|SO|31 | S. Keller|2.84|19.0|15|6|6|3|22",
                "Totals|22.0|20|8|8|4|25|Fielding|A|G|PO|FPCT|M. Bell|9|3|4|.929", "Totals|11|13|56");

        app.launch(new Intent(app.current, LeagueActivity.class));
        assertShows("League", "South Division|W|L|PCT|GB|L10|Comets|10|3|.769");

        app.launch(new Intent(app.current, BaseballTeamActivity.class).putExtra(BaseballTeamActivity.GO_TO_SCHEDULE, true));
        // GO_TO_SCHEDULE opens the team screen on the schedule page, index 1.
        assertEquals(1, ((ViewPager) app.find("tabViewPager")).getCurrentItem());
        assertShows("Tommy Reyes", "FOXES|REDHAWKS", "MINERS|2|REDHAWKS|4|FINAL");
    }
}
