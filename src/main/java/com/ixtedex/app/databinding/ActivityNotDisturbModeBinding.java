/*
 * Binds a do-not-disturb settings screen to a VMNotDisturb view model. A ToggleButton shows
 * modeEnable and sends its clicks to modeChangeCommand. Two LinearLayout rows run
 * selectStartCommand and selectLongCommand on click, two TextViews show startTime and duration,
 * and a LoadingView receives loadingTips. Each of the four observables owns a listener slot and a
 * dirty bit; setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings takes and clears
 * the bits under the lock and refreshes only the views whose mask overlaps them, and the static
 * inflate and bind methods create the binding from the activity_not_disturb_mode layout.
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
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.bindadapter.ToggleButtonBindAdapter;
import com.ixtedex.app.presenter.devicedetail.notdisturbmode.VMNotDisturb;
import com.ixtedex.app.widget.togglebutton.ToggleButton;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

public class ActivityNotDisturbModeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The toolbar is the only public view; the bound views stay private and change only through
     * executeBindings.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ToggleButton mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LoadingView mboundView6;
    /**
     * Null until setViewModel runs; with a null model every text is null, the switch is off and
     * all click commands are null.
     */
    @Nullable
    private VMNotDisturb mViewModel;
    /**
     * Bits of pending work, guarded by synchronized(this). The value -1 marks everything dirty
     * until the constructor's invalidateAll sets 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no binding expression, so it is placed at slot 7 by its id instead of by
        // a tag.
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    public ActivityNotDisturbModeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four listener slots, one per observable field: modeEnable 0, duration 1, startTime 2,
        // loadingTips 3.
        super(bindingComponent, root, 4);
        // 8 entries: 0 to 6 are the tagged views and 7 is the toolbar. The casts below throw
        // ClassCastException if the layout's view types differ.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ToggleButton) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (LinearLayout) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (LinearLayout) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (LoadingView) bindings[6];
        mboundView6.setTag(null);
        toolbar = (Toolbar) bindings[7];
        setRootTag(root);
        // Schedules the first pass with bit 0x20, which every mask in executeBindings includes.
        invalidateAll();
    }

    /**
     * Variable id 1 is the only one handled; anything else returns false without touching the
     * flags.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 1:
                setViewModel((VMNotDisturb) variable);
                return true;
            default:
                return false;
        }
    }

    @Nullable
    public VMNotDisturb getViewModel() {
        return mViewModel;
    }

    /**
     * 0x10 is part of every mask below (0x30, 0x31, 0x32, 0x34, 0x38), so a new model refreshes
     * all seven bound views.
     */
    public void setViewModel(@Nullable VMNotDisturb ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        // Uses id 1 to match setVariable, then schedules the pass that applies the new model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen inside one lock, so bits set by a listener during the pass
        // survive for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelDuration = null;
        ReplyCommand viewModelSelectStartCommand = null;
        ObservableField<String> viewModelLoadingTips = null;
        ReplyCommand viewModelSelectLongCommand = null;
        String viewModelLoadingTipsGet = null;
        boolean viewModelModeEnableJavaLangBooleanGet = false;
        String viewModelDurationGet = null;
        ObservableBoolean viewModelModeEnable = null;
        ReplyCommand viewModelModeChangeCommand = null;
        ObservableField<String> viewModelStartTime = null;
        String viewModelStartTimeGet = null;
        // A single read keeps the pass on one model even if setViewModel is called while it runs.
        VMNotDisturb viewModel = mViewModel;

        // 0x3f covers all six bits and every later mask lies within it, so with nothing dirty the
        // whole pass does nothing.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelModeEnable = viewModel.modeEnable;
                }
                // Moves the slot 0 listener onto the current modeEnable. When the model is
                // replaced, the old observable stops driving this binding, and a null one only
                // drops the old listener.
                updateRegistration(0, viewModelModeEnable);
                if (viewModelModeEnable != null) {
                    viewModelModeEnableJavaLangBooleanGet = viewModelModeEnable.get();
                }
            }
            // Example: after duration changes, flags are 0x2; only this block (0x32) and the
            // duration setText below match, so mboundView5 updates while the start time text,
            // switch and commands are left as they were.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelDuration = viewModel.duration;
                }
                updateRegistration(1, viewModelDuration);
                if (viewModelDuration != null) {
                    viewModelDurationGet = viewModelDuration.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelStartTime = viewModel.startTime;
                }
                updateRegistration(2, viewModelStartTime);
                if (viewModelStartTime != null) {
                    viewModelStartTimeGet = viewModelStartTime.get();
                }
            }
            // The three commands are plain fields with no bit of their own, so they are read only
            // for a new model (0x10) or a full invalidation (0x20).
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelSelectStartCommand = viewModel.selectStartCommand;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelModeChangeCommand = viewModel.modeChangeCommand;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelSelectLongCommand = viewModel.selectLongCommand;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelLoadingTips = viewModel.loadingTips;
                }
                // Slot 3 routes later loadingTips changes to onChangeViewModelLoadingTips and bit
                // 0x8.
                updateRegistration(3, viewModelLoadingTips);
                if (viewModelLoadingTips != null) {
                    viewModelLoadingTipsGet = viewModelLoadingTips.get();
                }
            }
        }
        // Click handlers for the switch and both rows are rebound together, and only when the
        // model or everything is dirty.
        if ((dirtyFlags & 0x30L) != 0) {
            ToggleButtonBindAdapter.onClick(this.mboundView1, viewModelModeChangeCommand);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelSelectStartCommand);
            ViewBindingAdapter.clickCommand(this.mboundView4, viewModelSelectLongCommand);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ToggleButtonBindAdapter.changeValue(this.mboundView1, viewModelModeEnableJavaLangBooleanGet);
        }
        // The start time goes to mboundView3 and the duration to mboundView5, each under its own
        // bit, so a change to one does not reset the other.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelStartTimeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelDurationGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The tip text reaches the LoadingView, null when the model or its field is null.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView6, viewModelLoadingTipsGet);
        }
    }

    /**
     * Overwrites the flags with 0x20 instead of ORing, since 0x20 alone already selects every
     * block in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Each slot is cast to the type updateRegistration stored there: ObservableBoolean for 0,
     * ObservableField<String> for 1 to 3. The method returns true only when a handler set a bit,
     * which leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelModeEnable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelDuration((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelStartTime((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelLoadingTips((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1; any other id returns false and schedules nothing. The next three
     * handlers follow the same rule with 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelModeEnable(ObservableBoolean ViewModelModeEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDuration(ObservableField<String> ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStartTime(ObservableField<String> ViewModelStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingTips(ObservableField<String> ViewModelLoadingTips, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the default DataBindingComponent and lets DataBindingUtil create the binding.
     */
    @NonNull
    public static ActivityNotDisturbModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotDisturbModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNotDisturbModeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_not_disturb_mode,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNotDisturbModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and then goes through bind, so the root's layout tag is checked.
     */
    @NonNull
    public static ActivityNotDisturbModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_not_disturb_mode, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNotDisturbModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotDisturbModeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view lacking this exact tag raises a RuntimeException that names the tag it found.
        if (!"layout/activity_not_disturb_mode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotDisturbModeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.modeEnable
        flag 1 (0x2L): viewModel.duration
        flag 2 (0x4L): viewModel.startTime
        flag 3 (0x8L): viewModel.loadingTips
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
