/*
 * Keeps the activity's content as tall as the visible window: a layout listener on the content
 * frame's first child recomputes the visible height and sets that child's height, so it shrinks
 * while the keyboard covers the bottom and goes back to full height otherwise.
 */
package com.ixtedex.app.presenter.login.vm;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    private Activity mActivity;

    private View mChildOfContent;

    private int usableHeightPrevious;

    private FrameLayout.LayoutParams frameLayoutParams;



    private AndroidBug5497Workaround(Activity activity) {

        mActivity = activity;

        FrameLayout content = (FrameLayout) mActivity.findViewById(android.R.id.content);

        mChildOfContent = content.getChildAt(0);

        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                possiblyResizeChildOfContent();

            }

        });

        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();

    }



    /**
     * The instance is not stored and stays reachable only through the listener it registers. Call
     * this after setContentView, because the constructor reads the content frame's first child.
     */
    public static void assistActivity(Activity activity) {

        new AndroidBug5497Workaround(activity);

    }



    private int computeUsableHeight() {

        Rect r = new Rect();

        mChildOfContent.getWindowVisibleDisplayFrame(r);

        return (r.bottom - r.top);

    }



    private void possiblyResizeChildOfContent() {

        // The status bar height (0 if the system dimen is not found) is added back because the
        // layout is drawn under it; e.g. root 1920, visible frame 1000 and status bar 60 give
        // 1060, a difference of 860 over 1920/4 = 480, so the height becomes 1060.
        int usableHeightNow = computeUsableHeight() + getStatusBarHeight();

        if (usableHeightNow != usableHeightPrevious) {

            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();


            int heightDifference = usableHeightSansKeyboard - usableHeightNow;

            if (heightDifference > (usableHeightSansKeyboard / 4)) {

                // keyboard probably just became visible

                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;

            } else {

                // keyboard probably just became hidden

                frameLayoutParams.height = usableHeightSansKeyboard;

            }

            mChildOfContent.requestLayout();

            usableHeightPrevious = usableHeightNow;

        }

    }

    public int getStatusBarHeight(){
        int statusBarHeight = 0;

        // 获取状态栏高度的资源id
        int resourceId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {

            statusBarHeight = mActivity.getResources().getDimensionPixelSize(resourceId);

        }

        return statusBarHeight;
    }
}
