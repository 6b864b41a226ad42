/*
 * Keeps the views of the dialog_tels layout in step with a VMTels view model: three phone-number
 * slots, each with a number text, a temporary-number row, an edit label and a click command, plus
 * a close command. A change to any of twelve observable fields of the view model, to the view
 * model itself, or an invalidateAll call sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock, reads only the view-model
 * values whose bits are set, and pushes them into the matching views. Listener slots 0 to 11 link
 * each observable to its onChange method through onFieldChange, so each slot number must match the
 * number passed to updateRegistration.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.devicedetail.tels.VMTels;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Holds final references to every view of the layout that has a binding or an id, and a single
 * mutable view model that drives all of them.
 */
public class DialogTelsBinding extends ViewDataBinding {
    /**
     * The layout includes no other binding layouts, so mapBindings receives no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indexes in the bindings array for views that have an id but no binding
     * expression; here only imgSoundLogo.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 23 follows the bound views 0 to 22, which is why the constructor asks mapBindings
        // for 24 slots and reads imgSoundLogo from bindings[23].
        sViewsWithIds.put(R.id.imgSoundLogo, 23);
    }

    /**
     * One bit per reason to rebind: 0x1 editable3, 0x2 tels1, 0x4 hasTemp2, 0x8 telsTemp2, 0x10
     * editable2, 0x20 hasTemp3, 0x40 telsTemp1, 0x80 editable1, 0x100 tels3, 0x200 tels2, 0x400
     * hasTemp1, 0x800 telsTemp3, 0x1000 new view model, 0x2000 invalidateAll. Starting at -1 sets
     * every bit, so the first pass counts as dirty even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * The only public view field; it has an id but no expression, so executeBindings never touches
     * it.
     */
    @NonNull
    public final ImageView imgSoundLogo;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final ImageView mboundView15;
    @NonNull
    private final RelativeLayout mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final LinearLayout mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final ImageView mboundView22;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final RelativeLayout mboundView9;
    /**
     * Null until setViewModel runs; executeBindings treats null as "no values", leaving strings
     * null, booleans false and commands null.
     */
    @Nullable
    private VMTels mViewModel;

    public DialogTelsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the number of observable listener slots, matching localFieldId 0 to 11 in
        // onFieldChange.
        super(bindingComponent, root, 12);
        // Walks the view tree once and fills a 24-entry array: bound views by the index in their
        // layout tag, id-only views by the sViewsWithIds table.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.imgSoundLogo = (ImageView) bindings[23];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag used to find this view during mapBindings, so the tag no longer
        // marks it as a bound view; the same holds for every setTag(null) below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Ties the root view to this binding so the binding can be found again from the root.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views show
        // view-model values even if no field changes later.
        invalidateAll();
    }

    @NonNull
    public static DialogTelsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTelsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from the dialog_tels layout carries this tag, so binding any other
        // view fails fast with a RuntimeException that names the tag it found.
        if (!"layout/dialog_tels_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTelsBinding(bindingComponent, view);
    }

    @NonNull
    public static DialogTelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, so the tag
        // check still applies.
        return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.dialog_tels, null, false), bindingComponent);
    }

    @NonNull
    public static DialogTelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // Hands inflation and binding to DataBindingUtil, which may attach the root to parent when
        // attachToParent is true.
        return (DialogTelsBinding) DataBindingUtil.<DialogTelsBinding>inflate(inflater, com.ixtedex.anxingbao.R.layout.dialog_tels, parent, attachToParent, bindingComponent);
    }

    /**
     * Each onChange method follows the same pattern: it ORs its own bit into mDirtyFlags and
     * returns true so the framework schedules a rebind. For editable1 the bit is 0x80, so
     * executeBindings later re-reads only editable1 and resets the text of mboundView7.
     */
    private boolean onChangeViewModelEditable1(ObservableBoolean ViewModelEditable1, int fieldId) {
        // fieldId 0 is the id sent when an observable's whole value changes; any other property id
        // is ignored and returns false, so no rebind is asked for.
        if (fieldId == 0) {
            // The lock is needed because observable callbacks may arrive on another thread while
            // executeBindings is taking and clearing the flags.
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEditable2(ObservableBoolean ViewModelEditable2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 for localFieldId 0; it is checked by the 0x3001 masks in executeBindings.
     */
    private boolean onChangeViewModelEditable3(ObservableBoolean ViewModelEditable3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 for hasTemp1 drives the visibility of mboundView3, mboundView4 and mboundView8.
     */
    private boolean onChangeViewModelHasTemp1(ObservableBoolean ViewModelHasTemp1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasTemp2(ObservableBoolean ViewModelHasTemp2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasTemp3(ObservableBoolean ViewModelHasTemp3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 for tels1 triggers a text reset of both mboundView3 and mboundView5.
     */
    private boolean onChangeViewModelTels1(ObservableField<String> ViewModelTels1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTels2(ObservableField<String> ViewModelTels2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTels3(ObservableField<String> ViewModelTels3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTelsTemp1(ObservableField<String> ViewModelTelsTemp1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTelsTemp2(ObservableField<String> ViewModelTelsTemp2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 for telsTemp3, local slot 11, the highest slot; it is read through the 0x3800
     * mask.
     */
    private boolean onChangeViewModelTelsTemp3(ObservableField<String> ViewModelTelsTemp3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them in one locked step, so a change that arrives during
        // this pass sets fresh bits and causes a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand viewModelTel2Command = null;
        ObservableBoolean viewModelEditable3 = null;
        ReplyCommand viewModelTel1Command = null;
        int viewModelHasTemp2GetMboundView11 = 0;
        String viewModelEditable3Value = null;
        ReplyCommand viewModelTel3Command = null;
        String viewModelTels1Get = null;
        ReplyCommand viewModelCloseCommand = null;
        // Reads the view model once into a local, so one pass works on a single object even if
        // setViewModel runs meanwhile.
        VMTels viewModel = mViewModel;
        int viewModelHasTemp1GetMboundView4 = 0;
        String viewModelEditable2Value = null;
        String viewModelTelsTemp1Get = null;
        String viewModelEditable1Value = null;
        int viewModelHasTemp3GetMboundView17 = 0;
        String viewModelTelsTemp3Get = null;
        String viewModelTelsTemp2Get = null;
        int viewModelHasTemp2GetMboundView10 = 0;
        String viewModelTels2Get = null;
        int viewModelHasTemp3GetMboundView18 = 0;
        String viewModelTels3Get = null;
        int viewModelHasTemp1GetMboundView3 = 0;

        // 0x3fff covers all fourteen reason bits; without any of them nothing is read, though the
        // view-update checks below run either way.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Commands are plain fields rather than observables, so they are re-read only when the
            // view model is replaced (0x1000) or everything is invalidated (0x2000).
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.tel2Command
                        viewModelTel2Command = viewModel.tel2Command;
                        // read ViewModel.tel1Command
                        viewModelTel1Command = viewModel.tel1Command;
                        // read ViewModel.tel3Command
                        viewModelTel3Command = viewModel.tel3Command;
                        // read ViewModel.closeCommand
                        viewModelCloseCommand = viewModel.closeCommand;
                    }
            }
            // Every mask includes 0x3000, so a new view model or invalidateAll re-reads every
            // value. For example, if only editable3 changed the flags are 0x1, 0x1 & 0x3001 is not
            // zero, and only this block and its setText on mboundView21 run.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.editable3
                        viewModelEditable3 = viewModel.editable3;
                    }
                    // Points slot 0 at the current editable3 so its later changes come back as
                    // onFieldChange with localFieldId 0; when the view model is null the slot
                    // receives null.
                    updateRegistration(0, viewModelEditable3);

                // A missing observable counts as false, which selects the can_not_edit string.
                boolean viewModelEditable3Get = false;
                if (viewModelEditable3 != null) {
                    // read ViewModel.editable3.get()
                    viewModelEditable3Get = viewModelEditable3.get();
                }
                // These extra bits are set only in the local copy and go away when the method
                // returns; they do not affect mDirtyFlags.
                if((dirtyFlags & 0x3001L) != 0) {
                    if(viewModelEditable3Get) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                    // read ViewModel.editable3.get() ? @string/click_to_edit : @string/can_not_edit
                    viewModelEditable3Value = viewModelEditable3Get ? mboundView21.getResources().getString(R.string.click_to_edit) : mboundView21.getResources().getString(R.string.can_not_edit);
            }
            // tels1 text is left null when the view model or its field is null, and setText then
            // receives null.
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<String> viewModelTels1 = null;

                    if (viewModel != null) {
                        // read ViewModel.tels1
                        viewModelTels1 = viewModel.tels1;
                    }
                    // Slot 1 must match case 1 in onFieldChange, which sends changes to
                    // onChangeViewModelTels1.
                    updateRegistration(1, viewModelTels1);


                if (viewModelTels1 != null) {
                    // read ViewModel.tels1.get()
                    viewModelTels1Get = viewModelTels1.get();
                }
            }
            // One hasTemp2 flag gives two opposite visibilities: true shows the temp row (VISIBLE)
            // and hides mboundView10 (GONE), and false does the reverse.
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableBoolean viewModelHasTemp2 = null;

                    if (viewModel != null) {
                        // read ViewModel.hasTemp2
                        viewModelHasTemp2 = viewModel.hasTemp2;
                    }
                    updateRegistration(2, viewModelHasTemp2);

                boolean viewModelHasTemp2Get = false;
                if (viewModelHasTemp2 != null) {
                    // read ViewModel.hasTemp2.get()
                    viewModelHasTemp2Get = viewModelHasTemp2.get();
                }
                if((dirtyFlags & 0x3004L) != 0) {
                    if(viewModelHasTemp2Get) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read ViewModel.hasTemp2.get() ? View.VISIBLE : View.GONE
                    viewModelHasTemp2GetMboundView11 = viewModelHasTemp2Get ? View.VISIBLE : View.GONE;
                    // read ViewModel.hasTemp2.get() ? View.GONE : View.VISIBLE
                    viewModelHasTemp2GetMboundView10 = viewModelHasTemp2Get ? View.GONE : View.VISIBLE;
            }
            // telsTemp2 feeds only mboundView13.
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableField<String> viewModelTelsTemp2 = null;

                    if (viewModel != null) {
                        // read ViewModel.telsTemp2
                        viewModelTelsTemp2 = viewModel.telsTemp2;
                    }
                    updateRegistration(3, viewModelTelsTemp2);


                if (viewModelTelsTemp2 != null) {
                    // read ViewModel.telsTemp2.get()
                    viewModelTelsTemp2Get = viewModelTelsTemp2.get();
                }
            }
            // The edit label for slot 2 is looked up from mboundView14's resources, so it follows
            // that view's current configuration.
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableBoolean viewModelEditable2 = null;

                    if (viewModel != null) {
                        // read ViewModel.editable2
                        viewModelEditable2 = viewModel.editable2;
                    }
                    updateRegistration(4, viewModelEditable2);

                boolean viewModelEditable2Get = false;
                if (viewModelEditable2 != null) {
                    // read ViewModel.editable2.get()
                    viewModelEditable2Get = viewModelEditable2.get();
                }
                if((dirtyFlags & 0x3010L) != 0) {
                    if(viewModelEditable2Get) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read ViewModel.editable2.get() ? @string/click_to_edit : @string/can_not_edit
                    viewModelEditable2Value = viewModelEditable2Get ? mboundView14.getResources().getString(R.string.click_to_edit) : mboundView14.getResources().getString(R.string.can_not_edit);
            }
            // hasTemp3 works like hasTemp2 but for the third slot: true makes mboundView17 GONE
            // and mboundView18 VISIBLE.
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableBoolean viewModelHasTemp3 = null;

                    if (viewModel != null) {
                        // read ViewModel.hasTemp3
                        viewModelHasTemp3 = viewModel.hasTemp3;
                    }
                    updateRegistration(5, viewModelHasTemp3);

                boolean viewModelHasTemp3Get = false;
                if (viewModelHasTemp3 != null) {
                    // read ViewModel.hasTemp3.get()
                    viewModelHasTemp3Get = viewModelHasTemp3.get();
                }
                if((dirtyFlags & 0x3020L) != 0) {
                    if(viewModelHasTemp3Get) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read ViewModel.hasTemp3.get() ? View.GONE : View.VISIBLE
                    viewModelHasTemp3GetMboundView17 = viewModelHasTemp3Get ? View.GONE : View.VISIBLE;
                    // read ViewModel.hasTemp3.get() ? View.VISIBLE : View.GONE
                    viewModelHasTemp3GetMboundView18 = viewModelHasTemp3Get ? View.VISIBLE : View.GONE;
            }
            // telsTemp1 feeds only mboundView6.
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableField<String> viewModelTelsTemp1 = null;

                    if (viewModel != null) {
                        // read ViewModel.telsTemp1
                        viewModelTelsTemp1 = viewModel.telsTemp1;
                    }
                    updateRegistration(6, viewModelTelsTemp1);


                if (viewModelTelsTemp1 != null) {
                    // read ViewModel.telsTemp1.get()
                    viewModelTelsTemp1Get = viewModelTelsTemp1.get();
                }
            }
            // The edit label for slot 1 goes to mboundView7, chosen between click_to_edit and
            // can_not_edit.
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableBoolean viewModelEditable1 = null;

                    if (viewModel != null) {
                        // read ViewModel.editable1
                        viewModelEditable1 = viewModel.editable1;
                    }
                    updateRegistration(7, viewModelEditable1);

                boolean viewModelEditable1Get = false;
                if (viewModelEditable1 != null) {
                    // read ViewModel.editable1.get()
                    viewModelEditable1Get = viewModelEditable1.get();
                }
                if((dirtyFlags & 0x3080L) != 0) {
                    if(viewModelEditable1Get) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read ViewModel.editable1.get() ? @string/click_to_edit : @string/can_not_edit
                    viewModelEditable1Value = viewModelEditable1Get ? mboundView7.getResources().getString(R.string.click_to_edit) : mboundView7.getResources().getString(R.string.can_not_edit);
            }
            // tels3 is read into one string that both mboundView17 and mboundView19 show.
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableField<String> viewModelTels3 = null;

                    if (viewModel != null) {
                        // read ViewModel.tels3
                        viewModelTels3 = viewModel.tels3;
                    }
                    updateRegistration(8, viewModelTels3);


                if (viewModelTels3 != null) {
                    // read ViewModel.tels3.get()
                    viewModelTels3Get = viewModelTels3.get();
                }
            }
            // tels2 is read into one string that both mboundView10 and mboundView12 show.
            if ((dirtyFlags & 0x3200L) != 0) {
                ObservableField<String> viewModelTels2 = null;

                    if (viewModel != null) {
                        // read ViewModel.tels2
                        viewModelTels2 = viewModel.tels2;
                    }
                    updateRegistration(9, viewModelTels2);


                if (viewModelTels2 != null) {
                    // read ViewModel.tels2.get()
                    viewModelTels2Get = viewModelTels2.get();
                }
            }
            // hasTemp1 governs the first slot: true gives mboundView3 GONE and mboundView4
            // VISIBLE; false gives the reverse.
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableBoolean viewModelHasTemp1 = null;

                    if (viewModel != null) {
                        // read ViewModel.hasTemp1
                        viewModelHasTemp1 = viewModel.hasTemp1;
                    }
                    updateRegistration(10, viewModelHasTemp1);

                boolean viewModelHasTemp1Get = false;
                if (viewModelHasTemp1 != null) {
                    // read ViewModel.hasTemp1.get()
                    viewModelHasTemp1Get = viewModelHasTemp1.get();
                }
                if((dirtyFlags & 0x3400L) != 0) {
                    if(viewModelHasTemp1Get) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read ViewModel.hasTemp1.get() ? View.GONE : View.VISIBLE
                    viewModelHasTemp1GetMboundView3 = viewModelHasTemp1Get ? View.GONE : View.VISIBLE;
                    // read ViewModel.hasTemp1.get() ? View.VISIBLE : View.GONE
                    viewModelHasTemp1GetMboundView4 = viewModelHasTemp1Get ? View.VISIBLE : View.GONE;
            }
            // telsTemp3 uses slot 11 and feeds only mboundView20.
            if ((dirtyFlags & 0x3800L) != 0) {
                ObservableField<String> viewModelTelsTemp3 = null;

                    if (viewModel != null) {
                        // read ViewModel.telsTemp3
                        viewModelTelsTemp3 = viewModel.telsTemp3;
                    }
                    updateRegistration(11, viewModelTelsTemp3);


                if (viewModelTelsTemp3 != null) {
                    // read ViewModel.telsTemp3.get()
                    viewModelTelsTemp3Get = viewModelTelsTemp3.get();
                }
            }
        }
        // Both the root and mboundView1 close the dialog, while the three slot rows mboundView2,
        // mboundView9 and mboundView16 get tel1, tel2 and tel3 commands; with no view model each
        // receives null.
        if ((dirtyFlags & 0x3000L) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelCloseCommand);
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelCloseCommand);
            ViewBindingAdapter.clickCommand(this.mboundView16, viewModelTel3Command);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelTel1Command);
            ViewBindingAdapter.clickCommand(this.mboundView9, viewModelTel2Command);
        }
        // Each view write is guarded by the same mask as the read that produced its value, so a
        // view changes only when its source bit or a full-rebind bit is set.
        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelTels2Get);
            TextViewBindingAdapter.setText(this.mboundView12, viewModelTels2Get);
        }
        // The temp row and mboundView15 share one value, so they are always shown or hidden
        // together, opposite to mboundView10.
        if ((dirtyFlags & 0x3004L) != 0) {
            this.mboundView10.setVisibility(viewModelHasTemp2GetMboundView10);
            this.mboundView11.setVisibility(viewModelHasTemp2GetMboundView11);
            this.mboundView15.setVisibility(viewModelHasTemp2GetMboundView11);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelTelsTemp2Get);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, viewModelEditable2Value);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, viewModelTels3Get);
            TextViewBindingAdapter.setText(this.mboundView19, viewModelTels3Get);
        }
        // mboundView18 and mboundView22 share one visibility and move opposite to mboundView17.
        if ((dirtyFlags & 0x3020L) != 0) {
            this.mboundView17.setVisibility(viewModelHasTemp3GetMboundView17);
            this.mboundView18.setVisibility(viewModelHasTemp3GetMboundView18);
            this.mboundView22.setVisibility(viewModelHasTemp3GetMboundView18);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, viewModelTelsTemp3Get);
        }
        // Writes the editable3 label computed in the 0x3001 block.
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView21, viewModelEditable3Value);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTels1Get);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelTels1Get);
        }
        // mboundView4 and mboundView8 share one visibility, opposite to mboundView3.
        if ((dirtyFlags & 0x3400L) != 0) {
            this.mboundView3.setVisibility(viewModelHasTemp1GetMboundView3);
            this.mboundView4.setVisibility(viewModelHasTemp1GetMboundView4);
            this.mboundView8.setVisibility(viewModelHasTemp1GetMboundView4);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelTelsTemp1Get);
        }
        // Ends the pass with the first slot's edit label; ordering among these writes does not
        // matter because each touches a different view property.
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelEditable1Value);
        }
    }

    @Nullable
    public VMTels getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means at least one dirty bit is still set, whatever the source.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the 0x2000 bit alone satisfies every 0x3xxx mask, so any
            // bits set earlier are already covered.
            mDirtyFlags = 0x2000L;
        }
        // Asks for an executeBindings pass instead of running one here, so several invalidations
        // can merge into one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each case casts the object to the
        // type registered in that slot, so moving a slot number on one side alone would send
        // changes to the wrong handler.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEditable3((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelTels1((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelHasTemp2((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelTelsTemp2((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelEditable2((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelHasTemp3((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelTelsTemp1((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelEditable1((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelTels3((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelTels2((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelHasTemp1((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelTelsTemp3((ObservableField<String>) object, fieldId);
        }
        // Unknown slots report no change and cause no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 stands for the view model; any other id is refused by returning false, so
        // the caller can tell the variable does not belong to this layout.
        if (1 == variableId) {
            setViewModel((VMTels) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VMTels ViewModel) {
        // The field is written outside the lock, while the dirty bit below is set inside it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 makes executeBindings re-read every value and every command from the new
            // view model and move each listener slot to its observables.
            mDirtyFlags |= 0x1000L;
        }
        // Reports the change of property 1 to anyone observing this binding.
        notifyPropertyChanged(1);
        // Schedules a pass rather than binding at once, so a change that follows right away is
        // handled in the same pass.
        super.requestRebind();
    }
}
