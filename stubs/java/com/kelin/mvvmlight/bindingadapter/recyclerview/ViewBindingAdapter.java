// Stand-in for MVVMLight's com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter
// (library not served on Maven Central): the RecyclerView adapters the generated binding classes call.
package com.kelin.mvvmlight.bindingadapter.recyclerview;

import android.support.v7.widget.RecyclerView;

import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.Map;
import java.util.WeakHashMap;

public final class ViewBindingAdapter {

    private static final Map<RecyclerView, RecyclerView.OnScrollListener> LOAD_MORE_LISTENERS = new WeakHashMap<>();

    private ViewBindingAdapter() {
    }

    /**
     * When a downward scroll reaches the end of the list, runs the command with the adapter's item
     * count, once per item count (a new page of items arms it again).
     */
    public static void onLoadMoreCommand(RecyclerView recyclerView, final ReplyCommand<Integer> onLoadMoreCommand) {
        RecyclerView.OnScrollListener old = LOAD_MORE_LISTENERS.remove(recyclerView);
        if (old != null) {
            recyclerView.removeOnScrollListener(old);
        }
        if (onLoadMoreCommand == null) {
            return;
        }
        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
            private int firedForCount = -1;

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                RecyclerView.Adapter adapter = view.getAdapter();
                if (dy <= 0 || adapter == null || view.canScrollVertically(1)) {
                    return;
                }
                int count = adapter.getItemCount();
                if (count != firedForCount) {
                    firedForCount = count;
                    onLoadMoreCommand.execute(count);
                }
            }
        };
        LOAD_MORE_LISTENERS.put(recyclerView, listener);
        recyclerView.addOnScrollListener(listener);
    }

    /**
     * Scrolls the list to the item at the position.
     */
    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        if (position >= 0) {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * Each new value scrolls the list back to its first item.
     */
    public static void scrollToTop(RecyclerView recyclerView, int trigger) {
        recyclerView.scrollToPosition(0);
    }
}
