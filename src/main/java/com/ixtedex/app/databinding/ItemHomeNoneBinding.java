/*
 * Binds a home list row to a VMHomeItem, showing the view model's observable title in the row's
 * single TextView. The title field is registered in slot 0, and its changes set bit 0x1 in
 * mDirtyFlags. A new view model sets 0x2 and invalidateAll sets 0x4, and each of them requests a
 * rebind. executeBindings takes and clears the bits under the lock, re-reads the title and sets
 * the text.
 */
package com.ixtedex.app.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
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
import com.ixtedex.app.presenter.tw.vm.VMHomeItem;

public class ItemHomeNoneBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView        mboundView1;

    /**
     * Bits: 0x1 title changed, 0x2 view model replaced, 0x4 invalidate everything. It starts at
     * -1L until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private VMHomeItem mViewModel;


    public ItemHomeNoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot (the title) is registered, while mapBindings below maps two views:
        // the root LinearLayout and the TextView.
        super(bindingComponent, root, 1);
        Object object[] = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) object[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) object[1];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemHomeNoneBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeNoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other or untagged view throws a
        // RuntimeException naming the tag it found.
        if (!"layout/item_home_none_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeNoneBinding(bindingComponent, view);
    }

    @NonNull
    public static ItemHomeNoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_none, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHomeNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomeNoneBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_home_none, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor calls this, so a new binding sets the text on its first pass even
            // with no view model.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 maps to setViewModel. Any other id returns false.
        if (1 == variableId) {
            setViewModel((VMHomeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMHomeItem ViewModel) {
        // The new model, or null, triggers a full re-read because 0x2 falls inside the 0x7 mask
        // used by executeBindings.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMHomeItem getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean variableSet = false;
        switch (localFieldId) {
            case 0 :
                variableSet = onChangeViewModelTitle((ObservableField<String>) object, fieldId);
                break;
        }
        return variableSet;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the title dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change during the pass schedule a
        // fresh pass rather than be lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        ObservableField<String> viewModelTitle = null;
        VMHomeItem viewModel = mViewModel;

        // 0x7 covers all three bits, so any change at all re-reads the title and moves the slot 0
        // registration to the current model's field, or drops it when the model is null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(0, viewModelTitle);


                // A null view model or null field leaves the text null.
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // The text is set whenever anything was dirty.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1,viewModelTitleGet);
        }
    }
}
