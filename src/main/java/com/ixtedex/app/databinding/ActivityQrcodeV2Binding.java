/*
 * Binds the QR-code activity layout to a VMQRCode. A text view runs the view model's
 * enterSnCommand on click, and a LoadingView receives the current loadingTips string. The toolbar
 * and the barcode scanner view are only exposed as public fields, with nothing bound to them.
 * setViewModel and loadingTips change notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits and updates only what they cover, and every bind and
 * inflate factory reaches the constructor, which leaves a full rebind pending.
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
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.binddevice.vm.VMQRCode;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

public class ActivityQrcodeV2Binding extends ViewDataBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar and the scanner have no bindings and are looked up by id, landing at indices 3
     * and 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final DecoratedBarcodeView zxingBarcodeScanner;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LoadingView mboundView2;
    /**
     * Null until setViewModel is called; a rebind then clears the click command and passes null
     * tips.
     */
    @Nullable
    private VMQRCode mViewModel;
    // bit 0: viewModel.loadingTips, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags;

    static
    {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(com.ixtedex.app.R.id.zxing_barcode_scanner, 4);
    }

    public ActivityQrcodeV2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View view)
    {
        // One observable slot, local field id 0, holds viewModel.loadingTips.
        super(bindingComponent, view, 1);
        mDirtyFlags = -1L;
        Object views[] = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        mboundView0 = (CoordinatorLayout)views[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView)views[1];
        mboundView1.setTag(null);
        mboundView2 = (LoadingView)views[2];
        mboundView2.setTag(null);
        toolbar = (Toolbar)views[3];
        zxingBarcodeScanner = (DecoratedBarcodeView)views[4];
        setRootTag(view);
        // Overwrites the -1 above with the full-rebind bit, so the first pass sets both bound
        // views.
        invalidateAll();
    }

    @NonNull
    public static ActivityQrcodeV2Binding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
    {
        // A root without this layout's tag throws rather than being treated as this layout's
        // views.
        if (!"layout/activity_qrcode_v2_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new ActivityQrcodeV2Binding(bindingComponent, view);
        }
    }

    @NonNull
    public static ActivityQrcodeV2Binding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
    {
        return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.activity_qrcode_v2, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQrcodeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
    {
        return (ActivityQrcodeV2Binding)DataBindingUtil.inflate(inflater, com.ixtedex.anxingbao.R.layout.activity_qrcode_v2, root, attachToRoot, bindingComponent);
    }

    private boolean onChangeViewModelLoadingTips(ObservableField<String> loadingTips, int fieldId)
    {
        // Only field id 0 marks the tips dirty; any other id returns false.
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
        String tips = null;
        long dirtyFlags;
        ReplyCommand enterSnCommand;
        synchronized (this)
        {
            // Flags are read and zeroed under the lock, so a change during this pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VMQRCode viewModel = mViewModel;
        if ((7L & dirtyFlags) != 0L)
        {
            ObservableField<String> loadingTips = null;
            // The command is reread only for a view model change or a full rebind (mask 6); a tips
            // change alone keeps the current click handler.
            if ((6L & dirtyFlags) != 0L && viewModel != null)
                enterSnCommand = viewModel.enterSnCommand;
            else
                enterSnCommand = null;
            if (viewModel != null)
                loadingTips = viewModel.loadingTips;
            // Moves observation to this view model's tips field, or drops it when there is none,
            // so that new tips trigger onFieldChange.
            updateRegistration(0, loadingTips);
            // tips stays null when the view model or its field is null, and null is then passed to
            // the LoadingView.
            if (loadingTips != null)
                tips = loadingTips.get();
        } else
        {
            enterSnCommand = null;
        }
        if ((6L & dirtyFlags) != 0L)
            ViewBindingAdapter.clickCommand(mboundView1, enterSnCommand);
        // Runs on any of bits 0 to 2, so both a tips change and a new view model push text to the
        // LoadingView.
        if ((dirtyFlags & 7L) != 0L)
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(mboundView2, tips);
    }

    @Nullable
    public VMQRCode getViewModel()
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
            // Replaces any pending bits with the full-rebind bit, which covers every update.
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
            return onChangeViewModelLoadingTips((ObservableField)object, fieldId);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean handled = true;
        // Variable id 1 is the view model; other ids are reported as unhandled.
        if (1 == variableId)
            setViewModel((VMQRCode)variable);
        else
            handled = false;
        return handled;
    }

    public void setViewModel(@Nullable VMQRCode viewModel)
    {
        mViewModel = viewModel;
        synchronized (this)
        {
            // Keeps other pending bits and adds the viewModel bit, which covers both the command
            // and the tips.
            mDirtyFlags = 2L | mDirtyFlags;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
