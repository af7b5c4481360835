package com.daldalor.utils;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import androidx.fragment.app.Fragment;

import com.daldalor.activities.BaseballAboutActivity;
import com.daldalor.api.models.BaseballTeamEnum;
import com.daldalor.fan_engine.activities.feed.MediaActivity;
import com.daldalor.fan_engine.activities.ordering.InSeatOrderActivity;
import com.daldalor.fan_engine.activities.ordering.RewardsActivity;
import com.daldalor.fan_engine.activities.profile.SettingsActivity;
import com.daldalor.fan_engine.adapters.RewardsPagerAdapter;
import com.daldalor.fan_engine.adapters.ticketing.TicketingPageAdapter;
import com.daldalor.fan_engine.api.models.instadium.StadiumTabEnum;
import com.daldalor.fan_engine.api.models.order.Store;
import com.daldalor.fan_engine.fragments.in_stadium.InStadiumFragment;
import com.daldalor.fan_engine.fragments.ordering.RewardsFragment;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fragments.BaseballHomeFragment;
import com.daldalor.fragments.BaseballTeamFragment;
import com.daldalor.tennis_app.fragments.BaseballTicketingFragment;
import com.daldalor.tennis_app.fragments.SocialFragment;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseballUtils {

    private static final Logger log = LoggerFactory.getLogger(BaseballUtils.class);
    /**
     * Static, so it outlives any single activity or fragment and can hold only one player at a
     * time.
     */
    public static MediaPlayer currentMediaPlayer = null;

    public static boolean isBuildSaints() {
        // Both arguments are fixed literals that differ, so this always returns false.
        return StringUtils.equalsIgnoreCase("redhawks", "saints");
    }

    /**
     * A null url fails startsWithIgnoreCase, which returns false for null, so the method returns a
     * null Intent.
     */
    public static Intent getIntentFromUrl(Activity activity, String url, Intent data) {
        Intent intent = null;
        if (StringUtils.startsWithIgnoreCase(url, "daldalor://")) {
            if (StringUtils.startsWithIgnoreCase(url, "daldalor://rewardsStore")) {
                intent = RewardsActivity.getIntent(activity, RewardsPagerAdapter.MyAccountTab.REWARDS);
            } else if (StringUtils.startsWithIgnoreCase(url, "daldalor://about")) {
                intent = new Intent(activity, BaseballAboutActivity.class);
            } else if (StringUtils.startsWithIgnoreCase(url, "daldalor://settings")) {
                intent = new Intent(activity, SettingsActivity.class);
            } else if (StringUtils.startsWithIgnoreCase(url, "daldalor://mediaFeed")) {
                intent = MediaActivity.getIntent(activity);
            } else if (StringUtils.startsWithIgnoreCase(url, "daldalor://inSeatStore")) {
                intent = InSeatOrderActivity.getIntent(activity, false);
            } else if (StringUtils.startsWithIgnoreCase(url, "daldalor://store/")) {
                // A store link produces no Intent: the URL goes to the store service along with
                // the activity and a new Store, and this method returns null, just as for an
                // unmatched URL.
                NetworkManager.getStoreService().getStoreType(url, new Store(), activity);
            }
        }
        return intent;
    }

    /**
     * Fragment counterpart of getIntentFromUrl. A null url or a URL with another scheme yields
     * null.
     */
    public static Fragment getFragmentByUrl(String url) {
        Fragment fragment = null;
        if (StringUtils.startsWithIgnoreCase(url, "daldalor://")) {
            if (StringUtils.startsWithIgnoreCase(url, "daldalor://baseball")) {
                fragment = new BaseballHomeFragment();
            } else if (StringUtils.startsWithIgnoreCase(url, "daldalor://fanStream")) {
                fragment = InStadiumFragment.Companion.newInstance(StadiumTabEnum.TAB_FAN_STREAM);
            } else if (StringUtils.startsWithIgnoreCase(url, "daldalor://challenges")) {
                fragment = InStadiumFragment.Companion.newInstance(StadiumTabEnum.TAB_CHALLENGES);
            } else if (StringUtils.startsWithIgnoreCase(url, "daldalor://trivia")) {
                fragment = InStadiumFragment.Companion.newInstance(StadiumTabEnum.TAB_TRIVIA);
            } else if (StringUtils.startsWithIgnoreCase(url, "daldalor://socialFeed")) {
                fragment = new SocialFragment();
            } else if (StringUtils.startsWithIgnoreCase(url, "daldalor://tickets/browse")) {
                fragment = BaseballTicketingFragment.Companion.getInstance(TicketingPageAdapter.TicketPageEnum.BROWSE);
            } else if (StringUtils.startsWithIgnoreCase(url, "daldalor://tickets/mytickets")) {
                fragment = BaseballTicketingFragment.Companion.getInstance(TicketingPageAdapter.TicketPageEnum.MY_TICKETS);
            } else if (StringUtils.startsWithIgnoreCase(url, "daldalor://rewardsStore")) {
                fragment = RewardsFragment.Companion.newInstance(RewardsPagerAdapter.MyAccountTab.REWARDS);
            } else if (StringUtils.startsWithIgnoreCase(url, "daldalor://team/roster")) {
                fragment = BaseballTeamFragment.Companion.newInstance(BaseballTeamEnum.TAB_ROSTER);
            } else if (StringUtils.startsWithIgnoreCase(url, "daldalor://team/schedule")) {
                fragment = BaseballTeamFragment.Companion.newInstance(BaseballTeamEnum.TAB_FULL_SCHEDULE);
            } else if (StringUtils.startsWithIgnoreCase(url, "daldalor://team/gamesummaries")) {
                fragment = BaseballTeamFragment.Companion.newInstance(BaseballTeamEnum.TAB_GAME_SUMMARIES);
            } else if (StringUtils.startsWithIgnoreCase(url, "daldalor://team")) {
                fragment = BaseballTeamFragment.Companion.newInstance(BaseballTeamEnum.TAB_ROSTER);
            } else if (StringUtils.startsWithIgnoreCase(url, "daldalor://store/")) {
                // Unlike the intent version, no activity is passed here. No fragment is created
                // and null is returned.
                NetworkManager.getStoreService().getStoreType(url, new Store(), null);
            }
        }
        return fragment;
    }
}
