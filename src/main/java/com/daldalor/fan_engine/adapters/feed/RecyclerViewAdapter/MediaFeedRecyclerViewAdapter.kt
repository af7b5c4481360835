/*
 * Builds view holders for rows of a media feed. Sponsor view types return early. Every other row
 * inflates cell_feed_media_item and gets a MediaFeedRecyclerViewHolder when the adapter has a
 * feed, or an EmptyFeedRecyclerViewHolder when it does not.
 */
package com.daldalor.fan_engine.adapters.feed.RecyclerViewAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.adapters.feed.ViewHolder.EmptyFeedRecyclerViewHolder
import com.daldalor.fan_engine.adapters.feed.ViewHolder.FeedRecyclerAdapterViewHolder
import com.daldalor.fan_engine.adapters.feed.ViewHolder.MediaFeedRecyclerViewHolder
import com.daldalor.fan_engine.api.models.feed.Feed
import com.daldalor.fan_engine.api.models.feed.FeedItem
import com.daldalor.fan_engine.fragments.FeedFragment

class MediaFeedRecyclerViewAdapter(feed: Feed?, listener: (FeedItem, FeedFragment.SocialFeedInteractionKey) -> Unit) : FeedRecyclerViewAdapter(feed, listener) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedRecyclerAdapterViewHolder {
        // Returns before any layout is inflated, so sponsor rows never get the media cell layout.
        if (shouldDisplaySponsor(viewType)) return createSponsorFeedRecyclerViewHolder(parent)

        // Check for a proper View Holder for post type
        val v = LayoutInflater.from(parent.context).inflate(R.layout.cell_feed_media_item, parent, false)

        // The return inside let means the fallback below is reached only when feed is null.
        feed?.let {
            return MediaFeedRecyclerViewHolder(it, bitmapCache, listener, v)
        }

        // This row still takes the inflated layout's space, but the holder binds to its own new
        // widgets, not to the ones in v.
        return EmptyFeedRecyclerViewHolder(null, bitmapCache, listener, v)
    }
}
