package com.daldalor.fan_engine.api.models.user;

import lombok.ToString;

/**
 * Request body for POST /api/v4/profile. Null fields are left out of the JSON and so stay
 * unchanged on the server; an empty profilePhoto clears the photo.
 */
@ToString
public class FanProfile {
    public String firstName;
    public String lastName;
    public String email;
    public String phoneNumber;
    public String profilePhoto;

    public FanProfile(String firstName, String lastName, String email, String phoneNumber, String profilePhoto) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.profilePhoto = profilePhoto;
    }
}
