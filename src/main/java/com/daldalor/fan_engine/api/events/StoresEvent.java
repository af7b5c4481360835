/*
 * Abstract store events for one fetched store with its StoreType, or a list of stores, each with
 * BaseEvent's optional error.
 */
package com.daldalor.fan_engine.api.events;

import com.daldalor.fan_engine.api.models.order.Store;
import com.daldalor.fan_engine.api.models.order.StoreType;

import java.util.ArrayList;

import lombok.ToString;

public abstract class StoresEvent extends BaseEvent {

    @ToString
    public static class StoreFetched extends StoresEvent {
        public StoreType type;
        public Store store;

        public StoreFetched(StoreType type, Store store) {
            this.type = type;
            this.store = store;
        }
    }

    @ToString
    public static class StoresFetched extends StoresEvent {

        public ArrayList<Store> stores;

        public StoresFetched(ArrayList<Store> stores) {
            this.stores = stores;
        }
    }
}
