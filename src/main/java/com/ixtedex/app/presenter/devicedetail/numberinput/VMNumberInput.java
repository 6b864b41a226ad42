/*
 * Backs the number-input dialog. Its fields mirror the dialog's texts and the typed entry.
 * sureCommand checks the entry and passes an accepted integer to NumberInputDialog.onValue, and
 * closeCommand dismisses without a value.
 */
package com.ixtedex.app.presenter.devicedetail.numberinput;

import android.app.Activity;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.ser.helper.RegexUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import rx.functions.Action0;

public class VMNumberInput extends BaseViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> value = new ObservableField<>();
    public final ObservableField<String> tips = new ObservableField<>();
    public final ObservableField<String> unit = new ObservableField<>();
    public final ReplyCommand sureCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            String s = value.get();
            // The checks run in order and stop at the first failure. An empty entry shows the
            // title itself as the message.
            if (TextUtils.isEmpty(s)) {
                showMsg(title.get());
            } else if (s.length() > 3) {
                showMsg(context.getString(R.string.input_too_long));
            } else if (!RegexUtils.matches("^\\d*$", s)) {
                showMsg(context.getString(R.string.please_input_number));
            } else {
                int v = 0;
                try {
                    v = Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Both bounds are inclusive. With min 1 and max 120, "0" is rejected with the
                // no_low text followed by 1, "120" is accepted, and "121" is rejected with the
                // no_height text followed by 120.
                if (v < min) {
                    showMsg(context.getString(R.string.no_low) + min);
                } else if (v > max) {
                    showMsg(context.getString(R.string.no_height) + max);
                } else {
                    dialog.onValue(v);
                }
            }
        }
    });
    public final ReplyCommand closeCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            dialog.dismiss();
        }
    });

    private NumberInputDialog dialog;
    private int min;
    private int max;

    public VMNumberInput(Activity activity, NumberInputDialog dialog,
                         String title, String value, String tips, String unit,
                         int min, int max) {
        super(activity);
        this.max = max;
        this.min = min;

        this.dialog = dialog;
        this.title.set(title);
        this.value.set(value);
        this.tips.set(tips);
        this.unit.set(unit);
    }
}
