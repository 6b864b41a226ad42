/*
 * Configures an MPAndroidChart LineChart from a LineChartData for data binding. It clears the
 * chart on empty input, styles the legend and axes, and draws optional warning limit lines. It
 * then plots each non-zero reading and maps a single tap back to that reading's timestamp. Each
 * entry's x value is its position in the data list, and both the bottom-axis formatter and the tap
 * handler rely on that to find readings by index. Those callbacks read the data object's list when
 * they run, so they see whatever it holds at redraw or tap time.
 */
package com.ixtedex.app.bindadapter.linechart;

import android.graphics.Typeface;
import android.view.MotionEvent;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.devicedetail.signs.utils.SignsNameHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LineChartBindAdapter {

    /**
     * Light typeface loaded from the app's assets on every adapterCommand call and applied to the
     * legend, left axis and limit-line labels; being static, it holds whatever the latest call
     * loaded.
     */
    static Typeface mTfLight;
    /**
     * Stays 0 until the first call, then is reassigned from the theme resources on each call.
     */
    static int colorPrimary = 0;

    /**
     * Runs every styling step before setData and invalidate, so the chart redraws with new data
     * only once its axes and lines are in place; itemClickCommand may be null, in which case taps
     * are looked up but not forwarded.
     */
    public static void adapterCommand(LineChart mChart, LineChartData lineChartData,
                                      ReplyCommand<Long> itemClickCommand) {

        // Placeholder text MPAndroidChart shows while the chart holds no data; it is set before
        // the empty check so a cleared chart displays it.
        mChart.setNoDataText("暂无数据");

        // A null data object, a null list or an empty list clears the chart, leaving only the
        // no-data text.
        if (lineChartData == null
                || lineChartData.getList() == null
                || lineChartData.getList().size() == 0) {
            mChart.clear();
            return;
        }

        // Types 1 and 2 get fixed warning bounds that overwrite whatever the caller set, e.g. type
        // 1 becomes 10 and 40; other types keep the caller's values.
        if (lineChartData.getType() == 1) {
            lineChartData.setMinLintLine(10);
            lineChartData.setMaxLintLine(40);
        } else if (lineChartData.getType() == 2) {
            lineChartData.setMinLintLine(40);
            lineChartData.setMaxLintLine(100);
        }

        colorPrimary = mChart.getContext()
                .getResources()
                .getColor(R.color.colorPrimary);

        mTfLight = Typeface.createFromAsset(mChart.getContext()
                        .getAssets(),
                "OpenSans-Light.ttf");


        mChart.getDescription().setEnabled(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        // Only horizontal zoom is allowed, so the fixed y range set below stays in view while the
        // time axis stretches.
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);

        mChart.setDrawGridBackground(false);

        mChart.setHighlightPerDragEnabled(true);
        mChart.setPinchZoom(false);

        // Only single taps act; the other callbacks are empty because the interface requires every
        // method.
        mChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartSingleTapped(MotionEvent me) {
                // The highlight's x is the entry's list index, because entries are built with x =
                // i below, so casting it back finds the tapped reading; e.g. a highlight at x 5.0
                // reads list item 5 and sends its time.
                int index = (int) mChart.getHighlightByTouchPoint(me.getX(),
                        me.getY())
                        .getX();
                long time = lineChartData.getList()
                        .get(index)
                        .getTime();
                if (itemClickCommand != null) {
                    itemClickCommand.execute(time);
                }
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1,
                                     MotionEvent me2,
                                     float velocityX,
                                     float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me,
                                     float scaleX,
                                     float scaleY) {

            }

            @Override
            public void onChartGestureStart(MotionEvent me,
                                            ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me,
                                          ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartTranslate(MotionEvent me,
                                         float dX,
                                         float dY) {

            }
        });

        // The legend is drawn inside the plot at the top right, stacked vertically, with small
        // text.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(true);

        // modify the legend ...
        l.setTypeface(mTfLight);
        l.setYOffset(0f);
        l.setXOffset(10f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Axis values are list indices truncated to int, e.g. 2.7 reads item 2 and shows its time
        // as hours and minutes; values below 0 or at or past the list size return fixed text so
        // the lookup stays inside the list.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0) {
                    return "value < 0";
                } else if (value >= lineChartData.getList()
                        .size()) {
                    return "value > size";
                } else {
                    long time = lineChartData.getList()
                            .get((int) value)
                            .getTime();
                    return new SimpleDateFormat("HH:mm", Locale.CHINA).format(time);
                }
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(mTfLight);
        // Each left-axis value is labelled with the unit for this chart's type through
        // SignsNameHelper.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return SignsNameHelper.getUnit(mChart.getContext(),
                        lineChartData.getType(),
                        value);
            }
        });
        // Type 1 caps the axis at 60 and type 2 at 200; other types set no maximum here, while the
        // minimum is pinned at 0 for every type.
        switch (lineChartData.getType()) {
            case 1:
                leftAxis.setAxisMaximum(60f);
                break;
            case 2:
                leftAxis.setAxisMaximum(200f);
                break;
        }
        leftAxis.setAxisMinimum(0f);
        // Existing limit lines are removed first so repeated binds on the same chart don't stack
        // duplicates.
        leftAxis.removeAllLimitLines();

        // A bound of 0 or less draws no line; e.g. type 2 gets dashed lines at 40 and 100,
        // labelled at the bottom-left and top-left respectively.
        if (lineChartData.getMinLintLine() > 0) {
            LimitLine minLintLine = new LimitLine(lineChartData.getMinLintLine(),
                    "最低警戒线");
            minLintLine.setLineWidth(1f);
            minLintLine.enableDashedLine(10f,
                    10f,
                    0f);
            minLintLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
            minLintLine.setTextSize(10f);
            minLintLine.setTypeface(mTfLight);
            leftAxis.addLimitLine(minLintLine);
        }

        if (lineChartData.getMaxLintLine() > 0) {
            LimitLine maxLintLine = new LimitLine(lineChartData.getMaxLintLine(),
                    "最高警戒线");
            maxLintLine.setLineWidth(1f);
            maxLintLine.enableDashedLine(10f,
                    10f,
                    0f);
            maxLintLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            maxLintLine.setTextSize(10f);
            maxLintLine.setTypeface(mTfLight);
            leftAxis.addLimitLine(maxLintLine);
        }

        // Only the left axis is shown.
        mChart.getAxisRight()
                .setEnabled(false);

        List<ILineDataSet> dataSets = new ArrayList<>();

        ArrayList<Entry> vals = new ArrayList<>();
        // Zero readings are skipped but the rest keep their list index as x. For values [5, 0, 7]
        // the entries are (0,5) and (2,7), so the line bridges the gap and index lookups stay
        // aligned.
        for (int i = 0; i < lineChartData.getList()
                .size(); ++i) {
            LineChartItemData data = lineChartData.getList()
                    .get(i);
            if (data.getValue() != 0) {
                vals.add(new Entry(i,
                        data.getValue()));
            }
        }

        // When every reading is zero the method returns with the axes styled but without calling
        // setData.
        if (vals.size() == 0) {
            return;
        }

        // A single data set, titled by type through SignsNameHelper and drawn in holo blue.
        LineDataSet d = new LineDataSet(vals,
                SignsNameHelper.getTitle(mChart.getContext(),
                        lineChartData.getType()));
        d.setColor(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
        d.setCircleColor(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
        d.setLineWidth(1.0f);
        d.setCircleRadius(2.0f);

        dataSets.add(d);
        LineData data = new LineData(dataSets);
        mChart.setData(data);
        mChart.invalidate();
    }
}
