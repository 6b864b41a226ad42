/*
 * Maps an error to the text shown to the user; the checks run in order and the first match wins.
 */
package com.ixtedex.app.sdk;

import android.app.Activity;

import com.gartelin.datamove.exception.MissingTokenException;
import com.gartelin.datamove.exception.NoUserException;
import com.ixtedex.app.R;

import java.io.IOException;

/**
 * 错误转为提示文字: 服务端返回码 (异常信息为数字) 与网络错误有固定提示, 其他异常显示其信息
 */
public final class AXBErrorCode {

    public static String getErrorText(Activity context, Throwable throwable) {
        if (throwable instanceof MissingTokenException || throwable instanceof NoUserException) {
            return context.getString(R.string.login_expired);
        }
        if (throwable instanceof IOException) {
            return context.getString(R.string.please_check_network);
        }
        String message = throwable.getMessage();
        // Code 101 is checked before the general numeric case so that it gets its own text.
        if ("101".equals(message)) {
            return context.getString(R.string.account_or_password_error);
        }
        // The whole message must be digits: "500" goes into request_failed, while "-1" or "E500"
        // are returned as they are.
        if (message != null && message.matches("\\d+")) {
            return context.getString(R.string.request_failed, message);
        }
        // Returns null when the throwable has no message.
        return message;
    }
}
