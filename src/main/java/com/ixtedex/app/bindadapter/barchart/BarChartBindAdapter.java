package com.ixtedex.app.bindadapter.barchart;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.ixtedex.app.presenter.devicedetail.signs.utils.SignsNameHelper;
import com.github.mikephil.charting.b.d;
import com.github.mikephil.charting.b.f;
import com.github.mikephil.charting.b.g;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.a_2;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.f.j;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.b_2;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Binds day-by-day data to a BarChart. Types 3, 4, 5 and 10 draw one set of totals; every other
 * type draws paired min and max bars.
 */
public class BarChartBindAdapter {
    /**
     * Shared by all charts and reloaded from assets on every update.
     */
    static Typeface mTfLight;

    public static void adapterCommand(BarChart mChart, BarChartData barChartData, ReplyCommand<Long> itemClickCommand) {
        // Set before the early returns, so an empty or missing data set still shows this text.
        mChart.setNoDataText("暂无数据");
        if (barChartData == null) {
            return;
        }
        if (barChartData.getList() == null || barChartData.getList().size() == 0) {
            return;
        }

        // Types 1 and 2 overwrite the caller's limit lines with fixed values (10 and 40, 40 and
        // 100), changing the passed object. Other types keep whatever was set.
        if (barChartData.getType() == 1) {
            barChartData.setMinLintLine(10);
            barChartData.setMaxLintLine(40);
        } else if (barChartData.getType() == 2) {
            barChartData.setMinLintLine(40);
            barChartData.setMaxLintLine(100);
        }
        mChart.setScaleEnabled(false);
        if (barChartData.getType() == 3 || barChartData.getType() == 4 || barChartData.getType() == 5 || barChartData.getType() == 10) {
            updateUI2(mChart, barChartData, itemClickCommand);
        } else {
            updateUI1(mChart, barChartData, itemClickCommand);
        }
    }

    /**
     * Paired chart: entry i of both sets is list item i. The min set comes first and the max set
     * second.
     */
    private static void updateUI1(final BarChart mChart, final BarChartData barChartData, final ReplyCommand<Long> itemClickCommand) {
        mTfLight = Typeface.createFromAsset(mChart.getContext().getAssets(), "OpenSans-Light.ttf");
        mChart.getDescription().c(false);
        mChart.setPinchZoom(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);

        mChart.setOnChartGestureListener(new b_2() {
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
                // The tapped x is truncated to an int and used as a list index, which relies on
                // each entry's x being its list position.
                int currIndex = (int) mChart.a(me.getX(), me.getY()).a();
                if (barChartData != null) {
                    // The list is read at tap time, so changes made to it after binding affect
                    // which date is sent.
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
        l.a(Legend.LegendVerticalAlignment.TOP);
        l.a(Legend.LegendHorizontalAlignment.RIGHT);
        l.a(Legend.LegendOrientation.VERTICAL);
        l.a(true);
        l.a(mTfLight);
        l.g(0f);
        l.f(10f);
        l.a( 0f);
        l.h(8f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.a(mTfLight);
        xAxis.a(1f);
        xAxis.b(true);
        xAxis.a(new d() {
            @Override
            public String getFormattedValue(float value, a_2 axis) {
                if (barChartData == null) {
                    return "unknown";
                }
                // Out-of-range axis values get the "-1" and "-2" placeholders instead of a date.
                if (value < 0) {
                    return "-1";
                } else if (value >= barChartData.getList().size()) {
                    return "-2";
                }
                // date is taken as epoch millis and shown as month and day, e.g. 03月07日. A new
                // formatter is built for each label.
                return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(barChartData.getList().get((int) value).getDate());
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.a(mTfLight);
        // Only types 1 and 2 pass a fixed value (60 and 200) to the left axis; other types leave
        // it unchanged.
        switch (barChartData.getType()) {
            case 1:
                leftAxis.c(60);
                break;
            case 2:
                leftAxis.c(200);
                break;
        }
        leftAxis.a(new d() {
            @Override
            public String getFormattedValue(float value, a_2 axis) {
                // Labels come from SignsNameHelper keyed by chart type, so the unit follows the
                // data type.
                return SignsNameHelper.getUnit(mChart.getContext(), barChartData.getType(), value);
            }
        });
        leftAxis.a(false);
        leftAxis.i(35f);
        leftAxis.b(0f);
        // A value of 0 or less means no line, so an unset limit draws nothing.
        if (barChartData.getMinLintLine() > 0) {
            LimitLine ll1 = new LimitLine(barChartData.getMinLintLine(), "最低警戒线");
            ll1.a(2f);
            ll1.a(10f, 10f, 0f);
            ll1.a(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
            ll1.h(10f);
            ll1.a(mTfLight);
            leftAxis.a(ll1);
        }
        if (barChartData.getMaxLintLine() > 0) {
            LimitLine ll1 = new LimitLine(barChartData.getMaxLintLine(), "最高警戒线");
            ll1.a(2f);
            ll1.a(10f, 10f, 0f);
            ll1.a(LimitLine.LimitLabelPosition.LEFT_TOP);
            ll1.h(10f);
            ll1.a(mTfLight);
            leftAxis.a(ll1);
        }
        // The variable is reused for the right axis from here on.
        leftAxis = mChart.getAxisRight();
        leftAxis.c(false);


        int count = barChartData.getList().size();
        ArrayList<BarEntry> minYVals = new ArrayList<BarEntry>();
        ArrayList<BarEntry> maxYVals = new ArrayList<BarEntry>();
        List<BarChartItemData> list = barChartData.getList();
        for (int i = 0; i < list.size(); i++) {
            BarChartItemData itemData = list.get(i);
            minYVals.add(new BarEntry(i, itemData.getMin()));
            maxYVals.add(new BarEntry(i, itemData.getMax()));
        }

        // With existing data, the sets are refilled in place and keep their colours and labels.
        // Set 0 must be the min set and set 1 the max set, as built in the else branch.
        if (mChart.getData() != null && ((com.github.mikephil.charting.data.a_2) mChart.getData()).d() > 0) {
            com.github.mikephil.charting.data.b_2 minSet = (com.github.mikephil.charting.data.b_2) ((com.github.mikephil.charting.data.a_2) mChart.getData()).a(0);
            com.github.mikephil.charting.data.b_2 maxSet = (com.github.mikephil.charting.data.b_2) ((com.github.mikephil.charting.data.a_2) mChart.getData()).a(1);
            minSet.a(minYVals);
            maxSet.a(maxYVals);
            ((com.github.mikephil.charting.data.a_2) mChart.getData()).b();
            mChart.h();
        } else {
            com.github.mikephil.charting.data.b_2 set1 = new com.github.mikephil.charting.data.b_2(minYVals, "最低值");
            set1.b(Color.rgb(104, 241, 175));
            com.github.mikephil.charting.data.b_2 maxSet = new com.github.mikephil.charting.data.b_2(maxYVals, "最高值");
            maxSet.b(Color.parseColor("#0FC9E7"));
            com.github.mikephil.charting.data.a_2 data = new com.github.mikephil.charting.data.a_2(set1, maxSet);
            data.a(new g());
            data.a(mTfLight);
            mChart.setData(data);
        }
        mChart.getBarData().a(0.2f);
        mChart.getXAxis().b(0f);
        // The 0.54 and 0.03 here must match the ones on the next line; change them together.
        mChart.getXAxis().c(0f + mChart.getBarData().a(0.54f, 0.03f) * count);
        mChart.a( 0, 0.54f, 0.03f);
        mChart.invalidate();
    }

    /**
     * Single-set chart: entry i is the total of list item i.
     */
    private static void updateUI2(final BarChart mChart, final BarChartData barChartData, final ReplyCommand<Long> itemClickCommand) {
        mTfLight = Typeface.createFromAsset(mChart.getContext().getAssets(), "OpenSans-Light.ttf");
        mChart.getDescription().c(false);
        mChart.setPinchZoom(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);

        mChart.setOnChartGestureListener(new b_2() {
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
                // As in the paired chart, the tapped x is used directly as a list index.
                int currIndex = (int) mChart.a(me.getX(), me.getY()).a();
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
        l.c(false);
        l.a(Legend.LegendVerticalAlignment.TOP);
        l.a(Legend.LegendHorizontalAlignment.RIGHT);
        l.a(Legend.LegendOrientation.VERTICAL);
        l.a(true);
        l.a(mTfLight);
        l.g(0f);
        l.f(10f);
        l.a( 0f);
        l.h(8f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.a(mTfLight);
        xAxis.a(false);
        xAxis.a(1f);
        xAxis.a(7);
        xAxis.a(new d() {
            @Override
            public String getFormattedValue(float value, a_2 axis) {
                if (barChartData == null) {
                    return "unknown";
                }
                if (value < 0) {
                    return "-1";
                } else if (value >= barChartData.getList().size()) {
                    return "-2";
                }
                // As above, the date is epoch millis shown as month and day.
                return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(barChartData.getList().get((int) value).getDate());
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.a(mTfLight);
        leftAxis.a(new d() {
            @Override
            public String getFormattedValue(float value, a_2 axis) {
                return SignsNameHelper.getUnit(mChart.getContext(), barChartData.getType(), value);
            }
        });
        // Types 1 and 2 never reach this method, so this switch has no effect here.
        switch (barChartData.getType()) {
            case 1:
                leftAxis.c(60);
                break;
            case 2:
                leftAxis.c(200);
                break;
        }
        leftAxis.a(false);
        leftAxis.i(35f);
        leftAxis.b(0f);
        if (barChartData.getMinLintLine() > 0) {
            LimitLine ll1 = new LimitLine(barChartData.getMinLintLine(), "最低警戒线");
            ll1.a(2f);
            ll1.a(10f, 10f, 0f);
            ll1.a(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
            ll1.h(10f);
            ll1.a(mTfLight);
            leftAxis.a(ll1);
        }
        if (barChartData.getMaxLintLine() > 0) {
            LimitLine ll1 = new LimitLine(barChartData.getMaxLintLine(), "最高警戒线");
            ll1.a(2f);
            ll1.a(10f, 10f, 0f);
            ll1.a(LimitLine.LimitLabelPosition.LEFT_TOP);
            ll1.h(10f);
            ll1.a(mTfLight);
            leftAxis.a(ll1);
        }

        leftAxis = mChart.getAxisRight();
        leftAxis.c(false);
        ArrayList<BarEntry> minYVals = new ArrayList<BarEntry>();
        ArrayList<BarEntry> maxYVals = new ArrayList<BarEntry>();

        List<BarChartItemData> list = barChartData.getList();
        for (int i = 0; i < list.size(); i++) {
            BarChartItemData itemData = list.get(i);
            // Only totals are plotted; min and max are ignored for these types.
            minYVals.add(new BarEntry(i, itemData.getTotal()));
        }

        // With existing data, set 0 is refilled, so it must be the totals set.
        if (mChart.getData() != null && ((com.github.mikephil.charting.data.a_2) mChart.getData()).d() > 0) {
            ((com.github.mikephil.charting.data.b_2) ((com.github.mikephil.charting.data.a_2) mChart.getData()).a(0)).a(minYVals);
            ((com.github.mikephil.charting.data.a_2) mChart.getData()).b();
            mChart.h();
        } else {
            com.github.mikephil.charting.data.b_2 set1 = new com.github.mikephil.charting.data.b_2(minYVals, "");
            set1.a(com.github.mikephil.charting.f.a_2.f);
            com.github.mikephil.charting.data.a_2 data = new com.github.mikephil.charting.data.a_2(set1);
            data.a(new f() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, j viewPortHandler) {
                    // Labels are the raw float text, e.g. 12 shows as "12.0".
                    return value + "";
                }
            });
            data.a(mTfLight);
            mChart.setData(data);
            mChart.invalidate();
        }
    }
}
