/*
 * Builds a Step entity for one device from a ResponseStep1, keying it by device id plus the date
 * string and deriving a millisecond timestamp from that yyyy-MM-dd date.
 */
package com.gartelin.datamove.convert;

import com.gartelin.datamove.net.entry.ResponseStep1;
import com.gartelin.datamove.realm.entry.Step;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class StepConverter {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static Step toStep(String deviceId, ResponseStep1 responseStep) {
        Step result = new Step();
        // For device "dev1" and date D the key is "dev1_D", so each device has one key per day.
        String key = deviceId + "_" + responseStep.getDate();
        result.setAutoId(key);
        try {
            // Parsing uses the default time zone, so the timestamp is local midnight of that day;
            // a parse failure leaves the timestamp unset but the Step is still filled in and
            // returned.
            long timestamp = dateFormat.parse(responseStep.getDate()).getTime();
            result.setTimestamp(timestamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        result.setDataStep(responseStep.getDay_steps());
        result.setMonthStep(responseStep.getMonth_steps());
        result.setDate(responseStep.getDate());
        result.setDeviceId(deviceId);
        return result;
    }
}
