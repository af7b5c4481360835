/*
 * Shows a Link as a card with text and opens a screen when the card is tapped. setLink fills in
 * the text and attaches a click listener. By default the listener is this view, whose onClick
 * picks the target from the link's textId first and its url second.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.LicensesActivity;
import com.daldalor.fan_engine.activities.PrivacyTermsActivity;
import com.daldalor.fan_engine.activities.WebViewActivity;
import com.daldalor.fan_engine.api.models.Link;
import com.daldalor.fan_engine.databinding.LayoutLinkBinding;
import com.daldalor.fan_engine.managers.AppStringManager;

public class LinkLayout extends LinearLayout implements View.OnClickListener {
    //region Fields
    private Context context;
    private LayoutLinkBinding layout;
    private Link link;
    //endregion


    //region Constructors
    public LinkLayout(Context context) {
        super(context);
        init(context);
    }

    public LinkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinkLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    //endregion

    private void init(Context context) {
        layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_link, this, true);
        this.context = context;
    }

    //region Public Methods
    public void setLink(Link link) {
        // Passing this routes taps through onClick below; the two-argument overload lets a caller
        // replace that routing with its own listener.
        setLink(link, this);
    }

    public void setLink(Link link, View.OnClickListener clickListener) {
        this.link = link;

        // Literal text takes precedence. When text is null, textId must name a real string
        // resource, or getString throws Resources.NotFoundException.
        if(link.text != null)
            layout.contentTextView.setText(link.text);
        else
            layout.contentTextView.setText(context.getString(link.textId));

        layout.cardView.setOnClickListener(clickListener);
    }
    //endregion

    //region Overrides
    @Override
    public void onClick(View view) {
        Intent intent = null;
        // The textId checks come before the url check, so a licenses, privacy or terms link opens
        // its fixed screen even if it also has a url.
        if(link.textId == R.string.licenses) {
            intent = new Intent(context, LicensesActivity.class);
        } else if (link.textId == R.string.privacy_policy_link) {
            // The screen title is looked up by key in AppStringManager at tap time, not when the
            // link is set.
            intent = PrivacyTermsActivity.getIntent(context, AppStringManager.INSTANCE.getString("terms.privacy.title"));
        } else if (link.textId == R.string.terms_link) {
            intent = PrivacyTermsActivity.getIntent(context, AppStringManager.INSTANCE.getString("terms.terms.title"));
        } else if(link.url != null) {
            intent = WebViewActivity.getIntent(getContext(), link.text, link.url);
        } else {
            // A link with none of the known text ids and no url opens nothing.
            return;
        }

        context.startActivity(intent);
    }
    //endregion
}
