/*
 * Chat user whose equality and hashing use only id, while toString prints only userName.
 */
package com.daldalor.fan_engine.messaging.models;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(of = "id")
@ToString(of = "userName")
public class MessagingUser {

    public String id;

    public String userName;

    public String userUrl;

    public boolean isOnline;

}
