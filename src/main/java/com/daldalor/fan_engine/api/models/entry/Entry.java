/*
 * Models one feed item decoded by Gson, whose like and comment state lives in a details object
 * chosen by entryType. The counters and like flag come from postDetails for posts and from
 * submissionDetails for challenge submissions. Any other type, or a missing details object, gives
 * 0, false or no change. The image methods turn photoUrl into a Cloudinary public id and build
 * auto-quality lfill URLs sized in density-independent units, falling back to the raw URL. A
 * static helper finds a challenge's grouping object in a list.
 */
package com.daldalor.fan_engine.api.models.entry;

import android.content.res.Resources;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.utilities.CloudinaryMediaService;
import com.daldalor.fan_engine.utilities.EntryUtils;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * This class wraps information about a fan entry within either an existing sponsor promotion or challenge,
 * or a post that stands on its own, such as an announcement.
 */
@ToString
@EqualsAndHashCode
public class Entry {
	public String id;
	public Fan fan;
	public EntryType entryType;
	public String content;
	public String photoUrl;
	public String videoUrl;
	public boolean flagged;
	public String title;
	public Date createdAt;
	public Date updatedAt;
	public boolean isChallengeEntriesObject = false; // marks an object that groups the entries of one challenge
	public String challengeId;
	public List<String> tags;
	public List<Celebrity> celebrities;
	public boolean needsApproval;
	public EntryPostDetails postDetails;
	/**
	 * The JSON key is fixed explicitly here, unlike the other detail fields.
	 */
	@SerializedName("challenge_submission_details")
	public EntrySubmissionDetails submissionDetails;
	public EntryAnnouncementDetails announcementDetails;
	public EntrySponsoredPostDetails sponsoredPostDetails;
	public Entry repostDetails;
	public String url;
	public List<Entry> bestOfSubmissions;
	public TriviaQuestion localTriviaQuestion;

	public enum EntryType {
		@SerializedName("post")
		POST,
		@SerializedName("challenge_submission")
		CHALLENGE_SUBMISSION,
		@SerializedName("announcement")
		ANNOUNCEMENT,
		@SerializedName("sponsored_post")
		SPONSORED_POST,
		@SerializedName("repost")
		REPOST,
		@SerializedName("premium")
		PREMIUM_ANNOUNCEMENT,
		LOCAL_TRIVIA_QUESTION,
		LOCAL_MESSAGING_MESSAGE,
		LOCAL_RECENT_POST,
		@SerializedName("challenge")
		CHALLENGE,
		CHALLENGE_REPLIES
	}


	public int getLikeCount() {
		// entryType must be non-null: switching on a null enum throws NullPointerException, and
		// the same holds for the other switch-based accessors.
		switch (entryType) {
			case POST:
				if (postDetails != null) {
					return postDetails.likesCount;
				}
				break;
			case CHALLENGE_SUBMISSION:
				if (submissionDetails != null) {
					return submissionDetails.likesCount;
				}
				break;
		}

		return 0;
	}

	public int getCommentCount() {
		switch (entryType) {
			case POST:
				if (postDetails != null) {
					return postDetails.commentsCount;
				}
				break;
			case CHALLENGE_SUBMISSION:
				if (submissionDetails != null) {
					return submissionDetails.commentsCount;
				}
				break;
		}

		return 0;
	}

	public boolean hasLiked() {
		switch (entryType) {
			case POST:
				if (postDetails != null) {
					return postDetails.currentFanLiked;
				}
				break;
			case CHALLENGE_SUBMISSION:
				if (submissionDetails != null) {
					return submissionDetails.currentFanLiked;
				}
				break;
		}

		return false;
	}

	/**
	 * Only the liked flag is written; likesCount stays unchanged, and other entry types are
	 * ignored silently.
	 */
	public void setLiked(boolean didLike) {
		switch (entryType) {
			case POST:
				if (postDetails != null) {
					postDetails.currentFanLiked = didLike;
				}
				break;
			case CHALLENGE_SUBMISSION:
				if (submissionDetails != null) {
					submissionDetails.currentFanLiked = didLike;
				}
				break;
		}
	}

	/**
	 * Only challenge submissions carry an overlay; every other type, or a submission without a
	 * frame, yields null.
	 */
	public String getOverlayUrl() {
		switch (entryType) {
			case CHALLENGE_SUBMISSION:
				if (submissionDetails != null && submissionDetails.overlayFrame != null) {
					return submissionDetails.overlayFrame.frameUrl;
				}
				break;
		}

		return null;
	}

	public String getSanitizedContent() {
		return EntryUtils.sanitizeUserText(content);
	}

	public String getCLCroppedURL() {
		if (photoUrl == null) {
			return null;
		}

		int scaledWidth = getScreenWidth();
		// getDimension returns pixels, so dividing by the density converts to dp; for example, 300
		// px at density 2.0 gives a height of 150.
		int scaledHeight = (int) (FanEngine.getContext().getResources().getDimension(R.dimen.fan_stream_image_height) / Resources.getSystem().getDisplayMetrics().density);
		String publicId = CloudinaryMediaService.getInstance().getPublicIdFromUrl(photoUrl, false);
		// When no public id comes back, the original photoUrl is returned untransformed.
		if (publicId != null) {
			return MediaManager.get().url().transformation(
				new Transformation()
					.width(scaledWidth)
					.height(scaledHeight)
					.crop("lfill")
					.quality("auto")
			).generate(publicId);
		}

		return photoUrl;
	}

	public String getCLFullScreenURL() {
		if (photoUrl == null) {
			return null;
		}

		// Only the height is constrained here, unlike the feed crop, which fixes both sides.
		int scaledHeight = getScreenHeight();
		String publicId = CloudinaryMediaService.getInstance().getPublicIdFromUrl(photoUrl, false);
		if (publicId != null) {
			return MediaManager.get().url().transformation(
				new Transformation()
					.height(scaledHeight)
					.crop("lfill")
					.quality("auto")
			).generate(publicId);
		}

		return photoUrl;
	}

	public String getCLGridCroppedURL() {
		if (photoUrl == null) {
			return null;
		}
		// Square grid cell of a third of the width, with integer division: 360 gives 120 by 120.
		int dimension = RecentPost.getScreenWidth() / 3;
		String publicId = CloudinaryMediaService.getInstance().getPublicIdFromUrl(photoUrl, false);
		if (publicId != null) {
			return MediaManager.get().url().transformation(
					new Transformation()
							.width(dimension)
							.height(dimension)
							.crop("lfill")
							.quality("auto")
			).generate(publicId);
		}

		return photoUrl;
	}

	/**
	 * Whole-display width in dp, truncated: 1080 px at density 3.0 gives 360.
	 */
	private static int getScreenWidth() {
		return (int) (Resources.getSystem().getDisplayMetrics().widthPixels / Resources.getSystem().getDisplayMetrics().density);
	}

	private static int getScreenHeight() {
		return (int) (Resources.getSystem().getDisplayMetrics().heightPixels / Resources.getSystem().getDisplayMetrics().density);
	}

	private static int getDensity() {
		// The cast truncates fractional densities, so 2.75 becomes 2.
		return (int) Resources.getSystem().getDisplayMetrics().density;
	}

	/**
	 * This function finds the object in the given list that groups the entries of the challenge
	 * the given entry was submitted to, under the assumption that the entry is a challenge entry.
	 * @param entries The list
	 * @param entry The given entry
	 * @return The index if found, and -1 otherwise
	 */
	public static int isFromSameChallenge(List<Entry> entries, Entry entry) {
		// A null list or entry is treated as not found.
		if (entry == null || entries == null) {
			return -1;
		}

		for (int i = 0; i < entries.size(); i++) {
			// Only grouping objects with a non-null challengeId can match; the first match in list
			// order wins.
			if (entries.get(i).isChallengeEntriesObject
					&& entries.get(i).challengeId != null
					&& entries.get(i).challengeId.equals(entry.submissionDetails.challengeId)) {
				return i;
			}
		}

		return -1;
	}

}
