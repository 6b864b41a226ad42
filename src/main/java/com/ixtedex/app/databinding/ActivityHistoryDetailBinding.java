/*
 * Binds the history detail screen's views to a VMHistoryDetail view model, in both directions. The
 * constructor collects the inflated layout's views into fields and schedules a full refresh; the
 * static bind and inflate methods are the entry points, and bind checks the root view's tag. Each
 * observable in the view model is registered in a numbered slot. A change in slot n sets bit n of
 * mDirtyFlags, bit 20 marks a new view model, and bit 21 marks a full refresh. executeBindings
 * takes and clears those bits and pushes only the affected values into the views, while seven
 * checkbox listeners write user toggles back into the view model's booleans.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.history.vm.detail.VMHistoryDetail;
import com.ixtedex.app.presenter.history.vm.detail.VMHistoryItem;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the view references and pending-update state for one inflated copy of the layout. It is
 * normally obtained through bind or inflate rather than by calling the constructor directly.
 */
public class ActivityHistoryDetailBinding extends ViewDataBinding {

	/**
	 * The layout includes no other layouts, so mapBindings has no include entries to resolve.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps views that have an id but no binding expression to their index in the bindings array:
	 * toolbar to 20, map to 21 and viewImg to 22. These indices follow the 20 tagged views at 0 to
	 * 19, which is why mapBindings is asked for 23 entries.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 20);
		sViewsWithIds.put(R.id.map, 21);
		sViewsWithIds.put(com.ixtedex.app.R.id.viewImg, 22);
	}

	/**
	 * Public views for callers. map, toolbar and viewImg come from the id table and nothing here
	 * writes to them, while textSn and tvName receive sn and name.
	 */
	@NonNull
	public final FrameLayout map;
	@NonNull
	public final TextView textSn;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TextView tvName;
	@NonNull
	public final RelativeLayout viewImg;
	/**
	 * Pending work as bits. Bit n, for n from 0 to 19, means the observable in slot n changed;
	 * 0x100000 means a new view model and 0x200000 means a full refresh. The field starts with
	 * every bit set and the constructor's invalidateAll narrows it to 0x200000. After construction
	 * every read and write of this field happens inside synchronized (this).
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final CoordinatorLayout coordinatorLayout;
	@NonNull
	private final TextView titleText;
	@NonNull
	private final ImageView startStopImage;
	@NonNull
	private final RecyclerView recyclerView;
	@NonNull
	private final LinearLayout deviceLayout;
	@NonNull
	private final CircleImageView deviceImage;
	@NonNull
	private final TextView phoneText;
	@NonNull
	private final TextView dateDescText;
	@NonNull
	private final TextView addressText;
	@NonNull
	private final LoadingView loadingView;
	@NonNull
	private final TextView filterText;
	@NonNull
	private final CheckBox noiseReductionCheckBox;
	@NonNull
	private final CheckBox filterCheckBox;
	@NonNull
	private final CheckBox drawThinCheckBox;
	@NonNull
	private final CheckBox gpsCheckBox;
	@NonNull
	private final CheckBox wifiCheckBox;
	@NonNull
	private final CheckBox lbsWifiCheckBox;
	@NonNull
	private final CheckBox lbsCheckBox;
	/**
	 * The current view model, or null. Both executeBindings and every inverse listener read it, so
	 * replacing it through setViewModel redirects both directions at once.
	 */
	@Nullable
	private VMHistoryDetail mViewModel;
	/**
	 * Writes a user toggle of noiseReductionCheckBox into viewModel.noiseReduction. If the view
	 * model or that field is null, the new state is dropped. Setting the observable fires slot 18,
	 * so the next pass calls setChecked with the value the box already shows, and the adapter
	 * skips it because the states match.
	 */
	private InverseBindingListener noiseReductionCheckBoxCheckedAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean checked = noiseReductionCheckBox.isChecked();
			VMHistoryDetail detail = mViewModel;
			boolean condition0 = detail != null;
			if (condition0) {
				ObservableBoolean noiseReduction = detail.noiseReduction;
				boolean condition1 = noiseReduction != null;
				if (condition1) {
					noiseReduction.set(checked);
				}
			}
		}
	};
	/**
	 * Same pattern as above, for filterCheckBox and viewModel.filter in slot 13.
	 */
	private InverseBindingListener filterCheckBoxCheckedAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean checked = filterCheckBox.isChecked();
			VMHistoryDetail detail = mViewModel;
			boolean condition0 = detail != null;
			if (condition0) {
				ObservableBoolean filter = detail.filter;
				boolean condition1 = filter != null;
				if (condition1) {
					filter.set(checked);
				}
			}
		}
	};
	/**
	 * Same pattern, for drawThinCheckBox and viewModel.drawThin in slot 17.
	 */
	private InverseBindingListener drawThinCheckBoxCheckedAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean checked = drawThinCheckBox.isChecked();
			VMHistoryDetail detail = mViewModel;
			boolean condition0 = detail != null;
			if (condition0) {
				ObservableBoolean drawThin = detail.drawThin;
				boolean condition1 = drawThin != null;
				if (condition1) {
					drawThin.set(checked);
				}
			}
		}
	};
	/**
	 * Same pattern, for gpsCheckBox and viewModel.gps in slot 6.
	 */
	private InverseBindingListener gpsCheckBoxCheckedAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean checked = gpsCheckBox.isChecked();
			VMHistoryDetail detail = mViewModel;
			boolean condition0 = detail != null;
			if (condition0) {
				ObservableBoolean gps = detail.gps;
				boolean condition1 = gps != null;
				if (condition1) {
					gps.set(checked);
				}
			}
		}
	};
	/**
	 * Same pattern, for wifiCheckBox and viewModel.wifi in slot 9.
	 */
	private InverseBindingListener wifiCheckBoxCheckedAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean checked = wifiCheckBox.isChecked();
			VMHistoryDetail detail = mViewModel;
			boolean condition0 = detail != null;
			if (condition0) {
				ObservableBoolean wifi = detail.wifi;
				boolean condition1 = wifi != null;
				if (condition1) {
					wifi.set(checked);
				}
			}
		}
	};
	/**
	 * Same pattern, for lbsWifiCheckBox and viewModel.lbswifi in slot 8.
	 */
	private InverseBindingListener lbsWifiCheckBoxCheckedAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean checked = lbsWifiCheckBox.isChecked();
			VMHistoryDetail detail = mViewModel;
			boolean condition0 = detail != null;
			if (condition0) {
				ObservableBoolean lbswifi = detail.lbswifi;
				boolean condition1 = lbswifi != null;
				if (condition1) {
					lbswifi.set(checked);
				}
			}
		}
	};
	/**
	 * Same pattern, for lbsCheckBox and viewModel.lbs in slot 11.
	 */
	private InverseBindingListener lbsCheckBoxCheckedAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean checked = lbsCheckBox.isChecked();
			VMHistoryDetail detail = mViewModel;
			boolean condition0 = detail != null;
			if (condition0) {
				ObservableBoolean lbs = detail.lbs;
				boolean condition1 = lbs != null;
				if (condition1) {
					lbs.set(checked);
				}
			}
		}
	};

	public ActivityHistoryDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// 20 is the number of observable slots, 0 to 19, that updateRegistration and onFieldChange
		// use.
		super(bindingComponent, root, 20);
		// Returns 23 views: indices 0 to 19 are found through the binding tags in the layout, and
		// 20 to 22 through sViewsWithIds.
		Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
		map = (FrameLayout) bindings[21];
		coordinatorLayout = (CoordinatorLayout) bindings[0];
		// Clears the tag each view carried for mapBindings. toolbar, map and viewImg were looked
		// up by id instead and are left as they are.
		coordinatorLayout.setTag(null);
		titleText = (TextView) bindings[1];
		titleText.setTag(null);
		startStopImage = (ImageView) bindings[10];
		startStopImage.setTag(null);
		recyclerView = (RecyclerView) bindings[11];
		recyclerView.setTag(null);
		deviceLayout = (LinearLayout) bindings[12];
		deviceLayout.setTag(null);
		deviceImage = (CircleImageView) bindings[13];
		deviceImage.setTag(null);
		phoneText = (TextView) bindings[16];
		phoneText.setTag(null);
		dateDescText = (TextView) bindings[17];
		dateDescText.setTag(null);
		addressText = (TextView) bindings[18];
		addressText.setTag(null);
		loadingView = (LoadingView) bindings[19];
		loadingView.setTag(null);
		filterText = (TextView) bindings[2];
		filterText.setTag(null);
		noiseReductionCheckBox = (CheckBox) bindings[3];
		noiseReductionCheckBox.setTag(null);
		filterCheckBox = (CheckBox) bindings[4];
		filterCheckBox.setTag(null);
		drawThinCheckBox = (CheckBox) bindings[5];
		drawThinCheckBox.setTag(null);
		gpsCheckBox = (CheckBox) bindings[6];
		gpsCheckBox.setTag(null);
		wifiCheckBox = (CheckBox) bindings[7];
		wifiCheckBox.setTag(null);
		lbsWifiCheckBox = (CheckBox) bindings[8];
		lbsWifiCheckBox.setTag(null);
		lbsCheckBox = (CheckBox) bindings[9];
		lbsCheckBox.setTag(null);
		textSn = (TextView) bindings[15];
		textSn.setTag(null);
		toolbar = (Toolbar) bindings[20];
		tvName = (TextView) bindings[14];
		tvName.setTag(null);
		viewImg = (RelativeLayout) bindings[22];
		// Stores this binding on the root view so that DataBindingUtil can find it again from that
		// view.
		setRootTag(root);
		// Sets only the full-refresh bit and requests a rebind. The views show no bound values
		// until that pass runs or executePendingBindings is called.
		invalidateAll();
	}

	@NonNull
	public static ActivityHistoryDetailBinding bind(@NonNull View view) {
		// Uses the application-wide default DataBindingComponent, which may be null.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityHistoryDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Accepts only a root whose tag is this layout's marker string. Any other tag, including
		// null, throws a RuntimeException that names the tag, so a view from another layout cannot
		// be bound here.
		if (!"layout/activity_history_detail_0".equals(view.getTag()))
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		return new ActivityHistoryDetailBinding(bindingComponent, view);
	}

	@NonNull
	public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent and then goes through bind, so its tag check applies.
		return bind(inflater.inflate(R.layout.activity_history_detail, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Leaves inflation and binding to DataBindingUtil, which picks the binding class for the
		// layout; the cast assumes that class is this one.
		return ((ActivityHistoryDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_history_detail, root, attachToRoot, bindingComponent));
	}

	/**
	 * Handler for slot 5, address. Only fieldId 0, the whole-object notification an
	 * ObservableField sends when it is set, marks bit 0x20 and returns true so the runtime
	 * schedules a rebind. Any other id returns false and changes nothing. Each handler below
	 * follows this pattern, and its bit is 1 shifted left by its slot number.
	 */
	private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 3, dateDesc, bit 0x8.
	 */
	private boolean onChangeViewModelDateDesc(ObservableField<String> ViewModelDateDesc, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 17, drawThin, bit 0x20000.
	 */
	private boolean onChangeViewModelDrawThin(ObservableBoolean ViewModelDrawThin, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 13, filter, bit 0x2000.
	 */
	private boolean onChangeViewModelFilter(ObservableBoolean ViewModelFilter, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 6, gps, bit 0x40.
	 */
	private boolean onChangeViewModelGps(ObservableBoolean ViewModelGps, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 0, img, bit 0x1. This bit shares an image refresh with slot 10.
	 */
	private boolean onChangeViewModelImg(ObservableField<String> ViewModelImg, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 14, isRunning, bit 0x4000. This bit drives the start/stop drawable.
	 */
	private boolean onChangeViewModelIsRunning(ObservableBoolean ViewModelIsRunning, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 1, isShowAddress, bit 0x2. This bit drives addressText visibility.
	 */
	private boolean onChangeViewModelIsShowAddress(ObservableBoolean ViewModelIsShowAddress, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 12, items, bit 0x1000. List change notifications arrive with fieldId 0, so any change
	 * to the list reruns the adapter step.
	 */
	private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMHistoryItem> ViewModelItems, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 11, lbs, bit 0x800.
	 */
	private boolean onChangeViewModelLbs(ObservableBoolean ViewModelLbs, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 8, lbswifi, bit 0x100.
	 */
	private boolean onChangeViewModelLbswifi(ObservableBoolean ViewModelLbswifi, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 15, loadingTips, bit 0x8000.
	 */
	private boolean onChangeViewModelLoadingTips(ObservableField<String> ViewModelLoadingTips, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 7, name, bit 0x80.
	 */
	private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 18, noiseReduction, bit 0x40000.
	 */
	private boolean onChangeViewModelNoiseReduction(ObservableBoolean ViewModelNoiseReduction, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x40000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 4, phone, bit 0x10.
	 */
	private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 10, placeholderImageRes, bit 0x400. It is reread together with img.
	 */
	private boolean onChangeViewModelPlaceholderImageRes(ObservableInt ViewModelPlaceholderImageRes, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 19, selectPosition, bit 0x80000. This bit drives the RecyclerView scroll.
	 */
	private boolean onChangeViewModelSelectPosition(ObservableInt ViewModelSelectPosition, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x80000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 16, sn, bit 0x10000.
	 */
	private boolean onChangeViewModelSn(ObservableField<String> ViewModelSn, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 2, title, bit 0x4.
	 */
	private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 9, wifi, bit 0x200.
	 */
	private boolean onChangeViewModelWifi(ObservableBoolean ViewModelWifi, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Runs in two stages. The first stage, for each group of set bits, rereads the view model,
	 * moves the slot registrations to the current observables and collects values into locals; the
	 * second stage writes those locals to the views. For example, if only phone changed,
	 * dirtyFlags is 0x10, so only the 0x300010 checks match: phone is read and phoneText is set,
	 * and no other view is touched.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing under the lock means a change that arrives during this pass sets a
		// fresh bit for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// These defaults apply when the view model or a field is null: null text, unchecked boxes,
		// 0 for position and placeholder, null listeners and commands.
		CompoundButton.OnCheckedChangeListener viewModelWifiChangeListenerA = null;
		String viewModelPhone = null;
		CompoundButton.OnCheckedChangeListener viewModelLbsChangeListener = null;
		CompoundButton.OnCheckedChangeListener viewModelFilterChangeListener = null;
		CompoundButton.OnCheckedChangeListener viewModelDrawThinChangeListener = null;
		String viewModelImgA = null;
		String viewModelTitle = null;
		ReplyCommand viewModelStartOrStopCommandAndroi = null;
		ReplyCommand viewModelFilterCommandAndroidOnB = null;
		int viewModelIsShowAddressViewGONE = 0;
		CompoundButton.OnCheckedChangeListener viewModelGpsChangeListener = null;
		CompoundButton.OnCheckedChangeListener viewModelNRChangeListener = null;
		me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMHistoryItem> viewModelItems = null;
		int viewModelPlaceholderImageResA = 0;
		ReplyCommand viewModelDeviceCommandAndroid = null;
		CompoundButton.OnCheckedChangeListener viewModelLbswifiChangeListener = null;
		Drawable viewModelIsRunningDrawableStopViewStartDr = null;
		boolean viewModelGpa = false;
		String viewModelLoadingTips = null;
		int viewModelSelectPositionA = 0;
		String viewModelSn = null;
		boolean viewModelDrawThin = false;
		boolean viewModelFilter = false;
		boolean viewModelLbs = false;
		String viewModelName = null;
		String viewModelAddress = null;
		boolean viewModelNoiseReduction = false;
		String viewModelDateDesc = null;
		boolean viewModelLbswifi = false;
		boolean viewModelWifiA = false;
		me.tatarka.bindingcollectionadapter2.OnItemBind<VMHistoryItem> viewModelItemBinding = null;
		VMHistoryDetail viewModel = mViewModel;

		// 0x3fffff covers bits 0 to 21. With none of them set, the reading stage is skipped.
		if ((dirtyFlags & 0x3fffffL) != 0) {

			// Listeners and commands are plain fields rather than observables, so they are reread
			// only on a new view model (bit 20) or a full refresh (bit 21).
			if ((dirtyFlags & 0x300000L) != 0) {
				if (viewModel != null) {
					// read viewModel.wifiChangeListener
					viewModelWifiChangeListenerA = viewModel.wifiChangeListener;
					// read viewModel.lbsChangeListener
					viewModelLbsChangeListener = viewModel.lbsChangeListener;
					// read viewModel.filterChangeListener
					viewModelFilterChangeListener = viewModel.filterChangeListener;
					// read viewModel.drawThinChangeListener
					viewModelDrawThinChangeListener = viewModel.drawThinChangeListener;
					// read viewModel.startOrStopCommand
					viewModelStartOrStopCommandAndroi = viewModel.startOrStopCommand;
					// read viewModel.filterCommand
					viewModelFilterCommandAndroidOnB = viewModel.filterCommand;
					// read viewModel.gpsChangeListener
					viewModelGpsChangeListener = viewModel.gpsChangeListener;
					// read viewModel.nRChangeListener
					viewModelNRChangeListener = viewModel.nRChangeListener;
					// read viewModel.deviceCommand
					viewModelDeviceCommandAndroid = viewModel.deviceCommand;
					// read viewModel.lbswifiChangeListener
					viewModelLbswifiChangeListener = viewModel.lbswifiChangeListener;
				}
			}

			// img and placeholderImageRes form one group. A change in slot 0 or slot 10 rereads
			// both, because loadImage needs both values together.
			if ((dirtyFlags & 0x300401L) != 0) {
				ObservableField<String> img = null;
				ObservableInt placeholderImageRes = null;
				if (viewModel != null) {
					// read viewModel.img
					img = viewModel.img;
					// read viewModel.placeholderImageRes
					placeholderImageRes = viewModel.placeholderImageRes;
				}
				// updateRegistration points the slot at the current observable and drops the
				// listener on whatever it held before; passing null just empties the slot.
				updateRegistration(0, img);
				updateRegistration(10, placeholderImageRes);

				if (img != null) {
					// read viewModel.img.get()
					viewModelImgA = img.get();
				}
				if (placeholderImageRes != null) {
					// read viewModel.placeholderImageRes.get()
					viewModelPlaceholderImageResA = placeholderImageRes.get();
				}
			}

			// Reads isShowAddress through slot 1 and turns it into a visibility value.
			if ((dirtyFlags & 0x300002L) != 0) {
				ObservableBoolean isShowAddress = null;
				if (viewModel != null) {
					// read viewModel.isShowAddress
					isShowAddress = viewModel.isShowAddress;
				}
				updateRegistration(1, isShowAddress);

				boolean viewModelIsShowAddressGet = false;
				if (isShowAddress != null) {
					// read viewModel.isShowAddress.get()
					viewModelIsShowAddressGet = isShowAddress.get();
				}
				if ((dirtyFlags & 0x300002L) != 0) {
					if (viewModelIsShowAddressGet) {
						dirtyFlags |= 0x2000000L;
					} else {
						dirtyFlags |= 0x1000000L;
					}
				}
				// A true isShowAddress hides addressText with GONE. A false value or a missing
				// field leaves it VISIBLE.
				viewModelIsShowAddressViewGONE = viewModelIsShowAddressGet ? View.GONE : View.VISIBLE;
			}

			if ((dirtyFlags & 0x300004L) != 0) {
				ObservableField<String> title = null;
				if (viewModel != null) {
					// read viewModel.title
					title = viewModel.title;
				}
				updateRegistration(2, title);

				if (title != null) {
					// read viewModel.title.get()
					viewModelTitle = title.get();
				}
			}

			if ((dirtyFlags & 0x300008L) != 0) {
				ObservableField<String> dateDesc = null;
				if (viewModel != null) {
					// read viewModel.dateDesc
					dateDesc = viewModel.dateDesc;
				}
				updateRegistration(3, dateDesc);

				if (dateDesc != null) {
					// read viewModel.dateDesc.get()
					viewModelDateDesc = dateDesc.get();
				}
			}

			if ((dirtyFlags & 0x300010L) != 0) {
				ObservableField<String> phone = null;
				if (viewModel != null) {
					// read viewModel.phone
					phone = viewModel.phone;
				}
				updateRegistration(4, phone);

				if (phone != null) {
					// read viewModel.phone.get()
					viewModelPhone = phone.get();
				}
			}

			if ((dirtyFlags & 0x300020L) != 0) {
				ObservableField<String> address = null;
				if (viewModel != null) {
					// read viewModel.address
					address = viewModel.address;
				}
				updateRegistration(5, address);

				if (address != null) {
					// read viewModel.address.get()
					viewModelAddress = address.get();
				}
			}

			if ((dirtyFlags & 0x300040L) != 0) {
				ObservableBoolean gps = null;
				if (viewModel != null) {
					// read viewModel.gps
					gps = viewModel.gps;
				}
				updateRegistration(6, gps);

				if (gps != null) {
					// read viewModel.gps.get()
					viewModelGpa = gps.get();
				}
			}

			// itemBinding has no slot of its own. It is reread in the same group as items, so it
			// refreshes whenever the list changes or the view model is replaced.
			if ((dirtyFlags & 0x301000L) != 0) {
				if (viewModel != null) {
					// read viewModel.itemBinding
					viewModelItemBinding = viewModel.itemBinding;
					// read viewModel.items
					viewModelItems = viewModel.items;
				}
				updateRegistration(12, viewModelItems);
			}

			if ((dirtyFlags & 0x300080L) != 0) {
				ObservableField<String> name = null;
				if (viewModel != null) {
					// read viewModel.name
					name = viewModel.name;
				}
				updateRegistration(7, name);

				if (name != null) {
					// read viewModel.name.get()
					viewModelName = name.get();
				}
			}

			if ((dirtyFlags & 0x300100L) != 0) {
				ObservableBoolean lbswifi = null;
				if (viewModel != null) {
					// read viewModel.lbswifi
					lbswifi = viewModel.lbswifi;
				}
				updateRegistration(8, lbswifi);

				if (lbswifi != null) {
					// read viewModel.lbswifi.get()
					viewModelLbswifi = lbswifi.get();
				}
			}

			if ((dirtyFlags & 0x300200L) != 0) {
				ObservableBoolean wifi = null;
				if (viewModel != null) {
					// read viewModel.wifi
					wifi = viewModel.wifi;
				}
				updateRegistration(9, wifi);

				if (wifi != null) {
					// read viewModel.wifi.get()
					viewModelWifiA = wifi.get();
				}
			}

			if ((dirtyFlags & 0x300800L) != 0) {
				ObservableBoolean lbs = null;
				if (viewModel != null) {
					// read viewModel.lbs
					lbs = viewModel.lbs;
				}
				updateRegistration(11, lbs);

				if (lbs != null) {
					// read viewModel.lbs.get()
					viewModelLbs = lbs.get();
				}
			}

			if ((dirtyFlags & 0x302000L) != 0) {
				ObservableBoolean filter = null;
				if (viewModel != null) {
					// read viewModel.filter
					filter = viewModel.filter;
				}
				updateRegistration(13, filter);

				if (filter != null) {
					// read viewModel.filter.get()
					viewModelFilter = filter.get();
				}
			}

			// Reads isRunning through slot 14 and turns it into a drawable.
			if ((dirtyFlags & 0x304000L) != 0) {
				ObservableBoolean isRunning = null;
				if (viewModel != null) {
					// read viewModel.isRunning
					isRunning = viewModel.isRunning;
				}
				updateRegistration(14, isRunning);

				boolean viewModelIsRunningGet = false;
				if (isRunning != null) {
					// read viewModel.isRunning.get()
					viewModelIsRunningGet = isRunning.get();
				}
				if ((dirtyFlags & 0x304000L) != 0) {
					if (viewModelIsRunningGet) {
						dirtyFlags |= 0x800000L;
					} else {
						dirtyFlags |= 0x400000L;
					}
				}
				// true shows the stop drawable on startStopImage; false or a missing field shows
				// the start drawable. Both are resolved through the image view's context.
				viewModelIsRunningDrawableStopViewStartDr = viewModelIsRunningGet
						? getDrawableFromResource(startStopImage, com.ixtedex.app.R.drawable.stop)
						: getDrawableFromResource(startStopImage, com.ixtedex.app.R.drawable.start);
			}

			if ((dirtyFlags & 0x308000L) != 0) {
				ObservableField<String> loadingTips = null;
				if (viewModel != null) {
					// read viewModel.loadingTips
					loadingTips = viewModel.loadingTips;
				}
				updateRegistration(15, loadingTips);

				if (loadingTips != null) {
					// read viewModel.loadingTips.get()
					viewModelLoadingTips = loadingTips.get();
				}
			}

			if ((dirtyFlags & 0x310000L) != 0) {
				ObservableField<String> sn = null;
				if (viewModel != null) {
					// read viewModel.sn
					sn = viewModel.sn;
				}
				updateRegistration(16, sn);

				if (sn != null) {
					// read viewModel.sn.get()
					viewModelSn = sn.get();
				}
			}

			if ((dirtyFlags & 0x320000L) != 0) {
				ObservableBoolean drawThin = null;
				if (viewModel != null) {
					// read viewModel.drawThin
					drawThin = viewModel.drawThin;
				}
				updateRegistration(17, drawThin);

				if (drawThin != null) {
					// read viewModel.drawThin.get()
					viewModelDrawThin = drawThin.get();
				}
			}

			if ((dirtyFlags & 0x340000L) != 0) {
				ObservableBoolean noiseReduction = null;
				if (viewModel != null) {
					// read viewModel.noiseReduction
					noiseReduction = viewModel.noiseReduction;
				}
				updateRegistration(18, noiseReduction);

				if (noiseReduction != null) {
					// read viewModel.noiseReduction.get()
					viewModelNoiseReduction = noiseReduction.get();
				}
			}

			// Reads selectPosition through slot 19 for the scroll step below.
			if ((dirtyFlags & 0x380000L) != 0) {
				ObservableInt selectPosition = null;
				if (viewModel != null) {
					// read viewModel.selectPosition
					selectPosition = viewModel.selectPosition;
				}
				updateRegistration(19, selectPosition);

				if (selectPosition != null) {
					// read viewModel.selectPosition.get()
					viewModelSelectPositionA = selectPosition.get();
				}
			}
		}
		// From here each view is written only when its own group bit, bit 20 or bit 21 is set,
		// using the value collected above.
		if ((dirtyFlags & 0x300004L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
		}
		if ((dirtyFlags & 0x304000L) != 0) {
			ImageViewBindingAdapter.setImageDrawable(this.startStopImage, viewModelIsRunningDrawableStopViewStartDr);
		}
		// Each checkbox gets a combined listener that calls the view model's listener, if there is
		// one, and then the inverse listener that writes the state back. With a null view model
		// only the inverse half remains, and it does nothing.
		if ((dirtyFlags & 0x300000L) != 0) {
			ViewBindingAdapter.clickCommand(this.startStopImage, viewModelStartOrStopCommandAndroi);
			ViewBindingAdapter.clickCommand(this.deviceLayout, viewModelDeviceCommandAndroid);
			ViewBindingAdapter.clickCommand(this.filterText, viewModelFilterCommandAndroidOnB);
			CompoundButtonBindingAdapter.setListeners(this.noiseReductionCheckBox, viewModelNRChangeListener, noiseReductionCheckBoxCheckedAttrChanged);
			CompoundButtonBindingAdapter.setListeners(this.filterCheckBox, viewModelFilterChangeListener, filterCheckBoxCheckedAttrChanged);
			CompoundButtonBindingAdapter.setListeners(this.drawThinCheckBox, viewModelDrawThinChangeListener, drawThinCheckBoxCheckedAttrChanged);
			CompoundButtonBindingAdapter.setListeners(this.gpsCheckBox, viewModelGpsChangeListener, gpsCheckBoxCheckedAttrChanged);
			CompoundButtonBindingAdapter.setListeners(this.wifiCheckBox, viewModelWifiChangeListenerA, wifiCheckBoxCheckedAttrChanged);
			CompoundButtonBindingAdapter.setListeners(this.lbsWifiCheckBox, viewModelLbswifiChangeListener, lbsWifiCheckBoxCheckedAttrChanged);
			CompoundButtonBindingAdapter.setListeners(this.lbsCheckBox, viewModelLbsChangeListener, lbsCheckBoxCheckedAttrChanged);
		}
		// Only the full-refresh bit installs the layout manager, not a new view model. It is a
		// horizontal, non-reversed linear layout and it is kept across view model swaps.
		if ((dirtyFlags & 0x200000L) != 0) {
			me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(0, false));
		}
		// Scrolls to selectPosition whenever that slot changes; with no view model it scrolls to
		// 0.
		if ((dirtyFlags & 0x380000L) != 0) {
			com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.scrollToPosition(this.recyclerView, viewModelSelectPositionA);
		}
		// Rebinds the adapter with the current item binding and list. The three nulls leave the
		// optional adapter arguments to the library.
		if ((dirtyFlags & 0x301000L) != 0) {
			me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView,
					me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, null, null, null);
		}
		// Passes the image URL and placeholder resource together. With no view model these are
		// null and 0.
		if ((dirtyFlags & 0x300401L) != 0) {
			com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.deviceImage, viewModelImgA, viewModelPlaceholderImageResA);
		}
		if ((dirtyFlags & 0x300010L) != 0) {
			TextViewBindingAdapter.setText(this.phoneText, viewModelPhone);
		}
		if ((dirtyFlags & 0x300008L) != 0) {
			TextViewBindingAdapter.setText(this.dateDescText, viewModelDateDesc);
		}
		// Visibility and text are set in separate checks, so bit 0x2 alone changes only visibility
		// and bit 0x20 alone changes only the text.
		if ((dirtyFlags & 0x300002L) != 0) {
			this.addressText.setVisibility(viewModelIsShowAddressViewGONE);
		}
		if ((dirtyFlags & 0x300020L) != 0) {
			TextViewBindingAdapter.setText(this.addressText, viewModelAddress);
		}
		if ((dirtyFlags & 0x308000L) != 0) {
			// Passes loadingTips to the loading view's adapter; null when the field or view model
			// is missing.
			com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.loadingView, viewModelLoadingTips);
		}
		if ((dirtyFlags & 0x340000L) != 0) {
			// Pushes the model state into the box. This also runs after the box's own toggle has
			// written the same value back.
			CompoundButtonBindingAdapter.setChecked(this.noiseReductionCheckBox, viewModelNoiseReduction);
		}
		if ((dirtyFlags & 0x302000L) != 0) {
			CompoundButtonBindingAdapter.setChecked(this.filterCheckBox, viewModelFilter);
		}
		if ((dirtyFlags & 0x320000L) != 0) {
			CompoundButtonBindingAdapter.setChecked(this.drawThinCheckBox, viewModelDrawThin);
		}
		if ((dirtyFlags & 0x300040L) != 0) {
			CompoundButtonBindingAdapter.setChecked(this.gpsCheckBox, viewModelGpa);
		}
		if ((dirtyFlags & 0x300200L) != 0) {
			CompoundButtonBindingAdapter.setChecked(this.wifiCheckBox, viewModelWifiA);
		}
		if ((dirtyFlags & 0x300100L) != 0) {
			CompoundButtonBindingAdapter.setChecked(this.lbsWifiCheckBox, viewModelLbswifi);
		}
		if ((dirtyFlags & 0x300800L) != 0) {
			CompoundButtonBindingAdapter.setChecked(this.lbsCheckBox, viewModelLbs);
		}
		if ((dirtyFlags & 0x310000L) != 0) {
			TextViewBindingAdapter.setText(this.textSn, viewModelSn);
		}
		if ((dirtyFlags & 0x300080L) != 0) {
			TextViewBindingAdapter.setText(this.tvName, viewModelName);
		}
	}

	@Nullable
	public VMHistoryDetail getViewModel() {
		// May return null before any view model is set or after a null one is set.
		return mViewModel;
	}

	@Override
	public boolean hasPendingBindings() {
		// Reports true while any bit is set, including the all-ones starting value.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs. Bit 21 is in every mask executeBindings tests, so the full
			// pass covers any bits pending before.
			mDirtyFlags = 0x200000L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Dispatches a change from a slot to its handler. The slot numbers must match those used
		// with updateRegistration in executeBindings, and each cast relies on the slot holding the
		// type registered there. Unknown slots return false.
		switch (localFieldId) {
			case 0:
				return onChangeViewModelImg((ObservableField<String>) object, fieldId);
			case 1:
				return onChangeViewModelIsShowAddress((ObservableBoolean) object, fieldId);
			case 2:
				return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
			case 3:
				return onChangeViewModelDateDesc((ObservableField<String>) object, fieldId);
			case 4:
				return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
			case 5:
				return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
			case 6:
				return onChangeViewModelGps((ObservableBoolean) object, fieldId);
			case 7:
				return onChangeViewModelName((ObservableField<String>) object, fieldId);
			case 8:
				return onChangeViewModelLbswifi((ObservableBoolean) object, fieldId);
			case 9:
				return onChangeViewModelWifi((ObservableBoolean) object, fieldId);
			case 10:
				return onChangeViewModelPlaceholderImageRes((ObservableInt) object, fieldId);
			case 11:
				return onChangeViewModelLbs((ObservableBoolean) object, fieldId);
			case 12:
				return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMHistoryItem>) object, fieldId);
			case 13:
				return onChangeViewModelFilter((ObservableBoolean) object, fieldId);
			case 14:
				return onChangeViewModelIsRunning((ObservableBoolean) object, fieldId);
			case 15:
				return onChangeViewModelLoadingTips((ObservableField<String>) object, fieldId);
			case 16:
				return onChangeViewModelSn((ObservableField<String>) object, fieldId);
			case 17:
				return onChangeViewModelDrawThin((ObservableBoolean) object, fieldId);
			case 18:
				return onChangeViewModelNoiseReduction((ObservableBoolean) object, fieldId);
			case 19:
				return onChangeViewModelSelectPosition((ObservableInt) object, fieldId);
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Any other id returns false, telling the caller this binding has no such variable. A
		// value of the wrong type for id 1 throws ClassCastException.
		boolean variableSet = true;
		// 1 is the binding id of the viewModel variable
		if (1 == variableId) {
			setViewModel((VMHistoryDetail) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Accepts null, which blanks and unchecks the views on the next pass. Bit 20 is part of every
	 * mask in executeBindings except the layout-manager step. The method then notifies observers
	 * of property 1 and schedules a rebind.
	 */
	public void setViewModel(@Nullable VMHistoryDetail ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x100000L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}
}
