// Stand-in for the Braintree drop-in UI (billing is not rebuilt): only the members this app uses. It answers "unpaid".
package com.braintreepayments.api.dropin.utils;

/** Kinds of payment method. No card artwork is bundled, so getDrawable is 0 (no image). */
public enum PaymentMethodType {
    AMEX("American Express"),
    DISCOVER("Discover"),
    MASTERCARD("MasterCard"),
    VISA("Visa"),
    PAYPAL("PayPal"),
    GOOGLE_PAYMENT("Google Pay"),
    UNKNOWN("Unknown");

    private final String canonicalName;

    PaymentMethodType(String canonicalName) {
        this.canonicalName = canonicalName;
    }

    public String getCanonicalName() {
        return canonicalName;
    }

    public int getDrawable() {
        return 0;
    }
}
