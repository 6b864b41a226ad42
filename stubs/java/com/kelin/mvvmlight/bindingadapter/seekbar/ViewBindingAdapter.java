// Stand-in for MVVMLight's com.kelin.mvvmlight.bindingadapter.seekbar.ViewBindingAdapter (library
// not served on Maven Central): reports the user's moves of a SeekBar.
package com.kelin.mvvmlight.bindingadapter.seekbar;

import android.widget.SeekBar;

import com.kelin.mvvmlight.command.ReplyCommand;

public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    /**
     * Runs the command with the new progress each time the user moves the bar; progress set from
     * code does not run it.
     */
    public static void onItemClickCommand(SeekBar seekBar, final ReplyCommand<Integer> onProgressCommand) {
        if (onProgressCommand == null) {
            seekBar.setOnSeekBarChangeListener(null);
            return;
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    onProgressCommand.execute(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }
}
