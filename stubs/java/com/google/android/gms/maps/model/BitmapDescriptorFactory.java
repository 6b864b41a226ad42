// Stand-in for the Google Maps Android API (map renderer), written for this app. A bitmap is
// copied, as its owner may recycle it at once.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(0, bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false));
    }
}
