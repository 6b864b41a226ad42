/*
 * Binds an ask-doctor detail title row to a VMAskDoctorDetailItem, showing its title, content and
 * time text in three TextViews. Each of the three observable fields owns a dirty bit, with 0x8 for
 * a replaced view model and 0x10 for a full refresh. Change callbacks only set bits and request a
 * rebind; executeBindings later re-reads just the flagged fields and sets their text. Instances
 * come from the inflate and bind factories, which check the layout's root tag.
 */
package com.ixtedex.app.databinding;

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

public class ItemAskDoctorDetailTitleBinding extends ViewDataBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Pending updates: 0x1 title, 0x2 timeDesc, 0x4 content, 0x8 model replaced, 0x10 everything.
     * It starts at -1 until the constructor's invalidateAll sets it to 0x10, and is only touched
     * under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public ItemAskDoctorDetailTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three observable slots (0 to 2) but four tagged views (the root and three
        // TextViews), hence the different counts passed to super and mapBindings.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    private VMAskDoctorDetailItem mViewModel;

    /**
     * Only field id 0 sets the title bit and returns true; the timeDesc and content handlers below
     * do the same with 0x2 and 0x4.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> observableField, int internal) {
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

    private boolean onChangeViewModelTimeDesc(ObservableField<String> observableField, int internal) {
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

    private boolean onChangeViewModelContent(ObservableField<String> observableField, int internal) {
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

    /**
     * The slot ids (0 title, 1 timeDesc, 2 content) must match those passed to updateRegistration
     * in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle(
                        (ObservableField<String>) object, fieldId
                );
            case 1:
                return onChangeViewModelTimeDesc(
                        (ObservableField<String>) object, fieldId
                );
            case 2:
                return onChangeViewModelContent(
                        (ObservableField<String>) object, fieldId
                );
        }
        return false;
    }

    /**
     * 0x10 is part of every mask in executeBindings, so this forces all three texts to be re-read
     * and set.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
     * 0x8 is in every field mask, so a new model refreshes all three texts and re-registers on its
     * fields.
     */
    public void setViewModel(@Nullable VMAskDoctorDetailItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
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
        // Swaps the pending bits out under the lock, so a change made during the pass is kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> viewModelTitle = null;
        java.lang.String viewModelContentGet = null;
        android.databinding.ObservableField<String> viewModelTimeDesc = null;
        java.lang.String viewModelTimeDescGet = null;
        com.ixtedex.app.presenter.kcloud.askdoctor.detail.VMAskDoctorDetailItem viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableField<String> viewModelContent = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Title is re-read for its own bit, a new model or a full refresh (0x19). A content
            // change (0x4) skips this block, since 0x4 & 0x19 is 0.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Moves the listener from the previous title observable to the current one, which
                // may be null when there is no model.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeDesc
                    viewModelTimeDesc = viewModel.timeDesc;
                }
                updateRegistration(1, viewModelTimeDesc);


                if (viewModelTimeDesc != null) {
                    // read viewModel.timeDesc.get()
                    viewModelTimeDescGet = viewModelTimeDesc.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                updateRegistration(2, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
        }
        // mboundView2 receives the content and mboundView3 the time text, so view index order
        // differs from field order.
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelContentGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTimeDescGet);
        }
    }

    @NonNull
    public static ItemAskDoctorDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAskDoctorDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAskDoctorDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.item_ask_doctor_detail_title, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAskDoctorDetailTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAskDoctorDetailTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the root tag does not name this title layout.
        if (!"layout/item_ask_doctor_detail_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAskDoctorDetailTitleBinding(bindingComponent, view);
    }

    @NonNull
    public static ItemAskDoctorDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps this layout id to this class.
        return (ItemAskDoctorDetailTitleBinding) DataBindingUtil.inflate(inflater, R.layout.item_ask_doctor_detail_title, root, attachToRoot, bindingComponent);
    }
}
