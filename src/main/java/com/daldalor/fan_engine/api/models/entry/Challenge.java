package com.daldalor.fan_engine.api.models.entry;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * This class wraps information about a challenge that fans can submit entries to.
 * Challenges are equal when their ids are equal.
 */
@ToString
@EqualsAndHashCode(of = "id")
public class Challenge {
	/**
	 * Two challenges whose ids are both null also compare equal.
	 */
	public String id;
	public EntryStatus status;
	public String title;
	public String challenge;
	public String photoUrl;
	public int bonusPoints;
	public int participationPoints;
	public Date createdAt;
	public Date updatedAt;
	public Date expiresAt;
	public List<EntryOverlay> overlayFrames;
	public boolean currentFanEntered;
	public boolean isOverlayRequired;
	public List<Entry> submissions;

	/**
	 * Gson reads the lowercase wire values here; an unrecognized value becomes null instead of
	 * failing the parse.
	 */
	public enum EntryStatus {
		@SerializedName("live")
		LIVE,
		@SerializedName("expired")
		EXPIRED
	}
}
