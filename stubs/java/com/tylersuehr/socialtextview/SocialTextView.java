// Stand-in for tylersuehr7's social-text-view (not served by Maven Central): only the members
// this app calls.
package com.tylersuehr.socialtextview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView that turns hashtags, mentions, phone numbers, emails and URLs in its text into
 * clickable links.
 */
public class SocialTextView extends AppCompatTextView {

    private static final int HASHTAG = 1;
    private static final int MENTION = 2;
    private static final int PHONE = 4;
    private static final int EMAIL = 8;
    private static final int URL = 16;

    /** checked in this order; a later pattern does not link text an earlier one linked */
    private static final int[] LINK_TYPES = {URL, EMAIL, MENTION, HASHTAG, PHONE};
    private static final Pattern[] PATTERNS = {
            Pattern.compile("\\b(?:https?://|www\\.)[^\\s]+[^\\s.,;:!?)\"']"),
            Pattern.compile("[\\w.+-]+@[\\w-]+(?:\\.[\\w-]+)+"),
            Pattern.compile("(?<![\\w@])@\\w+"),
            Pattern.compile("(?<![\\w&])#\\w+"),
            Pattern.compile("(?<![\\w+])\\+?\\d[\\d -]{6,}\\d")
    };

    public interface OnLinkClickListener {
        /**
         * @param linkType    one of HASHTAG, MENTION, PHONE, EMAIL or URL
         * @param matchedText the link as it appears in the text
         */
        void onLinkClicked(int linkType, String matchedText);
    }

    private OnLinkClickListener linkClickListener;

    public SocialTextView(Context context) {
        super(context);
    }

    /**
     * Unlike the library, whose XML attributes choose which link types are detected and their
     * colours, this stub reads no attributes of its own, so every type is always linked and drawn
     * in the theme's default link colour.
     */
    public SocialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SocialTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        linkClickListener = listener;
    }

    public void setLinkText(String text) {
        if (text == null) {
            setText(null);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        boolean[] linked = new boolean[text.length()];
        for (int i = 0; i < PATTERNS.length; i++) {
            Matcher matcher = PATTERNS[i].matcher(text);
            while (matcher.find()) {
                if (isFree(linked, matcher.start(), matcher.end())) {
                    markLinked(linked, matcher.start(), matcher.end());
                    spannable.setSpan(new LinkSpan(LINK_TYPES[i], matcher.group()),
                            matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static boolean isFree(boolean[] linked, int start, int end) {
        for (int i = start; i < end; i++) {
            if (linked[i]) {
                return false;
            }
        }
        return true;
    }

    private static void markLinked(boolean[] linked, int start, int end) {
        for (int i = start; i < end; i++) {
            linked[i] = true;
        }
    }

    private class LinkSpan extends ClickableSpan {
        private final int linkType;
        private final String matchedText;

        LinkSpan(int linkType, String matchedText) {
            this.linkType = linkType;
            this.matchedText = matchedText;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (linkClickListener != null) {
                linkClickListener.onLinkClicked(linkType, matchedText);
            }
        }
    }
}
