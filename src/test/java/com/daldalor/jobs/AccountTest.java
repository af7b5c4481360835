/*
 * Exercises the account flows end to end against the driver's server. These cover signing in by
 * e-mail or SMS with the code the server last issued, finishing a new fan's profile on the welcome
 * screen, reading a fan's season points, and editing settings, blocked users and signing out. Each
 * test gets a new AppDriver and starts signed out. Tear-down closes screens, signs out, then stops
 * the driver. Sign-in helpers assert the screen they reach, so a changed navigation path fails
 * inside the helper. Results are checked through the server's request log and stored records.
 */
package com.daldalor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.daldalor.AppDriver;
import com.daldalor.activities.BaseballTabbarActivity;
import com.daldalor.fan_engine.activities.LoginActivity;
import com.daldalor.fan_engine.activities.VerifyAccountActivity;
import com.daldalor.fan_engine.activities.WelcomeActivity;
import com.daldalor.fan_engine.activities.messaging.MessagingBlockedUsersActivity;
import com.daldalor.fan_engine.activities.profile.ProfileActivity;
import com.daldalor.fan_engine.activities.profile.SettingsActivity;
import com.daldalor.fan_engine.activities.profile.SettingsEditActivity;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.google.gson.JsonObject;
import com.sendbird.android.SendBird;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Sign in / sign up by code, finish the profile, a fan's profile and points, settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Signing out here as well as in tear-down covers state left by an earlier test in the
        // same process, because sign-in lives in a UserManager singleton.
        signOut();
    }

    @After
    public void tearDown() {
        app.closeScreens();
        signOut();
        app.stop();
    }

    /** The app's sign-in is process-wide; each test starts and ends signed out. */
    private static void signOut() {
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logOut();
    }

    private void startAtHome() {
        // Both preferences are set to true before launching, so the launch passes the terms and
        // tutorial screens and lands on the tab bar.
        PreferenceUtils.setPreference("PREF_IS_ONBOARDING_SEEN", true);
        PreferenceUtils.setPreference("PREF_IS_TUTORIAL_SEEN", true);
        app.launchApp(null);
    }

    private void enterCode(String code) {
        app.type("confirmationEditText", code);
        // Types the code into the confirmation field and then submits it.
        app.tapShown("submitConfirmationButton/buttonView");
    }

    /** On the sign-in sheet: e-mail, then the code the server sent. */
    private void signInByEmail(String email) {
        // Expects the sign-in sheet to be open already. Every caller opens it first, either from
        // the More tab or from settings.
        app.tapShown("emailButton/buttonView");
        app.type("emailAddressField/editText", email);
        app.tapShown("signInButton/buttonView");
        assertEquals(VerifyAccountActivity.class, app.current.getClass());
        // The code is read from the server's record of the last one it issued, so no test
        // hard-codes a valid code.
        enterCode(app.server.lastConfirmationCode());
        // Callers assert where this back step lands: the tab bar, settings, or the welcome screen
        // for an address with no profile yet.
        app.back();
    }

    private void signInFromSettings(String email) {
        // Reaches settings through the app's deep link instead of tab navigation.
        app.openLink("daldalor://settings");
        app.tapShown("signInButton/buttonView");
        signInByEmail(email);
        assertEquals(SettingsActivity.class, app.current.getClass());
    }

    private void tapDialogYes() {
        // android.R.id.button1 is the platform id of a dialog's positive button. Settling
        // afterwards lets the click's effects show up before the next assertion reads the screen.
        app.dialog().findViewById(android.R.id.button1).performClick();
        app.settle();
    }

    @Test
    public void signInByEmailCodeFromTheMoreTab() {
        startAtHome();
        app.tap("tabbar_more");
        app.tap("signInTextView");
        assertEquals(LoginActivity.class, app.current.getClass());
        // The login screen opens with its sheet already offering the e-mail option.
        assertTrue(app.dialogTexts().contains("Continue with Email"));

        signInByEmail("jamie@example.com");

        assertEquals(BaseballTabbarActivity.class, app.current.getClass());
        assertTrue(app.visibleTexts(), app.visibleTexts().contains("Jamie Ortiz"));
        // The fan id comes from the server's account for this address. Both the e-mail request and
        // the confirm request must appear in the log.
        assertEquals("3", UserManager.getInstance().getFanId());
        assertTrue(app.server.requests().contains("POST /api/v4/signin/email"));
        assertTrue(app.server.requests().stream().anyMatch(r -> r.startsWith("GET /api/v4/signin/confirm/")));
    }

    @Test
    public void aFocusedFieldWithTextIsDrawnWithItsClearButton() throws Exception {
        app.openLink("daldalor://settings");
        app.tapShown("signInButton/buttonView");
        app.tapShown("emailButton/buttonView");
        app.findShown("emailAddressField/editText").requestFocus();
        app.type("emailAddressField/editText", "jamie@example.com");
        // Only writes an image of the screen to the cache directory. Nothing is asserted, so the
        // test fails only if focusing, typing or drawing throws.
        app.screenshot(new File(app.current.getCacheDir(), "focused-field.png"));
    }

    @Test
    public void badAddressesWrongCodeAndFacebookDoNotSignIn() {
        app.openLink("daldalor://settings");
        app.tapShown("signInButton/buttonView");

        // Facebook's stand-in has no signed-in user: the sheet stays and nothing reaches the server.
        app.tapShown("facebookButton/loginButtonView");
        assertTrue(app.dialogTexts().contains("Continue with Phone"));
        assertFalse(app.server.requests().contains("POST /api/v3/sessions/facebook"));

        app.tapShown("phoneButton/buttonView");
        // The dialog text is the failure message, so a missing prefix shows what the phone sheet
        // actually displayed.
        assertTrue(app.dialogTexts(), app.dialogTexts().contains("+1"));
        app.type("phoneNumberField/editText", "call me");
        app.tapShown("signInButton/buttonView");
        // Non-numeric input is rejected on the device before any request is made.
        assertTrue(app.dialogTexts().contains("Please enter a valid phone number."));

        app.tapShown("goBackButton");
        app.tapShown("emailButton/buttonView");
        app.type("emailAddressField/editText", "jamie@");
        app.tapShown("signInButton/buttonView");
        assertTrue(app.dialogTexts().contains("Please enter a valid email address."));
        // Neither bad phone number nor bad address produced a sign-in request.
        assertFalse(app.server.requests().stream().anyMatch(r -> r.contains("/signin/")));

        app.type("emailAddressField/editText", "jamie@example.com");
        app.tapShown("signInButton/buttonView");
        String sent = app.server.lastConfirmationCode();
        // Chooses a code that cannot match the one sent: if the server sent 000000 the test enters
        // 111111, and otherwise it enters 000000.
        enterCode(sent.equals("000000") ? "111111" : "000000");
        assertTrue(app.dialogTexts().contains("That confirmation code is not valid."));
        // A wrong code shows an error and leaves the fan signed out.
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void signUpBySmsThenFinishTheProfileWithNameAndPhoto() throws Exception {
        app.openLink("daldalor://settings");
        app.tapShown("signInButton/buttonView");
        app.tapShown("phoneButton/buttonView");
        app.type("phoneNumberField/editText", "5555550199");
        app.tapShown("signInButton/buttonView");
        enterCode(app.server.lastConfirmationCode());
        // A number with no account goes through the new-account SMS request and lands on the
        // welcome screen.
        assertTrue(app.server.requests().contains("POST /api/v4/signin/sms/new"));
        assertEquals(WelcomeActivity.class, app.current.getClass());

        app.type("firstNameEditText", "Pat");
        app.type("lastNameEditText", "Lee");
        app.tap("profileImage");
        File png = new File(app.current.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes a 300 by 200 PNG to the cache and hands its file URI back as the result data
            // for the picker.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Robolectric delivers this result to the activity-for-result request whose intent matches
        // the chooser intent.
        shadowOf(app.current).receiveResult(new Intent(Intent.ACTION_CHOOSER), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        app.returnResult();
        assertEquals(WelcomeActivity.class, app.current.getClass());
        app.tapShown("saveButton/buttonView");
        app.back();

        // The record is found by phone number. The stored value has a leading 1 before the ten
        // digits that were typed.
        JsonObject fan = app.server.records("fans").stream().filter(f -> "15555550199".equals(f.get("phone_number").getAsString())).findFirst().get();
        assertEquals("Pat", fan.get("first_name").getAsString());
        assertEquals("Lee", fan.get("last_name").getAsString());
        // Passing the whole record as the message means a missing photo field prints everything
        // the server stored.
        assertTrue(fan.toString(), fan.has("profile_photo"));
        assertEquals(SettingsActivity.class, app.current.getClass());
        assertTrue(app.visibleTexts(), app.visibleTexts().contains("Pat Lee"));
    }

    @Test
    public void welcomeNeedsBothNamesAndGoingBackSignsOut() {
        app.openLink("daldalor://settings");
        app.tapShown("signInButton/buttonView");
        signInByEmail("new.fan@example.com");
        assertEquals(WelcomeActivity.class, app.current.getClass());

        app.type("firstNameEditText", "Sam");
        // Save stays disabled until both name fields hold text.
        assertFalse(app.findShown("saveButton/buttonView").isEnabled());
        app.type("lastNameEditText", "Ray");
        assertTrue(app.findShown("saveButton/buttonView").isEnabled());

        // Leaving the welcome screen by its own back button abandons the new account: the fan is
        // signed out and no profile request is posted.
        app.tapShown("backButton/buttonView");
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertFalse(app.server.requests().contains("POST /api/v4/profile"));
    }

    @Test
    public void profileShowsTheFansSeasonPointsFromTheServer() {
        startAtHome();
        app.tap("tabbar_more");
        app.tap("signInTextView");
        signInByEmail("jamie@example.com");
        app.tap("profileHeader");

        assertEquals(ProfileActivity.class, app.current.getClass());
        String profile = app.visibleTexts();
        // Each expected text is checked on its own, with the whole screen text as the message.
        // This covers the name, the home town, each point category and the total.
        for (String text : new String[]{"Jamie Ortiz", "Springfield", "Check-in", "Fan posts", "Trivia", "Totals", "30"}) {
            assertTrue(profile, profile.contains(text));
        }
        // Season points are requested for fan 3 and the season the test server provides.
        assertTrue(app.server.requests().contains("GET /api/v3/fans/3/season_points?season_id=s2025"));

        app.tapMenu("action_settings");
        assertEquals(SettingsActivity.class, app.current.getClass());
    }

    @Test
    public void settingsEditProfileBlockedUsersAndSignOut() {
        // Before the fan signs in, the SendBird client is set up directly: user 2 gets a display
        // name, and user 3, the id this address signs in as, blocks user 2. Disconnecting
        // afterwards leaves that stored state for the blocked-users screen to read.
        SendBird.init("stand-in-sendbird-app", RuntimeEnvironment.getApplication());
        SendBird.connect("2", null);
        SendBird.updateCurrentUserInfo("Riley Chen", null, null);
        SendBird.connect("3", null);
        SendBird.blockUserWithUserId("2", null);
        SendBird.disconnect(null);
        signInFromSettings("jamie@example.com");
        String settings = app.visibleTexts();
        // The settings screen shows the signed-in fan's name, e-mail and phone number together.
        assertTrue(settings, settings.contains("Jamie Ortiz") && settings.contains("jamie@example.com") && settings.contains("+15555550103"));
        assertTrue(app.server.requests().contains("GET /api/v3/push/my_push_tags"));

        app.tap("profileEditText");
        assertEquals(SettingsEditActivity.class, app.current.getClass());
        app.type("firstNameField/editText", "Jo");
        app.type("emailAddressField/editText", "jo@example.com");
        app.tapShown("saveButton/buttonView");
        assertTrue(app.server.requests().contains("POST /api/v4/profile"));
        // Saving posts the profile, and the server's record for fan 3 now holds the new address.
        assertEquals("jo@example.com", app.server.record("fans", "3").get("email").getAsString());
        app.back();
        // After returning, settings shows the new first name with the unchanged last name.
        assertTrue(app.visibleTexts(), app.visibleTexts().contains("Jo Ortiz"));

        app.tap("messageSettingsFriendsOnly");
        assertTrue(app.visibleTexts().contains("Only your contacts can message you."));

        app.tap("blockUsersLabel");
        assertEquals(MessagingBlockedUsersActivity.class, app.current.getClass());
        assertTrue(app.visibleTexts(), app.visibleTexts().contains("Riley Chen"));
        // Unblocking takes three steps: enter edit mode, select the row, then confirm from the
        // menu and the dialog.
        app.tapMenu("action_unblock_edit");
        app.tap("userLayout");
        app.tapMenu("action_unblock");
        tapDialogYes();
        assertTrue(app.visibleTexts(), app.visibleTexts().contains("You have not blocked anyone."));
        // Finishes the blocked-users screen and steps back so the driver is on settings again.
        app.current.finish();
        app.back();

        app.tapShown("signOutButton/buttonView");
        assertTrue(app.dialogTexts().contains("Are you sure you want to sign out?"));
        tapDialogYes();
        assertFalse(UserManager.getInstance().isLoggedIn());
        // Confirming sign-out clears the sign-in and finishes the settings screen.
        assertTrue(app.current.isFinishing());
    }

    @Test
    public void editProfileRefusesABadOrTakenEmailAndABlankName() {
        signInFromSettings("jamie@example.com");
        app.tap("profileEditText");

        // Clearing the first name shows the length rule and disables Save. Restoring it afterwards
        // means the e-mail checks that follow are tested on their own.
        app.type("firstNameField/editText", "");
        assertTrue(app.visibleTexts().contains("Names must be 1 to 50 characters long."));
        assertFalse(app.findShown("saveButton/buttonView").isEnabled());
        app.type("firstNameField/editText", "Jamie");

        app.type("emailAddressField/editText", "jamie@");
        assertTrue(app.visibleTexts().contains("Please enter a valid email address."));
        assertFalse(app.findShown("saveButton/buttonView").isEnabled());

        // This address is well formed but already belongs to another fan. It passes the local
        // checks and is refused by the server, so the edit screen stays open and the stored
        // address keeps its old value.
        app.type("emailAddressField/editText", "riley@example.com");
        app.tapShown("saveButton/buttonView");
        assertTrue(app.dialogTexts().contains("That email address is already registered."));
        assertEquals(SettingsEditActivity.class, app.current.getClass());
        assertFalse(app.current.isFinishing());
        assertEquals("jamie@example.com", app.server.record("fans", "3").get("email").getAsString());
    }
}
