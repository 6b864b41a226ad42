/*
 * Keeps a layout's views in sync with a VMCreateWifi view model. ssid and macAddress flow one way
 * into ssidText and macAddressText, while password and address flow both ways with passwordEdit
 * and addressEdit; submitCommand goes to submitButton and loadingTips to loadingView. Each of the
 * five observables has a registration slot from 0 to 4 and a dirty bit from 0x1 to 0x10,
 * setViewModel sets 0x20 and invalidateAll sets 0x40. onFieldChange and setViewModel set bits
 * under the object lock and request a rebind; executeBindings takes and clears the bits, rereads
 * only what they select and updates the matching views. Instances come from bind or inflate, which
 * check the root tag.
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
import com.ixtedex.app.presenter.wifi.v4.create.VMCreateWifi;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

public class ActivityCreateWifiV2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        // Slot 7, the last of the 8, is filled by the toolbar's id; slots 0 to 6 are matched by
        // layout tags.
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    @Nullable
    private VMCreateWifi mViewModel;
    @NonNull
    private final EditText passwordEdit;
    @NonNull
    private final TextView ssidText;
    @NonNull
    private final TextView submitButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final LoadingView loadingView;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final EditText addressEdit;
    @NonNull
    private final TextView macAddressText;
    // writes the text of passwordEdit back to viewModel.password
    private InverseBindingListener passwordEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fires on each text change of passwordEdit. With a null model or a null password
            // field the text is dropped; otherwise storing it raises bit 0x4 through
            // onChangeViewModelPassword.
            String dataPasswordValue = TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // viewModel.password
            ObservableField<String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            VMCreateWifi viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.set(((java.lang.String) dataPasswordValue));
                }
            }
        }
    };
    // writes the text of addressEdit back to viewModel.address
    private InverseBindingListener addressEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path for addressEdit: a stored value raises bit 0x1 through
            // onChangeViewModelAddress, and the next pass writes it back to addressEdit.
            String dataAddressValue = TextViewBindingAdapter.getTextString(addressEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            VMCreateWifi viewModel = mViewModel;
            // viewModel.address
            ObservableField<String> viewModelAddress = null;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddress.set(((java.lang.String) dataAddressValue));
                }
            }
        }
    };
    /**
     * Pending-update bits as listed in the flag mapping below, guarded by the object's monitor.
     * The starting value is replaced by 0x40 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreateWifiV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable registration slots used by onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 5);
        // Array of 8 views in slot order: 0 coordinatorLayout, 1 ssidText, 2 macAddressText, 3
        // passwordEdit, 4 addressEdit, 5 submitButton, 6 loadingView, 7 toolbar.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Tags are cleared once mapping is done; the toolbar keeps its tag because it was matched
        // by id.
        this.coordinatorLayout.setTag(null);
        this.passwordEdit = (EditText) bindings[3];
        this.passwordEdit.setTag(null);
        this.ssidText = (TextView) bindings[1];
        this.ssidText.setTag(null);
        this.submitButton = (TextView) bindings[5];
        this.submitButton.setTag(null);
        this.toolbar = (Toolbar) bindings[7];
        this.loadingView = (LoadingView) bindings[6];
        this.loadingView.setTag(null);
        this.addressEdit = (EditText) bindings[4];
        this.addressEdit.setTag(null);
        this.macAddressText = (TextView) bindings[2];
        this.macAddressText.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x40, which refreshes every view and installs both
        // text watchers.
        invalidateAll();
    }

    @NonNull
    public static ActivityCreateWifiV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateWifiV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws before the constructor touches the bindings array.
        if (!"layout/activity_create_wifi_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateWifiV2Binding(bindingComponent, view);
    }

    @NonNull
    public static ActivityCreateWifiV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateWifiV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed through the tag check.
        return bind(inflater.inflate(R.layout.activity_create_wifi_v2, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCreateWifiV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateWifiV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for the layout itself, and the result is cast to this
        // type.
        return (ActivityCreateWifiV2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_create_wifi_v2, root,
                attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 by itself matches every mask in executeBindings (0x7f, 0x61, 0x60, 0x62, 0x64,
            // 0x68, 0x70 and 0x40).
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits set between passes.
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
            // The cast fails with ClassCastException for a variable of another type; any id other
            // than 1 returns false and changes nothing.
            setViewModel((VMCreateWifi) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMCreateWifi ViewModel) {
        // The model reference is written outside the lock; only the dirty bits are guarded.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in every field mask, so the next pass rereads all five observables and
            // submitCommand from the new model. Without 0x40 the watchers stay as they were
            // installed.
            mDirtyFlags |= 0x20L;
        }
        // Reports to listeners on this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMCreateWifi getViewModel() {
        return mViewModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls below: 0 address, 1 macAddress, 2
        // password, 3 loadingTips, 4 ssid. An unknown slot returns false, so no rebind is asked
        // for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMacAddress((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoadingTips((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelSsid((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        // 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMacAddress(ObservableField<String> ViewModelMacAddress, int fieldId) {
        // Same rule for macAddress with bit 0x2; any nonzero fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        // The password slot sets bit 0x4, which selects both the reread and the passwordEdit text
        // update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingTips(ObservableField<String> ViewModelLoadingTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSsid(ObservableField<String> ViewModelSsid, int fieldId) {
        // The ssid slot sets bit 0x10, which feeds only ssidText.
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
            // Reading and resetting in one locked step keeps any change that lands mid-pass for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPasswordGet = null;
        ReplyCommand viewModelSubmitCommand = null;
        String viewModelAddressGet = null;
        String viewModelMacAddressGet = null;
        String viewModelLoadingTipsGet = null;
        String viewModelSsidGet = null;
        // localize variables for thread safety
        // viewModel.password
        ObservableField<String> viewModelPassword = null;
        // viewModel.address
        ObservableField<String> viewModelAddress = null;
        // viewModel.macAddress
        ObservableField<String> viewModelMacAddress = null;
        // viewModel.loadingTips
        ObservableField<String> viewModelLoadingTips = null;
        // viewModel.ssid
        ObservableField<String> viewModelSsid = null;
        // viewModel
        VMCreateWifi viewModel = mViewModel;

        // 0x7f covers every bit, so with none set nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 = address 0x1 + viewModel 0x20 + full invalidate 0x40. For example, a password
            // edit sets only 0x4, and 0x4 & 0x61 = 0, so address is not reread.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.address;
                }
                // Runs even with a null field so slot 0 follows the current observable and stops
                // listening to one from a replaced model.
                updateRegistration(0, viewModelAddress);
                if (viewModelAddress != null) {
                    // read viewModel.address.get()
                    viewModelAddressGet = viewModelAddress.get();
                }
            }
            // 0x60 has no field bit because submitCommand is not observed; it is reread only when
            // the model changes or on a full invalidate.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.submitCommand
                    viewModelSubmitCommand = viewModel.submitCommand;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.macAddress
                    viewModelMacAddress = viewModel.macAddress;
                }
                updateRegistration(1, viewModelMacAddress);
                if (viewModelMacAddress != null) {
                    // read viewModel.macAddress.get()
                    viewModelMacAddressGet = viewModelMacAddress.get();
                }
            }
            // For example, dirty 0x4 gives 0x4 & 0x64 = 0x4, so password is read and its
            // registration in slot 2 is refreshed.
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(2, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingTips
                    viewModelLoadingTips = viewModel.loadingTips;
                }
                updateRegistration(3, viewModelLoadingTips);
                if (viewModelLoadingTips != null) {
                    // read viewModel.loadingTips.get()
                    viewModelLoadingTipsGet = viewModelLoadingTips.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ssid
                    viewModelSsid = viewModel.ssid;
                }
                updateRegistration(4, viewModelSsid);
                if (viewModelSsid != null) {
                    // read viewModel.ssid.get()
                    viewModelSsidGet = viewModelSsid.get();
                }
            }
        }
        // Each view update uses the same mask as the read that feeds it, so a view is touched only
        // when its value was reread. A null model or field passes null to the view.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.ssidText, viewModelSsidGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.macAddressText, viewModelMacAddressGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // When the text came from passwordEdit itself, TextViewBindingAdapter.setText finds no
            // change and leaves the text as it is.
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGet);
        }
        // Both watchers are added only on a full invalidate. They read mViewModel at change time,
        // so a new model does not need new watchers.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    passwordEditTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.addressEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    addressEditTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.addressEdit, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // submitButton receives the current command, null included, each time the model
            // changes.
            ViewBindingAdapter.clickCommand(this.submitButton, viewModelSubmitCommand);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // loadingView gets the loadingTips text, or null when the model or its field is null.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.loadingView, viewModelLoadingTipsGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.address
        flag 1 (0x2L): viewModel.macAddress
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel.loadingTips
        flag 4 (0x10L): viewModel.ssid
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
