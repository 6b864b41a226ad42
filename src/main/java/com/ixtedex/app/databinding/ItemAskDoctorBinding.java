/*
 * Binds one VMAskDoctorItem to the ten views of the item_ask_doctor layout: a clickable root, six
 * text views (four show text, three of the six only toggle visibility), and a circular image. Each
 * observable field read from the view model is registered in a slot numbered 0–9. When one of them
 * changes, onFieldChange sets the matching bit in the shared mDirtyFlags mask and a rebind is
 * requested. executeBindings then takes and clears that mask under the object lock, re-reads only
 * the fields whose bits are set, and pushes the results into the matching views. The static
 * inflate and bind methods build instances, and bind first checks the root view's tag.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.kcloud.askdoctor.VMAskDoctorItem;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All mutable binding state is mDirtyFlags, which is guarded by synchronized(this), plus
 * mViewModel, which is assigned without the lock. Bits 0–9 mark single fields, 0x400 marks a new
 * view model and 0x800 marks a full invalidate.
 */
public class ItemAskDoctorBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; every view used here comes from the mapBindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Stays null until setViewModel runs. With a null model every read in executeBindings keeps
     * its default: texts become null, the image gets placeholder 0, mboundView5 is INVISIBLE,
     * mboundView9 is GONE and mboundView8 is VISIBLE.
     */
    @Nullable
    private VMAskDoctorItem mViewModel;

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Gets its picture from loadImage, using zzImg as the source and placeholderImageRes as the
     * fallback resource.
     */
    @NonNull
    private final CircleImageView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    // Group All dirty flags.
    private long mDirtyFlags = -1L;
    /**
     * The 10 passed to super is the number of observable slots (ids 0–9 used by updateRegistration
     * and onFieldChange). The 10 passed to mapBindings is the size of the bound-view array,
     * indexed 0 to 9 to match the mboundView fields.
     */
    public ItemAskDoctorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 10);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag each located view carried, so later code cannot mistake it for a binding
        // marker. The same step is repeated for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CircleImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // Forces the first executeBindings pass to fill every view, even before a view model is
        // set.
        invalidateAll();
    }

    /**
     * Replaces the mask with only 0x800 instead of OR-ing it in. That is enough because every
     * guard in executeBindings includes 0x800 (0xc01, 0xd10, 0xe00 and the others). For example,
     * 0x800 & 0xc01 = 0x800, which is non-zero, so the title block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including the -1 the field starts with. This layout
     * includes no child bindings, so this is the only thing to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is handled, and it is routed to setViewModel; a value of another type
     * makes the cast throw ClassCastException. Any other id returns false, which tells the caller
     * this binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((VMAskDoctorItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting 0x400 makes every guarded block in executeBindings run again. Each block re-reads
     * its field from the new model and calls updateRegistration, which moves the listener in each
     * slot from the old model's observables to the new ones. notifyPropertyChanged(1) tells
     * observers of this binding that the view model changed, and requestRebind schedules the pass
     * that applies it.
     */
    public void setViewModel(@Nullable VMAskDoctorItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public VMAskDoctorItem getViewModel() {
        return mViewModel;
    }

    /**
     * Called for observables registered through updateRegistration; localFieldId is the slot they
     * were registered in. The casts match the types registered in executeBindings for each slot. A
     * true result tells the base class that a bit was set and a rebind is needed; an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMyAsk((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTop((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTimeDesc((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelPlaceholderImageRes((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelExamine((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelReadNum((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelZzName((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelZzImg((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the observable as a whole changed, which is how ObservableField,
     * ObservableBoolean and ObservableInt report set(). Any other id is ignored, and the other
     * onChange methods below follow the same rule with their own bit.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyAsk(ObservableBoolean ViewModelMyAsk, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTop(ObservableBoolean ViewModelTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeDesc(ObservableField<String> ViewModelTimeDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which only the 0xd10 guard in executeBindings reads. A placeholder change
     * therefore also re-reads zzImg and reloads the image.
     */
    private boolean onChangeViewModelPlaceholderImageRes(ObservableInt ViewModelPlaceholderImageRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExamine(ObservableBoolean ViewModelExamine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReadNum(ObservableField<String> ViewModelReadNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZzName(ObservableField<String> ViewModelZzName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x100, which shares the 0xd10 image block with placeholderImageRes.
     */
    private boolean onChangeViewModelZzImg(ObservableField<String> ViewModelZzImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying the mask and zeroing it inside one lock means a change that arrives during the pass
     * sets a fresh bit for the next pass rather than being wiped. The rest of the method works
     * only on the local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelZzNameGet = null;
        android.databinding.ObservableInt viewModelPlaceholderImageRes = null;
        android.databinding.ObservableField<java.lang.String> viewModelTimeDesc = null;
        android.databinding.ObservableField<java.lang.String> viewModelZzImg = null;
        int viewModelPlaceholderImageResGet = 0;
        com.kelin.mvvmlight.command.ReplyCommand viewModelRootClickCmd = null;
        android.databinding.ObservableField<java.lang.String> viewModelReadNum = null;
        java.lang.String viewModelTimeDescGet = null;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelZzImgGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelZzName = null;
        java.lang.String viewModelReadNumGet = null;
        java.lang.String viewModelContentGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelContent = null;
        int viewModelMyAskInt0Visi = 0;
        int viewModelTopBooleanVisible = 0;
        int viewModelExamineBooleanVisible = 0;
        android.databinding.ObservableBoolean viewModelMyAsk = null;
        boolean viewModelMyAskGet = false;
        android.databinding.ObservableBoolean viewModelTop = null;
        boolean viewModelTopGet = false;
        android.databinding.ObservableBoolean viewModelExamine = null;
        boolean viewModelExamineGet = false;
        VMAskDoctorItem viewModel = mViewModel;


        // 0xfff covers bits 0–11: the ten field bits plus the view-model and invalidate bits.
        if ((dirtyFlags & 0xfffL) != 0) {

                // rootClickCmd is a plain field with no change notification, so it is read again
                // only when the model is replaced or everything is invalidated.
                if ((dirtyFlags & 0xc00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.rootClickCmd
                            viewModelRootClickCmd = viewModel.rootClickCmd;
                        }
                }
                // The guard is the title bit 0x1 plus 0xc00. updateRegistration runs even when
                // viewModelTitle is null, which releases whatever observable slot 0 was watching
                // before.
                if ((dirtyFlags & 0xc01L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        updateRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // myAsk decides whether mboundView5 is VISIBLE or INVISIBLE. INVISIBLE still keeps
                // the view's space in the layout, and a missing model or field counts as false.
                if ((dirtyFlags & 0xc02L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.myAsk
                            viewModelMyAsk = viewModel.myAsk;
                        }
                        updateRegistration(1, viewModelMyAsk);


                        if (viewModelMyAsk != null) {
                            // read viewModel.myAsk.get()
                            viewModelMyAskGet = viewModelMyAsk.get();
                        }
                    if((dirtyFlags & 0xc02L) != 0) {
                        if(viewModelMyAskGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read viewModel.myAsk.get() ? View.VISIBLE : View.INVISIBLE
                        viewModelMyAskInt0Visi = ((viewModelMyAskGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // Unlike myAsk, a false top makes mboundView9 GONE, so it takes no space in the
                // layout.
                if ((dirtyFlags & 0xc04L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.top
                            viewModelTop = viewModel.top;
                        }
                        updateRegistration(2, viewModelTop);


                        if (viewModelTop != null) {
                            // read viewModel.top.get()
                            viewModelTopGet = viewModelTop.get();
                        }
                    if((dirtyFlags & 0xc04L) != 0) {
                        if(viewModelTopGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read viewModel.top.get() ? View.VISIBLE : View.GONE
                        viewModelTopBooleanVisible = ((viewModelTopGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // timeDesc is shown as plain text in mboundView4, with null when missing.
                if ((dirtyFlags & 0xc08L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.timeDesc
                            viewModelTimeDesc = viewModel.timeDesc;
                        }
                        updateRegistration(3, viewModelTimeDesc);


                        if (viewModelTimeDesc != null) {
                            // read viewModel.timeDesc.get()
                            viewModelTimeDescGet = viewModelTimeDesc.get();
                        }
                }
                // Both image inputs share one block because loadImage needs them together. For
                // example, a change to zzImg sets 0x100; since 0x100 & 0xd10 is non-zero, both
                // fields are re-read and re-registered in slots 4 and 8.
                if ((dirtyFlags & 0xd10L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.placeholderImageRes
                            viewModelPlaceholderImageRes = viewModel.placeholderImageRes;
                            // read viewModel.zzImg
                            viewModelZzImg = viewModel.zzImg;
                        }
                        updateRegistration(4, viewModelPlaceholderImageRes);
                        updateRegistration(8, viewModelZzImg);


                        if (viewModelPlaceholderImageRes != null) {
                            // read viewModel.placeholderImageRes.get()
                            viewModelPlaceholderImageResGet = viewModelPlaceholderImageRes.get();
                        }
                        if (viewModelZzImg != null) {
                            // read viewModel.zzImg.get()
                            viewModelZzImgGet = viewModelZzImg.get();
                        }
                }
                // The logic is inverted here: examine true hides mboundView8 (GONE) and false
                // shows it. A null model therefore leaves it visible.
                if ((dirtyFlags & 0xc20L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.examine
                            viewModelExamine = viewModel.examine;
                        }
                        updateRegistration(5, viewModelExamine);


                        if (viewModelExamine != null) {
                            // read viewModel.examine.get()
                            viewModelExamineGet = viewModelExamine.get();
                        }
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(viewModelExamineGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read viewModel.examine.get() ? View.GONE : View.VISIBLE
                        viewModelExamineBooleanVisible = ((viewModelExamineGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // readNum is already a String field, so it goes to mboundView3 with no formatting.
                if ((dirtyFlags & 0xc40L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.readNum
                            viewModelReadNum = viewModel.readNum;
                        }
                        updateRegistration(6, viewModelReadNum);


                        if (viewModelReadNum != null) {
                            // read viewModel.readNum.get()
                            viewModelReadNumGet = viewModelReadNum.get();
                        }
                }
                // zzName is bound in slot 7 and shown in mboundView7.
                if ((dirtyFlags & 0xc80L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.zzName
                            viewModelZzName = viewModel.zzName;
                        }
                        updateRegistration(7, viewModelZzName);


                        if (viewModelZzName != null) {
                            // read viewModel.zzName.get()
                            viewModelZzNameGet = viewModelZzName.get();
                        }
                }
                // The guard is the content bit 0x200 plus 0xc00, and the result goes to
                // mboundView2.
                if ((dirtyFlags & 0xe00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelContent = viewModel.content;
                        }
                        updateRegistration(9, viewModelContent);


                        if (viewModelContent != null) {
                            // read viewModel.content.get()
                            viewModelContentGet = viewModelContent.get();
                        }
                }
        }
        // The apply phase reuses the read-phase masks. A view is touched only when its inputs were
        // re-read, so the defaults left in skipped locals never reach a view. A null command is
        // passed through as is.
        if ((dirtyFlags & 0xc00L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelRootClickCmd);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // A null title is passed straight to setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelContentGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelReadNumGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTimeDescGet);
        }
        // The visibility value is one of the two constants chosen above. It is applied only when
        // bit 0x2 or the model/invalidate bits are set.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.mboundView5.setVisibility(viewModelMyAskInt0Visi);
        }
        if ((dirtyFlags & 0xd10L) != 0) {

            // When placeholderImageRes is missing, the placeholder argument stays 0, and when
            // zzImg is missing the source is null.
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView6, viewModelZzImgGet, viewModelPlaceholderImageResGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelZzNameGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.mboundView8.setVisibility(viewModelExamineBooleanVisible);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Applies the top-driven visibility, which is VISIBLE or GONE.
            this.mboundView9.setVisibility(viewModelTopBooleanVisible);
        }
    }

    /**
     * Uses the default component that DataBindingUtil holds.
     */
    @NonNull
    public static ItemAskDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the item_ask_doctor layout and returns its binding, which is cast
     * to this class.
     */
    @NonNull
    public static ItemAskDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemAskDoctorBinding) DataBindingUtil.inflate(inflater, R.layout.item_ask_doctor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAskDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root view
     * to a parent itself.
     */
    @NonNull
    public static ItemAskDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_ask_doctor, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAskDoctorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root of this layout must carry the tag "layout/item_ask_doctor_0". Any other view,
     * including one with a null tag, throws a RuntimeException instead of being bound.
     */
    @NonNull
    public static ItemAskDoctorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_ask_doctor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAskDoctorBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.myAsk
        flag 2 (0x4L): viewModel.top
        flag 3 (0x8L): viewModel.timeDesc
        flag 4 (0x10L): viewModel.placeholderImageRes
        flag 5 (0x20L): viewModel.examine
        flag 6 (0x40L): viewModel.readNum
        flag 7 (0x80L): viewModel.zzName
        flag 8 (0x100L): viewModel.zzImg
        flag 9 (0x200L): viewModel.content
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.myAsk.get() ? View.VISIBLE : View.INVISIBLE (false)
        flag 13 (0x2000L): viewModel.myAsk.get() ? View.VISIBLE : View.INVISIBLE (true)
        flag 14 (0x4000L): viewModel.top.get() ? View.VISIBLE : View.GONE (false)
        flag 15 (0x8000L): viewModel.top.get() ? View.VISIBLE : View.GONE (true)
        flag 16 (0x10000L): viewModel.examine.get() ? View.GONE : View.VISIBLE (false)
        flag 17 (0x20000L): viewModel.examine.get() ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
