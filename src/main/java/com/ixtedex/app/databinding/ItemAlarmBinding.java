/*
 * Keeps the 21 views of one inflated item_alarm layout in step with a VMAlarmItem view model. The
 * constructor finds the views once, and the binding then listens to 17 observable fields of the
 * view model. Each change sets one bit in mDirtyFlags and asks for a rebind. executeBindings takes
 * and clears those bits, rereads only the fields whose bits are set, and writes text, colours,
 * visibility, images, pin-map state and a click command to the matching views. setViewModel and
 * invalidateAll set the two bits that force every field to be reread, and the static bind and
 * inflate helpers create the binding from a view or a layout.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.app.R;
import com.ixtedex.app.bindadapter.pinview.PinViewBindAdapter;
import com.ixtedex.app.presenter.msg.vm.VMAlarmItem;
import com.ixtedex.app.widget.pin.PinView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Exposes textSn, textView2, tvName and viewImg to other code and keeps the remaining bound views
 * private. The flag updates in the listeners, executeBindings, hasPendingBindings, invalidateAll
 * and setViewModel all lock on this binding.
 */
public class ItemAlarmBinding extends ViewDataBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings returns; only viewImg is found this
     * way, at slot 20.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView textSn;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final RelativeLayout viewImg;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final RoundedImageView mboundView15;
    @NonNull
    private final FrameLayout mboundView16;
    @NonNull
    private final PinView mboundView17;
    @NonNull
    private final View mboundView18;
    @NonNull
    private final ImageView mboundView19;
    @NonNull
    private final CircleImageView mboundView2;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * Bits 0 to 16 belong to the observable slots, so slot n sets 1 << n, and bit 18 (262144)
     * means invalidate everything. Higher bits are only ORed into the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags;
    @Nullable
    private VMAlarmItem mViewModel;

    public ItemAlarmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the number of observable slots, ids 0 to 16, matching the cases in onFieldChange.
        super(bindingComponent, root, 17);
        // Sets every bit, but invalidateAll at the end of the constructor replaces this with
        // 262144 before any binding runs.
        this.mDirtyFlags = -1;
        // Walks the root once and returns an array of 21 views: tagged views at their own index,
        // and viewImg at 20 through sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that bind and mapBindings read; setRootTag below attaches the
        // binding itself to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (RoundedImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (PinView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.textSn = (TextView) bindings[4];
        this.textSn.setTag(null);
        this.textView2 = (TextView) bindings[10];
        this.textView2.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        // viewImg keeps its tag because it is looked up by id, not by tag.
        this.viewImg = (RelativeLayout) bindings[20];
        // Links this binding to the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Sets bit 18 and schedules the first pass, so every block runs once even before a view
        // model is set, leaving texts null and the four type panels hidden.
        invalidateAll();
    }

    /**
     * The base class calls this with the slot id given to updateRegistration. Each case casts to
     * the observable type stored at that slot and sets bit 1 << slot. Returning true makes the
     * base class request a rebind, and an unknown slot returns false so nothing is scheduled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImg((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelIsShowAddress((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelPhone((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelMapUrl((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelAddress((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelName((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelRead((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelViewType((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelPlaceholderImageRes((ObservableInt) object, fieldId);
            case 9:
                return onChangeViewModelIsIndoorMap((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelDate((ObservableField) object, fieldId);
            case 11:
                return onChangeViewModelLocation((ObservableField) object, fieldId);
            case 12:
                return onChangeViewModelAlarmContent((ObservableField) object, fieldId);
            case 13:
                return onChangeViewModelTime((ObservableField) object, fieldId);
            case 14:
                return onChangeViewModelSn((ObservableField) object, fieldId);
            case 15:
                return onChangeViewModelMapId((ObservableField) object, fieldId);
            case 16:
                return onChangeViewModelAlarmTitle((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 is the whole-value notice that set() on an observable sends; any other id is
     * ignored. Slot 0 gives bit 1.
     */
    private boolean onChangeViewModelImg(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 1 gives bit 2. The same fieldId 0 rule holds for every handler below.
     */
    private boolean onChangeViewModelIsShowAddress(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelMapUrl(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelAddress(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelName(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelRead(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 7 holds the enum that picks which panel is visible, and sets bit 128.
     */
    private boolean onChangeViewModelViewType(ObservableField<VMAlarmItem.ViewType> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 8 is the placeholder resource for the image loaded with img; its bit 256 shares a block
     * with slot 0.
     */
    private boolean onChangeViewModelPlaceholderImageRes(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelIsIndoorMap(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewModelDate(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Slot 11 holds a PointF for the pin view's mini-map location, and sets bit 2048.
     */
    private boolean onChangeViewModelLocation(ObservableField<PointF> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeViewModelAlarmContent(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onChangeViewModelTime(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeViewModelSn(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    /**
     * Slot 15 gives bit 32768, which drives pinMiniMap on its own mask.
     */
    private boolean onChangeViewModelMapId(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    /**
     * Slot 16, the highest observable slot, gives bit 65536.
     */
    private boolean onChangeViewModelAlarmTitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        return true;
    }

    // Each observable field owns one dirty bit (its local field id); 131072 marks a new view model.
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that lands during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags=0;
        }
        // These defaults stand for skipped blocks. Each value is written to a view only under the
        // same mask that computes it, so a skipped field's view keeps its current state.
        String phoneGetValue = null;
        String mapUrlGetValue = null;
        int colorAlarmContent = 0;
        String imgGetValue = null;
        int colorBackground = 0;
        int colorAddress = 0;
        String addressGetValue = null;
        int colorDate = 0;
        int visibilityAddress = 0;
        int placeholderImageResGetValue = 0;
        // The view model is read once, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        VMAlarmItem viewModel = this.mViewModel;
        String nameGetValue;
        String dateGetValue;
        String alarmContentGetValue;
        int visibilityNone;
        String timeGetValue;
        int visibilityAlarmTitle;
        int visibilityAlarm;
        ReplyCommand rootCommand;
        String snGetValue;
        int visibilityOutdoorMap;
        int visibilityDeviceInfo;
        int visibilityIndoorMap;
        String mapIdGetValue;
        PointF locationPointF;
        String alarmTitleGetValue;
        // 524287 is bits 0 to 18. If none is set, the else branch fills defaults and the masked
        // writes below touch no view.
        if ((dirtyFlags & 524287) != 0) {
            // 393216 is bits 17 and 18 together, and each mask here is that pair plus a field's
            // own bit. 393473 = 393216 + 1 + 256 covers img (slot 0) and placeholderImageRes (slot
            // 8), because both feed one image load.
            if ((dirtyFlags & 393473) != 0) {
                ObservableField<String> img;
                ObservableInt placeholderImageRes;
                if (viewModel != null) {
                    img = viewModel.img;
                    placeholderImageRes = viewModel.placeholderImageRes;
                } else {
                    img = null;
                    placeholderImageRes = null;
                }
                // updateRegistration listens to the observable the current view model holds for
                // this slot and drops the listener on any earlier one, so replacing the view model
                // moves the listeners too; null just clears the slot.
                updateRegistration(0, img);
                updateRegistration(8, placeholderImageRes);
                if (img != null) {
                    imgGetValue = img.get();
                }
                if (placeholderImageRes != null) {
                    placeholderImageResGetValue = placeholderImageRes.get();
                }
            }
            // 393218 = 393216 + 2, which is slot 1.
            if ((dirtyFlags & 393218) != 0) {
                ObservableBoolean isShowAddress;
                if (viewModel != null) {
                    isShowAddress = viewModel.isShowAddress;
                } else {
                    isShowAddress = null;
                }
                updateRegistration(1, isShowAddress);
                boolean isShowAddressGetValue;
                if (isShowAddress != null) {
                    isShowAddressGetValue = isShowAddress.get();
                } else {
                    isShowAddressGetValue = false;
                }
                if ((dirtyFlags & 393218) != 0) {
                    if (isShowAddressGetValue) {
                        dirtyFlags |= 274877906944L;
                    } else {
                        dirtyFlags |= 137438953472L;
                    }
                }
                // true gives 8 (View.GONE) and false gives 0 (View.VISIBLE) for the address text
                // mboundView13, so a missing view model shows it.
                visibilityAddress = isShowAddressGetValue ? 8 : 0;
            }
            if ((dirtyFlags & 393220) != 0) {
                ObservableField<String> phone;
                if (viewModel != null) {
                    phone = viewModel.phone;
                } else {
                    phone = null;
                }
                updateRegistration(2, phone);
                if (phone != null) {
                    phoneGetValue = phone.get();
                }
            }
            if ((dirtyFlags & 393224) != 0) {
                ObservableField<String> mapUrl;
                if (viewModel != null) {
                    mapUrl = viewModel.mapUrl;
                } else {
                    mapUrl = null;
                }
                updateRegistration(3, mapUrl);
                if (mapUrl != null) {
                    mapUrlGetValue = mapUrl.get();
                }
            }
            if ((dirtyFlags & 393232) != 0) {
                ObservableField<String> address;
                if (viewModel != null) {
                    address = viewModel.address;
                } else {
                    address = null;
                }
                updateRegistration(4, address);
                if (address != null) {
                    addressGetValue = address.get();
                }
            }
            // Example: name.set(...) on the current model dispatches slot 5 and sets bit 32. On
            // the next pass, 32 & 393248 is nonzero, so name is reread and tvName updated, while
            // 32 & 393280 = 0 skips the colour block.
            if ((dirtyFlags & 393248) != 0) {
                ObservableField<String> name;
                if (viewModel != null) {
                    name = viewModel.name;
                } else {
                    name = null;
                }
                updateRegistration(5, name);
                if (name != null) {
                    nameGetValue = name.get();
                } else {
                    nameGetValue = null;
                }
            } else {
                nameGetValue = null;
            }
            // 393280 = 393216 + 64, which is slot 6.
            if ((dirtyFlags & 393280) != 0) {
                ObservableBoolean read;
                if (viewModel != null) {
                    read = viewModel.read;
                } else {
                    read = null;
                }
                updateRegistration(6, read);
                boolean readGetValue;
                if (read != null) {
                    readGetValue = read.get();
                } else {
                    readGetValue = false;
                }
                if ((dirtyFlags & 393280) != 0) {
                    if (readGetValue) {
                        dirtyFlags |= 4194304L | 67108864L | 1073741824L | 17179869184L;
                    } else {
                        dirtyFlags |= 2097152L | 33554432L | 536870912L | 8589934592L;
                    }
                }
                // read picks read or unread colours for the content, address and date texts and
                // the background of mboundView9. With no view model, read counts as false, so
                // unread colours apply.
                if (readGetValue) {
                    colorAlarmContent = getColorFromResource(this.mboundView12, R.color.color_read);
                } else {
                    colorAlarmContent = getColorFromResource(this.mboundView12, R.color.color_unread);
                }
                if (readGetValue) {
                    colorBackground = getColorFromResource(this.mboundView9, R.color.color_read_bg);
                } else {
                    colorBackground = getColorFromResource(this.mboundView9, com.ixtedex.anxingbao.R.color.colorPrimary);
                }
                if (readGetValue) {
                    colorAddress = getColorFromResource(this.mboundView13, R.color.color_read);
                } else {
                    colorAddress = getColorFromResource(this.mboundView13, R.color.color_unread);
                }
                if (readGetValue) {
                    colorDate = getColorFromResource(this.mboundView14, R.color.color_read);
                } else {
                    colorDate = getColorFromResource(this.mboundView14, R.color.color_unread);
                }
            }
            // rootCommand is a plain field, not an observable, so it is only reread when the view
            // model is replaced or everything is invalidated (393216). Without a view model it
            // becomes null.
            if ((dirtyFlags & 393216) != 0 && viewModel != null) {
                rootCommand = viewModel.rootCommand;
            } else {
                rootCommand = null;
            }
            // 393344 = 393216 + 128, which is slot 7.
            if ((dirtyFlags & 393344) != 0) {
                ObservableField<VMAlarmItem.ViewType> viewType;
                if (viewModel != null) {
                    viewType = viewModel.viewType;
                } else {
                    viewType = null;
                }
                updateRegistration(7, viewType);
                VMAlarmItem.ViewType viewTypeGetValue;
                if (viewType != null) {
                    viewTypeGetValue = viewType.get();
                } else {
                    viewTypeGetValue = null;
                }
                // At most one of these four is true. With a null type none is, and all four panels
                // get GONE.
                boolean isAlarmTitle = viewTypeGetValue == VMAlarmItem.ViewType.ALARM_TITLE;
                boolean isDeviceInfo = viewTypeGetValue == VMAlarmItem.ViewType.DEVICE_INFO;
                boolean isAlarm = viewTypeGetValue == VMAlarmItem.ViewType.ALARM;
                boolean isNone = viewTypeGetValue == VMAlarmItem.ViewType.NONE;
                if ((dirtyFlags & 393344) != 0) {
                    if (isAlarmTitle) {
                        dirtyFlags |= 16777216L;
                    } else {
                        dirtyFlags |= 8388608L;
                    }
                }
                if ((dirtyFlags & 393344) != 0) {
                    if (isDeviceInfo) {
                        dirtyFlags |= 68719476736L;
                    } else {
                        dirtyFlags |= 34359738368L;
                    }
                }
                if ((dirtyFlags & 393344) != 0) {
                    if (isAlarm) {
                        dirtyFlags |= 1048576L;
                    } else {
                        dirtyFlags |= 524288L;
                    }
                }
                if ((dirtyFlags & 393344) != 0) {
                    if (isNone) {
                        dirtyFlags |= 268435456L;
                    } else {
                        dirtyFlags |= 134217728L;
                    }
                }
                // Each panel is 0 (View.VISIBLE) only for its own type and 8 (View.GONE)
                // otherwise: mboundView6 for ALARM_TITLE, mboundView1 for DEVICE_INFO, mboundView8
                // for ALARM and mboundView7 for NONE.
                if (isAlarmTitle) {
                    visibilityAlarmTitle = 0;
                } else {
                    visibilityAlarmTitle = 8;
                }
                if (isDeviceInfo) {
                    visibilityDeviceInfo = 0;
                } else {
                    visibilityDeviceInfo = 8;
                }
                if (isAlarm) {
                    visibilityAlarm = 0;
                } else {
                    visibilityAlarm = 8;
                }
                visibilityNone = isNone ? 0 : 8;
            } else {
                // These zeros are never applied, because the setVisibility calls below run only
                // under the same mask 393344.
                visibilityNone = 0;
                visibilityAlarm = 0;
                visibilityDeviceInfo = 0;
                visibilityAlarmTitle = 0;
            }
            // 393728 = 393216 + 512, which is slot 9.
            if ((dirtyFlags & 393728) != 0) {
                ObservableBoolean isIndoorMap;
                if (viewModel != null) {
                    isIndoorMap = viewModel.isIndoorMap;
                } else {
                    isIndoorMap = null;
                }
                updateRegistration(9, isIndoorMap);
                boolean isIndoorMapGetValue;
                if (isIndoorMap != null) {
                    isIndoorMapGetValue = isIndoorMap.get();
                } else {
                    isIndoorMapGetValue = false;
                }
                if ((dirtyFlags & 393728) != 0) {
                    if (isIndoorMapGetValue) {
                        dirtyFlags |= 4294967296L | 1099511627776L;
                    } else {
                        dirtyFlags |= 2147483648L | 549755813888L;
                    }
                }
                // An indoor map shows mboundView16 and hides mboundView15 and mboundView19;
                // otherwise those two show and mboundView16 is hidden. A missing view model counts
                // as outdoor.
                if (isIndoorMapGetValue) {
                    visibilityOutdoorMap = 8;
                } else {
                    visibilityOutdoorMap = 0;
                }
                visibilityIndoorMap = isIndoorMapGetValue ? 0 : 8;
            } else {
                visibilityIndoorMap = 0;
                visibilityOutdoorMap = 0;
            }
            // 394240 = 393216 + 1024, which is slot 10, the date.
            if ((dirtyFlags & 394240) != 0) {
                ObservableField<String> date;
                if (viewModel != null) {
                    date = viewModel.date;
                } else {
                    date = null;
                }
                updateRegistration(10, date);
                if (date != null) {
                    dateGetValue = date.get();
                } else {
                    dateGetValue = null;
                }
            } else {
                dateGetValue = null;
            }
            // 395264 = 393216 + 2048, which is slot 11, the location.
            if ((dirtyFlags & 395264) != 0) {
                ObservableField<PointF> location;
                if (viewModel != null) {
                    location = viewModel.location;
                } else {
                    location = null;
                }
                updateRegistration(11, location);
                if (location != null) {
                    locationPointF = location.get();
                } else {
                    locationPointF = null;
                }
            } else {
                locationPointF = null;
            }
            // 397312 = 393216 + 4096, which is slot 12.
            if ((dirtyFlags & 397312) != 0) {
                ObservableField<String> alarmContent;
                if (viewModel != null) {
                    alarmContent = viewModel.alarmContent;
                } else {
                    alarmContent = null;
                }
                updateRegistration(12, alarmContent);
                if (alarmContent != null) {
                    alarmContentGetValue = alarmContent.get();
                } else {
                    alarmContentGetValue = null;
                }
            } else {
                alarmContentGetValue = null;
            }
            // 401408 = 393216 + 8192, which is slot 13.
            if ((dirtyFlags & 401408) != 0) {
                ObservableField<String> time;
                if (viewModel != null) {
                    time = viewModel.time;
                } else {
                    time = null;
                }
                updateRegistration(13, time);
                if (time != null) {
                    timeGetValue = time.get();
                } else {
                    timeGetValue = null;
                }
            } else {
                timeGetValue = null;
            }
            // 409600 = 393216 + 16384, which is slot 14.
            if ((dirtyFlags & 409600) != 0) {
                ObservableField<String> sn;
                if (viewModel != null) {
                    sn = viewModel.sn;
                } else {
                    sn = null;
                }
                updateRegistration(14, sn);
                if (sn != null) {
                    snGetValue = sn.get();
                } else {
                    snGetValue = null;
                }
            } else {
                snGetValue = null;
            }
            // 425984 = 393216 + 32768, which is slot 15.
            if ((dirtyFlags & 425984) != 0) {
                ObservableField<String> mapId;
                if (viewModel != null) {
                    mapId = viewModel.mapId;
                } else {
                    mapId = null;
                }
                updateRegistration(15, mapId);
                if (mapId != null) {
                    mapIdGetValue = mapId.get();
                } else {
                    mapIdGetValue = null;
                }
            } else {
                mapIdGetValue = null;
            }
            // 458752 = 393216 + 65536, which is slot 16.
            if ((dirtyFlags & 458752) != 0) {
                ObservableField<String> alarmTitle;
                if (viewModel != null) {
                    alarmTitle = viewModel.alarmTitle;
                } else {
                    alarmTitle = null;
                }
                updateRegistration(16, alarmTitle);
                if (alarmTitle != null) {
                    alarmTitleGetValue = alarmTitle.get();
                } else {
                    alarmTitleGetValue = null;
                }
            } else {
                alarmTitleGetValue = null;
            }
        } else {
            // No bit in range was set, so every value takes its default; none of them reaches a
            // view because every write below is masked.
            visibilityIndoorMap = 0;
            mapIdGetValue = null;
            locationPointF = null;
            placeholderImageResGetValue = 0;
            dateGetValue = null;
            nameGetValue = null;
            alarmContentGetValue = null;
            visibilityAddress = 0;
            visibilityDeviceInfo = 0;
            rootCommand = null;
            colorDate = 0;
            visibilityOutdoorMap = 0;
            addressGetValue = null;
            colorAddress = 0;
            visibilityNone = 0;
            timeGetValue = null;
            colorBackground = 0;
            imgGetValue = null;
            visibilityAlarmTitle = 0;
            colorAlarmContent = 0;
            mapUrlGetValue = null;
            alarmTitleGetValue = null;
            phoneGetValue = null;
            snGetValue = null;
            visibilityAlarm = 0;
        }
        // The same command goes to the root and to mboundView18, so a tap on either runs it.
        if ((dirtyFlags & 393216) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView0, rootCommand);
            ViewBindingAdapter.clickCommand(this.mboundView18, rootCommand);
        }
        // These four panels switch together on a view-type change, so only the one matching the
        // current type stays visible.
        if ((dirtyFlags & 393344) != 0) {
            this.mboundView1.setVisibility(visibilityDeviceInfo);
            this.mboundView6.setVisibility(visibilityAlarmTitle);
            this.mboundView7.setVisibility(visibilityNone);
            this.mboundView8.setVisibility(visibilityAlarm);
        }
        if ((dirtyFlags & 401408) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, timeGetValue);
        }
        if ((dirtyFlags & 397312) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, alarmContentGetValue);
        }
        // Colours apply only when read changed or on a full rebind. The background colour int is
        // wrapped as a drawable before it is set.
        if ((dirtyFlags & 393280) != 0) {
            this.mboundView12.setTextColor(colorAlarmContent);
            this.mboundView13.setTextColor(colorAddress);
            this.mboundView14.setTextColor(colorDate);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(colorBackground));
        }
        if ((dirtyFlags & 393232) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, addressGetValue);
        }
        // The address visibility has its own mask, so toggling isShowAddress never rewrites the
        // address text.
        if ((dirtyFlags & 393218) != 0) {
            this.mboundView13.setVisibility(visibilityAddress);
        }
        // The date is written to both mboundView14 and mboundView6, the panel shown for
        // ALARM_TITLE.
        if ((dirtyFlags & 394240) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, dateGetValue);
            TextViewBindingAdapter.setText(this.mboundView6, dateGetValue);
        }
        // mboundView15 and mboundView19 share one visibility value and mboundView16 takes the
        // opposite one.
        if ((dirtyFlags & 393728) != 0) {
            this.mboundView15.setVisibility(visibilityOutdoorMap);
            this.mboundView16.setVisibility(visibilityIndoorMap);
            this.mboundView19.setVisibility(visibilityOutdoorMap);
        }
        // The map image loads with 0 passed as its placeholder resource.
        if ((dirtyFlags & 393224) != 0) {
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView15, mapUrlGetValue, 0);
        }
        // Location and map id have separate masks. When both are dirty, as after a new view model,
        // the location is passed to the pin view before the map id.
        if ((dirtyFlags & 395264) != 0) {
            PinViewBindAdapter.pinMiniMapLocation(this.mboundView17, locationPointF);
        }
        if ((dirtyFlags & 425984) != 0) {
            PinViewBindAdapter.pinMiniMap(this.mboundView17, mapIdGetValue);
        }
        // Runs when either img or the placeholder changes, reloading mboundView2 with both current
        // values.
        if ((dirtyFlags & 393473) != 0) {
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView2, imgGetValue, placeholderImageResGetValue);
        }
        if ((dirtyFlags & 393220) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, phoneGetValue);
        }
        // textSn, textView2 and tvName are the public fields, updated the same way as the private
        // views.
        if ((dirtyFlags & 409600) != 0) {
            TextViewBindingAdapter.setText(this.textSn, snGetValue);
        }
        if ((dirtyFlags & 458752) != 0) {
            TextViewBindingAdapter.setText(this.textView2, alarmTitleGetValue);
        }
        if ((dirtyFlags & 393248) != 0) {
            TextViewBindingAdapter.setText(this.tvName, nameGetValue);
        }
    }

    /**
     * True while any change has been recorded but not yet bound by executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; dropping earlier bits is harmless because bit 18 alone
            // makes every block run.
            this.mDirtyFlags = 262144;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    /**
     * Variable id 1 is the view model; any other id is refused with false so the caller can try
     * another binding.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((VMAlarmItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Listeners stay on the old model's observables until the next executeBindings moves them, so
     * until then changes on the old model can still set bits.
     */
    public void setViewModel(@Nullable VMAlarmItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        // Uses the same id 1 as setVariable to tell callbacks on this binding that the view model
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMAlarmItem getViewModel() {
        return this.mViewModel;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewImg, 20);
    }

    /**
     * Uses the app-wide default binding component.
     */
    public static ItemAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must carry the root tag of this layout; any other tag, including null, throws with
     * the tag it found.
     */
    public static ItemAlarmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/item_alarm_0".equals(view.getTag())) {
            return new ItemAlarmBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the root's XML layout parameters get no
        // parent to resolve them.
        return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.item_alarm, null, false), bindingComponent);
    }

    public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves layout parameters against viewGroup and attaches only when
        // attachToViewGroup is true; the cast relies on the item_alarm layout producing this
        // binding class.
        return (ItemAlarmBinding) DataBindingUtil.inflate(inflater, com.ixtedex.anxingbao.R.layout.item_alarm, viewGroup, attachToViewGroup, bindingComponent);
    }
}
