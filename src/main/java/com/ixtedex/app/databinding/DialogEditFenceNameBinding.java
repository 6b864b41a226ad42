/*
 * Binds the fence-name edit dialog layout to a VMEditName view model in both directions. The view
 * model's name field fills the EditText, and typing in the EditText writes back into that field
 * through an inverse listener. setViewModel, invalidateAll and the name field's change callback
 * record changes as bits in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears those bits and updates only the views they cover. The root view closes the dialog on
 * click, and the two text views carry the close and sure commands from the view model.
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
import com.ixtedex.app.presenter.fence.vm.create.dialog.VMEditName;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class DialogEditFenceNameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private VMEditName mViewModel;
    // 1: name changed, 2: view model set, 4: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Inverse side of the two-way text binding, attached in executeBindings as the text watcher's
     * after-change hook. Each edit copies the EditText's current string into viewModel.name. While
     * no view model or no name field is set, the edit is ignored rather than failing.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            boolean hasName = false;
            String string = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            VMEditName viewModel = mViewModel;
            if (viewModel != null ) {
                ObservableField<String> name = viewModel.name;
                if (name != null ) {
                    hasName = true;
                }
                if (hasName) {
                    name.set(string);
                }
            }
        }
    };

    public DialogEditFenceNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots this binding tracks; slot 0 is the name field
        // registered in executeBindings.
        super(bindingComponent, root, 1);
        // Collects the layout's four bound views by their indices 0 to 3; each view's binding tag
        // is cleared once the view is captured.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag((Object) null);
        mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings, which also attaches
        // the text watcher.
        invalidateAll();
    }

    @NonNull
    public static DialogEditFenceNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEditFenceNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent and no attach, so the caller receives a detached root view.
        return bind(inflater.inflate(R.layout.dialog_edit_fence_name, null, false), bindingComponent);
    }

    @NonNull
    public static DialogEditFenceNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEditFenceNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogEditFenceNameBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_edit_fence_name, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogEditFenceNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEditFenceNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must match this layout's marker; a view from any other layout throws
        // instead of being bound.
        if ("layout/dialog_edit_fence_name_0".equals(view.getTag())) {
            return new DialogEditFenceNameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is the only one accepted and goes to setViewModel, where an object of
        // another type fails the cast. Other ids return false so the caller knows the variable is
        // not part of this layout.
        switch (variableId) {
            case 1:
                setViewModel((VMEditName) variable);
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelName(ObservableField<String> name, int fieldId) {
        // Field id 0 is the whole-value notification an ObservableField sends on set. It marks bit
        // 1, so the next pass refreshes only the EditText text.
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot passed to updateRegistration for the name field; a true
        // return lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    protected void executeBindings() {
        String nameText = null;
        long dirtyFlags = 0;
        // Pending bits are read and cleared together under the lock. A change arriving while the
        // views update therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReplyCommand sureCommand = null;
        ReplyCommand closeCommand = null;
        ObservableField<String> name = null;
        VMEditName viewModel = mViewModel;
        // Mask 7 is 1 + 2 + 4, so a name change, a new view model or a full rebind all refresh the
        // registration and the text. With a null view model, name stays null and
        // updateRegistration(0, null) drops the listener on the previous field.
        if ((7 & dirtyFlags) != 0) {
            if (viewModel != null) {
                name = viewModel.name;
            }
            updateRegistration(0, name);
        }
        if ((7 & dirtyFlags) != 0) {
            if (name != null) {
                nameText = name.get();
            }
        }
        // Mask 6 omits bit 1 because the commands are plain fields with no change notification.
        // They are re-read only when the view model is replaced or everything is rebound, and they
        // become null when the view model is null.
        if ((6 & dirtyFlags) != 0) {
            if (viewModel != null) {
                sureCommand = viewModel.sureCommand;
                closeCommand = viewModel.closeCommand;
            }
        }
        if ((6 & dirtyFlags) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView0, closeCommand);
            ViewBindingAdapter.clickCommand(this.mboundView2, closeCommand);
            ViewBindingAdapter.clickCommand(this.mboundView3, sureCommand);
        }
        if ((7 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, nameText);
        }
        // Bit 4 is set only by invalidateAll, so the watcher carrying the inverse listener is
        // attached on a full rebind and not on every name change.
        if ((4 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                    this.mboundView1androidTextAttrChanged);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the all-ones initial value.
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
    public VMEditName getViewModel() {
        return this.mViewModel;
    }

    public void setViewModel(@Nullable VMEditName ViewModel) {
        // Bit 2 makes the next pass re-read the name field and both commands.
        // notifyPropertyChanged(1) reports the variable change to this binding's own observers.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
