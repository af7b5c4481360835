/*
 * Shows a sponsor banner inside a feed row. bind loads the sponsor image into the layout's image
 * view at screen width and makes a tap log the event and open the sponsor link. Of the views the
 * base holder requires, only the image comes from the layout.
 */
package com.daldalor.fan_engine.adapters.feed.ViewHolder

import android.graphics.Bitmap
import android.util.LruCache
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.api.models.Sponsor
import com.daldalor.fan_engine.api.models.feed.Feed
import com.daldalor.fan_engine.api.models.feed.FeedItem
import com.daldalor.fan_engine.fragments.FeedFragment
import com.daldalor.fan_engine.utilities.AnalyticsHelperUtility
import com.daldalor.fan_engine.utilities.WebViewHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.tylersuehr.socialtextview.SocialTextView

class SponsorFeedRecyclerViewHolder(
    feed:Feed?,
    bitmapCache: LruCache<String, Bitmap>,
    listener: (FeedItem, FeedFragment.SocialFeedInteractionKey) -> Unit,
    itemView: View
) : FeedRecyclerAdapterViewHolder(feed, bitmapCache, listener, itemView) {

    /**
     * Apart from image, these views are created from the context and are not attached to itemView
     * by this class.
     */
    override val description = SocialTextView(itemView.context)
    override val image: ImageView = itemView.findViewById(R.id.sponsorImageView)
    override val videoOverlay: View = View(itemView.context)
    override val publishDate: TextView = TextView(itemView.context)
    override val shareButton: Button = Button(itemView.context)

    fun bind(sponsor: Sponsor) {
        val linearLayout = itemView.findViewById<LinearLayout>(R.id.sponsorView)
        linearLayout.visibility = View.VISIBLE

        val requestOptions = RequestOptions()
        requestOptions.fitCenter()
        DrawableTransitionOptions.withCrossFade()
        // Glide's target size is in pixels: the full display width by 40 high, so a
        // 1080-pixel-wide screen requests a 1080 by 40 bitmap, which fitCenter then scales into.
        requestOptions.override(itemView.context.resources.displayMetrics.widthPixels, 40)
        Glide.with(itemView.context).asBitmap().load(sponsor.imageUrl).apply(requestOptions).into(image)

        // setOnClickListener replaces any earlier listener, so a reused holder only logs and opens
        // the sponsor it was most recently bound to.
        image.setOnClickListener {
            AnalyticsHelperUtility.getAnalyticsHelperInstance()
                .logSponsorBannerTapped(sponsor)
            WebViewHelper.openLink(itemView.context, sponsor.url)
        }
    }

    /**
     * Sponsor rows load no frame from video.
     */
    override fun loadImageFromVideo(feedItem: FeedItem) {}
}
