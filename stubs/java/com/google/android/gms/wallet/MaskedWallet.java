// Stand-in for Google Play services wallet (not served by Maven Central): only the members this app uses.
package com.google.android.gms.wallet;

/** A wallet selection. This app only declares a field of this type; the stand-in never makes one. */
public final class MaskedWallet {
    private MaskedWallet() {
    }
}
