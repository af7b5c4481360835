/*
 * Represents a venue as string coordinates and a string radius, with lazily parsed double copies
 * and a lazily built Android Location. The second constructor fills both the strings and the
 * caches from a device fix, using its accuracy as the radius. isUserInLocation gets the venue
 * centre from toAndroidLocation and compares the user's distance against the venue radius plus the
 * user's own accuracy. Equality ignores the cached fields, so two instances with the same strings
 * compare equal.
 */
package com.daldalor.fan_engine.api.models.event;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(exclude = {"cachedLocation", "cachedLongitude", "cachedLatitude", "cachedRadius"})
public class Location {
    private static final Logger log = LoggerFactory.getLogger(Location.class);

    public String id;
    public String name;
    public String longitude;
    public String latitude;
    public String radius;

    // These caches hold parsed or supplied values, and a double left at zero means the string has
    // not been parsed yet.
    private android.location.Location cachedLocation;
    private double cachedLongitude;
    private double cachedLatitude;
    private double cachedRadius;

    public Location() {
    }

    public Location(android.location.Location cachedLocation) {
        if (cachedLocation != null) {
            this.longitude = String.valueOf(cachedLocation.getLongitude());
            this.latitude = String.valueOf(cachedLocation.getLatitude());
            this.radius = String.valueOf(cachedLocation.getAccuracy());

            this.cachedLocation = cachedLocation;
            this.cachedLongitude = cachedLocation.getLongitude();
            this.cachedLatitude = cachedLocation.getLatitude();
            this.cachedRadius = cachedLocation.getAccuracy();
        }
    }

    public double getLatitudeD() {
        // Zero doubles as the not-yet-parsed marker, so a stored latitude of exactly 0 is parsed
        // again on every call, while a null or unparseable string caches -1.
        if (cachedLatitude == 0) {
            cachedLatitude = getDoubleValue(latitude);
        }
        return cachedLatitude;
    }

    public double getLongitudeD() {
        if (cachedLongitude == 0) {
            cachedLongitude = getDoubleValue(longitude);
        }
        return cachedLongitude;
    }

    public double getRadiusD() {
        if (cachedRadius == 0) {
            cachedRadius = getDoubleValue(radius);
        }
        return cachedRadius;
    }

    // Returns -1 for null or non-numeric input, so a value such as "abc" logs a warning and yields
    // -1.
    private double getDoubleValue(String str) {
        if (str != null) {
            try {
                return Double.valueOf(str);
            }  catch (NumberFormatException e) {
                log.warn("getDoubleValue: NumberFormatException: {}", str);
                return -1;
            }
        }
        return -1;
    }

    public android.location.Location toAndroidLocation() {
         // Built once from the parsed coordinates, with name as the provider, and reused
         // afterwards, so later edits to the string fields do not change it.
         if (cachedLocation == null) {
             android.location.Location androidLocation = new android.location.Location(name);
             androidLocation.setLatitude(getLatitudeD());
             androidLocation.setLongitude(getLongitudeD());
             cachedLocation = androidLocation;
         }
         return cachedLocation;
     }

    public boolean isUserInLocation(android.location.Location userLocation) {
        if (userLocation == null) {
            return false;
        }
        android.location.Location venueCenter = toAndroidLocation();
        double venueRadius = getRadiusD();

        float distanceToVenue = userLocation.distanceTo(venueCenter);

        // With a venue radius of 100 and a user accuracy of 20, a distance of 120 counts as inside
        // and a distance of 121 does not.
        return distanceToVenue <= venueRadius + userLocation.getAccuracy();
    }

    @Override
    public String toString() {
        // Prints the raw strings as latitude,longitude[radius], for example 1.5,2.5[100].
        return latitude + "," + longitude + "[" + radius + "]";
    }
}
