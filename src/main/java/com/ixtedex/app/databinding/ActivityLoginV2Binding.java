/*
 * Connects the login screen's views to a VMLogin view model in both directions. When one of the
 * view model's observable fields changes, onFieldChange and its per-field handlers set a bit in
 * mDirtyFlags, and executeBindings later reads those bits to copy only the affected values into
 * the views. In the other direction, four InverseBindingListener fields copy typed text and the
 * checkbox state back into the view model's account, password, vCode and isVCode fields. The bind
 * and inflate factories build an instance, and the constructor calls invalidateAll so the first
 * pass applies everything. setViewModel marks a swap so that the next pass reads every field and
 * command of the new view model again.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.login.vm.VMLogin;
import com.ixtedex.app.widget.icon.IconTextView;
import com.ixtedex.app.widget.layout.ResizeLinearLayout;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

/**
 * Bits 0x1 to 0x100 of mDirtyFlags stand for the nine observed view-model fields, in the order of
 * registration slots 0 to 8. Bit 0x200 means a new view model and 0x400 a full invalidation. Each
 * step in executeBindings tests a mask made of its own bit plus 0x600, for example 0x604 for the
 * password.
 */
public class ActivityLoginV2Binding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to resolve through this table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views have ids but no binding expression, so mapBindings places them at slots 18
        // to 22 of the 23-slot array, after the bound views at slots 0 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewRoot, 18);
        sViewsWithIds.put(R.id.viewHand, 19);
        sViewsWithIds.put(R.id.viewOperatePane, 20);
        sViewsWithIds.put(R.id.viewInputPane, 21);
        sViewsWithIds.put(R.id.viewFoot, 22);
    }

    public final AutoCompleteTextView editAccount;
    /**
     * Runs when the account field's text changes: it reads the current text and stores it in
     * viewModel.account. If either the view model or that field is null, the text is dropped. The
     * set call fires the field's change callback, which marks bit 0x10 and schedules a pass that
     * writes the same text back to editAccount.
     */
    private android.databinding.InverseBindingListener editAccountandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String editAccountTextNewValue = TextViewBindingAdapter.getTextString(editAccount);
            VMLogin viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (viewModel != null) {
                viewModelJavaLangObjectNull = true;
            }

            boolean viewModelAccountJavaLangObjectNull = false;



            if (viewModelJavaLangObjectNull) {




                android.databinding.ObservableField<java.lang.String> viewModelAccount = viewModel.account;

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {




                    viewModelAccount.set(editAccountTextNewValue);
                }
            }


        }
    };
    private FrameLayout mboundView0;
    private IconTextView mboundView12;
    private IconTextView mboundView13;
    private IconTextView mboundView14;
    private LinearLayout mboundView15;
    public final LinearLayout viewFoot;
    public final RelativeLayout viewHand;
    public final LinearLayout viewInputPane;
    public final LinearLayout viewOperatePane;
    public final LinearLayout viewOtherLoginPane;
    public final ResizeLinearLayout viewRoot;
    /**
     * Current view model, which may be null. In that case every pass writes null text, false flags
     * and null commands into the views.
     */
    private VMLogin mViewModel;
    private LoadingView mboundView16;
    private RelativeLayout mboundView17;
    public final RelativeLayout viewOtherLoginMethod;
    private EditText mboundView2;
    /**
     * Same pattern for the password EditText mboundView2, writing into viewModel.password, whose
     * change comes back as dirty bit 0x4.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String mboundView2TextNewValue = TextViewBindingAdapter.getTextString(mboundView2);
            VMLogin viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (viewModel != null) {
                viewModelJavaLangObjectNull = true;
            }

            boolean viewModelPasswordJavaLangObjectNull = false;



            if (viewModelJavaLangObjectNull) {




                android.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(mboundView2TextNewValue);
                }
            }


        }
    };
    private LinearLayout mboundView3;
    private EditText mboundView4;
    /**
     * Same pattern for mboundView4, writing into viewModel.vCode, whose change comes back as dirty
     * bit 0x20.
     */
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String mboundView4TextNewValue = TextViewBindingAdapter.getTextString(mboundView4);
            VMLogin viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (viewModel != null) {
                viewModelJavaLangObjectNull = true;
            }

            boolean viewModelVCodeJavaLangObjectNull = false;



            if (viewModelJavaLangObjectNull) {




                android.databinding.ObservableField<java.lang.String> viewModelVCode = viewModel.vCode;

                viewModelVCodeJavaLangObjectNull = (viewModelVCode) != (null);
                if (viewModelVCodeJavaLangObjectNull) {




                    viewModelVCode.set(mboundView4TextNewValue);
                }
            }


        }
    };
    private Button mboundView5;
    private RelativeLayout mboundView6;
    private CheckBox mboundView7;
    /**
     * Checkbox variant: reads isChecked and writes it into viewModel.isVCode. Ticking mboundView7
     * therefore marks bit 0x1 and makes the next pass swap which input pane is visible.
     */
    private android.databinding.InverseBindingListener mboundView7androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean mboundView7IsChecked = mboundView7.isChecked();
            VMLogin viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (viewModel != null) {
                viewModelJavaLangObjectNull = true;
            }

            boolean viewModelIsVCodeJavaLangObjectNull = false;



            if (viewModelJavaLangObjectNull) {




                android.databinding.ObservableBoolean viewModelIsVCode = viewModel.isVCode;

                viewModelIsVCodeJavaLangObjectNull = (viewModelIsVCode) != (null);
                if (viewModelIsVCodeJavaLangObjectNull) {




                    viewModelIsVCode.set(mboundView7IsChecked);
                }
            }


        }
    };
    private TextView mboundView8;
    private TextView mboundView9;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x400
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of observable slots, matching slots 0 to 8 used by
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 9);
        // Finds all 23 views in one walk of the hierarchy, bound views by their tags and the rest
        // through sViewsWithIds, and returns them indexed by slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.editAccount = (AutoCompleteTextView) bindings[1];
        // Each bound view has its lookup tag cleared once it is stored, so the tag is free for
        // other uses after binding.
        this.editAccount.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (IconTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (IconTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (IconTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LoadingView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The id-only views from sViewsWithIds are only cast and stored, because they carry no
        // binding tag to clear.
        this.viewFoot = (LinearLayout) bindings[22];
        this.viewHand = (RelativeLayout) bindings[19];
        this.viewInputPane = (LinearLayout) bindings[21];
        this.viewOperatePane = (LinearLayout) bindings[20];
        this.viewOtherLoginMethod = (RelativeLayout) bindings[10];
        this.viewOtherLoginMethod.setTag(null);
        this.viewOtherLoginPane = (LinearLayout) bindings[11];
        this.viewOtherLoginPane.setTag(null);
        this.viewRoot = (ResizeLinearLayout) bindings[18];
        // Links the root view to this binding, so the binding can be found again from the root.
        setRootTag(root);
        // Sets bit 0x400 and requests a rebind, so the first pass writes every value and attaches
        // the inverse listeners.
        invalidateAll();
    }

    @NonNull
    public static ActivityLoginV2Binding bind(@NonNull View view) {
        // Uses whatever DataBindingComponent is installed as the process default, which may be
        // null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is something like: "layout/activity_login_v2_0"
        final Object tag = view.getTag();
        // A view inflated from any other layout, or one with no tag, fails here with a
        // RuntimeException that names the actual tag instead of failing later on a bad cast.
        if (!"layout/activity_login_v2_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityLoginV2Binding(bindingComponent, view);
    }

    @NonNull
    public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then passes the root through bind, so
        // the tag check applies.
        return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.activity_login_v2, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate with the given parent, which supplies layout parameters
        // even when attachToRoot is false. The cast relies on the library choosing this binding
        // class for the layout.
        return (ActivityLoginV2Binding) DataBindingUtil.inflate(inflater, com.ixtedex.anxingbao.R.layout.activity_login_v2,
                root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a field change that arrives mid-pass
        // sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local keeps its null, false or 0 default when the view model or the field it reads
        // is null, and those defaults are what the views receive.
        ReplyCommand viewModelRegisterCommand = null;
        java.lang.String viewModelVCodeBtnJavaLangObjectNullViewModelVCodeBtnGet = null;
        ReplyCommand viewModelVCodeCommand = null;
        ReplyCommand viewModelQqCommand = null;
        ReplyCommand viewModelResetPWCommand = null;
        android.databinding.ObservableBoolean viewModelIsVCode = null;
        int viewModelIsVCodeViewGONEViewVISIBLE = 0;
        ReplyCommand viewModelLoginCommand = null;
        boolean viewModelIsVCodeJavaLangObjectNullViewModelIsVCodeGet = false;
        int viewModelIsVCodeViewVISIBLEViewGONE = 0;
        ReplyCommand viewModelWeChatCommand = null;
        ReplyCommand viewModelSinaCommand = null;
        java.lang.String viewModelPasswordJavaLangObjectNullViewModelPasswordGet = null;
        java.lang.String viewModelLoadingTipsJavaLangObjectNullViewModelLoadingTipsGet = null;
        java.lang.String viewModelAccountJavaLangObjectNullViewModelAccountGet = null;
        java.lang.String viewModelVCodeJavaLangObjectNullViewModelVCodeGet = null;
        int viewModelShowHomeImgViewVISIBLEViewGONE = 0;
        int viewModelShowOtherLoginViewINVISIBLEViewVISIBLE = 0;
        boolean viewModelVCodeInputFocusBoolean = false;
        android.databinding.ObservableField<java.lang.String> viewModelVCodeBtn1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        android.databinding.ObservableField<java.lang.String> viewModelLoadingTips = null;
        android.databinding.ObservableField<java.lang.String> viewModelAccount = null;
        android.databinding.ObservableField<java.lang.String> viewModelVCode = null;
        android.databinding.ObservableBoolean viewModelIsShowHomeImg = null;
        boolean viewModelIsShowHomeImgBoolean = false;
        android.databinding.ObservableBoolean viewModelIsTW = null;
        boolean viewModelIsTWJavaLangObjectNullIsTWGet = false;
        android.databinding.ObservableBoolean viewModelVCodeInputFocus = null;

        // Read once into a local so the whole pass works on one view model; a setViewModel call
        // during the pass sets 0x200 and causes another pass.
        VMLogin viewModel = mViewModel;


        // 0x7ff covers every bit from 0x1 to 0x400, so any pending change enters this block to
        // compute values; the view writes after it apply them under the same masks.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Commands are plain fields, not observables, so they are reread only when the view
            // model is replaced (0x200) or everything is invalidated (0x400). A command assigned
            // later to the same view model is not picked up until one of those happens.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                viewModelRegisterCommand = viewModel.registerCommand;
                viewModelVCodeCommand = viewModel.vCodeCommand;
                viewModelQqCommand = viewModel.qqCommand;
                viewModelResetPWCommand = viewModel.resetPWCommand;
                viewModelLoginCommand = viewModel.loginCommand;
                viewModelWeChatCommand = viewModel.weChatCommand;
                viewModelSinaCommand = viewModel.sinaCommand;
            }
            // Mask 0x601 is the isVCode bit 0x1 plus 0x600. Example: isVCode true gives
            // mboundView2 GONE and mboundView3 VISIBLE; false gives mboundView2 VISIBLE and
            // mboundView3 GONE.
            if ((dirtyFlags & 0x601L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isVCode
                        viewModelIsVCode = viewModel.isVCode;
                    }
                    // updateRegistration points slot 0's listener at the observable just read, so
                    // a new view model's isVCode is watched and the old one no longer is. A null
                    // observable simply leaves the slot empty.
                    updateRegistration(0, viewModelIsVCode);


                    if (viewModelIsVCode != null) {
                        // read viewModel.isVCode.get()
                        viewModelIsVCodeJavaLangObjectNullViewModelIsVCodeGet = viewModelIsVCode.get();
                    }
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelIsVCodeJavaLangObjectNullViewModelIsVCodeGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.isVCode.get() ? View.GONE : View.VISIBLE
                    viewModelIsVCodeViewGONEViewVISIBLE = ((viewModelIsVCodeJavaLangObjectNullViewModelIsVCodeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isVCode.get() ? View.VISIBLE : View.GONE
                    viewModelIsVCodeViewVISIBLEViewGONE = ((viewModelIsVCodeJavaLangObjectNullViewModelIsVCodeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // vCodeBtn uses slot 1 and mask 0x602; its string becomes the text of button
            // mboundView5.
            if ((dirtyFlags & 0x602L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.vCodeBtn
                        viewModelVCodeBtn1 = viewModel.vCodeBtn;
                    }
                    // Re-registers slot 1 so that later vCodeBtn changes set bit 0x2.
                    updateRegistration(1, viewModelVCodeBtn1);


                    if (viewModelVCodeBtn1 != null) {
                        // read viewModel.vCodeBtn.get()
                        viewModelVCodeBtnJavaLangObjectNullViewModelVCodeBtnGet = viewModelVCodeBtn1.get();
                    }
            }
            // Password uses slot 2 and mask 0x604. The value is read only when its bit, a new view
            // model or a full invalidation is pending.
            if ((dirtyFlags & 0x604L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(2, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordJavaLangObjectNullViewModelPasswordGet = viewModelPassword.get();
                    }
            }
            // loadingTips uses slot 3 and mask 0x608; the string is handed to the LoadingView
            // adapter below.
            if ((dirtyFlags & 0x608L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loadingTips
                        viewModelLoadingTips = viewModel.loadingTips;
                    }
                    updateRegistration(3, viewModelLoadingTips);


                    if (viewModelLoadingTips != null) {
                        // read viewModel.loadingTips.get()
                        viewModelLoadingTipsJavaLangObjectNullViewModelLoadingTipsGet = viewModelLoadingTips.get();
                    }
            }
            // Account uses slot 4 and mask 0x610, the same bit that onChangeViewModelAccount sets.
            if ((dirtyFlags & 0x610L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.account;
                    }
                    updateRegistration(4, viewModelAccount);


                    if (viewModelAccount != null) {
                        // read viewModel.account.get()
                        viewModelAccountJavaLangObjectNullViewModelAccountGet = viewModelAccount.get();
                    }
            }
            // vCode uses slot 5 and mask 0x620.
            if ((dirtyFlags & 0x620L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.vCode
                        viewModelVCode = viewModel.vCode;
                    }
                    updateRegistration(5, viewModelVCode);


                    if (viewModelVCode != null) {
                        // read viewModel.vCode.get()
                        viewModelVCodeJavaLangObjectNullViewModelVCodeGet = viewModelVCode.get();
                    }
            }
            // isShowHomeImg uses slot 6 and mask 0x640. True gives VISIBLE; false or a null field
            // gives GONE, so mboundView17 also takes no space.
            if ((dirtyFlags & 0x640L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isShowHomeImg
                        viewModelIsShowHomeImg = viewModel.isShowHomeImg;
                    }
                    updateRegistration(6, viewModelIsShowHomeImg);


                    if (viewModelIsShowHomeImg != null) {
                        // read viewModel.isShowHomeImg.get()
                        viewModelIsShowHomeImgBoolean = viewModelIsShowHomeImg.get();
                    }
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelIsShowHomeImgBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewModel.isShowHomeImg.get() ? View.VISIBLE : View.GONE
                    viewModelShowHomeImgViewVISIBLEViewGONE = ((viewModelIsShowHomeImgBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isTW uses slot 7 and mask 0x680. True maps to INVISIBLE rather than GONE, so the
            // hidden views keep their space in the layout; false or a null field gives VISIBLE.
            if ((dirtyFlags & 0x680L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isTW
                        viewModelIsTW = viewModel.isTW;
                    }
                    updateRegistration(7, viewModelIsTW);


                    if (viewModelIsTW != null) {
                        // read viewModel.isTW.get()
                        viewModelIsTWJavaLangObjectNullIsTWGet = viewModelIsTW.get();
                    }
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelIsTWJavaLangObjectNullIsTWGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isTW.get() ? View.INVISIBLE : View.VISIBLE
                    viewModelShowOtherLoginViewINVISIBLEViewVISIBLE = ((viewModelIsTWJavaLangObjectNullIsTWGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // vCodeInputFocus uses slot 8 and mask 0x700, that is bit 0x100 plus 0x600.
            if ((dirtyFlags & 0x700L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.vCodeInputFocus
                        viewModelVCodeInputFocus = viewModel.vCodeInputFocus;
                    }
                    updateRegistration(8, viewModelVCodeInputFocus);


                    if (viewModelVCodeInputFocus != null) {
                        // read viewModel.vCodeInputFocus.get()
                        viewModelVCodeInputFocusBoolean = viewModelVCodeInputFocus.get();
                    }
            }
        }
        // A write that started in editAccountandroidTextAttrChanged comes back here with the same
        // string, and the library's setText adapter skips content that is unchanged, which stops
        // the loop.
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.editAccount, viewModelAccountJavaLangObjectNullViewModelAccountGet);
        }
        // Listeners are attached only on full invalidation, not on a view-model swap. They look up
        // mViewModel each time they fire, so they keep working with whichever view model is
        // current.
        if ((dirtyFlags & 0x400L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editAccount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editAccountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView7, (CompoundButton.OnCheckedChangeListener)null, mboundView7androidCheckedAttrChanged);
        }
        // Each clickable view gets the command read at 0x600. A null command from a null view
        // model is passed through to the adapter as is.
        if ((dirtyFlags & 0x600L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView12, viewModelWeChatCommand);
            ViewBindingAdapter.clickCommand(this.mboundView13, viewModelQqCommand);
            ViewBindingAdapter.clickCommand(this.mboundView14, viewModelSinaCommand);
            ViewBindingAdapter.clickCommand(this.mboundView15, viewModelRegisterCommand);
            ViewBindingAdapter.clickCommand(this.mboundView5, viewModelVCodeCommand);
            ViewBindingAdapter.clickCommand(this.mboundView8, viewModelResetPWCommand);
            ViewBindingAdapter.clickCommand(this.mboundView9, viewModelLoginCommand);
        }
        // Hands the loadingTips string to the LoadingView adapter each time bit 0x8 or 0x600 is
        // pending.
        if ((dirtyFlags & 0x608L) != 0) {

            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView16, viewModelLoadingTipsJavaLangObjectNullViewModelLoadingTipsGet);
        }
        // isShowHomeImg controls only mboundView17.
        if ((dirtyFlags & 0x640L) != 0) {

            this.mboundView17.setVisibility(viewModelShowHomeImgViewVISIBLEViewGONE);
        }
        // Password text goes to mboundView2. Its own edits return here through bit 0x4 with the
        // same content.
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordJavaLangObjectNullViewModelPasswordGet);
        }
        // One isVCode value drives three views: the two panes get opposite visibilities and the
        // checkbox shows the same state, so the view model and the checkbox stay in agreement.
        if ((dirtyFlags & 0x601L) != 0) {

            this.mboundView2.setVisibility(viewModelIsVCodeViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewModelIsVCodeViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelIsVCodeJavaLangObjectNullViewModelIsVCodeGet);
        }
        // The vCode text goes to mboundView4, the same EditText whose edits feed viewModel.vCode.
        if ((dirtyFlags & 0x620L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelVCodeJavaLangObjectNullViewModelVCodeGet);
        }
        // Passes the vCodeInputFocus boolean to the EditText focus adapter for mboundView4.
        if ((dirtyFlags & 0x700L) != 0) {

            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.requestFocusCommand(this.mboundView4, viewModelVCodeInputFocusBoolean);
        }
        // mboundView5 shows the vCodeBtn label and also runs vCodeCommand when clicked.
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelVCodeBtnJavaLangObjectNullViewModelVCodeBtnGet);
        }
        // One isTW value sets the same visibility on all three other-login views, so they always
        // hide and show together.
        if ((dirtyFlags & 0x680L) != 0) {

            this.mboundView6.setVisibility(viewModelShowOtherLoginViewINVISIBLEViewVISIBLE);
            this.viewOtherLoginMethod.setVisibility(viewModelShowOtherLoginViewINVISIBLEViewVISIBLE);
            this.viewOtherLoginPane.setVisibility(viewModelShowOtherLoginViewINVISIBLEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means a pass is pending, including one that a listener set during
        // executeBindings.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because 0x400 alone passes every mask in
            // executeBindings, including the listener setup that only this bit triggers.
            mDirtyFlags = 0x400L;
        }
        // Schedules the pass; the views are not updated until executeBindings runs.
        requestRebind();
    }

    /**
     * fieldId 0 is the whole-object notification that an ObservableField sends on set. Only then
     * is bit 0x10 marked and true returned, which makes the base class schedule a rebind; other
     * property ids are ignored.
     */
    private boolean onChangeViewModelAccount(android.databinding.ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for isShowHomeImg, marking bit 0x40.
     */
    private boolean onChangeViewModelIsShowHomeImg(android.databinding.ObservableBoolean ViewModelIsShowHomeImg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for isTW, marking bit 0x80.
     */
    private boolean onChangeViewModelIsTW(android.databinding.ObservableBoolean ViewModelIsTW, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for isVCode, marking bit 0x1; this also runs when the checkbox listener writes
     * the field.
     */
    private boolean onChangeViewModelIsVCode(android.databinding.ObservableBoolean ViewModelIsVCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for loadingTips, marking bit 0x8.
     */
    private boolean onChangeViewModelLoadingTips(android.databinding.ObservableField<java.lang.String> ViewModelLoadingTips, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for password, marking bit 0x4.
     */
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for vCode, marking bit 0x20.
     */
    private boolean onChangeViewModelVCode(android.databinding.ObservableField<java.lang.String> ViewModelVCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for vCodeBtn, marking bit 0x2.
     */
    private boolean onChangeViewModelVCodeBtn(android.databinding.ObservableField<java.lang.String> ViewModelVCodeBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for vCodeInputFocus, marking bit 0x100.
     */
    private boolean onChangeViewModelVCodeInputFocus(android.databinding.ObservableBoolean ViewModelVCodeInputFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateRegistration in executeBindings, so each cast
        // matches the type that was registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVCode((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelVCodeBtn((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoadingTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAccount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowHomeImg((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsTW((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelVCodeInputFocus((android.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot asks for no rebind.
        return false;
    }

    /**
     * The view model is stored before 0x200 is marked, so the next pass reads every field and
     * command of the new one. notifyPropertyChanged(1) tells observers of this binding that
     * variable 1 changed, and requestRebind schedules the pass. A null argument is accepted.
     */
    public void setViewModel(@Nullable VMLogin ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the view model, is known here. Any other id returns false so the
        // caller can tell the variable was not set; an object of the wrong type fails at the cast.
        if (1 == variableId) {
            setViewModel((VMLogin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Nullable
    public VMLogin getViewModel() {
        // Returns the stored view model without any lock, which may be null before setViewModel is
        // called.
        return mViewModel;
    }
}
