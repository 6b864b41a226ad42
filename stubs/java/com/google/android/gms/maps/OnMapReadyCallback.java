// Stand-in for the Google Maps Android API (map renderer in the Google Play services app), written
// for this app.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
