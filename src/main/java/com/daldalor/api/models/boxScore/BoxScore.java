/*
 * Holds a box score as a TeamBoxScore for each side; Gson leaves a side null when its key is
 * missing.
 */
package com.daldalor.api.models.boxScore;

public class BoxScore {

    public TeamBoxScore home;
    public TeamBoxScore away;

    @Override
    public String toString() {
        return "BoxScore(" +
                "home=" + home +
                ", away=" + away +
                ')';
    }
}
