/*
 * Connects a VMSignsDay view model to the day-signs screen, which has three text views, a
 * ViewPager of VMSignsDayItem pages, a LoadingView and a Toolbar. Each observable the model
 * exposes is registered under a local id from 0 to 5. A change to one sets that id's bit in
 * mDirtyFlags and asks for a rebind. executeBindings takes and clears the flags under the lock,
 * re-reads only the dirty model fields, re-registers listeners on them and pushes the values to
 * the views. Setting a new view model or calling invalidateAll sets a bit that every mask
 * contains, so all views are refreshed.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.devicedetail.signs.day.VMSignsDay;
import com.ixtedex.app.presenter.devicedetail.signs.day.VMSignsDayItem;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivitySignsDayBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar id to slot 6, so mapBindings puts the Toolbar at bindings[6]; the
     * constructor clears the tags of the other views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.support.v4.view.ViewPager mboundView4;
    @NonNull
    private final com.kelin.mvvmlight.widget.LoadingView mboundView5;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private VMSignsDay mViewModel;

    /**
     * Bits 0–5 track the six observables, bit 6 (0x40) the viewModel reference and bit 7 (0x80) a
     * full invalidate. Starting at -1 sets every bit until the constructor's invalidateAll
     * replaces the value.
     */
    private long mDirtyFlags = -1;

    public ActivitySignsDayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 passed up is the number of observable slots, matching local ids 0–5 in
        // onFieldChange.
        super(bindingComponent, root, 6);
        // Seven slots cover view indexes 0 to 6, with the toolbar in the last one.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.v4.view.ViewPager) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.kelin.mvvmlight.widget.LoadingView) bindings[5];
        this.mboundView5.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every view, even before a
        // view model is set.
        invalidateAll();
    }

    @NonNull
    public static ActivitySignsDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignsDayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root view whose tag is not this layout's tag, so a view inflated from a
        // different layout can't be cast into these fields.
        if (!"layout/activity_signs_day_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignsDayBinding(bindingComponent, view);
    }

    @NonNull
    public static ActivitySignsDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignsDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_signs_day, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySignsDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignsDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySignsDayBinding) DataBindingUtil.inflate(inflater, R.layout.activity_signs_day, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x80 appears in every mask in executeBindings (0xc1,
                // 0xc2, 0xd8, 0xc4, 0xc0, 0xe0), so this alone refreshes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means some change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, which tells the caller this layout has no such variable.
        boolean variableSet = true;
        // 1 is the generated id of the viewModel variable
        if (1 == variableId) {
            setViewModel((VMSignsDay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VMSignsDay ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask, so swapping the model re-reads all its fields and moves every
            // listener to the new model's observables. If the model is null, each view gets a
            // default: null text, VISIBLE from a false isToday, and position 0.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public VMSignsDay getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isToday, 1 title, 2 position, 3
        // pageTitles, 4 items, 5 loadingTips. Returning true means a dirty bit was set and a
        // rebind is due, while an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsToday((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPosition((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPageTitles((android.databinding.ObservableField<me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles<com.ixtedex.app.presenter.devicedetail.signs.day.VMSignsDayItem>>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.ixtedex.app.presenter.devicedetail.signs.day.VMSignsDayItem>) object, fieldId);
            case 5 :
                return onChangeViewModelLoadingTips((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means every property of the observable changed
    private boolean onChangeViewModelIsToday(android.databinding.ObservableBoolean ViewModelIsToday, int fieldId) {
        // Only fieldId 0 sets the bit; any other fieldId returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPosition(android.databinding.ObservableInt ViewModelPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageTitles(android.databinding.ObservableField<me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles<com.ixtedex.app.presenter.devicedetail.signs.day.VMSignsDayItem>> ViewModelPageTitles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.ixtedex.app.presenter.devicedetail.signs.day.VMSignsDayItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingTips(android.databinding.ObservableField<java.lang.String> ViewModelLoadingTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a change that lands while
            // views are being written sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand viewModelOnAdapterChangeCommand = null;
        java.lang.String ViewModelTitleGet = null;
        java.lang.String ViewModelLoadingTipsGet = null;
        boolean ViewModelIsTodayGet = false;
        ObservableList<VMSignsDayItem> ViewModelItems = null;
        ReplyCommand viewModelSelectDateCommand = null;
        int viewModelIsTodayVisibility = 0;
        ItemBinding<VMSignsDayItem> ViewModelItemBinding = null;
        ReplyCommand viewModelLastCommand = null;
        com.ixtedex.app.presenter.devicedetail.signs.day.VMSignsDay viewModel = mViewModel;
        ReplyCommand viewModelNextCommand = null;
        BindingViewPagerAdapter.PageTitles<VMSignsDayItem> ViewModelPageTitlesGet = null;
        int ViewModelPositionGet = 0;

        // 0xff covers bits 0–7; if none are set, no model field is read, and the apply steps below
        // see all-zero flags and write nothing.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 combines isToday (0x1), the viewModel reference (0x40) and full invalidate
            // (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableBoolean ViewModelIsToday = null;
                if (viewModel != null) {
                    // read viewModel.isToday
                    ViewModelIsToday = viewModel.isToday;
                }
                // Moves the slot-0 listener onto the current isToday object, and drops it when the
                // model or field is null.
                updateRegistration(0, ViewModelIsToday);
                if (ViewModelIsToday != null) {
                    // read viewModel.isToday.get()
                    ViewModelIsTodayGet = ViewModelIsToday.get();
                }
                // In the local copy only, sets 0x200 when isToday is true and 0x100 when it is
                // false, matching the two visibility entries in the flag mapping.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(ViewModelIsTodayGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                        // read viewModel.isToday ? View.INVISIBLE : View.VISIBLE
                        viewModelIsTodayVisibility = ((ViewModelIsTodayGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> ViewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    ViewModelTitle = viewModel.title;
                }
                updateRegistration(1, ViewModelTitle);
                if (ViewModelTitle != null) {
                    ViewModelTitleGet = ViewModelTitle.get();
                }
                    }
            // 0xd8 combines pageTitles (0x8), items (0x10), 0x40 and 0x80. itemBinding is a plain
            // field read here, so it is picked up again only when one of these bits is set.
            if ((dirtyFlags & 0xd8L) != 0) {
                ObservableField<BindingViewPagerAdapter.PageTitles<VMSignsDayItem>> ViewModelPageTitles = null;
                if (viewModel != null) {
                        // read viewModel.itemBinding
                        ViewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.pageTitles
                        ViewModelPageTitles = viewModel.pageTitles;
                        // read viewModel.items
                        ViewModelItems = viewModel.items;
                }
                updateRegistration(3, ViewModelPageTitles);
                // Registers the items list in slot 4, so a list change sets 0x10 and re-runs
                // setAdapter.
                updateRegistration(4, ViewModelItems);
                if (ViewModelPageTitles != null) {
                    ViewModelPageTitlesGet = ViewModelPageTitles.get();
                }
                    }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableInt ViewModelPosition = null;
                if (viewModel != null) {
                        // read viewModel.position
                        ViewModelPosition = viewModel.position;
                }
                updateRegistration(2, ViewModelPosition);
                if (ViewModelPosition != null) {
                        // read viewModel.position.get()
                        ViewModelPositionGet = ViewModelPosition.get();
                }
                    }
            // The four commands are plain fields, reread only on 0x40 or 0x80; giving the same
            // model a new command object does not reach the views without setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0xc0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.onAdapterChangeCommand
                    viewModelOnAdapterChangeCommand = viewModel.onAdapterChangeCommand;
                    // read viewModel.selectDateCommand
                    viewModelSelectDateCommand = viewModel.selectDateCommand;
                    // read viewModel.nextCommand
                    viewModelNextCommand = viewModel.nextCommand;
                    // read viewModel.lastCommand
                    viewModelLastCommand = viewModel.lastCommand;
                }
            }
            // 0xe0 combines loadingTips (0x20), 0x40 and 0x80.
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> ViewModelLoadingTips = null;
                if (viewModel != null) {
                        // read viewModel.loadingTips
                        ViewModelLoadingTips = viewModel.loadingTips;
                }
                updateRegistration(5, ViewModelLoadingTips);
                if (ViewModelLoadingTips != null) {
                        ViewModelLoadingTipsGet = ViewModelLoadingTips.get();
                }
                    }
                }
                // mboundView1 gets lastCommand, mboundView2 gets selectDateCommand and mboundView3
                // gets nextCommand as click handlers. The ViewPager receives null for its first
                // three scroll commands and only onAdapterChangeCommand.
                if ((dirtyFlags & 0xc0L) != 0) {

                    ViewBindingAdapter.clickCommand(this.mboundView1, viewModelLastCommand);
                    ViewBindingAdapter.clickCommand(this.mboundView2, viewModelSelectDateCommand);
                    ViewBindingAdapter.clickCommand(this.mboundView3, viewModelNextCommand);
                            com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.onScrollChangeCommand(this.mboundView4,
                (ReplyCommand) null,
                    (ReplyCommand) null,
                    (ReplyCommand) null,
                    viewModelOnAdapterChangeCommand);
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                    // The title is shown in the same view that runs selectDateCommand on click.
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ViewModelTitleGet);
                }
                if ((dirtyFlags & 0xc1L) != 0) {

                    // INVISIBLE hides the view but keeps its space. For example, isToday true
                    // hides mboundView3 while the layout stays the same width, and isToday false
                    // shows it.
                    this.mboundView3.setVisibility(viewModelIsTodayVisibility);
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                    // Moves the pager to the model's position, which falls back to 0 when the
                    // model or its position field is null.
                    com.kelin.mvvmlight.bindingadapter.viewpager.ViewBindingAdapter.scrollToPosition(this.mboundView4, ViewModelPositionGet);
                }
                if ((dirtyFlags & 0xd8L) != 0) {

                    // Passes null as the adapter, together with itemBinding, items and page
                    // titles; a null model passes null for all three.
                    me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.mboundView4, ViewModelItemBinding, ViewModelItems, (BindingViewPagerAdapter) null, ViewModelPageTitlesGet);
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                    // Gives the loading tip text to the LoadingView; it is null when the model or
                    // field is null.
                    com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView5, ViewModelLoadingTipsGet);
                }
            }
    /* flag mapping
        flag 0 (0x1L): viewModel.isToday
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.position
        flag 3 (0x8L): viewModel.pageTitles
        flag 4 (0x10L): viewModel.items
        flag 5 (0x20L): viewModel.loadingTips
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isToday ? View.INVISIBLE : View.VISIBLE
        flag 9 (0x200L): viewModel.isToday ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
