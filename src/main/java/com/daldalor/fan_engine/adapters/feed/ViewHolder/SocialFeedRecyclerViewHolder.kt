/*
 * Base holder for social feed rows: each bind fills the author name, a circle-cropped profile icon
 * and a follow button whose icons, background, text and text color come from abstract properties
 * that subclasses supply. The video preview is sized to the screen width. A placeholder shows at
 * once while a coroutine gets the first frame, either from the shared bitmap cache keyed by video
 * URL or through MediaMetadataRetriever. The coroutine then posts the scaled frame to the image
 * view on the main thread.
 */
package com.daldalor.fan_engine.adapters.feed.ViewHolder

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.util.LruCache
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.daldalor.fan_engine.FanEngine
import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.api.models.feed.Feed
import com.daldalor.fan_engine.api.models.feed.FeedItem
import com.daldalor.fan_engine.fragments.FeedFragment
import com.daldalor.fan_engine.utilities.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tylersuehr.socialtextview.SocialTextView

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

abstract class SocialFeedRecyclerViewHolder(
    feed: Feed,
    bitmapCache: LruCache<String, Bitmap>,
    listener: (FeedItem, FeedFragment.SocialFeedInteractionKey) -> Unit,
    itemView: View
) : FeedRecyclerAdapterViewHolder(feed, bitmapCache, listener, itemView) {


    override val description: SocialTextView = itemView.findViewById(R.id.description)
    override val image: ImageView = itemView.findViewById(R.id.image)
    override val publishDate: TextView = itemView.findViewById(R.id.publishDate)
    override val shareButton: Button = itemView.findViewById(R.id.shareButton)

    override val videoOverlay: View = itemView.findViewById(R.id.videoOverlay)
    /**
     * Button styling supplied by each platform subclass; the two ids are resource ids resolved
     * through ContextCompat on every bind.
     */
    abstract val startIconDrawable: Drawable?
    abstract val endIconDrawable: Drawable?
    abstract val backgroundDrawableId: Int
    abstract val socialFollowButtonText: String
    abstract val textColorId: Int


    override fun bind(feedItem: FeedItem) {
        super.bind(feedItem)

        //set author name
        itemView.findViewById<TextView>(R.id.author).text = feedItem.author

        //set profile icon
        Glide.with(itemView.context).load(feed?.profileIconUrl).apply(RequestOptions.circleCropTransform()).into(itemView.findViewById<ImageView>(R.id.profileIcon))

        //follow button
        bindSocialFollowButton(feedItem)


    }

    private fun bindSocialFollowButton(feedItem: FeedItem){
        itemView.findViewById<Button>(R.id.socialFollowButton).setCompoundDrawablesWithIntrinsicBounds(this.startIconDrawable, null, this.endIconDrawable, null)
        itemView.findViewById<Button>(R.id.socialFollowButton).background = ContextCompat.getDrawable(itemView.context, backgroundDrawableId)
        itemView.findViewById<Button>(R.id.socialFollowButton).text = this.socialFollowButtonText
        itemView.findViewById<Button>(R.id.socialFollowButton).setTextColor(ContextCompat.getColor(itemView.context, this.textColorId))
        // Replaced on each bind, so a recycled row reports FOLLOWED for the item it currently
        // shows.
        itemView.findViewById<Button>(R.id.socialFollowButton).setOnClickListener {
            listener(feedItem,FeedFragment.SocialFeedInteractionKey.FOLLOWED)
        }
    }


    override fun loadImageFromVideo(feedItem: FeedItem) {
        val maxWidth = itemView.context.resources.displayMetrics.widthPixels
        // Keeps the video's aspect ratio at full screen width, and integer division truncates: a
        // 1080 px wide screen and a 1920x1080 video give 1080 * 1080 / 1920 = 607.
        val imagePhysicalHeight = maxWidth * feedItem.videoHeight / feedItem.videoWidth

        image.layoutParams.width = maxWidth
        image.layoutParams.height = imagePhysicalHeight
        videoOverlay.layoutParams.width = maxWidth
        videoOverlay.layoutParams.height = imagePhysicalHeight

        // Placeholder shown until the frame arrives, so a recycled row doesn't keep the previous
        // item's picture.
        image.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.team_logo_large))

        // Frame extraction runs off the main thread. The job is kept in loadVideoImageJob.
        loadVideoImageJob = GlobalScope.async job@ {
            val videoUrl = feedItem.mediaContentUrl ?: return@job //no need to actually process this job if there is no URL
            val bitmap = bitmapCache.get(videoUrl)
            // On a cache miss the frame is extracted, which also stores it in the cache; if no
            // frame can be had, the job ends here and leaves the placeholder and the overlay
            // unchanged.
            val thumbnailBitmap = Bitmap.createScaledBitmap(bitmap ?: loadVideoBitmapFromUrl(videoUrl) ?: return@job, maxWidth, imagePhysicalHeight, true)

            Utils.runOnMainThread{
                image.setImageDrawable(BitmapDrawable(FanEngine.getContext().resources, thumbnailBitmap))
            }
            setVideoOverlayVisibility(true)
        }
    }

    internal fun loadVideoBitmapFromUrl(videoUrl: String): Bitmap? {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        return try {
            mediaMetadataRetriever.setDataSource(videoUrl, HashMap())
            // Takes the frame closest to time zero; if that is null, the cache put throws and the
            // catch returns null.
            val bitmap = mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST)
            bitmapCache.put(videoUrl, bitmap)
            bitmap
        } catch (ex: Exception) {
            print(ex.message)
            null
        } finally {
            // Releases the retriever whether extraction succeeded or failed.
            mediaMetadataRetriever.release()
        }
    }
}
