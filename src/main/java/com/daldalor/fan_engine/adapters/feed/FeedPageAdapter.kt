/*
 * Pages through feeds, one FeedFragment per feed type, on top of BasePagerAdapter. Replacing the
 * feed types refreshes the pager. Selecting a page also stores its position in FeedActivity.
 */
package com.daldalor.fan_engine.adapters.feed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.daldalor.fan_engine.activities.feed.FeedActivity
import com.daldalor.fan_engine.adapters.BasePagerAdapter
import com.daldalor.fan_engine.api.models.feed.FeedType
import com.daldalor.fan_engine.fragments.FeedFragment

class FeedPageAdapter(
    private var feedTypes: Array<FeedType>,
    private val fragmentManager: FragmentManager
)
    : BasePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        // A new fragment is made for the feed type at this position each time the pager asks for
        // one.
        val fragment = FeedFragment.newInstance(feedTypes[position])
        return (fragment)
    }

    override fun getCount(): Int {
        return feedTypes.size
    }

    fun setFeedTypes(feedTypes: Array<FeedType>) {
        this.feedTypes = feedTypes
        // The page count follows the new array, so the pager is refreshed after the swap.
        this.notifyDataSetChanged()
    }

    /**
     * Records the selection in FeedActivity. When the pager holds the selected page's fragment, it
     * logs a display on it.
     */
    override fun setSelectedPage(selectedPage: Int) {
        super.setSelectedPage(selectedPage)
        FeedActivity.feedAdapterPosition = selectedPage
        val fragment = getFragment(selectedPage)
        if (fragment is FeedFragment) { fragment.logFeedDisplay() }

    }
}
