/*
 * Binds a LinearLayout root and its Banner child to a VMHomeItem, handing the view model's ad list
 * and ad command to BannerBindAdapter.adapterCommand. Setting the view model, or a change to the
 * observed ads list, only sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * clears those bits, re-reads both fields and calls the adapter once. The ads list is watched
 * under local field id 0, which onFieldChange routes to onChangeViewModelAds.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.bindadapter.BannerBindAdapter;
import com.ixtedex.app.presenter.tw.vm.VMHomeItem;
import com.gartelin.datamove.realm.entry.NetAd;
import com.youth.banner.Banner;

public class ItemAdBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private VMHomeItem mViewModel;
    @NonNull
    public final Banner banner;
    @NonNull

    private final LinearLayout mboundView0;
    /**
     * Pending-change bits: 0x1 ads list, 0x2 viewModel, 0x4 full invalidation. All access takes
     * the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ItemAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the ads list.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.banner = ((Banner) bindings[1]);
        this.banner.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 alone triggers a full pass, because the single mask 0x7 in
            // executeBindings includes it.
            mDirtyFlags = 0x4L;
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
        // 1 is the binding id of the viewModel variable
        if (1 == variableId) {
            setViewModel((VMHomeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMHomeItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Only records that the view model changed; its ads and command are read in
            // executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered slot; other ids report no change.
                return onChangeViewModelAds((ObservableList<NetAd>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAds(ObservableList<NetAd> ViewModelAds, int fieldId) {
        // field id 0 means the whole observable changed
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Pending bits are taken and cleared under the lock, so a change during this pass
            // schedules another pass.
            mDirtyFlags = 0;
        }
        ObservableList<NetAd> viewModelAds = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelAdsCommand = null;
        VMHomeItem viewModel = mViewModel;

        // All three bits share mask 0x7, so any change re-reads both ads and adsCommand. Example:
        // an ads-list change sets 0x1, 0x1 & 0x7 = 1, and both values are passed to the banner
        // again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.ads
                    viewModelAds = viewModel.ads;
                }
                // Points the list listener in slot 0 at the current ads list, or at null when
                // there is no view model.
                updateRegistration(0, viewModelAds);


                if (viewModel != null) {
                    // read viewModel.adsCommand
                    viewModelAdsCommand = viewModel.adsCommand;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives a null list and a null command when viewModel is null.
            BannerBindAdapter.adapterCommand(this.banner, viewModelAds, viewModelAdsCommand);
        }
    }

    @NonNull
    public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemAdBinding) DataBindingUtil.inflate(inflater, R.layout.item_ad, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the root view.
        return bind(inflater.inflate(R.layout.item_ad, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's tag with a RuntimeException.
        if (!"layout/item_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAdBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.ads
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
