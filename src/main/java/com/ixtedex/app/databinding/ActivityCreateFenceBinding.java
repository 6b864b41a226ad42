/*
 * Keeps the views of the create-fence screen in step with a VMCreateFence view model. The view
 * model's observable fields are registered under local slots 0 to 14. When one of them reports a
 * change, onFieldChange sets that field's bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, then re-reads and applies only the fields
 * they cover. Setting a new view model, or calling invalidateAll, sets bits that every update path
 * also checks, so either one forces a full pass. Clicks, seek bar, toggle and text changes are
 * forwarded to the view model's ReplyCommand fields, and text typed into the search box flows back
 * into the view model's searchText.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.bindadapter.ToggleButtonBindAdapter;
import com.ixtedex.app.presenter.fence.vm.create.VMAddressItem;
import com.ixtedex.app.presenter.fence.vm.create.VMCreateFence;
import com.ixtedex.app.widget.togglebutton.ToggleButton;
import com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

/**
 * Bits of mDirtyFlags below 0x20000 each mark one source: 0x1 isSearch, 0x2 addressTitle, 0x4
 * title, 0x8 addressContent, 0x10 radius, 0x20 hasName, 0x40 name, 0x80 radiusDesc, 0x100
 * searchText, 0x200 items, 0x400 loadingTips, 0x800 hasFence, 0x1000 hasNear, 0x2000 isShowNear,
 * 0x4000 enable, 0x8000 a new view model and 0x10000 full invalidation. Higher bits exist only in
 * the local copy inside executeBindings.
 */
public class ActivityCreateFenceBinding extends ViewDataBinding {

    /**
     * Both are null because the layout has no included layouts and no views collected by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FrameLayout map;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final ImageView backView;
    @NonNull
    private final ToggleButton toggleButton;
    @NonNull
    private final TextView addressTitleText;
    @NonNull
    private final TextView radiusDescText;
    @NonNull
    private final TextView showNearText;
    @NonNull
    private final TextView addressContentText;
    @NonNull
    private final SeekBar radiusSeekBar;
    @NonNull
    private final TextView delText;
    @NonNull
    private final TextView submitText;
    @NonNull
    private final RecyclerView itemsRecycler;
    @NonNull
    private final LoadingView loadingView;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView searchImage;
    @NonNull
    private final RelativeLayout searchLayout;
    @NonNull
    private final EditText searchEditText;
    @NonNull
    private final ImageView closeSearchImage;
    @NonNull
    private final LinearLayout fenceInfoLayout;
    @NonNull
    private final TextView nameText;
    /**
     * Reverse half of the search box's two-way binding: on every text change it copies the
     * EditText's current text into the view model's searchText. It is attached as a text watcher
     * only during a full invalidation pass.
     */
    private InverseBindingListener searchEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String searchEditTextTemp = android.databinding.adapters.TextViewBindingAdapter.getTextString(searchEditText);
            // mViewModel
            VMCreateFence mViewModel = ActivityCreateFenceBinding.this.mViewModel;
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = (mViewModel) != (null);
            // Text typed while no view model, or no searchText field, is bound is dropped and not
            // queued for later.
            if (mViewModelJavaLangObjectNull) {
                ObservableField<String> viewModelSearchText = mViewModel.searchText;
                if (viewModelSearchText != null) {
                    // If this changes searchText, the registration at slot 8 marks bit 0x100, and
                    // the next pass writes the text back into the box.
                    viewModelSearchText.set(searchEditTextTemp);
                }
            }
        }
    };
    /**
     * Stays null until setViewModel is called. With null, executeBindings reads null text, false
     * flags, a radius of 0 and null commands.
     */
    @Nullable
    private VMCreateFence mViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10000
     * alone. Every read and write of it happens while holding this binding's lock.
     */
    private long mDirtyFlags = -1;

    /**
     * Wraps an already inflated root. The 15 given to the superclass is the number of observable
     * slots used by updateRegistration (ids 0 to 14). The 20 is the number of views that
     * mapBindings collects into the array, indexed as cast below.
     */
    public ActivityCreateFenceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 15);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.map = (FrameLayout) bindings[7];
        // Each view's tag is cleared once the view has been captured, since the tag only served to
        // locate it.
        this.map.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.backView = (ImageView) bindings[1];
        this.backView.setTag(null);
        this.toggleButton = (ToggleButton) bindings[10];
        this.toggleButton.setTag(null);
        this.addressTitleText = (TextView) bindings[11];
        this.addressTitleText.setTag(null);
        this.radiusDescText = (TextView) bindings[12];
        this.radiusDescText.setTag(null);
        this.showNearText = (TextView) bindings[13];
        this.showNearText.setTag(null);
        this.addressContentText = (TextView) bindings[14];
        this.addressContentText.setTag(null);
        this.radiusSeekBar = (SeekBar) bindings[15];
        this.radiusSeekBar.setTag(null);
        this.delText = (TextView) bindings[16];
        this.delText.setTag(null);
        this.submitText = (TextView) bindings[17];
        this.submitText.setTag(null);
        this.itemsRecycler = (RecyclerView) bindings[18];
        this.itemsRecycler.setTag(null);
        this.loadingView = (LoadingView) bindings[19];
        this.loadingView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.searchImage = (ImageView) bindings[3];
        this.searchImage.setTag(null);
        this.searchLayout = (RelativeLayout) bindings[4];
        this.searchLayout.setTag(null);
        this.searchEditText = (EditText) bindings[5];
        this.searchEditText.setTag(null);
        this.closeSearchImage = (ImageView) bindings[6];
        this.closeSearchImage.setTag(null);
        this.fenceInfoLayout = (LinearLayout) bindings[8];
        this.fenceInfoLayout.setTag(null);
        this.nameText = (TextView) bindings[9];
        this.nameText.setTag(null);
        // The root keeps a link back to this binding. invalidateAll then schedules the first full
        // pass, so no view shows a view model value until that pass runs.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityCreateFenceBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent set for the app.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateFenceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag. A view from any other layout fails here
        // with a RuntimeException that names the tag found.
        if (!"layout/activity_create_fence_0".equals(view.getTag())) {
        	throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateFenceBinding(bindingComponent, view);
    }

    @NonNull
    public static ActivityCreateFenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container's layout params are applied, and then binds the
        // result directly.
        return bind(inflater.inflate(R.layout.activity_create_fence, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCreateFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil so that root and attachToRoot are honoured, and casts the
        // binding it returns to this class.
        return (ActivityCreateFenceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_create_fence, root, attachToRoot, bindingComponent);
    }

    /**
     * Every onChange handler follows the same rule. Only property id 0, the whole-value
     * notification, marks the handler's bit (here 0x8, addressContent) and returns true, which
     * tells the base class to schedule a rebind. Any other id returns false and leaves the flags
     * alone. The bit is set under the lock because notifications and executeBindings may run on
     * different threads.
     */
    private boolean onChangeViewModelAddressContent(ObservableField<String> ViewModelAddressContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2 so that the next pass re-reads addressTitle and resets addressTitleText.
     */
    private boolean onChangeViewModelAddressTitle(ObservableField<String> ViewModelAddressTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x200 for any change reported by the items list. The next pass then sets the
     * RecyclerView adapter again.
     */
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMAddressItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10 so that the next pass moves the seek bar to the new radius.
     */
    private boolean onChangeViewModelRadius(ObservableInt ViewModelRadius, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x400 so that the next pass hands the new tips to the loading view.
     */
    private boolean onChangeViewModelLoadingTips(ObservableField<String> ViewModelLoadingTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400l;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x1. This bit is part of masks 0x18001 and 0x1a001, so both the header visibilities
     * and the list-versus-map choice are recomputed.
     */
    private boolean onChangeViewModelIsSearch(ObservableBoolean ViewModelIsSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x100 so that the next pass writes searchText into the search box.
     */
    private boolean onChangeViewModelSearchText(ObservableField<String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20 so that the next pass updates the visibility of nameText.
     */
    private boolean onChangeViewModelHasName(ObservableBoolean ViewModelHasName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4 so that the next pass resets titleText.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2000. This bit sits only in mask 0x1a001, so a change here recomputes the
     * list-versus-map choice without touching the header.
     */
    private boolean onChangeViewModelIsShowNear(ObservableBoolean ViewModelIsShowNear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x80 so that the next pass resets radiusDescText.
     */
    private boolean onChangeViewModelRadiusDesc(ObservableField<String> ViewModelRadiusDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x40 so that the next pass resets the text of nameText.
     */
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4000 so that the next pass hands the new value to the toggle button.
     */
    private boolean onChangeViewModelEnable(ObservableBoolean ViewModelEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x800 so that the next pass updates the visibility of delText.
     */
    private boolean onChangeViewModelHasFence(ObservableBoolean ViewModelHasFence, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800l;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x1000 so that the next pass updates the visibility of showNearText.
     */
    private boolean onChangeViewModelHasNear(ObservableBoolean ViewModelHasNear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a change from local slot N, the id passed to updateRegistration, to that field's
     * handler. The casts must match the types registered in executeBindings, so slot numbers here
     * and there have to stay in step. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearch((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAddressTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelAddressContent((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelRadius((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelHasName((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelRadiusDesc((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelSearchText((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMAddressItem>) object, fieldId);
            case 10 :
                return onChangeViewModelLoadingTips((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelHasFence((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelHasNear((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelIsShowNear((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelEnable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Snapshots the dirty bits and clears them under the lock, so a change reported during the
     * pass sets a fresh bit and causes another pass instead of being lost. It then reads every
     * observable the bits cover and re-registers each under its slot. It derives the visibilities
     * and writes only to the views whose masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsSearchViewGONEViewVISIBLE = 0;
        int viewModelIsSearchViewVISIBLEViewGONE = 0;
        boolean viewModelIsSearch = false;
        String viewModelAddressTitle = null;
        String viewModelTitle = null;
        ReplyCommand viewModelSearchTextChangeCommand = null;
        ReplyCommand viewModelDelCommand = null;
        ReplyCommand viewModelSubmitCommand = null;
        ReplyCommand viewModelShowNearCommand = null;
        ReplyCommand viewModelFinishCommand = null;
        ReplyCommand viewModelEditNameCommand = null;
        ReplyCommand viewModelSearchCommand = null;
        ReplyCommand viewModelCloseSearchCommand = null;
        ReplyCommand viewModelOnProgressCommand = null;
        ReplyCommand viewModelToggleChangeCommand = null;
        String viewModelAddressContent = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<VMAddressItem> viewModelItemsItemBinding = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMAddressItem> viewModelItems = null;
        int viewModelRadius = 0;
        int viewModelHasNameViewVISIBLEViewINVISIBLE = 0;
        String viewModelName = null;
        String viewModelRadiusDesc = null;
        String viewModelSearchText = null;
        String viewModelLoadingTips = null;
        int viewModelHasFenceViewVISIBLEViewGONE = 0;
        int viewModelHasNearViewVISIBLEViewGONE = 0;
        boolean viewModelEnable = false;
        boolean viewModelIsShowNear = false;
        // mViewModel
        final VMCreateFence viewModel = mViewModel;

        // 0x1ffff covers all seventeen source bits; if none is set, no field is read.
        if ((dirtyFlags & 0x1ffffl) != 0) {
            // 0x1a001 means isSearch, isShowNear, a new view model or full invalidation. Each of
            // these needs isSearch, because it feeds both the header and the list-versus-map
            // choice.
            if ((dirtyFlags & 0x1a001l) != 0) {
                // read mViewModel.isSearch
                ObservableBoolean viewModelIsSearchObservable = viewModel != null ? viewModel.isSearch : null;
                // Re-registering moves the listener onto the current object. With a null view
                // model the slot is emptied, so the old model's field no longer triggers rebinds.
                updateRegistration(0, viewModelIsSearchObservable);
                if (viewModelIsSearchObservable != null) {
                    viewModelIsSearch = viewModelIsSearchObservable.get();
                }
                // Branch bits set here live only in this local copy and are never written back to
                // mDirtyFlags.
                if((dirtyFlags & 0x18001l) != 0) {
                        if(viewModelIsSearch) {
                            dirtyFlags |= 0x40000l;
                            dirtyFlags |= 0x10000000l;
                        }
                        else {
                            dirtyFlags |= 0x20000l;
                            dirtyFlags |= 0x8000000l;
                        }
                }
                // 0x200000, set only while not searching, is the gate for reading isShowNear
                // further down. While searching, 0x400000 is set instead, and isShowNear is
                // neither read nor re-registered in this pass.
                if((dirtyFlags & 0x1a001l) != 0) {
                        if(viewModelIsSearch) {
                            dirtyFlags |= 0x400000l;
                        }
                        else {
                            dirtyFlags |= 0x200000l;
                        }
                }
                // Example: isSearch true gives GONE for the back button and title and VISIBLE for
                // the search bar; false gives the reverse.
                if((dirtyFlags & 0x18001l) != 0) {
                    // read mViewModel.isSearch.a() ? View.GONE : View.VISIBLE
                    viewModelIsSearchViewGONEViewVISIBLE = ((viewModelIsSearch) ? (View.GONE) : (View.VISIBLE));
                    // read mViewModel.isSearch.a() ? View.VISIBLE : View.GONE
                    viewModelIsSearchViewVISIBLEViewGONE = ((viewModelIsSearch) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // Each text field follows the same pattern. Its own bit, or 0x18000 (a new view model
            // or full invalidation), triggers the read. A null view model or null field leaves the
            // value null, and that null is then written to the view.
            if ((dirtyFlags & 0x18002l) != 0) {
                // read mViewModel.addressTitle
                ObservableField<String> viewModelAddressTitleObservable = viewModel != null ? viewModel.addressTitle : null;
                updateRegistration(1, viewModelAddressTitleObservable);
                if (viewModelAddressTitleObservable != null) {
                    viewModelAddressTitle = viewModelAddressTitleObservable.get();
                }
            }
            if ((dirtyFlags & 0x18004l) != 0) {
                // read mViewModel.title
                ObservableField<String> viewModelTitleObservable = viewModel != null ? viewModel.title : null;
                updateRegistration(2, viewModelTitleObservable);
                if (viewModelTitleObservable != null) {
                    viewModelTitle = viewModelTitleObservable.get();
                }
            }
            // Commands are plain fields, not observables. They are read and re-attached only when
            // the view model is replaced or everything is invalidated, so assigning a different
            // command on the view model later shows no effect until then.
            if ((dirtyFlags & 0x18000l) != 0) {
                    // read mViewModel.searchTextChangeCommand
                    viewModelSearchTextChangeCommand = viewModel != null ? viewModel.searchTextChangeCommand : null;
                    // read mViewModel.delCommand
                    viewModelDelCommand = viewModel != null ? viewModel.delCommand : null;
                    // read mViewModel.submitCommand
                    viewModelSubmitCommand = viewModel != null ? viewModel.submitCommand : null;
                    // read mViewModel.showNearCommand
                    viewModelShowNearCommand = viewModel != null ? viewModel.showNearCommand : null;
                    // read mViewModel.finishCommand
                    viewModelFinishCommand = viewModel != null ? viewModel.finishCommand : null;
                    // read mViewModel.editNameCommand
                    viewModelEditNameCommand = viewModel != null ? viewModel.editNameCommand : null;
                    // read mViewModel.searchCommand
                    viewModelSearchCommand = viewModel != null ? viewModel.searchCommand : null;
                    // read mViewModel.closeSearchCommand
                    viewModelCloseSearchCommand = viewModel != null ? viewModel.closeSearchCommand : null;
                    // read mViewModel.onProgressCommand
                    viewModelOnProgressCommand = viewModel != null ? viewModel.onProgressCommand : null;
                    // read mViewModel.toggleChangeCommand
                    viewModelToggleChangeCommand = viewModel != null ? viewModel.toggleChangeCommand : null;
            }
            if ((dirtyFlags & 0x18008l) != 0) {
                // read mViewModel.addressContent
                ObservableField<String> viewModelAddressContentObservable = viewModel != null ? viewModel.addressContent : null;
                updateRegistration(3, viewModelAddressContentObservable);
                if (viewModelAddressContentObservable != null) {
                    viewModelAddressContent = viewModelAddressContentObservable.get();
                }
            }
            // itemBinding is a plain field, and only the items list is registered, in slot 9.
            if ((dirtyFlags & 0x18200l) != 0) {
                    // read mViewModel.itemBinding
                    viewModelItemsItemBinding = viewModel != null ? viewModel.itemBinding : null;
                    // read mViewModel.items
                    viewModelItems = viewModel != null ? viewModel.items : null;
                updateRegistration(9, viewModelItems);
            }
            // Without a view model the radius stays 0, which puts the seek bar at progress 0.
            if ((dirtyFlags & 0x18010l) != 0) {
                // read mViewModel.radius
                ObservableInt viewModelRadiusObservable = viewModel != null ? viewModel.radius : null;
                updateRegistration(4, viewModelRadiusObservable);
                if (viewModelRadiusObservable != null) {
                    viewModelRadius = viewModelRadiusObservable.get();
                }
            }
            // hasName false maps to INVISIBLE rather than GONE, so the name text keeps its space
            // in the layout. hasFence and hasNear below use GONE instead.
            if ((dirtyFlags & 0x18020l) != 0) {
                // read mViewModel.hasName
                ObservableBoolean viewModelHasNameObservable = viewModel != null ? viewModel.hasName : null;
                updateRegistration(5, viewModelHasNameObservable);
                boolean viewModelHasName = false;
                if (viewModelHasNameObservable != null) {
                    viewModelHasName = viewModelHasNameObservable.get();
                }
                if((dirtyFlags & 0x18020l) != 0) {
                        if(viewModelHasName) {
                                dirtyFlags |= 0x1000000l;
                        }
                        else {
                                dirtyFlags |= 0x800000l;
                        }
                }
                    // read mViewModel.hasName.a() ? View.VISIBLE : View.INVISIBLE
                    viewModelHasNameViewVISIBLEViewINVISIBLE = ((viewModelHasName) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x18040l) != 0) {
                // read mViewModel.name
                ObservableField<String> viewModelNameObservable = viewModel != null ? viewModel.name : null;
                updateRegistration(6, viewModelNameObservable);
                if (viewModelNameObservable != null) {
                    viewModelName = viewModelNameObservable.get();
                }
            }
            if ((dirtyFlags & 0x18080l) != 0) {
                // read mViewModel.radiusDesc
                ObservableField<String> viewModelRadiusDescObservable = viewModel != null ? viewModel.radiusDesc : null;
                updateRegistration(7, viewModelRadiusDescObservable);
                if (viewModelRadiusDescObservable != null) {
                    viewModelRadiusDesc = viewModelRadiusDescObservable.get();
                }
            }
            if ((dirtyFlags & 0x18100l) != 0) {
                // read mViewModel.searchText
                ObservableField<String> viewModelSearchTextObservable = viewModel != null ? viewModel.searchText : null;
                updateRegistration(8, viewModelSearchTextObservable);
                if (viewModelSearchTextObservable != null) {
                    viewModelSearchText = viewModelSearchTextObservable.get();
                }
            }
            if ((dirtyFlags & 0x18400l) != 0) {
                // read mViewModel.loadingTips
                ObservableField<String> viewModelLoadingTipsObservable = viewModel != null ? viewModel.loadingTips : null;
                updateRegistration(10, viewModelLoadingTipsObservable);
                if (viewModelLoadingTipsObservable != null) {
                    viewModelLoadingTips = viewModelLoadingTipsObservable.get();
                }
            }
            // hasFence drives only delText: true shows it, false removes it from the layout.
            if ((dirtyFlags & 0x18800l) != 0) {
                // read mViewModel.hasFence
                ObservableBoolean viewModelHasFenceObservable = viewModel != null ? viewModel.hasFence : null;
                updateRegistration(11, viewModelHasFenceObservable);
                boolean viewModelHasFence = false;
                if (viewModelHasFenceObservable != null) {
                    viewModelHasFence = viewModelHasFenceObservable.get();
                }
                if((dirtyFlags & 0x18800l) != 0) {
                        if(viewModelHasFence) {
                                dirtyFlags |= 0x40000000l;
                        }
                        else {
                                dirtyFlags |= 0x20000000l;
                        }
                }
                    // read mViewModel.hasFence.a() ? View.VISIBLE : View.GONE
                    viewModelHasFenceViewVISIBLEViewGONE = ((viewModelHasFence) ? (View.VISIBLE) : (View.GONE));
            }
            // hasNear drives only the visibility of showNearText.
            if ((dirtyFlags & 0x19000l) != 0) {
                // read mViewModel.hasNear
                ObservableBoolean viewModelHasNearObservable = viewModel != null ? viewModel.hasNear : null;
                updateRegistration(12, viewModelHasNearObservable);
                boolean viewModelHasNear = false;
                if (viewModelHasNearObservable != null) {
                    viewModelHasNear = viewModelHasNearObservable.get();
                }
                if((dirtyFlags & 0x19000l) != 0) {
                        if(viewModelHasNear) {
                                dirtyFlags |= 0x100000000l;
                        }
                        else {
                                dirtyFlags |= 0x80000000l;
                        }
                }
                    // read mViewModel.hasNear.a() ? View.VISIBLE : View.GONE
                    viewModelHasNearViewVISIBLEViewGONE = ((viewModelHasNear) ? (View.VISIBLE) : (View.GONE));
            }
            // enable has its own mask, 0x1c000: its bit 0x4000 plus a new view model plus full
            // invalidation. The value goes to the toggle through
            // ToggleButtonBindAdapter.changeValue.
            if ((dirtyFlags & 0x1c000l) != 0) {
                // read mViewModel.enable
                ObservableBoolean viewModelEnableObservable = viewModel != null ? viewModel.enable : null;
                updateRegistration(14, viewModelEnableObservable);
                if (viewModelEnableObservable != null) {
                    viewModelEnable = viewModelEnableObservable.get();
                }
            }
        }

        // isShowNear is only read while not searching
        if ((dirtyFlags & 0x200000l) != 0) {
            // read mViewModel.isShowNear
            ObservableBoolean viewModelIsShowNearObservable = viewModel != null ? viewModel.isShowNear : null;
            updateRegistration(13, viewModelIsShowNearObservable);
            if (viewModelIsShowNearObservable != null) {
                viewModelIsShowNear = viewModelIsShowNearObservable.get();
            }
        }
        int viewModelShowListViewVISIBLEViewGONE = 0;
        int viewModelShowListViewGONEViewVISIBLE = 0;
        // Worked cases: while searching, showList is true without consulting isShowNear. When not
        // searching, it takes isShowNear's value, so true shows the list and false shows the map.
        // It runs on the same triggers as the isSearch read, after isShowNear has been read where
        // that was needed.
        if ((dirtyFlags & 0x1a001l) != 0) {
            // the result list replaces the map while searching or showing nearby places
            boolean viewModelShowList = viewModelIsSearch || viewModelIsShowNear;
            if((dirtyFlags & 0x1a001l) != 0) {
                    if(viewModelShowList) {
                        dirtyFlags |= 0x100000l;
                        dirtyFlags |= 0x4000000l;
                    }
                    else {
                        dirtyFlags |= 0x80000l;
                        dirtyFlags |= 0x2000000l;
                    }
            }
            viewModelShowListViewVISIBLEViewGONE = ((viewModelShowList) ? (View.VISIBLE) : (View.GONE));
            viewModelShowListViewGONEViewVISIBLE = ((viewModelShowList) ? (View.GONE) : (View.VISIBLE));
        }

        // The map and the fence-info panel always share one visibility and the list takes the
        // opposite, so exactly one of map and list is visible after this pass.
        if ((dirtyFlags & 0x1a001l) != 0) {
            this.map.setVisibility(viewModelShowListViewGONEViewVISIBLE);
            this.itemsRecycler.setVisibility(viewModelShowListViewVISIBLEViewGONE);
            this.fenceInfoLayout.setVisibility(viewModelShowListViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18001l) != 0) {
            this.backView.setVisibility(viewModelIsSearchViewGONEViewVISIBLE);
            this.titleText.setVisibility(viewModelIsSearchViewGONEViewVISIBLE);
            this.searchLayout.setVisibility(viewModelIsSearchViewVISIBLEViewGONE);
            // The search box's focus request receives isSearch and is re-applied each time
            // isSearch is re-evaluated.
            ViewBindingAdapter.requestFocusCommand(this.searchEditText, viewModelIsSearch);
        }
        // Each view that sends user actions is given its command here. A null view model passes
        // null commands.
        if ((dirtyFlags & 0x18000l) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.backView, viewModelFinishCommand);
            ToggleButtonBindAdapter.onClick(this.toggleButton, viewModelToggleChangeCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.showNearText, viewModelShowNearCommand);
            com.kelin.mvvmlight.bindingadapter.seekbar.ViewBindingAdapter.onItemClickCommand(this.radiusSeekBar, viewModelOnProgressCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.delText, viewModelDelCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.submitText, viewModelSubmitCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.searchImage, viewModelSearchCommand);
            // The search box's text-change command is the third command argument; the first two
            // are passed as null.
            ViewBindingAdapter.editTextCommand(this.searchEditText, (ReplyCommand)null, (ReplyCommand)null, viewModelSearchTextChangeCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.closeSearchImage, viewModelCloseSearchCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.nameText, viewModelEditNameCommand);
        }
        if ((dirtyFlags & 0x1c000l) != 0) {
            ToggleButtonBindAdapter.changeValue(this.toggleButton, viewModelEnable);
        }
        if ((dirtyFlags & 0x18002l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressTitleText, viewModelAddressTitle);
        }
        if ((dirtyFlags & 0x18080l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.radiusDescText, viewModelRadiusDesc);
        }
        if ((dirtyFlags & 0x19000l) != 0) {
            this.showNearText.setVisibility(viewModelHasNearViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18008l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressContentText, viewModelAddressContent);
        }
        if ((dirtyFlags & 0x18010l) != 0) {
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.radiusSeekBar, viewModelRadius);
        }
        if ((dirtyFlags & 0x18800l) != 0) {
            this.delText.setVisibility(viewModelHasFenceViewVISIBLEViewGONE);
        }
        // Runs only on a full invalidation, which the constructor triggers. The list gets a linear
        // layout manager, and the search box gets the watcher that drives
        // searchEditTextAttrChanged; the other three watcher callbacks are null.
        if ((dirtyFlags & 0x10000l) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.itemsRecycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditTextAttrChanged);
        }
        if ((dirtyFlags & 0x18200l) != 0) {
            // No adapter, item ids or view holder factory is supplied, so those are left to the
            // binding library.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemsRecycler, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemsItemBinding), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x18400l) != 0) {
            // Loading tips reach the loading view through its requestFocusCommand adapter. A null
            // tip is passed on as it is.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.loadingView, viewModelLoadingTips);
        }
        if ((dirtyFlags & 0x18004l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x18100l) != 0) {
            // Together with searchEditTextAttrChanged this closes the two-way link: text typed by
            // the user reaches searchText and comes back here on the next pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchText);
        }
        if ((dirtyFlags & 0x18040l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
        if ((dirtyFlags & 0x18020l) != 0) {
            // nameText's visibility is applied after its text in the same pass, under hasName's
            // own mask.
            this.nameText.setVisibility(viewModelHasNameViewVISIBLEViewINVISIBLE);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((VMCreateFence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model and marks 0x8000, a bit that every read in executeBindings also checks.
     * On the next pass all fields, commands and registrations therefore switch to the new model.
     * Null is allowed and clears all bound values. Listeners of this binding are told about
     * property 1 before the rebind is requested.
     */
    public void setViewModel(@Nullable VMCreateFence ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000l;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public VMCreateFence getViewModel() {
        return mViewModel;
    }
}
