// Stand-in for the Facebook Android SDK (the served 5.x is built on the old support library): only the members this app calls.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
