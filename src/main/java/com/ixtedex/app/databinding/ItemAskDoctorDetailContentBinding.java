/*
 * Binds one ask-doctor detail content row to a VMAskDoctorDetailItem. The row shows an avatar
 * image, a name, time text and content text, plus a delete view whose visibility and click command
 * come from the view model. Each of the six observable fields the row reads owns a dirty bit, and
 * two more bits mark a replaced view model and a full refresh. Change callbacks only set bits and
 * request a rebind; executeBindings later reads the bits, re-reads just the affected fields and
 * pushes them to the views. Instances come from the static inflate and bind factories, which
 * require the layout's root tag.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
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
import com.ixtedex.app.presenter.kcloud.askdoctor.detail.VMAskDoctorDetailItem;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemAskDoctorDetailContentBinding extends ViewDataBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CircleImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Pending updates as bits: 0x1 img, 0x2 canDel, 0x4 name, 0x8 placeholderImageRes, 0x10
     * timeDesc, 0x20 content, 0x40 view model replaced, 0x80 refresh everything. It starts at -1
     * (all bits set) until the constructor's invalidateAll narrows it to 0x80, and it is only read
     * or written under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public ItemAskDoctorDetailContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 here is the number of observable slots (local field ids 0 to 5) this binding can
        // listen to; the 6 given to mapBindings is the count of tagged views collected into the
        // bindings array.
        super(bindingComponent, root, 6);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass so every view is filled once the rebind runs.
        invalidateAll();
    }

    /**
     * Current row model; null is allowed and leaves every bound value at its default, with the
     * placeholder at 0 and the delete view GONE.
     */
    @Nullable
    private VMAskDoctorDetailItem mViewModel;

    /**
     * A notification with field id 0 sets the img bit and reports the change as handled; any other
     * field id is ignored and returns false. The other onChangeViewModel methods follow the same
     * pattern, each with its own bit.
     */
    private boolean onChangeViewModelImg(ObservableField<String> observableField, int internal) {
        switch (internal) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCanDel(ObservableBoolean observableField, int internal) {
        switch (internal) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> observableField, int internal) {
        switch (internal) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPlaceholderImageRes(ObservableInt observableField, int internal) {
        switch (internal) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTimeDesc(ObservableField<String> observableField, int internal) {
        switch (internal) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelContent(ObservableField<String> observableField, int internal) {
        switch (internal) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a notification by the slot id used in executeBindings' updateRegistration calls (0
     * img, 1 canDel, 2 name, 3 placeholderImageRes, 4 timeDesc, 5 content). The numbers here and
     * there must stay in step, or a change would set the wrong dirty bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImg(
                        (ObservableField<String>) object, fieldId
                );
            case 1:
                return onChangeViewModelCanDel(
                        (ObservableBoolean) object, fieldId
                );
            case 2:
                return onChangeViewModelName(
                        (ObservableField<String>) object, fieldId
                );
            case 3:
                return onChangeViewModelPlaceholderImageRes(
                        (ObservableInt) object, fieldId
                );
            case 4:
                return onChangeViewModelTimeDesc(
                        (ObservableField<String>) object, fieldId
                );
            case 5:
                return onChangeViewModelContent(
                        (ObservableField<String>) object, fieldId
                );
        }
        return false;
    }

    /**
     * Replaces all pending bits with 0x80, which every mask in executeBindings includes, so the
     * next pass re-reads and re-applies every value.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set.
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
     * Only variable id 1 is accepted and passed to setViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((VMAskDoctorDetailItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x40, which every field mask includes, so a new model re-reads all fields and moves
     * each observable registration to the new model's fields. Listeners of property 1 are notified
     * before the rebind is requested.
     */
    public void setViewModel(@Nullable VMAskDoctorDetailItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMAskDoctorDetailItem getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock, so changes that arrive during this
        // pass set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> viewModelName = null;
        java.lang.String viewModelTimeDescGet = null;
        android.databinding.ObservableField<String> viewModelContent = null;
        android.databinding.ObservableBoolean viewModelCanDel = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceholderImageResGet = 0;
        java.lang.String viewModelNameGet = null;
        android.databinding.ObservableField<String> viewModelTimeDesc = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelDelCmd = null;
        android.databinding.ObservableField<String> viewModelImg = null;
        com.ixtedex.app.presenter.kcloud.askdoctor.detail.VMAskDoctorDetailItem viewModel = mViewModel;
        java.lang.String viewModelContentGet = null;
        java.lang.String viewModelImgGet = null;
        int viewModelCanDelGetViewVISIBLEViewGONE = 0;
        android.databinding.ObservableInt viewModelPlaceholderImageRes = null;

        // 0xff covers every bit, so all reads are skipped when nothing is pending.
        if ((dirtyFlags & 0xffL) != 0) {


            // Image and placeholder share one mask (img, placeholderImageRes, model, all) because
            // loadImage needs both. For example, a change only to the placeholder (0x8) still
            // reloads the image with the current img value.
            if ((dirtyFlags & 0xc9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.img
                    viewModelImg = viewModel.img;
                    // read viewModel.placeholderImageRes
                    viewModelPlaceholderImageRes = viewModel.placeholderImageRes;
                }
                // Attaches this binding to the current observable for each slot and drops any
                // listener on the previous one, so later changes arrive through onFieldChange.
                updateRegistration(0, viewModelImg);
                updateRegistration(3, viewModelPlaceholderImageRes);


                if (viewModelImg != null) {
                    // read viewModel.img.get()
                    viewModelImgGet = viewModelImg.get();
                }
                // The placeholder stays 0 when the model or its field is null.
                if (viewModelPlaceholderImageRes != null) {
                    // read viewModel.placeholderImageRes.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceholderImageResGet = viewModelPlaceholderImageRes.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.canDel
                    viewModelCanDel = viewModel.canDel;
                }
                updateRegistration(1, viewModelCanDel);


                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelCanDel != null && viewModelCanDel.get()) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // The delete view is VISIBLE only when canDel exists and is true; a null model or
                // null canDel gives GONE.
                viewModelCanDelGetViewVISIBLEViewGONE = (viewModelCanDel != null && viewModelCanDel.get()) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(2, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeDesc
                    viewModelTimeDesc = viewModel.timeDesc;
                }
                updateRegistration(4, viewModelTimeDesc);


                if (viewModelTimeDesc != null) {
                    // read viewModel.timeDesc.get()
                    viewModelTimeDescGet = viewModelTimeDesc.get();
                }
            }
            // delCmd is read as a plain field with no registration, so it is only re-read when the
            // model is replaced or everything is refreshed (0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.delCmd
                    viewModelDelCmd = viewModel.delCmd;
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                updateRegistration(5, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
        }
        // Each view update repeats the mask of the read above it, so a value is pushed only when
        // it was just recomputed. For example, a name change (0x4) updates only mboundView2, since
        // 0x4 masked with 0xc9, 0xd0, 0xe0, 0xc2 and 0xc0 gives 0 each time.
        if ((dirtyFlags & 0xc9L) != 0) {
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView1, viewModelImgGet, androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceholderImageResGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNameGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTimeDescGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelContentGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mboundView5.setVisibility(viewModelCanDelGetViewVISIBLEViewGONE);
        }
        // The click command goes to mboundView5, the same view whose visibility follows canDel.
        if ((dirtyFlags & 0xc0L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, viewModelDelCmd);
        }
    }

    @NonNull
    public static ItemAskDoctorDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAskDoctorDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAskDoctorDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.item_ask_doctor_detail_content, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAskDoctorDetailContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAskDoctorDetailContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the root tag does not name this layout, so a view from
        // another layout cannot be bound.
        if (!"layout/item_ask_doctor_detail_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAskDoctorDetailContentBinding(bindingComponent, view);
    }

    @NonNull
    public static ItemAskDoctorDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout id, and the cast assumes that layout
        // maps to this class.
        return (ItemAskDoctorDetailContentBinding) DataBindingUtil.inflate(inflater, R.layout.item_ask_doctor_detail_content, root, attachToRoot, bindingComponent);
    }
}
