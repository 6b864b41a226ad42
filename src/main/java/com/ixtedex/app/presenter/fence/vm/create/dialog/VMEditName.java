/*
 * View model behind EditNameDialog: the bound name field holds the typed text, sureCommand rejects
 * an empty name with a prompt and otherwise passes it to the dialog, which notifies its callback
 * and closes, and closeCommand closes the dialog without reporting a name.
 */
package com.ixtedex.app.presenter.fence.vm.create.dialog;

import android.app.Activity;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;

import rx.functions.Action0;

public class VMEditName extends BaseViewModel {

    private EditNameDialog dialog;

    public VMEditName(Activity context, EditNameDialog dialog) {
        super(context);
        this.dialog = dialog;
    }

    public final ObservableField<String> name = new ObservableField<>();

    public final ReplyCommand sureCommand = new ReplyCommand(new Action0() {

        @Override
        public void call() {
            final String text = name.get();
            // TextUtils.isEmpty covers both null, when nothing has been typed yet, and the empty
            // string.
            if (TextUtils.isEmpty(text)) {
                showMsg(context.getString(R.string.please_input_fence_name));
            } else {
                dialog.onName(text);
            }
        }
    });

    public final ReplyCommand closeCommand = new ReplyCommand(new Action0() {

        @Override
        public void call() {
            dialog.dismiss();
        }
    });

}
