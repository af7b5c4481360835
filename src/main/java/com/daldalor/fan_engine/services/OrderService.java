/*
 * Wraps the order endpoints: open or recent orders, a single order, transaction history, order
 * creation and a Braintree token. Every method enqueues a Retrofit call and answers only through
 * an OrdersEvent on the bus, with null data plus the error on failure. Open-order fetches and
 * order creation also write into the store data manager for the given type, taken from the shared
 * StoreService, before posting, so listeners read an already updated manager.
 */
package com.daldalor.fan_engine.services;

import com.daldalor.fan_engine.api.core.ApiResponse;
import com.daldalor.fan_engine.api.core.RetrofitCallback;
import com.daldalor.fan_engine.api.core.RetrofitFactory;
import com.daldalor.fan_engine.api.core.RetrofitResponse;
import com.daldalor.fan_engine.api.endpoints.OrderEndpoints;
import com.daldalor.fan_engine.api.events.OrdersEvent;
import com.daldalor.fan_engine.api.events.RetrofitErrorEvent;
import com.daldalor.fan_engine.api.models.order.BraintreeAuthentication;
import com.daldalor.fan_engine.api.models.order.CreateOrder;
import com.daldalor.fan_engine.api.models.order.OpenOrder;
import com.daldalor.fan_engine.api.models.order.Order;
import com.daldalor.fan_engine.api.models.order.StoreType;
import com.daldalor.fan_engine.api.models.order.TransactionHistory;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;

public class OrderService extends BaseService {
    private static final Logger log = LoggerFactory.getLogger(OrderService.class);
    private final OrderEndpoints api;

    OrderService() {
        api = RetrofitFactory.getInstance().create(OrderEndpoints.class);
    }

    public void getOpenOrders(String userId, final StoreType type) {
        Call<ApiResponse<ArrayList<OpenOrder>>> call;
        // REWARDS asks for open orders; every other type, null included, asks for recent orders
        // with the extra argument 1.
        if (type == StoreType.REWARDS)
            call = api.getOpenOrders(userId);
        else
            call = api.getRecentOrders(userId, 1);

        call.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<ArrayList<OpenOrder>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<OpenOrder>> payload) {
                // Replaces the type's open orders with the fetched list before the event is
                // posted.
                NetworkManager.getStoreService().getStoreDataManagerByType(type).setOpenOrders(payload.data);
                bus.post(new OrdersEvent.OpenOrdersFetched(type, payload.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                // A failure leaves the manager's open orders as they were.
                bus.post(new OrdersEvent.OpenOrdersFetched(type, null).addError(error));
            }
        }));
    }

    public void getOrder(String orderId) {
        api.getOrder(orderId)
                .enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Order>>() {
                    @Override
                    public void onSuccess(ApiResponse<Order> payload) {
                        log.debug("orderFetched: {}", payload);
                        bus.post(new OrdersEvent.OrderFetched(payload.data));
                    }

                    @Override
                    public void onFailure(RetrofitErrorEvent error) {
                        bus.post(new OrdersEvent.OrderFetched(null).addError(error));
                    }
                }));
    }

    public void createOrder(CreateOrder createOrder, final StoreType type) {
        api.postOrder(createOrder).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Order>>() {
            @Override
            public void onSuccess(ApiResponse<Order> payload) {
                Order order = payload.data;

                // The created order is appended to the type's open orders instead of fetching the
                // list again.
                NetworkManager.getStoreService().getStoreDataManagerByType(type).addOpenOrder(order);

                bus.post(new OrdersEvent.OrderCreated(type, order));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                log.debug("onFailure: {}", error);
                // The event carries the type and a null order along with the error.
                bus.post(new OrdersEvent.OrderCreated(type, null).addError(error));
            }
        }));
    }

    public void getTransactionHistories(String userId) {
        api.getTransactionHistories(userId)
                .enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<ArrayList<TransactionHistory>>>() {
                    @Override
                    public void onSuccess(ApiResponse<ArrayList<TransactionHistory>> payload) {
                        bus.post(new OrdersEvent.TransactionHistoriesFetched(payload.data));
                    }

                    @Override
                    public void onFailure(RetrofitErrorEvent error) {
                        bus.post(new OrdersEvent.TransactionHistoriesFetched(null).addError(error));
                    }
                }));
    }

    public void getBraintreeToken(String orderId, String storeId) {
        Call<ApiResponse<BraintreeAuthentication>> call;
        // A null or empty orderId selects the storeId-only call, otherwise both ids are sent; for
        // example, an orderId of "" behaves the same as null.
        if (StringUtils.isEmpty(orderId)) {
            call = api.getBraintreeToken(storeId);
        } else {
            call = api.getBraintreeToken(orderId, storeId);
        }

        call.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<BraintreeAuthentication>>() {
            @Override
            public void onSuccess(ApiResponse<BraintreeAuthentication> payload) {
                bus.post(new OrdersEvent.BraintreeTokenCreated(payload.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new OrdersEvent.BraintreeTokenCreated(null).addError(error));
            }
        }));
    }
}
