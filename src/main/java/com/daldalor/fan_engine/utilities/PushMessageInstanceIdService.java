package com.daldalor.fan_engine.utilities;

import com.daldalor.fan_engine.services.NetworkManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <code>PushMessageInstanceIdService</code>
 *
 * required to allow the application to receive push notifications
 */
public class PushMessageInstanceIdService extends FirebaseInstanceIdService {

    private static final Logger log = LoggerFactory.getLogger(PushMessageInstanceIdService.class);

    /**
     * Called when the instance id token is refreshed; passes the new push token on to the user service.
     */
    @Override
    public void onTokenRefresh() {

        // The token is only logged here and is not passed to setPushToken.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        log.info("onTokenRefresh: {}", refreshedToken);

        // go notify the server.
        NetworkManager.getUserService().setPushToken();
    }
}
