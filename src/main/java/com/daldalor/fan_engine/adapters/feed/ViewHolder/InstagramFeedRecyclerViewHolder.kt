/*
 * Supplies the Instagram styling for the follow button that the parent holder draws on each bind:
 * no start icon, the Instagram logo at the end, a transparent background and dark gray text.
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

//start icon drawable -> null
//end icon drawable -> drawable.instagram_logo
//background -> color.transparent
//text color id -> gray_1E1E1E

class InstagramFeedRecyclerViewHolder(
    feed: Feed,
    bitmapCache: LruCache<String, Bitmap>,
    listener: (FeedItem, FeedFragment.SocialFeedInteractionKey) -> Unit,
    itemView: View
) : SocialFeedRecyclerViewHolder(feed, bitmapCache, listener, itemView){
    /**
     * Stays null, so the button shows no start icon; only this class can set it.
     */
    override var startIconDrawable: Drawable? = null
        private set
    override val endIconDrawable: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.instagram_logo)
    override val backgroundDrawableId: Int = R.color.transparent
    /**
     * Looked up once per holder; the !! throws at construction if the string key has no value.
     */
    override val socialFollowButtonText: String = AppStringManager.getString("socialfeed.instagram.follow")!!
    override val textColorId: Int = R.color.gray_1E1E1E
}
