/*
 * Binds a device-location screen layout to a VMDeviceLocation view model. The static inflate and
 * bind factories build an instance over the inflated view tree and keep its seventeen views in
 * fields. The view model arrives through setViewModel or setVariable, and each of its twelve
 * observable fields is registered under a slot number, so a change reported through onFieldChange
 * sets one bit in the shared mDirtyFlags mask. On a rebind, executeBindings takes and clears that
 * mask, reads only the values whose bits are set, and pushes text, visibility, pin data and click
 * commands to the views.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.bindadapter.pinview.PinViewBindAdapter;
import com.ixtedex.app.presenter.realtimev2.vm.VMDeviceLocation;
import com.ixtedex.app.widget.pin.PinView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

public class ActivityDeviceLocationBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag; here the toolbar goes to slot 15 and the bottom container to slot 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FrameLayout map;
    /**
     * Each mboundViewN field holds the view at index N of the array returned by mapBindings; these
     * are the views that receive bound values or click commands.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final LoadingView mboundView14;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final PinView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout viewBottom;
    /**
     * Bit mask of pending work. Bits 1 through 2048 (values 1 to 2048, doubling each time) mark
     * the twelve observable slots 0 to 11, 4096 marks a new view model, and 8192 marks a full
     * refresh. The masks tested in executeBindings are built from these bits; for example 12290 is
     * 8192 | 4096 | 2, meaning full refresh, new view model or address changed.
     */
    private long mDirtyFlags;
    @Nullable
    private VMDeviceLocation mViewModel;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(com.ixtedex.app.R.id.viewBottom, 16);
    }

    /**
     * The 12 passed to the superclass is the number of observable slots, matching the twelve cases
     * in onFieldChange and the twelve updateRegistration calls in executeBindings.
     */
    public ActivityDeviceLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 12);
        // Starts fully dirty. invalidateAll at the end of the constructor then replaces this with
        // the single refresh bit 8192, which every mask in executeBindings includes, so the first
        // bind writes every view.
        this.mDirtyFlags = -1;
        // Walks the view tree and fills a 17-slot array, using binding tags for most views and
        // sViewsWithIds for the toolbar and bottom container.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clearing the tag on each tagged view removes the binding marker that mapBindings used to
        // locate it, so the tags are free for other use.
        this.coordinatorLayout.setTag(null);
        this.map = (FrameLayout) bindings[3];
        this.map.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LoadingView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (PinView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The toolbar and bottom container are exposed but carry no bindings, so their tags are
        // left alone and nothing in executeBindings touches them.
        this.toolbar = (Toolbar) bindings[15];
        this.viewBottom = (LinearLayout) bindings[16];
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityDeviceLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the variant below passes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and, through its binding lookup, ends up calling
        // this class's constructor.
        return (ActivityDeviceLocationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_device_location, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDeviceLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_device_location, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDeviceLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root view carries a tag string naming the layout. bind accepts only a view
        // with exactly that tag, so passing a view from another layout, or one whose tag was
        // already cleared, throws instead of mapping the wrong views.
        Object tag = view.getTag();
        if ("layout/activity_device_location_0".equals(tag)) {
            return new ActivityDeviceLocationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8192;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 != variableId) {
            return false;
        }
        setViewModel((VMDeviceLocation) variable);
        return true;
    }

    public void setViewModel(@Nullable VMDeviceLocation viewModel) {
        // The field is assigned outside the lock, and only the dirty bit is set under it.
        // executeBindings reads mViewModel after taking its snapshot of the mask.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4096 makes executeBindings reread every observable and all seven command fields
            // from the new view model, and re-register the listeners on the new observables.
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMDeviceLocation getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration for that observable in
        // executeBindings, so the switch must list slots in the same order: slot 0 is
        // isShowAddress, slot 11 is type, and so on. Returning true tells the superclass that a
        // rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsShowAddress((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelAddress((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelHomeTopTips((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelDeviceName((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelIsIndoorMap((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelDate((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelLocation((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelLoadingTips((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelStep((ObservableField) object, fieldId);
            case 9:
                return onChangeViewModelMapId((ObservableField) object, fieldId);
            case 10:
                return onChangeViewModelIsShowFence((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelType((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsShowAddress(ObservableBoolean ViewModelIsShowAddress, int fieldId) {
        // A fieldId of 0 means the whole observable value changed. Any other property id is
        // ignored, so no bit is set and no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 belongs to slot 0. The other handlers follow the same pattern, with slot n
            // setting bit 2 to the power n: slot 6 (location) sets 64, and slot 11 (type) sets
            // 2048.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelHomeTopTips(ObservableField<String> ViewModelHomeTopTips, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelDeviceName(ObservableField<String> ViewModelDeviceName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelIsIndoorMap(ObservableBoolean ViewModelIsIndoorMap, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelDate(ObservableField<String> ViewModelDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelLocation(ObservableField<PointF> ViewModelLocation, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingTips(ObservableField<String> ViewModelLoadingTips, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelStep(ObservableField<String> ViewModelStep, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelMapId(ObservableField<String> ViewModelMapId, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewModelIsShowFence(ObservableBoolean ViewModelIsShowFence, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewModelType(ObservableInt ViewModelType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReplyCommand viewModelReConnectMqCommand = null;
        ReplyCommand viewModelNavToCommand = null;
        String viewModelHomeTopTipsGet = null;
        ObservableBoolean viewModelIsShowAddress = null;
        ReplyCommand viewModelFenceCommand = null;
        ReplyCommand viewModelCallCommand = null;
        ReplyCommand viewModelHistoryCommand = null;
        String viewModelDeviceNameGet = null;
        String viewModelAddressGet = null;
        ReplyCommand viewModelRefreshCommand = null;
        int viewModelIsShowAddressVisibility = 0;
        ReplyCommand viewModelDetailCommand = null;
        // Read once into a local, so a concurrent setViewModel cannot swap the view model halfway
        // through this pass.
        VMDeviceLocation viewModel = this.mViewModel;
        String viewModelStepGet;
        int viewModelTypeVisibility;
        int viewModelIsIndoorMapPinVisibility;
        String viewModelMapIdGet;
        PointF viewModelLocationGet;
        int viewModelIsShowFenceVisibility;
        String viewModelDateGet;
        String viewModelLoadingTipsGet;
        int viewModelIsIndoorMapVisibility;
        // 16383 covers bits 1 through 8192, which is every slot bit plus the view-model and
        // refresh bits. If none is set, the else branch leaves all values at their defaults and
        // every write below is skipped, because each write is gated by a mask drawn from the same
        // bits.
        if ((16383 & dirtyFlags) != 0) {
            // The seven commands are plain fields rather than observables. They are picked up only
            // when the view model is replaced or a full refresh runs, so changing a command field
            // later has no effect until one of those happens. With a null view model they stay
            // null.
            if ((12288 & dirtyFlags) != 0 && viewModel != null) {
                viewModelReConnectMqCommand = viewModel.reConnectMqCommand;
                viewModelNavToCommand = viewModel.navToCommand;
                viewModelFenceCommand = viewModel.fenceCommand;
                viewModelCallCommand = viewModel.callCommand;
                viewModelHistoryCommand = viewModel.historyCommand;
                viewModelRefreshCommand = viewModel.refreshCommand;
                viewModelDetailCommand = viewModel.detailCommand;
            }
            if ((12289 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelIsShowAddress = viewModel.isShowAddress;
                }
                // Registers this binding's listener on the current observable for slot 0. Passing
                // null, when there is no view model, leaves nothing registered there.
                updateRegistration(0, viewModelIsShowAddress);
                boolean viewModelIsShowAddressGet;
                if (viewModelIsShowAddress != null) {
                    viewModelIsShowAddressGet = viewModelIsShowAddress.get();
                } else {
                    viewModelIsShowAddressGet = false;
                }
                if ((12289 & dirtyFlags) != 0) {
                    if (viewModelIsShowAddressGet) {
                        dirtyFlags |= 524288;
                    } else {
                        dirtyFlags |= 262144;
                    }
                }
                // The values 8 and 0 are View.GONE and View.VISIBLE. For example, isShowAddress
                // true gives 8, which hides mboundView9, the address text. A null view model or
                // observable reads as false and keeps the address visible.
                viewModelIsShowAddressVisibility = viewModelIsShowAddressGet ? 8 : 0;
            }
            if ((12290 & dirtyFlags) != 0) {
                ObservableField<String> viewModelAddress;
                if (viewModel != null) {
                    viewModelAddress = viewModel.address;
                } else {
                    viewModelAddress = null;
                }
                // Address text is read only when bit 2 or the view-model or refresh bit is set.
                // Otherwise viewModelAddressGet stays null and the write to mboundView9 below is
                // skipped by the same mask.
                updateRegistration(1, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelAddressGet = viewModelAddress.get();
                }
            }
            if ((12292 & dirtyFlags) != 0) {
                ObservableField<String> viewModelHomeTopTips;
                if (viewModel != null) {
                    viewModelHomeTopTips = viewModel.homeTopTips;
                } else {
                    viewModelHomeTopTips = null;
                }
                updateRegistration(2, viewModelHomeTopTips);
                if (viewModelHomeTopTips != null) {
                    viewModelHomeTopTipsGet = viewModelHomeTopTips.get();
                }
            }
            if ((12296 & dirtyFlags) != 0) {
                ObservableField<String> viewModelDeviceName;
                if (viewModel != null) {
                    viewModelDeviceName = viewModel.deviceName;
                } else {
                    viewModelDeviceName = null;
                }
                updateRegistration(3, viewModelDeviceName);
                if (viewModelDeviceName != null) {
                    viewModelDeviceNameGet = viewModelDeviceName.get();
                }
            }
            if ((12304 & dirtyFlags) != 0) {
                ObservableBoolean viewModelIsIndoorMap;
                if (viewModel != null) {
                    viewModelIsIndoorMap = viewModel.isIndoorMap;
                } else {
                    viewModelIsIndoorMap = null;
                }
                updateRegistration(4, viewModelIsIndoorMap);
                boolean viewModelIsIndoorMapGet;
                if (viewModelIsIndoorMap != null) {
                    viewModelIsIndoorMapGet = viewModelIsIndoorMap.get();
                } else {
                    viewModelIsIndoorMapGet = false;
                }
                if ((12304 & dirtyFlags) != 0) {
                    if (viewModelIsIndoorMapGet) {
                        dirtyFlags = 8388608 | (131072 | dirtyFlags);
                    } else {
                        dirtyFlags = 4194304 | (65536 | dirtyFlags);
                    }
                }
                // The indoor flag flips two groups of views in opposite directions. With
                // isIndoorMap true, the map frame and mboundView5 get 8 and are hidden while the
                // pin view gets 0 and shows; with false it is the reverse.
                if (viewModelIsIndoorMapGet) {
                    viewModelIsIndoorMapVisibility = 8;
                } else {
                    viewModelIsIndoorMapVisibility = 0;
                }
                viewModelIsIndoorMapPinVisibility = viewModelIsIndoorMapGet ? 0 : 8;
            } else {
                // These defaults are never applied to the views. The visibility writes below run
                // only under mask 12304, the same test that selected the branch above.
                viewModelIsIndoorMapPinVisibility = 0;
                viewModelIsIndoorMapVisibility = 0;
            }
            if ((12320 & dirtyFlags) != 0) {
                ObservableField<String> viewModelDate;
                if (viewModel != null) {
                    viewModelDate = viewModel.date;
                } else {
                    viewModelDate = null;
                }
                updateRegistration(5, viewModelDate);
                if (viewModelDate != null) {
                    viewModelDateGet = viewModelDate.get();
                } else {
                    viewModelDateGet = null;
                }
            } else {
                viewModelDateGet = null;
            }
            if ((12352 & dirtyFlags) != 0) {
                ObservableField<PointF> viewModelLocation;
                if (viewModel != null) {
                    viewModelLocation = viewModel.location;
                } else {
                    viewModelLocation = null;
                }
                updateRegistration(6, viewModelLocation);
                if (viewModelLocation != null) {
                    viewModelLocationGet = viewModelLocation.get();
                } else {
                    viewModelLocationGet = null;
                }
            } else {
                viewModelLocationGet = null;
            }
            if ((12416 & dirtyFlags) != 0) {
                ObservableField<String> viewModelLoadingTips;
                if (viewModel != null) {
                    viewModelLoadingTips = viewModel.loadingTips;
                } else {
                    viewModelLoadingTips = null;
                }
                updateRegistration(7, viewModelLoadingTips);
                if (viewModelLoadingTips != null) {
                    viewModelLoadingTipsGet = viewModelLoadingTips.get();
                } else {
                    viewModelLoadingTipsGet = null;
                }
            } else {
                viewModelLoadingTipsGet = null;
            }
            if ((12544 & dirtyFlags) != 0) {
                ObservableField<String> viewModelStep;
                if (viewModel != null) {
                    viewModelStep = viewModel.step;
                } else {
                    viewModelStep = null;
                }
                updateRegistration(8, viewModelStep);
                if (viewModelStep != null) {
                    viewModelStepGet = viewModelStep.get();
                } else {
                    viewModelStepGet = null;
                }
            } else {
                viewModelStepGet = null;
            }
            if ((12800 & dirtyFlags) != 0) {
                ObservableField<String> viewModelMapId;
                if (viewModel != null) {
                    viewModelMapId = viewModel.mapId;
                } else {
                    viewModelMapId = null;
                }
                updateRegistration(9, viewModelMapId);
                if (viewModelMapId != null) {
                    viewModelMapIdGet = viewModelMapId.get();
                } else {
                    viewModelMapIdGet = null;
                }
            } else {
                viewModelMapIdGet = null;
            }
            if ((13312 & dirtyFlags) != 0) {
                ObservableBoolean viewModelIsShowFence;
                if (viewModel != null) {
                    viewModelIsShowFence = viewModel.isShowFence;
                } else {
                    viewModelIsShowFence = null;
                }
                updateRegistration(10, viewModelIsShowFence);
                boolean viewModelIsShowFenceGet;
                if (viewModelIsShowFence != null) {
                    viewModelIsShowFenceGet = viewModelIsShowFence.get();
                } else {
                    viewModelIsShowFenceGet = false;
                }
                if ((13312 & dirtyFlags) != 0) {
                    if (viewModelIsShowFenceGet) {
                        dirtyFlags = 2097152 | dirtyFlags;
                    } else {
                        dirtyFlags = 1048576 | dirtyFlags;
                    }
                }
                // Opposite polarity from the address flag: isShowFence true gives 0 and shows
                // mboundView11, while false or a missing observable gives 8 and hides it.
                viewModelIsShowFenceVisibility = viewModelIsShowFenceGet ? 0 : 8;
            } else {
                viewModelIsShowFenceVisibility = 0;
            }
            if ((14336 & dirtyFlags) != 0) {
                ObservableInt viewModelType;
                if (viewModel != null) {
                    viewModelType = viewModel.type;
                } else {
                    viewModelType = null;
                }
                updateRegistration(11, viewModelType);
                // A missing observable counts as type 0. Only a value of exactly 3 hides
                // mboundView10 (visibility 8); any other value, including 0, shows it.
                boolean viewModelTypeGetInt3 = (viewModelType != null ? viewModelType.get() : 0) == 3;
                if ((14336 & dirtyFlags) != 0) {
                    if (viewModelTypeGetInt3) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                viewModelTypeVisibility = viewModelTypeGetInt3 ? 8 : 0;
            } else {
                viewModelTypeVisibility = 0;
            }
        } else {
            // Nothing relevant is dirty; these defaults only satisfy definite assignment, because
            // no view write below can run without one of the bits tested at the top.
            viewModelIsIndoorMapPinVisibility = 0;
            viewModelMapIdGet = null;
            viewModelLocationGet = null;
            viewModelIsShowFenceVisibility = 0;
            viewModelDateGet = null;
            viewModelDetailCommand = null;
            viewModelStepGet = null;
            viewModelIsShowAddressVisibility = 0;
            viewModelRefreshCommand = null;
            viewModelIsIndoorMapVisibility = 0;
            viewModelAddressGet = null;
            viewModelDeviceNameGet = null;
            viewModelHistoryCommand = null;
            viewModelTypeVisibility = 0;
            viewModelCallCommand = null;
            viewModelFenceCommand = null;
            viewModelHomeTopTipsGet = null;
            viewModelLoadingTipsGet = null;
            viewModelNavToCommand = null;
            viewModelReConnectMqCommand = null;
        }
        if ((12304 & dirtyFlags) != 0) {
            // The map frame and mboundView5 share one visibility value, while the pin view gets
            // the opposite one.
            this.map.setVisibility(viewModelIsIndoorMapVisibility);
            this.mboundView4.setVisibility(viewModelIsIndoorMapPinVisibility);
            this.mboundView5.setVisibility(viewModelIsIndoorMapVisibility);
        }
        // Click commands are rebound on all seven views at once, and only when the view model
        // changed or a full refresh is pending. A null command is passed through to the adapter
        // unchanged.
        if ((12288 & dirtyFlags) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelRefreshCommand);
            ViewBindingAdapter.clickCommand(this.mboundView10, viewModelCallCommand);
            ViewBindingAdapter.clickCommand(this.mboundView11, viewModelFenceCommand);
            ViewBindingAdapter.clickCommand(this.mboundView12, viewModelHistoryCommand);
            ViewBindingAdapter.clickCommand(this.mboundView13, viewModelDetailCommand);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelReConnectMqCommand);
            ViewBindingAdapter.clickCommand(this.mboundView5, viewModelNavToCommand);
        }
        if ((14336 & dirtyFlags) != 0) {
            this.mboundView10.setVisibility(viewModelTypeVisibility);
        }
        if ((13312 & dirtyFlags) != 0) {
            this.mboundView11.setVisibility(viewModelIsShowFenceVisibility);
        }
        if ((12416 & dirtyFlags) != 0) {
            // The loading tips string goes to the LoadingView through a requestFocusCommand
            // adapter rather than being set as text.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView14, viewModelLoadingTipsGet);
        }
        if ((12292 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelHomeTopTipsGet);
        }
        if ((12352 & dirtyFlags) != 0) {
            // When both are dirty in the same pass, the pin view gets its location before its map
            // id, in the order these two blocks appear.
            PinViewBindAdapter.pinLocation(this.mboundView4, viewModelLocationGet);
        }
        if ((12800 & dirtyFlags) != 0) {
            PinViewBindAdapter.pinMap(this.mboundView4, viewModelMapIdGet);
        }
        if ((12296 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelDeviceNameGet);
        }
        if ((12544 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelStepGet);
        }
        if ((12320 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelDateGet);
        }
        if ((12290 & dirtyFlags) != 0) {
            // mboundView9 gets both the address text here and, in the next block, a visibility
            // from isShowAddress, so hiding it depends on a different slot than its contents.
            TextViewBindingAdapter.setText(this.mboundView9, viewModelAddressGet);
        }
        if ((12289 & dirtyFlags) != 0) {
            this.mboundView9.setVisibility(viewModelIsShowAddressVisibility);
        }
    }
}
