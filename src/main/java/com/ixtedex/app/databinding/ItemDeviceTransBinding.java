/*
 * Keeps the views of one device row in step with a VMDeviceTransItem view model: a portrait image,
 * three text views and a click command on the root layout. The views are found once in the
 * constructor. setViewModel and changes to the model's observable fields set bits in mDirtyFlags
 * and request a rebind. executeBindings then reads and clears those bits and refreshes only the
 * views the bits cover. Each observable read during binding is registered under a local id from 0
 * to 4, so its later change comes back to onFieldChange under that same id.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.devicedetail.trans.VMDeviceTransItem;
import com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemDeviceTransBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CircleImageView imgPortrait;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView textFamilyName;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textPhone;
    /**
     * May be null: binding then sets the texts to null, loads the image with a null address and
     * placeholder 0, and removes the click command.
     */
    @Nullable
    private VMDeviceTransItem mViewModel;
    // each bit marks a view model field whose binding needs refreshing
    private long mDirtyFlags = (long) -1;

    /**
     * The 5 passed to super is the number of observable local fields this binding can listen to,
     * ids 0 to 4.
     */
    public ItemDeviceTransBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        // mapBindings returns the tagged views by index: 0 is the root layout, and 1 to 4 are the
        // image and the three text views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imgPortrait = (CircleImageView) bindings[1];
        this.imgPortrait.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textFamilyName = (TextView) bindings[2];
        this.textFamilyName.setTag(null);
        this.textName = (TextView) bindings[4];
        this.textName.setTag(null);
        this.textPhone = (TextView) bindings[3];
        this.textPhone.setTag(null);
        // Storing the binding on the root lets later lookups of this view return it; invalidateAll
        // then schedules the first full bind, and until it runs no view shows model data.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemDeviceTransBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceTransBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other tag, including null,
        // throws with the tag in the message.
        if ("layout/item_device_trans_0".equals(view.getTag())) {
            return new ItemDeviceTransBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ItemDeviceTransBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.item_device_trans, null, false), bindingComponent);
    }

    @NonNull
    public static ItemDeviceTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDeviceTransBinding) DataBindingUtil.inflate(inflater, R.layout.item_device_trans, root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the one given to updateRegistration in executeBindings: 0 img, 1 imei, 2
        // phone, 3 name, 4 placeholderImageRes; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImg((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelImei((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelPhone((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelName((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelPlaceholderImageRes((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelImg(ObservableField<String> ViewModelImg, int fieldId) {
        // Only field id 0, which an observable sends when its whole value is set, marks the field
        // dirty; other ids return false and no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        // The lock keeps this update from racing with executeBindings, which reads and clears
        // mDirtyFlags.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelImei(ObservableField<String> ViewModelImei, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelPlaceholderImageRes(ObservableInt ViewModelPlaceholderImageRes, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and resetting under one lock means a change that arrives while views are
        // updating sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> viewModelImg = null;
        ObservableField<String> viewModelImei = null;
        ObservableField<String> viewModelPhone = null;
        ObservableField<String> viewModelName = null;
        ObservableInt placeholderImageResViewModelPlaceholderImageRes = null;
        int placeholderImageResInt = 0;
        String viewModelImgGet = null;
        String viewModelImeiGet = null;
        String viewModelPhoneGet = null;
        String viewModelNameGet = null;
        ReplyCommand rootCommandViewModel = null;
        VMDeviceTransItem viewModel = this.mViewModel;
        // Bits are 1 img, 2 imei, 4 phone, 8 name, 16 placeholder, 32 new view model and 64
        // invalidateAll, and 127 covers all of them. Each mask below is a field's own bits plus 32
        // and 64: for example, 113 is 64 + 32 + 16 + 1, so a new model or a full invalidation
        // refreshes every view.
        if ((127 & dirtyFlags) != 0) {
            if ((113 & dirtyFlags) != 0) {
                // With a null model the locals stay null, and registering null drops the listener
                // on the previous model's field.
                if (viewModel != null) {
                    viewModelImg = viewModel.img;
                    placeholderImageResViewModelPlaceholderImageRes = viewModel.placeholderImageRes;
                }
                // The image and placeholder share one block because both feed a single loadImage
                // call.
                updateRegistration(0, viewModelImg);
                updateRegistration(4, placeholderImageResViewModelPlaceholderImageRes);
                if (viewModelImg != null) {
                    viewModelImgGet = viewModelImg.get();
                }
                if (placeholderImageResViewModelPlaceholderImageRes != null) {
                    placeholderImageResInt = placeholderImageResViewModelPlaceholderImageRes.get();
                }
            }
            if ((98 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelImei = viewModel.imei;
                }
                updateRegistration(1, viewModelImei);
                if (viewModelImei != null) {
                    viewModelImeiGet = viewModelImei.get();
                }
            }
            if ((100 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(2, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((104 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                updateRegistration(3, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            // rootCommand is not observable, so it is reread only on a new model or a full
            // invalidation (96 is 64 + 32).
            if ((96 & dirtyFlags) != 0 && viewModel != null) {
                rootCommandViewModel = viewModel.rootCommand;
            }
        }
        // For example, if phone changes, dirtyFlags is 4, and only 100 & 4 is nonzero, so textName
        // alone is set.
        if ((113 & dirtyFlags) != 0) {
            ViewBindingAdapter.loadImage(this.imgPortrait, viewModelImgGet, placeholderImageResInt);
        }
        if ((96 & dirtyFlags) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView0, rootCommandViewModel);
        }
        if ((104 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textFamilyName, viewModelNameGet);
        }
        if ((100 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textName, viewModelPhoneGet);
        }
        if ((98 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textPhone, viewModelImeiGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because 64 is in every mask, so any
            // pending field bits are covered by the full refresh.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the starting -1, means executeBindings still has work to do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 is the only variable accepted and the same id announced by notifyPropertyChanged; a
        // value of the wrong type fails the cast.
        if (1 != variableId) {
            return false;
        }
        setViewModel((VMDeviceTransItem) variable);
        return true;
    }

    public void setViewModel(@Nullable VMDeviceTransItem ViewModel) {
        // The model is stored before bit 32 is set, so the next executeBindings reads the new one.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMDeviceTransItem getViewModel() {
        return this.mViewModel;
    }
}
