/*
 * Loads every localization string from the server and hands the result to caller-supplied
 * callbacks instead of posting to the bus. The response list is flattened into a key-to-string map
 * before onSuccess runs.
 */
package com.daldalor.fan_engine.services

import com.daldalor.fan_engine.api.core.ApiResponse
import com.daldalor.fan_engine.api.core.RetrofitCallback
import com.daldalor.fan_engine.api.core.RetrofitFactory
import com.daldalor.fan_engine.api.core.RetrofitResponse
import com.daldalor.fan_engine.api.endpoints.StringsEndpoints
import com.daldalor.fan_engine.api.events.RetrofitErrorEvent
import com.daldalor.fan_engine.api.models.strings.AppLocalizationStringResponse

class StringsService : BaseService() {
    private val api by lazy { RetrofitFactory.getInstance().create(StringsEndpoints::class.java) }

    fun getAllStrings(onSuccess: (HashMap<String, String>) -> Unit, onFailure: () -> Unit) {
        api.getAllStrings()
            .enqueue(
                RetrofitCallback(
                    object : RetrofitResponse<ApiResponse<List<AppLocalizationStringResponse>>> {
                        override fun onSuccess(response: ApiResponse<List<AppLocalizationStringResponse>>) {
                            val stringsHashMap = HashMap<String, String>()
                            response.data.forEach {
                                // Entries missing a key or a string are skipped. A repeated key
                                // keeps the later value, e.g. ("title","A") then ("title","B")
                                // leaves title mapped to B.
                                if (it.key != null && it.string != null) {
                                    stringsHashMap[it.key] = it.string
                                }
                            }

                            // An empty list still reaches onSuccess, as an empty map.
                            onSuccess(stringsHashMap)
                        }

                        override fun onFailure(error: RetrofitErrorEvent?) {
                            // The error detail is dropped because this callback takes no
                            // arguments.
                            onFailure()
                        }
                    })
            )
    }

}
