/*
 * Binds the find-password screen's views to a VMFindPW view model in both directions. Text typed
 * into the phone, password and code fields is copied into the model's observable fields, and
 * changes to the model's observable fields are written back into the views. Each of ten observed
 * model fields owns one bit of a shared dirty mask; bit 10 marks a new view model and bit 11 a
 * full rebind. Listener callbacks set bits and request a rebind, and executeBindings later takes
 * and clears the mask and updates only the views those bits select. Instances come from the static
 * inflate and bind methods, and until setViewModel is called every view gets null text, false
 * flags and null commands.
 */
package com.ixtedex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.findpassword.vm.VMFindPW;
import com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

/**
 * Holds the root and seven views captured by their binding tags, plus the toolbar, which is
 * captured by its id through sViewsWithIds.
 */
public class ActivityFindPwBinding extends ViewDataBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   private final CoordinatorLayout root;
   @NonNull
   private final EditText phoneEdit;
   @NonNull
   private final EditText passwordEdit;
   @NonNull
   private final ImageView passwordVisibleIcon;
   @NonNull
   private final EditText vCodeEdit;
   @NonNull
   private final Button vCodeButton;
   @NonNull
   private final TextView submitButton;
   @NonNull
   private final LoadingView loadingView;
   @NonNull
   public final Toolbar toolbar;
   /**
    * Pending-change bit mask. Callbacks and setViewModel set bits, only executeBindings clears it,
    * and outside the constructor every access holds synchronized(this).
    */
   private long mDirtyFlags;
   @Nullable
   private VMFindPW mViewModel;
   /**
    * Reverse listeners that copy an EditText's current text into the matching view model field;
    * they are created once here and attached only on a full rebind.
    */
   private InverseBindingListener phoneTextChanged;
   private InverseBindingListener passwordTextChanged;
   private InverseBindingListener vCodeTextChanged;

   public ActivityFindPwBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // 10 is the number of observable slots, matching ids 0 to 9 in onFieldChange and in the
      // updateRegistration calls of executeBindings.
      super(bindingComponent, root, 10);
      this.phoneTextChanged = new InverseBindingListener() {
         @Override
         public void onChange() {
            // The typed text goes into viewModel.phone; that set fires slot 0, which marks bit 0
            // and schedules a pass that writes the same value back to phoneEdit.
            String phoneEditandroidTextAttrChanged = TextViewBindingAdapter.getTextString(ActivityFindPwBinding.this.phoneEdit);
            VMFindPW viewModel = ActivityFindPwBinding.this.mViewModel;
            // With no view model, or a null phone field, the typed text is dropped and nothing is
            // stored.
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
               ObservableField<String> phoneAndroidDatabindingObservableObservableField = viewModel.phone;
               viewModelJavaLangObjectNull = phoneAndroidDatabindingObservableObservableField != null;
               if (viewModelJavaLangObjectNull) {
                  phoneAndroidDatabindingObservableObservableField.set(phoneEditandroidTextAttrChanged);
               }
            }

         }
      };
      // Same steps as the phone listener, but writes into viewModel.password.
      this.passwordTextChanged = new InverseBindingListener() {
         @Override
         public void onChange() {
            String passwordEditandroidTextAttrChanged = TextViewBindingAdapter.getTextString(ActivityFindPwBinding.this.passwordEdit);
            VMFindPW viewModel = ActivityFindPwBinding.this.mViewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
               ObservableField<String> passwordAndroidDatabindingObservableObservableField = viewModel.password;
               viewModelJavaLangObjectNull = passwordAndroidDatabindingObservableObservableField != null;
               if (viewModelJavaLangObjectNull) {
                  passwordAndroidDatabindingObservableObservableField.set(passwordEditandroidTextAttrChanged);
               }
            }

         }
      };
      // Same steps as the phone listener, but writes into viewModel.vCode.
      this.vCodeTextChanged = new InverseBindingListener() {
         @Override
         public void onChange() {
            String vCodeEditandroidTextAttrChanged = TextViewBindingAdapter.getTextString(ActivityFindPwBinding.this.vCodeEdit);
            VMFindPW viewModel = ActivityFindPwBinding.this.mViewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
               ObservableField<String> vCodeAndroidDatabindingObservableObservableField = viewModel.vCode;
               viewModelJavaLangObjectNull = vCodeAndroidDatabindingObservableObservableField != null;
               if (viewModelJavaLangObjectNull) {
                  vCodeAndroidDatabindingObservableObservableField.set(vCodeEditandroidTextAttrChanged);
               }
            }

         }
      };
      // -1 sets every bit, but invalidateAll at the end of the constructor replaces it with the
      // full-rebind bit alone.
      this.mDirtyFlags = -1L;
      // Finds the nine views, by binding tag or by the toolbar's id, and places each at the slot
      // index read below.
      Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
      this.root = (CoordinatorLayout)bindings[0];
      // The tag held the marker mapBindings used to find the view, so it is cleared once the view
      // is captured; the toolbar was found by id and keeps its tag.
      this.root.setTag((Object)null);
      this.phoneEdit = (EditText)bindings[1];
      this.phoneEdit.setTag((Object)null);
      this.passwordEdit = (EditText)bindings[2];
      this.passwordEdit.setTag((Object)null);
      this.passwordVisibleIcon = (ImageView)bindings[3];
      this.passwordVisibleIcon.setTag((Object)null);
      this.vCodeEdit = (EditText)bindings[4];
      this.vCodeEdit.setTag((Object)null);
      this.vCodeButton = (Button)bindings[5];
      this.vCodeButton.setTag((Object)null);
      this.submitButton = (TextView)bindings[6];
      this.submitButton.setTag((Object)null);
      this.loadingView = (LoadingView)bindings[7];
      this.loadingView.setTag((Object)null);
      this.toolbar = (Toolbar)bindings[8];
      // Stores this binding on the root view so the binding can later be looked up from that view.
      this.setRootTag(root);
      // Schedules the first pass, which attaches the text watchers and reads every field.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // This assignment replaces any pending bits rather than adding to them, which loses
         // nothing: every mask tested in executeBindings includes 0x800, so bit 11 alone selects
         // every update.
         this.mDirtyFlags = 2048L;
      }

      super.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      // Reads under the lock so bits set by callbacks on other threads are seen.
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Routes a change from observable slot localFieldId to the handler that marks that slot's
      // dirty bit. Returning true makes the base class request a rebind, and an unknown slot
      // returns false.
      switch(localFieldId) {
         case 0:
            return this.onChangeViewModelPhone((ObservableField<String>)object, fieldId);
         case 1:
            return this.onChangeViewModelPhoneError((ObservableField<String>)object, fieldId);
         case 2:
            return this.onChangeViewModelVCodeBtn((ObservableField<String>)object, fieldId);
         case 3:
            return this.onChangeViewModelIsPasswordVisible((ObservableBoolean)object, fieldId);
         case 4:
            return this.onChangeViewModelPasswordError((ObservableField<String>)object, fieldId);
         case 5:
            return this.onChangeViewModelVCodeError((ObservableField<String>)object, fieldId);
         case 6:
            return this.onChangeViewModelPassword((ObservableField<String>)object, fieldId);
         case 7:
            return this.onChangeViewModelLoadingTips((ObservableField<String>)object, fieldId);
         case 8:
            return this.onChangeViewModelVCode((ObservableField<String>)object, fieldId);
         case 9:
            return this.onChangeViewModelVCodeInputFocus((ObservableBoolean)object, fieldId);
         default:
            return false;
      }
   }

   /**
    * Only property id 0, the id ObservableField and ObservableBoolean report when their value is
    * set, marks the field dirty; any other id returns false. Slot n sets bit n in every handler
    * below, so slot 0 sets 1L and slot 9 sets 512L.
    */
   private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelPhoneError(ObservableField<String> ViewModelPhoneError, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelVCodeBtn(ObservableField<String> ViewModelVCodeBtn, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 3 drives both the password field's visibility mode and the eye icon.
    */
   private boolean onChangeViewModelIsPasswordVisible(ObservableBoolean ViewModelIsPasswordVisible, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelPasswordError(ObservableField<String> ViewModelPasswordError, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelVCodeError(ObservableField<String> ViewModelVCodeError, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 7 refreshes only the loading view.
    */
   private boolean onChangeViewModelLoadingTips(ObservableField<String> ViewModelLoadingTips, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelVCode(ObservableField<String> ViewModelVCode, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelVCodeInputFocus(ObservableBoolean ViewModelVCodeInputFocus, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Reads the model values selected by the dirty bits, registers listeners on their observables,
    * then pushes only the selected values into the views.
    */
   @Override
   protected void executeBindings() {
      // bits 0-9 mark view model fields, bit 10 the view model itself, bit 11 a full rebind
      long dirtyFlags;
      // Snapshots and clears the mask in one locked step, so a change that arrives during this
      // pass sets a fresh bit and causes another pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // These locals stay null or false unless their block runs. Each view update below is guarded
      // by the same mask as its read, so a default never reaches a view whose bit is clear.
      String vCodeBtnText = null;
      String phoneText = null;
      ReplyCommand vCodeCommand = null;
      ReplyCommand passwordVisibleCommand = null;
      ObservableField<String> phone = null;
      ReplyCommand submitCommand = null;
      String phoneErrorText = null;
      ReplyCommand textChangeCommand = null;
      VMFindPW viewModel = this.mViewModel;
      boolean vCodeInputFocused;
      Drawable passwordVisibleDrawable;
      String vCodeText;
      String loadingTipsText;
      String vCodeErrorText;
      String passwordErrorText;
      boolean passwordVisible;
      String passwordText;
      // 0xfff covers bits 0 to 11. When none is set, the else branch nulls every local and no view
      // is touched.
      if((dirtyFlags & 0xfffL) != 0L) {
         // Commands are plain fields, not observables, so they are re-read only for a new view
         // model (bit 10) or a full rebind (bit 11).
         if((dirtyFlags & 0xc00L) != 0L && viewModel != null) {
            vCodeCommand = viewModel.vCodeCommand;
            passwordVisibleCommand = viewModel.passwordVisibleCommand;
            submitCommand = viewModel.submitCommand;
            textChangeCommand = viewModel.textChangeCommand;
         }
         // Example: the user types, phoneTextChanged sets viewModel.phone, slot 0 sets bit 0, and
         // dirtyFlags becomes 0x1. Only this mask (0xc01) and its matching write at the bottom
         // match, so only phoneEdit's text is refreshed.
         if((dirtyFlags & 0xc01L) != 0L) {
            if(viewModel != null) {
               phone = viewModel.phone;
            }
            // Moves slot 0's listener onto the current phone field, or drops it when phone is
            // null, so a field of a replaced view model no longer triggers rebinds.
            this.updateRegistration(0, phone);
            if(phone != null) {
               phoneText = phone.get();
            }
         }
         if((dirtyFlags & 0xc02L) != 0L) {
            ObservableField<String> phoneError;
            if(viewModel != null) {
               phoneError = viewModel.phoneError;
            } else {
               phoneError = null;
            }
            this.updateRegistration(1, phoneError);
            if(phoneError != null) {
               phoneErrorText = phoneError.get();
            }
         }
         if((dirtyFlags & 0xc04L) != 0L) {
            ObservableField<String> vCodeBtn;
            if(viewModel != null) {
               vCodeBtn = viewModel.vCodeBtn;
            } else {
               vCodeBtn = null;
            }
            this.updateRegistration(2, vCodeBtn);
            if(vCodeBtn != null) {
               vCodeBtnText = vCodeBtn.get();
            }
         }
         if((dirtyFlags & 0xc08L) != 0L) {
            ObservableBoolean isPasswordVisible;
            if(viewModel != null) {
               isPasswordVisible = viewModel.isPasswordVisible;
            } else {
               isPasswordVisible = null;
            }
            this.updateRegistration(3, isPasswordVisible);
            if(isPasswordVisible != null) {
               passwordVisible = isPasswordVisible.get();
            } else {
               passwordVisible = false;
            }
            if((dirtyFlags & 0xc08L) != 0L) {
               if(passwordVisible) {
                  dirtyFlags |= 0x2000L;
               } else {
                  dirtyFlags |= 0x1000L;
               }
            }
            // A null isPasswordVisible reads as false, so the eye_close drawable is shown.
            passwordVisibleDrawable = passwordVisible
                  ? getDrawableFromResource(this.passwordVisibleIcon, com.ixtedex.app.R.drawable.eye_open)
                  : getDrawableFromResource(this.passwordVisibleIcon, com.ixtedex.app.R.drawable.eye_close);
         } else {
            passwordVisible = false;
            passwordVisibleDrawable = null;
         }
         if((dirtyFlags & 0xc10L) != 0L) {
            ObservableField<String> passwordError;
            if(viewModel != null) {
               passwordError = viewModel.passwordError;
            } else {
               passwordError = null;
            }
            this.updateRegistration(4, passwordError);
            if(passwordError != null) {
               passwordErrorText = passwordError.get();
            } else {
               passwordErrorText = null;
            }
         } else {
            passwordErrorText = null;
         }
         if((dirtyFlags & 0xc20L) != 0L) {
            ObservableField<String> vCodeError;
            if(viewModel != null) {
               vCodeError = viewModel.vCodeError;
            } else {
               vCodeError = null;
            }
            this.updateRegistration(5, vCodeError);
            if(vCodeError != null) {
               vCodeErrorText = vCodeError.get();
            } else {
               vCodeErrorText = null;
            }
         } else {
            vCodeErrorText = null;
         }
         if((dirtyFlags & 0xc40L) != 0L) {
            ObservableField<String> password;
            if(viewModel != null) {
               password = viewModel.password;
            } else {
               password = null;
            }
            this.updateRegistration(6, password);
            if(password != null) {
               passwordText = password.get();
            } else {
               passwordText = null;
            }
         } else {
            passwordText = null;
         }
         if((dirtyFlags & 0xc80L) != 0L) {
            ObservableField<String> loadingTips;
            if(viewModel != null) {
               loadingTips = viewModel.loadingTips;
            } else {
               loadingTips = null;
            }
            this.updateRegistration(7, loadingTips);
            if(loadingTips != null) {
               loadingTipsText = loadingTips.get();
            } else {
               loadingTipsText = null;
            }
         } else {
            loadingTipsText = null;
         }
         // Mask 0xd00 is bits 8, 10 and 11, so the code text is refreshed on its own change, on a
         // new view model, or on a full rebind.
         if((dirtyFlags & 0xd00L) != 0L) {
            ObservableField<String> vCode;
            if(viewModel != null) {
               vCode = viewModel.vCode;
            } else {
               vCode = null;
            }
            this.updateRegistration(8, vCode);
            if(vCode != null) {
               vCodeText = vCode.get();
            } else {
               vCodeText = null;
            }
         } else {
            vCodeText = null;
         }
         // Mask 0xe00 is bits 9, 10 and 11; a null focus field reads as false.
         if((dirtyFlags & 0xe00L) != 0L) {
            ObservableBoolean vCodeInputFocus;
            if(viewModel != null) {
               vCodeInputFocus = viewModel.vCodeInputFocus;
            } else {
               vCodeInputFocus = null;
            }
            this.updateRegistration(9, vCodeInputFocus);
            if(vCodeInputFocus != null) {
               vCodeInputFocused = vCodeInputFocus.get();
            } else {
               vCodeInputFocused = false;
            }
         } else {
            vCodeInputFocused = false;
         }
      } else {
         textChangeCommand = null;
         passwordVisible = false;
         passwordText = null;
         passwordErrorText = null;
         vCodeInputFocused = false;
         phoneErrorText = null;
         passwordVisibleDrawable = null;
         vCodeText = null;
         phoneText = null;
         vCodeErrorText = null;
         passwordVisibleCommand = null;
         loadingTipsText = null;
         vCodeCommand = null;
         submitCommand = null;
         vCodeBtnText = null;
      }
      if((dirtyFlags & 0xc01L) != 0L) {
         TextViewBindingAdapter.setText(this.phoneEdit, phoneText);
      }
      if((dirtyFlags & 0xc02L) != 0L) {
         ViewBindingAdapter.errorTips(this.phoneEdit, phoneErrorText);
      }
      // Watchers are attached only on a full rebind. The listener objects never change and read
      // mViewModel when they fire, so a new view model needs no reattachment.
      if((dirtyFlags & 0x800L) != 0L) {
         TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null,
               (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.phoneTextChanged);
         TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged)null,
               (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.passwordTextChanged);
         TextViewBindingAdapter.setTextWatcher(this.vCodeEdit, (TextViewBindingAdapter.BeforeTextChanged)null,
               (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.vCodeTextChanged);
      }
      // The one textChangeCommand is shared by all three edit fields; with no view model, null
      // commands are passed to every adapter.
      if((dirtyFlags & 0xc00L) != 0L) {
         ViewBindingAdapter.editTextCommand(this.phoneEdit, (ReplyCommand)null, textChangeCommand, (ReplyCommand)null);
         ViewBindingAdapter.editTextCommand(this.passwordEdit, (ReplyCommand)null, textChangeCommand, (ReplyCommand)null);
         com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.passwordVisibleIcon, passwordVisibleCommand);
         ViewBindingAdapter.editTextCommand(this.vCodeEdit, (ReplyCommand)null, textChangeCommand, (ReplyCommand)null);
         com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.vCodeButton, vCodeCommand);
         com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.submitButton, submitCommand);
      }
      if((dirtyFlags & 0xc40L) != 0L) {
         TextViewBindingAdapter.setText(this.passwordEdit, passwordText);
      }
      if((dirtyFlags & 0xc10L) != 0L) {
         ViewBindingAdapter.errorTips(this.passwordEdit, passwordErrorText);
      }
      if((dirtyFlags & 0xc08L) != 0L) {
         // The field's visibility mode and the icon change under the same bit, so the icon matches
         // the field.
         ViewBindingAdapter.passwordVisible(this.passwordEdit, passwordVisible);
         ImageViewBindingAdapter.setImageDrawable(this.passwordVisibleIcon, passwordVisibleDrawable);
      }
      if((dirtyFlags & 0xd00L) != 0L) {
         TextViewBindingAdapter.setText(this.vCodeEdit, vCodeText);
      }
      if((dirtyFlags & 0xc20L) != 0L) {
         ViewBindingAdapter.errorTips(this.vCodeEdit, vCodeErrorText);
      }
      if((dirtyFlags & 0xe00L) != 0L) {
         // Passes the focus flag to the code field whenever bit 9, 10 or 11 is set, including
         // false when no view model exists.
         ViewBindingAdapter.requestFocusCommand(this.vCodeEdit, vCodeInputFocused);
      }
      if((dirtyFlags & 0xc04L) != 0L) {
         TextViewBindingAdapter.setText(this.vCodeButton, vCodeBtnText);
      }
      if((dirtyFlags & 0xc80L) != 0L) {
         // The loading view receives the loading tips text, or null when the field or view model
         // is missing.
         com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.loadingView, loadingTipsText);
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Only variable id 1 is accepted and passed to setViewModel; any other id returns false and
      // changes nothing.
      if(1 == variableId) {
         this.setViewModel((VMFindPW)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   public void setViewModel(@Nullable VMFindPW ViewModel) {
      // The field is stored before the lock is taken. Bit 10 (1024) makes every block in
      // executeBindings re-read and re-register against the new model, while the watchers stay
      // attached.
      this.mViewModel = ViewModel;
      synchronized(this) {
         this.mDirtyFlags |= 1024L;
      }

      // Notifies observers of this binding that variable 1 changed, then schedules the pass.
      this.notifyPropertyChanged(1);
      super.requestRebind();
   }

   @Nullable
   public VMFindPW getViewModel() {
      return this.mViewModel;
   }

   @NonNull
   public static ActivityFindPwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default DataBindingComponent when none is given.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityFindPwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      // Inflates the layout into the given parent through DataBindingUtil, which creates the
      // binding for the inflated root.
      return (ActivityFindPwBinding)DataBindingUtil.inflate(inflater, R.layout.activity_find_pw, root, attachToRoot, bindingComponent);
   }

   @NonNull
   public static ActivityFindPwBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityFindPwBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Inflates with no parent and without attaching it, then goes through bind, so the root tag
      // check applies.
      return bind(inflater.inflate(R.layout.activity_find_pw, (ViewGroup)null, false), bindingComponent);
   }

   @NonNull
   public static ActivityFindPwBinding bind(@NonNull View view) {
      // Uses the default DataBindingComponent when none is given.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityFindPwBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // The root must carry this layout's tag. Any other tag, including null, throws a
      // RuntimeException that includes the tag found.
      if(!"layout/activity_find_pw_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ActivityFindPwBinding(bindingComponent, view);
      }
   }

   static {
      // The toolbar is only captured by id into slot 8; no model value is bound to it.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.toolbar, 8);
   }
}
