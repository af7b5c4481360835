/*
 * Drives the ticketing flows through TicketingEndpoints: browsing feeds, loading an event's ticket
 * groups, listing and ordering the user's tickets, sharing, accepting, refusing and taking back
 * shared tickets, sending reminders and holding tickets. Each method enqueues one asynchronous
 * request and reports back only by posting a TicketingEvent on the inherited bus; nothing is
 * returned to the caller. Feed, ticket-group and my-ticket results are handed to TicketingManager
 * before the event is posted. Every failure path attaches the RetrofitErrorEvent through addError
 * and sends a null or false payload.
 */
package com.daldalor.fan_engine.services;

import com.daldalor.fan_engine.api.core.ApiResponse;
import com.daldalor.fan_engine.api.core.RetrofitCallback;
import com.daldalor.fan_engine.api.core.RetrofitFactory;
import com.daldalor.fan_engine.api.core.RetrofitResponse;
import com.daldalor.fan_engine.api.endpoints.TicketingEndpoints;
import com.daldalor.fan_engine.api.events.RetrofitErrorEvent;
import com.daldalor.fan_engine.api.events.TicketingEvent;
import com.daldalor.fan_engine.api.models.ticketing.AcceptedTicketShare;
import com.daldalor.fan_engine.api.models.ticketing.MyTicketGroup;
import com.daldalor.fan_engine.api.models.ticketing.ResendTicketShareRequest;
import com.daldalor.fan_engine.api.models.ticketing.ShareTicketDecisionRequest;
import com.daldalor.fan_engine.api.models.ticketing.ShareTicketRequest;
import com.daldalor.fan_engine.api.models.ticketing.TicketEventGroup;
import com.daldalor.fan_engine.api.models.ticketing.TicketFeed;
import com.daldalor.fan_engine.api.models.ticketing.TicketOrder;
import com.daldalor.fan_engine.api.models.ticketing.TicketPurchaseHold;
import com.daldalor.fan_engine.api.models.ticketing.TicketPurchaseHoldRequest;
import com.daldalor.fan_engine.api.models.ticketing.TicketShareDetail;
import com.daldalor.fan_engine.api.models.ticketing.TicketType;
import com.daldalor.fan_engine.api.models.ticketing.errors.TicketOrderError;
import com.daldalor.fan_engine.managers.TicketingManager;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TicketingService extends BaseService {
    private static final Logger log = LoggerFactory.getLogger(TicketingService.class);


    private final TicketingEndpoints api;

    /**
     * Package-private constructor; the endpoint proxy is created once from the shared
     * RetrofitFactory instance and kept for all calls.
     */
    TicketingService() {
        this.api = RetrofitFactory.getInstance().create(TicketingEndpoints.class);
    };


    public void getFeeds(String teamId) {
        api.getFeeds(teamId).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<List<TicketFeed>>>() {
            @Override
            public void onSuccess(ApiResponse<List<TicketFeed>> data) {
                // The list goes to TicketingManager before the event is posted, so the manager has
                // been given the same data the event carries by the time subscribers run.
                TicketingManager.getInstance().setFeedList(data.data);
                bus.post(new TicketingEvent.FeedsFetched(data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new TicketingEvent.FeedsFetched(null).addError(error));
            }
        }));
    }


    public void getFeed(String feedId) {
        api.getFeed(feedId).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<TicketFeed>>() {
            @Override
            public void onSuccess(ApiResponse<TicketFeed> data) {
                TicketingManager.getInstance().setCurrentFeed(data.data);
                bus.post(new TicketingEvent.CurrentFeedFetched(data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new TicketingEvent.CurrentFeedFetched(null).addError(error));
            }
        }));
    }


    /**
     * Only getTicket_groups() of the returned TicketEventGroup is stored and posted; the rest of
     * that response object is not passed on.
     */
    public void getEventDetails(String eventId) {
        api.getTicketGroups(eventId).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<TicketEventGroup>>() {
            @Override
            public void onSuccess(ApiResponse<TicketEventGroup> data) {
                // The groups are stored under eventId, and the event echoes eventId on success and
                // failure alike, so a listener waiting on several events can tell which response
                // this is.
                TicketingManager.getInstance().setTicketGroup(eventId, data.data.getTicket_groups());
                bus.post(new TicketingEvent.TicketGroupsFetched(eventId, data.data.getTicket_groups()));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new TicketingEvent.TicketGroupsFetched(eventId, null).addError(error));
            }
        }));
    }


    public void getMyTickets(TicketType type) {
        // The enum is turned into the request's query string by getQueryParameterFromEnum from
        // BaseService before the call is built.
        String filter = getQueryParameterFromEnum(type);
        api.getMyTickets(filter).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<List<MyTicketGroup>>>() {
            @Override
            public void onSuccess(ApiResponse<List<MyTicketGroup>> data) {
                // setMyTicketList's boolean result is forwarded as the event's validity flag,
                // while the failure path always reports false.
                boolean valid = TicketingManager.getInstance().setMyTicketList(data.data);
                bus.post(new TicketingEvent.MyTicketsFetched(data.data, valid));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new TicketingEvent.MyTicketsFetched(null, false).addError(error));
            }
        }));
    }


    public void orderTickets(TicketOrder ticketOrder) {
        api.orderTickets(ticketOrder).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<MyTicketGroup>>() {
            @Override
            public void onSuccess(ApiResponse<MyTicketGroup> data) {
                // The new order's ticket group is passed to updateMyTicketList, and OrderPlaced
                // carries true with no order error.
                TicketingManager.getInstance().updateMyTicketList(data.data);
                bus.post(new TicketingEvent.OrderPlaced(data.data, true, null));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                // The failure's code and message are copied into a TicketOrderError, so listeners
                // get an order-specific error object in addition to the raw error attached by
                // addError.
                TicketOrderError errorObject = new TicketOrderError(error.getErrorCode(), error.getErrorMessage());
                bus.post(new TicketingEvent.OrderPlaced(null, false, errorObject).addError(error));
            }
        }));

    }

    public void updateTicketGroup(String eventId, String orderId) {
        api.getUpdate(eventId, orderId).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<MyTicketGroup>>() {
            @Override
            public void onSuccess(ApiResponse<MyTicketGroup> data) {
                // MyTicketsUpdated is posted only when updateMyTicketList reports the group was
                // found. A successful call for an unknown order therefore posts no event at all,
                // while a failed call always posts one with a null group.
                boolean found = TicketingManager.getInstance().updateMyTicketList(data.data);
                if (found) bus.post(new TicketingEvent.MyTicketsUpdated(orderId, data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new TicketingEvent.MyTicketsUpdated(orderId, null).addError(error));
            }
        }));
    }

    public void shareTickets(ShareTicketRequest request) {
        api.shareTickets(request).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<MyTicketGroup>>() {
            @Override
            public void onSuccess(ApiResponse<MyTicketGroup> data) {
                // As with ordering, the returned group is passed to updateMyTicketList before
                // posting, and its return value is ignored. The original request is echoed in the
                // event so listeners can match it.
                TicketingManager.getInstance().updateMyTicketList(data.data);
                bus.post(new TicketingEvent.ShareTicketEvent(request, data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new TicketingEvent.ShareTicketEvent(request, null).addError(error));
            }
        }));
    }

    public void getShareDetail(String orderId) {
        api.getShareDetail(orderId).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<TicketShareDetail>>() {
            @Override
            public void onSuccess(ApiResponse<TicketShareDetail> data) {
                // The share detail is not cached; orderId is echoed so listeners can match the
                // detail to the order they asked about.
                bus.post(new TicketingEvent.TicketShareDetailEvent(orderId, data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new TicketingEvent.TicketShareDetailEvent(orderId, null)
                        .addError(error));
            }
        }));
    }

    /**
     * Each decision call echoes its request in the event and posts the server's
     * AcceptedTicketShare, or null with the error on failure. None of these calls touches
     * TicketingManager.
     */
    public void acceptTickets(ShareTicketDecisionRequest request) {
        api.acceptTickets(request).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<AcceptedTicketShare>>() {
            @Override
            public void onSuccess(ApiResponse<AcceptedTicketShare> data) {
                bus.post(new TicketingEvent.AcceptTicket(request, data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new TicketingEvent.AcceptTicket(request, null).addError(error));
            }
        }));
    }

    public void refuseTickets(ShareTicketDecisionRequest request) {
        api.refuseTickets(request).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<AcceptedTicketShare>>() {
            @Override
            public void onSuccess(ApiResponse<AcceptedTicketShare> data) {
                bus.post(new TicketingEvent.RefuseTicket(request, data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new TicketingEvent.RefuseTicket(request, null).addError(error));
            }
        }));
    }

    public void takeBackTickets(ShareTicketDecisionRequest request) {
        api.refuseTickets(request).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<AcceptedTicketShare>>() {
            @Override
            public void onSuccess(ApiResponse<AcceptedTicketShare> data) {
                bus.post(new TicketingEvent.TakeBackTicket(request, data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new TicketingEvent.TakeBackTicket(request, null).addError(error));
            }
        }));
    }

    public void sendReminder(ResendTicketShareRequest request) {
        api.resendReminder(request).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<AcceptedTicketShare>>() {
            @Override
            public void onSuccess(ApiResponse<AcceptedTicketShare> data) {
                // Only success or failure is reported: the AcceptedTicketShare body is dropped,
                // and the event carries the request with true or false.
                bus.post(new TicketingEvent.ResendTicketShare(request, true));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new TicketingEvent.ResendTicketShare(request, false).addError(error));
            }
        }));
    }

    public void holdTickets(TicketPurchaseHoldRequest request) {
        api.holdTickets(request).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<TicketPurchaseHold>>() {
            @Override
            public void onSuccess(ApiResponse<TicketPurchaseHold> data) {
                // The hold result is not cached; listeners get the TicketPurchaseHold paired with
                // the request that produced it.
                bus.post(new TicketingEvent.HoldTicket(request, data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new TicketingEvent.HoldTicket(request, null).addError(error));
            }
        }));
    }
}
