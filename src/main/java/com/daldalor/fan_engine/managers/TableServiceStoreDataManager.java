package com.daldalor.fan_engine.managers;

import com.daldalor.fan_engine.api.models.order.StoreType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The TABLE_SERVICE store type is fixed in the constructor. Its store arrives through updateStore.
 * The single instance is created when the class loads.
 */
public class TableServiceStoreDataManager extends BaseStoreDataManager {
    private final static Logger log = LoggerFactory.getLogger(TableServiceStoreDataManager.class);
    private static final TableServiceStoreDataManager ourInstance = new TableServiceStoreDataManager();

    public static TableServiceStoreDataManager getInstance() {
        return ourInstance;
    }

    private TableServiceStoreDataManager() {
        super(StoreType.TABLE_SERVICE);
    }
}
