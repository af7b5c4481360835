/*
 * Abstract ticketing events for ticket groups, ticket feeds, MyTicketGroup lists and updates,
 * order placement, share decisions, resends and purchase holds. Six subclasses keep the request
 * object beside the result, so the request is still available when the result is null. Each
 * subclass gets a Lombok toString of its own fields only, which leaves out the inherited error.
 */
package com.daldalor.fan_engine.api.events;

import com.daldalor.fan_engine.api.models.ticketing.AcceptedTicketShare;
import com.daldalor.fan_engine.api.models.ticketing.MyTicketGroup;
import com.daldalor.fan_engine.api.models.ticketing.ResendTicketShareRequest;
import com.daldalor.fan_engine.api.models.ticketing.ShareTicketDecisionRequest;
import com.daldalor.fan_engine.api.models.ticketing.ShareTicketRequest;
import com.daldalor.fan_engine.api.models.ticketing.TicketFeed;
import com.daldalor.fan_engine.api.models.ticketing.TicketGroup;
import com.daldalor.fan_engine.api.models.ticketing.TicketPurchaseHold;
import com.daldalor.fan_engine.api.models.ticketing.TicketPurchaseHoldRequest;
import com.daldalor.fan_engine.api.models.ticketing.TicketShareDetail;
import com.daldalor.fan_engine.api.models.ticketing.errors.TicketOrderError;

import java.util.List;

import lombok.ToString;

public abstract class TicketingEvent  extends BaseEvent {

    @ToString
    public static class TicketGroupsFetched extends TicketingEvent {

        public String eventId;
        public List<TicketGroup> groups;

        /**
         * eventId is stored with groups, so it stays known when groups is empty or null.
         */
        public TicketGroupsFetched(String eventId, List<TicketGroup> groups) {
            this.eventId = eventId;
            this.groups = groups;
        }
    }

    @ToString
    public static class CurrentFeedFetched extends TicketingEvent {

        public TicketFeed feed;

        public CurrentFeedFetched(TicketFeed feed) {
            this.feed = feed;
        }
    }

    @ToString
    public static class FeedsFetched extends TicketingEvent {

        public List<TicketFeed> feeds;

        public FeedsFetched(List<TicketFeed> feeds) {
            this.feeds = feeds;
        }
    }

    @ToString
    public static class MyTicketsFetched extends TicketingEvent {
        public List<MyTicketGroup> tickets;
        /**
         * isChanged is a flag supplied by the creator; nothing here derives it from tickets.
         */
        public boolean isChanged;

        public MyTicketsFetched(List<MyTicketGroup> tickets, boolean isChanged) {
            this.tickets = tickets;
            this.isChanged = isChanged;
        }
    }

    @ToString
    public static class MyTicketsUpdated extends TicketingEvent {
        public String orderId;
        public MyTicketGroup ticketGroup;

        /**
         * Carries one MyTicketGroup together with an orderId, unlike MyTicketsFetched, which
         * carries a whole list.
         */
        public MyTicketsUpdated(String orderId, MyTicketGroup ticketGroup) {
            this.orderId = orderId;
            this.ticketGroup = ticketGroup;
        }
    }

    @ToString
    public static class OrderPlaced extends TicketingEvent {

        public MyTicketGroup order;
        /**
         * isSuccess and ticketOrderError are separate from BaseEvent's error, so isError() stays
         * false unless addError is also called, and it says nothing about isSuccess.
         */
        public boolean isSuccess;
        public TicketOrderError ticketOrderError;

        /**
         * No check ties the three arguments together, so a true isSuccess with a non-null
         * ticketOrderError is stored as given.
         */
        public OrderPlaced(MyTicketGroup order, boolean isSuccess, TicketOrderError ticketOrderError) {
            this.order = order;
            this.isSuccess = isSuccess;
            this.ticketOrderError = ticketOrderError;
        }
    }

    @ToString
    public static class ShareTicketEvent extends TicketingEvent {

        public ShareTicketRequest request;
        public MyTicketGroup order;

        /**
         * Keeps the share request next to order, so both can be read from one event.
         */
        public ShareTicketEvent(ShareTicketRequest request, MyTicketGroup order) {
            this.request = request;
            this.order = order;
        }
    }

    @ToString
    public static class TicketShareDetailEvent extends TicketingEvent {

        public String shareId;
        public TicketShareDetail shareDetail;

        public TicketShareDetailEvent(String shareId, TicketShareDetail shareDetail) {
            this.shareId = shareId;
            this.shareDetail = shareDetail;
        }
    }

    /**
     * AcceptTicket, RefuseTicket and TakeBackTicket have identical fields and constructors. Only
     * the class tells which decision a ShareTicketDecisionRequest produced.
     */
    @ToString
    public static class AcceptTicket extends TicketingEvent {

        public ShareTicketDecisionRequest request;
        public AcceptedTicketShare share;

        public AcceptTicket(ShareTicketDecisionRequest request, AcceptedTicketShare share) {
            this.request = request;
            this.share = share;
        }
    }

    /**
     * Same shape as AcceptTicket, so a handler must dispatch on the class, not on the fields.
     */
    @ToString
    public static class RefuseTicket extends TicketingEvent {

        public ShareTicketDecisionRequest request;
        public AcceptedTicketShare share;

        public RefuseTicket(ShareTicketDecisionRequest request, AcceptedTicketShare share) {
            this.request = request;
            this.share = share;
        }
    }

    /**
     * Again the same request and share pair; only the class marks it as a take-back.
     */
    @ToString
    public static class TakeBackTicket extends TicketingEvent {

        public ShareTicketDecisionRequest request;
        public AcceptedTicketShare share;

        public TakeBackTicket(ShareTicketDecisionRequest request, AcceptedTicketShare share) {
            this.request = request;
            this.share = share;
        }
    }

    @ToString
    public static class ResendTicketShare extends TicketingEvent {

        public ResendTicketShareRequest request;
        /**
         * success is a plain flag with no response object, so beyond it only BaseEvent's error can
         * describe a failure.
         */
        public boolean success;

        public ResendTicketShare(ResendTicketShareRequest request, boolean success) {
            this.request = request;
            this.success = success;
        }
    }

    @ToString
    public static class HoldTicket extends TicketingEvent {

        public TicketPurchaseHoldRequest request;
        public TicketPurchaseHold hold;

        /**
         * Pairs the hold request with the resulting TicketPurchaseHold; the constructor accepts a
         * null hold.
         */
        public HoldTicket(TicketPurchaseHoldRequest request, TicketPurchaseHold hold) {
            this.request = request;
            this.hold = hold;
        }
    }
}
