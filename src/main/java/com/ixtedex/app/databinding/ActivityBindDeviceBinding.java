/*
 * Keeps an activity layout's views in sync with a VMBindDevice view model: sn flows into snEdit
 * and typed text flows back, bindCommand goes to bindButton, and loadingTips goes to loadingView.
 * Observable changes and setViewModel set bits in mDirtyFlags under the object lock and ask for a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * masks they hit. Instances are made through bind or inflate, which check the root view's tag. The
 * constructor maps the views and calls invalidateAll, so the first pass refreshes everything and
 * installs the text watcher.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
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
import android.widget.EditText;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.binddevice.vm.edit.VMBindDevice;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

public class ActivityBindDeviceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    @Nullable
    private VMBindDevice mViewModel;
    @NonNull
    private final EditText snEdit;
    @NonNull
    private final TextView bindButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final LoadingView loadingView;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    // writes the text of snEdit back to viewModel.sn
    private InverseBindingListener snEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of snEdit once the watcher is installed. If the view model
            // or its sn field is null, the typed text is dropped. Otherwise it is stored, which
            // fires onChangeViewModelSn and schedules a rebind.
            String dataSnValue = TextViewBindingAdapter.getTextString(snEdit);
            // localize variables for thread safety
            // viewModel.sn
            ObservableField<String> viewModelSn = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.sn != null
            boolean viewModelSnJavaLangObjectNull = false;
            // viewModel
            VMBindDevice viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSn = viewModel.sn;

                viewModelSnJavaLangObjectNull = (viewModelSn) != (null);
                if (viewModelSnJavaLangObjectNull) {

                    viewModelSn.set(((java.lang.String) dataSnValue));
                }
            }
        }
    };
    /**
     * Pending-update bits, one per source as listed in the flag mapping at the end, guarded by the
     * object's monitor. The starting value is replaced by 0x8 in the constructor's invalidateAll
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityBindDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable registration slots: loadingTips uses slot 0 and sn
        // uses slot 1.
        super(bindingComponent, root, 2);
        // Collects the layout's 5 views into an array: 0 coordinatorLayout, 1 snEdit, 2
        // bindButton, 3 loadingView, 4 toolbar.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Tags used for mapping are cleared once the views are found; the toolbar keeps its tag
        // because it was matched by id.
        this.coordinatorLayout.setTag(null);
        this.snEdit = (EditText) bindings[1];
        this.snEdit.setTag(null);
        this.bindButton = (TextView) bindings[2];
        this.bindButton.setTag(null);
        this.loadingView = (LoadingView) bindings[3];
        this.loadingView.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityBindDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag, including one with a null tag, throws here instead of
        // being mapped wrongly.
        if (!"layout/activity_bind_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindDeviceBinding(bindingComponent, view);
    }

    @NonNull
    public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the result through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_bind_device, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout id itself, and the result is cast
        // back to this type.
        return (ActivityBindDeviceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bind_device, root,
                attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x8 alone matches every mask in executeBindings
            // (0xf, 0xd, 0xc, 0xe and 0x8).
            mDirtyFlags = 0x8L;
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // A variable of another type makes this cast throw ClassCastException; any id other
            // than 1 returns false and changes nothing.
            setViewModel((VMBindDevice) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMBindDevice ViewModel) {
        // The model reference is written outside the lock; only the dirty bits are guarded.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 hits masks 0xd, 0xc and 0xe, so the next pass rereads loadingTips,
            // bindCommand and sn from the new model. It does not reinstall the watcher, which is
            // tied to 0x8 only.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMBindDevice getViewModel() {
        return mViewModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; a true return
        // asks for a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingTips((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSn((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingTips(ObservableField<String> ViewModelLoadingTips, int fieldId) {
        // 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSn(ObservableField<String> ViewModelSn, int fieldId) {
        // Same rule as for loadingTips, but for the sn slot and bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means changes that arrive during
            // this pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSnGet = null;
        ReplyCommand viewModelBindCommand = null;
        String viewModelLoadingTipsGet = null;
        // localize variables for thread safety
        // viewModel.loadingTips
        ObservableField<String> viewModelLoadingTips = null;
        // viewModel.sn
        ObservableField<String> viewModelSn = null;
        // viewModel
        VMBindDevice viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is loadingTips, viewModel and full invalidate. For example, an sn change alone
            // gives 0x2 & 0xd = 0, so this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingTips
                    viewModelLoadingTips = viewModel.loadingTips;
                }
                // Called even with null so slot 0 follows the current observable, or stops
                // listening when there is none.
                updateRegistration(0, viewModelLoadingTips);
                if (viewModelLoadingTips != null) {
                    // read viewModel.loadingTips.get()
                    viewModelLoadingTipsGet = viewModelLoadingTips.get();
                }
            }
            // 0xc has no field bit because bindCommand is not observed; it is reread only on a
            // model change or a full invalidate.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.bindCommand
                    viewModelBindCommand = viewModel.bindCommand;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.sn
                    viewModelSn = viewModel.sn;
                }
                updateRegistration(1, viewModelSn);
                if (viewModelSn != null) {
                    // read viewModel.sn.get()
                    viewModelSnGet = viewModelSn.get();
                }
            }
        }
        // With dirty 0x2, 0x2 & 0xe = 0x2, so only snEdit's text is refreshed; a null model or sn
        // passes null.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.snEdit, viewModelSnGet);
        }
        // The watcher is installed only on a full invalidate. The listener reads mViewModel each
        // time it fires, so a model swap needs no new watcher.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.snEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    snEditTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // bindButton receives the command even when it is null, replacing whatever was set
            // before.
            ViewBindingAdapter.clickCommand(this.bindButton, viewModelBindCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.loadingView, viewModelLoadingTipsGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingTips
        flag 1 (0x2L): viewModel.sn
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
