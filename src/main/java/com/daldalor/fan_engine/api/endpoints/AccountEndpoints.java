/*
 * Declares Retrofit calls for the account, privacy or terms text, and sponsors. Each returns an
 * unexecuted Call whose body is wrapped in ApiResponse.
 */
package com.daldalor.fan_engine.api.endpoints;

import com.daldalor.fan_engine.api.core.ApiResponse;
import com.daldalor.fan_engine.api.models.Account;
import com.daldalor.fan_engine.api.models.PrivacyTerms;
import com.daldalor.fan_engine.api.models.Sponsor;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AccountEndpoints {
    @GET("/api/v3/accounts")
    Call<ApiResponse<Account>> getAccount();

    /**
     * encoded = true inserts suffix as given, not escaped, so a slash in it adds path segments
     * instead of becoming %2F.
     */
    @GET("/api/v3/{suffix}")
    Call<ApiResponse<PrivacyTerms>> getPrivacyOrTerms(@Path(value = "suffix", encoded = true) String suffix);

    @GET("/api/v4/sponsors")
    Call<ApiResponse<List<Sponsor>>> getSponsors();

}
