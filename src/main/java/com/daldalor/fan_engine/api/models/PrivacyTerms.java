package com.daldalor.fan_engine.api.models;

import lombok.ToString;

/**
 * A legal document (privacy policy or terms). body is HTML.
 */
@ToString
public class PrivacyTerms {
    public String body;
}
