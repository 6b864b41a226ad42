// Stand-in for the AMap map SDK (map renderer), written for this app: what a marker is made of.
package com.amap.api.maps.model;

import java.util.ArrayList;

/**
 * Values are only held for the marker to read back, since nothing draws them, unlike AMap.
 */
public class MarkerOptions {

    LatLng position;
    String title;
    String snippet;
    float anchorU = 0.5f, anchorV = 1f;
    ArrayList<BitmapDescriptor> icons = new ArrayList<>();

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        icons = new ArrayList<>();
        icons.add(icon);
        return this;
    }

    public MarkerOptions icons(ArrayList<BitmapDescriptor> icons) {
        this.icons = new ArrayList<>(icons);
        return this;
    }
}
