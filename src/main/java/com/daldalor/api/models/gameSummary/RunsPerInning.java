/*
 * Holds one titled row with two score Strings, score1 and score2, which toString prints in that
 * order.
 */
package com.daldalor.api.models.gameSummary;

public class RunsPerInning {

    public String title;
    public String score1;
    public String score2;

    @Override
    public String toString() {
        return "RunsPerInning(" +
                "title=" + title +
                ", score1=" + score1 +
                ", score2=" + score2 +
                ')';
    }
}
