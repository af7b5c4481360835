package com.daldalor.fan_engine.api.models;

import lombok.ToString;

/**
 * One row of a LinkLayout. When text is null the row shows the string resource textId. url is
 * the page to open, or a phone number for phone rows. id is free for the screen to tag the row.
 */
@ToString
public class Link {
    public int id;
    public String text;
    public int textId;
    public String url;

    public Link(String text) {
        this.text = text;
    }

    public Link(String text, String url) {
        this.text = text;
        this.url = url;
    }
}
