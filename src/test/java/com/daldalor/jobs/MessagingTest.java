/*
 * Tests the fan-to-fan and support messaging screens, combining the app's SendBird chat client
 * with the driver's server, which keeps each fan's contact list. Another fan's phone is played by
 * elsewhere(), which connects to the chat as that user, may send the signed-in fan (id 1) a
 * message and block her, then disconnects. Only after that does the signed-in fan launch the app
 * and open messages. Tests then check screens, visible texts, the server's _contacts record and
 * MessagingHelper's conversation, message and block lists. setUp and tearDown both sign out and
 * empty the chat client's static user, block and channel maps, so no chat state carries over
 * between tests.
 */
package com.daldalor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daldalor.AppDriver;
import com.daldalor.fan_engine.activities.ContactUsActivity;
import com.daldalor.fan_engine.activities.messaging.MessagingChatActivity;
import com.daldalor.fan_engine.activities.messaging.MessagingComposeActivity;
import com.daldalor.fan_engine.activities.messaging.MessagingMainActivity;
import com.daldalor.fan_engine.activities.profile.ProfileActivity;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.messaging.MessagingHelper;
import com.daldalor.fan_engine.messaging.models.MessagingConversation;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

/**
 * Chat with another fan (requests, block), contact support. The signed-in fan is the
 * seed fan Casey (1), whose contact on the server is Riley (2); Jamie (3) is not a contact.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // The reset also runs in tearDown, so a test that fails halfway leaves nothing behind for
        // the next one.
        signOutAndClearChat();
    }

    @After
    public void tearDown() throws Exception {
        signOutAndClearChat();
        app.stop();
    }

    /**
     * The app's singletons and the in-process chat service outlive a test; like the stand-in
     * server, each test starts with nobody signed in, no chat channels or blocks, and the chat
     * users the server knows.
     */
    private static void signOutAndClearChat() throws Exception {
        UserManager.getInstance().logOut();
        // These maps are static, which is why field.get(null) works; setAccessible is needed
        // before the private fields can be read.
        for (Field field : new Field[]{SendBird.class.getDeclaredField("users"),
                SendBird.class.getDeclaredField("blockedUserIds"), GroupChannel.class.getDeclaredField("channels")}) {
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
    }

    /** Another fan's (or support agent's) own app: joins the chat under its name, may message Casey and block her. */
    private static void elsewhere(String userId, String name, String message, boolean blockCasey) {
        // Each call connects as a different user and disconnects at the end, so the app can later
        // connect as fan 1.
        SendBird.init("stand-in-sendbird-app", RuntimeEnvironment.getApplication());
        SendBird.connect(userId, null);
        SendBird.updateCurrentUserInfo(name, null, null);
        if (message != null) {
            // The created channel's callback sends the message to fan 1.
            GroupChannel.createChannelWithUserIds(Collections.singletonList("1"), true, null, null, null,
                    (channel, e) -> channel.sendUserMessage(message, null, null));
            // Idling the main looper runs the channel callback, so the message is sent before
            // disconnect.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The block is made by this user against fan 1, so fan 1's later messages to this user are
        // refused.
        if (blockCasey) SendBird.blockUserWithUserId("1", null);
        SendBird.disconnect(null);
    }

    /** Casey starts the app, signs in and opens her messages from the More tab. */
    private void signInAndOpenMessages() {
        // Marking the tutorial as seen lets the launch skip it.
        PreferenceUtils.setPreference("PREF_IS_TUTORIAL_SEEN", true);
        app.launchApp(null);
        app.signIn();
        app.tap("tabbar_more");
        app.tap("messageButton");
        assertEquals(MessagingMainActivity.class, app.current.getClass());
    }

    private void send(String text) {
        app.type("bottomActionBar/editText", text);
        app.tap("sendImageButton");
    }

    @Test
    public void acceptARequestChatAndWriteToAContact() {
        elsewhere("2", "Riley Chen", "Hi Casey, see you at the game?", false);
        elsewhere("3", "Jamie Ortiz", "Hello from section 104", false);
        signInAndOpenMessages();
        assertTrue(app.server.requests().contains("GET /api/v3/messaging/contacts"));
        String list = app.visibleTexts();
        // Requests come first with the non-contact's chat, then the contact's conversation with
        // its last message.
        assertTrue(list, list.indexOf("Message requests") < list.indexOf("Jamie Ortiz")
                && list.indexOf("Jamie Ortiz") < list.indexOf("Riley Chen\nHi Casey, see you at the game?"));

        app.tap("acceptButton");
        assertEquals(MessagingChatActivity.class, app.current.getClass());
        assertTrue(app.visibleTexts(), app.visibleTexts().contains("Jamie Ortiz") && app.visibleTexts().contains("Hello from section 104"));
        // Accepting the request adds fan 3 to fan 1's contacts on the server, after the existing
        // fan 2.
        assertEquals("[\"2\",\"3\"]", app.server.record("fans", "1").get("_contacts").toString());
        send("Sure, see you there!");
        assertTrue(app.visibleTexts(), app.visibleTexts().contains("Sure, see you there!"));

        // The chat screen is finished so that back returns to the conversation list.
        app.current.finish();
        app.back();
        list = app.visibleTexts();
        // With the only request accepted, the requests section is gone and the reply shows as the
        // last message.
        assertTrue(list, list.contains("Jamie Ortiz\nSure, see you there!") && !list.contains("Message requests"));

        app.tap("action_new_message");
        assertEquals(MessagingComposeActivity.class, app.current.getClass());
        // "ri" matches the contact fan 2 and not fan 3's name, so only one card is left to tap.
        app.type("editText", "ri");
        assertTrue(app.visibleTexts(), app.visibleTexts().contains("Riley Chen") && !app.visibleTexts().contains("Jamie Ortiz"));
        app.tap("cardView");
        assertEquals(MessagingChatActivity.class, app.current.getClass());
        assertTrue(app.visibleTexts(), app.visibleTexts().contains("Hi Casey, see you at the game?"));
    }

    @Test
    public void aRequestersProfileCanBlockThem() {
        elsewhere("2", "Riley Chen", "Hi Casey, see you at the game?", false);
        elsewhere("3", "Jamie Ortiz", "Hello from section 104", false);
        signInAndOpenMessages();

        app.tap("profileView");
        assertEquals(ProfileActivity.class, app.current.getClass());
        assertTrue(app.server.requests().contains("GET /api/v3/fans/3"));
        String profile = app.visibleTexts();
        assertTrue(profile, profile.contains("Jamie Ortiz\nSpringfield\nAccept\nBlock"));
        app.tap("messagingBlockButton");
        app.returnResult();

        // The notice that names the blocked fan is removed first, so the absence check can only
        // fail on a list row.
        String list = app.visibleTexts().replace("Jamie Ortiz has been blocked.", "");
        assertTrue(list, list.contains("Riley Chen") && !list.contains("Jamie Ortiz"));
        assertEquals("Jamie Ortiz", MessagingHelper.getInstance().getBlockedUsers().get(0).userName);
        app.tap("action_new_message");
        // "i" would match both names, so the blocked fan's absence here comes from the block, not
        // the filter.
        app.type("editText", "i");
        assertTrue(app.visibleTexts(), app.visibleTexts().contains("Riley Chen") && !app.visibleTexts().contains("Jamie Ortiz"));
        // Blocking a requester who was never accepted leaves the contacts unchanged.
        assertEquals("[\"2\"]", app.server.record("fans", "1").get("_contacts").toString());
    }

    @Test
    public void aMessageToAFanWhoBlockedYouIsRefused() {
        elsewhere("2", "Riley Chen", "Hi Casey, see you at the game?", true);
        signInAndOpenMessages();
        // The only conversation is with fan 2, who blocked fan 1.
        app.tap("cardView");

        send("Hi Riley!");
        String chat = app.visibleTexts();
        // The message is replaced by the blocked notice instead of showing.
        assertTrue(chat, chat.contains("This message was blocked.") && !chat.contains("Hi Riley!"));
    }

    @Test
    public void aFanFoundByNameGetsAMessage() {
        signInAndOpenMessages();
        app.tap("action_new_message");
        // Searching by name finds a fan who is not a contact and opens a chat with them.
        app.type("editText", "Jamie");
        app.tap("cardView");
        send("Hi Jamie!");
        assertTrue(app.visibleTexts(), app.visibleTexts().contains("Jamie Ortiz") && app.visibleTexts().contains("Hi Jamie!"));
    }

    @Test
    public void contactSupportFromTheTeamsProfile() {
        PreferenceUtils.setPreference("PREF_IS_TUTORIAL_SEEN", true);
        app.launchApp(null);
        app.signIn();
        // An announcement entry makes ProfileActivity show the team's profile, whose message
        // button leads to support.
        Entry announcement = new Entry();
        announcement.entryType = Entry.EntryType.ANNOUNCEMENT;
        app.launch(ProfileActivity.getIntent(app.current, announcement));
        assertTrue(app.visibleTexts().contains("Daldalor Baseball Club"));

        app.tap("messageButton");
        assertEquals(ContactUsActivity.class, app.current.getClass());
        assertTrue(app.visibleTexts(), app.visibleTexts().contains("Guest Services\nIn-Seat and Rewards\nOther Concessions\nApp Suggestions"));
        app.tap("cardView");
        assertEquals(MessagingChatActivity.class, app.current.getClass());
        send("Lost my scarf at gate B");
        send("It is blue");
        // A message of spaces is not sent, which is why two messages are counted below.
        send("   ");
        assertTrue(app.visibleTexts(), app.visibleTexts().contains("Guest Services") && app.visibleTexts().contains("Lost my scarf at gate B\nIt is blue"));

        MessagingConversation support = MessagingHelper.getInstance().getConversationList().get(0);
        assertTrue(support.isSupportConversation);
        // Ids are sorted because the order of the member list is not fixed.
        assertEquals("[SUPPORT_1, SUPPORT_2]", support.userList.stream().map(u -> u.id).sorted().toList().toString());
        assertEquals(2, MessagingHelper.getInstance().getMessagesForConversation(support).size());

        app.current.finish();
        app.back();
        app.tap("cardView");
        assertTrue(app.visibleTexts(), app.visibleTexts().contains("Lost my scarf at gate B\nIt is blue"));
        // Opening support again reuses the same conversation rather than creating a second one.
        assertEquals(1, MessagingHelper.getInstance().getConversationList().size());
    }
}
