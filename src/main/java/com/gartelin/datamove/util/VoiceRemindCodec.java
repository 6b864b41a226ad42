/*
 * Converts voice reminders to and from a comma-and-hash text format. encodeRemindList writes a
 * count, then one "HHmmss,voiceId,ringCount,ringSpace,repeatId#" entry per remind. parseRemindList
 * reverses this by splitting on '#', dropping the count prefix from the first segment and handing
 * each entry to parseRemind. getRemindAt reparses the whole string on every call, and stripPayload
 * cuts a fixed prefix and suffix off a raw message.
 */
package com.gartelin.datamove.util;

import android.text.TextUtils;

import com.gartelin.datamove.realm.entry.VoiceRemind;

import java.util.ArrayList;
import java.util.List;

public class VoiceRemindCodec {

    public static VoiceRemind getRemindAt(String remindStr, int index) {
        List<VoiceRemind> reminds = parseRemindList(remindStr);
        // parseRemindList never returns null, so the index check decides the result; a negative
        // index is not caught here and reaches List.get.
        if (reminds == null || reminds.size() - 1 < index) {
            return null;
        } else {
            return reminds.get(index);
        }
    }

    /**
     * Formats hour and minute as zero-padded "HHmm".
     */
    public static String formatHourMinute(int hour, int minute) {
        // Pads only values under 10, so hour 7, minute 5 gives "0705".
        String hourStr = hour < 10 ? "0" + hour : "" + hour;
        String minuteStr = minute < 10 ? "0" + minute : "" + minute;
        return hourStr + minuteStr;
    }

    public static String stripPayload(String msg) {
        String plain = null;
        // Returns null for null or "error"-ending input. Otherwise it drops the first 26 and last
        // 3 characters, and input shorter than 29 characters throws, leaving "".
        if (msg != null && !msg.endsWith("error") ) {
            plain = "";
            try {
                plain = msg.substring(26, msg.length() - 3);
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        return plain;
    }

    /**
     * Encodes the reminds as the count followed by '#'-terminated entries.
     */
    public static String encodeRemindList(List<VoiceRemind> reminds) {
        if (reminds == null) {
            return "";
        }
        String remindsStr = "";
        int len = reminds.size();
        // Two reminds at 7:05 and 18:30 encode as "2,070500,...#183000,...#", with the count
        // before the first comma.
        remindsStr += "" + len + ",";
        for (VoiceRemind v : reminds) {
            String timeStr = formatHourMinute(v.getHour(), v.getMinute());
            // The seconds are fixed at "00"; parseRemind reads only the first four time
            // characters.
            timeStr += "00"; //seconds
            String remindStr = timeStr + ","
                    + v.getVoiceId() + ","
                    + v.getRingCount() + ","
                    + v.getRingSpace() + ","
                    + v.getRepeatId()  + "#";
            remindsStr += remindStr;
        }
        return remindsStr;
    }

    /**
     * Decodes a '#'-separated remind list.
     * Returns an empty list for empty input or messages starting with "B11,T".
     */
    public static List<VoiceRemind> parseRemindList(String msg) {
        List<VoiceRemind> reminds;
        if(TextUtils.isEmpty(msg)){
            reminds = new ArrayList<>();
        }else if(msg.startsWith("B11,T")){
            reminds = new ArrayList<>();
        }else{
            reminds = new ArrayList<>();
            String[] segments = msg.split("#");
            for (int i = 0; i < segments.length; i++) {
                String remindSt = segments[i];
                if(TextUtils.isEmpty(remindSt)){
                    // split drops trailing empty strings, so this stops only at a leading or
                    // interior empty segment: "a##b" stops after "a" and never reads "b".
                    break;
                }
                VoiceRemind r;
                //first segment starts with the count
                if(i==0) {
                    // With no comma, indexOf gives -1, so endIdx is 0 and the whole segment is
                    // parsed as an entry.
                    int endIdx = remindSt.indexOf(",") + 1;
                    String remindBody = remindSt.substring(endIdx);
                    r = parseRemind(remindBody);
                    if (r != null) {
                        reminds.add(r);
                    }
                }else{
                    r = parseRemind(remindSt);
                    if (r != null) {
                        reminds.add(r);
                    }
                }
            }
        }

        return reminds;
    }

    public static VoiceRemind parseRemind(String remindSt) {
        if (TextUtils.isEmpty(remindSt)) {
            return null;
        }
        VoiceRemind remind = null;
        String[] parts = remindSt.split(",");
        // Only exactly five comma-separated parts make a remind; any other count returns null, and
        // parseRemindList then skips the entry.
        if (parts.length == 5) {
            remind = new VoiceRemind();
            String time = parts[0];
            String voiceId = parts[1];
            String circleCount = parts[2];
            String circleSpan = parts[3];
            String weekDays = parts[4];
            // A time shorter than four characters throws StringIndexOutOfBoundsException here,
            // which this method does not catch.
            String hour = time.substring(0, 2);
            String minute = time.substring(2, 4);
            int hourInt = 0;
            int minuteInt = 0;
            int circleInt = 0;
            int spanInt = 0;
            // All four parses share one try, so a bad minute keeps the parsed hour but leaves
            // minute, ring count and ring space at 0.
            try {
                hourInt = Integer.parseInt(hour);
                minuteInt = Integer.parseInt(minute);
                circleInt = Integer.parseInt(circleCount);
                spanInt = Integer.parseInt(circleSpan);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            remind.setHour(hourInt);
            remind.setMinute(minuteInt);
            remind.setVoiceId(voiceId);
            remind.setRepeatId(weekDays);
            remind.setRingCount(circleInt);
            remind.setRingSpace(spanInt);
        }
        return remind;
    }
}
