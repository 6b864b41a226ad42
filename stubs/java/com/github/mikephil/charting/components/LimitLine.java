// Stand-in for MPAndroidChart's API (com.github.mikephil.charting.components.LimitLine), written for
// this app: a labelled horizontal line at a fixed value of a y axis.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {

    /** Where the label sits: at the left end of the line, above or below it. */
    public enum LimitLabelPosition {
        LEFT_TOP, LEFT_BOTTOM
    }

    private final float limit;
    private final String label;
    private float lineWidth = 2f;
    private float[] dash;
    private float dashPhase;
    private LimitLabelPosition labelPosition = LimitLabelPosition.LEFT_TOP;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    /** Line width in dp. */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /** Draws the line in dashes: lineLength dp drawn, spaceLength dp left out, starting phase dp in. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new float[]{lineLength, spaceLength};
        dashPhase = phase;
    }

    public void setLabelPosition(LimitLabelPosition labelPosition) {
        this.labelPosition = labelPosition;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Dash and gap lengths in dp, or null for a solid line. */
    public float[] getDash() {
        return dash;
    }

    public float getDashPhase() {
        return dashPhase;
    }

    public LimitLabelPosition getLabelPosition() {
        return labelPosition;
    }
}
