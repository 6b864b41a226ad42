/*
 * Builds ACTION_VIEW intents that open a route to a latitude and longitude in one particular map
 * app. Each intent is tied to that app's package.
 */
package com.ixtedex.ser.helper;

import android.content.Intent;
import android.net.Uri;

/**
 * 调起地图应用导航到设备位置
 */
public final class NavigationIntents {

    private NavigationIntents() {
    }

    /**
     * 高德地图路线规划 (坐标不再转换)
     */
    public static Intent amapRouteIntent(double lat, double lng) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dev=0&t=0"));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // With the package set, no other app can handle the intent, so starting it throws
        // ActivityNotFoundException when this app is not installed.
        intent.setPackage("com.autonavi.minimap");
        return intent;
    }

    public static Intent googleNavigationIntent(double lat, double lng) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + lat + "," + lng));
        // The q parameter takes "lat,lng" directly, e.g. 22.5 and 114.1 become
        // "google.navigation:q=22.5,114.1".
        intent.setPackage("com.google.android.apps.maps");
        return intent;
    }
}
