// Stand-in for MVVMLight's com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter (library
// not served on Maven Central): the EditText adapters the generated binding classes call.
package com.kelin.mvvmlight.bindingadapter.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.Map;
import java.util.WeakHashMap;

public final class ViewBindingAdapter {

    private static final Map<EditText, TextWatcher> WATCHERS = new WeakHashMap<>();

    private ViewBindingAdapter() {
    }

    /**
     * Watches the text. The before and on commands get a {@link TextChangeDataWrapper} of the
     * change, the after command gets the new text. Null commands are skipped.
     */
    @SuppressWarnings("unchecked")
    public static void editTextCommand(EditText editText, final ReplyCommand beforeTextChangedCommand,
                                       final ReplyCommand onTextChangedCommand,
                                       final ReplyCommand<String> afterTextChangedCommand) {
        TextWatcher old = WATCHERS.remove(editText);
        if (old != null) {
            editText.removeTextChangedListener(old);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (beforeTextChangedCommand != null) {
                    beforeTextChangedCommand.execute(new TextChangeDataWrapper(s, start, count, after));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onTextChangedCommand != null) {
                    onTextChangedCommand.execute(new TextChangeDataWrapper(s, start, before, count));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (afterTextChangedCommand != null) {
                    afterTextChangedCommand.execute(s.toString());
                }
            }
        };
        WATCHERS.put(editText, watcher);
        editText.addTextChangedListener(watcher);
    }

    /**
     * True gives the field focus, puts the cursor at the end and opens the keyboard; false takes
     * the focus away and closes the keyboard.
     */
    public static void requestFocusCommand(EditText editText, boolean needRequestFocus) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (needRequestFocus) {
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            editText.clearFocus();
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    /**
     * Shows the text as the field's error; null or empty clears it.
     */
    public static void errorTips(EditText editText, String errorTips) {
        editText.setError(errorTips == null || errorTips.length() == 0 ? null : errorTips);
    }

    /**
     * Shows the password in clear text when true, masked when false; the cursor stays at the end.
     */
    public static void passwordVisible(EditText editText, boolean visible) {
        editText.setTransformationMethod(visible
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        editText.setSelection(editText.getText().length());
    }

    /**
     * Moves the cursor to the position, kept within the text.
     */
    public static void cursorPosition(EditText editText, int position) {
        int length = editText.getText().length();
        editText.setSelection(Math.max(0, Math.min(position, length)));
    }

    /**
     * One text change as the TextWatcher reports it.
     */
    public static class TextChangeDataWrapper {
        public final CharSequence s;
        public final int start;
        public final int before;
        public final int count;

        public TextChangeDataWrapper(CharSequence s, int start, int before, int count) {
            this.s = s;
            this.start = start;
            this.before = before;
            this.count = count;
        }
    }
}
