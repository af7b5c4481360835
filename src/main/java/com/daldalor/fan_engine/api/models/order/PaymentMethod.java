/*
 * Describes how a fan pays, either the default standard type or Android Pay. It carries card
 * number, expiry and CVV fields, an optional Braintree nonce and a Braintree method type. It also
 * holds an optional Google masked wallet.
 */
package com.daldalor.fan_engine.api.models.order;

import androidx.annotation.Nullable;

import com.braintreepayments.api.dropin.utils.PaymentMethodType;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.android.gms.wallet.MaskedWallet;

public class PaymentMethod {
    public enum Type {
        STANDARD,
        ANDROID_PAY,
    }

    public Type type = Type.STANDARD;

    public int expirationMonth;
    public int expirationYear;

    public String cardNumber;
    public String cvv;

    @Nullable
    public PaymentMethodNonce nonce;

    public PaymentMethodType payType;

    @Nullable
    public MaskedWallet maskedWallet;
}
