/*
 * Connects the indoor-location screen's views to a VMIndoorLocation view model. The constructor
 * caches the tagged views, then setViewModel or invalidateAll marks the binding dirty, and
 * executeBindings later reads the view model and pushes text, visibility, click commands and map
 * pins into those views. Ten observable view-model fields are registered as listeners by slot
 * number. When one reports a change, onFieldChange routes it to a handler that sets that field's
 * bit in mDirtyFlags. mDirtyFlags is the shared state, guarded by synchronizing on the binding;
 * each executeBindings pass snapshots and clears it and writes only the views whose flags were
 * set. Instances come from the static inflate and bind methods, which need the root view to carry
 * this layout's binding tag.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.bindadapter.pinview.PinViewBindAdapter;
import com.ixtedex.app.presenter.indoorlocation.VMIndoorLocation;
import com.ixtedex.app.widget.pin.PinView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

public class ActivityIndoorLocationBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so null is passed to mapBindings for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar has no binding expression, so it is found by its id and placed in slot 14,
        // the last of the fifteen slots mapBindings fills.
        sViewsWithIds.put(R.id.toolbar, 14);
    }

    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final PinView map;
    /**
     * The mboundView fields are numbered by their index in the bindings array and are written only
     * from executeBindings.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    /**
     * Receives the loadingTips text through the loading-view adapter rather than as plain text.
     */
    @NonNull
    private final LoadingView mboundView13;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Stays null until setViewModel is called. While it is null, executeBindings binds null texts
     * and null commands, and both visibility rules resolve to VISIBLE.
     */
    @Nullable
    private VMIndoorLocation mViewModel;
    /**
     * Bits 0x1 to 0x200 mark the ten observable fields in slot order: isShowAddress, address,
     * homeTopTips, deviceName, date, location, loadingTips, step, mapId and type. 0x400 marks a
     * newly set view model and 0x800 a full invalidation. The starting value of -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityIndoorLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the number of observable listener slots, matching local field ids 0 to 9 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 10);
        // Walks the root's view tree into 15 slots. Views carrying binding tags go to their tag
        // index, and the toolbar goes to 14 through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Each bound view's tag is cleared once it has been found. The toolbar's tag is not
        // touched because it was matched by id.
        this.coordinatorLayout.setTag(null);
        this.map = (PinView) bindings[3];
        this.map.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LoadingView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.toolbar = (Toolbar) bindings[14];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets only 0x800, which passes every section mask in executeBindings, so the first pass
        // writes every bound view.
        invalidateAll();
    }

    @NonNull
    public static ActivityIndoorLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIndoorLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates its binding; root and attachToRoot
        // behave as in LayoutInflater.inflate.
        return (ActivityIndoorLocationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_indoor_location, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIndoorLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIndoorLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached anywhere, then goes through bind
        // and its tag check.
        return bind(inflater.inflate(R.layout.activity_indoor_location, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityIndoorLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIndoorLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view, including one
        // with no tag, fails here; for example, a null tag gives the message "view tag isn't
        // correct on view:null".
        if (!"layout/activity_indoor_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIndoorLocationBinding(bindingComponent, view);
    }

    /**
     * Every onChange handler follows the same rule: only fieldId 0, the whole-object change, sets
     * that field's bit under the lock and returns true. Other ids return false and cause no
     * rebind. This handler sets 0x1, which the 0xc01 sections read for the address visibility.
     */
    private boolean onChangeViewModelIsShowAddress(ObservableBoolean ViewModelIsShowAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which drives the address text on mboundView8.
     */
    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, which drives the homeTopTips text on mboundView2.
     */
    private boolean onChangeViewModelHomeTopTips(ObservableField<String> ViewModelHomeTopTips, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeviceName(ObservableField<String> ViewModelDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDate(ObservableField<String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x20, which makes the next pass re-pin the location on the map.
     */
    private boolean onChangeViewModelLocation(ObservableField<PointF> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingTips(ObservableField<String> ViewModelLoadingTips, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStep(ObservableField<String> ViewModelStep, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMapId(ObservableField<String> ViewModelMapId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x200, which recomputes whether the call layout mboundView9 is shown.
     */
    private boolean onChangeViewModelType(ObservableInt ViewModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears under the lock. A change reported while this pass runs then sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in effect when the view model or one of its fields is null: null
        // text, null command, false and 0.
        int viewModelIsShowAddressViewGONEViewVISIBLEViewGONE = 0;
        java.lang.String viewModelAddress = null;
        int viewModelTypeEquals3View8View0 = 0;
        boolean viewModelTypeEquals3 = false;
        ObservableField<PointF> viewModelLocation = null;
        ObservableField<String> viewModelHomeTopTips = null;
        ObservableField<String> viewModelAddress1 = null;
        VMIndoorLocation viewModel = mViewModel;
        java.lang.String viewModelHomeTopTips1 = null;
        ReplyCommand viewModelReConnectMqCommand = null;
        java.lang.String viewModelDeviceName = null;
        ReplyCommand viewModelNavToCommand = null;
        java.lang.String viewModelDate1 = null;
        android.graphics.PointF viewModelLocation1 = null;
        java.lang.String viewModelLoadingTips = null;
        ReplyCommand viewModelRefreshCommand = null;
        ReplyCommand viewModelFenceCommand = null;
        ObservableField<String> viewModelMapId = null;
        ObservableField<String> viewModelDeviceName1 = null;
        ReplyCommand viewModelCallCommand = null;
        ReplyCommand viewModelHistoryCommand = null;
        ObservableBoolean viewModelIsShowAddress = null;
        java.lang.String viewModelMapId1 = null;
        ObservableInt viewModelType = null;
        ObservableField<String> viewModelLoadingTips1 = null;
        ReplyCommand viewModelDetailCommand = null;
        ObservableField<String> viewModelStep = null;
        java.lang.String viewModelStep1 = null;
        int viewModelType1 = 0;
        ObservableField<String> viewModelDate2 = null;
        boolean viewModelIsShowAddress1 = false;

        // 0xfff covers all twelve flag bits, so any pending change enters this block.
        if ((dirtyFlags & 0xfffL) != 0) {


                // The commands are plain fields with no listener. They are reread only on a new
                // view model (0x400) or a full invalidation (0x800), so replacing one on the view
                // model later is not seen until then.
                if ((dirtyFlags & 0xc00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.reConnectMqCommand
                            viewModelReConnectMqCommand = viewModel.reConnectMqCommand;
                            // read viewModel.navToCommand
                            viewModelNavToCommand = viewModel.navToCommand;
                            // read viewModel.fenceCommand
                            viewModelFenceCommand = viewModel.fenceCommand;
                            // read viewModel.callCommand
                            viewModelCallCommand = viewModel.callCommand;
                            // read viewModel.historyCommand
                            viewModelHistoryCommand = viewModel.historyCommand;
                            // read viewModel.refreshCommand
                            viewModelRefreshCommand = viewModel.refreshCommand;
                            // read viewModel.detailCommand
                            viewModelDetailCommand = viewModel.detailCommand;
                        }
                }
                // 0xc01 combines a full invalidation, a new view model and an isShowAddress
                // change. Re-registering slot 0 moves the listener to the current observable;
                // passing null drops the old listener.
                if ((dirtyFlags & 0xc01L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isShowAddress
                            viewModelIsShowAddress = viewModel.isShowAddress;
                        }
                        updateRegistration(0, viewModelIsShowAddress);


                        if (viewModelIsShowAddress != null) {
                            // read viewModel.isShowAddress.get()
                            viewModelIsShowAddress1 = viewModelIsShowAddress.get();
                        }
                        if((dirtyFlags & 0xc01L) != 0) {
                            if(viewModelIsShowAddress1) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read viewModel.isShowAddress.get() ? View.GONE : View.VISIBLE
                        viewModelIsShowAddressViewGONEViewVISIBLEViewGONE = ((viewModelIsShowAddress1) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0xc02L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.address
                            viewModelAddress1 = viewModel.address;
                        }
                        // Slot 1 must match case 1 in onFieldChange, which casts the object to
                        // ObservableField<String>.
                        updateRegistration(1, viewModelAddress1);


                        if (viewModelAddress1 != null) {
                            // read viewModel.address.get()
                            viewModelAddress = viewModelAddress1.get();
                        }
                }
                if ((dirtyFlags & 0xc04L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.homeTopTips
                            viewModelHomeTopTips = viewModel.homeTopTips;
                        }
                        updateRegistration(2, viewModelHomeTopTips);


                        if (viewModelHomeTopTips != null) {
                            // read viewModel.homeTopTips.get()
                            viewModelHomeTopTips1 = viewModelHomeTopTips.get();
                        }
                }
                if ((dirtyFlags & 0xc08L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.deviceName
                            viewModelDeviceName1 = viewModel.deviceName;
                        }
                        updateRegistration(3, viewModelDeviceName1);


                        if (viewModelDeviceName1 != null) {
                            // read viewModel.deviceName.get()
                            viewModelDeviceName = viewModelDeviceName1.get();
                        }
                }
                if ((dirtyFlags & 0xc10L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.date
                            viewModelDate2 = viewModel.date;
                        }
                        updateRegistration(4, viewModelDate2);


                        if (viewModelDate2 != null) {
                            // read viewModel.date.get()
                            viewModelDate1 = viewModelDate2.get();
                        }
                }
                if ((dirtyFlags & 0xc20L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.location
                            viewModelLocation = viewModel.location;
                        }
                        // A missing location, or a null view model, reaches pinLocation as null.
                        updateRegistration(5, viewModelLocation);


                        if (viewModelLocation != null) {
                            // read viewModel.location.get()
                            viewModelLocation1 = viewModelLocation.get();
                        }
                }
                if ((dirtyFlags & 0xc40L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.loadingTips
                            viewModelLoadingTips1 = viewModel.loadingTips;
                        }
                        updateRegistration(6, viewModelLoadingTips1);


                        if (viewModelLoadingTips1 != null) {
                            // read viewModel.loadingTips.get()
                            viewModelLoadingTips = viewModelLoadingTips1.get();
                        }
                }
                if ((dirtyFlags & 0xc80L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.step
                            viewModelStep = viewModel.step;
                        }
                        updateRegistration(7, viewModelStep);


                        if (viewModelStep != null) {
                            // read viewModel.step.get()
                            viewModelStep1 = viewModelStep.get();
                        }
                }
                // 0xd00 is 0x800, 0x400 and the mapId bit 0x100.
                if ((dirtyFlags & 0xd00L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.mapId
                            viewModelMapId = viewModel.mapId;
                        }
                        updateRegistration(8, viewModelMapId);


                        if (viewModelMapId != null) {
                            // read viewModel.mapId.get()
                            viewModelMapId1 = viewModelMapId.get();
                        }
                }
                // 0xe00 is 0x800, 0x400 and the type bit 0x200.
                if ((dirtyFlags & 0xe00L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.type
                            viewModelType = viewModel.type;
                        }
                        updateRegistration(9, viewModelType);


                        if (viewModelType != null) {
                            // read viewModel.type.get()
                            viewModelType1 = viewModelType.get();
                        }


                        // read viewModel.type.get() == 3
                        viewModelTypeEquals3 = (viewModelType1) == (3);
                        if((dirtyFlags & 0xe00L) != 0) {
                            if(viewModelTypeEquals3) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                    if((dirtyFlags & 0xe00L)!= 0) {

                            // read viewModel.type.get() == 3 ? View.GONE : View.VISIBLE
                        viewModelTypeEquals3View8View0 = ((viewModelTypeEquals3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                }
        }
        // From here on, views are written only for sections whose bits were in the snapshot, using
        // the values gathered above; views whose inputs did not change are left alone.
        if ((dirtyFlags & 0xc40L) != 0) {

                // Hands the loadingTips string to the LoadingView through the mvvmlight
                // loading-view adapter.
                com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView13, viewModelLoadingTips);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView7, viewModelDate1);
        }
        // Attaches click commands: refresh on mboundView1, fence on 10, history on 11, detail on
        // 12, reconnect on 2, navigation on 4 and call on 9. A null view model passes null for all
        // of them.
        if ((dirtyFlags & 0xc00L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelRefreshCommand);
            ViewBindingAdapter.clickCommand(this.mboundView10, viewModelFenceCommand);
            ViewBindingAdapter.clickCommand(this.mboundView11, viewModelHistoryCommand);
            ViewBindingAdapter.clickCommand(this.mboundView12, viewModelDetailCommand);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelReConnectMqCommand);
            ViewBindingAdapter.clickCommand(this.mboundView4, viewModelNavToCommand);
            ViewBindingAdapter.clickCommand(this.mboundView9, viewModelCallCommand);
        }
        // mboundView8 gets its visibility from isShowAddress and its text from address, each under
        // its own mask, so either can change without rewriting the other.
        if ((dirtyFlags & 0xc01L) != 0) {

                this.mboundView8.setVisibility(viewModelIsShowAddressViewGONEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView8, viewModelAddress);
        }
        // Hides the call layout mboundView9 when type is 3.
        if ((dirtyFlags & 0xe00L) != 0) {

                this.mboundView9.setVisibility(viewModelTypeEquals3View8View0);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView2, viewModelHomeTopTips1);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView5, viewModelDeviceName);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView6, viewModelStep1);
        }
        // Location and map id reach the same PinView through separate adapters and flags. When
        // both are dirty, the pin location is applied before the map id in this pass.
        if ((dirtyFlags & 0xc20L) != 0) {

                PinViewBindAdapter.pinLocation(this.map, viewModelLocation1);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

                PinViewBindAdapter.pinMap(this.map, viewModelMapId1);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from the moment any flag is set until the next executeBindings clears
            // the snapshot.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing, which drops any individual bits already set, since
                // 0x800 alone passes every mask.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowAddress((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelHomeTopTips((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelDeviceName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelDate((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelLocation((ObservableField<PointF>) object, fieldId);
            case 6 :
                return onChangeViewModelLoadingTips((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelStep((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelMapId((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelType((ObservableInt) object, fieldId);
        }
        return false;
    }
    public void setViewModel(@Nullable VMIndoorLocation ViewModel) {
        // The view model is stored before flagging so the next pass reads it. 0x400 passes every
        // mask, so all sections, commands included, are rebound.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        // Property id 1 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public VMIndoorLocation getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the view model, is recognized. For id 1 a value of another type
        // fails in the cast; other ids return false and change nothing.
        if (1 == variableId) {
            setViewModel((VMIndoorLocation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
