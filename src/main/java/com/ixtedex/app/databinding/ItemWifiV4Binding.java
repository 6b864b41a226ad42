/*
 * Binds one Wi-Fi list row layout to a VMWifiItemV4. It shows the SSID, MAC, password and address
 * text, shows either a title section or a content section according to the item's view type, hides
 * the password when hasPassword is false, and sends row clicks to rootCommand. Each observed
 * view-model field owns one bit in mDirtyFlags and one registration slot. A change calls
 * onFieldChange, which sets that bit, and the next executeBindings pass takes and clears the flags
 * under the object's lock, then refreshes only the views whose masks match. setViewModel and
 * invalidateAll set the broader bits 0x40 and 0x80, which every mask includes.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.wifi.v4.VMWifiItemV4;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ItemWifiV4Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Views are held by their index in the mapBindings array: 0 is the clickable row root, 1 the
     * title section, 2 the content section, and 3 to 6 the SSID, MAC, password and address texts.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * Bits 0x1 to 0x20 mark the six observed fields (hasPassword, viewType, mac, password,
     * wifiAddress, ssid), 0x40 a new view model and 0x80 a full refresh. Starting at -1 sets every
     * bit, so hasPendingBindings reports true until invalidateAll in the constructor narrows the
     * value to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ItemWifiV4Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of observable registration slots, matching localFieldId 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6);
        // 7 is the number of views mapped from the layout; indices 0 to 6 are read below.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags serve only to locate the views, so they are cleared here; setRootTag then links the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets 0x80 and schedules the first executeBindings pass, so the views are filled without
        // waiting for a field change.
        invalidateAll();
    }


    @NonNull
    public static ItemWifiV4Binding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWifiV4Binding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's marker is accepted. Any other root, including
        // one with a null tag, throws rather than binding views of a different layout.
        if ("layout/item_wifi_v4_0".equals(root.getTag())) {
            return new ItemWifiV4Binding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    @NonNull
    public static ItemWifiV4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWifiV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the result through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.item_wifi_v4, null, false), bindingComponent);
    }

    @NonNull
    public static ItemWifiV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWifiV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates into the given parent when attachToRoot is
        // true and returns the binding for this layout.
        return (ItemWifiV4Binding) DataBindingUtil.inflate(inflater, R.layout.item_wifi_v4, root, attachToRoot, bindingComponent);
    }


    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside one lock. Changes that arrive during this pass
        // therefore set fresh bits and lead to another pass, rather than being wiped out by the
        // reset.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int viewModelViewTypeCONTENTViewViewVISIBLEViewViewGONE = 0x0;
        int viewModelHasPasswordBooleanTrueViewVISIBLEViewViewGONE = 0x0;
        boolean viewModelViewTypeCONTENTViewType = false;
        boolean viewModelHasPasswordBoolean = false;
        int viewModelViewTypeTITLEViewViewVISIBLEViewViewGONE = 0x0;
        ReplyCommand viewModelRootCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelSsid = null;
        java.lang.String viewModelSsidGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMac = null;
        java.lang.String viewModelMacGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelWifiAddress = null;
        java.lang.String viewModelWifiAddressGet = null;
        android.databinding.ObservableField<com.ixtedex.app.presenter.wifi.v4.VMWifiItemV4.ViewType> viewModelViewType = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        // A null view model leaves every observable null, so the texts are set to null and every
        // visibility resolves to GONE.
        VMWifiItemV4 viewModel = this.mViewModel;
        android.databinding.ObservableBoolean viewModelHasPassword = null;
        boolean viewModelViewTypeTITLEViewType = false;

        // 0xff covers the eight change bits; when none is set, no view-model value is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 matches when hasPassword changed (0x1), the view model was replaced (0x40) or
            // everything was invalidated (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasPassword
                        viewModelHasPassword = viewModel.hasPassword;
                    }
                    // Registers the current hasPassword in slot 0, so its later changes reach
                    // onFieldChange with localFieldId 0.
                    updateRegistration(0, viewModelHasPassword);


                    if (viewModelHasPassword != null) {
                        // read viewModel.hasPassword.get()
                        viewModelHasPasswordBoolean = viewModelHasPassword.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelHasPasswordBoolean) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.hasPassword.get() ? View.VISIBLE : View.GONE
                    viewModelHasPasswordBooleanTrueViewVISIBLEViewViewGONE = ((viewModelHasPasswordBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.viewType
                        viewModelViewType = viewModel.viewType;
                    }
                    // Slot 1 watches viewType; the title and content visibilities both depend on
                    // it.
                    updateRegistration(1, viewModelViewType);


                    // A null viewType, or any value other than CONTENT and TITLE, leaves both
                    // comparisons false, so both sections become GONE.
                    if (viewModelViewType != null) {
                        // read viewModel.viewType.get()
                        com.ixtedex.app.presenter.wifi.v4.VMWifiItemV4.ViewType viewModelViewTypeGet = viewModelViewType.get();


                        // read viewModel.viewType.get() == com.ixtedex.app.presenter.wifi.v4.VMWifiItemV4.ViewType.CONTENT
                        viewModelViewTypeCONTENTViewType = (viewModelViewTypeGet) == (com.ixtedex.app.presenter.wifi.v4.VMWifiItemV4.ViewType.CONTENT);
                        // read viewModel.viewType.get() == com.ixtedex.app.presenter.wifi.v4.VMWifiItemV4.ViewType.TITLE
                        viewModelViewTypeTITLEViewType = (viewModelViewTypeGet) == (com.ixtedex.app.presenter.wifi.v4.VMWifiItemV4.ViewType.TITLE);
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelViewTypeCONTENTViewType) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelViewTypeTITLEViewType) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.viewType.get() == com.ixtedex.app.presenter.wifi.v4.VMWifiItemV4.ViewType.CONTENT ? View.VISIBLE : View.GONE
                    viewModelViewTypeCONTENTViewViewVISIBLEViewViewGONE = ((viewModelViewTypeCONTENTViewType) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.viewType.get() == com.ixtedex.app.presenter.wifi.v4.VMWifiItemV4.ViewType.TITLE? View.VISIBLE : View.GONE
                    viewModelViewTypeTITLEViewViewVISIBLEViewViewGONE = ((viewModelViewTypeTITLEViewType) ? (View.VISIBLE) : (View.GONE));
            }
            // For example, after mac changes only bit 0x4 is set. Then only this block and the
            // setText on mboundView4 run, because 0x4 & 0xc1, 0x4 & 0xc2 and the other masks all
            // give 0.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mac
                        viewModelMac = viewModel.mac;
                    }
                    updateRegistration(2, viewModelMac);


                    if (viewModelMac != null) {
                        // read viewModel.mac.get()
                        viewModelMacGet = viewModelMac.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(3, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            // rootCommand is not observed, so it is re-read only when the view model is replaced
            // or everything is invalidated (0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.rootCommand
                        viewModelRootCommand = viewModel.rootCommand;
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.wifiAddress
                        viewModelWifiAddress = viewModel.wifiAddress;
                    }
                    updateRegistration(4, viewModelWifiAddress);


                    if (viewModelWifiAddress != null) {
                        // read viewModel.wifiAddress.get()
                        viewModelWifiAddressGet = viewModelWifiAddress.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.ssid
                        viewModelSsid = viewModel.ssid;
                    }
                    updateRegistration(5, viewModelSsid);


                    if (viewModelSsid != null) {
                        // read viewModel.ssid.get()
                        viewModelSsidGet = viewModelSsid.get();
                    }
            }
        }
        // From here each view is written only when its source bits are in the snapshot; values not
        // read above stay at their null, false or zero defaults.
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelRootCommand);
        }
        // Both sections are set together because their visibilities come from the same viewType
        // read.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView1.setVisibility(viewModelViewTypeTITLEViewViewVISIBLEViewViewGONE);
            this.mboundView2.setVisibility(viewModelViewTypeCONTENTViewViewVISIBLEViewViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelSsidGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelMacGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelPasswordGet);
        }
        // mboundView5 has two bindings: its text follows password (0x8) and its visibility follows
        // hasPassword (0x1), so each can update without the other.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView5.setVisibility(viewModelHasPasswordBooleanTrueViewVISIBLEViewViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, viewModelWifiAddressGet);
        }
    }
    // getters + setters
    @Nullable
    public VMWifiItemV4 getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted, and it is cast to VMWifiItemV4, so an object of another
        // type for that id throws ClassCastException. Other ids return false and change nothing.
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                setViewModel((VMWifiItemV4) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    @Nullable
    private VMWifiItemV4 mViewModel;
    public void setViewModel(@Nullable VMWifiItemV4 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is included in every block mask, so the next pass re-reads all fields of
            // the new model and re-registers all six slots.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners of this binding that variable 1 changed; requestRebind then schedules
        // the refresh.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, from a change until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelHasPassword(ObservableBoolean viewModelHasPassword, int fieldId) {
        // Only field id 0 counts as a change to the watched value; any other id returns false and
        // sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelViewType(ObservableField<VMWifiItemV4.ViewType> viewModelViewType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMac(ObservableField<String> viewModelMac, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(ObservableField<String> viewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWifiAddress(ObservableField<String> viewModelWifiAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSsid(ObservableField<String> viewModelSsid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 hasPassword, 1
     * viewType, 2 mac, 3 password, 4 wifiAddress, 5 ssid. Each cast relies on that mapping.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasPassword((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelViewType((ObservableField<VMWifiItemV4.ViewType>) object, fieldId);
            case 2 :
                return onChangeViewModelMac((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelWifiAddress((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSsid((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed because 0x80 alone is in every mask, so
                // it already forces every view to refresh.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

}
