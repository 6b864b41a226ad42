/*
 * Binds the history screen layout to a VMHistory view model. The constructor pulls the four views
 * out of the inflated tree. The view-model setter and the two observable callbacks set bits in
 * mDirtyFlags, and executeBindings takes and clears those bits, then pushes only the affected
 * values into the swipe-refresh layout and the recycler view. The isRefreshing observable uses
 * slot 0 and the items list uses slot 1; updateRegistration re-registers both whenever the view
 * model changes. The static bind and inflate factories check the root's layout tag before
 * constructing.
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

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.history.vm.VMHistory;
import com.ixtedex.app.presenter.history.vm.VMHistoryItem;
import com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityHistoryBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar id to slot 3 of the bindings array, so mapBindings finds it by id even
     * though it has no binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    /**
     * Views in slots 0 to 2 carry binding expressions and are changed only from executeBindings;
     * the toolbar is public so callers can reach it.
     */
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    @Nullable
    private VMHistory mViewModel;
    // 0x1: viewModel.isRefreshing, 0x2: viewModel.items, 0x4: viewModel, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public ActivityHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots, matching localFieldId 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        // The 4 is the size of the bindings array: three tagged views plus the toolbar.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.coordinatorLayout = ((CoordinatorLayout) bindings[0]);
        // Clears the tag that mapBindings used to locate this view.
        this.coordinatorLayout.setTag(null);
        this.swipeRefreshLayout = ((SwipeRefreshLayout) bindings[1]);
        this.swipeRefreshLayout.setTag(null);
        this.recyclerView = ((RecyclerView) bindings[2]);
        this.recyclerView.setTag(null);
        // The toolbar's tag is left alone because it was found by id, not by tag.
        this.toolbar = ((Toolbar) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_history is rejected with a RuntimeException instead
        // of being mis-cast.
        if (!"layout/activity_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHistoryBinding(bindingComponent, view);
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_history, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil building the binding registered for this layout.
        return (ActivityHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_history, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x8 alone is enough for a full pass, because every mask tested in
            // executeBindings (0xc, 0xd, 0xe, 0x8) includes that bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 routes to setViewModel; any other id returns false so the caller knows the variable
        // was not taken.
        if (1 == variableId) {
            setViewModel((VMHistory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMHistory ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 falls inside the 0xc, 0xd and 0xe masks, so a new view model refreshes the
            // commands, the refreshing state and the adapter, but not the layout manager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMHistory getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observable was registered under by updateRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMHistoryItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsRefreshing(ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        // Only fieldId 0, a change to the observable as a whole, marks a rebind; returning true
        // tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMHistoryItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change that lands during binding
        // sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsRefreshingGet = false;
        ReplyCommand viewModelOnRefreshCommand = null;
        ReplyCommand<Integer> viewModelOnLoadMoreCommand = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMHistoryItem> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<VMHistoryItem> viewModelItemBinding = null;
        ObservableBoolean viewModelIsRefresh = null;
        VMHistory viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            if (((dirtyFlags & 0xcL) != 0)) {
                if (viewModel != null) {
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }
            }
            if (((dirtyFlags & 0xeL) != 0)) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // This runs even when viewModel is null, so registering null drops the listener
                // from the previous list.
                updateRegistration(1, viewModelItems);
            }
            if (((dirtyFlags & 0xdL) != 0)) {
                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefresh = viewModel.isRefreshing;
                }
                updateRegistration(0, viewModelIsRefresh);
                // Without a view model or observable, the refreshing state defaults to false.
                if (viewModelIsRefresh != null) {
                    // read viewModel.isRefreshing.get()
                    viewModelIsRefreshingGet = viewModelIsRefresh.get();
                }
            }
        }
        // For example, if only isRefreshing fired, dirtyFlags is 0x1: only the 0xd block runs and
        // calls setRefreshing, while the commands and adapter stay untouched.
        if ((dirtyFlags & 0xcL) != 0) {
                ViewBindingAdapter.onRefreshCommand(this.swipeRefreshLayout, viewModelOnRefreshCommand);
                com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.recyclerView, viewModelOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                this.swipeRefreshLayout.setRefreshing(viewModelIsRefreshingGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // The layout manager is set only on a full rebind, so replacing the view model
                // keeps the existing linear layout manager.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // Passes no custom adapter, item ids or view holder factory; only the item binding
                // and the list come from the view model.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
