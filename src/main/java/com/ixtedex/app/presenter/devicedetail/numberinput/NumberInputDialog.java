/*
 * Full-screen dialog that asks for a whole number. The constructor only stores the title, starting
 * value, tips, unit and bounds. onCreate passes these to a VMNumberInput bound to the inflated
 * layout. The view model checks the entry and calls onValue, which forwards the number to the
 * registered CallBack and then closes the dialog.
 */
package com.ixtedex.app.presenter.devicedetail.numberinput;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.DialogNumberInputBinding;

public class NumberInputDialog extends AppCompatDialog {

    private String title;
    private String value;
    private String tips;
    private String unit;
    private int min;
    private int max;
    private Activity context;

    private CallBack callBack;

    public NumberInputDialog(String title, String value, String tips, String unit, int min, int max, Activity context) {
        super(context, R.style.FullDialog);
        this.title = title;
        this.value = value;
        this.tips = tips;
        this.unit = unit;
        this.max = max;
        this.min = min;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (null != getWindow()) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Shows the keyboard as soon as the dialog opens and resizes the layout around it,
            // keeping the input area visible.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        DialogNumberInputBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_number_input, null, false);
        VMNumberInput viewModel = new VMNumberInput(context, this, title, value, tips, unit, min, max);
        binding.setViewModel(viewModel);
        setContentView(binding.getRoot());
        // Puts the caret after the prefilled text so typing continues it; skipped when no starting
        // value was given.
        if (value != null) {
            binding.editText.setText(value);
            binding.editText.setSelection(value.length());
        }
    }

    /**
     * Dismisses even when no callback was set, in which case the accepted number is dropped.
     */
    void onValue(int v) {
        if (callBack != null) {
            callBack.onValue(v);
        }
        dismiss();
    }

    public NumberInputDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface CallBack {
        public void onValue(int v);
    }

}
