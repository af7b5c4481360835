/*
 * Models a fan profile and derives display values from it. The name getters prefer firstName and
 * lastName and fall back to splitting the single name field. getInitials stores its result in
 * localInitials on the first call, so later changes to the name fields are not reflected.
 * getProfileUrl builds a circular, face-cropped avatar URL through Cloudinary's MediaManager when
 * a public id can be taken from the thumbnail URL.
 */
package com.daldalor.fan_engine.api.models.user;

import androidx.annotation.NonNull;

import com.daldalor.fan_engine.utilities.CloudinaryMediaService;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;

@ToString
@EqualsAndHashCode
public class Fan {

	public String id;
	public String firstName;
	public String lastName;
	public String name;
	public String profilePhoto;
	public String profilePhotoThumbnail;
	public String email;
	public String phoneNumber;
	public String city;
	public boolean showFacebookProfile;
	public String facebookProfileId;
	public ErrorCode error;


	//This is set the first time it is requested
	@EqualsAndHashCode.Exclude
	private String localInitials = null;

	/**
	 * Error codes read from their hyphenated JSON strings.
	 */
	public enum ErrorCode {
		@SerializedName("email-already-registered") EMAIL_ALREADY_REGISTERED,
		@SerializedName("phone-number-already-registered") PHONE_ALREADY_REGISTERED,
		@SerializedName("phone-number-not-found") PHONE_NOT_FOUND,
		;
	}

	public Fan() {
	}

	public String getProfileUrl() {
	    return getCLAvatarURL(false);
    }

	@NonNull
	public String getInitials() {
		if(localInitials != null) {
			return localInitials;
		}

		// Falls back to name when either part is empty: "Ana Maria Lopez" gives "AL" from the
		// first and last words, and "Madonna" gives "Ma".
		if(StringUtils.isEmpty(firstName) || StringUtils.isEmpty(lastName)) {
			if (name == null) {
				localInitials = "";
				return localInitials;
			}

			String trimmedName = name.trim();

			int idx = trimmedName.lastIndexOf(' ');
			if (idx < 0) {
				if (trimmedName.length() >= 2) {
					localInitials = trimmedName.substring(0, 2);
				} else {
					localInitials = trimmedName;
				}
			} else {
				localInitials = String.valueOf(trimmedName.charAt(0));
				localInitials += String.valueOf(trimmedName.charAt(idx + 1));
			}
		} else {
			// Both parts are non-empty on this branch, so substring(0, 1) stays in range.
			localInitials = firstName.substring(0, 1) + lastName.substring(0, 1);
		}

		return localInitials;

	}

	@NonNull
	public String getFirstName() {
		if(! StringUtils.isEmpty(firstName)) {
			return firstName;
		}

		if (StringUtils.isEmpty(name)) {
			return "";
		}

		// Takes the first space-separated word, so " Ana Lopez " gives "Ana".
		return name.trim().split(" ")[0];
	}

	@NonNull
	public String getLastName() {
		if(! StringUtils.isEmpty(lastName)) {
			return lastName;
		}

		if(StringUtils.isEmpty(name)) {
			return "";
		}

		String trimmedName = name.trim();

		// Everything after the first space becomes the last name, so "Ana Maria Lopez" gives
		// "Maria Lopez" and a single word gives an empty string.
		int idx = trimmedName.indexOf(" ");
		if(idx >= 0)
			return trimmedName.substring(idx).trim();
		else
			return "";
	}

	@NonNull
	public String getFullName() {
		if(! StringUtils.isEmpty(name)) {
			return name;
		}

		// With only firstName set this yields a trailing space, for example "Ana ".
		return StringUtils.defaultIfEmpty(firstName, "")
				+ " "
				+ StringUtils.defaultIfEmpty(lastName, "");
	}

	@NonNull
	String getEmail() {
		if(! StringUtils.isEmpty(email)) {
			return email;
		}

		return "";
	}

	@NonNull
	String getPhoneNumber() {
		if(! StringUtils.isEmpty(phoneNumber)) {
			return phoneNumber;
		}

		return "";
	}

	public boolean isNameSet() {
		return ! (StringUtils.isEmpty(name)
				&& StringUtils.isEmpty(firstName)
				&& StringUtils.isEmpty(lastName));
	}

    private String getCLAvatarURL(boolean withSplat) {
        if(profilePhotoThumbnail == null) {
            return null;
        }

        // 180 pixels for the plain avatar and 320 with the splat flag; a radius of half the size
        // rounds the image into a circle.
        int clavaterSize = withSplat ? 320 : 180;

        String origPhoto = CloudinaryMediaService.getInstance().getPublicIdFromUrl(profilePhotoThumbnail, false);

        // When no public id can be extracted, the thumbnail URL is returned unchanged.
        if(origPhoto != null) {
            // Thumbnails whose URL contains "facebook" are requested with the facebook delivery
            // type; all others use the default type.
            if (profilePhotoThumbnail.contains("facebook")) {
                return MediaManager.get().url().transformation(new Transformation().width(clavaterSize).height(clavaterSize).crop("lfill").gravity("face").radius(clavaterSize / 2).quality("auto")).type("facebook").generate(origPhoto);
            } else {
                return MediaManager.get().url().transformation(new Transformation().width(clavaterSize).height(clavaterSize).crop("lfill").gravity("face").radius(clavaterSize / 2).quality("auto")).generate(origPhoto);
            }
        } else {
            return profilePhotoThumbnail;
        }
    }

}
