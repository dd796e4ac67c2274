/*
 * Formats the current time, or parses text, with a new SimpleDateFormat on each call, using the
 * default time zone and locale.
 */
package com.ralrino.ui;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeStamps {
    public static String getCurrentTime(){
        try{
            String stamps = formatNow("yyyy-MM-dd HH:mm:ss");
            return stamps;
        }catch (Exception e){
            throw e;
        }
    }

    public static Date parseDate(String txt, String pattern) {
    	DateFormat df = new SimpleDateFormat(pattern);
    	// Parsing with a ParsePosition returns null instead of throwing when the text does not
    	// match the pattern.
    	return df.parse(txt, new ParsePosition(0));
    }
    
    public static String getShortTime() {
        try {
        	// Day of month, hour, minute and second, e.g. 05143009 for the 5th at 14:30:09.
        	String stamps = formatNow("ddHHmmss");
            return stamps;
        } catch (Exception e) {
            throw e;
        }
    }
    
    private static String formatNow(String pattern) {
    	SimpleDateFormat date = new SimpleDateFormat(pattern);
        try {
        	Date now = new Date();
            return date.format(now);
        } catch (Exception e) {
            throw e;
        }
    }
}
