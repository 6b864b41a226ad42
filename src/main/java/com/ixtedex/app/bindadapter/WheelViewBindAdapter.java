/*
 * Binds a WheelView's selection to a ReplyCommand, its current item to an int and its items to an
 * ArrayWheelAdapter.
 */
package com.ixtedex.app.bindadapter;

import com.ixtedex.app.widget.picker.adapter.ArrayWheelAdapter;
import com.ixtedex.app.widget.picker.lib.WheelView;
import com.ixtedex.app.widget.picker.listener.OnItemSelectedListener;
import com.kelin.mvvmlight.command.ReplyCommand;

public class WheelViewBindAdapter {
    /**
     * The selected index is forwarded unchanged, so it indexes the adapter's items.
     */
    public static void wheelItemSelectCommand(final WheelView wheelView, final ReplyCommand<Integer> replyCommand) {
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (replyCommand != null) {
                    replyCommand.execute(index);
                }
            }
        });
    }

    public static void wheelCurrItem(final WheelView wheelView, final int item) {
        wheelView.setCurrentItem(item);
    }
    /**
     * Every adapter set through this method also puts the wheel in cyclic mode, which is set
     * before the adapter is attached.
     */
    public static void changeValue(WheelView wheelView, ArrayWheelAdapter arrayWheelAdapter) {
        wheelView.setCyclic(true);
        wheelView.setAdapter(arrayWheelAdapter);
    }
}
