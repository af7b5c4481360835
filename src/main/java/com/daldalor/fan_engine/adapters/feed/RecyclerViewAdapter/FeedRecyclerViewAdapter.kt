package com.daldalor.fan_engine.adapters.feed.RecyclerViewAdapter

import android.graphics.Bitmap
import android.util.LruCache
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.adapters.feed.ViewHolder.FeedRecyclerAdapterViewHolder
import com.daldalor.fan_engine.adapters.feed.ViewHolder.SponsorFeedRecyclerViewHolder
import com.daldalor.fan_engine.api.models.Sponsor
import com.daldalor.fan_engine.api.models.feed.Feed
import com.daldalor.fan_engine.api.models.feed.FeedItem
import com.daldalor.fan_engine.fragments.FeedFragment
import com.daldalor.fan_engine.managers.AccountManagerUtility
import com.daldalor.fan_engine.utilities.AnalyticsHelperUtility

/**
 * Base for feed lists that interleave sponsor rows with feed items. Subclasses create the view
 * holders.
 */
abstract class FeedRecyclerViewAdapter(
    feed: Feed?,
    val listener: (FeedItem, FeedFragment.SocialFeedInteractionKey) -> Unit
) : RecyclerView.Adapter<FeedRecyclerAdapterViewHolder>()
{
    protected enum class ItemViewType {
        FEED_ITEM,
        SPONSOR,
    }

    /**
     * Assigning a feed rebinds all rows.
     */
    var feed: Feed? = feed
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Resolved once, on first access, from the feed held at that moment. Later feed assignments
     * never change the sponsor.
     */
    protected val sponsor: Sponsor? by lazy {
        this.feed?.let { feed ->
            val sponsorType = if (feed.isSocial) Sponsor.SponsorType.SOCIAL_FEED
            else Sponsor.SponsorType.MEDIA_FEED
            AccountManagerUtility.getAccountManagerInstance().getSponsorByType(sponsorType)
        }
    }

    /**
     * Built on first use and shared by all sponsor holders. For example, a 256 MB heap gives
     * 262144 KB, so the cache holds 32768 KB.
     */
    protected val bitmapCache: LruCache<String, Bitmap> by lazy {
        // Get max available VM memory, exceeding this amount will throw an
        // OutOfMemory exception. Stored in kilobytes as LruCache takes an
        // int in its constructor.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()

        // Use 1/8th of the available memory for this memory cache.
        val cacheSize = maxMemory / 8

        object : LruCache<String, Bitmap>(cacheSize) {
            override fun sizeOf(key: String, bitmap: Bitmap): Int {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return bitmap.byteCount / 1024
            }
        }
    }

    override fun getItemCount(): Int {
        if (feed != null) {
            feed?.items?.count()?.let { feedItemCount ->
                sponsor?.occurrence?.let { occurrence ->
                    // An occurrence of 0 is a single sponsor row at the top.
                    if (occurrence == 0) { return feedItemCount + 1 }
                    // One sponsor row heads each group of up to occurrence items; 10 items with
                    // occurrence 3 give 14 rows. An occurrence of 0 skips the division.
                    return feedItemCount + (feedItemCount + occurrence - 1) / occurrence
                }
                return feedItemCount
            }
        }
        return 0
    }

    override fun onBindViewHolder(holder: FeedRecyclerAdapterViewHolder, position: Int) {
        // The row is dispatched by holder class, so a sponsor holder never reads a feed item.
        if (holder is SponsorFeedRecyclerViewHolder) {
            bindSponsorViewHolder(holder)
        } else {
            bindFeedItemViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        sponsor?.occurrence?.let { occurrence ->
            return if (occurrence == 0 && position == 0) {
                ItemViewType.SPONSOR.ordinal
            } else if (occurrence <= 0) {
                ItemViewType.FEED_ITEM.ordinal
            } else {
                if (position % (occurrence + 1) != 0) {
                    ItemViewType.FEED_ITEM.ordinal
                } else {
                    ItemViewType.SPONSOR.ordinal
                }
            }
        }
        return ItemViewType.FEED_ITEM.ordinal
    }

    override fun onViewAttachedToWindow(holder: FeedRecyclerAdapterViewHolder) {
        if (holder is SponsorFeedRecyclerViewHolder) {
            // The visibility is logged every time the banner is attached. Feed rows report DISPLAY
            // only when the holder has an item.
            AnalyticsHelperUtility.getAnalyticsHelperInstance().logSponsorBannerVisible(sponsor)
        } else {
            holder.item?.let {
                listener(
                    it,
                    FeedFragment.SocialFeedInteractionKey.DISPLAY
                )
            }
        }
    }

    override fun onViewRecycled(holder: FeedRecyclerAdapterViewHolder) {
        super.onViewRecycled(holder)
        // Cancels pending image loading for the item the holder no longer shows.
        holder.loadVideoImageJob?.cancel()
    }

    private fun bindFeedItemViewHolder(holder: FeedRecyclerAdapterViewHolder, position: Int) {
        feed?.let { feed ->
            val occurrence = sponsor?.occurrence ?: 0
            // Maps a row position to a feed index by removing the sponsor rows before it. With
            // occurrence 3, position 5 becomes 5 - 1 - 1 = 3.
            val normalizedPosition = if (occurrence != 0) {
                val itemsUntilSponsor = occurrence + 1 // occurrence represents 1 sponsor item per occurrence number of feed items, the feed item that proceeds the sponsor banner is the last item before the sponsor is displayed
                position - (position / itemsUntilSponsor) - 1 // -1 skips the sponsor shown at position 0
            } else if (sponsor?.occurrence == 0) {
                position - 1 // skips the single sponsor shown at position 0
            } else {
                position
            }

            val feedItem = feed.items[normalizedPosition]
            holder.bind(feedItem)
        }
    }

    private fun bindSponsorViewHolder(holder: SponsorFeedRecyclerViewHolder) {
        // With no sponsor, the holder is left unbound.
        sponsor?.let {
            holder.bind(it)
        }
    }

    protected fun shouldDisplaySponsor(viewType: Int): Boolean {
        return (ItemViewType.SPONSOR.ordinal == viewType)
    }

    /**
     * The sponsor holder shares this adapter's feed, bitmap cache and listener. The layout is
     * inflated without being attached to its parent.
     */
    protected fun createSponsorFeedRecyclerViewHolder(parent: ViewGroup?): SponsorFeedRecyclerViewHolder {
        val sponsorLayout = LayoutInflater.from(parent?.context).inflate(
            R.layout.cell_sponsor,
            parent,
            false
        )
        return SponsorFeedRecyclerViewHolder(
            feed,
            bitmapCache,
            listener,
            sponsorLayout
        )
    }
}
