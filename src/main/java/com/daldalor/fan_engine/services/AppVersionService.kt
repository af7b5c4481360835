/*
 * Sends an app version check and answers on the inherited bus with an AppVersionFetched event on
 * both the success and the failure path. On success the server's AppVersion is posted. On failure
 * a locally built AppVersion is posted in its place, so subscribers get the same event type either
 * way.
 */
package com.daldalor.fan_engine.services

import android.util.Log
import com.daldalor.fan_engine.api.core.ApiResponse
import com.daldalor.fan_engine.api.core.RetrofitCallback
import com.daldalor.fan_engine.api.core.RetrofitFactory
import com.daldalor.fan_engine.api.core.RetrofitResponse
import com.daldalor.fan_engine.api.endpoints.AppVersionEndpoints
import com.daldalor.fan_engine.api.events.RetrofitErrorEvent
import com.daldalor.fan_engine.api.events.appversion.AppVersionEvent
import com.daldalor.fan_engine.api.models.appversion.AppVersion
import com.daldalor.fan_engine.api.models.appversion.AppVersionRequest

class AppVersionService: BaseService() {
    /**
     * Built lazily on first use, once per service instance.
     */
    private val api by lazy { RetrofitFactory.getInstance().create(AppVersionEndpoints::class.java) }

    fun checkAppVersion(request: AppVersionRequest) {
        api.checkVersion(request)
            .enqueue(
                RetrofitCallback(
                    object : RetrofitResponse<ApiResponse<AppVersion>> {
                        override fun onSuccess(response: ApiResponse<AppVersion>) {
                            AppVersionEvent.AppVersionFetched(response.data).also {
                                bus.post(it)
                            }
                        }

                        override fun onFailure(error: RetrofitErrorEvent?) {
                            Log.v("__APP_VERSION__", "${error!!.errorMessage}")
                            // Fallback posted in place of server data, so subscribers cannot tell
                            // a failed check from a successful one by the event type alone.
                            val emptyAppVersion = AppVersion(null, false, false, true)

                            AppVersionEvent.AppVersionFetched(emptyAppVersion).also {
                                bus.post(it)
                            }
                        }
                    }
                )
            )
    }

}
