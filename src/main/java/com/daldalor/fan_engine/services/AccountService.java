/*
 * Fetches account data, the privacy and terms documents, and the sponsor list through
 * AccountEndpoints, reporting each result as an AccountEvent on the bus inherited from
 * BaseService. Each call is asynchronous, so callers subscribe to the bus rather than get a return
 * value. On success, account and sponsor results are stored in AccountManager before the event is
 * posted. On failure the same event type is posted with null data and the error attached.
 */
package com.daldalor.fan_engine.services;

import com.daldalor.fan_engine.api.core.ApiResponse;
import com.daldalor.fan_engine.api.core.RetrofitCallback;
import com.daldalor.fan_engine.api.core.RetrofitFactory;
import com.daldalor.fan_engine.api.core.RetrofitResponse;
import com.daldalor.fan_engine.api.endpoints.AccountEndpoints;
import com.daldalor.fan_engine.api.events.AccountEvent;
import com.daldalor.fan_engine.api.events.RetrofitErrorEvent;
import com.daldalor.fan_engine.api.models.Account;
import com.daldalor.fan_engine.api.models.PrivacyTerms;
import com.daldalor.fan_engine.api.models.Sponsor;
import com.daldalor.fan_engine.managers.AccountManager;

import java.util.List;

public class AccountService extends BaseService {

    private final AccountEndpoints api = RetrofitFactory.getInstance().create(AccountEndpoints.class);
    /**
     * True from the moment a sponsor request is enqueued until either of its callbacks runs;
     * getSponsors uses it to drop overlapping requests.
     */
    private boolean isLoadingSponsors;

    /**
     * Package-private, so only classes in this package can construct the service.
     */
    AccountService() {
        super();
    }

    public void getAccount() {

        api.getAccount().enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Account>>() {
            @Override
            public void onSuccess(ApiResponse<Account> response) {
                // The manager is updated before the event is posted, so a subscriber that reads
                // AccountManager while handling AccountFetched already sees the new account.
                AccountManager.getInstance().setAccount(response.data);
                bus.post(new AccountEvent.AccountFetched(response.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new AccountEvent.AccountFetched(null).addError(event));
            }
        }));
    }

    /**
     * getPrivacyPolicy and getTermsAndConditions call the same endpoint with the caller's type;
     * they differ only in the event they post.
     */
    public void getPrivacyPolicy(String type) {

        api.getPrivacyOrTerms(type).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<PrivacyTerms>>() {
            @Override
            public void onSuccess(ApiResponse<PrivacyTerms> response) {
                bus.post(new AccountEvent.PrivacyPolicyFetched(response.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new AccountEvent.PrivacyPolicyFetched(null).addError(event));
            }
        }));
    }

    public void getTermsAndConditions(String type) {

        api.getPrivacyOrTerms(type).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<PrivacyTerms>>() {
            @Override
            public void onSuccess(ApiResponse<PrivacyTerms> response) {
                bus.post(new AccountEvent.TermsAndConditionsFetched(response.data));

            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new AccountEvent.TermsAndConditionsFetched(null).addError(event));
            }
        }));
    }

    public void getSponsors() {

        // A second call while a request is pending returns without enqueuing or posting anything;
        // that caller gets its data from the pending request's SponsorsFetched event.
        if(isLoadingSponsors){
            return;
        }

        isLoadingSponsors = true;

        api.getSponsors().enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<List<Sponsor>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Sponsor>> response) {
                isLoadingSponsors = false;
                AccountManager.getInstance().setSponsorList(response.data);
                bus.post(new AccountEvent.SponsorsFetched(response.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                // Cleared on failure as well as success; otherwise the flag would stay set and
                // every later getSponsors call would return early.
                isLoadingSponsors = false;
                bus.post(new AccountEvent.SponsorsFetched(null).addError(event));
            }
        }));
    }
}
