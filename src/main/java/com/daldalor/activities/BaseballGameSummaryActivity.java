/*
 * Shows one game in a two-tab pager, summary then box score, both for the game id given in the
 * launching intent. onCreate reads GAME_ID from the extras and builds the adapter, which creates
 * each tab's fragment on demand with that id as an argument. When the intent carries no extras, no
 * adapter is attached and the pager stays empty. The title is set in setContentView, which
 * DataBindingUtil.setContentView calls.
 */
package com.daldalor.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daldalor.R;
import com.daldalor.databinding.ActivityGameSummaryBinding;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fragments.BoxScoreFragment;
import com.daldalor.fragments.GameSummaryFragment;

import java.util.ArrayList;

public class BaseballGameSummaryActivity extends BaseActivity
{
    /**
     * Extra key for the game id, reused as the argument key for each tab's fragment.
     */
    public static final String GAME_ID = "GAME_ID";

    private ActivityGameSummaryBinding layout;

    private BaseballGameSummaryPagerAdapter gameSummaryPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        layout = DataBindingUtil.setContentView(this, R.layout.activity_game_summary);

        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            String gameId = extras.getString(GAME_ID);

            this.gameSummaryPagerAdapter = new BaseballGameSummaryPagerAdapter(getSupportFragmentManager(), this, gameId);

            // Set up the ViewPager with the sections adapter.
            layout.toolbarTabs.tabViewPager.setAdapter(gameSummaryPagerAdapter);
            // Links the tab strip to the pager, so tab labels come from the adapter's
            // getPageTitle.
            layout.toolbarTabs.tabLayout.tabLayout.setupWithViewPager(layout.toolbarTabs.tabViewPager);
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID)
    {
        super.setContentView(layoutResID);

        // Setting the title here covers every call to setContentView, including the one made by
        // DataBindingUtil.setContentView in onCreate.
        setTitle(R.string.title_action_bar_game_summary);
    }

    public class BaseballGameSummaryPagerAdapter extends FragmentStatePagerAdapter
    {
        /**
         * Holds string resource ids that serve both as tab titles and as the keys getItem switches
         * on; list order sets tab order.
         */
        private ArrayList<Integer> tabs = new ArrayList<>();
        private Context context;
        private String gameId;

        BaseballGameSummaryPagerAdapter(FragmentManager fm, Context context, String gameId)
        {
            super(fm);
            this.context = context;
            this.gameId = gameId;
            tabs.add(R.string.tab_summary);
            tabs.add(R.string.tab_box_score);
        }

        @Override
        public Fragment getItem(int position)
        {
            int stringId = tabs.get(position);
            Fragment fragment = null;
            Bundle args = new Bundle();
            // Every tab gets the same game id; a tab id with no matching case yields a null
            // fragment.
            args.putString(GAME_ID, gameId);

            switch (stringId)
            {
                case R.string.tab_summary:
                    fragment = new GameSummaryFragment();
                    break;
                case R.string.tab_box_score:
                    fragment = new BoxScoreFragment();
                    break;
            }
            if (fragment != null)
            {
                fragment.setArguments(args);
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
            int stringId = tabs.get(position);
            return context.getString(stringId);
        }
    }
}
