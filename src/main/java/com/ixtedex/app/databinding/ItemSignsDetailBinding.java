/*
 * Binds one vital-signs day item to a VMSignsDayItem. A FrameLayout root reports layout to the
 * item's onUIInitCommand, a LineChart receives the item's chart data together with its
 * itemClickCommand, and a TextView is shown only while loading is true. The static bind and
 * inflate methods create an instance, and the constructor schedules a full first pass. Changes to
 * the loading and lineChartDates observables, or a new model, set bits in mDirtyFlags;
 * executeBindings takes them under the lock and updates only the views those bits select.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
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
import com.ixtedex.app.bindadapter.linechart.LineChartBindAdapter;
import com.ixtedex.app.bindadapter.linechart.LineChartData;
import com.ixtedex.app.presenter.devicedetail.signs.day.VMSignsDayItem;
import com.github.mikephil.charting.charts.LineChart;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ItemSignsDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LineChart mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private VMSignsDayItem mViewModel;
    /**
     * Pending-work bits: 0x1 loading and 0x2 lineChartDates changed, 0x4 a new view model, 0x8
     * full refresh. The constructor replaces the initial -1 with 0x8; every access is made under
     * synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ItemSignsDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots, 0 loading and 1 lineChartDates, while three views are mapped: 0
        // the root, 1 the chart, 2 the text.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LineChart) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass runs with the full-refresh bit, so the chart adapter and the layout
        // command are applied even with no model yet.
        invalidateAll();
    }

    @NonNull
    public static ItemSignsDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSignsDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binding is refused unless the root carries this layout's tag; a null or other tag
        // throws.
        if (!"layout/item_signs_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSignsDetailBinding(bindingComponent, view);
    }

    @NonNull
    public static ItemSignsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSignsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent; the caller is responsible for adding the view.
        return bind(inflater.inflate(R.layout.item_signs_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSignsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSignsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemSignsDetailBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_signs_detail, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask that executeBindings tests, so everything is re-read and
                // rewritten.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is handled; other ids leave the binding as it is and return false.
        boolean variableSet = true;
        switch (variableId) {
            // variable id of viewModel
            case 1:
                setViewModel((VMSignsDayItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMSignsDayItem ViewModel) {
        // Bit 0x4 falls in the chart, loading and layout masks. A null model therefore makes the
        // next pass hide the loading text and pass null data and null commands to the adapters.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMSignsDayItem getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is loading and slot 1 is lineChartDates, matching updateRegistration in
        // executeBindings. True asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLineChartDates((ObservableField<LineChartData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Only field id 0, the whole-value change that set() reports, is treated as a change; any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLineChartDates(ObservableField<LineChartData> ViewModelLineChartDates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits together under the lock, so a change made during this pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelLoading = null;
        int loadingTextVisibility = 0;
        ReplyCommand viewModelItemClickCommand = null;
        ObservableField<LineChartData> viewModelLineChartDates = null;
        boolean viewModelLoadingGet = false;
        LineChartData viewModelLineChartDatesGet = null;
        VMSignsDayItem viewModel = mViewModel;
        ReplyCommand viewModelOnUIInitCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xe means chart data changed, a new model, or a full refresh. itemClickCommand is
            // read here because the chart adapter takes the data and the command in one call, so a
            // data-only change (0x2) also passes the command again.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemClickCommand
                    viewModelItemClickCommand = viewModel.itemClickCommand;
                    // read viewModel.lineChartDates
                    viewModelLineChartDates = viewModel.lineChartDates;
                }
                // Moves slot 1's listener to the current lineChartDates observable, or clears it
                // when there is no model.
                updateRegistration(1, viewModelLineChartDates);

                if (viewModelLineChartDates != null) {
                    // read viewModel.lineChartDates.get()
                    viewModelLineChartDatesGet = viewModelLineChartDates.get();
                }
            }
            // 0xd means loading changed, a new model, or a full refresh, the cases in which the
            // loading text's visibility may change.
            if((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Slot 0 is registered before reading, so a later loading.set() sets bit 0x1.
                updateRegistration(0, viewModelLoading);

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
                // 0 and 8 are View.VISIBLE and View.GONE. Example: loading true shows the text;
                // false, or no model, removes it from layout.
                if(viewModelLoadingGet) {
                    loadingTextVisibility = 0;
                } else {
                    loadingTextVisibility = 8;
                }
            }
            // The layout command is re-read only for a new model or a full refresh (0xc); loading
            // and data changes do not reapply it.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.onUIInitCommand
                    viewModelOnUIInitCommand = viewModel.onUIInitCommand;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Passes onUIInitCommand, which may be null, to the library's layout adapter on the
            // root view.
            ViewBindingAdapter.onLayoutCommand(this.mboundView0, viewModelOnUIInitCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Chart data and click command are applied in one adapter call, using the values read
            // under mask 0xe.
            LineChartBindAdapter.adapterCommand(this.mboundView1, viewModelLineChartDatesGet, viewModelItemClickCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Only the loading text's visibility follows the loading flag; the chart stays in
            // place either way.
            this.mboundView2.setVisibility(loadingTextVisibility);
        }
    }
}
