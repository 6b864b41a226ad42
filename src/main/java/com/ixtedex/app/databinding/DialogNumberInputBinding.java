/*
 * Binds the number input dialog layout to a VMNumberInput view model. Title, unit and hint text
 * come from observable string fields, and the EditText's content is kept in two-way sync with the
 * value field. setViewModel, invalidateAll and each field's change callback set bits in
 * mDirtyFlags and request a rebind. executeBindings reads and clears those bits, re-registers only
 * the fields whose bits are set, and updates only the matching views. Click commands from the view
 * model are attached to the root and two text views: close on the root and one view, sure on the
 * other.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.devicedetail.numberinput.VMNumberInput;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class DialogNumberInputBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final EditText editText;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private VMNumberInput mViewModel;
    // 1: tips, 2: value, 4: title, 8: unit, 16: view model set, 32: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Inverse side of the two-way value binding, attached in executeBindings as the text watcher's
     * after-change hook. Each edit copies the EditText's string into viewModel.value. The edit is
     * ignored while the view model or its value field is null.
     */
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            boolean hasValue = false;
            String string = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            VMNumberInput viewModel = mViewModel;
            if (viewModel != null ) {
                ObservableField<String> value = viewModel.value;
                if (value != null ) {
                    hasValue = true;
                }
                if (hasValue) {
                    value.set(string);
                }
            }
        }
    };

    public DialogNumberInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots, numbered 0 tips, 1 value, 2 title and 3 unit, matching the
        // updateRegistration calls and the cases of onFieldChange.
        super(bindingComponent, root, 4);
        // Six views are mapped by layout index. Index 2 is the EditText, exposed publicly as
        // editText, while the others stay private; each binding tag is cleared once its view is
        // captured.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        editText = (EditText) bindings[2];
        this.editText.setTag((Object) null);
        mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        setRootTag(root);
        // Sets bit 32 and schedules the first pass, which also attaches the text watcher.
        invalidateAll();
    }

    @NonNull
    public static DialogNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNumberInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent and no attach, so the caller receives a detached root view.
        return bind(inflater.inflate(R.layout.dialog_number_input, null, false), bindingComponent);
    }

    @NonNull
    public static DialogNumberInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNumberInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogNumberInputBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_number_input, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogNumberInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNumberInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other view throws.
        if ("layout/dialog_number_input_0".equals(view.getTag())) {
            return new DialogNumberInputBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 is the only variable and goes to setViewModel, where an object of another type
        // fails the cast. Unknown ids return false.
        switch (variableId) {
            case 1:
                setViewModel((VMNumberInput) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Each of these four handlers reacts only to field id 0, the whole-value notification an
     * ObservableField sends on set. Each marks its own bit: tips 1, value 2, title 4, unit 8.
     */
    private boolean onChangeViewModelTips(ObservableField<String> tips, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelValue(ObservableField<String> value, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(ObservableField<String> title, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelUnit(ObservableField<String> unit, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true return lets the base class
        // schedule a rebind, while unknown slots or field ids return false and mark nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTips((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelValue((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelUnit((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    protected void executeBindings() {
        String unitText = null;
        ObservableField<String> tips = null;
        ObservableField<String> unit = null;
        long dirtyFlags = 0;
        String titleText = null;
        ObservableField<String> title = null;
        String valueText = null;
        // Pending bits are read and cleared together under the lock. A field change made during
        // this pass therefore sets new bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReplyCommand sureCommand = null;
        ObservableField<String> value = null;
        VMNumberInput viewModel = mViewModel;
        ReplyCommand closeCommand = null;
        String tipsText = null;
        // 63 is all six bits (1 + 2 + 4 + 8 + 16 + 32), so this block runs on any pending change.
        if ((63 & dirtyFlags) != 0) {
            // Each field's mask is its own bit plus 16 and 32; for example tips is 1 + 16 + 32 =
            // 49. So a tips change, a new view model or a full rebind re-reads that field and
            // swaps its listener. With a null view model the field stays null and its registration
            // is dropped.
            if ((49 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    tips = viewModel.tips;
                }
                updateRegistration(0, tips);
            }
            if ((50 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    value = viewModel.value;
                }
                updateRegistration(1, value);
            }
            if ((52 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    title = viewModel.title;
                }
                updateRegistration(2, title);
            }
            // 48 is only 16 + 32 because the commands are plain fields with no change
            // notification. They are re-read just on a new view model or a full rebind.
            if ((48 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    sureCommand = viewModel.sureCommand;
                    closeCommand = viewModel.closeCommand;
                }
            }
            if ((56 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    unit = viewModel.unit;
                }
                updateRegistration(3, unit);
            }
        }
        // Any field that is null, directly or through a null view model, leaves its text null, and
        // the matching view then receives null.
        if ((49 & dirtyFlags) != 0) {
            if (tips != null) {
                tipsText = tips.get();
            }
        }
        if ((50 & dirtyFlags) != 0) {
            if (value != null) {
                valueText = value.get();
            }
        }
        if ((52 & dirtyFlags) != 0) {
            if (title != null) {
                titleText = title.get();
            }
        }
        if ((56 & dirtyFlags) != 0) {
            if (unit != null) {
                unitText = unit.get();
            }
        }
        if ((49 & dirtyFlags) != 0) {
            // The tips text becomes the EditText hint, shown only while the field is empty; the
            // entered text itself comes from value.
            this.editText.setHint(tipsText);
        }
        if ((50 & dirtyFlags) != 0) {
            // Value changes written back by the inverse listener while the user types also set bit
            // 2 and reach this call.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, valueText);
        }
        // Bit 32 is set only by invalidateAll, so the watcher is attached on a full rebind rather
        // than on every pass.
        if ((32 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                    this.editTextandroidTextAttrChanged);
        }
        if ((48 & dirtyFlags) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView0, closeCommand);
            ViewBindingAdapter.clickCommand(this.mboundView4, closeCommand);
            ViewBindingAdapter.clickCommand(this.mboundView5, sureCommand);
        }
        if ((52 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleText);
        }
        if ((56 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, unitText);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; the initial -1 counts as all bits pending.
     */
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    @Nullable
    public VMNumberInput getViewModel() {
        return this.mViewModel;
    }

    public void setViewModel(@Nullable VMNumberInput ViewModel) {
        // Bit 16 makes the next pass re-read all four fields and both commands.
        // notifyPropertyChanged(1) reports the variable change to this binding's own observers.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
