package com.daldalor.fan_engine.utilities;

import android.content.Context;
import android.content.res.Resources;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateUtils {
	private static final Logger log = LoggerFactory.getLogger(DateUtils.class);

	/**
	 * Checks whether two dates are on the same day.
	 *
	 * @param date1 <code>Date</code>
	 * @param date2 <code>Date</code> 
	 * @return <code>true</code> if dates are on the same day
	 * @throws IllegalArgumentException if either date is <code>null</code>
	 */
	public static boolean isSameDay(Date date1, Date date2) {
		if ((date1 == null) || (date2 == null)) {
			throw new IllegalArgumentException("The date must not be null");
		}
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date1);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date2);
		return isSameDay(cal1, cal2);
	}

	/**
	 * Checks whether two calendars are on the same day.
	 *
	 * @param cal1 <code>Calendar</code>
	 * @param cal2 <code>Calendar</code> 
	 * @return <code>true</code> if calendars are on the same day
	 * @throws IllegalArgumentException if either date is <code>null</code>
	 */
	public static boolean isSameDay(Calendar cal1, Calendar cal2) {
		if ((cal1 == null) || (cal2 == null)) {
			throw new IllegalArgumentException("The date must not be null");
		}
		// The days are compared in the default time zone. A matching day of year is meaningful
		// only within the same era and year.
		return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
				&& cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
				&& cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
	}

	/**
	 * Zero out the time of a date.
	 * 
	 * @param date Date
	 * @return Date or null
	 */
	public static Date truncateDate(Date date) {
		if (date == null) {
			return null;
		}

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
	}

	/**
	 * Gives the same result as truncateDate: local midnight of the same day.
	 */
	public static Date zeroOutDate(Date date){
		if (date == null) {
			return null;
		}

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		return calendar.getTime();
	}

	public static Date addDays(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.add keeps the wall-clock time, so across a DST change one day can be 23 or 25
		// hours long.
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	public static Date addHours(Date date, int hours) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.HOUR, hours);
		return calendar.getTime();
	}

	public static Date addMinutes(Date date, int minutes) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.MINUTE, minutes);
		return calendar.getTime();
	}

	/**
	 * Zero out the minutes, seconds, milliseconds of a date.
	 * 
	 * @param date Date
	 * @return Date or null
	 */
	public static Date truncateMinutes(Date date) {
		// The hour is kept. For example, 14:35:12.500 becomes 14:00:00.000.
		if (date == null) {
			return null;
		}

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
	}

	/**
	 * Zero out the seconds, milliseconds of a date.
	 *
	 * @param date Date
	 * @return Date or null
	 */
	public static Date truncateSeconds(Date date) {
		if (date == null) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * Get date as string with month and day. Separated here to allow other formats, in particular localization.
	 * 
	 * @param date Date
	 * @return formatted date or empty string
	 */
	public static String getMonthAndDay(Date date) {
		if (date == null) {
			return "";
		}
		DateFormat dateFormat = new SimpleDateFormat("MMM dd", Resources.getSystem().getConfiguration().locale);
		return dateFormat.format(date);  // "Aug 15"
	}

	/**
	 * Get date as string with month and four-digit year.
	 *
	 * @param date Date
	 * @return formatted date or empty string
	 */
	public static String getMonthAndYear(Date date) {
		if (date == null) {
			return "";
		}
		DateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", Resources.getSystem().getConfiguration().locale);
		return dateFormat.format(date);
	}

	/**
	 * Get date as string with time to minute. Separated here to allow other formats, in particular localization.
	 *
	 * @param date Date
	 * @return formatted date or empty string
	 */
	public static String getTime(Date date) {
		if (date == null) {
			return "";
		}
		DateFormat dateFormat = new SimpleDateFormat("hh:mm aa", Resources.getSystem().getConfiguration().locale);
		return dateFormat.format(date);  // "02:35 PM"
	}

	public static String getDayMonthDay(Date date) {
		if (date == null) {
			return "";
		}
		DateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM d", Resources.getSystem().getConfiguration().locale);
		return dateFormat.format(date);
	}

	/**
	 * Get date as string without further interpretation. Separated here to allow other formats, in particular localization.
	 *
	 * @param date    Date
	 * @param pattern DateFormat pattern
	 * @return formatted date or empty string
	 */
	public static String getDateString(Date date, String pattern) {
		if (date == null) {
			return "";
		}
		// Uses the device system locale, not any locale the app overrides.
		DateFormat dateFormat = new SimpleDateFormat(pattern, Resources.getSystem().getConfiguration().locale);
		return dateFormat.format(date);
	}

	/**
	 * Both dates must be non-null. The year is compared as well as the month, so the same month in
	 * different years gives false.
	 */
	public static boolean dateInSameMonth(Date d1, Date d2){
		Calendar calDate1 = Calendar.getInstance();
		Calendar calDate2 = Calendar.getInstance();

		calDate1.setTime(d1);
		calDate2.setTime(d2);

		return (calDate1.get(Calendar.YEAR) == calDate2.get(Calendar.YEAR) &&
				calDate1.get(Calendar.MONTH) == calDate2.get(Calendar.MONTH));
	}

	/**
	 * Get the month name of a date. Separated here to allow other formats, in particular localization.
	 *
	 * @param date    Date
	 * @return formatted date or empty string
	 */
	public static String getMonthString(Date date) {
		if (date == null) {
			return "";
		}
		DateFormat dateFormat = new SimpleDateFormat("MMMM", Resources.getSystem().getConfiguration().locale);
		return dateFormat.format(date);
	}

	/**
	 * <p>Get relative time ago as string with seconds, minutes, hours, days.</p>
	 *
	 * @param date Date
	 * @return "xxx mins ago" or empty string
	 */
	public static String getRelativeTimeAgo(Date date) {
		if (date == null) {
			return "";
		}
		Context context = FanEngine.getContext();
		long now = System.currentTimeMillis();
		long elapsedMS = now - date.getTime();
		// Elapsed time under 30 s gives "just now". Future dates, with negative elapsed time, land
		// here too. From 30 to 59 s it shows seconds. Each larger unit rounds down: 90 min gives 1
		// hour.
		if (elapsedMS < android.text.format.DateUtils.MINUTE_IN_MILLIS / 2) {
			return context.getString(R.string.just_now);
		} else if (elapsedMS < android.text.format.DateUtils.MINUTE_IN_MILLIS) {
			int sec = (int) (elapsedMS / android.text.format.DateUtils.SECOND_IN_MILLIS);
			return context.getString(sec == 1 ? R.string.sec_ago : R.string.secs_ago, sec);
		} else if (elapsedMS < android.text.format.DateUtils.HOUR_IN_MILLIS) {
			int min = (int) (elapsedMS / android.text.format.DateUtils.MINUTE_IN_MILLIS);
			return context.getString(min == 1 ? R.string.min_ago : R.string.mins_ago, min);
		} else if (elapsedMS < android.text.format.DateUtils.DAY_IN_MILLIS) {
			int hr = (int) (elapsedMS / android.text.format.DateUtils.HOUR_IN_MILLIS);
			return context.getString(hr == 1 ? R.string.hour_ago : R.string.hours_ago, hr);
		}

		int days = (int) (elapsedMS / android.text.format.DateUtils.DAY_IN_MILLIS);
		return context.getString(days == 1 ? R.string.day_ago : R.string.days_ago, days);
	}

	/**
	 * <p>Get relative date time as string: time for today, "yesterday", weekday within the last week,
	 * otherwise a short date.</p>
	 *
	 */
	public static String getRelativeDateTime(Date startDate){
		if(startDate == null){
			return "";
		}

		Context context = FanEngine.getContext();

		Date today = new Date();

		if(isSameDay(today, startDate)){
			// The format here is fixed to Locale.US, unlike the system-locale helpers above.
			return new SimpleDateFormat("h:mm aa",Locale.US).format(startDate);
		}

		Date yesterday = DateUtils.addDays(today,-1);
		// The comparison is against midnight at the start of yesterday. Anything at or after that
		// point and before midnight today reads as "yesterday".
		if(startDate.compareTo(DateUtils.truncateDate(yesterday)) >= 0
				&& startDate.compareTo(DateUtils.truncateDate(today)) < 0){
			return context.getString(R.string.yesterday);
		}

		Date lastWeek = DateUtils.addDays(today, -7);

		// The window starts at midnight seven days back, so up to seven earlier calendar days show
		// a weekday name.
		if(startDate.compareTo(DateUtils.truncateDate(lastWeek)) >= 0
				&& startDate.compareTo(DateUtils.truncateDate(today)) < 0){
			return new SimpleDateFormat("EEEE", Locale.US).format(startDate);
		}

		return new SimpleDateFormat("M/d/yy", Locale.US).format(startDate);
	}

	public static int compareByDate(Date date1, Date date2){

		if(date1 != null && date2 != null){
			// Non-null dates sort newest first. A null date sorts before any non-null one.
			return date2.compareTo(date1);
		}
		else if (date1 == null && date2 == null) {
			return 0;
		}
		else if(date1 == null){
			return -1;
		}
		else {
			return 1;
		}
	}

	public static boolean isTodayBetween(Date start, Date end){
		if(start == null || end == null){
			log.debug("isTodayBetween: bad date: start:{}, end:{}", start, end);
			return false;
		}

		Date now = truncateDate(new Date());
		Date d1 = truncateDate(start);
		Date d2 = truncateDate(end);

		// Inclusive at both ends and compared by day only. A range that starts and ends today
		// gives true.
		return (now.compareTo(d1) >= 0 && now.compareTo(d2) <= 0);
	}

	public static String getDateOrdinal(int date){
		String dateStr = String.valueOf(date);
		// This expects a day of month from 1 to 31. 11, 12 and 13 fall to "th", so 12 gives "12th"
		// and 22 gives "22nd".
		switch(date){
			case 1:
			case 21:
			case 31:
				return dateStr+"st";
			case 2:
			case 22:
				return dateStr+"nd";
			case 3:
			case 23:
				return dateStr+"rd";
			default:
				return dateStr+"th";
		}
	}
}
