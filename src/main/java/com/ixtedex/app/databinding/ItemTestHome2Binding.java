/*
 * Binds a layout holding a SwipeRefreshLayout, a RecyclerView and a TextView to a VMTestHome2Item
 * view model. Callers get an instance from bind or one of the inflate overloads, then hand over
 * the model through setViewModel or setVariable. Each change sets a bit in mDirtyFlags and asks
 * for a rebind: a new model sets one bit, and a notification from the model's observable
 * isRefreshing, id or items sets another. executeBindings later takes a snapshot of those bits and
 * pushes only the affected values into the views. The full-invalidation bit is part of every mask,
 * so invalidateAll rewrites every bound value at once.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.test.VMTestHome2Item;
import com.ixtedex.app.presenter.tw.vm.VMHomeItem;
import com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ItemTestHome2Binding extends ViewDataBinding {

    /**
     * No included layouts and no views looked up by id, so both tables stay null and all four
     * bound views are found through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bound views sit at indexes 0 to 3 of the array mapBindings returns. The root LinearLayout is
     * never written by executeBindings and is kept only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SwipeRefreshLayout mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // views
    // variables
    @Nullable
    private VMTestHome2Item mViewModel;

    public ItemTestHome2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 given to the superclass is the number of observable slots. Slots 0, 1 and 2 in
        // onFieldChange refer to isRefreshing, id and items, matching the updateRegistration calls
        // in executeBindings.
        super(bindingComponent, root, 3);
        // Walks the view tree once and fills a 4-element array with the tagged views by their
        // index.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags used for lookup are cleared once each view is held in a field. setRootTag then
        // links this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single full-invalidation bit
        // and schedules the first binding pass.
        invalidateAll();
    }

    @NonNull
    public static ItemTestHome2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTestHome2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. A view inflated from any other layout
        // fails here with a RuntimeException that shows the tag it found.
        if (!"layout/item_test_home_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTestHome2Binding(bindingComponent, view);
    }

    @NonNull
    public static ItemTestHome2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTestHome2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then goes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_test_home_2, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTestHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTestHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks the binding up by layout id; the cast relies on that layout
        // resolving to this class.
        return (ItemTestHome2Binding) DataBindingUtil.inflate(inflater, R.layout.item_test_home_2, root,
                attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing. 0x10 alone is enough because it is inside every mask
                // tested in executeBindings, so the next pass rewrites all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change, including a pending full invalidation, has not yet been
            // applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled. Any other id returns false so the caller can tell the
        // value was not taken, and an object of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setViewModel((VMTestHome2Item) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable VMTestHome2Item ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read every value derived from the model. There,
            // updateRegistration moves the listeners from the old model's observables to the new
            // ones.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public VMTestHome2Item getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change. localFieldId is the slot it was
        // registered under, so each cast matches the object passed to updateRegistration with that
        // id. Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelId((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMHomeItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(ObservableBoolean ViewModelIsRefreshing, int fieldId) {
        // Only fieldId 0 counts; that is the whole-object notice ObservableBoolean and
        // ObservableField send on set. Returning true after setting bit 0x1 requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelId(ObservableField<String> ViewModelId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMHomeItem> ViewModelItems, int fieldId) {
        // For items the bit is 0x4, which reruns the adapter binding below.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change arriving while the views are being
            // updated then sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false, so a null model leaves the text empty, refreshing off and
        // both commands null.
        String viewModelIdGet = null;
        boolean viewModelIsRefreshingGet = false;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMHomeItem> viewModelItems = null;
        ReplyCommand viewModelOnLoadMoreCommand = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<VMHomeItem> viewModelItemBinding = null;
        ObservableBoolean viewModelIsRefreshing = null;
        VMTestHome2Item viewModel = mViewModel;
        ObservableField<String> viewModelId = null;
        ReplyCommand viewModelOnRefreshCommand = null;

        // 0x1f is the union of all five bits; with none of them set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 is the model bit 0x8 plus the full bit 0x10. The commands are plain fields, not
            // observables, so they are re-read only when the model itself changes.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    }
                }
            // 0x1c adds the items bit 0x4. updateRegistration(2, …) moves the listener to the
            // current list, or drops it when the list is null, so later list changes reach
            // onChangeViewModelItems.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    updateRegistration(2, viewModelItems);
                }
            // Example: a change only to isRefreshing leaves the snapshot at 0x1. 0x1 & 0x19 is
            // non-zero, so this branch runs, while 0x1 & 0x18, 0x1 & 0x1c and 0x1 & 0x1a are all
            // 0, so setRefreshing is the only view call below.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing;
                    }
                    updateRegistration(0, viewModelIsRefreshing);


                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.get()
                        viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                    }
                }
            // Runs for bit 0x2 (id) or a model change. It re-registers on the id field and reads
            // its string, which stays null if either the model or the field is null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.id
                        viewModelId = viewModel.id;
                    }
                    updateRegistration(1, viewModelId);


                    if (viewModelId != null) {
                        // read viewModel.id.get()
                        viewModelIdGet = viewModelId.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapter.onRefreshCommand(this.mboundView1, viewModelOnRefreshCommand);
            com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.mboundView2, viewModelOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setRefreshing(viewModelIsRefreshingGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Tied only to the full bit. The linear layout manager is installed at construction or
            // on invalidateAll, but not again when the model is swapped.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Items and their item binding reach the adapter together. The three null arguments
            // pass no custom adapter, item ids or view holder factory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelIdGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isRefreshing
        flag 1 (0x2L): viewModel.id
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
