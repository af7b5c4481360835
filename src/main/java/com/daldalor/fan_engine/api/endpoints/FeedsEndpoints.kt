/*
 * Declares the Retrofit call that pages through feeds, filtered by social flag and type.
 */
package com.daldalor.fan_engine.api.endpoints

import com.daldalor.fan_engine.api.core.ApiResponse
import com.daldalor.fan_engine.api.models.feed.Feed
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface FeedsEndpoints {
    /**
     * Retrofit leaves out any query parameter passed as null, so every filter is optional.
     */
    @GET("/api/v4/feeds")
    fun getFeeds(
        @Query("isSocial") isSocial: Boolean?,
        @Query("type") type: String?,
        @Query("limit") limit: Number?,
        @Query("page") page: Number?
    ): Call<ApiResponse<List<Feed>>>
}
