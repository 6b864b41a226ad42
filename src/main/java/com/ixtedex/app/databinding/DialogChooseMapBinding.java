/*
 * Binds a choose-map dialog layout to a VMChooseMap view model: three text views under a linear
 * root. Two show the observable aBtn and gBtn strings, and the first is also hidden or shown by
 * the observable isTW flag. setViewModel, or a change to any of the three observables, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then reads only what those bits select and
 * applies text, visibility and commands. Bits 0x1, 0x2 and 0x4 track gBtn, aBtn and isTW, 0x8 the
 * view model reference, and 0x10 a full invalidate.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtedex.anxingbao.R;

public class DialogChooseMapBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so every bound view is located by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private com.ixtedex.app.presenter.realtimev2.vm.choosemap.VMChooseMap mViewModel;


    public DialogChooseMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: gBtn as 0, aBtn as 1 and isTW as 2, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Maps the root and its three text views into indices 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x10, so the first pass binds text, visibility
        // and commands.
        invalidateAll();
    }

    /**
     * Here the full bit is 0x10, not 0x8, because 0x8 marks the view model. 0x10 is contained in
     * each of 0x18, 0x19, 0x1a and 0x1c, so it alone refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    /**
     * Stays true from any change until executeBindings zeroes the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is handled; other ids return false and a wrongly typed value throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.ixtedex.app.presenter.realtimev2.vm.choosemap.VMChooseMap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x8, so the next pass re-reads all three commands and all three observables from the
     * new view model, which may be null.
     */
    public void setViewModel(@Nullable com.ixtedex.app.presenter.realtimev2.vm.choosemap.VMChooseMap ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.ixtedex.app.presenter.realtimev2.vm.choosemap.VMChooseMap getViewModel() {
        return mViewModel;
    }

    /**
     * The slot number decides which dirty bit a change sets; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGBtn((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelABtn((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsTW((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts; it marks gBtn with 0x1.
     */
    private boolean onChangeViewModelGBtn(android.databinding.ObservableField<java.lang.String> ViewModelGBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelABtn(android.databinding.ObservableField<java.lang.String> ViewModelABtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A field id 0 change on isTW sets 0x4, which later drives both the boolean read and the first
     * view's visibility.
     */
    private boolean onChangeViewModelIsTW(android.databinding.ObservableBoolean ViewModelIsTW, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock lets a change during this pass schedule another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.kelin.mvvmlight.command.ReplyCommand viewModelGCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelACommand = null;
        com.ixtedex.app.presenter.realtimev2.vm.choosemap.VMChooseMap viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelGBtn = null;
        java.lang.String viewModelGBtnGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelCloseCommand = null;
        java.lang.String viewModelABtnGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelABtn = null;
        android.databinding.ObservableBoolean viewModelIsTW = null;
        boolean viewModelIsTWBoolean = false;
        int viewModelIsTWBooleanViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 is the view model bit plus the full bit, so the three commands are read only
            // when the view model changes or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gCommand
                        viewModelGCommand = viewModel.gCommand;
                        // read viewModel.aCommand
                        viewModelACommand = viewModel.aCommand;
                        // read viewModel.closeCommand
                        viewModelCloseCommand = viewModel.closeCommand;
                    }
            }
            // 0x19 adds the gBtn bit. For example, dirtyFlags 0x1 passes this check but fails
            // 0x18, 0x1a and 0x1c, so only the second view's text is updated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gBtn
                        viewModelGBtn = viewModel.gBtn;
                    }
                    // Keeps the slot 0 listener on the current gBtn; a null value drops it.
                    updateRegistration(0, viewModelGBtn);


                    if (viewModelGBtn != null) {
                        // read viewModel.gBtn.get()
                        viewModelGBtnGet = viewModelGBtn.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aBtn
                        viewModelABtn = viewModel.aBtn;
                    }
                    // Slot 1 follows aBtn the same way slot 0 follows gBtn.
                    updateRegistration(1, viewModelABtn);


                    if (viewModelABtn != null) {
                        // read viewModel.aBtn.get()
                        viewModelABtnGet = viewModelABtn.get();
                    }
            }
            // 0x1c selects the isTW bit together with the view model and full bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTW
                        viewModelIsTW = viewModel.isTW;
                    }
                    updateRegistration(2, viewModelIsTW);


                    // A null view model or a null isTW leaves the flag false, which later makes
                    // the first view VISIBLE; true makes it GONE.
                    if (viewModelIsTW != null) {
                        // read viewModel.isTW.get()
                        viewModelIsTWBoolean = viewModelIsTW.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsTWBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isTW.get() ? View.GONE : View.VISIBLE
                    viewModelIsTWBooleanViewGONEViewVISIBLE = ((viewModelIsTWBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The first text view gets the aBtn text, the isTW visibility and aCommand, so hiding it
        // also removes its click target.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelABtnGet);
        }
        // Example: isTW.get() returns true, so View.GONE is applied and mboundView1 takes no
        // space; false gives View.VISIBLE.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setVisibility(viewModelIsTWBooleanViewGONEViewVISIBLE);
        }
        // aCommand, gCommand and closeCommand go to the first, second and third views, in that
        // order.
        if ((dirtyFlags & 0x18L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelACommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelGCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelCloseCommand);
        }
        // The second view's text follows gBtn, pairing with gCommand.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGBtnGet);
        }
    }

    @NonNull
    public static DialogChooseMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates dialog_choose_map through DataBindingUtil with the given parent and attach flag.
     */
    @NonNull
    public static DialogChooseMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_choose_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogChooseMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then binds through the tag check.
     */
    @NonNull
    public static DialogChooseMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_choose_map, null, false), bindingComponent);
    }
    @NonNull
    public static DialogChooseMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogChooseMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's, or that has no tag, throws RuntimeException.
        if (!"layout/dialog_choose_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChooseMapBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gBtn
        flag 1 (0x2L): viewModel.aBtn
        flag 2 (0x4L): viewModel.isTW
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isTW.get() is false
        flag 6 (0x40L): viewModel.isTW.get() is true
    flag mapping end*/
}
