/*
 * Binds a VMVoiceLabelList view model to a screen with a toolbar, a confirm text view, a
 * RecyclerView and a LoadingView. Each pending change is a bit in mDirtyFlags: setViewModel sets
 * 0x4, a change in the observed items list or loadingTips field sets 0x1 or 0x2 through
 * onFieldChange, and invalidateAll sets 0x8. A rebind request leads to executeBindings. It takes
 * and clears the flags, reads only the view-model fields whose bits are set, re-registers
 * observers, and pushes the values into the views through binding adapters. The static inflate and
 * bind methods build instances, and bind refuses a root whose tag does not match this layout.
 */
package com.ixtedex.app.databinding;

import android.view.View;

import com.ixtedex.anxingbao.R;

public class ActivityVoiceLabelListV2Binding extends android.databinding.ViewDataBinding{

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar is found by its id rather than by a binding tag, so mapping R.id.toolbar to
        // 4 is what puts it in bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @android.support.annotation.NonNull
    private final android.support.design.widget.CoordinatorLayout rootView;
    @android.support.annotation.NonNull
    private final android.widget.TextView sureView;
    @android.support.annotation.NonNull
    private final android.support.v7.widget.RecyclerView listView;
    @android.support.annotation.NonNull
    private final com.kelin.mvvmlight.widget.LoadingView loadingView;
    // variables
    @android.support.annotation.Nullable
    private com.ixtedex.app.presenter.voiceremind.vm.edit.voicelabel.VMVoiceLabelList mViewModel;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces the value with 0x8. The flag mapping at the end lists what each bit
     * means.
     */
    private long mDirtyFlags = -1L;

    public ActivityVoiceLabelListV2Binding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 2 is the number of observable slots this binding tracks: slot 0 for the items list
        // and slot 1 for loadingTips. These match the ids passed to updateRegistration and the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        // There are five views in total: indices 0 to 3 are found through tags in the layout, and
        // index 4 through the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootView = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Each tagged view has its tag cleared once it is found; the toolbar was found by id, so
        // its tag is left alone.
        this.rootView.setTag(null);
        this.sureView = (android.widget.TextView) bindings[1];
        this.sureView.setTag(null);
        this.listView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.listView.setTag(null);
        this.loadingView = (com.kelin.mvvmlight.widget.LoadingView) bindings[3];
        this.loadingView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        // Schedules a first full pass, so the views are set up even if setViewModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 overlaps every mask tested in executeBindings, so
                // the next pass refreshes everything, including the layout-manager step that no
                // other bit triggers.
                mDirtyFlags = 0x8L;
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
        // Only variable id 1, the view model, is accepted; any other id returns false so the
        // caller knows nothing was set.
        if (1 == variableId) {
            setViewModel((com.ixtedex.app.presenter.voiceremind.vm.edit.voicelabel.VMVoiceLabelList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.ixtedex.app.presenter.voiceremind.vm.edit.voicelabel.VMVoiceLabelList ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 means the whole view model was replaced; it is inside the masks for items,
            // sureCommand and loadingTips, so all three are re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.ixtedex.app.presenter.voiceremind.vm.edit.voicelabel.VMVoiceLabelList getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 is the items list and 1 is
        // loadingTips; returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.voiceremind.vm.edit.voicelabel.VMVoiceLabelItem>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.voiceremind.vm.edit.voicelabel.VMVoiceLabelItem> ViewModelItems, int fieldId) {
        // Only fieldId 0 sets a dirty bit; any other id returns false and leaves the views
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingTips(android.databinding.ObservableField<java.lang.String> ViewModelLoadingTips, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field loadingTips
        android.databinding.ObservableField<java.lang.String> viewModelLoadingTips = null;
        // field loadingTips.get()
        java.lang.String viewModelLoadingTipsGet = null;
        // field sureCommand
        com.kelin.mvvmlight.command.ReplyCommand viewModelSureCommand = null;
        // field items
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.voiceremind.vm.edit.voicelabel.VMVoiceLabelItem> viewModelItems = null;
        // field itemBinding
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.ixtedex.app.presenter.voiceremind.vm.edit.voicelabel.VMVoiceLabelItem> viewModelItemBinding = null;
        // field ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // field ViewModel
        com.ixtedex.app.presenter.voiceremind.vm.edit.voicelabel.VMVoiceLabelList viewModel = mViewModel;


        // When the view model is null, every value below stays null, and null is what reaches the
        // views and updateRegistration.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is items, view model and full invalidation (0x1 | 0x4 | 0x8). For example, a
            // change to the list alone gives 0x1, and 0x1 & 0xd is nonzero, so the list and its
            // item binding are re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        viewModelItemBinding = viewModel.itemBinding;
                        viewModelItems = viewModel.items;
                    }
                // Points observer slot 0 at the list just read, which is null when there is no
                // view model.
                updateRegistration(0, viewModelItems);
            }
            // 0xc leaves out the items and loadingTips bits: sureCommand is a plain field, so it
            // is re-read only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read ViewModel.sureCommand
                        viewModelSureCommand = viewModel.sureCommand;
                    }
            }
            // 0xe is loadingTips, view model and full invalidation (0x2 | 0x4 | 0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    // read ViewModel.loadingTips
                    viewModelLoadingTips = null;
                    if (viewModelJavaLangObjectNull) {
                        // read ViewModel.loadingTips
                        viewModelLoadingTips = viewModel.loadingTips;
                    }
                updateRegistration(1, viewModelLoadingTips);


                // If the field itself is null, the text stays null.
                if (viewModelLoadingTips != null) {
                    // read ViewModel.loadingTips.get()
                    viewModelLoadingTipsGet = viewModelLoadingTips.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.sureView, viewModelSureCommand);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Guarded by 0x8 alone, which only invalidateAll sets, so the linear layout manager is
            // applied on the first pass and after a full invalidation, not on each data change.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.listView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter is reset with the current item binding and list whenever either could
            // have changed; null is passed for the three remaining arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.listView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems,
                            null, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The LoadingView receives the current loadingTips text, which is null if the field or
            // the view model is missing.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.loadingView, viewModelLoadingTipsGet);
        }
    }
    @android.support.annotation.NonNull
    public static ActivityVoiceLabelListV2Binding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityVoiceLabelListV2Binding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityVoiceLabelListV2Binding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_voice_label_list_v2, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityVoiceLabelListV2Binding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityVoiceLabelListV2Binding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, so the tag check there applies.
        return bind(inflater.inflate(R.layout.activity_voice_label_list_v2, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityVoiceLabelListV2Binding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityVoiceLabelListV2Binding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; a view from any other layout, or one with no
        // tag, causes a RuntimeException that names the tag found.
        if (!"layout/activity_voice_label_list_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVoiceLabelListV2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel.items
        flag 1 (0x2L): ViewModel.loadingTips
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
