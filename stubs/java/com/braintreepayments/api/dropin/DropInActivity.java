// Stand-in for the Braintree drop-in UI (billing is not rebuilt): only the members this app uses. It answers "unpaid".
package com.braintreepayments.api.dropin;

import android.app.Activity;
import android.os.Bundle;

/** Opened by DropInRequest.getIntent: no payment can be made, so it returns RESULT_CANCELED at once. */
public class DropInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
