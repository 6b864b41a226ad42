/*
 * Connects the switch-map screen layout to a VMSwitchMap view model. The views are looked up once.
 * On each rebind it shows one of two ImageViews according to the model's viewType, and it hands
 * the model's googleCommand and aCommand to two RelativeLayouts as click commands. Setting the
 * model, or a new value in the observed viewType field, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the views they cover.
 * The bits are 1 for a viewType value change, 2 for a new view model and 4 for a full
 * invalidation.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.switchmap.VMSwitchMap;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivitySwitchMapBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Guarded by this object's lock. The constructor's invalidateAll overwrites the initial
     * all-ones value with 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @Nullable
    private VMSwitchMap mViewModel;
    @NonNull
    public final Toolbar toolbar;

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    @NonNull
    public static ActivitySwitchMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySwitchMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects a view inflated from any other layout with a RuntimeException
        // rather than casting its children to the wrong view types.
        if ("layout/activity_switch_map_0".equals(view.getTag())) {
            return new ActivitySwitchMapBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivitySwitchMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySwitchMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is detached, and then binds it through the
        // tag check above.
        return bind(inflater.inflate(R.layout.activity_switch_map, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySwitchMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySwitchMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate chooses the binding class from the layout id, so for this layout
        // the cast matches.
        return (ActivitySwitchMapBinding) DataBindingUtil.inflate(inflater, R.layout.activity_switch_map, root, attachToRoot, bindingComponent);
    }

    public ActivitySwitchMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one listener slot, which executeBindings fills with updateRegistration(0,
        // ...) for the viewType field.
        super(bindingComponent, root, 1);
        // Six slots: 0 to 4 are the tagged views in layout order, and 5 is the toolbar found by
        // id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Each bound view's binding tag is cleared once it has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        // Stores this binding on the root view so that DataBindingUtil can find it from that view.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view, even with no
        // view model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 falls inside both masks used in executeBindings (7
            // and 6), so this one bit stands for every dirty bit.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is still waiting for executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the view model, is known here. Any other id returns false so the
        // caller can tell it was not applied.
        if (1 == variableId) {
            setViewModel((VMSwitchMap) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMSwitchMap ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings reread the commands and the viewType field from
            // the new model. notifyPropertyChanged(1) then reports that variable 1 changed.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMSwitchMap getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the one registered on the viewType field in executeBindings. No other
                // slot is registered, so they return false.
                return onChangeViewModelViewType((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelViewType(ObservableField<VMSwitchMap.ViewType> viewModelViewType, int fieldId) {
        // Only fieldId 0, meaning the whole value was replaced, marks the binding dirty. Returning
        // false for other ids means no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during
            // binding therefore sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean viewModelViewTypeMGooglemapViewType = false;
        ReplyCommand googleCommand = null;
        VMSwitchMap viewModel = this.mViewModel;
        boolean viewModelViewTypeMAMapViewType = false;
        int googleMapVisibility = 0;
        ReplyCommand aMapCommand = null;
        int aMapVisibility = 0;
        ObservableField viewModelViewType = null;
        if ((7 & dirtyFlags) != 0) {
            // Commands are read only when the model was replaced or everything was invalidated
            // (bit 2 or 4). For a lone viewType change (flags 1) they stay null, but the click
            // step below is then skipped, so the existing handlers are kept.
            if (!((6 & dirtyFlags) == 0 || viewModel == null)) {
                googleCommand = viewModel.googleCommand;
                aMapCommand = viewModel.aCommand;
            }
            if (viewModel != null) {
                viewModelViewType = viewModel.viewType;
            }
            // Moves listener slot 0 onto the current model's viewType field, or drops it when the
            // model or the field is null. This lets later set calls on that field reach
            // onFieldChange.
            updateRegistration(0, viewModelViewType);
            VMSwitchMap.ViewType viewModelViewTypeGet = null;
            if (viewModelViewType != null) {
                viewModelViewTypeGet = (VMSwitchMap.ViewType) viewModelViewType.get();
            }
            // Example: GOOGLE_MAP gives mboundView2 visibility 0 (VISIBLE) and mboundView4
            // visibility 8 (GONE), and A_MAP gives the reverse. A null model or a null value
            // leaves both GONE.
            if (viewModelViewTypeGet == VMSwitchMap.ViewType.GOOGLE_MAP) {
                viewModelViewTypeMGooglemapViewType = true;
            }
            if (viewModelViewTypeGet == VMSwitchMap.ViewType.A_MAP) {
                viewModelViewTypeMAMapViewType = true;
            }
            if ((7 & dirtyFlags) != 0) {
                if (viewModelViewTypeMGooglemapViewType) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((7 & dirtyFlags) != 0) {
                if (viewModelViewTypeMAMapViewType) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            googleMapVisibility = viewModelViewTypeMGooglemapViewType ? 0 : 8;
            aMapVisibility = viewModelViewTypeMAMapViewType ? 0 : 8;
        }
        // With a null model, both commands reach clickCommand as null.
        if ((6 & dirtyFlags) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView1, googleCommand);
            ViewBindingAdapter.clickCommand(this.mboundView3, aMapCommand);
        }
        if ((7 & dirtyFlags) != 0) {
            this.mboundView2.setVisibility(googleMapVisibility);
            this.mboundView4.setVisibility(aMapVisibility);
        }
    }
}
