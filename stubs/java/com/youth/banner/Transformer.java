// Stand-in for the Banner library's com.youth.banner.Transformer (library not served on Maven
// Central): page animations for Banner.setBannerAnimation.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class Transformer {

    /** The plain slide: each page keeps its place, size and opacity. */
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(1f);
        }
    };

    private Transformer() {
    }
}
