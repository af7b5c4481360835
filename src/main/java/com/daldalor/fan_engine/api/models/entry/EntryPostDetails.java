package com.daldalor.fan_engine.api.models.entry;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * This class wraps information about the number of comments received, number of likes received,
 * and whether a fan has liked the given post.
 */
@ToString
@EqualsAndHashCode
public class EntryPostDetails {
	public int commentsCount;
	public int likesCount;
	/**
	 * setLiked on Entry changes only this flag, not likesCount.
	 */
	public boolean currentFanLiked;
}
