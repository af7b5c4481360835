/*
 * Groups account fetch results as typed events, each nested class holding its payload in a public
 * field set by its constructor. All of them inherit BaseEvent's optional error. Because addError
 * returns BaseEvent, chaining it onto a new event loses the subclass type unless the result is
 * cast back.
 */
package com.daldalor.fan_engine.api.events;

import com.daldalor.fan_engine.api.models.Account;
import com.daldalor.fan_engine.api.models.PrivacyTerms;
import com.daldalor.fan_engine.api.models.Sponsor;

import java.util.List;

public class AccountEvent extends BaseEvent{


    public static class AccountFetched extends AccountEvent {
        public Account account;

        public AccountFetched(Account account) {
            this.account = account;
        }
    }

    public static class PrivacyPolicyFetched extends AccountEvent {
        public PrivacyTerms privacyPolicy;

        public PrivacyPolicyFetched(PrivacyTerms privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }
    }


    /**
     * Uses the same PrivacyTerms payload type as PrivacyPolicyFetched, so only the event class
     * tells the two documents apart.
     */
    public static class TermsAndConditionsFetched extends AccountEvent {
        public PrivacyTerms termsAndConditions;

        public TermsAndConditionsFetched(PrivacyTerms termsAndConditions) {
            this.termsAndConditions = termsAndConditions;
        }
    }

    public static class SponsorsFetched extends AccountEvent {
        public List<Sponsor> sponsorList;

        public SponsorsFetched(List<Sponsor> sponsorList) {
            this.sponsorList = sponsorList;
        }
    }
}
