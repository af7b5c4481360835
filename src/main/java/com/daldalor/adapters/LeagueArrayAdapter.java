/*
 * Single-page pager adapter for the league screen: one tab titled with the tab_stats string, whose
 * only page is a StandingsFragment.
 */
package com.daldalor.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daldalor.R;
import com.daldalor.fragments.StandingsFragment;

import java.util.ArrayList;

public class LeagueArrayAdapter  extends FragmentStatePagerAdapter {
    private ArrayList<String> tabs = new ArrayList<>();
    private Context context;

    public LeagueArrayAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        tabs.add(context.getString(R.string.tab_stats));
    }

    @Override
    public Fragment getItem(int position) {
        // getCount is 1, so the pager only requests position 0 here.
        switch (position) {
            case 0:
                return new StandingsFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are resolved to strings once in the constructor.
        return tabs.get(position);
    }
}
