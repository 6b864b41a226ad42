// Stand-in for MPAndroidChart's API (com.github.mikephil.charting.components.ComponentBase), written
// for this app: what every part of a chart (axis, legend, limit line) shares: on/off, text, offsets.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class ComponentBase {

    private boolean enabled = true;
    private Typeface typeface;
    private float textSize = 10f;
    private float xOffset = 5f;
    private float yOffset = 5f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /** Text size in dp. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /** Distance in dp from the edge the part is placed at, along x. */
    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    /** Distance in dp from the edge the part is placed at, along y. */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }
}
