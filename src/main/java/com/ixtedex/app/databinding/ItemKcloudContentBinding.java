/*
 * Binds a nine-view list-item layout to a VMKCloudHomeItem: a clickable root, an image, five text
 * views, a circular image with a placeholder, and one more text view whose visibility follows the
 * top flag. Each observable on the view model is registered under a local id from 0 to 8. When one
 * changes, its onChange handler sets a matching bit in mDirtyFlags and the base class schedules
 * executeBindings. That pass takes and clears the flags under the lock, rereads only the
 * observables whose bits are set, and writes the values into the views. Instances come from the
 * static inflate and bind methods, which require the layout's root tag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.kcloud.home.VMKCloudHomeItem;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemKcloudContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final CircleImageView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @Nullable
    private VMKCloudHomeItem mViewModel;
    /**
     * Dirty bits: 1 img, 2 title, 4 doctorName, 8 top, 16 timeDesc, 32 placeholderImageRes, 64
     * readNum, 128 zzName, 256 zzImg, 512 view model replaced, 1024 full invalidate. The starting
     * value of -1 sets every bit until the constructor's invalidateAll narrows it to 1024.
     */
    private long mDirtyFlags = -1L;

    public ItemKcloudContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of observable slots, matching local ids 0 to 8 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 9);
        // mapBindings walks the inflated tree and places each tagged view at its index, so slots 0
        // to 8 are the root and its eight bound children.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Layout tags are needed only to locate views during mapping, so each is cleared once the
        // view is held in a field.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (CircleImageView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag((Object) null);
        // Attaches this binding to the root view so it can be found from that view later.
        this.setRootTag(root);
        // Forces the first executeBindings to write every view even before a view model is set.
        this.invalidateAll();
    }

    @NonNull
    public static ItemKcloudContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemKcloudContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached; bind then checks the root tag and builds the
        // binding.
        return bind(inflater.inflate(R.layout.item_kcloud_content, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemKcloudContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemKcloudContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id, so the cast holds for
        // this layout.
        return (ItemKcloudContentBinding) DataBindingUtil.inflate(inflater, R.layout.item_kcloud_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemKcloudContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemKcloudContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag fails here too, because equals is called on the literal and a null
        // argument gives false.
        if (!"layout/item_kcloud_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemKcloudContentBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: 1024 alone suffices because every mask tested in
            // executeBindings includes 1024.
            this.mDirtyFlags = 1024L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any recorded change until executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is the view model; any other id returns false so the caller knows the
        // variable was not taken.
        if (1 == variableId) {
            this.setViewModel((VMKCloudHomeItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable VMKCloudHomeItem ViewModel) {
        // The reference is stored outside the lock; only the dirty bit 512 is set under it. That
        // bit makes every block in executeBindings rerun and re-register against the new model's
        // observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 512L;
        }

        // Notifies observers of this binding that property 1, the view model, changed before the
        // rebind is requested.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMKCloudHomeItem getViewModel() {
        return this.mViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, so the cast per
     * case matches the observable type stored there. Returning true marks the binding dirty;
     * unknown slots return false and cause no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch(localFieldId) {
            case 0:
                result = this.onChangeViewModelImg((ObservableField)object, fieldId);
                break;
            case 1:
                result = this.onChangeViewModelTitle((ObservableField)object, fieldId);
                break;
            case 2:
                result = this.onChangeViewModelDoctorName((ObservableField)object, fieldId);
                break;
            case 3:
                result = this.onChangeViewModelTop((ObservableBoolean)object, fieldId);
                break;
            case 4:
                result = this.onChangeViewModelTimeDesc((ObservableField)object, fieldId);
                break;
            case 5:
                result = this.onChangeViewModelPlaceholderImageRes((ObservableInt)object, fieldId);
                break;
            case 6:
                result = this.onChangeViewModelReadNum((ObservableField)object, fieldId);
                break;
            case 7:
                result = this.onChangeViewModelZzName((ObservableField)object, fieldId);
                break;
            case 8:
                result = this.onChangeViewModelZzImg((ObservableField)object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    private boolean onChangeViewModelImg(ObservableField<String> ViewModelImg, int fieldId) {
        // Only fieldId 0 counts as a change of the wrapped value. Other ids are ignored, leaving
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelDoctorName(ObservableField<String> ViewModelDoctorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelTop(ObservableBoolean ViewModelTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelTimeDesc(ObservableField<String> ViewModelTimeDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelPlaceholderImageRes(ObservableInt ViewModelPlaceholderImageRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelReadNum(ObservableField<String> ViewModelReadNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelZzName(ObservableField<String> ViewModelZzName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelZzImg(ObservableField<String> ViewModelZzImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Updates only the views whose dirty bits are set, re-subscribing to each observable it reads
     * so later changes arrive through onFieldChange.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String viewModelImgGet = null;
        String viewModelTitleGet = null;
        String viewModelDoctorNameGet = null;
        ReplyCommand viewModelItemClickCmd = null;
        String viewModelTimeDescGet = null;
        ObservableInt viewModelPlaceholderImageRes = null;
        String viewModelReadNumGet = null;
        String viewModelZzNameGet = null;
        // The flags are copied and zeroed under the lock, so a change that lands during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableField viewModelImg = null;
        VMKCloudHomeItem viewModel = this.mViewModel;
        boolean ViewModelTopGet = false;
        int viewModelPlaceholderImageResGet = 0;
        ObservableField viewModelTitle = null;
        ObservableField viewModelDoctorName = null;
        ObservableBoolean viewModelTop = null;
        ObservableField viewModelTimeDesc = null;
        String ViewModelZzImgGet = null;
        ObservableField viewModelZzImg = null;
        ObservableField viewModelReadNum = null;
        int viewModelTopViewGONEViewVISIBLE = 0;
        ObservableField viewModelZzName = null;
        // Each mask is the field's own bit plus 512 and 1024. For example, after title.set the
        // flags are 2: 2 & 1538 is nonzero so the title is reread, while 2 & 1537 is zero so the
        // image is skipped.
        if ((dirtyFlags & 1537L) != 0L) {
            if (viewModel != null) {
                viewModelImg = viewModel.img;
            }

            // updateRegistration moves the listener for slot 0 to the current observable, or drops
            // it when the model or field is null, so a replaced view model stops driving this
            // item.
            this.updateRegistration(0, viewModelImg);
            if (viewModelImg != null) {
                viewModelImgGet = (String)viewModelImg.get();
            }
        }

        if ((dirtyFlags & 1538L) != 0L) {
            if (viewModel != null) {
                viewModelTitle = viewModel.title;
            }

            this.updateRegistration(1, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGet = (String)viewModelTitle.get();
            }
        }

        if ((dirtyFlags & 1540L) != 0L) {
            if (viewModel != null) {
                viewModelDoctorName = viewModel.doctorName;
            }

            this.updateRegistration(2, viewModelDoctorName);
            if (viewModelDoctorName != null) {
                viewModelDoctorNameGet = (String)viewModelDoctorName.get();
            }
        }

        // itemClickCmd is a plain field, not an observable, so it is refreshed only when the view
        // model is replaced or everything is invalidated.
        if ((dirtyFlags & 1536L) != 0L && viewModel != null) {
            viewModelItemClickCmd = viewModel.itemClickCmd;
        }

        if ((dirtyFlags & 1544L) != 0L) {
            if (viewModel != null) {
                viewModelTop = viewModel.top;
            }

            this.updateRegistration(3, viewModelTop);
            if (viewModelTop != null) {
                ViewModelTopGet = viewModelTop.get();
            }

            if ((dirtyFlags & 1544L) != 0L) {
                if (ViewModelTopGet) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }

            // With no view model or a null top the flag stays false, giving 8 (View.GONE); true
            // gives 0 (View.VISIBLE).
            viewModelTopViewGONEViewVISIBLE = ViewModelTopGet ? 0 : 8;
        }

        if ((dirtyFlags & 1552L) != 0L) {
            if (viewModel != null) {
                viewModelTimeDesc = viewModel.timeDesc;
            }

            this.updateRegistration(4, viewModelTimeDesc);
            if (viewModelTimeDesc != null) {
                viewModelTimeDescGet = (String)viewModelTimeDesc.get();
            }
        }

        // The placeholder and the zzImg block share mask 1824 (32, 256, 512, 1024), so a change to
        // either reloads the circular image with both current values.
        if ((dirtyFlags & 1824L) != 0L) {
            if (viewModel != null) {
                viewModelPlaceholderImageRes = viewModel.placeholderImageRes;
            }

            this.updateRegistration(5, viewModelPlaceholderImageRes);
            if (viewModelPlaceholderImageRes != null) {
                viewModelPlaceholderImageResGet = viewModelPlaceholderImageRes.get();
            }
        }

        if ((dirtyFlags & 1824L) != 0L) {
            if (viewModel != null) {
                viewModelZzImg = viewModel.zzImg;
            }

            // zzImg uses slot 8, even though this block runs after slot 5, so its listener reports
            // bit 256 through onChangeViewModelZzImg.
            this.updateRegistration(8, viewModelZzImg);
            if (viewModelZzImg != null) {
                ViewModelZzImgGet = (String)viewModelZzImg.get();
            }
        }

        if ((dirtyFlags & 1600L) != 0L) {
            if (viewModel != null) {
                viewModelReadNum = viewModel.readNum;
            }

            this.updateRegistration(6, viewModelReadNum);
            if (viewModelReadNum != null) {
                viewModelReadNumGet = (String)viewModelReadNum.get();
            }
        }

        if ((dirtyFlags & 1664L) != 0L) {
            if (viewModel != null) {
                viewModelZzName = viewModel.zzName;
            }

            this.updateRegistration(7, viewModelZzName);
            if (viewModelZzName != null) {
                viewModelZzNameGet = (String)viewModelZzName.get();
            }
        }

        if ((dirtyFlags & 1536L) != 0L) {
            // Runs only for bits 512 or 1024; a null view model passes a null command to the
            // adapter.
            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelItemClickCmd);
        }

        if ((dirtyFlags & 1537L) != 0L) {
            // The main image is loaded with placeholder 0, unlike the circular image below, which
            // takes its placeholder from the view model.
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView1, viewModelImgGet, 0);
        }

        if ((dirtyFlags & 1538L) != 0L) {
            // With no view model or a null title, null is passed and the adapter is given no text.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }

        if ((dirtyFlags & 1540L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDoctorNameGet);
        }

        if ((dirtyFlags & 1600L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelReadNumGet);
        }

        if ((dirtyFlags & 1552L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelTimeDescGet);
        }

        if ((dirtyFlags & 1824L) != 0L) {
            // A null zzImg still calls the adapter, which receives the placeholder value, or 0
            // when no view model is set.
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView6, ViewModelZzImgGet, viewModelPlaceholderImageResGet);
        }

        if ((dirtyFlags & 1664L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelZzNameGet);
        }

        if ((dirtyFlags & 1544L) != 0L) {
            // Sets the visibility computed from top above; it runs only when bit 8, 512 or 1024 is
            // set.
            this.mboundView8.setVisibility(viewModelTopViewGONEViewVISIBLE);
        }

    }
}
