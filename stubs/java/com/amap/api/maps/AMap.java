// Stand-in for the AMap map SDK's AMap (map renderer, native code), written for this app: keeps
// the markers, circles and lines added, the camera and the listeners set, and shows them in a plain
// grey view: a text of the camera and the overlay counts. A tap on the view is reported as a map
// click at the point under the finger; the view reports the map loaded once it has been created.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Unlike AMap, which draws map tiles and every overlay and pans or zooms on a drag or pinch,
 * nothing is drawn here but a grey view with a text summary, and touch never moves the camera.
 */
public class AMap {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), CameraUpdate.MIN_ZOOM);
    private OnMapLoadedListener mapLoadedListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private View view;
    private TextView label;

    private final List<Object> overlays = new ArrayList<Object>() {
        @Override
        public boolean remove(Object o) {
            boolean removed = super.remove(o);
            refresh();
            return removed;
        }
    };

    AMap() {
    }

    View createView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Color.LTGRAY);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        frame.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        frame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every lifted finger counts as a map click, even at the end of a drag, whereas
                // AMap treats a drag as a pan and reports no click.
                if (event.getAction() == MotionEvent.ACTION_UP && mapClickListener != null) {
                    mapClickListener.onMapClick(pointAt(event.getX() - v.getWidth() / 2f,
                            event.getY() - v.getHeight() / 2f));
                }
                return true;
            }
        });
        view = frame;
        refresh();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mapLoadedListener != null) {
                    mapLoadedListener.onMapLoaded();
                }
            }
        });
        return frame;
    }

    /** The point dx, dy pixels from the view centre: 256 px span 360 degrees at zoom 0. */
    private LatLng pointAt(float dx, float dy) {
        double degreesPerPixel = 360 / (256 * Math.pow(2, camera.zoom));
        double lat = camera.target.latitude - dy * degreesPerPixel * Math.cos(Math.toRadians(camera.target.latitude));
        return new LatLng(Math.max(-85, Math.min(85, lat)), camera.target.longitude + dx * degreesPerPixel);
    }

    private void refresh() {
        if (label == null) {
            return;
        }
        int markers = 0, circles = 0, lines = 0;
        for (Object overlay : overlays) {
            if (overlay instanceof Marker) {
                markers++;
            } else if (overlay instanceof Circle) {
                circles++;
            } else {
                lines++;
            }
        }
        label.setText(String.format(Locale.US, "Map\n%.5f, %.5f  zoom %.1f\n%d markers, %d circles, %d lines",
                camera.target.latitude, camera.target.longitude, camera.zoom, markers, circles, lines));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /**
     * The listener is kept but never called, since no marker is drawn to be tapped; AMap calls it
     * when a marker is tapped.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /**
     * The adapter is kept but never asked for a view; AMap asks it when a marker's info window is
     * shown.
     */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, overlays);
        overlays.add(marker);
        refresh();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, overlays);
        overlays.add(circle);
        refresh();
        return circle;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, overlays);
        overlays.add(polyline);
        refresh();
        return polyline;
    }

    /** The camera moves at once; the change listener hears of it and of its end. */
    public void moveCamera(CameraUpdate update) {
        int width = view == null ? 0 : view.getWidth();
        int height = view == null ? 0 : view.getHeight();
        CameraPosition moved = update.apply(width, height);
        if (moved == null) {
            return;
        }
        camera = moved;
        refresh();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    /** Camera moves are not animated, so there is never an animation to stop. */
    public void stopAnimation() {
    }

    public void clear() {
        overlays.clear();
        refresh();
    }
}
