/*
 * Binds one repeat-option row to a VMRepeatItem. The root RelativeLayout passes clicks to the
 * item's rootCommand, the TextView shows its content, and the ImageView is visible only while its
 * select flag is true. The static bind and inflate methods create an instance, and the constructor
 * schedules a full first pass. Observable changes and setViewModel OR bits into mDirtyFlags, and
 * executeBindings takes and clears them under the lock before refreshing only the affected views.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.voiceremind.vm.edit.repeat.VMRepeatItem;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ItemRepeatBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @Nullable
    private VMRepeatItem mViewModel;
    /**
     * Pending-work bits: 0x1 select and 0x2 content changed, 0x4 a new view model, 0x8 full
     * refresh. The initial -1 is replaced by 0x8 in the constructor; every access is made under
     * synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ItemRepeatBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots (select and content), while mapBindings below collects three views:
        // 0 the root, 1 the text, 2 the image.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with the full-refresh bit, so the row is filled even
        // before a model arrives.
        invalidateAll();
    }

    @NonNull
    public static ItemRepeatBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRepeatBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. A null or different tag throws
        // rather than mapping the wrong views.
        if (!"layout/item_repeat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRepeatBinding(bindingComponent, view);
    }

    @NonNull
    public static ItemRepeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRepeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return bind(inflater.inflate(R.layout.item_repeat, null, false), bindingComponent);
    }

    @NonNull
    public static ItemRepeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRepeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemRepeatBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_repeat, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask executeBindings tests, so this alone makes the next pass
                // re-read and redraw everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is handled; any other id changes nothing and returns false.
        boolean variableSet = true;
        switch (variableId) {
            // variable id of viewModel
            case 1:
                setViewModel((VMRepeatItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMRepeatItem ViewModel) {
        // Bit 0x4 falls in the select, content and click masks, so a new or null model refreshes
        // all three views. With null, the image is hidden, the text is null and a null command is
        // passed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMRepeatItem getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is select and slot 1 is content, as registered in executeBindings. Returning true
        // asks the base class to rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelect((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelect(ObservableBoolean ViewModelSelect, int fieldId) {
        // Only field id 0, the whole-value change that set() reports, marks the row dirty; other
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so changes made during this pass set fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectMarkVisibility = 0;
        ObservableField<String> viewModelContent = null;
        boolean viewModelSelectGet = false;
        ReplyCommand viewModelRootCommand = null;
        ObservableBoolean viewModelSelect = null;
        VMRepeatItem viewModel = mViewModel;
        String viewModelContentGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd means select changed, a new model, or a full refresh, the cases in which the
            // check mark may change.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.select
                    viewModelSelect = viewModel.select;
                }
                // Moves slot 0's listener to the current select observable, or clears it with no
                // model, before reading its value.
                updateRegistration(0, viewModelSelect);


                if (viewModelSelect != null) {
                    // read viewModel.select.get()
                    viewModelSelectGet = viewModelSelect.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSelectGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. A null model or null select counts as
                // false, so the mark is removed from layout.
                if(viewModelSelectGet) {
                    selectMarkVisibility = 0;
                } else {
                    selectMarkVisibility = 8;
                }
            }
            // The click command is re-read only for a new model or a full refresh (0xc), so select
            // and content changes keep the current handler.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.rootCommand
                    viewModelRootCommand = viewModel.rootCommand;
            }
            // 0xe means content changed, a new model, or a full refresh. Example: content.set()
            // sets 0x2, so only this read and the text update run.
            if((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                // Slot 1 follows the current content observable, matching case 1 in onFieldChange.
                updateRegistration(1, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
        }
        // Each write below uses the same mask as the read that produced its value, so untouched
        // views keep what they already show.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelRootCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelContentGet);
        }
        // The image's visibility is the only view state that depends on select.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setVisibility(selectMarkVisibility);
        }
    }
}
