/*
 * Holds the title and editable content for the text editor. On confirm, it checks the text and
 * returns it under name with RESULT_OK.
 */
package com.ixtedex.app.presenter.edit;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.ser.helper.RegexUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import rx.functions.Action0;

public class VMEditText extends BaseViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();

    public final ReplyCommand sureCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // Null content is treated as empty, so the result never carries null.
            String text = content.get() == null ? "" : content.get();
            // Emptiness is checked first, then the pattern. With notNull false, an empty text
            // still has to match regex when one is set.
            if (notNull && TextUtils.isEmpty(text)) {
                showMsg(R.string.input_can_not_be_empty);
            } else if (regex != null && !RegexUtils.matches(regex, text)) {
                showMsg(R.string.input_format_error);
            } else {
                hideSoftInput();
                Intent data = new Intent();
                data.putExtra("name", text);
                setResultOKAndFinish(data);
            }
        }
    });

    private boolean notNull;
    private String regex;

    public VMEditText(Activity context, String title, String content, boolean notNull, String regex) {
        super(context);
        this.notNull = notNull;
        this.regex = regex;
        this.title.set(title);
        this.content.set(content);
    }
}
