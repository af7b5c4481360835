package com.daldalor.fan_engine.api.events;

import lombok.ToString;

/**
 * Websocket connection state changes.
 */
public abstract class WebsocketEvent extends BaseEvent {

    /**
     * The server refused the websocket upgrade. This has no payload; listeners fall back to REST
     * polling.
     */
    @ToString
    public static class ConnectionError extends WebsocketEvent {
    }
}
