/*
 * Maps a numeric signs type from 1 to 10 to a localized title, and builds a display string made of
 * a value truncated to an integer followed by that type's unit. Any type outside 1 to 10 gets the
 * unknown title and a bare number with no unit.
 */
package com.ixtedex.app.presenter.devicedetail.signs.utils;

import android.content.Context;

import com.ixtedex.app.R;

public class SignsNameHelper {
    public static final int DATA_DAY_SPAN = 7;

    /**
     * The title starts as the unknown string, so any type without a case, such as 0 or 11, returns
     * it unchanged.
     */
    public static String getTitle(Context context, int signsType) {
        String title = context.getString(R.string.unknown);
        switch (signsType) {
            case 1:
                title = context.getString(R.string.breath_f);
                break;
            case 2:
                title = context.getString(R.string.heart_f);
                break;
            case 3:
                title = context.getString(R.string.activity_s);
                break;
            case 4:
                title = context.getString(R.string.step_a);
                break;
            case 5:
                title = context.getString(R.string.forward);
                break;
            case 6:
                title = context.getString(R.string.step_f_a);
                break;
            case 7:
                title = context.getString(R.string.step_l_a);
                break;
            case 8:
                title = context.getString(R.string.balance);
                break;
            case 9:
                title = context.getString(R.string.step_angle);
                break;
            case 10:
                title = context.getString(R.string.use_hot);
        }

        return title;
    }

    /**
     * Types 1 and 2 share the per-minute unit, type 3 has no unit, and types 7 to 10 use fixed
     * literal units rather than resources.
     */
    public static String getUnit(Context context, int signsType, float rawVale) {
        String unit = "";
        switch (signsType) {
            case 1:
                // unit is still empty here, so this gives the same result as a plain assignment.
                unit = unit + context.getString(R.string.time_pre_min);
                break;
            case 2:
                unit = context.getString(R.string.time_pre_min);
                break;
            case 3:
                unit = "";
                break;
            case 4:
                unit = context.getString(R.string.step);
                break;
            case 5:
                unit = context.getString(R.string.meter);
                break;
            case 6:
                unit = context.getString(R.string.step_min);
                break;
            case 7:
                unit = "cm";
                break;
            case 8:
                unit = "°";
                break;
            case 9:
                unit = "°";
                break;
            case 10:
                unit = "Cal";
        }

        // The cast truncates toward zero and the number comes first with no space; for example
        // 12.7 with type 7 gives "12cm", and -0.5 gives "0" with its unit.
        unit = (int)rawVale + unit;
        return unit;
    }
}
