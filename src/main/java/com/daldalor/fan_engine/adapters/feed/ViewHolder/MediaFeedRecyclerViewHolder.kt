/*
 * Binds a media feed item into its row and loads video previews with Glide. The parent bind runs
 * first, then the description is hidden if it is empty. Video frames are requested from Glide
 * directly into the image view, not through the bitmap cache this holder is given.
 */
package com.daldalor.fan_engine.adapters.feed.ViewHolder

import android.graphics.Bitmap
import android.util.LruCache
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.api.models.feed.Feed
import com.daldalor.fan_engine.api.models.feed.FeedItem
import com.daldalor.fan_engine.fragments.FeedFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.tylersuehr.socialtextview.SocialTextView

class MediaFeedRecyclerViewHolder (
    feed: Feed,
    bitmapCache: LruCache<String, Bitmap>,
    listener: (FeedItem, FeedFragment.SocialFeedInteractionKey) -> Unit,
    itemView: View) : FeedRecyclerAdapterViewHolder(feed, bitmapCache, listener, itemView) {

    override val description: SocialTextView = itemView.findViewById(R.id.description)
    override val image: ImageView = itemView.findViewById(R.id.image)
    override val videoOverlay: View = itemView.findViewById(R.id.videoOverlay)
    override val publishDate: TextView = itemView.findViewById(R.id.publishDate)
    override val shareButton: Button = itemView.findViewById(R.id.shareButton)

    override fun bind(feedItem: FeedItem) {
        super.bind(feedItem)

        // Checked after super.bind so it sees whatever text that call left; an empty description
        // collapses instead of leaving a blank gap.
        description.visibility = if (description.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun loadImageFromVideo(feedItem: FeedItem) {
        // Asks Glide for a bitmap of the media URL at the video's own width and height,
        // fit-centered in the image view and cross-faded in when it arrives.
        Glide.with(itemView.context)
            .asBitmap()
            .load(feedItem.mediaContentUrl)
            .apply(RequestOptions.overrideOf(feedItem.videoWidth, feedItem.videoHeight))
            .apply(RequestOptions.fitCenterTransform())
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(image)
    }
}
