/*
 * Binds a navigation-drawer screen layout to a VMTestHome2 view model using Android data binding.
 * The static bind and inflate methods create an instance, the constructor takes the views out of
 * the inflated tree, and executeBindings copies view-model state into those views. The view
 * model's fifteen observables each get a local field id from 0 to 14. When one of them changes,
 * onFieldChange sets the matching bit in mDirtyFlags, and the next executeBindings pass refreshes
 * only the views whose masks overlap the pending bits. Bit 0x8000 marks a new view model and
 * 0x10000 a full invalidation, and either one makes every section run. The search EditText is
 * two-way: the inverse listener writes typed text back into viewModel.searchText.
 */
package com.ixtedex.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtedex.app.R;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

/**
 * The static inflate and bind methods at the end are the entry points. bind rejects any root whose
 * tag is not this layout's tag before it reaches the constructor.
 */
public class ActivityTestHome2Binding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: viewMenu to 23, tabLayout to 24 and
        // navigation_view to 25. mapBindings therefore finds these three views by id instead of by
        // tag. That is why the constructor reads them from those indices and does not clear their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewMenu, 23);
        sViewsWithIds.put(R.id.tabLayout, 24);
        sViewsWithIds.put(R.id.navigation_view, 25);
    }
    // views
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgMenuHead;
    /**
     * Each mboundViewN field holds bindings[N] from mapBindings. N is the view's slot in that
     * array, and these views are only used inside executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.support.v4.view.ViewPager mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.EditText mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * Read from slot 0 of the bindings array, which holds the top of the inflated layout.
     */
    @NonNull
    public final android.support.v4.widget.DrawerLayout navigationDrawerLayout;
    @NonNull
    public final android.support.design.widget.NavigationView navigationView;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.widget.ImageView viewMenu;
    // variables
    @Nullable
    private com.ixtedex.app.presenter.test.VMTestHome2 mViewModel;
    // listeners
    private android.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes. It reads the current text as a String and stores
        // it in viewModel.searchText. Storing it fires onChangeViewModelSearchText, which marks
        // bit 0x400, so the next pass writes that same text back into mboundView8.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.get()
            //         is viewModel.searchText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // viewModel.searchText
            android.databinding.ObservableField<java.lang.String> viewModelSearchText1 = null;
            // viewModel
            com.ixtedex.app.presenter.test.VMTestHome2 viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;

            // mViewModel is read at call time, so after setViewModel swaps models, typed text goes
            // to the new model. If the model or its searchText is null, the text is dropped
            // without an error.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchText1 = viewModel.searchText;

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText1) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {

                    viewModelSearchText1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x4000 stand for the observables with local field ids 0 to 14, where the bit is
     * 1 shifted left by the id; for example, id 9 (placeholderImageRes) is 0x200. Bit 0x8000 marks
     * the view model variable and bit 0x10000 a full invalidation. Starting at -1L sets every bit,
     * so hasPendingBindings reports true until the constructor's invalidateAll replaces the value.
     * Every access happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * The root must come from the activity_test_home2 layout; bind checks its tag before calling
     * this constructor.
     */
    public ActivityTestHome2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 tells the base class how many observable slots to keep. It matches local field
        // ids 0 to 14, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 15);
        // Collects 26 views into slots 0 to 25. Tagged views are found by their tag, and the three
        // in sViewsWithIds are found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.imgMenuHead = (de.hdodenhof.circleimageview.CircleImageView) bindings[11];
        // Each tagged view has its tag cleared once it is collected. Slots 23 to 25 were found by
        // id, so their tags are left alone.
        this.imgMenuHead.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.support.v4.view.ViewPager) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.navigationDrawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.navigationDrawerLayout.setTag(null);
        this.navigationView = (android.support.design.widget.NavigationView) bindings[25];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[24];
        this.viewMenu = (android.widget.ImageView) bindings[23];
        // Attaches this binding to the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Construction ends by scheduling the first full bind. The views show no view-model data
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing into them. Every section mask in
                // executeBindings includes 0x10000, so the next pass rereads everything and
                // narrower pending bits add nothing.
                mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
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
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.ixtedex.app.presenter.test.VMTestHome2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. In that case the next pass binds defaults: null text and commands, false flags
     * and zero ints. It also calls updateRegistration with null for each slot, which stops
     * listening to the old model's observables.
     */
    public void setViewModel(@Nullable com.ixtedex.app.presenter.test.VMTestHome2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8000 is part of every section mask, so a new model rebinds every view and
            // re-registers every observable.
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding that variable id 1 has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.ixtedex.app.presenter.test.VMTestHome2 getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearch((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelImg((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOnlineCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPosition((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelOfflineCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelNotifyUnreadCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelHasNewVersion((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelPlaceholderImageRes((android.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelSearchText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelPageTitles((android.databinding.ObservableField<me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles<com.ixtedex.app.presenter.test.VMTestHome2Item>>) object, fieldId);
            case 12 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.ixtedex.app.presenter.test.VMTestHome2Item>) object, fieldId);
            case 13 :
                return onChangeViewModelIsTW((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelHasNotifyUnreadMsg((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below accepts only fieldId 0, which reports that the observable's whole value
     * changed. Any other fieldId marks nothing and returns false. The bit set is 1 shifted left by
     * the slot number, so slot 0 gives 0x1.
     */
    private boolean onChangeViewModelIsSearch(android.databinding.ObservableBoolean ViewModelIsSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImg(android.databinding.ObservableField<java.lang.String> ViewModelImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnlineCount(android.databinding.ObservableField<java.lang.String> ViewModelOnlineCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPosition(android.databinding.ObservableInt ViewModelPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfflineCount(android.databinding.ObservableField<java.lang.String> ViewModelOfflineCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotifyUnreadCount(android.databinding.ObservableField<java.lang.String> ViewModelNotifyUnreadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasNewVersion(android.databinding.ObservableBoolean ViewModelHasNewVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaceholderImageRes(android.databinding.ObservableInt ViewModelPlaceholderImageRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400. The inverse text listener reaches this handler too, whenever the user's
     * typing updates searchText.
     */
    private boolean onChangeViewModelSearchText(android.databinding.ObservableField<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageTitles(android.databinding.ObservableField<me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles<com.ixtedex.app.presenter.test.VMTestHome2Item>> ViewModelPageTitles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000. Together with pageTitles (0x800), it feeds the 0x19800 mask that
     * rebuilds the pager adapter.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.ixtedex.app.presenter.test.VMTestHome2Item> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTW(android.databinding.ObservableBoolean ViewModelIsTW, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasNotifyUnreadMsg(android.databinding.ObservableBoolean ViewModelHasNotifyUnreadMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets a fresh bit for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at its default (false, 0 or null) and keeps it when the view model or
        // an observable is null.
        boolean viewModelIsSearchGet = false;
        android.databinding.ObservableBoolean viewModelIsSearch = null;
        android.databinding.ObservableField<java.lang.String> viewModelImg = null;
        me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles<com.ixtedex.app.presenter.test.VMTestHome2Item> viewModelPageTitlesGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelOnlineCount = null;
        android.databinding.ObservableInt viewModelPlaceholderImageRes = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnAdapterChangeCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelAddDeviceCommand = null;
        int viewModelIsSearchViewGONEViewINVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelNotifyUnreadCount = null;
        java.lang.String viewModelOnlineCountGet = null;
        android.databinding.ObservableBoolean viewModelIsTW = null;
        java.lang.String viewModelPhoneGet = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.ixtedex.app.presenter.test.VMTestHome2Item> viewModelItemBinding = null;
        android.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        android.databinding.ObservableField<java.lang.String> viewModelOfflineCount = null;
        java.lang.String viewModelSearchTextGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelSwitchMapCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelSearchCommand = null;
        int viewModelPlaceholderImageResGet = 0;
        com.kelin.mvvmlight.command.ReplyCommand viewModelWattleCommand = null;
        java.lang.String viewModelOfflineCountGet = null;
        int viewModelIsSearchViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles<com.ixtedex.app.presenter.test.VMTestHome2Item>> viewModelPageTitles = null;
        boolean viewModelHasNewVersionGet = false;
        java.lang.String viewModelImgGet = null;
        boolean viewModelHasNotifyUnreadMsgGet = false;
        int viewModelPositionGet = 0;
        com.kelin.mvvmlight.command.ReplyCommand viewModelSearchTextChangeCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelAboutCommand = null;
        android.databinding.ObservableBoolean viewModelHasNewVersion = null;
        java.lang.String viewModelNameGet = null;
        com.kelin.mvvmlight.command.ReplyCommand<java.lang.Integer> viewModelOnPageSelectedCommand = null;
        android.databinding.ObservableBoolean viewModelHasNotifyUnreadMsg = null;
        boolean viewModelIsTWGet = false;
        com.kelin.mvvmlight.command.ReplyCommand viewModelCloseSearchCommand = null;
        java.lang.String viewModelNotifyUnreadCountGet = null;
        android.databinding.ObservableInt viewModelPosition = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelUserInfoCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelHelpCommand = null;
        android.databinding.ObservableList<com.ixtedex.app.presenter.test.VMTestHome2Item> viewModelItems = null;
        int viewModelHasNewVersionViewVISIBLEViewGONE = 0;
        int viewModelIsTWViewGONEViewVISIBLE = 0;
        int viewModelIsSearchViewGONEViewVISIBLE = 0;
        int viewModelHasNotifyUnreadMsgViewVISIBLEViewGONE = 0;
        com.kelin.mvvmlight.command.ReplyCommand viewModelNotifyCommand = null;
        com.ixtedex.app.presenter.test.VMTestHome2 viewModel = mViewModel;


        // 0x1ffff covers all seventeen defined bits, so this block is skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // 0x18001 means a full invalidation, a new view model, or a change to isSearch (slot
            // 0).
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearch
                        viewModelIsSearch = viewModel.isSearch;
                    }
                    // Registering the possibly new observable moves the listener off the old
                    // model's field. Passing null leaves the slot without a listener.
                    updateRegistration(0, viewModelIsSearch);


                    if (viewModelIsSearch != null) {
                        // read viewModel.isSearch.get()
                        viewModelIsSearchGet = viewModelIsSearch.get();
                    }
                if((dirtyFlags & 0x18001L) != 0) {
                    if(viewModelIsSearchGet) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }// read viewModel.isSearch.get() ? View.GONE : View.VISIBLE
                // Example: with isSearch true, views 1, 4 and 5 become GONE, view 3 becomes GONE
                // and view 7 becomes VISIBLE. With isSearch false they become VISIBLE, INVISIBLE
                // and GONE respectively, so view 3 still takes up space when hidden.
                viewModelIsSearchViewGONEViewVISIBLE = ((viewModelIsSearchGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isSearch.get() ? View.VISIBLE : View.GONE
                viewModelIsSearchViewVISIBLEViewGONE = ((viewModelIsSearchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isSearch.get() ? View.GONE : View.INVISIBLE
                viewModelIsSearchViewGONEViewINVISIBLE = ((viewModelIsSearchGet) ? (android.view.View.GONE) : (android.view.View.INVISIBLE));
            }
            // 0x18202 combines img (slot 1, 0x2) and placeholderImageRes (slot 9, 0x200) because
            // loadImage takes both values. A change to either one reloads the head image using the
            // current values of both.
            if ((dirtyFlags & 0x18202L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.img
                        viewModelImg = viewModel.img;
                        // read viewModel.placeholderImageRes
                        viewModelPlaceholderImageRes = viewModel.placeholderImageRes;
                    }
                    updateRegistration(1, viewModelImg);
                    updateRegistration(9, viewModelPlaceholderImageRes);


                    if (viewModelImg != null) {
                        // read viewModel.img.get()
                        viewModelImgGet = viewModelImg.get();
                    }
                    if (viewModelPlaceholderImageRes != null) {
                        // read viewModel.placeholderImageRes.get()
                        viewModelPlaceholderImageResGet = viewModelPlaceholderImageRes.get();
                    }
            }
            // Commands are plain fields, not observables, so they are read only on a full
            // invalidation or a new view model. Replacing a command object on the same model does
            // not reach the views until one of those happens.
            if ((dirtyFlags & 0x18000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchTextChangeCommand
                    viewModelSearchTextChangeCommand = viewModel.searchTextChangeCommand;
                    // read viewModel.helpCommand
                    viewModelHelpCommand = viewModel.helpCommand;
                    // read viewModel.userInfoCommand
                    viewModelUserInfoCommand = viewModel.userInfoCommand;
                    // read viewModel.switchMapCommand
                    viewModelSwitchMapCommand = viewModel.switchMapCommand;
                    // read viewModel.onAdapterChangeCommand
                    viewModelOnAdapterChangeCommand = viewModel.onAdapterChangeCommand;
                    // read viewModel.notifyCommand
                    viewModelNotifyCommand = viewModel.notifyCommand;
                    // read viewModel.searchCommand
                    viewModelSearchCommand = viewModel.searchCommand;
                    // read viewModel.wattleCommand
                    viewModelWattleCommand = viewModel.wattleCommand;
                    // read viewModel.addDeviceCommand
                    viewModelAddDeviceCommand = viewModel.addDeviceCommand;
                    // read viewModel.closeSearchCommand
                    viewModelCloseSearchCommand = viewModel.closeSearchCommand;
                    // read viewModel.onPageSelectedCommand
                    viewModelOnPageSelectedCommand = viewModel.onPageSelectedCommand;
                    // read viewModel.aboutCommand
                    viewModelAboutCommand = viewModel.aboutCommand;
                }
            }
            // phone is slot 2, bit 0x4, and feeds view 13.
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(2, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // onlineCount is slot 3, bit 0x8, and feeds view 14. offlineCount below follows the
            // same pattern with slot 5, bit 0x20, and view 15.
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onlineCount
                        viewModelOnlineCount = viewModel.onlineCount;
                    }
                    updateRegistration(3, viewModelOnlineCount);


                    if (viewModelOnlineCount != null) {
                        // read viewModel.onlineCount.get()
                        viewModelOnlineCountGet = viewModelOnlineCount.get();
                    }
            }
            // 0x19800 adds pageTitles (slot 11, 0x800) and items (slot 12, 0x1000) to the two
            // common bits. itemBinding is read here as well but is not observed, so a change to it
            // is picked up only when one of these bits is set.
            if ((dirtyFlags & 0x19800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.pageTitles
                        viewModelPageTitles = viewModel.pageTitles;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    updateRegistration(11, viewModelPageTitles);
                    updateRegistration(12, viewModelItems);


                    if (viewModelPageTitles != null) {
                        // read viewModel.pageTitles.get()
                        viewModelPageTitlesGet = viewModelPageTitles.get();
                    }
            }
            // position is slot 4, bit 0x10. Its value drives scrollToPosition on the pager below.
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.position
                        viewModelPosition = viewModel.position;
                    }
                    updateRegistration(4, viewModelPosition);


                    if (viewModelPosition != null) {
                        // read viewModel.position.get()
                        viewModelPositionGet = viewModelPosition.get();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.offlineCount
                        viewModelOfflineCount = viewModel.offlineCount;
                    }
                    updateRegistration(5, viewModelOfflineCount);


                    if (viewModelOfflineCount != null) {
                        // read viewModel.offlineCount.get()
                        viewModelOfflineCountGet = viewModelOfflineCount.get();
                    }
            }
            // name is slot 6, bit 0x40, and feeds view 12. notifyUnreadCount below is slot 7, bit
            // 0x80, and feeds view 17.
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(6, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notifyUnreadCount
                        viewModelNotifyUnreadCount = viewModel.notifyUnreadCount;
                    }
                    updateRegistration(7, viewModelNotifyUnreadCount);


                    if (viewModelNotifyUnreadCount != null) {
                        // read viewModel.notifyUnreadCount.get()
                        viewModelNotifyUnreadCountGet = viewModelNotifyUnreadCount.get();
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasNewVersion
                        viewModelHasNewVersion = viewModel.hasNewVersion;
                    }
                    updateRegistration(8, viewModelHasNewVersion);


                    if (viewModelHasNewVersion != null) {
                        // read viewModel.hasNewVersion.get()
                        viewModelHasNewVersionGet = viewModelHasNewVersion.get();
                    }
                if((dirtyFlags & 0x18100L) != 0) {
                    if(viewModelHasNewVersionGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }// read viewModel.hasNewVersion.get() ? View.VISIBLE : View.GONE
                // hasNewVersion is slot 8, bit 0x100. True shows view 22 and false removes it with
                // GONE.
                viewModelHasNewVersionViewVISIBLEViewGONE = ((viewModelHasNewVersionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.searchText;
                    }
                    updateRegistration(10, viewModelSearchText);


                    if (viewModelSearchText != null) {
                        // read viewModel.searchText.get()
                        viewModelSearchTextGet = viewModelSearchText.get();
                    }
            }
            // 0x1a000 adds isTW (slot 13, 0x2000). True hides views 19 and 20 with GONE, and false
            // shows them.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTW
                        viewModelIsTW = viewModel.isTW;
                    }
                    updateRegistration(13, viewModelIsTW);


                    if (viewModelIsTW != null) {
                        // read viewModel.isTW.get()
                        viewModelIsTWGet = viewModelIsTW.get();
                    }
                if((dirtyFlags & 0x1a000L) != 0) {
                    if(viewModelIsTWGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }// read viewModel.isTW.get() ? View.GONE : View.VISIBLE
                viewModelIsTWViewGONEViewVISIBLE = ((viewModelIsTWGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1c000 adds hasNotifyUnreadMsg (slot 14, 0x4000). The same visibility goes to view
            // 17 and view 2, so they always appear and disappear together.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasNotifyUnreadMsg
                        viewModelHasNotifyUnreadMsg = viewModel.hasNotifyUnreadMsg;
                    }
                    updateRegistration(14, viewModelHasNotifyUnreadMsg);


                    if (viewModelHasNotifyUnreadMsg != null) {
                        // read viewModel.hasNotifyUnreadMsg.get()
                        viewModelHasNotifyUnreadMsgGet = viewModelHasNotifyUnreadMsg.get();
                    }
                if((dirtyFlags & 0x1c000L) != 0) {
                    if(viewModelHasNotifyUnreadMsgGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }// read viewModel.hasNotifyUnreadMsg.get() ? View.VISIBLE : View.GONE
                viewModelHasNotifyUnreadMsgViewVISIBLEViewGONE = ((viewModelHasNotifyUnreadMsgGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18000L) != 0) {
            // Binds each clickable view to a command. userInfoCommand is shared by the head image
            // and views 12 and 13, so a click on any of the three runs it. With a null view model,
            // every command passed here is null.
            ViewBindingAdapter.clickCommand(this.imgMenuHead, viewModelUserInfoCommand);
            // Only the page-selected and adapter-change commands are set on the pager; the other
            // two command slots get null.
            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.onScrollChangeCommand(this.mboundView10, (ReplyCommand) null, viewModelOnPageSelectedCommand, (ReplyCommand) null, viewModelOnAdapterChangeCommand);
            ViewBindingAdapter.clickCommand(this.mboundView12, viewModelUserInfoCommand);
            ViewBindingAdapter.clickCommand(this.mboundView13, viewModelUserInfoCommand);
            ViewBindingAdapter.clickCommand(this.mboundView16, viewModelNotifyCommand);
            ViewBindingAdapter.clickCommand(this.mboundView18, viewModelWattleCommand);
            ViewBindingAdapter.clickCommand(this.mboundView19, viewModelSwitchMapCommand);
            ViewBindingAdapter.clickCommand(this.mboundView20, viewModelHelpCommand);
            ViewBindingAdapter.clickCommand(this.mboundView21, viewModelAboutCommand);
            ViewBindingAdapter.clickCommand(this.mboundView5, viewModelAddDeviceCommand);
            ViewBindingAdapter.clickCommand(this.mboundView6, viewModelSearchCommand);
            // Text changes are also sent to searchTextChangeCommand. This is separate from the
            // two-way link through searchText, and the other two command slots get null.
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.mboundView8, (ReplyCommand) null, (ReplyCommand) null, viewModelSearchTextChangeCommand);
            ViewBindingAdapter.clickCommand(this.mboundView9, viewModelCloseSearchCommand);
        }
        if ((dirtyFlags & 0x18202L) != 0) {
            // Both arguments come from the 0x18202 section. With a null view model, the string is
            // null and the resource id is 0.
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.imgMenuHead, viewModelImgGet, viewModelPlaceholderImageResGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            // Applies the three visibility values computed from isSearch. The same flag is then
            // passed to requestFocusCommand for the search EditText.
            this.mboundView1.setVisibility(viewModelIsSearchViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewModelIsSearchViewGONEViewINVISIBLE);
            this.mboundView4.setVisibility(viewModelIsSearchViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(viewModelIsSearchViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(viewModelIsSearchViewVISIBLEViewGONE);
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.requestFocusCommand(this.mboundView8, viewModelIsSearchGet);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            // Runs only for bits 0x18010, so a position change does not rebuild the adapter.
            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.scrollToPosition(this.mboundView10, viewModelPositionGet);
        }
        if ((dirtyFlags & 0x19800L) != 0) {
            // Passes itemBinding, items and pageTitles together and no explicit adapter. A change
            // to the list or the titles reaches the pager through this single call.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.mboundView10, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, (BindingViewPagerAdapter) null, viewModelPageTitlesGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // The name, phone, online and offline count texts go to views 12, 13, 14 and 15. Each
            // has its own mask, so one change touches only one view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelNameGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelOnlineCountGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelOfflineCountGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            // View 17 receives both the unread count text here and the hasNotifyUnreadMsg
            // visibility below, under two separate masks.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelNotifyUnreadCountGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            this.mboundView17.setVisibility(viewModelHasNotifyUnreadMsgViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelHasNotifyUnreadMsgViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            this.mboundView19.setVisibility(viewModelIsTWViewGONEViewVISIBLE);
            this.mboundView20.setVisibility(viewModelIsTWViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            this.mboundView22.setVisibility(viewModelHasNewVersionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            // Writes the model's searchText into the EditText. The inverse listener carries typed
            // text the other way, so both directions share slot 10.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelSearchTextGet);
        }
        // Only 0x10000 is tested here, so setViewModel alone does not attach the watcher again.
        // That is enough because the listener reads mViewModel each time it runs.
        if ((dirtyFlags & 0x10000L) != 0) {
            // attach the two-way text listener once, on the initial binding
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView8androidTextAttrChanged);
        }
    }

    @NonNull
    public static ActivityTestHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_test_home2 and returns its binding. attachToRoot
        // decides whether the inflated tree is added to root.
        return (ActivityTestHome2Binding) android.databinding.DataBindingUtil.inflate(inflater, com.ixtedex.anxingbao.R.layout.activity_test_home2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTestHome2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the result through bind, so
        // the tag check below applies.
        return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.activity_test_home2, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTestHome2Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestHome2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_test_home2_0". A view from any other layout
        // fails with a RuntimeException that includes the tag it actually found.
        if (!"layout/activity_test_home2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding with the given component, which may be null.
        return new ActivityTestHome2Binding(bindingComponent, view);
    }
}
