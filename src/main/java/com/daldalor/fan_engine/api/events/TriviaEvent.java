/*
 * Abstract trivia events for a fetched question list, a started or submitted question tagged with
 * its triviaId, and a reset carrying a message, each with BaseEvent's optional error.
 */
package com.daldalor.fan_engine.api.events;

import com.daldalor.fan_engine.api.models.entry.TriviaQuestion;

import java.util.List;

public abstract class TriviaEvent extends BaseEvent{

    public static class TriviaQuestionsFetched extends TriviaEvent {
        public List<TriviaQuestion> triviaQuestions;

        public TriviaQuestionsFetched(List<TriviaQuestion> triviaQuestions) {
            this.triviaQuestions = triviaQuestions;
        }
    }

    public static class TriviaStarted extends TriviaEvent {
        public String triviaId;
        public TriviaQuestion triviaQuestion;

        public TriviaStarted(String triviaId, TriviaQuestion triviaQuestion) {
            this.triviaId = triviaId;
            this.triviaQuestion = triviaQuestion;
        }
    }

    /**
     * Has the same fields and constructor as TriviaStarted, so only the class tells a submit from
     * a start.
     */
    public static class TriviaSubmitted extends TriviaEvent {
        public String triviaId;
        public TriviaQuestion triviaQuestion;

        public TriviaSubmitted(String triviaId, TriviaQuestion triviaQuestion) {
            this.triviaId = triviaId;
            this.triviaQuestion = triviaQuestion;
        }
    }

    /**
     * Carries a free-form msg String rather than a question, so its content is whatever the
     * creator passed.
     */
    public static class TriviaReset extends TriviaEvent{
        public String msg;

        public TriviaReset(String msg) {
            this.msg = msg;
        }
    }

}
