/*
 * Shows one kind of feed, social or media, in a RecyclerView and reports what the user does with
 * its items to analytics. newInstance stores the FeedType in the arguments. onViewCreated reads it
 * back and picks the matching adapter. Each onResume asks the feeds service for that type, and the
 * answer comes back later as an Otto FeedsEvent.FeedFetched in onFeedLoaded, which sorts it and
 * hands it to the adapter. Adapter callbacks go through handleFeedInteraction to share, follow,
 * tap or display handlers. The logging helpers read the adapter's current feed, so they log
 * nothing until a feed has arrived.
 */
package com.daldalor.fan_engine.fragments

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.activities.YoutubeVideoPlayerActivity
import com.daldalor.fan_engine.adapters.feed.RecyclerViewAdapter.FeedRecyclerViewAdapter
import com.daldalor.fan_engine.adapters.feed.RecyclerViewAdapter.MediaFeedRecyclerViewAdapter
import com.daldalor.fan_engine.adapters.feed.RecyclerViewAdapter.SocialFeedRecyclerViewAdapter
import com.daldalor.fan_engine.api.events.feeds.FeedsEvent
import com.daldalor.fan_engine.api.models.feed.FeedItem
import com.daldalor.fan_engine.api.models.feed.FeedType
import com.daldalor.fan_engine.api.models.feed.GetFeedsRequest
import com.daldalor.fan_engine.services.NetworkManager
import com.daldalor.fan_engine.utilities.AnalyticsHelper
import com.daldalor.fan_engine.utilities.ImageHelper
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.otto.Subscribe

class FeedFragment : BaseFragment() {

    companion object {

        private const val FEED_TYPE = "FEED_TYPE"

        /**
         * The type travels in the arguments Bundle rather than a constructor, and onViewCreated
         * reads it back under the same FEED_TYPE key.
         */
        fun newInstance(feedType: FeedType): FeedFragment {
            val fragment = FeedFragment()

            val args = Bundle()
            args.putSerializable(FEED_TYPE, feedType)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Keys the adapters pass back together with a FeedItem; handleFeedInteraction sends each key
     * to its own handler.
     */
    enum class SocialFeedInteractionKey {
        TAPPED,
        SHARED,
        FOLLOWED,
        DISPLAY
    }

    /**
     * Assigned only in onViewCreated, and only when the arguments hold a FeedType; onResume,
     * onFeedLoaded and handleFeedItemTap all read it.
     */
    lateinit var feedType: FeedType

    private lateinit var feedRecyclerViewAdapter: FeedRecyclerViewAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (arguments?.getSerializable(FEED_TYPE) as? FeedType)?.let {
            feedType = it

            // The when covers every FeedType with no else: FACEBOOK, TWITTER and INSTAGRAM get the
            // social adapter, PHOTOS and VIDEOS the media adapter, and both send their callbacks
            // to handleFeedInteraction.
            feedRecyclerViewAdapter = when (feedType) {
                FeedType.FACEBOOK,
                FeedType.TWITTER,
                FeedType.INSTAGRAM -> SocialFeedRecyclerViewAdapter(null, listener = { feedItem, interactionKey ->
                    handleFeedInteraction(feedItem, interactionKey)
                })

                FeedType.PHOTOS,
                FeedType.VIDEOS -> MediaFeedRecyclerViewAdapter(null, listener = { feedItem, interactionKey ->
                    handleFeedInteraction(feedItem, interactionKey)
                })
            }

            requireView().findViewById<RecyclerView>(R.id.feedRecyclerView).apply {
                adapter = feedRecyclerViewAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    /**
     * Runs on every resume, not just the first, so coming back to the fragment fetches the feed
     * again.
     */
    override fun onResume() {
        super.onResume()
        loadFeed(feedType)
    }

    /**
     * Nothing is returned here; the result arrives asynchronously as a FeedsEvent.FeedFetched
     * handled by onFeedLoaded.
     */
    private fun loadFeed(feedType: FeedType) {
        val request = GetFeedsRequest(type = feedType)
        NetworkManager.getFeedsService().getFeed(request)
    }

    @Subscribe
    fun onFeedLoaded(event: FeedsEvent.FeedFetched) {
        event.feed?.let {
            // Every subscribed FeedFragment can receive the same event, so each one keeps only the
            // feed whose type matches its own.
            if (it.type != feedType) {
                return
            }
            // The items are re-sorted newest first before the copy is given to the adapter;
            // publish dates 1, 3, 2 end up in the order 3, 2, 1.
            feedRecyclerViewAdapter.feed = it.copy(items = it.items.sortedByDescending { feedItem -> feedItem.publishDate })
        }
    }

    /**
     * Logs a screen view under the loaded feed's name, and returns silently while no feed or no
     * name is present.
     */
    fun logFeedDisplay() {
        val feed = feedRecyclerViewAdapter.feed
        val name = feed?.name ?: return
        feed.let {
            AnalyticsHelper.getInstance().logScreenViewed(name)
        }
    }

    /**
     * The event name depends on isSocial. action arrives as the enum name passed through
     * capitalize, which only uppercases the first letter, so "SHARED" stays "SHARED". Nothing is
     * logged before a feed has loaded.
     */
    private fun logItemInteraction(action: String, data: FeedItem) {
        val feed = feedRecyclerViewAdapter.feed
        val type = feed?.type?.name ?: return
        feed.let {
            val properties = mapOf(
                    "URL" to data.link,
                    "Type" to type,
                    "Action" to action
            )
            if (it.isSocial) {
                AnalyticsHelper.getInstance().logEvent("Social feed item interaction", properties)
            } else {
                AnalyticsHelper.getInstance().logEvent("Media feed item interaction", properties)
            }
        }
    }

    /**
     * Same lookup as logItemInteraction but with no Action property; it is called for DISPLAY
     * callbacks from the adapter.
     */
    private fun logItemDisplay(data: FeedItem) {
        val feed = feedRecyclerViewAdapter.feed
        val type = feed?.type?.name ?: return
        feed.let {
            val properties = mapOf(
                    "URL" to data.link,
                    "Type" to type
            )
            if (it.isSocial) {
                AnalyticsHelper.getInstance().logEvent("Social feed item display", properties)
            } else {
                AnalyticsHelper.getInstance().logEvent("Media feed item display", properties)
            }
        }
    }

    /**
     * Opens the image in a zoomable PhotoView inside a dialog with a transparent window. Tapping
     * beside the photo, touching outside the dialog, or pressing back all close it.
     */
    private fun showFullScreen(image: String) {
        val mBuilder = AlertDialog.Builder(context)
        mBuilder.setCancelable(true)
        val mView = activity!!.layoutInflater.inflate(R.layout.dialog_zoomable_image, null)
        mBuilder.setView(mView)
        val imageView = mView.findViewById<PhotoView>(R.id.imageView)
        ImageHelper.loadImage(context, image, imageView)
        val dialog = mBuilder.create()
        imageView.setOnOutsidePhotoTapListener {
            dialog.dismiss()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    private fun handleFeedInteraction(feedItem: FeedItem, key: SocialFeedInteractionKey) {
        when(key) {
            SocialFeedInteractionKey.DISPLAY -> handleFeedItemDisplay(feedItem)
            SocialFeedInteractionKey.SHARED -> handleFeedItemShare(feedItem)
            SocialFeedInteractionKey.TAPPED -> handleFeedItemTap(feedItem)
            SocialFeedInteractionKey.FOLLOWED -> handleFeedItemFollow(feedItem)
            else -> Unit
        }
    }

    private fun handleFeedItemDisplay(feedItem: FeedItem) {
        logItemDisplay(feedItem)
    }

    /**
     * Sends the item link as plain text through the system chooser, whose title comes from
     * R.string.share_via, and then logs the share.
     */
    private fun handleFeedItemShare(feedItem: FeedItem) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, feedItem.link)
        context?.startActivity(Intent.createChooser(sharingIntent, context?.getString(R.string.share_via)))
        logItemInteraction(SocialFeedInteractionKey.SHARED.name.capitalize(), feedItem)
    }

    /**
     * Hands the link to whatever app handles ACTION_VIEW for that URI, then logs a FOLLOWED
     * interaction.
     */
    private fun handleFeedItemFollow(feedItem: FeedItem) {
        val uri = Uri.parse(feedItem.link)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
        logItemInteraction(SocialFeedInteractionKey.FOLLOWED.name.capitalize(), feedItem)
    }

    /**
     * Items without mediaContentUrl are dropped before any logging. A video in a VIDEOS feed opens
     * the in-app YouTube player by link; other videos open an external player by mediaContentUrl;
     * images open full screen. The tap is logged even when the item has neither video nor image.
     */
    private fun handleFeedItemTap(feedItem: FeedItem) {
        if (feedItem.mediaContentUrl == null) {
            return
        }
        if (feedItem.hasVideo) {
            when(feedType){
                FeedType.VIDEOS -> playYoutubeVideo(feedItem)
                else -> playVideo(feedItem)
            }
        } else if (feedItem.hasImage) {
            showFullScreen(feedItem.mediaContentUrl)
        }
        logItemInteraction(SocialFeedInteractionKey.TAPPED.name.capitalize(),feedItem)
    }

    private fun playVideo(feedItem: FeedItem) {
        val uri = Uri.parse(feedItem.mediaContentUrl)
        uri?.let {
            val intentVideo = Intent(Intent.ACTION_VIEW, uri)
            intentVideo.setDataAndType(uri, "video/*")
            context?.startActivity(intentVideo)
        }
    }

    private fun playYoutubeVideo(feedItem: FeedItem) {
        // Uses the item's link, not mediaContentUrl, unlike playVideo.
        val intent = YoutubeVideoPlayerActivity.getIntent(context, feedItem.link)
        context?.startActivity(intent)
    }
}
