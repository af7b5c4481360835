package com.jp.androidlogger;

public final class R {

    /**
     * Not to be instantiated.
     */
    private R() {}
}
