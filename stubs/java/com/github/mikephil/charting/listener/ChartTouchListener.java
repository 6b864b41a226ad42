// Stand-in for MPAndroidChart's API (com.github.mikephil.charting.listener.ChartTouchListener), written
// for this app: recognises taps, double taps, long presses and flings on a chart and reports them to
// the chart's OnChartGestureListener. This stand-in neither zooms nor drags, so it never reports
// onChartScale or onChartTranslate.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.Chart;

/**
 * Passes each onTouch event to a GestureDetector that calls back into this class, which records
 * and reports the gesture; start and end are reported around that call.
 */
public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener {

    public enum ChartGesture {
        NONE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    private final Chart<?> chart;
    private final GestureDetector detector;
    private ChartGesture lastGesture = ChartGesture.NONE;

    public ChartTouchListener(Chart<?> chart) {
        this.chart = chart;
        this.detector = new GestureDetector(chart.getContext(), this);
    }

    public boolean onTouch(MotionEvent event) {
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastGesture = ChartGesture.NONE;
            if (listener != null) {
                listener.onChartGestureStart(event, lastGesture);
            }
        }
        detector.onTouchEvent(event);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.onChartGestureEnd(event, lastGesture);
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Unlike the library, a tap is only reported here and no entry gets highlighted.
        lastGesture = ChartGesture.SINGLE_TAP;
        if (chart.getOnChartGestureListener() != null) {
            chart.getOnChartGestureListener().onChartSingleTapped(e);
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        lastGesture = ChartGesture.DOUBLE_TAP;
        if (chart.getOnChartGestureListener() != null) {
            chart.getOnChartGestureListener().onChartDoubleTapped(e);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        lastGesture = ChartGesture.LONG_PRESS;
        if (chart.getOnChartGestureListener() != null) {
            chart.getOnChartGestureListener().onChartLongPressed(e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        lastGesture = ChartGesture.FLING;
        if (chart.getOnChartGestureListener() != null) {
            chart.getOnChartGestureListener().onChartFling(e1, e2, velocityX, velocityY);
        }
        return true;
    }
}
