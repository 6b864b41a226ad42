/*
 * Keeps the swipe-to-refresh container and the list of the activity_my_ask_doctor layout in step
 * with a VMMyAskDoctor. Three observables on the view model (position, isRefreshing and items) are
 * registered in slots 0 to 2. When one reports a whole-value change, its handler sets a dirty bit,
 * and the next executeBindings pass re-reads only the blocks whose mask contains that bit.
 * setViewModel sets bit 0x8 and invalidateAll sets 0x10, and every mask includes both, so either
 * one forces a full re-read. Only the 0x10 pass installs the layout manager.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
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

public class ActivityMyAskDoctorBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar has no bound expressions, so it is found by id and placed in slot 3, after
        // the three bound views in slots 0 to 2; mapBindings therefore gets 4 slots.
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView2;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private com.ixtedex.app.presenter.kcloud.askdoctor.my.VMMyAskDoctor mViewModel;

    /**
     * All bits start set, so the binding counts as pending; the constructor's invalidateAll
     * replaces this value with 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final SwipeRefreshLayout mboundView1;

    public ActivityMyAskDoctorBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 3 is the number of observable slots, matching localFieldId 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = ( CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = ( SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = ( RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar = ( Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10 rather than all bits. Every mask in executeBindings includes
                // 0x10, so each view is still refreshed, and this is the only path that installs
                // the layout manager.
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
            setViewModel((com.ixtedex.app.presenter.kcloud.askdoctor.my.VMMyAskDoctor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is position, 1 is isRefreshing
        // and 2 is items. Any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPosition((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelPosition(ObservableInt ViewModelPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2. Of the read masks, only 0x1a contains it, so only the refreshing state is
     * re-read and pushed to the refresh layout.
     */
    private boolean onChangeViewModelIsRefreshing(ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, so the next pass reads items and itemBinding again and sets the list adapter
     * once more.
     */
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.kcloud.askdoctor.VMAskDoctorItem> ViewModelItems, int fieldId) {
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
            // The flags are copied and reset under the lock. A change that arrives while views are
            // being updated sets a fresh bit and schedules another pass instead of being wiped out
            // with this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views whenever the view model or one of its fields is null. For
        // example, with no view model, refreshing is set to false and scrollToTop receives 0.
        int viewModelPositionGet = 0;
        boolean viewModelIsRefreshingGet = false;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.ixtedex.app.presenter.kcloud.askdoctor.VMAskDoctorItem> viewModelItemBinding = null;
        com.kelin.mvvmlight.command.ReplyCommand<Integer> viewModelOnLoadMoreCommand = null;
        ObservableInt viewModelPosition = null;
        com.ixtedex.app.presenter.kcloud.askdoctor.my.VMMyAskDoctor viewModel = mViewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnRefreshCommand = null;
        ObservableBoolean viewModelIsRefreshing = null;

        // 0x19 is position (0x1), view model (0x8) or invalidate (0x10). Example: position.set(5)
        // leaves the flags at 0x1. That value passes only this mask and the matching 0x19 check
        // below, so the list gets scrollToTop with 5 and no other view is touched.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.position
                    viewModelPosition = viewModel.position;
                }
                // Runs even when the view model is null. Passing null drops the listener on the
                // previous position observable, while a non-null value attaches one that reports
                // back through onFieldChange slot 0.
                updateRegistration(0, viewModelPosition);


                if (viewModelPosition != null) {
                    // read viewModel.position.get()
                    viewModelPositionGet = viewModelPosition.get();
                }
        }
        // The commands are plain fields, not observables, so they are only re-read when the view
        // model is replaced or all bindings are invalidated.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }
        }
        // 0x1a combines isRefreshing (0x2) with the view model and invalidate bits.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing;
                }
                // Moves the slot 1 listener to the current isRefreshing observable, or removes it
                // when there is none.
                updateRegistration(1, viewModelIsRefreshing);


                if (viewModelIsRefreshing != null) {
                    // read viewModel.isRefreshing.get()
                    viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                }
        }
        // 0x1c adds items (0x4). items and itemBinding are read together because the adapter call
        // needs both.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Re-registering slot 2 keeps list changes reaching onChangeViewModelItems for the
                // items list now held.
                updateRegistration(2, viewModelItems);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Refresh gestures and list load-more events are forwarded to the view model's
            // commands. Null commands are passed when no view model is set.
            com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter.onRefreshCommand(this.mboundView1, viewModelOnRefreshCommand);
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.mboundView2, viewModelOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Pushes the observed flag into the refresh layout, so turning isRefreshing off in the
            // view model hides the spinner.
            this.mboundView1.setRefreshing(viewModelIsRefreshingGet);
        }
        // Only a full invalidate sets 0x10, so swapping the view model keeps the linear layout
        // manager already installed.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Hands the current position value to the scrollToTop adapter each time that
            // observable changes or the view model is replaced.
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.scrollToTop(this.mboundView2, viewModelPositionGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // No custom adapter, item ids or view holder factory are supplied, so the library's
            // defaults apply to this item binding and list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }

    @Nullable
    public com.ixtedex.app.presenter.kcloud.askdoctor.my.VMMyAskDoctor getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable com.ixtedex.app.presenter.kcloud.askdoctor.my.VMMyAskDoctor ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
                // 0x8 is part of every read mask, so the next pass re-reads every view model field
                // and moves each registration to the new observables.
                mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that variable id 1 changed, then schedules the rebind
        // pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @NonNull
    public static ActivityMyAskDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyAskDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the root through bind, so the tag check applies
        // here too.
        return bind(inflater.inflate(R.layout.activity_my_ask_doctor, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyAskDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyAskDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyAskDoctorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_my_ask_doctor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyAskDoctorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyAskDoctorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_my_ask_doctor carries this marker tag. Any other view
        // throws before the constructor maps its children.
        if (!"layout/activity_my_ask_doctor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyAskDoctorBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.position
        flag 1 (0x2L): viewModel.isRefreshing
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
