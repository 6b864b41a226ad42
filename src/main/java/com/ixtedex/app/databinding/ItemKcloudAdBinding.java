/*
 * Binds the home ad card to a VMKCloudHomeItem. The Banner shows the view model's observable ads
 * list with adsCommand, and three child LinearLayouts each take a click command (diseaseWikiCmd,
 * medicalGuideCmd, askDoctorCmd). Only the ads list is observed, in slot 0, and its changes set
 * bit 0x1 in mDirtyFlags. A new view model sets 0x2 and invalidateAll sets 0x4. executeBindings
 * takes and clears the bits, rebuilds the banner on any of the three bits, and re-reads the click
 * commands only on 0x2 or 0x4.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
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
import com.ixtedex.app.presenter.kcloud.home.VMKCloudHomeItem;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.realm.entry.NetAd;
import com.youth.banner.Banner;

public class ItemKcloudAdBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Public, unlike the other views, so code holding the binding can reach the Banner directly.
     * It is mapped from object[1].
     */
    @NonNull
    public final  Banner banner;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;

    /**
     * Bits: 0x1 ads list changed, 0x2 view model replaced, 0x4 invalidate everything. It starts at
     * -1L until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private VMKCloudHomeItem mViewModel;


    public ItemKcloudAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot (the ads list) is registered, while mapBindings maps five views.
        super(bindingComponent, root, 1);
        Object object[] = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        banner = (Banner) object[1];
        banner.setTag(null);
        mboundView0 = (LinearLayout) object[0];
        mboundView0.setTag(null);
        mboundView2 = (LinearLayout) object[2];
        mboundView2.setTag(null);
        mboundView3 = (LinearLayout) object[3];
        mboundView3.setTag(null);
        mboundView4 = (LinearLayout) object[4];
        mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemKcloudAdBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemKcloudAdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other or untagged view throws a
        // RuntimeException.
        if (!"layout/item_kcloud_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemKcloudAdBinding(bindingComponent, view);
    }

    @NonNull
    public static ItemKcloudAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemKcloudAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_kcloud_ad, null, false), bindingComponent);
    }

    @NonNull
    public static ItemKcloudAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemKcloudAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemKcloudAdBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_kcloud_ad, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor calls this, so the banner and all three click targets are set on the
            // first pass.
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
            setViewModel((VMKCloudHomeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMKCloudHomeItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 lies in both the 0x7 and 0x6 masks, so a new model refreshes the banner and all
            // three click commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMKCloudHomeItem getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean variableSet = false;
        switch (localFieldId) {
            case 0 :
                variableSet = onChangeViewModelAds((ObservableList<NetAd>) object, fieldId);
                break;
        }
        return variableSet;
    }
    private boolean onChangeViewModelAds(ObservableList<NetAd> ViewModelAds, int fieldId) {
        // Only fieldId 0 marks the ads list dirty. Other field ids return false.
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
        // Snapshot and clear under the lock, so a change during the pass sets fresh bits for
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand viewModelAskDoctorCmd = null;
        ObservableList<NetAd> viewModelAds = null;
        ReplyCommand viewModelMedicalGuideCmd = null;
        ReplyCommand viewModelDiseaseWikiCmd = null;
        ReplyCommand viewModelAdsCommand = null;
        VMKCloudHomeItem viewModel = mViewModel;

        // Any bit re-reads ads and adsCommand together, because both go to the banner in one call.
        // For example, an ads list change sets 0x1: 0x1 & 0x7 is non-zero, so the banner is
        // rebuilt, but 0x1 & 0x6 is 0, so the click commands are left alone.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ads
                    viewModelAds = viewModel.ads;
                    // read viewModel.adsCommand
                    viewModelAdsCommand = viewModel.adsCommand;
                }
                // Moves the slot 0 listener to the current model's list, or drops it when the
                // model is null.
                updateRegistration(0, viewModelAds);
        }    if((dirtyFlags & 0x6L) != 0) {
            // The three commands are plain fields, so only a model swap or invalidate (0x6)
            // re-reads them. With no model they stay null.
            if(viewModel != null) {
                    // read viewModel.diseaseWikiCmd
                viewModelDiseaseWikiCmd = viewModel.diseaseWikiCmd;
                    // read viewModel.medicalGuideCmd
                viewModelMedicalGuideCmd = viewModel.medicalGuideCmd;
                    // read viewModel.askDoctorCmd
                viewModelAskDoctorCmd = viewModel.askDoctorCmd;
            }
    }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model, the banner receives a null list and a null command.
            BannerBindAdapter.adapterCommand(this.banner,viewModelAds, viewModelAdsCommand);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each layout gets its own command, and a null model clears all three with null.
            ViewBindingAdapter.clickCommand(this.mboundView2,viewModelDiseaseWikiCmd);
            ViewBindingAdapter.clickCommand(this.mboundView3,viewModelMedicalGuideCmd);
            ViewBindingAdapter.clickCommand(this.mboundView4,viewModelAskDoctorCmd);
        }
    }
}
