/*
 * Connects a VMSignsDetail view model to a layout with a LineChart, a TextView and a LoadingView.
 * Three observables are registered under local ids 0 to 2 (loading, lineChartDates, loadingTips),
 * and each change sets its bit in mDirtyFlags and asks for a rebind. The viewModel bit (0x8) and
 * the full-invalidate bit (0x10) are in every mask, so either one refreshes all three views.
 * executeBindings takes and clears the flags under the lock, re-reads only the dirty fields,
 * re-registers them and writes to the views.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.bindadapter.linechart.LineChartBindAdapter;
import com.ixtedex.app.bindadapter.linechart.LineChartData;
import com.ixtedex.app.presenter.devicedetail.signs.detail.VMSignsDetail;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivitySignsDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.github.mikephil.charting.charts.LineChart mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.kelin.mvvmlight.widget.LoadingView mboundView3;
    // variables
    @Nullable
    private VMSignsDetail mViewModel;

    /**
     * Bits 0–2 track the observables, bit 3 the viewModel and bit 4 a full invalidate. -1 sets
     * every bit until invalidateAll in the constructor runs.
     */
    private long mDirtyFlags = -1;

    public ActivitySignsDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots, matching local ids 0–2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Four slots hold the root and its three bound children, indexes 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.github.mikephil.charting.charts.LineChart) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.kelin.mvvmlight.widget.LoadingView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivitySignsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, so a view from another layout is never
        // cast into these fields.
        if (!"layout/activity_signs_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignsDetailBinding(bindingComponent, view);
    }

    @NonNull
    public static ActivitySignsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_signs_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySignsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySignsDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_signs_detail, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is in each apply mask (0x19, 0x1a, 0x1c), so this single bit refreshes
                // every view.
                mDirtyFlags = 0x10L;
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
        // 1 is the generated id of the viewModel variable
        if (1 == variableId) {
            setViewModel((VMSignsDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VMSignsDetail ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask, so a new or null model rereads all three fields and moves each
            // listener off the old model's observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public VMSignsDetail getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is loading, slot 1 lineChartDates and slot 2 loadingTips; true means a bit was
        // set and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLineChartDates((android.databinding.ObservableField<com.ixtedex.app.bindadapter.linechart.LineChartData>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means every property of the observable changed
    private boolean onChangeViewModelLoading(android.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only fieldId 0 marks loading dirty; any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLineChartDates(android.databinding.ObservableField<com.ixtedex.app.bindadapter.linechart.LineChartData> ViewModelLineChartDates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingTips(android.databinding.ObservableField<java.lang.String> ViewModelLoadingTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing inside the same lock keeps a change that arrives during the view writes as a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtedex.app.bindadapter.linechart.LineChartData ViewModelLineChartDatesGet = null;
        java.lang.String ViewModelLoadingTipsGet = null;
        com.ixtedex.app.presenter.devicedetail.signs.detail.VMSignsDetail viewModel = mViewModel;
        boolean ViewModelLoadingGet = false;
        int vMLoadingViewVISIBLEViewGONE = 0;

        // 0x1f covers bits 0–4; with none set, nothing is read, and the apply checks below also
        // skip every view.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines loading (0x1), viewModel (0x8) and invalidate (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean ViewModelLoading = null;
                if (viewModel != null) {
                        // read viewModel.loading
                        ViewModelLoading = viewModel.loading;
                }
                updateRegistration(0, ViewModelLoading);
                if (ViewModelLoading != null) {
                        ViewModelLoadingGet = ViewModelLoading.get();
                }
                // In the local copy only, sets 0x40 when loading is true and 0x20 when it is
                // false, matching the two visibility entries in the mapping.
                if((dirtyFlags & 0x19L) != 0) {
                    if(ViewModelLoadingGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                        // read viewModel.loading ? View.VISIBLE : View.GONE
                        vMLoadingViewVISIBLEViewGONE = ((ViewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            // 0x1a combines lineChartDates (0x2) with 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<LineChartData> ViewModelLineChartDates = null;
                if (viewModel != null) {
                        // read viewModel.lineChartDates
                        ViewModelLineChartDates = viewModel.lineChartDates;
                }
                updateRegistration(1, ViewModelLineChartDates);
                if (ViewModelLineChartDates != null) {
                        ViewModelLineChartDatesGet = ViewModelLineChartDates.get();
                }
                    }
            // 0x1c combines loadingTips (0x4) with 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> ViewModelLoadingTips = null;
                if (viewModel != null) {
                        // read viewModel.loadingTips
                        ViewModelLoadingTips = viewModel.loadingTips;
                }
                updateRegistration(2, ViewModelLoadingTips);
                if (ViewModelLoadingTips != null) {
                        ViewModelLoadingTipsGet = ViewModelLoadingTips.get();
                }
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                    // Gives the chart the current data and a null command; the data is null when
                    // the model or field is null.
                    LineChartBindAdapter.adapterCommand(this.mboundView1, ViewModelLineChartDatesGet, (ReplyCommand) null);
                }
                if ((dirtyFlags & 0x19L) != 0) {

                    // GONE removes the view from layout, unlike INVISIBLE. For example, loading
                    // true shows mboundView2, while loading false or a null model gives GONE.
                    this.mboundView2.setVisibility(vMLoadingViewVISIBLEViewGONE);
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                    // Passes the loading tip string to the LoadingView; it is null when no model
                    // is set.
                    com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView3, ViewModelLoadingTipsGet);
                }
            }
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.lineChartDates
        flag 2 (0x4L): viewModel.loadingTips
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.loading ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.loading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
