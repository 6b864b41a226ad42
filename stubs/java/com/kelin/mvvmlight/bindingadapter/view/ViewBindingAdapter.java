// Stand-in for MVVMLight's com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter (library not
// served on Maven Central): the view adapters the generated binding classes call.
package com.kelin.mvvmlight.bindingadapter.view;

import android.view.View;
import android.view.ViewTreeObserver;

import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.Map;
import java.util.WeakHashMap;

public final class ViewBindingAdapter {

    private static final Map<View, ViewTreeObserver.OnGlobalLayoutListener> LAYOUT_LISTENERS = new WeakHashMap<>();

    private ViewBindingAdapter() {
    }

    /**
     * A click on the view runs the command; a null command takes the click listener away.
     */
    public static void clickCommand(View view, final ReplyCommand clickCommand) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCommand.execute();
            }
        });
    }

    /**
     * Sets the view's background to the drawable resource; 0 clears it.
     */
    public static void backgroundDrawable(View view, int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }

    /**
     * Runs the command once, after the view's first layout pass following this call.
     */
    public static void onLayoutCommand(final View view, final ReplyCommand onLayoutCommand) {
        final ViewTreeObserver.OnGlobalLayoutListener old = LAYOUT_LISTENERS.remove(view);
        if (old != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(old);
        }
        if (onLayoutCommand == null) {
            return;
        }
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LAYOUT_LISTENERS.remove(view);
                onLayoutCommand.execute();
            }
        };
        LAYOUT_LISTENERS.put(view, listener);
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }
}
