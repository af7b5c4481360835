// Stand-in for the Braintree drop-in UI (billing is not rebuilt): only the members this app uses. It answers "unpaid".
package com.braintreepayments.api.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chosen payment method: the one-time nonce the server charges, a description ("ending in 11")
 * and a type label ("Visa"). The drop-in stand-in never hands one out.
 */
public class PaymentMethodNonce implements Parcelable {
    private final String nonce;
    private final String description;
    private final String typeLabel;

    protected PaymentMethodNonce(String nonce, String description, String typeLabel) {
        this.nonce = nonce;
        this.description = description;
        this.typeLabel = typeLabel;
    }

    public String getNonce() {
        return nonce;
    }

    public String getDescription() {
        return description;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nonce);
        dest.writeString(description);
        dest.writeString(typeLabel);
    }

    public static final Creator<PaymentMethodNonce> CREATOR = new Creator<PaymentMethodNonce>() {
        @Override
        public PaymentMethodNonce createFromParcel(Parcel source) {
            return new PaymentMethodNonce(source.readString(), source.readString(), source.readString());
        }

        @Override
        public PaymentMethodNonce[] newArray(int size) {
            return new PaymentMethodNonce[size];
        }
    };
}
