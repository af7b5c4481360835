/*
 * Shows social feeds as tabs in a pager whose FeedPageAdapter starts with no feed types.
 * onCreateView shows a progress bar, sets the toolbar title and asks the activity-scoped
 * TabBarViewModel to load feeds with a fixed request. It then observes getFeeds. A FeedsFetched
 * event from the Otto bus hides the progress bar and hands the feeds to the view model. Each list
 * the observer receives rebuilds the adapter's feed types, selects the first page and sets each
 * tab's icon or name.
 */
package com.daldalor.tennis_app.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.adapters.feed.FeedPageAdapter
import com.daldalor.fan_engine.api.events.feeds.FeedsEvent
import com.daldalor.fan_engine.api.models.feed.Feed
import com.daldalor.fan_engine.api.models.feed.FeedType
import com.daldalor.fan_engine.api.models.feed.GetFeedsRequest
import com.daldalor.fan_engine.databinding.FragmentSocialBinding
import com.daldalor.fan_engine.fragments.BaseFragment
import com.daldalor.fan_engine.managers.AppStringManager
import com.daldalor.fan_engine.viewmodels.TabBarViewModel
import com.bumptech.glide.Glide
import com.squareup.otto.Subscribe

class SocialFragment: BaseFragment() {
    companion object {
        @JvmStatic
        fun getIntent(context: Context?): Intent {
            return Intent(context, SocialFragment::class.java)
        }
    }

    private lateinit var viewModel: TabBarViewModel
    private lateinit var layout: FragmentSocialBinding
    /**
     * Asks for page 1 with at most 10 social feeds; the same request object is reused on every
     * onCreateView.
     */
    private val loadFeedsRequest= GetFeedsRequest(isSocial = true, limit = 10, page = 1)
    private val titleStringId = AppStringManager.getString("tabbar.socialfeed")

    private val feedPageAdapter : FeedPageAdapter by lazy {
        // The adapter has no pages until the observer passes in feed types.
        FeedPageAdapter(emptyArray(),childFragmentManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_social, container, false)

        // Keeps up to 3 pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        layout.tabViewPager.offscreenPageLimit = 3
        layout.tabViewPager.adapter  = feedPageAdapter
        layout.tabLayout.tabLayout.setupWithViewPager(layout.tabViewPager)

        feedPageAdapter.setupViewPager(layout.tabViewPager)

        val socialActivity = activity ?: throw Exception("Invalid Activity")
        viewModel = ViewModelProviders.of(socialActivity).get(TabBarViewModel::class.java)
        titleStringId?.let { viewModel.setToolbarTitle(it) }

        layout.progressBar.visibility = View.VISIBLE

        viewModel.loadFeeds(loadFeedsRequest)
        // The fragment is passed as the lifecycle owner, so updates arrive only while it is
        // active.
        viewModel.getFeeds().observe(this, Observer { list ->
            list?.apply {
                feedPageAdapter.setFeedTypes(map {
                    // A feed with no type gets a PHOTOS page.
                    it.type ?: FeedType.PHOTOS
                }.toTypedArray())
                feedPageAdapter.selectedPage = 0
                setTabImages(this)
            }
        })

        return layout.root
    }

    /**
     * Matches tabs to feeds by position: tab i shows feed i's icon, loaded by Glide into a padded
     * ImageView, or feed i's name as text when the icon URL is null.
     */
    private fun setTabImages(feeds : List<Feed>){
        for (i in 0 until layout.tabLayout.tabLayout.tabCount){
            val imageUrl = feeds[i].tabBarIconUrl
            val tab = layout.tabLayout.tabLayout.getTabAt(i)
            if(imageUrl != null){
                val imageView = ImageView(context).apply {
                    setPadding(10,10,10,10)
                }
                Glide.with(this).load(imageUrl).into(imageView)
                tab?.customView = imageView
            }else{
                tab?.text = feeds[i].name
            }
        }
    }

    @Subscribe
    fun onFeedsLoadedEventReceived(event: FeedsEvent.FeedsFetched) {
        layout.progressBar.visibility = View.GONE
        // Only stores the list; the tabs change only when getFeeds passes a list to the observer
        // in onCreateView.
        viewModel.setFeeds(event.feeds)
    }
}
