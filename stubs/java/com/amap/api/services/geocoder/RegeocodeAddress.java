// Stand-in for the AMap search SDK (the vendor's servers), written for this app: an address built
// from the coordinates alone. Without the vendor's address data there is no building,
// neighbourhood, administrative area or nearby place.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {

    private final String formatAddress;
    private final StreetNumber streetNumber;

    RegeocodeAddress(String formatAddress, StreetNumber streetNumber) {
        this.formatAddress = formatAddress;
        this.streetNumber = streetNumber;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }

    public List<PoiItem> getPois() {
        return new ArrayList<>();
    }

    public String getBuilding() {
        return null;
    }

    public String getNeighborhood() {
        return null;
    }

    public String getTownship() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getAdCode() {
        return null;
    }
}
