/*
 * Binds a fence list screen to a VMFenceList view model: pull-to-refresh state and command, a
 * RecyclerView fed from an observed item list with load-more paging, an add button and a
 * LoadingView. setViewModel, invalidateAll, or a change from the refreshing flag, the item list or
 * the loading tips sets a bit in mDirtyFlags and requests a rebind. executeBindings then applies
 * only the parts those bits cover. The inflate and bind factories build it after checking the root
 * view's layout tag.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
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
import android.widget.LinearLayout;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.fence.vm.VMFenceItem;
import com.ixtedex.app.presenter.fence.vm.VMFenceList;
import com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

public class ActivityFenceListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is mapped by id, to slot 5, as set in the static block at the end.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final SwipeRefreshLayout mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LoadingView mboundView4;
    @NonNull
    public final Toolbar toolbar;

    /**
     * May be null; executeBindings then passes null commands, a null list, false refreshing and
     * null tips to the views.
     */
    @Nullable
    private VMFenceList mViewModel;
    /**
     * Bits: 1 isRefreshing, 2 items, 4 loadingTips, 8 view model replaced, 16 full invalidation.
     * Masks 25, 26 and 28 are the value bit plus 24. The initial -1 is replaced by 16 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityFenceListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 observable slots, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Six views are collected: slots 0 to 4 from binding tags and the toolbar at slot 5 by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LoadingView) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        // The first pass runs with bit 16, which is also the only bit that installs the layout
        // manager.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts; any other id returns false.
        if (1 == variableId) {
            setViewModel((VMFenceList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMFenceList ViewModel) {
        // Bit 8 re-reads every value and moves all three registrations to the new model's
        // observables.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMFenceList getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 satisfies every mask below and also re-installs the linear layout manager.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList) object, fieldId);
            case 2:
                return onChangeViewModelLoadingTips((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * As in the other two handlers, only fieldId 0 sets a bit (1, 2 or 4 for slots 0, 1, 2); other
     * ids return false.
     */
    private boolean onChangeViewModelIsRefreshing(ObservableBoolean oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMFenceItem> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingTips(ObservableField<String> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is taken and cleared together, so changes made during binding set new bits for
        // a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.OnItemBind<VMFenceItem> viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMFenceItem> viewModelItems = null;
        VMFenceList viewModel = this.mViewModel;
        String viewModelLoadingTipsGet;
        boolean viewModelIsRefreshingGet;
        ReplyCommand<Integer> viewModelOnLoadMoreCommand;
        ReplyCommand viewModelOnRefreshCommand;
        ReplyCommand viewModelAddCommand;
        if ((31 & dirtyFlags) != 0) {
            // Commands are read only on bit 8 or 16; other passes leave them null, but the apply
            // step at the same mask is then skipped.
            if ((24 & dirtyFlags) != 0 && viewModel != null) {
                viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                viewModelAddCommand = viewModel.addCommand;
                viewModelOnRefreshCommand = viewModel.onRefreshCommand;
            } else {
                viewModelOnLoadMoreCommand = null;
                viewModelAddCommand = null;
                viewModelOnRefreshCommand = null;
            }
            // itemBinding is not observed and is re-read only with the list. A list change such as
            // bit 2, where 2 & 26 is nonzero, passes both itemBinding and items to setAdapter
            // again.
            if ((26 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.itemBinding;
                    viewModelItems = viewModel.items;
                }
                // With a null model this passes null and slot 1 stops listening.
                updateRegistration(1, viewModelItems);
            } else {
                viewModelItemBinding = null;
                viewModelItems = null;
            }
            if ((25 & dirtyFlags) != 0) {
                ObservableBoolean viewModelIsRefreshing;
                if (viewModel != null) {
                    viewModelIsRefreshing = viewModel.isRefreshing;
                } else {
                    viewModelIsRefreshing = null;
                }
                // Slot 0 now follows the current model's isRefreshing; a null flag reads as false.
                updateRegistration(0, viewModelIsRefreshing);
                if (viewModelIsRefreshing != null) {
                    viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                } else {
                    viewModelIsRefreshingGet = false;
                }
            } else {
                viewModelIsRefreshingGet = false;
            }
            if ((28 & dirtyFlags) != 0) {
                ObservableField<String> viewModelLoadingTips;
                if (viewModel != null) {
                    viewModelLoadingTips = viewModel.loadingTips;
                } else {
                    viewModelLoadingTips = null;
                }
                updateRegistration(2, viewModelLoadingTips);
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
            viewModelItemBinding = null;
            viewModelOnRefreshCommand = null;
            viewModelIsRefreshingGet = false;
            viewModelAddCommand = null;
            viewModelOnLoadMoreCommand = null;
            viewModelLoadingTipsGet = null;
        }
        if ((24 & dirtyFlags) != 0) {
            // Refresh, load-more and add commands go to the SwipeRefreshLayout, the RecyclerView
            // and the LinearLayout; load-more is typed with an Integer argument.
            ViewBindingAdapter.onRefreshCommand(this.mboundView1, viewModelOnRefreshCommand);
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.mboundView2, viewModelOnLoadMoreCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelAddCommand);
        }
        if ((25 & dirtyFlags) != 0) {
            // Drives the SwipeRefreshLayout spinner from the flag; a null model stops it.
            this.mboundView1.setRefreshing(viewModelIsRefreshingGet);
        }
        if ((16 & dirtyFlags) != 0) {
            // Runs only on bit 16, so a new view model keeps the existing linear layout manager.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((26 & dirtyFlags) != 0) {
            // The adapter is built from itemBinding and the current list, with null passed for the
            // adapter, item ids and view holder factory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((28 & dirtyFlags) != 0) {
            // The loadingTips string goes to the LoadingView adapter method requestFocusCommand.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView4, viewModelLoadingTipsGet);
        }
    }

    @NonNull
    public static ActivityFenceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFenceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFenceListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_fence_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFenceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFenceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_fence_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFenceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFenceListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_fence_list_0"; otherwise a RuntimeException
        // is thrown that reports the tag it found.
        if ("layout/activity_fence_list_0".equals(view.getTag())) {
            return new ActivityFenceListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
    }
}
