/*
 * Builds the account screen's tabs: balance, then a rewards store tab only when the store manager
 * reports the store available, then details. The tab list fixes the order, so getItem,
 * getPageTitle and getTabPosition all translate between positions and MyAccountTab values through
 * that list.
 */
package com.daldalor.fan_engine.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.fragments.account.BalanceFragment;
import com.daldalor.fan_engine.fragments.account.RewardsDetailsFragment;
import com.daldalor.fan_engine.fragments.ordering.RewardsOrderFragment;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.RewardsStoreDataManager;

import java.util.ArrayList;

public class RewardsPagerAdapter extends BasePagerAdapter {
    private ArrayList<MyAccountTab> tabs = new ArrayList<>();
    private Context context;

    public RewardsPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
        tabs.add(MyAccountTab.BALANCE);
        // Store availability is read once here, so a later change does not add or remove the
        // rewards tab in this adapter.
        if (RewardsStoreDataManager.getInstance().isStoreAvailable()) tabs.add(MyAccountTab.REWARDS);
        tabs.add(MyAccountTab.DETAILS);
    }

    public ArrayList<MyAccountTab> getTabs() {
        return tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call creates a new fragment for the tab at that position.
        MyAccountTab tab = tabs.get(position);
        BaseFragment fragment = null;
        switch (tab) {
            case BALANCE:
                fragment = new BalanceFragment();
                break;
            case REWARDS:
                fragment = new RewardsOrderFragment();
                break;
            case DETAILS:
                fragment = new RewardsDetailsFragment();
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
        // labelId holds the resolved title text, not a resource id.
        return tabs.get(position).labelId;
    }

    public enum MyAccountTab {
        /**
         * These strings are fetched once, when the enum class is first initialised, and are kept
         * for the life of the process.
         */
        BALANCE(AppStringManager.INSTANCE.getString("rewards.balance.title")),
        REWARDS(AppStringManager.INSTANCE.getString("rewards.store.title")),
        DETAILS(AppStringManager.INSTANCE.getString("rewards.details.title"));

        private String labelId;

        MyAccountTab(String labelId) {
            this.labelId = labelId;
        }
    }

    public int getTabPosition(MyAccountTab tab) {
        // Returns -1 for a tab that is not in the list, such as REWARDS when the store was
        // unavailable at construction.
        return tabs.indexOf(tab);
    }
}
