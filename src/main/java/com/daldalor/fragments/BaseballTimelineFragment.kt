/*
 * Shows the timeline as a web page, with the base web-view fragment loading the given URL. A
 * custom web client catches link taps: URLs containing set keywords become in-app deep links
 * handled by the tab-bar activity, and every other URL loads in the same web view. If the main
 * frame fails to load, a bundled HTML page is shown instead. The toolbar icon is turned on when
 * the view is created and turned off again in onDestroy.
 */
package com.daldalor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.daldalor.activities.BaseballTabbarActivity
import com.daldalor.fan_engine.FileContentReader
import com.daldalor.fan_engine.fragments.web_view.WebViewFromUrlFragment
import org.apache.commons.lang3.StringUtils

class BaseballTimelineFragment : WebViewFromUrlFragment() {

    companion object {
        /**
         * The URL and title are stored under the keys the base class reads.
         */
        fun newInstance(url: String, title: String?): BaseballTimelineFragment {
            val fragment = BaseballTimelineFragment()
            val arguments = Bundle().apply {
                putString(fragment.EXTRA_URL, url)
                putString(fragment.EXTRA_TITLE, title)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // This must follow super.onCreateView, which creates the webView and layout being set up
        // here.
        webView.webViewClient = BaseballWebClientHandler()
        webView.settings.builtInZoomControls = false
        viewModel.setShowToolbarIcon(true)
        return layout.root
    }

    override fun onDestroy() {
        // Undoes the setShowToolbarIcon(true) from onCreateView so other screens don't keep the
        // icon.
        viewModel.setShowToolbarIcon(false)
        super.onDestroy()
    }

    /**
     * Inner, so it can reach the fragment's activity, layout and webView.
     */
    private inner class BaseballWebClientHandler : WebClientHandler() {
        override fun shouldOverrideUrlLoading(view: WebView, webUrl: String): Boolean {
            // Checks are plain substring tests in order, so the first match wins: a URL containing
            // both "trivia" and "challenge" opens trivia.
            when {
                StringUtils.contains(webUrl, "fan_stream") ->
                    (activity as BaseballTabbarActivity?)?.handleNavigationUrl("daldalor://fanStream")
                StringUtils.contains(webUrl, "social_feed") ->
                    (activity as BaseballTabbarActivity?)?.handleNavigationUrl("daldalor://socialFeed")
                StringUtils.contains(webUrl, "trivia") ->
                    (activity as BaseballTabbarActivity?)?.handleNavigationUrl("daldalor://trivia")
                StringUtils.contains(webUrl, "challenge") ->
                    (activity as BaseballTabbarActivity?)?.handleNavigationUrl("daldalor://challenges")
                else -> layout.webView.loadUrl(webUrl)
            }
            // Returning true tells the WebView the app has handled the navigation; ordinary links
            // only load because the else branch loads them itself.
            return true
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // The base client's error handling still runs before the fallback page is loaded.
            super.onReceivedError(view, request, error)
            // A load error for the main frame swaps the page for the bundled homepage.html.
            if (request.isForMainFrame) {
                webView.loadData(
                        FileContentReader(context).getContentFromFile("html/homepage.html"),
                        "text/html",
                        "utf-8"
                )
            }
        }
    }

}
