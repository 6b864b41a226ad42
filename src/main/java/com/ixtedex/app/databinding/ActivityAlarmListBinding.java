/*
 * Binds the alarm list screen to a VMAlarmList view model: a read-all label, a pull-to-refresh
 * container and a recycler view whose rows come from the model's items and itemBinding.
 * isRefreshing and items are watched through slots 0 and 1. Their changes, a new view model or a
 * full refresh set bits in mDirtyFlags, and executeBindings reads and applies only the groups
 * those bits select. The read-all, refresh and load-more commands are plain fields, re-read only
 * when the model is replaced or everything is invalidated.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.msg.vm.VMAlarmItem;
import com.ixtedex.app.presenter.msg.vm.VMAlarmList;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityAlarmListBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The toolbar is found by id and stored in slot 4 of the bindings array.
        viewsWithIds.put(R.id.toolbar, 4);
    }

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    private final TextView readAllView;

    @NonNull
    private final SwipeRefreshLayout swipeRefresh;

    @NonNull
    private final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Bit 1 is isRefreshing, 2 items, 4 a replaced view model, and 8 a full refresh. The starting
     * value of -1 sets every bit until invalidateAll in the constructor assigns 8.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private VMAlarmList mViewModel;

    public ActivityAlarmListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for isRefreshing and 1 for items.
        super(bindingComponent, root, 2);

        // Five views are mapped; index 4 is the toolbar.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);

        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);

        this.readAllView = (TextView) bindings[1];
        this.readAllView.setTag(null);

        this.swipeRefresh = (SwipeRefreshLayout) bindings[2];
        this.swipeRefresh.setTag(null);

        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);

        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);

        // The first pass sets the linear layout manager and applies whatever the model, possibly
        // null, provides.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; other ids return false, and a wrong type throws at the
        // cast.
        if (1 == variableId) {
            setViewModel((VMAlarmList) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Sets bit 4 so every group is re-read. With null, the commands become null, refreshing
     * becomes false and the adapter call gets a null list.
     */
    public void setViewModel(@Nullable VMAlarmList viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMAlarmList getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAlarmListBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlarmListBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {

        // Any tag other than this layout marker, null included, throws.
        if (!"layout/activity_alarm_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new ActivityAlarmListBinding(bindingComponent, root);
    }

    @NonNull
    public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_alarm_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAlarmListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_alarm_list, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8 alone, which selects every group, including the one-time layout manager
            // setup.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Only field id 0 counts; true marks bit 1 so the refresh indicator is updated.
     */
    private boolean onChangeViewModelIsRefreshing(ObservableBoolean viewModelIsRefreshing, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * A change reported for the list with field id 0 marks bit 2, and the next pass repeats the
     * setAdapter call with the current list and item binding.
     */
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMAlarmItem> viewModelItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 is isRefreshing and 1 is items.
        // Other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMAlarmItem>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bits set during this pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMAlarmItem> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<VMAlarmItem> viewModelItemBinding = null;
        ReplyCommand viewModelOnLoadMoreCommand = null;
        boolean viewModelIsRefreshing = false;
        ReplyCommand viewModelOnRefreshCommand = null;
        ReplyCommand viewModelReadAllCommand = null;
        ObservableBoolean viewModelIsRefreshingObservableField = null;
        VMAlarmList viewModel = mViewModel;

        if ((dirtyFlags & 0xf) != 0) {

            // 0xc: a new view model or a full refresh; the three commands are read together.
            if ((dirtyFlags & 0xc) != 0) {

                if (viewModel != null) {
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    // read viewModel.readAllCommand
                    viewModelReadAllCommand = viewModel.readAllCommand;
                }
            }

            // 0xe: the items bit, a new model or a full refresh. itemBinding is read alongside
            // items, and slot 1 follows the current list, or is unregistered when the list is
            // null.
            if ((dirtyFlags & 0xe) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                updateRegistration(1, viewModelItems);
            }

            // 0xd: the isRefreshing bit, a new model or a full refresh. A missing flag reads as
            // false.
            if ((dirtyFlags & 0xd) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshingObservableField = viewModel.isRefreshing;
                }
                updateRegistration(0, viewModelIsRefreshingObservableField);

                if (viewModelIsRefreshingObservableField != null) {
                    // read viewModel.isRefreshing.get()
                    viewModelIsRefreshing = viewModelIsRefreshingObservableField.get();
                }
            }
        }
        // The commands are bound only with bit 4 or 8 set. A null model passes null commands to
        // all three adapters.
        if ((dirtyFlags & 0xc) != 0) {
            ViewBindingAdapter.clickCommand(readAllView, viewModelReadAllCommand);
            com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter.onRefreshCommand(swipeRefresh, viewModelOnRefreshCommand);
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(recyclerView, viewModelOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0xd) != 0) {
            // Example: the model sets isRefreshing to false after a load. That gives flags 0x1, so
            // only this call runs, and the adapter and commands are left alone.
            swipeRefresh.setRefreshing(viewModelIsRefreshing);
        }
        // The layout manager is set only on a full refresh, which in practice means once, from the
        // constructor.
        if ((dirtyFlags & 8) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xe) != 0) {
            // The item binding is wrapped by toItemBinding and passed with the list. No custom
            // adapter, item ids or view holder factory are supplied.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

}
