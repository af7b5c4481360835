/*
 * Hosts a tabbed rewards screen in which a RewardsPagerAdapter feeds a ViewPager that is linked to
 * a TabLayout. The tab to open arrives as a MyAccountTab ordinal in the intent. Both onCreate and
 * onNewIntent decode that ordinal, check its range and pass the tab to selectTab, which maps the
 * enum to the adapter's page position. On each resume it also requests the team balance when a
 * user is logged in and a team is loaded.
 */
package com.daldalor.fan_engine.activities.ordering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.adapters.RewardsPagerAdapter;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.databinding.ActivityRewardsBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.google.android.material.appbar.AppBarLayout;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RewardsActivity extends BaseActivity {

    private static final Logger log = LoggerFactory.getLogger(RewardsActivity.class);

    /**
     * Intent extra key holding the MyAccountTab ordinal as an int, not the enum itself.
     */
    public static final String EXTRA_SELECTED_TAB = "EXTRA_SELECTED_TAB";

    private ActivityRewardsBinding binding;

    private RewardsPagerAdapter adapter;

    public static Intent getIntent(Context context, RewardsPagerAdapter.MyAccountTab selectedTab) {
        Intent intent = new Intent(context, RewardsActivity.class);
        // A null tab leaves the extra out, so the receiving side falls back to DETAILS.
        if (selectedTab != null) {
            intent.putExtra(EXTRA_SELECTED_TAB, selectedTab.ordinal());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_rewards);

        setTitle(AppStringManager.INSTANCE.getString("rewards.title"));

        adapter = new RewardsPagerAdapter(getSupportFragmentManager(), this);

        binding.toolbarTabs.tabViewPager.setAdapter(adapter);
        // Keeps one page on each side of the visible page alive in memory.
        binding.toolbarTabs.tabViewPager.setOffscreenPageLimit(1);
        binding.toolbarTabs.tabLayout.tabLayout.setupWithViewPager(binding.toolbarTabs.tabViewPager);

        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        // Clearing the scroll flags pins the toolbar so it does not scroll away with the page
        // content on this screen.
        params.setScrollFlags(0);

        // getIntent() here is the Activity's launching intent, not the static factory above. The
        // bounds check drops ordinals outside the enum's range so that values() is never indexed
        // past its end.
        int selectedIndex = getIntent().getIntExtra(EXTRA_SELECTED_TAB,
                RewardsPagerAdapter.MyAccountTab.DETAILS.ordinal());
        if (selectedIndex >= 0 && selectedIndex < RewardsPagerAdapter.MyAccountTab.values().length) {
            selectTab(RewardsPagerAdapter.MyAccountTab.values()[selectedIndex]);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent delivered to the running instance without the extra selects DETAILS again
        // rather than keeping the current tab.
        int selectedIndex = intent.getIntExtra(EXTRA_SELECTED_TAB,
                RewardsPagerAdapter.MyAccountTab.DETAILS.ordinal());
        if (selectedIndex >= 0 && selectedIndex < RewardsPagerAdapter.MyAccountTab.values().length) {
            selectTab(RewardsPagerAdapter.MyAccountTab.values()[selectedIndex]);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Team team = DataManager.getInstance().getTeam();
        if (UserManager.getInstance().isLoggedIn() && team != null) {
            NetworkManager.getUserService().getBalance(team.id);
        }
    }

    /**
     * Tabs are found by their place in the adapter's list, so a tab's page index can differ from
     * its ordinal. A tab absent from that list makes indexOf return -1 and leaves the current page
     * unchanged.
     */
    private void selectTab(RewardsPagerAdapter.MyAccountTab myAccountTab) {
        int index = adapter.getTabs().indexOf(myAccountTab);
        if (index >= 0) {
            binding.toolbarTabs.tabViewPager.setCurrentItem(index);
        }
    }
}
