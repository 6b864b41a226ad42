// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.DatePicker (library not served on Maven
// Central): a dialog with year, month and day wheels within a date range; confirming hands the
// picked date to the listener as zero-padded strings ("2017", "03", "09").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private int labelTextColor = Color.BLACK;
    private int dividerColor = Color.LTGRAY;
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private int topLineColor = Color.LTGRAY;
    private boolean canceledOnTouchOutside = true;
    private boolean resetWhileWheel;
    private boolean useWeight = true;
    private int topPadding;
    private int contentLeftRightPadding;
    private int contentTopBottomPadding;
    private String yearLabel = "";
    private String monthLabel = "";
    private String dayLabel = "";
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;
    private OnYearMonthDayPickListener onDatePickListener;

    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setLabelTextColor(int color) {
        labelTextColor = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        canceledOnTouchOutside = canceled;
    }

    /** When true, turning the year resets month and day to the first allowed, turning the month resets the day. */
    public void setResetWhileWheel(boolean reset) {
        resetWhileWheel = reset;
    }

    /** When true the three wheels share the width equally; when false each takes its own width. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setTopPadding(int padding) {
        topPadding = padding;
    }

    public void setContentPadding(int leftRight, int topBottom) {
        contentLeftRightPadding = leftRight;
        contentTopBottomPadding = topBottom;
    }

    public void setLabel(String year, String month, String day) {
        yearLabel = year;
        monthLabel = month;
        dayLabel = day;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    public void show() {
        // The wheels sit in a plain Dialog that Android places at its default centred position;
        // the library's picker instead shows as a popup anchored to the bottom of the screen at
        // full width.
        final Dialog dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setPadding(contentLeftRightPadding, topPadding, contentLeftRightPadding, topPadding);
        TextView cancel = button(android.R.string.cancel, cancelTextColor);
        TextView submit = button(android.R.string.ok, submitTextColor);
        topBar.addView(cancel);
        topBar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        topBar.addView(submit);
        root.addView(topBar);

        View topLine = new View(activity);
        topLine.setBackgroundColor(topLineColor);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(contentLeftRightPadding, contentTopBottomPadding, contentLeftRightPadding, contentTopBottomPadding);
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(dividerColor);
        divider.setSize(1, 1);
        content.setDividerDrawable(divider);
        content.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The stub uses the platform NumberPicker for each wheel; the library draws the year,
        // month and day columns with its own WheelView widget.
        yearWheel = new NumberPicker(activity);
        monthWheel = new NumberPicker(activity);
        dayWheel = new NumberPicker(activity);
        content.addView(column(yearWheel, yearLabel));
        content.addView(column(monthWheel, monthLabel));
        content.addView(column(dayWheel, dayLabel));
        root.addView(content);

        clampSelection();
        setRange(yearWheel, startYear, Math.max(startYear, endYear), selectedYear);
        yearWheel.setWrapSelectorWheel(false);
        updateMonthWheel();
        updateDayWheel();

        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedYear = newVal;
                if (resetWhileWheel) {
                    selectedMonth = 0;
                    selectedDay = 0;
                }
                clampSelection();
                updateMonthWheel();
                updateDayWheel();
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedMonth = newVal;
                if (resetWhileWheel) {
                    selectedDay = 0;
                }
                clampSelection();
                updateDayWheel();
            }
        });
        dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedDay = newVal;
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onDatePickListener != null) {
                    onDatePickListener.onDatePicked(String.format(Locale.US, "%04d", selectedYear),
                            String.format(Locale.US, "%02d", selectedMonth),
                            String.format(Locale.US, "%02d", selectedDay));
                }
            }
        });

        dialog.setContentView(root);
        dialog.show();
    }

    private TextView button(int textRes, int color) {
        TextView button = new TextView(activity);
        button.setText(textRes);
        button.setTextColor(color);
        button.setTextSize(16);
        return button;
    }

    private LinearLayout column(NumberPicker wheel, String label) {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.HORIZONTAL);
        column.setGravity(Gravity.CENTER);
        column.addView(wheel);
        TextView labelView = new TextView(activity);
        labelView.setText(label);
        labelView.setTextColor(labelTextColor);
        column.addView(labelView);
        column.setLayoutParams(useWeight
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return column;
    }

    private int firstMonth() {
        return selectedYear == startYear ? startMonth : 1;
    }

    private int lastMonth() {
        return selectedYear == endYear ? endMonth : 12;
    }

    private int firstDay() {
        return selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
    }

    private int lastDay() {
        int days = new GregorianCalendar(selectedYear, selectedMonth - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        return selectedYear == endYear && selectedMonth == endMonth ? Math.min(endDay, days) : days;
    }

    /** Keeps the selected date inside the range; a reset part (0) becomes the first allowed value. */
    private void clampSelection() {
        selectedYear = Math.max(startYear, Math.min(selectedYear, Math.max(startYear, endYear)));
        selectedMonth = Math.max(firstMonth(), Math.min(selectedMonth, lastMonth()));
        selectedDay = Math.max(firstDay(), Math.min(selectedDay, lastDay()));
    }

    private void updateMonthWheel() {
        setRange(monthWheel, firstMonth(), lastMonth(), selectedMonth);
    }

    private void updateDayWheel() {
        setRange(dayWheel, firstDay(), lastDay(), selectedDay);
    }

    private static void setRange(NumberPicker wheel, int min, int max, int value) {
        // The minimum goes down first so that min never passes max in between.
        wheel.setMinValue(Math.min(min, wheel.getMinValue()));
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setValue(value);
    }
}
