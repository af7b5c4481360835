/*
 * Event types for delivered feeds: FeedsFetched carries a list, and FeedFetched carries one feed
 * that may be null.
 */
package com.daldalor.fan_engine.api.events.feeds

import com.daldalor.fan_engine.api.events.BaseEvent
import com.daldalor.fan_engine.api.models.feed.Feed

abstract class FeedsEvent : BaseEvent() {
    class FeedsFetched(val feeds: List<Feed>) : FeedsEvent()

    class FeedFetched(val feed: Feed?) : FeedsEvent()
}
