/*
 * Binds the add-ask-doctor screen's views to a VMAddAskDoctor view model in both directions. The
 * constructor pulls eight views out of the inflated layout. executeBindings then copies view-model
 * values into them: title and content into the two EditTexts, count texts and gray/red colors into
 * two TextViews, a background and click command onto the submit TextView, and loadingTips into the
 * LoadingView. Observable changes reach onFieldChange, which only sets a bit in mDirtyFlags; the
 * scheduled executeBindings takes and clears those bits and refreshes only the views whose bits
 * are set. Text typed into the four text views flows back through the InverseBindingListener
 * fields into the matching ObservableField.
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
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtedex.anxingbao.R;
import com.ixtedex.app.presenter.kcloud.askdoctor.add.VMAddAskDoctor;
import com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.widget.LoadingView;

public class ActivityAddAskDoctorBinding extends ViewDataBinding {

	/**
	 * Null because the layout includes no other bound layouts, so mapBindings gets no include
	 * table.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// The toolbar has no binding expression, so it is found by its id instead of a tag and
		// lands in slot 7, after the tagged views 0 to 6.
		sViewsWithIds.put(R.id.toolbar, 7);
	}
	// views
	@NonNull
	private final android.support.design.widget.CoordinatorLayout mboundView0;
	@NonNull
	private final TextView mboundView1;
	/**
	 * Two-way path for mboundView1: on each text change it writes the view's current text into
	 * viewModel.titleCount. That write reaches onFieldChange case 1, sets bit 0x2, and the next
	 * rebind pushes the value back into the same view through setText.
	 */
	private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.titleCount
            ObservableField<java.lang.String> viewModelTitleCount = null;
            // text of mboundView1, written back to viewModel.titleCount
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel
            VMAddAskDoctor viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.titleCount != null
            boolean viewModelTitleCountJavaLangObjectNull = false;

            // If no view model is set yet, or it has been replaced with null, or titleCount is
            // null, the edit is silently dropped and nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTitleCount = viewModel.titleCount;

                viewModelTitleCountJavaLangObjectNull = (viewModelTitleCount) != (null);
                if (viewModelTitleCountJavaLangObjectNull) {

                    viewModelTitleCount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
	@NonNull
	private final EditText mboundView2;
	/**
	 * Same two-way path as mboundView1, but the EditText's text goes into viewModel.title, which
	 * marks bit 0x8 through onFieldChange case 3.
	 */
	private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.title
            ObservableField<java.lang.String> viewModelTitle = null;
            // text of mboundView2, written back to viewModel.title
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel
            VMAddAskDoctor viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTitle = viewModel.title;

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {

                    viewModelTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
	@NonNull
	private final TextView mboundView3;
	/**
	 * Two-way path for mboundView3 into viewModel.contentCount, marking bit 0x10 through
	 * onFieldChange case 4.
	 */
	private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.contentCount
            ObservableField<java.lang.String> viewModelContentCount = null;
            // text of mboundView3, written back to viewModel.contentCount
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel
            VMAddAskDoctor viewModel = mViewModel;
            // viewModel.contentCount != null
            boolean viewModelContentCountJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelContentCount = viewModel.contentCount;

                viewModelContentCountJavaLangObjectNull = (viewModelContentCount) != (null);
                if (viewModelContentCountJavaLangObjectNull) {

                    viewModelContentCount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
	@NonNull
	private final EditText mboundView4;
	/**
	 * Two-way path for the content EditText into viewModel.content, marking bit 0x80 through
	 * onFieldChange case 7.
	 */
	private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.content
            ObservableField<java.lang.String> viewModelContent = null;
            // text of mboundView4, written back to viewModel.content
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel
            VMAddAskDoctor viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelContent = viewModel.content;

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {

                    viewModelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
	@NonNull
	private final TextView mboundView5;
	/**
	 * Receives loadingTips through the LoadingView adapter in executeBindings.
	 */
	@NonNull
	private final LoadingView mboundView6;
	@NonNull
	public final Toolbar toolbar;
	// variables
	@Nullable
	private VMAddAskDoctor mViewModel;

	public ActivityAddAskDoctorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// 8 is the number of observable slots, matching the updateRegistration ids 0 to 7 and the
		// cases in onFieldChange.
		super(bindingComponent, root, 8);
		// Returns the views indexed by binding slot: 0 to 6 are found by their binding tags, and 7
		// is the toolbar found through sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
		// Clears the binding tag mapBindings used to find each view, so those tags stay free; the
		// toolbar was found by id, so its tag is left alone.
		this.mboundView0.setTag(null);
		this.mboundView1 = (TextView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (EditText) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (TextView) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (EditText) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView5 = (TextView) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView6 = (LoadingView) bindings[6];
		this.mboundView6.setTag(null);
		this.toolbar = (Toolbar) bindings[7];
		// Stores this binding on the root view so it can later be looked up from that view.
		setRootTag(root);
		// Sets only bit 0x200, which makes the first executeBindings install the text watchers and
		// fill every view.
		invalidateAll();
	}

	@NonNull
	public static ActivityAddAskDoctorBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityAddAskDoctorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Guards against binding a view inflated from some other layout: any other tag, including
		// null, throws before any cast happens.
		if (!"layout/activity_add_ask_doctor_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityAddAskDoctorBinding(bindingComponent, view);
	}

	@NonNull
	public static ActivityAddAskDoctorBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityAddAskDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, then runs the same tag check as bind.
		return bind(inflater.inflate(R.layout.activity_add_ask_doctor, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityAddAskDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityAddAskDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// With a parent, DataBindingUtil does the inflating, binds the result and returns it, cast
		// to this type.
		return (ActivityAddAskDoctorBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_ask_doctor, root, attachToRoot, bindingComponent);
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces rather than ORs, since bit 0x200 alone matches every block mask in
				// executeBindings, so all views refresh anyway; it is also the only bit that
				// reinstalls the text watchers.
				mDirtyFlags = 0x200L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True while any bit is pending, including the all-ones start value and bits set
			// during a binding pass.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 1 is the variable id for viewModel, the same id setViewModel passes to
		// notifyPropertyChanged; any other id leaves the binding untouched and returns false, and
		// a non-VMAddAskDoctor object with id 1 fails the cast.
		if (1 == variableId) {
			setViewModel((VMAddAskDoctor) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable VMAddAskDoctor ViewModel) {
		// The reference is stored before the lock is taken; only the dirty bit is written under
		// it.
		this.mViewModel = ViewModel;
		synchronized(this) {
			// Bit 0x100 matches every block in executeBindings except the watcher block, so a new
			// view model re-reads all its fields and re-points every observer slot, while the
			// existing watchers stay in place.
			mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}
	@Nullable
	public VMAddAskDoctor getViewModel() {
		return mViewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration: for example, a change to
		// viewModel.title arrives as slot 3, sets bit 0x8, and only the 0x308 blocks run, so just
		// mboundView2's text is reset. Unknown slots return false and schedule nothing.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelSubmitEnable((ObservableBoolean) object, fieldId);
			case 1 :
				return onChangeViewModelTitleCount((ObservableField<java.lang.String>) object, fieldId);
			case 2 :
				return onChangeViewModelIsContentLenEnable((ObservableBoolean) object, fieldId);
			case 3 :
				return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
			case 4 :
				return onChangeViewModelContentCount((ObservableField<java.lang.String>) object, fieldId);
			case 5 :
				return onChangeViewModelIsTitleLenEnable((ObservableBoolean) object, fieldId);
			case 6 :
				return onChangeViewModelLoadingTips((ObservableField<java.lang.String>) object, fieldId);
			case 7 :
				return onChangeViewModelContent((ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelSubmitEnable(ObservableBoolean ViewModelSubmitEnable, int fieldId) {
		// fieldId 0 is the whole-object change that ObservableBoolean and ObservableField report
		// on set; any other id returns false, so no rebind follows.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 1, titleCount: sets bit 0x2, which refreshes only mboundView1's text.
	 */
	private boolean onChangeViewModelTitleCount(ObservableField<java.lang.String> ViewModelTitleCount, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 2, isContentLenEnable: sets bit 0x4, which recolors only mboundView3.
	 */
	private boolean onChangeViewModelIsContentLenEnable(ObservableBoolean ViewModelIsContentLenEnable, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 4, contentCount: sets bit 0x10, which refreshes only mboundView3's text.
	 */
	private boolean onChangeViewModelContentCount(ObservableField<java.lang.String> ViewModelContentCount, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 5, isTitleLenEnable: sets bit 0x20, which recolors only mboundView1.
	 */
	private boolean onChangeViewModelIsTitleLenEnable(ObservableBoolean ViewModelIsTitleLenEnable, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 6, loadingTips: sets bit 0x40, which refreshes only the LoadingView.
	 */
	private boolean onChangeViewModelLoadingTips(ObservableField<java.lang.String> ViewModelLoadingTips, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelContent(ObservableField<java.lang.String> ViewModelContent, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Snapshot and clear in one locked step, so a change arriving mid-pass sets fresh bits and
		// gets its own later pass instead of being wiped.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// viewModel.isContentLenEnable
		ObservableBoolean viewModelIsContentLenEnable = null;
		// viewModel.isTitleLenEnable.get()
		boolean viewModelIsTitleLenEnableGet = false;
		// viewModel.title
		ObservableField<java.lang.String> viewModelTitle = null;
		// viewModel.title.get()
		java.lang.String viewModelTitleGet = null;
		// viewModel.isContentLenEnable.get() ? colors.colorGray : colors.colorRed
		int viewModelIsContentLenEnableGetMboundView3AndroidColorColorGrayMboundView3AndroidColorColorRed = 0;
		// viewModel.submitEnable.get()
		boolean viewModelSubmitEnableGet = false;
		// viewModel.isContentLenEnable.get()
		boolean viewModelIsContentLenEnableGet = false;
		// viewModel.isTitleLenEnable.get() ? colors.colorGray : colors.colorRed
		int viewModelIsTitleLenEnableGetMboundView1AndroidColorColorGrayMboundView1AndroidColorColorRed = 0;
		// viewModel.isTitleLenEnable
		ObservableBoolean viewModelIsTitleLenEnable = null;
		// viewModel.loadingTips
		ObservableField<java.lang.String> viewModelLoadingTips = null;
		// viewModel.submitCmd
		ReplyCommand viewModelSubmitCmd = null;
		// viewModel.loadingTips.get()
		java.lang.String viewModelLoadingTipsGet = null;
        // viewModel.submitEnable.get() ? drawable.sty_btn_primary : drawable.sty_btn_primary_disable
        Drawable viewModelSubmitEnableGetMboundView5AndroidDrawableStyBtnPrimaryMboundView5AndroidDrawableStyBtnPrimaryDisable = null;
        // viewModel
        VMAddAskDoctor viewModel = mViewModel;
        // viewModel.textChange
        ReplyCommand<java.lang.String> viewModelTextChange = null;
        // viewModel.titleCount.get()
        java.lang.String viewModelTitleCountGet = null;
        // viewModel.submitEnable
        ObservableBoolean viewModelSubmitEnable1 = null;
        // viewModel.contentCount.get()
        java.lang.String viewModelContentCountGet = null;
        // viewModel.content
        ObservableField<java.lang.String> viewModelContent1 = null;
        // viewModel.contentCount
        ObservableField<java.lang.String> viewModelContentCount1 = null;
        // viewModel.titleCount
        ObservableField<java.lang.String> viewModelTitleCount1 = null;
        // viewModel.content.get()
        java.lang.String viewModelContentGet = null;

		// 0x3ff covers bits 0 to 9, every bit onFieldChange, setViewModel or invalidateAll can
		// set.
		if ((dirtyFlags & 0x3ffL) != 0) {

				// submitCmd and textChange are plain fields, not observables, so they are re-read
				// only when the view model is replaced or everything is invalidated.
				if (((dirtyFlags & 0x300L) != 0)) {

						if (viewModel != null) {
							// read viewModel.submitCmd
							viewModelSubmitCmd = viewModel.submitCmd;
							// read viewModel.textChange
							viewModelTextChange = viewModel.textChange;
						}
				}
				if (((dirtyFlags & 0x301L) != 0)) {

						if (viewModel != null) {
							// read viewModel.submitEnable
							viewModelSubmitEnable1 = viewModel.submitEnable;
						}
						// Points slot 0 at the current submitEnable, which may be null, so later
						// set calls on it come back as case 0 in onFieldChange.
						updateRegistration(0, viewModelSubmitEnable1);

						if (viewModelSubmitEnable1 != null) {
							// read viewModel.submitEnable.get()
							viewModelSubmitEnableGet = viewModelSubmitEnable1.get();
						}
					// With a null view model or null submitEnable, viewModelSubmitEnableGet stays
					// false and the button gets sty_btn_primary_disable.
					if((dirtyFlags & 0x301L) != 0) {
						if(viewModelSubmitEnableGet) {
								dirtyFlags |= 0x800L;
						}
						else {
								dirtyFlags |= 0x400L;
						}
					}

						// read viewModel.submitEnable.get() ? drawable.sty_btn_primary : drawable.sty_btn_primary_disable
						viewModelSubmitEnableGetMboundView5AndroidDrawableStyBtnPrimaryMboundView5AndroidDrawableStyBtnPrimaryDisable = ((viewModelSubmitEnableGet) ? (getDrawableFromResource(mboundView5, com.ixtedex.app.R.drawable.sty_btn_primary)) : (getDrawableFromResource(mboundView5, com.ixtedex.app.R.drawable.sty_btn_primary_disable)));
				}
				if (((dirtyFlags & 0x302L) != 0)) {

						if (viewModel != null) {
							// read viewModel.titleCount
							viewModelTitleCount1 = viewModel.titleCount;
						}
						// Keeps slot 1 watching the current titleCount, so a change to it sets bit
						// 0x2.
						updateRegistration(1, viewModelTitleCount1);

						if (viewModelTitleCount1 != null) {
							// read viewModel.titleCount.get()
							viewModelTitleCountGet = viewModelTitleCount1.get();
						}
				}
				if (((dirtyFlags & 0x304L) != 0)) {

						if (viewModel != null) {
							// read viewModel.isContentLenEnable
							viewModelIsContentLenEnable = viewModel.isContentLenEnable;
						}
						updateRegistration(2, viewModelIsContentLenEnable);

						if (viewModelIsContentLenEnable != null) {
							// read viewModel.isContentLenEnable.get()
							viewModelIsContentLenEnableGet = viewModelIsContentLenEnable.get();
						}
					// A null view model leaves viewModelIsContentLenEnableGet false, so
					// mboundView3 is colored colorRed, not colorGray.
					if((dirtyFlags & 0x304L) != 0) {
						if(viewModelIsContentLenEnableGet) {
								dirtyFlags |= 0x2000L;
						}
						else {
								dirtyFlags |= 0x1000L;
						}
					}

						// read viewModel.isContentLenEnable.get() ? colors.colorGray : colors.colorRed
						viewModelIsContentLenEnableGetMboundView3AndroidColorColorGrayMboundView3AndroidColorColorRed = ((viewModelIsContentLenEnableGet) ? (getColorFromResource(mboundView3, com.ixtedex.app.R.color.colorGray)) : (getColorFromResource(mboundView3, com.ixtedex.app.R.color.colorRed)));
				}
				if (((dirtyFlags & 0x308L) != 0)) {

						if (viewModel != null) {
							// read viewModel.title
							viewModelTitle = viewModel.title;
						}
						// Keeps slot 3 watching the current title; with a null view model the
						// EditText's text is set to null.
						updateRegistration(3, viewModelTitle);

						if (viewModelTitle != null) {
							// read viewModel.title.get()
							viewModelTitleGet = viewModelTitle.get();
						}
				}
				if (((dirtyFlags & 0x310L) != 0)) {

						if (viewModel != null) {
							// read viewModel.contentCount
							viewModelContentCount1 = viewModel.contentCount;
						}
						updateRegistration(4, viewModelContentCount1);

						if (viewModelContentCount1 != null) {
							// read viewModel.contentCount.get()
							viewModelContentCountGet = viewModelContentCount1.get();
						}
				}
				if (((dirtyFlags & 0x320L) != 0)) {

						if (viewModel != null) {
							// read viewModel.isTitleLenEnable
							viewModelIsTitleLenEnable = viewModel.isTitleLenEnable;
						}
						updateRegistration(5, viewModelIsTitleLenEnable);

						if (viewModelIsTitleLenEnable != null) {
							// read viewModel.isTitleLenEnable.get()
							viewModelIsTitleLenEnableGet = viewModelIsTitleLenEnable.get();
						}
					// As with content, a missing isTitleLenEnable means false and mboundView1
					// turns colorRed.
					if((dirtyFlags & 0x320L) != 0) {
						if(viewModelIsTitleLenEnableGet) {
								dirtyFlags |= 0x8000L;
						}
						else {
								dirtyFlags |= 0x4000L;
						}
					}

						// read viewModel.isTitleLenEnable.get() ? colors.colorGray : colors.colorRed
						viewModelIsTitleLenEnableGetMboundView1AndroidColorColorGrayMboundView1AndroidColorColorRed = ((viewModelIsTitleLenEnableGet) ? (getColorFromResource(mboundView1, com.ixtedex.app.R.color.colorGray)) : (getColorFromResource(mboundView1, com.ixtedex.app.R.color.colorRed)));
				}
				if (((dirtyFlags & 0x340L) != 0)) {

						if (viewModel != null) {
							// read viewModel.loadingTips
							viewModelLoadingTips = viewModel.loadingTips;
						}
						// Keeps slot 6 watching the current loadingTips.
						updateRegistration(6, viewModelLoadingTips);

						if (viewModelLoadingTips != null) {
							// read viewModel.loadingTips.get()
							viewModelLoadingTipsGet = viewModelLoadingTips.get();
						}
				}
				if (((dirtyFlags & 0x380L) != 0)) {

						if (viewModel != null) {
							// read viewModel.content
							viewModelContent1 = viewModel.content;
						}
						// Keeps slot 7 watching the current content.
						updateRegistration(7, viewModelContent1);

						if (viewModelContent1 != null) {
							// read viewModel.content.get()
							viewModelContentGet = viewModelContent1.get();
						}
				}
		}
		// batch binding
		if ((dirtyFlags & 0x302L) != 0) {

			// Worked case: typing in the title EditText changes title only (bit 0x8), so this
			// titleCount text is not touched unless titleCount itself is set.
			TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleCountGet);
		}
		if ((dirtyFlags & 0x320L) != 0) {

			this.mboundView1.setTextColor(viewModelIsTitleLenEnableGetMboundView1AndroidColorColorGrayMboundView1AndroidColorColorRed);
		}
		// Only bit 0x200 passes this test, so the watchers that feed the four
		// InverseBindingListener fields are installed on invalidateAll and not on setViewModel; no
		// before, on or after text callbacks are given.
		if ((dirtyFlags & 0x200L) != 0) {

			TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView3androidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView4androidTextAttrChanged);
		}
		if ((dirtyFlags & 0x308L) != 0) {

			TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
		}
		if ((dirtyFlags & 0x300L) != 0) {

			// Both EditTexts share the one textChange command, and the submit TextView's clicks go
			// to submitCmd.
			ViewBindingAdapter.editTextCommand(this.mboundView2, (ReplyCommand) null, (ReplyCommand) null, viewModelTextChange);
			ViewBindingAdapter.editTextCommand(this.mboundView4, (ReplyCommand) null, (ReplyCommand) null, viewModelTextChange);
			com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, viewModelSubmitCmd);
		}
		if ((dirtyFlags & 0x310L) != 0) {

			TextViewBindingAdapter.setText(this.mboundView3, viewModelContentCountGet);
		}
		if ((dirtyFlags & 0x304L) != 0) {

			this.mboundView3.setTextColor(viewModelIsContentLenEnableGetMboundView3AndroidColorColorGrayMboundView3AndroidColorColorRed);
		}
		if ((dirtyFlags & 0x380L) != 0) {

			TextViewBindingAdapter.setText(this.mboundView4, viewModelContentGet);
		}
		if ((dirtyFlags & 0x301L) != 0) {

			// The background drawable was resolved above from submitEnable, so it changes only
			// when submitEnable or the view model changes.
			android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, viewModelSubmitEnableGetMboundView5AndroidDrawableStyBtnPrimaryMboundView5AndroidDrawableStyBtnPrimaryDisable);
		}
		if ((dirtyFlags & 0x340L) != 0) {

			// Passes the loadingTips text, null when it or the view model is missing, to the
			// LoadingView adapter whenever bit 0x40 or the view-model bits are set.
			com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter.requestFocusCommand(this.mboundView6, viewModelLoadingTipsGet);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): viewModel.submitEnable
		flag 1 (0x2L): viewModel.titleCount
		flag 2 (0x4L): viewModel.isContentLenEnable
		flag 3 (0x8L): viewModel.title
		flag 4 (0x10L): viewModel.contentCount
		flag 5 (0x20L): viewModel.isTitleLenEnable
		flag 6 (0x40L): viewModel.loadingTips
		flag 7 (0x80L): viewModel.content
		flag 8 (0x100L): viewModel
		flag 9 (0x200L): null
		flag 10 (0x400L): viewModel.submitEnable.get() is false
		flag 11 (0x800L): viewModel.submitEnable.get() is true
		flag 12 (0x1000L): viewModel.isContentLenEnable.get() is false
		flag 13 (0x2000L): viewModel.isContentLenEnable.get() is true
		flag 14 (0x4000L): viewModel.isTitleLenEnable.get() is false
		flag 15 (0x8000L): viewModel.isTitleLenEnable.get() is true
	flag mapping end*/
}
