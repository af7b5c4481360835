// Stand-in for JavaPhoenixChannels 0.2 (not served by Maven Central): only the members this app uses.
package org.phoenixframework.channels;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One topic on a socket. Replies ("phx_reply") go to the push with the same ref; every message of
 * the topic also goes to the callbacks registered with on(event, ...).
 */
public class Channel {
    static final long DEFAULT_TIMEOUT_MS = 5000;

    private final String topic;
    private final JsonNode payload;
    private final Socket socket;
    private final List<Map.Entry<String, IMessageCallback>> bindings = new CopyOnWriteArrayList<>();
    private final Map<String, Push> pendingPushes = new ConcurrentHashMap<>();

    Channel(String topic, JsonNode payload, Socket socket) {
        this.topic = topic;
        this.payload = payload;
        this.socket = socket;
    }

    /** Sends "phx_join" with the channel's payload; the reply status is "ok" or "error". */
    public Push join() throws IOException {
        Push push = new Push(this, "phx_join", payload, DEFAULT_TIMEOUT_MS);
        push.send();
        return push;
    }

    /** Sends "phx_leave"; the channel gets no more messages. */
    public Push leave() throws IOException {
        Push push = new Push(this, "phx_leave", null, DEFAULT_TIMEOUT_MS);
        push.send();
        socket.remove(this);
        return push;
    }

    public Channel on(String event, IMessageCallback callback) {
        bindings.add(new AbstractMap.SimpleImmutableEntry<>(event, callback));
        return this;
    }

    public Push push(String event, JsonNode payload) throws IOException {
        Push push = new Push(this, event, payload, DEFAULT_TIMEOUT_MS);
        push.send();
        return push;
    }

    String getTopic() {
        return topic;
    }

    Socket getSocket() {
        return socket;
    }

    void addPending(String ref, Push push) {
        pendingPushes.put(ref, push);
    }

    void removePending(String ref) {
        pendingPushes.remove(ref);
    }

    void trigger(Envelope envelope) {
        if ("phx_reply".equals(envelope.getEvent()) && envelope.getRef() != null) {
            Push push = pendingPushes.remove(envelope.getRef());
            if (push != null) {
                push.reply(envelope);
            }
        }
        for (Map.Entry<String, IMessageCallback> binding : bindings) {
            if (binding.getKey().equals(envelope.getEvent())) {
                binding.getValue().onMessage(envelope);
            }
        }
    }
}
