/*
 * Binds the switch-model activity layout to a VMQfzSwitchModel. Three clickable rows run the view
 * model's smart, long-standby and tracking commands, and the image in each row is shown only when
 * the observed viewType equals that row's mode. A setViewModel call or a viewType change
 * notification sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and pushes only the affected values to the views. The static bind and inflate
 * factories end in the constructor, which caches the views and starts with a full rebind pending.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.test.qfzmodel.VMQfzSwitchModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityQfzSwitchModelBinding extends ViewDataBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached by resource id rather than by binding tag; the toolbar is placed at index 7 of
     * the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final ImageView mboundView6;
    /**
     * Null until setViewModel is called; a rebind then treats every mode as unselected and binds
     * null click commands.
     */
    @Nullable
    private VMQfzSwitchModel mViewModel;
    // bit 0: viewModel.viewType, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags;

    static
    {
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    public ActivityQfzSwitchModelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view)
    {
        // The 1 reserves one observable slot, used as local field id 0 for viewModel.viewType.
        super(bindingComponent, view, 1);
        mDirtyFlags = -1L;
        // Eight views in layout order: 0 is the root, 1 to 6 are the three row/image pairs, and 7
        // is the toolbar.
        Object views[] = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        mboundView0 = (CoordinatorLayout)views[0];
        mboundView0.setTag(null);
        mboundView1 = (RelativeLayout)views[1];
        mboundView1.setTag(null);
        mboundView2 = (ImageView)views[2];
        mboundView2.setTag(null);
        mboundView3 = (RelativeLayout)views[3];
        mboundView3.setTag(null);
        mboundView4 = (ImageView)views[4];
        mboundView4.setTag(null);
        mboundView5 = (RelativeLayout)views[5];
        mboundView5.setTag(null);
        mboundView6 = (ImageView)views[6];
        mboundView6.setTag(null);
        toolbar = (Toolbar)views[7];
        setRootTag(view);
        // Replaces the -1 set above with the full-rebind bit, so the first executeBindings writes
        // every bound view.
        invalidateAll();
    }

    @NonNull
    public static ActivityQfzSwitchModelBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQfzSwitchModelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
    {
        // Only a view inflated from this layout carries this tag, so any other root, including one
        // with no tag, throws instead of being bound to the wrong views.
        if (!"layout/activity_qfz_switch_model_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new ActivityQfzSwitchModelBinding(bindingComponent, view);
        }
    }

    @NonNull
    public static ActivityQfzSwitchModelBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQfzSwitchModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
    {
        // Inflates with no parent and then passes through the tag check in bind.
        return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.activity_qfz_switch_model, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQfzSwitchModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQfzSwitchModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
    {
        return (ActivityQfzSwitchModelBinding)DataBindingUtil.inflate(inflater, com.ixtedex.anxingbao.R.layout.activity_qfz_switch_model, root, attachToRoot, bindingComponent);
    }

    private boolean onChangeViewModelViewType(ObservableField<VMQfzSwitchModel.ViewType> viewType, int fieldId)
    {
        // Only field id 0 marks viewType dirty; any other id is ignored and returns false.
        if (fieldId != 0)
            return false;
        else
        {
            synchronized (this)
            {
                mDirtyFlags |= 1L;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            // Reads and clears the flags under the lock, so a change that arrives during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VMQfzSwitchModel viewModel = mViewModel;
        ReplyCommand trackingCommand = null;
        ReplyCommand smartCommand = null;
        ReplyCommand longStandbyCommand = null;
        ObservableField<VMQfzSwitchModel.ViewType> viewTypeField = null;
        int trackingVisibility = 0;
        int smartVisibility = 0;
        int longStandbyVisibility = 0;
        // Mask 7 covers viewType, viewModel and full rebind, and any of them recomputes the three
        // visibilities.
        if ((7L & dirtyFlags) != 0L)
        {
            VMQfzSwitchModel.ViewType viewType;
            boolean tracking;
            boolean smart;
            boolean longStandby;
            // Commands are read only when the view model itself changed or on a full rebind (mask
            // 6); a viewType change alone leaves the click handlers as they were bound.
            if ((6L & dirtyFlags) != 0L && viewModel != null)
            {
                trackingCommand = viewModel.trackingCommand;
                smartCommand = viewModel.smartCommand;
                longStandbyCommand = viewModel.longStandbyCommand;
            }
            if (viewModel != null)
                viewTypeField = viewModel.viewType;
            // Registers the current viewType field in slot 0 and replaces any field observed from
            // an earlier view model, so later sets on it reach onFieldChange.
            updateRegistration(0, viewTypeField);
            if (viewTypeField != null)
                viewType = viewTypeField.get();
            else
                viewType = null;
            // Example: viewType SMART_MODE makes smart true and the other two false, while a null
            // viewModel or field gives null, so all three are false.
            tracking = viewType == VMQfzSwitchModel.ViewType.TRACKING_MODE;
            smart = viewType == VMQfzSwitchModel.ViewType.SMART_MODE;
            longStandby = viewType == VMQfzSwitchModel.ViewType.LONG_STANDBY_MODE;
            if ((7L & dirtyFlags) != 0L)
                if (tracking)
                    dirtyFlags |= 0x10L;
                else
                    dirtyFlags |= 8L;
            if ((7L & dirtyFlags) != 0L)
                if (smart)
                    dirtyFlags |= 0x40L;
                else
                    dirtyFlags |= 0x20L;
            if ((7L & dirtyFlags) != 0L)
                if (longStandby)
                    dirtyFlags |= 0x100L;
                else
                    dirtyFlags |= 0x80L;
            // 0 and 8 are View.VISIBLE and View.GONE; with SMART_MODE this yields 8, 8 and 0 for
            // long standby, tracking and smart.
            longStandbyVisibility = longStandby ? 0 : 8;
            trackingVisibility = tracking ? 0 : 8;
            smartVisibility = smart ? 0 : 8;
        }
        if ((6L & dirtyFlags) != 0L)
        {
            // Each row and the image after it belong to one mode: rows 1, 3 and 5 fire the smart,
            // long-standby and tracking commands, and images 2, 4 and 6 below match them.
            ViewBindingAdapter.clickCommand(mboundView1, smartCommand);
            ViewBindingAdapter.clickCommand(mboundView3, longStandbyCommand);
            ViewBindingAdapter.clickCommand(mboundView5, trackingCommand);
        }
        if ((dirtyFlags & 7L) != 0L)
        {
            mboundView2.setVisibility(smartVisibility);
            mboundView4.setVisibility(longStandbyVisibility);
            mboundView6.setVisibility(trackingVisibility);
        }
    }

    @Nullable
    public VMQfzSwitchModel getViewModel()
    {
        return mViewModel;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Sets the full-rebind bit and drops any other pending bits, because a full rebind
            // covers them.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
        default:
            return false;

        case 0:
            // Slot 0 is the only observed field, and executeBindings registers it.
            return onChangeViewModelViewType((ObservableField)object, fieldId);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean handled = true;
        // Id 1 is the viewModel variable; any other id is left alone and reported as unhandled.
        if (1 == variableId)
            setViewModel((VMQfzSwitchModel)variable);
        else
            handled = false;
        return handled;
    }

    public void setViewModel(@Nullable VMQfzSwitchModel viewModel)
    {
        mViewModel = viewModel;
        synchronized (this)
        {
            // ORs in the viewModel bit so that pending bits are kept; the next pass rereads both
            // the commands and the visibilities.
            mDirtyFlags = 2L | mDirtyFlags;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
