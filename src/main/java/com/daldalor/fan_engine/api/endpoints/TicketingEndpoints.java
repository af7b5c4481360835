/*
 * Declares Retrofit calls for buying tickets, listing owned tickets, sharing them and reading
 * ticket feeds, mixing v3 and v4 paths. Purchasing is split across two POSTs: purchase/initiate,
 * answered with a TicketPurchaseHold, and purchase/complete, answered with a MyTicketGroup.
 * Creating a share also returns a MyTicketGroup, while accepting, refusing or reminding returns an
 * AcceptedTicketShare. Each reply is wrapped in ApiResponse.
 */
package com.daldalor.fan_engine.api.endpoints;

import com.daldalor.fan_engine.api.core.ApiResponse;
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

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TicketingEndpoints {
    //get ticket groups
    @GET("/api/v4/tickets/events/{event_id}")
    Call<ApiResponse<TicketEventGroup>> getTicketGroups(@Path("event_id") String eventId);

    @POST("/api/v3/tickets/purchase/initiate")
    Call<ApiResponse<TicketPurchaseHold>> holdTickets(@Body TicketPurchaseHoldRequest body);

    @POST("/api/v3/tickets/purchase/complete")
    Call<ApiResponse<MyTicketGroup>> orderTickets(@Body TicketOrder body);

    @GET("/api/v3/tickets/my_orders")
    Call<ApiResponse<List<MyTicketGroup>>> getMyTickets(@Query("ticket_type") String type);

    /**
     * GET and POST share the tickets/share path: this call reads one share by its id query value,
     * while shareTickets creates one.
     */
    @GET("/api/v3/tickets/share")
    Call<ApiResponse<TicketShareDetail>> getShareDetail(@Query("id") String id);

    //share tickets
    @POST("/api/v3/tickets/share")
    Call<ApiResponse<MyTicketGroup>> shareTickets(@Body ShareTicketRequest body);

    /**
     * Fetches one order's MyTicketGroup by team id and order id, both sent as query parameters.
     */
    @GET("/api/v3/tickets/get_update")
    Call<ApiResponse<MyTicketGroup>> getUpdate(@Query("team_id") String teamId, @Query("order_id") String orderId);

    @POST("/api/v3/tickets/share/accept")
    Call<ApiResponse<AcceptedTicketShare>> acceptTickets(@Body ShareTicketDecisionRequest body);

    /**
     * Accept and refuse post the same ShareTicketDecisionRequest body type and differ only by
     * path.
     */
    @POST("/api/v3/tickets/share/refuse")
    Call<ApiResponse<AcceptedTicketShare>> refuseTickets(@Body ShareTicketDecisionRequest body);

    @POST("/api/v3/tickets/send_reminder")
    Call<ApiResponse<AcceptedTicketShare>> resendReminder(@Body ResendTicketShareRequest body);

    /**
     * Feeds are listed per team through a query parameter; getFeed reads a single feed by feed_id
     * in the path.
     */
    @GET("/api/v4/tickets/feeds")
    Call<ApiResponse<List<TicketFeed>>> getFeeds(@Query("team_id") String teamId);

    @GET("/api/v4/tickets/feeds/{feed_id}")
    Call<ApiResponse<TicketFeed>> getFeed(@Path("feed_id") String feedId);
}
