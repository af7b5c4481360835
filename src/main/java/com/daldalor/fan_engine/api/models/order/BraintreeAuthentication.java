/*
 * Holds a Braintree token together with a fan id and a vaulted value, all stored as strings.
 */
package com.daldalor.fan_engine.api.models.order;

import lombok.ToString;

@ToString
public class BraintreeAuthentication {

    public String token;
    public String fanId;
    public String vaulted;
}
