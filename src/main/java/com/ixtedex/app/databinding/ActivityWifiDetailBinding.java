/*
 * Binds the Wi-Fi detail screen's views to a VMWifiDetail view model: SSID, MAC address, password
 * and address texts, two editable rows whose visibility follows canEdit, a remove button and a
 * loading view. setViewModel and the six observed-field callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads just the members those bits cover and writes them
 * into the views. The static inflate and bind methods create instances, and bind requires the root
 * view to carry this layout's tag.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.wifi.v4.detail.VMWifiDetail;
import com.kelin.mvvmlight.widget.LoadingView;

public class ActivityWifiDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The toolbar is found by resource id and stored at slot 10, after the ten tagged views at
        // indices 0 to 9.
        sViewsWithIds.put(R.id.toolbar, 10);
    }

    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LoadingView mboundView9;
    @NonNull
    public final Toolbar toolbar;

    // 属性
    @Nullable
    private VMWifiDetail mViewModel;
    /**
     * Bit meanings: 0x1 address, 0x2 macAddress, 0x4 canEdit, 0x8 password, 0x10 loadingTips, 0x20
     * ssid, 0x40 new view model, 0x80 full refresh. Each mask in executeBindings is one field bit
     * plus 0xc0, for example 0xe0 for ssid, so a field is refreshed by its own change, a new view
     * model or a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ActivityWifiDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six observed-object slots, one for each local field id 0 to 5 handled in onFieldChange.
        super(bindingComponent, root, 6);
        // The array has 11 entries: tagged views 0 to 9 and the toolbar at 10, matching the casts
        // below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LoadingView) bindings[9];
        this.mboundView9.setTag(null);
        this.toolbar = (Toolbar) bindings[10];
        setRootTag(root);
        // Leaves only bit 0x80, which every mask includes, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment instead of OR is enough, because 0x80 alone selects every branch of
            // executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * 获取binding数据是否已经失效
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means at least one bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置数据模型
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 1 is the view model; a value of another type throws ClassCastException at the
            // cast, and any other id returns false and changes nothing.
            case 1:
                setViewModel((VMWifiDetail) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * 给变量赋值
     */
    public void setViewModel(@Nullable VMWifiDetail viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            // Bit 0x40 is inside 0xc0 and so inside every mask: a new view model re-reads all six
            // observables and the three commands and moves each listener slot onto the new
            // objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMWifiDetail getViewModel() {
        return mViewModel;
    }

    /**
     * 属性是否改变
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration slots: 0 address, 1 macAddress, 2 canEdit, 3
        // password, 4 loadingTips, 5 ssid. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelMacAddress((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelCanEdit((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelLoadingTips((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelSsid((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        // Only fieldId 0 marks the bit and returns true; other ids are ignored. The five handlers
        // below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMacAddress(ObservableField<String> ViewModelMacAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanEdit(ObservableBoolean ViewModelCanEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingTips(ObservableField<String> ViewModelLoadingTips, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSsid(ObservableField<String> ViewModelSsid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // 备份一个dirtyFlag
            dirtyFlags = mDirtyFlags;
            // Snapshot then clear under the lock, so changes made while this pass runs set new
            // bits for the next one instead of being lost.
            mDirtyFlags = 0;
        }
        boolean viewModelCanEditBoolean = false;
        android.databinding.ObservableBoolean viewModelCanEdit = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelLoadingTipsGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSsid = null;
        java.lang.String viewModelAddressGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelPasswordCommand = null;
        java.lang.String viewModelSsidGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelAddressCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelAddress = null;
        android.databinding.ObservableField<java.lang.String> viewModelLoadingTips = null;
        // Holds View.VISIBLE or View.GONE. Its start value 0 equals View.VISIBLE, but it is
        // recomputed before use whenever the canEdit mask matches.
        int viewModelCanEditViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelMacAddress = null;
        java.lang.String viewModelPasswordGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelRemoveCommand = null;
        java.lang.String viewModelMacAddressGet = null;
        com.ixtedex.app.presenter.wifi.v4.detail.VMWifiDetail viewModel = mViewModel;


        // Example: only the password changes, giving 0x8. Among the masks only 0xc8 gives a
        // nonzero result, so just the password is re-read and only mboundView5's text is
        // rewritten.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.address;
                }
                // Called even when viewModel is null, so slot 0 is then pointed at null instead of
                // the previous address field. The other observed fields follow the same pattern.
                updateRegistration(0, viewModelAddress);


                if (viewModelAddress != null) {
                    // read viewModel.address.get()
                    viewModelAddressGet = viewModelAddress.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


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
            // The three commands are plain fields, so they are reloaded only on a new view model
            // or a full refresh.
            if ((dirtyFlags & 0xc0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.passwordCommand
                    viewModelPasswordCommand = viewModel.passwordCommand;
                    // read viewModel.removeCommand
                    viewModelRemoveCommand = viewModel.removeCommand;
                    // read viewModel.addressCommand
                    viewModelAddressCommand = viewModel.addressCommand;
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.canEdit
                    viewModelCanEdit = viewModel.canEdit;
                }
                updateRegistration(2, viewModelCanEdit);


                // A null view model or canEdit leaves the flag false, which hides both editable
                // rows.
                if (viewModelCanEdit != null) {
                    // read viewModel.canEdit.get()
                    viewModelCanEditBoolean = viewModelCanEdit.get();
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModelCanEditBoolean) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.canEdit.get() ? View.VISIBLE : View.GONE
                viewModelCanEditViewGONEViewVISIBLE = ((viewModelCanEditBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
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
            if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loadingTips
                    viewModelLoadingTips = viewModel.loadingTips;
                }
                updateRegistration(4, viewModelLoadingTips);


                if (viewModelLoadingTips != null) {
                    // read viewModel.loadingTips.get()
                    viewModelLoadingTipsGet = viewModelLoadingTips.get();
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
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            // Both SSID text views get the same string and are rewritten together whenever the
            // ssid bit, a new view model or a full refresh is pending.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSsidGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSsidGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMacAddressGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // These two rows share the canEdit visibility and, below, carry the password and
            // address click commands.
            this.mboundView4.setVisibility(viewModelCanEditViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelCanEditViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelPasswordCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, viewModelAddressCommand);
            // The remove view gets its command here but is not affected by canEdit.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, viewModelRemoveCommand);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelAddressGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Passes the loading tips text, which is null when the view model or its loadingTips
            // is null.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView9, viewModelLoadingTipsGet);
        }
    }

    @NonNull
    public static ActivityWifiDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWifiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then lets bind verify the root tag.
        return bind(inflater.inflate(R.layout.activity_wifi_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWifiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWifiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, inflation and creation of the binding both go through DataBindingUtil.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_wifi_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWifiDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWifiDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag passes; any other tag throws RuntimeException
        // naming the tag found.
        if (!"layout/activity_wifi_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWifiDetailBinding(bindingComponent, view);
    }
}
