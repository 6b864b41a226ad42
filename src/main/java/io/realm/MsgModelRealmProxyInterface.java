/*
 * Declares the accessor contract for a message model record: one realmGet$/realmSet$ pair for each
 * of twelve stored fields, so Realm's proxy class and the model can share the same field access.
 */
package io.realm;

public interface MsgModelRealmProxyInterface {
    public String realmGet$lang();
    public void realmSet$lang(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$nameDesc();
    public void realmSet$nameDesc(String value);
    public String realmGet$version();
    public void realmSet$version(String value);
    /**
     * The start and end times and the version are all held as String, so any comparison or
     * arithmetic on them needs parsing by the caller.
     */
    public String realmGet$stratTime();
    public void realmSet$stratTime(String value);
    public String realmGet$endTime();
    public void realmSet$endTime(String value);
    public String realmGet$sendMethods();
    public void realmSet$sendMethods(String value);
    public String realmGet$para();
    public void realmSet$para(String value);
    public String realmGet$parameter();
    public void realmSet$parameter(String value);
    public String realmGet$variables();
    public void realmSet$variables(String value);
    public String realmGet$sendObject();
    public void realmSet$sendObject(String value);
}
