/*
 * Pairs a display label with a URL string.
 */
package com.daldalor.fan_engine.api.models.team;

import lombok.ToString;

@ToString
public class TeamURL {
    public String label;
    public String url;
}
