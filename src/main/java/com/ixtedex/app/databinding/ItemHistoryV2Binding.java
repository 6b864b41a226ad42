/*
 * Binds a history row to the detail VMHistoryItem: a tips text, two spacer views, a time label and
 * a clickable root. Setting the view model, or changing any of its five observables (isEndItem,
 * tips, isSelectItem, isStartItem, time), sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock, re-reads and re-registers only the
 * matching fields, then writes the views. The start and end flags make mboundView2 and mboundView4
 * invisible, the selection flag swaps text colors and the time background, and the root command
 * handles clicks on the whole row.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.history.vm.detail.VMHistoryItem;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ItemHistoryV2Binding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView4;

    // Bits 0x1..0x10 mark changed observables, 0x20 the view model, 0x40 a full rebind.
    private long mDirtyFlags = -1L;

    @Nullable
    private VMHistoryItem mViewModel;

    public ItemHistoryV2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots, matching onFieldChange cases 0 to 4, and five views read into
        // bindings[0..4]; the closing invalidateAll makes the first pass write every view.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemHistoryV2Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryV2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; any other tag, including null,
        // throws.
        if (!"layout/item_history_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHistoryV2Binding(bindingComponent, view);
    }

    @NonNull
    public static ItemHistoryV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_history_v2, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHistoryV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemHistoryV2Binding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_history_v2, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x40, which every field mask in executeBindings
                // contains, so every view is rewritten.
                mDirtyFlags = 0x40L;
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
        // Variable id 1 is the only one handled; other ids return false, and a wrongly typed value
        // throws in the cast.
        if (1 == variableId) {
            setViewModel((VMHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMHistoryItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every field mask, so a new model causes all five observables to be
            // re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public VMHistoryItem getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case corresponds to the slot number used with updateRegistration and marks bit 1 <<
        // slot, e.g. slot 2 (isSelectItem) marks 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEndItem((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSelectItem((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsStartItem((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEndItem(android.databinding.ObservableBoolean ViewModelIsEndItem, int fieldId) {
        // ObservableBoolean and ObservableField both report a value change with field id 0; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTips(android.databinding.ObservableField<java.lang.String> ViewModelTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelectItem(android.databinding.ObservableBoolean ViewModelIsSelectItem, int fieldId) {
        // Bit 0x4 drives three view properties at once: the tips color, the time color and the
        // time background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStartItem(android.databinding.ObservableBoolean ViewModelIsStartItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(android.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared atomically, so changes arriving mid-pass trigger a
            // further pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableBoolean viewModelIsEndItem = null;
        int endLineVisibility = 0;
        VMHistoryItem viewModel = mViewModel;
        int startLineVisibility = 0;
        String viewModelTimeValue = null;
        int tipsTextColor = 0;
        String viewModelTipsValue = null;
        ReplyCommand viewModelRootCommand = null;
        Drawable timeBackground = null;
        int timeTextColor = 0;

        // 0x7f covers every field, view-model and full-rebind bit; with none set, the pass writes
        // nothing.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        viewModelIsEndItem = viewModel.isEndItem;
                    }
                    // Moves the slot-0 listener to the current isEndItem observable, or
                    // unregisters it if the model or field is null.
                    updateRegistration(0, viewModelIsEndItem);
                    boolean isEndItem = false;
                    if (viewModelIsEndItem != null) {
                        isEndItem = viewModelIsEndItem.get();
                    }
                    if ((dirtyFlags & 0x61L) != 0) {
                        if (isEndItem) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // Example: isEndItem true makes mboundView4 INVISIBLE, which keeps its layout
                    // space unlike GONE; false, or no observable at all, leaves it VISIBLE.
                    endLineVisibility = isEndItem ? View.INVISIBLE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    ObservableField<String> viewModelTips = null;
                    if (viewModel != null) {
                        viewModelTips = viewModel.tips;
                    }
                    updateRegistration(1, viewModelTips);
                    if (viewModelTips != null) {
                        viewModelTipsValue = viewModelTips.get();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    ObservableBoolean viewModelIsSelectItem = null;
                    if (viewModel != null) {
                        viewModelIsSelectItem = viewModel.isSelectItem;
                    }
                    updateRegistration(2, viewModelIsSelectItem);
                    boolean isSelectItem = false;
                    if (viewModelIsSelectItem != null) {
                        isSelectItem = viewModelIsSelectItem.get();
                    }
                    if ((dirtyFlags & 0x64L) != 0) {
                        if (isSelectItem) {
                                dirtyFlags |= 0x400L | 0x1000L | 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x200L | 0x800L | 0x8000L;
                        }
                    }
                    // Example: when selected, the tips text uses colorPrimary and the time label
                    // is white on style_radius_primary; otherwise the tips text uses
                    // colorTextPrimary and the time label is colorPrimary on
                    // style_radius_hollow_primary. Resources are resolved through each target view
                    // on every pass that has this bit.
                    tipsTextColor = isSelectItem ? getColorFromResource(mboundView1, R.color.colorPrimary) : getColorFromResource(mboundView1, com.ixtedex.app.R.color.colorTextPrimary);
                    timeTextColor = isSelectItem ? getColorFromResource(mboundView3, com.ixtedex.app.R.color.color_white) : getColorFromResource(mboundView3, R.color.colorPrimary);
                    timeBackground = isSelectItem ? getDrawableFromResource(mboundView3, com.ixtedex.app.R.drawable.style_radius_primary) : getDrawableFromResource(mboundView3, com.ixtedex.app.R.drawable.style_radius_hollow_primary);
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    ObservableBoolean viewModelIsStartItem = null;
                    if (viewModel != null) {
                        viewModelIsStartItem = viewModel.isStartItem;
                    }
                    updateRegistration(3, viewModelIsStartItem);
                    boolean isStartItem = false;
                    if (viewModelIsStartItem != null) {
                        isStartItem = viewModelIsStartItem.get();
                    }
                    if ((dirtyFlags & 0x68L) != 0) {
                        if (isStartItem) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // Same rule as the end flag: a true isStartItem makes mboundView2 INVISIBLE,
                    // and a missing observable counts as false.
                    startLineVisibility = isStartItem ? View.INVISIBLE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                    // The command is not observable, so it changes only when a new view model is
                    // set or on a full rebind.
                    viewModelRootCommand = viewModel.rootCommand;
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    ObservableField<String> viewModelTime = null;
                    if (viewModel != null) {
                        viewModelTime = viewModel.time;
                    }
                    updateRegistration(4, viewModelTime);
                    if (viewModelTime != null) {
                        viewModelTimeValue = viewModelTime.get();
                    }
                }
        }

        if ((dirtyFlags & 0x60L) != 0) {
            // Clicks anywhere on the root LinearLayout run the view model's command; null is
            // passed when there is no view model.
            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelRootCommand);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTipsValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // These three writes share the 0x64 mask because all three values come from
            // isSelectItem and were computed only under that mask.
            this.mboundView1.setTextColor(tipsTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, timeBackground);
            this.mboundView3.setTextColor(timeTextColor);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView2.setVisibility(startLineVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // mboundView3 gets both the selection styling and the time text, but under separate
            // masks, so a time change does not recompute its colors.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTimeValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Guarded by 0x61 so the default local value, which equals View.VISIBLE, is never
            // written when only other fields changed.
            this.mboundView4.setVisibility(endLineVisibility);
        }
    }
}
