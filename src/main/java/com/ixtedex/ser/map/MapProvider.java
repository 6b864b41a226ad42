/*
 * Declares what a map backend must provide: a hosting fragment, markers, circles and a polyline,
 * camera moves, reverse geocoding, keyword tips and playback along the drawn track. Results that
 * arrive later come back through the nested listener interfaces. Each listener has its own setter.
 * The type parameter S is not used by any member declared here.
 */
package com.ixtedex.ser.map;

import android.app.Fragment;
import android.view.View;

import com.ixtedex.ser.map.model.CardItem;
import com.ixtedex.ser.map.model.GeoPoint;
import com.ixtedex.ser.map.model.LocationItem;
import com.ixtedex.ser.map.model.TrackPointBuilder;

import java.util.List;

public interface MapProvider<S> {

    void initMap();

    interface AddressListener {
        void onResult(LocationItem result);
    }

    interface RegeocodeListener {
        void onResult(List<LocationItem> data);
    }

    interface InputTipsListener {
        void onResult(List<LocationItem> data);
    }

    interface ProgressCallback {
        /**
         * In the AMap implementation, index is the start point of the segment that just finished
         * and size is the total number of track points.
         */
        void onCallback(int index, int size);
    }

    interface MapClickListener {
        void onMapClick(GeoPoint point);
    }

    interface MapLoadedListener {
        void onMapLoaded();
    }

    interface MarkerTag {}

    interface MarkerClickListener {
        void onMarkerClick(String tag);
    }

    interface InfoWindowAdapter {
        View buildInfoWindow(String title, String snippet);
    }

    interface CameraListener {
        void onCameraChange(GeoPoint geoPoint, float viewSize);

        void onCameraMove();
    }

    Fragment getFragment();

    String getStaticMapUrl(double lat, double lng);

    void playTrackFrom(int index);

    void setAddressListener(AddressListener listener);

    void setRegeocodeListener(RegeocodeListener listener);

    void setInputTipsListener(InputTipsListener listener);

    void setMoveProgressListener(ProgressCallback listener);

    void setMapLoadedListener(MapLoadedListener listener);

    void setMapClickListener(MapClickListener listener);

    void setCameraListener(CameraListener listener);

    void drawPolyline(List<GeoPoint> points);

    void drawMarker(CardItem cardItem);

    /**
     * Takes the key the marker was drawn under, which the AMap implementation reads from the
     * card's title, not a card object.
     */
    void removeMarker(String cardItem);

    void drawCircle(TrackPointBuilder trackPointBuilder);

    /**
     * Takes the key the circle was drawn under, which the AMap implementation reads from the
     * builder's label.
     */
    void removeCircle(String string);

    void centerMapOn(GeoPoint geoPoint);

    void requestAddress(GeoPoint geoPoint);

    void searchInputTips(String keywords);

    void pauseTrack();

    void stopTrack();

    void clear();

}
