/*
 * Connects the unicom auth screen's layout to a VMUnicomAuth view model: the tips text, its
 * visibility and the loading view follow three observable fields of that model. setViewModel or a
 * change in any watched observable sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, re-reads only the fields the bits touch,
 * re-registers listeners and pushes the values to the views. The static inflate and bind factories
 * create the instance, and bind first checks the root view's layout tag.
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
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.binddevice.vm.unicom.VMUnicomAuth;
import com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter;
import com.kelin.mvvmlight.widget.LoadingView;

public class ActivityUnicomAuthBinding extends ViewDataBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // Bits: 1 tips, 2 showTips, 4 loadingTips, 8 view model, 16 full rebind
   private long mDirtyFlags = -1L;
   @Nullable
   private VMUnicomAuth mViewModel;
   @NonNull
   private final CoordinatorLayout rootLayout;
   @NonNull
   public final Toolbar toolbar;
   @NonNull
   private final TextView tipsText;
   @NonNull
   private final LoadingView loadingView;
   @NonNull
   public final WebView webView;

   static {
      // Only the toolbar and web view are found by id, at indices 3 and 4; indices 0 to 2 are
      // located through their binding tags.
      sViewsWithIds.put(R.id.toolbar, 3);
      sViewsWithIds.put(R.id.webView, 4);
   }

   public ActivityUnicomAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // The 3 is the count of observable slots used by updateRegistration, ids 0 to 2, which must
      // match the cases in onFieldChange.
      super(bindingComponent, root, 3);
      Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
      this.rootLayout = (CoordinatorLayout)bindings[0];
      // Clears the tag that mapBindings used to find this view, so the view's tag no longer holds
      // it.
      this.rootLayout.setTag((Object)null);
      this.tipsText = (TextView)bindings[1];
      this.tipsText.setTag((Object)null);
      this.loadingView = (LoadingView)bindings[2];
      this.loadingView.setTag((Object)null);
      this.toolbar = (Toolbar)bindings[3];
      this.webView = (WebView)bindings[4];
      this.setRootTag(root);
      // Sets the full-rebind bit, so the first executeBindings refreshes every bound view even
      // before a view model is set.
      this.invalidateAll();
   }

   /**
    * Marks bit 8, which is in every mask in executeBindings, so all three fields are re-read from
    * the new model, or cleared if it is null.
    */
   public void setViewModel(@Nullable VMUnicomAuth viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      // Id 1 is the same variable id that setVariable accepts.
      this.notifyPropertyChanged(1);
      super.requestRebind();
   }

   @Nullable
   public VMUnicomAuth getViewModel() {
      return this.mViewModel;
   }

   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Takes a snapshot and resets under the lock, so a change that arrives while the bindings
         // run sets a new bit and gets its own later pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ObservableField<String> vMUnicomAuthTips = null;
      ObservableBoolean vMUnicomAuthShowTips = null;
      ObservableField<String> vMUnicomAuthLoadingTips = null;
      String vMUnicomAuthTipsGet = null;
      int vMUnicomAuthShowTipsViewGONEViewVISIBLE = 0;
      String vMUnicomAuthLoadingTipsGet = null;
      int dirtyFlag;
      VMUnicomAuth vMUnicomAuth = this.mViewModel;
      boolean vMUnicomAuthShowTipsGet = false;
      // 31 covers all five bits; zero here means nothing needs to be re-read.
      dirtyFlag = (int)(31L & dirtyFlags);
      if (dirtyFlag != 0) {
         // 25 is 16|8|1. For example, if only tips changed (bit 1), this block and the setText
         // below run, but the blocks for masks 26 and 28 are skipped.
         if ((dirtyFlags & 25L) != 0L) {
            if (vMUnicomAuth != null) {
               vMUnicomAuthTips = vMUnicomAuth.tips;
            }

            // Moves the slot 0 listener to the current observable, or removes it when the model is
            // null, so a later change to tips comes back through onFieldChange.
            this.updateRegistration(0, vMUnicomAuthTips);
            if (vMUnicomAuthTips != null) {
               vMUnicomAuthTipsGet = vMUnicomAuthTips.get();
            }
         }

         if ((dirtyFlags & 26L) != 0L) {
            if (vMUnicomAuth != null) {
               vMUnicomAuthShowTips = vMUnicomAuth.showTips;
            }

            this.updateRegistration(1, vMUnicomAuthShowTips);
            if (vMUnicomAuthShowTips != null) {
               vMUnicomAuthShowTipsGet = vMUnicomAuthShowTips.get();
            }

            if ((dirtyFlags & 26L) != 0L) {
               if (vMUnicomAuthShowTipsGet) {
                  dirtyFlags |= 64L;
               } else {
                  dirtyFlags |= 32L;
               }
            }

            // 0 is View.VISIBLE and 8 is View.GONE; a null model or null showTips leaves the flag
            // false, so the tips are hidden.
            vMUnicomAuthShowTipsViewGONEViewVISIBLE = vMUnicomAuthShowTipsGet ? 0 : 8;
         }

         if ((dirtyFlags & 28L) != 0L) {
            if (vMUnicomAuth != null) {
               vMUnicomAuthLoadingTips = vMUnicomAuth.loadingTips;
            }

            this.updateRegistration(2, vMUnicomAuthLoadingTips);
            if (vMUnicomAuthLoadingTips != null) {
               vMUnicomAuthLoadingTipsGet = vMUnicomAuthLoadingTips.get();
            }
         }
      }

      if ((dirtyFlags & 25L) != 0L) {
         TextViewBindingAdapter.setText(this.tipsText, vMUnicomAuthTipsGet);
      }

      if ((dirtyFlags & 26L) != 0L) {
         this.tipsText.setVisibility(vMUnicomAuthShowTipsViewGONEViewVISIBLE);
      }

      if ((dirtyFlags & 28L) != 0L) {
         // Gets null when the model or loadingTips is null.
         ViewBindingAdapter.requestFocusCommand(this.loadingView, vMUnicomAuthLoadingTipsGet);
      }

   }

   /**
    * True while any bit is set, including the full-rebind bit left by invalidateAll.
    */
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   private boolean onChangeViewModelTips(ObservableField<String> ViewModelTips, int fieldId) {
      // Only field id 0 marks the bit; any other id returns false, so no rebind is requested.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelShowTips(ObservableBoolean ViewModelShowTips, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelLoadingTips(ObservableField<String> ViewModelLoadingTips, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * localFieldId is the slot given to updateRegistration: 0 tips, 1 showTips, 2 loadingTips.
    */
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModelTips((ObservableField<String>)object, fieldId);
      case 1:
         return this.onChangeViewModelShowTips((ObservableBoolean)object, fieldId);
      case 2:
         return this.onChangeViewModelLoadingTips((ObservableField<String>)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * Returns false for any id other than 1, so a caller can tell that this layout has no such
    * variable.
    */
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      if (1 == variableId) {
         this.setViewModel((VMUnicomAuth)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @NonNull
   public static ActivityUnicomAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityUnicomAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return (ActivityUnicomAuthBinding)DataBindingUtil.inflate(inflater, R.layout.activity_unicom_auth, root, attachToRoot, bindingComponent);
   }

   @NonNull
   public static ActivityUnicomAuthBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityUnicomAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Inflates with no parent and no attachment, then binds the resulting root view.
      return bind(inflater.inflate(R.layout.activity_unicom_auth, (ViewGroup)null, false), bindingComponent);
   }

   @NonNull
   public static ActivityUnicomAuthBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityUnicomAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // The root must carry this layout's tag; a view inflated from a different layout fails here
      // rather than being mapped with the wrong indices.
      if (!"layout/activity_unicom_auth_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      } else {
         return new ActivityUnicomAuthBinding(bindingComponent, view);
      }
   }
}
