/*
 * Binds a VMUpdate view model to the update dialog layout. The constructor looks up 17 tagged
 * views. Changes on the view model's observables arrive through onFieldChange and set one dirty
 * bit each. executeBindings later reads and clears those bits, then pushes only the affected
 * texts, visibilities, progress value and click commands to the views. setViewModel and
 * invalidateAll set coarse bits that refresh every group. mDirtyFlags is the state these paths
 * share and is only read or written inside synchronized(this).
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.ixtedex.app.bindadapter.NumberProgressBindAdapter;
import com.ixtedex.app.presenter.update.VMUpdate;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class DialogUpdateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending work as bits: 0x1 forceUpdate, 0x2 versionName, 0x4 progress, 0x8 packagesSize, 0x10
     * viewType, 0x20 desc, 0x40 time. Each view update in executeBindings tests its own bit
     * together with 0x180.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * The only view exposed publicly; it is view index 6 in the mapped array, which is why no
     * mboundView6 field exists.
     */
    @NonNull
    public final NumberProgressBar numberProgressBar;

    /**
     * May be null; every read in executeBindings checks for null and then binds null, false or 0
     * instead.
     */
    @Nullable
    private VMUpdate mViewModel;

    static {
        // Both are null, so mapBindings finds views only by their binding tags, with no included
        // layouts and no id lookups.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DialogUpdateBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The 7 is the number of observable slots, matching registration ids 0 to 6 used in
        // executeBindings and the cases of onFieldChange.
        super(dataBindingComponent, view, 7);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with the single full-rebind bit.
        this.mDirtyFlags = -1L;
        // Asks for 17 views because indexes 0 to 16 are read below; each view's tag is cleared
        // right after lookup.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 17, DialogUpdateBinding.sIncludes, DialogUpdateBinding.sViewsWithIds);
        (this.mboundView0 = (RelativeLayout)mapBindings[0]).setTag(null);
        (this.mboundView1 = (TextView)mapBindings[1]).setTag(null);
        (this.mboundView10 = (View)mapBindings[10]).setTag(null);
        (this.mboundView11 = (TextView)mapBindings[11]).setTag(null);
        (this.mboundView12 = (LinearLayout)mapBindings[12]).setTag(null);
        (this.mboundView13 = (TextView)mapBindings[13]).setTag(null);
        (this.mboundView14 = (LinearLayout)mapBindings[14]).setTag(null);
        (this.mboundView15 = (TextView)mapBindings[15]).setTag(null);
        (this.mboundView16 = (TextView)mapBindings[16]).setTag(null);
        (this.mboundView2 = (TextView)mapBindings[2]).setTag(null);
        (this.mboundView3 = (TextView)mapBindings[3]).setTag(null);
        (this.mboundView4 = (TextView)mapBindings[4]).setTag(null);
        (this.mboundView5 = (TextView)mapBindings[5]).setTag(null);
        (this.mboundView7 = (TextView)mapBindings[7]).setTag(null);
        (this.mboundView8 = (LinearLayout)mapBindings[8]).setTag(null);
        (this.mboundView9 = (TextView)mapBindings[9]).setTag(null);
        (this.numberProgressBar = (NumberProgressBar)mapBindings[6]).setTag(null);
        this.setRootTag(view);
        // Schedules the first executeBindings, so the views are filled even before any view model
        // is set.
        this.invalidateAll();
    }

    /**
     * localFieldId is the slot id given to updateRegistration, so each case must match the id used
     * for the same observable in executeBindings, or a change would mark the wrong bit. Unknown
     * ids return false, which asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelForceUpdate(((ObservableBoolean) object), fieldId);
            }
            case 1: {
                return onChangeViewModelVersionName(((ObservableField<String>) object), fieldId);
            }
            case 2: {
                return onChangeViewModelProgress(((ObservableInt) object), fieldId);
            }
            case 3: {
                return onChangeViewModelPackagesSize(((ObservableField<String>) object), fieldId);
            }
            case 4: {
                return onChangeViewModelViewType(((ObservableField<VMUpdate.ViewType>) object), fieldId);
            }
            case 5: {
                return onChangeViewModelDesc(((ObservableField<String>) object), fieldId);
            }
            case 6: {
                return onChangeViewModelTime(((ObservableField<String>) object), fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only a field id of 0, the whole-object notice an observable sends on set(), marks the bit,
     * and true tells the base class to schedule a rebind. The six handlers below follow the same
     * pattern with their own bits.
     */
    private boolean onChangeViewModelForceUpdate(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDesc(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPackagesSize(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelProgress(final ObservableInt observableInt, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTime(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelVersionName(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelViewType(final ObservableField<VMUpdate.ViewType> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each dirty bit marks a changed observable of the view model; 0x80 is the view model itself, 0x100 a full rebind
        long mDirtyFlags;
        // Snapshot and reset happen under one lock, so a change arriving after this point sets a
        // fresh bit for the next pass instead of being wiped unseen.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableBoolean observableBoolean = null;
        int closeVisibility = 0;
        ReplyCommand downloadCommand = null;
        int progressValue = 0;
        ReplyCommand installCommand = null;
        ReplyCommand closeCommand = null;
        int forceUpdateVisibility = 0;
        String versionNameText = null;
        ReplyCommand cancelDownloadCommand = null;
        final VMUpdate mViewModel = this.mViewModel;
        String packagesSizeText;
        String timeText;
        int canInstallVisibility;
        String descText;
        int downloadingVisibility;
        int readyVisibility;
        // Values are worked out only when a bit in 0x1FF is set. Every view update below tests a
        // subset of these bits, so the defaults in the else branch never reach a view.
        if ((0x1FFL & mDirtyFlags) != 0x0L) {
            // 0x181 is forceUpdate, view model replaced or full rebind. Example: forceUpdate true
            // gives closeVisibility 8 (GONE) and forceUpdateVisibility 0 (VISIBLE); false flips
            // both. A null view model or field counts as false.
            if ((mDirtyFlags & 0x181L) != 0x0L) {
                if (mViewModel != null) {
                    observableBoolean = mViewModel.forceUpdate;
                }
                // Moves slot 0 onto the current model's forceUpdate field, or clears it when null,
                // so later set() calls on that field reach case 0 of onFieldChange.
                this.updateRegistration(0, observableBoolean);
                boolean forceUpdate;
                if (observableBoolean != null) {
                    forceUpdate = observableBoolean.get();
                } else {
                    forceUpdate = false;
                }
                if ((mDirtyFlags & 0x181L) != 0x0L) {
                    if (forceUpdate) {
                        mDirtyFlags = mDirtyFlags | 0x1000L | 0x40000L;
                    } else {
                        mDirtyFlags = mDirtyFlags | 0x800L | 0x20000L;
                    }
                }
                if (forceUpdate) {
                    closeVisibility = 8;
                } else {
                    closeVisibility = 0;
                }
                forceUpdateVisibility = forceUpdate ? 0 : 8;
            }
            // The four commands are plain fields, not observables, so they are reread only when
            // the model is replaced or everything is rebound.
            if ((mDirtyFlags & 0x180L) != 0x0L && mViewModel != null) {
                downloadCommand = mViewModel.downloadCommand;
                installCommand = mViewModel.installCommand;
                closeCommand = mViewModel.closeCommand;
                cancelDownloadCommand = mViewModel.cancelDownloadCommand;
            }
            if ((mDirtyFlags & 0x182L) != 0x0L) {
                ObservableField<String> versionName;
                if (mViewModel != null) {
                    versionName = mViewModel.versionName;
                } else {
                    versionName = null;
                }
                this.updateRegistration(1, versionName);
                if (versionName != null) {
                    versionNameText = versionName.get();
                }
            }
            // With no model or no progress field, progressValue stays 0 and the bar is set back to
            // 0.
            if ((mDirtyFlags & 0x184L) != 0x0L) {
                ObservableInt progress;
                if (mViewModel != null) {
                    progress = mViewModel.progress;
                } else {
                    progress = null;
                }
                this.updateRegistration(2, progress);
                if (progress != null) {
                    progressValue = progress.get();
                }
            }
            if ((mDirtyFlags & 0x188L) != 0x0L) {
                ObservableField<String> packagesSize;
                if (mViewModel != null) {
                    packagesSize = mViewModel.packagesSize;
                } else {
                    packagesSize = null;
                }
                this.updateRegistration(3, packagesSize);
                if (packagesSize != null) {
                    packagesSizeText = packagesSize.get();
                } else {
                    packagesSizeText = null;
                }
            } else {
                packagesSizeText = null;
            }
            // ViewType picks which of three groups shows. For example CAN_INSTALL gives
            // canInstallVisibility 0 while readyVisibility and downloadingVisibility are 8; a null
            // type hides all three.
            if ((mDirtyFlags & 0x190L) != 0x0L) {
                ObservableField<VMUpdate.ViewType> viewType;
                if (mViewModel != null) {
                    viewType = mViewModel.viewType;
                } else {
                    viewType = null;
                }
                this.updateRegistration(4, viewType);
                VMUpdate.ViewType type;
                if (viewType != null) {
                    type = viewType.get();
                } else {
                    type = null;
                }
                final boolean canInstall = type == VMUpdate.ViewType.CAN_INSTALL;
                final boolean ready = type == VMUpdate.ViewType.READY;
                final boolean downloading = type == VMUpdate.ViewType.DOWNLOADING;
                if ((mDirtyFlags & 0x190L) != 0x0L) {
                    if (canInstall) {
                        mDirtyFlags |= 0x400L;
                    } else {
                        mDirtyFlags |= 0x200L;
                    }
                }
                if ((mDirtyFlags & 0x190L) != 0x0L) {
                    if (ready) {
                        mDirtyFlags |= 0x10000L;
                    } else {
                        mDirtyFlags |= 0x8000L;
                    }
                }
                if ((mDirtyFlags & 0x190L) != 0x0L) {
                    if (downloading) {
                        mDirtyFlags |= 0x4000L;
                    } else {
                        mDirtyFlags |= 0x2000L;
                    }
                }
                if (canInstall) {
                    canInstallVisibility = 0;
                } else {
                    canInstallVisibility = 8;
                }
                if (ready) {
                    readyVisibility = 0;
                } else {
                    readyVisibility = 8;
                }
                downloadingVisibility = downloading ? 0 : 8;
            } else {
                readyVisibility = 0;
                downloadingVisibility = 0;
                canInstallVisibility = 0;
            }
            if ((mDirtyFlags & 0x1A0L) != 0x0L) {
                ObservableField<String> desc;
                if (mViewModel != null) {
                    desc = mViewModel.desc;
                } else {
                    desc = null;
                }
                this.updateRegistration(5, desc);
                if (desc != null) {
                    descText = desc.get();
                } else {
                    descText = null;
                }
            } else {
                descText = null;
            }
            if ((mDirtyFlags & 0x1C0L) != 0x0L) {
                ObservableField<String> time;
                if (mViewModel != null) {
                    time = mViewModel.time;
                } else {
                    time = null;
                }
                this.updateRegistration(6, time);
                if (time != null) {
                    timeText = time.get();
                } else {
                    timeText = null;
                }
            } else {
                timeText = null;
            }
        } else {
            cancelDownloadCommand = null;
            versionNameText = null;
            forceUpdateVisibility = 0;
            closeCommand = null;
            readyVisibility = 0;
            descText = null;
            packagesSizeText = null;
            timeText = null;
            installCommand = null;
            progressValue = 0;
            downloadingVisibility = 0;
            downloadCommand = null;
            closeVisibility = 0;
            canInstallVisibility = 0;
        }
        // The root view runs closeCommand on click, views 11 and 15 both run downloadCommand, and
        // 13, 16 and 9 get cancel, install and close. A null model binds null commands.
        if ((mDirtyFlags & 0x180L) != 0x0L) {
            ViewBindingAdapter.clickCommand(this.mboundView0, closeCommand);
            ViewBindingAdapter.clickCommand(this.mboundView11, downloadCommand);
            ViewBindingAdapter.clickCommand(this.mboundView13, cancelDownloadCommand);
            ViewBindingAdapter.clickCommand(this.mboundView15, downloadCommand);
            ViewBindingAdapter.clickCommand(this.mboundView16, installCommand);
            ViewBindingAdapter.clickCommand(this.mboundView9, closeCommand);
        }
        if ((mDirtyFlags & 0x182L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, versionNameText);
        }
        // View 9 carries both closeCommand and closeVisibility, so in a forced update it is hidden
        // together with view 10 while view 5 is shown.
        if ((mDirtyFlags & 0x181L) != 0x0L) {
            this.mboundView10.setVisibility(closeVisibility);
            this.mboundView5.setVisibility(forceUpdateVisibility);
            this.mboundView9.setVisibility(closeVisibility);
        }
        // numberProgressBar and view 12 share downloadingVisibility; views 14 and 7 share
        // canInstallVisibility; view 8 alone follows readyVisibility.
        if ((mDirtyFlags & 0x190L) != 0x0L) {
            this.mboundView12.setVisibility(downloadingVisibility);
            this.mboundView14.setVisibility(canInstallVisibility);
            this.mboundView7.setVisibility(canInstallVisibility);
            this.mboundView8.setVisibility(readyVisibility);
            this.numberProgressBar.setVisibility(downloadingVisibility);
        }
        if ((mDirtyFlags & 0x188L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView2, packagesSizeText);
        }
        if ((mDirtyFlags & 0x1C0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView3, timeText);
        }
        if ((mDirtyFlags & 0x1A0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView4, descText);
        }
        if ((mDirtyFlags & 0x184L) != 0x0L) {
            // The value goes through NumberProgressBindAdapter rather than a direct setter on the
            // bar.
            NumberProgressBindAdapter.changeValue(this.numberProgressBar, progressValue);
        }
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root view whose tag equals "layout/dialog_update_0". Any other tag, including
     * null, throws a RuntimeException that names the tag.
     */
    @NonNull
    public static DialogUpdateBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        if ("layout/dialog_update_0".equals(view.getTag())) {
            return new DialogUpdateBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then passes the root through the tag
        // check in bind.
        return bind(layoutInflater.inflate(R.layout.dialog_update, null, false), dataBindingComponent);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Creation is left to DataBindingUtil for R.layout.dialog_update; when b is true the
        // inflated root is attached to viewGroup.
        return DataBindingUtil.inflate(layoutInflater, R.layout.dialog_update, viewGroup, b, dataBindingComponent);
    }

    @Nullable
    public VMUpdate getViewModel() {
        return this.mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the full-rebind bit from construction until the
        // first executeBindings.
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, which every mask in executeBindings includes, so each view group is
            // refreshed on the next pass.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Variable id 1 is the only one accepted; any other id returns false and leaves the
        // binding unchanged.
        if (1 == n) {
            this.setViewModel((VMUpdate)o);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable final VMUpdate mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Marking 0x80 makes every group reread from the new model. The old model's
            // observables stay registered until executeBindings moves each slot onto the new ones.
            this.mDirtyFlags |= 0x80L;
        }
        // Tells listeners of this binding that variable 1 changed, then requests the pass that
        // applies the new model.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
}
