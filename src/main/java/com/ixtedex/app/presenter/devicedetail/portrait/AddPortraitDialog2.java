/*
 * Bottom sheet offering two photo sources, camera or gallery. Its VMAddPortrait turns each button
 * press into onItemClick with a PhotoType. That call reports the choice to the Callback set
 * through setCallback and closes the sheet.
 */
package com.ixtedex.app.presenter.devicedetail.portrait;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.design.widget.BottomSheetDialog;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.DialogAddPortrait2Binding;

public class AddPortraitDialog2 extends BottomSheetDialog {
    private Callback callback;

    public AddPortraitDialog2(Activity activity) {
        super(activity);
        DialogAddPortrait2Binding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_add_portrait2, null, false);
        VMAddPortrait viewModel = new VMAddPortrait(activity, this);
        binding.setViewModel(viewModel);
        setContentView(binding.getRoot());
    }

    /**
     * Without a callback the click does nothing and the sheet stays open.
     */
    void onItemClick(PhotoType data) {
        if (callback != null) {
            callback.onResult(data);
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // On API 21 and newer, sets the window height to wrap content once the window exists in
        // onStart, so the window is only as tall as its content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(lp);
        }
    }

    public AddPortraitDialog2 setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public interface Callback {
        public void onResult(PhotoType data);
    }

    public enum PhotoType {
        CAMERA, GALLERY
    }

}
