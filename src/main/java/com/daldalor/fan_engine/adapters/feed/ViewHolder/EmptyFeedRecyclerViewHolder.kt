/*
 * Supplies a row holder whose five widgets are new views made from the row's context and never
 * added to itemView. The inherited bind can set text, visibility and click listeners on them, but
 * none of it shows on screen.
 */
package com.daldalor.fan_engine.adapters.feed.ViewHolder

import android.graphics.Bitmap
import android.util.LruCache
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.daldalor.fan_engine.api.models.feed.Feed
import com.daldalor.fan_engine.api.models.feed.FeedItem
import com.daldalor.fan_engine.fragments.FeedFragment
import com.tylersuehr.socialtextview.SocialTextView

class EmptyFeedRecyclerViewHolder(feed: Feed?, bitmapCache: LruCache<String, Bitmap>, listener: (FeedItem, FeedFragment.SocialFeedInteractionKey) -> Unit, itemView: View) : FeedRecyclerAdapterViewHolder(feed, bitmapCache, listener, itemView) {
    override val description: SocialTextView = SocialTextView(itemView.context)
    override val image: ImageView = ImageView(itemView.context)
    override val videoOverlay: View = View(itemView.context)
    override val publishDate: TextView = TextView(itemView.context)
    override val shareButton: Button = Button(itemView.context)

    /**
     * Left empty, so for a video item configureVideo only sets the overlay's visibility.
     */
    override fun loadImageFromVideo(feedItem: FeedItem) {}
}
