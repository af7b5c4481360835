/*
 * Presents a list of debug actions, rebuilt by refreshUi from current engine state, where each row
 * carries a string resource id that handleLinkClicked maps to an action. Most actions open a
 * picker through UiUtils.showFilterDialog and then change a manager setting, such as server,
 * account, season, event override or a toggle, before clearing caches and redrawing the list.
 * Network calls answer asynchronously on the event bus. The inner BusNotifications object,
 * registered in onResume and unregistered in onPause, completes those flows: it confirms or
 * reverts account changes, applies fetched events, and chains the team and event pickers. The
 * field prevAccountId carries state from setAccount to onAccountFetched across that asynchronous
 * gap.
 */
package com.daldalor.fan_engine.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.events.AccountEvent;
import com.daldalor.fan_engine.api.events.EventsEvent;
import com.daldalor.fan_engine.api.events.SystemEvent;
import com.daldalor.fan_engine.api.events.TeamsEvent;
import com.daldalor.fan_engine.api.events.TriviaEvent;
import com.daldalor.fan_engine.api.models.Link;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.team.Season;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.databinding.ActivityDebugOptionsBinding;
import com.daldalor.fan_engine.databinding.DialogCreateIssueBinding;
import com.daldalor.fan_engine.managers.AccountManager;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.managers.EntryManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.GeofenceManager;
import com.daldalor.fan_engine.managers.InSeatStoreDataManager;
import com.daldalor.fan_engine.managers.RewardsStoreDataManager;
import com.daldalor.fan_engine.managers.TicketingManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.messaging.MessagingHelper;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.DebugHelper;
import com.daldalor.fan_engine.utilities.JiraClient;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.daldalor.fan_engine.views.LinkLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds on BaseActivity, which supplies the bus, snackbar, dialog and progress helpers used
 * throughout; refreshUi overrides a supertype method and is the single place the screen is drawn.
 */
public class DebugOptionsActivity extends BaseActivity {
    private static final Logger log = LoggerFactory.getLogger(DebugOptionsActivity.class);

    /**
     * Sentinel placed first in the event and season pickers; choosing it clears the override
     * instead of naming a real id or name. It is also the label shown when no override is active.
     */
    protected static final String DEFAULT = "<default>";
    /**
     * Sentinel appended last to the event picker; choosing it starts the team lookup instead of
     * fetching an event.
     */
    protected static final String MORE_EVENTS = "<more_events>";
    /**
     * Serves both as a picker entry and as the input dialog title; setAccount compares against it
     * by value to open free-text entry.
     */
    private static final String ENTER_ACCOUNT = "Enter Account..";

    private ActivityDebugOptionsBinding binding;
    /**
     * Created once and reused, so the instance unregistered in onPause is the same one registered
     * in onResume.
     */
    private Object busObject;
    /**
     * Account id in effect before the latest setAccount call; it is set only while an account
     * fetch started by setAccount is pending, and onAccountFetched reads it to decide whether to
     * confirm or revert.
     */
    private String prevAccountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_debug_options);
        setTitle(R.string.debug_options);

        // Builds the rows once here; every later change calls refreshUi again to redraw them.
        refreshUi();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registering only while resumed means bus results that arrive while paused are not
        // handled by this screen.
        registerBusNotifications();
    }

    @Override
    protected void onPause() {
        super.onPause();

        bus.unregister(busObject);
    }

    @Override
    protected void refreshUi() {
        // Clears all rows first, so each call rebuilds the list from scratch and labels reflect
        // current values.
        binding.mainLayout.removeAllViews();

        FanEngine.UserModeEnum userMode = FanEngine.getInstance().getUserModeEnum();

        addLink(R.string.debug_send_logs);
        addLink(R.string.debug_create_issue);

        // Superuser-only rows; handleLinkClicked does not check the mode itself, so gating happens
        // only through which rows are added here.
        if (userMode == FanEngine.UserModeEnum.MODE_SUPERUSER) {
            addLink(R.string.debug_device_info);
            addLink(R.string.debug_location);

            AccountManager.Server server = AccountManager.getInstance().getServer();
            // The label is formatted with the current value, here the server enum name, but the
            // click still dispatches on the resource id.
            addLink(R.string.debug_server, AppStringManager.INSTANCE.getString(R.string.debug_server, server.name()));

            String acctId = AccountManager.getInstance().getAccountId();
            addLink(R.string.debug_account, AppStringManager.INSTANCE.getString(R.string.debug_account, acctId));

            addLink(R.string.debug_missing_strings, AppStringManager.INSTANCE.getString(R.string.debug_missing_strings));
        }

        // Shows the overridden event's name only when an override is active and an event is
        // loaded; otherwise the DEFAULT marker.
        String eventName = DEFAULT;
        if (EventManager.getInstance().isEventOverridden() && EventManager.getInstance().getCurrentEvent() != null) {
            eventName = EventManager.getInstance().getCurrentEvent().name;
        }
        addLink(R.string.debug_event, AppStringManager.INSTANCE.getString(R.string.debug_event, eventName));

        if (userMode == FanEngine.UserModeEnum.MODE_SUPERUSER) {

            String seasonName = DEFAULT;
            if (DataManager.getInstance().isSeasonOverridden() && DataManager.getInstance().getSeason() != null) {
                seasonName = DataManager.getInstance().getSeason().name;
            }
            addLink(R.string.debug_season, AppStringManager.INSTANCE.getString(R.string.debug_season, seasonName));

            addLink(R.string.debug_reset);
            addLink(R.string.debug_test_notifications);

            boolean isEnabled = UserManager.getInstance().isAvatarTestEnabled();
            addLink(R.string.debug_avatar_test, AppStringManager.INSTANCE.getString(R.string.debug_avatar_test, isEnabled ? "ON" : "OFF"));

            isEnabled = TicketingManager.getInstance().isTicketingEnabled();
            addLink(R.string.debug_daldalor_ticketing, AppStringManager.INSTANCE.getString(R.string.debug_daldalor_ticketing, isEnabled ? "ON" : "OFF"));
        }

    }

    /**
     * Uses the resource id both as the label source and as the row's click id.
     */
    protected void addLink(int id) {
        String label = AppStringManager.INSTANCE.getString(id);
        addLink(id, label);
    }

    /**
     * id is final so the anonymous listener can capture it; each row routes its click back through
     * handleLinkClicked.
     */
    protected void addLink(final int id, String label) {
        final LinkLayout linkLayout = new LinkLayout(this);
        Link link = new Link(label);
        link.id = id;

        linkLayout.setLink(link, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleLinkClicked(id);
            }
        });

        binding.mainLayout.addView(linkLayout);

    }

    /**
     * Dispatches on the string resource id a row was built with; unknown ids are only logged.
     */
    protected void handleLinkClicked(int id) {
        if (id == R.string.debug_device_info) {
            showDeviceInfo();
        } else if (id == R.string.debug_server) {
            showServerDialog();
        } else if (id == R.string.debug_account) {
            showAccountDialog();
        } else if (id == R.string.debug_season) {
            showSeasonDialog();
        } else if (id == R.string.debug_send_logs) {
            sendDebugLogs();
        } else if (id == R.string.debug_create_issue) {
            showCreateIssuePrompt();
        } else if (id == R.string.debug_location) {
            showMyLocation();
        } else if (id == R.string.debug_event) {
            showEventDialog();
        } else if (id == R.string.debug_reset) {
            showResetOptions();
        } else if (id == R.string.debug_test_notifications) {
            sendTestPushNotifications();
        } else if (id == R.string.debug_avatar_test) {
            toggleAvatarTest();
        } else if (id == R.string.debug_daldalor_ticketing) {
            toggleDaldalorTicketing();
        } else if (id == R.string.debug_missing_strings) {
            sendMissingStringsLog();
        } else {
            log.debug("handleLinkClicked: unknown id:{}", id);
        }
    }

    private void showDeviceInfo() {
        UiUtils.showDialogJson(this, "Device Info", DebugHelper.getDeviceInfo(true));
    }

    private void showResetOptions() {

        // Parallel to the labels built below: the index the dialog reports maps back into this
        // array to recover the chosen action.
        final int[] choices = {
                R.string.debug_reset_tutorial,
                R.string.debug_reset_challenges,
                R.string.debug_reset_trivia,
                R.string.debug_reset_fingerprint
        };

        List<String> choiceLabels = new ArrayList<>();
        for (int choice : choices) {
            choiceLabels.add(AppStringManager.INSTANCE.getString(choice));
        }

        String[] filters = choiceLabels.toArray(new String[choiceLabels.size()]);

        // Passing -1 leaves no entry preselected.
        UiUtils.showFilterDialog(this, AppStringManager.INSTANCE.getString(R.string.debug_reset), filters, -1, new UiUtils.FilterSelectionListener() {
            @Override
            public void onChoiceSelected(String choice, int index) {

                int id = choices[index];

                if (id == R.string.debug_reset_tutorial) {
                    // Removing both keys makes the tutorial and onboarding seen-flags absent
                    // again.
                    PreferenceUtils.removePreference("PREF_IS_TUTORIAL_SEEN");
                    PreferenceUtils.removePreference("PREF_IS_ONBOARDING_SEEN");

                    showSnackbar("Tutorial Reset!");

                } else if (id == R.string.debug_reset_challenges) {
                    // clear skipped entries
                    EntryManager.getInstance().clearCachedData(true);
                    showSnackbar("Skipped Challenges Reset!");

                } else if (id == R.string.debug_reset_trivia) {

                    // Trivia reset is confirmed first and finishes asynchronously; onTriviaReset
                    // reports the result.
                    promptResetTrivia();

                } else if (id == R.string.debug_reset_fingerprint) {
                    UserManager.getInstance().resetFingerprint();
                    showSnackbar("Device Fingerprint Reset!");

                } else {
                    log.debug("onOptionSelected: unhandled: {}, index:{}, ID:{}", choice, index, id);
                }

            }
        });

    }

    private void promptResetTrivia() {
        // Checked before prompting, since the reset applies to the logged-in user.
        if (!UserManager.getInstance().isLoggedIn()) {
            showSnackbar("Must be logged in to reset trivia", true);
            return;
        }

        showYesNoAlert("Reset Trivia?", "Reset All Trivia Answers for logged-in user?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button triggers the network reset; the outcome arrives later
                // on the bus.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    NetworkManager.getTriviaService().resetTrivia();
                }
            }
        });

    }

    private void sendDebugLogs() {
        DebugHelper.sendLog(DebugOptionsActivity.this, null, null);
    }

    private void showMyLocation() {
        log.debug("showMyLocation: ");

        Intent intent = new Intent(this, MyLocationActivity.class);
        startActivity(intent);
    }

    private void showServerDialog() {

        // This order fixes the dialog order; a selection returns the enum name string, which
        // setServer passes on.
        final String[] filters = new String[]{
                AccountManager.Server.PRODUCTION.name(),
                AccountManager.Server.DEV.name(),
                AccountManager.Server.EXPR.name(),
                AccountManager.Server.DEMO.name()
        };

        String accountServer = AccountManager.getInstance().getServer().name();
        // ArrayUtils.indexOf returns -1 when the current server name is not among these four,
        // leaving nothing preselected.
        int selectedIndex = ArrayUtils.indexOf(filters, accountServer);

        UiUtils.showFilterDialog(this, "Change Server", filters, selectedIndex, new UiUtils.FilterSelectionListener() {
            @Override
            public void onChoiceSelected(String choice, int index) {
                setServer(choice);
            }
        });
    }

    private void setServer(String serverName) {
        // AccountManager.setServer reports whether anything changed; only then are caches cleared
        // and the list redrawn.
        if (AccountManager.getInstance().setServer(serverName)) {
            // Caches from the old server are dropped and data reloaded before the label is
            // refreshed.
            clearCachedData();

            String msg = "Server Changed to: " + AccountManager.getInstance().getServer().name();
            showSnackbarDelayed(msg);
            refreshUi();

            // messaging requires a restart to change environments
            if (MessagingHelper.getInstance().isMessagingEnabled()) {

                AlertDialog.Builder builder  = new AlertDialog.Builder(this);
                builder.setTitle("Restart Required");
                builder.setMessage("SendBird requires a restart to change environments");
                // Not cancelable, so the only way out is OK, which ends the process.
                builder.setCancelable(false);

                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        log.debug("setServer: changed servers. exiting");

                        // Closes every activity in the task, then kills the process and exits, so
                        // the next launch starts on the new server.
                        finishAffinity();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();

            }
        } else {
            showSnackbar("No Server Change");
        }
    }

    private void showAccountDialog() {

        final String currentAccountId = AccountManager.getInstance().getAccountId();

        // get configured account
        final String configAccountId;
        // The configured account is read only once FanEngine is initialized; otherwise it is
        // treated as null.
        if (FanEngine.isInitialized()) {
            configAccountId = FanEngine.getInstance().getConfig().getAccountId();
        } else {
            configAccountId = null;
        }

        ArrayList<String> accountIdList = new ArrayList<>();

        // add configured account, if different from current account
        if (!StringUtils.equals(currentAccountId, configAccountId)) {
            accountIdList.add(configAccountId);
        }

        // add default account option
        accountIdList.add("YOUR_ACCOUNT_ID (Example)");

        // mark current selection, configured selection, and set selected index
        int selectedIndex = -1;
        // Example: with current "123" and configured "456", the list starts as ["456",
        // "YOUR_ACCOUNT_ID (Example)"]. No entry starts with "123", and "456" becomes "456 (*)".
        // Then "123" is inserted at index 0 and selected, and ENTER_ACCOUNT is appended, giving
        // four choices.
        for (int i = 0; i < accountIdList.size(); i++) {
            String acctId = accountIdList.get(i);
            // Prefix matching still finds entries that carry a suffix such as " (Example)" or "
            // (*)".
            if (StringUtils.startsWith(acctId, currentAccountId)) {
                selectedIndex = i;
            }
            if (StringUtils.startsWith(acctId, configAccountId)) {
                accountIdList.set(i, acctId + " (*)");
            }
        }

        // current account isn't in the filter list so add it
        if (selectedIndex == -1) {
            // Inserted after the marking loop, so the current id inserted here never gets the (*)
            // suffix.
            accountIdList.add(0, currentAccountId);
            selectedIndex = 0;
        }

        // allow user to enter account
        accountIdList.add(ENTER_ACCOUNT);

        String[] filters = accountIdList.toArray(new String[accountIdList.size()]);

        UiUtils.showFilterDialog(this, "Change Account", filters, selectedIndex, new UiUtils.FilterSelectionListener() {
            @Override
            public void onChoiceSelected(String choice, int index) {
                // The dialog returns the displayed string with any suffix; setAccount strips it.
                setAccount(choice);
            }
        });

    }

    private void setAccount(String choice) {
        // A null choice is ignored.
        if (choice == null) {
            return;
        }

        if (StringUtils.equals(choice, ENTER_ACCOUNT)) {
            // Free-text entry re-enters setAccount with the typed id; empty input is dropped and
            // cancel does nothing.
            showInputDialog(ENTER_ACCOUNT, null, false, new InputClickListener() {
                @Override
                public void onSubmit(String input) {
                    if (!StringUtils.isEmpty(input)) {
                        setAccount(input);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            return;
        }

        // get account number
        int indexOfSpace = choice.indexOf(' ');
        // Keeps the text before the first space: "456 (*)" gives "456" and "YOUR_ACCOUNT_ID
        // (Example)" gives "YOUR_ACCOUNT_ID". A choice with no space, or one starting with a
        // space, is used whole.
        final String accountId = indexOfSpace > 0 ? choice.substring(0, indexOfSpace) : choice;

        // Captured before setAccountId so the prior id can be restored if the new one proves
        // invalid.
        final String currAccountId = AccountManager.getInstance().getAccountId();

        // A false result means nothing changed, so no caches are cleared and no fetch is made.
        if (AccountManager.getInstance().setAccountId(accountId)) {
            clearCachedData();
            refreshUi();

            // Set just before the fetch, so onAccountFetched can confirm the change or roll it
            // back.
            prevAccountId = currAccountId;
            // Checks the new id by fetching its account; the answer arrives in onAccountFetched.
            NetworkManager.getAccountService().getAccount();

        } else {
            showSnackbar("No Account Change");
        }
    }

    private void showSeasonDialog() {
        List<Season> seasonList = DataManager.getInstance().getSeasonList();
        Season currentSeason = DataManager.getInstance().getSeason();

        // Both the list and the current season are needed to build and preselect the picker.
        if (seasonList == null || currentSeason == null) {
            showSnackbar("No Season Data");
            return;
        }

        final ArrayList<String> seasonNameList = new ArrayList<>();
        // DEFAULT sits at index 0, so index 0 is selected when no override is active.
        seasonNameList.add(DEFAULT);

        for (Season season : seasonList) {
            seasonNameList.add(season.name);
        }

        int selectedIndex = 0;
        if (DataManager.getInstance().isSeasonOverridden()) {
            // With an override active, the current season's name is looked up; indexOf yields -1
            // if it is not in the list.
            selectedIndex = seasonNameList.indexOf(currentSeason.name);
        }

        String[] season_arr = seasonNameList.toArray(new String[seasonNameList.size()]);
        UiUtils.showFilterDialog(this, "Change Season", season_arr, selectedIndex, new UiUtils.FilterSelectionListener() {
            @Override
            public void onChoiceSelected(String choice, int index) {
                setSeason(choice);
            }
        });
    }

    private void setSeason(String seasonName) {

        // DEFAULT removes the override and reloads data without consulting the season list.
        if (StringUtils.equals(seasonName, DEFAULT)) {
            DataManager.getInstance().setOverrideSeason(null);
            FanEngine.getInstance().reloadData(true);

            showSnackbarDelayed("Set Season to " + DEFAULT);
            refreshUi();
            return;
        }

        List<Season> seasonList = DataManager.getInstance().getSeasonList();
        Season currentSeason = DataManager.getInstance().getSeason();

        if (seasonList == null || currentSeason == null) {
            showSnackbarDelayed("Error Setting Season: " + seasonName);
            return;
        }

        // Matches by name: the first season with that name is applied and the loop stops, while a
        // name with no match changes nothing.
        for (Season season : seasonList) {
            if (!StringUtils.equals(seasonName, season.name))
                continue;

            DataManager.getInstance().setOverrideSeason(season);
            refreshUi();
            showSnackbarDelayed("Set Season to " + season.name);

            // The reload runs after the override is stored, so it sees the chosen season.
            FanEngine.getInstance().reloadData(true);

            break;
        }
    }

    protected void showEventDialog() {
        List<Event> eventList = EventManager.getInstance().getEvents();

        // Two parallel lists: labels are shown, values hold event ids or sentinels, and the
        // dialog's index selects the value.
        final ArrayList<String> valueList = new ArrayList<>();
        ArrayList<String> labelList = new ArrayList<>();

        valueList.add(DEFAULT);
        labelList.add(DEFAULT);

        if (eventList != null) {
            for (Event event : eventList) {

                // skip duplicate events
                if (valueList.contains(event.id))
                    continue;

                // Labels gain a suffix for each store tied to the event; an event named "Opener"
                // with both kinds shows as "Opener (IN-SEAT) (REWARDS)".
                String name = event.name;
                if (InSeatStoreDataManager.getInstance().getStoreByEvent(event) != null) {
                    name += " (IN-SEAT)";
                }
                if (RewardsStoreDataManager.getInstance().getStoreByEvent(event) != null) {
                    name += " (REWARDS)";
                }

                labelList.add(name);
                valueList.add(event.id);
            }
        }
        
        // MORE_EVENTS always comes last, after DEFAULT and any loaded events.
        valueList.add(MORE_EVENTS);
        labelList.add(MORE_EVENTS);

        // set selected index
        int selectedIndex = -1;
        // Preselects the current event by id, whether or not it is an override; the index stays -1
        // if there is no current event or it is not in the list.
        Event currentEvent = EventManager.getInstance().getCurrentEvent();
        if (currentEvent != null) {
            selectedIndex = valueList.indexOf(currentEvent.id);
        }

        String[] filterArr = labelList.toArray(new String[labelList.size()]);
        UiUtils.showFilterDialog(this, "Override Event", filterArr, selectedIndex, new UiUtils.FilterSelectionListener() {
            @Override
            public void onChoiceSelected(String choice, int index) {
                // Reads the value by index rather than using the returned label, since labels may
                // carry suffixes.
                String eventId = valueList.get(index);
                setEvent(eventId);
            }
        });
    }

    /**
     * Three outcomes. DEFAULT clears the override and refetches the event list. MORE_EVENTS starts
     * the team-then-event picker chain through the bus. Any other id is fetched and applied in
     * onEventFetched.
     */
    protected void setEvent(String eventId) {
        if (StringUtils.equals(eventId, DEFAULT)) {
            EventManager.getInstance().setOverrideEvent(null);

            NetworkManager.getEventService().getEvents();

            refreshUi();
        } else if (StringUtils.equals(eventId, MORE_EVENTS)) {
            NetworkManager.getTeamService().getTeams();

        } else {
            // The progress dialog stays up until onEventFetched dismisses it.
            showProgressDialog("Getting event..");
            NetworkManager.getEventService().getEvent(eventId);
        }

    }

    private void toggleAvatarTest() {
        // Flips the stored flag, then redraws so the row's ON/OFF label matches.
        boolean isEnabled = !UserManager.getInstance().isAvatarTestEnabled();

        UserManager.getInstance().setAvatarTestEnabled(isEnabled);

        showSnackbar("Avatar Test Images " + (isEnabled ? "Enabled" : "Disabled"));
        refreshUi();
    }
    private void toggleDaldalorTicketing() {
        // Same flip-and-redraw pattern as toggleAvatarTest, applied to the ticketing flag.
        boolean isEnabled = !TicketingManager.getInstance().isTicketingEnabled();

        TicketingManager.getInstance().setTicketingEnabled(isEnabled);

        showSnackbar("Example Ticketing " + (isEnabled ? "Enabled" : "Disabled"));
        refreshUi();
    }

    private void sendMissingStringsLog() {
        DebugHelper.sendAdminMissingStringsLog(this, null,null);
    }

    protected void sendTestPushNotifications() {
        // Uses the current event, falling back to the first loaded event; with neither, only an
        // error snackbar is shown.
        Event event = EventManager.getInstance().getCurrentEvent();
        if (event == null) {
            List<Event> eventList = EventManager.getInstance().getEvents();
            if (eventList != null && eventList.size() > 0) {
                event = eventList.get(0);
            }
        }

        if (event != null) {
            GeofenceManager.getInstance().showSystemPushNotification(true, event, this);
        } else {
            showSnackbar("No Events Found!", true);
        }
    }

    private void showCreateIssuePrompt() {

        // A bottom sheet holding a text field; its close icon and cancel button share one dismiss
        // listener.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        final DialogCreateIssueBinding layout = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_create_issue, null, false);
        dialog.setContentView(layout.getRoot());

        // init title
        layout.titleLayout.titleTextView.setText(R.string.create_issue_title);
        layout.buttonLayout.okButtonTextView.setText(R.string.submit);

        // assign listeners
        View.OnClickListener onCloseClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };

        // init listeners
        layout.titleLayout.closeImageView.setOnClickListener(onCloseClickListener);
        layout.buttonLayout.cancelButton.setOnClickListener(onCloseClickListener);

        layout.buttonLayout.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String issueText = layout.issueEditText.getText().toString();
                log.debug("showCreateIssuePrompt: {}", issueText);

                // Empty text is not submitted, but the sheet is dismissed in either case.
                if (!StringUtils.isEmpty(issueText)) {
                    createIssue(issueText);
                }

                dialog.dismiss();
            }
        });

        UiUtils.showDialog(dialog, layout.getRoot());
    }

    private void createIssue(String description) {
        JiraClient jiraClient = new JiraClient();

        // The fan's full name is added to the summary when a fan is available.
        Fan fan = UserManager.getInstance().getFan();
        String summary;
        if (fan != null) {
            summary = "CLIENT-REPORTED ISSUE by: " + fan.getFullName();
        } else {
            summary = "CLIENT-REPORTED ISSUE";
        }

        // The device log file is attached to the new issue; onIssueCreated reports the outcome.
        jiraClient.createIssue(summary, description, DebugHelper.getLogFile(this));
    }

    private void clearCachedData() {
        log.debug("clearCachedData: ");

        // Clears each manager's cache, disconnecting messaging before its cache is cleared. Data
        // is reloaded once at the end, so the reload starts from emptied caches.
        EventManager.getInstance().clearCachedData();
        DataManager.getInstance().clearCachedData();
        AccountManager.getInstance().clearCachedData();
        // This call passes false, whereas the challenge-reset and trivia-reset paths pass true
        // where the existing comments speak of clearing skipped entries.
        EntryManager.getInstance().clearCachedData(false);
        UserManager.getInstance().clearCachedData();
        InSeatStoreDataManager.getInstance().clearCachedData();
        RewardsStoreDataManager.getInstance().clearCachedData();
        MessagingHelper.getInstance().disconnect();
        MessagingHelper.getInstance().clearCachedData();

        FanEngine.getInstance().reloadData(true);
    }

    private void showSnackbarDelayed(String message) {
        showSnackbarDelayed(message, false);
    }

    /**
     * Runs the snackbar through Utils.runOnMainThread; callers include the bus handlers and the
     * setters.
     */
    private void showSnackbarDelayed(final String message, final boolean isError) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                showSnackbar(message, isError);
            }
        };

        Utils.runOnMainThread(runnable);
    }


    private void registerBusNotifications() {
        // Created lazily, so repeated resumes reuse one instance.
        if (busObject == null) {
            busObject = new BusNotifications();
        }
        bus.register(busObject);
    }

    class BusNotifications {

        /**
         * Redraws the list when a season is fetched, so the season label is current.
         */
        @Subscribe
        public void onSeasonFetched(TeamsEvent.SeasonFetched event) {
            DataManager.getInstance().getTeam();
            Season season = event.season;
            refreshUi();
        }

        @Subscribe
        public void onEventFetched(EventsEvent.EventFetched event) {
            // Always dismisses the progress dialog shown by setEvent, even when no event came
            // back.
            dismissProgressDialog();

            log.debug("onEventFetched: {}", event.event);

            if (event.event == null) {
                showSnackbarDelayed("Event not found! Try again!", true);
                return;
            }

            // A fetched event becomes the override; a null one returns earlier and leaves the
            // current state unchanged.
            EventManager.getInstance().setOverrideEvent(event.event);

            showSnackbarDelayed("Event set!");
            refreshUi();
        }

        @Subscribe
        public void onAccountFetched(AccountEvent.AccountFetched event) {

            String acctId = AccountManager.getInstance().getAccountId();

            log.debug("onAccountFetched: {} ({}), prevAcctId:{}", event.account, acctId, prevAccountId);

            // Acts only when setAccount started this fetch; fetches started elsewhere arrive with
            // prevAccountId null and show nothing.
            if (prevAccountId != null) {
                if (event.account != null) {
                    // all is well
                    showSnackbarDelayed("Set Account: " + acctId);
                } else {
                    // On a null account the previous id is restored through setAccount, which
                    // clears caches and fetches again.
                    showSnackbarDelayed("Invalid Account: " + acctId + " - changing back to " + prevAccountId, true);
                    // revert account
                    setAccount(prevAccountId);
                }
            }

            // Cleared after any revert, so the revert's own fetch, when its result comes in after
            // this returns, finds null and is not judged again.
            prevAccountId = null;

        }

        @Subscribe
        public void onTriviaReset(TriviaEvent.TriviaReset event) {
            // A null message means the reset failed; on success the skipped entries are cleared,
            // as in the reset menu.
            if (event.msg == null) {
                showSnackbarDelayed("Unable to reset trivia", true);
            } else {
                showSnackbarDelayed(event.msg);
                // clear skipped entries
                EntryManager.getInstance().clearCachedData(true);
            }
        }

        @Subscribe
        public void onIssueCreated(SystemEvent.IssueCreatedEvent event) {
            log.debug("onIssueCreated: {}", event.issue);

            if (event.issue != null) {
                // Shows the key of the created issue in an alert.
                showAlertDialog(AppStringManager.INSTANCE.getString(R.string.create_issue_success, event.issue.key));
            } else {
                showSnackbarDelayed("Unable to create issue", true);
            }
        }

        @Subscribe
        public void onTeamsFetched(TeamsEvent.TeamsFetched event) {
            // A null event or an empty team list ends the chain with a snackbar.
            if (event == null || event.teamList.size() == 0) {
                showSnackbar("No teams");
                return;
            }

            // Ids are kept parallel to names, so the chosen index maps to a team id, which then
            // requests that team's events.
            final ArrayList<String> teamIds = new ArrayList<>();
            ArrayList<String> teamNames = new ArrayList<>();

            for (Team team : event.teamList) {
                teamNames.add(team.name);
                teamIds.add(team.id);
            }

            String[] teamNamesArr = teamNames.toArray(new String[teamNames.size()]);
            UiUtils.showFilterDialog(DebugOptionsActivity.this, "Select Team", teamNamesArr, -1, new UiUtils.FilterSelectionListener() {
                @Override
                public void onChoiceSelected(String choice, int index) {
                    // A null choice is ignored.
                    if (choice == null)
                        return;

                    String teamId = teamIds.get(index);
                    NetworkManager.getTeamService().getEvents(teamId);
                }
            });

        }

        @Subscribe
        public void onEventsFetched(TeamsEvent.EventsFetched event) {
            // Same shape as onTeamsFetched: empty results end the chain, otherwise the chosen
            // event id goes to setEvent, which fetches it and finishes in onEventFetched.
            if (event == null || event.events.size() == 0) {
                showSnackbar("No events");
                return;
            }

            final ArrayList<String> eventIds = new ArrayList<>();
            ArrayList<String> eventNames = new ArrayList<>();

            for (Event evt : event.events) {
                eventNames.add(evt.name);
                eventIds.add(evt.id);
            }

            String[] eventNamesArr = eventNames.toArray(new String[eventNames.size()]);
            UiUtils.showFilterDialog(DebugOptionsActivity.this, "Select Team", eventNamesArr, -1, new UiUtils.FilterSelectionListener() {
                @Override
                public void onChoiceSelected(String choice, int index) {
                    if (choice == null)
                        return;

                    final String eventId = eventIds.get(index);
                    setEvent(eventId);
                }
            });
        }

    }
}
