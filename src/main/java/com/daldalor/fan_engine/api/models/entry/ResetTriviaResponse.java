/*
 * Response holder carrying only a message string.
 */
package com.daldalor.fan_engine.api.models.entry;

public class ResetTriviaResponse {
    public String msg;
}
