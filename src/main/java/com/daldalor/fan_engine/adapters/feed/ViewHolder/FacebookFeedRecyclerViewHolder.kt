/*
 * Sets the Facebook styling for the social follow button: a start icon, a rounded background,
 * white text and a label looked up by key. The !! on the label means construction throws
 * NullPointerException when AppStringManager returns null for that key.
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

class FacebookFeedRecyclerViewHolder(feed: Feed, bitmapCache: LruCache<String, Bitmap>, listener: (FeedItem, FeedFragment.SocialFeedInteractionKey) -> Unit, itemView: View) : SocialFeedRecyclerViewHolder(feed, bitmapCache, listener, itemView) {
    /**
     * The only one of these overrides that is a var, so it can be reassigned after construction.
     * It starts as null.
     */
    override var endIconDrawable: Drawable? = null
    override val startIconDrawable: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.com_facebook_button_icon)
    override val backgroundDrawableId: Int = R.drawable.rounded_facebook_color
    override val socialFollowButtonText: String = AppStringManager.getString("socialfeed.facebook.follow")!!
    override val textColorId: Int = R.color.white
}
