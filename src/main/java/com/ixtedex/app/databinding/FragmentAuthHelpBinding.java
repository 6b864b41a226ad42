/*
 * Binds a VMAuthHelp view model to a help layout of one image and three texts. The constructor
 * maps five tagged views. Changes on the img, title, desc and nextBtn observables reach
 * onFieldChange and set one dirty bit each. executeBindings snapshots and clears those bits under
 * the lock, then reloads only the matching image or text. setViewModel and invalidateAll set
 * coarse bits that refresh all four.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.binddevice.vm.unicom.help.VMAuthHelp;
import com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter;

public class FragmentAuthHelpBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Per-field bits: 0x1 img, 0x2 title, 0x4 desc, 0x8 nextBtn. Each view update also fires on
     * 0x30.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * May be null; executeBindings then binds null to the image and all three texts.
     */
    @Nullable
    private VMAuthHelp mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentAuthHelpBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Four observable slots, ids 0 to 3, as used by updateRegistration and the cases of
        // onFieldChange.
        super(dataBindingComponent, view, 4);
        // Every bit is set at first; invalidateAll below narrows this to the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Five views, indexes 0 to 4, are read; each tag is cleared after lookup.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 5, FragmentAuthHelpBinding.sIncludes, FragmentAuthHelpBinding.sViewsWithIds);
        (this.mboundView0 = (LinearLayout)mapBindings[0]).setTag(null);
        (this.mboundView1 = (ImageView)mapBindings[1]).setTag(null);
        (this.mboundView2 = (TextView)mapBindings[2]).setTag(null);
        (this.mboundView3 = (TextView)mapBindings[3]).setTag(null);
        (this.mboundView4 = (TextView)mapBindings[4]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentAuthHelpBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuthHelpBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root tagged "layout/fragment_auth_help_0" is accepted; any other tag throws a
        // RuntimeException naming it.
        if ("layout/fragment_auth_help_0".equals(view.getTag())) {
            return new FragmentAuthHelpBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static FragmentAuthHelpBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuthHelpBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent, then goes through the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.fragment_auth_help, null, false), dataBindingComponent);
    }

    @NonNull
    public static FragmentAuthHelpBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAuthHelpBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_auth_help, viewGroup, b, dataBindingComponent);
    }

    /**
     * Only field id 0 marks desc (0x4) and asks for a rebind. The img, nextBtn and title handlers
     * below work the same way with their own bits.
     */
    private boolean onChangeViewModelDesc(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelImg(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelNextBtn(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each dirty bit marks a changed observable of the view model; 0x10 is the view model itself, 0x20 a full rebind
        String s = null;
        final long mDirtyFlags;
        // Snapshot and reset share one lock, so a change that comes later keeps its bit for the
        // next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final VMAuthHelp mViewModel = this.mViewModel;
        String s2 = null;
        String s4 = null;
        String s5 = null;
        // If none of the six bits is set, the four strings stay null, but no view is touched,
        // since each update below tests a subset of 0x3F.
        if ((0x3FL & mDirtyFlags) != 0x0L) {
            String a = null;
            if ((mDirtyFlags & 0x31L) != 0x0L) {
                ObservableField<String> observableField;
                if (mViewModel != null) {
                    observableField = mViewModel.img;
                }
                else {
                    observableField = null;
                }
                // Slot 0 follows the current model's img field, or is cleared when the model is
                // null, so later img changes reach case 0.
                this.updateRegistration(0, observableField);
                if (observableField != null) {
                    a = observableField.get();
                }
            }
            if ((mDirtyFlags & 0x32L) != 0x0L) {
                ObservableField<String> observableField2;
                if (mViewModel != null) {
                    observableField2 = mViewModel.title;
                }
                else {
                    observableField2 = null;
                }
                this.updateRegistration(1, observableField2);
                if (observableField2 != null) {
                    s = observableField2.get();
                }
            }
            String s3;
            if ((mDirtyFlags & 0x34L) != 0x0L) {
                ObservableField<String> observableField3;
                if (mViewModel != null) {
                    observableField3 = mViewModel.desc;
                }
                else {
                    observableField3 = null;
                }
                this.updateRegistration(2, observableField3);
                if (observableField3 != null) {
                    s3 = observableField3.get();
                }
                else {
                    s3 = null;
                }
            }
            else {
                s3 = null;
            }
            final String s6 = s;
            if ((mDirtyFlags & 0x38L) != 0x0L) {
                ObservableField<String> observableField4;
                if (mViewModel != null) {
                    observableField4 = mViewModel.nextBtn;
                }
                else {
                    observableField4 = null;
                }
                this.updateRegistration(3, observableField4);
                if (observableField4 != null) {
                    s2 = observableField4.get();
                }
            }
            // Variables are reshuffled so that s5 holds the image, s2 the title, s4 the desc and s
            // the button text. Example: title "A", nextBtn "B" gives s6 = "A", s2 = "B", then s =
            // "B", s2 = "A".
            s4 = s3;
            s5 = a;
            s = s2;
            s2 = s6;
        }
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            // A null model or img field passes null as the image value.
            ViewBindingAdapter.loadImage(this.mboundView1, s5, 0);
        }
        if ((mDirtyFlags & 0x32L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView2, s2);
        }
        if ((mDirtyFlags & 0x34L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView3, s4);
        }
        if ((mDirtyFlags & 0x38L) != 0x0L) {
            // The nextBtn text lands on view 4.
            TextViewBindingAdapter.setText(this.mboundView4, s);
        }
    }

    @Nullable
    public VMAuthHelp getViewModel() {
        return this.mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which is in every mask of executeBindings, so all four views refresh.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Case numbers must match the slot ids in executeBindings; unknown slots return false and
        // cause no rebind.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModelImg((ObservableField<String>)o, n2);
            }
            case 1: {
                return this.onChangeViewModelTitle((ObservableField<String>)o, n2);
            }
            case 2: {
                return this.onChangeViewModelDesc((ObservableField<String>)o, n2);
            }
            case 3: {
                return this.onChangeViewModelNextBtn((ObservableField<String>)o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Only variable id 1 is accepted; other ids return false and change nothing.
        if (1 == n) {
            this.setViewModel((VMAuthHelp)o);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable final VMAuthHelp mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Marking 0x10 makes all four observables be reread and re-registered from the new
            // model on the next pass.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
}
