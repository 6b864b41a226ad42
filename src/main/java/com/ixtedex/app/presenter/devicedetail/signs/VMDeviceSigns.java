/*
 * Keeps a seven-day window that ends at selectDate and shows it as ten pager items, one for each
 * sign type from 1 to 10, all built with the same end date. The week commands move the window by
 * seven days, and the date picker jumps to a chosen day. Each change runs updateUI, which snaps
 * selectDate to local midnight, rewrites the range label, rebuilds all ten items and recomputes
 * isToday. onAdapterChangeCommand moves the pager to the index the activity was started with.
 */
package com.ixtedex.app.presenter.devicedetail.signs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.widget.DatePicker;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import rx.functions.Action0;

/**
 * DeviceSigns ViewModel
 */

public class VMDeviceSigns extends BaseViewModel {
    /**
     * Each page title is read from that item's own title field.
     */
    public final ObservableField<BindingViewPagerAdapter.PageTitles<VMSignsItem>> pageTitles = new ObservableField<>();
    public final ObservableList<VMSignsItem> items = new ObservableArrayList<>();
    public final ItemBinding itemBinding = ItemBinding.of(BR.viewModel, R.layout.layout_device_signs_item);
    public final ObservableField<String> date = new ObservableField<>();
    /**
     * Pager position for the view; it is set only by onAdapterChangeCommand.
     */
    public final ObservableInt position = new ObservableInt();
    /**
     * Recomputed on every rebuild: true when the window's end day formats the same as the current
     * day.
     */
    public final ObservableBoolean isToday = new ObservableBoolean();
    private String deviceId;
    private int index;
    /**
     * Day-only pattern used for the range label and, through format then parse, to cut a timestamp
     * down to local midnight.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * End of the window in epoch milliseconds; after updateUI it is the local midnight of the last
     * day.
     */
    private long selectDate;

    public VMDeviceSigns(Activity context, String deviceId, int index) {
        super(context);
        this.deviceId = deviceId;
        this.index = index;
        try {
            // Formatting and parsing again drops the time of day, so 14:30 today becomes 00:00
            // today.
            selectDate = sdf.parse(sdf.format(System.currentTimeMillis())).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        updateUI();
    }

    public final ReplyCommand onAdapterChangeCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // Jumps the pager to the page index passed in through the activity's Intent.
            position.set(index);
        }
    });
    public final ReplyCommand lastWeekCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // 86400 * 1000 * 7 = 604,800,000 ms, one week, which still fits in an int below
            // 2,147,483,647.
            selectDate -= (86400 * 1000 * 7);

            updateUI();
        }
    });
    public final ReplyCommand nextWeekCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {

            selectDate += (86400 * 1000 * 7);
            // The window never ends after now.
            if (selectDate > System.currentTimeMillis()) {
                // updateUI then cuts this clamped time down to today's midnight, so the window
                // ends on today.
                selectDate = System.currentTimeMillis();
            }

            updateUI();
        }
    });
    public final ReplyCommand selectDateCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // The dialog opens on the current window end. Calendar.MONTH is zero-based, which
            // matches the month argument DatePickerDialog expects.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(selectDate);
            int year = calendar.get(calendar.YEAR);
            int month = calendar.get(calendar.MONTH);
            int day = calendar.get(calendar.DAY_OF_MONTH);
            new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // getInstance starts at the current moment, so picking today passes the future
                    // check below.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(calendar.YEAR,year);
                    calendar.set(calendar.MONTH,month);
                    calendar.set(calendar.DAY_OF_MONTH,dayOfMonth);
                    long timeInMillis = calendar.getTimeInMillis();
                    // A later day lands after now, shows the message and leaves the window
                    // unchanged.
                    if (timeInMillis > System.currentTimeMillis()) {
                        showMsg(context.getString(R.string.data_can_not_out_today));
                    }else {
                        // Holds the picked day at the current clock time; updateUI truncates it.
                        selectDate = calendar.getTimeInMillis();
                        updateUI();
                    }
                }
            },year,month,day).show();

        }
    });

    private void updateUI() {
        try {
            // The window ends at local midnight, as the stored days are dated, so a picked or
            // clamped time of day does not drop the first day.
            selectDate = sdf.parse(sdf.format(selectDate)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Titles are set again on every rebuild, along with the new item list.
        pageTitles.set(new BindingViewPagerAdapter.PageTitles<VMSignsItem>() {
            @Override
            public CharSequence getPageTitle(int position, VMSignsItem title) {
                return title.title.get();
            }
        });
        // 6 * 86400 * 1000 = 518,400,000 ms, so an end day D gives the label "D−6 ～ D", which
        // covers seven days inclusive.
        date.set(sdf.format(selectDate - 6 * 86400 * 1000)
                + " ～ "
                + sdf.format(selectDate));
        // The old items are dropped and fresh ones added. The new items load nothing until their
        // own onUIInitCommand fires.
        items.clear();
        List<VMSignsItem> list = new ArrayList<>();
        // Types 1 to 10 each get one page, and all share the same window end.
        list.add(new VMSignsItem(context, deviceId, 1, selectDate));
        list.add(new VMSignsItem(context, deviceId, 2, selectDate));
        list.add(new VMSignsItem(context, deviceId, 3, selectDate));
        list.add(new VMSignsItem(context, deviceId, 4, selectDate));
        list.add(new VMSignsItem(context, deviceId, 5, selectDate));
        list.add(new VMSignsItem(context, deviceId, 6, selectDate));
        list.add(new VMSignsItem(context, deviceId, 7, selectDate));
        list.add(new VMSignsItem(context, deviceId, 8, selectDate));
        list.add(new VMSignsItem(context, deviceId, 9, selectDate));
        list.add(new VMSignsItem(context, deviceId, 10, selectDate));
        items.addAll(list);
        // Compares day strings, so the time of day does not affect the result.
        isToday.set(sdf.format(selectDate).equals(sdf.format(System.currentTimeMillis())));
    }
}
