/*
 * Implements the map contract with the AMap SDK and keeps one map, keyed sets of markers and
 * circles, one polyline and one moving marker. getFragment creates the fragment, and initMap then
 * fetches its map and attaches the SDK listeners once. Those listeners forward to whatever app
 * listeners the setters last stored, so the setters can be called before or after the map exists.
 * Drawing calls return early while there is no map, and geocoding and tip searches need the
 * fragment attached to an activity. drawPolyline stores the track that playTrackFrom animates
 * segment by segment, and clear detaches everything and drops the map so that initMap can fetch it
 * again.
 */
package com.ixtedex.ser.map.amap;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.ixtedex.app.R;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.map.model.CardItem;
import com.ixtedex.ser.map.model.GeoPoint;
import com.ixtedex.ser.map.model.LocationItem;
import com.ixtedex.ser.map.model.TrackPointBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AMapProvider implements MapProvider<AMap> {

    /**
     * Holds the zoom from the last finished camera move; moveCameraTo raises it to at least 14 and
     * then reuses it.
     */
    private float zoomLevel;
    /**
     * Holds a copy of the points from the last drawPolyline call; playback reads its two-point
     * segments from here.
     */
    private List<LatLng> trackPoints;

    private MapLoadedListener mapLoadedListener;
    private MapClickListener mapClickListener;
    private CameraListener cameraListener;
    private MarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private MarkerTag markerData;

    private GeocodeSearch geocodeSearch;
    private AddressListener addressListener;
    private RegeocodeListener regeocodeListener;
    private Inputtips inputTips;
    private InputTipsListener inputTipsListener;

    private AMapLocationClient locationClient;

    private Polyline polyline;
    private SmoothMoveMarker moveMarker;
    private ProgressCallback moveProgressListener;

    private MapFragment mapFragment;
    private AMap map;
    /**
     * Maps each card title to its marker, so drawing the same title again updates the marker
     * instead of adding another.
     */
    private Map<String, Marker> markers = new LinkedHashMap<>();
    /**
     * Maps each circle label to its circle, in the same way as the markers.
     */
    private Map<String, Circle> circles = new LinkedHashMap<>();

    @Override
    public Fragment getFragment() {
        // The fragment is created once and reused on later calls, including after clear.
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance();
        }
        // initMap runs on every call, so a map that was not ready on an earlier call is fetched
        // again.
        initMap();
        return mapFragment;
    }

    @Override
    public String getStaticMapUrl(double lat, double lng) {
        StringBuilder mapBuilder = new StringBuilder();
        // The location parameter takes longitude first, then latitude; the zoom of 15 and the 350
        // by 200 size are fixed.
        mapBuilder.append("http://restapi.amap.com/v3/staticmap" +
                "?scale=1" +
                "&location=").append(lng).append(",").append(lat).append(
                "&zoom=15" +
                "&size=350*200" +
                "&key=YOUR_AMAP_KEY");
        return mapBuilder.toString();
    }

    @Override
    public void playTrackFrom(int index) {
        // Starts playback at this point index and drops any segment that is already running.
        animateSegment(index);
    }

    private void animateSegment(final int index) {
        // Only one moving marker exists at a time, so the old one is torn down before a new
        // segment starts.
        if (moveMarker != null) {
            moveMarker.removeMarker();
            moveMarker.stopMove();
            moveMarker.destroy();
            moveMarker = null;
        }
        // Ends the chain that the move listener drives: with 5 points, the callback for index 4
        // calls animateSegment(5), which returns here.
        if (trackPoints == null || trackPoints.size() <= index || map == null) {
            return;
        }
        // Each step covers the points from index to index+1, clamped at the end: with 5 points,
        // index 3 gives points 3 and 4, and index 4 gives only point 4.
        int endIndex = index + 2;
        if (endIndex > trackPoints.size()) {
            endIndex = trackPoints.size();
        }
        List<LatLng> latLngs = trackPoints.subList(index, endIndex);
        moveMarker = new SmoothMoveMarker(map);
        moveMarker.setMoveListener(new SmoothMoveMarker.MoveListener() {
            @Override
            public void move(double v) {
                // Only a callback value of exactly 0 ends the segment; every other value is
                // ignored.
                if (v != 0) {
                    return;
                }
                if (moveProgressListener != null) {
                    // Reports the index of the segment that just finished before the next segment
                    // starts.
                    moveProgressListener.onCallback(index, trackPoints.size());
                }
                // The null check stops a second teardown when animateSegment has already replaced
                // the marker.
                if (moveMarker != null) {
                    moveMarker.removeMarker();
                    moveMarker.stopMove();
                    moveMarker.destroy();
                    moveMarker = null;
                }
                animateSegment(index + 1);
            }
        });
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.locus_marker);
        moveMarker.setDescriptor(descriptor);
        moveMarker.setPoints(latLngs);
        // Every segment gets the same duration, so the marker moves faster across long segments
        // than short ones.
        moveMarker.setTotalDuration(1);
        moveMarker.startSmoothMove();
    }

    private void redrawPolyline(List<GeoPoint> points) {
        if (map == null) {
            return;
        }
        // Only one polyline is kept, so the previous one is removed first.
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        List<LatLng> latLngs = new ArrayList<>();
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (GeoPoint geoPoint : points) {
            LatLng latLng = new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
            latLngs.add(latLng);
            builder.include(latLng);
        }
        polyline = map.addPolyline(new PolylineOptions()
                .addAll(latLngs)
                .color(Color.GREEN));
        LatLngBounds bounds = builder.build();
        // Fits the camera to the bounds of all the points, with 100 pixels of padding.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100);
        map.moveCamera(cameraUpdate);
    }

    @Override
    public void setCameraListener(CameraListener listener) {
        cameraListener = listener;
    }

    @Override
    public void setMoveProgressListener(ProgressCallback listener) {
        moveProgressListener = listener;
    }

    @Override
    public void setAddressListener(AddressListener listener) {
        addressListener = listener;
    }

    @Override
    public void setMapClickListener(MapClickListener listener) {
        mapClickListener = listener;
    }

    @Override
    public void setMapLoadedListener(MapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    @Override
    public void setRegeocodeListener(RegeocodeListener listener) {
        regeocodeListener = listener;
    }

    @Override
    public void setInputTipsListener(InputTipsListener listener) {
        inputTipsListener = listener;
    }

    @Override
    public void drawCircle(TrackPointBuilder trackPointBuilder) {
        if (map == null) {
            return;
        }

        // The label is the key and the owner is the center; radius, stroke width and the two
        // colors are read from getLatitude, getAccuracy, getBattery and getStatus as they stand.
        String title = trackPointBuilder.getLabel();
        GeoPoint owner = trackPointBuilder.getOwner();
        LatLng latlng = new LatLng(owner.getLatitude(), owner.getLongitude());
        double radius = trackPointBuilder.getLatitude();
        float strokeWidth = trackPointBuilder.getAccuracy();
        int strokeColor = trackPointBuilder.getBattery();
        int fillColor = trackPointBuilder.getStatus();
        Circle circle = circles.get(title);
        // A new label adds a circle; a known label updates that circle in place, so drawing again
        // never stacks circles.
        if (circle == null) {
            CircleOptions mCircleOptions = new CircleOptions();
            mCircleOptions.center(latlng).radius(radius).strokeWidth(strokeWidth).strokeColor(strokeColor).fillColor(fillColor);
            circle = map.addCircle(mCircleOptions);
            circles.put(title, circle);
        } else {
            circle.setCenter(latlng);
            circle.setRadius(radius);
            circle.setStrokeWidth(strokeWidth);
            circle.setStrokeColor(strokeColor);
            circle.setFillColor(fillColor);
        }
    }

    @Override
    public void centerMapOn(GeoPoint geoPoint) {
        moveCameraTo(geoPoint);
    }

    @Override
    public void drawMarker(CardItem cardItem) {
        if (map == null) {
            return;
        }

        String title = cardItem.getTitle();
        GeoPoint owner = cardItem.getOwner();
        LatLng latlng = new LatLng(owner.getLatitude(), owner.getLongitude());
        float offsetX = cardItem.getOffsetX();
        float offsetY = cardItem.getOffsetY();
        String subtitle = cardItem.getSubtitle();
        String footer = cardItem.getFooter();
        int position = cardItem.getPosition();
        View view = cardItem.getView();
        List<Integer> indices = cardItem.getIndices();
        BitmapDescriptor descriptor = null;
        ArrayList<BitmapDescriptor> iconList = null;
        // Picks the icon in this order: a nonzero resource id from getPosition, else the card's
        // view, else the resource ids in getIndices, which give several icons.
        if (position != 0) {
            descriptor = BitmapDescriptorFactory.fromResource(position);
        } else if (view != null) {
            descriptor = BitmapDescriptorFactory.fromView(cardItem.getView());
        } else if (indices != null && indices.size() != 0) {
            iconList = new ArrayList<>();
            for (Integer id : indices) {
                BitmapDescriptor descriptorNormal = BitmapDescriptorFactory.fromResource(id);
                iconList.add(descriptorNormal);
            }
        }
        // A card with no icon source is skipped: it is neither added nor updated.
        if (descriptor == null && iconList == null) {
            return;
        }

        Marker marker = markers.get(title);
        if (marker == null) {
            // The card's subtitle and footer become the marker's title and snippet, and the info
            // window adapter in initMap reads them back.
            MarkerOptions options = new MarkerOptions()
                    .position(latlng)
                    .title(subtitle)
                    .snippet(footer)
                    .anchor(offsetX, offsetY);
            if (descriptor != null) {
                options.icon(descriptor);
            } else {
                options.icons(iconList);
            }
            marker = map.addMarker(options);
            // Stores the key on the marker so that the marker click listener can report which card
            // was tapped.
            marker.setObject(title);
            markers.put(title, marker);
        } else {
            marker.setPosition(latlng);
            marker.setAnchor(offsetX, offsetY);
            marker.setTitle(subtitle);
            marker.setSnippet(footer);
            if (descriptor != null) {
                marker.setIcon(descriptor);
            } else {
                marker.setIcons(iconList);
            }
        }
    }

    @Override
    public void removeMarker(String cardItem) {
        // An unknown key removes nothing and is not an error.
        Marker marker = markers.remove(cardItem);
        if (marker != null) {
            marker.remove();
        }
    }

    @Override
    public void drawPolyline(List<GeoPoint> points) {
        // trackPoints is rebuilt even when there is no map and redrawPolyline draws nothing.
        trackPoints = new ArrayList<>();
        redrawPolyline(points);
        for (GeoPoint geoPoint : points) {
            trackPoints.add(new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude()));
        }
    }

    @Override
    public void clear() {
        // mapLoadedListener and moveProgressListener are left as they are.
        addressListener = null;
        regeocodeListener = null;
        inputTipsListener = null;
        cameraListener = null;
        markerClickListener = null;
        mapClickListener = null;
        markerData = null;
        infoWindowAdapter = null;
        // Only the lookup maps are emptied here; map.clear further down removes the overlays
        // themselves from the map.
        if (markers != null) {
            markers.clear();
        }
        if (circles != null) {
            circles.clear();
        }
        if (geocodeSearch != null) {
            geocodeSearch = null;
        }
        if (inputTips != null) {
            inputTips = null;
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if (moveMarker != null) {
            moveMarker.removeMarker();
            moveMarker.stopMove();
            moveMarker.destroy();
            moveMarker = null;
        }
        // The SDK callbacks are detached before the map is cleared, so none of them can fire into
        // this object afterwards.
        if (map != null) {
            map.stopAnimation();
            map.setOnMapLoadedListener(null);
            map.setOnCameraChangeListener(null);
            map.setOnMarkerClickListener(null);
            map.setOnMapClickListener(null);
            map.setInfoWindowAdapter(null);
            map.clear();
        }
        // While map is null every drawing call returns early, until initMap fetches the map again
        // from the fragment that is still kept.
        map = null;
    }

    @Override
    public void requestAddress(final GeoPoint geoPoint) {
        final LatLonPoint latLonPoint = new LatLonPoint(geoPoint.getLatitude(), geoPoint.getLongitude());
        // Uses the fragment's activity, so the fragment must exist and be attached the first time
        // this runs.
        if (geocodeSearch == null) {
            Activity activity = mapFragment.getActivity();
            geocodeSearch = new GeocodeSearch(activity);
        }
        // Each call installs a new listener that captures geoPoint, so the main address carries
        // the requested coordinates rather than any coordinates in the result.
        GeocodeSearch.OnGeocodeSearchListener listener = new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                List<LocationItem> data = null;
                LocationItem address = null;
                // On a failed code or a missing formatted address, both listeners get null.
                if (rCode == AMapException.CODE_AMAP_SUCCESS
                        && result != null
                        && result.getRegeocodeAddress() != null
                        && result.getRegeocodeAddress().getFormatAddress() != null) {
                    data = new LinkedList<>();
                    List<PoiItem> pois = result.getRegeocodeAddress().getPois();
                    String name;
                    String formatAddress = result.getRegeocodeAddress().getFormatAddress();
                    // The name falls back from building to neighborhood to street plus number with
                    // no separator, so street "Park Road" and number "12" give "Park Road12".
                    name = result.getRegeocodeAddress().getBuilding();
                    if (TextUtils.isEmpty(name)) {
                        name = result.getRegeocodeAddress().getNeighborhood();
                    }
                    if (TextUtils.isEmpty(name) && result.getRegeocodeAddress().getStreetNumber() != null) {
                        name = result.getRegeocodeAddress().getStreetNumber().getStreet() + result.getRegeocodeAddress().getStreetNumber().getNumber();
                    }

                    String city = result.getRegeocodeAddress().getCity();
                    String cityCode = result.getRegeocodeAddress().getAdCode();
                    String district = result.getRegeocodeAddress().getDistrict();
                    String neighborhood = result.getRegeocodeAddress().getNeighborhood();
                    String province = result.getRegeocodeAddress().getProvince();
                    String township = result.getRegeocodeAddress().getTownship();
                    boolean hasStreetNumber = result.getRegeocodeAddress().getStreetNumber() != null;
                    String direction = hasStreetNumber ? result.getRegeocodeAddress().getStreetNumber().getDirection() : null;
                    String number = hasStreetNumber ? result.getRegeocodeAddress().getStreetNumber().getNumber() : null;
                    String street = hasStreetNumber ? result.getRegeocodeAddress().getStreetNumber().getStreet() : null;
                    float distance = hasStreetNumber ? result.getRegeocodeAddress().getStreetNumber().getDistance() : 0;

                    address = new LocationItem();
                    address.setName(name);
                    address.setAddress(formatAddress);
                    address.setLat(geoPoint.getLatitude());
                    address.setLng(geoPoint.getLongitude());
                    // Each nearby POI becomes one item in the list sent to regeocodeListener; the
                    // address itself goes only to addressListener.
                    for (PoiItem poi : pois) {
                        String poiTitle = poi.getTitle();
                        String poiSubtitle = poi.getSnippet();
                        double poiLatitude = poi.getLatLonPoint().getLatitude();
                        double poiLongitude = poi.getLatLonPoint().getLongitude();

                        LocationItem item = new LocationItem();
                        item.setName(poiTitle);
                        item.setAddress(poiSubtitle);
                        item.setLat(poiLatitude);
                        item.setLng(poiLongitude);
                        data.add(item);
                    }
                }
                if (addressListener != null) {
                    addressListener.onResult(address);
                }
                if (regeocodeListener != null) {
                    regeocodeListener.onResult(data);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {}
        };
        geocodeSearch.setOnGeocodeSearchListener(listener);
        // Searches within 3000 metres of the point, in AMap's own coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 3000, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void removeCircle(String string) {
        Circle circle = circles.remove(string);
        if (circle != null) {
            circle.remove();
        }
    }

    @Override
    public void initMap() {
        // Without a fragment there is no map to fetch; getFragment creates the fragment and then
        // calls this method.
        if (mapFragment == null) {
            return;
        }
        if (map == null) {
            // getMap can return null before the fragment's view exists; in that case nothing is
            // registered, and a later call tries again.
            map = mapFragment.getMap();
            if (map == null) {
                return;
            }

            // These SDK listeners are registered once per map and read the fields when an event
            // fires, so later setter calls take effect without registering again.
            AMap.OnMapLoadedListener listener = new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    if (mapLoadedListener != null) {
                        mapLoadedListener.onMapLoaded();
                    }
                }
            };
            map.setOnMapLoadedListener(listener);

            AMap.OnCameraChangeListener changeListener = new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    // While the camera is moving, the app listener only gets a signal, with no
                    // position.
                    if (cameraPosition == null || cameraListener == null) {
                        return;
                    }
                    cameraListener.onCameraMove();
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    if (cameraPosition == null) {
                        return;
                    }
                    float mapViewSize = cameraPosition.zoom;
                    LatLng latLng = cameraPosition.target;
                    // The zoom is stored even when no app listener is set, so moveCameraTo keeps
                    // the user's zoom.
                    zoomLevel = mapViewSize;
                    if (cameraListener == null) {
                        return;
                    }
                    GeoPoint geoPoint = new GeoPoint(latLng.latitude, latLng.longitude);
                    cameraListener.onCameraChange(geoPoint, mapViewSize);
                }
            };
            map.setOnCameraChangeListener(changeListener);

            AMap.OnMarkerClickListener markerListener = new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (marker == null) {
                        return false;
                    }
                    // The object is the card title that drawMarker stored on the marker.
                    Object object = marker.getObject();
                    if (object instanceof String && markerClickListener != null) {
                        markerClickListener.onMarkerClick((String) object);
                    }
                    // Returning true marks the click as handled, so the map's default marker click
                    // handling does not run.
                    return true;
                }
            };
            map.setOnMarkerClickListener(markerListener);

            AMap.OnMapClickListener mapListener = new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    GeoPoint geoPoint = new GeoPoint(latLng.latitude, latLng.longitude);
                    if (mapClickListener != null) {
                        mapClickListener.onMapClick(geoPoint);
                    }
                }
            };
            map.setOnMapClickListener(mapListener);

            AMap.InfoWindowAdapter adapter = new AMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    // Returning null here leaves the SDK to use its default info window.
                    if (infoWindowAdapter == null || marker == null) {
                        return null;
                    }
                    String tag = marker.getTitle();
                    String data = marker.getSnippet();
                    return infoWindowAdapter.buildInfoWindow(tag, data);
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            };
            map.setInfoWindowAdapter(adapter);
        }
        // Runs on every call while a map exists, so the zoom buttons stay hidden.
        if (map != null) {
            UiSettings uiSettings = map.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
        }
    }

    public void moveCameraTo(GeoPoint geoPoint) {
        if (map == null || geoPoint == null) {
            return;
        }
        // Sets a minimum zoom: 0 before any camera move becomes 14, 16.5 stays 16.5, and the
        // raised value is kept for later calls.
        final float mapMinViewSize = 14;
        if (zoomLevel < mapMinViewSize) {
            zoomLevel = mapMinViewSize;
        }
        LatLng latLng = new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel);
        map.moveCamera(cameraUpdate);
    }

    @Override
    public void searchInputTips(String keywords) {
        // No city is passed, so the search is not limited to one city.
        InputtipsQuery query = new InputtipsQuery(keywords, null);
        // The client and its listener are created once, and later calls only replace the query.
        if (inputTips == null) {
            Activity activity = mapFragment.getActivity();
            inputTips = new Inputtips(activity, query);
            inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                @Override
                public void onGetInputtips(List<Tip> tipList, int rCode) {
                    List<LocationItem> data = new LinkedList<>();
                    // Unlike requestAddress, a failed or empty lookup sends an empty list rather
                    // than null, and rCode is not checked.
                    if (tipList != null && tipList.size() != 0) {
                        LatLonPoint point;
                        for (Tip tip : tipList) {
                            String name = tip.getName();
                            String address = tip.getAddress();
                            point = tip.getPoint();
                            // A tip without a point is reported at latitude 0, longitude 0.
                            double lat = 0;
                            double lng = 0;
                            if (point != null) {
                                lat = point.getLatitude();
                                lng = point.getLongitude();
                            }
                            LocationItem item = new LocationItem();
                            item.setName(name);
                            item.setAddress(address);
                            item.setLat(lat);
                            item.setLng(lng);
                            data.add(item);
                        }
                    }
                    if (inputTipsListener != null) {
                        inputTipsListener.onResult(data);
                    }
                }
            });
        } else {
            inputTips.setQuery(query);
        }
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void pauseTrack() {
        // stopMove leaves the marker where it is; playTrackFrom later destroys it and starts a new
        // segment.
        if (moveMarker != null) {
            moveMarker.stopMove();
        }
    }

    @Override
    public void stopTrack() {
        // Uses the same teardown as animateSegment, so a later playTrackFrom starts with no marker
        // left over.
        if (moveMarker != null) {
            moveMarker.removeMarker();
            moveMarker.stopMove();
            moveMarker.destroy();
            moveMarker = null;
        }
    }

}
