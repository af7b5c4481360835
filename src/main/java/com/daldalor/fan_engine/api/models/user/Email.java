/*
 * Wraps a single email address, set through the constructor.
 */
package com.daldalor.fan_engine.api.models.user;

public class Email {

    public Email(String email) {
        this.email = email;
    }

    public String email;
}
