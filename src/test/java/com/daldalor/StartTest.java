/*
 * Drives the app through its first launch using an AppDriver that is created fresh for each test
 * and stopped afterwards. The splash shows the terms and fetches the app's strings. Accepting the
 * terms leads to the tutorial, and finishing the tutorial lands on the tab bar, where the home tab
 * shows content from the server. A second launch within the same test goes straight to the tab
 * bar, so the tutorial-seen state outlives the first launch.
 */
package com.daldalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daldalor.activities.BaseballSplashActivity;
import com.daldalor.activities.BaseballTabbarActivity;
import com.daldalor.activities.BaseballTutorialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launch, terms, first-run tutorial, the tab shell with the home tab filled from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private void acceptTermsAndFinishTutorial() {
        app.tap("acceptButton");
        assertEquals(BaseballTutorialActivity.class, app.current.getClass());
        // Swipes the pager until the get-started control is visible. The loop has no bound, so it
        // ends only when a page shows that control.
        while (app.find("getStartedLayout").getVisibility() != android.view.View.VISIBLE) {
            app.swipe("viewPager");
        }
        app.tap("getStartedLayout");
    }

    @Test
    public void firstStartShowsTermsThenTutorialThenHomeWithTheServersData() {
        // A null argument launches the app without a link.
        app.launchApp(null);
        assertEquals(BaseballSplashActivity.class, app.current.getClass());
        assertTrue(app.visibleTexts().contains("Terms and Conditions"));
        // The strings request is checked while the terms are still showing, so it must have been
        // made before the terms were accepted.
        assertTrue(app.server.requests().contains("GET /api/v4/strings"));

        acceptTermsAndFinishTutorial();

        assertEquals(BaseballTabbarActivity.class, app.current.getClass());
        String home = app.visibleTexts();
        assertTrue(home, home.contains("Pike placed on the injured list"));
        assertTrue(home, home.contains("View Game Details"));
        assertTrue(app.server.requests().stream().anyMatch(r -> r.startsWith("GET /api/v3/teams/redhawks/game_in_progress")));
    }

    @Test
    public void secondStartSkipsTheTutorial() {
        app.launchApp(null);
        acceptTermsAndFinishTutorial();

        app.launchApp(null);
        assertEquals(BaseballTabbarActivity.class, app.current.getClass());
    }
}
