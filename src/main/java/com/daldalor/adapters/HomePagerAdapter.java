/*
 * Supplies the home screen's schedule, news and standings pages, in that order, keyed by their
 * title string resource ids. getItem maps each id to a fragment and stamps it with its id and
 * position in arguments. getItemPosition reads those back so the pager keeps a fragment only while
 * its tab is still at the same index.
 */
package com.daldalor.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daldalor.R;
import com.daldalor.fan_engine.adapters.BasePagerAdapter;
import com.daldalor.fragments.BaseballNewsFragment;
import com.daldalor.fragments.BaseballScheduleFragment;
import com.daldalor.fragments.StandingsFragment;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomePagerAdapter extends BasePagerAdapter {
    private static final Logger log = LoggerFactory.getLogger(HomePagerAdapter.class);
    private static final String FRAGMENT_ID = "FRAGMENT_ID";
    private static final String FRAGMENT_POS = "FRAGMENT_POS";
    /**
     * String resource ids serve as both the tab identity and the title source.
     */
    private ArrayList<Integer> tabs = new ArrayList<>();
    private Context context;

    public HomePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        tabs.add(R.string.tab_schedule);
        tabs.add(R.string.tab_news);
        tabs.add(R.string.tab_standings);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        int resId = tabs.get(position);

        // Dispatches on the resource id rather than the position, so reordering tabs changes which
        // fragment each position gets without touching this switch.
        switch (resId) {
            case R.string.tab_news:
                fragment = new BaseballNewsFragment();
                break;
            case R.string.tab_standings:
                fragment = new StandingsFragment();
                break;
            case R.string.tab_schedule:
                fragment = new BaseballScheduleFragment();
                break;
            default:
                log.error("getItem: bad index:{}, resId:{}", position, resId);
                break;
        }

        if (fragment != null) {
            // These arguments are what getItemPosition later uses to locate the fragment.
            Bundle args = new Bundle();
            args.putInt(FRAGMENT_ID, resId);
            args.putInt(FRAGMENT_POS, position);
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int resId = tabs.get(position);
        return context.getString(resId);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager the fragment is no longer present, so it is dropped
        // and its page rebuilt through getItem. For example, if schedule were removed from tabs, a
        // news fragment stored at position 1 would find its id at index 0 and get POSITION_NONE.
        int retVal = POSITION_NONE;

        Fragment fragment = (Fragment) object;

        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            int fragResId = bundle.getInt(FRAGMENT_ID);
            int fragPosition = bundle.getInt(FRAGMENT_POS);

            int index = tabs.indexOf(fragResId);

            if (index >= 0) {
                // the fragment is still there, but is it in the same position?
                if (fragPosition == index) {
                    // the fragment is still at the same position so return its position
                    retVal = index;
                }
            }
        }

        return retVal;
    }
}
