/*
 * Keeps one fence address row in step with a VMAddressItem view model: a title text, a content
 * text, a map image loaded with placeholder 0, and a click command on the root layout.
 * setViewModel and changes to the model's three observable fields set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits and refreshes only the views
 * they cover. Observables read during binding are registered under local ids 0 to 2, so their
 * later changes come back through onFieldChange.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.fence.vm.create.VMAddressItem;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemFenceAddressBinding extends ViewDataBinding {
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
    private final RoundedImageView mboundView3;
    /**
     * May be null: binding then clears both texts, loads the image with a null address and removes
     * the click command.
     */
    @Nullable
    private VMAddressItem mViewModel;
    // each bit marks a view model field whose binding needs refreshing
    private long mDirtyFlags = -1;

    /**
     * super is told of 3 observable local fields. mapBindings looks for 4 views: the root at index
     * 0, the texts at 1 and 2, and the rounded image at 3.
     */
    public ItemFenceAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RoundedImageView) bindings[3];
        this.mboundView3.setTag(null);
        // invalidateAll schedules the first full bind; until it runs, the row shows no model data.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemFenceAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFenceAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including a null tag, throws with the tag in the
        // message.
        if ("layout/item_fence_address_0".equals(view.getTag())) {
            return new ItemFenceAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ItemFenceAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFenceAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_fence_address, null, false), bindingComponent);
    }

    @NonNull
    public static ItemFenceAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFenceAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemFenceAddressBinding) DataBindingUtil.inflate(inflater, R.layout.item_fence_address, root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls: 0 addressTitle, 1 mapUrl, 2 addressContent.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAddressTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelMapUrl((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelAddressContent((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelAddressTitle(ObservableField<String> ViewModelAddressTitle, int fieldId) {
        // Only field id 0, sent when an observable's value is set, marks the field dirty.
        if (fieldId != 0) {
            return false;
        }
        // Locked so this update cannot interleave with executeBindings clearing the flags.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelMapUrl(ObservableField<String> ViewModelMapUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelAddressContent(ObservableField<String> ViewModelAddressContent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags together keeps changes made during binding for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> viewModelAddressTitle = null;
        ObservableField<String> viewModelMapUrl = null;
        ObservableField<String> viewModelAddressContent = null;
        String viewModelAddressTitleGet = null;
        String viewModelMapUrlGet = null;
        String viewModelAddressContentGet = null;
        ReplyCommand rootCommandViewModel = null;
        VMAddressItem viewModel = this.mViewModel;
        // Bits are 1 title, 2 map address, 4 content, 8 new view model and 16 invalidateAll, and
        // 31 covers all of them. Each mask is a field's bit plus 8 and 16: 25 = 16 + 8 + 1, 26 =
        // 16 + 8 + 2, 28 = 16 + 8 + 4.
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                // A null model leaves the locals null, and registering null removes the old
                // field's listener.
                if (viewModel != null) {
                    viewModelAddressTitle = viewModel.addressTitle;
                }
                updateRegistration(0, viewModelAddressTitle);
                if (viewModelAddressTitle != null) {
                    viewModelAddressTitleGet = viewModelAddressTitle.get();
                }
            }
            if ((26 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelMapUrl = viewModel.mapUrl;
                }
                updateRegistration(1, viewModelMapUrl);
                if (viewModelMapUrl != null) {
                    viewModelMapUrlGet = viewModelMapUrl.get();
                }
            }
            if ((28 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelAddressContent = viewModel.addressContent;
                }
                updateRegistration(2, viewModelAddressContent);
                if (viewModelAddressContent != null) {
                    viewModelAddressContentGet = viewModelAddressContent.get();
                }
            }
            // rootCommand is plain, not observable, so it is reread only on a new model or a full
            // invalidation (24 is 16 + 8).
            if ((24 & dirtyFlags) != 0 && viewModel != null) {
                rootCommandViewModel = viewModel.rootCommand;
            }
        }
        // For example, if mapUrl changes, dirtyFlags is 2, and only 26 & 2 is nonzero, so just the
        // map image reloads.
        if ((24 & dirtyFlags) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView0, rootCommandViewModel);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelAddressTitleGet);
        }
        if ((28 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelAddressContentGet);
        }
        if ((26 & dirtyFlags) != 0) {
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView3, viewModelMapUrlGet, 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 16 outright is enough, because 16 is in every mask and forces a full
            // refresh.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the starting -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted, the id also passed to notifyPropertyChanged.
        if (1 != variableId) {
            return false;
        }
        setViewModel((VMAddressItem) variable);
        return true;
    }

    public void setViewModel(@Nullable VMAddressItem ViewModel) {
        // The model is stored before bit 8 is set, so the next executeBindings reads the new one
        // and rebinds every view.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMAddressItem getViewModel() {
        return this.mViewModel;
    }
}
