/*
 * Abstract order events for a fetched or created order, open orders and transaction histories held
 * as ArrayLists, or a Braintree authentication, each with BaseEvent's optional error.
 */
package com.daldalor.fan_engine.api.events;

import com.daldalor.fan_engine.api.models.order.BraintreeAuthentication;
import com.daldalor.fan_engine.api.models.order.OpenOrder;
import com.daldalor.fan_engine.api.models.order.Order;
import com.daldalor.fan_engine.api.models.order.StoreType;
import com.daldalor.fan_engine.api.models.order.TransactionHistory;

import java.util.ArrayList;

public abstract class OrdersEvent extends BaseEvent {


    public static class OrderFetched extends OrdersEvent {

        public Order order;

        public OrderFetched(Order order) {
            this.order = order;
        }
    }

    /**
     * The StoreType travels beside the order, so the type is still known when order is null.
     */
    public static class OrderCreated extends OrdersEvent {

        public StoreType type;
        public Order order;

        public OrderCreated(StoreType type, Order order) {
            this.type = type;
            this.order = order;
        }
    }

    public static class OpenOrdersFetched extends OrdersEvent {

        public StoreType type;
        /**
         * Typed as ArrayList rather than List, so the constructor needs an ArrayList instance and
         * any other List implementation must be copied into one first.
         */
        public ArrayList<OpenOrder> openOrders;

        public OpenOrdersFetched(StoreType type, ArrayList<OpenOrder> openOrders) {
            this.type = type;
            this.openOrders = openOrders;
        }
    }

    public static class TransactionHistoriesFetched extends OrdersEvent {

        public ArrayList<TransactionHistory> transactionHistories;

        public TransactionHistoriesFetched(ArrayList<TransactionHistory> transactionHistories) {
            this.transactionHistories = transactionHistories;
        }
    }

    /**
     * Stores the BraintreeAuthentication by reference, exactly as passed.
     */
    public static class BraintreeTokenCreated extends OrdersEvent {

        public BraintreeAuthentication authentication;

        public BraintreeTokenCreated(BraintreeAuthentication authentication) {
            this.authentication = authentication;
        }
    }
}
