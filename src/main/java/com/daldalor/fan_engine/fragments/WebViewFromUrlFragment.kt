package com.daldalor.fan_engine.fragments

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.databinding.FragmentWebViewBinding
import com.daldalor.fan_engine.viewmodels.TabBarViewModel

import org.apache.commons.lang3.StringUtils

class WebViewFromUrlFragment : BaseFragment() {

    val EXTRA_URL = "URL"
    val EXTRA_TITLE = "TITLE"

    private var url: String? = null
    private lateinit var toolbarTitle: String
    lateinit var layout: FragmentWebViewBinding
    lateinit var webView: WebView
    lateinit var viewModel: TabBarViewModel
    var isLoaded: Boolean = false
    private var loadFailed: Boolean = false

    companion object {

        /**
         * The argument keys are instance properties, so the fragment is built first to read them;
         * a null url or title is stored as null.
         */
        fun newInstance(url: String?, title: String?): WebViewFromUrlFragment {
            val fragment = WebViewFromUrlFragment()

            val args = Bundle()
            args.putString(fragment.EXTRA_URL, url)
            args.putString(fragment.EXTRA_TITLE, title)
            fragment.arguments = args

            return fragment
        }
    }

    inner class WebClientHandler : WebViewClient() {
        /**
         * On a back key-down it returns true even when there is no history, so the key is reported
         * as handled either way.
         */
        override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
            if (event?.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        if (layout.webView.canGoBack()) {
                            layout.webView.goBack()
                        }
                        return true
                    }
                }
            }
            return super.shouldOverrideKeyEvent(view, event)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            // onPageFinished also runs after a failed load, so loadFailed keeps isLoaded false and
            // leaves the status view showing for a retry in onResume.
            isLoaded = !loadFailed
            if (!loadFailed) {
                layout.emptyView.visibility = View.GONE
            }
            layout.emptyView.setLoading(false)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)

            Log.w("onReceivedError: {}", error.toString())
            // Only main-frame errors count; a failing image or script leaves the page marked as
            // loaded.
            if (request.isForMainFrame) {
                isLoaded = false
                loadFailed = true

                layout.emptyView.visibility = View.VISIBLE
                layout.emptyView.setLoading(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        layout =
            DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, container, false)
        webView = layout.webView
        webView.setWebViewClient(WebClientHandler())
        webView.settings.javaScriptEnabled = true
        webView.settings.setBuiltInZoomControls(true);
        webView.settings.setSupportZoom(true);
        webView.settings.setLoadWithOverviewMode(true);
        webView.canGoBack()

        handleArguments()

        if (!StringUtils.isEmpty(url)) {
            if (!StringUtils.startsWithIgnoreCase(url, "http")) {
                Log.w("invalid URL:", url)
                url = "http://$url"
            }

            Log.d("onCreateView: url:{}", url)
        }

        // The view model is scoped to the activity, so the toolbar settings are shared with the
        // activity's other users. Without an activity this throws and viewModel stays
        // uninitialized, which onDestroy checks for.
        val activity = activity
        if (activity != null) {
            viewModel =
                ViewModelProviders.of(activity).get(TabBarViewModel::class.java)
                    .apply {
                        setShowToolbarIcon(true)
                        setToolbarTitle(toolbarTitle)
                    }
        } else {
            throw Exception("Invalid Activity")
        }

        // The status text uses the URL after the prefix is added.
        layout.emptyView.setStatusText(getString(R.string.unable_to_load, url))
        layout.emptyView.visibility = View.VISIBLE
        layout.emptyView.setLoading(true)

        return layout.root
    }

    override fun onResume() {
        super.onResume()

        if (StringUtils.isEmpty(url)) {
            Log.d("onResume: bad url:{}", url)
            return
        }

        // isLoaded is true only after a successful finish, so coming back to this fragment does
        // not reload the page. loadFailed is reset so that the new attempt can succeed.
        if (!isLoaded) {
            loadFailed = false
            layout.emptyView.visibility = View.VISIBLE
            layout.emptyView.setLoading(true)
            layout.webView.loadUrl(url)
        }

        refreshUi()
    }

    override fun onDestroy() {
        // The check is needed because viewModel is lateinit and may never have been set if
        // onCreateView threw.
        if (::viewModel.isInitialized) {
            viewModel.setShowToolbarIcon(false)
        }

        super.onDestroy()
    }

    private fun handleArguments() {
        url = arguments?.getString(EXTRA_URL)
        // A missing title becomes an empty string, so the lateinit toolbarTitle is always set
        // before onCreateView reads it.
        toolbarTitle = arguments?.getString(EXTRA_TITLE) ?: ""
    }
}
