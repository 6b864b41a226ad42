// Stand-in for the Google Maps Android API (map renderer), written for this app:
// a line kept in its map's overlay list until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public class Polyline {

    private final PolylineOptions options;
    private final List<Object> overlays;

    public Polyline(PolylineOptions options, List<Object> overlays) {
        this.options = options;
        this.overlays = overlays;
    }

    public void remove() {
        overlays.remove(this);
    }
}
