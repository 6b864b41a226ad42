// Stand-in for the AMap map SDK (map renderer), written for this app: a marker kept in its map's
// overlay list until removed.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AMap, the setters change only stored options and redraw nothing; remove() drops the
 * marker from the list the map counts.
 */
public class Marker {

    private final MarkerOptions options;
    private final List<Object> overlays;
    private Object object;

    public Marker(MarkerOptions options, List<Object> overlays) {
        this.options = options;
        this.overlays = overlays;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void setTitle(String title) {
        options.title(title);
    }

    public void setSnippet(String snippet) {
        options.snippet(snippet);
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    public void setAnchor(float u, float v) {
        options.anchor(u, v);
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public void setIcons(ArrayList<BitmapDescriptor> icons) {
        options.icons(icons);
    }

    public void remove() {
        overlays.remove(this);
    }
}
