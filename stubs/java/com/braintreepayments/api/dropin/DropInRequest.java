// Stand-in for the Braintree drop-in UI (billing is not rebuilt): only the members this app uses. It answers "unpaid".
package com.braintreepayments.api.dropin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.wallet.Cart;

/** What to ask the drop-in for. Its intent opens DropInActivity, which pays nothing. */
public class DropInRequest {
    private String clientToken;
    private Cart androidPayCart;

    public DropInRequest clientToken(String clientToken) {
        this.clientToken = clientToken;
        return this;
    }

    public DropInRequest androidPayCart(Cart cart) {
        this.androidPayCart = cart;
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, DropInActivity.class);
    }
}
