/*
 * Abstract base for challenge results: a challenge list, one challenge, or a submitted Entry, each
 * carrying BaseEvent's optional error. Because it is abstract, only the nested result types can be
 * created.
 */
package com.daldalor.fan_engine.api.events;

import com.daldalor.fan_engine.api.models.entry.Challenge;
import com.daldalor.fan_engine.api.models.entry.Entry;

import java.util.List;

public abstract class ChallengesEvent extends BaseEvent {

    public static class ChallengesFetched extends ChallengesEvent {
        public List<Challenge> challenges;

        public ChallengesFetched(List<Challenge> challenges) {
            this.challenges = challenges;
        }
    }


    public static class ChallengeDetailsFetched extends ChallengesEvent {
        public String challengeId;
        public Challenge challenge;

        /**
         * challengeId is stored apart from challenge, so the requested id stays available even
         * when challenge is null.
         */
        public ChallengeDetailsFetched(String challengeId, Challenge challenge) {
            this.challengeId = challengeId;
            this.challenge = challenge;
        }
    }

    public static class ChallengeSubmitted extends ChallengesEvent {
        public String challengeId;
        public Entry submission;

        public ChallengeSubmitted(String challengeId, Entry submission) {
            this.challengeId = challengeId;
            this.submission = submission;
        }
    }

}
