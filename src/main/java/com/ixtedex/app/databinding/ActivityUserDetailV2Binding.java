/*
 * Connects a VMUserDetail view model to the views of the activity_user_detail_v2 layout and keeps
 * them in step with it. The static inflate and bind methods create the binding, and the
 * constructor picks the 21 views out of the inflated tree. Each observable field of the view model
 * owns one bit in mDirtyFlags. onFieldChange sets that bit when the field reports a change,
 * setViewModel sets 0x2000 and invalidateAll sets 0x4000. executeBindings then takes and clears
 * the flags under the lock, re-reads only the fields whose masks match, re-registers listeners on
 * them and pushes the values and click commands into the views.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.userdetail.vm.VMUserDetail;
import com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Bits 0x1 through 0x1000 of mDirtyFlags follow the VM_ local field ids 0 through 12 (bit = 1 <<
 * id), for example VM_NAME = 4 gives 0x10. 0x2000 marks a new view model and 0x4000 a full
 * invalidation. Every read in executeBindings is gated on its own bit or'd with 0x6000, so a new
 * view model or invalidateAll refreshes every view.
 */
public class ActivityUserDetailV2Binding extends ViewDataBinding {

    /**
     * Null because mapBindings is given no included layouts to resolve for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the bindings array built by mapBindings; only the toolbar is
     * looked up by id, at index 20.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The other indexes, 0 to 19, are filled by mapBindings from the bound views themselves;
        // the toolbar is the only entry that needs an id mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 20);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * Swipe-refresh container: receives onRefreshCommand and mirrors isRefreshing through
     * setRefreshing.
     */
    @NonNull
    private final android.support.v4.widget.SwipeRefreshLayout mboundView1;
    /**
     * Row that runs regionCommand on click and whose visibility follows isTW; it is the only view
     * with a visibility binding.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Receives the loadingTips text through the loading-view adapter whenever bit 0x100 or 0x6000
     * is dirty.
     */
    @NonNull
    private final com.kelin.mvvmlight.widget.LoadingView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Image filled from the img string; the click command for it is bound on the enclosing row
     * mboundView2.
     */
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * The only public view and the only one with no binding writes, so callers set it up
     * themselves.
     */
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private VMUserDetail mViewModel;
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    // com.ixtedex.app.presenter.userdetail.vm.VMUserDetail.img
    private static final int VM_IMG = 0;
    // com.ixtedex.app.presenter.userdetail.vm.VMUserDetail.gender
    private static final int VM_GENDER = 1;
    // com.ixtedex.app.presenter.userdetail.vm.VMUserDetail.phone
    private static final int VM_PHONE = 2;
    // com.ixtedex.app.presenter.userdetail.vm.VMUserDetail.address
    private static final int VM_ADDRESS = 3;
    // com.ixtedex.app.presenter.userdetail.vm.VMUserDetail.name
    private static final int VM_NAME = 4;
    // com.ixtedex.app.presenter.userdetail.vm.VMUserDetail.isRefreshing
    private static final int VM_ISREFRESHING = 5;
    // com.ixtedex.app.presenter.userdetail.vm.VMUserDetail.wxRes
    private static final int VM_WXRES = 6;
    // com.ixtedex.app.presenter.userdetail.vm.VMUserDetail.region
    private static final int VM_REGION = 7;
    // com.ixtedex.app.presenter.userdetail.vm.VMUserDetail.loadingTips
    private static final int VM_LOADINGTIPS = 8;
    // com.ixtedex.app.presenter.userdetail.vm.VMUserDetail.account
    private static final int VM_ACCOUNT = 9;
    // com.ixtedex.app.presenter.userdetail.vm.VMUserDetail.wbRes
    private static final int VM_WBRES = 10;
    // com.ixtedex.app.presenter.userdetail.vm.VMUserDetail.qqRes
    private static final int VM_QQRES = 11;
    // com.ixtedex.app.presenter.userdetail.vm.VMUserDetail.isTW
    private static final int VM_ISTW = 12;

    /**
     * Builds the binding for a root that bind has already checked; direct callers must pass the
     * root of this layout.
     */
    public ActivityUserDetailV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of observable slots, VM_IMG to VM_ISTW (ids 0 to 12), that
        // updateRegistration may use.
        super(bindingComponent, root, 13);
        // 21 is the size of the array, one entry per index 0 to 20, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Each view's tag is reset to null once it has been picked out of bindings, so the tag no
        // longer carries the binding marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.kelin.mvvmlight.widget.LoadingView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[20];
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // Replaces the initial all-ones flag value with the 0x4000 full-refresh bit and schedules
        // the first pass. That pass writes every view from whatever view model is set by then;
        // with none, texts are null, image resources 0, the region row visible and refreshing off.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than or is enough, because 0x4000 lies in every mask executeBindings
        // tests, so any field bits it overwrites would have been covered anyway.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Called outside the lock; the pass it schedules reads the flags again under the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including field bits set by onFieldChange since the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this binding accepts; any other id returns false and
        // leaves the binding unchanged.
        if (1 == variableId) {
            // A non-null value that is not a VMUserDetail makes this cast throw
            // ClassCastException.
            setViewModel((VMUserDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VMUserDetail ViewModel) {
        // Null is accepted; the next pass then passes null texts, 0 resources, false refreshing
        // and null commands to every view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 makes every block in executeBindings run, so all values, commands and
            // registrations move to the new model.
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that variable 1 changed, before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public VMUserDetail getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each case casts the object to
        // the type registered in that slot.
        switch (localFieldId) {
            case VM_IMG :
                return onChangeViewModelImg((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case VM_GENDER :
                return onChangeViewModelGender((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case VM_PHONE :
                return onChangeViewModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case VM_ADDRESS :
                return onChangeViewModelAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case VM_NAME :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case VM_ISREFRESHING :
                return onChangeViewModelIsRefreshing((android.databinding.ObservableBoolean) object, fieldId);
            case VM_WXRES :
                return onChangeViewModelWxRes((android.databinding.ObservableInt) object, fieldId);
            case VM_REGION :
                return onChangeViewModelRegion((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case VM_LOADINGTIPS :
                return onChangeViewModelLoadingTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case VM_ACCOUNT :
                return onChangeViewModelAccount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case VM_WBRES :
                return onChangeViewModelWbRes((android.databinding.ObservableInt) object, fieldId);
            case VM_QQRES :
                return onChangeViewModelQqRes((android.databinding.ObservableInt) object, fieldId);
            case VM_ISTW :
                return onChangeViewModelIsTW((android.databinding.ObservableBoolean) object, fieldId);
        }
        // Events from a slot outside 0 to 12 are ignored, and returning false requests no rebind.
        return false;
    }
    /**
     * fieldId 0 is the id an observable reports for a change of the whole object, which is what
     * set on these observables sends. Only then is the bit set, and true is returned so a rebind
     * is requested; any other fieldId is ignored.
     */
    private boolean onChangeViewModelImg(android.databinding.ObservableField<java.lang.String> ViewModelImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 = 1 << VM_IMG; it gates only the img read and the loadImage call.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGender(android.databinding.ObservableField<java.lang.String> ViewModelGender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 = 1 << VM_GENDER; it gates only the gender text of mboundView9.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 = 1 << VM_PHONE; it gates only the phone text of mboundView5.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(android.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 = 1 << VM_ADDRESS; it gates only the address text of mboundView13.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 = 1 << VM_NAME; it gates only the name text of mboundView7.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(android.databinding.ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 = 1 << VM_ISREFRESHING; it gates only setRefreshing on mboundView1.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWxRes(android.databinding.ObservableInt ViewModelWxRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x40 = 1 << VM_WXRES; it gates only the image resource of mboundView14.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegion(android.databinding.ObservableField<java.lang.String> ViewModelRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x80 = 1 << VM_REGION; it gates the region text but not the row visibility.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingTips(android.databinding.ObservableField<java.lang.String> ViewModelLoadingTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x100 = 1 << VM_LOADINGTIPS; it gates only the call on mboundView19.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(android.databinding.ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x200 = 1 << VM_ACCOUNT; it gates only the account text of mboundView4.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWbRes(android.databinding.ObservableInt ViewModelWbRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x400 = 1 << VM_WBRES; it gates only the image resource of mboundView16.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQqRes(android.databinding.ObservableInt ViewModelQqRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x800 = 1 << VM_QQRES; it gates only the image resource of mboundView15.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTW(android.databinding.ObservableBoolean ViewModelIsTW, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1000 = 1 << VM_ISTW; it gates the visibility of the region row
                    // mboundView10.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one locked step, so a change that arrives during this
        // pass sets its bit again and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model or a field is null: null strings, 0 ints, false booleans
        // and null commands are written to the views as they are.
        java.lang.String viewModelImgGet = null;
        java.lang.String viewModelGenderGet = null;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelAddressGet = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelRegionGet = null;
        java.lang.String viewModelLoadingTipsGet = null;
        java.lang.String viewModelAccountGet = null;
        boolean viewModelIsRefreshingGet = false;
        int viewModelWxResGet = 0;
        int viewModelWbResGet = 0;
        int viewModelQqResGet = 0;
        int viewModelIsTWViewGONEViewVISIBLE = 0;
        ReplyCommand viewModelQqCommand = null;
        ReplyCommand viewModelRegionCommand = null;
        ReplyCommand viewModelNameCommand = null;
        ReplyCommand viewModelGenderCommand = null;
        ReplyCommand viewModelOnRefreshCommand = null;
        ReplyCommand viewModelLogoutCommand = null;
        ReplyCommand viewModelWeChatCommand = null;
        ReplyCommand viewModelSinaCommand = null;
        ReplyCommand viewModelImgCommand = null;
        ReplyCommand viewModelAddressCommand = null;
        ReplyCommand viewModelResetPw = null;
        // Read once, so the whole pass uses one model even if setViewModel runs meanwhile.
        VMUserDetail viewModel = mViewModel;

        // 0x7fff covers bits 0 to 14; with none set, no field is read or registered.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Example: setting img sets 0x1; 0x1 & 0x6001 is nonzero, so img is re-read, while the
            // name block, masked 0x6010, is skipped.
            if ((dirtyFlags & 0x6001L) != 0) {
                    ObservableField<java.lang.String> viewModelImg = null;

                    if (viewModel != null) {
                        // read viewModel.img
                        viewModelImg = viewModel.img;
                    }
                    // Points slot VM_IMG at the current field object, replacing the earlier
                    // registration, so after a model swap changes on the old model's img no longer
                    // reach this binding.
                    updateRegistration(VM_IMG, viewModelImg);


                    // A null field leaves viewModelImgGet null, and loadImage below receives null.
                    if (viewModelImg != null) {
                        // read viewModel.img.get()
                        viewModelImgGet = viewModelImg.get();
                    }
            }
            // Same read-register-get pattern as img, for gender and bit 0x2.
            if ((dirtyFlags & 0x6002L) != 0) {
                    ObservableField<java.lang.String> viewModelGender = null;

                    if (viewModel != null) {
                        // read viewModel.gender
                        viewModelGender = viewModel.gender;
                    }
                    updateRegistration(VM_GENDER, viewModelGender);


                    if (viewModelGender != null) {
                        // read viewModel.gender.get()
                        viewModelGenderGet = viewModelGender.get();
                    }
            }
            // Commands are plain fields, not observables, so they are re-read only on a new model
            // or a full invalidation; a command replaced on the same model shows up only after
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qqCommand
                        viewModelQqCommand = viewModel.qqCommand;
                        // read viewModel.regionCommand
                        viewModelRegionCommand = viewModel.regionCommand;
                        // read viewModel.nameCommand
                        viewModelNameCommand = viewModel.nameCommand;
                        // read viewModel.genderCommand
                        viewModelGenderCommand = viewModel.genderCommand;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.logoutCommand
                        viewModelLogoutCommand = viewModel.logoutCommand;
                        // read viewModel.weChatCommand
                        viewModelWeChatCommand = viewModel.weChatCommand;
                        // read viewModel.sinaCommand
                        viewModelSinaCommand = viewModel.sinaCommand;
                        // read viewModel.imgCommand
                        viewModelImgCommand = viewModel.imgCommand;
                        // read viewModel.addressCommand
                        viewModelAddressCommand = viewModel.addressCommand;
                        // read viewModel.resetPw
                        viewModelResetPw = viewModel.resetPw;
                    }
            }
            // Same pattern for phone with bit 0x4; the later blocks use bits 0x8 to 0x800 in the
            // same way.
            if ((dirtyFlags & 0x6004L) != 0) {
                    ObservableField<java.lang.String> viewModelPhone = null;

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(VM_PHONE, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                    ObservableField<java.lang.String> viewModelAddress = null;

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.address;
                    }
                    updateRegistration(VM_ADDRESS, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.get()
                        viewModelAddressGet = viewModelAddress.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    ObservableField<java.lang.String> viewModelName = null;

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(VM_NAME, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // With no model or field, false is written, so the refresh indicator is turned off.
            if ((dirtyFlags & 0x6020L) != 0) {
                    ObservableBoolean viewModelIsRefreshing = null;

                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing;
                    }
                    updateRegistration(VM_ISREFRESHING, viewModelIsRefreshing);


                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.get()
                        viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                    }
            }
            // The three int resources default to 0 when their field or the model is missing.
            if ((dirtyFlags & 0x6040L) != 0) {
                    ObservableInt viewModelWxRes = null;

                    if (viewModel != null) {
                        // read viewModel.wxRes
                        viewModelWxRes = viewModel.wxRes;
                    }
                    updateRegistration(VM_WXRES, viewModelWxRes);


                    if (viewModelWxRes != null) {
                        // read viewModel.wxRes.get()
                        viewModelWxResGet = viewModelWxRes.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    ObservableField<java.lang.String> viewModelRegion = null;

                    if (viewModel != null) {
                        // read viewModel.region
                        viewModelRegion = viewModel.region;
                    }
                    updateRegistration(VM_REGION, viewModelRegion);


                    if (viewModelRegion != null) {
                        // read viewModel.region.get()
                        viewModelRegionGet = viewModelRegion.get();
                    }
            }
            // The loadingTips string is only read here; the loading-view adapter below decides
            // what to do with it.
            if ((dirtyFlags & 0x6100L) != 0) {
                    ObservableField<java.lang.String> viewModelLoadingTips = null;

                    if (viewModel != null) {
                        // read viewModel.loadingTips
                        viewModelLoadingTips = viewModel.loadingTips;
                    }
                    updateRegistration(VM_LOADINGTIPS, viewModelLoadingTips);


                    if (viewModelLoadingTips != null) {
                        // read viewModel.loadingTips.get()
                        viewModelLoadingTipsGet = viewModelLoadingTips.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    ObservableField<java.lang.String> viewModelAccount = null;

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.account;
                    }
                    updateRegistration(VM_ACCOUNT, viewModelAccount);


                    if (viewModelAccount != null) {
                        // read viewModel.account.get()
                        viewModelAccountGet = viewModelAccount.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    ObservableInt viewModelWbRes = null;

                    if (viewModel != null) {
                        // read viewModel.wbRes
                        viewModelWbRes = viewModel.wbRes;
                    }
                    updateRegistration(VM_WBRES, viewModelWbRes);


                    if (viewModelWbRes != null) {
                        // read viewModel.wbRes.get()
                        viewModelWbResGet = viewModelWbRes.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    ObservableInt viewModelQqRes = null;

                    if (viewModel != null) {
                        // read viewModel.qqRes
                        viewModelQqRes = viewModel.qqRes;
                    }
                    updateRegistration(VM_QQRES, viewModelQqRes);


                    if (viewModelQqRes != null) {
                        // read viewModel.qqRes.get()
                        viewModelQqResGet = viewModelQqRes.get();
                    }
            }
            // Mask 0x7000 is the isTW bit 0x1000 plus 0x6000; the visibility value is worked out
            // only inside this block.
            if ((dirtyFlags & 0x7000L) != 0) {
                    ObservableBoolean viewModelIsTW = null;
                    boolean viewModelIsTWGet = false;

                    if (viewModel != null) {
                        // read viewModel.isTW
                        viewModelIsTW = viewModel.isTW;
                    }
                    updateRegistration(VM_ISTW, viewModelIsTW);


                    // Example: isTW true gives View.GONE and hides the region row; false, or no
                    // field or model, gives View.VISIBLE.
                    if (viewModelIsTW != null) {
                        // read viewModel.isTW.get()
                        viewModelIsTWGet = viewModelIsTW.get();
                    }
            if((dirtyFlags & 0x7000L) != 0) {
                if(viewModelIsTWGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                    // read viewModel.isTW.get() ? View.GONE : View.VISIBLE
                    viewModelIsTWViewGONEViewVISIBLE = ((viewModelIsTWGet) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Click handlers are written only for a new model or a full invalidation; a text change
        // such as name (0x10) leaves them untouched.
        if ((dirtyFlags & 0x6000L) != 0) {

                // The refresh command goes through the swipe-refresh adapter; the other commands
                // below use the generic view click adapter.
                ViewBindingAdapter.onRefreshCommand(this.mboundView1, viewModelOnRefreshCommand);
                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView10, viewModelRegionCommand);
                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView12, viewModelAddressCommand);
                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView14, viewModelWeChatCommand);
                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView15, viewModelQqCommand);
                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView16, viewModelSinaCommand);
                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView17, viewModelResetPw);
                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView18, viewModelLogoutCommand);
                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelImgCommand);
                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, viewModelNameCommand);
                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, viewModelGenderCommand);
        }
        // Runs for an isRefreshing change, a new model or invalidateAll.
        if ((dirtyFlags & 0x6020L) != 0) {

                this.mboundView1.setRefreshing(viewModelIsRefreshingGet);
        }
        // Same 0x7000 mask as the block that computes the visibility, so the value is always set
        // when it is used here.
        if ((dirtyFlags & 0x7000L) != 0) {

                this.mboundView10.setVisibility(viewModelIsTWViewGONEViewVISIBLE);
        }
        // Region text follows bit 0x80, independently of the row visibility driven by isTW.
        if ((dirtyFlags & 0x6080L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView11, viewModelRegionGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView13, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

                // The drawable is the value of wxRes. With no view model or a null wxRes it is 0.
                // The QQ and Weibo calls below follow the same rule with qqRes and wbRes.
                this.mboundView14.setImageResource(viewModelWxResGet);
        }
        // Bit 0x800 (qqRes) drives mboundView15 and bit 0x400 (wbRes) drives mboundView16; the
        // masks are not in slot order.
        if ((dirtyFlags & 0x6800L) != 0) {

                this.mboundView15.setImageResource(viewModelQqResGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

                this.mboundView16.setImageResource(viewModelWbResGet);
        }
        // The loadingTips text, possibly null, is handed to the loading-view adapter for
        // mboundView19.
        if ((dirtyFlags & 0x6100L) != 0) {

                com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView19, viewModelLoadingTipsGet);
        }
        // The img string, possibly null, is handed with the constant 0 to the image adapter for
        // mboundView3.
        if ((dirtyFlags & 0x6001L) != 0) {

                com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView3, viewModelImgGet, 0);
        }
        // The remaining texts are account on mboundView4, phone on mboundView5, name on
        // mboundView7 and gender on mboundView9, each under its own bit or'd with 0x6000.
        if ((dirtyFlags & 0x6200L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView4, viewModelAccountGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView5, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView7, viewModelNameGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView9, viewModelGenderGet);
        }
    }

    /**
     * Uses the default DataBindingComponent set through DataBindingUtil.
     */
    public static ActivityUserDetailV2Binding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_user_detail_v2 and returns the binding made for that
     * layout, which is cast to this type.
     */
    public static ActivityUserDetailV2Binding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUserDetailV2Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.ixtedex.anxingbao.R.layout.activity_user_detail_v2, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserDetailV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind, which checks the root
     * tag.
     */
    public static ActivityUserDetailV2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.activity_user_detail_v2, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated root with the default component.
     */
    public static ActivityUserDetailV2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserDetailV2Binding bind(View view, DataBindingComponent bindingComponent) {
        // The view must be the root of this layout, carrying the tag
        // "layout/activity_user_detail_v2_0"; any other tag, or none, throws a RuntimeException
        // that names the tag found.
        if (!"layout/activity_user_detail_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserDetailV2Binding(bindingComponent, view);
    }
}
