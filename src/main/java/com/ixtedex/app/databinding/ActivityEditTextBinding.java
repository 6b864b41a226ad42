/*
 * Binds the activity_edit_text layout to a VMEditText view model. The EditText mirrors the model's
 * content string in both directions, a title TextView shows the title string, a click on the
 * confirm TextView runs sureCommand, and the LoadingView gets the loading-tips text. The dirty-bit
 * flow matches the tels binding: callbacks and setViewModel set bits under the lock, and
 * executeBindings clears them and updates only the matching views. Edits in the EditText return
 * through editNameTextAttrChanged into content.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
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
import android.widget.EditText;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.edit.VMEditText;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

public class ActivityEditTextBinding
  extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final EditText editName;
  /**
   * Copies text typed into editName back into viewModel.content, which marks bit 0x4; a null model
   * or null content field drops the edit.
   */
  private InverseBindingListener editNameTextAttrChanged = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(editName);
      VMEditText viewModel = mViewModel;
      if (viewModel != null)
      {
        ObservableField<String> content = viewModel.content;
        if (content != null) {
          content.set(text);
        }
      }
    }
  };
  // Dirty bits: 0x1 title, 0x2 loadingTips, 0x4 content, 0x8 view model, 0x10 full rebind
  private long mDirtyFlags = -1L;
  @NonNull
  private final CoordinatorLayout coordinatorLayout;
  @Nullable
  private VMEditText mViewModel;
  @NonNull
  private final LoadingView loadingView;
  @NonNull
  private final TextView sureView;
  @NonNull
  private final TextView titleView;
  @NonNull
  public final Toolbar toolbar;
  
  /**
   * The toolbar is reached by id at slot 5; the other five views are found through layout tags.
   */
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.toolbar, 5);
  }
  
  public ActivityEditTextBinding(@NonNull DataBindingComponent component, @NonNull View view)
  {
    // Three observable slots: 0 title, 1 loadingTips, 2 content, matching onFieldChange.
    super(component, view, 3);
    Object[] bindings = mapBindings(component, view, 6, sIncludes, sViewsWithIds);
    editName = ((EditText)bindings[2]);
    editName.setTag(null);
    coordinatorLayout = ((CoordinatorLayout)bindings[0]);
    coordinatorLayout.setTag(null);
    titleView = ((TextView)bindings[1]);
    titleView.setTag(null);
    sureView = ((TextView)bindings[3]);
    sureView.setTag(null);
    loadingView = ((LoadingView)bindings[4]);
    loadingView.setTag(null);
    toolbar = ((Toolbar)bindings[5]);
    setRootTag(view);
    invalidateAll();
  }
  
  @NonNull
  public static ActivityEditTextBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityEditTextBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
  {
    // Throws unless the root came from activity_edit_text, guarding the casts in the constructor.
    if (!"layout/activity_edit_text_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityEditTextBinding(component, view);
  }
  
  @NonNull
  public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component)
  {
    return bind(inflater.inflate(R.layout.activity_edit_text, null, false), component);
  }
  
  @NonNull
  public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component)
  {
    return (ActivityEditTextBinding)DataBindingUtil.inflate(inflater, R.layout.activity_edit_text, root, attachToRoot, component);
  }
  
  /**
   * Like the other handlers here, it accepts only field id 0, the id set() reports, and then marks
   * its bit.
   */
  private boolean onChangeViewModelContent(ObservableField<String> field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      mDirtyFlags |= 0x4;
      return true;
    }
  }
  
  private boolean onChangeViewModelLoadingTips(ObservableField<String> field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      mDirtyFlags |= 0x2;
      return true;
    }
  }
  
  private boolean onChangeViewModelTitle(ObservableField<String> field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      mDirtyFlags |= 0x1;
      return true;
    }
  }
  
  /**
   * Example: a title change marks 0x1, which passes 0x19 but fails 0x18, 0x1A and 0x1C, so only
   * titleView is updated. A full rebind (0x10) matches every mask, so every view is set and the
   * watcher is attached.
   */
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Clearing the mask inside the lock lets changes made during this pass schedule a new one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // title, titleText and sureCommand start null, so a missing model clears the title and the
    // click handler.
    ObservableField<String> title = null;
    String titleText = null;
    ReplyCommand sureCommand = null;
    VMEditText viewModel = mViewModel;
    String contentText;
    String loadingTipsText;
    if ((0x1FL & dirtyFlags) != 0L)
    {
      if ((0x19L & dirtyFlags) != 0L)
      {
        if (viewModel != null) {
          title = viewModel.title;
        }
        updateRegistration(0, title);
        if (title != null) {
          titleText = title.get();
        }
      }
      // sureCommand is plain, not observable, so it is refreshed only on model change or full
      // rebind.
      if ((0x18L & dirtyFlags) != 0L && viewModel != null) {
        sureCommand = viewModel.sureCommand;
      }
      if ((0x1AL & dirtyFlags) != 0L)
      {
        ObservableField<String> loadingTips;
        if (viewModel != null) {
          loadingTips = viewModel.loadingTips;
        } else {
          loadingTips = null;
        }
        updateRegistration(1, loadingTips);
        if (loadingTips != null) {
          loadingTipsText = loadingTips.get();
        } else {
          loadingTipsText = null;
        }
      }
      else
      {
        loadingTipsText = null;
      }
      if ((0x1CL & dirtyFlags) != 0L)
      {
        ObservableField<String> content;
        if (viewModel != null) {
          content = viewModel.content;
        } else {
          content = null;
        }
        updateRegistration(2, content);
        if (content != null) {
          contentText = content.get();
        } else {
          contentText = null;
        }
      }
      else
      {
        contentText = null;
      }
    }
    else
    {
      contentText = null;
      loadingTipsText = null;
    }
    if ((0x1CL & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(editName, contentText);
    }
    // Attached only on a full rebind; the listener reads mViewModel each time, so swapping models
    // needs no reattach.
    if ((0x10L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setTextWatcher(editName, null, null, null, editNameTextAttrChanged);
    }
    if ((0x19L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(titleView, titleText);
    }
    if ((0x18L & dirtyFlags) != 0L) {
      ViewBindingAdapter.clickCommand(sureView, sureCommand);
    }
    if ((0x1AL & dirtyFlags) != 0L) {
      com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(loadingView, loadingTipsText);
    }
  }
  
  @Nullable
  public VMEditText getViewModel()
  {
    return mViewModel;
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x10 alone triggers every group, since each mask above contains it.
      mDirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    default: 
      return false;
    case 0: 
      return onChangeViewModelTitle((ObservableField)object, fieldId);
    case 1: 
      return onChangeViewModelLoadingTips((ObservableField)object, fieldId);
    case 2: 
      return onChangeViewModelContent((ObservableField)object, fieldId);
    }
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Only variable id 1 is accepted; a value of the wrong type there throws ClassCastException.
    if (1 == variableId)
    {
      setViewModel((VMEditText)variable);
      return true;
    }
    return false;
  }
  
  /**
   * Stores the model, marks bit 0x8 so all fields are re-registered and reread, notifies property
   * 1 and requests a rebind.
   */
  public void setViewModel(@Nullable VMEditText viewModel)
  {
    mViewModel = viewModel;
    synchronized (this)
    {
      mDirtyFlags |= 0x8;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
}
