/*
 * Connects the about screen's layout to a VMAbout view model. The constructor locates the views
 * once. Each setViewModel, invalidateAll or change of the model's observable version or isTW value
 * records a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock, then pushes only the affected values: the two click commands, the version
 * text and the bottom pane's visibility. The static bind and inflate methods build instances and
 * reject any root view whose tag does not name this layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.about.vm.VMAbout;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityAboutV2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView img;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final TextView termOfUserView;
    @NonNull
    private final TextView privatePolicyView;
    @NonNull
    public final TextView textVersionInfo;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout viewBottomPane;
    /**
     * Bit set of pending work: 1 means version changed, 2 means isTW changed, 4 means view model
     * replaced and 8 means everything invalidated; it is guarded by synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private VMAbout mViewModel;

    static {
        sIncludes = null;
        // Views without binding expressions are looked up by id and stored at the given index of
        // the bindings array, after the tagged views at indexes 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(com.ixtedex.app.R.id.img, 6);
    }

    public ActivityAboutV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves local observable slots: slot 0 for the version field and slot 1 for isTW,
        // matching onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Walks the view tree once, filling a 7-element array indexed by binding tag or by the
        // sViewsWithIds index.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.img = (ImageView) bindings[6];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view, since the binding now holds the
        // reference directly.
        this.rootLayout.setTag(null);
        this.termOfUserView = (TextView) bindings[3];
        this.termOfUserView.setTag(null);
        this.privatePolicyView = (TextView) bindings[4];
        this.privatePolicyView.setTag(null);
        this.textVersionInfo = (TextView) bindings[1];
        this.textVersionInfo.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        this.viewBottomPane = (LinearLayout) bindings[2];
        this.viewBottomPane.setTag(null);
        setRootTag(root);
        // Replaces the -1 with 8, so the first executeBindings pushes every value.
        invalidateAll();
    }

    @NonNull
    public static ActivityAboutV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutV2Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root tagged with this layout's tag can be bound; any other tag, including null,
        // throws.
        if ("layout/activity_about_v2_0".equals(view.getTag())) {
            return new ActivityAboutV2Binding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityAboutV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_about_v2, null, false), component);
    }

    @NonNull
    public static ActivityAboutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityAboutV2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_about_v2, root, attachToRoot, component);
    }

    /**
     * Reached through onFieldChange when slot 0 reports a change; only fieldId 0 (the whole value)
     * sets bit 1 and returns true, so a rebind is scheduled.
     */
    private boolean onChangeViewModelVersion(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Works like the version handler but for slot 1, and sets bit 2.
     */
    private boolean onChangeViewModelIsTW(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String termOfTitle = null;
        int isTWViewVisibility = 0;
        ReplyCommand privatePolicyCommand = null;
        boolean isTW = false;
        ReplyCommand termOfTCommand = null;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a change that arrives during the
            // update sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VMAbout viewModel = this.mViewModel;
        // Each mask combines a field's own bit with 4 and 8: 12 is model or all, 13 adds the
        // version bit and 14 adds the isTW bit. For example, if only isTW changes, dirtyFlags is
        // 2, so only the visibility branch matches.
        if ((15 & dirtyFlags) != 0) {
            // With a null view model both commands stay null and are handed to the click adapter
            // as null.
            if ((12 & dirtyFlags) != 0 && viewModel != null) {
                privatePolicyCommand = viewModel.privatePolicyCommand;
                termOfTCommand = viewModel.termOfUserCommand;
            }
            if ((13 & dirtyFlags) != 0) {
                ObservableField<String> version;
                if (viewModel != null) {
                    version = viewModel.version;
                } else {
                    version = null;
                }
                // Moves the slot 0 listener to the current field, or drops it when the field is
                // null, so changes on a replaced model's field no longer mark this binding dirty.
                updateRegistration(0, version);
                if (version != null) {
                    termOfTitle = version.get();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                ObservableBoolean observableBoolean;
                if (viewModel != null) {
                    observableBoolean = viewModel.isTW;
                } else {
                    observableBoolean = null;
                }
                updateRegistration(1, observableBoolean);
                if (observableBoolean != null) {
                    isTW = observableBoolean.get();
                }
                if ((14 & dirtyFlags) != 0) {
                    if (isTW) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // 8 is View.GONE, so the bottom pane is hidden when isTW is true; otherwise it
                // stays at 0, View.VISIBLE, which is also the result for a null model.
                if (isTW) {
                    isTWViewVisibility = 8;
                }
            }
        }
        // Runs outside the lock, using the values gathered above; views whose bits are not set
        // keep their current state.
        if ((12 & dirtyFlags) != 0) {
            ViewBindingAdapter.clickCommand(this.termOfUserView, termOfTCommand);
            ViewBindingAdapter.clickCommand(this.privatePolicyView, privatePolicyCommand);
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textVersionInfo, termOfTitle);
        }
        if ((14 & dirtyFlags) != 0) {
            this.viewBottomPane.setVisibility(isTWViewVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number passed to updateRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVersion((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelIsTW((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1, the view model, is accepted; the cast throws if an object of another
        // type is passed for it.
        if (1 != variableId) {
            return false;
        }
        setViewModel((VMAbout) variable);
        return true;
    }

    @Nullable
    public VMAbout getViewModel() {
        return this.mViewModel;
    }

    public void setViewModel(@Nullable VMAbout ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 refreshes all three groups, because the commands and both observables come
            // from the model.
            this.mDirtyFlags |= 4;
        }
        // Uses the same id 1 that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 8 falls within every mask, so any earlier bits would add
            // nothing.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }
}
