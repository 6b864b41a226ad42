/*
 * Connects the activity_ask_doctor_detail layout to a VMAskDoctorDetail view model. The
 * constructor maps nine views into fields and marks everything dirty. setViewModel and four change
 * handlers (myAsk, isRefreshing, items, loadingTips, in slots 0 to 3) set bits in mDirtyFlags.
 * executeBindings takes and clears those bits, re-reads only the view-model values whose masks
 * match, and applies them: refresh state and commands, the item list, the visibility of two views,
 * and the loading-tips text. The static inflate and bind helpers create instances after checking
 * the root view's tag.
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
import com.ixtedex.app.presenter.kcloud.askdoctor.detail.VMAskDoctorDetail;
import com.ixtedex.app.presenter.kcloud.askdoctor.detail.VMAskDoctorDetailItem;

public class ActivityAskDoctorDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar is found by its id, not a binding tag, and is placed at index 8 of the
        // mapped array.
        sViewsWithIds.put(R.id.toolbar, 8);
    }

    /**
     * Pending-update bits as listed in the flag mapping below executeBindings. Starting at -1
     * keeps hasPendingBindings true until the first pass clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.support.v4.widget.SwipeRefreshLayout mboundView1;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.kelin.mvvmlight.widget.LoadingView mboundView7;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    @Nullable
    private VMAskDoctorDetail mViewModel;

    public ActivityAskDoctorDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: myAsk, isRefreshing, items and loadingTips.
        super(bindingComponent, root, 4);
        // Produces a 9-element array: tagged views at indices 0 to 7 and the toolbar at 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The binding tags have served their purpose in mapBindings and are cleared from each held
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.kelin.mvvmlight.widget.LoadingView) bindings[7];
        this.mboundView7.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[8];
        // Stores this binding on the root so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits. Every mask tested in executeBindings (0x3f, 0x31, 0x38,
            // 0x34, 0x30, 0x32, 0x20) contains 0x20, so a full refresh still happens.
            mDirtyFlags = 0x20L;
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
        // Only variable id 1 is accepted; other ids return false without touching the binding.
        if (1 == variableId) {
            setViewModel((VMAskDoctorDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMAskDoctorDetail viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Sets 0x10. Each viewModel-dependent mask (0x31, 0x38, 0x34, 0x30, 0x32) includes it,
            // so swapping the model re-reads every field and moves all four registrations to the
            // new observables.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that variable 1 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMAskDoctorDetail getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateRegistration in executeBindings. Each
        // handler sets its own bit and returns true only for fieldId 0.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMyAsk((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelIsRefreshing((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.kcloud.askdoctor.detail.VMAskDoctorDetailItem>) object, fieldId);
            case 3:
                return onChangeViewModelLoadingTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMyAsk(android.databinding.ObservableBoolean ViewModelMyAsk, int fieldId) {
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
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.kcloud.askdoctor.detail.VMAskDoctorDetailItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the 0x38 mask, which re-reads the string and passes it to the LoadingView.
     */
    private boolean onChangeViewModelLoadingTips(android.databinding.ObservableField<java.lang.String> ViewModelLoadingTips, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock lets a change that arrives mid-pass set new bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Whenever mask 0x31 matches, this is computed below before the setVisibility calls read
        // it.
        int viewModelMyAskViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelMyAsk = null;
        android.databinding.ObservableBoolean viewModelIsRefreshing = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<VMAskDoctorDetailItem> viewModelItemBinding = null;
        java.lang.String viewModelLoadingTipsGet = null;
        boolean viewModelIsRefreshingBoolean0 = false;
        android.databinding.ObservableField<java.lang.String> viewModelLoadingTips = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.kcloud.askdoctor.detail.VMAskDoctorDetailItem> viewModelItems = null;
        boolean viewModelMyAskBoolean0 = false;
        com.kelin.mvvmlight.command.ReplyCommand viewModelDelCmd = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelAskCmd = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnRefreshCommand = null;
        com.ixtedex.app.presenter.kcloud.askdoctor.detail.VMAskDoctorDetail viewModel = mViewModel;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnLoadMoreCommand = null;

        // 0x3f covers all six input flags, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myAsk
                        viewModelMyAsk = viewModel.myAsk;
                    }
                    // Registration happens even for a null observable, so slot 0 always tracks the
                    // current model's myAsk.
                    updateRegistration(0, viewModelMyAsk);


                    // A null model or null myAsk leaves the value false, which leads to GONE
                    // below.
                    if (viewModelMyAsk != null) {
                        // read viewModel.myAsk.get()
                        viewModelMyAskBoolean0 = viewModelMyAsk.get();
                    }
                // The branch taken is recorded in the local copy of the flags: true sets 0x80,
                // false sets 0x40, as listed in the flag mapping.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelMyAskBoolean0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModelMyAsk ? View.VISIBLE : View.GONE
                    viewModelMyAskViewVISIBLEViewGONE = ((viewModelMyAskBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingTips
                        viewModelLoadingTips = viewModel.loadingTips;
                    }
                    // Keeps slot 3 pointed at the current loadingTips field, so setting a new
                    // string sets bit 0x8.
                    updateRegistration(3, viewModelLoadingTips);


                    // With no model or no field the string stays null, and null is what the
                    // LoadingView adapter receives.
                    if (viewModelLoadingTips != null) {
                        // read viewModel.loadingTips.get()
                        viewModelLoadingTipsGet = viewModelLoadingTips.get();
                    }
            }
            // Items and itemBinding are read together because the adapter call below needs both.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    updateRegistration(2, viewModelItems);
            }
            // The four commands are plain fields, so they are refreshed only on a model change
            // (0x10) or full invalidation (0x20).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.delCmd
                        viewModelDelCmd = viewModel.delCmd;
                        // read viewModel.askCmd
                        viewModelAskCmd = viewModel.askCmd;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    // Read on 0x32: the isRefreshing bit, a new model, or full invalidation.
                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing;
                    }
                    updateRegistration(1, viewModelIsRefreshing);


                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.get()
                        viewModelIsRefreshingBoolean0 = viewModelIsRefreshing.get();
                    }
            }
        }
        // The ask and delete commands go to the two TextViews at indices 5 and 6; refresh and
        // load-more go to the swipe container and the list.
        if ((dirtyFlags & 0x30L) != 0) {

            com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter.onRefreshCommand(this.mboundView1, viewModelOnRefreshCommand);
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.mboundView2, viewModelOnLoadMoreCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, viewModelAskCmd);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, viewModelDelCmd);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // false when there is no model or no observable, which clears the refresh indicator.
            this.mboundView1.setRefreshing(viewModelIsRefreshingBoolean0);
        }
        // Only full invalidation sets 0x20, which the constructor triggers, so this runs on the
        // first pass.
        if ((dirtyFlags & 0x20L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Rebuilt when items or the model change, with null for the adapter, item ids and
            // view-holder factory arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The same value is applied to the View at index 3 and the LinearLayout at index 4, so
            // the two always show or hide together.
            this.mboundView3.setVisibility(viewModelMyAskViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelMyAskViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The current loading-tips string, possibly null, is handed to the LoadingView through
            // the requestFocusCommand adapter.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView7, viewModelLoadingTipsGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.myAsk
        flag 1 (0x2L): viewModel.isRefreshing
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel.loadingTips
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.myAsk ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.myAsk ? View.VISIBLE : View.GONE
    flag mapping end*/

    @NonNull
    public static ActivityAskDoctorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAskDoctorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ActivityAskDoctorDetailBinding>inflate(inflater, com.ixtedex.anxingbao.R.layout.activity_ask_doctor_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAskDoctorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAskDoctorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Inflates with no parent and then goes through bind, so the tag check below is enforced.
        return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.activity_ask_doctor_detail, null, false), component);
    }
    @NonNull
    public static ActivityAskDoctorDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAskDoctorDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // A root without this layout's tag is rejected with a RuntimeException naming the tag it
        // carried.
        if (!"layout/activity_ask_doctor_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityAskDoctorDetailBinding(component, view);
    }
}
