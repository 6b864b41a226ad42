package com.ixtedex.ser;

import android.content.Context;
import android.text.TextUtils;

import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.map.amap.AMapProvider;
import com.ixtedex.ser.map2.GoogleMapPresenter;
import com.gartelin.datamove.repository.DataRepository;

public class MapProviderFactory {
    /**
     * The value from getStoredTokenKey picks the provider: "google_map" gives GoogleMapPresenter,
     * and any other non-empty value gives AMapProvider. If it is null or empty,
     * FeatureFlags.preferGoogleMap decides, read on every call.
     */
    public static MapProvider createMapProvider(Context context) {
        String mapProvider = DataRepository.getInstance().getLocalSetting();
        MapProvider mapPresenter = null;
        if (TextUtils.isEmpty(mapProvider)) {
            if (FeatureFlags.preferGoogleMap) {
                mapPresenter = new GoogleMapPresenter();
            } else {
                mapPresenter = new AMapProvider();
            }
        } else {
            switch (mapProvider) {
                case "google_map":
                    mapPresenter = new GoogleMapPresenter();
                    break;
                case "a_map":
                    mapPresenter = new AMapProvider();
                    break;
                default:
                    mapPresenter = new AMapProvider();
                    break;
            }
        }
        return mapPresenter;
    }
}
