package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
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
import com.ixtedex.app.presenter.qfz.VMQFZ;
import com.ixtedex.app.presenter.tw.vm.VMHomeItem;
import com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binding for the activity_qfz layout. It keeps views in sync with a VMQFZ and writes the search
 * box text back into viewModel.searchText.
 */
public class ActivityQfzBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // viewMenu is only located by id and exposed. executeBindings never touches it.
    sViewsWithIds.put(R.id.viewMenu, 12);
  }

  @Nullable
  private VMQFZ mViewModel;
  @NonNull
  private final CoordinatorLayout mboundView0;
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
  /**
   * Copies the EditText text into viewModel.searchText. If the view model or its searchText is
   * null, the edit is dropped.
   */
  private android.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.searchText.get()
      //         is viewModel.searchText.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
      // viewModel
      VMQFZ viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.searchText
        ObservableField<String> viewModelSearchText1 = viewModel.searchText;
        // viewModel.searchText != null
        boolean viewModelSearchTextJavaLangObjectNull = (viewModelSearchText1) != (null);
        if (viewModelSearchTextJavaLangObjectNull) {
          viewModelSearchText1.set(((java.lang.String) (callbackArg0)));
        }
      }
    }
  };
  /**
   * Starts at -1 so every bit is set before the first rebind. invalidateAll in the constructor
   * then narrows it to 0x80. Bits 0–5 follow the observed fields, 0x40 a new view model and 0x80 a
   * full refresh.
   */
  private long mDirtyFlags = -1L;
  /* flag mapping
        flag 0 (0x1L): viewModel.isSearch
        flag 1 (0x2L): viewModel.homeTopTips
        flag 2 (0x4L): viewModel.isRefreshing
        flag 3 (0x8L): viewModel.searchText
        flag 4 (0x10L): viewModel.items
        flag 5 (0x20L): viewModel.hasNotifyUnreadMsg
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isSearch.get() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.isSearch.get() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.hasNotifyUnreadMsg.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.hasNotifyUnreadMsg.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isSearch.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isSearch.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
  @NonNull
  public final ImageView viewMenu;

  public ActivityQfzBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 is the number of observed fields, local ids 0–5, which match the cases in
    // onFieldChange.
    super(bindingComponent, root, 6);
    // 13 is the size of the bindings array, indices 0–12. viewMenu takes index 12 through
    // sViewsWithIds; the other views are found by their layout tags.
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
    // viewMenu's tag is left alone; only the views found by tag have theirs cleared.
    this.viewMenu = (ImageView) bindings[12];
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  private final ImageView mboundView7;
  @NonNull
  private final TextView mboundView8;
  @NonNull
  private final SwipeRefreshLayout mboundView9;

  @NonNull
  public static ActivityQfzBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.activity_qfz, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityQfzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQfzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQfzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityQfzBinding)android.databinding.DataBindingUtil.inflate(inflater, com.ixtedex.anxingbao.R.layout.activity_qfz, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityQfzBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQfzBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Binding fails with a RuntimeException unless the root carries this exact layout tag.
    if (!"layout/activity_qfz_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityQfzBinding(bindingComponent, view);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-refresh bit. Every mask below includes 0x80, so every block runs.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work while any bit is set, including bits for fields that have not changed
      // value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1, the view model, is accepted. Any other id returns false so the caller
    // knows it was not handled.
    if (1 == variableId) {
      setViewModel((com.ixtedex.app.presenter.qfz.VMQFZ) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ixtedex.app.presenter.qfz.VMQFZ ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks every view model-dependent block dirty. Because of 0x40, all six fields are re-read
      // and their registrations are moved to the new object.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Nullable
  public com.ixtedex.app.presenter.qfz.VMQFZ getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    return false;
  }
  private boolean onChangeViewModelIsSearch(android.databinding.ObservableBoolean ViewModelIsSearch, int fieldId) {
    // Only fieldId 0 marks the field dirty; any other fieldId returns false and triggers no
    // rebind.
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
    // The flags are copied and cleared under the lock. A change that arrives while bindings run
    // sets fresh bits and so gets its own later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field names
    java.lang.String viewModelHomeTopTipsGet = null;
    int viewModelHasNotifyUnreadMsgViewVISIBLEViewGONE = 0;
    ReplyCommand viewModelSearchCommand = null;
    int viewModelIsSearchViewGONEViewVISIBLE = 0;
    me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMHomeItem> viewModelItems = null;
    VMQFZ viewModel = mViewModel;
    boolean viewModelIsRefreshingGet = false;
    ObservableBoolean viewModelIsSearch = null;
    java.lang.String viewModelSearchTextGet = null;
    ReplyCommand viewModelCloseSearchCommand = null;
    me.tatarka.bindingcollectionadapter2.OnItemBind<VMHomeItem> viewModelItemBinding = null;
    ObservableField<String> viewModelHomeTopTips = null;
    ObservableField<String> viewModelSearchText = null;
    boolean viewModelIsSearchGet = false;
    int viewModelIsSearchViewVISIBLEViewGONE = 0;
    boolean viewModelHasNotifyUnreadMsgGet = false;
    ReplyCommand viewModelOnLoadMoreCommand = null;
    ReplyCommand viewModelAddDeviceCommand = null;
    ObservableBoolean viewModelHasNotifyUnreadMsg = null;
    ReplyCommand viewModelOnRefreshCommand = null;
    ReplyCommand viewModelReConnectMqCommand = null;
    ObservableBoolean viewModelIsRefreshing = null;
    ReplyCommand viewModelSearchTextChangeCommand = null;

    // Each block below tests a mask of its own field bit plus 0x40 and 0x80. For example, 0xc1 =
    // 0x80|0x40|0x1, so isSearch is re-read on a full refresh, a new view model, or an isSearch
    // change. A change that sets only 0x1 skips the 0xc0 command block.
    if ((dirtyFlags & 0xffL) != 0) {


        if ((dirtyFlags & 0xc1L) != 0) {

            if (viewModel != null) {
                // read viewModel.isSearch
                viewModelIsSearch = viewModel.isSearch;
            }

            // The slot index must equal the field's bit position and its case in onFieldChange:
            // slot n sets bit 1<<n. Reordering any one of the three breaks the mapping. The call
            // is made even when viewModel is null.
            updateRegistration(0, viewModelIsSearch);


            if (viewModelIsSearch != null) {
                // read viewModel.isSearch.get()
                viewModelIsSearchGet = viewModelIsSearch.get();
            }

            // Bits 8–13 go only into the local copy. Nothing after this point reads them, so they
            // have no effect on which views are updated.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModelIsSearchGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }



            // read viewModel.isSearch.get() ? View.GONE : View.VISIBLE
            viewModelIsSearchViewGONEViewVISIBLE = ((viewModelIsSearchGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewModel.isSearch.get() ? View.VISIBLE : View.GONE
            viewModelIsSearchViewVISIBLEViewGONE = ((viewModelIsSearchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Command fields are read only when the view model or a full refresh is flagged.
        // Reassigning a command on an existing view model is not picked up until setViewModel or
        // invalidateAll runs.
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
        // itemBinding is not observed. It is re-read only alongside items, a new view model, or a
        // full refresh.
        if ((dirtyFlags & 0xd0L) != 0) {

            if (viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
                // read viewModel.items
                viewModelItems = viewModel.items;
            }

            updateRegistration(4, viewModelItems);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            if (viewModel != null) {
                // read viewModel.homeTopTips
                viewModelHomeTopTips = viewModel.homeTopTips;
            }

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

            updateRegistration(3, viewModelSearchText);


            if (viewModelSearchText != null) {
                // read viewModel.searchText.get()
                viewModelSearchTextGet = viewModelSearchText.get();
            }
        }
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


            // read viewModel.hasNotifyUnreadMsg.get() ? View.VISIBLE : View.GONE
            viewModelHasNotifyUnreadMsgViewVISIBLEViewGONE = ((viewModelHasNotifyUnreadMsgGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModelHasNotifyUnreadMsgGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xc1L) != 0) {

        // While searching, the header and mboundView3 are hidden and the search row mboundView5 is
        // shown. Focus is requested on the search box when isSearch is true.
        this.mboundView1.setVisibility(viewModelIsSearchViewGONEViewVISIBLE);
        this.mboundView3.setVisibility(viewModelIsSearchViewGONEViewVISIBLE);
        this.mboundView5.setVisibility(viewModelIsSearchViewVISIBLEViewGONE);
        ViewBindingAdapter.requestFocusCommand(this.mboundView6, viewModelIsSearchGet);
    }
    // Runs only on the first bind or after invalidateAll. The list adapter default and the text
    // listener are attached once, not on every view model change.
    if ((dirtyFlags & 0x80L) != 0) {

        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView10, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

        com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.mboundView10, viewModelOnLoadMoreCommand);
        com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView11, viewModelAddDeviceCommand);
        com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelSearchCommand);
        // Only the text-change command is wired; the other two command slots are passed as null.
        ViewBindingAdapter.editTextCommand(this.mboundView6, (ReplyCommand)null, (ReplyCommand)null, viewModelSearchTextChangeCommand);
        com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, viewModelCloseSearchCommand);
        com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, viewModelReConnectMqCommand);
        com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter.onRefreshCommand(this.mboundView9, viewModelOnRefreshCommand);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView10, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

        // mboundView2 is visible only while hasNotifyUnreadMsg is true. A null field or null view
        // model leaves it GONE.
        this.mboundView2.setVisibility(viewModelHasNotifyUnreadMsgViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        // When searchText or the view model is null, null is passed and the box gets null text.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSearchTextGet);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelHomeTopTipsGet);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        // A null isRefreshing field leaves the local value false, which stops the refresh
        // indicator.
        this.mboundView9.setRefreshing(viewModelIsRefreshingGet);
    }
  }
}
