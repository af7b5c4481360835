/*
 * Shows one fan challenge (its photo, title and text) above a two-tab pager of responses sorted by
 * popularity or by recency. The challenge id arrives as an intent extra. Each resume looks the
 * challenge up in EntryManager, fills the header, and starts a self-rescheduling runnable that
 * asks the entry service to fetch the challenge details. onPause cancels that runnable, so the
 * periodic fetch only runs while the screen is resumed. Both tab fragments get the same challenge
 * id and differ only in sort order.
 */
package com.daldalor.fan_engine.activities.in_stadium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daldalor.fan_engine.Constants;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.activities.posting.FanChallengePostActivity;
import com.daldalor.fan_engine.api.models.entry.Challenge;
import com.daldalor.fan_engine.databinding.ActivityChallengeDetailBinding;
import com.daldalor.fan_engine.fragments.in_stadium.ChallengeDetailFragment;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EntryManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.Utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChallengeDetailActivity extends BaseActivity {
    private static final Logger log = LoggerFactory.getLogger(ChallengeDetailActivity.class);

    /**
     * Key under which getIntent stores the challenge id and onCreate reads it back.
     */
    private static final String EXTRA_CHALLENGE_ID = "EXTRA_CHALLENGE_ID";

    private String challengeId;
    private Challenge challenge;

    private ChallengeTabAdapter adapter;
    private ActivityChallengeDetailBinding layout;

    public static Intent getIntent(Context context, String challengeId) {
        Intent intent = new Intent(context, ChallengeDetailActivity.class);
        intent.putExtra(EXTRA_CHALLENGE_ID, challengeId);
        return intent;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The launching extras, including the challenge id, are copied into the saved state as
        // well.
        final Bundle args = getIntent().getExtras();
        if (args != null) {
            outState.putAll(args);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = DataBindingUtil.setContentView(this, R.layout.activity_challenge_detail);
        adapter = new ChallengeTabAdapter(getSupportFragmentManager());
        layout.tabViewPager.setAdapter(adapter);
        layout.tabLayout.tabLayout.setupWithViewPager(layout.tabViewPager);

        final Intent intent = getIntent();
        // If the extra is absent, challengeId stays null and the lookup in onResume decides
        // whether the screen stays open.
        if (intent != null) {
            challengeId = intent.getStringExtra(EXTRA_CHALLENGE_ID);
        }

        // The title shortcut to the posting screen is wired only when Utils.isDebugMode() returns
        // true.
        if (Utils.isDebugMode()) {
            setTitleClickHandler(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    log.debug("onClick: DEBUG enter fan challenge: {}", challenge);
                    final Intent intent = FanChallengePostActivity.getIntent(getActivity(), challengeId);
                    startActivity(intent);
                }
            });
        }

        addAppBarListener(layout.appBarLayout);

        toolbar.setBackgroundColor(getColor2(R.color.colorPrimary));
        // Passing false twice collapses the app bar at once, without animation.
        layout.appBarLayout.setExpanded(false, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lookup runs again on every resume. With no challenge stored for the id, the activity
        // finishes and returns before refreshUi, which reads challenge fields with no null check.
        challenge = EntryManager.getInstance().getChallenge(challengeId);
        if (challenge == null) {
            log.error("onResume: challenge doesn't exist! {}", challengeId);
            finish();
            return;
        }
        refreshUi();
        // A zero delay runs the first fetch on the next handler pass. The runnable then reposts
        // itself, so each resume starts one chain, which onPause must remove.
        handler.postDelayed(refreshChallengeRunnable, 0);
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();
        setTitle(AppStringManager.INSTANCE.getString("challenge.response.list.title"));
        ImageHelper.loadImage(this, challenge.photoUrl, layout.backgroundImageView);
        layout.challengeTitleTextView.setText(challenge.title);
        layout.challengeDescTextView.setText(challenge.challenge);
    }

    // Re-fetches the challenge details every 30 seconds while the activity is resumed.
    private final Runnable refreshChallengeRunnable = new Runnable() {
        @Override
        public void run() {
            // The chain ends quietly when no challenge is held, and nothing is reposted.
            if (challenge == null) {
                return;
            }
            NetworkManager.getEntryService().getChallengeDetails(challenge.id);
            // The next run is queued before this one returns, at the
            // Constants.REFRESH_FAN_CHALLENGE_RESPONSE_INTERVAL delay.
            handler.postDelayed(this, Constants.REFRESH_FAN_CHALLENGE_RESPONSE_INTERVAL);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Removing the callbacks stops the fetch loop. Without it, the posted runnable would keep
        // firing while the activity is paused.
        handler.removeCallbacks(refreshChallengeRunnable);
    }

    /**
     * Supplies two pages: position 0 sorts by popularity and any other position sorts by recency.
     * Each fragment is built at most once per adapter and kept in a field, so later getItem calls
     * return the same instance.
     */
    public class ChallengeTabAdapter extends FragmentStatePagerAdapter {

        private ChallengeDetailFragment recentFragment;
        private ChallengeDetailFragment topRatedFragment;

        ChallengeTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            if (position == 0) {
                if (topRatedFragment == null) {
                    topRatedFragment = ChallengeDetailFragment.getFragment(ChallengeDetailFragment.ChallengeSortOrder.SORT_POPULAR, challengeId);
                }
                return topRatedFragment;
            } else {
                if (recentFragment == null) {
                    recentFragment = ChallengeDetailFragment.getFragment(ChallengeDetailFragment.ChallengeSortOrder.SORT_RECENT, challengeId);
                }
                return recentFragment;
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same index rule as getItem, so "top rated" labels the popularity
            // page.
            String key = (position == 0) ? "challenge.response.list.top.rated" : "challenge.response.list.most.recent";
            return AppStringManager.INSTANCE.getString(key);
        }

        @Override
        public int getCount() {
            // Fixed at two, so getItem and getPageTitle only ever see positions 0 and 1.
            return 2;
        }
    }

}
