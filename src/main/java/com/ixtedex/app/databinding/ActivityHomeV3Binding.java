/*
 * Binds a layout whose root is a DrawerLayout, holding a Banner, a side menu, a search bar and
 * many clickable views, to a VMHomeV3 view model. Each of the model's fourteen observables is
 * registered in its own local slot, numbered 0 to 13. When one of them reports a change, its
 * onChangeViewModel handler sets one bit in mDirtyFlags and the base class schedules a rebind.
 * executeBindings then takes and clears the bits, reads only the observables whose blocks those
 * bits select, and pushes text, visibility, images and click commands into the cached views. The
 * search EditText is two-way: typed text flows back into searchText through an inverse listener.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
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
import com.ixtedex.app.bindadapter.BannerBindAdapter;
import com.ixtedex.app.presenter.tw.vm.v3.VMHomeV3;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.realm.entry.NetAd;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds a direct reference to every bound view, plus one bit mask that records which parts of the
 * view model must be re-read on the next binding pass.
 */
public class ActivityHomeV3Binding extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @NonNull
  public final Banner banner;
  @NonNull
  public final CircleImageView imgMenuHead;
  @Nullable
  private VMHomeV3 mViewModel;
  /**
   * Inverse half of the two-way search binding; it runs when the EditText's text changes and
   * copies the text into the view model.
   */
  private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // The text is read from the view at the moment of the change, not from any cached value.
      String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityHomeV3Binding.this.mboundView6);
      VMHomeV3 viewModel = ActivityHomeV3Binding.this.mViewModel;
      // If there is no view model yet, or it has no searchText field, the typed text is dropped
      // and nothing else happens.
      if (viewModel != null) {
        ObservableField<String> searchText = viewModel.searchText;
        if (searchText != null) {
          searchText.set(text);
        }
      }
    }
  };
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with the single
   * full-refresh bit before the first pass runs.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout mboundView1;
  @NonNull
  private final LinearLayout mboundView10;
  @NonNull
  private final LinearLayout mboundView11;
  @NonNull
  private final LinearLayout mboundView12;
  @NonNull
  private final LinearLayout mboundView13;
  @NonNull
  private final LinearLayout mboundView14;
  @NonNull
  private final LinearLayout mboundView15;
  @NonNull
  private final TextView mboundView17;
  @NonNull
  private final TextView mboundView18;
  @NonNull
  private final TextView mboundView19;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView20;
  @NonNull
  private final LinearLayout mboundView21;
  @NonNull
  private final TextView mboundView22;
  @NonNull
  private final LinearLayout mboundView23;
  @NonNull
  private final LinearLayout mboundView24;
  @NonNull
  private final LinearLayout mboundView25;
  @NonNull
  private final LinearLayout mboundView26;
  @NonNull
  private final LinearLayout mboundView27;
  @NonNull
  private final TextView mboundView28;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final ImageView mboundView4;
  @NonNull
  private final RelativeLayout mboundView5;
  /**
   * The only view bound in both directions: searchText is written into it, and the inverse
   * listener above writes its text back.
   */
  @NonNull
  private final EditText mboundView6;
  @NonNull
  private final ImageView mboundView7;
  @NonNull
  private final TextView mboundView8;
  @NonNull
  public final DrawerLayout navigationDrawerLayout;
  @NonNull
  public final NavigationView navigationView;
  @NonNull
  public final ImageView viewMenu;
  
  /**
   * Slots 29 and 30 sit just past the tagged views, which take slots 0 to 28, so the array built
   * in the constructor needs 31 entries.
   */
  static
  {
    sViewsWithIds.put(R.id.viewMenu, 29);
    sViewsWithIds.put(R.id.navigation_view, 30);
  }
  
  /**
   * Wires the cached view fields from an already inflated root view; it is reached through bind or
   * inflate.
   */
  public ActivityHomeV3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View view)
  {
    // The 14 reserves one listener slot for each observable that executeBindings registers, ids 0
    // through 13.
    super(bindingComponent, view, 14);
    // mapBindings walks the view tree and places each tagged or id-listed view at its index, so
    // every cast below depends on the layout's slot numbering.
    Object[] bindings = mapBindings(bindingComponent, view, 31, sIncludes, sViewsWithIds);
    this.banner = ((Banner)bindings[9]);
    // Clearing the tag removes the binding marker that the layout put on the view, leaving the tag
    // free for other use.
    this.banner.setTag(null);
    this.imgMenuHead = ((CircleImageView)bindings[16]);
    this.imgMenuHead.setTag(null);
    this.mboundView1 = ((RelativeLayout)bindings[1]);
    this.mboundView1.setTag(null);
    this.mboundView10 = ((LinearLayout)bindings[10]);
    this.mboundView10.setTag(null);
    this.mboundView11 = ((LinearLayout)bindings[11]);
    this.mboundView11.setTag(null);
    this.mboundView12 = ((LinearLayout)bindings[12]);
    this.mboundView12.setTag(null);
    this.mboundView13 = ((LinearLayout)bindings[13]);
    this.mboundView13.setTag(null);
    this.mboundView14 = ((LinearLayout)bindings[14]);
    this.mboundView14.setTag(null);
    this.mboundView15 = ((LinearLayout)bindings[15]);
    this.mboundView15.setTag(null);
    this.mboundView17 = ((TextView)bindings[17]);
    this.mboundView17.setTag(null);
    this.mboundView18 = ((TextView)bindings[18]);
    this.mboundView18.setTag(null);
    this.mboundView19 = ((TextView)bindings[19]);
    this.mboundView19.setTag(null);
    this.mboundView2 = ((TextView)bindings[2]);
    this.mboundView2.setTag(null);
    this.mboundView20 = ((TextView)bindings[20]);
    this.mboundView20.setTag(null);
    this.mboundView21 = ((LinearLayout)bindings[21]);
    this.mboundView21.setTag(null);
    this.mboundView22 = ((TextView)bindings[22]);
    this.mboundView22.setTag(null);
    this.mboundView23 = ((LinearLayout)bindings[23]);
    this.mboundView23.setTag(null);
    this.mboundView24 = ((LinearLayout)bindings[24]);
    this.mboundView24.setTag(null);
    this.mboundView25 = ((LinearLayout)bindings[25]);
    this.mboundView25.setTag(null);
    this.mboundView26 = ((LinearLayout)bindings[26]);
    this.mboundView26.setTag(null);
    this.mboundView27 = ((LinearLayout)bindings[27]);
    this.mboundView27.setTag(null);
    this.mboundView28 = ((TextView)bindings[28]);
    this.mboundView28.setTag(null);
    this.mboundView3 = ((TextView)bindings[3]);
    this.mboundView3.setTag(null);
    this.mboundView4 = ((ImageView)bindings[4]);
    this.mboundView4.setTag(null);
    this.mboundView5 = ((RelativeLayout)bindings[5]);
    this.mboundView5.setTag(null);
    this.mboundView6 = ((EditText)bindings[6]);
    this.mboundView6.setTag(null);
    this.mboundView7 = ((ImageView)bindings[7]);
    this.mboundView7.setTag(null);
    this.mboundView8 = ((TextView)bindings[8]);
    this.mboundView8.setTag(null);
    // Slot 0 is the root itself, the drawer that holds the rest of the layout.
    this.navigationDrawerLayout = ((DrawerLayout)bindings[0]);
    this.navigationDrawerLayout.setTag(null);
    // These two views were found by id, not by a binding tag, so they carry no tag to clear.
    this.navigationView = ((NavigationView)bindings[30]);
    this.viewMenu = ((ImageView)bindings[29]);
    // Marks the root view with this binding so the binding can later be looked up from the view.
    setRootTag(view);
    // Queues the first full pass so every view gets its values once a view model is set, or gets
    // defaults if none is.
    invalidateAll();
  }
  
  @NonNull
  public static ActivityHomeV3Binding bind(@NonNull View view)
  {
    // Uses the process-wide default DataBindingComponent, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityHomeV3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // The root must carry the tag this layout puts on it. A view inflated from any other layout
    // fails here with a RuntimeException instead of a later ClassCastException.
    if (!"layout/activity_home_v3_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityHomeV3Binding(bindingComponent, view);
  }
  
  @NonNull
  public static ActivityHomeV3Binding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityHomeV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // Inflates with no parent and without attaching, then goes through bind so the tag check still
    // applies.
    return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.activity_home_v3, null, false), bindingComponent);
  }
  
  @NonNull
  public static ActivityHomeV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityHomeV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    // Lets DataBindingUtil build the binding, so it can attach to root when attachToRoot is true;
    // the cast assumes that layout maps to this class.
    return (ActivityHomeV3Binding)DataBindingUtil.inflate(inflater, com.ixtedex.anxingbao.R.layout.activity_home_v3, root, attachToRoot, bindingComponent);
  }
  
  /**
   * Slot 3 handler: any change reported for the ads list marks bit 0x8, which makes the next pass
   * hand the list to the banner again.
   */
  private boolean onChangeViewModelAds(ObservableList<NetAd> ads, int fieldId)
  {
    // A fieldId of 0 means the whole observable changed. Any other id returns false, so no rebind
    // is requested for it.
    if (fieldId == 0) {
      // Handlers may fire on whatever thread set the observable, so the bit is set under the same
      // lock that executeBindings uses to read and clear it.
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 9 handler; bit 0x200 makes the next pass recompute the visibility of mboundView28.
   */
  private boolean onChangeViewModelHasNewVersion(ObservableBoolean hasNewVersion, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 512L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 13 handler; bit 0x2000 drives the visibility of both mboundView2 and mboundView22.
   */
  private boolean onChangeViewModelHasNotifyUnreadMsg(ObservableBoolean hasNotifyUnreadMsg, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 8192L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelHomeTopTips(ObservableField<String> homeTopTips, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 128L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slots 1 and 10 (img and placeholderImageRes) use separate bits, 0x2 and 0x400, but both fall
   * under the same 0xc402 block, so a change to either one reloads the image with both values.
   */
  private boolean onChangeViewModelImg(ObservableField<String> img, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 0 handler. Bit 0x1 switches the layout between normal mode and search mode.
   */
  private boolean onChangeViewModelIsSearch(ObservableBoolean isSearch, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 12 handler; bit 0x1000 recomputes the visibility of mboundView25 and mboundView26.
   */
  private boolean onChangeViewModelIsTW(ObservableBoolean isTW, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 4096L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelName(ObservableField<String> name, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 64L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelNotifyUnreadCount(ObservableField<String> notifyUnreadCount, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 256L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelOfflineCount(ObservableField<String> offlineCount, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 32L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelOnlineCount(ObservableField<String> onlineCount, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 16L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelPhone(ObservableField<String> phone, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelPlaceholderImageRes(ObservableInt placeholderImageRes, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 1024L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 11 handler. It also fires after the inverse listener writes typed text, which leads to a
   * pass that sets that same text back on the EditText.
   */
  private boolean onChangeViewModelSearchText(ObservableField<String> searchText, int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 2048L;
      }
      return true;
    }
    return false;
  }
  
  // Each dirty bit below 0x4000 belongs to one observable field of the view model;
  // 0x4000 marks a new view model and 0x8000 a full invalidate.
  protected void executeBindings()
  {
    // The bits are copied and zeroed under the lock. Bits set by another thread during the pass
    // survive for the next one instead of being lost.
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ObservableBoolean isSearch = null;
    String phoneText = null;
    String imgUrl = null;
    ReplyCommand userInfoCommand = null;
    ReplyCommand gsdCmd = null;
    ReplyCommand switchMapCommand = null;
    ReplyCommand notifyCommand = null;
    ObservableInt placeholderImageRes = null;
    ReplyCommand searchCommand = null;
    ReplyCommand wattleCommand = null;
    ReplyCommand axbCmd = null;
    ReplyCommand kCloudCommand = null;
    ReplyCommand jbkpCmd = null;
    ReplyCommand closeSearchCommand = null;
    ReplyCommand bwybCmd = null;
    int searchVisibility = 0;
    int placeholderImageResValue = 0;
    ReplyCommand aboutCommand = null;
    // The model is read once per pass, so a setViewModel during the pass only shows up in the
    // following pass.
    VMHomeV3 viewModel = this.mViewModel;
    String searchTextValue;
    ReplyCommand qfzCmd;
    boolean isSearchValue;
    int newVersionVisibility;
    ObservableList<NetAd> ads;
    String nameText;
    ReplyCommand searchTextChangeCommand;
    String homeTopTipsText;
    ReplyCommand wysCmd;
    int normalVisibility;
    ReplyCommand<NetAd> adsCommand;
    String offlineCountText;
    String onlineCountText;
    String notifyUnreadCountText;
    ReplyCommand reConnectMqCommand;
    ReplyCommand helpCommand;
    int nonTwVisibility;
    int notifyUnreadVisibility;
    // 0xffff covers bits 0x1 through 0x8000, meaning every per-field bit, the new-model bit and
    // the full-refresh bit.
    if ((0xffffL & dirtyFlags) != 0L) {
      // Each block's mask is its own field bit ORed with 0xc000. A new model or a full invalidate
      // therefore re-reads every field. Example: only isSearch changed gives dirtyFlags 0x1, so
      // 0xc001 & 0x1 is non-zero and this block runs, while 0xc004 & 0x1 is 0 and the phone block
      // is skipped.
      if ((0xc001L & dirtyFlags) != 0L) {
        if (viewModel != null) {
          isSearch = viewModel.isSearch;
        }
        // Registering, even with null, keeps slot 0 pointing at the current model's observable, so
        // changes to it keep arriving at onChangeViewModelIsSearch.
        updateRegistration(0, isSearch);
        if (isSearch != null) {
          isSearchValue = isSearch.get();
        } else {
          isSearchValue = false;
        }
        if ((0xc001L & dirtyFlags) != 0L) {
          if (isSearchValue) {
            dirtyFlags = 0x2000000L | (dirtyFlags | 0x20000L);
          } else {
            dirtyFlags = 0x1000000L | (dirtyFlags | 0x10000L);
          }
        }
        // 8 is View.GONE and 0 is View.VISIBLE. While searching, the normal views are hidden and
        // the search row is shown; for example, isSearch true gives normalVisibility 8 and
        // searchVisibility 0.
        if (isSearchValue) {
          normalVisibility = 8;
        } else {
          normalVisibility = 0;
        }
        searchVisibility = isSearchValue ? 0 : 8;
      } else {
        normalVisibility = 0;
        isSearchValue = false;
      }
      // Commands are plain fields with no observable behind them, so they are re-read only for a
      // new model or a full invalidate, never for a single field change.
      if ((0xc000L & dirtyFlags) != 0L && viewModel != null) {
        reConnectMqCommand = viewModel.reConnectMqCommand;
        wysCmd = viewModel.wysCmd;
        searchTextChangeCommand = viewModel.searchTextChangeCommand;
        helpCommand = viewModel.helpCommand;
        qfzCmd = viewModel.qfzCmd;
        userInfoCommand = viewModel.userInfoCommand;
        gsdCmd = viewModel.gsdCmd;
        switchMapCommand = viewModel.switchMapCommand;
        notifyCommand = viewModel.notifyCommand;
        searchCommand = viewModel.searchCommand;
        wattleCommand = viewModel.wattleCommand;
        axbCmd = viewModel.axbCmd;
        kCloudCommand = viewModel.kCloudCommand;
        jbkpCmd = viewModel.jbkpCmd;
        closeSearchCommand = viewModel.closeSearchCommand;
        bwybCmd = viewModel.bwybCmd;
        aboutCommand = viewModel.aboutCommand;
      } else {
        reConnectMqCommand = null;
        wysCmd = null;
        searchTextChangeCommand = null;
        helpCommand = null;
        qfzCmd = null;
      }
      // If there is no model, placeholderImageRes stays null and the placeholder value falls back
      // to 0.
      if ((0xc402L & dirtyFlags) != 0L) {
        ObservableField<String> img;
        if (viewModel != null) {
          img = viewModel.img;
          placeholderImageRes = viewModel.placeholderImageRes;
        } else {
          img = null;
        }
        updateRegistration(1, img);
        updateRegistration(10, placeholderImageRes);
        if (img != null) {
          imgUrl = img.get();
        }
        if (placeholderImageRes != null) {
          placeholderImageResValue = placeholderImageRes.get();
        }
      }
      if ((0xc004L & dirtyFlags) != 0L) {
        ObservableField<String> phone;
        if (viewModel != null) {
          phone = viewModel.phone;
        } else {
          phone = null;
        }
        updateRegistration(2, phone);
        if (phone != null) {
          phoneText = phone.get();
        }
      }
      // The list and its item command are read together, and the banner is only re-bound when this
      // block runs.
      if ((0xc008L & dirtyFlags) != 0L) {
        if (viewModel != null) {
          ads = viewModel.ads;
          adsCommand = viewModel.adsCommand;
        } else {
          adsCommand = null;
          ads = null;
        }
        // Watching the list means changes inside it, not only a swap of the whole list, mark bit
        // 0x8.
        updateRegistration(3, ads);
      } else {
        adsCommand = null;
        ads = null;
      }
      if ((0xc010L & dirtyFlags) != 0L) {
        ObservableField<String> onlineCount;
        if (viewModel != null) {
          onlineCount = viewModel.onlineCount;
        } else {
          onlineCount = null;
        }
        updateRegistration(4, onlineCount);
        if (onlineCount != null) {
          onlineCountText = onlineCount.get();
        } else {
          onlineCountText = null;
        }
      } else {
        onlineCountText = null;
      }
      if ((0xc020L & dirtyFlags) != 0L) {
        ObservableField<String> offlineCount;
        if (viewModel != null) {
          offlineCount = viewModel.offlineCount;
        } else {
          offlineCount = null;
        }
        updateRegistration(5, offlineCount);
        if (offlineCount != null) {
          offlineCountText = offlineCount.get();
        } else {
          offlineCountText = null;
        }
      } else {
        offlineCountText = null;
      }
      if ((0xc040L & dirtyFlags) != 0L) {
        ObservableField<String> name;
        if (viewModel != null) {
          name = viewModel.name;
        } else {
          name = null;
        }
        updateRegistration(6, name);
        if (name != null) {
          nameText = name.get();
        } else {
          nameText = null;
        }
      } else {
        nameText = null;
      }
      if ((0xc080L & dirtyFlags) != 0L) {
        ObservableField<String> homeTopTips;
        if (viewModel != null) {
          homeTopTips = viewModel.homeTopTips;
        } else {
          homeTopTips = null;
        }
        updateRegistration(7, homeTopTips);
        if (homeTopTips != null) {
          homeTopTipsText = homeTopTips.get();
        } else {
          homeTopTipsText = null;
        }
      } else {
        homeTopTipsText = null;
      }
      if ((0xc100L & dirtyFlags) != 0L) {
        ObservableField<String> notifyUnreadCount;
        if (viewModel != null) {
          notifyUnreadCount = viewModel.notifyUnreadCount;
        } else {
          notifyUnreadCount = null;
        }
        updateRegistration(8, notifyUnreadCount);
        if (notifyUnreadCount != null) {
          notifyUnreadCountText = notifyUnreadCount.get();
        } else {
          notifyUnreadCountText = null;
        }
      } else {
        notifyUnreadCountText = null;
      }
      // Example: hasNewVersion false gives newVersionVisibility 8, which hides mboundView28; a
      // missing observable also counts as false.
      if ((0xc200L & dirtyFlags) != 0L) {
        ObservableBoolean hasNewVersion;
        if (viewModel != null) {
          hasNewVersion = viewModel.hasNewVersion;
        } else {
          hasNewVersion = null;
        }
        updateRegistration(9, hasNewVersion);
        boolean hasNewVersionValue;
        if (hasNewVersion != null) {
          hasNewVersionValue = hasNewVersion.get();
        } else {
          hasNewVersionValue = false;
        }
        if ((0xc200L & dirtyFlags) != 0L) {
          if (hasNewVersionValue) {
            dirtyFlags |= 0x80000L;
          } else {
            dirtyFlags |= 0x40000L;
          }
        }
        newVersionVisibility = hasNewVersionValue ? 0 : 8;
      } else {
        newVersionVisibility = 0;
      }
      if ((0xc800L & dirtyFlags) != 0L) {
        ObservableField<String> searchText;
        if (viewModel != null) {
          searchText = viewModel.searchText;
        } else {
          searchText = null;
        }
        updateRegistration(11, searchText);
        if (searchText != null) {
          searchTextValue = searchText.get();
        } else {
          searchTextValue = null;
        }
      } else {
        searchTextValue = null;
      }
      // 0xd000 is 0x1000 plus the two shared bits. If isTW is true, nonTwVisibility becomes 8 and
      // two menu entries are hidden; otherwise they show.
      if ((0xd000L & dirtyFlags) != 0L) {
        ObservableBoolean isTW;
        if (viewModel != null) {
          isTW = viewModel.isTW;
        } else {
          isTW = null;
        }
        updateRegistration(12, isTW);
        boolean isTWValue;
        if (isTW != null) {
          isTWValue = isTW.get();
        } else {
          isTWValue = false;
        }
        if ((0xd000L & dirtyFlags) != 0L) {
          if (isTWValue) {
            dirtyFlags |= 0x200000L;
          } else {
            dirtyFlags |= 0x100000L;
          }
        }
        nonTwVisibility = isTWValue ? 8 : 0;
      } else {
        nonTwVisibility = 0;
      }
      // 0xe000 is 0x2000 plus the shared bits. If the flag is false or the observable is missing,
      // both unread views get 8 (View.GONE).
      if ((0xe000L & dirtyFlags) != 0L) {
        ObservableBoolean hasNotifyUnreadMsg;
        if (viewModel != null) {
          hasNotifyUnreadMsg = viewModel.hasNotifyUnreadMsg;
        } else {
          hasNotifyUnreadMsg = null;
        }
        updateRegistration(13, hasNotifyUnreadMsg);
        boolean hasNotifyUnreadMsgValue;
        if (hasNotifyUnreadMsg != null) {
          hasNotifyUnreadMsgValue = hasNotifyUnreadMsg.get();
        } else {
          hasNotifyUnreadMsgValue = false;
        }
        if ((0xe000L & dirtyFlags) != 0L) {
          if (hasNotifyUnreadMsgValue) {
            dirtyFlags |= 0x800000L;
          } else {
            dirtyFlags |= 0x400000L;
          }
        }
        notifyUnreadVisibility = hasNotifyUnreadMsgValue ? 0 : 8;
      } else {
        notifyUnreadVisibility = 0;
      }
    } else {
      notifyUnreadCountText = null;
      aboutCommand = null;
      onlineCountText = null;
      bwybCmd = null;
      closeSearchCommand = null;
      offlineCountText = null;
      nameText = null;
      jbkpCmd = null;
      kCloudCommand = null;
      notifyUnreadVisibility = 0;
      axbCmd = null;
      wattleCommand = null;
      searchCommand = null;
      notifyCommand = null;
      nonTwVisibility = 0;
      switchMapCommand = null;
      imgUrl = null;
      adsCommand = null;
      searchTextValue = null;
      qfzCmd = null;
      ads = null;
      helpCommand = null;
      isSearchValue = false;
      searchTextChangeCommand = null;
      homeTopTipsText = null;
      wysCmd = null;
      searchVisibility = 0;
      placeholderImageResValue = 0;
      phoneText = null;
      newVersionVisibility = 0;
      normalVisibility = 0;
      userInfoCommand = null;
      gsdCmd = null;
      reConnectMqCommand = null;
    }
    // The banner receives the list and the click command for its items together.
    if ((0xc008L & dirtyFlags) != 0L) {
      BannerBindAdapter.adapterCommand(this.banner, ads, adsCommand);
    }
    // Each clickable view gets its command from the model. mboundView17, mboundView18 and
    // imgMenuHead all share userInfoCommand.
    if ((0xc000L & dirtyFlags) != 0L) {
      ViewBindingAdapter.clickCommand(this.imgMenuHead, userInfoCommand);
      ViewBindingAdapter.clickCommand(this.mboundView10, axbCmd);
      ViewBindingAdapter.clickCommand(this.mboundView11, qfzCmd);
      ViewBindingAdapter.clickCommand(this.mboundView12, bwybCmd);
      ViewBindingAdapter.clickCommand(this.mboundView13, gsdCmd);
      ViewBindingAdapter.clickCommand(this.mboundView14, jbkpCmd);
      ViewBindingAdapter.clickCommand(this.mboundView15, wysCmd);
      ViewBindingAdapter.clickCommand(this.mboundView17, userInfoCommand);
      ViewBindingAdapter.clickCommand(this.mboundView18, userInfoCommand);
      ViewBindingAdapter.clickCommand(this.mboundView21, notifyCommand);
      ViewBindingAdapter.clickCommand(this.mboundView23, kCloudCommand);
      ViewBindingAdapter.clickCommand(this.mboundView24, wattleCommand);
      ViewBindingAdapter.clickCommand(this.mboundView25, switchMapCommand);
      ViewBindingAdapter.clickCommand(this.mboundView26, helpCommand);
      ViewBindingAdapter.clickCommand(this.mboundView27, aboutCommand);
      ViewBindingAdapter.clickCommand(this.mboundView4, searchCommand);
      // Only the text-changed slot of the EditText command adapter is used; the other two slots
      // are passed as null.
      com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.mboundView6,
          (ReplyCommand) null, (ReplyCommand) null, searchTextChangeCommand);
      ViewBindingAdapter.clickCommand(this.mboundView7, closeSearchCommand);
      ViewBindingAdapter.clickCommand(this.mboundView8, reConnectMqCommand);
    }
    // The image URL and the placeholder resource are passed together, so the image view always
    // gets a matching pair.
    if ((0xc402L & dirtyFlags) != 0L) {
      com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.imgMenuHead, imgUrl, placeholderImageResValue);
    }
    // The focus request is tied to the search flag, so the EditText is asked for focus as search
    // mode turns on.
    if ((0xc001L & dirtyFlags) != 0L) {
      this.mboundView1.setVisibility(normalVisibility);
      this.mboundView3.setVisibility(normalVisibility);
      this.mboundView5.setVisibility(searchVisibility);
      com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.requestFocusCommand(this.mboundView6, isSearchValue);
    }
    if ((0xc040L & dirtyFlags) != 0L) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, nameText);
    }
    if ((0xc004L & dirtyFlags) != 0L) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, phoneText);
    }
    if ((0xc010L & dirtyFlags) != 0L) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, onlineCountText);
    }
    // The same flag controls both the mboundView2 badge and the unread count text in mboundView22.
    if ((0xe000L & dirtyFlags) != 0L) {
      this.mboundView2.setVisibility(notifyUnreadVisibility);
      this.mboundView22.setVisibility(notifyUnreadVisibility);
    }
    if ((0xc020L & dirtyFlags) != 0L) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, offlineCountText);
    }
    if ((0xc100L & dirtyFlags) != 0L) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, notifyUnreadCountText);
    }
    // Only the views bound to switchMapCommand and helpCommand depend on isTW.
    if ((0xd000L & dirtyFlags) != 0L) {
      this.mboundView25.setVisibility(nonTwVisibility);
      this.mboundView26.setVisibility(nonTwVisibility);
    }
    if ((0xc200L & dirtyFlags) != 0L) {
      this.mboundView28.setVisibility(newVersionVisibility);
    }
    // Runs when searchText changes, and also for a new model or full refresh, so the EditText
    // shows the current model's text.
    if ((0xc800L & dirtyFlags) != 0L) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, searchTextValue);
    }
    // The watcher is added only on a full refresh (0x8000), which happens in the constructor's
    // invalidateAll, not on setViewModel. This works because the listener reads mViewModel each
    // time it fires.
    if ((0x8000L & dirtyFlags) != 0L) {
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
          (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.mboundView6androidTextAttrChanged);
    }
    if ((0xc080L & dirtyFlags) != 0L) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, homeTopTipsText);
    }
  }
  
  @Nullable
  public VMHomeV3 getViewModel()
  {
    return this.mViewModel;
  }
  
  /**
   * True while any bit, including the full-refresh bit, is still waiting for executeBindings.
   */
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }
  
  /**
   * This assigns rather than ORs, so all pending bits are replaced by 0x8000 alone. Every apply
   * mask contains 0x8000, so that one bit refreshes all views.
   */
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 32768L;
    }
    // Schedules executeBindings instead of running it now, so several invalidations can fold into
    // one pass.
    requestRebind();
  }
  
  /**
   * Called with the slot id given to updateRegistration. Each case's cast must match the type
   * registered in that slot, and returning true asks the base class to rebind.
   */
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    case 13: 
      return onChangeViewModelHasNotifyUnreadMsg((ObservableBoolean)object, fieldId);
    case 0: 
      return onChangeViewModelIsSearch((ObservableBoolean)object, fieldId);
    case 1: 
      return onChangeViewModelImg((ObservableField)object, fieldId);
    case 2: 
      return onChangeViewModelPhone((ObservableField)object, fieldId);
    case 3: 
      return onChangeViewModelAds((ObservableList)object, fieldId);
    case 4: 
      return onChangeViewModelOnlineCount((ObservableField)object, fieldId);
    case 5: 
      return onChangeViewModelOfflineCount((ObservableField)object, fieldId);
    case 6: 
      return onChangeViewModelName((ObservableField)object, fieldId);
    case 7: 
      return onChangeViewModelHomeTopTips((ObservableField)object, fieldId);
    case 8: 
      return onChangeViewModelNotifyUnreadCount((ObservableField)object, fieldId);
    case 9: 
      return onChangeViewModelHasNewVersion((ObservableBoolean)object, fieldId);
    case 10: 
      return onChangeViewModelPlaceholderImageRes((ObservableInt)object, fieldId);
    case 11: 
      return onChangeViewModelSearchText((ObservableField)object, fieldId);
    case 12: 
      return onChangeViewModelIsTW((ObservableBoolean)object, fieldId);
    }
    // A slot with no handler reports no change, so no rebind follows.
    return false;
  }
  
  /**
   * Returns true only for variable id 1, the model variable; any other id is rejected and false is
   * returned.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean bool = true;
    // A value that is not a VMHomeV3 fails this cast with a ClassCastException rather than being
    // ignored.
    if (1 == variableId) {
      setViewModel((VMHomeV3)variable);
    } else {
      bool = false;
    }
    return bool;
  }
  
  /**
   * Stores the model without reading its fields. The next pass re-registers every slot against the
   * new model's observables.
   */
  public void setViewModel(@Nullable VMHomeV3 viewModel)
  {
    this.mViewModel = viewModel;
    synchronized (this)
    {
      // Bit 0x4000 is part of every block mask, so the next pass re-reads all fields and commands
      // of the new model.
      this.mDirtyFlags |= 16384L;
    }
    // Reports the change under variable id 1, the same id that setVariable accepts, to anything
    // observing this binding.
    notifyPropertyChanged(1);
    // Defers the real work to the next executeBindings, so setting the model and then another
    // field leads to one pass.
    super.requestRebind();
  }
}
