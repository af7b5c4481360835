/*
 * Hosts a single StatsFragment inside the shared tabbed toolbar layout, hiding the tab strip since
 * the pager has only one page.
 */
package com.daldalor.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daldalor.R;
import com.daldalor.databinding.ActivityStatsBinding;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fragments.StatsFragment;

import java.util.ArrayList;

public class StatsActivity extends BaseActivity {

    private ActivityStatsBinding layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = DataBindingUtil.setContentView(this, R.layout.activity_stats);
        setTitle(R.string.title_action_bar_stats);

        layout.toolbarTabs.tabLayout.tabLayout.setVisibility(View.GONE);

        // The adapter is built with this activity as its context so it can resolve the tab title
        // string.
        layout.toolbarTabs.tabViewPager.setAdapter(new StatsPageAdapter(getSupportFragmentManager(), this));
    }

    /**
     * Page count and titles both come from tabs, which holds one entry, so the pager only ever
     * asks getItem for position 0.
     */
    private class StatsPageAdapter extends FragmentStatePagerAdapter {

        private ArrayList<String> tabs = new ArrayList<>();
        private Context context;

        public StatsPageAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
            tabs.add(context.getString(R.string.tab_stats));
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new StatsFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are resolved once in the constructor and stored as strings.
            return tabs.get(position);
        }
    }
}
