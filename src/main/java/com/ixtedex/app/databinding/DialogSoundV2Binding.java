/*
 * Binds the sound-selection dialog layout to a VMSound view model. It finds the dialog's views
 * once, watches twelve observable fields of the model, and on each rebind copies their values into
 * frame paddings, backgrounds, label and bar colors and the loading text, and wires click commands
 * onto the containers. A change travels from an observable through onFieldChange to one onChange
 * handler, which sets one bit in mDirtyFlags; setViewModel and invalidateAll set bits 12 and 13.
 * executeBindings then takes and clears those bits and updates only the views whose mask matches.
 * The selectPosition value drives the highlight: the label at that index and every bar up to it
 * take the select color.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableInt;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.devicedetail.sound.VMSound;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class DialogSoundV2Binding extends ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings receives null here and only walks the views of this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the logo image at slot 27, the last of the 28 slots that the constructor asks
        // mapBindings for.
        sViewsWithIds.put(R.id.imgSoundLogo, 27);
    }

    /**
     * The only public view field and the only one without bound data; callers reach it directly,
     * while every other view is driven from executeBindings.
     */
    @NonNull
    public final ImageView imgSoundLogo;
    @NonNull
    private final RelativeLayout closeContainer;
    @NonNull
    private final ImageView closeIcon;
    @NonNull
    private final LinearLayout sound1Container;
    @NonNull
    private final TextView sound1Label;
    @NonNull
    private final FrameLayout sound1Frame;
    @NonNull
    private final View sound1Background;
    @NonNull
    private final LinearLayout sound2Container;
    @NonNull
    private final TextView sound2Label;
    @NonNull
    private final FrameLayout sound2Frame;
    @NonNull
    private final View sound2Background;
    @NonNull
    private final LinearLayout sound3Container;
    @NonNull
    private final TextView sound3Label;
    @NonNull
    private final FrameLayout sound3Frame;
    @NonNull
    private final View sound3Background;
    @NonNull
    private final View bar1;
    @NonNull
    private final FrameLayout sound4Frame;
    @NonNull
    private final View sound4Background;
    @NonNull
    private final TextView loadingTipsLabel;
    @NonNull
    private final View bar2;
    @NonNull
    private final View bar3;
    @NonNull
    private final View bar4;
    @NonNull
    private final LinearLayout sound0Container;
    @NonNull
    private final TextView sound0Label;
    @NonNull
    private final FrameLayout sound0Frame;
    @NonNull
    private final View sound0Background;
    @NonNull
    private final LinearLayout sound4Container;
    @NonNull
    private final TextView sound4Label;
    /**
     * Pending-update bits guarded by this: bits 0 to 11 each stand for one observable and equal
     * its local field id, bit 12 means the view model was replaced, bit 13 means a full refresh.
     * The starting value of -1 is replaced by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private VMSound mViewModel;

    public DialogSoundV2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of local field slots, 0 to 11, that updateRegistration and
        // onFieldChange use for the observables.
        super(bindingComponent, root, 12);
        // Fills 28 slots, indexes 0 to 27: tagged views at 0 to 26 and the id-mapped logo at 27.
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.imgSoundLogo = (ImageView) bindings[27];
        this.closeContainer = (RelativeLayout) bindings[0];
        // Clearing the tag that mapBindings used to locate the view leaves the tag free for other
        // use; the same step repeats for every bound view below.
        this.closeContainer.setTag(null);
        this.closeIcon = (ImageView) bindings[1];
        this.closeIcon.setTag(null);
        this.sound1Container = (LinearLayout) bindings[10];
        this.sound1Container.setTag(null);
        this.sound1Label = (TextView) bindings[11];
        this.sound1Label.setTag(null);
        this.sound1Frame = (FrameLayout) bindings[12];
        this.sound1Frame.setTag(null);
        this.sound1Background = (View) bindings[13];
        this.sound1Background.setTag(null);
        this.sound2Container = (LinearLayout) bindings[14];
        this.sound2Container.setTag(null);
        this.sound2Label = (TextView) bindings[15];
        this.sound2Label.setTag(null);
        this.sound2Frame = (FrameLayout) bindings[16];
        this.sound2Frame.setTag(null);
        this.sound2Background = (View) bindings[17];
        this.sound2Background.setTag(null);
        this.sound3Container = (LinearLayout) bindings[18];
        this.sound3Container.setTag(null);
        this.sound3Label = (TextView) bindings[19];
        this.sound3Label.setTag(null);
        this.bar1 = (View) bindings[2];
        this.bar1.setTag(null);
        this.sound3Frame = (FrameLayout) bindings[20];
        this.sound3Frame.setTag(null);
        this.sound3Background = (View) bindings[21];
        this.sound3Background.setTag(null);
        this.sound4Container = (LinearLayout) bindings[22];
        this.sound4Container.setTag(null);
        this.sound4Label = (TextView) bindings[23];
        this.sound4Label.setTag(null);
        this.sound4Frame = (FrameLayout) bindings[24];
        this.sound4Frame.setTag(null);
        this.sound4Background = (View) bindings[25];
        this.sound4Background.setTag(null);
        this.loadingTipsLabel = (TextView) bindings[26];
        this.loadingTipsLabel.setTag(null);
        this.bar2 = (View) bindings[3];
        this.bar2.setTag(null);
        this.bar3 = (View) bindings[4];
        this.bar3.setTag(null);
        this.bar4 = (View) bindings[5];
        this.bar4.setTag(null);
        this.sound0Container = (LinearLayout) bindings[6];
        this.sound0Container.setTag(null);
        this.sound0Label = (TextView) bindings[7];
        this.sound0Label.setTag(null);
        this.sound0Frame = (FrameLayout) bindings[8];
        this.sound0Frame.setTag(null);
        this.sound0Background = (View) bindings[9];
        this.sound0Background.setTag(null);
        // Records this binding on the root view so the data-binding library can find it from the
        // view later.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass binds every view, not just
        // changed ones.
        invalidateAll();
    }

    @NonNull
    public static DialogSoundV2Binding bind(@NonNull View view) {
        // Uses the application-wide default binding component set through DataBindingUtil.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSoundV2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/dialog_sound_v2_0"; any other view,
        // including one from a different layout or with no tag, fails here with a RuntimeException
        // that shows the tag it found.
        if (!"layout/dialog_sound_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSoundV2Binding(bindingComponent, view);
    }

    @NonNull
    public static DialogSoundV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSoundV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so the root's layout parameters are not
        // resolved against any container, then checks the root tag through bind.
        return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.dialog_sound_v2, null, false), bindingComponent);
    }

    @NonNull
    public static DialogSoundV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSoundV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for the inflated layout itself; the cast assumes the
        // layout id maps to this class.
        return (DialogSoundV2Binding) android.databinding.DataBindingUtil.inflate(inflater, com.ixtedex.anxingbao.R.layout.dialog_sound_v2, root, attachToRoot, bindingComponent);
    }

    /**
     * Each onChange handler below has the same shape: it records one dirty bit and returns true,
     * which makes the library schedule a rebind.
     */
    private boolean onChangeViewModelBgRes0(ObservableInt worker, int fieldId) {
        // ObservableInt and ObservableField report a set with field id 0, meaning the whole value
        // changed; any other id is ignored and returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0 falls inside mask 0x3001, so the next pass rereads bgRes0 and resets the
                // sound0Background drawable.
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBgRes1(ObservableInt worker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 9, value 0x200, falls inside mask 0x3200, which refreshes only the
                // sound1Background drawable.
                mDirtyFlags |= 1 << 9;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBgRes2(ObservableInt worker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 6, value 0x40, falls inside mask 0x3040, which refreshes the
                // sound2Background drawable.
                mDirtyFlags |= 1 << 6;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBgRes3(ObservableInt worker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 4, value 0x10, falls inside mask 0x3010, which refreshes the
                // sound3Background drawable.
                mDirtyFlags |= 1 << 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBgRes4(ObservableInt worker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1, value 0x2, falls inside mask 0x3002, which refreshes the sound4Background
                // drawable.
                mDirtyFlags |= 1 << 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingTips(ObservableField<String> worker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 8, value 0x100, falls inside mask 0x3100, which rereads loadingTips and sets
                // the loadingTipsLabel text.
                mDirtyFlags |= 1 << 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPadding0(ObservableInt worker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2, value 0x4, falls inside mask 0x3004, which resets the sound0Frame
                // padding.
                mDirtyFlags |= 1 << 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPadding1(ObservableInt worker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 10, value 0x400, falls inside mask 0x3400, which resets the sound1Frame
                // padding.
                mDirtyFlags |= 1 << 10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPadding2(ObservableInt worker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 7, value 0x80, falls inside mask 0x3080, which resets the sound2Frame
                // padding.
                mDirtyFlags |= 1 << 7;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPadding3(ObservableInt worker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 5, value 0x20, falls inside mask 0x3020, which resets the sound3Frame
                // padding.
                mDirtyFlags |= 1 << 5;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPadding4(ObservableInt worker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 3, value 0x8, falls inside mask 0x3008, which resets the sound4Frame
                // padding.
                mDirtyFlags |= 1 << 3;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectPosition(ObservableInt worker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 11, value 0x800, falls inside mask 0x3800, which recomputes all five label
                // colors and all four bar colors together.
                mDirtyFlags |= 1 << 11;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the bits and clearing them under one lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReplyCommand viewModelSound0Command = null;
        ReplyCommand viewModelSound1Command = null;
        ReplyCommand viewModelSound2Command = null;
        ReplyCommand viewModelSound3Command = null;
        ReplyCommand viewModelSound4Command = null;
        ReplyCommand viewModelCloseCommand = null;
        // Reads the field once so the whole pass works against one model even if setViewModel runs
        // meanwhile.
        VMSound viewModel = mViewModel;
        // These zero and null defaults are what get bound whenever the model or one of its
        // observables is null.
        int viewModelBgRes0 = 0;
        int viewModelBgRes1 = 0;
        int viewModelBgRes2 = 0;
        int viewModelBgRes3 = 0;
        int viewModelBgRes4 = 0;
        int viewModelPadding0 = 0;
        int viewModelPadding1 = 0;
        int viewModelPadding2 = 0;
        int viewModelPadding3 = 0;
        int viewModelPadding4 = 0;
        String viewModelLoadingTips = null;
        int sound0LabelColor = 0;
        int sound1LabelColor = 0;
        int sound2LabelColor = 0;
        int sound3LabelColor = 0;
        int sound4LabelColor = 0;
        int bar1Color = 0;
        int bar2Color = 0;
        int bar3Color = 0;
        int bar4Color = 0;

        // 0x3fff covers bits 0 to 13, so any pending bit enters the read phase; in each block
        // below the mask is the field's own bit plus 0x3000 for a new model or a full refresh.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // The commands are plain fields with no change listener, so they are reread only when
            // the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
                // read viewModel.sound1Command
                viewModelSound1Command = viewModel.sound1Command;
                // read viewModel.sound2Command
                viewModelSound2Command = viewModel.sound2Command;
                // read viewModel.sound4Command
                viewModelSound4Command = viewModel.sound4Command;
                // read viewModel.closeCommand
                viewModelCloseCommand = viewModel.closeCommand;
                // read viewModel.sound0Command
                viewModelSound0Command = viewModel.sound0Command;
                // read viewModel.sound3Command
                viewModelSound3Command = viewModel.sound3Command;
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableInt bgRes0 = null;
                if (viewModel != null) {
                    // read viewModel.bgRes0
                    bgRes0 = viewModel.bgRes0;
                }
                // Moves slot 0's change listener onto the current observable; passing null
                // unregisters it, so after a model swap the old model's bgRes0 no longer triggers
                // rebinds. Each later block does the same for its own slot.
                updateRegistration(0, bgRes0);
                if (bgRes0 != null) {
                    // read viewModel.bgRes0.get()
                    viewModelBgRes0 = bgRes0.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableInt bgRes4 = null;
                if (viewModel != null) {
                    // read viewModel.bgRes4
                    bgRes4 = viewModel.bgRes4;
                }
                updateRegistration(1, bgRes4);
                if (bgRes4 != null) {
                    // read viewModel.bgRes4.get()
                    viewModelBgRes4 = bgRes4.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableInt padding0 = null;
                if (viewModel != null) {
                    // read viewModel.padding0
                    padding0 = viewModel.padding0;
                }
                updateRegistration(2, padding0);
                if (padding0 != null) {
                    // read viewModel.padding0.get()
                    viewModelPadding0 = padding0.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableInt padding4 = null;
                if (viewModel != null) {
                    // read viewModel.padding4
                    padding4 = viewModel.padding4;
                }
                updateRegistration(3, padding4);
                if (padding4 != null) {
                    // read viewModel.padding4.get()
                    viewModelPadding4 = padding4.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableInt bgRes3 = null;
                if (viewModel != null) {
                    // read viewModel.bgRes3
                    bgRes3 = viewModel.bgRes3;
                }
                updateRegistration(4, bgRes3);
                if (bgRes3 != null) {
                    // read viewModel.bgRes3.get()
                    viewModelBgRes3 = bgRes3.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableInt padding3 = null;
                if (viewModel != null) {
                    // read viewModel.padding3
                    padding3 = viewModel.padding3;
                }
                updateRegistration(5, padding3);
                if (padding3 != null) {
                    // read viewModel.padding3.get()
                    viewModelPadding3 = padding3.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableInt bgRes2 = null;
                if (viewModel != null) {
                    // read viewModel.bgRes2
                    bgRes2 = viewModel.bgRes2;
                }
                updateRegistration(6, bgRes2);
                if (bgRes2 != null) {
                    // read viewModel.bgRes2.get()
                    viewModelBgRes2 = bgRes2.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableInt padding2 = null;
                if (viewModel != null) {
                    // read viewModel.padding2
                    padding2 = viewModel.padding2;
                }
                updateRegistration(7, padding2);
                if (padding2 != null) {
                    // read viewModel.padding2.get()
                    viewModelPadding2 = padding2.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableField<String> loadingTips = null;
                if (viewModel != null) {
                    // read viewModel.loadingTips
                    loadingTips = viewModel.loadingTips;
                }
                updateRegistration(8, loadingTips);
                if (loadingTips != null) {
                    // read viewModel.loadingTips.get()
                    viewModelLoadingTips = loadingTips.get();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                ObservableInt bgRes1 = null;
                if (viewModel != null) {
                    // read viewModel.bgRes1
                    bgRes1 = viewModel.bgRes1;
                }
                updateRegistration(9, bgRes1);
                if (bgRes1 != null) {
                    // read viewModel.bgRes1.get()
                    viewModelBgRes1 = bgRes1.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableInt padding1 = null;
                if (viewModel != null) {
                    // read viewModel.padding1
                    padding1 = viewModel.padding1;
                }
                updateRegistration(10, padding1);
                if (padding1 != null) {
                    // read viewModel.padding1.get()
                    viewModelPadding1 = padding1.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                ObservableInt selectPosition = null;
                if (viewModel != null) {
                    // read viewModel.selectPosition
                    selectPosition = viewModel.selectPosition;
                }
                // Registering before reading means a later set on selectPosition marks bit 11 even
                // if the value read here is the default 0.
                updateRegistration(11, selectPosition);
                int viewModelSelectPosition = 0;
                if (selectPosition != null) {
                    // read viewModel.selectPosition.get()
                    viewModelSelectPosition = selectPosition.get();
                }

                // Labels use equality and bars use greater-or-equal, so for a selection of 2 the
                // sound2 label and bars 1 and 2 are highlighted while bars 3 and 4 and the other
                // labels stay normal.
                boolean isSelectPositionEq4 = viewModelSelectPosition == 4;
                boolean isSelectPositionGtEq2 = viewModelSelectPosition >= 2;
                boolean isSelectPositionEq2 = viewModelSelectPosition == 2;
                boolean isSelectPositionEq0 = viewModelSelectPosition == 0;
                boolean isSelectPositionEq3 = viewModelSelectPosition == 3;
                boolean isSelectPositionGtEq4 = viewModelSelectPosition >= 4;
                boolean isSelectPositionGtEq3 = viewModelSelectPosition >= 3;
                boolean isSelectPositionEq1 = viewModelSelectPosition == 1;
                boolean isSelectPositionGtEq1 = viewModelSelectPosition >= 1;

                // Each comparison marks one of two bits above bit 13 in the local copy only;
                // mDirtyFlags was already cleared, so these marks do not carry into the next pass.
                if ((dirtyFlags & 0x3800L) != 0) {
                    if (isSelectPositionEq4) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                    if (isSelectPositionGtEq2) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                    if (isSelectPositionEq2) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                    if (isSelectPositionEq0) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                    if (isSelectPositionEq3) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                    if (isSelectPositionGtEq4) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                    if (isSelectPositionGtEq3) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                    if (isSelectPositionEq1) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                    if (isSelectPositionGtEq1) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }

                // selected entries and the bars up to the selection use the highlight color
                sound4LabelColor = isSelectPositionEq4 ? getColorFromResource(sound4Label, R.color.color_sound_select) : getColorFromResource(sound4Label, R.color.color_sound_nor);
                // Example for bar2: selectPosition 3 gives 3 >= 2, so bar2 takes
                // color_sound_select; selectPosition 1 gives color_sound_nor.
                bar2Color = isSelectPositionGtEq2 ? getColorFromResource(bar2, R.color.color_sound_select) : getColorFromResource(bar2, R.color.color_sound_nor);
                sound2LabelColor = isSelectPositionEq2 ? getColorFromResource(sound2Label, R.color.color_sound_select) : getColorFromResource(sound2Label, R.color.color_sound_nor);
                // A null model or observable leaves the position at 0, so the sound0 label is
                // highlighted and no bar is; a negative value highlights nothing.
                sound0LabelColor = isSelectPositionEq0 ? getColorFromResource(sound0Label, R.color.color_sound_select) : getColorFromResource(sound0Label, R.color.color_sound_nor);
                sound3LabelColor = isSelectPositionEq3 ? getColorFromResource(sound3Label, R.color.color_sound_select) : getColorFromResource(sound3Label, R.color.color_sound_nor);
                // Bar 4 is the last bar, so any position of 4 or more lights it; a position of 5
                // would light all four bars but none of the five labels.
                bar4Color = isSelectPositionGtEq4 ? getColorFromResource(bar4, R.color.color_sound_select) : getColorFromResource(bar4, R.color.color_sound_nor);
                bar3Color = isSelectPositionGtEq3 ? getColorFromResource(bar3, R.color.color_sound_select) : getColorFromResource(bar3, R.color.color_sound_nor);
                sound1LabelColor = isSelectPositionEq1 ? getColorFromResource(sound1Label, R.color.color_sound_select) : getColorFromResource(sound1Label, R.color.color_sound_nor);
                // getColorFromResource resolves the color through the view's own context, so each
                // view gets the color for its current theme and configuration.
                bar1Color = isSelectPositionGtEq1 ? getColorFromResource(bar1, R.color.color_sound_select) : getColorFromResource(bar1, R.color.color_sound_nor);
            }
        }
        // Runs only for a new model or a full refresh; with a null model every container and the
        // close icon receive a null command.
        if ((dirtyFlags & 0x3000L) != 0) {
            // The close command goes on both the close container and the close icon, so either
            // view receives it.
            ViewBindingAdapter.clickCommand(closeContainer, viewModelCloseCommand);
            ViewBindingAdapter.clickCommand(closeIcon, viewModelCloseCommand);
            ViewBindingAdapter.clickCommand(sound1Container, viewModelSound1Command);
            ViewBindingAdapter.clickCommand(sound2Container, viewModelSound2Command);
            ViewBindingAdapter.clickCommand(sound3Container, viewModelSound3Command);
            ViewBindingAdapter.clickCommand(sound4Container, viewModelSound4Command);
            ViewBindingAdapter.clickCommand(sound0Container, viewModelSound0Command);
        }
        // All nine color updates share mask 0x3800, so a change to selectPosition repaints every
        // label and bar, not only the ones whose color flipped.
        if ((dirtyFlags & 0x3800L) != 0) {
            this.sound1Label.setTextColor(sound1LabelColor);
            this.sound2Label.setTextColor(sound2LabelColor);
            this.sound3Label.setTextColor(sound3LabelColor);
            // The bar color becomes a ColorDrawable set as the bar's background, so the bar's view
            // background is replaced rather than tinted.
            android.databinding.adapters.ViewBindingAdapter.setBackground(bar1, android.databinding.adapters.Converters.convertColorToDrawable(bar1Color));
            this.sound4Label.setTextColor(sound4LabelColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(bar2, android.databinding.adapters.Converters.convertColorToDrawable(bar2Color));
            android.databinding.adapters.ViewBindingAdapter.setBackground(bar3, android.databinding.adapters.Converters.convertColorToDrawable(bar3Color));
            android.databinding.adapters.ViewBindingAdapter.setBackground(bar4, android.databinding.adapters.Converters.convertColorToDrawable(bar4Color));
            this.sound0Label.setTextColor(sound0LabelColor);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // Applies one value to all four padding sides of the frame; the int padding is widened
            // to the float this adapter takes.
            android.databinding.adapters.ViewBindingAdapter.setPadding(this.sound1Frame, viewModelPadding1);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // Receives the raw bgRes1 int from the model, or 0 when the model or the observable is
            // null.
            ViewBindingAdapter.backgroundDrawable(this.sound1Background, viewModelBgRes1);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setPadding(this.sound2Frame, viewModelPadding2);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            ViewBindingAdapter.backgroundDrawable(this.sound2Background, viewModelBgRes2);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setPadding(this.sound3Frame, viewModelPadding3);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            ViewBindingAdapter.backgroundDrawable(this.sound3Background, viewModelBgRes3);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setPadding(this.sound4Frame, viewModelPadding4);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            ViewBindingAdapter.backgroundDrawable(this.sound4Background, viewModelBgRes4);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // Text comes from the loadingTips observable, or null when the model or the observable
            // is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loadingTipsLabel, viewModelLoadingTips);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setPadding(this.sound0Frame, viewModelPadding0);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // The sound0 steps come last, but each step touches different views, so the order of
            // these blocks does not change the result.
            ViewBindingAdapter.backgroundDrawable(this.sound0Background, viewModelBgRes0);
        }
    }

    @Nullable
    public VMSound getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable VMSound viewModel) {
        // The field is written before the dirty bit is set, so the scheduled pass already sees the
        // new model when it runs.
        mViewModel = viewModel;
        synchronized (this) {
            // Bit 12 sits inside every 0x3000-based mask, so the next pass rereads every
            // observable, moves every registration to the new model, and rewires all commands.
            mDirtyFlags |= 1 << 12;
        }
        // Variable id 1 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(1);
        // Only schedules executeBindings; callers that need the views updated at once call
        // executePendingBindings afterwards.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is rejected with false, and a non-VMSound object for id 1 fails the cast
        // with a ClassCastException.
        if (1 == variableId) {
            setViewModel((VMSound) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops other pending bits, which costs nothing because 0x2000 is
            // part of every mask in executeBindings, so every step runs anyway.
            mDirtyFlags = 1 << 13;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the moment any bit is set until executeBindings takes and clears them.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings, not the view order:
        // slot 1 is bgRes4 and slot 3 is padding4. Slots outside 0 to 11 fall through and return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBgRes0((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelBgRes4((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelPadding0((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelPadding4((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelBgRes3((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelPadding3((ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelBgRes2((ObservableInt) object, fieldId);
            case 7:
                return onChangeViewModelPadding2((ObservableInt) object, fieldId);
            case 8:
                return onChangeViewModelLoadingTips((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelBgRes1((ObservableInt) object, fieldId);
            case 10:
                return onChangeViewModelPadding1((ObservableInt) object, fieldId);
            case 11:
                return onChangeViewModelSelectPosition((ObservableInt) object, fieldId);
        }
        return false;
    }
}
