/*
 * Decides whether the onboarding tutorial must run and shows it as swipeable pages. Slides come
 * from the tutorial_slides resource array, read four entries per slide into TutorialData objects
 * that a fragment pager shows with page dots. The skip button, whose text changes to done on the
 * last page, stores the seen flag in preferences and closes the screen.
 */
package com.daldalor.fan_engine.activities;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.TutorialData;
import com.daldalor.fan_engine.databinding.ActivityTutorialBinding;
import com.daldalor.fan_engine.fragments.TutorialFragment;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.daldalor.fan_engine.utilities.UiUtils;

import java.util.ArrayList;

public class TutorialActivity extends BaseActivity {

    private ActivityTutorialBinding layout;
    private TutorialPagerAdapter adapter;

    private ArrayList<TutorialData> slideshowList;    //pojo object to show slides

    /**
     * True only when the seen flag is not set and the slides array has at least one entry.
     */
    public static boolean isTutorialRequired() {
        boolean isTutorialSeen = PreferenceUtils.getPreferenceBool("PREF_IS_TUTORIAL_SEEN");
        TypedArray slides = FanEngine.getContext().getResources().obtainTypedArray(R.array.tutorial_slides);
        boolean requireTutorial = !isTutorialSeen && slides.length() > 0;
        // TypedArray must be recycled after use; the result is computed before recycling.
        slides.recycle();
        return requireTutorial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layout = DataBindingUtil.setContentView(this, R.layout.activity_tutorial);
        String teamNameShort = FanEngine.getFanEngineStrings().getTeamNameShort();

        slideshowList = new ArrayList<>();

        // Each slide takes four entries: image, title, description and button text
        TypedArray slides = getResources().obtainTypedArray(R.array.tutorial_slides);

        // An array of 8 entries gives 2 slides, at indices 0 and 4.
        for (int i = 0; i < slides.length(); i += 4) {
            int drawable = slides.getResourceId(i, -1);
            // Stops when the image is the last entry left, so an image alone at the end does not
            // become a slide.
            if (i + 1 >= slides.length()) {
                break;
            }
            int tutTitleRes = slides.getResourceId(i + 1, -1);
            int tutDesc = slides.getResourceId(i + 2, -1);
            int tutButton = slides.getResourceId(i + 3, -1);

            // The title is formatted with the team's short name. The description stays a resource
            // id, while the button text is resolved to a string now.
            slideshowList.add(new TutorialData(drawable, AppStringManager.INSTANCE.getString(tutTitleRes, teamNameShort),
                    tutDesc, AppStringManager.INSTANCE.getString(tutButton)));
        }

        slides.recycle();

        adapter = new TutorialPagerAdapter(getSupportFragmentManager());
        layout.viewPager.setAdapter(adapter);

        UiUtils.setupViewPagerDots(this, layout.viewPager, layout.pagerDotsLayout);

        layout.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On the last page the button text becomes done; on the other pages it reads skip.
                boolean lastPage = position == slideshowList.size() - 1;
                layout.skipButton.setText(lastPage ? R.string.tutorial_done : R.string.tutorial_skip);
            }
        });

        layout.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping and finishing both mark the tutorial as seen, so isTutorialRequired
                // returns false afterwards.
                PreferenceUtils.setPreference("PREF_IS_TUTORIAL_SEEN", true);
                finish();
            }
        });
    }

    @Override
    protected ScreenType getScreenType() {
        return ScreenType.SCREEN_TYPE_FULL;
    }

    @Override
    protected boolean canShowPopups() {
        return false;
    }

    /**
     * One TutorialFragment per slide, created from slideshowList at the pager's position.
     */
    private class TutorialPagerAdapter extends FragmentStatePagerAdapter {

        public TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return TutorialFragment.newInstance(slideshowList.get(position));
        }

        @Override
        public int getCount() {
            return slideshowList.size();
        }
    }

}
