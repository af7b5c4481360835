/*
 * Shows feeds as tabbed pages in a ViewPager, with the subclass supplying the title and the feed
 * request. onCreate attaches the adapter (it starts with no feed types), links the TabLayout to
 * the pager and sends the request through NetworkManager. The response comes back as an event that
 * the subclass must forward to onFeedsLoaded. That method hides the progress bar, passes the feed
 * types to the adapter, resets the page position and then sets up each tab's icon or label.
 */
package com.daldalor.fan_engine.activities.feed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.activities.BaseActivity
import com.daldalor.fan_engine.adapters.feed.FeedPageAdapter
import com.daldalor.fan_engine.api.events.feeds.FeedsEvent
import com.daldalor.fan_engine.api.models.feed.Feed
import com.daldalor.fan_engine.api.models.feed.FeedType
import com.daldalor.fan_engine.api.models.feed.GetFeedsRequest
import com.daldalor.fan_engine.services.NetworkManager
import com.bumptech.glide.Glide
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

abstract class FeedActivity : BaseActivity() {
    protected abstract val titleStringId: String?
    protected abstract val loadFeedsRequest: GetFeedsRequest

    val feedPageAdapter: FeedPageAdapter by lazy {
        // Starts empty. Real pages only appear once onFeedsLoaded passes the fetched types to
        // setFeedTypes.
        val feedsTypes: Array<FeedType> = arrayOf()
        FeedPageAdapter(feedsTypes, supportFragmentManager)
    }

    companion object {
        /**
         * This is in the companion object, so every FeedActivity subclass and instance shares one
         * value.
         */
        var feedAdapterPosition: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social)
        title = titleStringId

        // Keeps up to three pages on each side of the current one alive, so they are not rebuilt
        // when the user swipes.
        findViewById<ViewPager>(R.id.tabViewPager).offscreenPageLimit = 3
        findViewById<ViewPager>(R.id.tabViewPager).adapter = feedPageAdapter
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.tabViewPager))

        feedPageAdapter.setupViewPager(findViewById<ViewPager>(R.id.tabViewPager))

        // Only sends the request. The result arrives later as a FeedsFetched event.
        loadFeeds()
    }

    private fun loadFeeds() {
        findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
        NetworkManager.getFeedsService().getFeeds(loadFeedsRequest)
    }

    protected fun onFeedsLoaded(event: FeedsEvent.FeedsFetched) {
        findViewById<View>(R.id.progressBar).visibility = View.GONE
        // An empty list leaves the existing pages and tabs unchanged, but the progress bar is
        // still hidden.
        event.feeds.takeIf { it.isNotEmpty() }
            ?.let { feedList ->
                feedPageAdapter.setFeedTypes(feedList.map {
                    // A feed with no type is shown as a photos page, so types [VIDEOS, null]
                    // become [VIDEOS, PHOTOS].
                    it.type ?: FeedType.PHOTOS
                }.toTypedArray())

                feedPageAdapter.selectedPage = 0
                feedAdapterPosition = 0
                // Reads tabCount from the TabLayout, so it relies on the tabs for the new feeds
                // already existing.
                setTabImages(feedList)
            }
    }

    private fun setTabImages(feedList: List<Feed>) {
        // Tab index i is matched to feedList[i], so the list must have at least as many entries as
        // there are tabs, in the same order.
        repeat(findViewById<TabLayout>(R.id.tabLayout).tabCount) { index ->
            val feed = feedList[index]
            val iconUrl = feed.tabBarIconUrl
            val tab = findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)
            // An icon URL takes priority over the name. The custom view replaces the tab's default
            // content.
            if( iconUrl != null ) {
                // Load every icon with padding
                val padding = 10
                val image = ImageView(this)
                image.setPadding(padding, padding, padding, padding)
                // Glide loads the image asynchronously into the ImageView, tied to this activity's
                // lifecycle.
                Glide.with(this)
                    .load(iconUrl)
                    .into(image)
                tab?.customView = image
            } else {
                tab?.text = feed.name
            }
        }
    }
}
