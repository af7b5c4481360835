/*
 * Declares the Retrofit call that fetches localization string entries as one list wrapped in
 * ApiResponse.
 */
package com.daldalor.fan_engine.api.endpoints

import com.daldalor.fan_engine.api.core.ApiResponse
import com.daldalor.fan_engine.api.models.strings.AppLocalizationStringResponse
import retrofit2.Call
import retrofit2.http.GET

interface StringsEndpoints {
    @GET("/api/v4/strings")
    fun getAllStrings(): Call<ApiResponse<List<AppLocalizationStringResponse>>>
}
