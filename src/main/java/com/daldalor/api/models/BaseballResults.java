/*
 * Holds a combined game result: two int scores, an innings list, titled stat entries and batting
 * rows, with a toString that prints every field.
 */
package com.daldalor.api.models;

import com.daldalor.api.models.boxScore.BoxScoreBatting;
import com.daldalor.api.models.gameSummary.GameSummaryInfo;
import com.daldalor.api.models.gameSummary.Inning;

import java.util.List;

public class BaseballResults {

    /**
     * Plain ints default to 0 when unset, unlike the String fields the other models use.
     */
    public int away;
    public int home;
    public List<Inning> innings;
    public List<GameSummaryInfo> stats;
    public List<BoxScoreBatting> boxScores;

    @Override
    public String toString() {
        return "BaseballResults(" +
                "away=" + away +
                ", home=" + home +
                ", innings=" + innings +
                ", stats=" + stats +
                ", boxScores=" + boxScores +
                ')';
    }
}
