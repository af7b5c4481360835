/*
 * Roster entry for one player, with all attributes kept as strings and a helper that joins the
 * name parts for display.
 */
package com.daldalor.api.models.team;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;

public class BaseballPlayer {

    public String id;
    public String firstName;
    public String lastName;
    public String headshotUrl;
    public String jersey;
    public String height;
    public String weight;
    public String birthday;
    public String hometown;
    public String status;
    public String bio;
    public String bats;
    public String position;
    public String backgroundPhotoUrl;
    /**
     * The JSON key "throws" is a Java keyword, so Gson fills this field under a different name.
     */
    @SerializedName("throws")
    public String throwsHand;


    @Override
    public String toString() {
        return "BaseballPlayer(" +
                "id=" + id +
                ", firstName=" + firstName +
                ", lastName=" + lastName +
                ", headshotUrl=" + headshotUrl +
                ", jersey=" + jersey +
                ", position=" + position +
                ", hometown=" + hometown +
                ", height=" + height +
                ", weight=" + weight +
                ", birthday=" + birthday +
                ", bats=" + bats +
                ", throwsHand=" + throwsHand +
                ", status=" + status +
                ", backgroundPhotoUrl=" + backgroundPhotoUrl +
                ", bio=" + bio +
                ")";
    }

    /**
     * Appends the first name plus a space, then the last name, skipping either part when it is
     * null or empty: "Sam"/"Lee" gives "Sam Lee", "Sam"/null gives "Sam " with a trailing space,
     * null/"Lee" gives "Lee", and both missing give an empty string, never null.
     */
    public String getFullName() {
        StringBuilder fullName = new StringBuilder();
        if (!StringUtils.isEmpty(firstName)) {
            fullName.append(firstName).append(' ');
        }
        if (!StringUtils.isEmpty(lastName)) {
            fullName.append(lastName);
        }
        return fullName.toString();
    }
}
