/*
 * Connects one screen's views to a VMGSD view model: a searchable list with a search box,
 * pull-to-refresh, a title, a tips line, an unread marker and several clickable views. Each of the
 * view model's seven observables is registered under a local id from 0 to 6, and a change to one
 * sets its own bit in mDirtyFlags. executeBindings later clears the flags under a lock and pushes
 * only the affected values and commands into the views. The EditText's text also flows back into
 * the view model's searchText through an inverse listener.
 */
package com.ixtedex.app.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.gsd.VMGSD;
import com.ixtedex.app.presenter.tw.vm.VMHomeItem;
import com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityGsdBinding extends ViewDataBinding {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps a view id to its slot in the bindings array, for views that carry an id but no bound
    * expression; only viewMenu is listed, at slot 12.
    */
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * The only public view field; it is found by id rather than by a layout tag, so the constructor
    * leaves its tag alone.
    */
   @NonNull
   public final ImageView viewMenu;
   /**
    * Reads the EditText's current text and writes it into the view model's searchText; it is
    * installed as the text watcher's change hook on the first full bind.
    */
   private android.databinding.InverseBindingListener mboundView6androidTextAttrChanged;
   /**
    * One bit per source of change (the existing comment in executeBindings gives the layout), plus
    * higher bits used within a single bind pass; every read and write of it is guarded by
    * synchronized(this).
    */
   private long mDirtyFlags;
   /**
    * May be null; every read of a view-model member in this class checks for null first.
    */
   @Nullable
   private VMGSD mViewModel;
   /**
    * Root view of the layout, held at slot 0 of the bindings array.
    */
   @NonNull
   private final CoordinatorLayout mboundView0;
   @NonNull
   private final RelativeLayout mboundView1;
   @NonNull
   private final TextView mboundView2;
   @NonNull
   private final TextView mboundView3;
   @NonNull
   private final ImageView mboundView4;
   @NonNull
   private final RelativeLayout mboundView5;
   @NonNull
   private final EditText mboundView6;
   @NonNull
   private final ImageView mboundView7;
   @NonNull
   private final TextView mboundView8;
   @NonNull
   private final SwipeRefreshLayout mboundView9;
   @NonNull
   private final RecyclerView mboundView10;
   @NonNull
   private final LinearLayout mboundView11;


   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.viewMenu, 12);
   }

   public ActivityGsdBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // The 7 is the number of observable slots, matching local field ids 0 to 6 used with
      // updateRegistration and onFieldChange.
      super(bindingComponent, root, 7);
      this.mboundView6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
         @Override
         public void onChange() {
            // Called when the EditText text changes, so the search text typed by the user reaches
            // the view model.
            String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityGsdBinding.this.mboundView6);
            VMGSD viewModel = ActivityGsdBinding.this.mViewModel;
            // With no view model or no searchText field, the typed text is dropped rather than
            // stored.
            if(viewModel != null) {
               ObservableField<String> searchText = viewModel.searchText;
               if(searchText != null) {
                  // Setting the field raises its change event, which marks bit 16 and re-pushes
                  // the text into the EditText on the next bind.
                  searchText.set(text);
               }
            }
         }
      };
      // Marks everything dirty until invalidateAll below narrows the flags to the initial-bind
      // bit.
      this.mDirtyFlags = -1L;
      // Walks the inflated tree and returns 13 slots, 0 to 12, filled from layout tags and from
      // sViewsWithIds.
      Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
      this.mboundView0 = (CoordinatorLayout)bindings[0];
      // Clears the layout tag that mapBindings used to find this view; the constructor does the
      // same for each tagged view.
      this.mboundView0.setTag((Object)null);
      this.mboundView1 = (RelativeLayout)bindings[1];
      this.mboundView1.setTag((Object)null);
      this.mboundView10 = (RecyclerView)bindings[10];
      this.mboundView10.setTag((Object)null);
      this.mboundView11 = (LinearLayout)bindings[11];
      this.mboundView11.setTag((Object)null);
      this.mboundView2 = (TextView)bindings[2];
      this.mboundView2.setTag((Object)null);
      this.mboundView3 = (TextView)bindings[3];
      this.mboundView3.setTag((Object)null);
      this.mboundView4 = (ImageView)bindings[4];
      this.mboundView4.setTag((Object)null);
      this.mboundView5 = (RelativeLayout)bindings[5];
      this.mboundView5.setTag((Object)null);
      this.mboundView6 = (EditText)bindings[6];
      this.mboundView6.setTag((Object)null);
      this.mboundView7 = (ImageView)bindings[7];
      this.mboundView7.setTag((Object)null);
      this.mboundView8 = (TextView)bindings[8];
      this.mboundView8.setTag((Object)null);
      this.mboundView9 = (SwipeRefreshLayout)bindings[9];
      this.mboundView9.setTag((Object)null);
      this.viewMenu = (ImageView)bindings[12];
      // Attaches this binding to the root view so it can later be retrieved from that view.
      setRootTag(root);
      // Requests the first full bind, which sets up the list layout manager and the text watcher.
      this.invalidateAll();
   }

   @NonNull
   public static ActivityGsdBinding bind(@NonNull View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityGsdBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent sensor) {
      // Only a root carrying this layout's tag is accepted; any other view, including one with a
      // null tag, throws.
      if(!"layout/activity_gsd_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ActivityGsdBinding(sensor, view);
      }
   }

   @NonNull
   public static ActivityGsdBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityGsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent sensor) {
      // Inflates without a parent and unattached, then checks and binds the root through bind.
      return bind(inflater.inflate(com.ixtedex.anxingbao.R.layout.activity_gsd, (ViewGroup)null, false), sensor);
   }

   @NonNull
   public static ActivityGsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup window, boolean flag) {
      return inflate(inflater, window, flag, android.databinding.DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityGsdBinding inflate(@NonNull LayoutInflater layInflater, @Nullable ViewGroup window, boolean flag, @Nullable android.databinding.DataBindingComponent sensor) {
      // Uses the parent's layout parameters and attaches only when flag is true; DataBindingUtil
      // builds the binding for the inflated root.
      return (ActivityGsdBinding)android.databinding.DataBindingUtil.inflate(layInflater, com.ixtedex.anxingbao.R.layout.activity_gsd, window, flag, sensor);
   }

   /**
    * Each onChangeViewModel method reacts only to fieldId 0, meaning any change of the whole
    * observable, by setting that observable's dirty bit; returning true reports the change as
    * handled so a rebind is scheduled.
    */
   private boolean onChangeViewModelHasNotifyUnreadMsg(ObservableBoolean object, int fieldId) {
      boolean fastForGC = false;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }

         fastForGC = true;
      }

      return fastForGC;
   }

   private boolean onChangeViewModelHomeTopTips(ObservableField<String> object, int fieldId) {
      boolean fastForGC = false;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         fastForGC = true;
      }

      return fastForGC;
   }

   private boolean onChangeViewModelIsRefreshing(ObservableBoolean object, int fieldId) {
      boolean fastForGC = false;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         fastForGC = true;
      }

      return fastForGC;
   }

   private boolean onChangeViewModelIsSearch(ObservableBoolean object, int fieldId) {
      boolean fastForGC = false;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         fastForGC = true;
      }

      return fastForGC;
   }

   private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<VMHomeItem> object, int fieldId) {
      boolean fastForGC = false;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }

         fastForGC = true;
      }

      return fastForGC;
   }

   private boolean onChangeViewModelSearchText(ObservableField<String> object, int fieldId) {
      boolean fastForGC = false;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         fastForGC = true;
      }

      return fastForGC;
   }

   private boolean onChangeViewModelTitleDesc(ObservableField<String> object, int fieldId) {
      boolean fastForGC = false;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         fastForGC = true;
      }

      return fastForGC;
   }

   // Dirty bits 0-6 track the view model's observable fields, bit 7 the view model itself, bit 8 the initial bind.
   @Override
   protected void executeBindings() {
      // Copying the flags and zeroing them under the lock lets changes that arrive during this
      // pass set new bits for the next pass instead of being lost.
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Each value starts null, false or 0; a value is read from the view model only when its bit,
      // the view-model bit 128 or the initial bit 256 is set.
      ObservableBoolean gsdView = null;
      ReplyCommand reConnectMqCommand = null;
      ReplyCommand<Integer> onLoadMoreCommand = null;
      String txtHomeTopTips = null;
      ReplyCommand searchTextChangeCommand = null;
      ReplyCommand onRefreshCommand = null;
      ReplyCommand searchCommand = null;
      ReplyCommand addDeviceCommand = null;
      ReplyCommand closeSearchCommand = null;
      int visibleSearch = 0;
      VMGSD viewModel = this.mViewModel;
      me.tatarka.bindingcollectionadapter2.collections.DiffObservableList itemsVMHomeItem;
      String txtSearchStr;
      int gsdVisible;
      int unreadVisible;
      boolean refreshing;
      boolean selfServiceLogin;
      me.tatarka.bindingcollectionadapter2.OnItemBind<VMHomeItem> itemBindingVMHomeItem;
      String txtTitleDesc;
      // 511 covers bits 0 to 8. Example: after only searchText changes, dirtyFlags is 16; 511 & 16
      // is nonzero, but of the blocks below only the 400 mask (256 + 128 + 16) matches, so only
      // the EditText text is refreshed.
      if((511L & dirtyFlags) != 0L) {
         // 385 is 256 + 128 + 1: the initial bind, a new view model or a change to isSearch.
         if((385L & dirtyFlags) != 0L) {
            if(viewModel != null) {
               gsdView = viewModel.isSearch;
            }

            // Re-registers slot 0 on the current isSearch object, so a replaced view model stops
            // triggering this binding through its old observable.
            this.updateRegistration(0, gsdView);
            if(gsdView != null) {
               selfServiceLogin = gsdView.get();
            } else {
               selfServiceLogin = false;
            }

            if((385L & dirtyFlags) != 0L) {
               if(selfServiceLogin) {
                  dirtyFlags = dirtyFlags | 1024L | 16384L;
               } else {
                  dirtyFlags = dirtyFlags | 512L | 8192L;
               }
            }

            // While searching, the title row and title text are hidden (GONE, 8) and the search
            // row is shown (VISIBLE, 0); otherwise it is the reverse.
            if(selfServiceLogin) {
               gsdVisible = 8;
            } else {
               gsdVisible = 0;
            }

            visibleSearch = selfServiceLogin ? 0 : 8;
         } else {
            gsdVisible = 0;
            selfServiceLogin = false;
         }

         // Commands are plain fields, not observables, so they are read again only on the first
         // bind or when the view model is replaced.
         if((384L & dirtyFlags) != 0L && viewModel != null) {
            reConnectMqCommand = viewModel.reConnectMqCommand;
            onLoadMoreCommand = viewModel.onLoadMoreCommand;
            searchTextChangeCommand = viewModel.searchTextChangeCommand;
            onRefreshCommand = viewModel.onRefreshCommand;
            searchCommand = viewModel.searchCommand;
            addDeviceCommand = viewModel.addDeviceCommand;
            closeSearchCommand = viewModel.closeSearchCommand;
         }

         // 416 adds bit 32, so the list adapter is rebuilt when the items list itself fires a
         // change.
         if((416L & dirtyFlags) != 0L) {
            if(viewModel != null) {
               itemBindingVMHomeItem = viewModel.itemBinding;
               itemsVMHomeItem = viewModel.items;
            } else {
               itemsVMHomeItem = null;
               itemBindingVMHomeItem = null;
            }

            // Registration in slot 5 makes a change on the DiffObservableList arrive through
            // onFieldChange as local id 5.
            this.updateRegistration(5, itemsVMHomeItem);
         } else {
            itemsVMHomeItem = null;
            itemBindingVMHomeItem = null;
         }

         if((386L & dirtyFlags) != 0L) {
            ObservableField<String> homeTopTips = null;
            if(viewModel != null) {
               homeTopTips = viewModel.homeTopTips;
            }

            // Slots 1 to 4 and 6 follow the same pattern: register the current observable, then
            // read its value, with null or false when it is absent.
            this.updateRegistration(1, homeTopTips);
            if(homeTopTips != null) {
               txtHomeTopTips = homeTopTips.get();
            }
         }

         if((388L & dirtyFlags) != 0L) {
            ObservableBoolean isRefreshing = null;
            if(viewModel != null) {
               isRefreshing = viewModel.isRefreshing;
            }

            // A missing view model or missing isRefreshing field yields false, so the refresh
            // spinner is turned off.
            this.updateRegistration(2, isRefreshing);
            if(isRefreshing != null) {
               refreshing = isRefreshing.get();
            } else {
               refreshing = false;
            }
         } else {
            refreshing = false;
         }

         if((392L & dirtyFlags) != 0L) {
            ObservableField<String> titleDesc = null;
            if(viewModel != null) {
               titleDesc = viewModel.titleDesc;
            }

            this.updateRegistration(3, titleDesc);
            if(titleDesc != null) {
               txtTitleDesc = titleDesc.get();
            } else {
               txtTitleDesc = null;
            }
         } else {
            txtTitleDesc = null;
         }

         if((400L & dirtyFlags) != 0L) {
            ObservableField<String> searchText = null;
            if(viewModel != null) {
               searchText = viewModel.searchText;
            }

            this.updateRegistration(4, searchText);
            if(searchText != null) {
               txtSearchStr = searchText.get();
            } else {
               txtSearchStr = null;
            }
         } else {
            txtSearchStr = null;
         }

         // 448 is 256 + 128 + 64. The unread marker is shown (0) when hasNotifyUnreadMsg is true
         // and hidden (8) otherwise.
         if((448L & dirtyFlags) != 0L) {
            ObservableBoolean hasNotifyUnreadMsg = null;
            if(viewModel != null) {
               hasNotifyUnreadMsg = viewModel.hasNotifyUnreadMsg;
            }

            this.updateRegistration(6, hasNotifyUnreadMsg);
            boolean hasUnread;
            if(hasNotifyUnreadMsg != null) {
               hasUnread = hasNotifyUnreadMsg.get();
            } else {
               hasUnread = false;
            }

            if((448L & dirtyFlags) != 0L) {
               if(hasUnread) {
                  dirtyFlags |= 4096L;
               } else {
                  dirtyFlags |= 2048L;
               }
            }

            if(hasUnread) {
               unreadVisible = 0;
            } else {
               unreadVisible = 8;
            }
         } else {
            unreadVisible = 0;
         }
      } else {
         // Reached only when no bit from 0 to 8 is set, so none of the view updates below run with
         // these defaults.
         refreshing = false;
         visibleSearch = 0;
         closeSearchCommand = null;
         addDeviceCommand = null;
         unreadVisible = 0;
         gsdVisible = 0;
         searchCommand = null;
         onRefreshCommand = null;
         itemBindingVMHomeItem = null;
         txtSearchStr = null;
         searchTextChangeCommand = null;
         txtHomeTopTips = null;
         onLoadMoreCommand = null;
         itemsVMHomeItem = null;
         reConnectMqCommand = null;
         selfServiceLogin = false;
         txtTitleDesc = null;
      }

      // The search-state views change together, so a true isSearch hides the title pieces, shows
      // the search row and passes true to the EditText's focus adapter in the same pass.
      if((385L & dirtyFlags) != 0L) {
         this.mboundView1.setVisibility(gsdVisible);
         this.mboundView3.setVisibility(gsdVisible);
         this.mboundView5.setVisibility(visibleSearch);
         ViewBindingAdapter.requestFocusCommand(this.mboundView6, selfServiceLogin);
      }

      // Bit 256 is set only by invalidateAll, so the linear layout manager and the text watcher
      // are installed once per full bind rather than on every change.
      if((256L & dirtyFlags) != 0L) {
         me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView10, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
         android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.mboundView6androidTextAttrChanged);
      }

      // A null view model leaves every command null here, so each handler receives null.
      if((384L & dirtyFlags) != 0L) {
         com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter.onLoadMoreCommand(this.mboundView10, onLoadMoreCommand);
         com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView11, addDeviceCommand);
         com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, searchCommand);
         ViewBindingAdapter.editTextCommand(this.mboundView6, (ReplyCommand)null, (ReplyCommand)null, searchTextChangeCommand);
         com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, closeSearchCommand);
         com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, reConnectMqCommand);
         com.kelin.mvvmlight.bindingadapter.swiperefresh.ViewBindingAdapter.onRefreshCommand(this.mboundView9, onRefreshCommand);
      }

      // The item binding and the list are passed together, so a new view model replaces both at
      // once.
      if((416L & dirtyFlags) != 0L) {
         me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView10, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemBindingVMHomeItem), itemsVMHomeItem, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
      }

      // From here on, each view is updated only when its observable's bit, the view-model bit or
      // the initial bit is set.
      if((448L & dirtyFlags) != 0L) {
         this.mboundView2.setVisibility(unreadVisible);
      }

      if((392L & dirtyFlags) != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, txtTitleDesc);
      }

      if((400L & dirtyFlags) != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, txtSearchStr);
      }

      if((386L & dirtyFlags) != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, txtHomeTopTips);
      }

      if((388L & dirtyFlags) != 0L) {
         // Keeps the SwipeRefreshLayout's spinner in step with isRefreshing, both on refresh and
         // when loading ends.
         this.mboundView9.setRefreshing(refreshing);
      }

   }

   @Nullable
   public VMGSD getViewModel() {
      return this.mViewModel;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // True right after construction or invalidateAll, since bit 256 stays set until
         // executeBindings clears the flags.
         boolean flag = this.mDirtyFlags != 0L;
         return flag;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Replaces the flags rather than OR-ing into them; the initial-bind bit alone matches
         // every mask in executeBindings.
         this.mDirtyFlags = 256L;
      }

      // Schedules executeBindings instead of running it at once.
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean retVal;
      // The cases must match the slot numbers passed to updateRegistration in executeBindings; an
      // unknown slot reports the change as not handled.
      switch(localFieldId) {
      case 0:
         retVal = this.onChangeViewModelIsSearch((ObservableBoolean)object, fieldId);
         break;
      case 1:
         retVal = this.onChangeViewModelHomeTopTips((ObservableField)object, fieldId);
         break;
      case 2:
         retVal = this.onChangeViewModelIsRefreshing((ObservableBoolean)object, fieldId);
         break;
      case 3:
         retVal = this.onChangeViewModelTitleDesc((ObservableField)object, fieldId);
         break;
      case 4:
         retVal = this.onChangeViewModelSearchText((ObservableField)object, fieldId);
         break;
      case 5:
         retVal = this.onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList)object, fieldId);
         break;
      case 6:
         retVal = this.onChangeViewModelHasNotifyUnreadMsg((ObservableBoolean)object, fieldId);
         break;
      default:
         retVal = false;
         break;
      }

      return retVal;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object value) {
      boolean handled = true;
      // Variable id 1 is the only one handled; any other id returns false and the value is
      // ignored.
      if(1 == variableId) {
         this.setViewModel((VMGSD)value);
      } else {
         handled = false;
      }

      return handled;
   }

   public void setViewModel(@Nullable VMGSD viewModel) {
      // Any observables from a previous view model stay registered until the next executeBindings
      // re-registers each slot.
      this.mViewModel = viewModel;
      synchronized(this) {
         // Bit 128 is in every mask, so the next pass re-reads all observables, commands and list
         // data from the new model.
         this.mDirtyFlags |= 128L;
      }

      // Notifies listeners of this binding that property 1, the view model, has changed.
      this.notifyPropertyChanged(1);
      // Schedules the bind that applies the new view model.
      super.requestRebind();
   }
}
