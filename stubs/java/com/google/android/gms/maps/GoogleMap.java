// Stand-in for the Google Maps Android API's GoogleMap (map renderer in the Google Play services
// app), written for this app: keeps the markers, circles and lines added, the camera and the
// listeners set, and shows them in a plain grey view: a text of the camera and the overlay counts.
// A tap on the view is reported as a map click at the point under the finger.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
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

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), CameraUpdate.MIN_ZOOM);
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveListener cameraMoveListener;
    /**
     * Stored but never called here: the real GoogleMap passes a tapped marker to this listener,
     * but this stub's view draws no markers and reports every tap as a map click.
     */
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    /**
     * Never used in this stub, which shows no info windows; the real map asks this adapter for a
     * marker's info window view.
     */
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

    GoogleMap() {
    }

    View createView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Color.LTGRAY);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        frame.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Every touch is consumed and no gesture pans or zooms, unlike the real map; lifting any
        // touch, even after a drag, counts as a map click.
        frame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && mapClickListener != null) {
                    mapClickListener.onMapClick(pointAt(event.getX() - v.getWidth() / 2f,
                            event.getY() - v.getHeight() / 2f));
                }
                return true;
            }
        });
        view = frame;
        refresh();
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

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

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

    /** The camera moves at once; the move and idle listeners hear of it in that order. */
    public void moveCamera(CameraUpdate update) {
        camera = update.apply(view == null ? 0 : view.getWidth(), view == null ? 0 : view.getHeight());
        refresh();
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        }
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    /** Camera moves are not animated: this is moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void clear() {
        overlays.clear();
        refresh();
    }
}
