/*
 * Binds a notification detail layout to a VMNotifyDetail view model. It captures nineteen views,
 * registers each of the model's fourteen observables under a local index, and on each change sets
 * that index's bit in one shared dirty-flag word. executeBindings snapshots and clears that word
 * under the instance lock, rereads only the observables whose bits are set, and writes text,
 * colour, visibility, images and click commands to the views. setViewModel and invalidateAll set
 * bits that every mask contains, so they force a full pass, while a single observable change
 * refreshes only its own views. The static bind and inflate factories create instances, and bind
 * rejects a root whose tag does not match this layout.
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
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.msg.notify.vm.detail.VMNotifyDetail;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views and dirty-flag state of one inflated instance of the layout, with all flag
 * access synchronized on the binding itself.
 */
public class ActivityNotifyDetailBinding extends ViewDataBinding {
    /**
     * No included layouts are bound, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that are found by id rather than by binding tag to slots 17 and 18 of the
     * mapBindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(com.ixtedex.app.R.id.viewImg, 18);
    }

    /**
     * Views 0 to 16 are found through binding tags and written only by executeBindings; the number
     * in each name is its slot in the array that mapBindings returns.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final LoadingView mboundView16;
    @NonNull
    private final CircleImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final CircleImageView mboundView7;
    /**
     * Copied into a local at the start of each executeBindings pass; when it is null every bound
     * view gets an empty, false or zero default.
     */
    @Nullable
    private VMNotifyDetail mViewModel;
    /**
     * Bits 0 to 13 mark local observable fields 0 to 13 as changed, bit 14 (16384) a new view
     * model and bit 15 (32768) a full invalidation. Starting at -1 keeps the binding pending until
     * the constructor's invalidateAll replaces it with 32768.
     */
    private long mDirtyFlags = -1;
    /**
     * textSn and tvName get bound text, while toolbar and viewImg are only looked up by id and are
     * never written by this binding.
     */
    @NonNull
    public final TextView textSn;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final RelativeLayout viewImg;

    public ActivityNotifyDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the number of local observable fields, matching the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 14);
        // 19 slots: indices 0 to 16 are tagged views and 17 and 18 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Each tagged view is captured and its lookup tag cleared; toolbar and viewImg skip the
        // clearing because they are found by id.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LoadingView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CircleImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.textSn = (TextView) bindings[9];
        this.textSn.setTag(null);
        this.toolbar = (Toolbar) bindings[17];
        this.tvName = (TextView) bindings[8];
        this.tvName.setTag(null);
        this.viewImg = (RelativeLayout) bindings[18];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets only the invalidate bit, which every mask in executeBindings contains, so the first
        // pass reads and writes everything.
        invalidateAll();
    }

    /**
     * Uses the process-wide default DataBindingComponent.
     */
    @NonNull
    public static ActivityNotifyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotifyDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view, including one
        // with no tag, ends in the RuntimeException below.
        if ("layout/activity_notify_detail_0".equals(view.getTag())) {
            return new ActivityNotifyDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityNotifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotifyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_notify_detail, null, false), bindingComponent);
    }

    /**
     * Hands inflation to DataBindingUtil with the default component, optionally attaching the
     * result to root.
     */
    @NonNull
    public static ActivityNotifyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each onChange method follows one pattern: fieldId 0, which an observable reports when its
     * value changes, sets this field's bit (here 512) and returns true; any other fieldId is
     * ignored and returns false, so no rebind follows.
     */
    private boolean onChangeViewModelDate(ObservableField<String> date, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8192 is tested only by mask 57344, so this change touches just the visibility of
     * mboundView5 and mboundView6.
     */
    private boolean onChangeViewModelHasDevice(ObservableBoolean hasDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImg(ObservableField<String> img, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsDisagree(ObservableBoolean isDisagree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingTips(ObservableField<String> loadingTips, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> name, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> phone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 256 sits in both image masks, so a placeholder change reloads both the avatar and the
     * item image.
     */
    private boolean onChangeViewModelPlaceholderImageRes(ObservableInt placeholderImageRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelResult(ObservableField<String> result, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowOperatePane(ObservableBoolean showOperatePane, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSn(ObservableField<String> sn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserAccount(ObservableField<String> userAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4096 is in mask 53504 but not 49409, so a new avatar URL reloads mboundView2 only.
     */
    private boolean onChangeViewModelUserImg(ObservableField<String> userImg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserName(ObservableField<String> userName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Lets DataBindingUtil build the binding for this layout with the given component and parent.
     */
    @NonNull
    public static ActivityNotifyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNotifyDetailBinding) DataBindingUtil.<ActivityNotifyDetailBinding>inflate(inflater, R.layout.activity_notify_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * localFieldId is the index passed to updateRegistration in executeBindings, so these cases
     * must stay in step with those calls; returning true makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImg((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelIsDisagree((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelShowOperatePane((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelUserName((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelResult((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelPhone((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelName((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelUserAccount((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelPlaceholderImageRes((ObservableInt) object, fieldId);
            case 9:
                return onChangeViewModelDate((ObservableField) object, fieldId);
            case 10:
                return onChangeViewModelLoadingTips((ObservableField) object, fieldId);
            case 11:
                return onChangeViewModelSn((ObservableField) object, fieldId);
            case 12:
                return onChangeViewModelUserImg((ObservableField) object, fieldId);
            case 13:
                return onChangeViewModelHasDevice((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Computes every needed value first, then writes to views, each write guarded by the same mask
     * that decided whether its value was computed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the lock, so a change arriving mid-pass sets fresh bits
        // and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> viewModelImg = null;
        String viewModelPhoneGet = null;
        String viewModelImgGet = null;
        int operatePaneHiddenVisibility = 0;
        int resultTextColor = 0;
        String viewModelUserNameGet = null;
        int viewModelPlaceholderImageResGet = 0;
        VMNotifyDetail viewModel = this.mViewModel;
        String viewModelUserAccountGet;
        String viewModelDateGet;
        ReplyCommand viewModelDeviceCommand;
        ReplyCommand viewModelAgreeCommand;
        String viewModelUserImgGet;
        String viewModelSnGet;
        int deviceHiddenVisibility;
        String viewModelNameGet;
        String viewModelLoadingTipsGet;
        String viewModelResultGet;
        ReplyCommand viewModelDisagreeCommand;
        int deviceShownVisibility;
        int operatePaneShownVisibility;
        // 65535 covers bits 0 to 15; when none is set nothing is read here and every write below
        // is skipped as well.
        if ((65535 & dirtyFlags) != 0) {
            // 49409 = 32768 + 16384 + 256 + 1: full invalidate, new view model, placeholder or
            // img. Each later mask is likewise 49152 plus the bits of the values that block needs.
            if ((49409 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelImg = viewModel.img;
                }
                // Moves local field 0's listener to the current observable, so a replaced or null
                // view model stops forwarding changes from its old field.
                updateRegistration(0, viewModelImg);
                if (viewModelImg != null) {
                    viewModelImgGet = viewModelImg.get();
                }
            }
            if ((49154 & dirtyFlags) != 0) {
                ObservableBoolean viewModelIsDisagree;
                if (viewModel != null) {
                    viewModelIsDisagree = viewModel.isDisagree;
                } else {
                    viewModelIsDisagree = null;
                }
                updateRegistration(1, viewModelIsDisagree);
                boolean viewModelIsDisagreeGet;
                if (viewModelIsDisagree != null) {
                    viewModelIsDisagreeGet = viewModelIsDisagree.get();
                } else {
                    viewModelIsDisagreeGet = false;
                }
                if ((49154 & dirtyFlags) != 0) {
                    if (viewModelIsDisagreeGet) {
                        dirtyFlags |= 2097152;
                    } else {
                        dirtyFlags |= 1048576;
                    }
                }
                // Disagree selects the alarm colour, otherwise the primary colour, both resolved
                // against mboundView12 because that is the view it colours.
                resultTextColor = viewModelIsDisagreeGet
                        ? getColorFromResource(this.mboundView12, com.ixtedex.app.R.color.color_has_alarm)
                        : getColorFromResource(this.mboundView12, R.color.colorPrimary);
            }
            if ((49156 & dirtyFlags) != 0) {
                ObservableBoolean viewModelShowOperatePane;
                if (viewModel != null) {
                    viewModelShowOperatePane = viewModel.showOperatePane;
                } else {
                    viewModelShowOperatePane = null;
                }
                updateRegistration(2, viewModelShowOperatePane);
                boolean viewModelShowOperatePaneGet;
                if (viewModelShowOperatePane != null) {
                    viewModelShowOperatePaneGet = viewModelShowOperatePane.get();
                } else {
                    viewModelShowOperatePaneGet = false;
                }
                if ((49156 & dirtyFlags) != 0) {
                    if (viewModelShowOperatePaneGet) {
                        dirtyFlags |= 131072;
                        dirtyFlags |= 33554432;
                    } else {
                        dirtyFlags |= 65536;
                        dirtyFlags |= 16777216;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE: showOperatePane true hides mboundView11
                // and mboundView12 and shows mboundView13, and false or a null model does the
                // reverse.
                if (viewModelShowOperatePaneGet) {
                    operatePaneHiddenVisibility = 8;
                } else {
                    operatePaneHiddenVisibility = 0;
                }
                operatePaneShownVisibility = viewModelShowOperatePaneGet ? 0 : 8;
            } else {
                operatePaneShownVisibility = 0;
            }
            if ((49160 & dirtyFlags) != 0) {
                ObservableField<String> viewModelUserName;
                if (viewModel != null) {
                    viewModelUserName = viewModel.userName;
                } else {
                    viewModelUserName = null;
                }
                updateRegistration(3, viewModelUserName);
                if (viewModelUserName != null) {
                    viewModelUserNameGet = viewModelUserName.get();
                }
            }
            if ((49168 & dirtyFlags) != 0) {
                ObservableField<String> viewModelResult;
                if (viewModel != null) {
                    viewModelResult = viewModel.result;
                } else {
                    viewModelResult = null;
                }
                updateRegistration(4, viewModelResult);
                if (viewModelResult != null) {
                    viewModelResultGet = viewModelResult.get();
                } else {
                    viewModelResultGet = null;
                }
            } else {
                viewModelResultGet = null;
            }
            if ((49184 & dirtyFlags) != 0) {
                ObservableField<String> viewModelPhone;
                if (viewModel != null) {
                    viewModelPhone = viewModel.phone;
                } else {
                    viewModelPhone = null;
                }
                updateRegistration(5, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((49216 & dirtyFlags) != 0) {
                ObservableField<String> viewModelName;
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                } else {
                    viewModelName = null;
                }
                updateRegistration(6, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                } else {
                    viewModelNameGet = null;
                }
            } else {
                viewModelNameGet = null;
            }
            if ((49280 & dirtyFlags) != 0) {
                ObservableField<String> viewModelUserAccount;
                if (viewModel != null) {
                    viewModelUserAccount = viewModel.userAccount;
                } else {
                    viewModelUserAccount = null;
                }
                updateRegistration(7, viewModelUserAccount);
                if (viewModelUserAccount != null) {
                    viewModelUserAccountGet = viewModelUserAccount.get();
                } else {
                    viewModelUserAccountGet = null;
                }
            } else {
                viewModelUserAccountGet = null;
            }
            // 53505 = 49152 + 4096 + 256 + 1, because both image loads need the placeholder; it
            // holds every bit of 49409 and 53504, so either load always sees a freshly read value.
            if ((53505 & dirtyFlags) != 0) {
                ObservableInt viewModelPlaceholderImageRes;
                if (viewModel != null) {
                    viewModelPlaceholderImageRes = viewModel.placeholderImageRes;
                } else {
                    viewModelPlaceholderImageRes = null;
                }
                updateRegistration(8, viewModelPlaceholderImageRes);
                // A missing observable gives 0 as the placeholder resource.
                viewModelPlaceholderImageResGet = viewModelPlaceholderImageRes != null ? viewModelPlaceholderImageRes.get() : 0;
            }
            if ((49664 & dirtyFlags) != 0) {
                ObservableField<String> viewModelDate;
                if (viewModel != null) {
                    viewModelDate = viewModel.date;
                } else {
                    viewModelDate = null;
                }
                updateRegistration(9, viewModelDate);
                if (viewModelDate != null) {
                    viewModelDateGet = viewModelDate.get();
                } else {
                    viewModelDateGet = null;
                }
            } else {
                viewModelDateGet = null;
            }
            if ((50176 & dirtyFlags) != 0) {
                ObservableField<String> viewModelLoadingTips;
                if (viewModel != null) {
                    viewModelLoadingTips = viewModel.loadingTips;
                } else {
                    viewModelLoadingTips = null;
                }
                updateRegistration(10, viewModelLoadingTips);
                if (viewModelLoadingTips != null) {
                    viewModelLoadingTipsGet = viewModelLoadingTips.get();
                } else {
                    viewModelLoadingTipsGet = null;
                }
            } else {
                viewModelLoadingTipsGet = null;
            }
            // Commands are plain fields with no listener, so they are reread only on a new view
            // model or a full invalidation; reassigning one on the same model reaches the views
            // only then.
            if ((49152 & dirtyFlags) != 0 && viewModel != null) {
                viewModelAgreeCommand = viewModel.agreeCommand;
                viewModelDeviceCommand = viewModel.deviceCommand;
                viewModelDisagreeCommand = viewModel.disagreeCommand;
            } else {
                viewModelDisagreeCommand = null;
                viewModelDeviceCommand = null;
                viewModelAgreeCommand = null;
            }
            if ((51200 & dirtyFlags) != 0) {
                ObservableField<String> viewModelSn;
                if (viewModel != null) {
                    viewModelSn = viewModel.sn;
                } else {
                    viewModelSn = null;
                }
                updateRegistration(11, viewModelSn);
                if (viewModelSn != null) {
                    viewModelSnGet = viewModelSn.get();
                } else {
                    viewModelSnGet = null;
                }
            } else {
                viewModelSnGet = null;
            }
            if ((53504 & dirtyFlags) != 0) {
                ObservableField<String> viewModelUserImg;
                if (viewModel != null) {
                    viewModelUserImg = viewModel.userImg;
                } else {
                    viewModelUserImg = null;
                }
                updateRegistration(12, viewModelUserImg);
                if (viewModelUserImg != null) {
                    viewModelUserImgGet = viewModelUserImg.get();
                } else {
                    viewModelUserImgGet = null;
                }
            } else {
                viewModelUserImgGet = null;
            }
            if ((57344 & dirtyFlags) != 0) {
                ObservableBoolean viewModelHasDevice;
                if (viewModel != null) {
                    viewModelHasDevice = viewModel.hasDevice;
                } else {
                    viewModelHasDevice = null;
                }
                updateRegistration(13, viewModelHasDevice);
                boolean viewModelHasDeviceGet;
                if (viewModelHasDevice != null) {
                    viewModelHasDeviceGet = viewModelHasDevice.get();
                } else {
                    viewModelHasDeviceGet = false;
                }
                // hasDevice true shows mboundView6 and hides mboundView5; false or a null view
                // model does the reverse.
                deviceShownVisibility = viewModelHasDeviceGet ? 0 : 8;
                if ((57344 & dirtyFlags) != 0) {
                    if (viewModelHasDeviceGet) {
                        dirtyFlags |= 524288;
                        dirtyFlags |= 8388608;
                    } else {
                        dirtyFlags |= 262144;
                        dirtyFlags |= 4194304;
                    }
                }
                deviceHiddenVisibility = viewModelHasDeviceGet ? 8 : 0;
            } else {
                deviceShownVisibility = 0;
                deviceHiddenVisibility = 0;
            }
        } else {
            // These defaults only satisfy definite assignment, since with no bits set none of the
            // writes below run.
            operatePaneShownVisibility = 0;
            viewModelResultGet = null;
            viewModelDisagreeCommand = null;
            deviceShownVisibility = 0;
            viewModelDeviceCommand = null;
            viewModelAgreeCommand = null;
            viewModelDateGet = null;
            viewModelNameGet = null;
            viewModelUserNameGet = null;
            resultTextColor = 0;
            deviceHiddenVisibility = 0;
            operatePaneHiddenVisibility = 0;
            viewModelImgGet = null;
            viewModelUserImgGet = null;
            viewModelLoadingTipsGet = null;
            viewModelUserAccountGet = null;
            viewModelPhoneGet = null;
            viewModelSnGet = null;
        }
        if ((49664 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelDateGet);
        }
        if ((49184 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelPhoneGet);
        }
        // Example: showOperatePane turns true and sets bit 4; 4 & 49156 is nonzero, so
        // mboundView11 and mboundView12 get 8 and mboundView13 gets 0, and no other mask contains
        // bit 4.
        if ((49156 & dirtyFlags) != 0) {
            this.mboundView11.setVisibility(operatePaneHiddenVisibility);
            this.mboundView12.setVisibility(operatePaneHiddenVisibility);
            this.mboundView13.setVisibility(operatePaneShownVisibility);
        }
        if ((49168 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, viewModelResultGet);
        }
        // mboundView12 takes visibility, text and colour from three separate bits, so each is
        // rewritten only when its own source changed.
        if ((49154 & dirtyFlags) != 0) {
            this.mboundView12.setTextColor(resultTextColor);
        }
        // All three commands follow bits 14 and 15 only, and are null when there is no view model.
        if ((49152 & dirtyFlags) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView14, viewModelDisagreeCommand);
            ViewBindingAdapter.clickCommand(this.mboundView15, viewModelAgreeCommand);
            ViewBindingAdapter.clickCommand(this.mboundView6, viewModelDeviceCommand);
        }
        if ((50176 & dirtyFlags) != 0) {
            // Passes the loading tip string to the LoadingView adapter.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView16, viewModelLoadingTipsGet);
        }
        if ((53504 & dirtyFlags) != 0) {
            // Example: only userImg changes (4096); 4096 & 53504 reloads this avatar, while 4096 &
            // 49409 is 0, so mboundView7 keeps its image.
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView2, viewModelUserImgGet, viewModelPlaceholderImageResGet);
        }
        if ((49280 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelUserAccountGet);
        }
        if ((49160 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelUserNameGet);
        }
        if ((49216 & dirtyFlags) != 0) {
            // The same name text goes to both mboundView5 and tvName.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelNameGet);
            TextViewBindingAdapter.setText(this.tvName, viewModelNameGet);
        }
        // The text of mboundView5 follows bit 64 while its visibility follows bit 8192, so either
        // can change without the other.
        if ((57344 & dirtyFlags) != 0) {
            this.mboundView5.setVisibility(deviceHiddenVisibility);
            this.mboundView6.setVisibility(deviceShownVisibility);
        }
        if ((49409 & dirtyFlags) != 0) {
            // Uses the placeholder read under mask 53505, which covers every bit of 49409.
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.loadImage(this.mboundView7, viewModelImgGet, viewModelPlaceholderImageResGet);
        }
        if ((51200 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textSn, viewModelSnGet);
        }
    }

    /**
     * Bit 16384 is in every mask, so the next pass rereads every observable and command of the new
     * model and moves all fourteen registrations to it.
     */
    public void setViewModel(@Nullable VMNotifyDetail viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        // Property id 1 is the same variable id that setVariable routes here.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now.
        super.requestRebind();
    }


    @Nullable
    public VMNotifyDetail getViewModel() {
        return this.mViewModel;
    }


    /**
     * True while any dirty bit is set, including the 32768 left by the constructor before the
     * first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    /**
     * Only variable id 1 is handled, going to setViewModel; any other id returns false and changes
     * nothing, and a value that is not a VMNotifyDetail fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((VMNotifyDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Assigns instead of ORing, which loses nothing: every mask contains 32768, so the next pass
     * rereads all fields anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32768;
        }
        requestRebind();
    }
}
