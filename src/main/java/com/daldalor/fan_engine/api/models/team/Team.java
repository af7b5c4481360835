/*
 * Holds a team's identity, names, logo, abbreviation and radio stream address, with a string form
 * that shows only the name.
 */
package com.daldalor.fan_engine.api.models.team;

import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

@NoArgsConstructor
@ToString(of = "name")
@Slf4j
public class Team {
    public String id;

    public String name;

    public String nickname;

    public String logo;

    public String abbreviation;

    public String radioStreamUrl;
}
