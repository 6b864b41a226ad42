// Stand-in for MPAndroidChart's API (com.github.mikephil.charting.highlight.Highlight), written for
// this app: the entry found at a touch point, given by its x value.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;

    public Highlight(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }
}
