/*
 * Keeps a position-keyed map of the pager fragments that are currently live and tells each one
 * whether it is the selected page. instantiateItem records a fragment and marks it, and
 * destroyItem drops it. setSelectedPage walks the map to update every flag and calls onResume
 * again on the chosen fragment. Completed swipes only reach setSelectedPage after setupViewPager
 * has been called; without it, selection changes only through direct calls.
 */
package com.daldalor.fan_engine.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.utilities.SwipeCompletePageChangeAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BasePagerAdapter extends FragmentStatePagerAdapter {
    private static final Logger log = LoggerFactory.getLogger(BasePagerAdapter.class);

    /**
     * Starts at 0, so the first page built is marked selected before any swipe happens.
     */
    private int selectedPage = 0;

    /**
     * Holds only fragments the pager currently has; entries are added in instantiateItem and
     * removed in destroyItem, so the loop in setSelectedPage never touches a destroyed page.
     */
    private SparseArray<BaseFragment> fragmentList = new SparseArray<>();

    public BasePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
        fragmentList.put(position, fragment);
        // A page rebuilt after being destroyed gets its flag here, because setSelectedPage could
        // only reach fragments that were in the map at that time.
        fragment.setSelected(selectedPage == position);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragmentList.remove(position);
    }

    public void setupViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new SwipeCompletePageChangeAdapter() {
            @Override
            public void onPageSelectionComplete(int position) {
                setSelectedPage(position);
            }
        });
    }

    public int getSelectedPage() {
        return selectedPage;
    }

    /**
     * The live fragment at this pager position, or null when the pager does not hold it.
     */
    protected BaseFragment getFragment(int position) {
        return fragmentList.get(position);
    }

    public void setSelectedPage(int index) {
        selectedPage = index;

        for (int i = 0; i < fragmentList.size(); i++) {
            int position = fragmentList.keyAt(i);
            BaseFragment fragment = fragmentList.valueAt(i);
            if (fragment != null) {
                fragment.setSelected(index == position);
            }
            if (position == index) {
                if (fragment != null) {
                    // The chosen page gets onResume even if the pager had already resumed it, so
                    // it can refresh itself as the visible page.
                    fragment.onResume();
                }
            }
        }
    }
}
