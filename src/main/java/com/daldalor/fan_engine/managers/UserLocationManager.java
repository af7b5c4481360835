/*
 * Tracks the device location through the Google Play services fused location API and keeps the
 * best reading seen so far. An Activity calls connectLocationServices: if the client is already
 * connected, updates start at once; otherwise Play services and the fine-location permission are
 * checked and the client is connected. The connection callback then runs onConnected, which takes
 * the last known location and starts periodic updates. Each reading, whether from getLastLocation
 * or onLocationChanged, goes through setLocation. There isBetterLocation decides whether the
 * reading replaces the current location, and an accepted reading triggers a sponsor request. The
 * flag isReceivingLocationUpdates and the client reference decide whether start, stop and
 * disconnect do anything.
 */
package com.daldalor.fan_engine.managers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.api.events.SystemEvent;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.MainBus;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserLocationManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private static final Logger log = LoggerFactory.getLogger(UserLocationManager.class);

    private static final boolean DEBUG_LOGGING = true;


    /**
     * Largest number of entries kept in locationHistory; the oldest entry is dropped first.
     */
    private static final int LOCATION_HISTORY_MAX_SIZE = 25;
    /**
     * Distances in meters, compared with Location.distanceTo in isBetterLocation.
     */
    private static final int LOCATION_DISTANCE_THRESHOLD_1 = 15;
    private static final int LOCATION_DISTANCE_THRESHOLD_2 = 35;


    private static final long LOCATION_UPDATE_INTERVAL_MS = TimeUnit.MINUTES.toMillis(2);
    /**
     * A reading counts as significantly newer or older when its time differs from the current fix
     * by more than this.
     */
    private static final long LOCATION_SIGNIFICANTLY_NEWER_MS = TimeUnit.MINUTES.toMillis(2);


    private static final AtomicReference<Object> instance = new AtomicReference<>();

    public static UserLocationManager getInstance()
    {
        Object helper = instance.get();
        if(helper == null){
            // Double-checked creation: the lock is taken only while no instance is stored, so
            // concurrent first calls build a single manager.
            synchronized(instance){
                helper = instance.get();
                if(helper == null){
                    helper = new UserLocationManager();
                    instance.set(helper);
                }
            }
        }
        return (UserLocationManager) (helper == instance ? null : helper);
    }

    private Location location;
    private GoogleApiClient locationClient;
    private LocationRequest locationRequest;
    private boolean isReceivingLocationUpdates;
    /**
     * Set once the permission request has been shown, so connectLocationServices asks at most once
     * unless the setter clears it.
     */
    private boolean isLocationPermissionAsked;

    public GoogleApiClient getLocationClient() {
        return locationClient;
    }

    public boolean isLocationPermissionAsked() {
        return isLocationPermissionAsked;
    }

    public void setLocationPermissionAsked(boolean isAsked) {
        isLocationPermissionAsked = isAsked;
    }

    /**
     * Non-static inner class, so each item keeps a reference to the manager. setLocation always
     * passes null for result.
     */
    public class LocationHistoryItem
    {
        public Location location;
        public Date dateReceived;
        public LocationUsedEnum locationUsedEnum;
        public String result;
        public float distanceFromPrevLocation;

        public LocationHistoryItem(Location location, Date dateReceived, LocationUsedEnum locationUsedEnum, String result, float distanceFromPrevLocation) {
            this.location = location;
            this.dateReceived = dateReceived;
            this.locationUsedEnum = locationUsedEnum;
            this.result = result;
            this.distanceFromPrevLocation = distanceFromPrevLocation;
        }
    }

    private List<LocationHistoryItem> locationHistory = new ArrayList<>();
    public List<LocationHistoryItem> getLocationHistory() {
        return locationHistory;
    }


    public enum LocationUsedEnum {
        ACCEPTED_MORE_ACCURATE,
        ACCEPTED_MOVED_THRESHOLD_1,
        ACCEPTED_MOVED_THRESHOLD_2,

        REJECTED_OLDER,
        REJECTED_LESS_ACCURATE;   //rejected due to less accurate/distance without meeting threshold
        /**
         * The three ACCEPTED values return true and the two REJECTED values return false.
         */
        public boolean isAccepted() {
            switch (this)
            {
                case ACCEPTED_MORE_ACCURATE:
                case ACCEPTED_MOVED_THRESHOLD_1:
                case ACCEPTED_MOVED_THRESHOLD_2:
                    return true;
                case REJECTED_LESS_ACCURATE:
                case REJECTED_OLDER:
                    return false;
            }
            return true;
        }

    }


    private UserLocationManager() {
    }

    public void connectLocationServices(Activity context) {
            if (isConnected()) {
                startLocationUpdates(context);
            } else {
                GoogleApiAvailability gaa = GoogleApiAvailability.getInstance();
                int rc = gaa.isGooglePlayServicesAvailable(context);
                if (rc == ConnectionResult.SUCCESS)
                {
                    // Without fine-location permission the client is not connected; the permission
                    // is requested the first time only, using request code 5001.
                    if (Utils.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        connectLocationClient(context);
                    } else {
                        if (isLocationPermissionAsked) {
                            if (DEBUG_LOGGING) log.info("connectLocationServices: no location permission! already asked..");
                        }
                        else {
                            //Not asked yet, request permission
                            UiUtils.requestPermission(context, 5001);
                            isLocationPermissionAsked = true;
                        }
                    }
                } else {
                    log.warn("startLocationServices: GOOGLE PLAY SERVICES NOT AVAILABLE! rc:{}, activity:{}", rc, context.getClass().getName());
                    // getErrorDialog may return null, so a dialog is shown only when one is given.
                    Dialog dialog = gaa.getErrorDialog(context, rc, 0);
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }
    }

    private void connectLocationClient(Context context) {
        if (locationClient == null) {
            // The client is built only once, with this manager registered for connection
            // callbacks. A new one is built only after disconnectLocationClient sets the field to
            // null.
            locationClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        } else {
            // Returns early so connect is not called again while a connection is up or still being
            // set up.
            if (locationClient.isConnected()) {
                if (DEBUG_LOGGING) log.debug("connectLocationClient: already connected");
                return;
            }
            if (locationClient.isConnecting()) {
                if (DEBUG_LOGGING) log.debug("connectLocationClient: already connecting..");
                return;
            }
        }
        if (DEBUG_LOGGING) log.trace("connectLocationClient: connecting..");
        locationClient.connect();
    }

    public void disconnectLocationClient() {
        if (isConnected()) {
            if (DEBUG_LOGGING) log.trace("disconnectLocationClient: disconnecting..");
            // Clearing the client and the receiving flag lets the next connection build a new
            // client and register for updates again. A client that is still connecting is left
            // alone here.
            locationClient.disconnect();
            locationClient = null;
            isReceivingLocationUpdates = false;
        }
        else {
            if (DEBUG_LOGGING) log.trace("disconnectLocationClient: not connected");
        }
    }

    public boolean isConnected() {
        return locationClient != null && locationClient.isConnected();
    }





    ///////////////////////////////////////////////////////////////////////////////////
    /// LOCATION UPDATES
    @Override
    public void onConnected(Bundle bundle) {
        if (DEBUG_LOGGING) log.debug("onConnected: {}", Utils.bundleToString(bundle));
        requestLocationUpdates();
    }

    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        if (!isConnected()) {
            log.warn("requestLocationUpdates: not connected!");
            return;
        }
        Context context = FanEngine.getContext();
        // Permission is checked again here because it may have been revoked between connecting and
        // this callback.
        if (!Utils.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            log.warn("requestLocationUpdates: no permission! asked:{}", isLocationPermissionAsked);
            return;
        }
        // getLastLocation may return null; setLocation ignores a null reading.
        setLocation(LocationServices.FusedLocationApi.getLastLocation(locationClient));
        startLocationUpdates(context);
    }


    public Location getLocation() {
        return this.location;
    }

    //Use this method to track the 'current' location in the system
    @SuppressLint("MissingPermission")
    private void startLocationUpdates(Context context) {
        // The guard keeps the listener from being registered twice. The request is built once and
        // reused: balanced power, a 2-minute interval, and a 2-meter minimum displacement.
        if (isReceivingLocationUpdates || !isConnected()) return;
        if (locationRequest == null) {
            locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            locationRequest.setInterval(LOCATION_UPDATE_INTERVAL_MS);
            locationRequest.setSmallestDisplacement(2f);    //distance in meters
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(locationClient, locationRequest, this);
        isReceivingLocationUpdates = true;
    }

    public void stopLocationUpdates() {
        // Does nothing unless updates were started and the client is still connected.
        if (!isReceivingLocationUpdates || !isConnected()) return;
        LocationServices.FusedLocationApi.removeLocationUpdates(locationClient, this);
        isReceivingLocationUpdates = false;
    }

    private void setLocation(Location newLocation) {
        if (newLocation == null) return;

        Location prevLoc = this.location;

        LocationUsedEnum locationUsedEnum = isBetterLocation(newLocation, prevLoc);
        boolean isAccepted = locationUsedEnum.isAccepted();
        if (isAccepted) {
            //new and improving location, accept
            this.location = newLocation;

            // Only an accepted reading changes this.location and triggers the sponsor request.
            NetworkManager.getAccountService().getSponsors();
        }


        // History recording, the LocationChangedEvent post and EventManager.checkLocation all run
        // only in debug mode. Rejected readings are recorded too, with the distance from the
        // current fix (0 when there was none).
        if (Utils.isDebugMode()) {
            float distanceFromPrevLocation = prevLoc != null ? prevLoc.distanceTo(newLocation) : 0;
            LocationHistoryItem history = new LocationHistoryItem(newLocation, new Date(), locationUsedEnum, null, distanceFromPrevLocation);
            locationHistory.add(history);
            if (DEBUG_LOGGING)
                log.trace("setLocation: {}, {}, (prev:{})", locationUsedEnum, Utils.locationToString(newLocation), Utils.locationToString(prevLoc));
            //Limit growth
            if (locationHistory.size() > LOCATION_HISTORY_MAX_SIZE) {
                // Drops the oldest entry once the list has grown past 25, so it never holds more
                // than 25 entries after this step.
                locationHistory.remove(0);
            }
            MainBus.getBus().post(new SystemEvent.LocationChangedEvent(history));
            EventManager.getInstance().checkLocation(this.location);
        }
    }
    /** Determines whether one Location reading is better than the current Location
     * fix
     * @param newLoc The new Location that you want to evaluate
     * @param location The current Location fix, to which you want to compare the new one
     */
    private LocationUsedEnum isBetterLocation(Location newLoc, Location location) {
            // Example: the current fix has 20 m accuracy at time 0, and the new fix has 30 m
            // accuracy 3 minutes later and 20 m away. It is significantly newer but less accurate,
            // and 20 is at least 15, so it gives ACCEPTED_MOVED_THRESHOLD_1. The same fix arriving
            // after 1 minute is only newer, and 20 is under 35, so it gives
            // REJECTED_LESS_ACCURATE.
            if ( location == null ) { return LocationUsedEnum.ACCEPTED_MORE_ACCURATE; }   // A new location is always better than no location

            // Check whether the new location fix is newer or older
            long timeDelta = newLoc.getTime() - location.getTime();
            boolean isSignificantlyNewer = timeDelta > LOCATION_SIGNIFICANTLY_NEWER_MS;
            boolean isSignificantlyOlder = timeDelta < -LOCATION_SIGNIFICANTLY_NEWER_MS;
            boolean isNewer = timeDelta > 0;

            // If the new location is more than two minutes older, it must be worse
            if ( isSignificantlyOlder) { return LocationUsedEnum.REJECTED_OLDER; }

            // Check whether the new location fix is more or less accurate
            int accuracyDelta = (int) (newLoc.getAccuracy() - location.getAccuracy());
            boolean isLessAccurate = accuracyDelta > 0;

            // A newer fix that is at least as accurate is accepted
            if ( isNewer && !isLessAccurate) {
                return LocationUsedEnum.ACCEPTED_MORE_ACCURATE;
            }

            // determine distance change from previous location
            float distance = location.distanceTo(newLoc);

            // Determine location quality using a combination of threshold of distance moved and timeliness
            if (isSignificantlyNewer && distance >= LOCATION_DISTANCE_THRESHOLD_1) { return LocationUsedEnum.ACCEPTED_MOVED_THRESHOLD_1; }
            // If the location is at least the second threshold away from your current location, it supports a change in user location
            else if ( distance >= LOCATION_DISTANCE_THRESHOLD_2 ) { return LocationUsedEnum.ACCEPTED_MOVED_THRESHOLD_2; }
            else { return LocationUsedEnum.REJECTED_LESS_ACCURATE; }
    }


    ///////////////////////////////////////////////////////////////////////////////////
    /// LOCATIONLISTENER


    @Override
    public void onConnectionSuspended(int i) {
        // Only logs; the client and isReceivingLocationUpdates are left unchanged.
        log.debug("onConnectionSuspended: {}", i);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        log.warn("onConnectionFailed: {}", connectionResult);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fused-location update goes through the same filtering as the last known location.
        setLocation(location);
    }
}
