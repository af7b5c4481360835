package com.daldalor.fan_engine.api.models.entry;

import lombok.ToString;

/**
 * Class to wrap information about celebrities tagged in an entry.
 */
@ToString
public class Celebrity {
	/**
	 * String fields stay null unless the deserializer sets them from the payload.
	 */
	public String id;
	public String name;
	public String tennisPlayerId;
	public String photoUrl;
}
