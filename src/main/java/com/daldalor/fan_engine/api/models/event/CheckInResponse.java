/*
 * Carries one integer count of points earned, printable through Lombok's generated toString.
 */
package com.daldalor.fan_engine.api.models.event;

import lombok.ToString;

@ToString
public class CheckInResponse {

    public int pointsEarned;
}
