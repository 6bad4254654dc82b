/*
 * Formats and parses dates with SimpleDateFormat, building a new formatter on each call. It also
 * turns elapsed time into relative text using strings from the package's "wording" resource
 * bundle. On failure the parse methods print the stack trace and return null.
 */
package com.obmemex.java.date;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

public class DateHelper {	
	public static void main(String[] args) {
		// parse(String) does not have to consume the whole text, so characters past the end of the
		// pattern do not cause a ParseException.
		System.out.println(DateHelper.parseDate("2012-10-24T21:53:00.4423779+08:00", "yyyy-MM-dd'T'HH:mm:ss.SSS"));
	}
	public static String toSocialNetworkFormat(Date date) {
		return toSocialNetworkFormat(date, new Date());
	}
	
	public static String toSocialNetworkFormat(Date date, Date now) {
		return toSocialNetworkFormat(date.getTime(), now.getTime());
	}
	
	public static String toSocialNetworkFormat(long createdTime, long currentTime) {
		
		// The bundle is looked up on every call using the default locale. A missing key throws
		// MissingResourceException.
		ResourceBundle resourceBundle = ResourceBundle.getBundle(DateHelper.class.getPackage().getName() + ".wording");
		
		// Whole minutes decide the bucket by integer division. Less than one minute, or a created
		// time in the future, gives "now". Up to 60 minutes gives minutes, so 90 minutes
		// (5,400,000 ms) falls through to 1 hour. The hour count is truncated, so 24h59m still
		// shows 24. Up to 7 days gives days, and anything longer shows the created date in the
		// default locale's short format.
		long totalMS = currentTime - createdTime;
		System.out.println("totalMS=" + totalMS);
		if (totalMS / 1000 / 60 <= 0) {
			return resourceBundle.getString("now");
		} else if (totalMS / 1000 / 60 <= 60) {
			return (totalMS / 1000 / 60) + " " + resourceBundle.getString("minutes_ago");
		} else if (totalMS / 1000 / 60 / 60 <= 24) {
			return (totalMS / 1000 / 60 / 60) + " " + resourceBundle.getString("hours_ago");
		} else if (totalMS / 1000 / 60 / 60 / 24 <= 7) {
			return (totalMS / 1000 / 60 / 60 / 24) + " " + resourceBundle.getString("days_ago");
		} else {
			return DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(new Date(createdTime));
		}
	}
	
	public static String ISOFormat(Date date) {
		// Uses the local time zone and writes no offset. Output from this method parses back with
		// parseISODate.
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(date);
	}
	
	public static Date parseISODate(String dateString) {
		Date returnDate = null;
		try {
			returnDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return returnDate;
	}
	
	public static String format(Date date, String format) {
		return new SimpleDateFormat(format).format(date);
	}
	
	public static Date parseDate(String dateString, String format) {
		Date returnDate = null;
		
		try {
			returnDate = new SimpleDateFormat(format).parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return returnDate;
	}
}
