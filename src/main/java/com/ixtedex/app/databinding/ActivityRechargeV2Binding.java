/*
 * Binds a recharge screen's view model to twelve views that were found once, when the binding was
 * built. The view model's observable fields go into one long, mDirtyFlags, with one bit per
 * source. Each bit is set when that source changes. executeBindings then takes and clears those
 * bits in a single locked step, and updates only the views whose masks match. Six observable slots
 * (0–5) keep listeners on imei, phone, supportRecharge, name, items and loadingTips. The listeners
 * move to the new objects whenever the view model is replaced. Click commands, the grid layout
 * manager and the list adapter are applied alongside the texts and visibilities.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.wallet.vm.VMRecharge;
import com.ixtedex.app.presenter.wallet.vm.VMRechargeItem;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class ActivityRechargeV2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry only an id and no binding expression. Each id maps to its slot in the
     * bindings array, so toolbar lands in slot 10 and viewDeviceInfo in slot 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView textIMEI;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textPhone;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RelativeLayout viewDeviceInfo;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final RecyclerView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LoadingView mboundView9;
    /**
     * Bit layout: 1 imei, 2 phone, 4 supportRecharge, 8 name, 16 items, 32 loadingTips, 64 view
     * model replaced, 128 full invalidation. The constructor's invalidateAll overwrites the
     * initial -1.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private VMRecharge mViewModel;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(com.ixtedex.app.R.id.viewDeviceInfo, 11);
    }

    public ActivityRechargeV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of observable slots, and it must match the highest updateRegistration id
        // plus one (slots 0–5).
        super(bindingComponent, root, 6);
        // 12 slots in all: slots 0–9 come from the layout's binding tags and slots 10–11 from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // The tag was only needed so mapBindings could find the view, so it is cleared once the
        // view is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LoadingView) bindings[9];
        this.mboundView9.setTag(null);
        this.textIMEI = (TextView) bindings[4];
        this.textIMEI.setTag(null);
        this.textName = (TextView) bindings[2];
        this.textName.setTag(null);
        this.textPhone = (TextView) bindings[3];
        this.textPhone.setTag(null);
        // toolbar and viewDeviceInfo were found by id rather than by tag, so their tags are left
        // alone.
        this.toolbar = (Toolbar) bindings[10];
        this.viewDeviceInfo = (RelativeLayout) bindings[11];
        setRootTag(root);
        // Sets bit 128, which every mask in executeBindings includes, so the first pass fills
        // every view.
        invalidateAll();
    }

    @NonNull
    public static ActivityRechargeV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. Any other tag, including null, throws with
        // the tag it found.
        if ("layout/activity_recharge_v2_0".equals(view.getTag())) {
            return new ActivityRechargeV2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityRechargeV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_recharge_v2, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRechargeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRechargeV2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_recharge_v2, root, attachToRoot, bindingComponent);
    }

    private boolean onChangeViewModelImei(ObservableField<String> field, int fieldId) {
        // Only fieldId 0, meaning the whole observable changed, marks the IMEI text dirty. Any
        // other id returns false, so no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 selects mask 193, which re-reads imei and sets textIMEI.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelItems(DiffObservableList<VMRechargeItem> items, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 selects mask 208, which hands the adapter the list and the item binding
            // again.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingTips(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 selects mask 224, which passes the new tips string to the loading view.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelName(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 selects mask 200, which refreshes textName.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 selects mask 194, which refreshes textPhone.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelSupportRecharge(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 selects mask 196, which recomputes both visibilities.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String viewModelNameGet = null;
        long dirtyFlags;
        String nullableImeiGet = null;
        ObservableField<String> viewModelName = null;
        int viewModelSupportRechargeMBoundView5Visibility = 0;
        int viewModelSupportRechargeMBoundView6Visibility = 0;
        ObservableField<String> viewModelImei = null;
        String viewModelNameImeiGet = null;
        DiffObservableList<VMRechargeItem> viewModelItems = null;
        ReplyCommand viewModelListCommand = null;
        ReplyCommand viewModelSureCommand = null;
        ObservableField<String> viewModelPhone = null;
        OnItemBind<VMRechargeItem> viewModelImeiItemBinding = null;
        String viewModelPhoneGet = null;
        ObservableField<String> viewModelLoadingTips = null;
        String viewModelLoadingTipsGet = null;
        ObservableBoolean viewModelSupportRecharge = null;
        synchronized (this) {
            // The bits are taken and zeroed under the same lock the change callbacks use. A change
            // arriving mid-pass therefore sets a fresh bit for the next pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VMRecharge viewModel = this.mViewModel;
        // 255 covers every dirty bit, so the view model is read only when at least one source
        // changed.
        if ((dirtyFlags & 255) != 0) {
            // 193 = 128|64|1: the IMEI text is redone on full invalidation, on a new view model or
            // on an imei change. A phone change alone (bit 2) skips it.
            if ((dirtyFlags & 193) != 0) {
                if (viewModel != null) {
                    viewModelImei = viewModel.imei;
                }
                // Moves the slot-0 listener onto the current imei field, so a replaced view
                // model's old field stops triggering rebinds.
                updateRegistration(0, viewModelImei);
                if (viewModelImei != null) {
                    nullableImeiGet = viewModelImei.get();
                }
                viewModelNameImeiGet = nullableImeiGet;
            }
            // The commands are plain fields, not observables, so they are re-read only when the
            // view model is set or everything is invalidated.
            if ((dirtyFlags & 192) != 0) {
                if (viewModel != null) {
                    viewModelListCommand = viewModel.listCommand;
                    viewModelSureCommand = viewModel.sureCommand;
                }
            }
            if ((dirtyFlags & 194) != 0) {
                if (viewModel != null) {
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(1, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            // items and itemBinding are read together, so a list change also hands setAdapter the
            // current item binding.
            if ((dirtyFlags & 208) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.items;
                    viewModelImeiItemBinding = viewModel.itemBinding;
                }
                updateRegistration(4, viewModelItems);
            }
            if ((dirtyFlags & 196) != 0) {
                if (viewModel != null) {
                    viewModelSupportRecharge = viewModel.supportRecharge;
                }
                // A null view model or a null field leaves the value false, which shows
                // mboundView5 and hides mboundView6.
                updateRegistration(2, viewModelSupportRecharge);
                boolean bsupportRecharge = false;
                if (viewModelSupportRecharge != null) {
                    bsupportRecharge = viewModelSupportRecharge.get();
                }
                if ((dirtyFlags & 196) != 0) {
                    if (bsupportRecharge) {
                        dirtyFlags |= 512 | 2048;
                    } else {
                        dirtyFlags |= 256 | 1024;
                    }
                }
                // Example: supportRecharge true gives mboundView5 GONE (8) and mboundView6 VISIBLE
                // (0). False gives the reverse, so exactly one of the two is shown.
                int i = 8;
                if (bsupportRecharge) {
                    viewModelSupportRechargeMBoundView5Visibility = 8;
                } else {
                    viewModelSupportRechargeMBoundView5Visibility = 0;
                }
                if (bsupportRecharge) {
                    i = 0;
                }
                viewModelSupportRechargeMBoundView6Visibility = i;
            }
            if ((dirtyFlags & 200) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                updateRegistration(3, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 224) != 0) {
                if (viewModel != null) {
                    viewModelLoadingTips = viewModel.loadingTips;
                }
                updateRegistration(5, viewModelLoadingTips);
                if (viewModelLoadingTips != null) {
                    viewModelLoadingTipsGet = viewModelLoadingTips.get();
                }
            }
        }
        // Both click handlers are rebound from the values read under the same 192 mask.
        if ((dirtyFlags & 192) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelListCommand);
            ViewBindingAdapter.clickCommand(this.mboundView8, viewModelSureCommand);
        }
        if ((dirtyFlags & 196) != 0) {
            this.mboundView5.setVisibility(viewModelSupportRechargeMBoundView5Visibility);
            this.mboundView6.setVisibility(viewModelSupportRechargeMBoundView6Visibility);
        }
        // The three-column grid is applied only on bit 128 (construction or invalidateAll), not
        // when a new view model is set.
        if ((dirtyFlags & 128) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView7, LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 208) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView7, BindingCollectionAdapters.toItemBinding(viewModelImeiItemBinding), viewModelItems, null, null, null);
        }
        if ((dirtyFlags & 224) != 0) {
            // The loading view receives the current tips string, or null when the view model or
            // the field is null.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView9, viewModelLoadingTipsGet);
        }
        if ((dirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(this.textIMEI, viewModelNameImeiGet);
        }
        if ((dirtyFlags & 200) != 0) {
            TextViewBindingAdapter.setText(this.textName, viewModelNameGet);
        }
        if ((dirtyFlags & 194) != 0) {
            TextViewBindingAdapter.setText(this.textPhone, viewModelPhoneGet);
        }
    }

    @Nullable
    public VMRecharge getViewModel() {
        return this.mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit counts, including bit 128 left by construction until the first
            // executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces pending bits with 128, which alone satisfies every mask,
            // so nothing is skipped.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so case 0 is imei, up to
        // case 5, loadingTips.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImei((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelPhone((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelSupportRecharge((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelName((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelItems((DiffObservableList) object, fieldId);
            case 5:
                return onChangeViewModelLoadingTips((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Variable id 1 is the only one accepted. Any other id returns false and leaves the
            // binding unchanged.
            case 1:
                setViewModel((VMRecharge) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable VMRecharge viewModel) {
        // Bit 64 re-reads every field and command from the new model. requestRebind then schedules
        // executeBindings instead of running it here.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
