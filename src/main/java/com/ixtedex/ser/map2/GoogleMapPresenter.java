/*
 * Adapts Google Maps to the app's MapProvider interface and keeps all map state inside one
 * presenter. getFragment must run before setMapLoadedListener, because the map arrives
 * asynchronously from the fragment. Once the map is stored, camera, marker, map-click and
 * info-window events are forwarded to the registered listeners, and the drawing methods stop being
 * no-ops. Markers and circles are kept in title-keyed maps, so a repeated draw with the same title
 * updates the existing object in place. Reverse geocoding and text place search share a lazily
 * built GeoApiContext, and track playback moves a marker along the points stored by drawPolyline;
 * clear() tears all of this down.
 */
package com.ixtedex.ser.map2;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtedex.app.R;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.map.model.CardItem;
import com.ixtedex.ser.map.model.GeoPoint;
import com.ixtedex.ser.map.model.LocationItem;
import com.ixtedex.ser.map.model.TrackPointBuilder;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.GeoApiContext;
import com.google.maps.GeocodingApi;
import com.google.maps.GeocodingApiRequest;
import com.google.maps.NearbySearchRequest;
import com.google.maps.PendingResult;
import com.google.maps.PlacesApi;
import com.google.maps.TextSearchRequest;
import com.google.maps.model.GeocodingResult;
import com.google.maps.model.Geometry;
import com.google.maps.model.PlacesSearchResponse;
import com.google.maps.model.PlacesSearchResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class GoogleMapPresenter implements MapProvider<GoogleMap> {
    /**
     * Key given to the GeoApiContext that requestAddress and searchInputTips build.
     */
    private final String apiKey = "YOUR_GOOGLE_MAPS_API_KEY";
    private MapFragment mapFragment;
    /**
     * Zoom level last reported by onCameraIdle; it starts at 0, and centerMapOn raises it to at
     * least 14 and writes that value back.
     */
    private float zoom;
    /**
     * Stays null until onMapReady fires, and every drawing or request method checks it first, so
     * calls made earlier are silently ignored.
     */
    private GoogleMap googleMap;
    private CameraListener cameraListener;
    private AddressListener addressListener;
    private RegeocodeListener regeocodeListener;
    private InputTipsListener inputTipsListener;
    private MarkerClickListener markerClickListener;
    private MapClickListener mapClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    /**
     * Circles keyed by the TrackPointBuilder label, so drawCircle and removeCircle find the same
     * circle again.
     */
    private Map<String, Circle> circles;
    /**
     * Running playback timer; it is null or unsubscribed whenever no track is playing.
     */
    private rx.Subscription subscription;
    private MarkerTag markerTag;
    /**
     * Track points in LatLng form, filled by drawPolyline and indexed by the playback tick.
     */
    private List<LatLng> points;
    private Polyline polyline;
    private Marker locusMarker;
    private ProgressCallback progressCallback;
    /**
     * Start index of the current playback; each timer tick is added as an offset from it.
     */
    private int index;
    /**
     * Each pending request field doubles as a lock: while it is non-null, a new request of the
     * same kind is dropped, and the result or failure callback resets it to null.
     */
    private GeocodingApiRequest geocodingRequest;
    private TextSearchRequest textSearchRequest;
    private NearbySearchRequest nearbySearchRequest;
    private GoogleApiClient apiClient;
    /**
     * Created on the first geocode or place search and reused for all later ones.
     */
    private GeoApiContext geoApiContext;

    /**
     * Markers keyed by the title that is also their tag; the playback marker is stored here too,
     * under "locus_marker".
     */
    private Map<String, Marker> markers = new LinkedHashMap<>();

    public GoogleMapPresenter() {
        circles = new LinkedHashMap<>();
    }

    /**
     * Creates the fragment only once. setMapLoadedListener and viewToDescriptor dereference
     * mapFragment, so this must be called before either of them.
     */
    @Override
    public Fragment getFragment() {
        if (mapFragment == null)
            mapFragment = MapFragment.newInstance();
        return mapFragment;
    }

    /**
     * The URL has a fixed zoom of 15 and a size of 400x200; for example, lat 1.5 and lng 2.5 give
     * center=1.5,2.5.
     */
    @Override
    public String getStaticMapUrl(double lat, double lng) {
        final String url = "https://maps.googleapis.com/maps/api/staticmap?center="
                + lat + "," + lng + "&zoom=15&size=400x200";
        return url;
    }

    @Override
    public void initMap() {

    }

    /**
     * Stops the timer but leaves the playback marker where it is, so playTrackFrom can resume from
     * any index; stopTrack also removes the marker.
     */
    @Override
    public void pauseTrack() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    /**
     * Any running timer is cancelled first, so two timers never move the same marker.
     */
    @Override
    public void playTrackFrom(int i) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }

        // Places the marker at the start index right away instead of waiting a second for the
        // first tick.
        index = i;
        updateLocusMarker(index);

        // Moves the locus marker one track point further every second
        subscription = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object t) {
                        onTick((Long) t);
                    }

                    public void onTick(Long tick) {
                        // Tick 0 maps to index + 1. For i = 5 the marker sits at 5 at once, at 6
                        // after one second and at 7 after two. Past the last point,
                        // updateLocusMarker does nothing, but ticks keep arriving until
                        // pauseTrack, stopTrack or clear runs.
                        updateLocusMarker((int) (index + tick + 1));

                        System.out.println(index + tick + 1);
                    }
                });
    }

    /**
     * Unlike pauseTrack, this also removes the playback marker, so the next playTrackFrom creates
     * a new one.
     */
    @Override
    public void stopTrack() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
        if (locusMarker != null) {
            locusMarker.remove();
            locusMarker = null;
        }
    }

    @Override
    public void setCameraListener(CameraListener i) {
        this.cameraListener = i;
    }

    @Override
    public void setAddressListener(AddressListener f) {
        this.addressListener = f;
    }

    @Override
    public void setMoveProgressListener(ProgressCallback n) {
        this.progressCallback = n;
    }

    @Override
    public void setMapClickListener(MapClickListener k) {
        this.mapClickListener = k;
    }

    /**
     * An index at or beyond points.size(), or a map that isn't ready yet, is ignored. The index
     * must not be negative, because the size check lets it through and get then throws.
     */
    private void updateLocusMarker(int point) {
        if (points != null && points.size() > point && googleMap != null) {
            LatLng latLng = points.get(point);
            if (locusMarker == null) {
                final MarkerOptions options = new MarkerOptions()
                        .position(latLng).anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.locus_marker_1));
                locusMarker = googleMap.addMarker(options);
                // Tagging the marker lets a click on it reach markerClickListener like any other
                // marker. Storing it in markers lets removeMarker("locus_marker") delete it.
                locusMarker.setTag("locus_marker");
                markers.put("locus_marker", locusMarker);
            } else {
                locusMarker.setPosition(latLng);
            }

            // Progress is reported only when the marker actually moved; for example, point 6 of a
            // 10-point track gives onCallback(6, 10).
            if (progressCallback != null) {
                progressCallback.onCallback(point, points.size());
            }
        }
    }

    /**
     * Listener wiring happens inside onMapReady, once the map exists. onMapLoaded is called last,
     * so the caller's drawing calls find googleMap already set.
     */
    @Override
    public void setMapLoadedListener(final MapLoadedListener mapLoadedListener) {
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                GoogleMapPresenter.this.googleMap = googleMap;

                GoogleMapPresenter.this.googleMap.setOnCameraIdleListener(
                        new GoogleMap.OnCameraIdleListener() {
                            @Override
                            public void onCameraIdle() {
                                System.out.println("!!!! Camera onCameraIdle");
                                CameraPosition position = GoogleMapPresenter.this.googleMap.getCameraPosition();
                                final float zoom = position.zoom;
                                final LatLng target = position.target;
                                // Saved so that centerMapOn keeps the user's current zoom when it
                                // is 14 or more.
                                GoogleMapPresenter.this.zoom = zoom;

                                // The callback goes out through runOnUiThread only while the
                                // fragment is attached to an activity; otherwise the event is
                                // dropped.
                                if (GoogleMapPresenter.this.cameraListener != null
                                        && mapFragment != null && mapFragment.getActivity() != null) {
                                    mapFragment.getActivity()
                                            .runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    GeoPoint geoPoint = new GeoPoint(
                                                            target.latitude,
                                                            target.longitude);
                                                    GoogleMapPresenter.this.cameraListener
                                                            .onCameraChange(geoPoint, zoom);
                                                }
                                            });

                                }
                            }
                        });

                GoogleMapPresenter.this.googleMap.setOnCameraMoveListener(
                        new GoogleMap.OnCameraMoveListener() {
                            @Override
                            public void onCameraMove() {
                                if (GoogleMapPresenter.this.cameraListener != null
                                        && mapFragment != null && mapFragment.getActivity() != null) {
                                    mapFragment.getActivity()
                                            .runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    GoogleMapPresenter.this.cameraListener
                                                            .onCameraMove();
                                                }
                                            });

                                }
                            }
                        });

                GoogleMapPresenter.this.googleMap.setOnMarkerClickListener(
                        new GoogleMap.OnMarkerClickListener() {
                            @Override
                            public boolean onMarkerClick(Marker marker) {
                                if (marker != null) {
                                    Object tag = marker.getTag();
                                    // Only String tags are reported; drawMarker uses the CardItem
                                    // title as the tag, and the playback marker uses
                                    // "locus_marker".
                                    if (tag instanceof String && markerClickListener != null) {
                                        GoogleMapPresenter.this.markerClickListener.onMarkerClick((String) tag);
                                    }
                                }
                                // Returning false keeps the map's default click behaviour of
                                // centring on the marker and opening its info window.
                                return false;
                            }
                        });

                GoogleMapPresenter.this.googleMap.setOnMapClickListener(
                        new GoogleMap.OnMapClickListener() {
                            @Override
                            public void onMapClick(LatLng latLng) {
                                if (mapClickListener != null) {
                                    mapClickListener.onMapClick(
                                            new GeoPoint(latLng.latitude, latLng.longitude));
                                }
                            }
                        });

                // Supplies a full info window from infoWindowAdapter. The marker's title and
                // snippet here hold the CardItem subtitle and footer that drawMarker set.
                googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                    @Override
                    public View getInfoContents(Marker marker) {
                        // When both methods return null, the map falls back to its default info
                        // window.
                        return null;
                    }

                    @Override
                    public View getInfoWindow(Marker marker) {
                        if (infoWindowAdapter != null && marker != null) {
                            return infoWindowAdapter.buildInfoWindow(marker.getTitle(),
                                    marker.getSnippet());
                        }
                        return null;
                    }
                });

                mapLoadedListener.onMapLoaded();
            }
        });
    }

    /**
     * A call made before the map is ready, or while another reverse geocode is pending, is dropped
     * rather than queued.
     */
    @Override
    public void requestAddress(final GeoPoint geoPoint) {

        if (googleMap != null && geocodingRequest == null) {
            if (geoApiContext == null) {
                geoApiContext = new GeoApiContext()
                        .setApiKey(apiKey);
            }

            final com.google.maps.model.LatLng latLng
                    = new com.google.maps.model.LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
            geocodingRequest = GeocodingApi.reverseGeocode(geoApiContext, latLng)
                    .language(getLanguage());

            // The client library runs these callbacks off the main thread, which is why each
            // result is posted through runOnUiThread.
            geocodingRequest.setCallback(new PendingResult.Callback<GeocodingResult[]>() {
                @Override
                public void onResult(GeocodingResult[] geocodingResults) {
                    onSuccess(geocodingResults);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // The field is cleared before reporting, so the listener may start a new
                    // request right away.
                    geocodingRequest = null;
                    if (addressListener != null
                            && mapFragment != null && mapFragment.getActivity() != null) {
                        mapFragment.getActivity()
                                .runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addressListener.onResult(null);
                                    }
                                });

                    }
                }

                private void onSuccess(GeocodingResult[] geocodingResults) {
                    geocodingRequest = null;
                    LocationItem locationItem = null;
                    if (geocodingResults != null && geocodingResults.length > 0) {
                        // Only the first result is used. Its first address component's long name
                        // becomes the name, or "" when there are none, while lat and lng come from
                        // the queried point rather than the result.
                        GeocodingResult r = geocodingResults[0];
                        String formattedAddress = r.formattedAddress;
                        String name = r.addressComponents != null
                                && r.addressComponents.length > 0
                                ? r.addressComponents[0].longName : "";
                        locationItem = new LocationItem();
                        locationItem.setName(name);
                        locationItem.setAddress(formattedAddress);
                        locationItem.setLat(geoPoint.getLatitude());
                        locationItem.setLng(geoPoint.getLongitude());
                    }

                    // When there are no results, the listener gets null, just as on failure.
                    if (addressListener != null
                            && mapFragment != null && mapFragment.getActivity() != null) {
                        final LocationItem finalLocationItem = locationItem;
                        mapFragment.getActivity()
                                .runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addressListener.onResult(finalLocationItem);
                                    }
                                });

                    }
                }
            });
        }
    }

    @Override
    public void setRegeocodeListener(RegeocodeListener g) {
        this.regeocodeListener = g;
    }

    @Override
    public void setInputTipsListener(InputTipsListener h) {
        this.inputTipsListener = h;
    }

    /**
     * Same single-flight rule as requestAddress: text typed while a search is pending is dropped,
     * not searched later.
     */
    @Override
    public void searchInputTips(String newText) {
        if (googleMap != null && textSearchRequest == null) {
            if (geoApiContext == null) {
                geoApiContext = new GeoApiContext()
                        .setApiKey(apiKey);
            }

            textSearchRequest = PlacesApi.textSearchQuery(geoApiContext, newText)
                    .language(getLanguage());
            textSearchRequest.setCallback(new PendingResult.Callback() {
                @Override
                public void onResult(Object result) {
                    onSuccess((PlacesSearchResponse) result);
                }

                @Override
                public void onFailure(Throwable e) {
                    textSearchRequest = null;
                    if (inputTipsListener != null
                            && mapFragment != null && mapFragment.getActivity() != null) {
                        mapFragment.getActivity()
                                .runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        inputTipsListener.onResult(null);
                                    }
                                });

                    }
                }

                private void onSuccess(PlacesSearchResponse result) {
                    textSearchRequest = null;

                    // Each place found becomes one LocationItem, in the order the response gives
                    // them.
                    final PlacesSearchResult[] results = result.results;

                    final List<LocationItem> items = new LinkedList<>();

                    for (PlacesSearchResult r : results) {
                        final String address = r.formattedAddress;
                        final String name = r.name;
                        final Geometry geometry = r.geometry;
                        // A result without geometry gets the coordinates 0, 0.
                        double lat = 0;
                        double lng = 0;
                        if (geometry != null) {
                            lat = geometry.location.lat;
                            lng = geometry.location.lng;
                        }

                        final LocationItem item = new LocationItem();
                        item.setName(name);
                        item.setAddress(address);
                        item.setLat(lat);
                        item.setLng(lng);
                        items.add(item);
                    }

                    if (inputTipsListener != null
                            && mapFragment != null && mapFragment.getActivity() != null) {
                        mapFragment.getActivity()
                                .runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        inputTipsListener.onResult(items);
                                    }
                                });

                    }
                }
            });
        }
    }

    /**
     * The CardItem title is the key and the click tag, while the marker's own title and snippet
     * receive the subtitle and footer. If no icon source is found, nothing is drawn and an
     * existing marker is left as it was.
     */
    @Override
    public void drawMarker(final CardItem item) {
        if (googleMap != null) {
            final String title = item.getTitle();
            final GeoPoint owner = item.getOwner();

            final LatLng latLng = new LatLng(owner.getLatitude(), owner.getLongitude());

            final float offsetX = item.getOffsetX();
            final float offsetY = item.getOffsetY();
            final String subTitle = item.getSubtitle();
            final String snippet = item.getFooter();
            final int position = item.getPosition();
            final View view = item.getView();
            final List<Integer> indices = item.getIndices();

            // Icon source: resource id first, then a rendered view, then the last index
            BitmapDescriptor descriptor = null;
            // A non-zero position is used as a drawable resource id. Otherwise the view is
            // rendered, and otherwise the last index is used; for example, position 0, a null view
            // and indices [a, b] give resource b.
            if (position != 0) {
                descriptor = BitmapDescriptorFactory.fromResource(position);
            } else if (view != null) {
                descriptor = viewToDescriptor(view);
            } else if (indices != null && indices.size() != 0) {
                descriptor = BitmapDescriptorFactory.fromResource(indices.get(indices.size() - 1));
            }

            if (descriptor != null) {
                Marker marker = markers.get(title);

                if (marker == null) {
                    final MarkerOptions options = new MarkerOptions()
                            .position(latLng)
                            .title(subTitle)
                            .snippet(snippet)
                            .anchor(offsetX, offsetY)
                            .icon(descriptor);
                    marker = googleMap.addMarker(options);
                    marker.setTag(title);
                    markers.put(title, marker);
                } else {
                    // An existing marker is updated in place, so its tag and its entry in markers
                    // stay valid.
                    marker.setPosition(latLng);
                    marker.setAnchor(offsetX, offsetY);
                    marker.setIcon(descriptor);
                    marker.setTitle(subTitle);
                    marker.setSnippet(snippet);
                }
            }
        }
    }

    /**
     * An unknown title does nothing. Before the map is ready, the entry is not removed either.
     */
    @Override
    public void removeMarker(String title) {
        if (googleMap != null) {
            Marker marker = markers.remove(title);
            if (marker != null) {
                marker.remove();
            }
        }
    }

    /**
     * The label is the key. The radius comes from getLatitude in metres, the stroke width from
     * getAccuracy in pixels, and the stroke and fill ARGB colours from getBattery and getStatus.
     */
    @Override
    public void drawCircle(final TrackPointBuilder builder) {
        if (googleMap != null) {
            final String title = builder.getLabel();
            final GeoPoint owner = builder.getOwner();
            final LatLng latLng = new LatLng(owner.getLatitude(), owner.getLongitude());

            final double radius = builder.getLatitude();
            final float width = builder.getAccuracy();
            final int strokeColor = builder.getBattery();
            final int fillColor = builder.getStatus();
            Circle circle = circles.get(title);

            if (circle == null) {
                CircleOptions options = new CircleOptions()
                        .center(latLng)
                        .radius(radius)
                        .strokeWidth(width)
                        .strokeColor(strokeColor)
                        .fillColor(fillColor);
                circle = googleMap.addCircle(options);
                circles.put(title, circle);
            } else {
                circle.setCenter(latLng);
                circle.setRadius(radius);
                circle.setStrokeWidth(width);
                circle.setStrokeColor(strokeColor);
                circle.setFillColor(fillColor);
            }
        }
    }

    /**
     * The zoom never goes below 14: a current zoom of 10 becomes 14, while 17 stays 17. The camera
     * then animates to the point.
     */
    @Override
    public void centerMapOn(GeoPoint p) {
        if (googleMap != null) {
            if (zoom < 14)
                zoom = 14;

            LatLng latLng = new LatLng(p.getLatitude(), p.getLongitude());
            CameraPosition position = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(zoom)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
        }
    }

    @Override
    public void clear() {
        // Listeners are nulled first, so async callbacks that arrive later find them null and
        // report nothing.
        this.addressListener = null;
        this.regeocodeListener = null;
        this.inputTipsListener = null;
        this.cameraListener = null;
        this.markerClickListener = null;
        this.mapClickListener = null;
        this.markerTag = null;
        this.infoWindowAdapter = null;

        if (textSearchRequest != null) {
            textSearchRequest.cancel();
        }
        if (geocodingRequest != null) {
            geocodingRequest.cancel();
        }
        if (nearbySearchRequest != null) {
            nearbySearchRequest.cancel();
        }

        // Disconnected only when a client exists and is still connected.
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }

        if (markers != null) {
            markers.clear();
        }

        if (circles != null) {
            circles.clear();
        }

        if (googleMap != null) {
            // pauseTrack stops the timer. googleMap.clear() removes every drawn object, so the
            // references to the playback marker and the polyline are dropped with it.
            pauseTrack();
            googleMap.clear();
            locusMarker = null;
            polyline = null;
        }
    }

    /**
     * Replaces any earlier track line with a green one and moves the camera straight to the bounds
     * of all the points.
     */
    private void drawTrackPolyline(List<GeoPoint> coordinates) {
        if (googleMap != null) {
            if (polyline != null) {
                polyline.remove();
                polyline = null;
            }
            List<LatLng> list = new ArrayList<>();
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (GeoPoint point : coordinates) {
                final LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                list.add(latLng);
                builder.include(latLng);
            }
            final PolylineOptions polylineOptions = new PolylineOptions()
                    .addAll(list)
                    .color(Color.GREEN);
            polyline = googleMap.addPolyline(polylineOptions);

            // LatLngBounds.Builder.build() throws when no point was included, so the camera is
            // only moved when coordinates is not empty. The 100 is the camera padding in pixels.
            if (!list.isEmpty()) {
                final LatLngBounds latLngBounds = builder.build();
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
            }

        }
    }

    @Override
    public void drawPolyline(List<GeoPoint> coordinates) {
        // A new list replaces the old one, so the playback indices always refer to the latest
        // track, in the same order as coordinates.
        points = new ArrayList<>();

        drawTrackPolyline(coordinates);

        for (GeoPoint point : coordinates) {
            points.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
    }

    @Override
    public void removeCircle(String title) {
        if (googleMap != null) {
            Circle circle = circles.remove(title);
            if (circle != null) {
                circle.remove();
            }
        }
    }

    /**
     * Renders a view into a marker icon, using the activity as context for a wrapping FrameLayout.
     * The view must have no parent yet, since addView throws otherwise. The method returns null
     * when the fragment is detached or the capture fails.
     */
    private BitmapDescriptor viewToDescriptor(View view) {
        BitmapDescriptor descriptor = null;

        Activity activity = mapFragment.getActivity();

        if (activity != null) {
            final FrameLayout frameLayout = new FrameLayout(activity);
            frameLayout.addView(view);
            frameLayout.setDrawingCacheEnabled(true);
            final Bitmap bitmap = captureView(frameLayout);
            if (bitmap != null) {
                descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                bitmap.recycle();
            }
        }

        return descriptor;
    }

    // Measures and lays out the view at its natural size and copies its drawing cache
    private static Bitmap captureView(View v) {
        // Any error during capture is printed and turned into a null result, so drawMarker then
        // skips the marker.
        Bitmap bitmap = null;
        try {
            // Turns off horizontal scrolling on every TextView in the tree before measuring, so
            // none of them is laid out as a horizontally scrolling line.
            disableHorizontalScrolling(v);
            v.destroyDrawingCache();
            // UNSPECIFIED specs let the view choose its own width and height, which then become
            // the bitmap's size.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            v.measure(widthSpec, heightSpec);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            Bitmap drawingCache = v.getDrawingCache();
            if (drawingCache != null) {
                // The cache is copied into a separate immutable ARGB_8888 bitmap, so the result no
                // longer relies on the view's drawing cache.
                bitmap = drawingCache.copy(Bitmap.Config.ARGB_8888, false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Walks the whole view tree depth-first; views that are neither groups nor TextViews are left
     * unchanged.
     */
    private static void disableHorizontalScrolling(View v) {
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++)
                disableHorizontalScrolling(vg.getChildAt(i));
        } else if (v instanceof TextView) {
            TextView textView = (TextView) v;
            textView.setHorizontallyScrolling(false);
        }
    }

    /**
     * Falls back to "en" while the fragment is detached; otherwise it reads the language code from
     * the app's string resource.
     */
    private String getLanguage() {
        String language = "en";
        if (mapFragment != null && mapFragment.getActivity() != null) {
            language = mapFragment.getActivity().getString(R.string.google_map_language);
        }

        return language;
    }
}
