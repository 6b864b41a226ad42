/*
 * Connects a NumberPicker to a ReplyCommand for value changes, and sets the picker's range and
 * current value.
 */
package com.ixtedex.app.bindadapter;

import android.widget.NumberPicker;

import com.kelin.mvvmlight.command.ReplyCommand;

public class NumberPickerBindAdapter {
    /**
     * Only newVal is forwarded. With a null command the listener is still installed but does
     * nothing.
     */
    public static void numberChangeCommand(final NumberPicker numberPicker, final ReplyCommand<Integer> replyCommand) {
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (replyCommand != null) {
                    replyCommand.execute(newVal);
                }
            }
        });
    }

    public static void numMax(final NumberPicker numberPicker, int max) {
        numberPicker.setMaxValue(max);
    }

    public static void numMin(final NumberPicker numberPicker, int min) {
        numberPicker.setMinValue(min);
    }

    /**
     * NumberPicker clamps or wraps the value to its current range, so the range should be set
     * first.
     */
    public static void numValue(final NumberPicker numberPicker, int value) {
        numberPicker.setValue(value);
    }
}
