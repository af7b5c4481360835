/*
 * Media version of the feed screen. It supplies a localized title and a non-social request for at
 * most one feed. Its Otto-subscribed handler passes each FeedsFetched event to the base class,
 * which is how loaded feeds reach the tabs.
 */
package com.daldalor.fan_engine.activities.feed

import android.content.Context
import android.content.Intent
import com.daldalor.fan_engine.api.events.feeds.FeedsEvent
import com.daldalor.fan_engine.api.models.feed.GetFeedsRequest
import com.daldalor.fan_engine.managers.AppStringManager
import com.squareup.otto.Subscribe

class MediaActivity: FeedActivity() {

    override val titleStringId: String? = AppStringManager.getString("tabbar.media")

    override val loadFeedsRequest: GetFeedsRequest = GetFeedsRequest(
        isSocial = false,
        limit = 1
    )

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent {
            val intent = Intent(context, MediaActivity::class.java)
            return intent
        }

    }

    @Subscribe
    fun onFeedsLoadedEventReceived(event: FeedsEvent.FeedsFetched) {
        onFeedsLoaded(event)
    }
}
