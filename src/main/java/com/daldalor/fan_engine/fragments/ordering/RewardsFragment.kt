/*
 * Hosts the rewards screen as a tabbed pager. It attaches a lazily built RewardsPagerAdapter to
 * the inherited layout's ViewPager and links the tab strip to it. The starting tab travels as an
 * enum name in the arguments, and handleArguments turns that name back into a page index. setTab
 * switches tabs later by selecting the matching tab in the strip.
 */
package com.daldalor.fan_engine.fragments.ordering

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.daldalor.fan_engine.adapters.RewardsPagerAdapter
import com.daldalor.fan_engine.adapters.RewardsPagerAdapter.MyAccountTab
import com.daldalor.fan_engine.fragments.TabViewPagerFragment
import com.daldalor.fan_engine.managers.AppStringManager

class RewardsFragment : TabViewPagerFragment() {
    private var selectedTab: MyAccountTab = MyAccountTab.BALANCE

    override fun getTitleStringId(): String? {
        return AppStringManager.getString("tabbar.rewards")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val tabViewPager: ViewPager = layout.tabViewPager
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // tabs does not rebuild their fragments.
        tabViewPager.offscreenPageLimit = 3
        tabViewPager.adapter = rewardsPageAdapter
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter has to be
        // set before this call.
        layout.tabLayout.tabLayout.setupWithViewPager(layout.tabViewPager)
        rewardsPageAdapter.setupViewPager(layout.tabViewPager)
        return layout.root
    }

    override fun handleArguments() {
        arguments?.let { args ->
            args.getString(EXTRA_TAB)?.let { tabString ->
                try {
                    // valueOf throws for a name with no matching constant, for example a
                    // misspelled tab. The catch below only logs that, so the current page stays
                    // unchanged.
                    val tab: MyAccountTab = MyAccountTab.valueOf(tabString)
                    val index: Int = rewardsPageAdapter.getTabPosition(tab)
                    // A negative position means the adapter has no page for this tab, so nothing
                    // is moved.
                    if (index >= 0) {
                        layout.tabViewPager.currentItem = index
                    }
                } catch (ex: Exception) {
                    Log.e("handleArguments: $tabString", ex.toString())
                }
            }
        }
    }

    fun setTab(tab: MyAccountTab) {
        val index: Int = rewardsPageAdapter.getTabPosition(tab)
        if (index >= 0) {
            // Selecting the tab in the strip also moves the linked pager to that page.
            layout.tabLayout.tabLayout.getTabAt(index)?.select()
        }
    }

    /**
     * Built on first use, so childFragmentManager and context are read then rather than when the
     * fragment is constructed.
     */
    private val rewardsPageAdapter: RewardsPagerAdapter by lazy {
        RewardsPagerAdapter(childFragmentManager, context)
    }

    companion object {
        /**
         * Stores the tab by its enum name, which is the form handleArguments reads back with
         * valueOf.
         */
        fun newInstance(rewards: MyAccountTab): RewardsFragment {
            return RewardsFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_TAB, rewards.name)
                }
            }
        }
    }
}
