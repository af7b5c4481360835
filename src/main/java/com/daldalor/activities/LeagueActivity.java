/*
 * Shows league standings in a single-page pager whose adapter supplies one StandingsFragment, with
 * the tab strip hidden because there is only one page.
 */
package com.daldalor.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;

import com.daldalor.R;
import com.daldalor.adapters.LeagueArrayAdapter;
import com.daldalor.databinding.ActivityLeagueBinding;
import com.daldalor.fan_engine.activities.BaseActivity;

public class LeagueActivity extends BaseActivity {

    private ActivityLeagueBinding layout;

    LeagueArrayAdapter leagueArrayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = DataBindingUtil.setContentView(this, R.layout.activity_league);

        layout.toolbarTabs.tabLayout.tabLayout.setVisibility(View.GONE);

        leagueArrayAdapter = new LeagueArrayAdapter(getSupportFragmentManager(), this);
        layout.toolbarTabs.tabViewPager.setAdapter(leagueArrayAdapter);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        setTitle(R.string.title_action_bar_league);
    }
    @Override
    protected String getAnalyticsKey() {
        return "League";
    }
}
