/*
 * Plain holder for a server message and error; toString prints null fields as "null".
 */
package com.daldalor.fan_engine.api.core;

public class ServerError {
    public String message;
    public String error;

    @Override
    public String toString() {
        return "ServerError(message=" + this.message + ", error=" + this.error + ")";
    }
}
