/*
 * Binds a VMVoiceRemind view model to a screen with a toolbar, an add text view, a
 * SwipeRefreshLayout around a RecyclerView, and a LoadingView. Pending work is kept as bits in
 * mDirtyFlags: 0x1, 0x2 and 0x4 for changes in the observed isRefreshing, items and loadingTips
 * values, 0x8 for a new view model, and 0x10 for a full invalidation. executeBindings takes and
 * clears these bits, re-reads only the view-model fields that a set bit covers, re-registers the
 * three observers, and then hands commands, the refresh state, the list and the loading text to
 * the views. The static inflate and bind methods create instances after checking the root's layout
 * tag.
 */
package com.ixtedex.app.databinding;

import android.view.View;

import com.ixtedex.anxingbao.R;

public class ActivityVoiceRemindV2Binding extends android.databinding.ViewDataBinding{

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has an id but no binding tag, so this entry is what lets mapBindings put it
        // in bindings[5].
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @android.support.annotation.NonNull
    private final android.support.design.widget.CoordinatorLayout rootView;
    @android.support.annotation.NonNull
    private final android.widget.TextView addView;
    @android.support.annotation.NonNull
    private final android.support.v4.widget.SwipeRefreshLayout refreshView;
    @android.support.annotation.NonNull
    private final android.support.v7.widget.RecyclerView listView;
    @android.support.annotation.NonNull
    private final com.kelin.mvvmlight.widget.LoadingView loadingView;
    // variables
    @android.support.annotation.Nullable
    private com.ixtedex.app.presenter.voiceremind.vm.VMVoiceRemind mViewModel;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x10; the flag
     * mapping at the end gives each bit's meaning.
     */
    private long mDirtyFlags = -1L;

    public ActivityVoiceRemindV2Binding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Three observable slots: 0 for isRefreshing, 1 for items and 2 for loadingTips, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Six views: indices 0 to 4 are found through layout tags and index 5 through the id
        // table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootView = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Tags are cleared on each tagged view once found; the toolbar, found by id, keeps its
        // tag.
        this.rootView.setTag(null);
        this.addView = (android.widget.TextView) bindings[1];
        this.addView.setTag(null);
        this.refreshView = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.refreshView.setTag(null);
        this.listView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.listView.setTag(null);
        this.loadingView = (com.kelin.mvvmlight.widget.LoadingView) bindings[4];
        this.loadingView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask checked in executeBindings, so after this call the
                // next pass rebuilds every view. This includes the layout manager, which only 0x10
                // triggers.
                mDirtyFlags = 0x10L;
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
        // Only id 1 is handled; other ids return false and change nothing.
        if (1 == variableId) {
            setViewModel((com.ixtedex.app.presenter.voiceremind.vm.VMVoiceRemind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.ixtedex.app.presenter.voiceremind.vm.VMVoiceRemind ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every mask except the bare 0x10, so replacing the view model
            // refreshes commands, refresh state, list and loading text together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.ixtedex.app.presenter.voiceremind.vm.VMVoiceRemind getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot number passed to updateRegistration; a true result from a
        // handler makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefreshing((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.voiceremind.vm.VMVoiceRemindItem>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(android.databinding.ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.voiceremind.vm.VMVoiceRemindItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingTips(android.databinding.ObservableField<java.lang.String> ViewModelLoadingTips, int fieldId) {
        // Lands in 0x4, so only the loadingTips branch and the LoadingView update rerun.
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
        // The flags are read and reset under the lock, so changes made during this pass set new
        // bits for a later pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field addCommand
        com.kelin.mvvmlight.command.ReplyCommand viewModelAddCommand = null;
        // field loadingTips
        android.databinding.ObservableField<java.lang.String> viewModelLoadingTips = null;
        // field loadingTips.get()
        java.lang.String viewModelLoadingTipsGet = null;
        // field items
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.voiceremind.vm.VMVoiceRemindItem> viewModelItems = null;
        // field itemBinding
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.ixtedex.app.presenter.voiceremind.vm.VMVoiceRemindItem> viewModelItemBinding = null;
        // field onLoadMoreCommand
        com.kelin.mvvmlight.command.ReplyCommand<java.lang.Integer> viewModelOnLoadMoreCommand = null;
        // field ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // field onRefreshCommand
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnRefreshCommand = null;
        // field ViewModel
        com.ixtedex.app.presenter.voiceremind.vm.VMVoiceRemind viewModel = mViewModel;
        // field isRefreshing.get()
        boolean viewModelIsRefreshingGet = false;
        // field isRefreshing
        android.databinding.ObservableBoolean viewModelIsRefreshing = null;


        // With a null view model every command, list and observable stays null, and those nulls
        // are what the adapters and updateRegistration receive.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 is view model or full invalidation only: the three commands are plain fields
            // with no observer, so a list or loading change alone does not re-read them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read ViewModel.addCommand
                        viewModelAddCommand = viewModel.addCommand;
                        // read ViewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                        // read ViewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    }
            }
            // 0x1a is items, view model or full invalidation (0x2 | 0x8 | 0x10). For example, a
            // list change gives 0x2, and 0x2 & 0x1a = 0x2, so items and itemBinding are read
            // again.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read ViewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read ViewModel.items
                        viewModelItems = viewModel.items;
                    }
                // Points slot 1 at the list just read, which is null if there is no view model.
                updateRegistration(1, viewModelItems);
            }
            // 0x19 is isRefreshing, view model or full invalidation (0x1 | 0x8 | 0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read ViewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing;
                    }
                updateRegistration(0, viewModelIsRefreshing);


                // If isRefreshing is missing, the value stays false, so the refresh indicator is
                // turned off.
                if (viewModelIsRefreshing != null) {
                    // read ViewModel.isRefreshing.get()
                    viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                }
            }
            // 0x1c is loadingTips, view model or full invalidation (0x4 | 0x8 | 0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read ViewModel.loadingTips
                    viewModelLoadingTips = null;
                    if (viewModelJavaLangObjectNull) {
                        // read ViewModel.loadingTips
                        viewModelLoadingTips = viewModel.loadingTips;
                    }
                updateRegistration(2, viewModelLoadingTips);


                // A missing field leaves the text null.
                if (viewModelLoadingTips != null) {
                    // read ViewModel.loadingTips.get()
                    viewModelLoadingTipsGet = viewModelLoadingTips.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Click, pull-to-refresh and load-more are wired in one step because all three
            // commands are read under the same 0x18 mask; each is null when there is no view
            // model.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.addView, viewModelAddCommand);
            com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter.onRefreshCommand(this.refreshView, viewModelOnRefreshCommand);
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.listView, viewModelOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Setting the indicator from the observed value makes a change in isRefreshing (bit
            // 0x1) show or hide the refresh spinner.
            this.refreshView.setRefreshing(viewModelIsRefreshingGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Guarded only by 0x10, so the linear layout manager is applied on the first pass and
            // on invalidateAll, not on data changes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.listView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter is reset with the current item binding and list; null is passed for the
            // three trailing arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.listView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems,
                            null, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The LoadingView is given the loadingTips text, or null when it is unavailable.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.loadingView, viewModelLoadingTipsGet);
        }
    }
    @android.support.annotation.NonNull
    public static ActivityVoiceRemindV2Binding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityVoiceRemindV2Binding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityVoiceRemindV2Binding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_voice_remind_v2, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityVoiceRemindV2Binding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityVoiceRemindV2Binding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.activity_voice_remind_v2, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityVoiceRemindV2Binding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityVoiceRemindV2Binding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including none, causes a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_voice_remind_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVoiceRemindV2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel.isRefreshing
        flag 1 (0x2L): ViewModel.items
        flag 2 (0x4L): ViewModel.loadingTips
        flag 3 (0x8L): ViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
