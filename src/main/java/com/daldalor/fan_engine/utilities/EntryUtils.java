/*
 * Entry and challenge helpers. The time left on a challenge is computed from its expiry date,
 * corrected by the account's server time offset, and shown in a label whose text, color and
 * visibility depend on how close the deadline is. Liking updates the like flag and count on the
 * details object for the entry's type before the network call, so the UI can reflect the change at
 * once. The other helpers check whether the signed-in fan wrote an entry, tidy user text, and
 * build a share intent from quoted content, the author, an app line and optional media.
 */
package com.daldalor.fan_engine.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.entry.Challenge;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.managers.AccountManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.services.NetworkManager;

import java.io.File;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntryUtils
{
	@SuppressWarnings("unused")
	private final static Logger log = LoggerFactory.getLogger( EntryUtils.class );



	// Get expiration time
	public static long getChallangeExpiresMs( Challenge challenge )
	{
		// Result codes: -1 for a null challenge, which hasChallengeExpired treats as expired, and
		// 0 when there is no expiry date, which counts as open.
		if ( challenge == null )
			return -1;

		if ( challenge.expiresAt == null )
			return 0;

		// Example: an expiry 90000 ms ahead by the local clock with a server offset of -30000
		// gives 60000 ms left; a negative result means the deadline has passed.
		long millis = challenge.expiresAt.getTime() - System.currentTimeMillis();

		// Sync with server time
		Long serverTimeDiff = AccountManager.getInstance().getServerTimeDiff();
		if ( serverTimeDiff != null )
			millis = millis + serverTimeDiff;

		return millis;
	}


	public static boolean hasChallengeExpired( Challenge challenge )
	{
		// Zero (no expiry date) is not expired; only a null challenge (-1) and past deadlines are.
		return getChallangeExpiresMs( challenge ) < 0;
	}


	public static long setChallengeExpiresTime( Context context, Challenge challenge, TextView tvChallengeExpires, boolean animate )
	{
		// Computed before the null checks so callers still get the remaining time when there is no
		// label to update.
		long dtExpires = getChallangeExpiresMs( challenge );
		if ( context == null || tvChallengeExpires == null )
			return dtExpires;

		boolean alert = false;
		String txtTimeRemaining = null;
		// Zero means no deadline, so the text stays null and the label is hidden below.
		if ( dtExpires == 0 )
		{
			;
		}
		else if ( dtExpires < 0 )
		{
			txtTimeRemaining = context.getString( R.string.closed );
		}
		else if ( dtExpires < DateUtils.MINUTE_IN_MILLIS )
		{
			// Example: 45000 ms gives 45 with the plural string, drawn in the error color.
			alert = true;
			int secsRemaining = (int)(dtExpires / DateUtils.SECOND_IN_MILLIS);
			txtTimeRemaining = context.getString( secsRemaining == 1 ? R.string.sec_remaining : R.string.secs_remaining, secsRemaining );
		}
		else if ( dtExpires < DateUtils.HOUR_IN_MILLIS )
		{
			// Example: 150000 ms gives 2 minutes and is flagged as an alert because it is under
			// five minutes, but stays gray, since the error color is used only at or under one
			// minute.
			alert = dtExpires < 5 * DateUtils.MINUTE_IN_MILLIS;
			int minsRemaining = (int)(dtExpires / DateUtils.MINUTE_IN_MILLIS);
			txtTimeRemaining = context.getString( minsRemaining == 1 ? R.string.min_remaining : R.string.mins_remaining, minsRemaining );
		}
		else if ( dtExpires < DateUtils.DAY_IN_MILLIS )
		{
			// One day or more falls through every branch, leaving the text null and hiding the
			// label.
			int hoursRemaining = (int)(dtExpires / DateUtils.HOUR_IN_MILLIS);
			txtTimeRemaining = context.getString( hoursRemaining == 1 ? R.string.hour_remaining : R.string.hours_remaining, hoursRemaining );
		}

		// The label is hidden when there is no text, and also during an animated refresh unless
		// alerting, so animated updates show it only in the last five minutes.
		if ( txtTimeRemaining == null || ( !alert && animate ) )
		{
			// Collapse runs only from a visible label; an already hidden one is just set to GONE.
			if ( animate && tvChallengeExpires.getVisibility() == View.VISIBLE )
				UiUtils.collapse( tvChallengeExpires );

			else
				tvChallengeExpires.setVisibility( View.GONE );
		}
		else
		{
			tvChallengeExpires.setText( txtTimeRemaining );
			tvChallengeExpires.setTextColor( ContextCompat.getColor( context, alert && dtExpires <= DateUtils.MINUTE_IN_MILLIS ? R.color.error_text : R.color.daldalor_text_gray ) );

			// Expand runs only from GONE; an INVISIBLE or visible label is made visible without
			// animation.
			if ( animate && tvChallengeExpires.getVisibility() == View.GONE )
				UiUtils.expand( tvChallengeExpires );
			else
				tvChallengeExpires.setVisibility( View.VISIBLE );
		}

		return dtExpires;
	}


	// Liking
	public static boolean likeEntry( Entry entry )
	{
		if ( entry == null )
		{
			log.warn( "likeEntry: null entry" );
			return false;
		}

		// Returns false with no network call when the entry is null or already liked, so true
		// means a vote request was sent.
		if ( entry.hasLiked() )
		{
			log.debug( "likeEntry: already liked: {}",  entry );
			return false;
		}

		// Types other than post and challenge submission get no local flag or count change, but
		// the vote is still sent.
		switch ( entry.entryType )
		{
			case POST:
				entry.postDetails.currentFanLiked = true;
				entry.postDetails.likesCount += 1;
				break;

			case CHALLENGE_SUBMISSION:
				entry.submissionDetails.currentFanLiked = true;
				entry.submissionDetails.likesCount += 1;
				break;

			default:
				// Other entry types not supported
				break;
		}

		NetworkManager.getEntryService().voteOnEntry( entry.id );

		return true;
	}

	public static void unLikeEntry( Entry entry )
	{
		// The entry must be non-null, and no prior like is checked, so each call lowers the count
		// by one before asking the entry service for the entry by id.
		switch ( entry.entryType )
		{
			case POST:
				entry.postDetails.currentFanLiked = false;
				entry.postDetails.likesCount -= 1;
				break;

			case CHALLENGE_SUBMISSION:
				entry.submissionDetails.currentFanLiked = false;
				entry.submissionDetails.likesCount -= 1;
				break;

			default:
				// Other entry types not supported
				break;
		}

		NetworkManager.getEntryService().getEntryById( entry.id );
	}

	
	public static boolean isEntryFromMe( Entry entry )
	{
		if ( entry == null )
			return false;

		// A null entry is never from me; otherwise the user manager decides using the entry's fan.
		return UserManager.getInstance().isFanMe( entry.fan );
	}


	// UI Helpers
	public static String sanitizeUserText( String val )
	{
		// Null becomes the empty string, so callers always get a string back.
		if ( val == null )
			return "";

		// Trim whitespace and replace all multiple new lines with a single new line
		val = val.trim();
		// Example: "  hi\r\n\r\n\nthere " becomes "hi\nthere"; a single line break is kept as it
		// is.
		val = val.replaceAll( "(\r?\n){2,}", "\n" );
		return val;
	}

	public static Intent getShareIntent( Context context, Entry entry, File mediaFile )
	{
		Intent shareIntent = new Intent( Intent.ACTION_SEND );
		// The wildcard type lets the same intent carry text alone or text with a media stream.
		shareIntent.setType( "*/*" );
		shareIntent.putExtra( Intent.EXTRA_SUBJECT, FanEngine.getFanEngineStrings().getTeamNameFull() );

		StringBuilder text = new StringBuilder();

		// Text
		String sanitizedContent = entry.getSanitizedContent();
		if ( StringUtils.isNotEmpty( sanitizedContent ) )
		{
			text.append( '"' );
			text.append( sanitizedContent );
			text.append( '"' );
		}

		Fan fan = entry.fan;
		if ( fan != null )
		{
			if ( text.length() > 0 )
				text.append( ' ' );

			text.append( context.getString( R.string.share_via_from, fan.getFullName() ) );
		}

		if ( text.length() > 0 )
			text.append( ' ' );

		// The app line is always appended, so the text is never empty; with content and a fan it
		// reads: quoted content, space, from line, space, app line.
		text.append( context.getString( R.string.share_via_app, FanEngine.getFanEngineStrings().getTeamNameFull() ) );

		shareIntent.putExtra( Intent.EXTRA_TEXT, text.toString() );

		// Media
		if ( mediaFile != null )
		{
			// The authority is the package name plus ".provider"; getUriForFile throws if no
			// FileProvider with that authority covers the file.
			Uri mediaFileUri = FileProvider.getUriForFile( context, FanEngine.getContext().getPackageName() + ".provider", mediaFile );
			shareIntent.putExtra( Intent.EXTRA_STREAM, mediaFileUri );
		}

		log.trace( "getShareIntent: text:{}, file:{}, intent:{}", text.toString(), mediaFile, Utils.intentToString( shareIntent ) );
		return shareIntent;
	}
}
