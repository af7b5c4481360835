/*
 * OkHttp interceptor that never forwards a request to the network. intercept turns the request
 * path into an asset name, parseStream reads that asset into one string, and the string becomes
 * the body of a built response tied to the original request.
 */
package com.daldalor.fan_engine.api.mock

import android.content.Context
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

// Answers every request with the asset file under "mockData" that matches the request path.
class MockInterceptor(context: Context) : Interceptor {

    val mContext: Context = context

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val url = chain.request().url()
        val path = url.encodedPath()
        // For /api/v4/feeds this opens "mockData/api/v4/feeds". The query string is ignored, so
        // requests differing only in parameters get the same file. A missing asset makes open
        // throw.
        val stream = mContext.assets.open("mockData$path")
        val body = parseStream(stream)
        // The status is fixed at 200 whatever the asset holds.
        return Response.Builder()
                .body(ResponseBody.create(MEDIA_JSON, body))
                .request(chain.request()).protocol(Protocol.HTTP_2)
                .code(200).message("test").build()
    }

    private fun parseStream(stream: InputStream): String {
        val out = StringBuilder()
        val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
        var line: String? = reader.readLine()
        // Line terminators are dropped while joining, which is harmless for JSON since whitespace
        // between tokens is not significant.
        while (line != null) {
            out.append(line)
            line = reader.readLine()
        }
        reader.close()
        return out.toString()
    }

    companion object {
        val MEDIA_JSON = MediaType.parse("application/json")!!
    }
}
