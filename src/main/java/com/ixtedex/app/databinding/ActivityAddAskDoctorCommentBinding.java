/*
 * Binds the add-comment screen's views to a VMAddAskDoctorComment view model and keeps the two in
 * step. Each observable on the view model is registered in its own slot, and a change to one sets
 * a bit in mDirtyFlags. executeBindings later takes those bits, reads only the view model fields
 * they cover, and pushes the values into the content editor, the count label, the submit button
 * and the loading view. Two inverse listeners carry text the other way, from the editor and the
 * count label back into the view model. Instances come from bind or inflate, which check the
 * layout tag, and the views stay empty or at default values until setViewModel supplies a model.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.kcloud.askdoctor.detail.addcomment.VMAddAskDoctorComment;
import com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

public class ActivityAddAskDoctorCommentBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The toolbar is looked up by its id and placed in slot 5 of the bindings array. The other
        // five views have no entry here.
        viewsWithIds.put(R.id.toolbar, 5);
    }

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    private final TextView contentCountView;

    @NonNull
    private final EditText contentEdit;

    @NonNull
    private final TextView submitView;

    @NonNull
    private final LoadingView loadingView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Inverse listener for the count label: when its text changes, the current text is written
     * into viewModel.contentCount. It reads mViewModel at the moment of the change, so it follows
     * whichever model is set now, and it does nothing while no model is set or contentCount is
     * null.
     */
    private InverseBindingListener contentCountChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(contentCountView);
            VMAddAskDoctorComment viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> contentCount = viewModel.contentCount;
                if (contentCount != null) {
                    contentCount.set(s);
                }
            }
        }
    };

    /**
     * Inverse listener for the editor, so that typing updates viewModel.content. That set is
     * reported back through slot 4 and schedules another pass, which writes the same text to the
     * editor.
     */
    private InverseBindingListener contentChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(contentEdit);
            VMAddAskDoctorComment viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> content = viewModel.content;
                if (content != null) {
                    content.set(s);
                }
            }
        }
    };

    /**
     * Bit 1 is submitEnable, 2 isContentLenEnable, 4 contentCount, 8 loadingTips, 16 content, 32 a
     * replaced view model, and 64 a full refresh. The starting value of -1 sets every bit until
     * the constructor's invalidateAll narrows it to 64. All reads and writes hold the lock on
     * this.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private VMAddAskDoctorComment mViewModel;

    public ActivityAddAskDoctorCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, 0 to 4, that updateRegistration uses in
        // executeBindings.
        super(bindingComponent, root, 5);

        // Six views are collected; indices 0 to 4 match the fields below, and index 5 is the
        // toolbar.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);

        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);

        this.contentCountView = (TextView) bindings[1];
        this.contentCountView.setTag(null);

        this.contentEdit = (EditText) bindings[2];
        this.contentEdit.setTag(null);

        this.submitView = (TextView) bindings[3];
        this.submitView.setTag(null);

        this.loadingView = (LoadingView) bindings[4];
        this.loadingView.setTag(null);

        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);

        // Schedules a first pass that writes every view and attaches the text watchers, even if no
        // view model is set yet.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true while any bit is set, which includes the time just after
            // construction.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is the only id accepted. Any other id returns false and changes nothing,
        // and a value of the wrong type for id 1 throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((VMAddAskDoctorComment) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Setting bit 32 makes the next pass re-read every view model field and re-register each
     * observable slot, so listeners move off the old model's observables. Null is allowed: the
     * views then get empty text, the disabled button drawable and the red count color.
     */
    public void setViewModel(@Nullable VMAddAskDoctorComment viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 32;
        }
        // Tells observers of this binding that the view model variable, id 1, has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VMAddAskDoctorComment getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAddAskDoctorCommentBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddAskDoctorCommentBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {

        // The root's tag must equal this exact layout marker. Any other tag, including null,
        // throws, because equals is called on the literal.
        if (!"layout/activity_add_ask_doctor_comment_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new ActivityAddAskDoctorCommentBinding(bindingComponent, root);
    }

    @NonNull
    public static ActivityAddAskDoctorCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddAskDoctorCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds through the tag check above.
        return bind(inflater.inflate(R.layout.activity_add_ask_doctor_comment, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddAskDoctorCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddAskDoctorCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the parent and the attach flag through to DataBindingUtil and casts the result to
        // this type.
        return (ActivityAddAskDoctorCommentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_ask_doctor_comment, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 64 rather than OR-ing it in, because bit 64 alone selects every read and
            // apply group in executeBindings.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * Only field id 0, a change to the whole value, counts here. Any other id returns false, so no
     * rebind is requested; true marks bit 16.
     */
    private boolean onChangeViewModelContent(ObservableField<String> viewModelContent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Marks bit 1, which drives the submit button background.
     */
    private boolean onChangeViewModelSubmitEnable(ObservableBoolean viewModelSubmitEnable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Marks bit 2, which drives the count label's text color.
     */
    private boolean onChangeViewModelIsContentLenEnable(ObservableBoolean viewModelIsContentLenEnable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Marks bit 4, which drives the count label's text.
     */
    private boolean onChangeViewModelContentCount(ObservableField<String> viewModelContentCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Marks bit 8, which drives the loading view.
     */
    private boolean onChangeViewModelLoadingTips(ObservableField<String> viewModelLoadingTips, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is submitEnable, 1
        // isContentLenEnable, 2 contentCount, 3 loadingTips and 4 content. An unknown slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSubmitEnable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelIsContentLenEnable((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelContentCount((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelLoadingTips((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so changes that arrive during this
        // pass set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean viewModelSubmitEnable = false;
        ObservableField<String> viewModelContentCount = null;
        String viewModelContentCountGet = null;
        ObservableField<String> viewModelContent = null;
        String viewModelContentGet = null;
        int viewModelIsContentLenEnableContentCountViewAndroidColorColorRedViewContentCountViewAndroidColorColorGray = 0;
        ReplyCommand viewModelSubmitCmd = null;
        ObservableBoolean viewModelSubmitEnableObservableField = null;
        String evtLoadingTips = null;
        Drawable viewModelSubmitEnableSubmitViewAndroidDrawableStyBtnPrimarySubmitViewAndroidDrawableStyBtnPrimaryDisable = null;
        ReplyCommand<String> viewModelTextChange = null;
        ObservableBoolean viewModelIsContentLenEnable = null;
        boolean viewModelIsContentLenEnableGet = false;
        ObservableField<String> viewModelLoadingTips = null;

        // The view model is read once into a local, so the whole pass uses a single model even if
        // setViewModel runs meanwhile.
        VMAddAskDoctorComment viewModel = mViewModel;

        // 0x7f covers all seven input bits; with none set, nothing is read.
        if ((dirtyFlags & 0x7f) != 0) {

            // 0x61 is submitEnable, a new view model or a full refresh. For example, a change to
            // submitEnable alone gives flags 0x1, so only this group and the background setter
            // below run.
            if ((dirtyFlags & 0x61) != 0) {

                if (viewModel != null) {
                    viewModelSubmitEnableObservableField = viewModel.submitEnable;
                }
                // Moves slot 0's listener onto the current observable; passing null unregisters
                // the slot.
                updateRegistration(0, viewModelSubmitEnableObservableField);

                if (viewModelSubmitEnableObservableField != null) {
                    // read viewModel.submitEnable.get()
                    viewModelSubmitEnable = viewModelSubmitEnableObservableField.get();
                }
                if ((dirtyFlags & 0x61) != 0) {
                    if (viewModelSubmitEnable) {
                        dirtyFlags |= 0x400;
                    } else {
                        dirtyFlags |= 0x200;
                    }
                }

                // read viewModel.submitEnable.get() ? @drawable/sty_btn_primary : @drawable/sty_btn_primary_disable
                viewModelSubmitEnableSubmitViewAndroidDrawableStyBtnPrimarySubmitViewAndroidDrawableStyBtnPrimaryDisable = viewModelSubmitEnable ? getDrawableFromResource(submitView, com.ixtedex.app.R.drawable.sty_btn_primary) : getDrawableFromResource(submitView, com.ixtedex.app.R.drawable.sty_btn_primary_disable);
            }

            // 0x64: the contentCount bit, a new view model or a full refresh.
            if ((dirtyFlags & 0x64) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentCount
                    viewModelContentCount = viewModel.contentCount;
                }
                updateRegistration(2, viewModelContentCount);

                if (viewModelContentCount != null) {
                    // read viewModel.contentCount.get()
                    viewModelContentCountGet = viewModelContentCount.get();
                }
            }

            // 0x70: the content bit, a new view model or a full refresh.
            if ((dirtyFlags & 0x70) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                updateRegistration(4, viewModelContent);

                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }

            // The commands are plain fields, not observables, so they are re-read only when the
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitCmd
                    viewModelSubmitCmd = viewModel.submitCmd;
                    // read viewModel.textChange
                    viewModelTextChange = viewModel.textChange;
                }
            }

            // 0x62: isContentLenEnable, a new view model or a full refresh. The count text becomes
            // gray when the flag is true and red when it is false or missing.
            if ((dirtyFlags & 0x62) != 0) {

                if (viewModel != null) {
                    // read viewModel.isContentLenEnable
                    viewModelIsContentLenEnable = viewModel.isContentLenEnable;
                }
                updateRegistration(1, viewModelIsContentLenEnable);

                if (viewModelIsContentLenEnable != null) {
                    // read viewModel.isContentLenEnable.get()
                    viewModelIsContentLenEnableGet = viewModelIsContentLenEnable.get();
                }
                if ((dirtyFlags & 0x62) != 0) {
                    if (viewModelIsContentLenEnableGet) {
                        dirtyFlags |= 0x100;
                    } else {
                        dirtyFlags |= 0x80;
                    }
                }

                // read viewModel.isContentLenEnable.get() ? @color/colorGray : @color/colorRed
                viewModelIsContentLenEnableContentCountViewAndroidColorColorRedViewContentCountViewAndroidColorColorGray = viewModelIsContentLenEnableGet ? getColorFromResource(contentCountView, com.ixtedex.app.R.color.colorGray) : getColorFromResource(contentCountView, com.ixtedex.app.R.color.colorRed);
            }

            // 0x68: the loadingTips bit, a new view model or a full refresh.
            if ((dirtyFlags & 0x68) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingTips
                    viewModelLoadingTips = viewModel.loadingTips;
                }
                updateRegistration(3, viewModelLoadingTips);

                if (viewModelLoadingTips != null) {
                    // read viewModel.loadingTips.get()
                    evtLoadingTips = viewModelLoadingTips.get();
                }
            }
        }
        // Each setter below is guarded by the same mask as its read group, so a view is touched
        // only when an input it depends on has changed.
        if ((dirtyFlags & 0x64) != 0) {
            TextViewBindingAdapter.setText(contentCountView, viewModelContentCountGet);
        }
        if ((dirtyFlags & 0x62) != 0) {
            contentCountView.setTextColor(viewModelIsContentLenEnableContentCountViewAndroidColorColorRedViewContentCountViewAndroidColorColorGray);
        }
        // Watchers are attached only on bit 64, so in practice at construction. They don't need
        // re-attaching on setViewModel, because each listener reads mViewModel when it fires.
        if ((dirtyFlags & 0x40) != 0) {
            TextViewBindingAdapter.setTextWatcher(contentCountView, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, contentCountChanged);
            TextViewBindingAdapter.setTextWatcher(contentEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, contentChanged);
        }
        // Example: typing "abc" sets content to "abc" through contentChanged. That sets bit 16, so
        // the next pass reads "abc" and applies it here.
        if((dirtyFlags & 0x70) != 0) {
            TextViewBindingAdapter.setText(contentEdit, viewModelContentGet);
        }
        if ((dirtyFlags & 0x60) != 0) {
            // textChange goes in the third command position; the first two are passed as null.
            ViewBindingAdapter.editTextCommand(contentEdit, (ReplyCommand) null, (ReplyCommand) null, viewModelTextChange);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(submitView, viewModelSubmitCmd);
        }
        if ((dirtyFlags & 0x61) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(submitView, viewModelSubmitEnableSubmitViewAndroidDrawableStyBtnPrimarySubmitViewAndroidDrawableStyBtnPrimaryDisable);
        }
        if ((dirtyFlags & 0x68) != 0) {
            // Hands the current loadingTips text, which may be null, to the loading view adapter.
            com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(loadingView, evtLoadingTips);
        }
    }
}
