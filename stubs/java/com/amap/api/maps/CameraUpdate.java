// Stand-in for the AMap map SDK (map renderer), written for this app: a camera move,
// worked out against the size of the map view when the map applies it.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {

    static final float MIN_ZOOM = 3, MAX_ZOOM = 19;

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** Bounds are centred, with the largest zoom at which their span fits the view less padding. */
    CameraPosition apply(int width, int height) {
        if (bounds == null && target == null) {
            return null;
        }
        if (bounds == null) {
            return new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        }
        LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                bounds.northeast.longitude - bounds.southwest.longitude);
        int size = Math.min(width, height) - 2 * padding;
        if (size <= 0) {
            size = 256;
        }
        float fit = span <= 0 ? MAX_ZOOM : (float) (Math.log(size * 360.0 / (256 * span)) / Math.log(2));
        return new CameraPosition(center, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, fit)));
    }
}
