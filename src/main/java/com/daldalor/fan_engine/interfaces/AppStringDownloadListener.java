package com.daldalor.fan_engine.interfaces;

/**
 * Told by AppStringManager whether the app strings are ready (downloaded or cached), so the
 * splash screen can move on.
 */
public interface AppStringDownloadListener {
    void canProceedStatusChange(boolean canProceed);
}
