/*
 * Binds the white-list screen's views to a VMWhiteList view model: a swipe-refresh container, a
 * list, a clickable add row and a loading view. setViewModel and the observable callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits, reads just the
 * view-model members they cover and pushes the values into the views. Instances come from the
 * static inflate and bind methods, and bind requires the root view to carry this layout's tag.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.devicedetail.whitelist.VMWhiteItem;
import com.ixtedex.app.presenter.devicedetail.whitelist.VMWhiteList;
import com.kelin.mvvmlight.widget.LoadingView;

public class ActivityWhiteListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar's resource id to slot 5 of the bindings array, because the toolbar is found
     * by id rather than by a binding tag like the views in slots 0 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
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

    // 属性
    @Nullable
    private VMWhiteList mViewModel;
    /**
     * Bit meanings: 0x1 isRefreshing changed, 0x2 items changed, 0x4 loadingTips changed, 0x8 a
     * new view model was set, 0x10 full refresh. The -1 start value is replaced by 0x10 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityWhiteListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed-object slots, matching the local field ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Fills a 6-element array: the five tagged views at indices 0 to 4 and the toolbar at
        // index 5, in the order the fields below expect.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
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
        // Leaves only the 0x10 bit, which every mask in executeBindings includes, so the first
        // pass fills every view and also installs the linear layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x10 already selects every branch and any pending
            // bits would add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * 获取binding数据是否已经失效
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置数据模型
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the view model; a value of another type throws ClassCastException at
        // the cast, and an unknown id returns false without touching any state.
        switch (variableId) {
            case 1:
                setViewModel((VMWhiteList) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * 给变量赋值
     */
    public void setViewModel(@Nullable VMWhiteList viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            // Bit 0x8 is in the masks 0x18, 0x1a, 0x19 and 0x1c, so a new view model reloads the
            // commands and re-reads all three observables, moving the listeners onto the new
            // instances.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMWhiteList getViewModel() {
        return mViewModel;
    }

    /**
     * 属性是否改变
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 isRefreshing,
        // 1 items, 2 loadingTips. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMWhiteItem>) object, fieldId);
            case 2:
                return onChangeViewModelLoadingTips((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsRefreshing(ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        // Only fieldId 0 marks the bit and returns true; any other id leaves mDirtyFlags unchanged
        // and returns false. The two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMWhiteItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingTips(ObservableField<String> ViewModelLoadingTips, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // 备份一个dirtyFlag
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // sets fresh bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        boolean isRefreshing = false;
        android.databinding.ObservableBoolean viewModelIsRefreshing = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.ixtedex.app.presenter.devicedetail.whitelist.VMWhiteItem> viewModelItemBinding = null;
        android.databinding.ObservableField<java.lang.String> viewModelLoadingTips = null;
        java.lang.String viewModelLoadingTipsGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnRefreshCommand = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.devicedetail.whitelist.VMWhiteItem> viewModelItems = null;
        com.ixtedex.app.presenter.devicedetail.whitelist.VMWhiteList viewModel = mViewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelAddCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnLoadMoreCommand = null;

        // Example: only isRefreshing toggled gives 0x1. 0x1 & 0x19 is nonzero, so the refresh
        // state is re-read and applied, while 0x18, 0x1a and 0x1c each give 0, leaving the
        // commands, adapter and loading view untouched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The three commands are plain fields, not observables, so they are re-read only when
            // the view model itself changes or on a full refresh.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.addCommand
                    viewModelAddCommand = viewModel.addCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Runs even when viewModel is null, so slot 1 is then pointed at null instead of
                // at the previous list.
                updateRegistration(1, viewModelItems);
            }
            if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing;
                }
                updateRegistration(0, viewModelIsRefreshing);


                // With no view model or no isRefreshing field, isRefreshing stays false and the
                // spinner is switched off.
                if (viewModelIsRefreshing != null) {
                    // read viewModel.isRefreshing.get()
                    isRefreshing = viewModelIsRefreshing.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.loadingTips
                    viewModelLoadingTips = viewModel.loadingTips;
                }
                updateRegistration(2, viewModelLoadingTips);


                if (viewModelLoadingTips != null) {
                    // read viewModel.loadingTips.get()
                    viewModelLoadingTipsGet = viewModelLoadingTips.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // The refresh, load-more and add-click handlers share the mask of the command reads
            // above, so all three are rebound together.
            com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter.onRefreshCommand(this.mboundView1, viewModelOnRefreshCommand);
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.mboundView2, viewModelOnLoadMoreCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelAddCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setRefreshing(isRefreshing);
        }
        // Only the full-refresh bit installs the linear layout manager, so it is set after
        // construction or invalidateAll, not on each list change.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Rebound when the list or the view model changes; the adapter, item-id and
            // view-holder-factory arguments are all null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passes the loading tips text, which is null when the view model or its loadingTips
            // is null.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView4, viewModelLoadingTipsGet);
        }
    }

    @NonNull
    public static ActivityWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWhiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then lets bind verify the root tag.
        return bind(inflater.inflate(R.layout.activity_white_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWhiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWhiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, inflation and creation of the binding both go through DataBindingUtil.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_white_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWhiteListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWhiteListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag string; a view from any other layout throws
        // RuntimeException naming the tag it found.
        if (!"layout/activity_white_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWhiteListBinding(bindingComponent, view);
    }
}
