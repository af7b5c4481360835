/*
 * Wraps a fetched BaseballPlayer; this is a plain class, not a BaseEvent subclass.
 */
package com.daldalor.api.events;

import com.daldalor.api.models.team.BaseballPlayer;

public class PlayerFetchedEvent {

    public BaseballPlayer player;

    public PlayerFetchedEvent(BaseballPlayer player) {
        this.player = player;
    }
}
