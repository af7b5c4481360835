/*
 * Holds one comment's text, id, creation time and author fan, and hands out the text only after
 * passing it through the shared user-text sanitizer.
 */
package com.daldalor.fan_engine.api.models.entry;

import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.utilities.EntryUtils;

import java.util.Date;

import lombok.ToString;

/**
 * This class wraps comments on entries.
 */
@ToString
public class Comment {
	public String content;
	public String id;
	public Date createdAt;
	public Fan fan;

	public String getSanitizedContent() {
		return EntryUtils.sanitizeUserText(content);
	}
}
