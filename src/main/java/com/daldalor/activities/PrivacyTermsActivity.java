/*
 * Shows either the privacy policy or the terms and conditions as HTML text, chosen by the title
 * passed in the launching intent. onCreate requests the matching document from the account service
 * and shows a loading dialog. The result comes back as an Otto bus event, whose handler renders
 * the body and dismisses the dialog.
 */
package com.daldalor.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import androidx.databinding.DataBindingUtil;

import com.daldalor.R;
import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.api.events.AccountEvent;
import com.daldalor.fan_engine.api.models.PrivacyTerms;
import com.daldalor.fan_engine.databinding.ActivityPrivacyTermsBinding;
import com.daldalor.fan_engine.services.NetworkManager;
import com.squareup.otto.Subscribe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The privacy and terms page.
 */
public class PrivacyTermsActivity extends BaseActivity {
    private static final Logger log = LoggerFactory.getLogger(PrivacyTermsActivity.class);

    private static final String TITLE = "TITLE";
    private ActivityPrivacyTermsBinding layout;
    private String title;

    /**
     * Builds the launch intent; the title both becomes the screen title and decides which document
     * is requested.
     */
    public static Intent getIntent(Context context, String title) {
        Intent intent = new Intent(context, PrivacyTermsActivity.class);

        intent.putExtra(TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = DataBindingUtil.setContentView(this, R.layout.activity_privacy_terms);

        // This is the no-argument Activity.getIntent() returning the launching intent, not the
        // static factory above.
        Intent intent =  getIntent();
        if (intent != null) {
            title = intent.getStringExtra(TITLE);
            if (title != null) {
                setTitle(title);
            }
        }

        // Only a title equal, ignoring case, to the privacy_policy_link string requests the
        // privacy policy; any other title requests the terms.
        if (title.equalsIgnoreCase(getString(R.string.privacy_policy_link))) {
            NetworkManager.getAccountService().getPrivacyPolicy(FanEngine.getFanEngineStrings().getPrivacyURLSuffix());
        }else {
            NetworkManager.getAccountService().getTermsAndConditions(FanEngine.getFanEngineStrings().getTermsURLSuffix());
        }
        showProgressDialog(R.string.loading);

    }
    private void addBodyText(PrivacyTerms privacyTerms) {
        // Html.fromHtml turns the body's markup into styled text for the TextView.
        layout.bodyText.setText(Html.fromHtml(privacyTerms.body));
    }

    @Subscribe
    public void onPrivacyPolicyFetched(AccountEvent.PrivacyPolicyFetched privacyPolicyFetched) {
        // An event with a null policy leaves the loading dialog showing.
        if (privacyPolicyFetched.privacyPolicy != null) {
            addBodyText(privacyPolicyFetched.privacyPolicy);
            dismissProgressDialog();
        }
    }

    @Subscribe
    public void onTermsAndConditionsFetched(AccountEvent.TermsAndConditionsFetched termsAndConditionsFetched) {
        if (termsAndConditionsFetched.termsAndConditions != null) {
            addBodyText(termsAndConditionsFetched.termsAndConditions);
            dismissProgressDialog();
        }
    }
}
