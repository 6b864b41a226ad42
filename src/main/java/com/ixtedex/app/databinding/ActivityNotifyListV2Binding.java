/*
 * Binds a notification list screen to a VMNotifyList view model: a swipe-to-refresh layout
 * wrapping a RecyclerView, plus a toolbar. Each source of change sets its own bit in mDirtyFlags
 * and requests a rebind: the isRefreshing flag, the items list, a new view model and a full
 * invalidate. executeBindings then reads the view model once and moves its listeners onto the
 * current observables. It updates only the views that the dirty bits select. Instances come from
 * the static inflate and bind methods, which end in the tag check in bind and then the
 * constructor.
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
import com.ixtedex.app.presenter.msg.notify.vm.VMNotifyItem;
import com.ixtedex.app.presenter.msg.notify.vm.VMNotifyList;
import com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class ActivityNotifyListV2Binding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource id, not by binding tag. The value is the view's slot in
     * the array that mapBindings returns, so the toolbar lands at index 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final SwipeRefreshLayout refreshLayout;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    private VMNotifyList mViewModel;
    /**
     * Pending-change bits: 0x1 means isRefreshing changed, 0x2 items changed, 0x4 view model
     * replaced and 0x8 full invalidate.
     */
    private long mDirtyFlags = -1L;


    public ActivityNotifyListV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two listener slots: local field id 0 for isRefreshing and 1 for items, as
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Gathers the root and its children into a 4-element array. Indexes 0 to 2 come from the
        // layout's binding tags and index 3 from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that was used to find the view. The same is done for each view found by
        // tag, but not for the toolbar, which was found by id.
        this.rootLayout.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass applies every binding, including the
        // one-time layout manager.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing because 0x8 alone already matches every mask in
            // executeBindings (0xc, 0xd, 0xe and 0x8).
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is still waiting for executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the view model. Any other id returns false, so the caller knows this
        // binding did not take it.
        if (1 == variableId) {
            this.setViewModel((VMNotifyList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMNotifyList ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in masks 0xc, 0xd and 0xe, so a new view model rereads the commands, the
            // items and the refreshing flag. It does not reset the layout manager, which needs
            // 0x8.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMNotifyList getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for isRefreshing, 1 for items. A
        // true return asks for a rebind, while unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelItems((DiffObservableList<VMNotifyItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsRefreshing(ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        // fieldId 0 means the whole value changed, which is what ObservableBoolean.set reports.
        // Any other id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(DiffObservableList<VMNotifyItem> ViewModelItems, int fieldId) {
        // Sets 0x2, so a change to the items list only reaches the adapter step (mask 0xe).
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the bits and clears them under the lock. A change that arrives while the views
            // are being updated then sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DiffObservableList<VMNotifyItem> itemsList3 = null;
        OnItemBind<VMNotifyItem> itemBindingList3 = null;
        ReplyCommand<Integer> onLoadMoreCommand = null;
        boolean isRefreshingGet0 = false;
        ObservableBoolean itemsIsRefreshing = null;
        ReplyCommand onRefreshCommand = null;
        // With a null view model, every local below stays null or false. The views then get null
        // commands and no list, and refreshing is turned off.
        VMNotifyList viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xcL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.onLoadMoreCommand
                            onLoadMoreCommand = viewModel.onLoadMoreCommand;
                            // read viewModel.onRefreshCommand
                            onRefreshCommand = viewModel.onRefreshCommand;
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            itemBindingList3 = viewModel.itemBinding;
                            // read viewModel.items
                            itemsList3 = viewModel.items;
                        }
                    // Moves the slot-1 listener onto the current items list and drops the one on
                    // any earlier list. A null list just clears the slot.
                    updateRegistration(1, itemsList3);
                }
                if ((dirtyFlags & 0xdL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isRefreshing
                            itemsIsRefreshing = viewModel.isRefreshing;
                        }
                    // Example: the view model sets isRefreshing to true, so bit 0x1 is set. 0x1 &
                    // 0xd is nonzero, but 0x1 & 0xc and 0x1 & 0xe are zero. This pass therefore
                    // only re-registers slot 0 and calls setRefreshing(true), leaving the commands
                    // and the adapter as they were.
                    updateRegistration(0, itemsIsRefreshing);


                    if (itemsIsRefreshing != null) {
                        // read viewModel.isRefreshing.get()
                        isRefreshingGet0 = itemsIsRefreshing.get();
                    }
                }
            }
        if ((dirtyFlags & 0xcL) != 0) {

            // The commands are plain fields with no listener. They are attached only when the view
            // model is replaced or everything is invalidated.
            ViewBindingAdapter.onRefreshCommand(this.refreshLayout, onRefreshCommand);
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.recyclerView, onLoadMoreCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.refreshLayout.setRefreshing(isRefreshingGet0);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidate. The linear layout manager is set on the first pass
            // and is not replaced when just the view model changes.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Rebuilds the adapter input from the item binding and the list. Item ids, the view
            // holder factory and a ready-made adapter are all passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(itemBindingList3), itemsList3, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    @NonNull
    public static ActivityNotifyListV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotifyListV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotifyListV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_notify_list_v2, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNotifyListV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNotifyListV2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_notify_list_v2, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityNotifyListV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotifyListV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or an untagged view,
        // throws here instead of being mapped into the wrong slots.
        if (!"layout/activity_notify_list_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotifyListV2Binding(bindingComponent, view);
    }
}
