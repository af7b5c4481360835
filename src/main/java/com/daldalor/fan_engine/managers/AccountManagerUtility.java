package com.daldalor.fan_engine.managers;

public class AccountManagerUtility {

    /**
     * Static forwarder; always returns the same AccountManager singleton.
     */
    public static AccountManager getAccountManagerInstance() {
        return AccountManager.getInstance();
    }
}
