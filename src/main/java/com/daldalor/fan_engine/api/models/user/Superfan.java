/*
 * Holds one ranked fan entry with names, total, rank and a photo URL, and toFan copies it into a
 * Fan.
 */
package com.daldalor.fan_engine.api.models.user;

public class Superfan {
	public String id;
	public String firstName;
	public String lastName;
	public int total;
	public int rank;
	public String profilePhoto;

	@Override
	public String toString() {
		return "Superfan(id=" + id + ", firstName=" + firstName + ", lastName=" + lastName + ", total=" + total + ", rank=" + rank + ", profilePhoto=" + profilePhoto + ")";
	}

	public Fan toFan() {
		Fan fan = new Fan();
		fan.id = id;
		// A null name part joins as the text null, so firstName Ana with a null lastName gives Ana
		// null.
		fan.name = firstName + ' ' + lastName;
		fan.profilePhoto = profilePhoto;
		// The same URL fills both photo fields, because only one photo value is carried here.
		fan.profilePhotoThumbnail = profilePhoto;
		return fan;
	}
}
