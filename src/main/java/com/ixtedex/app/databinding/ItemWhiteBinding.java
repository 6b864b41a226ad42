/*
 * Drives one row of a white-list screen from a view model. The row shows phone and name text, a
 * toggle switch and its click command, a click command on a container, and the visibility of four
 * sections. Which sections show depends on the row's view type, a not-empty flag and a
 * switch-function flag. Each observable field reports through onFieldChange into one bit of
 * mDirtyFlags, and setViewModel and invalidateAll set their own bits. executeBindings takes a
 * snapshot of the bits. It computes values in stages, adding further bits for derived results:
 * whether the row type is TITLE decides whether the switch-function flag is even read. It then
 * applies only the setters whose masks overlap. The static inflate and bind methods create
 * instances from the item_white layout.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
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
import com.ixtedex.app.bindadapter.ToggleButtonBindAdapter;
import com.ixtedex.app.presenter.devicedetail.whitelist.VMWhiteItem;
import com.ixtedex.app.widget.togglebutton.ToggleButton;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Holds eight views mapped from the item_white layout and one view model. Six observable fields of
 * the view model are watched through listener slots 0 to 5.
 */
public class ItemWhiteBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final LinearLayout titleLayout;
  @NonNull
  private final LinearLayout contentLayout;
  @NonNull
  private final ToggleButton toggleButton;
  @NonNull
  private final TextView notEmptyView;
  @NonNull
  private final LinearLayout titleContainer;
  @NonNull
  private final TextView nameView;
  @NonNull
  private final TextView phoneView;
  private VMWhiteItem mViewModel;
  /**
   * Bit map: 0x1 phone, 0x2 name, 0x4 viewType, 0x8 whiteListEnable, 0x10 notEmpty, 0x20
   * isWhiteListSwitchFuncEnable, 0x40 view model replaced, 0x80 full rebind. Bits from 0x100
   * upward are only added to the local snapshot inside executeBindings.
   */
  private long mDirtyFlags = -1;

  public ItemWhiteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six listener slots match the six observable fields, numbered in the same order as the cases
    // in onFieldChange.
    super(bindingComponent, root, 6);
    // Array index follows tag order in the layout: 0 root, 1 titleLayout, 2 contentLayout, 3
    // toggle, 4 notEmptyView, 5 titleContainer, 6 name, 7 phone.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleLayout = (LinearLayout) bindings[1];
    this.titleLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[2];
    this.contentLayout.setTag(null);
    this.toggleButton = (ToggleButton) bindings[3];
    this.toggleButton.setTag(null);
    this.notEmptyView = (TextView) bindings[4];
    this.notEmptyView.setTag(null);
    this.titleContainer = (LinearLayout) bindings[5];
    this.titleContainer.setTag(null);
    this.nameView = (TextView) bindings[6];
    this.nameView.setTag(null);
    this.phoneView = (TextView) bindings[7];
    this.phoneView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 falls inside every mask that executeBindings tests, so every setter runs on the
        // next pass.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
      setViewModel((VMWhiteItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable VMWhiteItem ViewModel) {
    mViewModel = ViewModel;
    synchronized(this) {
        // 0x40 is in every apply mask, so swapping the view model re-reads all six fields and both
        // commands, and moves each listener slot onto the new model's fields.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Nullable
  public VMWhiteItem getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case casts to the field type registered in that slot. A mismatch between slot number
    // and field type would throw a ClassCastException here.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeViewModelName((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeViewModelViewType((ObservableField<VMWhiteItem.ViewType>) object, fieldId);
        case 3 :
            return onChangeViewModelWhiteListEnable((ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeViewModelNotEmpty((ObservableBoolean) object, fieldId);
        case 5 :
            return onChangeViewModelIsWhiteListSwitchFuncEnable((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
    // Only fieldId 0, the whole-value change, marks the row dirty. Each handler sets just its own
    // bit and returns true so a rebind is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
        }
    return false;
  }
  private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
      return true;
        }
    return false;
  }
  private boolean onChangeViewModelViewType(ObservableField<VMWhiteItem.ViewType> ViewModelViewType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
      return true;
        }
    return false;
  }
  private boolean onChangeViewModelWhiteListEnable(ObservableBoolean ViewModelWhiteListEnable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
      return true;
        }
    return false;
  }
  private boolean onChangeViewModelNotEmpty(ObservableBoolean ViewModelNotEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
          }
      return true;
        }
    return false;
  }
  private boolean onChangeViewModelIsWhiteListSwitchFuncEnable(ObservableBoolean ViewModelIsWhiteListSwitchFuncEnable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
          }
      return true;
        }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelPhoneGet = null;
    ReplyCommand viewModelEnableChangeCommand = null;
    ObservableField<com.ixtedex.app.presenter.devicedetail.whitelist.VMWhiteItem.ViewType> viewModelViewType = null;
    boolean android_databindingObservableBooleanGetViewModelWhiteListEnable = false;
    ReplyCommand viewModelRootCommand = null;
    java.lang.String viewModelNameGet = null;
    boolean android_databindingObservableBooleanGetViewModelIsWhiteListSwitchFuncEnable = false;
    ObservableField<java.lang.String> viewModelPhone = null;
    boolean viewModelContentLayoutIsStrictPhone2 = false;
    int viewModelNotEmptyIsVisibleViewVISIBLEViewGONE = 0;
    boolean androidDatabindingObservableBooleanGetViewModelNotEmpty = false;
    android.databinding.ObservableBoolean viewModelNotEmpty = null;
    boolean viewModelTitleLayoutIsStrictGroup = false;
    android.databinding.ObservableBoolean viewModelWhiteListEnable = null;
    int viewModelTitleLayoutSetVisibilityViewVISIBLEViewGONE = 0;
    com.ixtedex.app.presenter.devicedetail.whitelist.VMWhiteItem.ViewType viewModelViewTypeGet = null;
    ObservableField<java.lang.String> viewModelName = null;
    android.databinding.ObservableBoolean viewModelIsWhiteListSwitchFuncEnable = null;
    com.ixtedex.app.presenter.devicedetail.whitelist.VMWhiteItem viewModel = mViewModel;
    int viewModelContentLayoutSetVisibilityViewVISIBLEViewGONE = 0;
    int viewModelContentContainerSetVisibilityViewVISIBLEViewGONE = 0;
    boolean viewModelIsWhiteListSwitchFuncEnableIsVisibleAndroidDatabindingObservableBooleanGetViewModelIsWhiteListSwitchFuncEnable = false;

    // 0xff covers all eight source bits, so this outer block is skipped only when nothing is
    // pending.
    if ((dirtyFlags & 0xffL) != 0) {


        // 0xc1 is phone plus view model plus full rebind. A name-only change (0x2) leaves the
        // phone text and its listener untouched.
        if ((dirtyFlags & 0xc1L) != 0) {
            // read viewModel.phone
            viewModelPhone = viewModel != null ? viewModel.phone : null;
            updateRegistration(0, viewModelPhone);


            if (viewModelPhone != null) {
                // read viewModel.phone.get()
                viewModelPhoneGet = viewModelPhone.get();
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {


            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.name;
            }
            updateRegistration(1, viewModelName);


            if (viewModelName != null) {
                // read viewModel.name.get()
                viewModelNameGet = viewModelName.get();
            }
        }
        // 0xe4 includes the switch-function bit 0x20 as well as viewType. That flag's visible
        // effect depends on the title check computed here, so a switch-function change alone
        // (0x20) still re-reads viewType.
        if ((dirtyFlags & 0xe4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewType
                    viewModelViewType = viewModel.viewType;
                }
                updateRegistration(2, viewModelViewType);


                if (viewModelViewType != null) {
                    // read viewModel.viewType.get()
                    viewModelViewTypeGet = viewModelViewType.get();
                }

                // 0xc4 excludes 0x20, so this visibility is recalculated only for a viewType
                // change, a new view model or a full rebind. For a CONTENT row, titleContainer
                // becomes VISIBLE; for any other type, including null, it becomes GONE.
                if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel.viewType.get() == VMWhiteItem.ViewType.CONTENT
                    viewModelContentLayoutIsStrictPhone2 = (viewModelViewTypeGet) == (VMWhiteItem.ViewType.CONTENT);
                    if(viewModelContentLayoutIsStrictPhone2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                    // read viewModel.viewType.get() == VMWhiteItem.ViewType.CONTENT ? View.VISIBLE : View.GONE
                    viewModelContentContainerSetVisibilityViewVISIBLEViewGONE = (viewModelContentLayoutIsStrictPhone2) ? (View.VISIBLE) : (View.GONE);
                }
                // read viewModel.viewType.get() == VMWhiteItem.ViewType.TITLE
                viewModelTitleLayoutIsStrictGroup = (viewModelViewTypeGet) == (VMWhiteItem.ViewType.TITLE);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelTitleLayoutIsStrictGroup) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Setting 0x20000 in the snapshot is what opens the later block that reads and
                // registers the switch-function flag. 0x10000 is set instead for every non-TITLE
                // type.
                if((dirtyFlags & 0xe4L) != 0) {
                    // the switch state is only read for title rows
                    if(viewModelTitleLayoutIsStrictGroup) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // titleLayout is VISIBLE only when the type is exactly TITLE. A null viewType
                // compares unequal and yields GONE.
                if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel.viewType.get() == VMWhiteItem.ViewType.TITLE ? View.VISIBLE : View.GONE
                    viewModelTitleLayoutSetVisibilityViewVISIBLEViewGONE = (viewModelTitleLayoutIsStrictGroup) ? (View.VISIBLE) : (View.GONE);
                }
        }
        // The switch position comes from whiteListEnable. A null field or a null view model leaves
        // the default false.
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.whiteListEnable
                    viewModelWhiteListEnable = viewModel.whiteListEnable;
                }
                updateRegistration(3, viewModelWhiteListEnable);


                if (viewModelWhiteListEnable != null) {
                    // read viewModel.whiteListEnable.get()
                    android_databindingObservableBooleanGetViewModelWhiteListEnable = viewModelWhiteListEnable.get();
                }
        }
        // Both commands are plain fields, so they are only re-read under 0x40 or 0x80, never on an
        // observable field change.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enableChangeCommand
                    viewModelEnableChangeCommand = viewModel.enableChangeCommand;
                    // read viewModel.rootCommand
                    viewModelRootCommand = viewModel.rootCommand;
                }
        }
        // notEmptyView is VISIBLE when notEmpty reads true. A null field or null view model gives
        // false and therefore GONE.
        if ((dirtyFlags & 0xd0L) != 0) {


            if (viewModel != null) {
                // read viewModel.notEmpty
                viewModelNotEmpty = viewModel.notEmpty;
            }
            updateRegistration(4, viewModelNotEmpty);


            if (viewModelNotEmpty != null) {
                // read viewModel.notEmpty.get()
                androidDatabindingObservableBooleanGetViewModelNotEmpty = viewModelNotEmpty.get();
            }
            if((dirtyFlags & 0xd0L) != 0) {
                if(androidDatabindingObservableBooleanGetViewModelNotEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read viewModel.notEmpty ? View.VISIBLE : View.GONE
                viewModelNotEmptyIsVisibleViewVISIBLEViewGONE = (androidDatabindingObservableBooleanGetViewModelNotEmpty) ? (View.VISIBLE) : (View.GONE);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x20000L) != 0) {

            // Reached only when the row is a TITLE row. For other rows slot 5 is not updated in
            // this pass and the flag stays false.
            if (viewModel != null) {
                // read viewModel.isWhiteListSwitchFuncEnable
                viewModelIsWhiteListSwitchFuncEnable = viewModel.isWhiteListSwitchFuncEnable;
            }
            updateRegistration(5, viewModelIsWhiteListSwitchFuncEnable);


            if (viewModelIsWhiteListSwitchFuncEnable != null) {
                // read viewModel.isWhiteListSwitchFuncEnable.get()
                android_databindingObservableBooleanGetViewModelIsWhiteListSwitchFuncEnable = viewModelIsWhiteListSwitchFuncEnable.get();
            }
    }
    // contentLayout is VISIBLE only for a TITLE row whose switch-function flag is true. For
    // example, a TITLE row with the flag true gives VISIBLE, while a CONTENT row gives GONE
    // whatever the flag holds.
    if ((dirtyFlags & 0xe4L) != 0) {


            // read viewModel.viewType.get() == VMWhiteItem.ViewType.TITLE ? viewModel.isWhiteListSwitchFuncEnable.get() : false
            viewModelIsWhiteListSwitchFuncEnableIsVisibleAndroidDatabindingObservableBooleanGetViewModelIsWhiteListSwitchFuncEnable = (viewModelTitleLayoutIsStrictGroup) ? (android_databindingObservableBooleanGetViewModelIsWhiteListSwitchFuncEnable) : (false);
            if((dirtyFlags & 0xe4L) != 0) {
                if(viewModelIsWhiteListSwitchFuncEnableIsVisibleAndroidDatabindingObservableBooleanGetViewModelIsWhiteListSwitchFuncEnable) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (viewModel.viewType.get() == VMWhiteItem.ViewType.TITLE ? viewModel.isWhiteListSwitchFuncEnable.get() : false) ? View.VISIBLE : View.GONE
                viewModelContentLayoutSetVisibilityViewVISIBLEViewGONE = ((viewModelIsWhiteListSwitchFuncEnableIsVisibleAndroidDatabindingObservableBooleanGetViewModelIsWhiteListSwitchFuncEnable)) ? (View.VISIBLE) : (View.GONE);
    }
    // batch finished
    if ((dirtyFlags & 0xc0L) != 0) {

        // Both click targets are rebound together under 0x40 or 0x80. A null view model passes
        // null commands to both adapters.
        ToggleButtonBindAdapter.onClick(this.toggleButton, viewModelEnableChangeCommand);
        ViewBindingAdapter.clickCommand(this.titleContainer, viewModelRootCommand);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, viewModelPhoneGet);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelNameGet);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        // titleLayout follows the TITLE check and titleContainer follows the CONTENT check. A row
        // of any third type, or with a null type, hides both.
        this.titleLayout.setVisibility(viewModelTitleLayoutSetVisibilityViewVISIBLEViewGONE);
        this.titleContainer.setVisibility(viewModelContentContainerSetVisibilityViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        // Pushes the current whiteListEnable value into the toggle each time bit 0x8, 0x40 or 0x80
        // is set.
        ToggleButtonBindAdapter.changeValue(this.toggleButton, android_databindingObservableBooleanGetViewModelWhiteListEnable);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        this.notEmptyView.setVisibility(viewModelNotEmptyIsVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xe4L) != 0) {

        // Uses the 0xe4 mask, so it is the one visibility update that also reacts to a change in
        // the switch-function flag.
        this.contentLayout.setVisibility(viewModelContentLayoutSetVisibilityViewVISIBLEViewGONE);
    }
  }
  @NonNull
  public static ItemWhiteBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Inflates with no parent, then bind checks the root tag before the constructor maps the
      // views.
      return bind(inflater.inflate(R.layout.item_white, null, false), bindingComponent);
  }
  @NonNull
  public static ItemWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      return android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_white, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemWhiteBinding bind(@NonNull View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemWhiteBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Only a root still carrying the item_white layout tag is accepted. Any other tag, or a null
      // tag, throws a RuntimeException.
      if (!"layout/item_white_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ItemWhiteBinding(bindingComponent, view);
  }
}
