// Stand-in for JavaPhoenixChannels 0.2 (not served by Maven Central): only the members this app uses.
package org.phoenixframework.channels;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/**
 * One message sent on a channel. The server's reply is handed to the callbacks registered for its
 * status ("ok", "error"), also to those registered after it arrived. Without a reply within the
 * timeout, the timeout callbacks run instead.
 */
public class Push {
    private final Channel channel;
    private final String event;
    private final JsonNode payload;
    private final long timeoutMs;
    private final Map<String, List<IMessageCallback>> receivers = new HashMap<>();
    private final List<ITimeoutCallback> timeoutCallbacks = new ArrayList<>();
    private String ref;
    private Envelope reply;
    private boolean timedOut;
    private TimerTask timeoutTask;

    Push(Channel channel, String event, JsonNode payload, long timeoutMs) {
        this.channel = channel;
        this.event = event;
        this.payload = payload;
        this.timeoutMs = timeoutMs;
    }

    void send() throws IOException {
        Socket socket = channel.getSocket();
        String pushRef = socket.makeRef();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                expire();
            }
        };
        synchronized (this) {
            ref = pushRef;
            timeoutTask = task;
        }
        channel.addPending(pushRef, this);
        socket.schedule(task, timeoutMs);
        socket.push(new Envelope(channel.getTopic(), event, payload, pushRef));
    }

    public Push receive(String status, IMessageCallback callback) {
        Envelope matched;
        synchronized (this) {
            List<IMessageCallback> callbacks = receivers.get(status);
            if (callbacks == null) {
                callbacks = new ArrayList<>();
                receivers.put(status, callbacks);
            }
            callbacks.add(callback);
            matched = reply != null && status.equals(reply.getReplyStatus()) ? reply : null;
        }
        if (matched != null) {
            callback.onMessage(matched);
        }
        return this;
    }

    /**
     * Several timeout callbacks can be added here and each one runs. The library's Push holds a
     * single timeout callback and throws IllegalStateException when a second one is set.
     */
    public Push timeout(ITimeoutCallback callback) {
        boolean expired;
        synchronized (this) {
            timeoutCallbacks.add(callback);
            expired = timedOut;
        }
        if (expired) {
            callback.onTimeout();
        }
        return this;
    }

    void reply(Envelope envelope) {
        List<IMessageCallback> callbacks;
        synchronized (this) {
            if (reply != null || timedOut) {
                return;
            }
            reply = envelope;
            if (timeoutTask != null) {
                timeoutTask.cancel();
            }
            List<IMessageCallback> registered = receivers.get(envelope.getReplyStatus());
            callbacks = registered != null ? new ArrayList<>(registered) : new ArrayList<IMessageCallback>();
        }
        for (IMessageCallback callback : callbacks) {
            callback.onMessage(envelope);
        }
    }

    private void expire() {
        List<ITimeoutCallback> callbacks;
        synchronized (this) {
            if (reply != null || timedOut) {
                return;
            }
            timedOut = true;
            callbacks = new ArrayList<>(timeoutCallbacks);
        }
        channel.removePending(ref);
        for (ITimeoutCallback callback : callbacks) {
            callback.onTimeout();
        }
    }
}
