/*
 * Holds one titled stat entry, a title and its description text, as listed in
 * BaseballResults.stats.
 */
package com.daldalor.api.models.gameSummary;

public class GameSummaryInfo {

    public String title;
    public String description;

    @Override
    public String toString() {
        return "GameSummaryInfo(" +
                "title=" + title +
                ", description=" + description +
                ')';
    }
}
