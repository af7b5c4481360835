/*
 * Lists open-source libraries as tappable text rows, each opening its license page in an in-app
 * web view. Callers may pass a screen title through getIntent; onCreate falls back to a string key
 * when none was given. LICENSE_ARR is a flat array of name and link pairs that addLicenses walks
 * two entries at a time, adding one row per pair to the container.
 */
package com.daldalor.fan_engine.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.databinding.ActivityLicensesBinding;
import com.daldalor.fan_engine.managers.AppStringManager;

public class LicensesActivity extends BaseActivity {
    private ActivityLicensesBinding binding;

    /**
     * Intent extra key shared by getIntent and onCreate.
     */
    private static final String TITLE = "TITLE";
    // pairs of library name and license link
    private String[] LICENSE_ARR = {
            "Android Logger", "https://androidlogger.example/README.md",
            "AWS", "https://raw.githubusercontent.com/aws-amplify/aws-sdk-android/master/LICENSE.txt",
            "Braintree", "https://www.braintreepayments.com/en-fr/developers/open-source#licenses",
            "Card.io", "https://raw.githubusercontent.com/card-io/card.io-Android-SDK/master/LICENSE",
            "Cloudinary", "https://raw.githubusercontent.com/cloudinary/cloudinary_android/master/LICENSE",
            "Facebook SDK", "https://raw.githubusercontent.com/facebook/facebook-android-sdk/master/LICENSE.txt",
            "Fabric Android", "https://fabric.io/privacy",
            "Glide", "https://raw.githubusercontent.com/bumptech/glide/master/LICENSE",
            "GSON", "https://raw.githubusercontent.com/google/gson/master/LICENSE",
            "Lottie", "https://raw.githubusercontent.com/airbnb/lottie-android/master/LICENSE",
            "OkHttp", "http://square.github.io/okhttp#license",
            "Otto", "http://square.github.io/otto#license",
            "Picasso", "https://square.github.io/picasso/#license",
            "Retrofit", "http://square.github.io/retrofit#license"
    };

    /**
     * A null title is allowed; onCreate then uses the fallback label.
     */
    public static Intent getIntent(Context context, String title) {
        Intent intent = new Intent(context, LicensesActivity.class);
        intent.putExtra(TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_licenses);
        String title = getIntent().getStringExtra(TITLE);
        // Without a TITLE extra, as when the activity is started by another intent, the title
        // comes from the string key instead.
        setTitle(title != null ? title : AppStringManager.INSTANCE.getString("about.opensource.button.label"));

        addLicenses();
    }

    private void addLicenses() {
        // Even indexes hold names and odd ones links, so i=0 reads entries 0 and 1 and i=2 reads 2
        // and 3; the array must have even length or i+1 runs past the end, and its 28 entries give
        // 14 rows.
        for (int i = 0; i < LICENSE_ARR.length; i += 2) {
            String name = LICENSE_ARR[i];
            String link = LICENSE_ARR[i+1];

            TextView licenseTitle = new TextView(this);
            licenseTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            licenseTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            // setPadding takes raw pixels, so the padding is 10px at any screen density.
            licenseTitle.setPadding(10,10,10,10);
            licenseTitle.setText(name);
            // link is a fresh local on each loop pass, so every row opens its own URL.
            licenseTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The web view's toolbar uses the shared licenses title, not the tapped
                    // library's name.
                    Intent intent = WebViewActivity.getIntent(getActivity(), AppStringManager.INSTANCE.getString(R.string.title_toolbar_licenses), link);
                    startActivity(intent);
                }
            });
            // Rows are appended in array order.
            binding.licensesContainer.addView(licenseTitle);
        }
    }
}
