package com.daldalor.fan_engine.fragments.web_view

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
import com.daldalor.fan_engine.fragments.BaseFragment
import com.daldalor.fan_engine.viewmodels.TabBarViewModel
import org.apache.commons.lang3.StringUtils

open class WebViewFromUrlFragment : BaseFragment() {

    open inner class WebClientHandler : WebViewClient() {
        override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
            // Every back-key press is consumed here: it steps back through page history when there
            // is any and otherwise does nothing, so the WebView does not handle the key itself.
            if (event != null && event.action == KeyEvent.ACTION_DOWN &&
                event.keyCode == KeyEvent.KEYCODE_BACK) {
                if (layout.webView.canGoBack()) {
                    layout.webView.goBack()
                }
                return true
            }
            return super.shouldOverrideKeyEvent(view, event)
        }

        /**
         * Set by a main-frame error so that the onPageFinished call that follows leaves the error
         * view visible instead of hiding it.
         */
        private var mainFrameFailed = false

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Example: a failed main-frame load sets the flag and shows the empty view, then this
            // call clears the flag and returns, so the next load that finishes hides the empty
            // view again.
            if (mainFrameFailed) {
                mainFrameFailed = false
                return
            }
            isLoaded = true
            layout.emptyView.visibility = View.GONE
            layout.emptyView.setLoading(false)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            Log.w("onReceivedError: {}", error.toString())
            // Failures of subresources such as images are only logged, and the page still counts
            // as loaded.
            if (!request.isForMainFrame) return
            mainFrameFailed = true
            isLoaded = false
            layout.emptyView.visibility = View.VISIBLE
            layout.emptyView.setLoading(false)
        }
    }

    lateinit var layout: FragmentWebViewBinding
    val EXTRA_URL = "URL"
    val EXTRA_TITLE = "TITLE"
    private lateinit var toolbarTitle: String
    lateinit var viewModel: TabBarViewModel
    var url: String? = null
    var isLoaded: Boolean = false

    lateinit var webView: WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, container, false)
        webView = layout.webView
        webView.webViewClient = WebClientHandler()
        webView.settings.javaScriptEnabled = true
        webView.settings.builtInZoomControls = true
        webView.settings.setSupportZoom(true)
        webView.settings.loadWithOverviewMode = true
        webView.canGoBack()

        // Must run before toolbarTitle is read below, because it is the only place that assigns
        // that lateinit field.
        handleArguments()
        if (!StringUtils.isEmpty(url)) {
            if (!StringUtils.startsWithIgnoreCase(url, "http")) {
                Log.w("invalid URL:", url)
                url = "http://" + url
            }
            Log.d("onCreateView: url:{}", url)
        }
        val activity = activity
        if (activity != null) {
            viewModel = ViewModelProviders.of(activity)[TabBarViewModel::class.java]
        } else {
            throw Exception("Invalid Activity")
        }
        viewModel.setToolbarTitle(toolbarTitle)
        layout.emptyView.setStatusText(getString(R.string.unable_to_load, url))
        layout.emptyView.visibility = View.VISIBLE
        layout.emptyView.setLoading(true)


        return layout.root
    }

    override fun onResume() {
        super.onResume()
        // Only an empty, non-null url skips loading, while a null or non-empty url reaches
        // loadUrl.
        if (url != null && StringUtils.isEmpty(url)) {
            Log.d("onResume: bad url:{}", url)
        } else {
            // isLoaded stays false until a main frame finishes without error, so the spinner
            // returns on each resume until then.
            if (!isLoaded) {
                layout.emptyView.visibility = View.VISIBLE
                layout.emptyView.setLoading(true)
            }
            layout.webView.loadUrl(url)
            refreshUi()
        }
    }

    fun handleArguments() {
        val args = arguments
        // Without arguments the url becomes null and the title an empty string.
        url = args?.getString(EXTRA_URL)
        toolbarTitle = args?.getString(EXTRA_TITLE) ?: ""
    }

    companion object {


        fun newInstance(url: String?, title: String?): WebViewFromUrlFragment {
            val args = Bundle()
            val fragment = WebViewFromUrlFragment()
            args.putString(fragment.EXTRA_URL, url)
            args.putString(fragment.EXTRA_TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }
}
