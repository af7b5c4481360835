/*
 * Declares the Retrofit call that fetches app pages as a list wrapped in the shared ApiResponse
 * envelope.
 */
package com.daldalor.fan_engine.api.endpoints

import com.daldalor.fan_engine.api.core.ApiResponse
import com.daldalor.fan_engine.api.models.apppage.AppPage
import retrofit2.Call
import retrofit2.http.GET

interface AppPageEndpoints {
    @GET("/api/v4/app_pages")
    fun getAppPages(): Call<ApiResponse<List<AppPage>>>
}
