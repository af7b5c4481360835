// Stand-in for JavaPhoenixChannels 0.2 (not served by Maven Central): only the members this app uses.
package org.phoenixframework.channels;

import com.fasterxml.jackson.databind.JsonNode;

/** One Phoenix message: {"topic", "event", "payload", "ref"}. */
public class Envelope {
    private final String topic;
    private final String event;
    private final JsonNode payload;
    private final String ref;

    public Envelope(String topic, String event, JsonNode payload, String ref) {
        this.topic = topic;
        this.event = event;
        this.payload = payload;
        this.ref = ref;
    }

    public String getTopic() {
        return topic;
    }

    public String getEvent() {
        return event;
    }

    public JsonNode getPayload() {
        return payload;
    }

    public String getRef() {
        return ref;
    }

    /** The "status" of a phx_reply payload ("ok", "error"), or null. */
    String getReplyStatus() {
        JsonNode status = payload != null ? payload.get("status") : null;
        return status != null ? status.asText() : null;
    }

    @Override
    public String toString() {
        return "Envelope{topic='" + topic + "', event='" + event + "', payload=" + payload + ", ref='" + ref + "'}";
    }
}
