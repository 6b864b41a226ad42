// Stand-in for MPAndroidChart's API (com.github.mikephil.charting.utils.ViewPortHandler), written for
// this app: the area of the chart view in which the data is drawn, in pixels.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
