/*
 * Declares a realmGet$/realmSet$ pair for each stored field of an update record: androidMin, id,
 * versionCode and level as int, apkSize and timeStamp as long, and apkUrl, versionDesc and
 * versionName as String. That makes nine pairs, eighteen methods in all.
 */
package io.realm;

public interface ResponseUpdateInfoRealmProxyInterface {
    public void realmSet$androidMin(int value);
    public int realmGet$androidMin();
    public void realmSet$id(int value);
    public int realmGet$id();
    public void realmSet$apkSize(long value);
    public long realmGet$apkSize();
    public void realmSet$apkUrl(String value);
    public String realmGet$apkUrl();
    public void realmSet$versionDesc(String value);
    public String realmGet$versionDesc();
    public void realmSet$versionName(String value);
    public String realmGet$versionName();
    public void realmSet$timeStamp(long value);
    public long realmGet$timeStamp();
    public void realmSet$versionCode(int value);
    public int realmGet$versionCode();
    public void realmSet$level(int value);
    public int realmGet$level();
}
