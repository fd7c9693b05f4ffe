/*
 * Formats second-based timestamps as text in the device's default time zone, and works out weekday
 * numbers and leap years. Each call builds its own formatter or calendar, so no state is shared
 * between calls.
 */
package com.melvebex.csh.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具，时间均为秒级时间戳
 */
public class DateUtil {

    /**
     * 时间，如 2016-05-20 14:30
     */
    public static String formatTime(long seconds) {
        // Date takes milliseconds, so the seconds are multiplied by 1000.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * 日期，如 2016-05-20
     */
    public static String formatDate(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * 星期几：1为星期一，7为星期日
     *
     * @param month 1-12
     */
    public static int getDayOfWeek(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time from the new calendar, so every field comes only from the
        // given date.
        calendar.clear();
        // Calendar months count from 0, so month 1 becomes 0.
        calendar.set(year, month - 1, day);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday as 1 through Saturday as 7, so Monday 2 becomes 1, Saturday 7
        // becomes 6 and Sunday 1 becomes 7.
        return week == Calendar.SUNDAY ? 7 : week - 1;
    }

    public static boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }
}
