package com.daldalor.fan_engine.managers;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.api.models.Account;
import com.daldalor.fan_engine.api.models.Sponsor;
import com.daldalor.fan_engine.config.FanEngineConfig;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the server and client account the app talks to, the loaded account, its sponsors and the
 * clock difference to the server. The server choice and the account id override persist in
 * preferences (debug menu); a fixed server in the config always wins.
 */
public class AccountManager {

    private static final Logger log = LoggerFactory.getLogger(AccountManager.class);

    private static final String PREF_SERVER = "PREF_SERVER";
    private static final String PREF_ACCOUNT_ID = "PREF_ACCOUNT_ID";

    /**
     * Sponsors older than this are fetched again on the next activity start.
     */
    private static final long SPONSOR_RELOAD_MS = 30 * 60 * 1000L;

    private static AccountManager instance;

    /**
     * url is scheme and host only: the REST base URL, the host requests are rewritten to, and the
     * websocket base. webClientUrl is the web client's base and ends in "/". Both are read at call
     * time, so assigning them redirects the app.
     */
    public enum Server {
        PRODUCTION("https://api.daldalor.com", "https://web.daldalor.com/"),
        DEV("https://dev-api.daldalor.com", "https://dev-web.daldalor.com/"),
        EXPR("https://expr-api.daldalor.com", "https://expr-web.daldalor.com/"),
        DEMO("https://demo-api.daldalor.com", "https://demo-web.daldalor.com/");

        public String url;
        public String webClientUrl;

        Server(String url, String webClientUrl) {
            this.url = url;
            this.webClientUrl = webClientUrl;
        }
    }

    private Server savedServer;
    private String overrideAccountId;

    private Account account;
    private Long serverTimeDiff;

    private final List<Sponsor> sponsorList = new ArrayList<>();
    private long sponsorsLoadedMs;

    public static AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * The saved server and account id are read once here; an unknown saved server name is
     * ignored.
     */
    private AccountManager() {
        String serverName = PreferenceUtils.getPreferenceStr(PREF_SERVER);
        if (serverName != null) {
            try {
                savedServer = Server.valueOf(serverName);
            } catch (IllegalArgumentException e) {
                log.warn("AccountManager: unknown saved server: {}", serverName);
            }
        }
        overrideAccountId = PreferenceUtils.getPreferenceStr(PREF_ACCOUNT_ID);
    }

    /**
     * The fixed server from the config, else the saved choice, else PRODUCTION.
     */
    public Server getServer() {
        FanEngineConfig config = FanEngine.getInstance().getConfig();
        if (config != null && config.getFixedServer() != null) {
            return config.getFixedServer();
        }
        return savedServer != null ? savedServer : Server.PRODUCTION;
    }

    /**
     * Saves the server by enum name. Returns true only if the server in use changed, so an
     * unknown name, the current server, or a fixed config server give false.
     */
    public boolean setServer(String serverName) {
        Server server;
        try {
            server = Server.valueOf(serverName);
        } catch (IllegalArgumentException | NullPointerException e) {
            log.warn("setServer: unknown server: {}", serverName);
            return false;
        }

        Server oldServer = getServer();
        savedServer = server;
        PreferenceUtils.setPreference(PREF_SERVER, server.name());

        boolean isChanged = getServer() != oldServer;
        log.info("setServer: {} (was:{}), changed:{}", server, oldServer, isChanged);
        return isChanged;
    }

    public String getWebClientUrl() {
        return getServer().webClientUrl;
    }

    /**
     * The saved debug override, else the configured account id.
     */
    public String getAccountId() {
        if (StringUtils.isNotEmpty(overrideAccountId)) {
            return overrideAccountId;
        }
        FanEngineConfig config = FanEngine.getInstance().getConfig();
        return config != null ? config.getAccountId() : null;
    }

    /**
     * Saves the id as an override. Setting the configured id again removes the override. Returns
     * true if the id in use changed.
     */
    public boolean setAccountId(String accountId) {
        String oldAccountId = getAccountId();

        FanEngineConfig config = FanEngine.getInstance().getConfig();
        String configAccountId = config != null ? config.getAccountId() : null;
        if (StringUtils.isEmpty(accountId) || StringUtils.equals(accountId, configAccountId)) {
            overrideAccountId = null;
            PreferenceUtils.removePreference(PREF_ACCOUNT_ID);
        } else {
            overrideAccountId = accountId;
            PreferenceUtils.setPreference(PREF_ACCOUNT_ID, accountId);
        }

        boolean isChanged = !StringUtils.equals(oldAccountId, getAccountId());
        log.info("setAccountId: {} (was:{}), changed:{}", getAccountId(), oldAccountId, isChanged);
        return isChanged;
    }

    /**
     * Null until the account has been fetched.
     */
    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    /**
     * Device time minus server time in ms, or null before the first server reply.
     */
    public Long getServerTimeDiff() {
        return serverTimeDiff;
    }

    public void setServerTimeDiff(long serverTimeDiffMs) {
        this.serverTimeDiff = serverTimeDiffMs;
    }

    /**
     * Replaces the sponsors; null empties the list. Either way the list counts as loaded now.
     */
    public void setSponsorList(List<Sponsor> sponsors) {
        sponsorList.clear();
        if (sponsors != null) {
            sponsorList.addAll(sponsors);
        }
        sponsorsLoadedMs = System.currentTimeMillis();
    }

    /**
     * The first sponsor whose key is the type's key, or null (always null for NONE).
     */
    public Sponsor getSponsorByType(Sponsor.SponsorType type) {
        if (type == null || type == Sponsor.SponsorType.NONE) {
            return null;
        }
        for (Sponsor sponsor : sponsorList) {
            if (sponsor != null && StringUtils.equalsIgnoreCase(sponsor.key, type.key)) {
                return sponsor;
            }
        }
        return null;
    }

    /**
     * Fetches sponsors when they were never loaded (or were cleared) or are stale. Nothing is
     * fetched before the account is loaded, because the account fetch is followed by a sponsor
     * fetch anyway.
     */
    public void reloadSponsorsIfNecessary() {
        if (account == null) {
            return;
        }
        boolean isStale = System.currentTimeMillis() - sponsorsLoadedMs > SPONSOR_RELOAD_MS;
        if (sponsorsLoadedMs == 0 || isStale) {
            log.debug("reloadSponsorsIfNecessary: reloading ({} sponsors)", sponsorList.size());
            NetworkManager.getAccountService().getSponsors();
        }
    }

    /**
     * True for accounts that log in through their own session endpoint rather than Facebook.
     */
    public boolean isExternalClient() {
        return account != null && StringUtils.isNotEmpty(account.sessionPath);
    }

    /**
     * Drops the account, sponsors and server time difference. The server and account id choices
     * are kept.
     */
    public void clearCachedData() {
        account = null;
        serverTimeDiff = null;
        sponsorList.clear();
        sponsorsLoadedMs = 0;
    }
}
