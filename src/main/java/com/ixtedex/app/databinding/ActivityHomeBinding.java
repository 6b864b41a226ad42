/*
 * Connects the home screen layout, a drawer whose bound child views are held as fields, to a
 * VMHome view model through observable values and click commands. Callers get an instance from
 * bind or inflate and then call setViewModel. Each observable the view model exposes is registered
 * under a local id from 0 to 14, and a change to one sets a matching bit in mDirtyFlags.
 * executeBindings later takes and clears that bit set under the object lock, rereads only the
 * values whose bits are set, and pushes them into the views. The search EditText also feeds back
 * the other way, copying typed text into the view model's searchText.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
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
import com.ixtedex.app.presenter.tw.vm.VMHome;
import com.ixtedex.app.presenter.tw.vm.VMHomeItem;
import com.kelin.mvvmlight.command.ReplyCommand;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per bound view and a 17-bit dirty mask. Bits 0x1 through 0x4000 stand
 * for the fifteen observables, in the same order as the local ids in onFieldChange. Bit 0x8000
 * marks a new view model and 0x10000 marks a full refresh.
 */
public class ActivityHomeBinding extends ViewDataBinding {
  /**
   * Null because the layout has no included sub-layouts for mapBindings to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The two views that carry an id but no binding expression are found by id and placed in slots
   * 25 and 26 of the array mapBindings fills. These slots come after slots 0 to 24, which are
   * filled from view tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.viewMenu, 25);
    sViewsWithIds.put(R.id.navigation_view, 26);
  }

  /**
   * Filled from slot 12. Tapping it runs userInfoCommand, and it shows the picture loaded from img
   * with placeholderImageRes as the fallback resource.
   */
  @NonNull
  public final CircleImageView imgMenuHead;

  /**
   * Found by id in slot 26. It only gets a reference here; no value or command from the view model
   * is applied to it.
   */
  @NonNull
  public final NavigationView navigationView;

  /**
   * Slot 0, the root of the layout that bind received.
   */
  @NonNull
  public final DrawerLayout navigationDrawerLayout;

  /**
   * Found by id in slot 25 and, like navigationView, left without any binding.
   */
  @NonNull
  public final ImageView viewMenu;

  /**
   * Visible while isSearch is false and gone while it is true, always in step with mboundView3.
   */
  @NonNull
  private final RelativeLayout mboundView1;

  /**
   * Shown only when hasNotifyUnreadMsg is true, together with mboundView18.
   */
  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  /**
   * Tapping it runs searchCommand.
   */
  @NonNull
  private final ImageView mboundView4;

  /**
   * The opposite of mboundView1: visible only while isSearch is true.
   */
  @NonNull
  private final RelativeLayout mboundView5;

  /**
   * The search box. Its text is bound both ways with searchText, and it gets a focus request
   * driven by isSearch. Text changes also go to searchTextChangeCommand.
   */
  @NonNull
  private final EditText mboundView6;

  /**
   * Tapping it runs closeSearchCommand.
   */
  @NonNull
  private final ImageView mboundView7;

  /**
   * Shows homeTopTips, and tapping it runs reConnectMqCommand.
   */
  @NonNull
  private final TextView mboundView8;

  /**
   * Its spinner follows isRefreshing, and a pull gesture runs onRefreshCommand.
   */
  @NonNull
  private final SwipeRefreshLayout mboundView9;

  /**
   * The list of VMHomeItem rows. Its linear layout manager is set once per full refresh, and its
   * adapter is set again whenever items, the view model or the whole binding change. Scrolling to
   * the end goes to onLoadMoreCommand.
   */
  @NonNull
  private final RecyclerView mboundView10;

  /**
   * Tapping it runs addDeviceCommand.
   */
  @NonNull
  private final LinearLayout mboundView11;

  /**
   * Shows name. Both this view and mboundView14 run userInfoCommand when tapped.
   */
  @NonNull
  private final TextView mboundView13;

  /**
   * Shows phone.
   */
  @NonNull
  private final TextView mboundView14;

  /**
   * Shows onlineCount, while mboundView16 shows offlineCount.
   */
  @NonNull
  private final TextView mboundView15;

  @NonNull
  private final TextView mboundView16;

  /**
   * Tapping it runs notifyCommand.
   */
  @NonNull
  private final LinearLayout mboundView17;

  /**
   * Shows notifyUnreadCount and is visible only while hasNotifyUnreadMsg is true.
   */
  @NonNull
  private final TextView mboundView18;

  /**
   * Tapping it runs kCloudCommand.
   */
  @NonNull
  private final LinearLayout mboundView19;

  /**
   * Tapping it runs wattleCommand.
   */
  @NonNull
  private final LinearLayout mboundView20;

  /**
   * Runs switchMapCommand. It is hidden while isTW is true, as is mboundView22.
   */
  @NonNull
  private final LinearLayout mboundView21;

  /**
   * Runs helpCommand.
   */
  @NonNull
  private final LinearLayout mboundView22;

  /**
   * Runs aboutCommand.
   */
  @NonNull
  private final LinearLayout mboundView23;

  /**
   * Visible only while hasNewVersion is true.
   */
  @NonNull
  private final TextView mboundView24;

  /**
   * May be null. In that case executeBindings falls back to defaults: null texts, false flags (so
   * the search bar is gone and the normal header shows), placeholder 0 and null commands.
   */
  @Nullable
  private VMHome mViewModel;

  // two-way binding: writes the edited text back into viewModel.searchText
  private android.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
    // Runs when the user edits mboundView6. If mViewModel or its searchText is null, the typed
    // text is dropped without error. Otherwise searchText.set fires that observable's own change,
    // which marks bit 0x800, so the next pass writes the same text back into the box.
    @Override
    public void onChange() {
      String mboundView6androidTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        VMHome viewModel = mViewModel;
        ObservableField<String> viewModelSearchText = null;
        boolean viewModelSearchTextJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelSearchText = viewModel.searchText;

            viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
            if (viewModelSearchTextJavaLangObjectNull) {

                viewModelSearchText.set((mboundView6androidTextString));
            }
        }
    }
  };
  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x10000, a bit
   * that every group tested in executeBindings includes.
   */
  private long mDirtyFlags = -1L;

  /**
   * The 15 passed to the superclass is the number of local observable ids, which matches cases 0
   * to 14 in onFieldChange. mapBindings walks the view tree into 27 slots: views found by tag go
   * in 0 to 24, and views found by id go in 25 and 26.
   */
  public ActivityHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 15);
    final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
    // Clearing each tag after lookup removes the marker mapBindings used to place the view in its
    // slot.
    this.imgMenuHead = (CircleImageView) bindings[12];
    this.imgMenuHead.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (RecyclerView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (LinearLayout) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView13 = (TextView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (TextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (TextView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (TextView) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView17 = (LinearLayout) bindings[17];
    this.mboundView17.setTag(null);
    this.mboundView18 = (TextView) bindings[18];
    this.mboundView18.setTag(null);
    this.mboundView19 = (LinearLayout) bindings[19];
    this.mboundView19.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView20 = (LinearLayout) bindings[20];
    this.mboundView20.setTag(null);
    this.mboundView21 = (LinearLayout) bindings[21];
    this.mboundView21.setTag(null);
    this.mboundView22 = (LinearLayout) bindings[22];
    this.mboundView22.setTag(null);
    this.mboundView23 = (LinearLayout) bindings[23];
    this.mboundView23.setTag(null);
    this.mboundView24 = (TextView) bindings[24];
    this.mboundView24.setTag(null);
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
    this.navigationDrawerLayout = (DrawerLayout) bindings[0];
    this.navigationDrawerLayout.setTag(null);
    // These two views were found by id rather than by tag, so they have no binding tag to clear.
    this.navigationView = (NavigationView) bindings[26];
    this.viewMenu = (ImageView) bindings[25];
    // Stores this binding on the root view so that DataBindingUtil can find it again from the
    // view.
    setRootTag(root);
    // Schedules the first full binding pass; no view shows view model data before it runs.
    invalidateAll();
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent that DataBindingUtil holds.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry the tag of this layout. A view from another layout, or one without a
    // tag, raises a RuntimeException that names the tag it found.
    if (!"layout/activity_home_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityHomeBinding(bindingComponent, view);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params. It
    // still goes through the tag check in bind.
    return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.activity_home, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With a parent, the work passes to DataBindingUtil.inflate, which creates the binding for
    // this layout; the cast assumes the layout maps to this class.
    return (ActivityHomeBinding) android.databinding.DataBindingUtil.inflate(inflater, com.ixtedex.anxingbao.R.layout.activity_home,
            root, attachToRoot, bindingComponent);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment rather than an OR. Pending single bits can be dropped because 0x10000
        // is part of every mask executeBindings tests, so all groups run anyway.
        mDirtyFlags = 0x10000L;
    }
    // Only schedules executeBindings; it does not run it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while bits are marked but executeBindings has not yet taken them.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 1 is the only variable this layout has. Any other id leaves the binding unchanged and
      // returns false so the caller can tell.
      if (1 == variableId) {
        setViewModel((VMHome) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  /**
   * Bit 0x8000 is in every group mask except the one tested on its own with 0x10000. So a new
   * model makes every value, command and registration be read again, while the layout manager and
   * text watcher stay as they are.
   */
  public void setViewModel(@Nullable VMHome ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8000L;
    }
    // Notifies anyone observing this binding that variable 1 changed, the same id setVariable
    // accepts.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Nullable
  public VMHome getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id an observable was registered under in executeBindings. A true return
    // tells the superclass a bit was marked, and the superclass then schedules a rebind; unknown
    // ids return false.
    switch (localFieldId) {
        case 0:
            return onChangeViewModelIsSearch((ObservableBoolean) object, fieldId);
        case 1:
            return onChangeViewModelImg((ObservableField) object, fieldId);
        case 2:
            return onChangeViewModelPhone((ObservableField) object, fieldId);
        case 3:
            return onChangeViewModelOnlineCount((ObservableField) object, fieldId);
        case 4:
            return onChangeViewModelOfflineCount((ObservableField) object, fieldId);
        case 5:
            return onChangeViewModelName((ObservableField) object, fieldId);
        case 6:
            return onChangeViewModelHomeTopTips((ObservableField) object, fieldId);
        case 7:
            return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
        case 8:
            return onChangeViewModelNotifyUnreadCount((ObservableField) object, fieldId);
        case 9:
            return onChangeViewModelHasNewVersion((ObservableBoolean) object, fieldId);
        case 10:
            return onChangeViewModelPlaceholderImageRes((ObservableInt) object, fieldId);
        case 11:
            return onChangeViewModelSearchText((ObservableField) object, fieldId);
        case 12:
            return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList) object, fieldId);
        case 13:
            return onChangeViewModelIsTW((ObservableBoolean) object, fieldId);
        case 14:
            return onChangeViewModelHasNotifyUnreadMsg((ObservableBoolean) object, fieldId);
        default:
            return false;
    }
  }

  /**
   * Each handler reacts only to fieldId 0, the whole-value notification that ObservableBoolean,
   * ObservableInt and ObservableField send from set. Any other property id returns false and marks
   * nothing.
   */
  private boolean onChangeViewModelIsSearch(ObservableBoolean viewModelIsSearch, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  /**
   * Bit 0x2 shares a group with 0x400, so a new img or a new placeholderImageRes reloads the
   * header picture with both current values.
   */
  private boolean onChangeViewModelImg(ObservableField<String> viewModelImg, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  /**
   * Example: phone.set with a new number calls case 2 and marks 0x4. In the next pass only the
   * 0x18004 groups match, so just the read of phone and the setText on mboundView14 run.
   */
  private boolean onChangeViewModelPhone(ObservableField<String> viewModelPhone, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeViewModelOnlineCount(ObservableField<String> viewModelOnlineCount, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeViewModelOfflineCount(ObservableField<String> viewModelOfflineCount, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeViewModelHomeTopTips(ObservableField<String> viewModelHomeTopTips, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }

  /**
   * Bit 0x80 drives only the setRefreshing call on mboundView9.
   */
  private boolean onChangeViewModelIsRefreshing(ObservableBoolean viewModelIsRefreshing, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeViewModelNotifyUnreadCount(ObservableField<String> viewModelNotifyUnreadCount, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeViewModelHasNewVersion(ObservableBoolean viewModelHasNewVersion, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeViewModelPlaceholderImageRes(ObservableInt viewModelPlaceholderImageRes, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeViewModelSearchText(ObservableField<String> viewModelSearchText, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    return false;
  }

  /**
   * The list is registered under id 12. Its notifications mark 0x1000, which brings the adapter
   * call for mboundView10 back into the next pass.
   */
  private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMHomeItem> viewModelItems, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    return false;
  }

  /**
   * Bit 0x2000 falls in mask 0x1a000, which controls mboundView21 and mboundView22.
   */
  private boolean onChangeViewModelIsTW(ObservableBoolean viewModelIsTW, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }
    return false;
  }

  /**
   * Bit 0x4000 falls in mask 0x1c000, which controls mboundView2 and mboundView18.
   */
  private boolean onChangeViewModelHasNotifyUnreadMsg(ObservableBoolean viewModelHasNotifyUnreadMsg, int fieldId) {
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
    // The bits are copied and cleared together under the lock. A change that arrives while this
    // pass is writing views marks fresh bits and brings another pass, instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int viewModelIsSearchGetValueViewGONEViewVISIBLE = 0;
    int viewModelIsSearchGetValueViewVISIBLEViewGONE = 0;
    int viewModelIsTWGetValueViewGONEViewVISIBLE = 0;
    boolean viewModelHasNewVersionGetValue = false;
    boolean viewModelIsTWGetValue = false;
    boolean viewModelHasNotifyUnreadMsgGetValue = false;
    int viewModelHasNotifyUnreadMsgGetValueViewVISIBLEViewGONE = 0;
    int viewModelHasNewVersionGetValueViewVISIBLEViewGONE = 0;
    ReplyCommand viewModelHelpCommand = null;
    ObservableField<String> viewModelHomeTopTips = null;
    ObservableField<String> viewModelOnlineCount = null;
    ReplyCommand viewModelSwitchMapCommand = null;
    ReplyCommand viewModelNotifyCommand = null;
    ReplyCommand viewModelUserInfoCommand = null;
    ReplyCommand<Integer> viewModelOnLoadMoreCommand = null;
    ObservableBoolean viewModelIsSearch = null;
    me.tatarka.bindingcollectionadapter2.OnItemBind<VMHomeItem> viewModelItemBinding = null;
    boolean viewModelIsRefreshingGetValue = false;
    ObservableInt viewModelPlaceholderImageRes = null;
    ReplyCommand viewModelReConnectMqCommand = null;
    boolean viewModelIsSearchGetValue = false;
    ReplyCommand viewModelSearchCommand = null;
    ReplyCommand viewModelAboutCommand = null;
    String viewModelOnlineCountGet = null;
    String viewModelImgGetValue = null;
    ReplyCommand viewModelKCloudCommand = null;
    ReplyCommand viewModelAddDeviceCommand = null;
    ReplyCommand viewModelOnRefreshCommand = null;
    me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMHomeItem> viewModelItems = null;
    ReplyCommand viewModelWattleCommand = null;
    ObservableField<String> viewModelPhone = null;
    String viewModelNotifyUnreadCountGet = null;
    ReplyCommand viewModelSearchTextChangeCommand = null;
    ObservableField<String> viewModelImg = null;
    String viewModelPhoneGet = null;
    ObservableBoolean viewModelHasNewVersion = null;
    int viewModelPlaceholderImageResGet = 0;
    ReplyCommand viewModelCloseSearchCommand = null;
    String viewModelNameGet = null;
    ObservableField<String> viewModelSearchText = null;
    String viewModelSearchTextGet = null;
    ObservableBoolean viewModelHasNotifyUnreadMsg = null;
    String viewModelOfflineCountGet = null;
    ObservableField<String> viewModelName = null;
    ObservableField<String> viewModelNotifyUnreadCount = null;
    ObservableBoolean viewModelIsRefreshing = null;
    String viewModelHomeTopTipsGet = null;
    ObservableField<String> viewModelOfflineCount = null;
    ObservableBoolean viewModelIsTW = null;
    // mViewModel is read once, so every group in this pass works from the same model even if
    // setViewModel runs meanwhile.
    VMHome viewModel = mViewModel;

    // 0x1ffff covers all 17 defined bits; the read phase runs when any of them is set.
    if ((dirtyFlags & 0x1ffffL) != 0) {
        // Runs on an isSearch change (0x1), a new model (0x8000) or a full refresh (0x10000).
        // Example: after setViewModel, 0x8000 & 0x18001 is nonzero, so isSearch is read again and
        // registered again.
        if ((dirtyFlags & 0x18001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSearch
                        viewModelIsSearch = viewModel.isSearch;
                    }
                    // Moves the listener for id 0 to the current observable. Passing null when
                    // there is no model removes the previous registration, so an old model stops
                    // marking bits here.
                    updateRegistration(0, viewModelIsSearch);


                    if (viewModelIsSearch != null) {
                        // read viewModel.isSearch.a()
                        viewModelIsSearchGetValue = viewModelIsSearch.get();
                    }
                if((dirtyFlags & 0x18001L) != 0) {
                    if(viewModelIsSearchGetValue) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.isSearch.a() ? View.GONE : View.VISIBLE
                    viewModelIsSearchGetValueViewGONEViewVISIBLE = ((viewModelIsSearchGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isSearch.a() ? View.VISIBLE : View.GONE
                    viewModelIsSearchGetValueViewVISIBLEViewGONE = ((viewModelIsSearchGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        }
        // Commands are plain fields and are not observed. They are read only on a new model or a
        // full refresh, so assigning a different command on the same model takes effect only after
        // setViewModel runs again.
        if ((dirtyFlags & 0x18000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.reConnectMqCommand
                    viewModelReConnectMqCommand = viewModel.reConnectMqCommand;
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.searchTextChangeCommand
                    viewModelSearchTextChangeCommand = viewModel.searchTextChangeCommand;
                    // read viewModel.helpCommand
                    viewModelHelpCommand = viewModel.helpCommand;
                    // read viewModel.userInfoCommand
                    viewModelUserInfoCommand = viewModel.userInfoCommand;
                    // read viewModel.switchMapCommand
                    viewModelSwitchMapCommand = viewModel.switchMapCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    // read viewModel.notifyCommand
                    viewModelNotifyCommand = viewModel.notifyCommand;
                    // read viewModel.searchCommand
                    viewModelSearchCommand = viewModel.searchCommand;
                    // read viewModel.wattleCommand
                    viewModelWattleCommand = viewModel.wattleCommand;
                    // read viewModel.kCloudCommand
                    viewModelKCloudCommand = viewModel.kCloudCommand;
                    // read viewModel.addDeviceCommand
                    viewModelAddDeviceCommand = viewModel.addDeviceCommand;
                    // read viewModel.closeSearchCommand
                    viewModelCloseSearchCommand = viewModel.closeSearchCommand;
                    // read viewModel.aboutCommand
                    viewModelAboutCommand = viewModel.aboutCommand;
                }


        }
        // Both values are read in one group so that loadImage always gets the current url and
        // placeholder together, whichever of the two changed.
        if ((dirtyFlags & 0x18402L) != 0) {


                if (viewModel != null) {
                    // read viewModel.img
                    viewModelImg = viewModel.img;
                    // read viewModel.placeholderImageRes
                    viewModelPlaceholderImageRes = viewModel.placeholderImageRes;
                }
                // Both are registered even when only one of them changed, so ids 1 and 10 always
                // follow the current model.
                updateRegistration(1, viewModelImg);
                updateRegistration(10, viewModelPlaceholderImageRes);


                if (viewModelImg != null) {
                    // read viewModel.img.a()
                    viewModelImgGetValue = viewModelImg.get();
                }
                if (viewModelPlaceholderImageRes != null) {
                    // read viewModel.placeholderImageRes.a()
                    viewModelPlaceholderImageResGet = viewModelPlaceholderImageRes.get();
                }
        }
        if ((dirtyFlags & 0x18004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(2, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.a()
                    viewModelPhoneGet = viewModelPhone.get();
                }
        }
        if ((dirtyFlags & 0x18008L) != 0) {


                if (viewModel != null) {
                    // read viewModel.onlineCount
                    viewModelOnlineCount = viewModel.onlineCount;
                }
                updateRegistration(3, viewModelOnlineCount);


                if (viewModelOnlineCount != null) {
                    // read viewModel.onlineCount.a()
                    viewModelOnlineCountGet = viewModelOnlineCount.get();
                }
        }
        // itemBinding is read alongside items but is not observed; only items is registered, under
        // id 12.
        if ((dirtyFlags & 0x19000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                updateRegistration(12, viewModelItems);
        }
        if ((dirtyFlags & 0x18010L) != 0) {


                if (viewModel != null) {
                    // read viewModel.offlineCount
                    viewModelOfflineCount = viewModel.offlineCount;
                }
                updateRegistration(4, viewModelOfflineCount);


                if (viewModelOfflineCount != null) {
                    // read viewModel.offlineCount.a()
                    viewModelOfflineCountGet = viewModelOfflineCount.get();
                }
        }
        if ((dirtyFlags & 0x18020L) != 0) {


                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(5, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.a()
                    viewModelNameGet = viewModelName.get();
                }
        }
        if ((dirtyFlags & 0x18040L) != 0) {


                if (viewModel != null) {
                    // read viewModel.homeTopTips
                    viewModelHomeTopTips = viewModel.homeTopTips;
                }
                updateRegistration(6, viewModelHomeTopTips);


                if (viewModelHomeTopTips != null) {
                    // read viewModel.homeTopTips.a()
                    viewModelHomeTopTipsGet = viewModelHomeTopTips.get();
                }
        }
        // Without a model, isRefreshing reads as false, so the spinner is stopped.
        if ((dirtyFlags & 0x18080L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing;
                }
                updateRegistration(7, viewModelIsRefreshing);


                if (viewModelIsRefreshing != null) {
                    // read viewModel.isRefreshing.a()
                    viewModelIsRefreshingGetValue = viewModelIsRefreshing.get();
                }
        }
        if ((dirtyFlags & 0x18100L) != 0) {


                if (viewModel != null) {
                    // read viewModel.notifyUnreadCount
                    viewModelNotifyUnreadCount = viewModel.notifyUnreadCount;
                }
                updateRegistration(8, viewModelNotifyUnreadCount);


                if (viewModelNotifyUnreadCount != null) {
                    // read viewModel.notifyUnreadCount.a()
                    viewModelNotifyUnreadCountGet = viewModelNotifyUnreadCount.get();
                }
        }
        if ((dirtyFlags & 0x18200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasNewVersion
                    viewModelHasNewVersion = viewModel.hasNewVersion;
                }
                updateRegistration(9, viewModelHasNewVersion);


                if (viewModelHasNewVersion != null) {
                    // read viewModel.hasNewVersion.a()
                    viewModelHasNewVersionGetValue = viewModelHasNewVersion.get();
                }
            if((dirtyFlags & 0x18200L) != 0) {
                if(viewModelHasNewVersionGetValue) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read viewModel.hasNewVersion.a() ? View.VISIBLE : View.GONE
                viewModelHasNewVersionGetValueViewVISIBLEViewGONE = ((viewModelHasNewVersionGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This read also runs after the user types, because the inverse listener's set marks
        // 0x800.
        if ((dirtyFlags & 0x18800L) != 0) {


                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.searchText;
                }
                updateRegistration(11, viewModelSearchText);


                if (viewModelSearchText != null) {
                    // read viewModel.searchText.a()
                    viewModelSearchTextGet = viewModelSearchText.get();
                }
        }
        if ((dirtyFlags & 0x1a000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isTW
                    viewModelIsTW = viewModel.isTW;
                }
                updateRegistration(13, viewModelIsTW);


                if (viewModelIsTW != null) {
                    // read viewModel.isTW.a()
                    viewModelIsTWGetValue = viewModelIsTW.get();
                }
            if((dirtyFlags & 0x1a000L) != 0) {
                if(viewModelIsTWGetValue) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read viewModel.isTW.a() ? View.GONE : View.VISIBLE
                viewModelIsTWGetValueViewGONEViewVISIBLE = ((viewModelIsTWGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x1c000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasNotifyUnreadMsg
                    viewModelHasNotifyUnreadMsg = viewModel.hasNotifyUnreadMsg;
                }
                updateRegistration(14, viewModelHasNotifyUnreadMsg);


                if (viewModelHasNotifyUnreadMsg != null) {
                    // read viewModel.hasNotifyUnreadMsg.a()
                    viewModelHasNotifyUnreadMsgGetValue = viewModelHasNotifyUnreadMsg.get();
                }
            if((dirtyFlags & 0x1c000L) != 0) {
                if(viewModelHasNotifyUnreadMsgGetValue) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read viewModel.hasNotifyUnreadMsg.a() ? View.VISIBLE : View.GONE
                viewModelHasNotifyUnreadMsgGetValueViewVISIBLEViewGONE = ((viewModelHasNotifyUnreadMsgGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

    }
    // The write phase starts here. Each view is touched only when its group's bits are set, so a
    // pass caused by one observable leaves all other views as they were.
    if ((dirtyFlags & 0x1c000L) != 0) {

            this.mboundView18.setVisibility(viewModelHasNotifyUnreadMsgGetValueViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelHasNotifyUnreadMsgGetValueViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x18001L) != 0) {

            this.mboundView1.setVisibility(viewModelIsSearchGetValueViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewModelIsSearchGetValueViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(viewModelIsSearchGetValueViewVISIBLEViewGONE);
            // Asks for focus on the search box with the current isSearch value, so opening search
            // can move the cursor into it.
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.requestFocusCommand(this.mboundView6, viewModelIsSearchGetValue);
    }
    if ((dirtyFlags & 0x18200L) != 0) {

            this.mboundView24.setVisibility(viewModelHasNewVersionGetValueViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1a000L) != 0) {

            this.mboundView21.setVisibility(viewModelIsTWGetValueViewGONEViewVISIBLE);
            this.mboundView22.setVisibility(viewModelIsTWGetValueViewGONEViewVISIBLE);
    }
    // Attaches every click, refresh, load-more and text-change command in one step. With a null
    // model, each view gets a null command.
    if ((dirtyFlags & 0x18000L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.imgMenuHead, viewModelUserInfoCommand);
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.mboundView10, viewModelOnLoadMoreCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView11, viewModelAddDeviceCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView13, viewModelUserInfoCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView14, viewModelUserInfoCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView17, viewModelNotifyCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView19, viewModelKCloudCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView20, viewModelWattleCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView21, viewModelSwitchMapCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView22, viewModelHelpCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView23, viewModelAboutCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelSearchCommand);
            com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.mboundView6, (com.kelin.mvvmlight.command.ReplyCommand)null, (com.kelin.mvvmlight.command.ReplyCommand)null, viewModelSearchTextChangeCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, viewModelCloseSearchCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, viewModelReConnectMqCommand);
            com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter.onRefreshCommand(this.mboundView9, viewModelOnRefreshCommand);
    }
    if ((dirtyFlags & 0x18402L) != 0) {

            // Example: with img holding a url and placeholderImageRes a drawable id, the header
            // image is loaded from that url. With a null model it gets a null url and resource 0.
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.imgMenuHead, viewModelImgGetValue, viewModelPlaceholderImageResGet);
    }
    // Runs only on a full refresh: once after construction and after any later invalidateAll. This
    // attaches the layout manager and the inverse text listener, so typed text starts flowing into
    // searchText from then on.
    if ((dirtyFlags & 0x10000L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView10, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
    }
    if ((dirtyFlags & 0x19000L) != 0) {

            // Sets the adapter from the current itemBinding and items, passing null for the
            // adapter, item ids and view holder factory. A new model or a changed list both bring
            // this call back.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView10, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding((viewModelItemBinding)), (viewModelItems), (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
    }
    if ((dirtyFlags & 0x18020L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelNameGet);
    }
    if ((dirtyFlags & 0x18004L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelPhoneGet);
    }
    if ((dirtyFlags & 0x18008L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelOnlineCountGet);
    }
    if ((dirtyFlags & 0x18010L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelOfflineCountGet);
    }
    if ((dirtyFlags & 0x18100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelNotifyUnreadCountGet);
    }
    if ((dirtyFlags & 0x18040L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelHomeTopTipsGet);
    }
    if ((dirtyFlags & 0x18800L) != 0) {

            // Writes searchText into the box. It runs both when the model changes the text and
            // right after the user's own edit has been copied back.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSearchTextGet);
    }
    if ((dirtyFlags & 0x18080L) != 0) {

            // Starts or stops the pull-to-refresh spinner to match isRefreshing.
            this.mboundView9.setRefreshing(viewModelIsRefreshingGetValue);
    }
  }
}
