// Stand-in for the AMap search SDK (the vendor's servers), written for this app: the street part
// of a reverse-geocoded address.
package com.amap.api.services.geocoder;

public class StreetNumber {

    private final String street;
    private final String number;
    private final String direction;
    private final float distance;

    StreetNumber(String street, String number, String direction, float distance) {
        this.street = street;
        this.number = number;
        this.direction = direction;
        this.distance = distance;
    }

    public String getStreet() {
        return street;
    }

    public String getNumber() {
        return number;
    }

    public String getDirection() {
        return direction;
    }

    public float getDistance() {
        return distance;
    }
}
