/*
 * Declares setter/getter pairs for six stored fields of a network ad record, with each setter
 * listed before its getter.
 */
package io.realm;

public interface NetAdRealmProxyInterface {
    public void realmSet$userId(String value);
    public String realmGet$userId();
    public void realmSet$id(String value);
    public String realmGet$id();
    public void realmSet$title(String value);
    public String realmGet$title();
    public void realmSet$imgUrl(String value);
    public String realmGet$imgUrl();
    public void realmSet$url(String value);
    public String realmGet$url();
    /**
     * syncTime is the only numeric field here, a long.
     */
    public void realmSet$syncTime(long value);
    public long realmGet$syncTime();
}
