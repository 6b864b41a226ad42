/*
 * Formats timestamps relative to now with the system's localized strings, using whole days or
 * whole minutes as the smallest unit.
 */
package com.ixtedex.ser.helper;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * 相对时间文字 (系统资源, 随系统语言)
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * 例: "Today, 14:05", "Yesterday, 09:30", "3 days ago, 08:00", 更早为日期加时间
     */
    public static String formatRelativeTime(Context context, long time) {
        // With a minimum unit of a day, any time earlier today still reads as today rather than as
        // minutes ago, and the clock time is added after the comma.
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                DateUtils.DAY_IN_MILLIS) + ", " + DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * 例: "5 minutes ago", "2 hours ago", "Yesterday"
     */
    public static String formatTimeAgo(Context context, long time) {
        // Times less than a minute old fall below the minimum unit and read as zero minutes ago.
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
