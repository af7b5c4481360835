/*
 * Runs a five-slide onboarding pager and, from its last slide, marks the tutorial as seen and
 * moves on to the tabbed main screen. onCreate builds the slide list, which the inner pager
 * adapter reads for both the page count and each page's data. A page-change listener swaps the dot
 * indicator for the get-started button on the last slide. Tapping that button stores the seen
 * flag, starts the tab bar activity and finishes this one.
 */
package com.daldalor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daldalor.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fragments.BaseballTutorialFragment;
import com.daldalor.views.models.TutorialData;

import java.util.ArrayList;

public class BaseballTutorialActivity extends BaseActivity {

    @Override
    protected boolean canShowPopups() {
        // Answers the base activity's canShowPopups hook with false for this screen.
        return  false;
    }

    private ViewPager viewPager;
    private LinearLayout pagerDotsLayout;
    private LinearLayout getStartedLayout;

    private TutorialPagerAdapter adapter;
    private ArrayList<TutorialData> slideshowList;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baseball_tutorial);

        viewPager =(ViewPager)findViewById(R.id.viewPager);
        pagerDotsLayout =(LinearLayout)findViewById(R.id.pagerDotsLayout);
        getStartedLayout =(LinearLayout)findViewById(R.id.getStartedLayout);

        String teamNameShort = getString(R.string.team_name_short);

        slideshowList = new ArrayList<TutorialData>();

        // The first and fourth messages are format strings that take the short team name as their
        // argument.
        slideshowList.add(new TutorialData(R.drawable.tutorial1, R.drawable.icn_step1, getString(R.string.slide_1_message, teamNameShort)));
        slideshowList.add(new TutorialData(R.drawable.tutorial2, R.drawable.icn_step2, getString(R.string.slide_2_message)));
        slideshowList.add(new TutorialData(R.drawable.tutorial3, R.drawable.icn_step3, getString(R.string.slide_3_message)));
        slideshowList.add(new TutorialData(R.drawable.tutorial4, R.drawable.icn_step4, getString(R.string.slide_4_message, teamNameShort)));
        slideshowList.add(new TutorialData(R.drawable.tutorial5, R.drawable.icn_step5, getString(R.string.slide_5_message)));

        // Attached only after slideshowList is filled, because the adapter's getCount and getItem
        // read that list.
        adapter = new TutorialPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        UiUtils.setupViewPagerDots(this,viewPager,pagerDotsLayout);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With five slides the last position is 4, so selecting page 4 shows the
                // get-started button and hides the dots, and any earlier page does the reverse.
                // This runs only when the selected page changes, so what shows on first display
                // comes from the layout.
                boolean isLastPage = position==slideshowList.size()-1;

                getStartedLayout.setVisibility(isLastPage ? View.VISIBLE : View.GONE);
                pagerDotsLayout.setVisibility(isLastPage ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        getStartedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGetStartedClicked();
            }
        });
    }

    @Override
    protected ScreenType getScreenType() {
        return ScreenType.SCREEN_TYPE_FULL;
    }

    public void onGetStartedClicked(){
        // Finishing after starting the tab bar screen removes the tutorial from the back stack, so
        // pressing back there does not return here.
        PreferenceUtils.setPreference("PREF_IS_TUTORIAL_SEEN",true);
        Intent intent = new Intent(getApplicationContext(), BaseballTabbarActivity.class);
        startActivity(intent);
        finish();
    }

    private class TutorialPagerAdapter extends FragmentStatePagerAdapter {
        public TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // A fresh fragment is built on every call, and the state adapter may call this again
            // for a page it destroyed, so the slide data is handed to each new instance here.
            BaseballTutorialFragment fragment = new BaseballTutorialFragment();
            fragment.setTutorialData(slideshowList.get(position));
            return fragment;
        }

        @Override
        public int getCount() {
            return slideshowList.size();
        }

    }
}
