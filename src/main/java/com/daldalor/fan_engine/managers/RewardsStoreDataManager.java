package com.daldalor.fan_engine.managers;

import com.daldalor.fan_engine.api.models.order.StoreType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The REWARDS store type is fixed in the constructor: the account's general store, not bound to an
 * event. The single instance is created when the class loads.
 */
public class RewardsStoreDataManager extends BaseStoreDataManager {
    private final static Logger log = LoggerFactory.getLogger(RewardsStoreDataManager.class);
    private static final RewardsStoreDataManager ourInstance = new RewardsStoreDataManager();

    public static RewardsStoreDataManager getInstance() {
        return ourInstance;
    }

    private RewardsStoreDataManager() {
        super(StoreType.REWARDS);
    }
}
