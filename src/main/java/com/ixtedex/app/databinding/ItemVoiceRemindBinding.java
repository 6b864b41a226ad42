/*
 * Keeps a list row's two text views and its root click handler in step with a voice-remind view
 * model. Each change source sets one bit in mDirtyFlags: a title or content field change (reported
 * through onFieldChange), a new view model (setViewModel), or a full reset (invalidateAll). A
 * rebind is then requested. executeBindings later takes a snapshot of the bits and clears them. It
 * refreshes only the views whose mask overlaps that snapshot. The static inflate and bind methods
 * create an instance from the item_voice_remind layout.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.voiceremind.vm.VMVoiceRemindItem;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Instances are built through the inflate or bind factories, which check the layout tag before the
 * constructor runs.
 */
public class ItemVoiceRemindBinding extends ViewDataBinding {
  /**
   * With no included layouts and no extra id-mapped views, mapBindings finds exactly the three
   * tagged views in the row.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView titleView;
  @NonNull
  private final TextView contentView;
  private VMVoiceRemindItem mViewModel;
  /**
   * Bit map: 0x1 means title changed, 0x2 content changed, 0x4 view model replaced, 0x8 full
   * rebind. The initial -1 is overwritten when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ItemVoiceRemindBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 reserves two observable-listener slots: slot 0 for the title field and slot 1 for the
    // content field, both attached in executeBindings.
    super(bindingComponent, root, 2);
    // The bindings array is indexed by tag order in the layout: 0 root, 1 title, 2 content. Each
    // tag is then cleared so the view no longer carries the binding marker.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.contentView = (TextView) bindings[2];
    this.contentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any partial bits are replaced by 0x8. 0x8 sits inside every
        // mask used by executeBindings, so all three views refresh.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any bit still set means executeBindings has not yet consumed it.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the binding id of the viewModel variable
    if (1 == variableId) {
      // A value of the wrong type fails here with a ClassCastException. Any other variable id
      // returns false and changes nothing.
      setViewModel((VMVoiceRemindItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable VMVoiceRemindItem ViewModel) {
    mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 is part of all three masks, so a new or null view model refreshes the title, the
        // content and the click command together.
        mDirtyFlags |= 0x4L;
    }
    // Tells listeners of this binding that variable id 1 changed, the same id that setVariable
    // accepts.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Nullable
  public VMVoiceRemindItem getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // localFieldId matches the slot number passed to updateRegistration: 0 is the title
            // field, 1 is the content field.
            return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeViewModelContent((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
    // fieldId 0 is the whole-value change that ObservableField.set reports. Any other id is
    // ignored and returns false, so no rebind happens.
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
    synchronized(this) {
        // Copying and zeroing under the lock means a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelTitleGet = null;
    ReplyCommand viewModelRootCommand = null;
    com.ixtedex.app.presenter.voiceremind.vm.VMVoiceRemindItem viewModel = mViewModel;
    java.lang.String viewModelContentGet = null;
    ObservableField<java.lang.String> viewModelContent = null;
    ObservableField<java.lang.String> viewModelTitle = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is title (0x1) plus view model (0x4) plus full rebind (0x8). For example, a
        // content-only change (0x2) gives 0x2 & 0xd == 0, so the title is neither re-read nor
        // re-registered.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.title
            viewModelTitle = viewModel != null ? viewModel.title : null;
            // Points slot 0 at the current view model's title field, so after a view model swap
            // the new field is the one watched. This runs even when the view model is null.
            updateRegistration(0, viewModelTitle);


            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        // The click command is a plain field, not observable, so it is only re-read when the view
        // model is replaced or everything is invalidated (0xc).
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.rootCommand
                    viewModelRootCommand = viewModel.rootCommand;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {


            if (viewModel != null) {
                // read viewModel.content
                viewModelContent = viewModel.content;
            }
            // Registered outside the null check, so a null view model still resets slot 1 to no
            // field.
            updateRegistration(1, viewModelContent);


            if (viewModelContent != null) {
                // read viewModel.content.get()
                viewModelContentGet = viewModelContent.get();
            }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {

        // Runs whenever 0x4 or 0x8 is set, even if the command is null. Clearing the view model
        // therefore also passes null to the root's click binding.
        ViewBindingAdapter.clickCommand(this.rootLayout, viewModelRootCommand);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, viewModelContentGet);
    }
  }
  @NonNull
  public static ItemVoiceRemindBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemVoiceRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Inflates without a parent, so layout params from a future parent are not applied. bind
      // then validates the root tag.
      return bind(inflater.inflate(R.layout.item_voice_remind, null, false), bindingComponent);
  }
  @NonNull
  public static ItemVoiceRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemVoiceRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      return android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_voice_remind, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemVoiceRemindBinding bind(@NonNull View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemVoiceRemindBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Only a root carrying this exact layout tag is accepted. A view inflated from another
      // layout, or one already bound and stripped of its tag, throws.
      if (!"layout/item_voice_remind_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ItemVoiceRemindBinding(bindingComponent, view);
  }
}
