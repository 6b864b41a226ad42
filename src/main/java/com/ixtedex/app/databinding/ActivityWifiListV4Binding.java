/*
 * Binds a Wi-Fi list screen layout to a VMWifiListV4 view model. The views are a swipe-refresh
 * container, a recycler list, a clickable linear layout, and a toolbar found by id. Setting the
 * view model, or a change in its observed isRefreshing flag or items list, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and pushes
 * only the affected values to the views. Bit 0x1 tracks isRefreshing, 0x2 items, 0x4 the view
 * model reference and 0x8 a full invalidate; inflate and bind accept only a view tagged for this
 * layout.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtedex.anxingbao.R;

public class ActivityWifiListV4Binding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar carries no binding tag, so it is found by its id and stored at index 4 of
        // the mapped view array.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.support.v4.widget.SwipeRefreshLayout mboundView1;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private com.ixtedex.app.presenter.wifi.v4.VMWifiListV4 mViewModel;


    public ActivityWifiListV4Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots this binding can listen to: isRefreshing as
        // local slot 0 and items as local slot 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the 5 views into one array: indices 0 to 3 by their binding tags, and the
        // toolbar through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The binding tags are cleared once each view is mapped; the toolbar's tag is not touched
        // because it was found by id.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x8, so the first executeBindings pass sets
        // every value, including the one-time layout manager.
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than ORing it in. Since 0x8 is part of every mask checked in
     * executeBindings (0xc, 0xd, 0xe and 0x8), this one bit forces every view to be refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    /**
     * True while any dirty bit is set, that is, from a change until the next executeBindings
     * clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the only one accepted; any other id returns false without changing state. A
     * value of another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.ixtedex.app.presenter.wifi.v4.VMWifiListV4) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the next pass then leaves every read value at its default, so commands are
     * null, refreshing is false, and null items and item binding go to the list.
     */
    public void setViewModel(@Nullable com.ixtedex.app.presenter.wifi.v4.VMWifiListV4 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 is set before notifying and requesting the rebind, so the pending pass re-reads
        // everything that depends on the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.ixtedex.app.presenter.wifi.v4.VMWifiListV4 getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration; the return value says whether the
     * change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefreshing((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.wifi.v4.VMWifiItemV4>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change with field id 0 marks 0x1; other field ids are ignored and return false.
     */
    private boolean onChangeViewModelIsRefreshing(android.databinding.ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same field id 0 rule as isRefreshing, but marks 0x2 for the items list.
     */
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.wifi.v4.VMWifiItemV4> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and reset together under the lock, so a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsRefreshingGet = false;
        com.ixtedex.app.presenter.wifi.v4.VMWifiListV4 viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelIsRefreshing = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.ixtedex.app.presenter.wifi.v4.VMWifiItemV4> viewModelItemBinding = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnRefreshCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand<java.lang.Integer> viewModelOnLoadMoreCommand = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.wifi.v4.VMWifiItemV4> viewModelItems = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelAddWifiCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is the view model bit plus the full bit. The commands are therefore re-read only
            // when the view model is replaced or everything is invalidated, not when just
            // isRefreshing or items change.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addWifiCommand
                        viewModelAddWifiCommand = viewModel.addWifiCommand;
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    }
            }
            // 0xe adds the items bit. With dirtyFlags 0x2 alone, 0x2 & 0xe is nonzero, so items
            // and itemBinding are read again while the commands are not.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    // Runs even when the view model is null. The slot 1 listener moves from the
                    // old list to the current one, or is dropped when viewModelItems is null.
                    updateRegistration(1, viewModelItems);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing;
                    }
                    // Registers isRefreshing in slot 0, so its later changes return through
                    // onFieldChange with localFieldId 0.
                    updateRegistration(0, viewModelIsRefreshing);


                    // A null view model or a null isRefreshing leaves the value false, so the
                    // refresh indicator is turned off.
                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.get()
                        viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                    }
            }
        }
        // Each command goes to its view's binding adapter: refresh on the swipe layout, load-more
        // on the list, and addWifiCommand on the linear layout.
        if ((dirtyFlags & 0xcL) != 0) {

            com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter.onRefreshCommand(this.mboundView1, viewModelOnRefreshCommand);
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.mboundView2, viewModelOnLoadMoreCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelAddWifiCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: dirtyFlags 0x1 gives 0x1 & 0xd = 1, so only the refreshing state is pushed,
            // and the 0xc, 0x8 and 0xe blocks are skipped.
            this.mboundView1.setRefreshing(viewModelIsRefreshingGet);
        }
        // The linear layout manager does not depend on the view model, so it is set only on a full
        // invalidate, such as the constructor's.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Only the item binding and the items list come from the view model; the adapter, item
            // ids and view-holder factory arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }

    @NonNull
    public static ActivityWifiListV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWifiListV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_wifi_list_v4, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWifiListV4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then binds, so the tag check in bind applies to the new root.
     */
    @NonNull
    public static ActivityWifiListV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_wifi_list_v4, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWifiListV4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWifiListV4Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or a view with no tag, throws
        // RuntimeException before a binding is built.
        if (!"layout/activity_wifi_list_v4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWifiListV4Binding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isRefreshing
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
