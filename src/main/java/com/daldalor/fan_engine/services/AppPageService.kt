/*
 * Fetches the list of app pages over Retrofit and announces the result on the bus inherited from
 * BaseService instead of returning it. The call is enqueued asynchronously, and the callback wraps
 * the list from the response's data in an AppPagesFetched event.
 */
package com.daldalor.fan_engine.services

import android.util.Log
import com.daldalor.fan_engine.api.core.ApiResponse
import com.daldalor.fan_engine.api.core.RetrofitCallback
import com.daldalor.fan_engine.api.core.RetrofitFactory
import com.daldalor.fan_engine.api.core.RetrofitResponse
import com.daldalor.fan_engine.api.endpoints.AppPageEndpoints
import com.daldalor.fan_engine.api.events.AppPageEvent
import com.daldalor.fan_engine.api.events.RetrofitErrorEvent
import com.daldalor.fan_engine.api.models.apppage.AppPage

class AppPageService: BaseService() {
    /**
     * Built on first access, so the endpoint proxy is created once per service instance rather
     * than at construction.
     */
    private val api by lazy { RetrofitFactory.getInstance().create(AppPageEndpoints::class.java) }

    fun getAppPages() {
        api.getAppPages()
            .enqueue(
                RetrofitCallback(
                    object :
                        RetrofitResponse<ApiResponse<List<AppPage>>> {
                        override fun onSuccess(response: ApiResponse<List<AppPage>>) {
                            AppPageEvent.AppPagesFetched(response.data).also {
                                bus.post(it)
                            }
                        }

                        // A failure is only logged and posts no event.
                        override fun onFailure(error: RetrofitErrorEvent?) {
                            Log.w("getAppPages", "ApiResponse failed to get AppPages")
                        }
                    })
            )
    }

}
