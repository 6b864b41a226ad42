// Stand-in for the Banner library's com.youth.banner.listener.OnBannerListener (library not served
// on Maven Central): told which page of the banner was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
