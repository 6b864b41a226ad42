/*
 * Declares a realmGet$/realmSet$ pair for each stored field of a location record, typed as the
 * field is held: date and saveLocalTime as long, lat and lng as double, fallinf and isGps as int,
 * and the rest, x and y included, as String. A class implementing it sends field reads and writes
 * through these pairs, so each pair must match its field's name and type.
 */
package io.realm;

public interface ResponseLocusRealmProxyInterface {
    public void realmSet$address(String value);
    public String realmGet$address();
    public void realmSet$date(long value);
    public long realmGet$date();
    public void realmSet$day_steps(String value);
    public String realmGet$day_steps();
    public void realmSet$deviceId(String value);
    public String realmGet$deviceId();
    public void realmSet$fallinf(int value);
    public int realmGet$fallinf();
    public void realmSet$isGps(int value);
    public int realmGet$isGps();
    public void realmSet$lat(double value);
    public double realmGet$lat();
    public void realmSet$lng(double value);
    public double realmGet$lng();
    public void realmSet$location(String value);
    public String realmGet$location();
    public void realmSet$map_id(String value);
    public String realmGet$map_id();
    public void realmSet$recordId(String value);
    public String realmGet$recordId();
    public void realmSet$saveLocalTime(long value);
    public long realmGet$saveLocalTime();
    public void realmSet$svg_id(String value);
    public String realmGet$svg_id();
    public void realmSet$x(String value);
    public String realmGet$x();
    public void realmSet$y(String value);
    public String realmGet$y();
}
