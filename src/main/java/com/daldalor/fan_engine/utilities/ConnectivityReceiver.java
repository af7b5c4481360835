/*
 * Turns Android broadcasts for network, Wi-Fi state, locale and location provider changes into
 * SystemEvent objects posted on MainBus. A caller registers the receiver with a context and must
 * later unregister that same receiver instance, and getInstance offers one shared receiver for
 * that pairing.
 */
package com.daldalor.fan_engine.utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.daldalor.fan_engine.api.events.SystemEvent;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * BroadcastReceiver that posts connectivity, locale and location provider changes to the bus.
 * A shared instance is available through {@link #getInstance()}.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
	private static final Logger log = LoggerFactory.getLogger(ConnectivityReceiver.class);

	/**
	 * Built once in the constructor and reused by every registration of this instance.
	 */
	private IntentFilter intentFilter;

	private static final AtomicReference<Object> instance = new AtomicReference<>();
	public static ConnectivityReceiver getInstance() {
		Object o = instance.get();
		if (o == null) {
			//-- double-check
			synchronized (instance) {
				o = instance.get();
				if (o == null) {
					o = new ConnectivityReceiver();
					instance.set(o);
				}
			}
		}
		return (o == instance ? null : (ConnectivityReceiver) o);
	}

	public ConnectivityReceiver() {
		intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
		intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
	}

	/**
	 * Start listening for connectivity, locale and location state changes.
	 *
	 * @param context
	 */
	public void registerConnectionListener(Context context) {
		context.registerReceiver(this, intentFilter);
	}

	/**
	 * Stop listening for state changes to reduce CPU draw.
	 *
	 * @param context
	 */
	public void unregisterConnectionListener(Context context) {
		// Android throws IllegalArgumentException if this receiver is not currently registered, so
		// this call must follow registerConnectionListener.
		context.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Ignoring sticky broadcasts
		if (isInitialStickyBroadcast()) {
			return;
		}

		// A null action becomes "" because switching on a null String throws; it then lands in the
		// default branch.
		String action = StringUtils.defaultString(intent.getAction());
		switch (action) {
			case ConnectivityManager.CONNECTIVITY_ACTION:
			case WifiManager.WIFI_STATE_CHANGED_ACTION: {
				// Both network and Wi-Fi actions recompute connectivity from the context instead
				// of reading the intent, so one event type covers both.
				boolean connected = Utils.isConnectedToInternet(context);
				log.trace("onReceive: action:{}, connected:{}", action, connected);

				postEvent(new SystemEvent.NetworkChangedEvent(connected));
				break;
			}
			case Intent.ACTION_LOCALE_CHANGED: {
				log.debug("onReceive: ACTION_LOCALE_CHANGED: language:{}", Locale.getDefault().getLanguage());

				postEvent(new SystemEvent.LanguageChangedEvent());
				break;
			}
			case LocationManager.PROVIDERS_CHANGED_ACTION: {
				boolean isLocationEnabled = Utils.isLocationEnabled(context, true);
				log.debug("onReceive: PROVIDERS_CHANGED: isLocationEnabled:{}", isLocationEnabled);

				postEvent(new SystemEvent.LocationProviderChangedEvent(isLocationEnabled));
				break;
			}
			default: {
				log.debug("onReceive: unhandled action:{}", action);
				break;
			}
		}
	}

	private void postEvent(Object event) {
		MainBus.getBus().post(event);
	}
}
