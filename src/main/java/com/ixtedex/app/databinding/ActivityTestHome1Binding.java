/*
 * Connects the activity_test_home1 layout's views to a VMTestHome1 view model using Android data
 * binding. The constructor collects 21 views from the inflated tree, and the static bind and
 * inflate factories create instances from a view or an inflater. Each of the 14 observables read
 * from the view model gets a local id, and its change handler sets one bit in mDirtyFlags.
 * executeBindings takes and clears those bits, re-reads only the view-model members whose masks
 * match, and pushes text, visibility, images, banner data and click commands into the views.
 * setViewModel and invalidateAll set the two high bits that make every block run.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.test.VMTestHome1;
import com.gartelin.datamove.realm.entry.NetAd;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the view references and pending-change bits for one inflated layout; the ViewDataBinding
 * base class calls executeBindings when a rebind it was asked for by requestRebind runs.
 */
public class ActivityTestHome1Binding extends ViewDataBinding {
    /**
     * No included sub-layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that are found by id rather than by binding tag to their slots in the
     * bindings array; the static block fills it with slots 19 and 20.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Receives the ad list and ad command through BannerBindAdapter whenever ads change, the model
     * changes or a full rebind runs.
     */
    @NonNull
    public final Banner banner;
    /**
     * loadImage gets the img URL plus the placeholder resource, and a click fires userInfoCommand.
     */
    @NonNull
    public final CircleImageView imgMenuHead;
    /**
     * May be null; executeBindings then leaves every read at its default of null, false or 0 and
     * pushes those to the views.
     */
    @Nullable
    private VMTestHome1 mViewModel;
    /**
     * Set to GONE while isSearch is true and VISIBLE otherwise.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Shows the onlineCount text.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Shows the offlineCount text.
     */
    @NonNull
    private final TextView mboundView11;
    /**
     * Clickable container bound to notifyCommand.
     */
    @NonNull
    private final LinearLayout mboundView12;
    /**
     * Shows notifyUnreadCount and is VISIBLE only while hasNotifyUnreadMsg is true.
     */
    @NonNull
    private final TextView mboundView13;
    /**
     * Clickable container bound to wattleCommand.
     */
    @NonNull
    private final LinearLayout mboundView14;
    /**
     * Bound to switchMapCommand and hidden (GONE) while isTW is true.
     */
    @NonNull
    private final LinearLayout mboundView15;
    /**
     * Bound to helpCommand and, like mboundView15, hidden while isTW is true.
     */
    @NonNull
    private final LinearLayout mboundView16;
    /**
     * Clickable container bound to aboutCommand.
     */
    @NonNull
    private final LinearLayout mboundView17;
    /**
     * VISIBLE only while hasNewVersion is true.
     */
    @NonNull
    private final TextView mboundView18;
    /**
     * Clicking it fires searchCommand.
     */
    @NonNull
    private final ImageView mboundView2;
    /**
     * Text comes from homeTopTips, visibility from homeTopTipsVisible, and a click fires
     * reConnectMqCommand.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Clicking it fires userInfoCommand.
     */
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * Clicking it fires addDeviceCommand.
     */
    @NonNull
    private final LinearLayout mboundView6;
    /**
     * Shows name and fires userInfoCommand on click.
     */
    @NonNull
    private final TextView mboundView8;
    /**
     * Shows phone and fires userInfoCommand on click.
     */
    @NonNull
    private final TextView mboundView9;
    /**
     * Root of the layout, slot 0 of the bindings array.
     */
    @NonNull
    public final DrawerLayout navigationDrawerLayout;
    /**
     * Found through sViewsWithIds; no expression is bound to it and its tag is left unchanged.
     */
    @NonNull
    public final NavigationView navigationView;
    /**
     * Found through sViewsWithIds like navigationView; no expression is bound to it.
     */
    @NonNull
    public final ImageView viewMenu;
    /**
     * Bits 0x1 to 0x2000 follow local field ids 0 to 13 (bit = 1 << id), 0x4000 marks a new view
     * model and 0x8000 a full invalidate. Starting at -1 sets every bit, so hasPendingBindings
     * answers true even before the constructor's invalidateAll replaces the value with 0x8000.
     * After construction it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 19 and 20 follow the 0 to 18 slots taken by tagged views, which together fill the
        // 21-entry array the constructor asks for.
        sViewsWithIds.put(R.id.viewMenu, 19);
        sViewsWithIds.put(R.id.navigation_view, 20);
    }

    /**
     * The 14 passed to the base class is the number of observable local ids (0 to 13) it must
     * track. mapBindings walks root and fills 21 slots; each tag-found view then has its tag
     * cleared, while the two id-found views keep theirs.
     */
    public ActivityTestHome1Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 14);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[4];
        this.banner.setTag(null);
        this.imgMenuHead = (CircleImageView) bindings[7];
        this.imgMenuHead.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.navigationDrawerLayout = (DrawerLayout) bindings[0];
        this.navigationDrawerLayout.setTag(null);
        this.navigationView = (NavigationView) bindings[20];
        this.viewMenu = (ImageView) bindings[19];
        // Attaches this binding to the root view so the framework can find it again from the view.
        setRootTag(root);
        // Without this first full invalidate no view would get a value until some observable
        // changed.
        invalidateAll();
    }
    /**
     * Uses the app-wide default DataBindingComponent, which may be null.
     */
    @NonNull
    public static ActivityTestHome1Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestHome1Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other value, including a null tag, throws
        // RuntimeException, so views from a different layout are never cast into these fields.
        if (!"layout/activity_test_home1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTestHome1Binding(bindingComponent, view);
    }
    @NonNull
    public static ActivityTestHome1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so no parent layout params apply, then checks
     * the tag and binds through bind.
     */
    @NonNull
    public static ActivityTestHome1Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.activity_test_home1, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTestHome1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates with the given parent and attach flag and builds the binding
     * itself; the result is cast to this class.
     */
    @NonNull
    public static ActivityTestHome1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTestHome1Binding)android.databinding.DataBindingUtil.inflate(inflater, com.ixtedex.anxingbao.R.layout.activity_test_home1, root, attachToRoot, bindingComponent);
    }
    /**
     * fieldId 0 means the whole observable changed; it sets bit 0x8 (local id 3) so the banner
     * block runs again. Any other fieldId returns false and leaves the flags untouched, as in
     * every handler below.
     */
    private boolean onChangeViewModelAds(ObservableList<NetAd> ViewModelAds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10, bit 0x400; drives mboundView18's visibility.
     */
    private boolean onChangeViewModelHasNewVersion(ObservableBoolean ViewModelHasNewVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13, bit 0x2000; drives mboundView13's visibility.
     */
    private boolean onChangeViewModelHasNotifyUnreadMsg(ObservableBoolean ViewModelHasNotifyUnreadMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7, bit 0x80; drives mboundView3's text.
     */
    private boolean onChangeViewModelHomeTopTips(ObservableField<String> ViewModelHomeTopTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9, bit 0x200; drives mboundView3's visibility.
     */
    private boolean onChangeViewModelHomeTopTipsVisible(ObservableBoolean ViewModelHomeTopTipsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1, bit 0x2; shares the loadImage block with the placeholder bit 0x800.
     */
    private boolean onChangeViewModelImg(ObservableField<String> ViewModelImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 0, bit 0x1; drives mboundView1's visibility.
     */
    private boolean onChangeViewModelIsSearch(ObservableBoolean ViewModelIsSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12, bit 0x1000; drives the visibility of both mboundView15 and mboundView16.
     */
    private boolean onChangeViewModelIsTW(ObservableBoolean ViewModelIsTW, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6, bit 0x40; drives mboundView8's text.
     */
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8, bit 0x100; drives mboundView13's text.
     */
    private boolean onChangeViewModelNotifyUnreadCount(ObservableField<String> ViewModelNotifyUnreadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, bit 0x20; drives mboundView11's text.
     */
    private boolean onChangeViewModelOfflineCount(ObservableField<String> ViewModelOfflineCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4, bit 0x10; drives mboundView10's text.
     */
    private boolean onChangeViewModelOnlineCount(ObservableField<String> ViewModelOnlineCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2, bit 0x4; drives mboundView9's text.
     */
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11, bit 0x800; loaded together with img because loadImage takes both.
     */
    private boolean onChangeViewModelPlaceholderImageRes(ObservableInt ViewModelPlaceholderImageRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in two phases: every expression whose mask overlaps the pending bits
     * is evaluated into a local, then the same masks decide which views receive those locals.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change reported while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every expression in this pass uses the same model even if setViewModel runs
        // meanwhile.
        VMTestHome1 viewModel = mViewModel;
        // These defaults are what the views get when the model or an observable is null; for
        // example, a null isSearch leaves viewModelIsSearchGet false, so mboundView1 becomes
        // VISIBLE.
        java.lang.String viewModelImgGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelSearchCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelReConnectMqCommand = null;
        ObservableList<NetAd> viewModelAds = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelOfflineCountGet = null;
        boolean viewModelIsTWGet = false;
        com.kelin.mvvmlight.command.ReplyCommand viewModelHelpCommand = null;
        boolean viewModelIsSearchGet = false;
        int viewModelIsSearchBooleanViewGONEViewVISIBLE = 0;
        boolean viewModelHasNewVersionGet = false;
        android.databinding.ObservableInt viewModelPlaceholderImageRes = null;
        android.databinding.ObservableBoolean viewModelHomeTopTipsVisible = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelAddDeviceCommand = null;
        boolean viewModelHasNotifyUnreadMsgGet = false;
        int viewModelIsTWBooleanViewGONEViewVISIBLE = 0;
        com.kelin.mvvmlight.command.ReplyCommand viewModelAboutCommand = null;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelNotifyUnreadCountGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelNotifyCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelImg = null;
        java.lang.String phoneText = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelSwitchMapCommand = null;
        android.databinding.ObservableBoolean viewModelIsSearch = null;
        int viewModelHomeTopTipsVisibleBooleanVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelHasNewVersion = null;
        int viewModelHasNewVersionBooleanViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelUserInfoCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelWattleCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelOnlineCount = null;
        android.databinding.ObservableField<java.lang.String> viewModelOfflineCount = null;
        com.kelin.mvvmlight.command.ReplyCommand<NetAd> viewModelAdsCommand = null;
        boolean viewModelHomeTopTipsVisibleGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelHomeTopTips = null;
        java.lang.String viewModelHomeTopTipsGet = null;
        android.databinding.ObservableBoolean viewModelHasNotifyUnreadMsg = null;
        int viewModelHasNotifyUnreadMsgBooleanVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelIsTW = null;
        int viewModelPlaceholderImageResGet = 0;
        android.databinding.ObservableField<java.lang.String> viewModelNotifyUnreadCount = null;
        java.lang.String viewModelOnlineCountGet = null;

        // 0xffff covers bits 0x1 through 0x8000, so the whole evaluation phase is skipped only
        // when nothing is pending.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0xc001 is full invalidate (0x8000) plus new model (0x4000) plus isSearch (0x1);
            // every mask in this method contains 0xc000, so those two bits run every block.
            if ((dirtyFlags & 0xc001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isSearch
                            viewModelIsSearch = viewModel.isSearch;
                        }
                        // Attaches the change listener for local id 0 to whichever observable is
                        // current, so a later set on it reaches onFieldChange with id 0.
                        updateRegistration(0, viewModelIsSearch);


                        if (viewModelIsSearch != null) {
                            // read viewModel.isSearch.get()
                            viewModelIsSearchGet = viewModelIsSearch.get();
                        }
                // The bits from 0x10000 upward are set only on the local copy and record which
                // side of the following conditional was taken.
                if((dirtyFlags & 0xc001L) != 0) {
                    if(viewModelIsSearchGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                        // read viewModel.isSearch.get() ? View.GONE : View.VISIBLE
                        viewModelIsSearchBooleanViewGONEViewVISIBLE = ((viewModelIsSearchGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Commands are plain fields rather than observables, so they are re-read only on a
            // full invalidate or a new model; replacing a command on the same model has no effect
            // on the views until then.
            if ((dirtyFlags & 0xc000L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.reConnectMqCommand
                            viewModelReConnectMqCommand = viewModel.reConnectMqCommand;
                            // read viewModel.helpCommand
                            viewModelHelpCommand = viewModel.helpCommand;
                            // read viewModel.userInfoCommand
                            viewModelUserInfoCommand = viewModel.userInfoCommand;
                            // read viewModel.switchMapCommand
                            viewModelSwitchMapCommand = viewModel.switchMapCommand;
                            // read viewModel.notifyCommand
                            viewModelNotifyCommand = viewModel.notifyCommand;
                            // read viewModel.searchCommand
                            viewModelSearchCommand = viewModel.searchCommand;
                            // read viewModel.wattleCommand
                            viewModelWattleCommand = viewModel.wattleCommand;
                            // read viewModel.addDeviceCommand
                            viewModelAddDeviceCommand = viewModel.addDeviceCommand;
                            // read viewModel.aboutCommand
                            viewModelAboutCommand = viewModel.aboutCommand;
                        }
            }
            // 0xc802 joins img (0x2) and placeholderImageRes (0x800) because loadImage needs both;
            // for example, a placeholder change sets 0x800, 0x800 & 0xc802 is non-zero, and both
            // values are read and loaded again.
            if ((dirtyFlags & 0xc802L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.img
                            viewModelImg = viewModel.img;
                            // read viewModel.placeholderImageRes
                            viewModelPlaceholderImageRes = viewModel.placeholderImageRes;
                        }
                        updateRegistration(1, viewModelImg);
                        updateRegistration(11, viewModelPlaceholderImageRes);


                        if (viewModelImg != null) {
                            // read viewModel.img.get()
                            viewModelImgGet = viewModelImg.get();
                        }
                        if (viewModelPlaceholderImageRes != null) {
                            // read viewModel.placeholderImageRes.get()
                            viewModelPlaceholderImageResGet = viewModelPlaceholderImageRes.get();
                        }
            }
            // phoneText is just the phone value under another name, later passed to mboundView9.
            if ((dirtyFlags & 0xc004L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.phone;
                        }
                        updateRegistration(2, viewModelPhone);


                        if (viewModelPhone != null) {
                            // read viewModel.phone.get()
                            viewModelPhoneGet = viewModelPhone.get();
                        }


                        // read viewModel.phone.get()
                        phoneText = viewModelPhoneGet;
            }
            // The ads list is registered under id 3 but never read with get(); the list object
            // itself goes to the banner, together with adsCommand, which is re-read here on every
            // ads change.
            if ((dirtyFlags & 0xc008L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.ads
                            viewModelAds = viewModel.ads;
                            // read viewModel.adsCommand
                            viewModelAdsCommand = viewModel.adsCommand;
                        }
                        updateRegistration(3, viewModelAds);
            }
            // Example: onlineCount changes, onFieldChange(4, ..., 0) sets 0x10, and 0x10 & 0xffff
            // and 0x10 & 0xc010 are non-zero while every other mask misses it, so only
            // mboundView10's text is computed and set.
            if ((dirtyFlags & 0xc010L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.onlineCount
                            viewModelOnlineCount = viewModel.onlineCount;
                        }
                        updateRegistration(4, viewModelOnlineCount);


                        if (viewModelOnlineCount != null) {
                            // read viewModel.onlineCount.get()
                            viewModelOnlineCountGet = viewModelOnlineCount.get();
                        }
            }

            if ((dirtyFlags & 0xc020L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.offlineCount
                            viewModelOfflineCount = viewModel.offlineCount;
                        }
                        updateRegistration(5, viewModelOfflineCount);


                        if (viewModelOfflineCount != null) {
                            // read viewModel.offlineCount.get()
                            viewModelOfflineCountGet = viewModelOfflineCount.get();
                        }
            }
            if ((dirtyFlags & 0xc040L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.name;
                        }
                        updateRegistration(6, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = viewModelName.get();
                        }
            }
            if ((dirtyFlags & 0xc080L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.homeTopTips
                            viewModelHomeTopTips = viewModel.homeTopTips;
                        }
                        updateRegistration(7, viewModelHomeTopTips);


                        if (viewModelHomeTopTips != null) {
                            // read viewModel.homeTopTips.get()
                            viewModelHomeTopTipsGet = viewModelHomeTopTips.get();
                        }
            }
            if ((dirtyFlags & 0xc100L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.notifyUnreadCount
                            viewModelNotifyUnreadCount = viewModel.notifyUnreadCount;
                        }
                        updateRegistration(8, viewModelNotifyUnreadCount);


                        if (viewModelNotifyUnreadCount != null) {
                            // read viewModel.notifyUnreadCount.get()
                            viewModelNotifyUnreadCountGet = viewModelNotifyUnreadCount.get();
                        }
            }
            // This flag shows its view when true, the opposite of isSearch and isTW, which hide
            // theirs when true.
            if ((dirtyFlags & 0xc200L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.homeTopTipsVisible
                            viewModelHomeTopTipsVisible = viewModel.homeTopTipsVisible;
                        }
                        updateRegistration(9, viewModelHomeTopTipsVisible);


                        if (viewModelHomeTopTipsVisible != null) {
                            // read viewModel.homeTopTipsVisible.get()
                            viewModelHomeTopTipsVisibleGet = viewModelHomeTopTipsVisible.get();
                        }
                if((dirtyFlags & 0xc200L) != 0) {
                    if(viewModelHomeTopTipsVisibleGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                        // read viewModel.homeTopTipsVisible.get() ? View.VISIBLE : View.GONE
                        viewModelHomeTopTipsVisibleBooleanVISIBLEViewGONE = ((viewModelHomeTopTipsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc400L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.hasNewVersion
                            viewModelHasNewVersion = viewModel.hasNewVersion;
                        }
                        updateRegistration(10, viewModelHasNewVersion);


                        if (viewModelHasNewVersion != null) {
                            // read viewModel.hasNewVersion.get()
                            viewModelHasNewVersionGet = viewModelHasNewVersion.get();
                        }
                if((dirtyFlags & 0xc400L) != 0) {
                    if(viewModelHasNewVersionGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                        // read viewModel.hasNewVersion.get() ? View.VISIBLE : View.GONE
                        viewModelHasNewVersionBooleanViewVISIBLEViewGONE = ((viewModelHasNewVersionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd000 is full invalidate plus new model plus isTW (0x1000).
            if ((dirtyFlags & 0xd000L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isTW
                            viewModelIsTW = viewModel.isTW;
                        }
                        updateRegistration(12, viewModelIsTW);


                        if (viewModelIsTW != null) {
                            // read viewModel.isTW.get()
                            viewModelIsTWGet = viewModelIsTW.get();
                        }
                if((dirtyFlags & 0xd000L) != 0) {
                    if(viewModelIsTWGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                        // read viewModel.isTW.get() ? View.GONE : View.VISIBLE
                        viewModelIsTWBooleanViewGONEViewVISIBLE = ((viewModelIsTWGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe000 is full invalidate plus new model plus hasNotifyUnreadMsg (0x2000).
            if ((dirtyFlags & 0xe000L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.hasNotifyUnreadMsg
                            viewModelHasNotifyUnreadMsg = viewModel.hasNotifyUnreadMsg;
                        }
                        updateRegistration(13, viewModelHasNotifyUnreadMsg);


                        if (viewModelHasNotifyUnreadMsg != null) {
                            // read viewModel.hasNotifyUnreadMsg.get()
                            viewModelHasNotifyUnreadMsgGet = viewModelHasNotifyUnreadMsg.get();
                        }
                if((dirtyFlags & 0xe000L) != 0) {
                    if(viewModelHasNotifyUnreadMsgGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                        // read viewModel.hasNotifyUnreadMsg.get() ? View.VISIBLE : View.GONE
                        viewModelHasNotifyUnreadMsgBooleanVISIBLEViewGONE = ((viewModelHasNotifyUnreadMsgGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc008L) != 0) {
            // Both arguments are null when the model is null, since they are read only from a
            // non-null model.
            com.ixtedex.app.bindadapter.BannerBindAdapter.adapterCommand(this.banner, viewModelAds, viewModelAdsCommand);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // imgMenuHead, mboundView5, mboundView8 and mboundView9 all receive userInfoCommand,
            // so a click on any of them fires the same command.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.imgMenuHead, viewModelUserInfoCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView12, viewModelNotifyCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView14, viewModelWattleCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView15, viewModelSwitchMapCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView16, viewModelHelpCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView17, viewModelAboutCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelSearchCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelReConnectMqCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, viewModelUserInfoCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, viewModelAddDeviceCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, viewModelUserInfoCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView9, viewModelUserInfoCommand);
        }
        if ((dirtyFlags & 0xc802L) != 0) {
            // Runs for a change in either img or placeholderImageRes, always passing the current
            // value of both.
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.imgMenuHead, viewModelImgGet, viewModelPlaceholderImageResGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // The value was chosen in the evaluation phase: GONE for true, VISIBLE for false.
            this.mboundView1.setVisibility(viewModelIsSearchBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelOnlineCountGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelOfflineCountGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelNotifyUnreadCountGet);
        }
        // mboundView13's text and visibility come from separate observables, so each updates
        // without touching the other.
        if ((dirtyFlags & 0xe000L) != 0) {
            this.mboundView13.setVisibility(viewModelHasNotifyUnreadMsgBooleanVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // Both views take the one value derived from isTW, so they always show or hide
            // together.
            this.mboundView15.setVisibility(viewModelIsTWBooleanViewGONEViewVISIBLE);
            this.mboundView16.setVisibility(viewModelIsTWBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            this.mboundView18.setVisibility(viewModelHasNewVersionBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // mboundView3's text and visibility also follow separate observables, bits 0x80 and
            // 0x200.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelHomeTopTipsGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            this.mboundView3.setVisibility(viewModelHomeTopTipsVisibleBooleanVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelNameGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, phoneText);
        }
    }
    /**
     * Returns the stored model, which may be null.
     */
    @Nullable
    public VMTestHome1 getViewModel() {
        return mViewModel;
    }
    /**
     * True while any bit, including the initial -1 value, is still set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Assigns rather than ORs 0x8000: that bit is in every mask, so all blocks run anyway and any
     * other pending bits add nothing. requestRebind then schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }
    /**
     * The base class calls this with the local id given to updateRegistration; each id from 0 to
     * 13 goes to the handler that sets bit 1 << id. The casts hold because each id is registered
     * with only one type in executeBindings. Unknown ids return false, meaning no rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearch((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelImg((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAds((ObservableList<NetAd>) object, fieldId);
            case 4 :
                return onChangeViewModelOnlineCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelOfflineCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelHomeTopTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelNotifyUnreadCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelHomeTopTipsVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelHasNewVersion((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelPlaceholderImageRes((android.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelIsTW((android.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelHasNotifyUnreadMsg((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Id 1 is the only variable handled; any other id returns false, so callers can tell the value
     * was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((VMTestHome1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * The reference is stored outside the lock, then 0x4000 makes every block re-read from the new
     * model and move its observable registrations there. notifyPropertyChanged(1) reports the
     * change to listeners of this binding and requestRebind schedules the pass. Passing null
     * resets the views to the defaults.
     */
    public void setViewModel(@Nullable VMTestHome1 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
