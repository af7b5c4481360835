/*
 * Base for services that talk to a Phoenix channels server over one websocket: connect opens a
 * socket, joinChannel joins a topic on it, and sendMessage pushes commands whose replies reach the
 * subclass through handleMessage. Server-initiated messages on the socket arrive through
 * ChannelListener and go to the same handleMessage with a null request. A bus subscriber built in
 * the constructor disconnects when the network drops, reconnects when it returns, and reopens the
 * socket when the session changes or the user logs out, so the URL carries the current token.
 * Sending, leaving and closing run on separate threads, while the channel and socket fields are
 * cleared at once.
 */
package com.daldalor.fan_engine.services;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.api.events.SystemEvent;
import com.daldalor.fan_engine.api.events.UserEvent;
import com.daldalor.fan_engine.api.events.WebsocketEvent;
import com.daldalor.fan_engine.managers.AccountManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.LogTimer;
import com.daldalor.fan_engine.utilities.Utils;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.phoenixframework.channels.Channel;
import org.phoenixframework.channels.Envelope;
import org.phoenixframework.channels.IErrorCallback;
import org.phoenixframework.channels.IMessageCallback;
import org.phoenixframework.channels.ISocketCloseCallback;
import org.phoenixframework.channels.ISocketOpenCallback;
import org.phoenixframework.channels.ITimeoutCallback;
import org.phoenixframework.channels.Push;
import org.phoenixframework.channels.Socket;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class WSServiceBase extends BaseService {
	private static final Logger log = LoggerFactory.getLogger(WSServiceBase.class);
	private static final String TOPIC_PHOENIX = "phoenix";
	private static final String WEBSOCKET_URL = "/socket/websocket";
	private static final String PHX_REPLY = "phx_reply";
	private static final String PAYLOAD_RESPONSE = "response";
	private static final String STATUS_OK = "ok";
	private static final String STATUS_ERROR = "error";
	private static final String EXPECTED_HTTP_101_RESPONSE = "Expected HTTP 101 response";
	/**
	 * Current socket; null before the first connect and right after disconnect.
	 */
	private Socket socket;
	/**
	 * Set when the network drops and cleared after reconnecting; while set, isConnected reports
	 * true and the session and logout handlers leave the reconnect to the network handler.
	 */
	private boolean isWaitingToReconnect;
	/**
	 * Channel from the latest joinChannel call; disconnect clears it.
	 */
	protected Channel channel;
	private Object busObject;
	/**
	 * Send timers keyed by the upper-cased command, filled only at debug level; a second send of
	 * the same command before its reply replaces the first timer. Access is synchronized because
	 * sends and replies run on different threads.
	 */
	private final Map<String, LogTimer> timerMap;

	public WSServiceBase() {
		// setup event subscriptions
		busObject = new Object() {

			@Subscribe
			public void onNetworkChangedEvent(SystemEvent.NetworkChangedEvent event) {
				log.debug("onNetworkChangedEvent: {}", event);
				if (event.isConnected) {
					// reconnect
					if (isWaitingToReconnect) {
						connect();
						isWaitingToReconnect = false;
					}
				} else {
					// we lost connection. flag the socket to reconnect
					isWaitingToReconnect = true;
					// The flag is set before disconnecting, so isConnected keeps reporting true
					// until the network returns.
					disconnect();
				}
			}

			/** the user's session has been fetched. reconnect so the socket uses the new credentials */
			@Subscribe
			public void onSessionFetched(UserEvent.SessionFetched sessionFetched) {
				// A null session, as posted after a failed session fetch, changes nothing.
				if (sessionFetched.session != null) {
					log.debug("onSessionFetched: isConnected:{}", isConnected());
					// The subclass hook runs before the reconnect, so its state is updated before
					// the new socket opens.
					onUserStatusChanged(true);
					if (!isWaitingToReconnect && isConnected()) {
						disconnect();
						connect();
					}
				}
			}

			/** the user has logged out. disconnect and reconnect unauthenticated */
			@Subscribe
			public void onUserLoggedOut(UserEvent.LogoutEvent event) {
				log.debug("onUserLoggedOut: isConnected:{}", isConnected());
				onUserStatusChanged(false);
				if (!isWaitingToReconnect && isConnected()) {
					disconnect();
					connect();
				}
			}

		};
		// Registration ties these three handlers to every instance for as long as it stays
		// registered.
		bus.register(busObject);
		timerMap = new HashMap<>();
	}

	public void connect() {
		// For a server url U and token T the socket connects to U/socket/websocket?token=T; with
		// an empty token the query is left off and the socket connects unauthenticated.
		String socketUrl = AccountManager.getInstance().getServer().url + WEBSOCKET_URL;
		String token = UserManager.getInstance().getServerAuthToken();
		if (StringUtils.isNotEmpty(token))
			socketUrl += "?token=" + token;
		// A new socket is made on every call, and one listener object receives its open, close,
		// error and message callbacks.
		socket = new Socket(socketUrl, 7000);
		ChannelListener channelListener = new ChannelListener();
		socket.onOpen(channelListener);
		socket.onClose(channelListener);
		socket.onError(channelListener);
		socket.onMessage(channelListener);
		try {
			socket.connect();
		} catch (IOException e) {
			// A failed connect is only logged; no event is posted and the unconnected socket stays
			// in the field.
			log.error("connect: ", e);
		}
	}

	public void disconnect() {
		if (socket == null)
			return;
		// stop reconnections
		socket.reconectOnFailure(false);
		// leave and close on another thread since it can block
		final Channel channelCopy = channel;
		// Both fields are copied because they are nulled below, possibly before the thread runs;
		// the thread leaves the old channel before closing its socket.
		final Socket socketCopy = socket;
		Runnable r = new Runnable() {

			@Override
			public void run() {
				if (channelCopy != null) {
					try {
						channelCopy.leave();
					} catch (IOException e) {
						log.error("disconnect: ", e);
					}
				}
				closeSocket(socketCopy);
			}
		};
		Thread t = new Thread(r);
		t.start();
		// Cleared right away so a later connect or join works with new objects rather than the
		// ones being closed.
		channel = null;
		socket = null;
	}

	public boolean isConnected() {
		// True during a network outage even with no socket, so callers treat a pending reconnect
		// as connected.
		return isWaitingToReconnect || (socket != null && socket.isConnected());
	}

	private void closeSocket(Socket currentSocket) {
		if (currentSocket != null) {
			try {
				currentSocket.disconnect();
			} catch (IOException e) {
				log.error("closeSocket: ", e);
			}
		}
	}

	/** tell server which channel / topic to be notified about */
	public void joinChannel(final String topic) {
		// Requires connect first; with no socket the join is skipped with a warning.
		if (socket == null) {
			log.warn("joinChannel: socket is null! topic:{}", topic);
			return;
		}
		// When the UI is not running the socket is closed instead of joined; the reconnect flag is
		// untouched, so the network handler will not reopen it.
		if (!FanEngine.getInstance().isUiRunning()) {
			log.warn("joinChannel: UI not active! topic:{}", topic);
			disconnect();
			return;
		}

		log.trace("joinChannel: creating channel: {} (socket:{})", topic, socket);
		// Replaces the channel field without leaving any channel it held before.
		channel = socket.chan(topic, null);
		try {
			Push joinPush = channel.join();
			joinPush.receive(STATUS_OK, new IMessageCallback() {

				@Override
				public void onMessage(Envelope envelope) {
					log.debug("joinChannel: JOINED! {}", envelope);
					// Only an ok join reply reaches the subclass; an error reply closes the whole
					// socket.
					handleChannelJoined(topic);
				}

			});
			joinPush.receive(STATUS_ERROR, new IMessageCallback() {

				@Override
				public void onMessage(Envelope envelope) {
					log.warn("joinChannel: ERROR: {}", envelope);
					disconnect();
				}
			});
		} catch (IOException e) {
			log.error("joinChannel: join: " + topic, e);
		}
	}

	/**
	 * Package-private shortcut that sends a command with a null payload.
	 */
	void sendMessage(String command) {
		sendMessage(command, null);
	}

	public void sendMessage(final String command, final Object payload) {

		// Captured once so a disconnect during sending cannot null the channel under the worker
		// thread; with no joined channel the message is dropped silently.
		final Channel channelCopy = channel;
		if (channelCopy == null)
			return;
		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {
				JsonNode jsonPayload = null;
				try {
					final String commandUpper = command.toUpperCase(Locale.US);
					if (log.isDebugEnabled()) {
						synchronized (timerMap) {
							// The timer starts before serialization, so the logged duration runs
							// from here until the reply is handled.
							timerMap.put(commandUpper, new LogTimer());
						}
					}
					if (payload != null) {
						// The payload is serialized with Gson and re-read with Jackson because the
						// channel push takes a Jackson JsonNode; a null payload is pushed as null.
						String body = GsonFactory.toJson(payload);
						ObjectMapper mapper = new ObjectMapper();
						jsonPayload = mapper.readTree(body);
						log.debug("WS_SEND: ({}), >> {}", commandUpper, body);
					} else
						log.debug("WS_SEND: ({})", commandUpper);
					Push push = channelCopy.push(command, jsonPayload);
					push.receive(STATUS_OK, new IMessageCallback() {

						@Override
						public void onMessage(Envelope envelope) {
							// The original payload object travels with the reply as the request
							// argument of handleMessage.
							handleSendResponse(command, envelope, payload);
							log.debug("WS_RECEIVED: ({})", envelope.toString());
						}
					});
					push.timeout(new ITimeoutCallback() {

						@Override
						public void onTimeout() {
							// A timeout is only logged; handleMessage is not called for it.
							log.debug("sendMessage: onTimeout: ");
						}
					});
				} catch (IOException e) {
					log.error("getHistory: ", e);
				}
			}
		});
		t.start();
	}

	private void handleSendResponse(String command, Envelope envelope, Object request) {
		String event = envelope.getEvent();
		JsonNode payload = envelope.getPayload();
		// something replied - make sure it was phx_reply
		if (StringUtils.equals(event, PHX_REPLY)) {
			if (payload != null) {
				// Unwraps the reply so handleMessage sees only its response member, not the reply
				// status.
				payload = payload.get(PAYLOAD_RESPONSE);
				if (log.isDebugEnabled()) {
					String commandUpper = command.toUpperCase(Locale.US);
					LogTimer timer;
					synchronized (timerMap) {
						// Removing the timer keeps the map from growing; it is null if the send
						// happened while debug logging was off.
						timer = timerMap.remove(commandUpper);
					}
					log.debug("WS_DONE: ({}), {}", commandUpper, timer);
					// The payload size is logged and added to the received-data counter only at
					// trace level.
					if (log.isTraceEnabled()) {
						String dataString = payload.toString();
						log.trace("<< ({}), {}, DATA:{}", commandUpper, Utils.sizeDesc(dataString.length()), dataString);
						// log to our counter
						UserManager.getInstance().addDataReceived(dataString.length());
					}
				}
			}
			// Called even when the payload or its response member is null.
			handleMessage(command, payload, request);
		} else {
			// ignore other responses
			log.debug("handleSendResponse: ignoring non-send response: {}", command, envelope);
		}

	}

	/**
	 * Hook invoked with true after a non-null session fetch and false on logout, before any
	 * reconnect.
	 */
	protected void onUserStatusChanged(boolean isLoggedIn) {
		// do nothing by default
	}

	/** a join response has been received -- do something for the topic */
	public abstract void handleChannelJoined(final String topic);

	/** something has responded over the WebSocket channel -- handle it appropriately */
	public abstract void handleMessage(String command, JsonNode payload, Object request);

	/** the socket has opened */
	public abstract void handleSocketOpened();

	private class ChannelListener implements ISocketCloseCallback, IErrorCallback, IMessageCallback, ISocketOpenCallback {

		@Override
		public void onOpen() {
			handleSocketOpened();
		}

		@Override
		public void onMessage(final Envelope envelope) {
			String topic = envelope.getTopic();
			final String event = envelope.getEvent();
			final JsonNode payload = envelope.getPayload();
			// heartbeat
			if (StringUtils.equals(topic, TOPIC_PHOENIX)) {
				return;
			}
			// Messages are dropped while this service has no connected socket.
			if (socket == null || !socket.isConnected()) {
				return;
			}
			// Replies are handled by the push callbacks in sendMessage, so they are skipped here
			// to avoid handling them twice.
			if (StringUtils.equals(event, PHX_REPLY)) {
				return;
			}
			if (log.isDebugEnabled())
				log.debug("onMessage: event:{}, payload:{}", event, payload.toString());
			// The event name is passed as the command and the request is null, so subclasses can
			// tell server pushes from replies.
			handleMessage(event, payload, null);
		}

		@Override
		public void onClose() {
			// unused
		}

		@Override
		public void onError(final String message) {
			log.trace("onError: {}", message);
			// Only a refused websocket upgrade is acted on, by closing the socket and posting
			// ConnectionError; any other error is just logged.
			if (StringUtils.containsIgnoreCase(message, EXPECTED_HTTP_101_RESPONSE)) {
				// the websocket upgrade was refused by the server
				disconnect();
				bus.post(new WebsocketEvent.ConnectionError());
			}
		}

	}

}
