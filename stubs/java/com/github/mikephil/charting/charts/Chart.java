// Stand-in for MPAndroidChart's API (com.github.mikephil.charting.charts.Chart), written for this app:
// a View that holds chart data and draws it with plain Canvas calls — axes with their labels and grid
// lines, the data (drawn by BarChart or LineChart), dashed limit lines, the values and a legend.
// There is no zooming, dragging, highlighting or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Keeps the data, the axes, the legend and the data area in its own fields, and works out the
 * ranges and layout again on every draw or touch lookup; subclasses only change the x range, where
 * entries sit and how the data is drawn.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    /** Values are written at the bars or dots only while the chart has no more entries than this. */
    private static final int MAX_VALUE_LABELS = 100;
    private static final int TEXT_COLOR = Color.DKGRAY;
    private static final int GRID_COLOR = Color.LTGRAY;
    private static final int GRID_BACKGROUND_COLOR = Color.rgb(240, 240, 240);
    private static final int LIMIT_LINE_COLOR = Color.RED;

    private T data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    /**
     * This stub never draws the description, while the library writes an enabled description's
     * text in a corner of the chart.
     */
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final ChartTouchListener touchListener;
    private OnChartGestureListener gestureListener;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean drawGridBackground = true;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        touchListener = new ChartTouchListener(this);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Drops the data, so the chart shows its no-data text. */
    public void clear() {
        setData(null);
    }

    /** Redraws the chart after its data changed; ranges and labels are worked out on every draw. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Text shown instead of the chart while it has no data. */
    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Fills the data area with a light grey. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    // This stand-in shows all data at one scale and never zooms, drags or highlights, so these
    // settings have nothing to switch.

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** The axis the data is drawn against. */
    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    protected ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /**
     * The entry drawn nearest to the touch point along the x axis (the y of the touch is not used),
     * or null while the chart has no entries.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null || data.getEntryCount() == 0) {
            return null;
        }
        calculateLayout();
        // The library also weighs the touch's y to choose among data sets at the nearest x; here
        // the first entry met at the smallest x distance wins, and the result carries no data set
        // index.
        Entry nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float distance = Math.abs(xToPixel(getEntryPosition(s, i, entry)) - x);
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = entry;
                }
            }
        }
        return nearest == null ? null : new Highlight(nearest.getX());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        return touchListener.onTouch(event);
    }

    /** Sets the shown x range; the data's own range unless the axis has a fixed minimum or maximum. */
    protected void calculateXAxis(XAxis axis) {
        axis.calculate(data.getXMin(), data.getXMax());
    }

    /** The x value at which an entry is drawn. */
    protected float getEntryPosition(int dataSetIndex, int entryIndex, Entry entry) {
        return entry.getX();
    }

    /** Draws the entries of every data set into the data area. */
    protected abstract void drawData(Canvas canvas);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected float xToPixel(float x) {
        RectF content = viewPortHandler.getContentRect();
        float min = xAxis.getAxisMinimum();
        return content.left + (x - min) / (xAxis.getAxisMaximum() - min) * content.width();
    }

    protected float yToPixel(float y, AxisBase axis) {
        RectF content = viewPortHandler.getContentRect();
        float min = axis.getAxisMinimum();
        return content.bottom - (y - min) / (axis.getAxisMaximum() - min) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setTypeface(null);
            textPaint.setTextSize(dp(12));
            textPaint.setColor(TEXT_COLOR);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        calculateLayout();
        RectF content = viewPortHandler.getContentRect();
        if (drawGridBackground) {
            fillPaint.setColor(GRID_BACKGROUND_COLOR);
            canvas.drawRect(content, fillPaint);
        }
        drawXAxis(canvas, content);
        drawYAxis(canvas, content, axisLeft, true);
        drawYAxis(canvas, content, axisRight, false);

        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        drawLimitLines(canvas, content, axisLeft);
        drawLimitLines(canvas, content, axisRight);
        canvas.restore();

        drawValues(canvas, content);
        drawLegend(canvas, content);
    }

    /** Works out the shown ranges and, from the space the labels take, the data area. */
    private void calculateLayout() {
        calculateXAxis(xAxis);
        axisLeft.calculate(data.getYMin(), data.getYMax());
        axisRight.calculate(data.getYMin(), data.getYMax());

        float left = yAxisWidth(axisLeft);
        float right = yAxisWidth(axisRight);
        float top = dp(10);
        float bottom = dp(10);
        if (xAxis.isEnabled()) {
            applyText(textPaint, xAxis);
            float height = textHeight(textPaint) + dp(xAxis.getYOffset()) * 2;
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom = height;
            } else {
                top = height;
            }
        }
        if (legend.isEnabled() && !legend.isDrawInside()) {
            float height = measureLegend()[1] + dp(legend.getYOffset());
            if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += height;
            } else {
                bottom += height;
            }
        }
        viewPortHandler.getContentRect().set(left, top, getWidth() - right, getHeight() - bottom);
    }

    private float yAxisWidth(YAxis axis) {
        if (!axis.isEnabled()) {
            return dp(10);
        }
        applyText(textPaint, axis);
        float width = 0;
        for (float value : axis.getLabelValues()) {
            width = Math.max(width, textPaint.measureText(axis.getFormattedLabel(value)));
        }
        return width + dp(axis.getXOffset()) * 2;
    }

    private void drawXAxis(Canvas canvas, RectF content) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        applyText(textPaint, xAxis);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = bottom ? content.bottom + dp(xAxis.getYOffset()) - textPaint.ascent()
                : content.top - dp(xAxis.getYOffset()) - textPaint.descent();
        setLine(GRID_COLOR, dp(1));
        for (float value : xAxis.getLabelValues()) {
            float x = xToPixel(value);
            canvas.drawText(xAxis.getFormattedLabel(value), x, baseline, textPaint);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, content.top, x, content.bottom, linePaint);
            }
        }
        setLine(TEXT_COLOR, dp(1));
        float y = bottom ? content.bottom : content.top;
        canvas.drawLine(content.left, y, content.right, y, linePaint);
    }

    private void drawYAxis(Canvas canvas, RectF content, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        applyText(textPaint, axis);
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? content.left - dp(axis.getXOffset()) : content.right + dp(axis.getXOffset());
        float centerShift = -(textPaint.ascent() + textPaint.descent()) / 2;
        setLine(GRID_COLOR, dp(1));
        for (float value : axis.getLabelValues()) {
            float y = yToPixel(value, axis);
            canvas.drawText(axis.getFormattedLabel(value), x, y + centerShift, textPaint);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, y, content.right, y, linePaint);
            }
        }
        setLine(TEXT_COLOR, dp(1));
        float lineX = left ? content.left : content.right;
        canvas.drawLine(lineX, content.top, lineX, content.bottom, linePaint);
    }

    private void drawLimitLines(Canvas canvas, RectF content, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float y = yToPixel(line.getLimit(), axis);
            float halfWidth = dp(line.getLineWidth()) / 2;
            // The library gives each limit line its own line and label colours, which this stub
            // never reads; every limit line and label is red here.
            setLine(LIMIT_LINE_COLOR, halfWidth * 2);
            float[] dash = line.getDash();
            if (dash != null) {
                linePaint.setPathEffect(new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(line.getDashPhase())));
            }
            Path path = new Path();
            path.moveTo(content.left, y);
            path.lineTo(content.right, y);
            canvas.drawPath(path, linePaint);
            linePaint.setPathEffect(null);

            if (line.getLabel() != null) {
                applyText(textPaint, line);
                textPaint.setColor(LIMIT_LINE_COLOR);
                textPaint.setTextAlign(Paint.Align.LEFT);
                // Every position other than LEFT_TOP puts the label below the line at the left
                // edge; the library has right-side positions that draw at the right end, and
                // RIGHT_TOP is its default.
                float baseline = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP
                        ? y - halfWidth - dp(line.getYOffset()) - textPaint.descent()
                        : y + halfWidth + dp(line.getYOffset()) - textPaint.ascent();
                canvas.drawText(line.getLabel(), content.left + dp(line.getXOffset()), baseline, textPaint);
            }
        }
    }

    /** Writes each value, through the data's value formatter, just above its bar or dot. */
    private void drawValues(Canvas canvas, RectF content) {
        if (data.getEntryCount() > MAX_VALUE_LABELS) {
            return;
        }
        textPaint.setTypeface(data.getValueTypeface());
        textPaint.setTextSize(dp(9));
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = xToPixel(getEntryPosition(s, i, entry));
                if (x < content.left || x > content.right) {
                    continue;
                }
                String text = data.getValueFormatter().getFormattedValue(entry.getY(), entry, s, viewPortHandler);
                canvas.drawText(text, x, yToPixel(entry.getY(), axisLeft) - dp(4), textPaint);
            }
        }
    }

    /** Width and height of the legend in pixels; leaves the legend's text settings in textPaint. */
    private float[] measureLegend() {
        applyText(textPaint, legend);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float lineHeight = textHeight(textPaint);
        float width = 0;
        float height = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            float entryWidth = legendEntryWidth(data.getDataSetByIndex(s).getLabel());
            if (vertical) {
                width = Math.max(width, entryWidth);
                height += lineHeight + (s > 0 ? dp(legend.getYEntrySpace()) : 0);
            } else {
                width += entryWidth + (s > 0 ? dp(8) : 0);
                height = lineHeight;
            }
        }
        return new float[]{width, height};
    }

    /** A legend entry is a colour square as high as the text, a gap and the label. */
    private float legendEntryWidth(String label) {
        return textPaint.getTextSize() + dp(4) + textPaint.measureText(label == null ? "" : label);
    }

    private void drawLegend(Canvas canvas, RectF content) {
        if (!legend.isEnabled()) {
            return;
        }
        float[] size = measureLegend();
        RectF area = legend.isDrawInside() ? content : new RectF(0, 0, getWidth(), getHeight());
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                ? area.right - dp(legend.getXOffset()) - size[0] : area.left + dp(legend.getXOffset());
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM
                ? area.bottom - dp(legend.getYOffset()) - size[1] : area.top + dp(legend.getYOffset());
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float lineHeight = textHeight(textPaint);
        // The square takes the text size, while the library sizes legend forms by the legend's own
        // form size.
        float square = textPaint.getTextSize();
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            String label = set.getLabel() == null ? "" : set.getLabel();
            float squareTop = y + (lineHeight - square) / 2;
            // Only the first colour of each data set is shown, while the library gives a data set
            // with several colours one legend form per colour.
            fillPaint.setColor(set.getColor(0));
            canvas.drawRect(x, squareTop, x + square, squareTop + square, fillPaint);
            canvas.drawText(label, x + square + dp(4), y - textPaint.ascent(), textPaint);
            if (vertical) {
                y += lineHeight + dp(legend.getYEntrySpace());
            } else {
                x += legendEntryWidth(label) + dp(8);
            }
        }
    }

    private void applyText(Paint paint, ComponentBase component) {
        paint.setTypeface(component.getTypeface());
        paint.setTextSize(dp(component.getTextSize()));
        // Axis and legend text is always dark grey here, while the library uses each component's
        // own text colour.
        paint.setColor(TEXT_COLOR);
    }

    private float textHeight(Paint paint) {
        return paint.descent() - paint.ascent();
    }

    private void setLine(int color, float width) {
        linePaint.setColor(color);
        linePaint.setStrokeWidth(width);
    }
}
