/*
 * Formats dates as text with a caller-given SimpleDateFormat pattern in the China locale. A new
 * formatter is made for each call, so no SimpleDateFormat instance is shared between threads.
 */
package com.hs.cjd.vi.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String getCurDate(String pattern) {
        return getDateToString2(new Date(), pattern);
    }

    public static String getDateToString2(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
