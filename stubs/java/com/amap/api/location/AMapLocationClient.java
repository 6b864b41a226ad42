// Stand-in for the AMap location SDK's AMapLocationClient (the device's location through the
// vendor's native SDK), written for this app: the app never creates or starts a client, it only
// stops and releases one when it tears its map down, so there is nothing to stop or release.
package com.amap.api.location;

public class AMapLocationClient {

    public void stopLocation() {
    }

    public void onDestroy() {
    }
}
