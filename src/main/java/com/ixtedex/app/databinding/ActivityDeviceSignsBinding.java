/*
 * Connects the device-signs screen layout to a VMDeviceSigns view model. Three text views act as
 * last-week, date and next-week controls, a ViewPager pages VMSignsItem entries with titles, and a
 * LoadingView receives loading tips. Setting the view model, or a change in any of its six
 * observed fields, sets a bit in a shared dirty mask under the instance lock and asks for a
 * rebind. executeBindings later takes and clears that mask, re-reads only the view-model members
 * whose bits are set, re-registers their listeners and pushes the values to the views. Instances
 * are built through inflate or bind, which check the root view's layout tag first.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.devicedetail.signs.VMDeviceSigns;
import com.ixtedex.app.presenter.devicedetail.signs.VMSignsItem;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityDeviceSignsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar has no binding expression, so it is located by its view id and stored at
        // index 6 of the bindings array; the root and the five bound views fill indexes 0 to 5.
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    /**
     * Bit mask of pending updates, with one bit per source as listed in the flag mapping at the
     * end of the class; every read and write of it happens under synchronized(this). The -1 start
     * value is overwritten when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ViewPager mboundView4;
    @NonNull
    private final LoadingView mboundView5;
    @Nullable
    private VMDeviceSigns mViewModel;

    public ActivityDeviceSignsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots, matching local field ids 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        // mapBindings walks the view tree and fills a 7-entry array by index; each cast below
        // relies on the layout placing that view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (ViewPager) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (LoadingView) bindings[5];
        mboundView5.setTag(null);
        toolbar = (Toolbar) bindings[6];
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Forces the first executeBindings pass to fill every view, even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with 0x80 alone. Every apply
            // step in executeBindings tests a mask that contains 0x80, so all views are refreshed.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits added by field changes after the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; any other id returns false, telling the caller
        // this binding does not use it.
        if (1 == variableId) {
            setViewModel((VMDeviceSigns) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMDeviceSigns ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is in every apply mask, so a new view model, or null, re-reads and re-registers
            // all six observables and rebinds the commands.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMDeviceSigns getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 isToday, 1
        // position, 2 date, 3 pageTitles, 4 items, 5 loadingTips. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsToday((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelPosition((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelDate((android.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelPageTitles((android.databinding.ObservableField<me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles<com.ixtedex.app.presenter.devicedetail.signs.VMSignsItem>>) object, fieldId);
            case 4:
                return onChangeViewModelItems((ObservableList<com.ixtedex.app.presenter.devicedetail.signs.VMSignsItem>) object, fieldId);
            case 5:
                return onChangeViewModelLoadingTips((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsToday(ObservableBoolean ViewModelIsToday, int fieldId) {
        // Only fieldId 0 marks the view dirty, and the same rule holds in the five handlers below,
        // each with its own bit from 0x1 to 0x20. Returning true reports that the change needs a
        // rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPosition(ObservableInt ViewModelPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(android.databinding.ObservableField<String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageTitles(android.databinding.ObservableField<me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles<com.ixtedex.app.presenter.devicedetail.signs.VMSignsItem>> ViewModelPageTitles, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<com.ixtedex.app.presenter.devicedetail.signs.VMSignsItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingTips(android.databinding.ObservableField<String> ViewModelLoadingTips, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared atomically, so a field change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelIsToday = null;
        ReplyCommand viewModelNextWeekCommand = null;
        int viewModelIsTodayVisibility = 0;
        ReplyCommand viewModelLastWeekCommand = null;
        ReplyCommand viewModelOnAdapterChangeCommand = null;
        ReplyCommand viewModelSelectDateCommand = null;
        ObservableList<VMSignsItem> viewModelItems = null;
        VMDeviceSigns viewModel = mViewModel;
        BindingViewPagerAdapter.PageTitles<VMSignsItem> viewModelPageTitlesGet;
        ItemBinding viewModelItemBinding;
        String viewModelDateGet;
        int viewModelPositionGet;
        String viewModelLoadingTipsGet;

        // 0xff covers all eight source bits; when none is set, nothing is read and the views are
        // left untouched.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is isToday (0x1) plus view model (0x40) plus full refresh (0x80). The other
            // blocks follow the same pattern with their own bit.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.isToday
                if (viewModel != null) {
                    viewModelIsToday = viewModel.isToday;
                }
                // Registering slot 0 with the current observable moves the listener to that
                // instance; with no view model it registers null.
                updateRegistration(0, viewModelIsToday);
                boolean viewModelIsTodayGet;
                if (viewModelIsToday != null) {
                    // Example: isToday true gives INVISIBLE; false, or a missing observable, gives
                    // VISIBLE.
                    viewModelIsTodayGet = viewModelIsToday.get();
                } else {
                    viewModelIsTodayGet = false;
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelIsTodayGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // the next-week view is hidden while isToday is set
                viewModelIsTodayVisibility = viewModelIsTodayGet ? View.INVISIBLE : View.VISIBLE;
            }
            // The commands are plain fields, not observables, so they are only re-read when the
            // view model is replaced or on a full refresh; with a null view model they stay null.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelNextWeekCommand = viewModel.nextWeekCommand;
                viewModelLastWeekCommand = viewModel.lastWeekCommand;
                viewModelOnAdapterChangeCommand = viewModel.onAdapterChangeCommand;
                viewModelSelectDateCommand = viewModel.selectDateCommand;
            }
            // 0xd8 joins pageTitles (0x8) and items (0x10) with 0x40 and 0x80. A change to either
            // one therefore re-reads both, together with the item binding, and resets the pager
            // adapter.
            if ((dirtyFlags & 0xd8L) != 0) {
                android.databinding.ObservableField<BindingViewPagerAdapter.PageTitles<VMSignsItem>> viewModelPageTitles;
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.itemBinding;
                    viewModelPageTitles = viewModel.pageTitles;
                    // With no view model, items keeps its null initial value, so slot 4 is then
                    // registered with null.
                    viewModelItems = viewModel.items;
                } else {
                    viewModelPageTitles = null;
                    viewModelItemBinding = null;
                }
                updateRegistration(3, viewModelPageTitles);
                updateRegistration(4, viewModelItems);
                // read viewModel.pageTitles.get()
                if (viewModelPageTitles != null) {
                    viewModelPageTitlesGet = viewModelPageTitles.get();
                } else {
                    viewModelPageTitlesGet = null;
                }
            } else {
                // These defaults never reach a view, because each apply step below tests the same
                // mask as the read block it depends on; the same holds for the other else
                // branches.
                viewModelItems = null;
                viewModelItemBinding = null;
                viewModelPageTitlesGet = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                android.databinding.ObservableInt viewModelPosition;
                // read viewModel.position
                if (viewModel != null) {
                    viewModelPosition = viewModel.position;
                } else {
                    viewModelPosition = null;
                }
                updateRegistration(1, viewModelPosition);
                // read viewModel.position.get()
                if (viewModelPosition != null) {
                    // A missing observable reads as position 0, which the apply step scrolls the
                    // pager to.
                    viewModelPositionGet = viewModelPosition.get();
                } else {
                    viewModelPositionGet = 0;
                }
            } else {
                viewModelPositionGet = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                android.databinding.ObservableField<String> viewModelDate;
                // read viewModel.date
                if (viewModel != null) {
                    viewModelDate = viewModel.date;
                } else {
                    viewModelDate = null;
                }
                // Slot 2 follows the date observable, whose value becomes the text of the
                // select-date view.
                updateRegistration(2, viewModelDate);
                // read viewModel.date.get()
                if (viewModelDate != null) {
                    viewModelDateGet = viewModelDate.get();
                } else {
                    viewModelDateGet = null;
                }
            } else {
                viewModelDateGet = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                android.databinding.ObservableField<String> viewModelLoadingTips;
                // read viewModel.loadingTips
                if (viewModel != null) {
                    viewModelLoadingTips = viewModel.loadingTips;
                } else {
                    viewModelLoadingTips = null;
                }
                updateRegistration(5, viewModelLoadingTips);
                // read viewModel.loadingTips.get()
                if (viewModelLoadingTips != null) {
                    viewModelLoadingTipsGet = viewModelLoadingTips.get();
                } else {
                    viewModelLoadingTipsGet = null;
                }
            } else {
                viewModelLoadingTipsGet = null;
            }
        } else {
            viewModelItems = null;
            viewModelPageTitlesGet = null;
            viewModelSelectDateCommand = null;
            viewModelOnAdapterChangeCommand = null;
            viewModelNextWeekCommand = null;
            viewModelLastWeekCommand = null;
            viewModelIsTodayVisibility = 0;
            viewModelLoadingTipsGet = null;
            viewModelPositionGet = 0;
            viewModelDateGet = null;
            viewModelItemBinding = null;
        }
        // The three text views get click commands in the order last week, select date, next week.
        // The pager scroll adapter receives only the adapter-change command, with its first three
        // arguments null.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelLastWeekCommand);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelSelectDateCommand);
            ViewBindingAdapter.clickCommand(this.mboundView3, viewModelNextWeekCommand);
            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.onScrollChangeCommand(this.mboundView4,
                    null,
                    null,
                    null,
                    viewModelOnAdapterChangeCommand);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDateGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView3.setVisibility(viewModelIsTodayVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Example: a position of 2 scrolls the pager to page index 2.
            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.scrollToPosition(this.mboundView4, viewModelPositionGet);
        }
        if ((dirtyFlags & 0xd8L) != 0) {
            // The pager adapter is built from the item binding, the item list and the page titles;
            // the adapter argument is passed as null.
            BindingCollectionAdapters.setAdapter(this.mboundView4, viewModelItemBinding, viewModelItems, null, viewModelPageTitlesGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The current loadingTips text, which may be null, goes to the LoadingView through
            // this adapter.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView5, viewModelLoadingTipsGet);
        }
    }
    @NonNull
    public static ActivityDeviceSignsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceSignsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and returns its binding, cast here to this
        // class.
        return (ActivityDeviceSignsBinding)DataBindingUtil.inflate(inflater, com.ixtedex.anxingbao.R.layout.activity_device_signs, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDeviceSignsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceSignsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.activity_device_signs, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDeviceSignsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceSignsBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal the layout marker for activity_device_signs; any other tag, or
        // none, throws with the actual tag in the message.
        if (!"layout/activity_device_signs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeviceSignsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isToday
        flag 1 (0x2L): viewModel.position
        flag 2 (0x4L): viewModel.date
        flag 3 (0x8L): viewModel.pageTitles
        flag 4 (0x10L): viewModel.items
        flag 5 (0x20L): viewModel.loadingTips
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isToday.get() ? View.INVISIBLE : View.VISIBLE (false)
        flag 9 (0x200L): viewModel.isToday.get() ? View.INVISIBLE : View.VISIBLE (true)
    flag mapping end*/
}
