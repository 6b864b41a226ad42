// Stand-in for the AMap map SDK (map renderer), written for this app: the map's control switches;
// the plain map view shows no controls.
package com.amap.api.maps;

public class UiSettings {

    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
