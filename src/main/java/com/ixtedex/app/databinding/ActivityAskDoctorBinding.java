/*
 * Connects the activity_ask_doctor layout to a VMAskDoctor view model. The constructor maps the
 * layout's views into final fields and marks everything dirty. setViewModel and the change
 * handlers set bits in mDirtyFlags, and executeBindings takes those bits under a lock and pushes
 * only the affected values into the views. Three observables of the view model (position,
 * isRefreshing, items) are watched through registration slots 0 to 2, so a change to any of them
 * sets its own bit and schedules a rebind. Instances come from the static inflate and bind
 * helpers, which check the root view's tag before construction.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.kcloud.askdoctor.VMAskDoctor;
import com.ixtedex.app.presenter.kcloud.askdoctor.VMAskDoctorItem;

public class ActivityAskDoctorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar is found by its id rather than by a binding tag, so it is registered here to
        // land at index 5 of the array mapBindings returns.
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    /**
     * Bit set of pending updates, with the meaning of each bit given in the flag mapping after
     * executeBindings. Starting at -1 sets every bit, so hasPendingBindings reports true until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.support.v4.widget.SwipeRefreshLayout mboundView1;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    @Nullable
    private VMAskDoctor mViewModel;

    public ActivityAskDoctorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 reserves one observable slot each for position, isRefreshing and items, matching
        // the slot numbers used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3);
        // Walks the view tree into a 6-element array: tagged views at indices 0 to 4, and the
        // toolbar at index 5 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Each mapped view had its binding tag read by mapBindings, and the tag is cleared once
        // the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any other pending bits. This is harmless because
            // every mask tested in executeBindings includes 0x10, so all views are refreshed
            // anyway.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; any other id leaves the binding unchanged and
        // returns false so the caller knows the variable was not set.
        if (1 == variableId) {
            setViewModel((VMAskDoctor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMAskDoctor viewModel) {
        // Only bit 0x8 is set. Every viewModel-dependent mask in executeBindings (0x18, 0x1c,
        // 0x19, 0x1a) includes 0x8, so all fields are re-read and all observables re-registered
        // against the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Announces that variable 1 changed to anyone observing this binding; the rebind request
        // then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMAskDoctor getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings. A
        // handler returning true means its bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPosition((android.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelIsRefreshing((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.kcloud.askdoctor.VMAskDoctorItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPosition(android.databinding.ObservableInt ViewModelPosition, int fieldId) {
        // Only fieldId 0 marks position as dirty; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(android.databinding.ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.kcloud.askdoctor.VMAskDoctorItem> ViewModelItems, int fieldId) {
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
        // Reading and clearing the flags under the lock means a change that arrives while this
        // method runs sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelPosition = null;
        int viewModelPositionInt0 = 0;
        android.databinding.ObservableBoolean viewModelIsRefreshing = null;
        boolean viewModelIsRefreshingBoolean0 = false;
        me.tatarka.bindingcollectionadapter2.OnItemBind<VMAskDoctorItem> viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.kcloud.askdoctor.VMAskDoctorItem> viewModelItems = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnRefreshCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMyAskCmd = null;
        com.ixtedex.app.presenter.kcloud.askdoctor.VMAskDoctor viewModel = mViewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnLoadMoreCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelAddAskCmd = null;

        // 0x1f covers all five flags, so the reads below are skipped only when nothing at all is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The commands are plain fields with no registration, so they are re-read only when
            // the view model is replaced (0x8) or everything is invalidated (0x10).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.myAskCmd
                        viewModelMyAskCmd = viewModel.myAskCmd;
                        // read viewModel.addAskCmd
                        viewModelAddAskCmd = viewModel.addAskCmd;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    // Called even when the view model is null, so slot 2 follows the current list,
                    // or holds nothing when there is none.
                    updateRegistration(2, viewModelItems);
            }
            // Mask 0x19 combines the position bit 0x1 with 0x8 and 0x10. For example, a change to
            // position alone sets 0x1, and only this read and the scrollToTop call run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.position
                        viewModelPosition = viewModel.position;
                    }
                    updateRegistration(0, viewModelPosition);


                    // With a null view model or a null position, the value stays 0 and 0 is what
                    // scrollToTop receives.
                    if (viewModelPosition != null) {
                        // read viewModel.position.get()
                        viewModelPositionInt0 = viewModelPosition.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing;
                    }
                    updateRegistration(1, viewModelIsRefreshing);


                    // With no view model or no observable, the value stays false and the refresh
                    // indicator is turned off.
                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.get()
                        viewModelIsRefreshingBoolean0 = viewModelIsRefreshing.get();
                    }
            }
        }
        // With a null view model all four commands are null and are handed to the adapters as
        // null.
        if ((dirtyFlags & 0x18L) != 0) {

            com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter.onRefreshCommand(this.mboundView1, viewModelOnRefreshCommand);
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.mboundView2, viewModelOnLoadMoreCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelMyAskCmd);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelAddAskCmd);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setRefreshing(viewModelIsRefreshingBoolean0);
        }
        // Bit 0x10 is set only by invalidateAll, which the constructor calls, so the linear layout
        // manager is installed on the first pass.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.scrollToTop(this.mboundView2, viewModelPositionInt0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The adapter is reset when the items list changes or the view model changes. Null is
            // passed for the adapter, item ids and view-holder factory arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.position
        flag 1 (0x2L): viewModel.isRefreshing
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    @NonNull
    public static ActivityAskDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAskDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ActivityAskDoctorBinding>inflate(inflater, com.ixtedex.anxingbao.R.layout.activity_ask_doctor, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAskDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAskDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Inflates without a parent and then goes through bind, so the root-tag check applies to
        // this path as well.
        return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.activity_ask_doctor, null, false), component);
    }
    @NonNull
    public static ActivityAskDoctorBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAskDoctorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // A view whose root lacks this layout's tag fails here, with a RuntimeException naming the
        // tag it did have.
        if (!"layout/activity_ask_doctor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityAskDoctorBinding(component, view);
    }
}
