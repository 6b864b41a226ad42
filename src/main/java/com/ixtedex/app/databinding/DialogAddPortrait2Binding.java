/*
 * Binds an add-portrait dialog layout to a VMAddPortrait view model: three text views under a
 * linear root. Two show the observable btnCamera and btnGallery strings, and all three are wired
 * to a command. setViewModel, or a change to either observed string, sets bits in mDirtyFlags and
 * requests a rebind; executeBindings then pushes only the values whose bits are set. Bit 0x1
 * tracks btnGallery, 0x2 btnCamera, 0x4 the view model reference and 0x8 a full invalidate;
 * inflate and bind accept only a view tagged for this layout.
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

public class DialogAddPortrait2Binding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no includes and no id-only views, every bound view is found through its binding
        // tag.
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
    private com.ixtedex.app.presenter.devicedetail.portrait.VMAddPortrait mViewModel;


    public DialogAddPortrait2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observable slots: btnGallery in local slot 0 and btnCamera in slot
        // 1.
        super(bindingComponent, root, 2);
        // Maps the root and its three text views into indices 0 to 3 of the array.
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
        // Sets the mask to 0x8, which every check in executeBindings includes, so the first pass
        // fills all text and commands.
        invalidateAll();
    }

    /**
     * Assigns 0x8 over any pending bits. They need not be kept, since 0x8 alone passes each of the
     * 0xc, 0xd and 0xe checks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    /**
     * Reports pending work from any change until executeBindings zeroes the mask.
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
     * Only variable id 1 is handled; other ids return false and leave the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.ixtedex.app.presenter.devicedetail.portrait.VMAddPortrait) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is accepted. The next pass then sets both texts to null and passes null
     * for all three commands.
     */
    public void setViewModel(@Nullable com.ixtedex.app.presenter.devicedetail.portrait.VMAddPortrait ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 is set before the notification and rebind request, so the pending pass re-reads
        // every value that depends on the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.ixtedex.app.presenter.devicedetail.portrait.VMAddPortrait getViewModel() {
        return mViewModel;
    }

    /**
     * Dispatches by the slot given to updateRegistration; true means the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnGallery((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnCamera((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks btnGallery dirty with 0x1; any other field id returns false.
     */
    private boolean onChangeViewModelBtnGallery(android.databinding.ObservableField<java.lang.String> ViewModelBtnGallery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks btnCamera dirty with 0x2, under the same field id 0 rule.
     */
    private boolean onChangeViewModelBtnCamera(android.databinding.ObservableField<java.lang.String> ViewModelBtnCamera, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a change that lands during this
            // pass schedules a new pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.kelin.mvvmlight.command.ReplyCommand viewModelCameraCommand = null;
        com.ixtedex.app.presenter.devicedetail.portrait.VMAddPortrait viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelBtnGallery = null;
        java.lang.String viewModelBtnGalleryGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelCloseCommand = null;
        java.lang.String viewModelBtnCameraGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelGalleryCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelBtnCamera = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is the view model bit plus the full bit, so the three commands are re-read only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cameraCommand
                        viewModelCameraCommand = viewModel.cameraCommand;
                        // read viewModel.closeCommand
                        viewModelCloseCommand = viewModel.closeCommand;
                        // read viewModel.galleryCommand
                        viewModelGalleryCommand = viewModel.galleryCommand;
                    }
            }
            // Example: only btnGallery changes, so dirtyFlags is 0x1. Then 0x1 & 0xd is nonzero
            // and 0x1 & 0xe is zero, so only the gallery text is re-read and set.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnGallery
                        viewModelBtnGallery = viewModel.btnGallery;
                    }
                    // Keeps the slot 0 listener on the current btnGallery, so its next change
                    // reaches onFieldChange; a null value drops the listener.
                    updateRegistration(0, viewModelBtnGallery);


                    // A null view model or a null btnGallery leaves the text null.
                    if (viewModelBtnGallery != null) {
                        // read viewModel.btnGallery.get()
                        viewModelBtnGalleryGet = viewModelBtnGallery.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnCamera
                        viewModelBtnCamera = viewModel.btnCamera;
                    }
                    // Slot 1 follows btnCamera the same way slot 0 follows btnGallery.
                    updateRegistration(1, viewModelBtnCamera);


                    if (viewModelBtnCamera != null) {
                        // read viewModel.btnCamera.get()
                        viewModelBtnCameraGet = viewModelBtnCamera.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // mboundView1 shows the camera text and, below, also receives the camera command.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelBtnCameraGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The camera, gallery and close commands go to the first, second and third text views,
            // in that order.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelCameraCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelGalleryCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelCloseCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // mboundView2 shows the gallery text, pairing with the gallery command set above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelBtnGalleryGet);
        }
    }

    @NonNull
    public static DialogAddPortrait2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates dialog_add_portrait2 through DataBindingUtil, with an optional parent and attach
     * flag.
     */
    @NonNull
    public static DialogAddPortrait2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_add_portrait2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogAddPortrait2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then runs the tag check in bind.
     */
    @NonNull
    public static DialogAddPortrait2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_add_portrait2, null, false), bindingComponent);
    }
    @NonNull
    public static DialogAddPortrait2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddPortrait2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or a missing one, throws
        // RuntimeException.
        if (!"layout/dialog_add_portrait2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAddPortrait2Binding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.btnGallery
        flag 1 (0x2L): viewModel.btnCamera
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
