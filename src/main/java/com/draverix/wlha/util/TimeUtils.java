package com.draverix.wlha.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Turns a server time "yyyy-MM-dd HH:mm:ss" into how long ago it was: "刚刚" under a minute,
     * then "N分钟前", "N小时前" and "N天前" up to 30 days; older times show their date
     * "yyyy-MM-dd". Null, or text in another form, throws ParseException, which the list
     * adapters catch.
     */
    public static String showTimeAgo(String time) throws ParseException {
        if (time == null) {
            throw new ParseException("no time", 0);
        }
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
