/*
 * Receives geofence transition intents on the IntentService worker thread, reads the geofencing
 * event from each, and passes enter and exit transitions with the triggering geofences and
 * location to the geofence manager.
 */
package com.daldalor.fan_engine.utilities;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;

import com.daldalor.fan_engine.managers.GeofenceManager;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeofenceIntentService extends IntentService
{
	private static final Logger log = LoggerFactory.getLogger( GeofenceIntentService.class );

	public GeofenceIntentService()
	{
		// This name is used for the service's worker thread.
		super( "ReceiveGeofenceTransitionIntentService" );
	}

	@Override
	protected void onHandleIntent( Intent intent )
	{
		// Get the geofencing event from the intent.
		GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent( intent );

		// Test that there is actually an event.
		if ( geofencingEvent == null )
			return;

		// Check for error
		if ( geofencingEvent.hasError() )
		{
			log.error( "Geofencing Error: {}", geofencingEvent.getErrorCode() );
		}

		List<Geofence> geofences = geofencingEvent.getTriggeringGeofences();
		Location triggeringLocation = geofencingEvent.getTriggeringLocation();

		// Any other transition value, such as dwell, falls through with no action.
		int transition = geofencingEvent.getGeofenceTransition();
		if ( transition == Geofence.GEOFENCE_TRANSITION_ENTER )
			GeofenceManager.getInstance().handleEnterGeofence( geofences, triggeringLocation );

		else if ( transition == Geofence.GEOFENCE_TRANSITION_EXIT )
			GeofenceManager.getInstance().handleExitGeofence( geofences, triggeringLocation );
	}
}
