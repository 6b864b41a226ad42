// Stand-in for the Google Maps Android API (map renderer), written for this app: a marker icon,
// kept as its source (a drawable id or a copy of a bitmap); the plain map view draws no icons.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
