// Stand-in for the AMap map SDK (map renderer), written for this app: a circle kept in its map's
// overlay list until removed.
package com.amap.api.maps.model;

import java.util.List;

public class Circle {

    private final CircleOptions options;
    private final List<Object> overlays;

    public Circle(CircleOptions options, List<Object> overlays) {
        this.options = options;
        this.overlays = overlays;
    }

    public void setCenter(LatLng center) {
        options.center(center);
    }

    public void setRadius(double radius) {
        options.radius(radius);
    }

    public void setStrokeWidth(float strokeWidth) {
        options.strokeWidth(strokeWidth);
    }

    public void setStrokeColor(int strokeColor) {
        options.strokeColor(strokeColor);
    }

    public void setFillColor(int fillColor) {
        options.fillColor(fillColor);
    }

    public void remove() {
        overlays.remove(this);
    }
}
