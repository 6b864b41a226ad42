/*
 * Login screen: inflates the bound layout with a VMLogin, draws content under a transparent status
 * bar and applies the resize helper. The header height is measured once, then switched between
 * wrap-content and that height as the root layout reports the keyboard. An account watcher blocks
 * typing past a complete mobile number, and each resume tries an automatic login.
 */
package com.ixtedex.app.presenter.login.vm;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityLoginV2Binding;
import com.ixtedex.app.presenter.base.v2.BaseV2Activity;
import com.ixtedex.app.widget.layout.ResizeLinearLayout;
import com.ixtedex.ser.helper.RegexUtils;
import com.ixtedex.ser.helper.StatusBarUtils;

public class LoginV2Activity extends BaseV2Activity {
    private ActivityLoginV2Binding binding;
    private VMLogin vmLogin;
    private int heightViewHand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setMiuiStatusBarDarkMode(getWindow(), false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_v2);
        binding.setViewModel(vmLogin = new VMLogin(this));

        AndroidBug5497Workaround.assistActivity(this);

        int version = Build.VERSION.SDK_INT;
        if (version >= 16) {
            // 普通状态
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
        if (version >= 21) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        binding.viewHand.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightViewRoot = binding.viewRoot.getHeight();
                int heightViewFoot = binding.viewFoot.getHeight();
                heightViewHand = heightViewRoot - heightViewFoot;
                // The listener removes itself after the first measurement, so later layout passes,
                // including keyboard resizes, never overwrite the stored height.
                if (Build.VERSION.SDK_INT < 16) {
                    binding.viewHand.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    binding.viewHand.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        binding.viewRoot.setKeyBoardListener(new ResizeLinearLayout.KeyBordStateListener() {
            @Override
            public void stateChange(int state) {
                // State 1 means the keyboard is shown, and any other value is treated as hidden.
                // Both changes are posted so they apply after the current layout pass and not
                // during it.
                if (state == 1) {//键盘呼出
                    binding.viewHand.post(new Runnable() {
                        @Override
                        public void run() {
                            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header shrinks
                            // to its content while the keyboard is up.
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
                            binding.viewHand.setLayoutParams(lp);
                        }
                    });
                } else {//键盘收起
                    binding.viewHand.post(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, heightViewHand);
                            binding.viewHand.setLayoutParams(lp);
                        }
                    });
                }
            }
        });

        binding.editAccount.addTextChangedListener(new TextWatcher() {
            private String temp;
            private int addCharCount;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s.toString();
                addCharCount = after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // If the text before the edit was a valid mainland mobile number and the edit
                // added characters, the old text is put back; e.g. typing one more digit after a
                // valid number is undone, while deletions (after is 0) go through.
                if(temp != null && s.length() != temp.length() && RegexUtils.isMainlandMobile(temp)){
                    if(addCharCount > 0){
                        binding.editAccount.setTextKeepState(temp);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning here with a stored user goes straight to the home
        // screen.
        vmLogin.autoLogin();
    }
}
