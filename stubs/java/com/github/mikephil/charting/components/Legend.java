// Stand-in for MPAndroidChart's API (com.github.mikephil.charting.components.Legend), written for this
// app: a colour square and the label of each data set, placed in a corner of the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT, RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private float yEntrySpace;

    public void setVerticalAlignment(LegendVerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    /** VERTICAL lists the data sets one below the other, HORIZONTAL side by side. */
    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    /** true: placed over the data area; false: in a strip of its own above or below it. */
    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    /** Gap in dp between two entries of a vertical legend. */
    public void setYEntrySpace(float yEntrySpace) {
        this.yEntrySpace = yEntrySpace;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public boolean isDrawInside() {
        return drawInside;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }
}
