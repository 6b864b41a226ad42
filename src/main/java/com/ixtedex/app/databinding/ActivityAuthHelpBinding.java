/*
 * Binds the auth-help layout to Java fields: it finds a RelativeLayout, a ViewPager and a
 * TextView, and offers static inflate and bind entry points. No view model or observable feeds it,
 * so its dirty-flag cycle only records that a first pass is pending and clears that mark when the
 * pass runs.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;

public class ActivityAuthHelpBinding extends ViewDataBinding {
	
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, each mapped to its slot in the array that
     * mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.tvNext, 2);
    }
    // views
    @NonNull
    public final RelativeLayout activityAuthHelp;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final ViewPager viewPager;

    // runtime flush flags
    private  long mDirtyFlags = -1L;

    public ActivityAuthHelpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to listen to.
        super(bindingComponent, root, 0);
        // 3 slots: activityAuthHelp in 0, viewPager in 1, tvNext in 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activityAuthHelp = (RelativeLayout) bindings[0];
        // Only this view's binding tag is cleared; the other two are located by id.
        this.activityAuthHelp.setTag(null);
        this.tvNext = (TextView) bindings[2];
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses, and it means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once, since nothing else sets a
            // bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables: any id is reported as set, and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock; with no bound expressions, nothing else
            // happens.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAuthHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAuthHelpBinding)DataBindingUtil.inflate(inflater, R.layout.activity_auth_help, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAuthHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_auth_help, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAuthHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthHelpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag names the layout the view came from; a view from any other layout throws instead
        // of being cast.
        if (!"layout/activity_auth_help_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthHelpBinding(bindingComponent, view);
    }
}
