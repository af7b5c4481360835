/*
 * Declares the Retrofit call that posts an AppVersionRequest as the JSON body and returns an
 * AppVersion wrapped in ApiResponse.
 */
package com.daldalor.fan_engine.api.endpoints

import com.daldalor.fan_engine.api.core.ApiResponse
import com.daldalor.fan_engine.api.models.appversion.AppVersion
import com.daldalor.fan_engine.api.models.appversion.AppVersionRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AppVersionEndpoints {
    @POST("/api/v4/app_version")
    fun checkVersion(@Body body: AppVersionRequest): Call<ApiResponse<AppVersion>>
}
