/*
 * Keeps the views of the device detail screen in step with a VMDeviceDetail view model. The
 * constructor pulls 68 views out of the inflated layout once. Each of the model's 47 observable
 * fields, once registered, reports a change through onFieldChange to a private handler that sets
 * that field's bit in mDirtyFlags; setViewModel sets one more bit for a new model. executeBindings
 * later takes and clears all pending bits under the object lock, reads only the fields whose bits
 * are set, re-registers those observables and writes the results into the views. Bits 47 (new
 * model) and 48 (invalidateAll) reach every block, so the first pass after construction fills
 * every view.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.bindadapter.PowerBindAdapter;
import com.ixtedex.app.presenter.devicedetail.vm.VMDeviceDetail;
import com.ixtedex.app.widget.ViewDevicePower;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds final references to every bound view. Five views are public fields; textFamilyNameTop is
 * the only one of them that receives model data, and nothing in this class writes the other four.
 * The views known only by their binding slot stay private and are written solely from
 * executeBindings. bind and the inflate overloads are the entry points that check or produce the
 * expected layout before the constructor runs.
 */
public class ActivityDeviceDetailV2Binding extends ViewDataBinding {

    /**
     * Nothing is pulled in through include tags, so mapBindings is given null for the
     * included-layout table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the four views that are found by resource id rather than by binding tag, with the
     * array slots the constructor reads them from. These slots sit after the 64 tagged views,
     * which fill slots 0 to 63.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Filled once when the class loads: toolbar goes to slot 64, viewHead to 65, imgW to 66
        // and textTR to 67. The casts in the constructor depend on these exact slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 64);
        sViewsWithIds.put(com.ixtedex.app.R.id.viewHead, 65);
        sViewsWithIds.put(com.ixtedex.app.R.id.imgW, 66);
        sViewsWithIds.put(com.ixtedex.app.R.id.textTR, 67);
    }

    // views
    @NonNull
    public final ImageView imgW;
    /**
     * Root of the layout at slot 0; no value is bound to it, and the field exists so the
     * constructor can clear its tag.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Carries shareCommand as its click handler, refreshed only when the model is replaced or
     * everything is invalidated.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    /**
     * Gets two bindings from different sources: its visibility follows hasBalance, and its click
     * runs balanceCommand.
     */
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    /**
     * Shown or hidden by canEditPhone, and clicked through editPhoneCommand.
     */
    @NonNull
    private final LinearLayout mboundView19;
    /**
     * Swipe-to-refresh container: its refreshing state follows isRefreshing, and its pull gesture
     * is wired to onRefreshCommand.
     */
    @NonNull
    private final SwipeRefreshLayout mboundView2;
    // variables
    @Nullable
    private VMDeviceDetail mViewModel;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final LinearLayout mboundView23;
    @NonNull
    private final TextView mboundView24;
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
    /**
     * Avatar view: loadImage receives the img string together with placeholderImageRes, and a tap
     * runs imgCommand.
     */
    @NonNull
    private final CircleImageView mboundView3;
    @NonNull
    private final LinearLayout mboundView30;
    @NonNull
    private final TextView mboundView31;
    @NonNull
    private final TextView mboundView32;
    @NonNull
    private final LinearLayout mboundView33;
    @NonNull
    private final TextView mboundView34;
    @NonNull
    private final TextView mboundView35;
    @NonNull
    private final LinearLayout mboundView36;
    @NonNull
    private final TextView mboundView37;
    @NonNull
    private final TextView mboundView38;
    @NonNull
    private final LinearLayout mboundView39;
    /**
     * Shows ic_online or ic_offline depending on the online flag.
     */
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView40;
    @NonNull
    private final LinearLayout mboundView41;
    @NonNull
    private final TextView mboundView42;
    @NonNull
    private final LinearLayout mboundView43;
    @NonNull
    private final TextView mboundView44;
    @NonNull
    private final TextView mboundView45;
    @NonNull
    private final TextView mboundView46;
    @NonNull
    private final LinearLayout mboundView47;
    @NonNull
    private final TextView mboundView48;
    @NonNull
    private final TextView mboundView49;
    /**
     * Receives the power level as an int through PowerBindAdapter.
     */
    @NonNull
    private final ViewDevicePower mboundView5;
    @NonNull
    private final LinearLayout mboundView50;
    @NonNull
    private final TextView mboundView51;
    @NonNull
    private final LinearLayout mboundView52;
    @NonNull
    private final TextView mboundView53;
    @NonNull
    private final LinearLayout mboundView54;
    @NonNull
    private final LinearLayout mboundView55;
    @NonNull
    private final LinearLayout mboundView56;
    @NonNull
    private final LinearLayout mboundView57;
    @NonNull
    private final LinearLayout mboundView58;
    @NonNull
    private final TextView mboundView59;
    /**
     * Visible only when isOwner is true, and carries transCommand.
     */
    @NonNull
    private final TextView mboundView60;
    /**
     * The most heavily bound view. Its background follows online, its visibility follows isQFZ,
     * its text comes from btnPowerOff and its click runs powerOffCommand.
     */
    @NonNull
    private final TextView mboundView61;
    /**
     * Visible only when isOwner is false, and carries unbindCommand.
     */
    @NonNull
    private final TextView mboundView62;
    /**
     * Loading view that is handed the loadingTips string.
     */
    @NonNull
    private final LoadingView mboundView63;
    /**
     * Shows the same phone string as mboundView21, and a tap runs callCommand.
     */
    @NonNull
    private final TextView mboundView7;
    /**
     * Visibility follows hasOperateMenu.
     */
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * Tagged like the private views and bound to the model's name, which is why the constructor
     * clears its tag too.
     */
    @NonNull
    public final TextView textFamilyNameTop;
    /**
     * textTR, toolbar and viewHead are exposed as public fields only; no expression in this class
     * writes to them.
     */
    @NonNull
    public final TextView textTR;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RelativeLayout viewHead;
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Both flag words are guarded by the lock on this object. In mDirtyFlags, bit n stands for
     * observable slot n (0 to 46), bit 47 for a new view model and bit 48 for invalidateAll. Both
     * words start as -1L, all bits set, but the constructor's invalidateAll overwrites them before
     * any pass reads them. The handlers here write only mDirtyFlags; mDirtyFlags_1 is read by
     * hasPendingBindings and cleared with the first word.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * Passes 47 to the base class as the number of observable slots, matching local field ids 0 to
     * 46 used by updateRegistration and onFieldChange. mapBindings then returns one view per
     * binding slot, and each cast below depends on the layout putting that view type in that slot.
     * The constructor ends with invalidateAll, which schedules the first full pass.
     */
    public ActivityDeviceDetailV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 47);
        // The array has 68 entries: slots 0 to 63 come from binding tags in the layout and slots
        // 64 to 67 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds);
        // Views found by id, such as imgW, keep their own tags; only views found through a binding
        // tag have that tag cleared.
        this.imgW = (ImageView) bindings[66];
        // Slot 0 is the root, because mapBindings takes the number after the last underscore of
        // the root's layout tag. Clearing its tag removes the very tag that bind checks, so
        // calling bind again on the same root view fails that check.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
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
        this.mboundView3 = (CircleImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (LinearLayout) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (LinearLayout) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (LinearLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (LinearLayout) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (ViewDevicePower) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (LinearLayout) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (LinearLayout) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (LinearLayout) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (LinearLayout) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (LinearLayout) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (LinearLayout) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (LinearLayout) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView59 = (TextView) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView60 = (TextView) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView61 = (TextView) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView62 = (TextView) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView63 = (LoadingView) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // textFamilyNameTop comes from tagged slot 6, unlike the other public views, so it follows
        // the clear-the-tag rule of the private views.
        this.textFamilyNameTop = (TextView) bindings[6];
        this.textFamilyNameTop.setTag(null);
        // These three come from the id table, so their tags are left as they are.
        this.textTR = (TextView) bindings[67];
        this.toolbar = (Toolbar) bindings[64];
        this.viewHead = (RelativeLayout) bindings[65];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs after every field is assigned, because the pass it schedules writes into those
        // fields. It also replaces the initial all-ones flags with just bit 48.
        invalidateAll();
    }

    /**
     * Uses the process-wide default DataBindingComponent held by DataBindingUtil, which may be
     * null.
     */
    @NonNull
    public static ActivityDeviceDetailV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose plain tag equals the layout tag of activity_device_detail_v2. Any
     * other view throws a RuntimeException that names the tag it found, and so does a root already
     * bound once, since the constructor cleared that tag.
     */
    @NonNull
    public static ActivityDeviceDetailV2Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/activity_device_detail_v2_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeviceDetailV2Binding(component, view);
    }

    /**
     * Inflates with no parent and without attaching, then sends the result through the tag check
     * in bind.
     */
    @NonNull
    public static ActivityDeviceDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent, the root element's layout parameters are not resolved against any
        // container.
        return bind(inflater.inflate(R.layout.activity_device_detail_v2, null, false), component);
    }

    /**
     * Same as the four-argument form, with the default component filled in.
     */
    @NonNull
    public static ActivityDeviceDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates, attaches to root when attachToRoot is true, and creates the
        // binding; the cast holds only while that layout maps to this class.
        return (ActivityDeviceDetailV2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_device_detail_v2, root, attachToRoot, component);
    }

    /**
     * Reached through onFieldChange for slot 4 while viewModel.address is registered. Only fieldId
     * 0 counts, the id an Observable sends when its whole value changes. In that case the handler
     * ORs bit 0x10 (1L << 4) into mDirtyFlags under the lock and returns true, which lets the base
     * class schedule a rebind. Any other id leaves the flags alone and returns false. The
     * observable argument is not read, because the bit already names the field. The set bit later
     * sends the new address to mboundView44.
     */
    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, bit 0x20 (1L << 5). When set, the next pass re-reads viewModel.balance and writes it
     * as the text of mboundView14. Whether mboundView13 shows is decided by hasBalance in slot 17,
     * so this bit never changes visibility.
     */
    private boolean onChangeViewModelBalance(ObservableField<String> ViewModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21, bit 0x200000 (1L << 21). Triggers a reload of viewModel.birthday into mboundView38
     * only. The hint mboundView37 follows isBirthdayOk in slot 27, so new birthday text leaves
     * that hint as it was until that flag changes as well.
     */
    private boolean onChangeViewModelBirthday(ObservableField<String> ViewModelBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, bit 0x400 (1L << 10). Refreshes only the text of mboundView61. That view also takes
     * its background from online, its visibility from isQFZ and its click from powerOffCommand,
     * each through a different bit.
     */
    private boolean onChangeViewModelBtnPowerOff(ObservableField<String> ViewModelBtnPowerOff, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 38, bit 0x4000000000 (1L << 38). Makes mboundView19 VISIBLE when canEditPhone is true
     * and GONE when it is false. The view's editPhoneCommand click is not touched by this bit.
     */
    private boolean onChangeViewModelCanEditPhone(ObservableBoolean ViewModelCanEditPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 37, bit 0x2000000000 (1L << 37). Leads to viewModel.freeData being written into
     * mboundView17 with a plain TextView.setText call.
     */
    private boolean onChangeViewModelFreeData(ObservableField<String> ViewModelFreeData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 46, bit 0x400000000000 (1L << 46), the highest per-field bit; 1L << 47 just above it is
     * reserved for a new view model. Reloads freeVoice into mboundView15.
     */
    private boolean onChangeViewModelFreeVoice(ObservableField<String> ViewModelFreeVoice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20, bit 0x100000 (1L << 20). Reloads viewModel.gender into mboundView29. mboundView28,
     * which holds genderCommand, is not affected.
     */
    private boolean onChangeViewModelGender(ObservableField<String> ViewModelGender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17, bit 0x20000 (1L << 17). Shows mboundView13 as VISIBLE when hasBalance is true and
     * GONE otherwise. The balance text in mboundView14 has its own bit.
     */
    private boolean onChangeViewModelHasBalance(ObservableBoolean ViewModelHasBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15, bit 0x8000 (1L << 15). Sets mboundView8 to VISIBLE when the flag is true, and to
     * GONE when it is false or the model is missing.
     */
    private boolean onChangeViewModelHasOperateMenu(ObservableBoolean ViewModelHasOperateMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, bit 0x800 (1L << 11). Shows or hides mboundView59, which carries upgradeCommand:
     * true gives VISIBLE, false gives GONE.
     */
    private boolean onChangeViewModelHasUpgrade(ObservableBoolean ViewModelHasUpgrade, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, bit 0x2000 (1L << 13). Reloads height into mboundView32. The hint mboundView31
     * depends on isHeightOk in slot 26 instead.
     */
    private boolean onChangeViewModelHeight(ObservableField<String> ViewModelHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 29, bit 0x20000000 (1L << 29). Reloads idCard into mboundView40.
     */
    private boolean onChangeViewModelIdCard(ObservableField<String> ViewModelIdCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 31, bit 0x80000000L (1L << 31). The L suffix matters here: as an int, 0x80000000 is
     * negative and would sign-extend to set bits 31 through 63 when ORed into the long. Reloads
     * illus into mboundView49.
     */
    private boolean onChangeViewModelIllus(ObservableField<String> ViewModelIllus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2. Reloads imei into mboundView45, the text view written under the same mask
     * 0x1800000000002L.
     */
    private boolean onChangeViewModelImei(ObservableField<String> ViewModelImei, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18, bit 0x40000 (1L << 18). Shares one read block with placeholderImageRes. A new image
     * string therefore also re-reads the placeholder, and loadImage on mboundView3 receives both
     * values.
     */
    private boolean onChangeViewModelImg(ObservableField<String> ViewModelImg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 27, bit 0x8000000 (1L << 27). Drives mboundView37 in inverted form: isBirthdayOk true
     * gives GONE, false gives VISIBLE.
     */
    private boolean onChangeViewModelIsBirthdayOk(ObservableBoolean ViewModelIsBirthdayOk, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 26, bit 0x4000000 (1L << 26). Same inverted rule for mboundView31: a true isHeightOk
     * hides it, and a false or missing value shows it.
     */
    private boolean onChangeViewModelIsHeightOk(ObservableBoolean ViewModelIsHeightOk, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 44, bit 0x100000000000 (1L << 44). Inverted rule again, for mboundView48. Its block
     * mask 0x1900000000000L is this bit plus bits 47 and 48, because hex digit 9 in that position
     * covers bits 44 and 47.
     */
    private boolean onChangeViewModelIsIllusOk(ObservableBoolean ViewModelIsIllusOk, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8. A true value makes mboundView57, which holds locationModeCommand, VISIBLE;
     * false hides it with GONE.
     */
    private boolean onChangeViewModelIsLocationModeFuncEnable(ObservableBoolean ViewModelIsLocationModeFuncEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22, bit 0x400000 (1L << 22). Shows mboundView58, which holds notDisturbCommand, when
     * true and sets it GONE otherwise.
     */
    private boolean onChangeViewModelIsNotDisturbModeFuncEnable(ObservableBoolean ViewModelIsNotDisturbModeFuncEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 43, bit 0x80000000000 (1L << 43). One flag sets two views in opposite ways. When
     * isOwner is true, mboundView60 becomes VISIBLE and mboundView62 GONE; when it is false or the
     * model is missing, both flip.
     */
    private boolean onChangeViewModelIsOwner(ObservableBoolean ViewModelIsOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 40, bit 0x10000000000 (1L << 40). Inverted rule for mboundView20: true hides it, and
     * false or a missing model shows it.
     */
    private boolean onChangeViewModelIsPhoneOk(ObservableBoolean ViewModelIsPhoneOk, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23, bit 0x800000 (1L << 23). Inverted rule for mboundView61: isQFZ true gives GONE, so
     * the view that shows btnPowerOff text and carries powerOffCommand is removed from the layout.
     */
    private boolean onChangeViewModelIsQFZ(ObservableBoolean ViewModelIsQFZ, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 35, bit 0x800000000 (1L << 35). Shows mboundView54, the view with qfzModeCommand, when
     * true; sets it GONE when false.
     */
    private boolean onChangeViewModelIsQFZSwitchModeFuncEnable(ObservableBoolean ViewModelIsQFZSwitchModeFuncEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, bit 0x1000 (1L << 12). Inverted rule for mboundView24: a true isRealNameOk hides
     * it.
     */
    private boolean onChangeViewModelIsRealNameOk(ObservableBoolean ViewModelIsRealNameOk, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 33, bit 0x200000000 (1L << 33). The boolean goes straight to mboundView2.setRefreshing,
     * so setting isRefreshing to false in the model stops the refresh indicator on the next pass.
     */
    private boolean onChangeViewModelIsRefreshing(ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, bit 0x40. Shows mboundView56, the view with switchVoiceCommand, when true and hides
     * it with GONE when false.
     */
    private boolean onChangeViewModelIsSwitchVoiceFuncEnable(ObservableBoolean ViewModelIsSwitchVoiceFuncEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, bit 0x4000 (1L << 14). Inverted rule for mboundView41, which also carries
     * regionCommand: isTW true gives GONE.
     */
    private boolean onChangeViewModelIsTW(ObservableBoolean ViewModelIsTW, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, bit 0x200 (1L << 9). Inverted rule for mboundView34: true hides it, false shows it.
     */
    private boolean onChangeViewModelIsWeightOk(ObservableBoolean ViewModelIsWeightOk, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 45, bit 0x200000000000 (1L << 45). Shows mboundView55, which carries whiteListCommand,
     * when true; sets it GONE when false.
     */
    private boolean onChangeViewModelIsWhiteListFuncEnable(ObservableBoolean ViewModelIsWhiteListFuncEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 41, bit 0x20000000000 (1L << 41). Passes the new loadingTips string to mboundView63
     * through the library's requestFocusCommand adapter.
     */
    private boolean onChangeViewModelLoadingTips(ObservableField<String> ViewModelLoadingTips, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 32, bit 0x100000000L (1L << 32), the first bit beyond the low 32, so the long literal
     * is required. Reloads name into textFamilyNameTop.
     */
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 34, bit 0x400000000 (1L << 34). Reloads nickname into mboundView27.
     */
    private boolean onChangeViewModelNickname(ObservableField<String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, bit 0x1. One boolean selects two drawables: ic_online or ic_offline for mboundView4,
     * and the enabled or disabled button style for the background of mboundView61.
     */
    private boolean onChangeViewModelOnline(ObservableBoolean ViewModelOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 24, bit 0x1000000 (1L << 24). The phone string is written to two views, mboundView21
     * and mboundView7, in the same apply step.
     */
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, bit 0x80. Pairs with img in slot 18: either bit matches the mask 0x1800000040080L,
     * so both values are re-read and loadImage receives the current pair.
     */
    private boolean onChangeViewModelPlaceholderImageRes(ObservableInt ViewModelPlaceholderImageRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16, bit 0x10000 (1L << 16). Sends the new int to PowerBindAdapter.adapterCommand for
     * mboundView5; a missing observable is sent as 0.
     */
    private boolean onChangeViewModelPower(ObservableInt ViewModelPower, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 30, bit 0x40000000 (1L << 30). Reloads powerDesc into mboundView22.
     */
    private boolean onChangeViewModelPowerDesc(ObservableField<String> ViewModelPowerDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19, bit 0x80000 (1L << 19). Reloads realName into mboundView25; the hint mboundView24
     * follows isRealNameOk separately.
     */
    private boolean onChangeViewModelRealName(ObservableField<String> ViewModelRealName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, bit 0x100 (1L << 8). Reloads region into mboundView42.
     */
    private boolean onChangeViewModelRegion(ObservableField<String> ViewModelRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 28, bit 0x10000000 (1L << 28). Reloads remark into mboundView51.
     */
    private boolean onChangeViewModelRemark(ObservableField<String> ViewModelRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 42, bit 0x40000000000 (1L << 42). Reloads sn into mboundView46.
     */
    private boolean onChangeViewModelSn(ObservableField<String> ViewModelSn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 39, bit 0x8000000000 (1L << 39). Reloads usedData into mboundView18 with a plain
     * TextView.setText call.
     */
    private boolean onChangeViewModelUsedData(ObservableField<String> ViewModelUsedData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, bit 0x4. Reloads usedVoice into mboundView16.
     */
    private boolean onChangeViewModelUsedVoice(ObservableField<String> ViewModelUsedVoice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 25, bit 0x2000000 (1L << 25). Reloads weight into mboundView35; the hint mboundView34
     * depends on isWeightOk instead.
     */
    private boolean onChangeViewModelWeight(ObservableField<String> ViewModelWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 36, bit 0x1000000000 (1L << 36). Reloads wifi into mboundView53.
     */
    private boolean onChangeViewModelWifi(ObservableField<String> ViewModelWifi, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: take and clear the pending bits, compute a local value for each dirty
     * model field while re-registering its observable, then apply each value to its views under
     * the same mask that computed it. A mask such as 0x1800000000002L is the field's own bit (here
     * 1L << 1 for imei) plus bits 47 and 48. A new model or invalidateAll therefore reaches every
     * block, while an ordinary change reaches only its own. Example: if only imei changed,
     * dirtyFlags is 0x2, and just the imei read and the setText on mboundView45 run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags1 = 0;
        // Snapshot and clear happen in one locked step. A field change that arrives while the rest
        // of the method runs sets its bit again in the cleared field and leads to another pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            // The second word is cleared as well, so hasPendingBindings reports false from here on
            // unless a new change arrives.
            dirtyFlags1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Locals given an initial value keep it when their block is skipped. That value is never
        // applied, because each apply step below tests the same mask as the block that fills its
        // local.
        ReplyCommand viewModelUnbindCommand = null;
        ObservableBoolean viewModelOnline = null;
        ReplyCommand viewModelTransCommand = null;
        Drawable viewModelOnlineButtonBackground = null;
        ReplyCommand viewModelIdCardCommand = null;
        ReplyCommand viewModelShareCommand = null;
        String viewModelImgGet = null;
        int viewModelIsSwitchVoiceFuncEnableVisibility = 0;
        int viewModelIsRealNameOkVisibility = 0;
        ReplyCommand viewModelBirthdayCommand = null;
        ReplyCommand viewModelIllusCommand = null;
        String viewModelAddressGet = null;
        ReplyCommand viewModelHeightCommand = null;
        Drawable viewModelOnlineIcon = null;
        ReplyCommand viewModelOnRefreshCommand = null;
        int viewModelIsLocationModeFuncEnableVisibility = 0;
        ReplyCommand viewModelRemarkCommand = null;
        ReplyCommand viewModelEditPhoneCommand = null;
        ReplyCommand viewModelImgCommand = null;
        int viewModelPlaceholderImageResGet = 0;
        ReplyCommand viewModelLocationModeCommand = null;
        ReplyCommand viewModelUpgradeCommand = null;
        ReplyCommand viewModelAddressCommand = null;
        // The model is read once into a local, so a setViewModel call during this pass cannot
        // switch models halfway; such a call sets bit 47 again and causes another pass.
        VMDeviceDetail viewModel = mViewModel;
        ReplyCommand viewModelRemindCommand = null;
        ReplyCommand viewModelNotDisturbCommand = null;
        ReplyCommand viewModelRegionCommand = null;
        ReplyCommand viewModelCallCommand = null;
        ReplyCommand viewModelQfzModeCommand = null;
        ReplyCommand viewModelNickNameCommand = null;
        ReplyCommand viewModelSoundCommand = null;
        ReplyCommand viewModelTelsCommand = null;
        ReplyCommand viewModelSettingsCommand = null;
        ReplyCommand viewModelGenderCommand = null;
        ReplyCommand viewModelBalanceCommand = null;
        ReplyCommand viewModelPowerOffCommand = null;
        String viewModelImeiGet = null;
        ReplyCommand viewModelRealNameCommand = null;
        ReplyCommand viewModelWeightCommand = null;
        ReplyCommand viewModelSwitchVoiceCommand = null;
        String viewModelUsedVoiceGet = null;
        ReplyCommand viewModelWifiCommand = null;
        ReplyCommand viewModelWhiteListCommand = null;
        // Locals without an initializer get a value on every path, either in their block or in its
        // else branch, which satisfies Java's definite-assignment rule.
        String viewModelBalanceGet;
        int viewModelIsIllusOkVisibility;
        int viewModelHasOperateMenuVisibility;
        String viewModelFreeDataGet;
        String viewModelPowerDescGet;
        int viewModelIsOwnerUnbindVisibility;
        String viewModelWifiGet;
        String viewModelNameGet;
        String viewModelFreeVoiceGet;
        String viewModelWeightGet;
        String viewModelIllusGet;
        int viewModelHasUpgradeVisibility;
        String viewModelBirthdayGet;
        int viewModelIsHeightOkVisibility;
        String viewModelUsedDataGet;
        int viewModelIsWeightOkVisibility;
        String viewModelIdCardGet;
        String viewModelRegionGet;
        String viewModelGenderGet;
        String viewModelLoadingTipsGet;
        String viewModelBtnPowerOffGet;
        int viewModelIsWhiteListFuncEnableVisibility;
        String viewModelRealNameGet;
        int viewModelCanEditPhoneVisibility;
        String viewModelHeightGet;
        int viewModelIsTWVisibility;
        String viewModelNicknameGet;
        String viewModelSnGet;
        String viewModelRemarkGet;
        boolean viewModelIsRefreshingGet;
        String viewModelPhoneGet;
        int viewModelIsQFZVisibility;
        int viewModelIsBirthdayOkVisibility;
        int viewModelPowerGet;
        int viewModelIsQFZSwitchModeFuncEnableVisibility;
        int viewModelHasBalanceVisibility;
        int viewModelIsOwnerTransVisibility;
        int viewModelIsPhoneOkVisibility;
        int viewModelIsNotDisturbModeFuncEnableVisibility;
        // The mask 0x1ffffffffffffL covers bits 0 to 48, every per-field bit plus 47 and 48. If
        // none is set, the else branch at the end gives every local a neutral value and no model
        // field is read.
        if ((dirtyFlags & 0x1ffffffffffffL) != 0) {
            // Commands are plain fields of the model, not observables, so they are read only when
            // the model was replaced (bit 47) or everything was invalidated (bit 48). A command
            // assigned to the same model later does not reach the views until one of those bits is
            // set.
            if ((dirtyFlags & 0x1800000000000L) != 0) {
                // With a null model every command stays null, and the click bindings below are
                // given null.
                if (viewModel != null) {
                    // read viewModel.unbindCommand
                    viewModelUnbindCommand = viewModel.unbindCommand;
                    // read viewModel.transCommand
                    viewModelTransCommand = viewModel.transCommand;
                    // read viewModel.idCardCommand
                    viewModelIdCardCommand = viewModel.idCardCommand;
                    // read viewModel.shareCommand
                    viewModelShareCommand = viewModel.shareCommand;
                    // read viewModel.birthdayCommand
                    viewModelBirthdayCommand = viewModel.birthdayCommand;
                    // read viewModel.illusCommand
                    viewModelIllusCommand = viewModel.illusCommand;
                    // read viewModel.heightCommand
                    viewModelHeightCommand = viewModel.heightCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    // read viewModel.remarkCommand
                    viewModelRemarkCommand = viewModel.remarkCommand;
                    // read viewModel.editPhoneCommand
                    viewModelEditPhoneCommand = viewModel.editPhoneCommand;
                    // read viewModel.imgCommand
                    viewModelImgCommand = viewModel.imgCommand;
                    // read viewModel.locationModeCommand
                    viewModelLocationModeCommand = viewModel.locationModeCommand;
                    // read viewModel.upgradeCommand
                    viewModelUpgradeCommand = viewModel.upgradeCommand;
                    // read viewModel.addressCommand
                    viewModelAddressCommand = viewModel.addressCommand;
                    // read viewModel.remindCommand
                    viewModelRemindCommand = viewModel.remindCommand;
                    // read viewModel.notDisturbCommand
                    viewModelNotDisturbCommand = viewModel.notDisturbCommand;
                    // read viewModel.regionCommand
                    viewModelRegionCommand = viewModel.regionCommand;
                    // read viewModel.callCommand
                    viewModelCallCommand = viewModel.callCommand;
                    // read viewModel.qfzModeCommand
                    viewModelQfzModeCommand = viewModel.qfzModeCommand;
                    // read viewModel.nickNameCommand
                    viewModelNickNameCommand = viewModel.nickNameCommand;
                    // read viewModel.soundCommand
                    viewModelSoundCommand = viewModel.soundCommand;
                    // read viewModel.telsCommand
                    viewModelTelsCommand = viewModel.telsCommand;
                    // read viewModel.settingsCommand
                    viewModelSettingsCommand = viewModel.settingsCommand;
                    // read viewModel.genderCommand
                    viewModelGenderCommand = viewModel.genderCommand;
                    // read viewModel.balanceCommand
                    viewModelBalanceCommand = viewModel.balanceCommand;
                    // read viewModel.powerOffCommand
                    viewModelPowerOffCommand = viewModel.powerOffCommand;
                    // read viewModel.realNameCommand
                    viewModelRealNameCommand = viewModel.realNameCommand;
                    // read viewModel.weightCommand
                    viewModelWeightCommand = viewModel.weightCommand;
                    // read viewModel.switchVoiceCommand
                    viewModelSwitchVoiceCommand = viewModel.switchVoiceCommand;
                    // read viewModel.wifiCommand
                    viewModelWifiCommand = viewModel.wifiCommand;
                    // read viewModel.whiteListCommand
                    viewModelWhiteListCommand = viewModel.whiteListCommand;
                }
            }
            // Slot 0 is re-registered even when the model is null. updateRegistration with null
            // drops the listener on the previous model's observable, so a replaced model stops
            // triggering passes of this binding.
            if ((dirtyFlags & 0x1800000000001L) != 0) {
                if (viewModel != null) {
                    viewModelOnline = viewModel.online;
                }
                updateRegistration(0, viewModelOnline);
                boolean viewModelOnlineGet;
                // A missing observable reads as false, so with no model the screen shows the
                // offline icon and the disabled background.
                if (viewModelOnline != null) {
                    viewModelOnlineGet = viewModelOnline.get();
                } else {
                    viewModelOnlineGet = false;
                }
                // Records in the local copy which outcome was chosen: bits 50 and 62 for online,
                // bits 49 and 61 for offline. These lie above bit 48, stay in the local variable
                // and are not written back to mDirtyFlags.
                if ((dirtyFlags & 0x1800000000001L) != 0) {
                    if (viewModelOnlineGet) {
                        dirtyFlags = 0x4000000000000000L | (dirtyFlags | 0x4000000000000L);
                    } else {
                        dirtyFlags = 0x2000000000000000L | (dirtyFlags | 0x2000000000000L);
                    }
                }
                // Each drawable is loaded through the view that will show it, so its resources
                // come from that view's context.
                if (viewModelOnlineGet) {
                    viewModelOnlineButtonBackground = getDrawableFromResource(mboundView61, com.ixtedex.app.R.drawable.style_btn_enable);
                } else {
                    viewModelOnlineButtonBackground = getDrawableFromResource(mboundView61, com.ixtedex.app.R.drawable.style_btn_disable);
                }
                // Example: online.get() returning true gives ic_online; false, or a null model,
                // gives ic_offline.
                viewModelOnlineIcon = viewModelOnlineGet ? getDrawableFromResource(mboundView4, com.ixtedex.app.R.drawable.ic_online)
                        : getDrawableFromResource(mboundView4, com.ixtedex.app.R.drawable.ic_offline);
            }
            // Text fields follow one pattern: read the observable, re-register its slot (1 here),
            // then get the string. A null observable leaves the local null, and setText with null
            // shows empty text.
            if ((dirtyFlags & 0x1800000000002L) != 0) {
                ObservableField<String> viewModelImei;
                if (viewModel != null) {
                    viewModelImei = viewModel.imei;
                } else {
                    viewModelImei = null;
                }
                updateRegistration(1, viewModelImei);
                if (viewModelImei != null) {
                    viewModelImeiGet = viewModelImei.get();
                }
            }
            if ((dirtyFlags & 0x1800000000004L) != 0) {
                ObservableField<String> viewModelUsedVoice;
                if (viewModel != null) {
                    viewModelUsedVoice = viewModel.usedVoice;
                } else {
                    viewModelUsedVoice = null;
                }
                updateRegistration(2, viewModelUsedVoice);
                if (viewModelUsedVoice != null) {
                    viewModelUsedVoiceGet = viewModelUsedVoice.get();
                }
            }
            // Flags that gate a feature row map true to VISIBLE and false to GONE, so with no
            // model mboundView57 is GONE.
            if ((dirtyFlags & 0x1800000000008L) != 0) {
                ObservableBoolean viewModelIsLocationModeFuncEnable;
                if (viewModel != null) {
                    viewModelIsLocationModeFuncEnable = viewModel.isLocationModeFuncEnable;
                } else {
                    viewModelIsLocationModeFuncEnable = null;
                }
                updateRegistration(3, viewModelIsLocationModeFuncEnable);
                boolean viewModelIsLocationModeFuncEnableGet;
                if (viewModelIsLocationModeFuncEnable != null) {
                    viewModelIsLocationModeFuncEnableGet = viewModelIsLocationModeFuncEnable.get();
                } else {
                    viewModelIsLocationModeFuncEnableGet = false;
                }
                // dirtyFlags1 gets 0x400 or 0x200 as a branch record; like the high bits of the
                // local dirtyFlags, it is not stored back into the fields.
                if ((dirtyFlags & 0x1800000000008L) != 0) {
                    if (viewModelIsLocationModeFuncEnableGet) {
                        dirtyFlags1 |= 0x400L;
                    } else {
                        dirtyFlags1 |= 0x200L;
                    }
                }
                viewModelIsLocationModeFuncEnableVisibility = viewModelIsLocationModeFuncEnableGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1800000000010L) != 0) {
                ObservableField<String> viewModelAddress;
                if (viewModel != null) {
                    viewModelAddress = viewModel.address;
                } else {
                    viewModelAddress = null;
                }
                updateRegistration(4, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelAddressGet = viewModelAddress.get();
                }
            }
            // From here on most blocks also assign their local in an else branch. That value is
            // not applied, because the setText for mboundView14 tests the same mask.
            if ((dirtyFlags & 0x1800000000020L) != 0) {
                ObservableField<String> viewModelBalance;
                if (viewModel != null) {
                    viewModelBalance = viewModel.balance;
                } else {
                    viewModelBalance = null;
                }
                updateRegistration(5, viewModelBalance);
                if (viewModelBalance != null) {
                    viewModelBalanceGet = viewModelBalance.get();
                } else {
                    viewModelBalanceGet = null;
                }
            } else {
                viewModelBalanceGet = null;
            }
            // Slot 6 gates mboundView56; its branch record uses bits 57 and 58 of the local
            // dirtyFlags rather than dirtyFlags1.
            if ((dirtyFlags & 0x1800000000040L) != 0) {
                ObservableBoolean viewModelIsSwitchVoiceFuncEnable;
                if (viewModel != null) {
                    viewModelIsSwitchVoiceFuncEnable = viewModel.isSwitchVoiceFuncEnable;
                } else {
                    viewModelIsSwitchVoiceFuncEnable = null;
                }
                updateRegistration(6, viewModelIsSwitchVoiceFuncEnable);
                boolean viewModelIsSwitchVoiceFuncEnableGet;
                if (viewModelIsSwitchVoiceFuncEnable != null) {
                    viewModelIsSwitchVoiceFuncEnableGet = viewModelIsSwitchVoiceFuncEnable.get();
                } else {
                    viewModelIsSwitchVoiceFuncEnableGet = false;
                }
                if ((dirtyFlags & 0x1800000000040L) != 0) {
                    if (viewModelIsSwitchVoiceFuncEnableGet) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
                viewModelIsSwitchVoiceFuncEnableVisibility = viewModelIsSwitchVoiceFuncEnableGet ? View.VISIBLE : View.GONE;
            }
            // Two observables share one block because loadImage takes both values together. A
            // change to slot 7 (bit 0x80) or slot 18 (bit 0x40000) matches 0x1800000040080L, so
            // both are re-read.
            if ((dirtyFlags & 0x1800000040080L) != 0) {
                ObservableInt viewModelPlaceholderImageRes;
                ObservableField<String> viewModelImg;
                if (viewModel != null) {
                    viewModelPlaceholderImageRes = viewModel.placeholderImageRes;
                    viewModelImg = viewModel.img;
                } else {
                    viewModelImg = null;
                    viewModelPlaceholderImageRes = null;
                }
                // Both registrations run each time this block runs, so each slot tracks the
                // current model's observable even when only the other one changed.
                updateRegistration(7, viewModelPlaceholderImageRes);
                updateRegistration(18, viewModelImg);
                // A null placeholder observable leaves the resource id at 0, and that 0 is passed
                // to loadImage as the placeholder.
                if (viewModelPlaceholderImageRes != null) {
                    viewModelPlaceholderImageResGet = viewModelPlaceholderImageRes.get();
                }
                if (viewModelImg != null) {
                    viewModelImgGet = viewModelImg.get();
                }
            }
            if ((dirtyFlags & 0x1800000000100L) != 0) {
                ObservableField<String> viewModelRegion;
                if (viewModel != null) {
                    viewModelRegion = viewModel.region;
                } else {
                    viewModelRegion = null;
                }
                updateRegistration(8, viewModelRegion);
                if (viewModelRegion != null) {
                    viewModelRegionGet = viewModelRegion.get();
                } else {
                    viewModelRegionGet = null;
                }
            } else {
                viewModelRegionGet = null;
            }
            // Validation flags are inverted: true hides the hint view with GONE, false shows it.
            // With a null model the flag reads as false, so mboundView34 becomes VISIBLE.
            if ((dirtyFlags & 0x1800000000200L) != 0) {
                ObservableBoolean viewModelIsWeightOk;
                if (viewModel != null) {
                    viewModelIsWeightOk = viewModel.isWeightOk;
                } else {
                    viewModelIsWeightOk = null;
                }
                updateRegistration(9, viewModelIsWeightOk);
                boolean viewModelIsWeightOkGet;
                if (viewModelIsWeightOk != null) {
                    viewModelIsWeightOkGet = viewModelIsWeightOk.get();
                } else {
                    viewModelIsWeightOkGet = false;
                }
                if ((dirtyFlags & 0x1800000000200L) != 0) {
                    if (viewModelIsWeightOkGet) {
                        dirtyFlags1 |= 0x100000L;
                    } else {
                        dirtyFlags1 |= 0x80000L;
                    }
                }
                viewModelIsWeightOkVisibility = viewModelIsWeightOkGet ? View.GONE : View.VISIBLE;
            } else {
                // 0 equals View.VISIBLE, but this value is never applied, since setVisibility on
                // mboundView34 uses the same mask as the block above.
                viewModelIsWeightOkVisibility = 0;
            }
            // Slot 10 supplies only the text of mboundView61; a null observable clears that text
            // on the next apply.
            if ((dirtyFlags & 0x1800000000400L) != 0) {
                ObservableField<String> viewModelBtnPowerOff;
                if (viewModel != null) {
                    viewModelBtnPowerOff = viewModel.btnPowerOff;
                } else {
                    viewModelBtnPowerOff = null;
                }
                updateRegistration(10, viewModelBtnPowerOff);
                if (viewModelBtnPowerOff != null) {
                    viewModelBtnPowerOffGet = viewModelBtnPowerOff.get();
                } else {
                    viewModelBtnPowerOffGet = null;
                }
            } else {
                viewModelBtnPowerOffGet = null;
            }
            // Slot 11 decides whether mboundView59 is VISIBLE (true) or GONE (false or no model).
            if ((dirtyFlags & 0x1800000000800L) != 0) {
                ObservableBoolean viewModelHasUpgrade;
                if (viewModel != null) {
                    viewModelHasUpgrade = viewModel.hasUpgrade;
                } else {
                    viewModelHasUpgrade = null;
                }
                updateRegistration(11, viewModelHasUpgrade);
                boolean viewModelHasUpgradeGet;
                if (viewModelHasUpgrade != null) {
                    viewModelHasUpgradeGet = viewModelHasUpgrade.get();
                } else {
                    viewModelHasUpgradeGet = false;
                }
                if ((dirtyFlags & 0x1800000000800L) != 0) {
                    if (viewModelHasUpgradeGet) {
                        dirtyFlags1 |= 0x10L;
                    } else {
                        dirtyFlags1 |= 0x8L;
                    }
                }
                viewModelHasUpgradeVisibility = viewModelHasUpgradeGet ? View.VISIBLE : View.GONE;
            } else {
                viewModelHasUpgradeVisibility = 0;
            }
            // Same inverted rule as isWeightOk, for mboundView24; its branch record uses bits 59
            // and 60 of the local dirtyFlags.
            if ((dirtyFlags & 0x1800000001000L) != 0) {
                ObservableBoolean viewModelIsRealNameOk;
                if (viewModel != null) {
                    viewModelIsRealNameOk = viewModel.isRealNameOk;
                } else {
                    viewModelIsRealNameOk = null;
                }
                updateRegistration(12, viewModelIsRealNameOk);
                boolean viewModelIsRealNameOkGet;
                if (viewModelIsRealNameOk != null) {
                    viewModelIsRealNameOkGet = viewModelIsRealNameOk.get();
                } else {
                    viewModelIsRealNameOkGet = false;
                }
                if ((dirtyFlags & 0x1800000001000L) != 0) {
                    if (viewModelIsRealNameOkGet) {
                        dirtyFlags |= 0x1000000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                    }
                }
                viewModelIsRealNameOkVisibility = viewModelIsRealNameOkGet ? View.GONE : View.VISIBLE;
            }
            // Slot 13 feeds the text of mboundView32 only.
            if ((dirtyFlags & 0x1800000002000L) != 0) {
                ObservableField<String> viewModelHeight;
                if (viewModel != null) {
                    viewModelHeight = viewModel.height;
                } else {
                    viewModelHeight = null;
                }
                updateRegistration(13, viewModelHeight);
                if (viewModelHeight != null) {
                    viewModelHeightGet = viewModelHeight.get();
                } else {
                    viewModelHeightGet = null;
                }
            } else {
                viewModelHeightGet = null;
            }
            // True hides mboundView41 with GONE, false shows it. The view's regionCommand click is
            // still attached on full rebinds, whatever its visibility.
            if ((dirtyFlags & 0x1800000004000L) != 0) {
                ObservableBoolean viewModelIsTW;
                if (viewModel != null) {
                    viewModelIsTW = viewModel.isTW;
                } else {
                    viewModelIsTW = null;
                }
                updateRegistration(14, viewModelIsTW);
                boolean viewModelIsTWGet;
                if (viewModelIsTW != null) {
                    viewModelIsTWGet = viewModelIsTW.get();
                } else {
                    viewModelIsTWGet = false;
                }
                if ((dirtyFlags & 0x1800000004000L) != 0) {
                    if (viewModelIsTWGet) {
                        dirtyFlags1 |= 0x4L;
                    } else {
                        dirtyFlags1 |= 0x2L;
                    }
                }
                viewModelIsTWVisibility = viewModelIsTWGet ? View.GONE : View.VISIBLE;
            } else {
                viewModelIsTWVisibility = 0;
            }
            // mboundView8 is VISIBLE for true and GONE for false or a missing model.
            if ((dirtyFlags & 0x1800000008000L) != 0) {
                ObservableBoolean viewModelHasOperateMenu;
                if (viewModel != null) {
                    viewModelHasOperateMenu = viewModel.hasOperateMenu;
                } else {
                    viewModelHasOperateMenu = null;
                }
                updateRegistration(15, viewModelHasOperateMenu);
                boolean viewModelHasOperateMenuGet;
                if (viewModelHasOperateMenu != null) {
                    viewModelHasOperateMenuGet = viewModelHasOperateMenu.get();
                } else {
                    viewModelHasOperateMenuGet = false;
                }
                if ((dirtyFlags & 0x1800000008000L) != 0) {
                    if (viewModelHasOperateMenuGet) {
                        dirtyFlags1 |= 0x4000L;
                    } else {
                        dirtyFlags1 |= 0x2000L;
                    }
                }
                viewModelHasOperateMenuVisibility = viewModelHasOperateMenuGet ? View.VISIBLE : View.GONE;
            } else {
                viewModelHasOperateMenuVisibility = 0;
            }
            // An ObservableInt reads as 0 when the model or the observable is missing, and that 0
            // is what PowerBindAdapter receives.
            if ((dirtyFlags & 0x1800000010000L) != 0) {
                ObservableInt viewModelPower;
                if (viewModel != null) {
                    viewModelPower = viewModel.power;
                } else {
                    viewModelPower = null;
                }
                updateRegistration(16, viewModelPower);
                if (viewModelPower != null) {
                    viewModelPowerGet = viewModelPower.get();
                } else {
                    viewModelPowerGet = 0;
                }
            } else {
                viewModelPowerGet = 0;
            }
            // Slot 17 decides only the visibility of mboundView13; its click command comes from
            // the full-rebind block.
            if ((dirtyFlags & 0x1800000020000L) != 0) {
                ObservableBoolean viewModelHasBalance;
                if (viewModel != null) {
                    viewModelHasBalance = viewModel.hasBalance;
                } else {
                    viewModelHasBalance = null;
                }
                updateRegistration(17, viewModelHasBalance);
                boolean viewModelHasBalanceGet;
                if (viewModelHasBalance != null) {
                    viewModelHasBalanceGet = viewModelHasBalance.get();
                } else {
                    viewModelHasBalanceGet = false;
                }
                if ((dirtyFlags & 0x1800000020000L) != 0) {
                    if (viewModelHasBalanceGet) {
                        dirtyFlags1 |= 0x100L;
                    } else {
                        dirtyFlags1 |= 0x80L;
                    }
                }
                viewModelHasBalanceVisibility = viewModelHasBalanceGet ? View.VISIBLE : View.GONE;
            } else {
                viewModelHasBalanceVisibility = 0;
            }
            // Slot 19 supplies the text for mboundView25.
            if ((dirtyFlags & 0x1800000080000L) != 0) {
                ObservableField<String> viewModelRealName;
                if (viewModel != null) {
                    viewModelRealName = viewModel.realName;
                } else {
                    viewModelRealName = null;
                }
                updateRegistration(19, viewModelRealName);
                if (viewModelRealName != null) {
                    viewModelRealNameGet = viewModelRealName.get();
                } else {
                    viewModelRealNameGet = null;
                }
            } else {
                viewModelRealNameGet = null;
            }
            // Slot 20 supplies the text for mboundView29.
            if ((dirtyFlags & 0x1800000100000L) != 0) {
                ObservableField<String> viewModelGender;
                if (viewModel != null) {
                    viewModelGender = viewModel.gender;
                } else {
                    viewModelGender = null;
                }
                updateRegistration(20, viewModelGender);
                if (viewModelGender != null) {
                    viewModelGenderGet = viewModelGender.get();
                } else {
                    viewModelGenderGet = null;
                }
            } else {
                viewModelGenderGet = null;
            }
            // Slot 21 supplies the text for mboundView38.
            if ((dirtyFlags & 0x1800000200000L) != 0) {
                ObservableField<String> viewModelBirthday;
                if (viewModel != null) {
                    viewModelBirthday = viewModel.birthday;
                } else {
                    viewModelBirthday = null;
                }
                updateRegistration(21, viewModelBirthday);
                if (viewModelBirthday != null) {
                    viewModelBirthdayGet = viewModelBirthday.get();
                } else {
                    viewModelBirthdayGet = null;
                }
            } else {
                viewModelBirthdayGet = null;
            }
            // Slot 22: true makes mboundView58 VISIBLE, false GONE.
            if ((dirtyFlags & 0x1800000400000L) != 0) {
                ObservableBoolean viewModelIsNotDisturbModeFuncEnable;
                if (viewModel != null) {
                    viewModelIsNotDisturbModeFuncEnable = viewModel.isNotDisturbModeFuncEnable;
                } else {
                    viewModelIsNotDisturbModeFuncEnable = null;
                }
                updateRegistration(22, viewModelIsNotDisturbModeFuncEnable);
                boolean viewModelIsNotDisturbModeFuncEnableGet;
                if (viewModelIsNotDisturbModeFuncEnable != null) {
                    viewModelIsNotDisturbModeFuncEnableGet = viewModelIsNotDisturbModeFuncEnable.get();
                } else {
                    viewModelIsNotDisturbModeFuncEnableGet = false;
                }
                if ((dirtyFlags & 0x1800000400000L) != 0) {
                    if (viewModelIsNotDisturbModeFuncEnableGet) {
                        dirtyFlags1 |= 0x10000L;
                    } else {
                        dirtyFlags1 |= 0x8000L;
                    }
                }
                viewModelIsNotDisturbModeFuncEnableVisibility = viewModelIsNotDisturbModeFuncEnableGet ? View.VISIBLE : View.GONE;
            } else {
                viewModelIsNotDisturbModeFuncEnableVisibility = 0;
            }
            // Inverted: true gives GONE for mboundView61, the view that also receives btnPowerOff
            // text and powerOffCommand.
            if ((dirtyFlags & 0x1800000800000L) != 0) {
                ObservableBoolean viewModelIsQFZ;
                if (viewModel != null) {
                    viewModelIsQFZ = viewModel.isQFZ;
                } else {
                    viewModelIsQFZ = null;
                }
                updateRegistration(23, viewModelIsQFZ);
                boolean viewModelIsQFZGet;
                if (viewModelIsQFZ != null) {
                    viewModelIsQFZGet = viewModelIsQFZ.get();
                } else {
                    viewModelIsQFZGet = false;
                }
                if ((dirtyFlags & 0x1800000800000L) != 0) {
                    if (viewModelIsQFZGet) {
                        dirtyFlags1 |= 0x1000000L;
                    } else {
                        dirtyFlags1 |= 0x800000L;
                    }
                }
                viewModelIsQFZVisibility = viewModelIsQFZGet ? View.GONE : View.VISIBLE;
            } else {
                viewModelIsQFZVisibility = 0;
            }
            // One value, two targets: the string from slot 24 is written to both mboundView21 and
            // mboundView7.
            if ((dirtyFlags & 0x1800001000000L) != 0) {
                ObservableField<String> viewModelPhone;
                if (viewModel != null) {
                    viewModelPhone = viewModel.phone;
                } else {
                    viewModelPhone = null;
                }
                updateRegistration(24, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                } else {
                    viewModelPhoneGet = null;
                }
            } else {
                viewModelPhoneGet = null;
            }
            // Slot 25 supplies the text for mboundView35.
            if ((dirtyFlags & 0x1800002000000L) != 0) {
                ObservableField<String> viewModelWeight;
                if (viewModel != null) {
                    viewModelWeight = viewModel.weight;
                } else {
                    viewModelWeight = null;
                }
                updateRegistration(25, viewModelWeight);
                if (viewModelWeight != null) {
                    viewModelWeightGet = viewModelWeight.get();
                } else {
                    viewModelWeightGet = null;
                }
            } else {
                viewModelWeightGet = null;
            }
            // Inverted rule for mboundView31; its branch record uses bits 55 and 56 of the local
            // dirtyFlags.
            if ((dirtyFlags & 0x1800004000000L) != 0) {
                ObservableBoolean viewModelIsHeightOk;
                if (viewModel != null) {
                    viewModelIsHeightOk = viewModel.isHeightOk;
                } else {
                    viewModelIsHeightOk = null;
                }
                updateRegistration(26, viewModelIsHeightOk);
                boolean viewModelIsHeightOkGet;
                if (viewModelIsHeightOk != null) {
                    viewModelIsHeightOkGet = viewModelIsHeightOk.get();
                } else {
                    viewModelIsHeightOkGet = false;
                }
                if ((dirtyFlags & 0x1800004000000L) != 0) {
                    if (viewModelIsHeightOkGet) {
                        dirtyFlags |= 0x100000000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                    }
                }
                viewModelIsHeightOkVisibility = viewModelIsHeightOkGet ? View.GONE : View.VISIBLE;
            } else {
                viewModelIsHeightOkVisibility = 0;
            }
            // Inverted rule for mboundView37; its branch record uses bits 51 and 52 of the local
            // dirtyFlags.
            if ((dirtyFlags & 0x1800008000000L) != 0) {
                ObservableBoolean viewModelIsBirthdayOk;
                if (viewModel != null) {
                    viewModelIsBirthdayOk = viewModel.isBirthdayOk;
                } else {
                    viewModelIsBirthdayOk = null;
                }
                updateRegistration(27, viewModelIsBirthdayOk);
                boolean viewModelIsBirthdayOkGet;
                if (viewModelIsBirthdayOk != null) {
                    viewModelIsBirthdayOkGet = viewModelIsBirthdayOk.get();
                } else {
                    viewModelIsBirthdayOkGet = false;
                }
                if ((dirtyFlags & 0x1800008000000L) != 0) {
                    if (viewModelIsBirthdayOkGet) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                viewModelIsBirthdayOkVisibility = viewModelIsBirthdayOkGet ? View.GONE : View.VISIBLE;
            } else {
                viewModelIsBirthdayOkVisibility = 0;
            }
            // Slot 28 supplies the text for mboundView51.
            if ((dirtyFlags & 0x1800010000000L) != 0) {
                ObservableField<String> viewModelRemark;
                if (viewModel != null) {
                    viewModelRemark = viewModel.remark;
                } else {
                    viewModelRemark = null;
                }
                updateRegistration(28, viewModelRemark);
                if (viewModelRemark != null) {
                    viewModelRemarkGet = viewModelRemark.get();
                } else {
                    viewModelRemarkGet = null;
                }
            } else {
                viewModelRemarkGet = null;
            }
            // Slot 29 supplies the text for mboundView40.
            if ((dirtyFlags & 0x1800020000000L) != 0) {
                ObservableField<String> viewModelIdCard;
                if (viewModel != null) {
                    viewModelIdCard = viewModel.idCard;
                } else {
                    viewModelIdCard = null;
                }
                updateRegistration(29, viewModelIdCard);
                if (viewModelIdCard != null) {
                    viewModelIdCardGet = viewModelIdCard.get();
                } else {
                    viewModelIdCardGet = null;
                }
            } else {
                viewModelIdCardGet = null;
            }
            // Slot 30 supplies the text for mboundView22.
            if ((dirtyFlags & 0x1800040000000L) != 0) {
                ObservableField<String> viewModelPowerDesc;
                if (viewModel != null) {
                    viewModelPowerDesc = viewModel.powerDesc;
                } else {
                    viewModelPowerDesc = null;
                }
                updateRegistration(30, viewModelPowerDesc);
                if (viewModelPowerDesc != null) {
                    viewModelPowerDescGet = viewModelPowerDesc.get();
                } else {
                    viewModelPowerDescGet = null;
                }
            } else {
                viewModelPowerDescGet = null;
            }
            // Slot 31 supplies the text for mboundView49.
            if ((dirtyFlags & 0x1800080000000L) != 0) {
                ObservableField<String> viewModelIllus;
                if (viewModel != null) {
                    viewModelIllus = viewModel.illus;
                } else {
                    viewModelIllus = null;
                }
                updateRegistration(31, viewModelIllus);
                if (viewModelIllus != null) {
                    viewModelIllusGet = viewModelIllus.get();
                } else {
                    viewModelIllusGet = null;
                }
            } else {
                viewModelIllusGet = null;
            }
            // Slot 32 supplies the text for textFamilyNameTop.
            if ((dirtyFlags & 0x1800100000000L) != 0) {
                ObservableField<String> viewModelName;
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                } else {
                    viewModelName = null;
                }
                updateRegistration(32, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                } else {
                    viewModelNameGet = null;
                }
            } else {
                viewModelNameGet = null;
            }
            // Passed straight to setRefreshing; with no model it is false, which ends the refresh
            // indicator on the next full pass.
            if ((dirtyFlags & 0x1800200000000L) != 0) {
                ObservableBoolean viewModelIsRefreshing;
                if (viewModel != null) {
                    viewModelIsRefreshing = viewModel.isRefreshing;
                } else {
                    viewModelIsRefreshing = null;
                }
                updateRegistration(33, viewModelIsRefreshing);
                if (viewModelIsRefreshing != null) {
                    viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                } else {
                    viewModelIsRefreshingGet = false;
                }
            } else {
                viewModelIsRefreshingGet = false;
            }
            // Slot 34 supplies the text for mboundView27.
            if ((dirtyFlags & 0x1800400000000L) != 0) {
                ObservableField<String> viewModelNickname;
                if (viewModel != null) {
                    viewModelNickname = viewModel.nickname;
                } else {
                    viewModelNickname = null;
                }
                updateRegistration(34, viewModelNickname);
                if (viewModelNickname != null) {
                    viewModelNicknameGet = viewModelNickname.get();
                } else {
                    viewModelNicknameGet = null;
                }
            } else {
                viewModelNicknameGet = null;
            }
            // Slot 35: true makes mboundView54 VISIBLE, false GONE.
            if ((dirtyFlags & 0x1800800000000L) != 0) {
                ObservableBoolean viewModelIsQFZSwitchModeFuncEnable;
                if (viewModel != null) {
                    viewModelIsQFZSwitchModeFuncEnable = viewModel.isQFZSwitchModeFuncEnable;
                } else {
                    viewModelIsQFZSwitchModeFuncEnable = null;
                }
                updateRegistration(35, viewModelIsQFZSwitchModeFuncEnable);
                boolean viewModelIsQFZSwitchModeFuncEnableGet;
                if (viewModelIsQFZSwitchModeFuncEnable != null) {
                    viewModelIsQFZSwitchModeFuncEnableGet = viewModelIsQFZSwitchModeFuncEnable.get();
                } else {
                    viewModelIsQFZSwitchModeFuncEnableGet = false;
                }
                if ((dirtyFlags & 0x1800800000000L) != 0) {
                    if (viewModelIsQFZSwitchModeFuncEnableGet) {
                        dirtyFlags1 |= 0x40L;
                    } else {
                        dirtyFlags1 |= 0x20L;
                    }
                }
                viewModelIsQFZSwitchModeFuncEnableVisibility = viewModelIsQFZSwitchModeFuncEnableGet ? View.VISIBLE : View.GONE;
            } else {
                viewModelIsQFZSwitchModeFuncEnableVisibility = 0;
            }
            // Slot 36 supplies the text for mboundView53.
            if ((dirtyFlags & 0x1801000000000L) != 0) {
                ObservableField<String> viewModelWifi;
                if (viewModel != null) {
                    viewModelWifi = viewModel.wifi;
                } else {
                    viewModelWifi = null;
                }
                updateRegistration(36, viewModelWifi);
                if (viewModelWifi != null) {
                    viewModelWifiGet = viewModelWifi.get();
                } else {
                    viewModelWifiGet = null;
                }
            } else {
                viewModelWifiGet = null;
            }
            // Slot 37 supplies the text for mboundView17.
            if ((dirtyFlags & 0x1802000000000L) != 0) {
                ObservableField<String> viewModelFreeData;
                if (viewModel != null) {
                    viewModelFreeData = viewModel.freeData;
                } else {
                    viewModelFreeData = null;
                }
                updateRegistration(37, viewModelFreeData);
                if (viewModelFreeData != null) {
                    viewModelFreeDataGet = viewModelFreeData.get();
                } else {
                    viewModelFreeDataGet = null;
                }
            } else {
                viewModelFreeDataGet = null;
            }
            // Slot 38: true makes mboundView19 VISIBLE; its branch record uses bits 53 and 54 of
            // the local dirtyFlags.
            if ((dirtyFlags & 0x1804000000000L) != 0) {
                ObservableBoolean viewModelCanEditPhone;
                if (viewModel != null) {
                    viewModelCanEditPhone = viewModel.canEditPhone;
                } else {
                    viewModelCanEditPhone = null;
                }
                updateRegistration(38, viewModelCanEditPhone);
                boolean viewModelCanEditPhoneGet;
                if (viewModelCanEditPhone != null) {
                    viewModelCanEditPhoneGet = viewModelCanEditPhone.get();
                } else {
                    viewModelCanEditPhoneGet = false;
                }
                if ((dirtyFlags & 0x1804000000000L) != 0) {
                    if (viewModelCanEditPhoneGet) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
                viewModelCanEditPhoneVisibility = viewModelCanEditPhoneGet ? View.VISIBLE : View.GONE;
            } else {
                viewModelCanEditPhoneVisibility = 0;
            }
            // Slot 39 supplies the text for mboundView18.
            if ((dirtyFlags & 0x1808000000000L) != 0) {
                ObservableField<String> viewModelUsedData;
                if (viewModel != null) {
                    viewModelUsedData = viewModel.usedData;
                } else {
                    viewModelUsedData = null;
                }
                updateRegistration(39, viewModelUsedData);
                if (viewModelUsedData != null) {
                    viewModelUsedDataGet = viewModelUsedData.get();
                } else {
                    viewModelUsedDataGet = null;
                }
            } else {
                viewModelUsedDataGet = null;
            }
            // The branch record is split across the two words: true sets bit 0 of dirtyFlags1,
            // false sets bit 63 of the local dirtyFlags. Bit 63 is the sign bit, so dirtyFlags
            // turns negative; every test ANDs it with a positive mask, so the sign does not change
            // any check.
            if ((dirtyFlags & 0x1810000000000L) != 0) {
                ObservableBoolean viewModelIsPhoneOk;
                if (viewModel != null) {
                    viewModelIsPhoneOk = viewModel.isPhoneOk;
                } else {
                    viewModelIsPhoneOk = null;
                }
                updateRegistration(40, viewModelIsPhoneOk);
                boolean viewModelIsPhoneOkGet;
                if (viewModelIsPhoneOk != null) {
                    viewModelIsPhoneOkGet = viewModelIsPhoneOk.get();
                } else {
                    viewModelIsPhoneOkGet = false;
                }
                if ((dirtyFlags & 0x1810000000000L) != 0) {
                    if (viewModelIsPhoneOkGet) {
                        dirtyFlags1 |= 0x1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                viewModelIsPhoneOkVisibility = viewModelIsPhoneOkGet ? View.GONE : View.VISIBLE;
            } else {
                viewModelIsPhoneOkVisibility = 0;
            }
            // Slot 41 supplies the string for the loading view mboundView63.
            if ((dirtyFlags & 0x1820000000000L) != 0) {
                ObservableField<String> viewModelLoadingTips;
                if (viewModel != null) {
                    viewModelLoadingTips = viewModel.loadingTips;
                } else {
                    viewModelLoadingTips = null;
                }
                updateRegistration(41, viewModelLoadingTips);
                if (viewModelLoadingTips != null) {
                    viewModelLoadingTipsGet = viewModelLoadingTips.get();
                } else {
                    viewModelLoadingTipsGet = null;
                }
            } else {
                viewModelLoadingTipsGet = null;
            }
            // Slot 42 supplies the text for mboundView46.
            if ((dirtyFlags & 0x1840000000000L) != 0) {
                ObservableField<String> viewModelSn;
                if (viewModel != null) {
                    viewModelSn = viewModel.sn;
                } else {
                    viewModelSn = null;
                }
                updateRegistration(42, viewModelSn);
                if (viewModelSn != null) {
                    viewModelSnGet = viewModelSn.get();
                } else {
                    viewModelSnGet = null;
                }
            } else {
                viewModelSnGet = null;
            }
            // One flag drives two visibilities in opposite directions. An owner gets mboundView60
            // VISIBLE and mboundView62 GONE; a non-owner, or no model, gets mboundView60 GONE and
            // mboundView62 VISIBLE.
            if ((dirtyFlags & 0x1880000000000L) != 0) {
                ObservableBoolean viewModelIsOwner;
                if (viewModel != null) {
                    viewModelIsOwner = viewModel.isOwner;
                } else {
                    viewModelIsOwner = null;
                }
                updateRegistration(43, viewModelIsOwner);
                boolean viewModelIsOwnerGet;
                if (viewModelIsOwner != null) {
                    viewModelIsOwnerGet = viewModelIsOwner.get();
                } else {
                    viewModelIsOwnerGet = false;
                }
                if ((dirtyFlags & 0x1880000000000L) != 0) {
                    if (viewModelIsOwnerGet) {
                        // Two record bits are set per outcome because two values depend on this
                        // flag.
                        dirtyFlags1 = dirtyFlags1 | 0x1000L | 0x40000L;
                    } else {
                        dirtyFlags1 = dirtyFlags1 | 0x800L | 0x20000L;
                    }
                }
                if (viewModelIsOwnerGet) {
                    viewModelIsOwnerUnbindVisibility = View.GONE;
                } else {
                    viewModelIsOwnerUnbindVisibility = View.VISIBLE;
                }
                viewModelIsOwnerTransVisibility = viewModelIsOwnerGet ? View.VISIBLE : View.GONE;
            } else {
                // Neither value is applied on this path, since both setVisibility calls test the
                // same mask.
                viewModelIsOwnerTransVisibility = 0;
                viewModelIsOwnerUnbindVisibility = 0;
            }
            // The mask 0x1900000000000L is bit 44 plus bits 47 and 48; true hides mboundView48.
            if ((dirtyFlags & 0x1900000000000L) != 0) {
                ObservableBoolean viewModelIsIllusOk;
                if (viewModel != null) {
                    viewModelIsIllusOk = viewModel.isIllusOk;
                } else {
                    viewModelIsIllusOk = null;
                }
                updateRegistration(44, viewModelIsIllusOk);
                boolean viewModelIsIllusOkGet;
                if (viewModelIsIllusOk != null) {
                    viewModelIsIllusOkGet = viewModelIsIllusOk.get();
                } else {
                    viewModelIsIllusOkGet = false;
                }
                if ((dirtyFlags & 0x1900000000000L) != 0) {
                    if (viewModelIsIllusOkGet) {
                        dirtyFlags1 |= 0x4000000L;
                    } else {
                        dirtyFlags1 |= 0x2000000L;
                    }
                }
                viewModelIsIllusOkVisibility = viewModelIsIllusOkGet ? View.GONE : View.VISIBLE;
            } else {
                viewModelIsIllusOkVisibility = 0;
            }
            // The mask 0x1a00000000000L is bit 45 plus bits 47 and 48; true shows mboundView55.
            if ((dirtyFlags & 0x1a00000000000L) != 0) {
                ObservableBoolean viewModelIsWhiteListFuncEnable;
                if (viewModel != null) {
                    viewModelIsWhiteListFuncEnable = viewModel.isWhiteListFuncEnable;
                } else {
                    viewModelIsWhiteListFuncEnable = null;
                }
                updateRegistration(45, viewModelIsWhiteListFuncEnable);
                boolean viewModelIsWhiteListFuncEnableGet;
                if (viewModelIsWhiteListFuncEnable != null) {
                    viewModelIsWhiteListFuncEnableGet = viewModelIsWhiteListFuncEnable.get();
                } else {
                    viewModelIsWhiteListFuncEnableGet = false;
                }
                if ((dirtyFlags & 0x1a00000000000L) != 0) {
                    if (viewModelIsWhiteListFuncEnableGet) {
                        dirtyFlags1 |= 0x400000L;
                    } else {
                        dirtyFlags1 |= 0x200000L;
                    }
                }
                viewModelIsWhiteListFuncEnableVisibility = viewModelIsWhiteListFuncEnableGet ? View.VISIBLE : View.GONE;
            } else {
                viewModelIsWhiteListFuncEnableVisibility = 0;
            }
            // The mask 0x1c00000000000L is bits 46, 47 and 48, since hex digit c in that position
            // covers bits 46 and 47.
            if ((dirtyFlags & 0x1c00000000000L) != 0) {
                ObservableField<String> viewModelFreeVoice;
                if (viewModel != null) {
                    viewModelFreeVoice = viewModel.freeVoice;
                } else {
                    viewModelFreeVoice = null;
                }
                updateRegistration(46, viewModelFreeVoice);
                if (viewModelFreeVoice != null) {
                    viewModelFreeVoiceGet = viewModelFreeVoice.get();
                } else {
                    viewModelFreeVoiceGet = null;
                }
            } else {
                viewModelFreeVoiceGet = null;
            }
        } else {
            // Reached only when none of bits 0 to 48 is set. Every local gets a neutral value to
            // satisfy definite assignment, and none of them is applied, because every apply test
            // below needs one of those bits.
            viewModelWhiteListCommand = null;
            viewModelIsIllusOkVisibility = 0;
            viewModelBalanceGet = null;
            viewModelWifiCommand = null;
            viewModelIsQFZVisibility = 0;
            viewModelUsedVoiceGet = null;
            viewModelIsRefreshingGet = false;
            viewModelNicknameGet = null;
            viewModelRemarkGet = null;
            viewModelSwitchVoiceCommand = null;
            viewModelWeightCommand = null;
            viewModelBtnPowerOffGet = null;
            viewModelRealNameCommand = null;
            viewModelIsWhiteListFuncEnableVisibility = 0;
            viewModelImeiGet = null;
            viewModelPowerOffCommand = null;
            viewModelBalanceCommand = null;
            viewModelUsedDataGet = null;
            viewModelIsWeightOkVisibility = 0;
            viewModelGenderCommand = null;
            viewModelIdCardGet = null;
            viewModelRegionGet = null;
            viewModelIsOwnerTransVisibility = 0;
            viewModelGenderGet = null;
            viewModelSettingsCommand = null;
            viewModelIsNotDisturbModeFuncEnableVisibility = 0;
            viewModelTelsCommand = null;
            viewModelRealNameGet = null;
            viewModelSoundCommand = null;
            viewModelNickNameCommand = null;
            viewModelQfzModeCommand = null;
            viewModelCallCommand = null;
            viewModelRegionCommand = null;
            viewModelHasOperateMenuVisibility = 0;
            viewModelNotDisturbCommand = null;
            viewModelFreeDataGet = null;
            viewModelRemindCommand = null;
            viewModelAddressCommand = null;
            viewModelUpgradeCommand = null;
            viewModelPowerDescGet = null;
            viewModelLocationModeCommand = null;
            viewModelPlaceholderImageResGet = 0;
            viewModelIsOwnerUnbindVisibility = 0;
            viewModelImgCommand = null;
            viewModelEditPhoneCommand = null;
            viewModelWifiGet = null;
            viewModelNameGet = null;
            viewModelRemarkCommand = null;
            viewModelFreeVoiceGet = null;
            viewModelIsLocationModeFuncEnableVisibility = 0;
            viewModelHasBalanceVisibility = 0;
            viewModelIsQFZSwitchModeFuncEnableVisibility = 0;
            viewModelPowerGet = 0;
            viewModelWeightGet = null;
            viewModelIllusGet = null;
            viewModelHasUpgradeVisibility = 0;
            viewModelHeightGet = null;
            viewModelIsTWVisibility = 0;
            viewModelOnRefreshCommand = null;
            viewModelIsPhoneOkVisibility = 0;
            viewModelBirthdayGet = null;
            viewModelOnlineIcon = null;
            viewModelHeightCommand = null;
            viewModelAddressGet = null;
            viewModelIllusCommand = null;
            viewModelBirthdayCommand = null;
            viewModelIsRealNameOkVisibility = 0;
            viewModelIsSwitchVoiceFuncEnableVisibility = 0;
            viewModelImgGet = null;
            viewModelIsHeightOkVisibility = 0;
            viewModelLoadingTipsGet = null;
            viewModelCanEditPhoneVisibility = 0;
            viewModelIsBirthdayOkVisibility = 0;
            viewModelShareCommand = null;
            viewModelIdCardCommand = null;
            viewModelPhoneGet = null;
            viewModelOnlineButtonBackground = null;
            viewModelSnGet = null;
            viewModelTransCommand = null;
            viewModelUnbindCommand = null;
        }
        // batch finished
        if ((dirtyFlags & 0x1800000000000L) != 0) {
            // Click handlers are attached only on a full pass (bit 47 or 48). With a null model,
            // every view here receives a null command.
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelShareCommand);
            ViewBindingAdapter.clickCommand(this.mboundView10, viewModelTelsCommand);
            ViewBindingAdapter.clickCommand(this.mboundView11, viewModelRemindCommand);
            ViewBindingAdapter.clickCommand(this.mboundView12, viewModelSettingsCommand);
            ViewBindingAdapter.clickCommand(this.mboundView13, viewModelBalanceCommand);
            ViewBindingAdapter.clickCommand(this.mboundView19, viewModelEditPhoneCommand);
            // The refresh gesture goes through the library's swipe-refresh adapter rather than the
            // click adapter used for the other commands.
            com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter.onRefreshCommand(this.mboundView2, viewModelOnRefreshCommand);
            ViewBindingAdapter.clickCommand(this.mboundView23, viewModelRealNameCommand);
            ViewBindingAdapter.clickCommand(this.mboundView26, viewModelNickNameCommand);
            ViewBindingAdapter.clickCommand(this.mboundView28, viewModelGenderCommand);
            ViewBindingAdapter.clickCommand(this.mboundView3, viewModelImgCommand);
            ViewBindingAdapter.clickCommand(this.mboundView30, viewModelHeightCommand);
            ViewBindingAdapter.clickCommand(this.mboundView33, viewModelWeightCommand);
            ViewBindingAdapter.clickCommand(this.mboundView36, viewModelBirthdayCommand);
            ViewBindingAdapter.clickCommand(this.mboundView39, viewModelIdCardCommand);
            ViewBindingAdapter.clickCommand(this.mboundView41, viewModelRegionCommand);
            ViewBindingAdapter.clickCommand(this.mboundView43, viewModelAddressCommand);
            ViewBindingAdapter.clickCommand(this.mboundView47, viewModelIllusCommand);
            ViewBindingAdapter.clickCommand(this.mboundView50, viewModelRemarkCommand);
            ViewBindingAdapter.clickCommand(this.mboundView52, viewModelWifiCommand);
            ViewBindingAdapter.clickCommand(this.mboundView54, viewModelQfzModeCommand);
            ViewBindingAdapter.clickCommand(this.mboundView55, viewModelWhiteListCommand);
            ViewBindingAdapter.clickCommand(this.mboundView56, viewModelSwitchVoiceCommand);
            ViewBindingAdapter.clickCommand(this.mboundView57, viewModelLocationModeCommand);
            ViewBindingAdapter.clickCommand(this.mboundView58, viewModelNotDisturbCommand);
            ViewBindingAdapter.clickCommand(this.mboundView59, viewModelUpgradeCommand);
            ViewBindingAdapter.clickCommand(this.mboundView60, viewModelTransCommand);
            // This is the only binding on mboundView61 that comes from a command; its text,
            // background and visibility are set further down.
            ViewBindingAdapter.clickCommand(this.mboundView61, viewModelPowerOffCommand);
            ViewBindingAdapter.clickCommand(this.mboundView62, viewModelUnbindCommand);
            ViewBindingAdapter.clickCommand(this.mboundView7, viewModelCallCommand);
            ViewBindingAdapter.clickCommand(this.mboundView9, viewModelSoundCommand);
        }
        if ((dirtyFlags & 0x1800000020000L) != 0) {
            // Uses the same mask as the hasBalance block, so the visibility computed there is
            // applied here.
            this.mboundView13.setVisibility(viewModelHasBalanceVisibility);
        }
        if ((dirtyFlags & 0x1800000000020L) != 0) {
            // Most text goes through TextViewBindingAdapter.setText, which leaves the view alone
            // when the new text equals what it already shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelBalanceGet);
        }
        if ((dirtyFlags & 0x1c00000000000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelFreeVoiceGet);
        }
        if ((dirtyFlags & 0x1800000000004L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelUsedVoiceGet);
        }
        if ((dirtyFlags & 0x1802000000000L) != 0) {
            // mboundView17 and mboundView18 are set with TextView.setText directly, so they are
            // rewritten on each matching pass even when the string is unchanged.
            this.mboundView17.setText(viewModelFreeDataGet);
        }
        if ((dirtyFlags & 0x1808000000000L) != 0) {
            this.mboundView18.setText(viewModelUsedDataGet);
        }
        if ((dirtyFlags & 0x1804000000000L) != 0) {
            this.mboundView19.setVisibility(viewModelCanEditPhoneVisibility);
        }
        if ((dirtyFlags & 0x1800200000000L) != 0) {
            // A new value for isRefreshing reaches the view only through this call.
            this.mboundView2.setRefreshing(viewModelIsRefreshingGet);
        }
        if ((dirtyFlags & 0x1810000000000L) != 0) {
            this.mboundView20.setVisibility(viewModelIsPhoneOkVisibility);
        }
        if ((dirtyFlags & 0x1800001000000L) != 0) {
            // Both views share the single read of slot 24, so they always show the same phone
            // string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelPhoneGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x1800040000000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelPowerDescGet);
        }
        if ((dirtyFlags & 0x1800000001000L) != 0) {
            this.mboundView24.setVisibility(viewModelIsRealNameOkVisibility);
        }
        if ((dirtyFlags & 0x1800000080000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, viewModelRealNameGet);
        }
        if ((dirtyFlags & 0x1800400000000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x1800000100000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, viewModelGenderGet);
        }
        if ((dirtyFlags & 0x1800000040080L) != 0) {
            // The loaded string and the placeholder resource id always arrive together, because
            // one block computes both.
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView3, viewModelImgGet, viewModelPlaceholderImageResGet);
        }
        if ((dirtyFlags & 0x1800004000000L) != 0) {
            this.mboundView31.setVisibility(viewModelIsHeightOkVisibility);
        }
        if ((dirtyFlags & 0x1800000002000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, viewModelHeightGet);
        }
        if ((dirtyFlags & 0x1800000000200L) != 0) {
            this.mboundView34.setVisibility(viewModelIsWeightOkVisibility);
        }
        if ((dirtyFlags & 0x1800002000000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, viewModelWeightGet);
        }
        if ((dirtyFlags & 0x1800008000000L) != 0) {
            this.mboundView37.setVisibility(viewModelIsBirthdayOkVisibility);
        }
        if ((dirtyFlags & 0x1800000200000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, viewModelBirthdayGet);
        }
        if ((dirtyFlags & 0x1800000000001L) != 0) {
            // The icon and the background come from the same online value, so they change in the
            // same pass.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelOnlineIcon);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView61, viewModelOnlineButtonBackground);
        }
        if ((dirtyFlags & 0x1800020000000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView40, viewModelIdCardGet);
        }
        if ((dirtyFlags & 0x1800000004000L) != 0) {
            this.mboundView41.setVisibility(viewModelIsTWVisibility);
        }
        if ((dirtyFlags & 0x1800000000100L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView42, viewModelRegionGet);
        }
        if ((dirtyFlags & 0x1800000000010L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView44, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x1800000000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView45, viewModelImeiGet);
        }
        if ((dirtyFlags & 0x1840000000000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView46, viewModelSnGet);
        }
        if ((dirtyFlags & 0x1900000000000L) != 0) {
            this.mboundView48.setVisibility(viewModelIsIllusOkVisibility);
        }
        if ((dirtyFlags & 0x1800080000000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView49, viewModelIllusGet);
        }
        if ((dirtyFlags & 0x1800000010000L) != 0) {
            // Receives the int read from slot 16, or 0 when that observable is missing.
            PowerBindAdapter.adapterCommand(this.mboundView5, viewModelPowerGet);
        }
        if ((dirtyFlags & 0x1800010000000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView51, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0x1801000000000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView53, viewModelWifiGet);
        }
        if ((dirtyFlags & 0x1800800000000L) != 0) {
            this.mboundView54.setVisibility(viewModelIsQFZSwitchModeFuncEnableVisibility);
        }
        if ((dirtyFlags & 0x1a00000000000L) != 0) {
            this.mboundView55.setVisibility(viewModelIsWhiteListFuncEnableVisibility);
        }
        if ((dirtyFlags & 0x1800000000040L) != 0) {
            this.mboundView56.setVisibility(viewModelIsSwitchVoiceFuncEnableVisibility);
        }
        if ((dirtyFlags & 0x1800000000008L) != 0) {
            this.mboundView57.setVisibility(viewModelIsLocationModeFuncEnableVisibility);
        }
        if ((dirtyFlags & 0x1800000400000L) != 0) {
            this.mboundView58.setVisibility(viewModelIsNotDisturbModeFuncEnableVisibility);
        }
        if ((dirtyFlags & 0x1800000000800L) != 0) {
            this.mboundView59.setVisibility(viewModelHasUpgradeVisibility);
        }
        if ((dirtyFlags & 0x1880000000000L) != 0) {
            // Applied together because both values come from the one isOwner read.
            this.mboundView60.setVisibility(viewModelIsOwnerTransVisibility);
            this.mboundView62.setVisibility(viewModelIsOwnerUnbindVisibility);
        }
        if ((dirtyFlags & 0x1800000800000L) != 0) {
            // Visibility and text of mboundView61 come from different slots, 23 and 10, and touch
            // different properties, so their order does not matter.
            this.mboundView61.setVisibility(viewModelIsQFZVisibility);
        }
        if ((dirtyFlags & 0x1800000000400L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView61, viewModelBtnPowerOffGet);
        }
        if ((dirtyFlags & 0x1820000000000L) != 0) {
            // Only a change in slot 41 or a full pass calls this adapter.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView63, viewModelLoadingTipsGet);
        }
        if ((dirtyFlags & 0x1800000008000L) != 0) {
            this.mboundView8.setVisibility(viewModelHasOperateMenuVisibility);
        }
        if ((dirtyFlags & 0x1800100000000L) != 0) {
            // The one public view that receives data is written here, from slot 32.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textFamilyNameTop, viewModelNameGet);
        }
    }

    /**
     * Returns whatever setViewModel stored last, possibly null. The views may still show values
     * from a previous model until the scheduled pass runs.
     */
    @Nullable
    public VMDeviceDetail getViewModel() {
        return mViewModel;
    }

    /**
     * True while either flag word has any bit set. Right after construction it stays true because
     * of bit 48, until the first pass clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (mDirtyFlags == 0L && mDirtyFlags_1 == 0L) {
                pending = false;
            } else {
                pending = true;
            }
            return pending;
        }
    }

    /**
     * Replaces the flags rather than ORing them: mDirtyFlags becomes exactly bit 48 and
     * mDirtyFlags_1 becomes 0. That is enough because bit 48 is part of every mask in
     * executeBindings. requestRebind then schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000000000000L;
            mDirtyFlags_1 = 0L;
        }
        requestRebind();
    }

    /**
     * The base class calls this with the slot number that was given to updateRegistration. Each
     * case casts the object to the observable type registered in that slot and forwards fieldId.
     * Example: slot 24 goes to onChangeViewModelPhone, which sets bit 0x1000000. A true result is
     * what makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = onChangeViewModelOnline((ObservableBoolean) object, fieldId);
                break;
            case 1:
                changed = onChangeViewModelImei((ObservableField) object, fieldId);
                break;
            case 2:
                changed = onChangeViewModelUsedVoice((ObservableField) object, fieldId);
                break;
            case 3:
                changed = onChangeViewModelIsLocationModeFuncEnable((ObservableBoolean) object, fieldId);
                break;
            case 4:
                changed = onChangeViewModelAddress((ObservableField) object, fieldId);
                break;
            case 5:
                changed = onChangeViewModelBalance((ObservableField) object, fieldId);
                break;
            case 6:
                changed = onChangeViewModelIsSwitchVoiceFuncEnable((ObservableBoolean) object, fieldId);
                break;
            case 7:
                changed = onChangeViewModelPlaceholderImageRes((ObservableInt) object, fieldId);
                break;
            case 8:
                changed = onChangeViewModelRegion((ObservableField) object, fieldId);
                break;
            case 9:
                changed = onChangeViewModelIsWeightOk((ObservableBoolean) object, fieldId);
                break;
            case 10:
                changed = onChangeViewModelBtnPowerOff((ObservableField) object, fieldId);
                break;
            case 11:
                changed = onChangeViewModelHasUpgrade((ObservableBoolean) object, fieldId);
                break;
            case 12:
                changed = onChangeViewModelIsRealNameOk((ObservableBoolean) object, fieldId);
                break;
            case 13:
                changed = onChangeViewModelHeight((ObservableField) object, fieldId);
                break;
            case 14:
                changed = onChangeViewModelIsTW((ObservableBoolean) object, fieldId);
                break;
            case 15:
                changed = onChangeViewModelHasOperateMenu((ObservableBoolean) object, fieldId);
                break;
            case 16:
                changed = onChangeViewModelPower((ObservableInt) object, fieldId);
                break;
            case 17:
                changed = onChangeViewModelHasBalance((ObservableBoolean) object, fieldId);
                break;
            case 18:
                changed = onChangeViewModelImg((ObservableField) object, fieldId);
                break;
            case 19:
                changed = onChangeViewModelRealName((ObservableField) object, fieldId);
                break;
            case 20:
                changed = onChangeViewModelGender((ObservableField) object, fieldId);
                break;
            case 21:
                changed = onChangeViewModelBirthday((ObservableField) object, fieldId);
                break;
            case 22:
                changed = onChangeViewModelIsNotDisturbModeFuncEnable((ObservableBoolean) object, fieldId);
                break;
            case 23:
                changed = onChangeViewModelIsQFZ((ObservableBoolean) object, fieldId);
                break;
            case 24:
                changed = onChangeViewModelPhone((ObservableField) object, fieldId);
                break;
            case 25:
                changed = onChangeViewModelWeight((ObservableField) object, fieldId);
                break;
            case 26:
                changed = onChangeViewModelIsHeightOk((ObservableBoolean) object, fieldId);
                break;
            case 27:
                changed = onChangeViewModelIsBirthdayOk((ObservableBoolean) object, fieldId);
                break;
            case 28:
                changed = onChangeViewModelRemark((ObservableField) object, fieldId);
                break;
            case 29:
                changed = onChangeViewModelIdCard((ObservableField) object, fieldId);
                break;
            case 30:
                changed = onChangeViewModelPowerDesc((ObservableField) object, fieldId);
                break;
            case 31:
                changed = onChangeViewModelIllus((ObservableField) object, fieldId);
                break;
            case 32:
                changed = onChangeViewModelName((ObservableField) object, fieldId);
                break;
            case 33:
                changed = onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
                break;
            case 34:
                changed = onChangeViewModelNickname((ObservableField) object, fieldId);
                break;
            case 35:
                changed = onChangeViewModelIsQFZSwitchModeFuncEnable((ObservableBoolean) object, fieldId);
                break;
            case 36:
                changed = onChangeViewModelWifi((ObservableField) object, fieldId);
                break;
            case 37:
                changed = onChangeViewModelFreeData((ObservableField) object, fieldId);
                break;
            case 38:
                changed = onChangeViewModelCanEditPhone((ObservableBoolean) object, fieldId);
                break;
            case 39:
                changed = onChangeViewModelUsedData((ObservableField) object, fieldId);
                break;
            case 40:
                changed = onChangeViewModelIsPhoneOk((ObservableBoolean) object, fieldId);
                break;
            case 41:
                changed = onChangeViewModelLoadingTips((ObservableField) object, fieldId);
                break;
            case 42:
                changed = onChangeViewModelSn((ObservableField) object, fieldId);
                break;
            case 43:
                changed = onChangeViewModelIsOwner((ObservableBoolean) object, fieldId);
                break;
            case 44:
                changed = onChangeViewModelIsIllusOk((ObservableBoolean) object, fieldId);
                break;
            case 45:
                changed = onChangeViewModelIsWhiteListFuncEnable((ObservableBoolean) object, fieldId);
                break;
            case 46:
                changed = onChangeViewModelFreeVoice((ObservableField) object, fieldId);
                break;
            // An unknown slot marks nothing and returns false, so no pass is scheduled for it.
            default:
                changed = false;
                break;
        }
        return changed;
    }

    /**
     * Only variable id 1 is accepted, and the object is cast to VMDeviceDetail, so a different
     * type under id 1 throws ClassCastException. Any other id returns false, which tells the
     * caller that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (1 == variableId) {
            setViewModel((VMDeviceDetail) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Sets bit 47, so the next pass re-reads every command and observable from the new model and
     * moves all 47 registrations to it. notifyPropertyChanged(1) tells listeners on this binding
     * that variable 1 changed, and requestRebind schedules the pass. A null model is allowed: the
     * pass then unregisters every slot and fills the views with empty or default values.
     */
    public void setViewModel(@Nullable VMDeviceDetail mViewModel) {
        // The field is assigned before the lock is taken; executeBindings copies it into a local
        // once per pass.
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800000000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
