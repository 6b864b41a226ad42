/*
 * Binds the activity_axb layout to a VMAXB view model. isSearch and hasNotifyUnreadMsg drive view
 * visibility, homeTopTips and searchText fill two text views, items fills a RecyclerView inside a
 * SwipeRefreshLayout, and clicks, refresh, load-more and text changes go to the view model's
 * ReplyCommand fields. Each of the six observables, the view model itself and a one-time setup
 * owns a bit in mDirtyFlags. setViewModel and onFieldChange set bits and request a rebind, and
 * executeBindings takes and clears the bits and updates only the views whose masks match. Text
 * typed in the search field flows back into searchText through an inverse listener.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.app.R;
import com.ixtedex.app.frg.VMAXB;
import com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter;

public class ActivityAxbBinding extends ViewDataBinding {
	
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // viewMenu is the only view located by id; it takes slot 12, after the tagged views in
        // slots 0 to 11.
        sViewsWithIds.put(R.id.viewMenu, 12);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Each mboundViewN holds the view from slot N of the mapBindings array; only executeBindings
     * drives them.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final RecyclerView mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final EditText mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final SwipeRefreshLayout mboundView9;
    @NonNull
    public final ImageView viewMenu;
    // variables
    @Nullable
    private VMAXB mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the search EditText's text changes and copies the typed string into
        // viewModel.searchText. The string is dropped when either the view model or its searchText
        // field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.get()
            //         is viewModel.searchText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // viewModel.searchText
            android.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
            // viewModel
            VMAXB viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchText = viewModel.searchText;

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    // Setting searchText makes it notify, which sets bit 0x8 through
                    // onChangeViewModelSearchText and leads executeBindings to write the same text
                    // back into the field.
                    viewModelSearchText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // runtime flush flags
    private  long mDirtyFlags = -1L;

    public ActivityAxbBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of observable slots, matching local ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        // 13 slots: the tagged views in slots 0 to 11, plus viewMenu in slot 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (RecyclerView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (SwipeRefreshLayout) bindings[9];
        this.mboundView9.setTag(null);
        // viewMenu's tag is left alone because it was found by id.
        this.viewMenu = (ImageView) bindings[12];
        setRootTag(root);
        // Replaces the -1 start value with 0x80 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 isSearch, 0x2 homeTopTips, 0x4 isRefreshing, 0x8 searchText, 0x10
                // items, 0x20 hasNotifyUnreadMsg, 0x40 view model replaced, 0x80 full pass. Only
                // 0x80 is set here, yet every mask in executeBindings includes it, so every block
                // runs, including the setup guarded by 0x80 alone.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including one set by an observable, counts as pending until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the view model variable; any other id gets false, so the caller knows nothing
        // was stored.
        if (1 == variableId) {
            setViewModel((VMAXB) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing a view model, or null, sets 0x40. That bit is in every mask except the setup-only
     * 0x80, so all values are reread from the new instance and the registrations move to its
     * fields.
     */
    public void setViewModel(@Nullable VMAXB ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells any listener on this binding that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public VMAXB getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 isSearch, 1
        // homeTopTips, 2 isRefreshing, 3 searchText, 4 items, 5 hasNotifyUnreadMsg. Each cast
        // depends on that pairing staying the same.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearch((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHomeTopTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefreshing((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSearchText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.tw.vm.VMHomeItem>) object, fieldId);
            case 5 :
                return onChangeViewModelHasNotifyUnreadMsg((android.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }
    private boolean onChangeViewModelIsSearch(android.databinding.ObservableBoolean ViewModelIsSearch, int fieldId) {
        // fieldId 0 means the whole observable changed; only then is the bit set and true
        // returned, which asks for a rebind. Every handler below follows this pattern with its own
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeTopTips(android.databinding.ObservableField<java.lang.String> ViewModelHomeTopTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(android.databinding.ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(android.databinding.ObservableField<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.tw.vm.VMHomeItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasNotifyUnreadMsg(android.databinding.ObservableBoolean ViewModelHasNotifyUnreadMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.isSearch.get() ? View.GONE : View.VISIBLE
        int viewModelIsSearchGetViewGONEViewVISIBLE = 0;
        // viewModel.reConnectMqCommand
        com.kelin.mvvmlight.command.ReplyCommand viewModelReConnectMqCommand = null;
        // viewModel.homeTopTips
        android.databinding.ObservableField<java.lang.String> viewModelHomeTopTips = null;
        // viewModel.homeTopTips.get()
        java.lang.String viewModelHomeTopTipsGet = null;
        // viewModel.onLoadMoreCommand
        com.kelin.mvvmlight.command.ReplyCommand<java.lang.Integer> viewModelOnLoadMoreCommand = null;
        // viewModel.searchTextChangeCommand
        com.kelin.mvvmlight.command.ReplyCommand viewModelSearchTextChangeCommand = null;
        // viewModel.onRefreshCommand
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnRefreshCommand = null;
        // viewModel.isRefreshing
        android.databinding.ObservableBoolean viewModelIsRefreshing = null;
        // viewModel.isRefreshing.get()
        boolean viewModelIsRefreshingGet = false;
        // viewModel.searchText.get()
        java.lang.String viewModelSearchTextGet = null;
        // viewModel.itemBinding
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.ixtedex.app.presenter.tw.vm.VMHomeItem> viewModelItemBinding = null;
        // viewModel.addDeviceCommand
        com.kelin.mvvmlight.command.ReplyCommand viewModelAddDeviceCommand = null;
        // viewModel.searchCommand
        com.kelin.mvvmlight.command.ReplyCommand viewModelSearchCommand = null;
        // viewModel.isSearch.get()
        boolean viewModelIsSearchGet = false;
        // viewModel.hasNotifyUnreadMsg.get()
        boolean viewModelHasNotifyUnreadMsgGet = false;
        // viewModel.hasNotifyUnreadMsg
        android.databinding.ObservableBoolean viewModelHasNotifyUnreadMsg = null;
        // viewModel.isSearch.get() ? View.VISIBLE : View.GONE
        int viewModelIsSearchGetViewVISIBLEViewGONE = 0;
        // viewModel.hasNotifyUnreadMsg.get() ? View.VISIBLE : View.GONE
        int viewModelHasNotifyUnreadMsgGetViewVISIBLEViewGONE = 0;
        // viewModel.items
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.ixtedex.app.presenter.tw.vm.VMHomeItem> viewModelItems = null;
        // viewModel
        VMAXB viewModel = mViewModel;
        // viewModel.closeSearchCommand
        com.kelin.mvvmlight.command.ReplyCommand viewModelCloseSearchCommand = null;
        // viewModel.isSearch
        android.databinding.ObservableBoolean viewModelIsSearch = null;
        // viewModel.searchText
        android.databinding.ObservableField<java.lang.String> viewModelSearchText = null;



        // 0xff covers every bit that can be set from outside; when none is set, the reads are
        // skipped and the locals keep their null, false or 0 defaults.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 means isSearch changed, a new view model arrived, or a full pass is due.
            // Example: a lone isSearch change leaves dirtyFlags at 0x1, so only this block and its
            // matching apply block run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearch
                        viewModelIsSearch = viewModel.isSearch;
                    }
                    // Registers slot 0 on the current isSearch so its later changes come back
                    // through onFieldChange; with no view model the value read stays false.
                    updateRegistration(0, viewModelIsSearch);


                    if (viewModelIsSearch != null) {
                        // read viewModel.isSearch.get()
                        viewModelIsSearchGet = viewModelIsSearch.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelIsSearchGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.isSearch.get() ? View.GONE : View.VISIBLE
                    viewModelIsSearchGetViewGONEViewVISIBLE = ((viewModelIsSearchGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isSearch.get() ? View.VISIBLE : View.GONE
                    viewModelIsSearchGetViewVISIBLEViewGONE = ((viewModelIsSearchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The commands are plain fields with no observable, so they are reread only for a new
            // view model or a full pass.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.reConnectMqCommand
                        viewModelReConnectMqCommand = viewModel.reConnectMqCommand;
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                        // read viewModel.searchTextChangeCommand
                        viewModelSearchTextChangeCommand = viewModel.searchTextChangeCommand;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.searchCommand
                        viewModelSearchCommand = viewModel.searchCommand;
                        // read viewModel.addDeviceCommand
                        viewModelAddDeviceCommand = viewModel.addDeviceCommand;
                        // read viewModel.closeSearchCommand
                        viewModelCloseSearchCommand = viewModel.closeSearchCommand;
                    }
            }
            // 0xd0 covers an items notification, a new view model or a full pass; itemBinding is
            // read together with the list because setAdapter needs both.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    // Registering on the list is what turns its notifications into bit 0x10.
                    updateRegistration(4, viewModelItems);
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.homeTopTips
                        viewModelHomeTopTips = viewModel.homeTopTips;
                    }
                    // Slot 1 registration makes a homeTopTips change set bit 0x2.
                    updateRegistration(1, viewModelHomeTopTips);


                    if (viewModelHomeTopTips != null) {
                        // read viewModel.homeTopTips.get()
                        viewModelHomeTopTipsGet = viewModelHomeTopTips.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing;
                    }
                    // Slot 2 registration makes an isRefreshing change set bit 0x4.
                    updateRegistration(2, viewModelIsRefreshing);


                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.get()
                        viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.searchText;
                    }
                    // Slot 3 registration lets text set by the view model, or by the inverse
                    // listener, reach the EditText.
                    updateRegistration(3, viewModelSearchText);


                    if (viewModelSearchText != null) {
                        // read viewModel.searchText.get()
                        viewModelSearchTextGet = viewModelSearchText.get();
                    }
            }
            // 0xe0 pairs hasNotifyUnreadMsg with the view-model and full-pass bits; true shows
            // mboundView2, and false hides it with GONE.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hasNotifyUnreadMsg
                        viewModelHasNotifyUnreadMsg = viewModel.hasNotifyUnreadMsg;
                    }
                    updateRegistration(5, viewModelHasNotifyUnreadMsg);


                    if (viewModelHasNotifyUnreadMsg != null) {
                        // read viewModel.hasNotifyUnreadMsg.get()
                        viewModelHasNotifyUnreadMsgGet = viewModelHasNotifyUnreadMsg.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelHasNotifyUnreadMsgGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.hasNotifyUnreadMsg.get() ? View.VISIBLE : View.GONE
                    viewModelHasNotifyUnreadMsgGetViewVISIBLEViewGONE = ((viewModelHasNotifyUnreadMsgGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            // The apply phase repeats the read-phase masks, so each view is touched only when one
            // of its inputs changed.
            this.mboundView1.setVisibility(viewModelIsSearchGetViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewModelIsSearchGetViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(viewModelIsSearchGetViewVISIBLEViewGONE);
            // Passes the raw isSearch value to the library focus adapter for the search field.
            ViewBindingAdapter.requestFocusCommand(this.mboundView6, viewModelIsSearchGet);
        }
        // 0x80 is set only by invalidateAll, so this setup of the linear layout manager and of the
        // text watcher that carries the inverse listener runs on the first pass and on later full
        // invalidations, not on ordinary changes.
        if ((dirtyFlags & 0x80L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView10, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.mboundView10, viewModelOnLoadMoreCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView11, viewModelAddDeviceCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelSearchCommand);
            // Only the last of the three command slots is filled, with searchTextChangeCommand;
            // the first two are passed as null.
            ViewBindingAdapter.editTextCommand(this.mboundView6, (com.kelin.mvvmlight.command.ReplyCommand<java.lang.String>)null, (com.kelin.mvvmlight.command.ReplyCommand<java.lang.String>)null, viewModelSearchTextChangeCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, viewModelCloseSearchCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, viewModelReConnectMqCommand);
            com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter.onRefreshCommand(this.mboundView9, viewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Builds the adapter from itemBinding and items; the adapter, item-id and
            // view-holder-factory arguments are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView10, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView2.setVisibility(viewModelHasNotifyUnreadMsgGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Writes searchText into the field; with no view model, or a null field, the value
            // passed is null.
            TextViewBindingAdapter.setText(this.mboundView6, viewModelSearchTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, viewModelHomeTopTipsGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // With no view model, isRefreshing reads as false, so the refresh indicator is turned
            // off.
            this.mboundView9.setRefreshing(viewModelIsRefreshingGet);
        }
    }
    @NonNull
    public static ActivityAxbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAxbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the layout's resource id; with a root and attachToRoot
        // true, the inflated view is added to that root.
        return (ActivityAxbBinding)DataBindingUtil.inflate(inflater, com.ixtedex.anxingbao.R.layout.activity_axb, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAxbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAxbBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the tag check in bind applies.
        return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.activity_axb, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAxbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAxbBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag marks which layout the view came from; a view from another layout throws,
        // with its actual tag in the message.
        if (!"layout/activity_axb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAxbBinding(bindingComponent, view);
    }
}
