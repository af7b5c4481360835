package com.daldalor.fan_engine.interfaces;

/**
 * Callback for a single download. Exactly one of the two methods is called per request.
 */
public interface DownloadFinishListener {
    void onSuccess(Object result);

    void onFailure(Object error);
}
