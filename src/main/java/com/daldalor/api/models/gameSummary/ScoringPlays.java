/*
 * Records one scoring play: the Inning it happened in and a description String.
 */
package com.daldalor.api.models.gameSummary;

public class ScoringPlays {

    public Inning inning;
    public String description;

    @Override
    public String toString() {
        return "ScoringPlays(" +
                "inning=" + inning +
                ", description=" + description +
                ')';
    }
}
