/*
 * Two-page ticketing pager for upgrades: a browse page and a my-upgrades page, both built for the
 * UPGRADE ticket type, with titles looked up from the string manager.
 */
package com.daldalor.fan_engine.adapters.ticketing

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.daldalor.fan_engine.adapters.BasePagerAdapter
import com.daldalor.fan_engine.api.models.ticketing.TicketType
import com.daldalor.fan_engine.fragments.ticketing.TicketingBrowseFragment
import com.daldalor.fan_engine.fragments.ticketing.TicketingMyTicketsFragment
import com.daldalor.fan_engine.managers.AppStringManager

class UpgradesPageAdapter(
    private val fragmentManager: FragmentManager,
    val context: Context) : BasePagerAdapter(fragmentManager) {

    /**
     * Page order follows the enum declaration: BROWSE is position 0 and MY_UPGRADES is position 1.
     */
    val tabs = TicketingPage.values()

    override fun getItem(position: Int): Fragment {
        val page = tabs[position]

        // This when covers every TicketingPage value without an else, so adding a constant fails
        // to compile until both this and getPageTitle handle it.
        return when (page) {
            UpgradesPageAdapter.TicketingPage.BROWSE -> {
                TicketingBrowseFragment.newInstance(TicketType.UPGRADE)
            }
            UpgradesPageAdapter.TicketingPage.MY_UPGRADES -> {
                TicketingMyTicketsFragment.newInstance(TicketType.UPGRADE)
            }
        }
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val page = tabs[position]

        return when (page) {
            TicketingPage.BROWSE -> {
                // The title may be null if the string manager has no entry for the key.
                AppStringManager.getString("ticket.list.browse.title")
            }
            TicketingPage.MY_UPGRADES -> {
                AppStringManager.getString("ticket.upgrade.list.myupgrades.title")
            }
        }
    }

    enum class TicketingPage {
        BROWSE,
        MY_UPGRADES
    }
}
