/*
 * Carries the id of the chosen trivia answer.
 */
package com.daldalor.fan_engine.api.models.entry;

import lombok.ToString;

@ToString
public class TriviaSubmission {
    public String answerId;

}
