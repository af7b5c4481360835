package com.daldalor;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start, as the README gives it: the app under Robolectric against the stand-in
 * server. -Dapp.args takes a user's path, each step followed by a printout and a screenshot:
 * "daldalor://..." opens a link through the app's router (as a push would), "tap:<id>" taps a view,
 * "text:<words_with_underscores>" taps what shows that text (in a dialog too, a link in a text too), "type:<id>=<text>"
 * types into a field ("type:=<text>": the focused one), "swipe:<id>" swipes a pager one page on, "top:<id>" scrolls a list to its top,
 * "down:<id>" one screen down, "signin" signs the seed fan in by e-mail code, "code" types the code the server sent,
 * "at:<lat>,<lng>" moves the device there (the park is at 45.0012,-95.0021), "allow" allows what the screen asked for,
 * "hold:<id>=<seconds>" holds a finger on a view, "back" presses back, "scan:<text>" has the scanner read the text,
 * "contact:<name>=<number>" puts a contact in the address book, "shared:<share id>" opens a shared-ticket link,
 * "wait:<seconds>" waits (timers fire), "pick:<id>=<value>" turns a picker to the value, "photo" has the photo
 * picker answer with the library's picture. tap: and text: take the first match a user could tap (shown, enabled);
 * "#<n>" after the id or words takes the n-th. A tap on what is disabled or not shown stops the run.
 * What a screen hands to other apps is printed under "-- sent:".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private AppDriver driver;
    private int step;

    @Before
    public void startServer() throws Exception {
        driver = new AppDriver();
        System.out.println("stand-in server: " + driver.server.url());
    }

    @After
    public void stopServer() {
        driver.stop();
    }

    @Test
    public void run() throws Exception {
        // the host has no media decoder: every stream plays as a silent minute
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        String[] steps = System.getProperty("app.args", "").trim().split("\\s+");
        show(steps[0].startsWith("daldalor://") ? driver.openLink(steps[0]) : driver.launchApp(null));
        for (int i = steps[0].startsWith("daldalor://") ? 1 : 0; i < steps.length; i++) {
            try {
                step(steps[i]);
            } catch (IllegalArgumentException e) {
                System.out.println("can't do " + steps[i] + ": " + e.getMessage());
                return;
            }
        }
    }

    /** One step of the user's path; IllegalArgumentException when the user can't do it. */
    private void step(String arg) throws Exception {
        if (arg.startsWith("daldalor://")) show(driver.openLink(arg));
        if (arg.startsWith("tap:")) show(driver.tapShown(arg.substring(4)));
        if (arg.startsWith("pick:")) show(driver.pick(arg.substring(5, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1).replace('_', ' ')));
        if (arg.equals("photo")) show(driver.photo());
        if (arg.startsWith("swipe:")) show(driver.swipe(arg.substring(6)));
        if (arg.startsWith("top:")) show(driver.scrollUp(arg.substring(4)));
        if (arg.startsWith("text:")) show(driver.tapText(arg.substring(5).replace('_', ' ')));
        if (arg.startsWith("type:")) show(driver.type(arg.substring(5, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1).replace('_', ' ')));
        if (arg.equals("signin")) driver.signIn();
        if (arg.equals("allow")) show(driver.allow());
        if (arg.equals("back")) show(driver.pressBack());
        if (arg.equals("code")) show(driver.type("confirmationEditText", driver.server.lastConfirmationCode()));
        if (arg.startsWith("scan:")) show(driver.scan(arg.substring(5).replace('_', ' ')));
        if (arg.startsWith("contact:")) driver.addContact(arg.substring(8, arg.indexOf('=')).replace('_', ' '), arg.substring(arg.indexOf('=') + 1).replace('_', ' '));
        if (arg.startsWith("shared:")) show(driver.openSharedTickets(arg.substring(7)));
        if (arg.startsWith("wait:")) show(driver.waitFor((long) (Double.parseDouble(arg.substring(5)) * 1000)));
        if (arg.startsWith("down:")) show(driver.scrollDown(arg.substring(5)));
        if (arg.startsWith("hold:")) show(driver.hold(arg.substring(5, arg.indexOf('=')), (long) (Double.parseDouble(arg.substring(arg.indexOf('=') + 1)) * 1000)));
        if (arg.startsWith("at:")) {
            String[] at = arg.substring(3).split(",");
            show(driver.moveTo(Double.parseDouble(at[0]), Double.parseDouble(at[1])));
        }
    }

    private void show(Activity activity) throws Exception {
        // a screen that finished on its own gives way to the one below, with its result
        while (activity.isFinishing()) activity = driver.returnResult();
        File png = driver.screenshot(new File("target/screens/" + (++step) + "-" + activity.getClass().getSimpleName() + ".png"));
        System.out.println("== screen " + step + ": " + activity.getClass().getName() + " (" + png + ")");
        System.out.println(driver.visibleTexts());
        if (driver.dialog() != null) System.out.println("-- dialog:\n" + driver.dialogTexts());
        if (!driver.sent.isEmpty()) System.out.println("-- sent:");
        for (Intent sent : driver.sent) {
            Intent inner = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            Intent shown = inner != null ? inner : sent;
            System.out.println((inner != null ? sent.getAction() + " of " : "") + shown.getAction() + (shown.getData() != null ? " " + shown.getData() : "")
                    + (shown.getStringExtra(Intent.EXTRA_TEXT) != null ? " text: " + shown.getStringExtra(Intent.EXTRA_TEXT) : ""));
        }
        driver.sent.clear();
    }
}
