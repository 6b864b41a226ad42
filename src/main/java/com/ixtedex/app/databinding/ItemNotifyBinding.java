/*
 * Binds one notification list row to a VMNotifyItem view model. Each of thirteen observable fields
 * of the model gets a local id, and a change to any of them sets one bit in mDirtyFlags.
 * setViewModel and invalidateAll set two further bits that force every value to be recomputed.
 * requestRebind leads the data binding runtime to call executeBindings, which takes and clears the
 * flags under the object's lock. For the dirty groups only, it rereads the model's values and
 * moves the field listeners to the current observables. It then pushes text, colors, visibility,
 * the image and click commands into the cached views.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.msg.notify.vm.VMNotifyItem;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemNotifyBinding extends ViewDataBinding {

    /**
     * Neither table lists anything, so the sixteen slots that mapBindings fills in the constructor
     * come from the layout's tagged views and no view is picked out by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * The four public views are the ones callers can reach directly; the constructor fills them
     * from slots 10, 4, 9 and 7 of the bindings array.
     */
    @NonNull
    public final TextView textSn;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final RelativeLayout viewImg;

    /**
     * Bits 0 to 12 (values 1 to 4096) follow the local ids of onFieldChange in this order: img,
     * phone, name, read, viewType, placeholderImageRes, date, alarmContent, time, sn, hasDevice,
     * clickTips, alarmTitle. Bit 13 (0x2000) means the view model was replaced and bit 14 (0x4000)
     * means invalidateAll. Every block in executeBindings tests its own bit together with 0x6000.
     * The starting value -1 sets all bits, and invalidateAll in the constructor then replaces it
     * with 0x4000.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each private mboundViewN holds the view from slot N of the bindings array; slots 4, 7, 9 and
     * 10 are held by the public fields instead.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final CircleImageView mboundView8;
    /**
     * Stays null until setViewModel is called; executeBindings then treats every value as absent
     * and shows defaults.
     */
    @Nullable
    private VMNotifyItem mViewModel;

    public ItemNotifyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 passed up is the number of local observable ids, 0 to 12, used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 13);
        // Collects the row's 16 tagged views into an array indexed 0 to 15. Each assignment below
        // casts one slot to the view type the layout places there, so a layout edit that moves a
        // view shows up here as a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag is cleared once its view is captured; afterwards setRootTag stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (CircleImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.textSn = (TextView) bindings[10];
        this.textSn.setTag(null);
        this.textView2 = (TextView) bindings[4];
        this.textView2.setTag(null);
        this.tvName = (TextView) bindings[9];
        this.tvName.setTag(null);
        this.viewImg = (RelativeLayout) bindings[7];
        this.viewImg.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no view shows model data until executeBindings runs with
        // the 0x4000 bit set.
        invalidateAll();
    }

    @NonNull
    public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component and otherwise behaves like the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for item_notify and constructs it, so the cast
        // holds only while that layout maps to this class.
        return (ItemNotifyBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_notify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container; bind
        // checks its tag before wrapping it.
        return bind(inflater.inflate(R.layout.item_notify, null, false), bindingComponent);
    }

    @NonNull
    public static ItemNotifyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNotifyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of item_notify carries the tag layout/item_notify_0. Any other view, including
        // one with a null tag, is rejected with a RuntimeException before the constructor casts
        // its children.
        if (!"layout/item_notify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNotifyBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending bits are dropped. Nothing is lost,
            // because 0x4000 is in every mask executeBindings tests and all blocks run anyway.
            mDirtyFlags = 16384;
        }
        // Only schedules the pass; the views change later, when executeBindings runs.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including one set by a change that arrived after the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the view model. A value of another type under that id throws
        // ClassCastException at the cast, and null is passed on to setViewModel unchanged.
        if (1 == variableId) {
            setViewModel((VMNotifyItem) variable);
        } else {
            // Other ids leave the binding untouched, and returning false tells the caller this
            // layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument that executeBindings gave to updateRegistration, so
        // case n sets bit 1<<n. Example: after phone.set(...) the runtime calls here with
        // localFieldId 1, onChangeViewModelPhone sets bit 2, and the next pass runs the 0x6002
        // block and rewrites mboundView11's text.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImg((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelRead((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelViewType((ObservableField<VMNotifyItem.ViewType>) object, fieldId);
            case 5:
                return onChangeViewModelPlaceholderImageRes((ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelDate((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelAlarmContent((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelTime((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelSn((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelHasDevice((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelClickTips((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeViewModelAlarmTitle((ObservableField<String>) object, fieldId);
        }
        // Ids outside 0 to 12 leave the flags unchanged and report no change.
        return false;
    }

    private boolean onChangeViewModelImg(ObservableField<String> ViewModelImg, int fieldId) {
        // Only fieldId 0, the whole-value change these observables report on set, marks the row
        // dirty. Returning true tells the runtime to schedule a rebind, and any other fieldId is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        // Same pattern with bit 2; only the 0x6002 block reads it, and that block updates
        // mboundView11's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        // Bit 4 refreshes the name shown in both mboundView12 and tvName.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRead(ObservableBoolean ViewModelRead, int fieldId) {
        // Bit 8 recomputes the read and unread colors of seven text views and mboundView3's
        // background.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelViewType(ObservableField<VMNotifyItem.ViewType> ViewModelViewType, int fieldId) {
        // Bit 16 recomputes the visibility of mboundView1 and mboundView2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlaceholderImageRes(ObservableInt ViewModelPlaceholderImageRes, int fieldId) {
        // Bit 32 shares the 0x6021 block with img, so a new placeholder also reloads the image.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDate(ObservableField<String> ViewModelDate, int fieldId) {
        // Bit 64 refreshes the date shown in mboundView1 and mboundView14.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAlarmContent(ObservableField<String> ViewModelAlarmContent, int fieldId) {
        // Bit 128 refreshes mboundView13's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTime(ObservableField<String> ViewModelTime, int fieldId) {
        // Bit 256 refreshes mboundView5's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSn(ObservableField<String> ViewModelSn, int fieldId) {
        // Bit 512 refreshes textSn's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasDevice(ObservableBoolean ViewModelHasDevice, int fieldId) {
        // Bit 1024 flips which of mboundView12 and mboundView6 is visible.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelClickTips(ObservableField<String> ViewModelClickTips, int fieldId) {
        // Bit 2048 refreshes mboundView15's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAlarmTitle(ObservableField<String> ViewModelAlarmTitle, int fieldId) {
        // Bit 4096 refreshes textView2's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A field change that arrives while this
        // method runs sets a fresh bit in mDirtyFlags and is handled by the next pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0. With a null view model or a null field, the
        // views get those defaults: null text, unread colors with a colorPrimary background, both
        // viewType views hidden and the no-device view shown.
        boolean viewModelReadA = false;
        VMNotifyItem.ViewType viewModelViewTypeGetValue = null;
        ObservableField<String> viewModelImg = null;
        String viewModelNameA = null;
        String viewModelDateA = null;
        ObservableField<String> viewModelClickTips = null;
        ObservableField<VMNotifyItem.ViewType> viewModelViewType = null;
        ObservableInt viewModelPlaceholderImageRes = null;
        String viewModelAlarmContentA = null;
        String viewModelTimeA = null;
        String viewModelSnA = null;
        ObservableBoolean viewModelHasDevice = null;
        int viewModelHasDeviceViewVISIBLEViewGONE = 0;
        String viewModelClickTipsA = null;
        String viewModelAlarmTitleA = null;
        int viewModelViewTypeViewModelViewTypeTITLEViewModelViewTypeTITLEVISIBLEViewGONE = 0;
        ObservableField<String> viewModelAlarmTitle = null;
        // The field is read once, so the whole pass works against one model even if setViewModel
        // is called meanwhile.
        VMNotifyItem viewModel = mViewModel;
        int viewModelViewTypeViewModelViewTypeCONTENTViewModelViewTypeCONTENTVISIBLEViewGONE = 0;
        String viewModelPhoneA = null;
        ObservableField<String> viewModelAlarmContent = null;
        ObservableBoolean viewModelRead = null;
        ReplyCommand viewModelRootCommand = null;
        String viewModelImgA = null;
        ReplyCommand viewModelDeviceCommand = null;
        ObservableField<String> viewModelSn = null;
        ObservableField<String> viewModelName = null;
        ObservableField<String> viewModelPhone = null;
        boolean viewModelHasDeviceA1 = false;
        ObservableField<String> viewModelTime = null;
        ObservableField<String> viewModelDate = null;
        int viewModelHasDeviceViewGONEViewVISIBLE = 0;
        int viewModelPlaceholderImageResA1 = 0;
        int mboundView11TextColor = 0;
        int mboundView12TextColor = 0;
        int mboundView13TextColor = 0;
        int mboundView14TextColor = 0;
        int mboundView15TextColor = 0;
        int textSnTextColor = 0;
        int mboundView3BackgroundColor = 0;
        int tvNameTextColor = 0;
        // 0x7fff covers bits 0 to 14, so the read phase is skipped entirely when no bit is set.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // The image url and the placeholder are read together because loadImage needs both; a
            // change to either bit, 0x1 or 0x20, reloads the image.
            if ((dirtyFlags & 0x6021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.img
                    viewModelImg = viewModel.img;
                    // read viewModel.placeholderImageRes
                    viewModelPlaceholderImageRes = viewModel.placeholderImageRes;
                }
                // updateRegistration moves the listener for a local id onto the observable just
                // read and drops the one held on a previous model's field. With null it only
                // unregisters, which is how a replaced model stops driving this row.
                updateRegistration(0, viewModelImg);
                updateRegistration(5, viewModelPlaceholderImageRes);


                if (viewModelImg != null) {
                    // read viewModel.img.get()
                    viewModelImgA = viewModelImg.get();
                }
                if (viewModelPlaceholderImageRes != null) {
                    // read viewModel.placeholderImageRes.get()
                    viewModelPlaceholderImageResA1 = viewModelPlaceholderImageRes.get();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {


                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(1, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneA = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(2, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameA = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {


                if (viewModel != null) {
                    // read viewModel.read
                    viewModelRead = viewModel.read;
                }
                updateRegistration(3, viewModelRead);


                if (viewModelRead != null) {
                    // read viewModel.read.get()
                    viewModelReadA = viewModelRead.get();
                }
                if ((dirtyFlags & 0x6008L) != 0) {
                    if (viewModelReadA) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // The read flag only chooses colors: text views get color_read or color_unread.
                // mboundView3's background gets color_read_bg, or colorPrimary from the other R
                // class when the item is unread.
                mboundView11TextColor = viewModelReadA ? getColorFromResource(mboundView11, com.ixtedex.app.R.color.color_read) : getColorFromResource(mboundView11, com.ixtedex.app.R.color.color_unread);
                mboundView12TextColor = viewModelReadA ? getColorFromResource(mboundView12, com.ixtedex.app.R.color.color_read) : getColorFromResource(mboundView12, com.ixtedex.app.R.color.color_unread);
                mboundView13TextColor = viewModelReadA ? getColorFromResource(mboundView13, com.ixtedex.app.R.color.color_read) : getColorFromResource(mboundView13, com.ixtedex.app.R.color.color_unread);
                mboundView14TextColor = viewModelReadA ? getColorFromResource(mboundView14, com.ixtedex.app.R.color.color_read) : getColorFromResource(mboundView14, com.ixtedex.app.R.color.color_unread);
                mboundView15TextColor = viewModelReadA ? getColorFromResource(mboundView15, com.ixtedex.app.R.color.color_read) : getColorFromResource(mboundView15, com.ixtedex.app.R.color.color_unread);
                textSnTextColor = viewModelReadA ? getColorFromResource(textSn, com.ixtedex.app.R.color.color_read) : getColorFromResource(textSn, com.ixtedex.app.R.color.color_unread);
                mboundView3BackgroundColor = viewModelReadA ? getColorFromResource(mboundView3, com.ixtedex.app.R.color.color_read_bg) : getColorFromResource(mboundView3, R.color.colorPrimary);
                tvNameTextColor = viewModelReadA ? getColorFromResource(tvName, com.ixtedex.app.R.color.color_read) : getColorFromResource(tvName, com.ixtedex.app.R.color.color_unread);
            }
            // rootCommand and deviceCommand are plain fields, not observables. They are therefore
            // reread only when the model is replaced or everything is invalidated, and no listener
            // is registered for them.
            if ((dirtyFlags & 0x6000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.rootCommand
                    viewModelRootCommand = viewModel.rootCommand;
                    // read viewModel.deviceCommand
                    viewModelDeviceCommand = viewModel.deviceCommand;
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {


                if (viewModel != null) {
                    // read viewModel.viewType
                    viewModelViewType = viewModel.viewType;
                }
                updateRegistration(4, viewModelViewType);


                if (viewModelViewType != null) {
                    // read viewModel.viewType.get()
                    viewModelViewTypeGetValue = viewModelViewType.get();
                }

                // A null viewType matches neither constant. Below, CONTENT shows mboundView2 and
                // TITLE shows mboundView1, and any other value, null included, hides both.
                boolean viewModelViewTypeViewModelViewTypeCONTENT = viewModelViewTypeGetValue == VMNotifyItem.ViewType.CONTENT;
                boolean viewModelViewTypeViewModelViewTypeTITLE = viewModelViewTypeGetValue == VMNotifyItem.ViewType.TITLE;
                if ((dirtyFlags & 0x6010L) != 0) {
                    if (viewModelViewTypeViewModelViewTypeCONTENT) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x6010L) != 0) {
                    if (viewModelViewTypeViewModelViewTypeTITLE) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                viewModelViewTypeViewModelViewTypeCONTENTViewModelViewTypeCONTENTVISIBLEViewGONE = viewModelViewTypeViewModelViewTypeCONTENT ? View.VISIBLE : View.GONE;
                viewModelViewTypeViewModelViewTypeTITLEViewModelViewTypeTITLEVISIBLEViewGONE = viewModelViewTypeViewModelViewTypeTITLE ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6040L) != 0) {


                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.date;
                }
                updateRegistration(6, viewModelDate);


                if (viewModelDate != null) {
                    // read viewModel.date.get()
                    viewModelDateA = viewModelDate.get();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {


                if (viewModel != null) {
                    // read viewModel.alarmContent
                    viewModelAlarmContent = viewModel.alarmContent;
                }
                updateRegistration(7, viewModelAlarmContent);


                if (viewModelAlarmContent != null) {
                    // read viewModel.alarmContent.get()
                    viewModelAlarmContentA = viewModelAlarmContent.get();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {


                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.time;
                }
                updateRegistration(8, viewModelTime);


                if (viewModelTime != null) {
                    // read viewModel.time.get()
                    viewModelTimeA = viewModelTime.get();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.sn
                    viewModelSn = viewModel.sn;
                }
                updateRegistration(9, viewModelSn);


                if (viewModelSn != null) {
                    // read viewModel.sn.get()
                    viewModelSnA = viewModelSn.get();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasDevice
                    viewModelHasDevice = viewModel.hasDevice;
                }
                updateRegistration(10, viewModelHasDevice);


                if (viewModelHasDevice != null) {
                    // read viewModel.hasDevice.get()
                    viewModelHasDeviceA1 = viewModelHasDevice.get();
                }
                if ((dirtyFlags & 0x6400L) != 0) {
                    if (viewModelHasDeviceA1) {
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x800000L;
                    }
                }
                // hasDevice switches between two mutually exclusive views: true shows mboundView6
                // and hides mboundView12, and false does the reverse.
                viewModelHasDeviceViewGONEViewVISIBLE = viewModelHasDeviceA1 ? View.GONE : View.VISIBLE;
                viewModelHasDeviceViewVISIBLEViewGONE = viewModelHasDeviceA1 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6800L) != 0) {


                if (viewModel != null) {
                    // read viewModel.clickTips
                    viewModelClickTips = viewModel.clickTips;
                }
                updateRegistration(11, viewModelClickTips);


                if (viewModelClickTips != null) {
                    // read viewModel.clickTips.get()
                    viewModelClickTipsA = viewModelClickTips.get();
                }
            }
            // 0x7000 is alarmTitle's bit 0x1000 together with the two refresh-everything bits.
            if ((dirtyFlags & 0x7000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.alarmTitle
                    viewModelAlarmTitle = viewModel.alarmTitle;
                }
                updateRegistration(12, viewModelAlarmTitle);


                if (viewModelAlarmTitle != null) {
                    // read viewModel.alarmTitle.get()
                    viewModelAlarmTitleA = viewModelAlarmTitle.get();
                }
            }
        }
        // The write phase repeats the read phase's masks, so a view is written only when its value
        // was recomputed above. Locals of blocks that did not run still hold their defaults and
        // must not reach the views.
        if ((dirtyFlags & 0x6000L) != 0) {

            // Tapping anywhere on the row runs rootCommand, while tapping the name or the image
            // area runs deviceCommand.
            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelRootCommand);
            ViewBindingAdapter.clickCommand(this.tvName, viewModelDeviceCommand);
            ViewBindingAdapter.clickCommand(this.viewImg, viewModelDeviceCommand);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // The same date string is shown in two places: mboundView1, the TITLE-only view, and
            // mboundView14.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDateA);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelDateA);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // The TITLE view and the CONTENT container are toggled together, so at most one of
            // them is visible at a time.
            this.mboundView1.setVisibility(viewModelViewTypeViewModelViewTypeTITLEViewModelViewTypeTITLEVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelViewTypeViewModelViewTypeCONTENTViewModelViewTypeCONTENTVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelPhoneA);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            this.mboundView11.setTextColor(mboundView11TextColor);
            this.mboundView12.setTextColor(mboundView12TextColor);
            this.mboundView13.setTextColor(mboundView13TextColor);
            this.mboundView14.setTextColor(mboundView14TextColor);
            this.mboundView15.setTextColor(mboundView15TextColor);
            // The color int is wrapped as a drawable because setBackground takes a Drawable, not a
            // color.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, android.databinding.adapters.Converters.convertColorToDrawable(mboundView3BackgroundColor));
            this.textSn.setTextColor(textSnTextColor);
            this.tvName.setTextColor(tvNameTextColor);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // The name fills both mboundView12, which is hidden when a device is present, and
            // tvName.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelNameA);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNameA);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            this.mboundView12.setVisibility(viewModelHasDeviceViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelHasDeviceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelAlarmContentA);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelClickTipsA);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTimeA);
        }
        if ((dirtyFlags & 0x6021L) != 0) {

            // Both arguments come from the same pass, so a placeholder change alone still calls
            // loadImage with the current url.
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView8, viewModelImgA, viewModelPlaceholderImageResA1);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSn, viewModelSnA);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelAlarmTitleA);
        }
    }

    @Nullable
    public VMNotifyItem getViewModel() {
        return mViewModel;
    }

    /**
     * Sets bit 0x2000, which every block mask includes. The next pass therefore rereads all fields
     * of the new model and moves every listener onto it. notifyPropertyChanged(1) tells observers
     * of this binding that variable id 1 changed, and requestRebind schedules the pass.
     */
    public void setViewModel(@Nullable VMNotifyItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
