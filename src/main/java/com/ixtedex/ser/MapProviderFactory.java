package com.ixtedex.ser;

import android.content.Context;
import android.text.TextUtils;

import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.map.amap.AMapProvider;
import com.ixtedex.ser.map2.GoogleMapPresenter;
import com.gartelin.datamove.repository.DataRepository;

public class MapProviderFactory {
    /**
     * The value from getMapType picks the provider: "google_map" gives GoogleMapPresenter,
     * and any other non-empty value gives AMapProvider. If it is null or empty,
     * FeatureFlags.preferGoogleMap decides, read on every call.
     */
    public static MapProvider createMapProvider(Context context) {
        String mapType = DataRepository.getInstance().getMapType();
        MapProvider mapProvider = null;
        if (TextUtils.isEmpty(mapType)) {
            if (FeatureFlags.preferGoogleMap) {
                mapProvider = new GoogleMapPresenter();
            } else {
                mapProvider = new AMapProvider();
            }
        } else {
            switch (mapType) {
                case "google_map":
                    mapProvider = new GoogleMapPresenter();
                    break;
                case "a_map":
                    mapProvider = new AMapProvider();
                    break;
                default:
                    mapProvider = new AMapProvider();
                    break;
            }
        }
        return mapProvider;
    }
}
