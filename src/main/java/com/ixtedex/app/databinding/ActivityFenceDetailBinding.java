/*
 * Binds a fence detail screen's views to a VMFenceDetail view model, using a bit mask of changed
 * values so that each rebind touches only the views those values feed. Three things set a bit in
 * mDirtyFlags and request a rebind: setViewModel, invalidateAll, or a change reported by one of
 * the seven observables registered in executeBindings. executeBindings then takes and clears the
 * mask, re-reads only the flagged values and pushes them into text views, a toggle button, click
 * handlers and a LoadingView. Instances come from the static inflate and bind factories, which
 * check the root view's layout tag before constructing.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.bindadapter.ToggleButtonBindAdapter;
import com.ixtedex.app.presenter.fence.vm.detail.VMFenceDetail;
import com.ixtedex.app.widget.togglebutton.ToggleButton;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

public class ActivityFenceDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slot in the mapBindings result;
     * the static block at the end fills it with toolbar at 10 and map at 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Found by id only at slot 11; nothing in executeBindings writes to it.
     */
    @NonNull
    public final FrameLayout map;
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * mboundView1 to mboundView9 are the views at slots 1 to 9; each receives values or commands
     * from executeBindings.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ToggleButton mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LoadingView mboundView9;
    @NonNull
    public final Toolbar toolbar;

    /**
     * May be null; every read in executeBindings then falls back to null text, false booleans,
     * null commands and a hidden mboundView2.
     */
    @Nullable
    private VMFenceDetail mViewModel;
    /**
     * Bits: 1 addressTitle, 2 addressContent, 4 name, 8 radiusDesc, 16 canEdit, 32 loadingTips, 64
     * enable, 128 view model replaced, 256 full invalidation. Each mask in executeBindings is a
     * value bit plus 384, so 385 matches a changed address title, a new view model or a full
     * rebind. The initial -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityFenceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of observable slots, matching localFieldId 0 to 6 in onFieldChange and
        // the updateRegistration calls.
        super(bindingComponent, root, 7);
        // Walks the view tree and collects 12 views: slots 0 to 9 come from binding tags, and
        // slots 10 and 11 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.map = (FrameLayout) bindings[11];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // The tag was only used to locate the view, so it is cleared once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ToggleButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LoadingView) bindings[9];
        this.mboundView9.setTag(null);
        this.toolbar = (Toolbar) bindings[10];
        setRootTag(root);
        // Sets bit 256 so the first pass reads every value and registers every observable.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is needed because observable callbacks may set bits from another thread; any
        // nonzero bit means a pass is still owed.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted and routed to setViewModel. A non-null variable of
        // another type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((VMFenceDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMFenceDetail ViewModel) {
        // The reference is stored before the lock. Bit 128 then makes every value be re-read and
        // every registration move to the new model's observables.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        // Notifies listeners of this binding that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMFenceDetail getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 256 alone already satisfies every mask in
            // executeBindings.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAddressTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelAddressContent((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelName((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelRadiusDesc((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelCanEdit((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelLoadingTips((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelEnable((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * All seven handlers share this shape. Only fieldId 0, a whole-value change, sets the slot's
     * bit (slot 0 sets 1, up to slot 6 setting 64). Any other fieldId returns false and leaves the
     * mask unchanged.
     */
    private boolean onChangeViewModelAddressTitle(ObservableField<String> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelAddressContent(ObservableField<String> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelName(ObservableField<String> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelRadiusDesc(ObservableField<String> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelCanEdit(ObservableBoolean oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingTips(ObservableField<String> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelEnable(ObservableBoolean oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReplyCommand viewModelEditCommand = null;
        ObservableField<String> viewModelAddressTitle = null;
        ReplyCommand viewModelDelCommand = null;
        String viewModelAddressTitleGet = null;
        String viewModelAddressContentGet = null;
        ReplyCommand viewModelToggleChangeCommand = null;
        VMFenceDetail viewModel = this.mViewModel;
        String viewModelRadiusDescGet;
        String viewModelLoadingTipsGet;
        String viewModelNameGet;
        boolean viewModelEnableGetBoolean;
        int viewModelCanEditBooleanViewINVISIBLEViewVISIBLE;
        // 511 covers all nine bits; when none is set, nothing is read and every apply step below
        // is skipped.
        if ((511 & dirtyFlags) != 0) {
            // The three commands are plain fields, not observables. They are re-read only on bit
            // 128 or 256, so replacing them on the same model reaches the views only after
            // setViewModel or invalidateAll.
            if ((384 & dirtyFlags) != 0 && viewModel != null) {
                viewModelEditCommand = viewModel.editCommand;
                viewModelDelCommand = viewModel.delCommand;
                viewModelToggleChangeCommand = viewModel.toggleChangeCommand;
            }
            // Example: addressTitle changes, so slot 0 sets bit 1 and 1 & 385 is nonzero. 1 & 386
            // and 1 & 388 give 0, so only mboundView4's text is rewritten below.
            if ((385 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelAddressTitle = viewModel.addressTitle;
                }
                // Moves the slot 0 listener from the previous observable to the current one; with
                // a null model the slot is passed null and no longer listens.
                updateRegistration(0, viewModelAddressTitle);
                if (viewModelAddressTitle != null) {
                    viewModelAddressTitleGet = viewModelAddressTitle.get();
                }
            }
            if ((386 & dirtyFlags) != 0) {
                ObservableField<String> viewModelAddressContent;
                if (viewModel != null) {
                    viewModelAddressContent = viewModel.addressContent;
                } else {
                    viewModelAddressContent = null;
                }
                updateRegistration(1, viewModelAddressContent);
                if (viewModelAddressContent != null) {
                    viewModelAddressContentGet = viewModelAddressContent.get();
                }
            }
            if ((388 & dirtyFlags) != 0) {
                ObservableField<String> viewModelName;
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                } else {
                    viewModelName = null;
                }
                updateRegistration(2, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                } else {
                    viewModelNameGet = null;
                }
            } else {
                viewModelNameGet = null;
            }
            if ((392 & dirtyFlags) != 0) {
                ObservableField<String> viewModelRadiusDesc;
                if (viewModel != null) {
                    viewModelRadiusDesc = viewModel.radiusDesc;
                } else {
                    viewModelRadiusDesc = null;
                }
                updateRegistration(3, viewModelRadiusDesc);
                if (viewModelRadiusDesc != null) {
                    viewModelRadiusDescGet = viewModelRadiusDesc.get();
                } else {
                    viewModelRadiusDescGet = null;
                }
            } else {
                viewModelRadiusDescGet = null;
            }
            if ((400 & dirtyFlags) != 0) {
                ObservableBoolean viewModelCanEdit;
                if (viewModel != null) {
                    viewModelCanEdit = viewModel.canEdit;
                } else {
                    viewModelCanEdit = null;
                }
                updateRegistration(4, viewModelCanEdit);
                boolean viewModelCanEditBoolean;
                if (viewModelCanEdit != null) {
                    viewModelCanEditBoolean = viewModelCanEdit.get();
                } else {
                    viewModelCanEditBoolean = false;
                }
                if ((400 & dirtyFlags) != 0) {
                    if (viewModelCanEditBoolean) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden mboundView2 keeps its
                // layout space. A null canEdit counts as false, which hides the view.
                viewModelCanEditBooleanViewINVISIBLEViewVISIBLE = viewModelCanEditBoolean ? 0 : 4;
            } else {
                viewModelCanEditBooleanViewINVISIBLEViewVISIBLE = 0;
            }
            if ((416 & dirtyFlags) != 0) {
                ObservableField<String> viewModelLoadingTips;
                if (viewModel != null) {
                    viewModelLoadingTips = viewModel.loadingTips;
                } else {
                    viewModelLoadingTips = null;
                }
                updateRegistration(5, viewModelLoadingTips);
                if (viewModelLoadingTips != null) {
                    viewModelLoadingTipsGet = viewModelLoadingTips.get();
                } else {
                    viewModelLoadingTipsGet = null;
                }
            } else {
                viewModelLoadingTipsGet = null;
            }
            if ((448 & dirtyFlags) != 0) {
                ObservableBoolean viewModelEnable;
                if (viewModel != null) {
                    viewModelEnable = viewModel.enable;
                } else {
                    viewModelEnable = null;
                }
                updateRegistration(6, viewModelEnable);
                if (viewModelEnable != null) {
                    viewModelEnableGetBoolean = viewModelEnable.get();
                } else {
                    viewModelEnableGetBoolean = false;
                }
            } else {
                viewModelEnableGetBoolean = false;
            }
        } else {
            viewModelToggleChangeCommand = null;
            viewModelEnableGetBoolean = false;
            viewModelNameGet = null;
            viewModelAddressContentGet = null;
            viewModelAddressTitleGet = null;
            viewModelRadiusDescGet = null;
            viewModelDelCommand = null;
            viewModelCanEditBooleanViewINVISIBLEViewVISIBLE = 0;
            viewModelLoadingTipsGet = null;
            viewModelEditCommand = null;
        }
        // The same name string goes to both mboundView1 and mboundView2, and mboundView2's
        // visibility also follows canEdit.
        if ((388 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelNameGet);
        }
        if ((400 & dirtyFlags) != 0) {
            this.mboundView2.setVisibility(viewModelCanEditBooleanViewINVISIBLEViewVISIBLE);
        }
        // With a null model, these three views receive null commands.
        if ((384 & dirtyFlags) != 0) {
            ToggleButtonBindAdapter.onClick(this.mboundView3, viewModelToggleChangeCommand);
            ViewBindingAdapter.clickCommand(this.mboundView7, viewModelDelCommand);
            ViewBindingAdapter.clickCommand(this.mboundView8, viewModelEditCommand);
        }
        if ((448 & dirtyFlags) != 0) {
            // The toggle shows enable's value, or false when the model or enable is null. Its
            // click command is bound separately above and only on bit 128 or 256.
            ToggleButtonBindAdapter.changeValue(this.mboundView3, viewModelEnableGetBoolean);
        }
        if ((385 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelAddressTitleGet);
        }
        if ((392 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelRadiusDescGet);
        }
        if ((386 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelAddressContentGet);
        }
        if ((416 & dirtyFlags) != 0) {
            // The loadingTips string goes to the LoadingView adapter method requestFocusCommand.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView9, viewModelLoadingTipsGet);
        }
    }

    @NonNull
    public static ActivityFenceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFenceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns this
        // binding for the inflated tree.
        return (ActivityFenceDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_fence_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFenceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the layout tag check below also
        // applies here.
        return bind(inflater.inflate(R.layout.activity_fence_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFenceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFenceDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag "layout/activity_fence_detail_0" marks the root of this layout. A view with any
        // other tag, including none, raises a RuntimeException that includes the tag it found.
        if ("layout/activity_fence_detail_0".equals(view.getTag())) {
            return new ActivityFenceDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.map, 11);
    }
}
