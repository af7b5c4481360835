package com.daldalor.fan_engine.utilities;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.RemoteViews;

import androidx.browser.customtabs.CustomTabsIntent;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.Article;
import com.daldalor.fan_engine.managers.DataManager;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * helpers for chrome custom tabs
 */

public class WebViewHelper {
    private static final Logger log = LoggerFactory.getLogger(WebViewHelper.class);

    /**
     * Extra key shared by openNewsLink, which writes the article guid, and handleNewsLinkClicked,
     * which reads it back from the intent the bottom bar delivers.
     */
    private static final String EXTRA_ARTICLE_ID = "EXTRA_ARTICLE_ID";
    /**
     * Every bottom-bar PendingIntent uses this one request code, so with FLAG_UPDATE_CURRENT each
     * new article replaces the extras of the same pending intent instead of creating another.
     */
    private static final int REQUEST_BOTTOM_BAR_CLICKED = 103;

    /**
     * create a custom tab for the URL and launch it
     */
    public static void openLink(Context context, String url) {
        // Uses the default builder, which has the toolbar colour and back icon but no bottom bar.
        openLink(context, url, getBuilder(context));
    }

    public static void openLink(Context context, String url, CustomTabsIntent.Builder builder) {
        // Localizing runs before validation, so the scheme check sees the final string that is
        // launched.
        url = localizeUrl(url);
        url = validateUrl(url);

        CustomTabsIntent customTabsIntent = builder.build();
        // Keeps the URL bar from hiding while the page scrolls.
        customTabsIntent.intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_URLBAR_HIDING, false);

        try {
            customTabsIntent.launchUrl(context, Uri.parse(url));
        } catch (ActivityNotFoundException e) {
            // A device with no app able to show the link only logs the failure; the caller gets no
            // signal.
            log.error("openLink: no activity found to handle link: {}", url);

        }
    }

    public static CustomTabsIntent.Builder getBuilder(Context context) {
        // Returned unbuilt so callers such as openNewsLink can add more options before openLink
        // calls build().
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(context.getResources().getColor(R.color.colorPrimary));
        builder.setCloseButtonIcon(
                BitmapFactory.decodeResource(
                    context.getResources(),
                    R.drawable.ic_arrow_back));
        return builder;
    }

    /**
     * validate a URL for chrome custom tabs; it must start with an acceptable protocol
     * usually "http" or "https"
     * @param url candidate url string
     * @return validated URL
     */
    private static String validateUrl(String url) {
        // mailto links pass through untouched, since they have no web scheme to add.
        if (StringUtils.startsWithIgnoreCase(url, "mailto:")) {
            return url;
        }
        if (!StringUtils.startsWithIgnoreCase(url, "http")) {
            log.warn("validateUrl: invalid URL:{}", url);
            url = "http://" + url;
        }
        return url;
    }

    /**
     * interpolate the language tag for URLs (for static content in other languages)
     */
    private static String localizeUrl(String url) {
        // Replaces every "{lang}" with the default locale's language code; for example
        // "/{lang}/faq" on a French device becomes "/fr/faq".
        return url.replace("{lang}", Locale.getDefault().getLanguage());
    }

    public static void openNewsLink(Context context, Class<?> newsDetailActivityClass, Article article) {
        Intent actionIntent = new Intent(
                context,
                newsDetailActivityClass);

        // CLEAR_TOP brings an existing instance of the activity forward and finishes the
        // activities above it, instead of stacking a new copy for each click.
        actionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        actionIntent.putExtra(EXTRA_ARTICLE_ID, article.guid);

        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                REQUEST_BOTTOM_BAR_CLICKED,
                actionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(),
                R.layout.custom_bottom_bar);

        // The three button ids must exist in custom_bottom_bar; the custom tab adds the clicked
        // one to the intent as EXTRA_REMOTEVIEWS_CLICKED_ID.
        int[] ids = {R.id.prevButton, R.id.shareButton, R.id.nextButton };
        CustomTabsIntent.Builder builder = WebViewHelper.getBuilder(context);
        builder.setSecondaryToolbarViews(
                remoteViews,
                ids,
                pendingIntent);
        WebViewHelper.openLink(
                context,
                article.originalUrl,
                builder);
    }

    /**
     * when the user selects one of the custom tab bottom bar buttons (next, prev, share), handle it
     */
    public static void handleNewsLinkClicked(Context context, Class<?> newsDetailActivityClass, Intent intent) {
        log.debug("handleWebViewClick: {}", Utils.intentToString(intent));

        ArrayList<Article> articles = DataManager.getInstance().getArticles();
        // With no loaded article list there is nothing to step through or share, so the click is
        // ignored.
        if (articles == null || articles.isEmpty()) {
            return;
        }

        String articleId = intent.getStringExtra(EXTRA_ARTICLE_ID);
        Article article = DataManager.getInstance().getArticleById(articleId);
        if (article == null) {
            return;
        }

        // The button id defaults to -1 when the extra is missing, and then none of the branches
        // below match.
        int index =  DataManager.getInstance().findArticleIndex(article);
        int buttonId = intent.getIntExtra(
                CustomTabsIntent.EXTRA_REMOTEVIEWS_CLICKED_ID,
                -1);

        // Prev does nothing on the first article, and next does nothing on the last, so the index
        // never leaves the list.
        if (buttonId == R.id.prevButton) {
            // previous article
            if (index == 0) {
                return;
            }
            index--;
            openNewsLink(context, newsDetailActivityClass, articles.get(index));
        } else if (buttonId == R.id.nextButton) {
            // next article
            if (index == articles.size()-1) {
                return;
            }
            index++;
            openNewsLink(context, newsDetailActivityClass, articles.get(index));
        } else if (buttonId == R.id.shareButton) {
            // share
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The share carries the article title as subject and its original URL as the text.
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, article.title);
            shareIntent.putExtra(Intent.EXTRA_TEXT, article.originalUrl);
            context.startActivity(Intent.createChooser(
                    shareIntent,
                    context.getString(R.string.share_via)));
        }
    }
}
