/*
 * Holds the signed-in fan, server session token, rewards balance, push notification tags and
 * device fingerprint in a lazily created singleton, and mirrors session state to preferences so it
 * survives restarts. The login method either reuses the stored server token, asks the user service
 * for a new session with the configured client token, or only registers the push token. The
 * session result is then expected back through setSession, which stores it or wipes it.
 * handleBadAuthToken retries login once, guarded by a flag that a successful setSession clears.
 * logOut clears this and several other managers and then posts a logout event.
 */
package com.daldalor.fan_engine.managers;

import android.provider.Settings;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.api.events.UserEvent;
import com.daldalor.fan_engine.api.models.PushNotificationTag;
import com.daldalor.fan_engine.api.models.user.Balance;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.api.models.user.LoginToken;
import com.daldalor.fan_engine.api.models.user.Session;
import com.daldalor.fan_engine.messaging.MessagingHelper;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.FacebookHelper;
import com.daldalor.fan_engine.utilities.MainBus;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserManager
{
    private static final Logger log = LoggerFactory.getLogger(UserManager.class);

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static UserManager     instance;
    /**
     * Preference keys under which state is persisted between launches.
     */
    private static final String    PREF_SERVER_AUTH_TOKEN = "PREF_SERVER_AUTH_TOKEN";
    private static final String    PREF_CLIENT_AUTH_TOKEN = "PREF_CLIENT_AUTH_TOKEN";
    private static final String    PREF_DEVICE_FINGERPRINT = "PREF_DEVICE_FINGERPRINT";
    private static final String    PREF_IS_EMAIL_LOGIN = "PREF_IS_EMAIL_LOGIN";
    private static final String    PREF_ENABLE_TEST_AVATAR = "PREF_ENABLE_TEST_AVATAR";
    private static final String    PREF_CACHED_EMAIL = "PREF_CACHED_EMAIL";

    private Fan                    fan;
    /**
     * Loaded from preferences in the constructor, so it can be non-null before any login in the
     * current process.
     */
    private String                 serverAuthToken;
    private String                 fingerprint;

    /**
     * Limits handleBadAuthToken to a single automatic retry; cleared only by a successful
     * setSession.
     */
    private boolean                isAutoLoginAttempted;
    private Balance                balance;
    private boolean                isEmailLogin;
    private boolean                isAvatarTestEnabled;

    /**
     * Read and written only inside synchronized(this) blocks.
     */
    private long                   totalDataReceived;

    /** This is a list of push notification Tags the user is able to subscribe to */
    private List<PushNotificationTag>  pushNotificationTags;

    /** This is a list that contains everything the user has currently subscribed to */
    private List<PushNotificationTag>  subscribedPushNotificationTags;

    public static UserManager getInstance()
    {
        if (instance == null)
            instance = new UserManager();

        return(instance);
    }

    /*******************************************************************************************************************
     * Getters/setters
     ******************************************************************************************************************/
    public Fan getFan()
    {
        return (fan);
    }

    public String getServerAuthToken()
    {
        return (serverAuthToken);
    }

    public boolean isEmailLogin()
    {
        return (isEmailLogin);
    }

    public boolean isAutoLoginAttempted()
    {
        return (isAutoLoginAttempted);
    }

    public void setAutoLoginAttempted(boolean isAttempted)
    {
        isAutoLoginAttempted = isAttempted;
    }


    public Balance getBalance()
    {
        return balance;
    }


    public void setBalance(Balance bal)
    {
        balance  = bal;
    }


    public boolean isAvatarTestEnabled()
    {
        return isAvatarTestEnabled;
    }


    /*******************************************************************************************************************
     * Constructor
     ******************************************************************************************************************/
    private UserManager()
    {
        // Restores persisted flags and the server token; the fan and balance always start null.
        isAvatarTestEnabled = PreferenceUtils.getPreferenceBool(PREF_ENABLE_TEST_AVATAR);
        serverAuthToken     = PreferenceUtils.getPreferenceStr(PREF_SERVER_AUTH_TOKEN);
        isEmailLogin        = PreferenceUtils.getPreferenceBool(PREF_IS_EMAIL_LOGIN);

        pushNotificationTags            = new ArrayList<>();
        subscribedPushNotificationTags  = new ArrayList<>();
    }


    /**
     * Does nothing without an account; otherwise it either posts SessionFetched straight away with
     * the stored token or starts a network request whose result arrives elsewhere.
     */
    public void login()
    {
        // Verify we have a valid user account
        if (AccountManager.getInstance().getAccount() == null)
        {
            return;
        }

        String clientAuthToken = FanEngine.getInstance().getConfig().getAuthToken();

        if (!StringUtils.isEmpty(serverAuthToken))
        {
            // Email sessions are reused whenever a server token exists, without checking the
            // client token.
            if (isEmailLogin)
            {
                log.debug("login: EMAIL: already logged-in, serverAuth:{}", serverAuthToken);
                MainBus.getBus().post(new UserEvent.SessionFetched(new Session(serverAuthToken)));
                return;
            }

            // see if auth token has changed to not do full login
            String cachedClientAuthToken = PreferenceUtils.getPreferenceStr(PREF_CLIENT_AUTH_TOKEN);
            // If the configured client token differs from the one saved at the last setSession,
            // the stored server token is treated as stale and a full login follows.
            if (cachedClientAuthToken != null && StringUtils.equals(cachedClientAuthToken, clientAuthToken))
            {
                // auth token hasn't changed and we already logged in with them, so we can skip a login
                log.debug("login: already logged-in, serverAuth:{}", serverAuthToken);
                MainBus.getBus().post(new UserEvent.SessionFetched(new Session(serverAuthToken)));
                return;
            }
        }

        // With no client token there is nothing to exchange for a session, so only the push token
        // is sent.
        if(StringUtils.isEmpty(clientAuthToken))
        {
            NetworkManager.getUserService().setPushToken();

        }
        else
        {
            LoginToken token = new LoginToken(clientAuthToken);
            NetworkManager.getUserService().getSession(token);
        }
    }

    /**
     * Returns false and clears memory and preferences when the session or its token is null; in
     * that case isEmail is ignored.
     */
    public boolean setSession(Session session, boolean isEmail)
    {
        if (session == null || session.token == null)
        {
            serverAuthToken = null;
            isEmailLogin = false;

            // Removing the saved client token as well means the next login cannot take the
            // unchanged-token shortcut.
            PreferenceUtils.removePreference(PREF_CLIENT_AUTH_TOKEN);
            PreferenceUtils.removePreference(PREF_SERVER_AUTH_TOKEN);
            PreferenceUtils.removePreference(PREF_IS_EMAIL_LOGIN);
            return (false);
        }

        // store fan server auth token
        serverAuthToken = session.token;
        isEmailLogin = isEmail;
        PreferenceUtils.setPreference(PREF_SERVER_AUTH_TOKEN, serverAuthToken);
        // Records which client token produced this session so login can detect later changes.
        PreferenceUtils.setPreference(PREF_CLIENT_AUTH_TOKEN, FanEngine.getInstance().getConfig().getAuthToken());
        PreferenceUtils.setPreference(PREF_IS_EMAIL_LOGIN, isEmail);

        // reset this flag for any future silent logins
        isAutoLoginAttempted = false;

        return(true);
    }

    public void setFan(Fan user)
    {
        fan= user;
    }

    /**
     * Resolves the fingerprint from memory, then preferences, then generates one. A generated
     * value looks like "Android_" + id + "_" + millis, so two generations on the same device give
     * different values.
     */
    public String getFingerprint()
    {
        //If we don't already have a fingerprint stored in memory
        if(StringUtils.isEmpty(fingerprint))
        {
            //Try to load a cached fingerprint from storage
            fingerprint = PreferenceUtils.getPreferenceStr(PREF_DEVICE_FINGERPRINT);
            if(StringUtils.isEmpty(fingerprint))
            {
                //Get the Android ID for the device
                String androidId = Settings.Secure.getString(FanEngine.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                //Generate a fingerprint with a timestamp
                fingerprint = "Android_" + androidId + "_" + System.currentTimeMillis();

                //Cache the fingerprint for future use
                PreferenceUtils.setPreference(PREF_DEVICE_FINGERPRINT, fingerprint);
                log.info("Device new fingerprint = {}", fingerprint);
            }
        }
        return fingerprint;
    }

    /**
     * Clears the fingerprint held in memory, then loads the cached one or generates a new fingerprint.
     */
    public void resetFingerprint()
    {
        //Clear current instance variable
        fingerprint = null;
        //Reload or generate the fingerprint
        getFingerprint();
    }

    public String getFanId()
    {
        return (fan != null ? fan.id : null);
    }

    public boolean isFanMe(Fan user)
    {
        String fanId = user != null ? user.id : null;
        return(isFanMe(fanId));
    }

    /**
     * isLoggedIn is checked first so getFanId is non-null before equals; a null fanId gives false.
     */
    public boolean isFanMe(String fanId)
    {
        return (isLoggedIn() && getFanId().equals(fanId));
    }

    public boolean isLoggedIn()
    {
        return(fan != null && fan.id != null);
    }

    /**
     * A Facebook session is ended first, then local and cross-manager state is cleared, and the
     * listener and bus are notified last.
     */
    public void logOut()
    {
        boolean fbLoggedIn = FacebookHelper.isLoggedIn();
        log.debug("logOut: FB logged in:{}", fbLoggedIn);
        if (fbLoggedIn)
        {
            LoginManager.getInstance().logOut();
        }

        // The fan is captured before clearing so LogoutEvent can still carry who logged out.
        Fan localFan = fan;

        fan = null;
        setSession(null, isEmailLogin);
        RewardsStoreDataManager.getInstance().setOpenOrders(new ArrayList<>());
        InSeatStoreDataManager.getInstance().setOpenOrders(new ArrayList<>());
        getInstance().setBalance(null);
        EventManager.getInstance().setFriends(null);
        MessagingHelper.getInstance().disconnect();
        MessagingHelper.getInstance().clearCachedData();
        TicketingManager.getInstance().clearCachedData();
        setCachedEmail(null);
        FanEngine.getInstance().getConfig().getFanEngineListener().onLogout();
        MainBus.getBus().post(new UserEvent.LogoutEvent(localFan));
    }


    /**
     * Unlike logOut, clears only the fan and session, leaving other managers untouched and posting
     * no events.
     */
    public void clearCachedData()
    {
        fan = null;
        setSession(null, isEmailLogin);
    }


    public void handleBadAuthToken()
    {
        if (isAutoLoginAttempted)
        {
            // we already tried this, just let end user retry later
            log.debug("handleBadAuthToken: auto login already attempted");
        }
        else
        {
            log.debug("handleBadAuthToken:");
            // try a full login again, once
            isAutoLoginAttempted = true;

            // Dropping the saved client token forces login past the unchanged-token shortcut,
            // unless the session is an email login.
            PreferenceUtils.removePreference(PREF_CLIENT_AUTH_TOKEN);
            login();
        }
    }

    /**
     * Returns 0 when no balance has been set, for example after logOut.
     */
    public double getRewardsBalance()
    {
        double bal = 0;

        if(balance != null)
        {
            bal = balance.getBalance();
        }

        return bal;
    }


    /**
     * Returns an empty string when no balance has been set.
     */
    public String getFormattedRewardsBalance()
    {
        String bal = "";

        if(balance != null)
        {
            bal = balance.getFormattedBalance();
        }

        return bal;
    }


    /**
     * Persisted so the constructor restores it on the next launch.
     */
    public void setAvatarTestEnabled(boolean isAvatarTestEnabled) {
        this.isAvatarTestEnabled = isAvatarTestEnabled;
        PreferenceUtils.setPreference(PREF_ENABLE_TEST_AVATAR, isAvatarTestEnabled);
    }


    public long getTotalDataReceived() {
        synchronized (this) {
            return totalDataReceived;
        }
    }

    public void addDataReceived(long bytes) {
        synchronized (this) {
            totalDataReceived += bytes;
        }
    }

    public List<PushNotificationTag> getPushNotificationTags()
    {
        return pushNotificationTags == null ? null : pushNotificationTags;
    }

    public List<PushNotificationTag> getSubscribedPushNotificationTags()
    {
        return subscribedPushNotificationTags == null ? null : subscribedPushNotificationTags;
    }

    /**
     * A different list replaces the field after the old list is cleared in place, so any caller
     * still holding the old reference sees it empty. Passing null leaves the old list cleared but
     * still stored; passing the same list changes nothing.
     */
    public void setPushNotificationTags(List<PushNotificationTag> notificationTags)
    {
        if (notificationTags != pushNotificationTags)
            pushNotificationTags.clear();
        if (notificationTags != null)
            pushNotificationTags = notificationTags;
    }

    /**
     * Same replacement rules as setPushNotificationTags.
     */
    public void setSubscribedPushNotificationTags(List<PushNotificationTag> notificationTags)
    {
        if (notificationTags != subscribedPushNotificationTags)
            subscribedPushNotificationTags.clear();
        if (notificationTags != null)
            subscribedPushNotificationTags = notificationTags;
    }

    /**
     * logOut passes null here to drop the cached email.
     */
    public void setCachedEmail(String email){
        PreferenceUtils.setPreference(PREF_CACHED_EMAIL, email);
    }

    public String getCachedEmail() {
        return PreferenceUtils.getPreferenceStr(PREF_CACHED_EMAIL);
    }
}
