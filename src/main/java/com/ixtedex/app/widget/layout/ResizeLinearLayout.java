package com.ixtedex.app.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Reports the soft keyboard through size changes: when the height shrinks by more than a quarter
 * the keyboard was shown, when it grows back by as much it was hidden.
 */
public class ResizeLinearLayout extends LinearLayout {
    public static final int KEYBOARD_SHOW = 1;
    public static final int KEYBOARD_HIDE = 2;

    private KeyBordStateListener keyBordStateListener;

    public ResizeLinearLayout(Context context) {
        super(context);
    }

    public ResizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyBoardListener(KeyBordStateListener listener) {
        this.keyBordStateListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout (oldh 0) is no keyboard change.
        if (keyBordStateListener == null || oldh == 0) {
            return;
        }
        int threshold = Math.max(h, oldh) / 4;
        if (oldh - h > threshold) {
            keyBordStateListener.stateChange(KEYBOARD_SHOW);
        } else if (h - oldh > threshold) {
            keyBordStateListener.stateChange(KEYBOARD_HIDE);
        }
    }

    public interface KeyBordStateListener {
        void stateChange(int state);
    }
}
