/*
 * Renders a BarChartData onto an MPAndroidChart BarChart in one of two layouts and reports a tap
 * as the tapped item's date. adapterCommand clears the chart for null or empty data and fixes the
 * warning lines for types 1 and 2. It then sends types 3, 4, 5 and 10 to updateUI2, which draws
 * one bar per item from its total, and every other type to updateUI1, which draws grouped min and
 * max bars. Both layouts share the static typeface, the date labels on the x axis and the
 * limit-line rules, and both reuse the chart's existing data sets when there are any.
 */
package com.ixtedex.app.bindadapter.barchart;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.ixtedex.app.presenter.devicedetail.signs.utils.SignsNameHelper;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BarChartBindAdapter {
    /**
     * Shared by every chart this class renders. It is reloaded from the OpenSans-Light.ttf asset
     * on each update and then applied to the legend, axes, limit lines and value text.
     */
    static Typeface mTfLight;

    public static void adapterCommand(BarChart mChart, BarChartData barChartData, ReplyCommand<Long> itemClickCommand) {
        // Set before the empty checks so that a cleared chart shows this text instead of bars.
        mChart.setNoDataText("暂无数据");
        // Null data, or below a null or empty list, makes clear() drop the chart's data so the
        // no-data text is drawn; nothing else is configured on this path.
        if (barChartData == null) {
            mChart.clear();
            return;
        }
        if (barChartData.getList() == null || barChartData.getList().size() == 0) {
            mChart.clear();
            return;
        }

        // Writes into the caller's object: type 1 gets lines at 10 and 40, and type 2 at 40 and
        // 100, replacing any values set before. Other types keep their own values.
        if (barChartData.getType() == 1) {
            barChartData.setMinLintLine(10);
            barChartData.setMaxLintLine(40);
        } else if (barChartData.getType() == 2) {
            barChartData.setMinLintLine(40);
            barChartData.setMaxLintLine(100);
        }
        mChart.setScaleEnabled(false);
        // Types 3, 4, 5 and 10 get the single-series layout. Every other value, including 1 and 2,
        // gets the grouped min and max layout.
        if (barChartData.getType() == 3 || barChartData.getType() == 4 || barChartData.getType() == 5 || barChartData.getType() == 10) {
            updateUI2(mChart, barChartData, itemClickCommand);
        } else {
            updateUI1(mChart, barChartData, itemClickCommand);
        }
    }

    /**
     * Grouped layout: for item i, a min bar and a max bar sit side by side in slot i, labelled by
     * that item's date.
     */
    private static void updateUI1(final BarChart mChart, final BarChartData barChartData, final ReplyCommand<Long> itemClickCommand) {
        mTfLight = Typeface.createFromAsset(mChart.getContext().getAssets(), "OpenSans-Light.ttf");
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);

        mChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
                // groupBars shifted the bar x positions, but they stay within [i, i+1) for item i
                // (see below). Truncating the highlighted x therefore gives the list index, and
                // that item's date goes to the command.
                int currIndex = (int) mChart.getHighlightByTouchPoint(me.getX(), me.getY()).getX();
                if (barChartData != null) {
                    long currDate = barChartData.getList().get(currIndex).getDate();
                    if (itemClickCommand != null) {
                        itemClickCommand.execute(currDate);
                    }
                }
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(true);
        l.setTypeface(mTfLight);
        l.setYOffset(0f);
        l.setXOffset(10f);
        l.setYEntrySpace( 0f);
        l.setTextSize(8f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfLight);
        xAxis.setGranularity(1f);
        // Centres each label within its one-unit slot, which puts it under the pair of bars for
        // that item.
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (barChartData == null) {
                    return "unknown";
                }
                // Values outside 0..size-1 get the markers "-1" and "-2" instead of indexing past
                // the list. Values inside the range are truncated to an index.
                if (value < 0) {
                    return "-1";
                } else if (value >= barChartData.getList().size()) {
                    return "-2";
                }
                // The long date is boxed, and DateFormat.format treats a Number as milliseconds
                // since the epoch; the result is printed as month and day.
                return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(barChartData.getList().get((int) value).getDate());
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(mTfLight);
        // Only types 1 and 2 get a fixed top, 60 and 200. Other types scale to the data plus the
        // setSpaceTop headroom, and the bottom is 0.
        switch (barChartData.getType()) {
            case 1:
                leftAxis.setAxisMaximum(60);
                break;
            case 2:
                leftAxis.setAxisMaximum(200);
                break;
        }
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Each tick value is turned into its label by SignsNameHelper.getUnit, using the
                // chart's context and the data type.
                return SignsNameHelper.getUnit(mChart.getContext(), barChartData.getType(), value);
            }
        });
        leftAxis.setDrawGridLines(false);
        // Adds 35 percent headroom above the largest value. It has no effect when setAxisMaximum
        // has fixed the top for types 1 and 2.
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);
        // Cleared first so that repeated binds on the same chart don't stack extra lines.
        leftAxis.removeAllLimitLines();
        // A value of 0, the field default, means no line. A min line of 10 becomes a dashed line
        // at y = 10 with its label at the bottom left.
        if (barChartData.getMinLintLine() > 0) {
            LimitLine ll1 = new LimitLine(barChartData.getMinLintLine(), "最低警戒线");
            ll1.setLineWidth(2f);
            ll1.enableDashedLine(10f, 10f, 0f);
            ll1.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
            ll1.setTextSize(10f);
            ll1.setTypeface(mTfLight);
            leftAxis.addLimitLine(ll1);
        }
        if (barChartData.getMaxLintLine() > 0) {
            LimitLine ll1 = new LimitLine(barChartData.getMaxLintLine(), "最高警戒线");
            ll1.setLineWidth(2f);
            ll1.enableDashedLine(10f, 10f, 0f);
            ll1.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            ll1.setTextSize(10f);
            ll1.setTypeface(mTfLight);
            leftAxis.addLimitLine(ll1);
        }
        // The variable is reused only to hide the right axis; all left-axis setup is done above.
        leftAxis = mChart.getAxisRight();
        leftAxis.setEnabled(false);


        int count = barChartData.getList().size();
        ArrayList<BarEntry> minYVals = new ArrayList<BarEntry>();
        ArrayList<BarEntry> maxYVals = new ArrayList<BarEntry>();
        List<BarChartItemData> list = barChartData.getList();
        // Each item contributes x = i to both sets, and groupBars later moves these x values.
        for (int i = 0; i < list.size(); i++) {
            BarChartItemData itemData = list.get(i);
            minYVals.add(new BarEntry(i, itemData.getMin()));
            maxYVals.add(new BarEntry(i, itemData.getMax()));
        }

        // If the chart already holds data, sets 0 and 1 get the new values in place and keep their
        // labels and colours. Both notify calls are needed so the data recomputes its bounds and
        // the chart recomputes its axes.
        if (mChart.getData() != null && ((com.github.mikephil.charting.data.BarData) mChart.getData()).getDataSetCount() > 0) {
            com.github.mikephil.charting.data.BarDataSet minSet = (com.github.mikephil.charting.data.BarDataSet) ((com.github.mikephil.charting.data.BarData) mChart.getData()).getDataSetByIndex(0);
            com.github.mikephil.charting.data.BarDataSet maxSet = (com.github.mikephil.charting.data.BarDataSet) ((com.github.mikephil.charting.data.BarData) mChart.getData()).getDataSetByIndex(1);
            minSet.setValues(minYVals);
            maxSet.setValues(maxYVals);
            ((com.github.mikephil.charting.data.BarData) mChart.getData()).notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // First bind: a min set and a max set are created in this order, matching the indexes
            // 0 and 1 read on later binds.
            com.github.mikephil.charting.data.BarDataSet set1 = new com.github.mikephil.charting.data.BarDataSet(minYVals, "最低值");
            set1.setColor(Color.rgb(104, 241, 175));
            com.github.mikephil.charting.data.BarDataSet maxSet = new com.github.mikephil.charting.data.BarDataSet(maxYVals, "最高值");
            maxSet.setColor(Color.parseColor("#0FC9E7"));
            com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(set1, maxSet);
            data.setValueFormatter(new LargeValueFormatter());
            data.setValueTypeface(mTfLight);
            mChart.setData(data);
        }
        // Bar width must be set before getGroupWidth and groupBars, because both read it. Group
        // width = 2 × (0.2 + 0.03) + 0.54 = 1.0, so with 7 items the x axis runs from 0 to 7, one
        // unit per item.
        mChart.getBarData().setBarWidth(0.2f);
        mChart.getXAxis().setAxisMinimum(0f);
        mChart.getXAxis().setAxisMaximum(0f + mChart.getBarData().getGroupWidth(0.54f, 0.03f) * count);
        // Repositions the bars starting from x = 0. In slot i the min bar is centred at i + 0.27 +
        // 0.015 + 0.1 = i + 0.385 and the max bar at i + 0.615. This is needed on each bind
        // because the new entries start at x = i.
        mChart.groupBars( 0, 0.54f, 0.03f);
        mChart.invalidate();
    }

    /**
     * Single-series layout: one bar per item at x = i, with its height taken from the item's
     * total, no grouping and the legend hidden.
     */
    private static void updateUI2(final BarChart mChart, final BarChartData barChartData, final ReplyCommand<Long> itemClickCommand) {
        mTfLight = Typeface.createFromAsset(mChart.getContext().getAssets(), "OpenSans-Light.ttf");
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);

        mChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
                // These bars are not grouped, so the highlighted x is already i, and truncation
                // maps it to the list index.
                int currIndex = (int) mChart.getHighlightByTouchPoint(me.getX(), me.getY()).getX();
                if (barChartData != null) {
                    long currDate = barChartData.getList().get(currIndex).getDate();
                    if (itemClickCommand != null) {
                        itemClickCommand.execute(currDate);
                    }
                }
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        Legend l = mChart.getLegend();
        // Disabled, so the legend settings that follow do not show.
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(true);
        l.setTypeface(mTfLight);
        l.setYOffset(0f);
        l.setXOffset(10f);
        l.setYEntrySpace( 0f);
        l.setTextSize(8f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfLight);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // Limits the x axis to about seven date labels, and granularity 1 keeps them on whole
        // indexes.
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (barChartData == null) {
                    return "unknown";
                }
                if (value < 0) {
                    return "-1";
                } else if (value >= barChartData.getList().size()) {
                    return "-2";
                }
                return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(barChartData.getList().get((int) value).getDate());
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(mTfLight);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return SignsNameHelper.getUnit(mChart.getContext(), barChartData.getType(), value);
            }
        });
        switch (barChartData.getType()) {
            case 1:
                leftAxis.setAxisMaximum(60);
                break;
            case 2:
                leftAxis.setAxisMaximum(200);
                break;
        }
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.removeAllLimitLines();
        if (barChartData.getMinLintLine() > 0) {
            LimitLine ll1 = new LimitLine(barChartData.getMinLintLine(), "最低警戒线");
            ll1.setLineWidth(2f);
            ll1.enableDashedLine(10f, 10f, 0f);
            ll1.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
            ll1.setTextSize(10f);
            ll1.setTypeface(mTfLight);
            leftAxis.addLimitLine(ll1);
        }
        if (barChartData.getMaxLintLine() > 0) {
            LimitLine ll1 = new LimitLine(barChartData.getMaxLintLine(), "最高警戒线");
            ll1.setLineWidth(2f);
            ll1.enableDashedLine(10f, 10f, 0f);
            ll1.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            ll1.setTextSize(10f);
            ll1.setTypeface(mTfLight);
            leftAxis.addLimitLine(ll1);
        }

        leftAxis = mChart.getAxisRight();
        leftAxis.setEnabled(false);
        ArrayList<BarEntry> minYVals = new ArrayList<BarEntry>();
        ArrayList<BarEntry> maxYVals = new ArrayList<BarEntry>();

        List<BarChartItemData> list = barChartData.getList();
        for (int i = 0; i < list.size(); i++) {
            BarChartItemData itemData = list.get(i);
            // Only total is used here; min and max are ignored in this layout.
            minYVals.add(new BarEntry(i, itemData.getTotal()));
        }

        // The reuse path updates only data set 0 and then redraws.
        if (mChart.getData() != null && ((com.github.mikephil.charting.data.BarData) mChart.getData()).getDataSetCount() > 0) {
            ((com.github.mikephil.charting.data.BarDataSet) ((com.github.mikephil.charting.data.BarData) mChart.getData()).getDataSetByIndex(0)).setValues(minYVals);
            ((com.github.mikephil.charting.data.BarData) mChart.getData()).notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        } else {
            com.github.mikephil.charting.data.BarDataSet set1 = new com.github.mikephil.charting.data.BarDataSet(minYVals, "");
            // MATERIAL_COLORS gives a palette that the set cycles through bar by bar.
            set1.setColors(com.github.mikephil.charting.utils.ColorTemplate.MATERIAL_COLORS);
            com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(set1);
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Shows the raw float, so 72f prints as "72.0", unlike the LargeValueFormatter
                    // used by the grouped layout.
                    return value + "";
                }
            });
            data.setValueTypeface(mTfLight);
            mChart.setData(data);
            mChart.invalidate();
        }
    }
}
