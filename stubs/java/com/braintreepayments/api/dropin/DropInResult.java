// Stand-in for the Braintree drop-in UI (billing is not rebuilt): only the members this app uses. It answers "unpaid".
package com.braintreepayments.api.dropin;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.braintreepayments.api.dropin.utils.PaymentMethodType;
import com.braintreepayments.api.models.PaymentMethodNonce;

/** The outcome of the drop-in: the chosen payment type and nonce, both null when nothing was chosen. */
public class DropInResult implements Parcelable {
    private final PaymentMethodType paymentMethodType;
    private final PaymentMethodNonce paymentMethodNonce;

    public DropInResult() {
        this(null, null);
    }

    public DropInResult(PaymentMethodType paymentMethodType, PaymentMethodNonce paymentMethodNonce) {
        this.paymentMethodType = paymentMethodType;
        this.paymentMethodNonce = paymentMethodNonce;
    }

    public PaymentMethodType getPaymentMethodType() {
        return paymentMethodType;
    }

    public PaymentMethodNonce getPaymentMethodNonce() {
        return paymentMethodNonce;
    }

    /** Reports the customer's previous payment method: there is none, so an empty result. */
    public static void fetchDropInResult(Activity activity, String clientToken, DropInResultListener listener) {
        listener.onResult(new DropInResult());
    }

    public interface DropInResultListener {
        void onError(Exception exception);

        void onResult(DropInResult result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentMethodType != null ? paymentMethodType.name() : null);
        dest.writeParcelable(paymentMethodNonce, flags);
    }

    public static final Creator<DropInResult> CREATOR = new Creator<DropInResult>() {
        @Override
        public DropInResult createFromParcel(Parcel source) {
            String type = source.readString();
            PaymentMethodNonce nonce = source.readParcelable(PaymentMethodNonce.class.getClassLoader());
            return new DropInResult(type != null ? PaymentMethodType.valueOf(type) : null, nonce);
        }

        @Override
        public DropInResult[] newArray(int size) {
            return new DropInResult[size];
        }
    };
}
