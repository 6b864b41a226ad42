/*
 * Connects the switch-voice screen layout to a VMSwitchVoice view model. On each rebind it shows
 * one of two ImageViews according to the model's viewType, hands zhCommand and twCommand to two
 * RelativeLayouts as click commands, and passes the loadingTips text to a LoadingView. Setting the
 * model, or a new value in either observed field, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits and refreshes only the views they cover. The bits
 * are 1 for viewType, 2 for loadingTips, 4 for a new view model and 8 for a full invalidation.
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
import com.ixtedex.app.presenter.devicedetail.switchvoice.VMSwitchVoice;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

public class ActivitySwitchVoiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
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
    @NonNull
    private final LoadingView mboundView5;
    @Nullable
    private VMSwitchVoice mViewModel;
    @NonNull
    public final Toolbar toolbar;

    static {
        // The toolbar has no binding tag, so it is found by its id and placed in slot 6 of the
        // bindings array.
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    @NonNull
    public static ActivitySwitchVoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySwitchVoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_switch_voice_0".equals(view.getTag())) {
            return new ActivitySwitchVoiceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivitySwitchVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySwitchVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_switch_voice, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySwitchVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySwitchVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySwitchVoiceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_switch_voice, root, attachToRoot, bindingComponent);
    }

    public ActivitySwitchVoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two listener slots are reserved: 0 for the viewType field and 1 for the loadingTips
        // field, matching the updateRegistration ids in executeBindings.
        super(bindingComponent, root, 2);
        // Seven slots: 0 to 5 are the tagged views, and 6 is the toolbar found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LoadingView) bindings[5];
        // Clearing the tag on each mapped view, including the LoadingView, completes the one-time
        // view lookup.
        this.mboundView5.setTag(null);
        this.toolbar = (Toolbar) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside every mask used in executeBindings (15, 12, 13 and 14), so one
            // assignment refreshes all views.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the view model, is accepted. Other ids return false.
        if (1 == variableId) {
            setViewModel((VMSwitchVoice) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMSwitchVoice ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 falls inside masks 12, 13 and 14, so a new model causes the commands, the
            // visibility and the tips text all to be reread.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMSwitchVoice getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the viewType field registered in executeBindings.
                return onChangeViewModelViewType((ObservableField) object, fieldId);
            case 1:
                // Slot 1 is the loadingTips field registered in executeBindings.
                return onChangeViewModelLoadingTips((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelViewType(ObservableField<VMSwitchVoice.ViewType> viewModelViewType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingTips(ObservableField<String> viewModelLoadingTips, int fieldId) {
        // As with viewType, only fieldId 0 (the whole string replaced) marks the binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 falls only in masks 15 and 14, so new tips text refreshes the LoadingView
            // without touching visibility or click commands.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so any change during binding sets
            // fresh bits and triggers another pass.
            this.mDirtyFlags = 0;
        }
        ReplyCommand twCommand = null;
        boolean viewModelViewTypeMZhnViewType = false;
        String loadingTipsText = null;
        ReplyCommand zhCommand = null;
        int viewModelTWVisibility = 0;
        ObservableField loadingTips = null;
        boolean viewModelViewTypeMTwViewType = false;
        int viewModelZHVisibility = 0;
        VMSwitchVoice viewModel = this.mViewModel;
        ObservableField viewModelViewType = null;
        if ((15 & dirtyFlags) != 0) {
            // Commands are read only with bit 4 or 8. When they are not read they stay null, but
            // the click step below is skipped under the same mask 12, so the current handlers are
            // kept.
            if ((12 & dirtyFlags) != 0 && viewModel != null) {
                twCommand = viewModel.twCommand;
                zhCommand = viewModel.zhCommand;
            }
            // Example: flags 2 (tips changed only) gives 13 & 2 = 0, so this block is skipped and
            // the viewType registration is left untouched, and only the tips block below runs.
            if ((13 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelViewType = viewModel.viewType;
                }
                // Moves listener slot 0 to the current model's viewType field, or drops it when
                // the model or the field is null.
                updateRegistration(0, viewModelViewType);
                VMSwitchVoice.ViewType viewModelViewTypeViewModelViewTypeMTwViewType = null;
                if (viewModelViewType != null) {
                    viewModelViewTypeViewModelViewTypeMTwViewType = (VMSwitchVoice.ViewType) viewModelViewType.get();
                }
                // Example: TW makes mboundView4 VISIBLE (0) and mboundView2 GONE (8), and ZH the
                // reverse. A null model or a null value hides both.
                if (viewModelViewTypeViewModelViewTypeMTwViewType == VMSwitchVoice.ViewType.TW) {
                    viewModelViewTypeMTwViewType = true;
                }
                if (viewModelViewTypeViewModelViewTypeMTwViewType == VMSwitchVoice.ViewType.ZH) {
                    viewModelViewTypeMZhnViewType = true;
                }
                if ((13 & dirtyFlags) != 0) {
                    if (viewModelViewTypeMTwViewType) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if ((13 & dirtyFlags) != 0) {
                    if (viewModelViewTypeMZhnViewType) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                viewModelTWVisibility = viewModelViewTypeMTwViewType ? 0 : 8;
                viewModelZHVisibility = viewModelViewTypeMZhnViewType ? 0 : 8;
            }
            if ((14 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    loadingTips = viewModel.loadingTips;
                }
                // Moves listener slot 1 to the current loadingTips field, so later set calls on it
                // reach onChangeViewModelLoadingTips.
                updateRegistration(1, loadingTips);
                if (loadingTips != null) {
                    // A null model or a null field leaves the text null, and that null is still
                    // passed to the LoadingView.
                    loadingTipsText = (String) loadingTips.get();
                }
            }
        }
        if ((12 & dirtyFlags) != 0) {
            // zhCommand goes on mboundView1 and twCommand on mboundView3. They pair with the
            // images below: the ZH image is mboundView2 and the TW image is mboundView4.
            ViewBindingAdapter.clickCommand(this.mboundView1, zhCommand);
            ViewBindingAdapter.clickCommand(this.mboundView3, twCommand);
        }
        if ((13 & dirtyFlags) != 0) {
            this.mboundView2.setVisibility(viewModelZHVisibility);
            this.mboundView4.setVisibility(viewModelTWVisibility);
        }
        if ((14 & dirtyFlags) != 0) {
            // The fully qualified name is needed because the imported class with the same simple
            // name is the general view adapter. The LoadingView one lives in a separate package.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView5, loadingTipsText);
        }
    }
}
