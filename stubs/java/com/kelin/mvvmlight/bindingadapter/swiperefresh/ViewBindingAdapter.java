// Stand-in for MVVMLight's com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter
// (library not served on Maven Central): pull-to-refresh runs a view model command.
package com.kelin.mvvmlight.bindingadapter.swiperefresh;

import android.support.v4.widget.SwipeRefreshLayout;

import com.kelin.mvvmlight.command.ReplyCommand;

public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    /**
     * A pull-to-refresh gesture runs the command; a null command takes the listener away.
     */
    public static void onRefreshCommand(SwipeRefreshLayout swipeRefreshLayout, final ReplyCommand onRefreshCommand) {
        if (onRefreshCommand == null) {
            swipeRefreshLayout.setOnRefreshListener(null);
            return;
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshCommand.execute();
            }
        });
    }
}
