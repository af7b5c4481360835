/*
 * Abstract base for per-team, per-season stat payloads; the batting, fielding and pitching
 * subclasses add a stats list to these four shared identifiers.
 */
package com.daldalor.api.models.stats;

public abstract class BaseballStats {

    public String teamId;
    public String teamName;
    public String seasonId;
    public String seasonName;

    @Override
    public String toString() {
        return "BaseballStats(" +
                "teamId=" + teamId +
                ", teamName=" + teamName +
                ", seasonId=" + seasonId +
                ", seasonName=" + seasonName +
                ")";
    }
}
