package com.daldalor.fan_engine.api.models.entry;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * This class wraps information about an overlay frame rendered on top of the submission media,
 * for challenge entries which require an overlay to show.
 */
@ToString
@EqualsAndHashCode
public class EntryOverlay {
	/**
	 * Equality covers both id and frameUrl, unlike Challenge, which uses only id.
	 */
	public String id;
	public String frameUrl;
}
