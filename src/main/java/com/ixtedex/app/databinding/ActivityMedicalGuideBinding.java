/*
 * Connects the activity_medical_guide layout to a view model but binds no values from it. The
 * constructor finds the root CoordinatorLayout and the toolbar in the inflated tree, and the
 * static inflate and bind factories are the entry points that build an instance. A view model can
 * be attached through setVariable or setViewModel, but executeBindings reads nothing from it, so
 * the dirty flag only tracks whether a rebind pass is still pending.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtedex.anxingbao.R;

public class ActivityMedicalGuideBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar's resource id to slot 1 of the bindings array. Slot 0 is the root, which is
     * why mapBindings is asked for 2 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private com.ixtedex.app.presenter.kcloud.medicalguide.VMMedicalGuide mViewModel;

    /**
     * Starts with every bit set so the binding reads as pending at once; the constructor's
     * invalidateAll then narrows it to the single bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMedicalGuideBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The trailing 0 declares no observable slots, so onFieldChange never receives a change to
        // handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ( CoordinatorLayout) bindings[0];
        // Clears the layout marker tag that bind checks on the root; setRootTag below then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.toolbar = ( Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class sets. Any nonzero value makes
                // hasPendingBindings report true until executeBindings zeroes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 1, so callers can tell that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.ixtedex.app.presenter.kcloud.medicalguide.VMMedicalGuide) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock. No view in this layout reads from the
            // view model, so the pass only clears the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Nullable
    public com.ixtedex.app.presenter.kcloud.medicalguide.VMMedicalGuide getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable com.ixtedex.app.presenter.kcloud.medicalguide.VMMedicalGuide ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, because
        // nothing in the layout reads the view model.
        this.mViewModel = ViewModel;
    }

    @NonNull
    public static ActivityMedicalGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMedicalGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params; the result is then
        // checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_medical_guide, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMedicalGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMedicalGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMedicalGuideBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_medical_guide, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMedicalGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMedicalGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_medical_guide carries this marker tag. Any other
        // view, including one with a null tag, throws before any view lookup, and the message
        // shows the tag that was found.
        if (!"layout/activity_medical_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMedicalGuideBinding(bindingComponent, view);
    }
}
