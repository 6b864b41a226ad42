/*
 * Binds one history list row to a VMHistoryItemV2. The row root takes the view model's click
 * command, one TextView shows tips and another shows time, both recoloured when the item is
 * selected, and two plain views are hidden for the start and end items. Five observables on the
 * view model (isEndItem, tips, isSelectItem, isStartItem, time) are registered under local ids 0
 * to 4. A change to any of them, or a new view model, only sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the lock, re-reads only the
 * inputs whose bits are set, and pushes the results to the views.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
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
import com.ixtedex.app.presenter.history.vm.detail.v2.VMHistoryItemV2;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ItemHistoryV2V2Binding extends ViewDataBinding  {

    /**
     * Null here means the layout has no included layouts and no id-only views, so mapBindings
     * finds only the five tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView        mboundView1;
    @NonNull
    private final View            mboundView2;
    @NonNull
    private final TextView        mboundView3;
    @NonNull
    private final View            mboundView4;

    /**
     * Bit map: 0x1 isEndItem, 0x2 tips, 0x4 isSelectItem, 0x8 isStartItem, 0x10 time, 0x20 view
     * model, 0x40 invalidate everything. It starts at -1L (every bit set) until the constructor's
     * invalidateAll replaces it with 0x40. All reads and writes go through synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private VMHistoryItemV2 mViewModel;


    public ItemHistoryV2V2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable registration slots, one for each local field id 0 to 4
        // handled in onFieldChange.
        super(bindingComponent, root, 5);
        // The array is indexed by each view's position in the layout, so object[0] is the root
        // LinearLayout and object[1] to object[4] are its children.
        Object object[] = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) object[0];
        // Each mapped view's tag is cleared once it has been found.
        mboundView0.setTag(null);
        mboundView1 = (TextView) object[1];
        mboundView1.setTag(null);
        mboundView2 = (View) object[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) object[3];
        mboundView3.setTag(null);
        mboundView4 = (View) object[4];
        mboundView4.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view, even if no
        // view model is set yet.
        invalidateAll();
    }

    @NonNull
    public static ItemHistoryV2V2Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryV2V2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag
        // (the message then ends in "null"), throws instead of being mis-cast.
        if (!"layout/item_history_v2_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHistoryV2V2Binding(bindingComponent, view);
    }

    @NonNull
    public static ItemHistoryV2V2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryV2V2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_history_v2_v2, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHistoryV2V2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryV2V2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemHistoryV2V2Binding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_history_v2_v2, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 appears in every section mask (0x61, 0x62, 0x64, 0x68, 0x60, 0x70), so this
            // single bit refreshes all views on the next pass.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted and routed to setViewModel. Any other id returns false,
        // so the caller knows nothing was set.
        if (1 == variableId) {
            setViewModel((VMHistoryItemV2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMHistoryItemV2 ViewModel) {
        // The 0x20 bit is in every section mask, so a new view model (or null) re-reads every
        // input and moves each registration slot to the new model's observables.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that variable 1 changed, before the rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMHistoryItemV2 getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean variableSet = false;
        switch (localFieldId) {
            case 0 :
                variableSet = onChangeViewModelIsEndItem((ObservableBoolean) object, fieldId);
                break;
            case 1 :
                variableSet = onChangeViewModelTips((ObservableField<String>) object, fieldId);
                break;
            case 2 :
                variableSet = onChangeViewModelIsSelectItem((ObservableBoolean) object, fieldId);
                break;
            case 3 :
                variableSet = onChangeViewModelIsStartItem((ObservableBoolean) object, fieldId);
                break;
            case 4 :
                variableSet = onChangeViewModelTime((ObservableField<String>) object, fieldId);
                break;
        }
        return variableSet;
    }
    private boolean onChangeViewModelIsEndItem(ObservableBoolean ViewModelIsEndItem, int fieldId) {
        // Only fieldId 0, a change of the observable's value as a whole, marks the end flag. Other
        // field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTips(ObservableField<String> ViewModelTips, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelectItem(ObservableBoolean ViewModelIsSelectItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStartItem(ObservableBoolean ViewModelIsStartItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(ObservableField<String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A change that arrives during the pass sets fresh bits
        // for another pass instead of being wiped by a late reset.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEndItemGet = false;
        int isEndItemVisibility = 0;
        String viewModelTipsGet = null;
        ReplyCommand viewModelRootCommand = null;
        Drawable isSelectItemBackground = null;
        int isStartItemVisibility = 0;
        int isSelectItemTipsTextColor = 0;
        ObservableBoolean viewModelIsEndItem = null;
        ObservableField<String> viewModelTips = null;
        VMHistoryItemV2 viewModel = mViewModel;
        String viewModelTimeGet = null;
        ObservableField<String> viewModelTime = null;
        int isSelectItemTimeTextColor = 0;
        ObservableBoolean isSelectItem = null;
        boolean isSelectItemGet = false;
        ObservableBoolean isStartItem = null;
        boolean isStartItemGet = false;


        // 0x7f covers all seven input bits. With none set, nothing is read and the view phase
        // below also does nothing.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is isEndItem (0x1), view model (0x20) and invalidate (0x40). For example, a
            // tips change alone sets 0x2, and 0x2 & 0x61 is 0, so the end marker is neither
            // re-read nor re-registered.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEndItem
                        viewModelIsEndItem = viewModel.isEndItem;
                    }
                    // Registering null when there is no view model drops any listener held in slot
                    // 0. A new observable replaces the old one in that slot.
                    updateRegistration(0, viewModelIsEndItem);


                    // With no view model or no observable, isEndItemGet stays false, so the end
                    // view becomes VISIBLE.
                    if (viewModelIsEndItem != null) {
                        // read viewModel.isEndItem.get()
                        isEndItemGet = viewModelIsEndItem.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(isEndItemGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isEndItem.get() ? View.INVISIBLE : View.VISIBLE
                    isEndItemVisibility = isEndItemGet ? View.INVISIBLE : View.VISIBLE;
            }


            // Tips are re-read on 0x2, 0x20 or 0x40. A null view model or null field leaves the
            // text null.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tips
                        viewModelTips = viewModel.tips;
                    }
                    updateRegistration(1, viewModelTips);


                    if (viewModelTips != null) {
                        // read viewModel.tips.get()
                        viewModelTipsGet = viewModelTips.get();
                    }
            }
            // A single flag, isSelectItem (0x4), drives three outputs: the tips colour, the time
            // colour and the time view's background.
            if((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSelectItem
                        isSelectItem = viewModel.isSelectItem;
                    }
                    updateRegistration(2, isSelectItem);


                    if (isSelectItem != null) {
                        // read viewModel.isSelectItem.get()
                        isSelectItemGet = isSelectItem.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(isSelectItemGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // Selected: tips in colorPrimary, time in color_white on style_radius_primary.
                    // Unselected: tips in colorTextPrimary, time in colorPrimary on
                    // style_radius_hollow_primary. A missing view model counts as unselected.
                    isSelectItemTipsTextColor = isSelectItemGet ? getColorFromResource(mboundView1, R.color.colorPrimary)
                            : getColorFromResource(mboundView1, com.ixtedex.app.R.color.colorTextPrimary);
                    isSelectItemTimeTextColor = isSelectItemGet ? getColorFromResource(mboundView3, com.ixtedex.app.R.color.color_white)
                            : getColorFromResource(mboundView3, R.color.colorPrimary);
                    isSelectItemBackground = isSelectItemGet ? getDrawableFromResource(mboundView3, com.ixtedex.app.R.drawable.style_radius_primary)
                            : getDrawableFromResource(mboundView3, com.ixtedex.app.R.drawable.style_radius_hollow_primary);
            }
            // 0x68 is isStartItem (0x8) plus view model and invalidate. True hides the start view
            // with INVISIBLE, which keeps its space in the row.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isStartItem
                        isStartItem = viewModel.isStartItem;
                    }
                    updateRegistration(3, isStartItem);


                    if (isStartItem != null) {
                        // read viewModel.isStartItem.get()
                        isStartItemGet = isStartItem.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(isStartItemGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isStartItem.get() ? View.INVISIBLE : View.VISIBLE
                    isStartItemVisibility = isStartItemGet ? View.INVISIBLE : View.VISIBLE;
            }
            // rootCommand is a plain field, not an observable, so only a new view model or
            // invalidateAll (0x60) re-reads it.
            if((dirtyFlags & 0x60L) != 0) {
                if(viewModel != null) {
                        // read viewModel.rootCommand
                    viewModelRootCommand = viewModel.rootCommand;
                }
            }
            // 0x70 is time (0x10) plus view model and invalidate. A null field leaves the text
            // null.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    updateRegistration(4, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
        }
        // The view-setting phase uses the same masks as the read phase, so each view is touched
        // only when one of its inputs changed. A null view model passes a null command.
        if ((dirtyFlags & 0x60L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelRootCommand);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // mboundView2 follows isStartItem, and mboundView4 below follows isEndItem.
            this.mboundView2.setVisibility(isStartItemVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView1.setTextColor(isSelectItemTipsTextColor);
            // The background and the time text colour are set together from the same selection
            // state.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3,isSelectItemBackground);
            this.mboundView3.setTextColor(isSelectItemTimeTextColor);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1,viewModelTipsGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView4.setVisibility(isEndItemVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3,viewModelTimeGet);
        }
    }
}
