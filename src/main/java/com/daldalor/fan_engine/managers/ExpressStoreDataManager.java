/*
 * Store data manager for the EXPRESS store type, reached through a singleton that is created
 * eagerly.
 */
package com.daldalor.fan_engine.managers;

import com.daldalor.fan_engine.api.models.order.Store;
import com.daldalor.fan_engine.api.models.order.StoreType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExpressStoreDataManager extends BaseStoreDataManager {
    private final static Logger log = LoggerFactory.getLogger(ExpressStoreDataManager.class);
    private static final ExpressStoreDataManager ourInstance = new ExpressStoreDataManager();

    public static ExpressStoreDataManager getInstance() {
        return ourInstance;
    }

    private ExpressStoreDataManager() {
        super(StoreType.EXPRESS);
    }

    /**
     * A missing store counts as closed. Otherwise the store's open flag decides.
     */
    @Override
    public boolean isStoreOpen() {
        Store store = getStore();
        return store != null && store.open;
    }
}
