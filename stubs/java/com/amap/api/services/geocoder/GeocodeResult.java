// Stand-in for the AMap search SDK (the vendor's servers), written for this app: the app only
// reverse-geocodes, so a forward geocode result carries nothing.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
