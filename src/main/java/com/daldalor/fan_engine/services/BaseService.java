/*
 * Base for services, giving each the shared MainBus bus and an enum-to-query helper.
 */
package com.daldalor.fan_engine.services;

import com.daldalor.fan_engine.utilities.MainBus;
import com.squareup.otto.Bus;

public class BaseService {

    protected Bus bus;

    public BaseService() {
        bus = MainBus.getBus();
    }

    /**
     * Lowercases the constant's name, so UPCOMING becomes upcoming.
     */
    protected String getQueryParameterFromEnum(Enum<?> value) {
        return value.name().toLowerCase();
    }
}
