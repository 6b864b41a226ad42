// Stand-in for AndroidPicker's cn.qqtheme.framework.util.ConvertUtils (library not served on Maven
// Central): unit conversion for the picker's paddings.
package cn.qqtheme.framework.util;

import android.content.Context;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    /**
     * Density-independent pixels to pixels on this screen, rounded.
     */
    public static int toPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
