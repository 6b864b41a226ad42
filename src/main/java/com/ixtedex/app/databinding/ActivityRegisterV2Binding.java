/*
 * Binds the registration screen layout to a VMRegister view model in both directions. It looks up
 * the layout's views once, copies the model's observable fields into text, images, visibility,
 * error tips and focus, and connects the model's ReplyCommand objects to clicks and text changes.
 * Each observable the layout reads owns one bit in a dirty-flag mask, and a change only sets its
 * bit and requests a rebind instead of touching views at once. executeBindings later takes a
 * snapshot of the mask under the instance lock, reads only the fields whose bits are set, and then
 * writes the results to views. Edits in the four EditTexts and the agreement CheckBox go back the
 * other way through inverse listeners that write into the model's fields.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.register.vm.VMRegister;
import com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per bound view, the current view model, and a 64-bit dirty mask. Bits
 * 0x1 to 0x40000 stand for the 19 observable slots, local ids 0 to 18. Bit 0x80000 marks a new
 * view model and 0x100000 marks a full invalidation. After construction, every read and write of
 * the mask happens inside synchronized(this), so a change reported while a binding pass runs sets
 * its bit without losing others.
 */
public class ActivityRegisterV2Binding extends ViewDataBinding {

    /**
     * There are no included sub-layouts, so mapBindings gets null here and resolves only this
     * layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that are located by resource id instead of by binding tag; each value is the
     * slot that view takes in the array mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar takes slot 22, the last of the 23 slots the constructor requests, so the
        // constructor reads it from bindings[22].
        sViewsWithIds.put(R.id.toolbar, 22);
    }

    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * Public, unlike most views here, so code outside the binding can reach it. Its picture is
     * loaded by loadImage from viewModel.img together with viewModel.placeholderImageRes, and the
     * two values are always rebound as a pair.
     */
    @NonNull
    public final CircleImageView image;
    @NonNull
    private final TextView titleText;
    /**
     * Shows eye_open while isPasswordVisible is true and eye_close otherwise; a click on it runs
     * passwordVisibleCommand.
     */
    @NonNull
    private final ImageView passwordVisibleIcon;
    /**
     * GONE while isBindExistUser is true and VISIBLE otherwise; bindHintText1 and bindHintText2
     * follow the opposite rule.
     */
    @NonNull
    private final LinearLayout bindExistUserLayout;
    @NonNull
    private final EditText vCodeInput;
    @NonNull
    private final Button vCodeButton;
    /**
     * Set INVISIBLE rather than GONE when isTW is true, so the row still takes up its space in the
     * layout.
     */
    @NonNull
    private final LinearLayout twLayout;
    @NonNull
    private final CheckBox agreeCheckBox;
    @NonNull
    private final TextView provisionText;
    /**
     * A TextView used as a button: a click on it runs registerCommand.
     */
    @NonNull
    private final TextView registerButton;
    /**
     * A click anywhere on this layout runs backLoginCommand.
     */
    @NonNull
    private final LinearLayout backLoginLayout;
    @NonNull
    private final TextView bindHintText1;
    @NonNull
    private final RelativeLayout contentLayout;
    /**
     * Visible only in bind-existing-user mode, like bindHintText1; a click on it runs bindCommand.
     */
    @NonNull
    private final TextView bindHintText2;
    /**
     * Receives the loadingTips string through the loading view adapter whenever loadingTips
     * changes.
     */
    @NonNull
    private final LoadingView loadingView;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final EditText accountInput;
    @NonNull
    private final EditText passwordInput;
    @NonNull
    private final TextView fromText;
    @NonNull
    private final EditText phoneInput;
    /**
     * Visible only when isThirdPart is true, the same rule as contentLayout. Its text switches
     * between has_not_account and has_account with isBindExistUser, and a click on it runs
     * bindThirdPartCommand.
     */
    @NonNull
    private final TextView bindThirdPartText;
    /**
     * Public, with no bound attributes; the binding only keeps the reference.
     */
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private VMRegister mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener vCodeInputAttrChanged = new InverseBindingListener() {
        // Runs on each text change of vCodeInput once executeBindings has attached it, and copies
        // the current text into viewModel.vCode. mViewModel is read once into a local, so a
        // setViewModel call between the null check and the write cannot swap the model under it.
        @Override
        public void onChange() {
            // Inverse of viewModel.vCode.get()
            //         is viewModel.vCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(vCodeInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            VMRegister viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.vCode
            ObservableField<java.lang.String> viewModelVCode = null;
            // With no view model set, the typed text is dropped; it is not kept for a model set
            // later.
            if (viewModelJavaLangObjectNull) {

                viewModelVCode = viewModel.vCode;

                // viewModel.vCode != null
                boolean viewModelVCodeJavaLangObjectNull = false;
                viewModelVCodeJavaLangObjectNull = (viewModelVCode) != (null);
                // A model whose vCode field is null also drops the edit instead of throwing.
                if (viewModelVCodeJavaLangObjectNull) {


                    // Setting vCode fires its change callback, which sets bit 0x10000 and
                    // schedules a rebind. The rebind calls setText with the same string, which
                    // TextViewBindingAdapter skips, so the round trip does not loop.
                    viewModelVCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener agreeCheckBoxAttrChanged = new InverseBindingListener() {
        // Copies the checkbox state into viewModel.readAgree on each check change, under the same
        // null rules as the text listeners.
        @Override
        public void onChange() {
            // Inverse of viewModel.readAgree.get()
            //         is viewModel.readAgree.set((boolean) callbackArg_0)
            boolean callbackArg_0 = agreeCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            VMRegister viewModel = mViewModel;
            // viewModel.readAgree
            ObservableBoolean viewModelReadAgree = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelReadAgree = viewModel.readAgree;

                // viewModel.readAgree != null
                boolean viewModelReadAgreeJavaLangObjectNull = false;
                viewModelReadAgreeJavaLangObjectNull = (viewModelReadAgree) != (null);
                if (viewModelReadAgreeJavaLangObjectNull) {


                    // Writing readAgree sets bit 0x20 through its callback.
                    // CompoundButtonBindingAdapter.setChecked leaves a view that is already in
                    // that state alone, so the echo stops there.
                    viewModelReadAgree.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies accountInput's text into viewModel.account, slot 14 and bit 0x4000. An edit made
     * while the model or its account field is null is lost.
     */
    private InverseBindingListener accountInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account.get()
            //         is viewModel.account.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(accountInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;
            // viewModel.account
            ObservableField<java.lang.String> viewModelAccount = null;
            // viewModel
            VMRegister viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccount = viewModel.account;

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {




                    viewModelAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies phoneInput's text into viewModel.phone, which is slot 1, so the change returns to
     * this binding as bit 0x2.
     */
    private InverseBindingListener phoneInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            VMRegister viewModel = mViewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel.phone
            ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = viewModel.phone;

                // viewModel.phone != null
                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {


                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies passwordInput's text into viewModel.password, slot 12 and bit 0x1000, under the same
     * null rules as the other inverse listeners.
     */
    private InverseBindingListener passwordInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            VMRegister viewModel = mViewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                // viewModel.password != null
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {


                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100000.
     * The first executeBindings is therefore a full pass that also attaches the inverse listeners.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Resolves every view from the inflated root and schedules the first full binding. The 19
     * passed to the base class is the number of observable slots it tracks, matching local ids 0
     * to 18 in onFieldChange.
     */
    public ActivityRegisterV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 19);
        // Walks the view tree once and returns 23 slots. Each view is indexed by its binding tag
        // or, for the toolbar, through sViewsWithIds; index 0 is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        // The tag is cleared once the view has been found, which frees it for other uses; the same
        // is done for every tagged view below.
        this.image = ((CircleImageView) bindings[3]);
        this.image.setTag(null);
        this.rootLayout = ((CoordinatorLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleText = ((TextView) bindings[1]);
        this.titleText.setTag(null);
        this.passwordVisibleIcon = ((ImageView) bindings[10]);
        this.passwordVisibleIcon.setTag(null);
        this.bindExistUserLayout = ((LinearLayout) bindings[11]);
        this.bindExistUserLayout.setTag(null);
        this.vCodeInput = ((EditText) bindings[12]);
        this.vCodeInput.setTag(null);
        this.vCodeButton = ((Button) bindings[13]);
        this.vCodeButton.setTag(null);
        this.twLayout = ((LinearLayout) bindings[14]);
        this.twLayout.setTag(null);
        this.agreeCheckBox = ((CheckBox) bindings[15]);
        this.agreeCheckBox.setTag(null);
        this.provisionText = ((TextView) bindings[16]);
        this.provisionText.setTag(null);
        this.registerButton = ((TextView) bindings[17]);
        this.registerButton.setTag(null);
        this.backLoginLayout = ((LinearLayout) bindings[18]);
        this.backLoginLayout.setTag(null);
        this.bindHintText1 = ((TextView) bindings[19]);
        this.bindHintText1.setTag(null);
        this.contentLayout = ((RelativeLayout) bindings[2]);
        this.contentLayout.setTag(null);
        this.bindHintText2 = ((TextView) bindings[20]);
        this.bindHintText2.setTag(null);
        this.loadingView = ((LoadingView) bindings[21]);
        this.loadingView.setTag(null);
        this.nameText = ((TextView) bindings[4]);
        this.nameText.setTag(null);
        this.fromText = ((TextView) bindings[5]);
        this.fromText.setTag(null);
        this.bindThirdPartText = ((TextView) bindings[6]);
        this.bindThirdPartText.setTag(null);
        this.accountInput = ((EditText) bindings[7]);
        this.accountInput.setTag(null);
        this.phoneInput = ((EditText) bindings[8]);
        this.phoneInput.setTag(null);
        this.passwordInput = ((EditText) bindings[9]);
        this.passwordInput.setTag(null);
        // The toolbar was found by id, not by tag, so its tag is not reset.
        this.toolbar = ((Toolbar) bindings[22]);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Must come after every view field is assigned, because the scheduled pass writes to all
        // of them.
        invalidateAll();
    }

    /**
     * Binds an already inflated view with the process-wide default DataBindingComponent.
     */
    @NonNull
    public static ActivityRegisterV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted. Any other view, including one
        // with a null tag, makes equals return false and throws instead of binding to the wrong
        // views.
        if (!"layout/activity_register_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterV2Binding(bindingComponent, view);
    }

    /**
     * Inflates the layout without a parent and binds it with the default component.
     */
    @NonNull
    public static ActivityRegisterV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root's XML layout params are not applied
        // to any container; bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_register_v2, null, false), bindingComponent);
    }

    /**
     * Variant for inflating under a parent, using the default component.
     */
    @NonNull
    public static ActivityRegisterV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the binding for this layout id, and the cast relies on that
        // lookup returning this class. With attachToRoot true the root is also added to the given
        // parent.
        return (ActivityRegisterV2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_register_v2, root,
                attachToRoot, bindingComponent);
    }

    /**
     * Forces a complete rebind: every bound view is written again and the inverse listeners are
     * attached again on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100000 marks every binding of this layout as dirty
            mDirtyFlags = 0x100000L;
        }
        // Runs after the lock is released; the view updates themselves happen later in
        // executeBindings, not here.
        requestRebind();
    }

    /**
     * Returns true while any bit, whether from a field change, a new view model or a full
     * invalidation, is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 1, the view model, and returns false for any other id so the caller
     * knows the variable is not part of this layout. A non-null value of another type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((VMRegister) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model without registering any listeners on it; the next executeBindings reads its
     * observables and registers them through updateRegistration. A null model is allowed and makes
     * every bound value fall back to null text, false or 0.
     */
    public void setViewModel(@Nullable VMRegister ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x80000 is part of every read mask in executeBindings, so swapping the model
            // refreshes every binding except the listener attachment, which is guarded by 0x100000
            // alone.
            mDirtyFlags |= 0x80000L;
        }
        // Notifies any callbacks registered on this binding that variable id 1 changed.
        notifyPropertyChanged(1);
        // Schedules the rebind; the flag set above is already visible to the pass that follows.
        super.requestRebind();
    }

    /**
     * Returns the last model passed to setViewModel, which may be null.
     */
    @Nullable
    public VMRegister getViewModel() {
        return mViewModel;
    }

    /**
     * Called when an observable registered through updateRegistration reports a change, with
     * localFieldId set to the slot it was registered under. A return of true means a bit was set,
     * and the base class then requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the first argument of each updateRegistration call in
        // executeBindings; for example, slot 11 is placeholderImageRes. A mismatch would set the
        // wrong bit and refresh the wrong views.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImg((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelIsBindExistUser((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelIsThirdPart((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelPhoneError((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelReadAgree((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelVCodeBtn((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelIsPasswordVisible((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelPasswordError((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelVCodeError((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeViewModelPlaceholderImageRes((ObservableInt) object, fieldId);
            case 12:
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 13:
                return onChangeViewModelLoadingTips((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeViewModelAccount((ObservableField<String>) object, fieldId);
            case 15:
                return onChangeViewModelFrom((ObservableField<String>) object, fieldId);
            case 16:
                return onChangeViewModelVCode((ObservableField<String>) object, fieldId);
            case 17:
                return onChangeViewModelIsTW((ObservableBoolean) object, fieldId);
            case 18:
                return onChangeViewModelVCodeInputFocus((ObservableBoolean) object, fieldId);
        }
        // An unknown slot reports no change and triggers no rebind.
        return false;
    }

    /**
     * Each handler of this shape sets bit 1 << localFieldId, so slot 0 sets 0x1. A fieldId of 0
     * means the whole observable changed; any other property id is ignored and returns false.
     */
    private boolean onChangeViewModelImg(ObservableField<String> ViewModelImg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsBindExistUser(ObservableBoolean ViewModelIsBindExistUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsThirdPart(ObservableBoolean ViewModelIsThirdPart, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneError(ObservableField<String> ViewModelPhoneError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelReadAgree(ObservableBoolean ViewModelReadAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVCodeBtn(ObservableField<String> ViewModelVCodeBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPasswordVisible(ObservableBoolean ViewModelIsPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPasswordError(ObservableField<String> ViewModelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVCodeError(ObservableField<String> ViewModelVCodeError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 sets 1 << 11 = 0x800, which is why the image block tests 0x180801 and picks up
     * changes to both img and placeholderImageRes.
     */
    private boolean onChangeViewModelPlaceholderImageRes(ObservableInt ViewModelPlaceholderImageRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingTips(ObservableField<String> ViewModelLoadingTips, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAccount(ObservableField<String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFrom(ObservableField<String> ViewModelFrom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16, bit 0x10000: the vCode inverse listener writes this same field, so text typed into
     * vCodeInput comes back through here.
     */
    private boolean onChangeViewModelVCode(ObservableField<String> ViewModelVCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsTW(ObservableBoolean ViewModelIsTW, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 is the highest, with bit 0x40000; the next two bits, 0x80000 and 0x100000, are kept
     * for the view model and for full invalidation.
     */
    private boolean onChangeViewModelVCodeInputFocus(ObservableBoolean ViewModelVCodeInputFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First it reads each dirty observable from the model
     * and re-registers listeners so later changes are reported; then it writes the collected
     * values to views. Each block runs when its mask shares a bit with the snapshot. Most masks
     * contain 0x80000 and 0x100000 plus their own field bits, so a new model or a full
     * invalidation refreshes them as well.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing inside the lock means a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand viewModelRegisterCommand = null;
        java.lang.String viewModelPhone = null;
        ReplyCommand viewModelVCodeCommand = null;
        int viewModelIsBindExistUserViewGONEViewVISIBLE = 0;
        ReplyCommand viewModelPasswordVisibleCommand = null;
        java.lang.String commonViewsStringRegisterViewModelIsBindExistUserTitleBindThirdPartViewModelIsBindExistUserTitleRegister = null;
        java.lang.String viewModelImg = null;
        java.lang.String commonViewsStringRegisterViewModelIsBindExistUserBindThirdPartHasNotAccountViewModelIsBindExistUserBindThirdPartHasAccount = null;
        ReplyCommand viewModelBindThirdPartCommand = null;
        ReplyCommand viewModelBackLoginCommand = null;
        ReplyCommand viewModelProvisionCommand = null;
        ReplyCommand viewModelTextChangeCommand = null;
        ReplyCommand viewModelBindCommand = null;
        // Read once, so the whole pass uses one model even if setViewModel runs in the meantime.
        VMRegister viewModel = mViewModel;
        java.lang.String viewModelPhoneError = null;
        java.lang.String viewModelLoadingTips = null;
        java.lang.String viewModelVCodeBtn = null;
        boolean viewModelReadAgree = false;
        boolean viewModelVCodeInputFocus = false;
        int viewModelIsTWViewINVISIBLEViewVISIBLE = 0;
        Drawable viewModelIsPasswordVisibleViewPasswordVisibleIconAndroidDrawableEyeOpenViewPasswordVisibleIconAndroidDrawableEyeClose = null;
        int viewModelPlaceholderImageRes = 0;
        java.lang.String viewModelVCodeError = null;
        int viewModelIsBindExistUserViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPasswordError = null;
        java.lang.String viewModelAccount = null;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelName = null;
        boolean viewModelIsPasswordVisible = false;
        java.lang.String viewModelFrom = null;
        java.lang.String viewModelVCode = null;
        int viewModelIsThirdPartViewVISIBLEViewGONE = 0;

        // 0x1fffff covers the 21 low bits, so the read phase is skipped only when none of them is
        // set.
        if ((dirtyFlags & 0x1fffffL) != 0) {


            // Commands are plain fields, not observables, so they are read again only on a new
            // model or a full invalidation, 0x80000 | 0x100000.
            if ((dirtyFlags & 0x180000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.registerCommand
                    viewModelRegisterCommand = viewModel.registerCommand;
                    // read viewModel.vCodeCommand
                    viewModelVCodeCommand = viewModel.vCodeCommand;
                    // read viewModel.passwordVisibleCommand
                    viewModelPasswordVisibleCommand = viewModel.passwordVisibleCommand;
                    // read viewModel.bindThirdPartCommand
                    viewModelBindThirdPartCommand = viewModel.bindThirdPartCommand;
                    // read viewModel.backLoginCommand
                    viewModelBackLoginCommand = viewModel.backLoginCommand;
                    // read viewModel.provisionCommand
                    viewModelProvisionCommand = viewModel.provisionCommand;
                    // read viewModel.textChangeCommand
                    viewModelTextChangeCommand = viewModel.textChangeCommand;
                    // read viewModel.bindCommand
                    viewModelBindCommand = viewModel.bindCommand;
                }
            }
            // Example: with only img changed the snapshot is 0x1, and 0x1 & 0x180801 is nonzero,
            // so both img and placeholderImageRes are read, because loadImage needs the pair.
            if ((dirtyFlags & 0x180801L) != 0) {
                // viewModel.img
                ObservableField<java.lang.String> viewModelImg1 = null;
                // viewModel.placeholderImageRes
                ObservableInt viewModelPlaceholderImageRes1 = null;

                if (viewModel != null) {
                    // read viewModel.img
                    viewModelImg1 = viewModel.img;
                    // read viewModel.placeholderImageRes
                    viewModelPlaceholderImageRes1 = viewModel.placeholderImageRes;
                }
                // Re-registering makes the binding listen to the current model's observables. With
                // a null model, null is passed, and that slot stops listening.
                updateRegistration(0, viewModelImg1);
                updateRegistration(11, viewModelPlaceholderImageRes1);

                // read viewModel.img.get()
                if (viewModelImg1 != null) {
                    viewModelImg = viewModelImg1.get();
                }

                // read viewModel.placeholderImageRes.get()
                if (viewModelPlaceholderImageRes1 != null) {
                    viewModelPlaceholderImageRes = viewModelPlaceholderImageRes1.get();
                }
            }
            // Reads phone, slot 1. A null model or a null field leaves viewModelPhone null, and
            // setText with null then clears the input.
            if ((dirtyFlags & 0x180002L) != 0) {
                // viewModel.phone
                ObservableField<java.lang.String> viewModelPhone1 = null;

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone1 = viewModel.phone;
                }
                updateRegistration(1, viewModelPhone1);

                // read viewModel.phone.get()
                if (viewModelPhone1 != null) {
                    viewModelPhone = viewModelPhone1.get();
                }
            }
            // isBindExistUser drives several outputs at once: the title text, the text of
            // bindThirdPartText, and opposite visibilities for bindExistUserLayout versus the two
            // hint texts. Visibility 8 is View.GONE and 0 is View.VISIBLE.
            if ((dirtyFlags & 0x180004L) != 0) {
                // viewModel.isBindExistUser
                ObservableBoolean viewModelIsBindExistUser1 = null;
                boolean viewModelIsBindExistUser = false;

                if (viewModel != null) {
                    // read viewModel.isBindExistUser
                    viewModelIsBindExistUser1 = viewModel.isBindExistUser;
                }
                updateRegistration(2, viewModelIsBindExistUser1);

                // read viewModel.isBindExistUser.get()
                if (viewModelIsBindExistUser1 != null) {
                    viewModelIsBindExistUser = viewModelIsBindExistUser1.get();
                }
                if ((dirtyFlags & 0x180004L) != 0) {
                    if (viewModelIsBindExistUser) {
                        dirtyFlags |= 0x400000L | 0x4000000L | 0x10000000L | 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000L | 0x2000000L | 0x8000000L | 0x200000000L;
                    }
                }


                // read viewModel.isBindExistUser ? GONE : VISIBLE
                viewModelIsBindExistUserViewGONEViewVISIBLE = ((viewModelIsBindExistUser) ? (8) : (0));
                // read viewModel.isBindExistUser ? bind_third_party : register
                commonViewsStringRegisterViewModelIsBindExistUserTitleBindThirdPartViewModelIsBindExistUserTitleRegister = ((viewModelIsBindExistUser) ? (titleText.getResources().getString(com.ixtedex.app.R.string.bind_third_party)) : (titleText.getResources().getString(com.ixtedex.app.R.string.register)));
                // read viewModel.isBindExistUser ? has_not_account : has_account
                commonViewsStringRegisterViewModelIsBindExistUserBindThirdPartHasNotAccountViewModelIsBindExistUserBindThirdPartHasAccount = ((viewModelIsBindExistUser) ? (bindThirdPartText.getResources().getString(com.ixtedex.app.R.string.has_not_account)) : (bindThirdPartText.getResources().getString(com.ixtedex.app.R.string.has_account)));
                // read viewModel.isBindExistUser ? VISIBLE : GONE
                viewModelIsBindExistUserViewVISIBLEViewGONE = ((viewModelIsBindExistUser) ? (0) : (8));
            }
            // isThirdPart false gives 8, GONE, to contentLayout and bindThirdPartText; true gives
            // 0, VISIBLE. With no model both views are hidden.
            if ((dirtyFlags & 0x180008L) != 0) {
                // viewModel.isThirdPart
                ObservableBoolean viewModelIsThirdPart2 = null;
                boolean viewModelIsThirdPart = false;

                if (viewModel != null) {
                    // read viewModel.isThirdPart
                    viewModelIsThirdPart2 = viewModel.isThirdPart;
                }
                updateRegistration(3, viewModelIsThirdPart2);

                // read viewModel.isThirdPart.get()
                if (viewModelIsThirdPart2 != null) {
                    viewModelIsThirdPart = viewModelIsThirdPart2.get();
                }
                if ((dirtyFlags & 0x180008L) != 0) {
                    if (viewModelIsThirdPart) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }


                // read viewModel.isThirdPart ? VISIBLE : GONE
                viewModelIsThirdPartViewVISIBLEViewGONE = ((viewModelIsThirdPart) ? (0) : (8));
            }
            // phoneError is read once here and later applied to both accountInput and phoneInput.
            if ((dirtyFlags & 0x180010L) != 0) {
                // viewModel.phoneError
                ObservableField<java.lang.String> viewModelPhoneError1 = null;

                if (viewModel != null) {
                    // read viewModel.phoneError
                    viewModelPhoneError1 = viewModel.phoneError;
                }
                updateRegistration(4, viewModelPhoneError1);

                // read viewModel.phoneError.get()
                if (viewModelPhoneError1 != null) {
                    viewModelPhoneError = viewModelPhoneError1.get();
                }
            }
            // Reads readAgree, slot 5. With no model the box is set unchecked, because the local
            // stays false.
            if ((dirtyFlags & 0x180020L) != 0) {
                // viewModel.readAgree
                ObservableBoolean viewModelReadAgree1 = null;

                if (viewModel != null) {
                    // read viewModel.readAgree
                    viewModelReadAgree1 = viewModel.readAgree;
                }
                updateRegistration(5, viewModelReadAgree1);

                // read viewModel.readAgree.get()
                if (viewModelReadAgree1 != null) {
                    viewModelReadAgree = viewModelReadAgree1.get();
                }
            }
            // Reads vCodeBtn, slot 6, which supplies the label of vCodeButton.
            if ((dirtyFlags & 0x180040L) != 0) {
                // viewModel.vCodeBtn
                ObservableField<java.lang.String> viewModelVCodeBtn1 = null;

                if (viewModel != null) {
                    // read viewModel.vCodeBtn
                    viewModelVCodeBtn1 = viewModel.vCodeBtn;
                }
                updateRegistration(6, viewModelVCodeBtn1);

                // read viewModel.vCodeBtn.get()
                if (viewModelVCodeBtn1 != null) {
                    viewModelVCodeBtn = viewModelVCodeBtn1.get();
                }
            }
            // isPasswordVisible feeds both the eye drawable and the passwordVisible adapter on
            // passwordInput. The drawable is fetched from passwordVisibleIcon's resources each
            // time this block runs.
            if ((dirtyFlags & 0x180080L) != 0) {
                // viewModel.isPasswordVisible
                ObservableBoolean viewModelIsPasswordVisible1 = null;

                if (viewModel != null) {
                    // read viewModel.isPasswordVisible
                    viewModelIsPasswordVisible1 = viewModel.isPasswordVisible;
                }
                updateRegistration(7, viewModelIsPasswordVisible1);

                // read viewModel.isPasswordVisible.get()
                if (viewModelIsPasswordVisible1 != null) {
                    viewModelIsPasswordVisible = viewModelIsPasswordVisible1.get();
                }
                if ((dirtyFlags & 0x180080L) != 0) {
                    if (viewModelIsPasswordVisible) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }


                // read viewModel.isPasswordVisible ? eye_open : eye_close
                viewModelIsPasswordVisibleViewPasswordVisibleIconAndroidDrawableEyeOpenViewPasswordVisibleIconAndroidDrawableEyeClose = ((viewModelIsPasswordVisible) ? (getDrawableFromResource(passwordVisibleIcon, com.ixtedex.app.R.drawable.eye_open)) : (getDrawableFromResource(passwordVisibleIcon, com.ixtedex.app.R.drawable.eye_close)));
            }
            // Reads passwordError, slot 8, shown as an error tip on passwordInput.
            if ((dirtyFlags & 0x180100L) != 0) {
                // viewModel.passwordError
                ObservableField<java.lang.String> viewModelPasswordError1 = null;

                if (viewModel != null) {
                    // read viewModel.passwordError
                    viewModelPasswordError1 = viewModel.passwordError;
                }
                updateRegistration(8, viewModelPasswordError1);

                // read viewModel.passwordError.get()
                if (viewModelPasswordError1 != null) {
                    viewModelPasswordError = viewModelPasswordError1.get();
                }
            }
            // Reads name, slot 9, shown in nameText.
            if ((dirtyFlags & 0x180200L) != 0) {
                // viewModel.name
                ObservableField<java.lang.String> viewModelName1 = null;

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName1 = viewModel.name;
                }
                updateRegistration(9, viewModelName1);

                // read viewModel.name.get()
                if (viewModelName1 != null) {
                    viewModelName = viewModelName1.get();
                }
            }
            // Reads vCodeError, slot 10, shown as an error tip on vCodeInput.
            if ((dirtyFlags & 0x180400L) != 0) {
                // viewModel.vCodeError
                ObservableField<java.lang.String> viewModelVCodeError1 = null;

                if (viewModel != null) {
                    // read viewModel.vCodeError
                    viewModelVCodeError1 = viewModel.vCodeError;
                }
                updateRegistration(10, viewModelVCodeError1);

                // read viewModel.vCodeError.get()
                if (viewModelVCodeError1 != null) {
                    viewModelVCodeError = viewModelVCodeError1.get();
                }
            }
            // Reads password, slot 12, which gives bit 0x1000 and the mask 0x181000.
            if ((dirtyFlags & 0x181000L) != 0) {
                // viewModel.password
                ObservableField<java.lang.String> viewModelPassword1 = null;

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword1 = viewModel.password;
                }
                updateRegistration(12, viewModelPassword1);

                // read viewModel.password.get()
                if (viewModelPassword1 != null) {
                    viewModelPassword = viewModelPassword1.get();
                }
            }
            // Reads loadingTips, slot 13, which gives bit 0x2000 and the mask 0x182000.
            if ((dirtyFlags & 0x182000L) != 0) {
                // viewModel.loadingTips
                ObservableField<java.lang.String> viewModelLoadingTips1 = null;

                if (viewModel != null) {
                    // read viewModel.loadingTips
                    viewModelLoadingTips1 = viewModel.loadingTips;
                }
                updateRegistration(13, viewModelLoadingTips1);

                // read viewModel.loadingTips.get()
                if (viewModelLoadingTips1 != null) {
                    viewModelLoadingTips = viewModelLoadingTips1.get();
                }
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                // viewModel.account
                ObservableField<java.lang.String> viewModelAccount1 = null;

                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount1 = viewModel.account;
                }
                updateRegistration(14, viewModelAccount1);

                // read viewModel.account.get()
                if (viewModelAccount1 != null) {
                    viewModelAccount = viewModelAccount1.get();
                }
            }
            // Reads from, slot 15, shown in fromText.
            if ((dirtyFlags & 0x188000L) != 0) {
                // viewModel.from
                ObservableField<java.lang.String> viewModelFrom1 = null;

                if (viewModel != null) {
                    // read viewModel.from
                    viewModelFrom1 = viewModel.from;
                }
                updateRegistration(15, viewModelFrom1);

                // read viewModel.from.get()
                if (viewModelFrom1 != null) {
                    viewModelFrom = viewModelFrom1.get();
                }
            }
            // Reads vCode, slot 16, so both model updates and the user's own typing refresh
            // vCodeInput.
            if ((dirtyFlags & 0x190000L) != 0) {
                // viewModel.vCode
                ObservableField<java.lang.String> viewModelVCode1 = null;

                if (viewModel != null) {
                    // read viewModel.vCode
                    viewModelVCode1 = viewModel.vCode;
                }
                updateRegistration(16, viewModelVCode1);

                // read viewModel.vCode.get()
                if (viewModelVCode1 != null) {
                    viewModelVCode = viewModelVCode1.get();
                }
            }
            // isTW true gives 4, View.INVISIBLE; false gives 0, View.VISIBLE.
            if ((dirtyFlags & 0x1a0000L) != 0) {
                // viewModel.isTW
                ObservableBoolean viewModelIsTW2 = null;
                boolean viewModelIsTW = false;

                if (viewModel != null) {
                    // read viewModel.isTW
                    viewModelIsTW2 = viewModel.isTW;
                }
                updateRegistration(17, viewModelIsTW2);

                // read viewModel.isTW.get()
                if (viewModelIsTW2 != null) {
                    viewModelIsTW = viewModelIsTW2.get();
                }
                if ((dirtyFlags & 0x1a0000L) != 0) {
                    if (viewModelIsTW) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }


                // read viewModel.isTW ? INVISIBLE : VISIBLE
                viewModelIsTWViewINVISIBLEViewVISIBLE = ((viewModelIsTW) ? (4) : (0));
            }
            // Reads vCodeInputFocus, slot 18, which gives bit 0x40000 and the mask 0x1c0000.
            if ((dirtyFlags & 0x1c0000L) != 0) {
                // viewModel.vCodeInputFocus
                ObservableBoolean viewModelVCodeInputFocus1 = null;

                if (viewModel != null) {
                    // read viewModel.vCodeInputFocus
                    viewModelVCodeInputFocus1 = viewModel.vCodeInputFocus;
                }
                updateRegistration(18, viewModelVCodeInputFocus1);

                // read viewModel.vCodeInputFocus.get()
                if (viewModelVCodeInputFocus1 != null) {
                    viewModelVCodeInputFocus = viewModelVCodeInputFocus1.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180801L) != 0) {
            // With no model this receives a null img and a placeholder of 0.
            ViewBindingAdapter.loadImage(this.image, viewModelImg, viewModelPlaceholderImageRes);
        }
        // Example: isBindExistUser true yields the title bind_third_party, bindExistUserLayout
        // GONE (8), both hints VISIBLE (0), and has_not_account on bindThirdPartText. False gives
        // register, VISIBLE, GONE and has_account.
        if ((dirtyFlags & 0x180004L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, commonViewsStringRegisterViewModelIsBindExistUserTitleBindThirdPartViewModelIsBindExistUserTitleRegister);
            this.bindExistUserLayout.setVisibility(viewModelIsBindExistUserViewGONEViewVISIBLE);
            this.bindHintText1.setVisibility(viewModelIsBindExistUserViewVISIBLEViewGONE);
            this.bindHintText2.setVisibility(viewModelIsBindExistUserViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.bindThirdPartText, commonViewsStringRegisterViewModelIsBindExistUserBindThirdPartHasNotAccountViewModelIsBindExistUserBindThirdPartHasAccount);
        }
        // The eye drawable and the password input's visibility mode are set together, so the two
        // cannot disagree.
        if ((dirtyFlags & 0x180080L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.passwordVisibleIcon, viewModelIsPasswordVisibleViewPasswordVisibleIconAndroidDrawableEyeOpenViewPasswordVisibleIconAndroidDrawableEyeClose);
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.passwordVisible(this.passwordInput, viewModelIsPasswordVisible);
        }
        // Clicks and text watchers get their commands again on every model swap; with a null model
        // each adapter receives null.
        if ((dirtyFlags & 0x180000L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.passwordVisibleIcon, viewModelPasswordVisibleCommand);
            // The same textChangeCommand goes to vCodeInput, accountInput, phoneInput and
            // passwordInput, always in the middle argument, with the other two command slots null.
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand
                (this.vCodeInput, (ReplyCommand) null, viewModelTextChangeCommand, (ReplyCommand) null);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.vCodeButton, viewModelVCodeCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.provisionText, viewModelProvisionCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.registerButton, viewModelRegisterCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.backLoginLayout, viewModelBackLoginCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.bindHintText2, viewModelBindCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.bindThirdPartText, viewModelBindThirdPartCommand);
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand
                (this.accountInput, (ReplyCommand) null, viewModelTextChangeCommand, (ReplyCommand) null);
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand
                (this.phoneInput, (ReplyCommand) null, viewModelTextChangeCommand, (ReplyCommand) null);
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand
                (this.passwordInput, (ReplyCommand) null, viewModelTextChangeCommand, (ReplyCommand) null);
        }
        // Writes the model's vCode back into the input; text equal to what is already there is
        // left alone.
        if ((dirtyFlags & 0x190000L) != 0) {
            TextViewBindingAdapter.setText(this.vCodeInput, viewModelVCode);
        }
        // vCodeError goes to vCodeInput's error tip; a null value comes through unchanged when
        // there is no model.
        if ((dirtyFlags & 0x180400L) != 0) {
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.errorTips(this.vCodeInput, viewModelVCodeError);
        }
        // Passes the current boolean to the focus adapter each time vCodeInputFocus changes or the
        // model is swapped.
        if ((dirtyFlags & 0x1c0000L) != 0) {
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.requestFocusCommand(this.vCodeInput, viewModelVCodeInputFocus);
        }
        // Bit 0x100000 on its own, set by invalidateAll, attaches the inverse listeners. A model
        // swap does not attach them again, and does not need to, because each listener reads
        // mViewModel when it fires.
        if ((dirtyFlags & 0x100000L) != 0) {
            // Only the inverse listener is supplied; the before, on and after text hooks stay
            // null.
            TextViewBindingAdapter.setTextWatcher(this.vCodeInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, vCodeInputAttrChanged);
            // The checkbox gets only its inverse listener, with no separate
            // OnCheckedChangeListener.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (CompoundButton.OnCheckedChangeListener) null, agreeCheckBoxAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.accountInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, accountInputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneInputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordInputAttrChanged);
        }
        // vCodeButton's label follows vCodeBtn.
        if ((dirtyFlags & 0x180040L) != 0) {
            TextViewBindingAdapter.setText(this.vCodeButton, viewModelVCodeBtn);
        }
        // twLayout becomes INVISIBLE or VISIBLE according to isTW.
        if ((dirtyFlags & 0x1a0000L) != 0) {
            this.twLayout.setVisibility(viewModelIsTWViewINVISIBLEViewVISIBLE);
        }
        // Writes the model's readAgree to the box; when the state already matches, nothing
        // changes, so agreeCheckBoxAttrChanged does not fire again.
        if ((dirtyFlags & 0x180020L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelReadAgree);
        }
        // contentLayout and bindThirdPartText always share one visibility value taken from
        // isThirdPart.
        if ((dirtyFlags & 0x180008L) != 0) {
            this.contentLayout.setVisibility(viewModelIsThirdPartViewVISIBLEViewGONE);
            this.bindThirdPartText.setVisibility(viewModelIsThirdPartViewVISIBLEViewGONE);
        }
        // Hands loadingTips to the loading view adapter.
        if ((dirtyFlags & 0x182000L) != 0) {
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.loadingView, viewModelLoadingTips);
        }
        // nameText shows the model's name, or is cleared when the name is null.
        if ((dirtyFlags & 0x180200L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
        // fromText shows the model's from value, or is cleared when it is null.
        if ((dirtyFlags & 0x188000L) != 0) {
            TextViewBindingAdapter.setText(this.fromText, viewModelFrom);
        }
        // Runs when account changes, including right after accountInputAttrChanged stored the
        // user's own text; setText then sees equal text and leaves the field as it is.
        if ((dirtyFlags & 0x184000L) != 0) {
            TextViewBindingAdapter.setText(this.accountInput, viewModelAccount);
        }
        // accountInput and phoneInput share phoneError, so one message appears on both fields at
        // the same time.
        if ((dirtyFlags & 0x180010L) != 0) {
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.errorTips(this.accountInput, viewModelPhoneError);
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.errorTips(this.phoneInput, viewModelPhoneError);
        }
        // Writes phone back into phoneInput, or clears the field when phone is null.
        if ((dirtyFlags & 0x180002L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhone);
        }
        // Writes password back into passwordInput; equal text is left untouched, as for the other
        // inputs.
        if ((dirtyFlags & 0x181000L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
        }
        // passwordError is the only error source for passwordInput.
        if ((dirtyFlags & 0x180100L) != 0) {
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.errorTips(this.passwordInput, viewModelPasswordError);
        }
    }
}
