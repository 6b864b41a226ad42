/*
 * Binds a VMAddressItem view model to the item_fence_selected layout, showing the address text, a
 * radius description and a seek bar for the radius. Three observables mark bits in mDirtyFlags,
 * and executeBindings re-reads only the flagged fields and updates the matching views. The seek
 * bar binding runs both ways: the model's radius sets the progress, and the listener
 * radiusSeekBarProgressAttrChanged writes user changes back into radius, which in turn marks the
 * radius bit and schedules another setProgress.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableInt;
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.fence.vm.create.VMAddressItem;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ItemFenceSelectedBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView radiusDescView;
    @NonNull
    private final TextView addressContentView;
    @NonNull
    private final SeekBar radiusSeekBar;
    /**
     * Bits: 0x1 addressContent, 0x2 radius, 0x4 radiusDesc, 0x8 view model replaced, 0x10 full
     * invalidate; -1 keeps all bits pending until invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private VMAddressItem mViewModel;
    
    public ItemFenceSelectedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 observable slots: 0 addressContent, 1 radius, 2 radiusDesc.
        super(bindingComponent, root, 3);
        // 4 tagged views: the root row, the radius description, the address text and the seek bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.radiusDescView = ((TextView) bindings[1]);
        this.radiusDescView.setTag(null);
        this.addressContentView = ((TextView) bindings[2]);
        this.addressContentView.setTag(null);
        this.radiusSeekBar = ((SeekBar) bindings[3]);
        this.radiusSeekBar.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    
    @NonNull
    public static ItemFenceSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemFenceSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemFenceSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_fence_selected, null, false), bindingComponent);
    }
    
    @NonNull
    public static ItemFenceSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemFenceSelectedBinding) DataBindingUtil.inflate(inflater, R.layout.item_fence_selected, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ItemFenceSelectedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemFenceSelectedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this layout tag is rejected with a RuntimeException.
        if ("layout/item_fence_selected_0".equals(view.getTag())) {
            return new ItemFenceSelectedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view
                .getTag());
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the 0x10 bit both refreshes every field and installs the seek bar listener, so
            // this must run at least once, as the constructor does.
            mDirtyFlags = 0x10L;
        }
        
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    private boolean onChangeViewModelAddressContent(ObservableField<String> ViewModelAddressContent, int fieldId) {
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
     * radius is an ObservableInt; as with the string fields, only fieldId 0 counts as a change and
     * marks 0x2.
     */
    private boolean onChangeViewModelRadius(ObservableInt ViewModelRadius, int fieldId) {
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
    
    private boolean onChangeViewModelRadiusDesc(ObservableField<String> ViewModelRadiusDesc, int fieldId) {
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
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots must match the updateRegistration calls; radius is slot 1 although executeBindings
        // registers it after radiusDesc, slot 2.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAddressContent((ObservableField<String>) object, fieldId);
            
            case 1:
                return onChangeViewModelRadius((ObservableInt) object, fieldId);
            
            case 2:
                return onChangeViewModelRadiusDesc((ObservableField<String>) object, fieldId);
            
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a radius change made by the seek bar during
        // this pass sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelAddressContentGet = null;
        ReplyCommand viewModelRootCommand = null;
        String viewModelRadiusDescGet = null;
        ObservableField<String> viewModelAddressContent = null;
        VMAddressItem viewModel = mViewModel;
        ObservableField<String> viewModelRadiusDesc = null;
        ObservableInt viewModelRadius = null;
        int viewModelRadiusGet = 0;
        
        
        if ((dirtyFlags & 0x1fL) != 0) {
            
            
            if ((dirtyFlags & 0x19L) != 0) {
                
                    if (viewModel != null) {
                        // read viewModel.addressContent
                        viewModelAddressContent = viewModel.addressContent;
                    }
                    // Registering null when there is no model drops the listener on the old
                    // model's field.
                    updateRegistration(0, viewModelAddressContent);
        
                if (viewModelAddressContent != null) {
                    // read viewModel.addressContent.get()
                    viewModelAddressContentGet = viewModelAddressContent.get();
                }
            }
            // rootCommand is not observable, so only model replacement or a full invalidate (0x18)
            // re-reads it.
            if ((dirtyFlags & 0x18L) != 0) {
                
                    if (viewModel != null) {
                        // read viewModel.rootCommand
                        viewModelRootCommand = viewModel.rootCommand;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                
                    if (viewModel != null) {
                        // read viewModel.radiusDesc
                        viewModelRadiusDesc = viewModel.radiusDesc;
                    }
                    updateRegistration(2, viewModelRadiusDesc);
        
                if (viewModelRadiusDesc != null) {
                    // read viewModel.radiusDesc.get()
                    viewModelRadiusDescGet = viewModelRadiusDesc.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                
                    if (viewModel != null) {
                        // read viewModel.radius
                        viewModelRadius = viewModel.radius;
                    }
                    updateRegistration(1, viewModelRadius);
        
                if (viewModelRadius != null) {
                    // read viewModel.radius.get()
                    viewModelRadiusGet = viewModelRadius.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Clicks anywhere on the row go to rootCommand; with a null model the row gets a null
            // command.
            ViewBindingAdapter.clickCommand(this.rootLayout, viewModelRootCommand);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.radiusDescView, viewModelRadiusDescGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.addressContentView, viewModelAddressContentGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: radius 500 sets progress 500; the SeekBar clamps the value to its own
            // range.
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.radiusSeekBar, viewModelRadiusGet);
        }
        // Installed only on a full invalidate (0x10), not on setViewModel; that is enough because
        // the listener reads mViewModel each time it fires.
        if ((dirtyFlags & 0x10L) != 0) {
            // two-way binding: push seek bar progress back into viewModel.radius
            android.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.radiusSeekBar, (android.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, 
                (android.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (android.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, radiusSeekBarProgressAttrChanged);
        }
    }
    @Nullable
    public VMAddressItem getViewModel() {
        return mViewModel;
    }
    
    public void setViewModel(@Nullable VMAddressItem ViewModel) {
        // The 0x8 bit makes the next pass re-read and re-register all three fields and rootCommand
        // from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Reports a change of variable id 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a VMAddressItem makes the cast throw
        // ClassCastException.
        if (1 == variableId) {
            setViewModel((VMAddressItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Java runs this field initializer right after the superclass constructor returns and before
     * the constructor body, so the listener exists before invalidateAll schedules the pass that
     * installs it.
     */
    private android.databinding.InverseBindingListener radiusSeekBarProgressAttrChanged = new android.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Example: the user drags to 300; progress 300 is written to radius, whose change
            // marks 0x2 and schedules setProgress(300) on the seek bar.
            int radiusProgress = radiusSeekBar.getProgress();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null ? viewModel.radius : null
            ObservableInt viewModelRadius = null;
            // viewModel
            VMAddressItem viewModel = mViewModel;
            // viewModel.radius != null
            boolean viewModelRadiusJavaLangObjectNull = false;
            
            viewModelJavaLangObjectNull = (viewModel) != (null);
            viewModelRadius = viewModelJavaLangObjectNull ? viewModel.radius : null;
            viewModelRadiusJavaLangObjectNull = (viewModelRadius) != (null);
            
            // With no model or no radius field the user's change is dropped and the model stays as
            // it was.
            if (viewModelRadiusJavaLangObjectNull) {
                viewModelRadius.set(radiusProgress);
            }
            
        }
    };
    }
