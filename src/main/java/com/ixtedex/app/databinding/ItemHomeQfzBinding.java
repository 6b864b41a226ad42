/*
 * Keeps one home-list item layout in sync with a VMHomeItem view model, binding 24 inflated views
 * to eighteen observable fields of that model and to four of its click commands. Change callbacks,
 * setViewModel and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and clears them. It then rereads only the
 * model fields whose bits are set, re-registers listeners on them and writes the values into the
 * views. Bits 0 to 17 also serve as the listener slot numbers passed to updateRegistration and as
 * the localFieldId cases in onFieldChange, so all three must stay aligned. Instances come from the
 * static inflate and bind factories, which check the root view's tag before constructing.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.app.R;
import com.ixtedex.app.bindadapter.PowerBindAdapter;
import com.ixtedex.app.presenter.tw.vm.VMHomeItem;
import com.ixtedex.app.widget.ViewDevicePower;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Exposes the views that have ids as public final fields; the views reached only through binding
 * expressions are private mboundView fields, named after their binding index.
 */
public class ItemHomeQfzBinding extends ViewDataBinding {

	/**
	 * The layout includes no other layouts, so null is passed to mapBindings.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps the ids of viewImg and imgMap to binding indexes 22 and 23, so mapBindings can place
	 * these two views by id; executeBindings never writes to either of them.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.viewImg, 22);
		sViewsWithIds.put(R.id.imgMap, 23);
	}
	@NonNull
	public final RelativeLayout imgMap;
	@NonNull
	public final ImageView imgOnline;
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	private final View mboundView1;
	@NonNull
	private final TextView mboundView12;
	@NonNull
	private final LinearLayout mboundView13;
	@NonNull
	private final TextView mboundView14;
	@NonNull
	private final LinearLayout mboundView15;
	@NonNull
	private final TextView mboundView16;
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
	private final RoundedImageView mboundView21;
	@NonNull
	private final LinearLayout mboundView3;
	@NonNull
	private final TextView mboundView5;
	@NonNull
	private final CircleImageView mboundView6;
	@NonNull
	public final TextView textSn;
	@NonNull
	public final TextView textView2;
	@NonNull
	public final TextView tvName;
	@NonNull
	public final View viewBroad;
	@NonNull
	public final RelativeLayout viewImg;
	@NonNull
	public final ViewDevicePower viewPower;
	/**
	 * May be null, in which case every value executeBindings reads from it stays null, false or 0.
	 */
	@Nullable
	private VMHomeItem mViewModel;

	public ItemHomeQfzBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 18 is the number of observable listener slots, one for each case 0 to 17 in
		// onFieldChange.
		super(bindingComponent, root, 18);
		// Walks the view tree under root and fills a 24-slot array, taking indexes from the views'
		// binding tags and from sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
		this.imgMap = (RelativeLayout) bindings[23];
		this.imgOnline = (ImageView) bindings[9];
		// Clears the binding tag that mapBindings used to find this view, which frees the tag for
		// other use; the same step follows every tagged view below.
		this.imgOnline.setTag(null);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (View) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView12 = (TextView) bindings[12];
		this.mboundView12.setTag(null);
		this.mboundView13 = (LinearLayout) bindings[13];
		this.mboundView13.setTag(null);
		this.mboundView14 = (TextView) bindings[14];
		this.mboundView14.setTag(null);
		this.mboundView15 = (LinearLayout) bindings[15];
		this.mboundView15.setTag(null);
		this.mboundView16 = (TextView) bindings[16];
		this.mboundView16.setTag(null);
		this.mboundView17 = (TextView) bindings[17];
		this.mboundView17.setTag(null);
		this.mboundView18 = (TextView) bindings[18];
		this.mboundView18.setTag(null);
		this.mboundView19 = (TextView) bindings[19];
		this.mboundView19.setTag(null);
		this.mboundView2 = (TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView20 = (TextView) bindings[20];
		this.mboundView20.setTag(null);
		this.mboundView21 = (RoundedImageView) bindings[21];
		this.mboundView21.setTag(null);
		this.mboundView3 = (LinearLayout) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView5 = (TextView) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView6 = (CircleImageView) bindings[6];
		this.mboundView6.setTag(null);
		this.textSn = (TextView) bindings[11];
		this.textSn.setTag(null);
		this.textView2 = (TextView) bindings[4];
		this.textView2.setTag(null);
		this.tvName = (TextView) bindings[10];
		this.tvName.setTag(null);
		this.viewBroad = (View) bindings[7];
		this.viewBroad.setTag(null);
		// viewImg and imgMap were found by id, not by tag, so their tags are left untouched.
		this.viewImg = (RelativeLayout) bindings[22];
		this.viewPower = (ViewDevicePower) bindings[8];
		this.viewPower.setTag(null);
		// Stores this binding on the root view so it can later be looked up from that view.
		setRootTag(root);
		// Schedules the first full bind; until it runs, no view shows model data.
		invalidateAll();
	}
	/**
	 * Starts with every bit set, but the constructor's invalidateAll call replaces this with bit
	 * 19 alone before any bind runs.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 19 (0x80000) is part of every mask tested in executeBindings, so this one bit
			// makes every read and every view update run.
			mDirtyFlags = 0x80000L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero bit counts, including the invalidate-all bit, because executeBindings
			// clears all of them together.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 1 is this layout's id for the viewModel variable; any other id leaves the binding
		// unchanged and returns false.
		if (1 == variableId) {
			setViewModel((VMHomeItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable VMHomeItem viewModel) {
		// The field is written before the flag is set, so a rebind triggered by the flag always
		// sees the new model.
		this.mViewModel = viewModel;
		synchronized(this) {
			// Bit 18 (0x40000) is in every mask in executeBindings, so a new or null model causes
			// every field and command to be reread and rebound.
			mDirtyFlags |= 0x40000L;
		}
		// Tells listeners on this binding that variable 1 changed.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Nullable
	public VMHomeItem getViewModel() {
		return mViewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration in executeBindings, and each cast
		// depends on that slot holding the observable type registered there; an unknown slot
		// returns false and schedules nothing.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelOnline((ObservableBoolean) object, fieldId);
			case 1 :
				return onChangeViewModelImg((ObservableField<String>) object, fieldId);
			case 2 :
				return onChangeViewModelIsVip((ObservableBoolean) object, fieldId);
			case 3 :
				return onChangeViewModelIsShowAddress((ObservableBoolean) object, fieldId);
			case 4 :
				return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
			case 5 :
				return onChangeViewModelMapUrl((ObservableField<String>) object, fieldId);
			case 6 :
				return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
			case 7 :
				return onChangeViewModelLowPower((ObservableField<String>) object, fieldId);
			case 8 :
				return onChangeViewModelAlarmTime((ObservableField<String>) object, fieldId);
			case 9 :
				return onChangeViewModelName((ObservableField<String>) object, fieldId);
			case 10 :
				return onChangeViewModelPlaceholderImageRes((ObservableInt) object, fieldId);
			case 11 :
				return onChangeViewModelHasAlarm((ObservableBoolean) object, fieldId);
			case 12 :
				return onChangeViewModelDate((ObservableField<String>) object, fieldId);
			case 13 :
				return onChangeViewModelAlarmTips((ObservableField<String>) object, fieldId);
			case 14 :
				return onChangeViewModelSn((ObservableField<String>) object, fieldId);
			case 15 :
				return onChangeViewModelStep((ObservableField<String>) object, fieldId);
			case 16 :
				return onChangeViewModelPower((ObservableInt) object, fieldId);
			case 17 :
				return onChangeViewModelAlarmTitle((ObservableField<String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelOnline(ObservableBoolean viewModelOnline, int fieldId) {
		// Field id 0 is the whole-value change that an ObservableBoolean, ObservableField or
		// ObservableInt raises on set; returning true makes the base class schedule a rebind, and
		// any other id is ignored. Each handler below follows this pattern with its own bit.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelImg(ObservableField<String> viewModelImg, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsVip(ObservableBoolean viewModelIsVip, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsShowAddress(ObservableBoolean viewModelIsShowAddress, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelPhone(ObservableField<String> viewModelPhone, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelMapUrl(ObservableField<String> viewModelMapUrl, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelAddress(ObservableField<String> viewModelAddress, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelLowPower(ObservableField<String> viewModelLowPower, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelAlarmTime(ObservableField<String> viewModelAlarmTime, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 10 shares the mask 0xc0402 with the image-URL bit 1, so a change to either one reloads
	 * mboundView6 using both current values.
	 */
	private boolean onChangeViewModelPlaceholderImageRes(ObservableInt viewModelPlaceholderImageRes, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 11 drives three outputs: the background of mboundView1, the background colour of
	 * mboundView2 and the visibility of mboundView3.
	 */
	private boolean onChangeViewModelHasAlarm(ObservableBoolean viewModelHasAlarm, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelDate(ObservableField<String> viewModelDate, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelAlarmTips(ObservableField<String> viewModelAlarmTips, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelSn(ObservableField<String> viewModelSn, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelStep(ObservableField<String> viewModelStep, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelPower(ObservableInt viewModelPower, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelAlarmTitle(ObservableField<String> viewModelAlarmTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x20000L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// The snapshot and reset happen under the lock. A change that arrives while views are
		// being updated sets a new bit and triggers another pass, so it is not lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// These locals keep their defaults whenever a block is skipped or the model is null. Each
		// view is written only under the same mask as its read block, so a default reaches a view
		// only when that block actually ran.
		Drawable imgOnlineAndroidDrawableIcOffline = null;
		String viewModelPhoneGet = null;
		ReplyCommand viewModelLastAlarmCommand = null;
		int androidColorColorHasAlarm = 0;
		ObservableField<String> viewModelSn = null;
		String viewModelImgGet = null;
		boolean viewModelIsVipGet = false;
		ObservableField<String> viewModelAddress = null;
		boolean viewModelHasAlarmGet = false;
		String viewModelAlarmTimeGet = null;
		ObservableInt viewModelPlaceholderImageRes = null;
		ReplyCommand viewModelAlarmCommand = null;
		String viewModelLowPowerGet = null;
		ObservableField<String> viewModelImg = null;
		ObservableField<String> viewModelDate = null;
		String viewModelAlarmTitleGet = null;
		String viewModelMapUrlGet = null;
		String viewModelAddressGet = null;
		ObservableField<String> viewModelMapUrl = null;
		String viewModelDateGet = null;
		ObservableField<String> viewModelLowPower = null;
		boolean viewModelIsShowAddressGet = false;
		Drawable androidDrawableViewBroadAndroidDrawableIcDeviceT4 = null;
		boolean viewModelOnlineGet = false;
		ObservableField<String> viewModelName = null;
		Drawable styleHomeItemLineHasViewLine = null;
		int viewModelPlaceholderImageResGet = 0;
		ObservableField<String> viewModelPhone = null;
		ObservableField<String> viewModelAlarmTitle = null;
		ObservableField<String> viewModelAlarmTime = null;
		ObservableBoolean viewModelHasAlarm = null;
		ObservableInt viewModelPower = null;
		String viewModelNameGet = null;
		ObservableField<String> viewModelAlarmTips = null;
		ObservableBoolean viewModelIsVip = null;
		int MboundView3AndroidVisibilityGone = 0;
		String viewModelSnGet = null;
		String viewModelAlarmTipsGet = null;
		ReplyCommand viewModelQfzModeCommand = null;
		String viewModelStepGet = null;
		ObservableBoolean viewModelIsShowAddress = null;
		int viewModelVisible = 0;
		ObservableBoolean viewModelOnline = null;
		ReplyCommand viewModelRootCommand = null;
		// The model is read into a local once, so the whole pass uses one model even if
		// setViewModel runs meanwhile.
		VMHomeItem viewModel = mViewModel;
		ObservableField<String> viewModelStep = null;
		int viewModelPowerGet = 0;

		// 0xfffff covers bits 0 to 19; if none is set, every read block is skipped.
		if ((dirtyFlags & 0xfffffL) != 0) {

			// Example: if only online changed, dirtyFlags is 0x1; 0x1 & 0xc0001 is nonzero, so
			// this block runs, while 0x1 & 0xc0000 is 0, so the commands block below is skipped.
			if ((dirtyFlags & 0xc0001L) != 0) {
				if (viewModel != null) {
					// read viewModel.online
					viewModelOnline = viewModel.online;
				}
				// Points listener slot 0 at the current observable and drops the listener on any
				// observable registered in that slot before; with null, it only drops the old one.
				updateRegistration(0, viewModelOnline);

				if (viewModelOnline != null) {
					// read viewModel.online.get()
					viewModelOnlineGet = viewModelOnline.get();
				}
				if((dirtyFlags & 0xc0001L) != 0) {
					if(viewModelOnlineGet) {
						dirtyFlags |= 0x800000L;
					}
					else {
						dirtyFlags |= 0x400000L;
					}
				}
				// read viewModel.online.get() ? ic_online : ic_offline
				imgOnlineAndroidDrawableIcOffline = viewModelOnlineGet ? getDrawableFromResource(imgOnline, R.drawable.ic_online) : getDrawableFromResource(imgOnline, R.drawable.ic_offline);
			}
			// The commands are plain fields, not observables, so only a new model (bit 18) or a
			// full invalidate (bit 19) makes this block reread them.
			if ((dirtyFlags & 0xc0000L) != 0) {

				if (viewModel != null) {
					// read viewModel.lastAlarmCommand
					viewModelLastAlarmCommand = viewModel.lastAlarmCommand;
					// read viewModel.qfzModeCommand
					viewModelQfzModeCommand = viewModel.qfzModeCommand;
					// read viewModel.alarmCommand
					viewModelAlarmCommand = viewModel.alarmCommand;
					// read viewModel.rootCommand
					viewModelRootCommand = viewModel.rootCommand;
				}
			}
			// img and placeholderImageRes are read together because both feed a single loadImage
			// call for mboundView6.
			if ((dirtyFlags & 0xc0402L) != 0) {

				if (viewModel != null) {
					// read viewModel.img
					viewModelImg = viewModel.img;
					// read viewModel.placeholderImageRes
					viewModelPlaceholderImageRes = viewModel.placeholderImageRes;
				}
				updateRegistration(1, viewModelImg);
				updateRegistration(10, viewModelPlaceholderImageRes);

				if (viewModelImg != null) {
					// read viewModel.img.get()
					viewModelImgGet = viewModelImg.get();
				}
				if (viewModelPlaceholderImageRes != null) {
					// read viewModel.placeholderImageRes.get()
					viewModelPlaceholderImageResGet = viewModelPlaceholderImageRes.get();
				}
			}
			if ((dirtyFlags & 0xc0004L) != 0) {

				if (viewModel != null) {
					// read viewModel.isVip
					viewModelIsVip = viewModel.isVip;
				}
				updateRegistration(2, viewModelIsVip);

				if (viewModelIsVip != null) {
					// read viewModel.isVip.get()
					viewModelIsVipGet = viewModelIsVip.get();
				}
				if((dirtyFlags & 0xc0004L) != 0) {
					if(viewModelIsVipGet) {
						dirtyFlags |= 0x2000000L;
					}
					else {
						dirtyFlags |= 0x1000000L;
					}
				}
				// read viewModel.isVip.get() ? ic_device_t4 : ic_device_t4
				androidDrawableViewBroadAndroidDrawableIcDeviceT4 = viewModelIsVipGet ? getDrawableFromResource(viewBroad, R.drawable.ic_device_t4) : getDrawableFromResource(viewBroad, R.drawable.ic_device_t4);
			}
			if ((dirtyFlags & 0xc0008L) != 0) {

				if (viewModel != null) {
					// read viewModel.isShowAddress
					viewModelIsShowAddress = viewModel.isShowAddress;
				}
				updateRegistration(3, viewModelIsShowAddress);

				if (viewModelIsShowAddress != null) {
					// read viewModel.isShowAddress.get()
					viewModelIsShowAddressGet = viewModelIsShowAddress.get();
				}
				if((dirtyFlags & 0xc0008L) != 0) {
					if(viewModelIsShowAddressGet) {
						dirtyFlags |= 0x20000000L;
					}
					else {
						dirtyFlags |= 0x10000000L;
					}
				}
				// read viewModel.isShowAddress.get() ? View.GONE : View.VISIBLE
				viewModelVisible = viewModelIsShowAddressGet ? View.GONE : View.VISIBLE;
			}
			if ((dirtyFlags & 0xc0010L) != 0) {

				if (viewModel != null) {
					// read viewModel.phone
					viewModelPhone = viewModel.phone;
				}
				updateRegistration(4, viewModelPhone);

				if (viewModelPhone != null) {
					// read viewModel.phone.get()
					viewModelPhoneGet = viewModelPhone.get();
				}
			}
			if ((dirtyFlags & 0xc0020L) != 0) {

				if (viewModel != null) {
					// read viewModel.mapUrl
					viewModelMapUrl = viewModel.mapUrl;
				}
				updateRegistration(5, viewModelMapUrl);

				if (viewModelMapUrl != null) {
					// read viewModel.mapUrl.get()
					viewModelMapUrlGet = viewModelMapUrl.get();
				}
			}
			if ((dirtyFlags & 0xc0040L) != 0) {

				if (viewModel != null) {
					// read viewModel.address
					viewModelAddress = viewModel.address;
				}
				updateRegistration(6, viewModelAddress);

				if (viewModelAddress != null) {
					// read viewModel.address.get()
					viewModelAddressGet = viewModelAddress.get();
				}
			}
			if ((dirtyFlags & 0xc0080L) != 0) {

				if (viewModel != null) {
					// read viewModel.lowPower
					viewModelLowPower = viewModel.lowPower;
				}
				updateRegistration(7, viewModelLowPower);

				if (viewModelLowPower != null) {
					// read viewModel.lowPower.get()
					viewModelLowPowerGet = viewModelLowPower.get();
				}
			}
			if ((dirtyFlags & 0xc0100L) != 0) {

				if (viewModel != null) {
					// read viewModel.alarmTime
					viewModelAlarmTime = viewModel.alarmTime;
				}
				updateRegistration(8, viewModelAlarmTime);

				if (viewModelAlarmTime != null) {
					// read viewModel.alarmTime.get()
					viewModelAlarmTimeGet = viewModelAlarmTime.get();
				}
			}
			if ((dirtyFlags & 0xc0200L) != 0) {

				if (viewModel != null) {
					// read viewModel.name
					viewModelName = viewModel.name;
				}
				updateRegistration(9, viewModelName);

				if (viewModelName != null) {
					// read viewModel.name.get()
					viewModelNameGet = viewModelName.get();
				}
			}
			// One boolean decides three outputs, so they are all computed here from a single
			// get().
			if ((dirtyFlags & 0xc0800L) != 0) {

				if (viewModel != null) {
					// read viewModel.hasAlarm
					viewModelHasAlarm = viewModel.hasAlarm;
				}
				updateRegistration(11, viewModelHasAlarm);

				if (viewModelHasAlarm != null) {
					// read viewModel.hasAlarm.get()
					viewModelHasAlarmGet = viewModelHasAlarm.get();
				}
				if((dirtyFlags & 0xc0800L) != 0) {
					if(viewModelHasAlarmGet) {
						dirtyFlags |= 0x200000L;
						dirtyFlags |= 0x8000000L;
						dirtyFlags |= 0x80000000L;
					}
					else {
						dirtyFlags |= 0x100000L;
						dirtyFlags |= 0x4000000L;
						dirtyFlags |= 0x40000000L;
					}
				}
				// read viewModel.hasAlarm.get() ? color_has_alarm : color_has_not_alarm
				if (viewModelHasAlarmGet) {
					androidColorColorHasAlarm = getColorFromResource(mboundView2, R.color.color_has_alarm);
				} else {
					androidColorColorHasAlarm = getColorFromResource(mboundView2, R.color.color_has_not_alarm);
				}
				// read viewModel.hasAlarm.get() ? View.VISIBLE : View.GONE
				MboundView3AndroidVisibilityGone = viewModelHasAlarmGet ? View.VISIBLE : View.GONE;
				// read viewModel.hasAlarm.get() ? style_home_item_line_has : style_home_item_line_not
				styleHomeItemLineHasViewLine = viewModelHasAlarmGet ? getDrawableFromResource(mboundView1, R.drawable.style_home_item_line_has) : getDrawableFromResource(mboundView1, R.drawable.style_home_item_line_not);
			}
			if ((dirtyFlags & 0xc1000L) != 0) {

				if (viewModel != null) {
					// read viewModel.date
					viewModelDate = viewModel.date;
				}
				updateRegistration(12, viewModelDate);

				if (viewModelDate != null) {
					// read viewModel.date.get()
					viewModelDateGet = viewModelDate.get();
				}
			}
			if ((dirtyFlags & 0xc2000L) != 0) {

				if (viewModel != null) {
					// read viewModel.alarmTips
					viewModelAlarmTips = viewModel.alarmTips;
				}
				updateRegistration(13, viewModelAlarmTips);

				if (viewModelAlarmTips != null) {
					// read viewModel.alarmTips.get()
					viewModelAlarmTipsGet = viewModelAlarmTips.get();
				}
			}
			if ((dirtyFlags & 0xc4000L) != 0) {

				if (viewModel != null) {
					// read viewModel.sn
					viewModelSn = viewModel.sn;
				}
				updateRegistration(14, viewModelSn);

				if (viewModelSn != null) {
					// read viewModel.sn.get()
					viewModelSnGet = viewModelSn.get();
				}
			}
			if ((dirtyFlags & 0xc8000L) != 0) {

				if (viewModel != null) {
					// read viewModel.step
					viewModelStep = viewModel.step;
				}
				updateRegistration(15, viewModelStep);

				if (viewModelStep != null) {
					// read viewModel.step.get()
					viewModelStepGet = viewModelStep.get();
				}
			}
			// 0xd0000 is bit 16 plus bits 18 and 19, so a change to power alone runs only this
			// read block and the viewPower update.
			if ((dirtyFlags & 0xd0000L) != 0) {

				if (viewModel != null) {
					// read viewModel.power
					viewModelPower = viewModel.power;
				}
				updateRegistration(16, viewModelPower);

				if (viewModelPower != null) {
					// read viewModel.power.get()
					viewModelPowerGet = viewModelPower.get();
				}
			}
			// 0xe0000 is bit 17 plus bits 18 and 19.
			if ((dirtyFlags & 0xe0000L) != 0) {

				if (viewModel != null) {
					// read viewModel.alarmTitle
					viewModelAlarmTitle = viewModel.alarmTitle;
				}
				updateRegistration(17, viewModelAlarmTitle);

				if (viewModelAlarmTitle != null) {
					// read viewModel.alarmTitle.get()
					viewModelAlarmTitleGet = viewModelAlarmTitle.get();
				}
			}
		}
		// Writes to the views start here; each mask matches the mask of the read block that
		// produced the value, so a view is written only when its input was reread.
		if ((dirtyFlags & 0xc0001L) != 0) {
			android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgOnline, imgOnlineAndroidDrawableIcOffline);
		}
		if ((dirtyFlags & 0xc0000L) != 0) {
			// With a null model, null commands are passed on, which replaces any commands bound
			// from an earlier model.
			ViewBindingAdapter.clickCommand(this.mboundView0, viewModelRootCommand);
			// mboundView13 and mboundView15 trigger the same qfzModeCommand.
			ViewBindingAdapter.clickCommand(this.mboundView13, viewModelQfzModeCommand);
			ViewBindingAdapter.clickCommand(this.mboundView15, viewModelQfzModeCommand);
			ViewBindingAdapter.clickCommand(this.mboundView2, viewModelAlarmCommand);
			ViewBindingAdapter.clickCommand(this.mboundView3, viewModelLastAlarmCommand);
		}
		// Writing mboundView2's background here and its text under bit 13 means two separate bits
		// each update that one view.
		if ((dirtyFlags & 0xc0800L) != 0) {
			android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, styleHomeItemLineHasViewLine);
			// the alarm colour is applied as the background of mboundView2
			android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, android.databinding.adapters.Converters.convertColorToDrawable(androidColorColorHasAlarm));
			this.mboundView3.setVisibility(MboundView3AndroidVisibilityGone);
		}
		if ((dirtyFlags & 0xc0010L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelPhoneGet);
		}
		if ((dirtyFlags & 0xc0080L) != 0) {
			// The same lowPower text goes into three different text views.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelLowPowerGet);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelLowPowerGet);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelLowPowerGet);
		}
		if ((dirtyFlags & 0xc8000L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelStepGet);
		}
		if ((dirtyFlags & 0xc1000L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelDateGet);
		}
		if ((dirtyFlags & 0xc2000L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAlarmTipsGet);
		}
		if ((dirtyFlags & 0xc0040L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelAddressGet);
		}
		if ((dirtyFlags & 0xc0008L) != 0) {
			// The address text's visibility follows bit 3 and is updated separately from its text,
			// which follows bit 6.
			this.mboundView20.setVisibility(viewModelVisible);
		}
		if ((dirtyFlags & 0xc0020L) != 0) {
			// The map image is loaded with placeholder 0, unlike the avatar below, which takes its
			// placeholder from the model.
			com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView21, viewModelMapUrlGet, 0);
		}
		if ((dirtyFlags & 0xc0100L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelAlarmTimeGet);
		}
		if ((dirtyFlags & 0xc0402L) != 0) {
			com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView6, viewModelImgGet, viewModelPlaceholderImageResGet);
		}
		if ((dirtyFlags & 0xc4000L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.textSn, viewModelSnGet);
		}
		if ((dirtyFlags & 0xe0000L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelAlarmTitleGet);
		}
		if ((dirtyFlags & 0xc0200L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNameGet);
		}
		if ((dirtyFlags & 0xc0004L) != 0) {
			android.databinding.adapters.ViewBindingAdapter.setBackground(this.viewBroad, androidDrawableViewBroadAndroidDrawableIcDeviceT4);
		}
		if ((dirtyFlags & 0xd0000L) != 0) {
			// The raw power integer is handed to PowerBindAdapter.adapterCommand, which decides
			// how viewPower shows it.
			PowerBindAdapter.adapterCommand(this.viewPower, viewModelPowerGet);
		}
	}
	@NonNull
	public static ItemHomeQfzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default binding component from android.databinding.DataBindingUtil.
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemHomeQfzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// DataBindingUtil.inflate inflates item_home_qfz under root and returns the binding
		// created for that layout.
		return (ItemHomeQfzBinding)android.databinding.DataBindingUtil.inflate(inflater, com.ixtedex.anxingbao.R.layout.item_home_qfz, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ItemHomeQfzBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemHomeQfzBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Inflates with no parent and no attachment, then goes through bind, which checks the root
		// tag.
		return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.item_home_qfz, null, false), bindingComponent);
	}
	@NonNull
	public static ItemHomeQfzBinding bind(@NonNull View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemHomeQfzBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// The layout's root view carries this tag. A view with any other tag, or with none, fails
		// here with a RuntimeException that shows the tag it found, for example "null".
		if (!"layout/item_home_qfz_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		// The constructor maps the views and schedules the first full bind through invalidateAll.
		return new ItemHomeQfzBinding(bindingComponent, view);
	}
    /* flag mapping
        flag 0 (0x1L): viewModel.online
        flag 1 (0x2L): viewModel.img
        flag 2 (0x4L): viewModel.isVip
        flag 3 (0x8L): viewModel.isShowAddress
        flag 4 (0x10L): viewModel.phone
        flag 5 (0x20L): viewModel.mapUrl
        flag 6 (0x40L): viewModel.address
        flag 7 (0x80L): viewModel.lowPower
        flag 8 (0x100L): viewModel.alarmTime
        flag 9 (0x200L): viewModel.name
        flag 10 (0x400L): viewModel.placeholderImageRes
        flag 11 (0x800L): viewModel.hasAlarm
        flag 12 (0x1000L): viewModel.date
        flag 13 (0x2000L): viewModel.alarmTips
        flag 14 (0x4000L): viewModel.sn
        flag 15 (0x8000L): viewModel.step
        flag 16 (0x10000L): viewModel.power
        flag 17 (0x20000L): viewModel.alarmTitle
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): invalidateAll
    flag mapping end*/
}
