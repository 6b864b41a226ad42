// Stand-in for MVVMLight's com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter
// (library not served on Maven Central): the ViewPager adapters the generated binding classes call.
package com.kelin.mvvmlight.bindingadapter.viewpager;

import android.database.DataSetObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Binds commands to ViewPager events, keeping one PagerCommands per pager in a weak map: a new
 * binding first detaches the old listeners, and the helper follows adapter swaps so that its
 * data-set observer stays on the current adapter.
 */
public final class ViewBindingAdapter {

    private static final Map<ViewPager, PagerCommands> LISTENERS = new WeakHashMap<>();

    private ViewBindingAdapter() {
    }

    /**
     * Runs the commands on the pager's events: onPageScrolled and onPageSelected get the page
     * position, onPageScrollStateChanged the scroll state, and onAdapterChange runs when the pager
     * gets another adapter or its adapter's data changes. Null commands are skipped.
     */
    public static void onScrollChangeCommand(ViewPager viewPager,
                                             ReplyCommand<Integer> onPageScrolledCommand,
                                             ReplyCommand<Integer> onPageSelectedCommand,
                                             ReplyCommand<Integer> onPageScrollStateChangedCommand,
                                             ReplyCommand onAdapterChangeCommand) {
        PagerCommands old = LISTENERS.remove(viewPager);
        if (old != null) {
            old.detach(viewPager);
        }
        PagerCommands commands = new PagerCommands(onPageScrolledCommand, onPageSelectedCommand,
                onPageScrollStateChangedCommand, onAdapterChangeCommand);
        LISTENERS.put(viewPager, commands);
        commands.attach(viewPager);
    }

    /**
     * Shows the page at the position.
     */
    public static void scrollToPosition(ViewPager viewPager, int position) {
        // A negative position is ignored instead of being passed to setCurrentItem.
        if (position >= 0) {
            viewPager.setCurrentItem(position);
        }
    }

    private static final class PagerCommands extends DataSetObserver
            implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {
        private final ReplyCommand<Integer> scrolled;
        private final ReplyCommand<Integer> selected;
        private final ReplyCommand<Integer> stateChanged;
        private final ReplyCommand adapterChanged;
        private PagerAdapter observed;

        PagerCommands(ReplyCommand<Integer> scrolled, ReplyCommand<Integer> selected,
                      ReplyCommand<Integer> stateChanged, ReplyCommand adapterChanged) {
            this.scrolled = scrolled;
            this.selected = selected;
            this.stateChanged = stateChanged;
            this.adapterChanged = adapterChanged;
        }

        void attach(ViewPager viewPager) {
            viewPager.addOnPageChangeListener(this);
            viewPager.addOnAdapterChangeListener(this);
            observe(viewPager.getAdapter());
        }

        void detach(ViewPager viewPager) {
            viewPager.removeOnPageChangeListener(this);
            viewPager.removeOnAdapterChangeListener(this);
            observe(null);
        }

        private void observe(PagerAdapter adapter) {
            if (observed != null) {
                observed.unregisterDataSetObserver(this);
            }
            observed = adapter;
            if (adapter != null) {
                adapter.registerDataSetObserver(this);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (scrolled != null) {
                scrolled.execute(position);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (selected != null) {
                selected.execute(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (stateChanged != null) {
                stateChanged.execute(state);
            }
        }

        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                                     @Nullable PagerAdapter newAdapter) {
            // Re-observing moves the observer off the replaced adapter, so that adapter's data
            // changes no longer run the command.
            observe(newAdapter);
            if (adapterChanged != null) {
                adapterChanged.execute();
            }
        }

        @Override
        public void onChanged() {
            if (adapterChanged != null) {
                adapterChanged.execute();
            }
        }
    }
}
