/*
 * Adds baseball-specific developer controls on top of the shared debug options screen. onStart
 * requests the team schedule when none is cached, so the home-games picker has games to list. For
 * superusers, refreshUi adds a link for modified gameday data, and handleLinkClicked toggles it.
 * The event override dialog offers the default, a home-games entry, the known events and a
 * more-events entry. Choosing home games goes through setEvent to a second dialog built from the
 * schedule, while other choices pass to the base class's setEvent.
 */
package com.daldalor.activities;

import com.daldalor.R;
import com.daldalor.api.models.team.BaseballGame;
import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.activities.DebugOptionsActivity;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.team.Season;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.InSeatStoreDataManager;
import com.daldalor.fan_engine.managers.RewardsStoreDataManager;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.managers.BaseballDataManager;
import com.daldalor.services.BaseballTeamService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseballDebugOptionsActivity extends DebugOptionsActivity
{
    private static final Logger log = LoggerFactory.getLogger(BaseballDebugOptionsActivity.class);

    /**
     * Sentinel value for the home-games row; setEvent checks for it to open the schedule dialog
     * instead of handing it to the base class.
     */
    public static final String SCHEDULE = "SCHEDULE";


    @Override
    protected void onStart()
    {
        super.onStart();

        Team team = DataManager.getInstance().getTeam();
        Season season = DataManager.getInstance().getSeason();

        List<BaseballGame> schedule = BaseballDataManager.getInstance().getSchedule();
        // The request is made only when nothing is cached and both a team and a season are known,
        // because it needs both ids.
        if ((schedule == null || schedule.size() == 0) && team != null && season != null)
        {
            BaseballTeamService.getInstance().getSchedule(team.id, season.id);
        }
    }


    @Override
    protected void refreshUi()
    {
        super.refreshUi();

        // The gameday link appears only in superuser mode; its label reads ON when the debug flag
        // is set and Default otherwise.
        if (FanEngine.getInstance().getUserModeEnum() == FanEngine.UserModeEnum.MODE_SUPERUSER)
        {
            addLink(R.string.debug_gameday, getString(R.string.debug_gameday, (BaseballDataManager.getInstance().isGamedayDebug() ? "ON" : "Default")));
        }
    }

    @Override
    protected void handleLinkClicked(int resId)
    {
        super.handleLinkClicked(resId);

        // The base class handles its own links first; this adds only the gameday link.
        if (resId == R.string.debug_gameday)
        {
            toggleModifyGamedayData();
        }
    }


    /**
     * Flips the stored flag, reports the new state, then calls refreshUi so the link label matches
     * the flag.
     */
    private void toggleModifyGamedayData()
    {
        boolean enable = !BaseballDataManager.getInstance().isGamedayDebug();
        BaseballDataManager.getInstance().setGamedayDebug(enable);
        showSnackbar((enable ? "Enabled" : "Disabled") + " modified gameday data");
        refreshUi();
    }


    @Override
    protected void showEventDialog()
    {
        // values and items are parallel lists: items holds the labels shown in the dialog, and
        // values holds the id passed to setEvent for the same index. Example: events A and B,
        // where B has an in-seat store, give items <default>, <HOME GAMES>, A, B (IN-SEAT),
        // <more_events>.
        final ArrayList<String> values = new ArrayList<>();
        ArrayList<String> items = new ArrayList<>();


        values.add("<default>");
        items.add("<default>");

        items.add("<HOME GAMES>");
        values.add(SCHEDULE);

        List<Event> events = EventManager.getInstance().getEvents();
        if (events != null)
        {
            for (Event event : events)
            {
                // Skips an event whose id is already listed, so a duplicate appears once, under
                // its first name.
                if (values.contains(event.id)) continue;

                String name = event.name;

                // The suffixes mark events with an in-seat store, a rewards store, or both, added
                // in that order.
                if (InSeatStoreDataManager.getInstance().getStoreByEvent(event) != null)
                {
                    name += " (IN-SEAT)";
                }

                if (RewardsStoreDataManager.getInstance().getStoreByEvent(event) != null)
                {
                    name += " (REWARDS)";
                }

                items.add(name);
                values.add(event.id);
            }
        }

        items.add("<more_events>");
        values.add("<more_events>");


        // Preselects the overridden event's row; without an override, row 0 (the default) stays
        // selected. indexOf gives -1 when the current event's id is not among values.
        int selectedIndex = 0;
        if (EventManager.getInstance().isEventOverridden())
        {
            Event event = EventManager.getInstance().getCurrentEvent();
            if (event != null)
            {
                selectedIndex = values.indexOf(event.id);
            }
        }

        UiUtils.showFilterDialog(this, "Override Event", items.toArray(new String[items.size()]),
                selectedIndex, new UiUtils.FilterSelectionListener()
                {
                    @Override
                    public void onChoiceSelected(String text, int resId)
                    {
                        // The listener's int is used as the chosen row index and mapped back
                        // through values to an id.
                        String id = values.get(resId);
                        setEvent(id);
                    }
                });
    }


    @Override
    protected void setEvent(String id)
    {
        // The home-games sentinel is handled here and never reaches the base class; the
        // <more_events> marker and real event ids are passed on to super.setEvent.
        if (StringUtils.equals(id, SCHEDULE))
        {
            showEventScheduleDialog();
        }
        else if (StringUtils.equals(id, "<more_events>"))
        {
            super.setEvent(id);
        }
        else
        {
            super.setEvent(id);
        }
    }


    /**
     * Lists cached home games that start before the next midnight, labelled with date and away
     * team nickname. The choice is fed back into setEvent as an event id.
     */
    private void showEventScheduleDialog()
    {
        final ArrayList<String> values = new ArrayList<>();
        ArrayList<String> items = new ArrayList<>();

        values.add("<default>");
        items.add("<default>");

        List<BaseballGame> schedule = BaseballDataManager.getInstance().getSchedule();

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy", Locale.US);

        // Setting HOUR_OF_DAY to 24 on the lenient Calendar rolls it to the midnight that starts
        // tomorrow. For example, at 15:00 today it becomes 00:00:00.000 tomorrow, so a game
        // tonight is listed and one tomorrow is not.
        Calendar future = Calendar.getInstance();
        future.set(Calendar.HOUR_OF_DAY, 24);
        future.set(Calendar.MINUTE, 0);
        future.set(Calendar.SECOND, 0);
        future.set(Calendar.MILLISECOND, 0);

        Date futureDate = future.getTime();

        if (schedule != null)
        {
            for (BaseballGame gameSummary : schedule)
            {
                // Skips games with no event id, no away team (needed for the label), away games,
                // and event ids already added.
                if (StringUtils.isEmpty(gameSummary.eventId)) continue;
                if (gameSummary.awayTeam == null) continue;
                if (!gameSummary.isHomeGame()) continue;

                if (values.contains(gameSummary.eventId)) continue;

                if (futureDate.after(gameSummary.startsAt))
                {
                    String item = sdf.format(gameSummary.startsAt) + " vs " + gameSummary.awayTeam.nickname;
                    String value = gameSummary.eventId;

                    items.add(item);
                    values.add(value);
                }
            }
        }


        int selectedIndex = 0;
        if (EventManager.getInstance().isEventOverridden())
        {
            Event event = EventManager.getInstance().getCurrentEvent();
            if (event != null)
            {
                selectedIndex = values.indexOf(event.id);
            }
        }

        UiUtils.showFilterDialog(this, "Override Event", items.toArray(new String[items.size()]),
                selectedIndex, new UiUtils.FilterSelectionListener()
                {
                    @Override
                    public void onChoiceSelected(String text, int resId)
                    {
                        // The ids chosen here are event ids or <default>, so setEvent passes them
                        // to the base class.
                        String id = values.get(resId);
                        setEvent(id);
                    }
                });
    }
}
