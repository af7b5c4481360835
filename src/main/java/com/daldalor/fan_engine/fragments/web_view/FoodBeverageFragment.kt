/*
 * Makes the URL web view screen hand links to in-app sections over to the tabbed activity's
 * navigation instead of opening them in the page. It reuses the base class's layout, URL
 * normalization and loading states. It swaps in its own web client, turns zoom controls back off
 * and loads the prepared URL as soon as the view is built.
 */
package com.daldalor.fan_engine.fragments.web_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.daldalor.fan_engine.activities.BaseTabbarActivity
import org.apache.commons.lang3.StringUtils

class FoodBeverageFragment : WebViewFromUrlFragment() {

    private inner class FoodBevWebClientHandler : WebClientHandler() {
        override fun shouldOverrideUrlLoading(view: WebView, webUrl: String): Boolean {
            val url: String
            if (StringUtils.contains(webUrl, "daldalor://inSeatStore")) {
                url = "daldalor://inSeatStore"
            } else if (StringUtils.contains(webUrl, "fan_stream")) {
                url = "daldalor://fanStream"
            } else if (StringUtils.contains(webUrl, "social_feed")) {
                url = "daldalor://socialFeed"
            } else if (StringUtils.contains(webUrl, "trivia")) {
                url = "daldalor://trivia"
            } else if (StringUtils.contains(webUrl, "challenge")) {
                url = "daldalor://challenges"
            } else if (StringUtils.contains(webUrl, "inSeatStore")) {
                url = "daldalor://inSeatStore"
            } else if (StringUtils.contains(webUrl, "rewardsStore")) {
                url = "daldalor://rewardsStore"
            } else if (StringUtils.contains(webUrl, "daldalor://store/")) {
                url = "daldalor://store/"
            } else {
                // Not an in-app destination: keep browsing inside the web view
                layout.webView.loadUrl(webUrl)
                return true
            }

            (activity as BaseTabbarActivity?)?.handleNavigationUrl(url)
            // When the activity is null, the safe call skips navigation without any error.
            return true
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Replaces the base client, but because it extends WebClientHandler it keeps the back-key
        // and error handling.
        webView.webViewClient = FoodBevWebClientHandler()
        webView.settings.builtInZoomControls = false

        // Keep the url as the base class prepared it; re-reading the arguments would drop its scheme.
        val preparedUrl = url
        handleArguments()
        url = preparedUrl
        // Loads only a non-null, non-blank url, so a null or blank one leaves the empty view
        // showing.
        url?.isBlank()?.not()?.let { notBlank ->
            if (notBlank) {
                webView.loadUrl(url)
            }
        }
        return layout.root
    }

    companion object {

        fun newInstance(url: String?, title: String?): FoodBeverageFragment {
            val args = Bundle()
            val fragment = FoodBeverageFragment()
            // The keys are instance fields, so a fragment must exist before the arguments can be
            // keyed.
            args.putString(fragment.EXTRA_URL, url)
            args.putString(fragment.EXTRA_TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }

}
