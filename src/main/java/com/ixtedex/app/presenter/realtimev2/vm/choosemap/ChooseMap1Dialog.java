/*
 * A bottom-sheet dialog that lets the user pick one of two map apps and passes the choice to a
 * listener set by the caller. Its view model receives the dialog itself, and taps in that view
 * model call back into onMapClick, which forwards the pick and then closes the sheet.
 */
package com.ixtedex.app.presenter.realtimev2.vm.choosemap;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.WindowManager;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.DialogChooseMapBinding;

public class ChooseMap1Dialog extends BottomSheetDialog {

    private OnResultListener listener;

    public ChooseMap1Dialog(Activity context) {
        super(context);
        DialogChooseMapBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_choose_map, null, false);
        binding.setViewModel(new VMChooseMap(context,this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Package-private, so the view model in this package can call it; with no listener set, the
     * choice is ignored and the sheet stays open.
     */
    void onMapClick(MapType map) {
        if (listener != null) {
            listener.onResult(map);
            dismiss();
        }
    }

    public enum MapType {
        A_MAP, GOOGLE_MAP
    }

    public interface OnResultListener {
        void onResult(MapType map);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the sheet starts, its window height is set to wrap the content.
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
        }
    }

    public ChooseMap1Dialog setListener(OnResultListener listener) {
        this.listener = listener;
        return this;
    }
}
