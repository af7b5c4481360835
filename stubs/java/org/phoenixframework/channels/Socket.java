// Stand-in for JavaPhoenixChannels 0.2 (not served by Maven Central): only the members this app uses.
package org.phoenixframework.channels;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * A Phoenix socket over an OkHttp WebSocket. Messages are JSON objects {topic, event, payload,
 * ref}; a heartbeat goes to the "phoenix" topic every heartbeat interval. Messages pushed while
 * not connected are sent once the socket opens. After a failure it reconnects unless told not to.
 */
public class Socket {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();
    private static final long RECONNECT_DELAY_MS = 5000;

    private final String endpointUri;
    private final int heartbeatIntervalMs;
    private final List<ISocketOpenCallback> openCallbacks = new CopyOnWriteArrayList<>();
    private final List<ISocketCloseCallback> closeCallbacks = new CopyOnWriteArrayList<>();
    private final List<IErrorCallback> errorCallbacks = new CopyOnWriteArrayList<>();
    private final List<IMessageCallback> messageCallbacks = new CopyOnWriteArrayList<>();
    private final List<Channel> channels = new CopyOnWriteArrayList<>();
    private final List<String> sendBuffer = new ArrayList<>();
    private WebSocket webSocket;
    private boolean connected;
    /** Between connect() and disconnect(): a failed connection may be retried. */
    private boolean wanted;
    private boolean reconnectOnFailure = true;
    private Timer timer;
    private int refCounter;

    public Socket(String endpointUri, int heartbeatIntervalInMs) {
        this.endpointUri = endpointUri;
        this.heartbeatIntervalMs = heartbeatIntervalInMs;
    }

    public void connect() throws IOException {
        Request request;
        try {
            request = new Request.Builder().url(endpointUri).build();
        } catch (IllegalArgumentException e) {
            throw new IOException("Invalid socket url: " + endpointUri, e);
        }
        synchronized (this) {
            close();
            wanted = true;
            timer = new Timer("phoenix-socket", true);
            webSocket = HTTP_CLIENT.newWebSocket(request, new Listener());
        }
    }

    public void disconnect() throws IOException {
        synchronized (this) {
            wanted = false;
            close();
        }
    }

    private void close() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (webSocket != null) {
            webSocket.close(1000, "Disconnected by client");
            webSocket = null;
        }
        connected = false;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized void reconectOnFailure(boolean reconnectOnFailure) {
        this.reconnectOnFailure = reconnectOnFailure;
    }

    public Socket onOpen(ISocketOpenCallback callback) {
        openCallbacks.add(callback);
        return this;
    }

    public Socket onClose(ISocketCloseCallback callback) {
        closeCallbacks.add(callback);
        return this;
    }

    public Socket onError(IErrorCallback callback) {
        errorCallbacks.add(callback);
        return this;
    }

    public Socket onMessage(IMessageCallback callback) {
        messageCallbacks.add(callback);
        return this;
    }

    /** A channel for the topic; join() it to receive its messages. */
    public Channel chan(String topic, JsonNode payload) {
        Channel channel = new Channel(topic, payload, this);
        channels.add(channel);
        return channel;
    }

    void remove(Channel channel) {
        channels.remove(channel);
    }

    synchronized String makeRef() {
        return String.valueOf(++refCounter);
    }

    /** Sends the envelope now, or when the socket opens. */
    void push(Envelope envelope) throws IOException {
        ObjectNode node = MAPPER.createObjectNode();
        node.put("topic", envelope.getTopic());
        node.put("event", envelope.getEvent());
        node.set("payload", envelope.getPayload() != null ? envelope.getPayload() : MAPPER.createObjectNode());
        node.put("ref", envelope.getRef());
        String text = MAPPER.writeValueAsString(node);
        synchronized (this) {
            if (connected && webSocket != null) {
                webSocket.send(text);
            } else {
                sendBuffer.add(text);
            }
        }
    }

    /** Runs the task after delayMs on this connection's timer; false when not connected. */
    synchronized boolean schedule(TimerTask task, long delayMs) {
        if (timer == null) {
            return false;
        }
        timer.schedule(task, delayMs);
        return true;
    }

    private void sendHeartbeat() {
        try {
            push(new Envelope("phoenix", "heartbeat", MAPPER.createObjectNode(), makeRef()));
        } catch (IOException ignored) {
            // the connection failure is reported through onFailure
        }
    }

    private class Listener extends WebSocketListener {

        private boolean isCurrent(WebSocket socket) {
            synchronized (Socket.this) {
                return socket == webSocket;
            }
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (Socket.this) {
                if (socket != webSocket) {
                    return;
                }
                connected = true;
                for (String text : sendBuffer) {
                    socket.send(text);
                }
                sendBuffer.clear();
                if (heartbeatIntervalMs > 0) {
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            sendHeartbeat();
                        }
                    }, heartbeatIntervalMs, heartbeatIntervalMs);
                }
            }
            for (ISocketOpenCallback callback : openCallbacks) {
                callback.onOpen();
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            if (!isCurrent(socket)) {
                return;
            }
            Envelope envelope;
            try {
                JsonNode node = MAPPER.readTree(text);
                envelope = new Envelope(node.path("topic").asText(null), node.path("event").asText(null),
                        node.get("payload"), node.path("ref").asText(null));
            } catch (IOException e) {
                for (IErrorCallback callback : errorCallbacks) {
                    callback.onError("Invalid message: " + e.getMessage());
                }
                return;
            }
            for (IMessageCallback callback : messageCallbacks) {
                callback.onMessage(envelope);
            }
            for (Channel channel : channels) {
                if (channel.getTopic().equals(envelope.getTopic())) {
                    channel.trigger(envelope);
                }
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            synchronized (Socket.this) {
                if (socket != webSocket) {
                    return;
                }
                close();
            }
            for (ISocketCloseCallback callback : closeCallbacks) {
                callback.onClose();
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            boolean reconnect;
            synchronized (Socket.this) {
                if (socket != webSocket) {
                    return;
                }
                close();
                reconnect = reconnectOnFailure;
            }
            String reason = t.getMessage() != null ? t.getMessage() : t.toString();
            for (IErrorCallback callback : errorCallbacks) {
                callback.onError(reason);
            }
            for (ISocketCloseCallback callback : closeCallbacks) {
                callback.onClose();
            }
            if (reconnect) {
                scheduleReconnect();
            }
        }
    }

    private void scheduleReconnect() {
        Timer reconnectTimer = new Timer("phoenix-reconnect", true);
        reconnectTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                reconnectTimer.cancel();
                synchronized (Socket.this) {
                    // a connect(), disconnect() or change of mind in the meantime wins
                    if (!wanted || webSocket != null || !reconnectOnFailure) {
                        return;
                    }
                }
                try {
                    connect();
                } catch (IOException e) {
                    for (IErrorCallback callback : errorCallbacks) {
                        callback.onError(e.getMessage());
                    }
                }
            }
        }, RECONNECT_DELAY_MS);
    }
}
