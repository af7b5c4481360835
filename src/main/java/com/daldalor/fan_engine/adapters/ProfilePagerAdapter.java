/*
 * Supplies a pager with one or two points tabs for a fan's profile. The constructor fills the
 * upper-cased title list, and getCount and getPageTitle read only that list, so the season tab
 * exists only when showSeasonPoints was true. getItem builds a fresh points fragment for the
 * requested position, passing the same fan id to each.
 */
package com.daldalor.fan_engine.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daldalor.fan_engine.fragments.ProfilePointsFragment;
import com.daldalor.fan_engine.managers.AppStringManager;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pager adapter for profile tabs
 */
public class ProfilePagerAdapter extends FragmentStatePagerAdapter {
    private static final Logger log = LoggerFactory.getLogger(ProfilePagerAdapter.class);
    /** tab titles */
    private ArrayList<String> tabs = new ArrayList<>();
    /** Id of the fan account */
    private String fanId;

    public ProfilePagerAdapter(FragmentManager fragmentManager, Context context, String fanId, boolean showSeasonPoints) {
        super(fragmentManager);
        this.fanId = fanId;

        tabs.add(AppStringManager.INSTANCE.getString("profile.game.points.label").toUpperCase());
        // Without this tab getCount is 1, so the pager never asks getItem for position 1.
        if (showSeasonPoints) tabs.add(AppStringManager.INSTANCE.getString("profile.season.points.label").toUpperCase());
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            // Game points
            case 0:
                return ProfilePointsFragment.newInstance(ProfilePointsFragment.PointsTypeEnum.GAME,
                        fanId);
            // Season points
            case 1:
                return ProfilePointsFragment.newInstance(ProfilePointsFragment.PointsTypeEnum.SEASON,
                        fanId);
            // Positions 0 and 1 cover every page the title list allows, since getCount is at most
            // two.
            default:
                log.debug("getItem: bad index: {}", position);
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position);
    }
}
