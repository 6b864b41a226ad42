/*
 * Shows one day, held in date, as ten pager pages for sign types 1 to 10. The previous and next
 * commands step date by one day, and the picker jumps to a chosen day. Each change runs updateUI,
 * which rebuilds the title, the items and isToday. onAdapterChangeCommand focuses the page whose
 * type equals the type the screen was opened with. Unlike the week view, date keeps its time of
 * day and is never cut to midnight.
 */
package com.ixtedex.app.presenter.devicedetail.signs.day;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import rx.functions.Action0;

/**
 * SignsDay ViewModel
 */

public class VMSignsDay extends BaseViewModel {
    /**
     * Date plus weekday name, for example "2024-01-05 Friday" in an English locale.
     */
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<BindingViewPagerAdapter.PageTitles<VMSignsDayItem>> pageTitles = new ObservableField<>();
    public final ObservableList<VMSignsDayItem> items = new ObservableArrayList<>();
    public final ItemBinding itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_signs_detail);
    public final ObservableBoolean isToday = new ObservableBoolean();
    public final ObservableInt position = new ObservableInt();
    private String deviceId;
    private long date;
    /**
     * Sign type whose page should get focus; it is compared against each item's getType.
     */
    private int focusType;

    public VMSignsDay(Activity context, String deviceId, long date, int focusType) {
        super(context);
        this.deviceId = deviceId;
        this.date = date;
        this.focusType = focusType;
        updateUI();
    }

    public final ReplyCommand onAdapterChangeCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // Linear scan over the items. If no item has focusType, position is left as it was.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getType() == focusType) {
                    position.set(i);
                    break;
                }
            }
        }
    });

    public final ReplyCommand lastCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // 86400 * 1000 = 86,400,000 ms, one day; the time of day carries over.
            date -= (86400 * 1000);
            updateUI();
        }
    });
    public final ReplyCommand nextCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            date += (86400 * 1000);
            // Stepping past the current moment clamps date to now, so the next command cannot move
            // into the future.
            if (date > System.currentTimeMillis()) {
                date = System.currentTimeMillis();
            }
            updateUI();
        }
    });
    public final ReplyCommand selectDateCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // The dialog opens on the current date; the month is zero-based on both sides.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date);
            int year = calendar.get(calendar.YEAR);
            int month = calendar.get(calendar.MONTH);
            int day = calendar.get(calendar.DAY_OF_MONTH);
            new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // getInstance keeps the current clock time, so picking today passes the check
                    // below and any later day fails it.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(calendar.YEAR, year);
                    calendar.set(calendar.MONTH, month);
                    calendar.set(calendar.DAY_OF_MONTH, dayOfMonth);
                    long timeInMillis = calendar.getTimeInMillis();
                    if (timeInMillis > System.currentTimeMillis()) {
                        showMsg(context.getString(R.string.data_can_not_out_today));
                    } else {
                        // date becomes the picked day at the current clock time.
                        date = calendar.getTimeInMillis();
                        updateUI();
                    }
                }
            }, year, month, day).show();

        }
    });

    private void updateUI() {
        pageTitles.set(new BindingViewPagerAdapter.PageTitles<VMSignsDayItem>() {
            @Override
            public CharSequence getPageTitle(int position, VMSignsDayItem title) {
                return title.title.get();
            }
        });
        // This constructor uses the device's default locale, so the weekday name follows the
        // device language.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd EEEE");
        title.set(sdf1.format(date));
        items.clear();
        List<VMSignsDayItem> list = new ArrayList<>();
        // Every page receives the same timestamp, time of day included.
        list.add(new VMSignsDayItem(context, deviceId, date, 1));
        list.add(new VMSignsDayItem(context, deviceId, date, 2));
        list.add(new VMSignsDayItem(context, deviceId, date, 3));
        list.add(new VMSignsDayItem(context, deviceId, date, 4));
        list.add(new VMSignsDayItem(context, deviceId, date, 5));
        list.add(new VMSignsDayItem(context, deviceId, date, 6));
        list.add(new VMSignsDayItem(context, deviceId, date, 7));
        list.add(new VMSignsDayItem(context, deviceId, date, 8));
        list.add(new VMSignsDayItem(context, deviceId, date, 9));
        list.add(new VMSignsDayItem(context, deviceId, date, 10));
        items.addAll(list);
        // The formatted strings match only when both fall on the same calendar day.
        isToday.set(sdf1.format(date).equals(sdf1.format(System.currentTimeMillis())));
    }
}
