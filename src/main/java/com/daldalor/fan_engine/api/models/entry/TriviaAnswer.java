package com.daldalor.fan_engine.api.models.entry;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Two answers that differ only in load state compare equal and hash alike.
 */
@EqualsAndHashCode
@ToString
public class TriviaAnswer {
    public String id;
    public String answer;
    public String photoUrl;
    public boolean isCorrect;
    // Local UI state; not part of equality
    @EqualsAndHashCode.Exclude
    public boolean localIsLoaded;
}
