/*
 * Binds a VMWeb view model to a screen with a toolbar, a title text view, a second text view and a
 * WebView, and keeps only the title in sync. mDirtyFlags holds 0x1 for a change in the observed
 * title field, 0x2 for a new view model, and 0x4 for a full invalidation. executeBindings takes
 * and clears these bits, re-reads the title, re-registers its observer, and sets the title text.
 * The WebView and the second text view are only exposed as public fields for callers to use. The
 * static inflate and bind methods build instances after a layout tag check.
 */
package com.ixtedex.app.databinding;

import android.view.View;

import com.ixtedex.anxingbao.R;

public class ActivityWebBinding extends android.databinding.ViewDataBinding{

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are found by id rather than by binding tag, which places them at
        // indices 2, 3 and 4 of the bindings array.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(com.ixtedex.app.R.id.viewWebT, 3);
        sViewsWithIds.put(com.ixtedex.app.R.id.viewAXBWeb, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @android.support.annotation.NonNull
    public final android.webkit.WebView viewAXBWeb;
    @android.support.annotation.NonNull
    private final android.support.design.widget.CoordinatorLayout rootView;
    @android.support.annotation.NonNull
    private final android.widget.TextView titleView;
    @android.support.annotation.NonNull
    public final android.widget.TextView viewWebT;
    // variables
    @android.support.annotation.Nullable
    private com.ixtedex.app.presenter.web.VMWeb mViewModel;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observable slot, 0, used for the title field.
        super(bindingComponent, root, 1);
        // Five views: indices 0 and 1 come from layout tags and indices 2 to 4 from the id table
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootView = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        // viewAXBWeb and viewWebT are exposed but never updated in executeBindings.
        this.viewAXBWeb = (android.webkit.WebView) bindings[4];
        this.viewWebT = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x7 mask used by executeBindings, so the next pass reads and
                // sets the title.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1, the view model, is the only variable handled; any other id returns false.
        if (1 == variableId) {
            setViewModel((com.ixtedex.app.presenter.web.VMWeb) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.ixtedex.app.presenter.web.VMWeb ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers a re-read of the title from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.ixtedex.app.presenter.web.VMWeb getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title field registered in executeBindings; true asks the base class to
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty; other ids return false and trigger no pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock makes a title change that arrives mid-pass
        // set a new bit and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field title
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        // field ViewModel
        com.ixtedex.app.presenter.web.VMWeb viewModel = mViewModel;
        // field title.get()
        java.lang.String viewModelTitleGet = null;

        // 0x7 covers all three bits, so any change (title, view model or full invalidation)
        // re-reads the title. For example, a title update sets 0x1 and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                    // read ViewModel.title
                    viewModelTitle = null;
                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = viewModel.title;
                    }
                // Points slot 0 at the current title field, which is null when there is no view
                // model.
                updateRegistration(0, viewModelTitle);


                // With no title field, the text passed on stays null.
                if (viewModelTitle != null) {
                    // read ViewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // Same mask as above, so the text is set on every pass that has any bit set.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
    }
    @android.support.annotation.NonNull
    public static ActivityWebBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityWebBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityWebBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityWebBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityWebBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_web, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityWebBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityWebBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag causes a RuntimeException that names the tag it
        // carried.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel.title
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
