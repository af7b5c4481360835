/*
 * Holds the binding shared by every feed row. bind records the item and turns description links
 * into view intents built for the feed's platform. It then shows a relative publish date, picks
 * one media branch (video, image or none) and sends image taps and share clicks to the listener as
 * TAPPED or SHARED. Subclasses provide the five widgets and the video preview loader. Images load
 * with Glide straight into image.
 */
package com.daldalor.fan_engine.adapters.feed.ViewHolder

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.util.LruCache
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daldalor.fan_engine.api.models.feed.Feed
import com.daldalor.fan_engine.api.models.feed.FeedItem
import com.daldalor.fan_engine.api.models.feed.FeedType
import com.daldalor.fan_engine.fragments.FeedFragment
import com.daldalor.fan_engine.utilities.DateUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.tylersuehr.socialtextview.SocialTextView

import kotlinx.coroutines.Deferred

abstract class FeedRecyclerAdapterViewHolder(val feed: Feed?, val bitmapCache: LruCache<String, Bitmap>, val listener: (FeedItem, FeedFragment.SocialFeedInteractionKey) -> Unit, itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract val description: SocialTextView
    abstract val image: ImageView
    abstract val videoOverlay: View
    abstract val publishDate: TextView
    abstract val shareButton: Button

    /**
     * Set at the start of every bind, so it holds the item last bound to this holder.
     */
    var item: FeedItem? = null
    var loadVideoImageJob: Deferred<Unit>? = null

    open fun bind(feedItem: FeedItem) {
        item = feedItem

        // Only setting the text and registering the link listener are guarded. A failure is logged
        // and binding goes on to the date and media.
        try {
            description.setLinkText(feedItem.description)
            description.setOnLinkClickListener { linkType, link ->
                var url = ""

                // Link types 8 and 16 open the link itself; unknown types open nothing
                when (linkType) {
                    // Facebook and Instagram drop the first two characters of the link, and
                    // Twitter drops one. For example, the Twitter link "#goal" becomes
                    // hashtag/goal?src=hashtag_click.
                    1 -> {// Hashtag
                        when (feed?.type) {
                            FeedType.FACEBOOK -> url = "https://facebook.com/hashtag/${link.subSequence(2, link.length)}"
                            FeedType.TWITTER -> url = "https://twitter.com/hashtag/${link.subSequence(1, link.length)}?src=hashtag_click"
                            FeedType.INSTAGRAM -> url = "https://instagram.com/explore/tags/${link.subSequence(2, link.length)}"
                            else -> {
                            }
                        }
                    }
                    // All three platforms drop the first two characters of the link. A null feed
                    // or another feed type leaves url empty.
                    2 -> { // Mention
                        when (feed?.type) {
                            FeedType.FACEBOOK -> url = "https://facebook.com/${link.subSequence(2, link.length)}"
                            FeedType.TWITTER -> url = "https://twitter.com/${link.subSequence(2, link.length)}"
                            FeedType.INSTAGRAM -> url = "https://instagram.com/${link.subSequence(2, link.length)}"
                            else -> {
                            }
                        }
                    }
                    8 -> {
                        url = link
                    }
                    16 -> {
                        url = link
                        if (url.startsWith("www")) {
                            url = "http://$url"
                        }
                    }
                }

                val webpage = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, webpage)

                // The Uri and intent are built for every click, but an activity starts only for a
                // non-empty url. Unhandled link types, unhandled feed types and a null feed
                // therefore do nothing.
                if (url != "") itemView.context.startActivity(intent)
            }
        } catch (e: Exception) {
            Log.e("__social_detection__e", e.message)
        }

        publishDate.text = DateUtils.getRelativeTimeAgo(feedItem.publishDate)
        // Reset on every bind because a recycled holder may still have GONE from an earlier item
        // without media.
        image.visibility = View.VISIBLE

        // hasVideo is checked first, so an item with both a video and an image takes the video
        // branch.
        when {
            feedItem.hasVideo -> {
                configureVideo(feedItem)
            }
            feedItem.hasImage -> {
                configureImage(feedItem)
            }
            else -> {
                // The image and the video overlay are both hidden here.
                image.visibility = View.GONE
                configureNoMedia()
            }
        }

        // Listeners are replaced on every bind so the captured feedItem always matches the row on
        // screen.
        image.setOnClickListener { _ ->

            listener.invoke(feedItem, FeedFragment.SocialFeedInteractionKey.TAPPED)
        }

        shareButton.setOnClickListener {
            listener.invoke(feedItem, FeedFragment.SocialFeedInteractionKey.SHARED)
        }
    }

    private fun configureImage(feedItem: FeedItem) {
        loadImage(feedItem)
        setVideoOverlayVisibility(isVisible = false)
    }

    /**
     * The request is sized to the item's imageWidth and imageHeight, fitted to center and
     * cross-faded in. configureImage ignores the returned target.
     */
    private fun loadImage(feedItem: FeedItem): ViewTarget<ImageView, Drawable> {
        return Glide
            .with(itemView.context)
            .load(feedItem.mediaContentUrl)
            .apply(RequestOptions.overrideOf(feedItem.imageWidth, feedItem.imageHeight))
            .apply(RequestOptions.fitCenterTransform())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(image)
    }

    private fun configureVideo(feedItem: FeedItem) {
        loadImageFromVideo(feedItem)
        setVideoOverlayVisibility(isVisible = true)
    }

    /**
     * The base class only shows the overlay for video items, so any preview in image has to come
     * from this method.
     */
    protected abstract fun loadImageFromVideo(feedItem: FeedItem)

    /**
     * GONE rather than INVISIBLE, so a hidden overlay takes no layout space.
     */
    protected fun setVideoOverlayVisibility(isVisible: Boolean) {
        videoOverlay.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun configureNoMedia() {
        setVideoOverlayVisibility(isVisible = false)
    }
}
