/*
 * Binds an inflated article-detail layout to a view model. The title observable fills two text
 * views, the zhaiyao observable fills a third, and the toolbar and web view are only exposed as
 * public fields for the caller to drive. Each input has a bit in mDirtyFlags. setViewModel,
 * invalidateAll and the observable callbacks in onFieldChange set bits and request a rebind.
 * executeBindings then snapshots and clears the bits, reads only the values whose bits are set,
 * re-registers the observables and pushes the text to the views. Instances come from the static
 * inflate and bind factories, and bind checks the root tag before constructing.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.kcloud.home.detail.VMKCloudArticleDetail;

public class ActivityKcloudArticleDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, so mapBindings puts the toolbar at index 4 and
     * the web view at index 5; indices 0 to 3 are the views found by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.webView, 5);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;
    // variables
    @Nullable
    private VMKCloudArticleDetail mViewModel;

    public ActivityKcloudArticleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observables this binding can register, matching local ids 0
        // (title) and 1 (zhaiyao) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Gathers 6 views by index; the four tagged views get their tags cleared below, while 4
        // and 5 are looked up by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        this.webView = (WebView) bindings[5];
        // Attaches this binding to the root view, so the binding can later be found from that
        // view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every text view even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: flag 3 (0x8) alone is enough because both masks in
                // executeBindings (0xd and 0xe) contain it, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the viewModel variable; any other id leaves the binding unchanged and
        // returns false.
        if (1 == variableId) {
            setViewModel((VMKCloudArticleDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VMKCloudArticleDetail ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) is in both 0xd and 0xe, so a new view model re-reads title and zhaiyao
            // and moves the registrations to its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public VMKCloudArticleDetail getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings: 0 for
        // title, 1 for zhaiyao.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelZhaiyao((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Field id 0 means the observable's whole value changed; only then is flag 0 set, which
        // the 0xd mask in executeBindings picks up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZhaiyao(ObservableField<String> ViewModelZhaiyao, int fieldId) {
        // Sets flag 1, which only the 0xe mask reacts to, so a zhaiyao change leaves the title
        // views alone.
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
        // Snapshot and clear under the lock, so a change arriving while views are written sets new
        // bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String viewModelZhaiyaoGet = null;
        com.ixtedex.app.presenter.kcloud.home.detail.VMKCloudArticleDetail viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelZhaiyao = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers flags 0, 2 and 3. Example: after only setViewModel, dirtyFlags is 0x4,
            // and 0x4 & 0xd = 0x4, so the title is read.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Called even with null, so a previous title observable is dropped when the view
                // model or its field is missing; while registered, title changes reach
                // onFieldChange with id 0.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 0xe covers flags 1, 2 and 3. A title-only change (0x1) gives 0x1 & 0xe = 0 and skips
            // this read.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.zhaiyao
                    viewModelZhaiyao = viewModel.zhaiyao;
                }
                updateRegistration(1, viewModelZhaiyao);


                if (viewModelZhaiyao != null) {
                    // read viewModel.zhaiyao.get()
                    viewModelZhaiyaoGet = viewModelZhaiyao.get();
                }
            }
        }
        // Both mboundView1 and mboundView2 show the title; with no view model or no title field,
        // null is passed as the text.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelZhaiyaoGet);
        }
    }

    @NonNull
    public static ActivityKcloudArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityKcloudArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityKcloudArticleDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_kcloud_article_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityKcloudArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityKcloudArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so this path also passes the tag check.
        return bind(inflater.inflate(R.layout.activity_kcloud_article_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityKcloudArticleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityKcloudArticleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view with another tag or none is rejected with
        // a RuntimeException before any binding is built.
        if (!"layout/activity_kcloud_article_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityKcloudArticleDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.zhaiyao
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
