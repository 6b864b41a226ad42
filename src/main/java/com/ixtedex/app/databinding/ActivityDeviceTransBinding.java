/*
 * Connects the device-trans screen layout to a VMDeviceTrans view model. A SwipeRefreshLayout
 * shows and triggers refreshing, a RecyclerView lists VMDeviceTransItem entries with a load-more
 * command, and a LoadingView receives loading tips. Setting the view model, or a change in
 * isRefreshing, items or loadingTips, sets a bit in a shared dirty mask under the instance lock
 * and requests a rebind. executeBindings takes and clears the mask, re-reads only the affected
 * members, re-registers listeners and updates the views. inflate and bind build instances only
 * after checking the root view's layout tag.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.devicedetail.trans.VMDeviceTrans;
import com.ixtedex.app.presenter.devicedetail.trans.VMDeviceTransItem;
import com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ActivityDeviceTransBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar has no binding expression and is found by id at index 4; indexes 0 to 3 hold
        // the root and the three bound views.
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    /**
     * Pending-update mask with bits as listed in the flag mapping at the end of the class, always
     * accessed under synchronized(this). The -1 start value is overwritten when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.support.v4.widget.SwipeRefreshLayout mboundView1;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView2;
    @NonNull
    private final LoadingView mboundView3;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @Nullable
    private VMDeviceTrans mViewModel;

    public ActivityDeviceTransBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 isRefreshing, 1 items, 2 loadingTips.
        super(bindingComponent, root, 3);
        // Fills a 5-entry array by index; each cast below relies on the layout placing that view
        // type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (LoadingView) bindings[3];
        mboundView3.setTag(null);
        toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        // The first pass runs with 0x10, so it binds every view and also installs the layout
        // manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the only bit that installs the RecyclerView's linear layout manager, so that
            // happens on construction and on later invalidateAll calls. Example: setViewModel on a
            // bound instance leaves only 0x8, and 0x8 & 0x10 is 0, so the layout manager is kept.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; any other id returns false.
        if (1 == variableId) {
            setViewModel((VMDeviceTrans) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMDeviceTrans ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in every apply mask except the layout-manager one, so a new view model
            // re-reads all three observables, the item binding and both commands.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMDeviceTrans getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.devicedetail.trans.VMDeviceTransItem>) object, fieldId);
            case 2:
                return onChangeViewModelLoadingTips((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsRefreshing(ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        // Only fieldId 0 marks the view dirty, and the same rule holds in the next two handlers,
        // with bits 0x2 and 0x4. Returning true reports that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.devicedetail.trans.VMDeviceTransItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingTips(android.databinding.ObservableField<String> ViewModelLoadingTips, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared atomically, so changes that arrive during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnItemBind<VMDeviceTransItem> viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMDeviceTransItem> viewModelItems = null;
        VMDeviceTrans viewModel = mViewModel;
        ReplyCommand<Integer> viewModelOnLoadMoreCommand;
        ReplyCommand viewModelOnRefreshCommand;
        String viewModelLoadingTipsGet;
        boolean viewModelIsRefreshingGet;

        // 0x1f covers all five source bits; with none set, no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            // The commands are plain fields, so they are re-read only when the view model is
            // replaced (0x8) or on a full refresh (0x10); with a null view model both are null.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel.onLoadMoreCommand
                viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                // read viewModel.onRefreshCommand
                viewModelOnRefreshCommand = viewModel.onRefreshCommand;
            } else {
                viewModelOnLoadMoreCommand = null;
                viewModelOnRefreshCommand = null;
            }
            // 0x1a is items (0x2) plus 0x8 and 0x10. itemBinding is not observed, so a new value
            // on the same view model is only picked up after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // With no view model, items keeps its null initial value and slot 1 is registered
                // with null.
                updateRegistration(1, viewModelItems);
            } else {
                viewModelItems = null;
                viewModelItemBinding = null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                android.databinding.ObservableBoolean viewModelIsRefreshing;
                // read viewModel.isRefreshing
                if (viewModel != null) {
                    viewModelIsRefreshing = viewModel.isRefreshing;
                } else {
                    viewModelIsRefreshing = null;
                }
                updateRegistration(0, viewModelIsRefreshing);
                // read viewModel.isRefreshing.get()
                if (viewModelIsRefreshing != null) {
                    // A missing observable reads as false, so the refresh indicator is then
                    // hidden.
                    viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                } else {
                    viewModelIsRefreshingGet = false;
                }
            } else {
                viewModelIsRefreshingGet = false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                android.databinding.ObservableField<String> viewModelLoadingTips;
                // read viewModel.loadingTips
                if (viewModel != null) {
                    viewModelLoadingTips = viewModel.loadingTips;
                } else {
                    viewModelLoadingTips = null;
                }
                updateRegistration(2, viewModelLoadingTips);
                // read viewModel.loadingTips.get()
                if (viewModelLoadingTips != null) {
                    viewModelLoadingTipsGet = viewModelLoadingTips.get();
                } else {
                    viewModelLoadingTipsGet = null;
                }
            } else {
                // These defaults never reach a view, because each apply step below tests the same
                // mask as its read block.
                viewModelLoadingTipsGet = null;
            }
        } else {
            viewModelItems = null;
            viewModelItemBinding = null;
            viewModelOnRefreshCommand = null;
            viewModelIsRefreshingGet = false;
            viewModelOnLoadMoreCommand = null;
            viewModelLoadingTipsGet = null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The swipe layout gets the refresh command and the RecyclerView the load-more
            // command, both only when the view model is replaced or on a full refresh.
            ViewBindingAdapter.onRefreshCommand(this.mboundView1, viewModelOnRefreshCommand);
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.mboundView2,
                    viewModelOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView1.setRefreshing(viewModelIsRefreshingGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // toItemBinding wraps the OnItemBind in an ItemBinding for the adapter; the remaining
            // three arguments are null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, null, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The current loadingTips text, which may be null, goes to the LoadingView through
            // this adapter.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView3, viewModelLoadingTipsGet);
        }
    }
    @NonNull
    public static ActivityDeviceTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDeviceTransBinding)DataBindingUtil.inflate(inflater, com.ixtedex.anxingbao.R.layout.activity_device_trans, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDeviceTransBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.activity_device_trans, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDeviceTransBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceTransBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal the layout marker for activity_device_trans; any other tag, or
        // none, throws with the actual tag in the message.
        if (!"layout/activity_device_trans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeviceTransBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isRefreshing
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel.loadingTips
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
