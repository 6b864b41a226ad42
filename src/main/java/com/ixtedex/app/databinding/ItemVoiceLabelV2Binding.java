/*
 * Binds a voice-label row to a VMVoiceLabelItem view model. Depending on the model's viewType, the
 * row shows a title container or an item container, along with a name text, a content text, a hook
 * image shown while select is true, and a click command on the root. Instances come from bind or
 * the inflate overloads; setViewModel or setVariable then sets a dirty bit and requests a rebind.
 * Changes from the four observables select, name, viewType and content each set their own bit
 * through onFieldChange. executeBindings applies only the views whose mask meets the bits set.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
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
import com.ixtedex.app.presenter.voiceremind.vm.edit.voicelabel.VMVoiceLabelItem;
import com.ixtedex.app.presenter.voiceremind.vm.edit.voicelabel.VMVoiceLabelItem.ViewType;

public class ItemVoiceLabelV2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * imgIcon has an id but no binding tag, so mapBindings finds it by id and stores it at index
     * 6, after the six tagged views at 0 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgIcon, 6);
    }
    // views
    @NonNull
    public final ImageView imgHook;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView textName;
    /**
     * Index 0 is the root that receives the click command; 1 and 2 are the title and item
     * containers whose visibility follows viewType.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    // variables
    @Nullable
    private VMVoiceLabelItem mViewModel;

    public ItemVoiceLabelV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 select, 1 name, 2 viewType, 3 content, matching the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 4);
        // Seven slots: six tagged views plus imgIcon, found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imgHook = (ImageView) bindings[5];
        this.imgHook.setTag(null);
        // No setTag(null) here, because imgIcon was matched by id, not by a binding tag.
        this.imgIcon = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.textContent = (TextView) bindings[4];
        this.textContent.setTag(null);
        this.textName = (TextView) bindings[3];
        this.textName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemVoiceLabelV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVoiceLabelV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here with a RuntimeException naming the tag it
        // carries.
        if (!"layout/item_voice_label_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVoiceLabelV2Binding(bindingComponent, view);
    }

    @NonNull
    public static ItemVoiceLabelV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVoiceLabelV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_voice_label_v2, null, false), bindingComponent);
    }

    @NonNull
    public static ItemVoiceLabelV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVoiceLabelV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemVoiceLabelV2Binding) DataBindingUtil.inflate(inflater, R.layout.item_voice_label_v2, root,
                attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is the full-invalidation bit contained in every mask in executeBindings, so
                // setting it alone rewrites every view.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // An object that is not a VMVoiceLabelItem throws ClassCastException; ids other than 1
            // return false.
            setViewModel((VMVoiceLabelItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable VMVoiceLabelItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks a model swap. Together with 0x20 it forms the 0x30 base of every mask, so
            // each model-derived value and registration is redone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public VMVoiceLabelItem getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets the bit for its field only when fieldId is 0, the whole-object notice
        // sent on set. It then returns true so a rebind is requested; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelect((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelViewType((ObservableField<ViewType>) object, fieldId);
            case 3 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelect(ObservableBoolean ViewModelSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewType(ObservableField<ViewType> ViewModelViewType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock means a change reported mid-pass sets
            // new bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        int viewModelSelectViewVISIBLEViewGONE = 0;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelContentGet = null;
        boolean viewModelViewTypeEqualsViewTypeITEM = false;
        ObservableField<String> viewModelContent = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelRootCommand = null;
        android.databinding.ObservableBoolean viewModelSelect = null;
        boolean viewModelSelectGet = false;
        ObservableField<ViewType> viewModelViewType = null;
        VMVoiceLabelItem viewModel = mViewModel;
        ObservableField<String> viewModelName = null;
        ViewType viewModelViewTypeGet = null;
        boolean viewModelViewTypeEqualsViewTypeTITLE = false;
        int viewModelViewTypeEqualsViewTypeITEMViewVISIBLEViewGONE = 0;
        int viewModelViewTypeEqualsViewTypeTITLEViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the select bit 0x1 plus model 0x10 plus full 0x20. A null model or null
            // select field leaves viewModelSelectGet false, which makes the hook GONE.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.select
                        viewModelSelect = viewModel.select;
                    }
                    updateRegistration(0, viewModelSelect);


                    if (viewModelSelect != null) {
                        // read viewModel.select.get()
                        viewModelSelectGet = viewModelSelect.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelSelectGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModelSelect.get() ? View.VISIBLE : View.GONE
                    viewModelSelectViewVISIBLEViewGONE = ((viewModelSelectGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(1, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // rootCommand is a plain field, so it is re-read only on 0x30, meaning a model swap or
            // a full invalidation.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rootCommand
                        viewModelRootCommand = viewModel.rootCommand;
                    }
            }
            // Example: viewType set to TITLE makes the ITEM test false and the TITLE test true, so
            // mboundView1 becomes VISIBLE and mboundView2 GONE; ITEM gives the reverse. A null
            // model, a null field or any other enum value makes both tests false and hides both
            // containers.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewType
                        viewModelViewType = viewModel.viewType;
                    }
                    // Moves the listener to the current viewType field, or drops it when the model
                    // is null, so later type changes reach onChangeViewModelViewType.
                    updateRegistration(2, viewModelViewType);


                    if (viewModelViewType != null) {
                        // read viewModel.viewType.get()
                        viewModelViewTypeGet = viewModelViewType.get();
                    }


                    // read viewModel.viewType.get() == ViewType.ITEM
                    viewModelViewTypeEqualsViewTypeITEM = (viewModelViewTypeGet == ViewType.ITEM);


                    // read viewModel.viewType.get() == ViewType.TITLE
                    viewModelViewTypeEqualsViewTypeTITLE = (viewModelViewTypeGet == ViewType.TITLE);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelViewTypeEqualsViewTypeITEM) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelViewTypeEqualsViewTypeTITLE) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.viewType.get() == ViewType.ITEM ? View.VISIBLE : View.GONE
                    viewModelViewTypeEqualsViewTypeITEMViewVISIBLEViewGONE = ((viewModelViewTypeEqualsViewTypeITEM) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.viewType.get() == ViewType.TITLE ? View.VISIBLE : View.GONE
                    viewModelViewTypeEqualsViewTypeTITLEViewVISIBLEViewGONE = ((viewModelViewTypeEqualsViewTypeTITLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 is the content bit 0x8 plus the model bits. The text stays null when the model
            // or its content field is null.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    updateRegistration(3, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The hook follows select only; a null select hides it.
            this.imgHook.setVisibility(viewModelSelectViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Attaches rootCommand as the click handler of the whole row, or null when there is no
            // model.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView0, viewModelRootCommand);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The two containers never both show: at most one of the two type tests can be true.
            this.mboundView1.setVisibility(viewModelViewTypeEqualsViewTypeTITLEViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelViewTypeEqualsViewTypeITEMViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, viewModelContentGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textName, viewModelNameGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.select
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.viewType
        flag 3 (0x8L): viewModel.content
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.viewType.get() == ViewType.TITLE ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.viewType.get() == ViewType.TITLE ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.viewType.get() == ViewType.ITEM ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.viewType.get() == ViewType.ITEM ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.select.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.select.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
