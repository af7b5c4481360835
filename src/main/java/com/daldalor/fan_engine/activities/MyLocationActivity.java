/*
 * Shows a debug map of the user's location data: every event from EventManager is drawn as a
 * circle and marker, and on top of that one entry from either the user location history or the
 * geofence log. The map arrives asynchronously in onMapReady, and setupMap only finishes once
 * location permission is granted. resetMap is the single redraw path, used by the arrow buttons,
 * the overflow menu toggle and each LocationChangedEvent. isLocationHistory chooses which list is
 * shown, and locationHistoryIndex chooses the entry within it.
 */
package com.daldalor.fan_engine.activities;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.events.SystemEvent;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.event.Location;
import com.daldalor.fan_engine.databinding.ActivityMyLocationBinding;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.UserLocationManager;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyLocationActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback, GoogleMap.OnMarkerClickListener, GoogleMap.InfoWindowAdapter {
    private static final Logger log = LoggerFactory.getLogger(MyLocationActivity.class);

    private ActivityMyLocationBinding binding;
    private GoogleMap map;
    private Marker currentLocationMarker;
    /**
     * True shows the user location history, false shows the geofence log. The overflow menu
     * toggles it, and addGeofenceHistory forces it back to true when the log is empty.
     */
    private boolean isLocationHistory = true;

    /**
     * Index into whichever list the current mode shows. -1, or any out-of-range value, means "show
     * the last entry". The same index is kept when the mode is switched, so it carries over
     * whenever it is in range for the other list.
     */
    private int locationHistoryIndex = -1;

    /**
     * Geofence titles include month and day, while location titles and event start/end times show
     * only the time of day.
     */
    private SimpleDateFormat sdfGeofence = new SimpleDateFormat("M/d h:mm aa", Locale.US);
    private SimpleDateFormat sdfLocation = new SimpleDateFormat("h:mm aa", Locale.US);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_location);
        setTitle(R.string.debug_location);
        // Placeholder that stays until addLocation or addGeofenceHistory writes the title of the
        // drawn entry.
        binding.locationTextView.setText("Loading Map..");

        binding.prevArrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleNextClicked(false);
            }
        });

        binding.nextArrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleNextClicked(true);
            }
        });

        binding.locationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleLocationClicked();
            }
        });


        // map stays null until onMapReady runs, which is why resetMap checks for null.
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        log.debug("onMapReady: {}", googleMap);
        map = googleMap;
        setupMap();
    }

    /**
     * setupMap returns early while permission is missing, so it runs again here once permission is
     * granted.
     */
    @Override
    protected void onPermissionResult(int requestCode, boolean granted) {
        super.onPermissionResult(requestCode, granted);

        if (granted) {
            //permission was granted
            setupMap();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_in_stadium, menu);

        MenuItem actionMenu = menu.findItem(R.id.action_menu);
        actionMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showOverflowMenu();
                return true;
            }
        });

        return true;
    }

    /**
     * The lint warning is suppressed because setupMap returns before setMyLocationEnabled whenever
     * UiUtils.requestPermission reports that a request was made.
     */
    @SuppressLint("MissingPermission")
    private void setupMap() {
        // When this returns true the map is left unconfigured; onPermissionResult repeats the
        // whole setup once the user grants access.
        if (UiUtils.requestPermission(this, 5001)) {
            return;
        }

        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setCompassEnabled(true);

        map.setOnMapLoadedCallback(this);
        map.setOnMarkerClickListener(this);
        map.setMyLocationEnabled(true);
        map.setInfoWindowAdapter(this);

        // Camera positioning and drawing are independent: the camera only moves if
        // UserLocationManager already has a location.
        centerMapOnMyLocation();
        resetMap();
    }

    private void resetMap() {
        if (map == null) {
            return;
        }
        // Clearing removes every circle and marker, so each redraw rebuilds events plus exactly
        // one history entry and no earlier entry lingers.
        map.clear();

        addEvents();

        if (isLocationHistory) {
            addLocation();
        } else {
            addGeofenceHistory();
        }
    }

    //adds all the events and calls addLocationToMap()
    private void addEvents() {
        List<Event> events = EventManager.getInstance().getEvents();
        if (events == null) {
            log.debug("addEvents: no events to display!");
            return;
        }

        for (Event event : events) {
            com.daldalor.fan_engine.api.models.event.Location location = event.location;
            // Live events get a green circle, others dark gray. The marker hue 120 is the same
            // value as HUE_GREEN, so every event marker is green either way.
            int color = event.isEventLive() ? Color.GREEN : Color.DKGRAY;
            addLocationToMap(new LatLng(location.getLatitudeD(), location.getLongitudeD()), location.getRadiusD(), event.name, getEventDesc(event), 120, color);
        }
    }

    /**
     * gets data from @link UserLocationManager and displays the most recent location received
     * if @link locationHistoryIndex is within the history, that location is shown instead
     */
    private void addLocation() {
        List<UserLocationManager.LocationHistoryItem> locationList = UserLocationManager.getInstance().getLocationHistory();
        if (locationList.size() == 0) {
            return;
        }

        // The index is clamped here rather than in handleNextClicked. With 5 entries at index 4,
        // pressing Next makes it 5, which is out of range, so it resets to 4 and the view stays on
        // the last entry.
        if (locationHistoryIndex < 0 || locationHistoryIndex >= locationList.size()) {
            //by default, show most recent location
            locationHistoryIndex = locationList.size() - 1;
        }
        UserLocationManager.LocationHistoryItem historyItem = locationList.get(locationHistoryIndex);

        //adds the location to the map
        int color = (historyItem.locationUsedEnum.isAccepted() ? Color.CYAN : Color.RED);
        float markerColor = (historyItem.locationUsedEnum.isAccepted() ? BitmapDescriptorFactory.HUE_CYAN : BitmapDescriptorFactory.HUE_RED);

        LatLng latLng = new LatLng(historyItem.location.getLatitude(), historyItem.location.getLongitude());
        String title = sdfLocation.format(historyItem.dateReceived);

        String snippetText = "Location: " + Utils.locationToString(historyItem.location);
        snippetText += "\nResult: " + historyItem.locationUsedEnum;
        snippetText += "\nMoved: " + historyItem.distanceFromPrevLocation;
        if (historyItem.result != null) {
            snippetText += "\nStatus: " + historyItem.result;
        }

        // The circle radius is the fix's reported accuracy in meters, so the circle shows the
        // uncertainty area around the point.
        currentLocationMarker = addLocationToMap(latLng, historyItem.location.getAccuracy(), title, snippetText, markerColor, color);

        // The info window is opened right away so the details are visible without tapping the
        // marker.
        currentLocationMarker.showInfoWindow();

        binding.locationTextView.setText(title);
        binding.locationIndexTextView.setText((locationHistoryIndex+1) + " of " + locationList.size());
    }

    /**
     * adds the geofence history to be displayed on the map
     */
    private void addGeofenceHistory() {
        List<Utils.GeofenceLogData> geofenceData = Utils.getGeofenceLogEvents();
        // With no geofence data, the mode falls back to location history and that list is drawn
        // instead. Events are already on the map because resetMap drew them first.
        if (geofenceData == null || geofenceData.size() == 0) {
            showSnackbar("No Geofence History!");
            isLocationHistory = true;
            addLocation();
            return;
        }

        if (locationHistoryIndex < 0 || locationHistoryIndex >= geofenceData.size()) {
            //by default, show most recent location
            locationHistoryIndex = geofenceData.size() - 1;
        }

        Utils.GeofenceLogData item = geofenceData.get(locationHistoryIndex);

        //adds the location to the map
        int color = (item.isEnterEvent ? Color.CYAN : Color.RED);
        float markerColor = (item.isEnterEvent ? BitmapDescriptorFactory.HUE_CYAN : BitmapDescriptorFactory.HUE_RED);

        LatLng latLng = new LatLng(item.location.getLatitudeD(), item.location.getLongitudeD());
        String title = sdfGeofence.format(item.date);
        String snippetText = item.isEnterEvent ? "ENTER" : "EXIT";
        snippetText += " NOTIFICATION " + "\nEvent: " + item.notifyEvent;
        snippetText += "\nLocation: " + item.location;

        // For geofence entries the circle radius is the fenced location's own radius rather than a
        // fix accuracy.
        currentLocationMarker = addLocationToMap(latLng, item.location.getRadiusD(), title, snippetText, markerColor, color);

        currentLocationMarker.showInfoWindow();

        binding.locationTextView.setText(title);
        binding.locationIndexTextView.setText((locationHistoryIndex+1) + " of " + geofenceData.size());
    }

    private void handleNextClicked(boolean nextClicked) {
        // Only the lower bound is enforced here (Prev at 0 stays 0). The upper bound is clamped by
        // the add method that resetMap calls.
        locationHistoryIndex += (nextClicked ? 1 : -1);
        if (locationHistoryIndex < 0) {
            locationHistoryIndex = 0;
        }

        resetMap();
    }

    private void handleLocationClicked() {
        // currentLocationMarker is null until a history entry has been drawn, so taps before then
        // do nothing.
        if (currentLocationMarker != null) {
            if (currentLocationMarker.isInfoWindowShown()) {
                currentLocationMarker.hideInfoWindow();
            } else {
                currentLocationMarker.showInfoWindow();
            }
        }
    }

    private void showOverflowMenu() {
        // The dialog offers a single choice whose label names the other mode. Choosing it flips
        // the mode and redraws.
        UiUtils.showFilterDialog(this, "Location Options", new String[]{"Show " + (isLocationHistory ? "Geofence" : "Location") + " history"}, -1, new UiUtils.FilterSelectionListener() {
            @Override
            public void onChoiceSelected(String selectedItem, int selectedIndex) {
                if (selectedIndex == 0) {
                    isLocationHistory = !isLocationHistory;
                    resetMap();
                }
            }
        });

    }

    /**
     * Builds the event marker snippet: location name, a LIVE tag, start and end times, then
     * coordinates and radius in meters. Null event or location yields a placeholder string
     * instead.
     */
    private String getEventDesc(Event event) {
        if (event == null) {
            return "<null> event!";
        }

        if (event.location == null) {
            return "<null> location";
        }

        Location location = event.location;
        return "@" + location.name + (event.isEventLive() ? " - LIVE!" : "") +
                "\nStart: " + sdfLocation.format(event.opensAt) +
                "\nEnd: " + sdfLocation.format(event.endsAt) +
                "\n" + location.latitude + "," + location.longitude + " " + location.radius + "m";
    }

    /**
     * Adds a Circle and Marker to the map
     */
    private Marker addLocationToMap(LatLng center, double radius, String title, String snippet, float markerColor, int circleColor) {
        // The fill keeps the RGB of circleColor and sets alpha to 0x40. For example, Color.CYAN
        // 0xFF00FFFF becomes 0x4000FFFF, a translucent cyan whose stroke stays opaque.
        map.addCircle(new CircleOptions().center(center).radius(radius)
                .strokeColor(circleColor)
                .fillColor((circleColor & 0x00FFFFFF) | 0x40000000)
        );

        BitmapDescriptor defaultMarker = BitmapDescriptorFactory.defaultMarker(markerColor);

        return map.addMarker(new MarkerOptions()
                .position(center)
                .title(title)
                .snippet(snippet)
                .icon(defaultMarker)
        );
    }

    @Override
    public void onMapLoaded() {
        log.debug("onMapLoaded: ");
    }

    private void centerMapOnMyLocation() {
        android.location.Location location = UserLocationManager.getInstance().getLocation();
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            log.debug("centerMapOnMyLocation: setting: {}", latLng);
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f));
        } else {
            log.debug("centerMapOnMyLocation: no location");
        }
    }

    /**
     * Returning false keeps the map's default click behavior, which centers on the marker and
     * opens its info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * Returning null here makes the map keep its default window frame and ask getInfoContents for
     * the body.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    /**
     * Builds the body as a bold, centered black title above a gray snippet. The snippets'
     * newline-separated fields show as separate lines in the TextView.
     */
    @Override
    public View getInfoContents(Marker marker) {

        LinearLayout info = new LinearLayout(this);
        info.setOrientation(LinearLayout.VERTICAL);

        TextView titleUi = new TextView(this);
        titleUi.setTextColor(Color.BLACK);
        titleUi.setGravity(Gravity.CENTER);
        titleUi.setTypeface(null, Typeface.BOLD);
        titleUi.setText(marker.getTitle());

        TextView snippetUi = new TextView(this);
        snippetUi.setTextColor(Color.GRAY);
        snippetUi.setText(marker.getSnippet());

        info.addView(titleUi);
        info.addView(snippetUi);

        return info;
    }

    /**
     * Each new location triggers a full redraw with the current index, and resetMap rewrites the
     * index text as it draws.
     */
    @Subscribe
    public void onLocationChangedEvent(SystemEvent.LocationChangedEvent locationChangedEvent) {
        List<UserLocationManager.LocationHistoryItem> locationList = UserLocationManager.getInstance().getLocationHistory();

        binding.locationIndexTextView.setText((locationHistoryIndex+1) + " of " + locationList.size());
        resetMap();

        showSnackbar("New Location Received...");
    }
}
