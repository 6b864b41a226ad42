/*
 * Binds a repeat-list view model to a screen with a confirm button, a vertical RecyclerView and a
 * loading view. Two observable slots track the list (slot 0) and loadingTips (slot 1). Their
 * changes set bits in mDirtyFlags, along with a bit for a replaced view model and one for full
 * invalidation. executeBindings takes and clears the bits atomically, then reapplies only the
 * click command, adapter, layout manager or tips whose masks match.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.voiceremind.vm.edit.repeat.VMRepeatItem;
import com.ixtedex.app.presenter.voiceremind.vm.edit.repeat.VMRepeatList;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class ActivityRepeatListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is found by id. It goes to slot 4, after the four tagged views in slots
     * 0–3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    @NonNull
    private final LoadingView mboundView3;
    /**
     * Bit layout: 1 items, 2 loadingTips, 4 view model replaced, 8 full invalidation.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private VMRepeatList mViewModel;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public ActivityRepeatListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observable slots, matching registration ids 0 (items) and 1 (loadingTips).
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LoadingView) bindings[3];
        this.mboundView3.setTag(null);
        // The toolbar was found by id, so unlike the tagged views its tag is not cleared.
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        // Sets bit 8, which every mask below contains, so the first pass binds everything.
        invalidateAll();
    }

    @NonNull
    public static ActivityRepeatListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepeatListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag makes bind throw instead of returning a binding.
        if ("layout/activity_repeat_list_0".equals(view.getTag())) {
            return new ActivityRepeatListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityRepeatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepeatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_repeat_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRepeatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepeatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRepeatListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_repeat_list, root, attachToRoot, bindingComponent);
    }

    private boolean onChangeViewModelItems(DiffObservableList<VMRepeatItem> items, int fieldId) {
        // Only fieldId 0 (the whole list changed) counts; any other id returns false and no rebind
        // is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 selects mask 13, which resets the adapter with the current list.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingTips(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 selects mask 14, which passes the new tips to the loading view.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        ReplyCommand viewModelSureCommand;
        long dirtyFlags;
        String viewModelLoadingTipsGet = null;
        DiffObservableList<VMRepeatItem> viewModelItems = null;
        OnItemBind<VMRepeatItem> viewModelItemBinding = null;
        ReplyCommand viewModelSureCommand2 = null;
        ObservableField<String> viewModelLoadingTips = null;
        synchronized (this) {
            // Bits are read and zeroed under the lock shared with the change callbacks, so a
            // change during the pass is kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VMRepeatList viewModel = this.mViewModel;
        // 15 covers all four bits, so the view model is touched only when something is dirty.
        if ((dirtyFlags & 15) != 0) {
            // 13 = 8|4|1: a list change, a new view model or full invalidation. A loadingTips
            // change alone (bit 2) skips this.
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.items;
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Moves slot 0's listener to the current list. If the view model is null, no list
                // is passed, so the old list no longer triggers rebinds.
                updateRegistration(0, viewModelItems);
            }
            // sureCommand is not observable, so it is re-read only on bits 8 or 4. Otherwise it
            // stays null, and the null is never applied because the same 12 mask guards the click
            // binding.
            if ((dirtyFlags & 12) != 0) {
                if (viewModel != null) {
                    viewModelSureCommand2 = viewModel.sureCommand;
                }
                viewModelSureCommand = viewModelSureCommand2;
            } else {
                viewModelSureCommand = null;
            }
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    viewModelLoadingTips = viewModel.loadingTips;
                }
                updateRegistration(1, viewModelLoadingTips);
                if (viewModelLoadingTips != null) {
                    viewModelLoadingTipsGet = viewModelLoadingTips.get();
                }
            }
        } else {
            viewModelSureCommand = null;
        }
        if ((dirtyFlags & 12) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelSureCommand);
        }
        if ((dirtyFlags & 8) != 0) {
            // The linear layout manager is set only on full invalidation, not when a new view
            // model arrives.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, LayoutManagers.linear());
        }
        if ((dirtyFlags & 13) != 0) {
            // The item binding and the list always travel together, so the adapter never pairs a
            // new list with an old layout choice.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, null, null, null);
        }
        if ((dirtyFlags & 14) != 0) {
            // The tips value is null when the view model or its loadingTips field is null.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView3, viewModelLoadingTipsGet);
        }
    }

    @Nullable
    public VMRepeatList getViewModel() {
        return this.mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bit 8 from construction until the first pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR leaves only bit 8, which already satisfies every mask.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the slot ids passed to updateRegistration: 0 for items, 1 for
        // loadingTips.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((DiffObservableList) object, fieldId);
            case 1:
                return onChangeViewModelLoadingTips((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Variable id 1 is the only one handled. Other ids return false.
            case 1:
                setViewModel((VMRepeatList) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable VMRepeatList viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next pass re-read items, itemBinding, sureCommand and loadingTips
            // from the new model. requestRebind schedules that pass.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
