/*
 * Keeps an in-memory map of server-supplied app strings, backed by a JSON copy in preferences, and
 * answers lookups from it. The map is first filled from that cache when the object initializes.
 * loadStrings either waits for a download when no cache exists, or reports readiness at once from
 * the cache and refreshes it in the background. Lookups record absent keys in missingKeys, then
 * fall back to Android resources for resource ids or return null for string keys.
 */
package com.daldalor.fan_engine.managers

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.daldalor.fan_engine.FanEngine
import com.daldalor.fan_engine.interfaces.AppStringDownloadListener
import com.daldalor.fan_engine.services.NetworkManager
import com.daldalor.fan_engine.utilities.AnalyticsHelper
import com.daldalor.fan_engine.utilities.PreferenceUtils
import com.daldalor.fan_engine.utilities.Utils
import org.json.JSONObject
import java.util.regex.Matcher

object AppStringManager {

    /**
     * One preference key serves the existence check, the JSON write and the JSON read, so all
     * three must see the same value.
     */
    @JvmField var cacheKey = "AppStringManager.cacheKey"
    private var stringMap = HashMap<String, String>()
    private val missingKeys = mutableSetOf<String>()

    /**
     * Every notification checks isInitialized first, so an unset listener just misses the status
     * change.
     */
    lateinit var listener: AppStringDownloadListener

    var canProceed = false

    private var retried = false

    private const val RETRY_DELAY_MS = 5000L

    init {
        retrieveCache()
    }

    fun loadStrings(context: Context) {
        val hasCache = PreferenceUtils.hasPreferenceKey(cacheKey)

        if (!hasCache) {
            Log.v("data_cache", "listener does not exist")

            // With no cache, readiness depends on this download: success replaces the whole map
            // and only then sets canProceed.
            NetworkManager.getStringsService()
                    .getAllStrings(onSuccess = {
                        retried = false
                        cacheData(it)
                        stringMap = it
                        canProceed = true
                        if (::listener.isInitialized) {
                            listener.canProceedStatusChange(canProceed)
                        }
                    }, onFailure = {
                        // Logged once per run of failures, not on every retry.
                        if (!retried) showErrorAlert(context)
                        if (Utils.isConnectedToInternet(context)) {
                            // Retries after a pause while a connection is reported; the retry
                            // checks the cache again.
                            retried = true
                            // The delayed retry captures the application context rather than the
                            // caller's context.
                            val appContext = context.applicationContext
                            Handler(Looper.getMainLooper()).postDelayed({ loadStrings(appContext) }, RETRY_DELAY_MS)
                        } else {
                            // No retry is scheduled while offline, so loading stops until
                            // loadStrings is called again, and its next failure is logged.
                            retried = false
                        }
                    })
        } else {
            // Readiness is reported from the cache before the refresh starts, and a failed refresh
            // is ignored.
            retrieveCache()
            canProceed = true
            Log.v("data_cache", "cache exists")
            if (::listener.isInitialized) {
                Log.v("data_cache", "listener not null")
                listener.canProceedStatusChange(canProceed)
            } else {
                Log.v("data_cache", "listener null")
            }
            NetworkManager.getStringsService()
                    .getAllStrings(onSuccess = {
                        cacheData(it)
                        stringMap = it
                    }, onFailure = {

                    })
        }
    }

    private fun cacheData(data: HashMap<String, String>) {
        // Each entry becomes a string member, which retrieveCache reads back with getString.
        val jsonObject = JSONObject(data).toString()
        PreferenceUtils.setPreference(cacheKey, jsonObject)
    }

    private fun retrieveCache() {
        PreferenceUtils.getPreferenceStr(cacheKey)?.let {
            val jsonObject = JSONObject(it)
            val keysItr = jsonObject.keys()
            // Entries are merged into the current map without clearing it, and an absent
            // preference leaves the map unchanged.
            while (keysItr.hasNext()) {
                val key = keysItr.next()
                val value = jsonObject.getString(key)
                stringMap[key] = value
            }
        }
    }

    fun getString(key: Int): String? {
        val context = FanEngine.getContext()
        // Resource names look like "pkg:string/welcome", so the split leaves "welcome" as the map
        // key.
        val keyStr = context.resources.getResourceName(key).split("string/").last()
        return if (stringMap[keyStr] != null) {
            stringMap[keyStr]
        } else {
            missingKeys.add(keyStr)
            FanEngine.getContext().getString(key)
        }
    }

    fun getString(key: Int, vararg formatArgs: Any): String? {
        val context = FanEngine.getContext()
        val keyStr = context.resources.getResourceName(key).split("string/").last()

        return if (stringMap[keyStr] != null) {
            var newString = stringMap[keyStr] as String
            // Set placeholders
            val matches = Regex("(%s|%@|%lu|%d)") // Format specifiers to match
            // Each argument replaces the first remaining specifier, so "Hi %s, you have %d" with
            // ("Ann", 3) gives "Hi Ann, you have 3". Arguments beyond the last specifier are
            // dropped, and quoteReplacement keeps "$" and "\\" literal.
            formatArgs.forEachIndexed { i, _ ->
                if (matches.containsMatchIn(newString)) {
                    newString = newString.replaceFirst(matches, Matcher.quoteReplacement(formatArgs[i].toString()))
                }
            }
            newString
        } else {
            missingKeys.add(keyStr)
            FanEngine.getContext().getString(key, *formatArgs)
        }
    }

    fun getString(key: String): String? {
        return if (stringMap[key] != null) {
            stringMap[key]
        } else {
            missingKeys.add(key)
            // String keys have no resource fallback.
            null
        }
    }

    fun getString(key: String, vararg formatArgs: Any): String? {
        return if (stringMap[key] != null) {
            var newString = stringMap[key] as String
            // Set placeholders
            val matches = Regex("(%s|%@|%lu|%d)") // Format specifiers to match

            formatArgs.forEachIndexed { i, _ ->
                if (matches.containsMatchIn(newString)) {
                    newString = newString.replaceFirst(matches, Matcher.quoteReplacement(formatArgs[i].toString()))
                }
            }

            newString
        } else {
            missingKeys.add(key)
            null
        }
    }

    /**
     * Returns the set itself, which keeps growing as lookups miss.
     */
    fun getMissingKeys() = missingKeys

    fun hasStrings() = stringMap.isNotEmpty()

    private fun showErrorAlert(context: Context) {
        AnalyticsHelper.getInstance().logEvent("Failed to download string from admin")
    }
}
