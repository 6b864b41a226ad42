// Stand-in for MPAndroidChart's API (com.github.mikephil.charting.charts.BarChart), written for this
// app: draws each entry as a bar from zero to its value in its data set's colour; after groupBars
// the bars with the same index in every data set stand side by side in one group.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends Chart<BarData> {

    private static final int SHADOW_COLOR = Color.rgb(215, 215, 215);

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawBarShadow;
    private boolean grouped;
    private float groupFromX;
    private float groupSpace;
    private float barSpace;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** New data starts ungrouped; groupBars applies to the data shown when it is called. */
    @Override
    public void setData(BarData data) {
        grouped = false;
        super.setData(data);
    }

    public BarData getBarData() {
        return getData();
    }

    /** Draws a grey column over the full height behind every bar. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /**
     * Puts entry i of every data set into group i, which starts at fromX + i * group width (see
     * BarData.getGroupWidth): half the group space, then per data set a bar between two halves of
     * the bar space, then the other half of the group space. Entries keep their own x values.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        grouped = true;
        groupFromX = fromX;
        this.groupSpace = groupSpace;
        this.barSpace = barSpace;
        invalidate();
    }

    @Override
    protected void calculateXAxis(XAxis axis) {
        BarData data = getData();
        if (grouped) {
            int groups = 0;
            for (int s = 0; s < data.getDataSetCount(); s++) {
                groups = Math.max(groups, data.getDataSetByIndex(s).getEntryCount());
            }
            axis.calculate(groupFromX, groupFromX + data.getGroupWidth(groupSpace, barSpace) * groups);
        } else {
            float halfWidth = data.getBarWidth() / 2;
            axis.calculate(data.getXMin() - halfWidth, data.getXMax() + halfWidth);
        }
    }

    /** The middle of the entry's bar. */
    @Override
    protected float getEntryPosition(int dataSetIndex, int entryIndex, Entry entry) {
        if (!grouped) {
            return entry.getX();
        }
        BarData data = getData();
        float barWidth = data.getBarWidth();
        return groupFromX + entryIndex * data.getGroupWidth(groupSpace, barSpace) + groupSpace / 2
                + dataSetIndex * (barWidth + barSpace) + barSpace / 2 + barWidth / 2;
    }

    @Override
    protected void drawData(Canvas canvas) {
        BarData data = getData();
        RectF content = getViewPortHandler().getContentRect();
        YAxis axis = getAxisLeft();
        float halfWidth = data.getBarWidth() / 2;
        // Bars start at zero, or at the nearer end of the axis when zero is not shown.
        float base = yToPixel(Math.max(axis.getAxisMinimum(), Math.min(0f, axis.getAxisMaximum())), axis);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float x = getEntryPosition(s, i, entry);
                float left = xToPixel(x - halfWidth);
                float right = xToPixel(x + halfWidth);
                if (drawBarShadow) {
                    barPaint.setColor(SHADOW_COLOR);
                    canvas.drawRect(left, content.top, right, content.bottom, barPaint);
                }
                float top = yToPixel(entry.getY(), axis);
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), barPaint);
            }
        }
    }
}
