/*
 * Holds a season's identifier, display name and whether it is active.
 */
package com.daldalor.fan_engine.api.models.team;

import lombok.ToString;

@ToString
public class Season {
    public String id;
    public String name;
    public boolean active;
}
