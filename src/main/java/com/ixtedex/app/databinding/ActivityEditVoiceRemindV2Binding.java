/*
 * Binds the edit-voice-remind layout to a VMEditVoiceRemind view model. It pulls the widgets out
 * of the inflated tree, copies observable strings, ints and wheel adapters from the view model
 * into text views and two wheel pickers, and hooks the view model's ReplyCommand fields to clicks
 * and wheel selections. Updates go through a dirty-bit mask: setViewModel, invalidateAll and the
 * per-observable onChange handlers only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears that mask under the object's lock, refreshes only the
 * views whose bits are set, and re-subscribes each observable by local id 0 to 11, which
 * onFieldChange uses to route later notifications back. The static bind and inflate methods are
 * the entry points, and bind accepts only a root view carrying the expected layout tag.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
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
import com.ixtedex.app.bindadapter.WheelViewBindAdapter;
import com.ixtedex.app.presenter.voiceremind.vm.edit.VMEditVoiceRemind;
import com.ixtedex.app.widget.picker.adapter.ArrayWheelAdapter;
import com.ixtedex.app.widget.picker.lib.WheelView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

/**
 * Holds final references to every bound view; only the toolbar and the two wheels are public, so
 * callers can reach them directly while the other views stay private.
 */
public class ActivityEditVoiceRemindV2Binding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts, so mapBindings has no included slots to
     * fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding expression; only the toolbar is put here, at
     * slot 17, so mapBindings still places it in the array although no view model value is ever
     * applied to it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final LoadingView mboundView16;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WheelView viewHour;
    @NonNull
    public final WheelView viewMinute;
    /**
     * Pending-update mask. Bits 0 to 11 follow local observable ids 0 to 11 (ringSpace,
     * timeAdapter, hourAdapter, title, repeat, voiceLabel, currHour, ringCount, currTime, name,
     * showRemove, loadingTips). Bit 12 (4096) means the view model reference changed, and bit 13
     * (8192) forces a full refresh. Starting at -1 sets every bit, though the constructor's
     * invalidateAll replaces it with 8192.
     */
    private long mDirtyFlags = -1L;
    /**
     * Read at the start of executeBindings. When it is null, every bound text becomes null, both
     * wheels get item 0, all commands are cleared and the remove view is hidden.
     */
    @Nullable
    private VMEditVoiceRemind mViewModel;

    static {
        sViewsWithIds.put(R.id.toolbar, 17);
    }

    public ActivityEditVoiceRemindV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of observables this binding can subscribe to, matching the local ids 0
        // to 11 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 12);
        // Walks the inflated tree once and returns 18 slots indexed by binding position; every
        // cast below relies on that slot holding a view of the named type.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clearing the tag on each bound view removes the marker that was used to find it; the
        // toolbar at slot 17 is left untouched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LoadingView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.toolbar = (Toolbar) bindings[17];
        this.viewHour = (WheelView) bindings[3];
        this.viewHour.setTag(null);
        this.viewMinute = (WheelView) bindings[4];
        this.viewMinute.setTag(null);
        // Stores this binding on the root so DataBindingUtil can hand back the same binding for
        // that view later.
        setRootTag(root);
        // Marks a full refresh so the first executeBindings fills every view, even before any view
        // model is set.
        invalidateAll();
    }

    @NonNull
    public static ActivityEditVoiceRemindV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditVoiceRemindV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged with this exact layout marker is accepted; any other tag,
        // including null, ends in a RuntimeException that names the tag.
        if ("layout/activity_edit_voice_remind_v2_0".equals(view.getTag())) {
            return new ActivityEditVoiceRemindV2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityEditVoiceRemindV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditVoiceRemindV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent so the root is detached, then passes it to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_edit_voice_remind_v2, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEditVoiceRemindV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditVoiceRemindV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the parent and the attach flag are honoured; the cast
        // assumes this layout maps to this class.
        return (ActivityEditVoiceRemindV2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_edit_voice_remind_v2, root, attachToRoot, bindingComponent);
    }

    /**
     * Every onChange handler follows the same pattern. A field id other than 0 is ignored and
     * returns false. A field id of 0 sets the observable's own bit under the lock and returns
     * true, so the base class schedules a rebind. Here currHour sets bit 6 (64), which the 12352
     * mask reads.
     */
    private boolean onChangeViewModelCurrHour(ObservableInt viewModelCurrHour, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * currTime sets bit 8 (256), which drives the minute wheel's current item.
     */
    private boolean onChangeViewModelCurrTime(ObservableInt viewModelCurrTime, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 2 (4) reapplies the hour wheel's adapter.
     */
    private boolean onChangeViewModelHourAdapter(ObservableField<ArrayWheelAdapter> viewModelHourAdapter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 11 (2048) refreshes the loading view's tips text.
     */
    private boolean onChangeViewModelLoadingTips(ObservableField<String> viewModelLoadingTips, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Bit 9 (512) updates the name text view.
     */
    private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 4 (16) updates the repeat text view.
     */
    private boolean onChangeViewModelRepeat(ObservableField<String> viewModelRepeat, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 7 (128) updates the ring count text.
     */
    private boolean onChangeViewModelRingCount(ObservableField<String> viewModelRingCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Bit 0 (1) updates the ring space text.
     */
    private boolean onChangeViewModelRingSpace(ObservableField<String> viewModelRingSpace, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 10 (1024) recomputes the remove view's visibility.
     */
    private boolean onChangeViewModelShowRemove(ObservableBoolean viewModelShowRemove, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Bit 1 (2) reapplies the minute wheel's adapter.
     */
    private boolean onChangeViewModelTimeAdapter(ObservableField<ArrayWheelAdapter> viewModelTimeAdapter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 3 (8) updates the title text.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 5 (32) updates the voice label text.
     */
    private boolean onChangeViewModelVoiceLabel(ObservableField<String> viewModelVoiceLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the mask in one locked step means a change that arrives while
            // views are being updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> viewModelRingSpace = null;
        String ringSpaceValue = null;
        ArrayWheelAdapter hourAdapterValue = null;
        ArrayWheelAdapter timeAdapterValue = null;
        String repeatValue = null;
        String titleValue = null;
        // Read once per pass. A setViewModel that lands after the mask was taken sets bit 12
        // again, so the new model is picked up on the following pass.
        VMEditVoiceRemind viewModel = this.mViewModel;
        ReplyCommand saveCommand;
        String ringCountValue;
        ReplyCommand nameCommand;
        String loadingTipsValue;
        ReplyCommand voiceLabelCommand;
        String voiceLabelValue;
        ReplyCommand repeatCommand;
        ReplyCommand removeCommand;
        ReplyCommand timeSelectCommand;
        String nameValue;
        ReplyCommand hourSelectCommand;
        int currHourValue;
        int currTimeValue;
        ReplyCommand ringCountCommand;
        int viewModelShowRemoveViewBOOLEANVISIBLEGONE;
        ReplyCommand ringSpaceCommand;
        // 16383 covers bits 0 to 13; with none of them set, nothing is read and the else branch
        // resets every local.
        if ((16383 & dirtyFlags) != 0) {
            // 12289 is 8192 + 4096 + 1: a full refresh, a new view model or a ringSpace change.
            // Each mask below is built the same way around its own bit.
            if ((12289 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelRingSpace = viewModel.ringSpace;
                }
                // Re-subscribing here moves the listener from any earlier view model's observable
                // to the current one; passing null drops the subscription when there is no view
                // model.
                updateRegistration(0, viewModelRingSpace);
                if (viewModelRingSpace != null) {
                    ringSpaceValue = viewModelRingSpace.get();
                }
            }
            if ((12290 & dirtyFlags) != 0) {
                ObservableField<ArrayWheelAdapter> viewModelTimeAdapter = viewModel != null ? viewModel.timeAdapter : null;
                updateRegistration(1, viewModelTimeAdapter);
                if (viewModelTimeAdapter != null) {
                    timeAdapterValue = viewModelTimeAdapter.get();
                }
            }
            if ((12292 & dirtyFlags) != 0) {
                ObservableField<ArrayWheelAdapter> hourAdapter = viewModel != null ? viewModel.hourAdapter : null;
                updateRegistration(2, hourAdapter);
                if (hourAdapter != null) {
                    hourAdapterValue = hourAdapter.get();
                }
            }
            if ((12296 & dirtyFlags) != 0) {
                ObservableField<String> viewModelTitle = viewModel != null ? viewModel.title : null;
                updateRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    titleValue = viewModelTitle.get();
                }
            }
            if ((12304 & dirtyFlags) != 0) {
                ObservableField<String> viewModelRepeat = viewModel != null ? viewModel.repeat : null;
                updateRegistration(4, viewModelRepeat);
                if (viewModelRepeat != null) {
                    repeatValue = viewModelRepeat.get();
                }
            }
            if ((12320 & dirtyFlags) != 0) {
                ObservableField<String> voiceLabel;
                if (viewModel != null) {
                    voiceLabel = viewModel.voiceLabel;
                } else {
                    voiceLabel = null;
                }
                updateRegistration(5, voiceLabel);
                if (voiceLabel != null) {
                    voiceLabelValue = voiceLabel.get();
                } else {
                    voiceLabelValue = null;
                }
            } else {
                voiceLabelValue = null;
            }
            if ((12352 & dirtyFlags) != 0) {
                ObservableInt currHour = viewModel != null ? viewModel.currHour : null;
                updateRegistration(6, currHour);
                if (currHour != null) {
                    currHourValue = currHour.get();
                } else {
                    currHourValue = 0;
                }
            } else {
                currHourValue = 0;
            }
            if ((12416 & dirtyFlags) != 0) {
                ObservableField<String> ringCount = viewModel != null ? viewModel.ringCount : null;
                updateRegistration(7, ringCount);
                if (ringCount != null) {
                    ringCountValue = ringCount.get();
                } else {
                    ringCountValue = null;
                }
            } else {
                ringCountValue = null;
            }
            // Commands are plain fields, not observables, so they are read only on a new view
            // model or a full refresh and are never registered for change callbacks.
            if ((12288 & dirtyFlags) != 0 && viewModel != null) {
                nameCommand = viewModel.nameCommand;
                ringCountCommand = viewModel.ringCountCommand;
                saveCommand = viewModel.saveCommand;
                ringSpaceCommand = viewModel.ringSpaceCommand;
                hourSelectCommand = viewModel.hourSelectCommand;
                timeSelectCommand = viewModel.timeSelectCommand;
                removeCommand = viewModel.removeCommand;
                repeatCommand = viewModel.repeatCommand;
                voiceLabelCommand = viewModel.voiceLabelCommand;
            } else {
                voiceLabelCommand = null;
                repeatCommand = null;
                removeCommand = null;
                timeSelectCommand = null;
                hourSelectCommand = null;
                ringSpaceCommand = null;
                saveCommand = null;
                ringCountCommand = null;
                nameCommand = null;
            }
            if ((12544 & dirtyFlags) != 0) {
                ObservableInt currTime = viewModel != null ? viewModel.currTime : null;
                updateRegistration(8, currTime);
                if (currTime != null) {
                    currTimeValue = currTime.get();
                } else {
                    currTimeValue = 0;
                }
            } else {
                currTimeValue = 0;
            }
            if ((12800 & dirtyFlags) != 0) {
                ObservableField<String> name = viewModel != null ? viewModel.name : null;
                updateRegistration(9, name);
                if (name != null) {
                    nameValue = name.get();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }
            if ((13312 & dirtyFlags) != 0) {
                ObservableBoolean showRemove = viewModel != null ? viewModel.showRemove : null;
                updateRegistration(10, showRemove);
                // A missing showRemove counts as false.
                boolean VMEditVoiceRemindShowRemoveViewBOOLEANFalse = showRemove != null ? showRemove.get() : false;
                if ((13312 & dirtyFlags) != 0) {
                    if (VMEditVoiceRemindShowRemoveViewBOOLEANFalse) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the remove view shows only when
                // showRemove is true.
                viewModelShowRemoveViewBOOLEANVISIBLEGONE = VMEditVoiceRemindShowRemoveViewBOOLEANFalse ? 0 : 8;
            } else {
                viewModelShowRemoveViewBOOLEANVISIBLEGONE = 0;
            }
            if ((14336 & dirtyFlags) != 0) {
                ObservableField<String> loadingTips = viewModel != null ? viewModel.loadingTips : null;
                updateRegistration(11, loadingTips);
                if (loadingTips != null) {
                    loadingTipsValue = loadingTips.get();
                } else {
                    loadingTipsValue = null;
                }
            } else {
                loadingTipsValue = null;
            }
        } else {
            // No relevant bits are set, so every local falls back to null or 0; none of these
            // reach a view, because each setter below is masked.
            voiceLabelCommand = null;
            voiceLabelValue = null;
            repeatCommand = null;
            removeCommand = null;
            timeSelectCommand = null;
            nameValue = null;
            hourSelectCommand = null;
            currHourValue = 0;
            ringSpaceCommand = null;
            saveCommand = null;
            titleValue = null;
            ringCountValue = null;
            viewModelShowRemoveViewBOOLEANVISIBLEGONE = 0;
            currTimeValue = 0;
            repeatValue = null;
            ringCountCommand = null;
            timeAdapterValue = null;
            nameCommand = null;
            hourAdapterValue = null;
            ringSpaceValue = null;
            loadingTipsValue = null;
        }
        if ((12296 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, titleValue);
        }
        if ((12304 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, repeatValue);
        }
        // Clicks on the row containers and on the save and remove views, plus item selections on
        // both wheels, are forwarded to the view model's commands. Without a view model, null
        // commands are passed to the adapters.
        if ((12288 & dirtyFlags) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView11, ringCountCommand);
            ViewBindingAdapter.clickCommand(this.mboundView13, ringSpaceCommand);
            ViewBindingAdapter.clickCommand(this.mboundView15, removeCommand);
            ViewBindingAdapter.clickCommand(this.mboundView2, saveCommand);
            ViewBindingAdapter.clickCommand(this.mboundView5, nameCommand);
            ViewBindingAdapter.clickCommand(this.mboundView7, voiceLabelCommand);
            ViewBindingAdapter.clickCommand(this.mboundView9, repeatCommand);
            WheelViewBindAdapter.wheelItemSelectCommand(this.viewHour, hourSelectCommand);
            WheelViewBindAdapter.wheelItemSelectCommand(this.viewMinute, timeSelectCommand);
        }
        if ((12416 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, ringCountValue);
        }
        if ((12289 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, ringSpaceValue);
        }
        if ((13312 & dirtyFlags) != 0) {
            this.mboundView15.setVisibility(viewModelShowRemoveViewBOOLEANVISIBLEGONE);
        }
        if ((14336 & dirtyFlags) != 0) {
            // Passes the loading tips string to the library's LoadingView adapter, not to a plain
            // text setter.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView16, loadingTipsValue);
        }
        if ((12800 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, nameValue);
        }
        if ((12320 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, voiceLabelValue);
        }
        // For each wheel, the adapter update runs before the current-item update, so when both are
        // dirty in one pass the index is applied after the items are replaced.
        if ((12292 & dirtyFlags) != 0) {
            WheelViewBindAdapter.changeValue(this.viewHour, hourAdapterValue);
        }
        if ((12352 & dirtyFlags) != 0) {
            WheelViewBindAdapter.wheelCurrItem(this.viewHour, currHourValue);
        }
        if ((12290 & dirtyFlags) != 0) {
            WheelViewBindAdapter.changeValue(this.viewMinute, timeAdapterValue);
        }
        if ((12544 & dirtyFlags) != 0) {
            WheelViewBindAdapter.wheelCurrItem(this.viewMinute, currTimeValue);
        }
    }

    @Nullable
    public VMEditVoiceRemind getViewModel() {
        return this.mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the full-refresh bit left by the
            // constructor before the first executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the mask, because bit 13 alone already passes every test in
            // executeBindings.
            this.mDirtyFlags = 8192;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRingSpace((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelTimeAdapter((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelHourAdapter((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelRepeat((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelVoiceLabel((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelCurrHour((ObservableInt) object, fieldId);
            case 7:
                return onChangeViewModelRingCount((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelCurrTime((ObservableInt) object, fieldId);
            case 9:
                return onChangeViewModelName((ObservableField) object, fieldId);
            case 10:
                return onChangeViewModelShowRemove((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelLoadingTips((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is handled; any other id returns false, telling the caller this
        // binding does not own that variable.
        if (1 != variableId) {
            return false;
        }
        setViewModel((VMEditVoiceRemind) variable);
        return true;
    }

    public void setViewModel(@Nullable VMEditVoiceRemind viewModel) {
        // Bit 12 makes the next executeBindings re-read every observable and command from the new
        // view model and move all subscriptions to it. notifyPropertyChanged(1) tells listeners of
        // this binding that the variable changed. The views themselves change only when the
        // requested rebind runs.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
