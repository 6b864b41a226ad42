/*
 * Binds a three-view layout (a LinearLayout root holding a SwipeRefreshLayout and a RecyclerView)
 * to a VMAXB view model: its refresh and load-more commands, its isRefreshing flag, and its item
 * list with item binding. The setter and the observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, re-reads just the
 * view-model fields whose bits are set, and pushes them into the views. The two observables are
 * tracked under local field ids 0 (isRefreshing) and 1 (items), and updateRegistration and
 * onFieldChange must agree on those ids. The layout manager is installed only on a full
 * invalidation.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.frg.VMAXB;
import com.ixtedex.app.presenter.tw.vm.VMHomeItem;
import com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter;

public class FragmentAxbBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private VMAXB mViewModel;
    @NonNull

    private final LinearLayout mboundView0;
    @NonNull
    private final SwipeRefreshLayout mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    /**
     * Pending-change bits, following the mapping at the end of the class: 0x1 isRefreshing, 0x2
     * items, 0x4 viewModel, 0x8 full invalidation. Every read and write takes the lock on this, so
     * bits set by a setter or callback do not interleave with the clear in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentAxbBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots the base class keeps, matching local field ids 0
        // and 1 used by updateRegistration.
        super(bindingComponent, root, 2);
        // Collects the 3 views of the layout into an array indexed 0 root, 1 swipe layout and 2
        // recycler, as the casts below expect.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Each view's tag is cleared once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = ((SwipeRefreshLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((RecyclerView) bindings[2]);
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first bind with the full-invalidation bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and 0x8 alone is enough for a full rebind: 0x8 & 0xc, 0x8 &
            // 0xe and 0x8 & 0xd are all nonzero, and 0x8 also selects the layout-manager step.
            mDirtyFlags = 0x8L;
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
        // 1 is the binding id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.ixtedex.app.frg.VMAXB) variable);
        } else {
            // Any other id is not consumed, and false reports that to the caller.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixtedex.app.frg.VMAXB ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks only the view-model bit; the new view model's fields are read later in
            // executeBindings, not here.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property id 1, the same id that setVariable accepts for the view
        // model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public com.ixtedex.app.frg.VMAXB getViewModel() {

        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for isRefreshing and 1 for
        // items. Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMHomeItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsRefreshing(ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed.
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMHomeItem> ViewModelItems, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the items bit; other field ids return false
        // and leave the flags alone.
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
        synchronized (this) {
            // Takes the pending bits and clears them in one locked step, so a change arriving
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsRefreshingGet = false;
        me.tatarka.bindingcollectionadapter2.OnItemBind<VMHomeItem> viewModelItemBinding = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnRefreshCommand = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMHomeItem> viewModelItems = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnLoadMoreCommand = null;
        android.databinding.ObservableBoolean viewModelIsRefreshing = null;
        // When viewModel is null, every local below keeps its null or false default, and the
        // observable slots are registered with null.
        com.ixtedex.app.frg.VMAXB viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xc (viewModel or full invalidation) gates the two commands; they have no
                // slot of their own, so only these bits re-read them.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    }

                    if (viewModel != null) {
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    }
                }
                // Mask 0xe adds the items bit, so a change to the list re-reads items and
                // itemBinding and rebinds the adapter.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.itemBinding;
                        }
                        if (viewModel != null) {
                            // read viewModel.items
                            viewModelItems = viewModel.items;
                        }

                        // Points the listener in slot 1 at the current list, replacing any
                        // registration on an earlier list.
                        updateRegistration(1, viewModelItems);
                }
                // Mask 0xd pairs isRefreshing with the view-model and invalidation bits. Example:
                // a toggle of isRefreshing alone leaves 0x1; 0x1 & 0xd is nonzero while 0x1 & 0xc
                // and 0x1 & 0xe are zero, so only the refresh indicator is updated.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isRefreshing
                            viewModelIsRefreshing = viewModel.isRefreshing;
                        }
                        updateRegistration(0, viewModelIsRefreshing);


                        // Stays false when there is no observable, so the refresh indicator is
                        // turned off.
                        if (viewModelIsRefreshing != null) {
                            // read viewModel.isRefreshing.get()
                            viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapter.onRefreshCommand(this.mboundView1, viewModelOnRefreshCommand);
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.mboundView2, viewModelOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setRefreshing(viewModelIsRefreshingGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when the 0x8 bit is set, that is after invalidateAll, so ordinary data
            // changes do not reinstall the linear layout manager.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes null for the adapter, item ids and view-holder factory, leaving those choices
            // to the binding adapter.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    @NonNull
    public static FragmentAxbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAxbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAxbBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_axb, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAxbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAxbBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root view.
        return bind(inflater.inflate(R.layout.fragment_axb, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAxbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAxbBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, gets a
        // RuntimeException instead of a binding.
        if (!"layout/fragment_axb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAxbBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isRefreshing
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
