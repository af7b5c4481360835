/*
 * Trivia question with topic, points, time limit, status, timestamps, the current fan's
 * participation and its possible answers.
 */
package com.daldalor.fan_engine.api.models.entry;

import java.util.ArrayList;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class TriviaQuestion {
    public String id;
    public String topic;
    public String question;
    public int points;
    public int secondsAllowed;
    public int correctPercentage;
    public String status;
    public Date createdAt;
    public Date updatedAt;
    public Date expiresAt;
    public boolean currentFanEntered;
    public String currentFanAnswered;
    /**
     * Equality compares answers element by element, and TriviaAnswer equality ignores
     * localIsLoaded.
     */
    public ArrayList<TriviaAnswer> answers;
}
