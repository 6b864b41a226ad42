// Stand-in for the AMap map SDK's SmoothMoveMarker (map renderer), written for this app: a marker
// that travels along its points at an even speed over the total duration, stepping on the main
// looper and telling its listener the distance left in metres (0 on arrival).
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AMap's version, the marker keeps its icon upright and is never turned toward the
 * direction of travel as it moves along the points.
 */
public class SmoothMoveMarker {

    public interface MoveListener {
        void move(double distance);
    }

    private static final long STEP_MILLIS = 50;

    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MoveListener moveListener;
    private BitmapDescriptor descriptor;
    private List<LatLng> points = new ArrayList<>();
    private long durationMillis;
    private long startedAt;
    private Marker marker;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            advance();
        }
    };

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setMoveListener(MoveListener listener) {
        moveListener = listener;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) {
            marker.setIcon(descriptor);
        }
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void setTotalDuration(int seconds) {
        durationMillis = seconds * 1000L;
    }

    public void startSmoothMove() {
        if (points.isEmpty()) {
            return;
        }
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(points.get(0)).icon(descriptor).anchor(0.5f, 0.5f));
        }
        startedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(step);
        handler.post(step);
    }

    private void advance() {
        double total = 0;
        for (int i = 1; i < points.size(); i++) {
            total += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
        }
        double fraction = total == 0 || durationMillis <= 0 ? 1
                : Math.min(1, (SystemClock.uptimeMillis() - startedAt) / (double) durationMillis);
        double travelled = total * fraction;
        if (marker != null) {
            marker.setPosition(pointAlong(travelled));
        }
        if (fraction < 1) {
            handler.postDelayed(step, STEP_MILLIS);
        }
        if (moveListener != null) {
            moveListener.move(fraction < 1 ? total - travelled : 0);
        }
    }

    private LatLng pointAlong(double distance) {
        for (int i = 1; i < points.size(); i++) {
            LatLng from = points.get(i - 1);
            LatLng to = points.get(i);
            double leg = AMapUtils.calculateLineDistance(from, to);
            if (distance <= leg && leg > 0) {
                double f = distance / leg;
                return new LatLng(from.latitude + f * (to.latitude - from.latitude),
                        from.longitude + f * (to.longitude - from.longitude));
            }
            distance -= leg;
        }
        return points.get(points.size() - 1);
    }

    public void stopMove() {
        handler.removeCallbacks(step);
    }

    public void removeMarker() {
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    public void destroy() {
        stopMove();
        removeMarker();
        moveListener = null;
    }
}
