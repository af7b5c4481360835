/*
 * Builds the pages of a tabbed baseball team screen, one page for each entry in the tabs array.
 * Each enum value becomes a roster page or a schedule page set up through argument flags. getItem,
 * getPageTitle and getCount all index the same array. Replacing it through setTabs and its
 * notifyDataSetChanged keeps pages, titles and count in step, and getTabPosition maps a tab back
 * to its index.
 */
package com.daldalor.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.daldalor.api.models.BaseballTeamEnum
import com.daldalor.fan_engine.adapters.BasePagerAdapter
import com.daldalor.fan_engine.managers.AppStringManager
import com.daldalor.fragments.BaseballScheduleFragment
import com.daldalor.fragments.RosterFragment
import org.apache.commons.lang3.ArrayUtils

class BaseballTeamPagerAdapter(private var tabs: Array<BaseballTeamEnum>, private val fragmentManager: FragmentManager): BasePagerAdapter(
    fragmentManager
) {
    override fun getItem(position: Int): Fragment? {

        val bte = tabs[position]

        // A tab value that no branch below handles leaves this null, and that null is what gets
        // returned.
        var fragment: Fragment? = null

        val bundle = Bundle()

        when (bte) {
            BaseballTeamEnum.TAB_ROSTER -> fragment = RosterFragment()
            BaseballTeamEnum.TAB_FULL_SCHEDULE -> {

                // Full schedule and game summaries use the same fragment class and both sort by
                // month; only PAST_GAMES_ONLY differs, false here and true for summaries.
                bundle.putBoolean("SORT_BY_MONTH", true)
                bundle.putBoolean("PAST_GAMES_ONLY", false)
                fragment = BaseballScheduleFragment()
                fragment.arguments = bundle
            }
            BaseballTeamEnum.TAB_GAME_SUMMARIES -> {
                bundle.putBoolean("SORT_BY_MONTH", true)
                bundle.putBoolean("PAST_GAMES_ONLY", true)
                fragment = BaseballScheduleFragment()
                fragment.arguments = bundle
            }
        }

        return fragment
    }



    override fun getPageTitle(position: Int): CharSequence? {

        val bte = tabs[position]

        // The tab's titleId is resolved through AppStringManager, so titles follow its localized
        // strings.
        return AppStringManager.getString(bte.titleId)
    }

    override fun getCount(): Int {
        return tabs.size
    }

    fun setTabs(tabs: Array<BaseballTeamEnum>) {
        this.tabs = tabs
        notifyDataSetChanged()
    }

    fun getTabPosition(tab: BaseballTeamEnum): Int {
        // ArrayUtils.indexOf returns -1 when the tab is absent from the current array, for example
        // after setTabs dropped it.
        return ArrayUtils.indexOf(tabs, tab)
    }
}
