// Stand-in for the AMap search SDK's GeocodeSearch (the vendor's servers), written for this app:
// a reverse geocode answers, on the main looper, with an address made from the queried point,
// e.g. "Lat 31.23040, Lng 121.47370", named after its coordinates.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.point;
        String name = String.format(Locale.US, "%.5f, %.5f", point.getLatitude(), point.getLongitude());
        String address = String.format(Locale.US, "Lat %.5f, Lng %.5f", point.getLatitude(), point.getLongitude());
        final RegeocodeResult result = new RegeocodeResult(
                new RegeocodeAddress(address, new StreetNumber(name, "", "", 0)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
