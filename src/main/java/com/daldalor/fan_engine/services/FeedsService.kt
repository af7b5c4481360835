/*
 * Requests feed pages from the server and reports them on the inherited bus. Both methods send the
 * same query built from a GetFeedsRequest. getFeeds posts the whole list as FeedsFetched, while
 * getFeed posts only the first item as FeedFetched. A failure on either path posts nothing.
 */
package com.daldalor.fan_engine.services

import com.daldalor.fan_engine.api.core.ApiResponse
import com.daldalor.fan_engine.api.core.RetrofitCallback
import com.daldalor.fan_engine.api.core.RetrofitFactory
import com.daldalor.fan_engine.api.core.RetrofitResponse
import com.daldalor.fan_engine.api.endpoints.FeedsEndpoints
import com.daldalor.fan_engine.api.events.RetrofitErrorEvent
import com.daldalor.fan_engine.api.events.feeds.FeedsEvent
import com.daldalor.fan_engine.api.models.feed.Feed
import com.daldalor.fan_engine.api.models.feed.GetFeedsRequest

class FeedsService: BaseService() {
    private val api by lazy { RetrofitFactory.getInstance().create(FeedsEndpoints::class.java) }

    fun getFeeds(request: GetFeedsRequest) {
        // The type goes out as its name lowercased and then first-letter uppercased, so a name
        // VIDEO is sent as Video and FAN_ART as Fan_art; a null type sends null.
        api.getFeeds(
            request.isSocial,
            request.type?.name?.toLowerCase()?.capitalize(),
            request.limit,
            request.page
        )
            .enqueue(
                RetrofitCallback(
                    object :
                        RetrofitResponse<ApiResponse<List<Feed>>> {
                        override fun onSuccess(response: ApiResponse<List<Feed>>) {
                            FeedsEvent.FeedsFetched(
                                response.data,
                            ).also {
                                bus.post(it)
                            }
                        }

                        // No event is posted on failure.
                        override fun onFailure(error: RetrofitErrorEvent?) {

                        }
                    })
            )
    }

    /**
     * Uses the same query as getFeeds but reduces the returned page to a single feed.
     */
    fun getFeed(request: GetFeedsRequest) {
        api.getFeeds(
            request.isSocial,
            request.type?.name?.toLowerCase()?.capitalize(),
            request.limit,
            request.page
        )
            .enqueue(
                RetrofitCallback(
                    object :
                        RetrofitResponse<ApiResponse<List<Feed>>> {
                        override fun onSuccess(response: ApiResponse<List<Feed>>) {
                            // An empty list yields null instead of the exception first() would
                            // throw, so the event is still posted.
                            FeedsEvent.FeedFetched(
                                if(response.data.isNotEmpty()) response.data.first() else null
                            ).also {
                                bus.post(it)
                            }
                        }

                        override fun onFailure(error: RetrofitErrorEvent?) {

                        }
                    })
            )
    }
}
