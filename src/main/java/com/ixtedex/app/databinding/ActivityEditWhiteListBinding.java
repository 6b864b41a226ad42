/*
 * Binds the white-list edit screen's views to a VMEditWhiteList through Android data binding, in
 * both directions for the name and phone fields. Observable fields of the view model
 * (cursorPosition, title, phone, name, loadingTips, isCreate) are registered by slot number 0 to
 * 5. A change arrives in onFieldChange, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object lock, re-reads only the marked
 * values and pushes them into the views, while text typed into the two EditTexts flows back into
 * the view model through the InverseBindingListener fields.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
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
import com.ixtedex.app.presenter.devicedetail.whitelist.edit.VMEditWhiteList;
import com.kelin.mvvmlight.widget.LoadingView;

public class ActivityEditWhiteListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar id to slot 8 of the bindings array, so mapBindings finds that view by id
     * rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    @Nullable
    private VMEditWhiteList mViewModel;
    /**
     * Called when the name EditText's text changes; copies the current text into viewModel.name,
     * and drops the edit silently if the view model or its name field is null.
     */
    private InverseBindingListener nameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textNameEdit = TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            VMEditWhiteList viewModel = mViewModel;
            // viewModel.name
            ObservableField<String> viewModelName = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;



            // Reads mViewModel once into a local so that both null checks and the set act on the
            // same object even if setViewModel runs meanwhile.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.set(textNameEdit);
                }
            }
        }
    };
    /**
     * Mirror of nameTextAttrChanged for the phone EditText, writing into viewModel.phone under the
     * same two null checks.
     */
    private InverseBindingListener phoneTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textPhoneEdit = TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            ObservableField<String> viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            VMEditWhiteList viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(textPhoneEdit);
                }
            }
        }
    };
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView contactText;
    @NonNull
    private final EditText nameEdit;
    @NonNull
    private final EditText phoneEdit;
    @NonNull
    private final TextView removeText;
    @NonNull
    private final TextView submitText;
    @NonNull
    private final LoadingView loadingView;
    @NonNull
    public final Toolbar toolbar;

    // runtime flags
    private long mDirtyFlags = -1L;

    public ActivityEditWhiteListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 6);
        // Collects 9 views from the layout: indexes 0 to 7 by their binding tags, index 8 (the
        // toolbar) through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the binding tag on each tagged view once it is captured; the toolbar was found by
        // id and has no such tag, so it is skipped.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.contactText = (TextView) bindings[2];
        this.contactText.setTag(null);
        this.nameEdit = (EditText) bindings[3];
        this.nameEdit.setTag(null);
        this.phoneEdit = (EditText) bindings[4];
        this.phoneEdit.setTag(null);
        this.removeText = (TextView) bindings[5];
        this.removeText.setTag(null);
        this.submitText = (TextView) bindings[6];
        this.submitText.setTag(null);
        this.loadingView = (LoadingView) bindings[7];
        this.loadingView.setTag(null);
        this.toolbar = (Toolbar) bindings[8];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view and installs
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x80 alone is enough, because every mask tested in
                // executeBindings includes it, e.g. 0x80 & 0xc1 is nonzero, so each value is
                // re-read.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // for id 1; returning false for other ids tells the caller the variable was not
            // handled here.
            setViewModel((VMEditWhiteList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VMEditWhiteList viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x40 is part of every per-field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0, and
            // 0xc0 for the commands), so a new view model re-reads all fields and re-registers
            // their observers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public VMEditWhiteList getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; each case sets
        // the matching dirty bit, 1 shifted left by the slot number, for example slot 3 (name)
        // sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCursorPosition((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingTips((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsCreate((ObservableBoolean) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelCursorPosition(ObservableInt ViewModelCursorPosition, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField or ObservableInt reports,
        // marks the slot dirty; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingTips(ObservableField<String> ViewModelLoadingTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCreate(ObservableBoolean ViewModelIsCreate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change that arrives while this pass
            // runs sets fresh bits and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.name
        ObservableField<String> viewModelName = null;
        // viewModel.name.get()
        String viewModelNameGet = null;
        // viewModel.removeCommand
        com.kelin.mvvmlight.command.ReplyCommand viewModelRemoveCommand = null;
        // viewModel.loadingTips
        ObservableField<String> viewModelLoadingTips = null;
        // viewModel
        VMEditWhiteList viewModel = mViewModel;
        // viewModel.title
        ObservableField<String> viewModelTitle = null;
        // viewModel.isCreate ? View.GONE : View.VISIBLE
        int visibleViewModelIsCreateFalse8View0 = 0;
        // viewModel.cursorPosition
        ObservableInt viewModelCursorPosition = null;
        // viewModel.submitCommand
        com.kelin.mvvmlight.command.ReplyCommand viewModelSubmitCommand = null;
        // viewModel.phone
        ObservableField<String> viewModelPhone = null;
        // viewModel.isCreate.get()
        boolean viewModelIsCreateGet = false;
        // viewModel.cursorPosition.get()
        int viewModelCursorPositionGet = 0;
        // viewModel.loadingTips.get()
        String viewModelLoadingTipsGet = null;
        // viewModel.phone.get()
        String viewModelPhoneGet = null;
        // viewModel.title.get()
        String viewModelTitleGet = null;
        // viewModel.contactCommand
        com.kelin.mvvmlight.command.ReplyCommand viewModelContactCommand = null;
        // viewModel.isCreate
        ObservableBoolean viewModelIsCreate = null;

        // 0xff covers flags 0 to 7; if none is set, the reads are skipped and the locals keep
        // their defaults.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs when cursorPosition changed (0x1), the view model was replaced (0x40) or
            // everything was invalidated (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cursorPosition
                        viewModelCursorPosition = viewModel.cursorPosition;
                    }
                    // Moves observer slot 0 onto the current field; with a null view model this
                    // passes null, and the value stays 0.
                    updateRegistration(0, viewModelCursorPosition);


                    if (viewModelCursorPosition != null) {
                        // read viewModel.cursorPosition.get()
                        viewModelCursorPositionGet = viewModelCursorPosition.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(2, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // The three commands are plain fields with no observer slot, so they are re-read only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitCommand
                        viewModelSubmitCommand = viewModel.submitCommand;
                        // read viewModel.contactCommand
                        viewModelContactCommand = viewModel.contactCommand;
                        // read viewModel.removeCommand
                        viewModelRemoveCommand = viewModel.removeCommand;
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(3, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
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
            // With a null view model or null isCreate, viewModelIsCreateGet stays false and
            // removeText ends up visible.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isCreate
                        viewModelIsCreate = viewModel.isCreate;
                    }
                    updateRegistration(5, viewModelIsCreate);


                    if (viewModelIsCreate != null) {
                        // read viewModel.isCreate.get()
                        viewModelIsCreateGet = viewModelIsCreate.get();
                    }
                // Records which branch of the isCreate conditional was taken, bit 0x200 for true
                // and 0x100 for false, in the local copy of the flags only.
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelIsCreateGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isCreate ? View.GONE : View.VISIBLE
                    visibleViewModelIsCreateFalse8View0 = ((viewModelIsCreateGet) ? (8) : (0));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {

            // Each view update below is guarded by the same mask used for its read above, so a
            // view is written only when its value was actually re-read.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Hooks the three clickable text views to the view model's commands through the
            // mvvmlight click adapter; a null view model passes null commands.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.contactText, viewModelContactCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.removeText, viewModelRemoveCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.submitText, viewModelSubmitCommand);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.nameEdit, viewModelNameGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Runs after the name text is set above, so the cursor position from the view model is
            // applied to the new text in nameEdit.
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.cursorPosition(this.nameEdit, viewModelCursorPositionGet);
        }
        // The text watchers are installed only on a full rebind; setViewModel does not reinstall
        // them, because the listeners read mViewModel when a change happens.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneTextAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The value is 8 (View.GONE) when isCreate is true, hiding the remove button when
            // creating an entry, and 0 (View.VISIBLE) otherwise.
            this.removeText.setVisibility(visibleViewModelIsCreateFalse8View0);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Passes the loadingTips text to loadingView through the mvvmlight loading-view
            // adapter.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.loadingView, viewModelLoadingTipsGet);
        }
    }


    @NonNull
    public static ActivityEditWhiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, so the root tag
        // check applies to this path too.
        return bind(inflater.inflate(R.layout.activity_edit_white_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditWhiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditWhiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and pick the binding class, then casts the
        // result to this class.
        return (ActivityEditWhiteListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_edit_white_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditWhiteListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditWhiteListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root must carry this exact tag; any other view, or a view with no tag, is
        // rejected with a RuntimeException before any field is read.
        if (!"layout/activity_edit_white_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditWhiteListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.cursorPosition
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel.loadingTips
        flag 5 (0x20L): viewModel.isCreate
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isCreate ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.isCreate ? View.GONE : View.VISIBLE
    flag mapping end*/
}
