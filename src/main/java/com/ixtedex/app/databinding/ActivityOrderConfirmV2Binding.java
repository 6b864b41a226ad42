/*
 * Binds an order confirmation screen to a VMOrderConfirm view model. The screen has four text
 * views (product name, phone, IMEI and price), a pay section and confirm button shown or hidden by
 * hasWXPay, a loading view that gets loading tips, and a toolbar. Each of the six observables has
 * its own bit in mDirtyFlags. Bit 0x40 marks a new view model and 0x80 a full invalidate. In
 * executeBindings, each observable's mask is its own bit plus 0xc0, so a change to one field
 * rereads and updates only that field's views.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.wallet.vm.orderconfirm.VMOrderConfirm;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

public class ActivityOrderConfirmV2Binding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar is found by id and lands at index 8 of the mapBindings array.
        sViewsWithIds.put(R.id.toolbar, 8);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final LinearLayout payLayout;
    @NonNull
    private final TextView sureButton;
    @NonNull
    private final LoadingView loadingView;
    @NonNull
    public final TextView textIMEI;
    @NonNull
    public final TextView textPhone;
    @NonNull
    public final TextView textProduceName;
    @NonNull
    public final TextView textRealPrice;
    @NonNull
    public final Toolbar toolbar;
    private VMOrderConfirm mViewModel;
    /**
     * Bits: 0x1 imei, 0x2 phone, 0x4 hasWXPay, 0x8 price, 0x10 produceName, 0x20 loadingTips, 0x40
     * view model replaced and 0x80 full invalidate.
     */
    private long mDirtyFlags = -1L;


    public ActivityOrderConfirmV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six listener slots, with local field ids 0 to 5 in this order: imei, phone, hasWXPay,
        // price, produceName, loadingTips.
        super(bindingComponent, root, 6);
        // Nine views in all. Indexes 0 to 7 come from binding tags, with the text views at 1
        // (product name), 2 (phone), 3 (IMEI) and 4 (price). Index 8 comes from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payLayout = (LinearLayout) bindings[5];
        this.payLayout.setTag(null);
        this.sureButton = (TextView) bindings[6];
        this.sureButton.setTag(null);
        this.loadingView = (LoadingView) bindings[7];
        this.loadingView.setTag(null);
        this.textIMEI = (TextView) bindings[3];
        this.textIMEI.setTag(null);
        this.textPhone = (TextView) bindings[2];
        this.textPhone.setTag(null);
        this.textProduceName = (TextView) bindings[1];
        this.textProduceName.setTag(null);
        this.textRealPrice = (TextView) bindings[4];
        this.textRealPrice.setTag(null);
        this.toolbar = (Toolbar) bindings[8];
        setRootTag(root);
        // Starts with the full-invalidate bit, so the first pass sets every text, the visibility,
        // the click command and the loading tips.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is inside 0xc0, which is part of every mask in executeBindings, so a full
            // invalidate updates every bound view.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setViewModel((VMOrderConfirm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMOrderConfirm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is also in every mask, so replacing the view model rereads all six observables
            // and the sure command.
            this.mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding under the same id 1 that setVariable accepts.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMOrderConfirm getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets the bit equal to 1 shifted left by its slot. For example, slot 3
        // (price) sets 0x8 and slot 5 (loadingTips) sets 0x20.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImei((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelHasWXPay((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelPrice((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelProduceName((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelLoadingTips((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelImei(ObservableField<String> ViewModelImei, int fieldId) {
        // Only fieldId 0, a change of the whole value such as ObservableField.set reports, marks
        // the field dirty. Other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasWXPay(ObservableBoolean ViewModelHasWXPay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrice(ObservableField<String> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProduceName(ObservableField<String> ViewModelProduceName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingTips(ObservableField<String> ViewModelLoadingTips, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the bits and clears them under the lock, so changes made during this pass set
            // new bits and cause another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> viewModelImei = null;
        ObservableField<String> viewModelPrice = null;
        ReplyCommand sureCommand2 = null;
        ObservableBoolean viewModelHasWXPay = null;
        ObservableField<String> viewModelPhone = null;
        ObservableField<String> viewModelProduceName = null;
        int hasWXPayViewVISIBLEViewGONE5 = 0;
        java.lang.String viewModelImeiGet0 = null;
        ObservableField<String> viewModelLoadingTips = null;
        java.lang.String viewModelPriceGet0 = null;
        java.lang.String viewModelPhoneGet0 = null;
        boolean viewModelHasWXPayGet0 = false;
        java.lang.String viewModelProduceNameGet0 = null;
        java.lang.String viewModelLoadingTipsGet0 = null;
        // With a null view model, all strings below stay null, hasWXPay reads as false and the
        // command stays null. The texts are cleared, the pay views are hidden and every listener
        // slot is emptied.
        VMOrderConfirm viewModel = mViewModel;

        if ((dirtyFlags & 0xffL) != 0) {


                // Example: imei.set fires slot 0, which sets 0x1. 0x1 & 0xc1 is nonzero but is
                // zero against 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0, so only the IMEI text is reread
                // and set.
                if ((dirtyFlags & 0xc1L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.imei
                            viewModelImei = viewModel.imei;
                        }
                    // Moves the slot-0 listener onto the current imei field. When the field is
                    // null, the slot is only cleared.
                    updateRegistration(0, viewModelImei);


                    if (viewModelImei != null) {
                        // read viewModel.imei.get()
                        viewModelImeiGet0 = viewModelImei.get();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.phone;
                        }
                    updateRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet0 = viewModelPhone.get();
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.hasWXPay
                            viewModelHasWXPay = viewModel.hasWXPay;
                        }
                    // Watches hasWXPay in slot 2. A later set on it marks 0x4, which drives the
                    // visibility step below.
                    updateRegistration(2, viewModelHasWXPay);


                    if (viewModelHasWXPay != null) {
                        // read viewModel.hasWXPay.get()
                        viewModelHasWXPayGet0 = viewModelHasWXPay.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelHasWXPayGet0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.hasWXPay.get() ? View.VISIBLE : View.GONE
                    hasWXPayViewVISIBLEViewGONE5 = ((viewModelHasWXPayGet0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // sureCommand is a plain field with no listener. It is read only when 0x40 or 0x80
                // is set, so it reaches the button only on a new view model or a full invalidate.
                if ((dirtyFlags & 0xc0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.sureCommand
                            sureCommand2 = viewModel.sureCommand;
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.price
                            viewModelPrice = viewModel.price;
                        }
                    // Watches price in slot 3. Its value goes to textRealPrice under mask 0xc8.
                    updateRegistration(3, viewModelPrice);


                    if (viewModelPrice != null) {
                        // read viewModel.price.get()
                        viewModelPriceGet0 = viewModelPrice.get();
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.produceName
                            viewModelProduceName = viewModel.produceName;
                        }
                    // Watches produceName in slot 4. Its value goes to textProduceName under mask
                    // 0xd0.
                    updateRegistration(4, viewModelProduceName);


                    if (viewModelProduceName != null) {
                        // read viewModel.produceName.get()
                        viewModelProduceNameGet0 = viewModelProduceName.get();
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.loadingTips
                            viewModelLoadingTips = viewModel.loadingTips;
                        }
                    // Watches loadingTips in slot 5. Its value goes to the loading view under mask
                    // 0xe0.
                    updateRegistration(5, viewModelLoadingTips);


                    if (viewModelLoadingTips != null) {
                        // read viewModel.loadingTips.get()
                        viewModelLoadingTipsGet0 = viewModelLoadingTips.get();
                    }
                }
            }
        // Example: hasWXPay becomes false, so bit 0x4 is set and 0x4 & 0xc4 is nonzero. Both
        // payLayout and sureButton become GONE, and true makes both VISIBLE. The two views always
        // share one visibility.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.payLayout.setVisibility(hasWXPayViewVISIBLEViewGONE5);
            this.sureButton.setVisibility(hasWXPayViewVISIBLEViewGONE5);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Attaches the confirm command to the button's clicks. A null command is passed as is
            // when the view model is null.
            ViewBindingAdapter.clickCommand(this.sureButton, sureCommand2);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Passes the current loading tip text to the loading view's adapter whenever the tips
            // or the view model change.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.loadingView, viewModelLoadingTipsGet0);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The IMEI text changes only on bits 0x1, 0x40 or 0x80, so edits to the other fields
            // leave it untouched.
            TextViewBindingAdapter.setText(this.textIMEI, viewModelImeiGet0);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.textPhone, viewModelPhoneGet0);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.textProduceName, viewModelProduceNameGet0);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The price observable feeds the view named textRealPrice. No other value is written
            // to that view.
            TextViewBindingAdapter.setText(this.textRealPrice, viewModelPriceGet0);
        }
    }

    @NonNull
    public static ActivityOrderConfirmV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderConfirmV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderConfirmV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_order_confirm_v2, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderConfirmV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderConfirmV2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_order_confirm_v2, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityOrderConfirmV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderConfirmV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws instead of having its
        // children mapped into the wrong slots.
        if (!"layout/activity_order_confirm_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderConfirmV2Binding(bindingComponent, view);
    }
}
