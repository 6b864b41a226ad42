// Stand-in for MPAndroidChart's API (com.github.mikephil.charting.utils.ColorTemplate), written for
// this app: ready-made chart colours.
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    /** Material design colours (blue, green, amber, deep orange, purple, teal). */
    public static final int[] MATERIAL_COLORS = {
            0xFF2196F3, 0xFF4CAF50, 0xFFFFC107, 0xFFFF5722, 0xFF9C27B0, 0xFF009688
    };

    /** Android's holo blue, #33B5E5. */
    public static int getHoloBlue() {
        return 0xFF33B5E5;
    }
}
