/*
 * Keeps the views of the activity_edit_tels layout in step with a VMEditTels view model. The name
 * and phone EditTexts mirror two observable strings in both directions, three TextViews send
 * clicks to the model's commands, the name field's cursor follows an observable int, and a
 * LoadingView receives the loading-tips text. Observable callbacks and setViewModel set bits in
 * mDirtyFlags under the object lock. executeBindings then takes and clears that mask and pushes
 * only the flagged values into the views. Typing travels back through the two
 * InverseBindingListeners, which write into the model and so set those fields' bits again.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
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
import android.widget.EditText;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.devicedetail.tels.edit.VMEditTels;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

public class ActivityEditTelsBinding
  extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final TextView contactView;
  @NonNull
  private final EditText nameEdit;
  @NonNull
  private final EditText phoneEdit;
  @NonNull
  private final TextView removeView;
  @NonNull
  private final TextView submitView;
  /**
   * May be null; a rebind with no model sets every bound text to null, the cursor to 0 and clears
   * all three click commands.
   */
  @Nullable
  private VMEditTels mViewModel;
  /**
   * Reverse half of the name binding: attached to nameEdit during a full rebind, it copies the
   * edited text into viewModel.name, which marks bit 0x4 through the registration made in
   * executeBindings; with no model or no name field the edit is dropped.
   */
  private InverseBindingListener nameTextAttrChanged = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(nameEdit);
      VMEditTels viewModel = mViewModel;
      if (viewModel != null)
      {
        ObservableField<String> name = viewModel.name;
        if (name != null) {
          name.set(text);
        }
      }
    }
  };
  /**
   * Same as nameTextAttrChanged, for phoneEdit and viewModel.phone (bit 0x2).
   */
  private InverseBindingListener phoneTextAttrChanged = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(phoneEdit);
      VMEditTels viewModel = mViewModel;
      if (viewModel != null)
      {
        ObservableField<String> phone = viewModel.phone;
        if (phone != null) {
          phone.set(text);
        }
      }
    }
  };
  // Dirty bits: 0x1 cursorPosition, 0x2 phone, 0x4 name, 0x8 loadingTips, 0x10 view model, 0x20 full rebind
  private long mDirtyFlags = -1L;
  @NonNull
  private final CoordinatorLayout coordinatorLayout;
  @NonNull
  private final LoadingView loadingView;
  @NonNull
  public final Toolbar toolbar;
  
  /**
   * Only the toolbar is found by resource id, at binding slot 7; the other seven views are located
   * through the tags that setTag(null) later clears.
   */
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.toolbar, 7);
  }
  
  public ActivityEditTelsBinding(@NonNull DataBindingComponent component, @NonNull View view)
  {
    // The 4 is the number of observable slots; it must match the local ids 0 to 3 used with
    // updateRegistration and in onFieldChange.
    super(component, view, 4);
    Object[] bindings = mapBindings(component, view, 8, sIncludes, sViewsWithIds);
    coordinatorLayout = ((CoordinatorLayout)bindings[0]);
    coordinatorLayout.setTag(null);
    contactView = ((TextView)bindings[1]);
    contactView.setTag(null);
    nameEdit = ((EditText)bindings[2]);
    nameEdit.setTag(null);
    phoneEdit = ((EditText)bindings[3]);
    phoneEdit.setTag(null);
    removeView = ((TextView)bindings[4]);
    removeView.setTag(null);
    submitView = ((TextView)bindings[5]);
    submitView.setTag(null);
    loadingView = ((LoadingView)bindings[6]);
    loadingView.setTag(null);
    toolbar = ((Toolbar)bindings[7]);
    setRootTag(view);
    // Replaces the initial all-ones mask with the full-rebind bit 0x20 and schedules the first
    // executeBindings, which attaches the text watchers.
    invalidateAll();
  }
  
  @NonNull
  public static ActivityEditTelsBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityEditTelsBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
  {
    // Rejects a view not inflated from activity_edit_tels, so a wrong layout fails here rather
    // than with a ClassCastException in the constructor.
    if (!"layout/activity_edit_tels_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityEditTelsBinding(component, view);
  }
  
  @NonNull
  public static ActivityEditTelsBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityEditTelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component)
  {
    return bind(inflater.inflate(R.layout.activity_edit_tels, null, false), component);
  }
  
  @NonNull
  public static ActivityEditTelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityEditTelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component)
  {
    return (ActivityEditTelsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_edit_tels, root, attachToRoot, component);
  }
  
  /**
   * Each onChangeViewModel* handler marks one dirty bit; ObservableField and ObservableInt report
   * set() with field id 0, so only that id is accepted and any other returns false.
   */
  private boolean onChangeViewModelCursorPosition(ObservableInt field, int fieldId)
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
  
  private boolean onChangeViewModelLoadingTips(ObservableField<String> field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      mDirtyFlags |= 0x8;
      return true;
    }
  }
  
  private boolean onChangeViewModelName(ObservableField<String> field, int fieldId)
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
  
  private boolean onChangeViewModelPhone(ObservableField<String> field, int fieldId)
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
  
  /**
   * Example: typing in nameEdit makes name.set mark 0x4, which passes the 0x3F gate and the 0x34
   * test but fails 0x31, 0x32, 0x30 and 0x38, so only nameEdit's text is rewritten. After
   * setViewModel (0x10), every group tests true and all views refresh from the new model.
   */
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Swapping the mask out inside the lock means a change that arrives later in this method
      // sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    int cursorPosition = 0;
    String phoneText = null;
    ObservableInt cursorPositionField = null;
    VMEditTels viewModel = mViewModel;
    ReplyCommand submitCommand;
    String nameText;
    ReplyCommand contactCommand;
    String loadingTipsText;
    ReplyCommand removeCommand;
    if ((0x3FL & dirtyFlags) != 0L)
    {
      if ((0x31L & dirtyFlags) != 0L)
      {
        if (viewModel != null) {
          cursorPositionField = viewModel.cursorPosition;
        }
        // Re-registering moves the listener from the old model's field to the new one, or drops it
        // when the field is null.
        updateRegistration(0, cursorPositionField);
        if (cursorPositionField != null) {
          cursorPosition = cursorPositionField.get();
        }
      }
      if ((0x32L & dirtyFlags) != 0L)
      {
        ObservableField<String> phone;
        if (viewModel != null) {
          phone = viewModel.phone;
        } else {
          phone = null;
        }
        updateRegistration(1, phone);
        if (phone != null) {
          phoneText = phone.get();
        }
      }
      // Commands are not observable, so they are reread only when the model changes or on a full
      // rebind.
      if ((0x30L & dirtyFlags) != 0L && viewModel != null)
      {
        submitCommand = viewModel.submitCommand;
        contactCommand = viewModel.contactCommand;
        removeCommand = viewModel.removeCommand;
      }
      else
      {
        removeCommand = null;
        contactCommand = null;
        submitCommand = null;
      }
      if ((0x34L & dirtyFlags) != 0L)
      {
        ObservableField<String> name;
        if (viewModel != null) {
          name = viewModel.name;
        } else {
          name = null;
        }
        updateRegistration(2, name);
        if (name != null) {
          nameText = name.get();
        } else {
          nameText = null;
        }
      }
      else
      {
        nameText = null;
      }
      if ((0x38L & dirtyFlags) != 0L)
      {
        ObservableField<String> loadingTips;
        if (viewModel != null) {
          loadingTips = viewModel.loadingTips;
        } else {
          loadingTips = null;
        }
        updateRegistration(3, loadingTips);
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
    }
    else
    {
      removeCommand = null;
      nameText = null;
      contactCommand = null;
      submitCommand = null;
      loadingTipsText = null;
      phoneText = null;
      cursorPosition = 0;
    }
    if ((0x30L & dirtyFlags) != 0L)
    {
      ViewBindingAdapter.clickCommand(contactView, contactCommand);
      ViewBindingAdapter.clickCommand(removeView, removeCommand);
      ViewBindingAdapter.clickCommand(submitView, submitCommand);
    }
    if ((0x34L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(nameEdit, nameText);
    }
    // Runs after the name text is set, so the position applies to the new text.
    if ((0x31L & dirtyFlags) != 0L) {
      com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter.cursorPosition(nameEdit, cursorPosition);
    }
    // Bit 0x20 comes only from invalidateAll or the initial mask; a new model needs no reattach
    // because the listeners read mViewModel when they fire.
    if ((0x20L & dirtyFlags) != 0L)
    {
      TextViewBindingAdapter.setTextWatcher(nameEdit, null, null, null, nameTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(phoneEdit, null, null, null, phoneTextAttrChanged);
    }
    if ((0x32L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(phoneEdit, phoneText);
    }
    if ((0x38L & dirtyFlags) != 0L) {
      com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(loadingView, loadingTipsText);
    }
  }
  
  @Nullable
  public VMEditTels getViewModel()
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
      // Assigned rather than OR-ed: 0x20 alone is enough because every mask in executeBindings
      // includes it.
      mDirtyFlags = 32L;
    }
    requestRebind();
  }
  
  /**
   * Dispatches on the slot given to updateRegistration: 0 cursor, 1 phone, 2 name, 3 loadingTips.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    default: 
      return false;
    case 0: 
      return onChangeViewModelCursorPosition((ObservableInt)object, fieldId);
    case 1: 
      return onChangeViewModelPhone((ObservableField)object, fieldId);
    case 2: 
      return onChangeViewModelName((ObservableField)object, fieldId);
    case 3: 
      return onChangeViewModelLoadingTips((ObservableField)object, fieldId);
    }
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Only variable id 1 is handled; passing another type under that id throws ClassCastException.
    if (1 == variableId)
    {
      setViewModel((VMEditTels)variable);
      return true;
    }
    return false;
  }
  
  /**
   * Stores the model, marks bit 0x10, notifies observers of property 1 and schedules
   * executeBindings, where each field is re-registered on the new model.
   */
  public void setViewModel(@Nullable VMEditTels viewModel)
  {
    mViewModel = viewModel;
    synchronized (this)
    {
      mDirtyFlags |= 0x10;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
}
