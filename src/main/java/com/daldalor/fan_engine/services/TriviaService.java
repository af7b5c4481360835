/*
 * Loads trivia questions, starts a trivia, submits answers and resets trivia through
 * TriviaEndpoints, posting a TriviaEvent on the inherited bus for every outcome. Each call is an
 * asynchronous enqueue. The id passed to the start and submit calls is echoed in their events so
 * listeners can match replies to questions. Every failure posts the same event type with a null
 * payload and the error attached.
 */
package com.daldalor.fan_engine.services;

import com.daldalor.fan_engine.api.core.ApiResponse;
import com.daldalor.fan_engine.api.core.RetrofitCallback;
import com.daldalor.fan_engine.api.core.RetrofitFactory;
import com.daldalor.fan_engine.api.core.RetrofitResponse;
import com.daldalor.fan_engine.api.endpoints.TriviaEndpoints;
import com.daldalor.fan_engine.api.events.RetrofitErrorEvent;
import com.daldalor.fan_engine.api.events.TriviaEvent;
import com.daldalor.fan_engine.api.models.entry.ResetTriviaResponse;
import com.daldalor.fan_engine.api.models.entry.TriviaQuestion;
import com.daldalor.fan_engine.api.models.entry.TriviaSubmission;
import com.daldalor.fan_engine.managers.EntryManager;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TriviaService extends BaseService {
    private static final Logger log = LoggerFactory.getLogger(TriviaService.class);

    private final TriviaEndpoints api;

    /**
     * Package-private; the endpoint proxy is built once and reused for all calls.
     */
    TriviaService() {
        this.api = RetrofitFactory.getInstance().create(TriviaEndpoints.class);
    }

    public void getTrivia(String id) {
        api.getTrivia(id).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<List<TriviaQuestion>>>() {
            @Override
            public void onSuccess(ApiResponse<List<TriviaQuestion>> data) {
                // The event carries the list returned by EntryManager.setTriviaQuestions rather
                // than the raw response, so whatever that method returns is what subscribers
                // receive.
                List<TriviaQuestion> questions = EntryManager.getInstance().setTriviaQuestions(data.data);
                bus.post(new TriviaEvent.TriviaQuestionsFetched(questions));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new TriviaEvent.TriviaQuestionsFetched(null).addError(error));
            }
        }));
    }

    public void startAnswer(String id) {
        api.startTrivia(id).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<TriviaQuestion>>() {
            @Override
            public void onSuccess(ApiResponse<TriviaQuestion> data) {
                // The server's TriviaQuestion for this id is posted directly and not stored in any
                // manager.
                bus.post(new TriviaEvent.TriviaStarted(id, data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new TriviaEvent.TriviaStarted(id, null).addError(error));
            }
        }));
    }

    public void submitAnswer(String id, TriviaSubmission submission) {
        api.submitTrivia(id, submission).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<TriviaQuestion>>() {
            @Override
            public void onSuccess(ApiResponse<TriviaQuestion> data) {
                // The submission result is posted as returned by the server, paired with the same
                // id the answer was sent for.
                bus.post(new TriviaEvent.TriviaSubmitted(id, data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new TriviaEvent.TriviaSubmitted(id, null).addError(error));
            }
        }));
    }

    /**
     * Unlike the other calls, the reset response is not wrapped in ApiResponse, and only its msg
     * text is forwarded in TriviaReset.
     */
    public void resetTrivia() {
        api.resetTrivia().enqueue(new RetrofitCallback<>(new RetrofitResponse<ResetTriviaResponse>() {
            @Override
            public void onSuccess(ResetTriviaResponse data) {
                bus.post(new TriviaEvent.TriviaReset(data.msg));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new TriviaEvent.TriviaReset(null).addError(error));
            }
        }));
    }
}
