/*
 * Connects one history list row to a VMHistoryItem. The factory methods inflate or wrap a tagged
 * view, and the constructor caches its nine views. setViewModel, or a change to any of the view
 * model's six observable fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits under the object lock, re-reads only the fields whose bits are set,
 * and re-registers listeners on them. It then pushes the month, day, weekday and step texts, the
 * click command and the title/content visibility into the views; with no view model, the texts are
 * set to null and both sections are hidden.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.history.vm.VMHistoryItem;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ItemHistoryBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    // Bits 0x1..0x20 mark changed observables, 0x40 the view model, 0x80 a full rebind.
    private long mDirtyFlags = -1L;

    @Nullable
    private VMHistoryItem mViewModel;

    /**
     * The 6 passed to the superclass is the number of observable slots, matching onFieldChange
     * cases 0 to 5, and the 9 given to mapBindings is the number of views read into
     * bindings[0..8]. Each view's tag is cleared after lookup. The closing invalidateAll sets the
     * full-rebind bit so the first executeBindings fills every view.
     */
    public ItemHistoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Associates this binding with the root view so that later lookups on that view return
        // this instance instead of creating another.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemHistoryBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's marker tag is accepted; any other tag, including
        // null, throws before any view is cast.
        if (!"layout/item_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHistoryBinding(bindingComponent, view);
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and the result still
        // passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_history, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding; the cast holds because this
        // layout id maps to this class.
        return (ItemHistoryBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_history, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces all pending bits with 0x80, which every
                // mask in executeBindings includes, so the next pass rewrites every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment any change notice sets a bit until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id returns false so the caller
        // knows nothing was applied, and a value of the wrong type throws ClassCastException in
        // the cast below.
        if (1 == variableId) {
            setViewModel((VMHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMHistoryItem ViewModel) {
        // The field is stored before the bit is set so the pass triggered next reads the new
        // model; bit 0x40 is part of every field mask, so each field of the new model is re-read.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells property listeners on this binding that variable 1 changed, separately from the
        // view rebind requested next.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public VMHistoryItem getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each case
        // marks bit 1 << slot; returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDay((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMonthStepDesc((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDayOfWeek((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelMonth((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelViewType((android.databinding.ObservableField<com.ixtedex.app.presenter.history.vm.VMHistoryItem.ViewType>) object, fieldId);
            case 5 :
                return onChangeViewModelStepDesc((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDay(android.databinding.ObservableField<String> ViewModelDay, int fieldId) {
        // Field id 0 stands for a change to the whole observable, which is what
        // ObservableField.set reports; only that marks bit 0x1, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthStepDesc(android.databinding.ObservableField<String> ViewModelMonthStepDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDayOfWeek(android.databinding.ObservableField<String> ViewModelDayOfWeek, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonth(android.databinding.ObservableField<String> ViewModelMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds both section visibilities, so a view-type change redraws the title and
     * content sections together.
     */
    private boolean onChangeViewModelViewType(android.databinding.ObservableField<com.ixtedex.app.presenter.history.vm.VMHistoryItem.ViewType> ViewModelViewType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepDesc(android.databinding.ObservableField<String> ViewModelStepDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelDay = null;
        String viewModelMonthStepDescValue = null;
        String viewModelDayValue = null;
        String viewModelDayOfWeekValue = null;
        String viewModelMonthValue = null;
        String viewModelStepDescValue = null;
        ReplyCommand viewModelRootCommand = null;
        int contentVisibility = 0;
        int titleVisibility = 0;
        VMHistoryItem viewModel = mViewModel;

        // 0xff covers every bit set anywhere in the class; when none is set, nothing is read and
        // nothing below is written.
        if ((dirtyFlags & 0xffL) != 0) {
                // 0xc1 is the day bit 0x1 plus the view-model bit 0x40 and the full-rebind bit
                // 0x80; each later mask follows the same pattern for its own field bit.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        viewModelDay = viewModel.day;
                    }
                    // Moves the slot-0 listener to the current day observable, or unregisters it
                    // when there is none, so a replaced view model stops triggering rebinds
                    // through its old field.
                    updateRegistration(0, viewModelDay);
                    if (viewModelDay != null) {
                        viewModelDayValue = viewModelDay.get();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableField<String> viewModelMonthStepDesc = null;
                    if (viewModel != null) {
                        viewModelMonthStepDesc = viewModel.monthStepDesc;
                    }
                    updateRegistration(1, viewModelMonthStepDesc);
                    if (viewModelMonthStepDesc != null) {
                        viewModelMonthStepDescValue = viewModelMonthStepDesc.get();
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableField<String> viewModelDayOfWeek = null;
                    if (viewModel != null) {
                        viewModelDayOfWeek = viewModel.dayOfWeek;
                    }
                    updateRegistration(2, viewModelDayOfWeek);
                    if (viewModelDayOfWeek != null) {
                        viewModelDayOfWeekValue = viewModelDayOfWeek.get();
                    }
                }
                // The root command is a plain field with no registration, so it is re-read only
                // when the view model is set or on a full rebind.
                if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                    viewModelRootCommand = viewModel.rootCommand;
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableField<String> viewModelMonth = null;
                    if (viewModel != null) {
                        viewModelMonth = viewModel.month;
                    }
                    updateRegistration(3, viewModelMonth);
                    if (viewModelMonth != null) {
                        viewModelMonthValue = viewModelMonth.get();
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    ObservableField<VMHistoryItem.ViewType> viewModelViewType = null;
                    if (viewModel != null) {
                        viewModelViewType = viewModel.viewType;
                    }
                    updateRegistration(4, viewModelViewType);
                    VMHistoryItem.ViewType viewModelViewTypeValue = null;
                    if (viewModelViewType != null) {
                        viewModelViewTypeValue = viewModelViewType.get();
                    }
                    // Example: CONTENT gives contentVisibility VISIBLE and titleVisibility GONE,
                    // and TITLE gives the reverse; a null type or any other value hides both
                    // sections.
                    boolean isContent = viewModelViewTypeValue == VMHistoryItem.ViewType.CONTENT;
                    boolean isTitle = viewModelViewTypeValue == VMHistoryItem.ViewType.TITLE;
                    if ((dirtyFlags & 0xd0L) != 0) {
                        if (isContent) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if ((dirtyFlags & 0xd0L) != 0) {
                        if (isTitle) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    contentVisibility = isContent ? View.VISIBLE : View.GONE;
                    titleVisibility = isTitle ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    ObservableField<String> viewModelStepDesc = null;
                    if (viewModel != null) {
                        viewModelStepDesc = viewModel.stepDesc;
                    }
                    updateRegistration(5, viewModelStepDesc);
                    if (viewModelStepDesc != null) {
                        viewModelStepDescValue = viewModelStepDesc.get();
                    }
                }
        }

        // The write uses the same mask as the computation; without that guard, the default locals
        // of 0, which equal View.VISIBLE, would show both sections after unrelated changes.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mboundView1.setVisibility(titleVisibility);
            this.mboundView4.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The same month text goes to two views, mboundView2 inside the title section and
            // mboundView6 inside the content section.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMonthValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelMonthValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMonthStepDescValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Binds clicks on the content section to the root command; when the view model is
            // null, a null command is passed.
            ViewBindingAdapter.clickCommand(this.mboundView4, viewModelRootCommand);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDayValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDayOfWeekValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The step description appears only in the content section, while the month-level step
            // text went to mboundView3 in the title section.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelStepDescValue);
        }
    }
}
