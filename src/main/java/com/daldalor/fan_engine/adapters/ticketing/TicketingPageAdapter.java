/*
 * Supplies the two ticketing tabs, browse and my tickets, to a pager. The tabs list fixes their
 * order. getItem builds a fresh fragment for the tab at a position, always for regular tickets,
 * and getPageTitle takes each title from the app string manager. getPageForTab maps a tab back to
 * its position, so callers can switch tabs without knowing the order.
 */
package com.daldalor.fan_engine.adapters.ticketing;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daldalor.fan_engine.adapters.BasePagerAdapter;
import com.daldalor.fan_engine.api.models.ticketing.TicketType;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.fragments.ticketing.TicketingBrowseFragment;
import com.daldalor.fan_engine.fragments.ticketing.TicketingMyTicketsFragment;
import com.daldalor.fan_engine.managers.AppStringManager;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TicketingPageAdapter extends BasePagerAdapter {
    private static final Logger log = LoggerFactory.getLogger(TicketingPageAdapter.class);

    public enum TicketPageEnum  {
        BROWSE,
        MY_TICKETS
    }

    /**
     * Filled in the constructor; its order alone decides each tab's position, count and title.
     */
    private ArrayList<TicketPageEnum> tabs = new ArrayList<>();
    private Context context;

    public TicketingPageAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
        tabs.add(TicketPageEnum.BROWSE);
        tabs.add(TicketPageEnum.MY_TICKETS);
    }

    /**
     * Returns the live list rather than a copy, so changes by a caller change what getCount and
     * getItem see.
     */
    public ArrayList<TicketPageEnum> getTabs() {
        return tabs;
    }

    @Override
    public Fragment getItem(int position) {
        TicketPageEnum tabEnum = tabs.get(position);
        BaseFragment fragment = null;
        switch (tabEnum) {
            case BROWSE:
                fragment = TicketingBrowseFragment.newInstance(TicketType.REGULAR);
                break;
            case MY_TICKETS:
                fragment = TicketingMyTicketsFragment.newInstance(TicketType.REGULAR);
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        TicketPageEnum tabEnum = tabs.get(position);
        // Any tab other than BROWSE receives the my-tickets title.
        if (tabEnum == TicketPageEnum.BROWSE) return AppStringManager.INSTANCE.getString("ticket.list.browse.title");
        else return AppStringManager.INSTANCE.getString("ticket.list.mytickets.title");
    }

    public int getPageForTab(TicketPageEnum tabEnum) {
        // Returns -1 for a tab that is not in the list.
        return tabs.indexOf(tabEnum);
    }
}
