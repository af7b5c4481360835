/*
 * Builds view holders for rows of a social feed. The holder class is chosen by the whole feed's
 * FeedType, not by the item or by viewType. Sponsor view types return early. Other rows inflate
 * cell_feed_social_item and get a Facebook, Twitter or Instagram holder. Any other type, or a null
 * feed, gets EmptyFeedRecyclerViewHolder.
 */
package com.daldalor.fan_engine.adapters.feed.RecyclerViewAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.adapters.feed.ViewHolder.EmptyFeedRecyclerViewHolder
import com.daldalor.fan_engine.adapters.feed.ViewHolder.FacebookFeedRecyclerViewHolder
import com.daldalor.fan_engine.adapters.feed.ViewHolder.FeedRecyclerAdapterViewHolder
import com.daldalor.fan_engine.adapters.feed.ViewHolder.InstagramFeedRecyclerViewHolder
import com.daldalor.fan_engine.adapters.feed.ViewHolder.TwitterFeedRecyclerViewHolder
import com.daldalor.fan_engine.api.models.feed.Feed
import com.daldalor.fan_engine.api.models.feed.FeedItem
import com.daldalor.fan_engine.api.models.feed.FeedType
import com.daldalor.fan_engine.fragments.FeedFragment

class SocialFeedRecyclerViewAdapter(feed: Feed?, listener: (FeedItem, FeedFragment.SocialFeedInteractionKey) -> Unit) : FeedRecyclerViewAdapter(feed, listener) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedRecyclerAdapterViewHolder {
        if (shouldDisplaySponsor(viewType)) return createSponsorFeedRecyclerViewHolder(parent)

        // Check for a proper View Holder for post type
        val v = LayoutInflater.from(parent.context).inflate(R.layout.cell_feed_social_item, parent, false)

        // Each non-sponsor row of one adapter gets the same holder class, because only
        // currentFeed.type picks the branch.
        feed?.let { currentFeed ->
            when (currentFeed.type) {
                FeedType.FACEBOOK -> {
                    return FacebookFeedRecyclerViewHolder(currentFeed, bitmapCache, listener, v)
                }
                FeedType.TWITTER -> return TwitterFeedRecyclerViewHolder(currentFeed, bitmapCache, listener, v)
                FeedType.INSTAGRAM -> return InstagramFeedRecyclerViewHolder(currentFeed, bitmapCache, listener, v)
                else -> {
                }
            }
        }

        // Reached for a null feed and for any FeedType other than the three above, because the
        // empty else branch lets control leave the let block.
        return EmptyFeedRecyclerViewHolder(null, bitmapCache, listener, v)
    }
}
