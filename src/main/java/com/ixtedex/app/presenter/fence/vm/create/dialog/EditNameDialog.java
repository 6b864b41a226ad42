/*
 * Full-screen dialog that asks for a fence name. onCreate inflates the layout and binds a
 * VMEditName to it, the view model checks the text, and onName hands a non-empty name to the
 * optional callback and then closes the dialog.
 */
package com.ixtedex.app.presenter.fence.vm.create.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Window;
import android.view.WindowManager;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.DialogEditFenceNameBinding;

public class EditNameDialog extends AppCompatDialog {

    public interface CallBack {
        void onName(String name);
    }

    private Activity context;
    private CallBack callBack;

    public EditNameDialog(Activity context) {
        super(context, R.style.FullDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature is requested before setContentView because window features must be set
        // before content is added; the soft input flags open the keyboard and resize the window so
        // the field stays visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        DialogEditFenceNameBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_edit_fence_name, null, false);
        binding.setViewModel(new VMEditName(context, this));
        setContentView(binding.getRoot());
    }

    void onName(String name) {
        if (null != callBack) {
            callBack.onName(name);
        }
        dismiss();
    }

    /**
     * Returns this so the callback can be chained onto the constructor call.
     */
    public EditNameDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }
}
