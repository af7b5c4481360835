/*
 * Empty holder for announcement details; @Data generates members for no fields.
 */
package com.daldalor.fan_engine.api.models.entry;

import lombok.Data;

@Data
/**
 * No fields
 */
public class EntryAnnouncementDetails {
}
