/*
 * Drives the activity_near_by_wifi_list layout from a VMNearByWifiList view model. A text view and
 * a swipe-to-refresh layout both fire the refresh command, a recycler view shows the items and
 * fires load-more, and a loading view receives the loadingTips string. isRefreshing, items and
 * loadingTips are observed in slots 0, 1 and 2, and each change handler sets bit 0x1, 0x2 or 0x4.
 * executeBindings then re-reads only the blocks whose mask holds that bit. setViewModel sets 0x8
 * and invalidateAll sets 0x10, both present in every mask, and only the 0x10 pass installs the
 * linear layout manager.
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
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.kelin.mvvmlight.widget.LoadingView;

public class ActivityNearByWifiListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar has no bound expressions, so it sits in slot 5, after the five bound views
        // in slots 0 to 4; mapBindings gets 6 slots.
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final RecyclerView mboundView3;
    @NonNull
    private final LoadingView mboundView4;
    @NonNull
    private final SwipeRefreshLayout mboundView2;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private com.ixtedex.app.presenter.wifi.v4.nearby.VMNearByWifiList mViewModel;

    /**
     * All bits start set so the binding counts as pending; the constructor's invalidateAll narrows
     * this to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityNearByWifiListBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three observable slots, matching the slot numbers handled in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = ( CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = ( TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = ( SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = ( RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = ( LoadingView) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar = ( Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10. Every mask below contains it, so all views refresh, and the
                // layout manager is installed only on this path.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.ixtedex.app.presenter.wifi.v4.nearby.VMNearByWifiList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the order used with updateRegistration: 0 is isRefreshing, 1 is items and 2
        // is loadingTips. Unknown slots return false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingTips((ObservableField) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelIsRefreshing(ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which only mask 0x1a contains, so the pass re-reads items and itemBinding and
     * sets the adapter again.
     */
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.wifi.v4.nearby.VMNearByWifiItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4. Only mask 0x1c contains it, so just the loading view is refreshed.
     */
    private boolean onChangeViewModelLoadingTips(ObservableField<String> ViewModelLoadingTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and zeroed under the lock. A change that lands during the
            // view updates sets a new bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a field is null. For example, a null view model
        // sets refreshing to false and hands a null tips string to the loading view.
        boolean viewModelIsRefreshingGet = false;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.ixtedex.app.presenter.wifi.v4.nearby.VMNearByWifiItem> viewModelItemBinding = null;
        com.kelin.mvvmlight.command.ReplyCommand<Integer> viewModelOnLoadMoreCommand = null;
        ObservableBoolean viewModelIsRefreshing = null;
        com.ixtedex.app.presenter.wifi.v4.nearby.VMNearByWifiList viewModel = mViewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnRefreshCommand = null;
        java.lang.String viewModelLoadingTipsGet = null;
        ObservableField<String> viewModelLoadingTips = null;

        // 0x18 (view model or invalidate) re-reads both commands. They are plain fields that are
        // not observed, so later reassignment inside the view model is not picked up until the
        // next replace or invalidate.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }
        }
        // 0x1a is items (0x2) plus the view model and invalidate bits. Re-registering slot 1 moves
        // the list listener to the current items, or removes it when items is null.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                updateRegistration(1, viewModelItems);
        }
        // 0x19 is isRefreshing (0x1) plus the view model and invalidate bits; slot 0 follows the
        // current observable.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing;
                }
                updateRegistration(0, viewModelIsRefreshing);


                if (viewModelIsRefreshing != null) {
                    // read viewModel.isRefreshing.get()
                    viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                }
        }
        // 0x1c is loadingTips (0x4) plus the shared bits. Example: a set on loadingTips leaves the
        // flags at 0x4, which matches only this mask and the loading view block below, so no other
        // view is touched.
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
        if ((dirtyFlags & 0x18L) != 0) {

            // Taps on the text view fire the same refresh command that the swipe gesture uses.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnRefreshCommand);
            com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter.onRefreshCommand(this.mboundView2, viewModelOnRefreshCommand);
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.mboundView3, viewModelOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Pushes the observed refreshing flag into the swipe layout, so clearing isRefreshing
            // stops the spinner.
            this.mboundView2.setRefreshing(viewModelIsRefreshingGet);
        }
        // Only a full invalidate sets 0x10, so replacing the view model keeps the existing linear
        // layout manager.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView3, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // No custom adapter, item ids or view holder factory are given, so the library
            // defaults serve this item binding and list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The current tips string, or null when there is no view model or value, goes to the
            // loading view's requestFocusCommand adapter.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView4, viewModelLoadingTipsGet);
        }
    }

    @Nullable
    public com.ixtedex.app.presenter.wifi.v4.nearby.VMNearByWifiList getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable com.ixtedex.app.presenter.wifi.v4.nearby.VMNearByWifiList ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
                // 0x8 sits in every read mask, so the next pass re-reads all fields of the new
                // view model and re-registers each observable slot.
                mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable id 1 changed, then schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @NonNull
    public static ActivityNearByWifiListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNearByWifiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then validates the
        // root through bind.
        return bind(inflater.inflate(R.layout.activity_near_by_wifi_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNearByWifiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNearByWifiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNearByWifiListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_near_by_wifi_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNearByWifiListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNearByWifiListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_near_by_wifi_list carries this marker tag. Anything
        // else throws with the tag that was found, before any child view is cast.
        if (!"layout/activity_near_by_wifi_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNearByWifiListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isRefreshing
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel.loadingTips
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
