/*
 * Binds one home-list item layout to a VMHomeItem view model. The static inflate and bind methods
 * build an instance over the item's view tree, and the constructor looks up 36 views and caches
 * those it needs. setViewModel, invalidateAll and the per-field change handlers only mark work in
 * the shared mDirtyFlags bit set and ask for a rebind. executeBindings later takes and clears
 * those bits, re-reads only the affected view-model values, re-registers their observables and
 * pushes the values into the views. Each observable is registered under a local id from 0 to 27,
 * whose change sets bit 1L << id. Bits 28 and 29 stand for a new view model and a full refresh,
 * and every mask in executeBindings includes both, so either one redraws everything.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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
import com.ixtedex.app.bindadapter.PowerBindAdapter;
import com.ixtedex.app.bindadapter.pinview.PinViewBindAdapter;
import com.ixtedex.app.presenter.tw.vm.VMHomeItem;
import com.ixtedex.app.widget.ViewDevicePower;
import com.ixtedex.app.widget.pin.PinView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds final references to the bound views, the current view model and the pending-change bits.
 * The view references are fixed once the constructor has run, so afterwards only mViewModel and
 * mDirtyFlags change.
 */
public class ItemHomeBinding extends ViewDataBinding {

    /**
     * No layouts are included into this one, so mapBindings gets null here and finds every view
     * inside this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that carry their own ids to slots 34 and 35 of the bindings array, above
     * the tagged views, which fill slots 0 to 33.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewImg, 34);
        sViewsWithIds.put(R.id.imgMap, 35);
    }

    /**
     * Found through its id in slot 35 and never written by executeBindings; it is public so
     * callers can reach it directly.
     */
    @NonNull
    public final RelativeLayout imgMap;
    @NonNull
    public final ImageView imgOnline;
    /**
     * Slot 0, the root of the item; a click on it runs the view model's rootCommand, as a click on
     * mboundView20 also does.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final RoundedImageView mboundView17;
    @NonNull
    private final FrameLayout mboundView18;
    @NonNull
    private final PinView mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final View mboundView20;
    @NonNull
    private final ImageView mboundView21;
    @NonNull
    private final LinearLayout mboundView22;
    @NonNull
    private final LinearLayout mboundView23;
    @NonNull
    private final LinearLayout mboundView24;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final LinearLayout mboundView26;
    @NonNull
    private final TextView mboundView27;
    @NonNull
    private final LinearLayout mboundView28;
    @NonNull
    private final TextView mboundView29;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView30;
    @NonNull
    private final TextView mboundView31;
    @NonNull
    private final LinearLayout mboundView32;
    @NonNull
    private final TextView mboundView33;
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
    public final TextView tvStep;
    @NonNull
    public final View viewBroad;
    /**
     * Found by id in slot 34, like imgMap, and likewise not written by any binding step.
     */
    @NonNull
    public final RelativeLayout viewImg;
    @NonNull
    public final ViewDevicePower viewPower;
    /**
     * Pending-work bits, read and written only inside synchronized (this). Bits 0 to 27 match the
     * local field ids passed to updateRegistration, so id n is 1L << n; bit 28 (0x10000000) marks
     * a new view model and bit 29 (0x20000000) a full refresh. It starts as -1, all bits set, and
     * the constructor replaces that with bit 29 alone through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * The view model last passed to setViewModel, or null; executeBindings copies it once per pass
     * and treats null as every value being empty.
     */
    @Nullable
    private VMHomeItem mViewModel;

    /**
     * Takes the root of an already inflated item layout. The 28 passed to super is the number of
     * local field ids, 0 to 27, under which executeBindings registers observables. The 36 passed
     * to mapBindings is the size of the bindings array, one slot per tagged or id-listed view.
     */
    public ItemHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 28);
        // Each cast below must match the view type at that slot in the layout; a mismatch fails
        // here with a ClassCastException before any binding runs.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.imgMap = (RelativeLayout) bindings[35];
        this.imgOnline = (ImageView) bindings[9];
        // The tag is cleared once the view has been found through it. imgMap and viewImg are
        // located by id instead, so their tags are left as they are.
        this.imgOnline.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (RoundedImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (FrameLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (PinView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (TextView) bindings[33];
        this.mboundView33.setTag(null);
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
        this.tvStep = (TextView) bindings[13];
        this.tvStep.setTag(null);
        this.viewBroad = (View) bindings[7];
        this.viewBroad.setTag(null);
        this.viewImg = (RelativeLayout) bindings[34];
        this.viewPower = (ViewDevicePower) bindings[8];
        this.viewPower.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules a first full pass; nothing is written to the views until executeBindings runs.
        invalidateAll();
    }

    /**
     * Inflates with the default DataBindingComponent; see the four-argument overload.
     */
    @NonNull
    public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate the item layout and return the binding for it; with
     * attachToRoot true the new view is also added to root.
     */
    @NonNull
    public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomeBinding) DataBindingUtil.inflate(inflater, com.ixtedex.anxingbao.R.layout.item_home, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates a view with no parent, so no parent layout parameters are applied to it.
     */
    @NonNull
    public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and then goes through bind, so the same layout-tag check applies
     * on this path as well.
     */
    @NonNull
    public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.item_home, null, false), bindingComponent);
    }

    /**
     * Binds an existing view using the default component.
     */
    @NonNull
    public static ItemHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only the root of this item layout, recognised by its tag. A valid view gets a new
     * binding object on every call, so binding one view twice builds two independent bindings.
     */
    @NonNull
    public static ItemHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // check tag
        Object tag = view.getTag();
        // A null tag also fails this test, since equals is called on the literal; a view from
        // another layout, or one with no tag, throws rather than being bound to the wrong slots.
        if (!"layout/item_home_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        // get bindings
        return new ItemHomeBinding(bindingComponent, view);
    }

    /**
     * Runs on a rebind request and applies pending changes in two phases: first each dirty value
     * is read from the view model into locals, then each view whose mask matches the taken bits is
     * updated. For example, after only viewModel.sn changes, bit 24 is set and dirtyFlags is
     * 0x01000000; only the sn block (mask 0x31000000) reads a value and only textSn gets new text,
     * while the command block (0x30000000) is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the same lock the change handlers use, so a change that
        // lands during this pass sets a fresh bit and is handled by the next pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one view model even if setViewModel runs meanwhile;
        // a null view model leaves every local below at its default of null, 0 or false.
        VMHomeItem viewModel = this.mViewModel;
        // A skipped read block leaves its default here, but the matching view update below is
        // skipped by the same mask, so a default only reaches a view when the value really is
        // missing.
        Drawable onlineDrawable = null;
        String breathText = null;
        Drawable broadDrawable = null;
        int vipVisibility = 0;
        String mapUrlText = null;
        String addressText = null;
        String heatText = null;
        int placeholderImageResId = 0;
        String imgUrl = null;
        int mapImageVisibility = 0;
        int indoorMapVisibility = 0;
        ReplyCommand signsBreathCommand = null;
        ReplyCommand signsHotCommand = null;
        ReplyCommand signsActivityCommand = null;
        ReplyCommand lastAlarmCommand = null;
        ReplyCommand signsHeartCommand = null;
        ReplyCommand alarmCommand = null;
        ReplyCommand rootCommand = null;
        ReplyCommand deviceCommand = null;
        int powerValue = 0;
        String heartText = null;
        String activityText = null;
        int addressVisibility = 0;
        String phoneText = null;
        int xmlVisibility = 0;
        String deviceUnCompleteTipsText = null;
        int deviceInfoVisibility = 0;
        String lowPowerText = null;
        String alarmTimeText = null;
        String nameText = null;
        int colorFromResource = 0;
        int alarmVisibility = 0;
        Drawable lineDrawable = null;
        String dateText = null;
        PointF pointLocation = null;
        String alarmTipsText = null;
        String snText = null;
        String stepText = null;
        String mapIdText = null;
        String alarmTitleText = null;

        // Covers bits 0 to 29; when none is set, no read runs and no view update below can match
        // either.
        if ((dirtyFlags & 0x3fffffffL) != 0) {
            // Mask 0x30000001 is online (bit 0) plus new view model (bit 28) plus full refresh
            // (bit 29); every block below is built the same way from its own field bits.
            if ((dirtyFlags & 0x30000001L) != 0) {
                ObservableBoolean online = null;
                if (viewModel != null) {
                    // read viewModel.online
                    online = viewModel.online;
                }
                // Registers a listener on the current online observable under id 0, replacing any
                // listener on an earlier one, so a later online.set reaches onFieldChange as id 0.
                // This has to be redone each pass because a new view model brings new observable
                // objects.
                updateRegistration(0, online);

                boolean isOnline = false;
                if (online != null) {
                    // read viewModel.online.get()
                    isOnline = online.get();
                }
                if ((dirtyFlags & 0x30000001L) != 0) {
                    // Records the branch taken as a bit in the local dirtyFlags copy; mDirtyFlags
                    // itself is not changed, and the next pass starts from a newly taken copy.
                    if (isOnline) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }

                // A missing online observable or a null view model counts as offline, so
                // ic_offline is shown; imgOnline is passed only to reach its resources.
                onlineDrawable = isOnline ? getDrawableFromResource(imgOnline, R.drawable.ic_online) : getDrawableFromResource(imgOnline, R.drawable.ic_offline);
            }
            if ((dirtyFlags & 0x30000002L) != 0) {
                ObservableField<String> breath = null;
                if (viewModel != null) {
                    // read viewModel.breath
                    breath = viewModel.breath;
                }
                // Id 1 is breath; its bit 0x2 drives only the text of mboundView25.
                updateRegistration(1, breath);

                if (breath != null) {
                    // read viewModel.breath.get()
                    breathText = breath.get();
                }
            }
            if ((dirtyFlags & 0x30000004L) != 0) {
                ObservableBoolean isVip = null;
                if (viewModel != null) {
                    // read viewModel.isVip
                    isVip = viewModel.isVip;
                }
                updateRegistration(2, isVip);

                boolean isVipValue = false;
                if (isVip != null) {
                    // read viewModel.isVip.get()
                    isVipValue = isVip.get();
                }
                if ((dirtyFlags & 0x30000004L) != 0) {
                    if (isVipValue) {
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x10000000000L;
                    }
                }

                // One flag drives two views: with isVip true viewBroad gets ic_device_t3 and
                // mboundView23 is shown; false or missing gives ic_device_t4 and removes
                // mboundView23 with GONE, so it takes no space.
                broadDrawable = isVipValue ? getDrawableFromResource(viewBroad, R.drawable.ic_device_t3) : getDrawableFromResource(viewBroad, R.drawable.ic_device_t4);

                vipVisibility = isVipValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x30000008L) != 0) {
                ObservableField<String> mapUrl = null;
                if (viewModel != null) {
                    // read viewModel.mapUrl
                    mapUrl = viewModel.mapUrl;
                }
                // Id 3; a change here reloads mboundView17's image from the new URL.
                updateRegistration(3, mapUrl);

                if (mapUrl != null) {
                    // read viewModel.mapUrl.get()
                    mapUrlText = mapUrl.get();
                }
            }
            if ((dirtyFlags & 0x30000010L) != 0) {
                ObservableField<String> address = null;
                if (viewModel != null) {
                    // read viewModel.address
                    address = viewModel.address;
                }
                // Id 4 sets only the text of mboundView16; that view's visibility comes separately
                // from isShowAddress under id 12.
                updateRegistration(4, address);

                if (address != null) {
                    // read viewModel.address.get()
                    addressText = address.get();
                }
            }
            if ((dirtyFlags & 0x30000020L) != 0) {
                ObservableField<String> heat = null;
                if (viewModel != null) {
                    // read viewModel.heat
                    heat = viewModel.heat;
                }
                // Id 5 feeds the text of mboundView31.
                updateRegistration(5, heat);

                if (heat != null) {
                    // read viewModel.heat.get()
                    heatText = heat.get();
                }
            }
            // placeholderImageRes (bit 6, 0x40) and img (bit 10, 0x400) share one block and one
            // mask, 0x30000440, because loadImage on mboundView6 takes both. A change to either
            // one reloads the image with the current values of both.
            if ((dirtyFlags & 0x30000440L) != 0) {
                ObservableInt placeholderImageRes = null;
                ObservableField<String> img = null;
                if (viewModel != null) {
                    // read viewModel.placeholderImageRes
                    placeholderImageRes = viewModel.placeholderImageRes;
                    // read viewModel.img
                    img = viewModel.img;
                }
                updateRegistration(6, placeholderImageRes);
                updateRegistration(10, img);

                // With no observable the resource id stays 0, the same placeholder value the map
                // image call below always passes.
                if (placeholderImageRes != null) {
                    // read viewModel.placeholderImageRes.get()
                    placeholderImageResId = placeholderImageRes.get();
                }

                if (img != null) {
                    // read viewModel.img.get()
                    imgUrl = img.get();
                }
            }
            // One flag gives two opposite visibilities: isIndoorMap true shows mboundView18 and
            // removes mboundView17 and mboundView21; false or a null view model does the reverse.
            if ((dirtyFlags & 0x30000080L) != 0) {
                ObservableBoolean isIndoorMap = null;
                if (viewModel != null) {
                    // read viewModel.isIndoorMap
                    isIndoorMap = viewModel.isIndoorMap;
                }
                updateRegistration(7, isIndoorMap);

                boolean isIndoorMapValue = false;
                if (isIndoorMap != null) {
                    // read viewModel.isIndoorMap.get()
                    isIndoorMapValue = isIndoorMap.get();
                }
                if ((dirtyFlags & 0x30000080L) != 0) {
                    if (isIndoorMapValue) {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x4000000000000L;
                    }
                }

                // read viewModel.isIndoorMap.get() ? View.GONE : View.VISIBLE
                mapImageVisibility = isIndoorMapValue ? View.GONE : View.VISIBLE;

                // read viewModel.isIndoorMap.get() ? View.VISIBLE : View.GONE
                indoorMapVisibility = isIndoorMapValue ? View.VISIBLE : View.GONE;
            }
            // The commands are plain fields rather than observables, so nothing is registered for
            // them and they are re-read only on bit 28 or 29, that is after setViewModel or
            // invalidateAll. A command object swapped on the view model later is picked up only
            // when one of those runs. With a null view model every command stays null.
            if ((dirtyFlags & 0x30000000L) != 0 && viewModel != null) {
                signsBreathCommand = viewModel.signsBreathCommand;
                signsHotCommand = viewModel.signsHotCommand;
                signsActivityCommand = viewModel.signsActivityCommand;
                lastAlarmCommand = viewModel.lastAlarmCommand;
                signsHeartCommand = viewModel.signsHeartCommand;
                alarmCommand = viewModel.alarmCommand;
                rootCommand = viewModel.rootCommand;
                deviceCommand = viewModel.deviceCommand;
            }
            // Id 8; the integer reaches viewPower through PowerBindAdapter, as 0 when the
            // observable is missing.
            if ((dirtyFlags & 0x30000100L) != 0) {
                ObservableInt power = null;
                if (viewModel != null) {
                    // read viewModel.power
                    power = viewModel.power;
                }
                updateRegistration(8, power);

                if (power != null) {
                    // read viewModel.power.get()
                    powerValue = power.get();
                }
            }
            // Id 9 feeds the text of mboundView27.
            if ((dirtyFlags & 0x30000200L) != 0) {
                ObservableField<String> heart = null;
                if (viewModel != null) {
                    // read viewModel.heart
                    heart = viewModel.heart;
                }
                updateRegistration(9, heart);

                if (heart != null) {
                    // read viewModel.heart.get()
                    heartText = heart.get();
                }
            }
            // Id 11 feeds the text of mboundView29.
            if ((dirtyFlags & 0x30000800L) != 0) {
                ObservableField<String> activity = null;
                if (viewModel != null) {
                    // read viewModel.activity
                    activity = viewModel.activity;
                }
                updateRegistration(11, activity);

                if (activity != null) {
                    // read viewModel.activity.get()
                    activityText = activity.get();
                }
            }
            // Inverted: true removes mboundView16 with GONE, while false or missing shows it, so
            // an absent flag leaves the address visible.
            if ((dirtyFlags & 0x30001000L) != 0) {
                ObservableBoolean isShowAddress = null;
                if (viewModel != null) {
                    // read viewModel.isShowAddress
                    isShowAddress = viewModel.isShowAddress;
                }
                updateRegistration(12, isShowAddress);

                boolean isShowAddressValue = false;
                if (isShowAddress != null) {
                    // read viewModel.isShowAddress.get()
                    isShowAddressValue = isShowAddress.get();
                }
                if ((dirtyFlags & 0x30001000L) != 0) {
                    if (isShowAddressValue) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                // read viewModel.isShowAddress.get() ? View.GONE : View.VISIBLE
                addressVisibility = isShowAddressValue ? View.GONE : View.VISIBLE;
            }
            // Id 13 feeds the text of mboundView12.
            if ((dirtyFlags & 0x30002000L) != 0) {
                ObservableField<String> phone = null;
                if (viewModel != null) {
                    // read viewModel.phone
                    phone = viewModel.phone;
                }
                updateRegistration(13, phone);

                if (phone != null) {
                    // read viewModel.phone.get()
                    phoneText = phone.get();
                }
            }
            // Id 14: true shows mboundView22, false or missing removes it with GONE.
            if ((dirtyFlags & 0x30004000L) != 0) {
                ObservableBoolean isXML = null;
                if (viewModel != null) {
                    // read viewModel.isXML
                    isXML = viewModel.isXML;
                }
                updateRegistration(14, isXML);

                boolean isXMLValue = false;
                if (isXML != null) {
                    // read viewModel.isXML.get()
                    isXMLValue = isXML.get();
                }
                if ((dirtyFlags & 0x30004000L) != 0) {
                    if (isXMLValue) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }

                xmlVisibility = isXMLValue ? View.VISIBLE : View.GONE;
            }
            // Id 15 feeds the text of mboundView33.
            if ((dirtyFlags & 0x30008000L) != 0) {
                ObservableField<String> deviceUnCompleteTips = null;
                if (viewModel != null) {
                    // read viewModel.deviceUnCompleteTips
                    deviceUnCompleteTips = viewModel.deviceUnCompleteTips;
                }
                updateRegistration(15, deviceUnCompleteTips);

                if (deviceUnCompleteTips != null) {
                    // read viewModel.deviceUnCompleteTips.get()
                    deviceUnCompleteTipsText = deviceUnCompleteTips.get();
                }
            }
            // Inverted like isShowAddress: true removes mboundView32, whose click runs
            // deviceCommand, while false or missing shows it.
            if ((dirtyFlags & 0x30010000L) != 0) {
                ObservableBoolean isDeviceInfoOk = null;
                if (viewModel != null) {
                    // read viewModel.isDeviceInfoOk
                    isDeviceInfoOk = viewModel.isDeviceInfoOk;
                }
                updateRegistration(16, isDeviceInfoOk);

                boolean isDeviceInfoOkValue = false;
                if (isDeviceInfoOk != null) {
                    // read viewModel.isDeviceInfoOk.get()
                    isDeviceInfoOkValue = isDeviceInfoOk.get();
                }
                if ((dirtyFlags & 0x30010000L) != 0) {
                    if (isDeviceInfoOkValue) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }

                deviceInfoVisibility = isDeviceInfoOkValue ? View.GONE : View.VISIBLE;
            }
            // Id 17 feeds the text of mboundView14.
            if ((dirtyFlags & 0x30020000L) != 0) {
                ObservableField<String> lowPower = null;
                if (viewModel != null) {
                    // read viewModel.lowPower
                    lowPower = viewModel.lowPower;
                }
                updateRegistration(17, lowPower);

                if (lowPower != null) {
                    // read viewModel.lowPower.get()
                    lowPowerText = lowPower.get();
                }
            }
            // Id 18 feeds the text of mboundView5.
            if ((dirtyFlags & 0x30040000L) != 0) {
                ObservableField<String> alarmTime = null;
                if (viewModel != null) {
                    // read viewModel.alarmTime
                    alarmTime = viewModel.alarmTime;
                }
                updateRegistration(18, alarmTime);

                if (alarmTime != null) {
                    // read viewModel.alarmTime.get()
                    alarmTimeText = alarmTime.get();
                }
            }
            // Id 19 feeds the text of tvName.
            if ((dirtyFlags & 0x30080000L) != 0) {
                ObservableField<String> name = null;
                if (viewModel != null) {
                    // read viewModel.name
                    name = viewModel.name;
                }
                updateRegistration(19, name);

                if (name != null) {
                    // read viewModel.name.get()
                    nameText = name.get();
                }
            }
            // hasAlarm drives three outputs at once: the background colour of mboundView2, the line
            // background of mboundView1 and the visibility of mboundView3. False or missing
            // selects the not-alarm colour and line and hides mboundView3.
            if ((dirtyFlags & 0x30100000L) != 0) {
                ObservableBoolean hasAlarm = null;
                if (viewModel != null) {
                    // read viewModel.hasAlarm
                    hasAlarm = viewModel.hasAlarm;
                }
                updateRegistration(20, hasAlarm);

                boolean hasAlarmValue = false;
                if (hasAlarm != null) {
                    // read viewModel.hasAlarm.get()
                    hasAlarmValue = hasAlarm.get();
                }
                if ((dirtyFlags & 0x30100000L) != 0) {
                    if (hasAlarmValue) {
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x1000000000000L;
                    }
                }

                // getColorFromResource yields a color int; it becomes a drawable only when applied
                // to mboundView2 further down.
                colorFromResource = hasAlarmValue ? getColorFromResource(mboundView2, R.color.color_has_alarm) : getColorFromResource(mboundView2, R.color.color_has_not_alarm);

                alarmVisibility = hasAlarmValue ? View.VISIBLE : View.GONE;

                lineDrawable = hasAlarmValue ? getDrawableFromResource(mboundView1, R.drawable.style_home_item_line_has) : getDrawableFromResource(mboundView1, R.drawable.style_home_item_line_not);
            }
            // Id 21 feeds the text of mboundView15.
            if ((dirtyFlags & 0x30200000L) != 0) {
                ObservableField<String> date = null;
                if (viewModel != null) {
                    // read viewModel.date
                    date = viewModel.date;
                }
                updateRegistration(21, date);

                if (date != null) {
                    // read viewModel.date.get()
                    dateText = date.get();
                }
            }
            // Id 22 holds a PointF rather than text; it reaches mboundView19 through
            // pinMiniMapLocation, as null when the observable or its value is missing.
            if ((dirtyFlags & 0x30400000L) != 0) {
                ObservableField<PointF> location = null;
                if (viewModel != null) {
                    // read viewModel.location
                    location = viewModel.location;
                }
                updateRegistration(22, location);

                if (location != null) {
                    // read viewModel.location.get()
                    pointLocation = location.get();
                }
            }
            // Id 23 sets the text of mboundView2, whose background comes from hasAlarm instead.
            if ((dirtyFlags & 0x30800000L) != 0) {
                ObservableField<String> alarmTips = null;
                if (viewModel != null) {
                    // read viewModel.alarmTips
                    alarmTips = viewModel.alarmTips;
                }
                updateRegistration(23, alarmTips);

                if (alarmTips != null) {
                    // read viewModel.alarmTips.get()
                    alarmTipsText = alarmTips.get();
                }
            }
            // Id 24 is bit 0x1000000; together with bits 28 and 29 that gives the mask 0x31000000
            // used here and for textSn below.
            if ((dirtyFlags & 0x31000000L) != 0) {
                ObservableField<String> sn = null;
                if (viewModel != null) {
                    // read viewModel.sn
                    sn = viewModel.sn;
                }
                updateRegistration(24, sn);

                if (sn != null) {
                    // read viewModel.sn.get()
                    snText = sn.get();
                }
            }
            // Id 25 feeds the text of tvStep.
            if ((dirtyFlags & 0x32000000L) != 0) {
                ObservableField<String> step = null;
                if (viewModel != null) {
                    // read viewModel.step
                    step = viewModel.step;
                }
                updateRegistration(25, step);

                if (step != null) {
                    // read viewModel.step.get()
                    stepText = step.get();
                }
            }
            // Id 26; the map id goes to mboundView19 through pinMiniMap, separately from the
            // location.
            if ((dirtyFlags & 0x34000000L) != 0) {
                ObservableField<String> mapId = null;
                if (viewModel != null) {
                    // read viewModel.mapId
                    mapId = viewModel.mapId;
                }
                updateRegistration(26, mapId);

                if (mapId != null) {
                    // read viewModel.mapId.get()
                    mapIdText = mapId.get();
                }
            }
            // Id 27 is the highest field bit, 0x8000000, giving the mask 0x38000000; it feeds
            // textView2.
            if ((dirtyFlags & 0x38000000L) != 0) {
                ObservableField<String> alarmTitle = null;
                if (viewModel != null) {
                    // read viewModel.alarmTitle
                    alarmTitle = viewModel.alarmTitle;
                }
                updateRegistration(27, alarmTitle);

                if (alarmTitle != null) {
                    // read viewModel.alarmTitle.get()
                    alarmTitleText = alarmTitle.get();
                }
            }
        }

        // Second phase: each view is written only when its own mask matches, so a pass triggered
        // by one field touches only the views that depend on that field.
        if ((dirtyFlags & 0x30000001L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgOnline, onlineDrawable);
        }
        // All click handlers are rebound together because the commands were read together;
        // mboundView23 and mboundView24 both run signsBreathCommand, and mboundView0 and
        // mboundView20 both run rootCommand.
        if ((dirtyFlags & 0x30000000L) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView0, rootCommand);
            ViewBindingAdapter.clickCommand(this.mboundView2, alarmCommand);
            ViewBindingAdapter.clickCommand(this.mboundView20, rootCommand);
            ViewBindingAdapter.clickCommand(this.mboundView23, signsBreathCommand);
            ViewBindingAdapter.clickCommand(this.mboundView24, signsBreathCommand);
            ViewBindingAdapter.clickCommand(this.mboundView26, signsHeartCommand);
            ViewBindingAdapter.clickCommand(this.mboundView28, signsActivityCommand);
            ViewBindingAdapter.clickCommand(this.mboundView3, lastAlarmCommand);
            ViewBindingAdapter.clickCommand(this.mboundView30, signsHotCommand);
            ViewBindingAdapter.clickCommand(this.mboundView32, deviceCommand);
        }
        // Background and visibility of the alarm area follow hasAlarm; the color int is wrapped as
        // a drawable by Converters.convertColorToDrawable.
        if ((dirtyFlags & 0x30100000L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, lineDrawable);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, android.databinding.adapters.Converters.convertColorToDrawable(colorFromResource));
            this.mboundView3.setVisibility(alarmVisibility);
        }
        if ((dirtyFlags & 0x30002000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, phoneText);
        }
        if ((dirtyFlags & 0x30020000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, lowPowerText);
        }
        if ((dirtyFlags & 0x30200000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, dateText);
        }
        if ((dirtyFlags & 0x30000010L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, addressText);
        }
        // Kept apart from the text update above because address text and visibility come from
        // different fields and can change independently.
        if ((dirtyFlags & 0x30001000L) != 0) {
            this.mboundView16.setVisibility(addressVisibility);
        }
        if ((dirtyFlags & 0x30000080L) != 0) {
            this.mboundView17.setVisibility(mapImageVisibility);
            this.mboundView18.setVisibility(indoorMapVisibility);
            this.mboundView21.setVisibility(mapImageVisibility);
        }
        // The trailing 0 is passed as the placeholder resource, whereas mboundView6 takes its
        // placeholder from the view model.
        if ((dirtyFlags & 0x30000008L) != 0) {
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView17, mapUrlText, 0);
        }
        // When location and mapId both change in one pass, pinMiniMapLocation runs before
        // pinMiniMap, since both target the same PinView.
        if ((dirtyFlags & 0x30400000L) != 0) {
            PinViewBindAdapter.pinMiniMapLocation(this.mboundView19, pointLocation);
        }
        if ((dirtyFlags & 0x34000000L) != 0) {
            PinViewBindAdapter.pinMiniMap(this.mboundView19, mapIdText);
        }
        // mboundView2 gets its text here and its background in the hasAlarm step above; the same
        // TextView also carries the alarmCommand click.
        if ((dirtyFlags & 0x30800000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, alarmTipsText);
        }
        if ((dirtyFlags & 0x30004000L) != 0) {
            this.mboundView22.setVisibility(xmlVisibility);
        }
        // viewBroad's background and mboundView23's visibility are set together because both come
        // from isVip.
        if ((dirtyFlags & 0x30000004L) != 0) {
            this.mboundView23.setVisibility(vipVisibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.viewBroad, broadDrawable);
        }
        if ((dirtyFlags & 0x30000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, breathText);
        }
        if ((dirtyFlags & 0x30000200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, heartText);
        }
        if ((dirtyFlags & 0x30000800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, activityText);
        }
        if ((dirtyFlags & 0x30000020L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, heatText);
        }
        // mboundView32's visibility follows the inverted isDeviceInfoOk value computed above.
        if ((dirtyFlags & 0x30010000L) != 0) {
            this.mboundView32.setVisibility(deviceInfoVisibility);
        }
        if ((dirtyFlags & 0x30008000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, deviceUnCompleteTipsText);
        }
        if ((dirtyFlags & 0x30040000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, alarmTimeText);
        }
        // Both image inputs go into one call, matching the shared read mask above.
        if ((dirtyFlags & 0x30000440L) != 0) {
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView6, imgUrl, placeholderImageResId);
        }
        if ((dirtyFlags & 0x31000000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSn, snText);
        }
        if ((dirtyFlags & 0x38000000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, alarmTitleText);
        }
        if ((dirtyFlags & 0x30080000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, nameText);
        }
        if ((dirtyFlags & 0x32000000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep, stepText);
        }
        // powerValue is 0 when power or the view model is missing, and viewPower is still updated
        // in that case.
        if ((dirtyFlags & 0x30000100L) != 0) {
            PowerBindAdapter.adapterCommand(this.viewPower, powerValue);
        }
    }

    /**
     * Reports true while any bit is set, including the -1 start value and bits set by
     * setViewModel, invalidateAll or a field change that executeBindings has not yet taken.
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
     * Generic entry point keyed by variable id: id 1 goes to setViewModel, and the value must then
     * be a VMHomeItem or null, otherwise the cast throws ClassCastException. Any other id is
     * refused with false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 1 is viewModel
        if (variableId == 1) {
            setViewModel((VMHomeItem) variable);
        } else {
            return false;
        }
        return variableSet;
    }

    /**
     * Returns the stored view model as set, which may be null.
     */
    @Nullable
    public VMHomeItem getViewModel() {
        return mViewModel;
    }

    /**
     * Stores the new view model, sets bit 28 so every block in executeBindings re-reads it, then
     * notifies listeners on this binding of property 1 and asks for a rebind. Listeners on the old
     * view model's observables stay registered until that pass calls updateRegistration with the
     * new ones.
     */
    public void setViewModel(@Nullable VMHomeItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x010000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Assigns bit 29 rather than OR-ing it, dropping other pending bits. Nothing is lost because
     * every mask in executeBindings includes bit 29: for example, 0x01000002 becomes 0x20000000,
     * and every field block plus the command block still runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x020000000L;
        }
        requestRebind();
    }

    /**
     * Called by the base class when an observable registered under localFieldId reports a change;
     * routes the id to the handler that sets the matching bit. Each cast relies on that id having
     * been registered with that type in executeBindings. True means a bit was set and a rebind is
     * wanted; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOnline((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBreath((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVip((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMapUrl((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelHeat((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelPlaceholderImageRes((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelIsIndoorMap((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelPower((ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelHeart((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelImg((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelActivity((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelIsShowAddress((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelIsXML((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelDeviceUnCompleteTips((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeViewModelIsDeviceInfoOk((ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelLowPower((ObservableField<String>) object, fieldId);
            case 18 :
                return onChangeViewModelAlarmTime((ObservableField<String>) object, fieldId);
            case 19 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 20 :
                return onChangeViewModelHasAlarm((ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeViewModelDate((ObservableField<String>) object, fieldId);
            case 22 :
                return onChangeViewModelLocation((ObservableField<PointF>) object, fieldId);
            case 23 :
                return onChangeViewModelAlarmTips((ObservableField<String>) object, fieldId);
            case 24 :
                return onChangeViewModelSn((ObservableField<String>) object, fieldId);
            case 25 :
                return onChangeViewModelStep((ObservableField<String>) object, fieldId);
            case 26 :
                return onChangeViewModelMapId((ObservableField<String>) object, fieldId);
            case 27 :
                return onChangeViewModelAlarmTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, the whole-value change that set() reports on these observables, sets a bit;
     * any other field id returns false and leaves the flags unchanged. Each handler below follows
     * this pattern with its own bit, id n setting 1L << n.
     */
    private boolean onChangeViewModelOnline(ObservableBoolean androidDatabindingObservableObjectBuilderObservableBooleanObservableBoolean0, int fieldId) {
        if (fieldId == 0) {
            // Same lock as executeBindings, so a bit set here is either in the current snapshot or
            // kept for the next pass.
            synchronized (this) {
                    mDirtyFlags |= 0x000000001L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBreath(ObservableField<String> androidxDatabindingObservableJavaLangString1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000000002L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVip(ObservableBoolean androidDatabindingObservableObjectBuilderObservableBooleanObservableBoolean2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000000004L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapUrl(ObservableField<String> androidxDatabindingObservableJavaLangString3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000000008L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(ObservableField<String> androidxDatabindingObservableJavaLangString4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000000010L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeat(ObservableField<String> androidxDatabindingObservableJavaLangString5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000000020L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 sets 0x40, one of the two bits in the 0x30000440 mask, so a new placeholder alone still
     * reloads mboundView6's image.
     */
    private boolean onChangeViewModelPlaceholderImageRes(ObservableInt androidDatabindingObservableObjectBuilderObservableIntObservableInt6, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000000040L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 sets 0x80, which updates the visibility of mboundView17, mboundView18 and mboundView21
     * in one pass.
     */
    private boolean onChangeViewModelIsIndoorMap(ObservableBoolean androidDatabindingObservableObjectBuilderObservableBooleanObservableBoolean7, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000000080L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPower(ObservableInt androidDatabindingObservableObjectBuilderObservableIntObservableInt8, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000000100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeart(ObservableField<String> androidxDatabindingObservableJavaLangString9, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000000200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 sets 0x400, the other bit of the 0x30000440 mask shared with the placeholder.
     */
    private boolean onChangeViewModelImg(ObservableField<String> androidxDatabindingObservableJavaLangString10, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000000400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivity(ObservableField<String> androidxDatabindingObservableJavaLangString11, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000000800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowAddress(ObservableBoolean androidDatabindingObservableObjectBuilderObservableBooleanObservableBoolean12, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000001000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<String> androidxDatabindingObservableJavaLangString13, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000002000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 sets 0x4000, which only changes mboundView22's visibility.
     */
    private boolean onChangeViewModelIsXML(ObservableBoolean androidDatabindingObservableObjectBuilderObservableBooleanObservableBoolean14, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000004000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceUnCompleteTips(ObservableField<String> androidxDatabindingObservableJavaLangString15, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000008000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeviceInfoOk(ObservableBoolean androidDatabindingObservableObjectBuilderObservableBooleanObservableBoolean16, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000010000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLowPower(ObservableField<String> androidxDatabindingObservableJavaLangString17, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000020000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlarmTime(ObservableField<String> androidxDatabindingObservableJavaLangString18, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000040000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> androidxDatabindingObservableJavaLangString19, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000080000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 20 sets 0x100000, which updates mboundView1's line, mboundView2's background and
     * mboundView3's visibility together.
     */
    private boolean onChangeViewModelHasAlarm(ObservableBoolean androidDatabindingObservableObjectBuilderObservableBooleanObservableBoolean20, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(ObservableField<String> androidxDatabindingObservableJavaLangString21, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 22 sets 0x400000; only pinMiniMapLocation runs for it, not pinMiniMap.
     */
    private boolean onChangeViewModelLocation(ObservableField<PointF> androidxDatabindingObservableAndroidGraphicsPointF22, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlarmTips(ObservableField<String> androidxDatabindingObservableJavaLangString23, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x000800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSn(ObservableField<String> androidxDatabindingObservableJavaLangString24, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x001000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStep(ObservableField<String> androidxDatabindingObservableJavaLangString25, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x002000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapId(ObservableField<String> androidxDatabindingObservableJavaLangString26, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x004000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 27 sets 0x8000000, the highest field bit, just below the bit 28 that setViewModel uses.
     */
    private boolean onChangeViewModelAlarmTitle(ObservableField<String> androidxDatabindingObservableJavaLangString27, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x008000000L;
            }
            return true;
        }
        return false;
    }
}
