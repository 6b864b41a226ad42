/*
 * Binds a VMFenceItem view model to the item_fence layout. The constructor looks up nine tagged
 * views once, and the binding watches eight observable fields of the view model, each of which
 * sets one bit in mDirtyFlags when it changes. A rebind request leads to executeBindings, which
 * takes and clears those bits under the object lock, re-reads only the flagged fields and pushes
 * their values into the matching views. setViewModel and invalidateAll set wider bits that every
 * field block tests, so a new model or a reset refreshes the whole row.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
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
import com.ixtedex.app.bindadapter.ToggleButtonBindAdapter;
import com.ixtedex.app.presenter.fence.vm.VMFenceItem;
import com.ixtedex.app.widget.togglebutton.ToggleButton;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemFenceBinding extends ViewDataBinding {
    
    /**
     * Both tables are null, so mapBindings gets no include or id table and finds every view
     * through its binding tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final ToggleButton toggleButton;
    @NonNull
    private final TextView addressTitleView;
    @NonNull
    private final TextView radiusView;
    @NonNull
    private final TextView addressView;
    @NonNull
    private final RoundedImageView mapImageView;
    /**
     * Bits: 0x1 addressTitle, 0x2 title, 0x4 mapUrl, 0x8 address, 0x10 radius, 0x20 name, 0x40
     * viewType, 0x80 enable, 0x100 view model replaced, 0x200 full invalidate. Starting at -1
     * marks every bit pending until the constructor's invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private VMFenceItem mViewModel;
    
    public ItemFenceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of observable slots, matching the local field ids 0 to 7 used by
        // updateRegistration in executeBindings and by onFieldChange.
        super(bindingComponent, root, 8);
        // Collects the 9 tagged views into an array indexed 0 to 8; the casts below throw
        // ClassCastException if the layout changes a view's type.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Each view's tag is cleared once the view is captured; setRootTag below then links the
        // root view to this binding.
        this.rootLayout.setTag(null);
        this.titleView = ((TextView) bindings[1]);
        this.titleView.setTag(null);
        this.contentLayout = ((LinearLayout) bindings[2]);
        this.contentLayout.setTag(null);
        this.nameView = ((TextView) bindings[3]);
        this.nameView.setTag(null);
        this.toggleButton = ((ToggleButton) bindings[4]);
        this.toggleButton.setTag(null);
        this.addressTitleView = ((TextView) bindings[5]);
        this.addressTitleView.setTag(null);
        this.radiusView = ((TextView) bindings[6]);
        this.radiusView.setTag(null);
        this.addressView = ((TextView) bindings[7]);
        this.addressView.setTag(null);
        this.mapImageView = ((RoundedImageView) bindings[8]);
        this.mapImageView.setTag(null);
        this.setRootTag(root);
        // Sets only the 0x200 bit and schedules the first full pass, so the views show no model
        // data until executeBindings runs.
        invalidateAll();
    }
    
    @NonNull
    public static ItemFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemFenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so no parent layout params apply; bind then
        // checks the root tag before building the binding.
        return bind(inflater.inflate(R.layout.item_fence, null, false), bindingComponent);
    }
    
    @NonNull
    public static ItemFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, adding the root to the given
        // parent only when attachToRoot is true.
        return (ItemFenceBinding) DataBindingUtil.inflate(inflater, R.layout.item_fence, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ItemFenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemFenceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout tag is accepted; any other view, including one from a
        // different layout, gets a RuntimeException naming its tag.
        if ("layout/item_fence_0".equals(view.getTag())) {
            return new ItemFenceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view
                .getTag());
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing loses nothing, because 0x200 is part of every block
            // mask in executeBindings and so already refreshes every view.
            mDirtyFlags = 0x200L;
        }
        
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while some change has been recorded but not yet applied by executeBindings.
            return mDirtyFlags != 0;
        }
    }
    
    private boolean onChangeViewModelAddressTitle(ObservableField<String> ViewModelAddressTitle, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, marks bit 0x1 and reports the
        // change as handled; any other id marks nothing and returns false.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            
            default:
                return false;
        }
    }
    
    /**
     * Same rule as above with bit 0x2; the title text feeds titleView only.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            
            default:
                return false;
        }
    }
    
    private boolean onChangeViewModelMapUrl(ObservableField<String> ViewModelMapUrl, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            
            default:
                return false;
        }
    }
    
    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            
            default:
                return false;
        }
    }
    
    private boolean onChangeViewModelRadius(ObservableField<String> ViewModelRadius, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            
            default:
                return false;
        }
    }
    
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            
            default:
                return false;
        }
    }
    
    /**
     * A viewType change (0x40) drives the visibility of both titleView and contentLayout in one
     * block.
     */
    private boolean onChangeViewModelViewType(ObservableField<VMFenceItem.ViewType> ViewModelViewType, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            
            default:
                return false;
        }
    }
    
    private boolean onChangeViewModelEnable(ObservableBoolean ViewModelEnable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            
            default:
                return false;
        }
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings (0 addressTitle
        // through 7 enable), so both places must keep the same numbering; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAddressTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelMapUrl((ObservableField<String>) object, fieldId);
                
            case 3:
                return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelRadius((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelViewType((ObservableField<VMFenceItem.ViewType>) object, fieldId);
            case 7:
                return onChangeViewModelEnable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelAddressTitle = null;
        ObservableField<String> viewModelAddress = null;
        ReplyCommand viewModelRootCommand = null;
        ObservableField<String> viewModelName = null;
        ObservableField<String> viewModelRadius = null;
        VMFenceItem.ViewType viewModelViewTypeGet = null;
        boolean viewModelViewTypeContent = false;
        boolean viewModelViewTypeTitle = false;
        int titleVisibility = 0;
        int contentVisibility = 0;
        ObservableBoolean viewModelEnable = null;
        boolean viewModelEnableGet = false;
        ObservableField<String> viewModelMapUrl = null;
        ReplyCommand viewModelToggleChangeCommand = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<VMFenceItem.ViewType> viewModelViewType = null;
        String viewModelAddressAddressTitleGet = null;
        String viewModelMapMapGetUrlGet = null;
        String viewModelAddressGet = null;
        // The model is read once into a local, so every field in this pass comes from the same
        // model even if setViewModel runs meanwhile.
        VMFenceItem viewModel = mViewModel;
        String viewModelTitleGet = null;
        String viewModelNameGet = null;
        String viewModelRadiusGet = null;
        
        
        // 0x3ff covers bits 0x1 through 0x200. Each block below tests its own field bit plus 0x100
        // and 0x200: for example, a title change alone (0x2) enters only the 0x302 block and then
        // calls setText on titleView only.
        if ((dirtyFlags & 0x3ffL) != 0) {
            
            
            if ((dirtyFlags & 0x301L) != 0) {
                
                    if (viewModel != null) {
                        // read viewModel.addressTitle
                        viewModelAddressTitle = viewModel.addressTitle;
                    }
                    // Runs even when the model is null: registering null drops the listener on the
                    // previous model's field, so an old model can no longer mark this binding
                    // dirty.
                    updateRegistration(0, viewModelAddressTitle);
        
                // A null model or a null field leaves the string null, which clears the text view.
                if (viewModelAddressTitle != null) {
                    // read viewModel.addressTitle.get()
                    viewModelAddressAddressTitleGet = viewModelAddressTitle.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                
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
            if ((dirtyFlags & 0x304L) != 0) {
                
                    if (viewModel != null) {
                        // read viewModel.mapUrl
                        viewModelMapUrl = viewModel.mapUrl;
                    }
                    updateRegistration(2, viewModelMapUrl);
        
                if (viewModelMapUrl != null) {
                    // read viewModel.mapUrl.get()
                    viewModelMapMapGetUrlGet = viewModelMapUrl.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                
                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.address;
                    }
                    updateRegistration(3, viewModelAddress);
        
                if (viewModelAddress != null) {
                    // read viewModel.address.get()
                    viewModelAddressGet = viewModelAddress.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                
                    if (viewModel != null) {
                        // read viewModel.radius
                        viewModelRadius = viewModel.radius;
                    }
                    updateRegistration(4, viewModelRadius);
        
                if (viewModelRadius != null) {
                    // read viewModel.radius.get()
                    viewModelRadiusGet = viewModelRadius.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(5, viewModelName);
        
                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
            // The two commands are plain fields, not observables, so they are re-read only when
            // the model is replaced or everything is invalidated (0x300).
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rootCommand
                    viewModelRootCommand = viewModel.rootCommand;
                    // read viewModel.toggleChangeCommand
                    viewModelToggleChangeCommand = viewModel.toggleChangeCommand;
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                
                    if (viewModel != null) {
                        // read viewModel.viewType
                        viewModelViewType = viewModel.viewType;
                    }
                    // viewType is registered on slot 6 so a later change reaches
                    // onChangeViewModelViewType and marks 0x40.
                    updateRegistration(6, viewModelViewType);
        
                    if (viewModelViewType != null) {
                        // read viewModel.viewType.get()
                        viewModelViewTypeGet = viewModelViewType.get();
                    }
                    // Example: CONTENT gives contentLayout VISIBLE and titleView GONE; TITLE gives
                    // the reverse; a null viewType or a null model hides both views.
                    viewModelViewTypeContent = viewModelViewTypeGet == VMFenceItem.ViewType.CONTENT;
                    viewModelViewTypeTitle = viewModelViewTypeGet == VMFenceItem.ViewType.TITLE;
                    if((dirtyFlags & 0x340L) != 0) {
                        if(viewModelViewTypeContent) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0x340L) != 0) {
                        if(viewModelViewTypeTitle) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    contentVisibility = viewModelViewTypeContent ? View.VISIBLE : View.GONE;
                    titleVisibility = viewModelViewTypeTitle ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                
                    if (viewModel != null) {
                        // read viewModel.enable
                        viewModelEnable = viewModel.enable;
                    }
                    // enable uses slot 7; with a null model the previous registration is dropped
                    // and the toggle value stays false.
                    updateRegistration(7, viewModelEnable);

                if (viewModelEnable != null) {
                    // read viewModel.enable.get()
                    viewModelEnableGet = viewModelEnable.get();
                }
            }
        }
        // Views are written only for bits set in this pass, so views whose fields did not change
        // keep their current state.
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        // Both visibilities are set together because one viewType value decides both views.
        if ((dirtyFlags & 0x340L) != 0) {
            this.titleView.setVisibility(titleVisibility);
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Both commands are re-attached together; with a null model both views receive null
            // commands.
            ViewBindingAdapter.clickCommand(this.contentLayout, viewModelRootCommand);
            ToggleButtonBindAdapter.onClick(this.toggleButton, viewModelToggleChangeCommand);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelNameGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Sets the toggle's state from enable only; taps on the toggle go to
            // toggleChangeCommand, and this binding never writes enable back itself.
            ToggleButtonBindAdapter.changeValue(this.toggleButton, viewModelEnableGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.addressTitleView, viewModelAddressAddressTitleGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.radiusView, viewModelRadiusGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.addressView, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Loads the map image from the mapUrl string into the rounded image view; a null URL
            // is passed on unchanged.
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.mapImageView, viewModelMapMapGetUrlGet, 0);
        }
    }
    @Nullable
    public VMFenceItem getViewModel() {
        return mViewModel;
    }
    
    public void setViewModel(@Nullable VMFenceItem ViewModel) {
        // The reference is stored outside the lock; the 0x100 bit then makes the next pass re-read
        // and re-register every field and command of the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Reports a change of variable id 1, the same id setVariable accepts, to observers of this
        // binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is handled, and the cast throws ClassCastException for a value of another
        // type; any other id returns false so callers can tell the variable was not taken.
        if (1 == variableId) {
            setViewModel((VMFenceItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
}
