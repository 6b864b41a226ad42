/*
 * Binds a settings screen of three ToggleButtons to a VMNewMessageRemind view model. Each switch
 * shows one ObservableBoolean (newMsgEnable, voiceEnable or shakeEnable) and sends its clicks to a
 * matching ReplyCommand. Setting the view model, or a change in one of the watched booleans, ORs a
 * bit into mDirtyFlags and leads to a rebind. executeBindings then takes and clears those bits in
 * one synchronized step and updates only the switches whose mask overlaps them. The static inflate
 * and bind methods build the binding from the activity_new_message_remind_v2 layout, and the
 * constructor queues a full first pass through invalidateAll.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.bindadapter.ToggleButtonBindAdapter;
import com.ixtedex.app.presenter.notifysetting.vm.VMNewMessageRemind;
import com.ixtedex.app.widget.togglebutton.ToggleButton;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityNewMessageRemindV2Binding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have no binding expression and are found by id rather than by tag; here
     * only the toolbar, at slot 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ToggleButton mboundView1;
    @NonNull
    private final ToggleButton mboundView2;
    @NonNull
    private final ToggleButton mboundView3;
    @Nullable
    private VMNewMessageRemind mViewModel;
    /**
     * Bits of pending work, as in the flag mapping below, read and written only under
     * synchronized(this). It starts at -1, so every bit is set until the constructor's
     * invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public ActivityNewMessageRemindV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable listener slots, matching local field ids 0 to 2 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Array of 5: indices 0 to 3 are the tagged views and index 4 is the toolbar located
        // through sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each bound view.
        mboundView0.setTag(null);
        mboundView1 = (ToggleButton) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (ToggleButton) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (ToggleButton) bindings[3];
        mboundView3.setTag(null);
        toolbar = (Toolbar) bindings[4];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first executeBindings with bit 0x10, so the switches get an initial off state
        // and null commands even before a view model is set.
        invalidateAll();
    }

    /**
     * Only variable id 1 is handled, and it goes to setViewModel; any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 1:
                setViewModel((VMNewMessageRemind) variable);
                return true;
            default:
                return false;
        }
    }

    @Nullable
    public VMNewMessageRemind getViewModel() {
        return mViewModel;
    }

    /**
     * Marks bit 0x8, which every model mask (0x18, 0x19, 0x1a, 0x1c) contains, so the next pass
     * rereads all three booleans and all three commands from the new model.
     */
    public void setViewModel(@Nullable VMNewMessageRemind ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        // Reports the change under id 1, the same id setVariable accepts, before scheduling the
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags inside one lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelNewMsgEnableJavaLangBooleanGet = false;
        ObservableBoolean viewModelNewMsgEnable = null;
        ReplyCommand viewModelShakeChangeCommand = null;
        boolean viewModelShakeEnableJavaLangBooleanGet = false;
        boolean viewModelVoiceEnableJavaLangBooleanGet = false;
        ReplyCommand viewModelNewMsgChangeCommand = null;
        ObservableBoolean viewModelVoiceEnable = null;
        ObservableBoolean viewModelShakeEnable = null;
        ReplyCommand viewModelVoiceChangeCommand = null;
        // Read once, so the whole pass works on one model even if setViewModel runs meanwhile.
        VMNewMessageRemind viewModel = mViewModel;

        // 0x1f is the union of all five bits, so the lookups are skipped entirely when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Commands are plain fields with no dirty bit of their own, so they are reread only
            // for a new model (0x8) or a full invalidation (0x10).
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelShakeChangeCommand = viewModel.shakeChangeCommand;
                    viewModelNewMsgChangeCommand = viewModel.newMsgChangeCommand;
                    viewModelVoiceChangeCommand = viewModel.voiceChangeCommand;
                }
            }
            // Example: if only voiceEnable fired, flags are 0x2; 0x2 & 0x19 is 0, so this block is
            // skipped, while 0x2 & 0x1a is 2, so only the voice switch is read and updated.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelNewMsgEnable = viewModel.newMsgEnable;
                }
                // Moves the slot 0 listener onto the current observable, so later changes to
                // newMsgEnable reach onFieldChange with local field id 0; a null value just drops
                // the old listener.
                updateRegistration(0, viewModelNewMsgEnable);
                if (viewModelNewMsgEnable != null) {
                    viewModelNewMsgEnableJavaLangBooleanGet = viewModelNewMsgEnable.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelVoiceEnable = viewModel.voiceEnable;
                }
                updateRegistration(1, viewModelVoiceEnable);
                if (viewModelVoiceEnable != null) {
                    viewModelVoiceEnableJavaLangBooleanGet = viewModelVoiceEnable.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelShakeEnable = viewModel.shakeEnable;
                }
                updateRegistration(2, viewModelShakeEnable);
                if (viewModelShakeEnable != null) {
                    viewModelShakeEnableJavaLangBooleanGet = viewModelShakeEnable.get();
                }
            }
        }
        // A boolean change alone does not rebind the click handlers.
        if ((dirtyFlags & 0x18L) != 0) {
            ToggleButtonBindAdapter.onClick(this.mboundView1, viewModelNewMsgChangeCommand);
            ToggleButtonBindAdapter.onClick(this.mboundView2, viewModelVoiceChangeCommand);
            ToggleButtonBindAdapter.onClick(this.mboundView3, viewModelShakeChangeCommand);
        }
        // changeValue receives false whenever the model or its field is null.
        if ((dirtyFlags & 0x19L) != 0) {
            ToggleButtonBindAdapter.changeValue(this.mboundView1, viewModelNewMsgEnableJavaLangBooleanGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ToggleButtonBindAdapter.changeValue(this.mboundView2, viewModelVoiceEnableJavaLangBooleanGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ToggleButtonBindAdapter.changeValue(this.mboundView3, viewModelShakeEnableJavaLangBooleanGet);
        }
    }

    /**
     * Assigns rather than ORs, because 0x10 alone already satisfies every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
     * The local field id is the slot given to updateRegistration: 0 newMsgEnable, 1 voiceEnable, 2
     * shakeEnable. Returning true is what makes the library request a rebind; unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNewMsgEnable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelVoiceEnable((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelShakeEnable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0x1; any other id returns false and schedules nothing. The next two
     * handlers follow the same rule with 0x2 and 0x4.
     */
    private boolean onChangeViewModelNewMsgEnable(ObservableBoolean ViewModelNewMsgEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVoiceEnable(ObservableBoolean ViewModelVoiceEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShakeEnable(ObservableBoolean ViewModelShakeEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static ActivityNewMessageRemindV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewMessageRemindV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNewMessageRemindV2Binding) DataBindingUtil.inflate(inflater,
                R.layout.activity_new_message_remind_v2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewMessageRemindV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then goes through bind, so the layout tag check still applies.
     */
    @NonNull
    public static ActivityNewMessageRemindV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_new_message_remind_v2, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNewMessageRemindV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewMessageRemindV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this exact tag, such as the root of a different layout, is rejected with
        // a RuntimeException before the constructor casts any views.
        if (!"layout/activity_new_message_remind_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewMessageRemindV2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.newMsgEnable
        flag 1 (0x2L): viewModel.voiceEnable
        flag 2 (0x4L): viewModel.shakeEnable
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
