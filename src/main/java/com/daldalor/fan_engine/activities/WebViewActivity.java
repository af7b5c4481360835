package com.daldalor.fan_engine.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.ordering.InSeatOrderActivity;
import com.daldalor.fan_engine.databinding.ActivityWebViewBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.utilities.DebugHelper;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebViewActivity extends BaseActivity {

    /**
     * Extra keys. The title is optional and the URL is required; without a URL the activity closes
     * in onResume.
     */
    protected static String EXTRA_TITLE = "EXTRA_TITLE";
    protected static String EXTRA_URL = "EXTRA_URL";

    private ActivityWebViewBinding binding;

    private static final Logger log = LoggerFactory.getLogger(WebViewActivity.class);

    private String url;
    /**
     * Set true when a page finishes loading and reset to false by a main-frame error, which lets
     * the next onResume retry the load.
     */
    private boolean isLoaded;

    /**
     * A null title is not stored, so onCreate falls back to the full team name.
     */
    public static Intent getIntent(Context cx, String title, String urlText) {
        Intent intent = new Intent(cx, WebViewActivity.class);
        if (title != null) {
            intent.putExtra(EXTRA_TITLE, title);
        }
        intent.putExtra(EXTRA_URL, urlText);
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        binding.webView.setWebViewClient(new WebClientHandler());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.canGoBack();

        // Stays null when there are no extras or the URL is blank, which makes onResume finish the
        // activity.
        url = null;
        String title = FanEngine.getFanEngineStrings().getTeamNameFull();
        Bundle extrasBundle = getIntent().getExtras();
        if (extrasBundle != null) {
            title = extrasBundle.getString(EXTRA_TITLE, FanEngine.getFanEngineStrings().getTeamNameFull());
            String urlText = extrasBundle.getString(EXTRA_URL);
            if (!StringUtils.isBlank(urlText)) {
                String localUrl = localizeUrl(urlText);
                if (!StringUtils.startsWithIgnoreCase(localUrl, "http")) {
                    log.warn("onCreate: invalid URL:{}", localUrl);
                    localUrl = "http://" + localUrl;
                }
                url = localUrl;
                log.debug("onCreate: title:{}, url:{}", title, localUrl);
            }
        }
        setTitle(title);
        // The error text is built once here from the final URL.
        binding.emptyView.setStatusText(AppStringManager.INSTANCE.getString(R.string.unable_to_load, url));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No usable URL, so the activity closes at once.
        if (StringUtils.isEmpty(url)) {
            log.debug("onResume: bad url:{}", url);
            finish();
        } else if (!isLoaded) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyView.setLoading(true);
            binding.webView.loadUrl(url);
        }
    }

    /**
     * Uses only the recipient of the mailto link. The subject is the app label plus " questions".
     * Any parse or send exception is logged and swallowed, so a bad link does nothing visible.
     */
    private void sendEmailWithLogs(String url) {
        try {
            MailTo parsedMailTo = MailTo.parse(url);
            CharSequence appName = getApplicationInfo().loadLabel(getPackageManager());
            String subject =  appName + " questions";

            DebugHelper.sendLog(this, parsedMailTo.getTo(), subject);
        } catch (Exception ex) {
            log.error("sendEmailWithLogs: Exception", ex);
        }
    }

    /**
     * Replaces every "{lang}" with the language code of the default Locale.
     */
    private String localizeUrl(String url) {
        String lang = Locale.getDefault().getLanguage();
        url = url.replace("{lang}", lang);
        return url;
    }

    @Override
    protected boolean canShowPopups() {
        return false;
    }

    /**
     * Routes navigation and drives the empty view from load progress.
     */
    private class WebClientHandler extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("mailto:")) {
                sendEmailWithLogs(url);
            } else if (StringUtils.contains(url, "daldalor://inSeatStore")) {
                Intent intent = InSeatOrderActivity.getIntent(getActivity(), false);
                startActivity(intent);
            } else {
                binding.webView.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Marks the page as loaded so onResume will not reload it, and hides the loading
            // cover.
            isLoaded = true;
            binding.emptyView.setVisibility(View.GONE);
            binding.emptyView.setLoading(false);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            log.warn("onReceivedError: {}", error);
            // Errors for subresources such as images or scripts are ignored. Only a main-frame
            // failure shows the empty view, with loading off so its error text shows.
            if (!request.isForMainFrame()) {
                return;
            }
            isLoaded = false;
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyView.setLoading(false);
        }
    }
}
