/*
 * Pager adapter that turns an array of stadium tabs into fragments, one page per array entry, in
 * array order. setTabs swaps the array and notifies the pager, and getTabPosition maps a tab back
 * to its page index.
 */
package com.daldalor.fan_engine.adapters.inStadium

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.daldalor.fan_engine.adapters.BasePagerAdapter
import com.daldalor.fan_engine.api.models.instadium.StadiumTabEnum
import com.daldalor.fan_engine.fragments.in_stadium.ChallengesFragment
import com.daldalor.fan_engine.fragments.in_stadium.FanStreamFragment
import com.daldalor.fan_engine.fragments.in_stadium.PopularPostsFragment
import com.daldalor.fan_engine.fragments.in_stadium.RankingFragment
import com.daldalor.fan_engine.fragments.in_stadium.TriviaFragment
import com.daldalor.fan_engine.managers.EventManager

import org.apache.commons.lang3.ArrayUtils

class InStadiumFragPagerAdapter(
    private var tabs: Array<StadiumTabEnum>,
    private val fragmentManager: FragmentManager
) : BasePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        val ste = tabs[position]
        var fragment: Fragment? = null
        when(ste) {
            // The fan stream tab shows popular posts when no event is current and the live fan
            // stream otherwise, checked when this page's fragment is requested.
            StadiumTabEnum.TAB_FAN_STREAM -> fragment = if (EventManager.getInstance().currentEvent == null) {
                PopularPostsFragment()
            } else {
                FanStreamFragment()
            }
            StadiumTabEnum.TAB_CHALLENGES -> fragment = ChallengesFragment()
            StadiumTabEnum.TAB_TRIVIA -> fragment = TriviaFragment()
            StadiumTabEnum.TAB_RANKINGS -> fragment = RankingFragment()
            else -> {}
        }
        // Any tab not matched above leaves fragment null, and the !! then throws
        // NullPointerException.
        return fragment!!
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position].titleId
    }

    override fun getCount(): Int {
        return tabs.size
    }

    fun setTabs(tabs: Array<StadiumTabEnum>) {
        this.tabs = tabs
        notifyDataSetChanged()
    }

    fun getTabPosition(tab: StadiumTabEnum): Int {
        // Returns -1 when the tab is not in the current array; for tabs [TAB_TRIVIA,
        // TAB_RANKINGS], TAB_RANKINGS gives 1.
        return ArrayUtils.indexOf(tabs, tab)
    }
}
