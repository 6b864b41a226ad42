/*
 * Binds one recharge-option row to a VMRechargeItem: a LinearLayout root and two TextViews. The
 * row shows the item's price and real price, switches both text colors and the root background
 * with its select flag, and passes root clicks to its rootCommand. The static bind and inflate
 * methods create an instance, and the constructor marks everything dirty so the first pass fills
 * every view. Observable changes and setViewModel only OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes those bits under the lock and refreshes only the views whose
 * masks they hit.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.wallet.vm.VMRechargeItem;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ItemRechargeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView textPrice;
    @NonNull
    public final TextView textRealPrice;
    @NonNull
    public final LinearLayout viewRoot;
    @Nullable
    private VMRechargeItem mViewModel;
    /**
     * Bit set of pending work: 0x1 select, 0x2 price and 0x4 realPrice changed, 0x8 a new view
     * model, 0x10 full refresh. It starts at -1 (all bits) until the constructor's invalidateAll
     * replaces it with 0x10, and every read or write is done under synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ItemRechargeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots this binding can listen to, matching local field
        // ids 0 to 2 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Collects the three bound views by index: 0 is the root, 1 is the price text and 2 is the
        // real-price text. No included layouts or id-only views are mapped, since both tables are
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.textPrice = (TextView) bindings[1];
        this.textPrice.setTag(null);
        this.textRealPrice = (TextView) bindings[2];
        this.textRealPrice.setTag(null);
        this.viewRoot = (LinearLayout) bindings[0];
        this.viewRoot.setTag(null);
        // Each view's plain tag is cleared once the view is found; setRootTag then attaches this
        // binding to the root view.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings, so a new row fills
        // every view even before a view model is set.
        invalidateAll();
    }

    @NonNull
    public static ItemRechargeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view, including one with a null
        // tag, throws instead of being read with the wrong view indexes.
        if (!"layout/item_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRechargeBinding(bindingComponent, view);
    }

    @NonNull
    public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return bind(inflater.inflate(R.layout.item_recharge, null, false), bindingComponent);
    }

    @NonNull
    public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemRechargeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_recharge, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits rather than ORing them. Every mask that
                // executeBindings tests includes 0x10, so one pass re-reads all observables and
                // refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is waiting for executeBindings, which clears all of them
            // when it starts.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled. Any other id leaves the binding unchanged and returns
        // false, so the caller knows the variable does not belong to this layout.
        switch (variableId) {
            // variable id of viewModel
            case 1:
                setViewModel((VMRechargeItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VMRechargeItem ViewModel) {
        // No equality check is made, so setting the same model again still triggers a full
        // refresh. 0x8 lies in the select, price, realPrice and click masks. A null model is
        // accepted: the next pass shows null texts, the unselected colors and background, and
        // passes a null command.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 1 changed before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMRechargeItem getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observable's change by the slot it was registered in: 0 select, 1 price, 2
        // realPrice. Returning true makes the base class schedule executeBindings; an unknown slot
        // returns false and nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelect((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPrice((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelRealPrice((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelect(ObservableBoolean ViewModelSelect, int fieldId) {
        // Field id 0 is what a whole-value change, such as set() on these observables, reports.
        // Any other field id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(ObservableField<String> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRealPrice(ObservableField<String> ViewModelRealPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the pending bits in one locked step. A change that arrives while the
        // views are being updated sets fresh bits and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPriceGet = null;
        String viewModelRealPriceGet = null;
        boolean viewModelSelectGet = false;
        ReplyCommand viewModelRootCommand = null;
        VMRechargeItem viewModel = mViewModel;
        ObservableField<String> viewModelRealPrice = null;
        int textRealPriceColor = 0;
        Drawable viewRootBackground = null;
        int textPriceColor = 0;
        ObservableBoolean viewModelSelect = null;
        ObservableField<String> viewModelPrice = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 means select changed, a new model, or a full refresh, the only cases in which
            // the colors and background can differ.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.select
                    viewModelSelect = viewModel.select;
                }
                // Moves slot 0's listener to the current select observable, or clears the slot
                // when there is no model. This runs before get(), so any later change to this
                // observable sets bit 0x1.
                updateRegistration(0, viewModelSelect);


                if (viewModelSelect != null) {
                    // read viewModel.select.get()
                    viewModelSelectGet = viewModelSelect.get();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSelectGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // Example: select true gives white text in both views and the focus background.
                // Select false, or no model or observable, gives gray text and the plain
                // background.
                if(viewModelSelectGet) {
                    textRealPriceColor = getColorFromResource(textRealPrice, com.ixtedex.app.R.color.color_white);
                } else {
                    textRealPriceColor = getColorFromResource(textRealPrice, com.ixtedex.app.R.color.color_gray);
                }

                if(viewModelSelectGet) {
                    viewRootBackground = getDrawableFromResource(viewRoot, com.ixtedex.app.R.drawable.style_calls_recharge_item_focus);
                } else {
                    viewRootBackground = getDrawableFromResource(viewRoot, com.ixtedex.app.R.drawable.style_calls_recharge_item);
                }
                if(viewModelSelectGet) {
                    textPriceColor = getColorFromResource(textPrice, com.ixtedex.app.R.color.color_white);
                } else {
                    textPriceColor = getColorFromResource(textPrice, com.ixtedex.app.R.color.color_gray);
                }
            }
            // The click command is re-read only for a new model or a full refresh (0x18), so a
            // select or price change leaves the click handler unchanged.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.rootCommand
                    viewModelRootCommand = viewModel.rootCommand;
            }
            // 0x1a means price changed, a new model, or a full refresh. Example: price.set() sets
            // only 0x2, so this block and the price text update run while the select, realPrice
            // and click blocks are skipped.
            if((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.price;
                }
                // Slot 1 follows the current price observable, matching case 1 in onFieldChange.
                updateRegistration(1, viewModelPrice);
                if (viewModelPrice != null) {
                    // read viewModel.price.get()
                    viewModelPriceGet = viewModelPrice.get();
                }
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.realPrice
                    viewModelRealPrice = viewModel.realPrice;
                }
                // Slot 2 follows the current realPrice observable, matching case 2 in
                // onFieldChange.
                updateRegistration(2, viewModelRealPrice);
                if (viewModelRealPrice != null) {
                    // read viewModel.realPrice.get()
                    viewModelRealPriceGet = viewModelRealPrice.get();
                }
            }
        }
        // Each view update below tests the same mask as the read that produced its value, so a
        // skipped read never writes a default value over one already shown.
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPrice, viewModelPriceGet);
        }
        // Both colors and the background are written together because all three come from the
        // single select value read above.
        if ((dirtyFlags & 0x19L) != 0) {
            this.textPrice.setTextColor(textPriceColor);
            this.textRealPrice.setTextColor(textRealPriceColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.viewRoot, viewRootBackground);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textRealPrice, viewModelRealPriceGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Passes the model's rootCommand, which may be null, to the click adapter on the root
            // view.
            ViewBindingAdapter.clickCommand(this.viewRoot, viewModelRootCommand);
        }
    }
}
