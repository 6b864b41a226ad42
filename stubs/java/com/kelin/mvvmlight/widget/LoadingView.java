// Stand-in for MVVMLight's com.kelin.mvvmlight.widget.LoadingView (library not served on Maven
// Central): an overlay with a spinner and a tip text, shown while a tip is set.
package com.kelin.mvvmlight.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingView extends FrameLayout {

    private final TextView tipsText;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        box.setBackground(background);

        box.addView(new ProgressBar(context));
        tipsText = new TextView(context);
        tipsText.setTextColor(Color.WHITE);
        tipsText.setGravity(Gravity.CENTER);
        tipsText.setPadding(0, padding / 2, 0, 0);
        box.addView(tipsText);

        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // While shown, the overlay takes the touches meant for the views below it.
        setClickable(true);
        setVisibility(View.GONE);
    }

    /**
     * A non-empty tip shows the overlay with that text; null or empty hides it.
     */
    public void setLoadingTips(String tips) {
        tipsText.setText(tips);
        setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
    }
}
