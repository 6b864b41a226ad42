/*
 * Binds a device-signs item layout to a VMSignsItem. The BarChart receives barChartDates and
 * itemClickCommand, a TextView is shown only while loading is true, and the root FrameLayout is
 * handed onUIInitCommand through a layout adapter. In mDirtyFlags, bits 0x1 and 0x2 track the
 * observed loading and barChartDates fields, 0x4 a new view model and 0x8 a full refresh.
 * onFieldChange sets the field bits, and executeBindings takes and clears the flags under the
 * lock, then updates only the views whose masks match.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.bindadapter.barchart.BarChartBindAdapter;
import com.ixtedex.app.bindadapter.barchart.BarChartData;
import com.ixtedex.app.presenter.devicedetail.signs.VMSignsItem;
import com.github.mikephil.charting.charts.BarChart;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class LayoutDeviceSignsItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final BarChart mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Starts with every bit set, so a pending bind is reported until the constructor's
     * invalidateAll narrows the value to 0x8.
     */
    private long mDirtyFlags = -1L;

    public LayoutDeviceSignsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two registration slots: 0 for loading and 1 for barChartDates.
        super(bindingComponent, root, 2);
        // Three mapped views: 0 is the root frame, 1 the chart and 2 the loading text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BarChart) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @NonNull
    public static LayoutDeviceSignsItemBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDeviceSignsItemBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's marker, including a null tag, throws rather than
        // being bound.
        if ("layout/layout_device_signs_item_0".equals(root.getTag())) {
            return new LayoutDeviceSignsItemBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    @NonNull
    public static LayoutDeviceSignsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDeviceSignsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_device_signs_item, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutDeviceSignsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDeviceSignsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutDeviceSignsItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_device_signs_item, root, attachToRoot, bindingComponent);
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and resetting inside one lock means changes made during this pass set new bits
        // and lead to another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        android.databinding.ObservableField<com.ixtedex.app.bindadapter.barchart.BarChartData> viewModelBarChartDates = null;
        int viewModelLoadingBooleanTrueViewVISIBLEViewViewGONE = 0x0;
        ReplyCommand viewModelItemClickCommand = null;
        ReplyCommand viewModelOnUIInitCommand = null;
        VMSignsItem viewModel = this.mViewModel;
        android.databinding.ObservableBoolean viewModelLoading = null;
        com.ixtedex.app.bindadapter.barchart.BarChartData viewModelBarChartDatesGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe matches a chart data change (0x2), a new view model (0x4) or a full refresh
            // (0x8). itemClickCommand is read here too because the chart adapter takes both values
            // in one call.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemClickCommand
                        viewModelItemClickCommand = viewModel.itemClickCommand;
                        // read viewModel.barChartDates
                        viewModelBarChartDates = viewModel.barChartDates;
                    }
                    // Registers the current barChartDates in slot 1, so its changes come back to
                    // onFieldChange with localFieldId 1.
                    updateRegistration(1, viewModelBarChartDates);


                    if (viewModelBarChartDates != null) {
                        // read viewModel.barChartDates.get()
                        viewModelBarChartDatesGet = viewModelBarChartDates.get();
                    }
            }
            // 0xd matches a loading change (0x1), a new view model or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(0, viewModelLoading);

                    // A null view model or null loading leaves this false, so the text resolves to
                    // GONE.
                    boolean viewModelLoadingGet = false;
                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelLoadingGet) {
                            dirtyFlags |= 0x20L;
                        }
                        else {
                            dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                        viewModelLoadingBooleanTrueViewVISIBLEViewViewGONE = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            // onUIInitCommand is not observed, so it is re-read only when the model is replaced or
            // everything is invalidated (0xc).
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onUIInitCommand
                        viewModelOnUIInitCommand = viewModel.onUIInitCommand;
                    }
            }
        }
        // For example, when loading becomes true only 0x1 is set. Because 0x1 & 0xc and 0x1 & 0xe
        // are 0, only mboundView2 is updated, becoming VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapter.onLayoutCommand(this.mboundView0, viewModelOnUIInitCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null view model, the chart adapter is called with null data and a null
            // command.
            BarChartBindAdapter.adapterCommand(this.mboundView1, viewModelBarChartDatesGet, viewModelItemClickCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setVisibility(viewModelLoadingBooleanTrueViewVISIBLEViewViewGONE);
        }
    }
    // getters + setters
    @Nullable
    public VMSignsItem getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                // Only variable id 1 is accepted; the value is cast to VMSignsItem, and other ids
                // return false.
                setViewModel((VMSignsItem) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    @Nullable
    private VMSignsItem mViewModel;
    public void setViewModel(@Nullable VMSignsItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is inside all three masks (0xc, 0xd, 0xe), so the next pass refreshes every view
            // and re-registers both slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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

    private boolean onChangeViewModelLoading(ObservableBoolean viewModelLoading, int fieldId) {
        // Only field id 0 is treated as a change to the watched value; other ids set no bit and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBarChartDates(ObservableField<BarChartData> viewModelBarChartDates, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers follow updateRegistration in executeBindings: 0 is loading and 1 is
        // barChartDates, and each cast relies on that.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBarChartDates((ObservableField<BarChartData>) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask, so assigning it alone forces a full refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
