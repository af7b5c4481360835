/*
 * System notices covering language, location provider, network and location changes, a bad auth
 * token, a finished download, a created issue, and a start notice carrying an id. SystemEvent
 * itself is concrete and can be created. Each subclass gets a Lombok toString built from its own
 * fields only, so the inherited error never appears in it.
 */
package com.daldalor.fan_engine.api.events;

import com.daldalor.fan_engine.managers.UserLocationManager;
import com.daldalor.fan_engine.utilities.DownloadFileTask;
import com.daldalor.fan_engine.utilities.JiraClient;

import lombok.ToString;

public class SystemEvent  extends BaseEvent {


    /**
     * Has no fields, so the type alone is the message, and its generated toString shows empty
     * parentheses.
     */
    @ToString
    public static class LanguageChangedEvent extends SystemEvent {

    }

    @ToString
    public static class LocationProviderChangedEvent extends SystemEvent {

        public boolean isLocationEnabled;

        public LocationProviderChangedEvent(boolean isLocationEnabled) {
            this.isLocationEnabled = isLocationEnabled;
        }
    }

    @ToString
    public static class NetworkChangedEvent extends SystemEvent {
        public boolean isConnected;

        public NetworkChangedEvent(boolean isConnected) {
            this.isConnected = isConnected;
        }
    }

    @ToString
    public static class LocationChangedEvent extends SystemEvent {

        UserLocationManager.LocationHistoryItem item;

        public LocationChangedEvent(UserLocationManager.LocationHistoryItem item) {
            this.item = item;
        }
    }

    /**
     * Another field-less notice that uses the default constructor.
     */
    @ToString
    public static class BadAuthTokenEvent extends SystemEvent {
    }

    @ToString
    public static class AppseeStarted extends SystemEvent {

        public String crashlyticsAppseeId;

        public AppseeStarted(String crashlyticsAppseeId) {
            this.crashlyticsAppseeId = crashlyticsAppseeId;
        }
    }

    @ToString
    public static class DownloadCompleteEvent extends SystemEvent{

        public DownloadFileTask.DownloadResponse response;

        public DownloadCompleteEvent(DownloadFileTask.DownloadResponse response) {
            this.response = response;
        }
    }

    @ToString
    public static class IssueCreatedEvent extends SystemEvent {

        public JiraClient.JiraIssueResponse issue;

        public IssueCreatedEvent(JiraClient.JiraIssueResponse issue) {
            this.issue = issue;
        }
    }
}
