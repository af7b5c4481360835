/*
 * Supplies the in-stadium screen's pager with one fragment per tab, using an array of StadiumTab
 * values that is fixed when the adapter is built. The trivia tab is included only when Facebook
 * integration is initialized, so tab positions shift with that setting, and getTabPosition
 * translates a tab to its current index. Titles come from the enum, and the fan stream tab
 * switches its fragment depending on whether an event is currently active.
 */
package com.daldalor.fan_engine.adapters.inStadium;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daldalor.fan_engine.adapters.BasePagerAdapter;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.fragments.in_stadium.ChallengesFragment;
import com.daldalor.fan_engine.fragments.in_stadium.FanStreamFragment;
import com.daldalor.fan_engine.fragments.in_stadium.PopularPostsFragment;
import com.daldalor.fan_engine.fragments.in_stadium.RankingFragment;
import com.daldalor.fan_engine.fragments.in_stadium.TriviaFragment;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.utilities.FacebookHelper;

import org.apache.commons.lang3.ArrayUtils;

public class InStadiumPagerAdapter extends BasePagerAdapter {

  private StadiumTab[] tabs;
  private Context context;

  /**
   * Each tab's title is resolved through AppStringManager once, when the enum class initializes,
   * so titleId holds display text rather than a lookup key.
   */
  public enum StadiumTab {
    TAB_FAN_STREAM(AppStringManager.INSTANCE.getString("fanstream.title")),
    TAB_CHALLENGES(AppStringManager.INSTANCE.getString("challenges.title")),
    TAB_TRIVIA(AppStringManager.INSTANCE.getString("trivia.title")),
    TAB_RANKINGS(AppStringManager.INSTANCE.getString("superfans.title"));

    public String titleId;

    StadiumTab(String titleId) {
      this.titleId = titleId;
    }
  }

  public InStadiumPagerAdapter(FragmentManager fm, Context context) {
    super(fm);
    this.context = context;
    // Load the trivia tab if the app has been integrated with Facebook
    if (FacebookHelper.isInitialized()) {
      tabs = new StadiumTab[]{
          StadiumTab.TAB_FAN_STREAM,
          StadiumTab.TAB_CHALLENGES,
          StadiumTab.TAB_TRIVIA, StadiumTab.TAB_RANKINGS
      };
    } else {
      // Without trivia, rankings moves up to position 2, so callers should ask getTabPosition
      // rather than assume a fixed index.
      tabs = new StadiumTab[]{
          StadiumTab.TAB_FAN_STREAM,
          StadiumTab.TAB_CHALLENGES, StadiumTab.TAB_RANKINGS
      };
    }
  }

  @Override
  public Fragment getItem(int position) {

    BaseFragment fragment = null;
    // The position indexes the tabs array, not the enum's ordinals.
    StadiumTab tab = tabs[position];

    switch (tab) {
      case TAB_FAN_STREAM:
        // With no current event, the fan stream tab shows popular posts instead of the live
        // stream.
        if (EventManager.getInstance().getCurrentEvent() == null) {
          fragment = new PopularPostsFragment();
        } else {
          fragment = new FanStreamFragment();
        }
        break;
      case TAB_CHALLENGES:
        fragment = new ChallengesFragment();
        break;
      case TAB_TRIVIA:
        fragment = new TriviaFragment();
        break;
      case TAB_RANKINGS:
        fragment = new RankingFragment();
        break;
    }

    return fragment;
  }

  @Override
  public int getCount() {
    return tabs.length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return tabs[position].titleId;
  }

  public int getTabPosition(StadiumTab tab) {
    // ArrayUtils.indexOf returns -1 for a tab that is absent; for example, TAB_TRIVIA gives -1
    // when Facebook is not initialized.
    return ArrayUtils.indexOf(tabs, tab);
  }
}
