// Stand-in for the AMap map SDK (map renderer), written for this app: a marker icon, kept as its
// source (a drawable id or a view); the plain map view draws no icons.
package com.amap.api.maps.model;

import android.view.View;

public class BitmapDescriptor {

    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
