/*
 * Wraps one step as a history list row, either a month header or a day entry, and computes its
 * display strings from the step's date and counts at construction. A click on the row hands the
 * step's date back to the parent VMHistory.
 */
package com.ixtedex.app.presenter.history.vm;

import android.app.Activity;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.realm.entry.Step;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import rx.functions.Action0;

public class VMHistoryItem extends BaseViewModel {

    public final ObservableField<ViewType> viewType = new ObservableField<>();

    public final ObservableField<String> day = new ObservableField<>();
    public final ObservableField<String> month = new ObservableField<>();
    public final ObservableField<String> monthStepDesc = new ObservableField<>();
    public final ObservableField<String> stepDesc = new ObservableField<>();
    public final ObservableField<String> dayOfWeek = new ObservableField<>();

    public final ReplyCommand rootCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // The click is ignored unless both the step and the parent view model were supplied.
            if (step == null || vmHistory == null) {
                return;
            }
            vmHistory.onItemClick(step.getDate());
        }
    });

    private Step step;

    private VMHistory vmHistory;

    public VMHistoryItem(Activity activity, VMHistory vmHistory, Step step, boolean isTitle) {
        super(activity);
        this.vmHistory = vmHistory;
        this.step = step;
        viewType.set(isTitle ? ViewType.TITLE : ViewType.CONTENT);
        // Prefixing "true" or "false" keeps a header's id distinct from its step row's id, which
        // the diff in VMHistory relies on.
        id.set(isTitle + step.getAutoId());
        // For a date shaped YYYY-MM-DD this gives the year, the localized year suffix, the month
        // and the month suffix, and a missing part becomes an empty string.
        month.set(getSubStr(step.getDate(), 0) + activity.getString(R.string.year) + getSubStr(step.getDate(), 1) + activity.getString(R.string.month));
        day.set(getSubStr(step.getDate(), 2) + activity.getString(R.string.day));
        stepDesc.set(step.getDataStep() + activity.getString(R.string.step));
        monthStepDesc.set(step.getMonthStep() + activity.getString(R.string.step));
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
            // Gives the weekday name in the default locale; an unparsable date leaves dayOfWeek
            // unset.
            dayOfWeek.set(sdf.format(new SimpleDateFormat("yyyy-MM-dd").parse(step.getDate())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    // date: formart(YYYY-MM-DD)
    private String getSubStr(String date, int index) {
        String result;
        if (TextUtils.isEmpty(date)) {
            result = "";
        } else {
            String[] split = date.split("-");
            // Returns an empty string when the date has fewer than index+1 dash-separated parts.
            result = split.length - 1 < index ? "" : split[index];
        }
        return result;
    }

    public enum ViewType {
        TITLE, CONTENT
    }
}
