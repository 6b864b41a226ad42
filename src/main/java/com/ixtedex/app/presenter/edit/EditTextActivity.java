/*
 * Single-line text editor page. Callers build the Intent with one of the generateIntent overloads,
 * and onCreate hands the extras to a VMEditText, which checks the text and returns it.
 */
package com.ixtedex.app.presenter.edit;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityEditTextBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;

/**
 * 单行文字编辑: 编辑结果以 "name" 返回
 */
public class EditTextActivity extends BackV2Activity {

    public static Intent generateIntent(Context context, String content, String title, boolean notNull) {
        // Passing null for regex turns the format check off.
        return generateIntent(context, content, title, notNull, null);
    }

    /**
     * notNull: 内容不能为空; regex: 不为 null 时内容必须匹配
     */
    public static Intent generateIntent(Context context, String content, String title, boolean notNull, String regex) {
        Intent intent = new Intent(context, EditTextActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        intent.putExtra("notNull", notNull);
        intent.putExtra("regex", regex);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ActivityEditTextBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_text);
        // Missing extras read as null strings and as false for notNull, so a page opened without
        // them accepts any text.
        binding.setViewModel(new VMEditText(this, intent.getStringExtra("title"), intent.getStringExtra("content"),
                intent.getBooleanExtra("notNull", false), intent.getStringExtra("regex")));
    }
}
