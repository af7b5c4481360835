/*
 * Supplies the Twitter-specific logo, background, follow label and text colour to the shared
 * social feed holder base.
 */
package com.daldalor.fan_engine.adapters.feed.ViewHolder

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.LruCache
import android.view.View

import androidx.core.content.ContextCompat

import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.api.models.feed.Feed
import com.daldalor.fan_engine.api.models.feed.FeedItem
import com.daldalor.fan_engine.fragments.FeedFragment
import com.daldalor.fan_engine.managers.AppStringManager

class TwitterFeedRecyclerViewHolder(
    feed: Feed,
    bitmapCache: LruCache<String, Bitmap>,
    listener: (FeedItem, FeedFragment.SocialFeedInteractionKey) -> Unit,
    itemView: View
) : SocialFeedRecyclerViewHolder(feed, bitmapCache, listener, itemView) {
    override val startIconDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.tw__ic_logo_default)
    /**
     * No end icon is given for this network.
     */
    override val endIconDrawable: Drawable? = null
    override val backgroundDrawableId: Int = R.drawable.rounded_twitter_color
    /**
     * The !! throws while the holder is being built if the string manager returns null for this
     * key.
     */
    override val socialFollowButtonText: String = AppStringManager.getString("socialfeed.twitter.follow")!!
    override val textColorId: Int = R.color.white

}
