// Stand-in for MVVMLight's com.kelin.mvvmlight.bindingadapter.loadingview.ViewBindingAdapter
// (library not served on Maven Central): feeds a view model's loading tip to a LoadingView.
package com.kelin.mvvmlight.bindingadapter.loadingview;

import com.kelin.mvvmlight.widget.LoadingView;

public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    /**
     * Shows the loading view with the tip; null or empty hides it.
     */
    public static void requestFocusCommand(LoadingView loadingView, String loadingTips) {
        loadingView.setLoadingTips(loadingTips);
    }
}
