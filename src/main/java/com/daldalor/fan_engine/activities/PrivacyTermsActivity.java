/*
 * Shows either the privacy policy or the terms and conditions as HTML text, chosen by the title
 * passed in the launch intent. Each resume shows a progress dialog and requests the document. The
 * body is filled in when the matching Otto event arrives.
 */
package com.daldalor.fan_engine.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.events.AccountEvent;
import com.daldalor.fan_engine.api.models.PrivacyTerms;
import com.daldalor.fan_engine.databinding.ActivityPrivacyTermsBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.squareup.otto.Subscribe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrivacyTermsActivity extends BaseActivity
{
    private static final Logger log = LoggerFactory.getLogger(PrivacyTermsActivity.class);

    /**
     * Intent extra key for the title. The title both labels the screen and selects which document
     * to load.
     */
    private static final String TITLE = "TITLE";
    private String title;

    private ActivityPrivacyTermsBinding binding;

    public static Intent getIntent(Context context, String title)
    {
        Intent intent = new Intent(context, PrivacyTermsActivity.class);
        intent.putExtra(TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_terms);

        Intent intent = getIntent();
        if (intent != null)
        {
            title = intent.getStringExtra(TITLE);
            if (title != null)
            {
                setTitle(title);
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        showProgressDialog(R.string.loading);
        // A case-insensitive match with the privacy policy string loads the privacy policy. Any
        // other title, including a missing one, loads the terms and conditions.
        if (title != null && title.equalsIgnoreCase(AppStringManager.INSTANCE.getString(R.string.privacy_policy_link)))
        {
            NetworkManager.getAccountService().getPrivacyPolicy(FanEngine.getFanEngineStrings().getPrivacyURLSuffix());
        }
        else
        {
            NetworkManager.getAccountService().getTermsAndConditions(FanEngine.getFanEngineStrings().getTermsURLSuffix());
        }
    }

    /**
     * The body is parsed as HTML, so markup from the server is shown as formatted text rather than
     * raw tags.
     */
    private void addBodyText(PrivacyTerms privacyTerms)
    {
        binding.bodyText.setText(Html.fromHtml(privacyTerms.body));
    }

    /**
     * Both handlers dismiss the dialog even when the payload is null, which leaves the body
     * unchanged.
     */
    @Subscribe
    public void onPrivacyPolicyFetched(AccountEvent.PrivacyPolicyFetched privacyPolicyFetched)
    {
        dismissProgressDialog();
        if (privacyPolicyFetched.privacyPolicy != null)
        {
            addBodyText(privacyPolicyFetched.privacyPolicy);
        }
    }

    @Subscribe
    public void onTermsAndConditionsFetched(AccountEvent.TermsAndConditionsFetched termsAndConditionsFetched)
    {
        dismissProgressDialog();
        if (termsAndConditionsFetched.termsAndConditions != null)
        {
            addBodyText(termsAndConditionsFetched.termsAndConditions);
        }
    }
}
