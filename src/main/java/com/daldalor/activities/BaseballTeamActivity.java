/*
 * Shows the team in a three-tab pager: roster, schedule and game summaries. The two schedule-style
 * tabs both use BaseballScheduleFragment with SORT_BY_MONTH and differ only in PAST_GAMES_ONLY.
 * The GO_TO_SCHEDULE extra opens the pager on the schedule tab instead of the roster.
 */
package com.daldalor.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daldalor.R;
import com.daldalor.databinding.ActivityTeamBinding;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fragments.BaseballScheduleFragment;
import com.daldalor.fragments.RosterFragment;

import java.util.ArrayList;

public class BaseballTeamActivity extends BaseActivity
{
    /**
     * Boolean extra; when it is true, onCreate selects page 1, the schedule tab.
     */
    public static String GO_TO_SCHEDULE = "GO_TO_SCHEDULE";

    private ActivityTeamBinding layout;

    BaseballTeamPagerAdapter teamPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        layout = DataBindingUtil.setContentView(this, R.layout.activity_team);

        setTitle(R.string.title_action_bar_team);

        teamPagerAdapter = new BaseballTeamPagerAdapter(getSupportFragmentManager(), this);

        // Set up the ViewPager with the sections adapter.
        layout.toolbarTabs.tabViewPager.setAdapter(teamPagerAdapter);
        // A limit of 2 keeps up to two pages on each side of the current one, so all three tabs
        // stay loaded while swiping.
        layout.toolbarTabs.tabViewPager.setOffscreenPageLimit(2);
        layout.toolbarTabs.tabLayout.tabLayout.setupWithViewPager(layout.toolbarTabs.tabViewPager);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean(GO_TO_SCHEDULE))
        {
            layout.toolbarTabs.tabViewPager.setCurrentItem(1);
        }
    }

    private class BaseballTeamPagerAdapter extends FragmentStatePagerAdapter
    {
        /**
         * Tab titles, in the same order as the positions getItem switches on; adding a title
         * without a matching case gives a null fragment.
         */
        private ArrayList<String> tabs = new ArrayList<>();
        private Context context;

        BaseballTeamPagerAdapter(FragmentManager fm, Context context)
        {
            super(fm);
            this.context = context;
            tabs.add(context.getString(R.string.tab_roster));
            tabs.add(context.getString(R.string.tab_schedule));
            tabs.add(context.getString(R.string.tab_game_summaries));
        }

        @Override
        public Fragment getItem(int position)
        {
            Fragment fragment = null;
            switch (position)
            {
                case 0:
                    fragment = new RosterFragment();
                    break;
                case 1:
                {
                    // Both flags are passed as fragment arguments; with PAST_GAMES_ONLY false,
                    // this tab is not limited to past games.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("SORT_BY_MONTH", true);
                    bundle.putBoolean("PAST_GAMES_ONLY", false);

                    fragment = new BaseballScheduleFragment();
                    fragment.setArguments(bundle);
                    break;
                }
                case 2:
                {
                    // Same fragment as the schedule tab, limited to past games for the game
                    // summaries tab.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("SORT_BY_MONTH", true);
                    bundle.putBoolean("PAST_GAMES_ONLY", true);

                    fragment = new BaseballScheduleFragment();
                    fragment.setArguments(bundle);
                    break;
                }
            }
            return fragment;
        }

        @Override
        public int getCount()
        {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return tabs.get(position);
        }
    }

}
