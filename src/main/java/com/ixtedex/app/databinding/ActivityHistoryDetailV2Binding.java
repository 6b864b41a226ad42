/*
 * Binds a VMHistoryDetailV2 view model to the views of the activity_history_detail_v2 layout: text
 * views, seven check boxes, a start/stop image, a RecyclerView of VMHistoryItemV2 rows, an avatar
 * image, a PinView and a loading view. Each observable field of the view model owns one bit of the
 * dirty mask (local field ids 0 to 22), setViewModel owns bit 23 (0x800000) and invalidateAll owns
 * bit 24 (0x1000000). Change callbacks and setters only set bits under the object lock and request
 * a rebind. executeBindings later takes and clears the mask, re-registers the observables it
 * reads, and writes only to views whose group mask overlaps a set bit. Check box toggles flow back
 * into the view model through the InverseBindingListener fields at the end.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.history.vm.detail.v2.VMHistoryDetailV2;
import com.ixtedex.app.presenter.history.vm.detail.v2.VMHistoryItemV2;
import com.ixtedex.app.widget.pin.PinView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Besides the views, the only state is mViewModel and the mDirtyFlags mask; after construction
 * every read and write of the mask happens inside synchronized(this), so field callbacks from
 * other threads cannot lose bits.
 */
public class ActivityHistoryDetailV2Binding extends ViewDataBinding {
  /**
   * The layout has no included layouts, so mapBindings has no include slots to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids that carry no binding expression to slots 22 and 23 of the bindings array, so
   * mapBindings can find the toolbar and viewImg by id rather than by tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 22);
    sViewsWithIds.put(com.ixtedex.app.R.id.viewImg, 23);
  }

  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout mboundView0;

  /**
   * Shows viewModel.title.
   */
  @NonNull
  private final TextView mboundView1;

  /**
   * Two-way checked state with viewModel.lbswifi; checked changes also go to
   * viewModel.lbswifiChangeListener.
   */
  @NonNull
  private final android.widget.CheckBox mboundView10;

  /**
   * Two-way checked state with viewModel.lbs; checked changes also go to
   * viewModel.lbsChangeListener.
   */
  @NonNull
  private final android.widget.CheckBox mboundView11;

  /**
   * Shows the stop drawable while viewModel.isRunning is true and the start drawable otherwise;
   * clicks run viewModel.startOrStopCommand.
   */
  @NonNull
  private final android.widget.ImageView mboundView12;

  /**
   * Lists viewModel.items through viewModel.itemBinding and is scrolled to
   * viewModel.selectPosition.
   */
  @NonNull
  private final RecyclerView mboundView13;

  /**
   * Clicks run viewModel.deviceCommand; it has no value binding.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView14;

  /**
   * Receives viewModel.img together with viewModel.placeholderImageRes through loadImage.
   */
  @NonNull
  private final CircleImageView mboundView15;

  /**
   * Shows viewModel.phone.
   */
  @NonNull
  private final TextView mboundView18;

  /**
   * Shows viewModel.dateDesc.
   */
  @NonNull
  private final TextView mboundView19;

  /**
   * Has no text binding; clicks run viewModel.filterCommand.
   */
  @NonNull
  private final TextView mboundView2;

  /**
   * Shows viewModel.address and is hidden (GONE) while viewModel.isShowAddress is true.
   */
  @NonNull
  private final TextView mboundView20;

  /**
   * Receives viewModel.loadingTips.
   */
  @NonNull
  private final com.kelin.mvvmlight.widget.LoadingView mboundView21;

  /**
   * Visible only while viewModel.isIndoorMap is true; receives viewModel.location and
   * viewModel.mapId.
   */
  @NonNull
  private final PinView mboundView3;

  /**
   * Visibility is the opposite of mboundView3: GONE while isIndoorMap is true, VISIBLE otherwise.
   */
  @NonNull
  private final TextView mboundView4;

  /**
   * Two-way checked state with viewModel.noiseReduction; checked changes also go to
   * viewModel.nRChangeListener.
   */
  @NonNull
  private final android.widget.CheckBox mboundView5;

  /**
   * Two-way checked state with viewModel.filter; checked changes also go to
   * viewModel.filterChangeListener.
   */
  @NonNull
  private final android.widget.CheckBox mboundView6;

  /**
   * Two-way checked state with viewModel.drawThin; checked changes also go to
   * viewModel.drawThinChangeListener.
   */
  @NonNull
  private final android.widget.CheckBox mboundView7;

  /**
   * Two-way checked state with viewModel.gps; checked changes also go to
   * viewModel.gpsChangeListener.
   */
  @NonNull
  private final android.widget.CheckBox mboundView8;

  /**
   * Two-way checked state with viewModel.wifi; checked changes also go to
   * viewModel.wifiChangeListener.
   */
  @NonNull
  private final android.widget.CheckBox mboundView9;

  /**
   * Shows viewModel.sn.
   */
  @NonNull
  public final TextView textSn;

  /**
   * Found by id through sViewsWithIds; no value is bound to it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Shows viewModel.name.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Found by id through sViewsWithIds; no value is bound to it.
   */
  @NonNull
  public final RelativeLayout viewImg;

  // variables
  @Nullable
  private VMHistoryDetailV2 mViewModel;

  // knownDirty
  private long mDirtyFlags = -1;

  /**
   * Captures every view from root, clears the tags used to find them, and marks everything dirty
   * so that the first binding pass fills each view even before a view model is set.
   */
  public ActivityHistoryDetailV2Binding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 23 is the number of local field slots, matching the ids 0 to 22 used by updateRegistration
    // and onFieldChange.
    super(bindingComponent, root, 23);
    // 24 slots: indexes 0 to 21 hold the views found by binding tag, and 22 and 23 hold the
    // toolbar and viewImg found by id.
    final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
    mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
    // The tag only served to locate the view during mapBindings, so it is cleared once the view is
    // captured.
    mboundView0.setTag(null);
    mboundView1 = (TextView) bindings[1];
    mboundView1.setTag(null);
    mboundView10 = (android.widget.CheckBox) bindings[10];
    mboundView10.setTag(null);
    mboundView11 = (android.widget.CheckBox) bindings[11];
    mboundView11.setTag(null);
    mboundView12 = (android.widget.ImageView) bindings[12];
    mboundView12.setTag(null);
    mboundView13 = (RecyclerView) bindings[13];
    mboundView13.setTag(null);
    mboundView14 = (android.widget.LinearLayout) bindings[14];
    mboundView14.setTag(null);
    mboundView15 = (CircleImageView) bindings[15];
    mboundView15.setTag(null);
    mboundView18 = (TextView) bindings[18];
    mboundView18.setTag(null);
    mboundView19 = (TextView) bindings[19];
    mboundView19.setTag(null);
    mboundView2 = (TextView) bindings[2];
    mboundView2.setTag(null);
    mboundView20 = (TextView) bindings[20];
    mboundView20.setTag(null);
    mboundView21 = (com.kelin.mvvmlight.widget.LoadingView) bindings[21];
    mboundView21.setTag(null);
    mboundView3 = (PinView) bindings[3];
    mboundView3.setTag(null);
    mboundView4 = (TextView) bindings[4];
    mboundView4.setTag(null);
    mboundView5 = (android.widget.CheckBox) bindings[5];
    mboundView5.setTag(null);
    mboundView6 = (android.widget.CheckBox) bindings[6];
    mboundView6.setTag(null);
    mboundView7 = (android.widget.CheckBox) bindings[7];
    mboundView7.setTag(null);
    mboundView8 = (android.widget.CheckBox) bindings[8];
    mboundView8.setTag(null);
    mboundView9 = (android.widget.CheckBox) bindings[9];
    mboundView9.setTag(null);
    // textSn and tvName sit in slots 17 and 16 even though their fields are public.
    this.textSn = (TextView) bindings[17];
    this.textSn.setTag(null);
    // toolbar and viewImg were found by id, not by tag, so their tags are left as they are.
    this.toolbar = (Toolbar) bindings[22];
    this.tvName = (TextView) bindings[16];
    this.tvName.setTag(null);
    this.viewImg = (RelativeLayout) bindings[23];
    // Stores this binding on the root view, which is where DataBindingUtil.getBinding looks for it
    // later.
    setRootTag(root);
    // Replaces the initial -1 of mDirtyFlags with the single bit 0x1000000 and schedules the first
    // executeBindings.
    invalidateAll();
  }

  /**
   * Same as the two-argument bind, using the application's default DataBindingComponent.
   */
  @NonNull
  public static ActivityHistoryDetailV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistoryDetailV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must carry this layout's tag; any other tag, including null, throws before any view
    // is cast, so views from a different layout are never bound here.
    if (!"layout/activity_history_detail_v2_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityHistoryDetailV2Binding(bindingComponent, view);
  }

  /**
   * Inflates with the default DataBindingComponent and no parent.
   */
  @NonNull
  public static ActivityHistoryDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistoryDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false the view is not attached and the root element's
    // layout params are not applied; bind then checks the tag.
    return bind(inflater.inflate(R.layout.activity_history_detail_v2, null, false), bindingComponent);
  }

  /**
   * Delegates with the default DataBindingComponent.
   */
  @NonNull
  public static ActivityHistoryDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistoryDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates into root, attaching when attachToRoot is true, and returns the
    // binding for the layout; the cast relies on that layout mapping to this class.
    return (ActivityHistoryDetailV2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_history_detail_v2,
        root, attachToRoot, bindingComponent);
  }

  /**
   * Bit 24 is part of every group mask tested in executeBindings, so setting it alone refreshes
   * every view; it is also the only bit that installs the RecyclerView's layout manager.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: pending field bits are dropped because bit 24 already makes every
      // group run.
      mDirtyFlags = 0x1000000L;
    }
    requestRebind();
  }

  /**
   * True while any bit is set, whether from invalidateAll, setViewModel or a field change that has
   * not yet been executed; executeBindings resets the mask to zero.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only variable id 1 is accepted and routed to setViewModel; the cast throws ClassCastException
   * when the object is not a VMHistoryDetailV2, and any other id returns false so the caller can
   * tell the variable is not part of this layout.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
      case 1 :
        setViewModel((VMHistoryDetailV2) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * The reference is stored first, then bit 0x800000 marks every group, so the next pass re-reads
   * all fields of the new model and moves each listener registration to its observables. With
   * null, texts become null, boxes become unchecked, the PinView is hidden and the address view is
   * shown.
   */
  public void setViewModel(@Nullable VMHistoryDetailV2 viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x800000L;
    }
    // Tells observers of this binding that variable 1 changed.
    notifyPropertyChanged(1);
    // Schedules executeBindings; the flag change alone updates no view.
    super.requestRebind();
  }
  @Nullable
  public VMHistoryDetailV2 getViewModel() {
    return mViewModel;
  }

  /**
   * Called when a registered observable changes; localFieldId is the slot given to
   * updateRegistration in executeBindings, so each case number here must match that slot (for
   * example 13 for items, 22 for selectPosition), and each cast follows the type registered there.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelImg((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelIsShowAddress((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelDateDesc((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
      case 6 :
        return onChangeViewModelGps((ObservableBoolean) object, fieldId);
      case 7 :
        return onChangeViewModelName((ObservableField<String>) object, fieldId);
      case 8 :
        return onChangeViewModelLbswifi((ObservableBoolean) object, fieldId);
      case 9 :
        return onChangeViewModelWifi((ObservableBoolean) object, fieldId);
      case 10 :
        return onChangeViewModelPlaceholderImageRes((ObservableInt) object, fieldId);
      case 11 :
        return onChangeViewModelLbs((ObservableBoolean) object, fieldId);
      case 12 :
        return onChangeViewModelIsIndoorMap((ObservableBoolean) object, fieldId);
      case 13 :
        return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMHistoryItemV2>) object, fieldId);
      case 14 :
        return onChangeViewModelLocation((ObservableField<PointF>) object, fieldId);
      case 15 :
        return onChangeViewModelFilter((ObservableBoolean) object, fieldId);
      case 16 :
        return onChangeViewModelIsRunning((ObservableBoolean) object, fieldId);
      case 17 :
        return onChangeViewModelLoadingTips((ObservableField<String>) object, fieldId);
      case 18 :
        return onChangeViewModelSn((ObservableField<String>) object, fieldId);
      case 19 :
        return onChangeViewModelDrawThin((ObservableBoolean) object, fieldId);
      case 20 :
        return onChangeViewModelNoiseReduction((ObservableBoolean) object, fieldId);
      case 21 :
        return onChangeViewModelMapId((ObservableField<String>) object, fieldId);
      case 22 :
        return onChangeViewModelSelectPosition((ObservableInt) object, fieldId);
    }
    // Ids outside 0 to 22 are never registered by this binding and request no rebind.
    return false;
  }
  /**
   * Sets bit 0x1 for slot 0. Only fieldId 0 counts; any other property id returns false and leaves
   * the mask alone, while true lets the base class schedule a rebind. Each handler below follows
   * this pattern with its own bit.
   */
  private boolean onChangeViewModelImg(ObservableField<String> ViewModelImg, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 drives the address view's visibility.
   */
  private boolean onChangeViewModelIsShowAddress(ObservableBoolean ViewModelIsShowAddress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 drives the text of mboundView1.
   */
  private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 drives the text of mboundView19.
   */
  private boolean onChangeViewModelDateDesc(ObservableField<String> ViewModelDateDesc, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 drives the text of mboundView18.
   */
  private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20 drives the text of mboundView20.
   */
  private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x40 drives the checked state of mboundView8.
   */
  private boolean onChangeViewModelGps(ObservableBoolean ViewModelGps, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x80 drives the text of tvName.
   */
  private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x100 drives the checked state of mboundView10.
   */
  private boolean onChangeViewModelLbswifi(ObservableBoolean ViewModelLbswifi, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x200 drives the checked state of mboundView9.
   */
  private boolean onChangeViewModelWifi(ObservableBoolean ViewModelWifi, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x400 shares the group mask 0x1800401 with img, so a change of either one reloads the
   * image with both current values.
   */
  private boolean onChangeViewModelPlaceholderImageRes(ObservableInt ViewModelPlaceholderImageRes, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x800 drives the checked state of mboundView11.
   */
  private boolean onChangeViewModelLbs(ObservableBoolean ViewModelLbs, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x1000 drives the visibility of both mboundView3 and mboundView4.
   */
  private boolean onChangeViewModelIsIndoorMap(ObservableBoolean ViewModelIsIndoorMap, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2000 makes the next pass call setAdapter again with the current itemBinding and list.
   */
  private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMHistoryItemV2> ViewModelItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4000 drives pinLocation on the PinView.
   */
  private boolean onChangeViewModelLocation(ObservableField<PointF> ViewModelLocation, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8000 drives the checked state of mboundView6.
   */
  private boolean onChangeViewModelFilter(ObservableBoolean ViewModelFilter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10000 chooses between the stop and start drawables.
   */
  private boolean onChangeViewModelIsRunning(ObservableBoolean ViewModelIsRunning, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20000 passes loadingTips to the loading view.
   */
  private boolean onChangeViewModelLoadingTips(ObservableField<String> ViewModelLoadingTips, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x40000 drives the text of textSn.
   */
  private boolean onChangeViewModelSn(ObservableField<String> ViewModelSn, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x80000 drives the checked state of mboundView7.
   */
  private boolean onChangeViewModelDrawThin(ObservableBoolean ViewModelDrawThin, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x100000 drives the checked state of mboundView5.
   */
  private boolean onChangeViewModelNoiseReduction(ObservableBoolean ViewModelNoiseReduction, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x200000 drives pinMap on the PinView.
   */
  private boolean onChangeViewModelMapId(ObservableField<String> ViewModelMapId, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x400000 drives scrollToPosition on the RecyclerView.
   */
  private boolean onChangeViewModelSelectPosition(ObservableInt ViewModelSelectPosition, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Runs in two phases: first it reads values only for the groups whose masks overlap the
   * snapshot, re-registering each observable it reads, then it writes to each view whose mask
   * overlaps. For example, a title change sets 0x4, so only the 0x1800004 group reads title and
   * only mboundView1 gets setText.
   */
  @Override
  protected void executeBindings() {
    // The mask is copied and cleared under the lock, so a change arriving while this pass runs
    // sets a fresh bit and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults (null, false, 0) are what the views receive when the view model or one of its
    // fields is null.
    android.widget.CompoundButton.OnCheckedChangeListener viewModelWifiChangeListener = null;
    java.lang.String viewModelAddress = null;
    boolean viewModelGps = false;
    int viewModelPlaceholderImageRes = 0;
    boolean viewModelIsShowAddress = false;
    android.widget.CompoundButton.OnCheckedChangeListener viewModelLbsChangeListener = null;
    boolean viewModelDrawThin = false;
    int viewModelIsShowAddressViewGONEViewVISIBLE = 0;
    int viewModelIsIndoorMapViewGONEViewVISIBLE = 0;
    boolean viewModelNoiseReduction = false;
    android.graphics.drawable.Drawable viewModelIsRunningStopStart = null;
    com.kelin.mvvmlight.command.ReplyCommand viewModelStartOrStopCommand = null;
    int viewModelIsIndoorMapViewVISIBLEViewGONE = 0;
    java.lang.String viewModelDateDesc = null;
    android.widget.CompoundButton.OnCheckedChangeListener viewModelFilterChangeListener = null;
    com.kelin.mvvmlight.command.ReplyCommand viewModelDeviceCommand = null;
    java.lang.String viewModelTitle = null;
    java.lang.String viewModelLoadingTips = null;
    java.lang.String viewModelSn = null;
    java.lang.String viewModelMapId = null;
    java.lang.String viewModelPhone = null;
    java.lang.String viewModelName = null;
    me.tatarka.bindingcollectionadapter2.OnItemBind<VMHistoryItemV2> itemBinding = null;
    com.kelin.mvvmlight.command.ReplyCommand viewModelFilterCommand = null;
    boolean viewModelWifi = false;
    boolean viewModelLbs = false;
    android.widget.CompoundButton.OnCheckedChangeListener viewModelGpsChangeListener = null;
    int viewModelSelectPosition = 0;
    android.widget.CompoundButton.OnCheckedChangeListener viewModelNoiseReductionChangeListener = null;
    java.lang.String viewModelImg = null;
    me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMHistoryItemV2> viewModelItems = null;
    android.widget.CompoundButton.OnCheckedChangeListener viewModelLbswifiChangeListener = null;
    boolean viewModelIsRunning = false;
    boolean viewModelLbswifi = false;
    android.widget.CompoundButton.OnCheckedChangeListener viewModelDrawThinChangeListener = null;
    boolean viewModelFilter = false;
    boolean viewModelIsIndoorMap = false;
    android.graphics.PointF viewModelLocation = null;

    // mViewModel is read once, so every group in this pass reads from the same model even if
    // setViewModel runs meanwhile.
    VMHistoryDetailV2 viewModel = mViewModel;

    // 0x1ffffff covers bits 0 to 24; higher bits are only set later, on the local copy.
    if ((dirtyFlags & 0x1ffffffL) != 0) {


        // Listeners and commands are plain fields, not observables, so they are re-read only when
        // the model is replaced (bit 23) or everything is invalidated (bit 24); assigning new ones
        // on the same model is not picked up until then.
        if ((dirtyFlags & 0x1800000L) != 0) {

                if (viewModel != null) {
                    // read viewModel::wifiChangeListener
                    viewModelWifiChangeListener = viewModel.wifiChangeListener;
                    // read viewModel::lbsChangeListener
                    viewModelLbsChangeListener = viewModel.lbsChangeListener;
                    // read viewModel::filterChangeListener
                    viewModelFilterChangeListener = viewModel.filterChangeListener;
                    // read viewModel::drawThinChangeListener
                    viewModelDrawThinChangeListener = viewModel.drawThinChangeListener;
                    // read viewModel::startOrStopCommand
                    viewModelStartOrStopCommand = viewModel.startOrStopCommand;
                    // read viewModel::filterCommand
                    viewModelFilterCommand = viewModel.filterCommand;
                    // read viewModel::gpsChangeListener
                    viewModelGpsChangeListener = viewModel.gpsChangeListener;
                    // read viewModel::nRChangeListener
                    viewModelNoiseReductionChangeListener = viewModel.nRChangeListener;
                    // read viewModel::deviceCommand
                    viewModelDeviceCommand = viewModel.deviceCommand;
                    // read viewModel::lbswifiChangeListener
                    viewModelLbswifiChangeListener = viewModel.lbswifiChangeListener;
                }
        }

            // Image and placeholder form one group: bit 0x1 or 0x400 re-registers and re-reads
            // both, so loadImage always gets a matching pair.
            if ((dirtyFlags & 0x1800401L) != 0) {


                    // read viewModel.img
                    ObservableField<String> viewModelImg1 = null;
                    // read viewModel.placeholderImageRes
                    ObservableInt viewModelPlaceholderImageRes1 = null;
                    if (viewModel != null) {
                        viewModelImg1 = viewModel.img;
                        viewModelPlaceholderImageRes1 = viewModel.placeholderImageRes;
                    }

                    // updateRegistration moves slot 0's listener to this observable, or drops it
                    // when null, so only the current model's changes reach onChangeViewModelImg.
                    updateRegistration(0, viewModelImg1);
                    updateRegistration(10, viewModelPlaceholderImageRes1);


                    if ((dirtyFlags & 0x1800401L) != 0) {
                            if (viewModelImg1 != null) {
                                // read viewModel.img.get()
                                viewModelImg = viewModelImg1.get();
                            }
                    }
                    if ((dirtyFlags & 0x1800401L) != 0) {
                            if (viewModelPlaceholderImageRes1 != null) {
                                // read viewModel.placeholderImageRes.get()
                                viewModelPlaceholderImageRes = viewModelPlaceholderImageRes1.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x1800002L) != 0) {


                    // read viewModel.isShowAddress
                    ObservableBoolean viewModelIsShowAddress1 = null;
                    if (viewModel != null) {
                        viewModelIsShowAddress1 = viewModel.isShowAddress;
                    }

                    updateRegistration(1, viewModelIsShowAddress1);


                    if ((dirtyFlags & 0x1800002L) != 0) {
                            if (viewModelIsShowAddress1 != null) {
                                // read viewModel.isShowAddress.get()
                                viewModelIsShowAddress = viewModelIsShowAddress1.get();
                            }
                    }
                // The branch bits (0x10000000 for true, 0x8000000 for false) go to the local copy
                // only. true yields View.GONE for mboundView20 and false yields View.VISIBLE.
                if((dirtyFlags & 0x1800002L) != 0) {
                    if(viewModelIsShowAddress) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read viewModel.isShowAddress ? View.GONE : View.VISIBLE
                    viewModelIsShowAddressViewGONEViewVISIBLE = ((viewModelIsShowAddress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Re-registers title in slot 2 and reads its value, null when the model or the field
            // is null.
            if ((dirtyFlags & 0x1800004L) != 0) {


                    // read viewModel.title
                    ObservableField<String> viewModelTitle1 = null;
                    if (viewModel != null) {
                        viewModelTitle1 = viewModel.title;
                    }

                    updateRegistration(2, viewModelTitle1);


                    if ((dirtyFlags & 0x1800004L) != 0) {
                            if (viewModelTitle1 != null) {
                                // read viewModel.title.get()
                                viewModelTitle = viewModelTitle1.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x1800008L) != 0) {


                    // read viewModel.dateDesc
                    ObservableField<String> viewModelDateDesc1 = null;
                    if (viewModel != null) {
                        viewModelDateDesc1 = viewModel.dateDesc;
                    }

                    updateRegistration(3, viewModelDateDesc1);


                    if ((dirtyFlags & 0x1800008L) != 0) {
                            if (viewModelDateDesc1 != null) {
                                // read viewModel.dateDesc.get()
                                viewModelDateDesc = viewModelDateDesc1.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x1800010L) != 0) {


                    // read viewModel.phone
                    ObservableField<String> viewModelPhone1 = null;
                    if (viewModel != null) {
                        viewModelPhone1 = viewModel.phone;
                    }

                    updateRegistration(4, viewModelPhone1);


                    if ((dirtyFlags & 0x1800010L) != 0) {
                            if (viewModelPhone1 != null) {
                                // read viewModel.phone.get()
                                viewModelPhone = viewModelPhone1.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x1800020L) != 0) {


                    // read viewModel.address
                    ObservableField<String> viewModelAddress1 = null;
                    if (viewModel != null) {
                        viewModelAddress1 = viewModel.address;
                    }

                    updateRegistration(5, viewModelAddress1);


                    if ((dirtyFlags & 0x1800020L) != 0) {
                            if (viewModelAddress1 != null) {
                                // read viewModel.address.get()
                                viewModelAddress = viewModelAddress1.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x1800040L) != 0) {


                    // read viewModel.gps
                    ObservableBoolean viewModelGps1 = null;
                    if (viewModel != null) {
                        viewModelGps1 = viewModel.gps;
                    }

                    updateRegistration(6, viewModelGps1);


                    if ((dirtyFlags & 0x1800040L) != 0) {
                            if (viewModelGps1 != null) {
                                // read viewModel.gps.get()
                                viewModelGps = viewModelGps1.get();
                            }
                    }
            }
            // itemBinding is read but not registered; only the items list is observed (slot 13),
            // so replacing itemBinding on the same model takes effect only with bit 23 or 24.
            if ((dirtyFlags & 0x1802000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        itemBinding = viewModel.itemBinding;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }

                    // Registering the list in slot 13 makes list changes call
                    // onChangeViewModelItems.
                    updateRegistration(13, viewModelItems);
            }
            if ((dirtyFlags & 0x1800080L) != 0) {


                    // read viewModel.name
                    ObservableField<String> viewModelName1 = null;
                    if (viewModel != null) {
                        viewModelName1 = viewModel.name;
                    }

                    updateRegistration(7, viewModelName1);


                    if ((dirtyFlags & 0x1800080L) != 0) {
                            if (viewModelName1 != null) {
                                // read viewModel.name.get()
                                viewModelName = viewModelName1.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x1800100L) != 0) {


                    // read viewModel.lbswifi
                    ObservableBoolean viewModelLbswifi1 = null;
                    if (viewModel != null) {
                        viewModelLbswifi1 = viewModel.lbswifi;
                    }

                    updateRegistration(8, viewModelLbswifi1);


                    if ((dirtyFlags & 0x1800100L) != 0) {
                            if (viewModelLbswifi1 != null) {
                                // read viewModel.lbswifi.get()
                                viewModelLbswifi = viewModelLbswifi1.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x1800200L) != 0) {


                    // read viewModel.wifi
                    ObservableBoolean viewModelWifi1 = null;
                    if (viewModel != null) {
                        viewModelWifi1 = viewModel.wifi;
                    }

                    updateRegistration(9, viewModelWifi1);


                    if ((dirtyFlags & 0x1800200L) != 0) {
                            if (viewModelWifi1 != null) {
                                // read viewModel.wifi.get()
                                viewModelWifi = viewModelWifi1.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x1800800L) != 0) {


                    // read viewModel.lbs
                    ObservableBoolean viewModelLbs1 = null;
                    if (viewModel != null) {
                        viewModelLbs1 = viewModel.lbs;
                    }

                    updateRegistration(11, viewModelLbs1);


                    if ((dirtyFlags & 0x1800800L) != 0) {
                            if (viewModelLbs1 != null) {
                                // read viewModel.lbs.get()
                                viewModelLbs = viewModelLbs1.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x1801000L) != 0) {


                    // read viewModel.isIndoorMap
                    ObservableBoolean viewModelIsIndoorMap1 = null;
                    if (viewModel != null) {
                        viewModelIsIndoorMap1 = viewModel.isIndoorMap;
                    }

                    updateRegistration(12, viewModelIsIndoorMap1);


                    if ((dirtyFlags & 0x1801000L) != 0) {
                            if (viewModelIsIndoorMap1 != null) {
                                // read viewModel.isIndoorMap.get()
                                viewModelIsIndoorMap = viewModelIsIndoorMap1.get();
                            }
                    }
                // The four branch bits go to the local copy only. true gives the PinView VISIBLE
                // and mboundView4 GONE; false swaps the two.
                if((dirtyFlags & 0x1801000L) != 0) {
                    if(viewModelIsIndoorMap) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read viewModel.isIndoorMap ? View.GONE : View.VISIBLE
                    viewModelIsIndoorMapViewGONEViewVISIBLE = ((viewModelIsIndoorMap) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isIndoorMap ? View.VISIBLE : View.GONE
                    viewModelIsIndoorMapViewVISIBLEViewGONE = ((viewModelIsIndoorMap) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1804000L) != 0) {


                    // read viewModel.location
                    ObservableField<PointF> viewModelLocation1 = null;
                    if (viewModel != null) {
                        viewModelLocation1 = viewModel.location;
                    }

                    updateRegistration(14, viewModelLocation1);


                    if ((dirtyFlags & 0x1804000L) != 0) {
                            if (viewModelLocation1 != null) {
                                // read viewModel.location.get()
                                viewModelLocation = viewModelLocation1.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x1808000L) != 0) {


                    // read viewModel.filter
                    ObservableBoolean viewModelFilter1 = null;
                    if (viewModel != null) {
                        viewModelFilter1 = viewModel.filter;
                    }

                    updateRegistration(15, viewModelFilter1);


                    if ((dirtyFlags & 0x1808000L) != 0) {
                            if (viewModelFilter1 != null) {
                                // read viewModel.filter.get()
                                viewModelFilter = viewModelFilter1.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x1810000L) != 0) {


                    // read viewModel.isRunning
                    ObservableBoolean viewModelIsRunning1 = null;
                    if (viewModel != null) {
                        viewModelIsRunning1 = viewModel.isRunning;
                    }

                    updateRegistration(16, viewModelIsRunning1);


                    if ((dirtyFlags & 0x1810000L) != 0) {
                            if (viewModelIsRunning1 != null) {
                                // read viewModel.isRunning.get()
                                viewModelIsRunning = viewModelIsRunning1.get();
                            }
                    }
                // Branch bits again go to the local copy only; true selects the stop drawable and
                // false the start drawable, both resolved through mboundView12's resources only
                // when this group is dirty.
                if((dirtyFlags & 0x1810000L) != 0) {
                    if(viewModelIsRunning) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.isRunning ? @drawable/stop : @drawable/start
                    viewModelIsRunningStopStart = ((viewModelIsRunning) ? (getDrawableFromResource(mboundView12, com.ixtedex.app.R.drawable.stop)) : (getDrawableFromResource(mboundView12, com.ixtedex.app.R.drawable.start)));
            }
            if ((dirtyFlags & 0x1820000L) != 0) {


                    // read viewModel.loadingTips
                    ObservableField<String> viewModelLoadingTips1 = null;
                    if (viewModel != null) {
                        viewModelLoadingTips1 = viewModel.loadingTips;
                    }

                    updateRegistration(17, viewModelLoadingTips1);


                    if ((dirtyFlags & 0x1820000L) != 0) {
                            if (viewModelLoadingTips1 != null) {
                                // read viewModel.loadingTips.get()
                                viewModelLoadingTips = viewModelLoadingTips1.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x1840000L) != 0) {


                    // read viewModel.sn
                    ObservableField<String> viewModelSn1 = null;
                    if (viewModel != null) {
                        viewModelSn1 = viewModel.sn;
                    }

                    updateRegistration(18, viewModelSn1);


                    if ((dirtyFlags & 0x1840000L) != 0) {
                            if (viewModelSn1 != null) {
                                // read viewModel.sn.get()
                                viewModelSn = viewModelSn1.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x1880000L) != 0) {


                    // read viewModel.drawThin
                    ObservableBoolean viewModelDrawThin1 = null;
                    if (viewModel != null) {
                        viewModelDrawThin1 = viewModel.drawThin;
                    }

                    updateRegistration(19, viewModelDrawThin1);


                    if ((dirtyFlags & 0x1880000L) != 0) {
                            if (viewModelDrawThin1 != null) {
                                // read viewModel.drawThin.get()
                                viewModelDrawThin = viewModelDrawThin1.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x1900000L) != 0) {


                    // read viewModel.noiseReduction
                    ObservableBoolean viewModelNoiseReduction1 = null;
                    if (viewModel != null) {
                        viewModelNoiseReduction1 = viewModel.noiseReduction;
                    }

                    updateRegistration(20, viewModelNoiseReduction1);


                    if ((dirtyFlags & 0x1900000L) != 0) {
                            if (viewModelNoiseReduction1 != null) {
                                // read viewModel.noiseReduction.get()
                                viewModelNoiseReduction = viewModelNoiseReduction1.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x1a00000L) != 0) {


                    // read viewModel.mapId
                    ObservableField<String> viewModelMapId1 = null;
                    if (viewModel != null) {
                        viewModelMapId1 = viewModel.mapId;
                    }

                    updateRegistration(21, viewModelMapId1);


                    if ((dirtyFlags & 0x1a00000L) != 0) {
                            if (viewModelMapId1 != null) {
                                // read viewModel.mapId.get()
                                viewModelMapId = viewModelMapId1.get();
                            }
                    }
            }
            // selectPosition defaults to 0 when the model or the field is null.
            if ((dirtyFlags & 0x1c00000L) != 0) {


                    // read viewModel.selectPosition
                    ObservableInt viewModelSelectPosition1 = null;
                    if (viewModel != null) {
                        viewModelSelectPosition1 = viewModel.selectPosition;
                    }

                    updateRegistration(22, viewModelSelectPosition1);


                    if ((dirtyFlags & 0x1c00000L) != 0) {
                            if (viewModelSelectPosition1 != null) {
                                // read viewModel.selectPosition.get()
                                viewModelSelectPosition = viewModelSelectPosition1.get();
                            }
                    }
            }
    }
    if ((dirtyFlags & 0x1800004L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
    }
    if ((dirtyFlags & 0x1800100L) != 0) {
        android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, viewModelLbswifi);
    }
    // Each box gets the model's change listener paired with its inverse listener, so a user toggle
    // both reaches the model's listener and writes back into the ObservableBoolean. This runs only
    // with bit 23 or 24, together with the other plain fields.
    if ((dirtyFlags & 0x1800000L) != 0) {
        android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView10, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelLbswifiChangeListener, mboundView10androidCheckedAttrChanged);
        android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView11, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelLbsChangeListener, mboundView11androidCheckedAttrChanged);
        // Click commands: mboundView12 start/stop, mboundView14 device and mboundView2 filter.
        com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView12, viewModelStartOrStopCommand);
        com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView14, viewModelDeviceCommand);
        com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelFilterCommand);
        android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelNoiseReductionChangeListener, mboundView5androidCheckedAttrChanged);
        android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelFilterChangeListener, mboundView6androidCheckedAttrChanged);
        android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelDrawThinChangeListener, mboundView7androidCheckedAttrChanged);
        android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelGpsChangeListener, mboundView8androidCheckedAttrChanged);
        android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView9, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelWifiChangeListener, mboundView9androidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0x1800800L) != 0) {
        android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, viewModelLbs);
    }
    if ((dirtyFlags & 0x1810000L) != 0) {
        android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView12, viewModelIsRunningStopStart);
    }
    // Only bit 24 applies here, so the layout manager is set on construction and invalidateAll but
    // not by setViewModel; linear(0, false) gives a horizontal, non-reversed list.
    if ((dirtyFlags & 0x1000000L) != 0) {
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView13, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(0, false));
    }
    // Runs before setAdapter in the same pass, with position 0 when no value is available.
    if ((dirtyFlags & 0x1c00000L) != 0) {
        com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.scrollToPosition(this.mboundView13, viewModelSelectPosition);
    }
    if ((dirtyFlags & 0x1802000L) != 0) {
        // Null adapter, item ids and view holder factory leave those choices to the
        // BindingRecyclerViewAdapters defaults.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView13, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemBinding), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
    }
    if ((dirtyFlags & 0x1800401L) != 0) {
        // Called with a null image and placeholder 0 when the model or fields are missing.
        com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView15, viewModelImg, viewModelPlaceholderImageRes);
    }
    if ((dirtyFlags & 0x1800010L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelPhone);
    }
    if ((dirtyFlags & 0x1800008L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelDateDesc);
    }
    if ((dirtyFlags & 0x1800020L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelAddress);
    }
    if ((dirtyFlags & 0x1800002L) != 0) {
        // Visibility is updated separately from the address text, under its own bit 0x2.
        this.mboundView20.setVisibility(viewModelIsShowAddressViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x1820000L) != 0) {
        com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView21, viewModelLoadingTips);
    }
    if ((dirtyFlags & 0x1801000L) != 0) {
        // Under bit 0x1000 the two views always get opposite visibility values.
        this.mboundView3.setVisibility(viewModelIsIndoorMapViewVISIBLEViewGONE);
        this.mboundView4.setVisibility(viewModelIsIndoorMapViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x1804000L) != 0) {
        // Receives a null PointF when the model or location field is null.
        com.ixtedex.app.bindadapter.pinview.PinViewBindAdapter.pinLocation(this.mboundView3, viewModelLocation);
    }
    if ((dirtyFlags & 0x1a00000L) != 0) {
        com.ixtedex.app.bindadapter.pinview.PinViewBindAdapter.pinMap(this.mboundView3, viewModelMapId);
    }
    if ((dirtyFlags & 0x1900000L) != 0) {
        // Checked values come from the observables; the inverse listeners carry user changes back.
        android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelNoiseReduction);
    }
    if ((dirtyFlags & 0x1808000L) != 0) {
        android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, viewModelFilter);
    }
    if ((dirtyFlags & 0x1880000L) != 0) {
        android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelDrawThin);
    }
    if ((dirtyFlags & 0x1800040L) != 0) {
        android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelGps);
    }
    if ((dirtyFlags & 0x1800200L) != 0) {
        android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView9, viewModelWifi);
    }
    if ((dirtyFlags & 0x1840000L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.textSn, viewModelSn);
    }
    if ((dirtyFlags & 0x1800080L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelName);
    }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView10androidCheckedAttrChanged = new InverseBindingListener() {
        // Reads the box's current state and stores it in viewModel.lbswifi when both exist; that
        // ObservableBoolean then triggers onChangeViewModelLbswifi, and the next pass calls
        // setChecked with the value the box already shows. Instance initializers run right after
        // super(...) in the constructor, so these listeners exist before the first pass hands them
        // to setListeners.
        @Override
        public void onChange() {
            // write the checked state back to viewModel.lbswifi
            boolean checked = mboundView10.isChecked();
            // mViewModel is read at toggle time, so a toggle after setViewModel writes into the
            // new model.
            VMHistoryDetailV2 viewModel = mViewModel;
            // With no model or no field the toggle is not written anywhere.
            if (viewModel != null) {
                ObservableBoolean vmLbswifi = viewModel.lbswifi;
                if (vmLbswifi != null) {
                    vmLbswifi.set(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView11androidCheckedAttrChanged = new InverseBindingListener() {
        // Same write-back as above, for mboundView11 into viewModel.lbs.
        @Override
        public void onChange() {
            // write the checked state back to viewModel.lbs
            boolean checked = mboundView11.isChecked();
            VMHistoryDetailV2 viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean vmLbs = viewModel.lbs;
                if (vmLbs != null) {
                    vmLbs.set(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidCheckedAttrChanged = new InverseBindingListener() {
        // Same write-back, for mboundView5 into viewModel.noiseReduction.
        @Override
        public void onChange() {
            // write the checked state back to viewModel.noiseReduction
            boolean checked = mboundView5.isChecked();
            VMHistoryDetailV2 viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean vmNoiseReduction = viewModel.noiseReduction;
                if (vmNoiseReduction != null) {
                    vmNoiseReduction.set(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView6androidCheckedAttrChanged = new InverseBindingListener() {
        // Same write-back, for mboundView6 into viewModel.filter.
        @Override
        public void onChange() {
            // write the checked state back to viewModel.filter
            boolean checked = mboundView6.isChecked();
            VMHistoryDetailV2 viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean vmFilter = viewModel.filter;
                if (vmFilter != null) {
                    vmFilter.set(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView7androidCheckedAttrChanged = new InverseBindingListener() {
        // Same write-back, for mboundView7 into viewModel.drawThin.
        @Override
        public void onChange() {
            // write the checked state back to viewModel.drawThin
            boolean checked = mboundView7.isChecked();
            VMHistoryDetailV2 viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean vmDrawThin = viewModel.drawThin;
                if (vmDrawThin != null) {
                    vmDrawThin.set(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView8androidCheckedAttrChanged = new InverseBindingListener() {
        // Same write-back, for mboundView8 into viewModel.gps.
        @Override
        public void onChange() {
            // write the checked state back to viewModel.gps
            boolean checked = mboundView8.isChecked();
            VMHistoryDetailV2 viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean vmGps = viewModel.gps;
                if (vmGps != null) {
                    vmGps.set(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView9androidCheckedAttrChanged = new InverseBindingListener() {
        // Same write-back, for mboundView9 into viewModel.wifi.
        @Override
        public void onChange() {
            // write the checked state back to viewModel.wifi
            boolean checked = mboundView9.isChecked();
            VMHistoryDetailV2 viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean vmWifi = viewModel.wifi;
                if (vmWifi != null) {
                    vmWifi.set(checked);
                }
            }
        }
    };
}
