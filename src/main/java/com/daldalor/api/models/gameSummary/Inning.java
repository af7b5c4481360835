/*
 * Describes an inning by half, number and an ordinalized label, all Strings; GameSummary and
 * ScoringPlays each reference one.
 */
package com.daldalor.api.models.gameSummary;

public class Inning {

    public String half;
    public String number;
    public String ordinalized;

    @Override
    public String toString() {
        return "Inning(" +
                "half=" + half +
                ", number=" + number +
                ", ordinalized=" + ordinalized +
                ')';
    }
}
