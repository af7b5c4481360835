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
import kotlinx.android.synthetic.main.activity_social.*
import kotlinx.android.synthetic.main.activity_social.view.*

abstract class FeedActivity : BaseActivity() {
    protected abstract val titleStringId: String?
    protected abstract val loadFeedsRequest: GetFeedsRequest

    // The adapter starts with no feed types, so there are no tabs until onFeedsLoaded supplies
    // them.
    val feedPageAdapter: FeedPageAdapter by lazy {
        val feedsTypes: Array<FeedType> = arrayOf()
        FeedPageAdapter(feedsTypes, supportFragmentManager)
    }

    companion object {
        /**
         * Shared by every FeedActivity instance and reset to 0 whenever feeds load.
         */
        var feedAdapterPosition: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social)
        title = titleStringId

        tabViewPager.offscreenPageLimit = 3
        tabViewPager.adapter = feedPageAdapter
        tabLayout.tabLayout.setupWithViewPager(tabViewPager)

        feedPageAdapter.setupViewPager(tabViewPager)

        // The result comes back as a FeedsFetched event, so a subclass must subscribe to it and
        // forward it to onFeedsLoaded.
        loadFeeds()
    }

    private fun loadFeeds() {
        progressBar.visibility = View.VISIBLE
        NetworkManager.getFeedsService().getFeeds(loadFeedsRequest)
    }

    protected fun onFeedsLoaded(event: FeedsEvent.FeedsFetched) {
        progressBar.visibility = View.GONE
        // An empty list hides the progress bar but leaves the existing tabs unchanged.
        event.feeds.takeIf { it.isNotEmpty() }
            ?.let { feedList ->
                feedPageAdapter.setFeedTypes(feedList.map {
                    // A feed with no type is shown as a PHOTOS tab.
                    it.type ?: FeedType.PHOTOS
                }.toTypedArray())

                feedPageAdapter.selectedPage = 0
                feedAdapterPosition = 0
                setTabImages(feedList)
            }
    }

    private fun setTabImages(feedList: List<Feed>) {
        // There is one tab per feed after setFeedTypes, so tab index i reads feedList[i].
        repeat(tabLayout.tabLayout.tabCount) { index ->
            val feed = feedList[index]
            val iconUrl = feed.tabBarIconUrl
            val tab = tabLayout.tabLayout.getTabAt(index)
            if( iconUrl != null ) {
                // Load every icon with padding
                val padding = 10
                val image = ImageView(this)
                // setPadding takes pixels, so this is not scaled for screen density.
                image.setPadding(padding, padding, padding, padding)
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
