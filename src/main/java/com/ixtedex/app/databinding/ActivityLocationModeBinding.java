/*
 * Connects the location-mode screen's views to a VMLocationMode view model and keeps them in step
 * through a bitmask of dirty flags. Setting the view model, or a change in its viewType or
 * loadingTips observable fields, sets bits under the instance lock and requests a rebind.
 * executeBindings then takes a snapshot of the mask, clears it, and re-reads only the parts whose
 * bits are set. Each of the four mode rows gets a click command, and its icon is shown only when
 * viewType equals that mode. The loading view receives the loadingTips string. Construction maps
 * the inflated hierarchy into fields and then calls invalidateAll, so the first pass applies every
 * binding.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode;

public class ActivityLocationModeBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that mapBindings must find by resource id rather than by binding tag, keyed by id with
     * their slot in the bindings array as the value.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has no binding tag, so it is located by id and placed in slot 10. Slots 0 to
        // 9 are filled from tagged views.
        sViewsWithIds.put(com.ixtedex.anxingbao.R.id.toolbar, 10);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x8. Only bits
     * 0 to 3 are ever stored here; the flag mapping at the end of the class names each bit. Every
     * read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mode1Layout;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mode1Icon;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mode2Layout;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mode2Icon;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mode3Layout;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mode3Icon;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mode4Layout;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mode4Icon;
    @android.support.annotation.NonNull
    private final com.kelin.mvvmlight.widget.LoadingView loadingView;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * May be null. executeBindings then leaves every field read null, so commands are null, icons
     * are GONE and the tips text is null.
     */
    @android.support.annotation.Nullable
    private VMLocationMode mViewModel;

    public ActivityLocationModeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 2 is the number of observable fields this binding listens to. Local id 0 is viewType
        // and 1 is loadingTips, matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2);
        // 11 is the number of view slots. Each cast below relies on the layout placing that view
        // at that index, so changing the layout's structure means changing these indices together.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the binding tag that was used to locate the view. The same step repeats for each
        // tagged view below.
        this.rootLayout.setTag(null);
        this.mode1Layout = (android.widget.RelativeLayout) bindings[1];
        this.mode1Layout.setTag(null);
        this.mode1Icon = (android.widget.ImageView) bindings[2];
        this.mode1Icon.setTag(null);
        this.mode2Layout = (android.widget.RelativeLayout) bindings[3];
        this.mode2Layout.setTag(null);
        this.mode2Icon = (android.widget.ImageView) bindings[4];
        this.mode2Icon.setTag(null);
        this.mode3Layout = (android.widget.RelativeLayout) bindings[5];
        this.mode3Layout.setTag(null);
        this.mode3Icon = (android.widget.ImageView) bindings[6];
        this.mode3Icon.setTag(null);
        this.mode4Layout = (android.widget.RelativeLayout) bindings[7];
        this.mode4Layout.setTag(null);
        this.mode4Icon = (android.widget.ImageView) bindings[8];
        this.mode4Icon.setTag(null);
        this.loadingView = (com.kelin.mvvmlight.widget.LoadingView) bindings[9];
        this.loadingView.setTag(null);
        // No setTag(null) here, because the toolbar was found by id and never carried a binding
        // tag.
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[10];
        // Stores this binding on the root view so DataBindingUtil can return this same instance
        // for it later.
        setRootTag(root);
        // Sets 0x8, which falls inside the 0xc, 0xd and 0xe masks, so the first executeBindings
        // runs every branch.
        invalidateAll();
    }

    @NonNull
    public static ActivityLocationModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLocationModeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_location_mode carries this tag. Any other tag,
        // including null (equals returns false for it), throws, and the message includes the tag
        // found.
        if (!"layout/activity_location_mode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLocationModeBinding(bindingComponent, view);
    }

    @NonNull
    public static ActivityLocationModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLocationModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_location_mode, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLocationModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLocationModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for this layout id. The cast assumes that lookup
        // yields this class.
        return (ActivityLocationModeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_location_mode, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any other pending bits are replaced. This loses
                // nothing because 0x8 alone selects every branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any stored bit counts as pending, since only the source bits 0 to 3 are kept in the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns false for any id other than 1, telling the caller this layout has no such
        // variable. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Returning true makes the base class
        // schedule a rebind; unknown ids return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewType((android.databinding.ObservableField<com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewType(android.databinding.ObservableField<com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType> ViewModelViewType, int fieldId) {
        // 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks flag 0, which only the 0xd mask checks. So a viewType change
                    // recomputes icon visibility and nothing else.
                    mDirtyFlags |= 0x1L;
            }
            // Any other fieldId falls through to false, so no rebind is scheduled for it.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingTips(android.databinding.ObservableField<java.lang.String> ViewModelLoadingTips, int fieldId) {
        // Same rule as for viewType: only a whole-field change (id 0) counts, and it sets bit 0x2,
        // which only the 0xe mask checks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @android.support.annotation.Nullable
    public com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@android.support.annotation.Nullable com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in the 0xc, 0xd and 0xe masks, so a new view model, or null, reruns every
            // part and re-registers both observable fields.
            mDirtyFlags |= 0x4L;
        }
        // Property id 1 is the viewModel variable, the same id setVariable accepts. Listeners on
        // this binding hear about the swap.
        notifyPropertyChanged(1);
        // Both bit setting and requestRebind happen after the field is assigned, so the pass that
        // runs sees the new view model.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step. A change that arrives mid-pass
            // sets fresh bits and triggers another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.kelin.mvvmlight.command.ReplyCommand viewModelMode1Command = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMode3Command = null;
        boolean viewModelViewTypeMode3Value = false;
        java.lang.String viewModelLoadingTipsGet = null;
        boolean viewModelViewTypeMode2Value = false;
        boolean viewModelViewTypeMode1Value = false;
        com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType viewModelViewTypeGet = null;
        android.databinding.ObservableField<com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType> viewModelViewType = null;
        android.databinding.ObservableField<java.lang.String> viewModelLoadingTips = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMode4Command = null;
        int viewModelViewTypeMode1ViewVISIBLEVIEWGONE = 0;
        int viewModelViewTypeMode2ViewVISIBLEVIEWGONE = 0;
        boolean viewModelViewTypeMode4Value = false;
        com.kelin.mvvmlight.command.ReplyCommand viewModelMode2Command = null;
        int viewModelViewTypeMode4ViewVISIBLEVIEWGONE = 0;
        int viewModelViewTypeMode3ViewVISIBLEVIEWGONE = 0;

        // Read once into a local, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode viewModel = mViewModel;

        // 0xf is any of the four stored bits. Without one, nothing is recomputed or applied.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is viewType (0x1), viewModel (0x4) or invalidateAll (0x8). A change to
                // loadingTips alone (0x2) skips this block.
                if ((dirtyFlags & 0xdL) != 0) {
                        if(viewModel != null) {
                            // read viewModel.viewType
                            viewModelViewType = viewModel.viewType;
                        }
                        // Points listener id 0 at the current viewType field, or at null when
                        // there is no view model. A replaced view model's old field then stops
                        // triggering this binding.
                        updateRegistration(0, viewModelViewType);


                        if((dirtyFlags & 0xdL) != 0) {
                            if(viewModelViewType != null) {
                                // read viewModel.viewType.get()
                                viewModelViewTypeGet = viewModelViewType.get();
                            }


                                // read com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_2.equals(viewModel.viewType.get())
                                viewModelViewTypeMode2Value = com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_2.equals(viewModelViewTypeGet);
                                // read com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_3.equals(viewModel.viewType.get())
                                viewModelViewTypeMode3Value = com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_3.equals(viewModelViewTypeGet);
                                // read com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_1.equals(viewModel.viewType.get())
                                viewModelViewTypeMode1Value = com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_1.equals(viewModelViewTypeGet);
                                // read com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_4.equals(viewModel.viewType.get())
                                viewModelViewTypeMode4Value = com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_4.equals(viewModelViewTypeGet);
                        // Records the branch taken for MODE_2 in the local copy only: 0x20 when it
                        // matches, 0x10 when it does not. The three checks below do the same for
                        // MODE_3, MODE_1 and MODE_4.
                        if((dirtyFlags & 0xdL) != 0) {
                            if(viewModelViewTypeMode2Value) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        if((dirtyFlags & 0xdL) != 0) {
                            if(viewModelViewTypeMode3Value) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        if((dirtyFlags & 0xdL) != 0) {
                            if(viewModelViewTypeMode1Value) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                        if((dirtyFlags & 0xdL) != 0) {
                            if(viewModelViewTypeMode4Value) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_2.equals(viewModel.viewType.get()) ? View.VISIBLE : View.GONE
                        viewModelViewTypeMode2ViewVISIBLEVIEWGONE = ((viewModelViewTypeMode2Value) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_3.equals(viewModel.viewType.get()) ? View.VISIBLE : View.GONE
                        viewModelViewTypeMode3ViewVISIBLEVIEWGONE = ((viewModelViewTypeMode3Value) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_1.equals(viewModel.viewType.get()) ? View.VISIBLE : View.GONE
                        viewModelViewTypeMode1ViewVISIBLEVIEWGONE = ((viewModelViewTypeMode1Value) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_4.equals(viewModel.viewType.get()) ? View.VISIBLE : View.GONE
                        viewModelViewTypeMode4ViewVISIBLEVIEWGONE = ((viewModelViewTypeMode4Value) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
                // 0xe is loadingTips (0x2), viewModel (0x4) or invalidateAll (0x8).
                if ((dirtyFlags & 0xeL) != 0) {


                        if(viewModel != null) {
                            // read viewModel.loadingTips
                            viewModelLoadingTips = viewModel.loadingTips;
                        }
                        // Re-points listener id 1 at the current loadingTips field in the same way
                        // as id 0 above.
                        updateRegistration(1, viewModelLoadingTips);


                        if((dirtyFlags & 0xeL) != 0) {
                            if(viewModelLoadingTips != null) {
                                // read viewModel.loadingTips.get()
                                viewModelLoadingTipsGet = viewModelLoadingTips.get();
                            }
                    }
                }
                // 0xc is viewModel (0x4) or invalidateAll (0x8). The four commands are plain
                // fields, not observables, so only a new view model or a full invalidation reads
                // them again.
                if ((dirtyFlags & 0xcL) != 0) {
                        if(viewModel != null) {
                            // read viewModel.mode1Command
                            viewModelMode1Command = viewModel.mode1Command;
                            // read viewModel.mode3Command
                            viewModelMode3Command = viewModel.mode3Command;
                            // read viewModel.mode4Command
                            viewModelMode4Command = viewModel.mode4Command;
                            // read viewModel.mode2Command
                            viewModelMode2Command = viewModel.mode2Command;
                    }
                }
        }
        // The row click handlers are rebound only under the same 0xc condition that refreshed the
        // command locals. Otherwise those locals stay null and would clear the handlers.
        if ((dirtyFlags & 0xcL) != 0) {

            // When there is no view model, the command passed here is null.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mode1Layout, viewModelMode1Command);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mode2Layout, viewModelMode2Command);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mode3Layout, viewModelMode3Command);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mode4Layout, viewModelMode4Command);
        }
        // For example, if viewType holds MODE_3, only the MODE_3 equals check is true, so
        // mode3Icon gets VISIBLE and the other three get GONE. If the view model or its viewType
        // value is null, every equals check is false and all four icons are GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mode1Icon.setVisibility(viewModelViewTypeMode1ViewVISIBLEVIEWGONE);
            this.mode2Icon.setVisibility(viewModelViewTypeMode2ViewVISIBLEVIEWGONE);
            this.mode3Icon.setVisibility(viewModelViewTypeMode3ViewVISIBLEVIEWGONE);
            this.mode4Icon.setVisibility(viewModelViewTypeMode4ViewVISIBLEVIEWGONE);
        }
        // Uses the same 0xe mask that refreshed viewModelLoadingTipsGet, so the loading view is
        // updated only when that local holds a fresh value.
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the current tips string, which is null when there is no view model or the
            // field is empty.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.loadingView, viewModelLoadingTipsGet);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.viewType
        flag 1 (0x2L): viewModel.loadingTips
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModel.viewType.get() == com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_2 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.viewType.get() == com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_2 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.viewType.get() == com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_4 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.viewType.get() == com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_4 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.viewType.get() == com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_3 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.viewType.get() == com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_3 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.viewType.get() == com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_1 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.viewType.get() == com.ixtedex.app.presenter.devicedetail.locationmode.VMLocationMode.ViewType.MODE_1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
