/*
 * Binds one row of the nearby Wi-Fi list layout to a VMNearByWifiItem view model. Each observable
 * field of the model (title, res, viewType, mac, ssid) is watched under a local slot 0–4, and a
 * change sets its own bit in mDirtyFlags. Setting a new model sets bit 0x20, which covers every
 * field. executeBindings takes and clears those bits under the lock, reads only the fields whose
 * bits are set, then writes the results into the views. Instances come from the static bind and
 * inflate factories, and bind checks the root view's layout tag first.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableInt;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.wifi.v4.nearby.VMNearByWifiItem;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ItemNearByWifiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    public final TextView textName;
    /**
     * Dirty bits: 0x1 to 0x10 are the five observable fields, 0x20 is the model itself and 0x40 is
     * invalidate-all, so 0x7f means every bit is set; it starts at -1 but the constructor's
     * invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;
    
    @Nullable
    private VMNearByWifiItem mViewModel;

    public ItemNearByWifiBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, matching the localFieldId cases 0–4 that
        // onFieldChange handles.
        super(bindingComponent, root, 5);
        // The layout yields 7 tagged views indexed 0–6; index 4 becomes the public textName and
        // the others stay private.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.textName = (TextView) bindings[4];
        this.textName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, even before a
        // model is set.
        invalidateAll();
    }

    @NonNull
    public static ItemNearByWifiBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNearByWifiBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout/item_near_by_wifi_0 tag, which the data binding build
        // adds to this layout's root, so a view from any other layout fails here with its actual
        // tag in the message.
        if (!"layout/item_near_by_wifi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNearByWifiBinding(bindingComponent, view);
    }

    @NonNull
    public static ItemNearByWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNearByWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller decides where the row goes.
        return bind(inflater.inflate(R.layout.item_near_by_wifi, null, false), bindingComponent);
    }

    @NonNull
    public static ItemNearByWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNearByWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil creates the binding class tied to
        // item_near_by_wifi.
        return (ItemNearByWifiBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_near_by_wifi, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x40 rather than OR-ing it in; every field mask in executeBindings
                // includes 0x40, so all branches still run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set dirty bit means a rebind has not yet consumed the change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is viewModel; returning false for other ids tells the caller this layout
        // has no such variable.
        if (1 == variableId) {
            setViewModel((VMNearByWifiItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VMNearByWifiItem ViewModel) {
        // The model bit makes the next rebind re-read every field and move each observer
        // registration onto the new model's fields; notifyPropertyChanged(1) informs listeners of
        // this binding's own viewModel property.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public VMNearByWifiItem getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; returning true
        // tells the base class the binding is dirty so it schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelRes((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelViewType((ObservableField<VMNearByWifiItem.ViewType>) object, fieldId);
            case 3 :
                return onChangeViewModelMac((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelSsid((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Title change sets bit 0x1; only fieldId 0, the id ObservableField sends when its value is
     * set, counts.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Icon resource change sets bit 0x2.
     */
    private boolean onChangeViewModelRes(ObservableInt ViewModelRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * View type change sets bit 0x4, which drives both blocks' visibility.
     */
    private boolean onChangeViewModelViewType(ObservableField<VMNearByWifiItem.ViewType> ViewModelViewType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * MAC text change sets bit 0x8.
     */
    private boolean onChangeViewModelMac(ObservableField<String> ViewModelMac, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * SSID change sets bit 0x10.
     */
    private boolean onChangeViewModelSsid(ObservableField<String> ViewModelSsid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewTypeTitleViewVISIBLEViewGONE = 0;
        int viewTypeContentViewVISIBLEViewGONE = 0;
        // Copying and clearing under the lock means a field change arriving during this pass sets
        // a fresh bit and causes another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> ViewModelTitle = null;
        String ViewModelTitleGet = null;
        ReplyCommand ViewModelRootCommand = null;
        VMNearByWifiItem ViewModel = mViewModel;
        int ViewModelResGet = 0;
        ObservableField<String> ViewModelMac = null;
        ObservableField<String> ViewModelSsid = null;
        String ViewModelMacGet = null;
        ObservableInt ViewModelRes = null;
        ObservableField<VMNearByWifiItem.ViewType> ViewModelViewType = null;
        String ViewModelSsidGet = null;

        if ((dirtyFlags & 0x7fL) != 0) {
                // 0x61 is title, model or invalidate-all; a lone title change (0x1) runs this
                // branch and skips the others.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (ViewModel != null) {
                            ViewModelTitle = ViewModel.title;
                        }
                        // With a null model this passes null, which drops the listener from any
                        // earlier title field, so slot 0 always follows the current model.
                        updateRegistration(0, ViewModelTitle);


                        if (ViewModelTitle != null) {
                            ViewModelTitleGet = ViewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        if (ViewModel != null) {
                            ViewModelRes = ViewModel.res;
                        }
                        updateRegistration(1, ViewModelRes);


                        if (ViewModelRes != null) {
                            ViewModelResGet = ViewModelRes.get();
                        }
                }
                // rootCommand is a plain field, not observable, so it is refreshed only when the
                // model changes or everything is invalidated (0x60).
                if ((dirtyFlags & 0x60L) != 0) {

                        if (ViewModel != null) {
                            ViewModelRootCommand = ViewModel.rootCommand;
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        if (ViewModel != null) {
                            ViewModelViewType = ViewModel.viewType;
                        }
                        updateRegistration(2, ViewModelViewType);


                    // A null model or null viewType leaves this null, making both comparisons
                    // false and hiding both blocks.
                    VMNearByWifiItem.ViewType ViewModelViewTypeGet = null;
                        if (ViewModelViewType != null) {
                            ViewModelViewTypeGet = ViewModelViewType.get();
                        }

                    boolean viewTypeContent = (ViewModelViewTypeGet) == (VMNearByWifiItem.ViewType.CONTENT);
                    boolean viewTypeTitle = (ViewModelViewTypeGet) == (VMNearByWifiItem.ViewType.TITLE);
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewTypeContent) {
                                dirtyFlags |= 0x400L;
                        } else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewTypeTitle) {
                                dirtyFlags |= 0x100L;
                        } else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // Example: CONTENT gives VISIBLE for the content block and GONE for the
                        // title block; TITLE gives the reverse.
                        viewTypeContentViewVISIBLEViewGONE = ((viewTypeContent) ? (View.VISIBLE) : (View.GONE));
                        viewTypeTitleViewVISIBLEViewGONE = ((viewTypeTitle) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        if (ViewModel != null) {
                            ViewModelMac = ViewModel.mac;
                        }
                        updateRegistration(3, ViewModelMac);


                        if (ViewModelMac != null) {
                            ViewModelMacGet = ViewModelMac.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        if (ViewModel != null) {
                            ViewModelSsid = ViewModel.ssid;
                        }
                        updateRegistration(4, ViewModelSsid);


                        if (ViewModelSsid != null) {
                            ViewModelSsidGet = ViewModelSsid.get();
                        }
                }
        }
        // From here each view is written only when one of its inputs is dirty, so untouched fields
        // leave their views as they are.
        if ((dirtyFlags & 0x60L) != 0) {

            // Clicks on the whole row go to the model's rootCommand; this runs with a null command
            // when there is no model.
            ViewBindingAdapter.clickCommand(this.mboundView0, ViewModelRootCommand);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // mboundView1 wraps the title text and mboundView3 is the content block, so one
            // viewType value switches the row between header and entry layout.
            this.mboundView1.setVisibility(viewTypeTitleViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewTypeContentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Title text is null when the model or its title field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ViewModelTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ViewModelMacGet);
        }
        // ViewModelResGet stays 0 when the model or its res field is null.
        if ((dirtyFlags & 0x62L) != 0) {

            // The res value is the signal icon's drawable.
            this.mboundView6.setImageResource(ViewModelResGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // textName shows the SSID, the network name for this entry.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textName, ViewModelSsidGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.res
        flag 2 (0x4L): viewModel.viewType
        flag 3 (0x8L): viewModel.mac
        flag 4 (0x10L): viewModel.ssid
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
