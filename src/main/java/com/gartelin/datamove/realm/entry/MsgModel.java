/*
 * Realm-stored message template keyed by id, with name, version, time window, send settings and
 * parameters, all as strings. Values are read and written only through the realmGet$ and realmSet$
 * pairs of the proxy interface, with no plain getters or setters. On an unmanaged instance each
 * pair just touches its field; a Realm proxy subclass overrides them to work on the stored row
 * instead.
 */
package com.gartelin.datamove.realm.entry;

import io.realm.MsgModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class MsgModel extends RealmObject implements MsgModelRealmProxyInterface {
    private String lang;
    /**
     * As primary key, Realm keeps at most one stored row per id and rejects a plain insert of an
     * id already present.
     */
    @PrimaryKey
    private String id;
    private String name;
    private String nameDesc;
    private String version;
    private String stratTime;
    private String endTime;
    private String sendMethods;
    private String para;
    private String parameter;
    private String variables;
    private String sendObject;

    /**
     * When Realm builds a proxy subclass instance, this hands it its object context; a plain new
     * MsgModel skips the call and stays unmanaged.
     */
    public MsgModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * These overridable accessors are the only way in, so code that must see stored values on a
     * managed object has to call them rather than read the field.
     */
    @Override
    public String realmGet$lang() {
        return lang;
    }

    @Override
    public void realmSet$lang(String value) {
        this.lang = value;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$nameDesc() {
        return nameDesc;
    }

    @Override
    public void realmSet$nameDesc(String value) {
        this.nameDesc = value;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$version(String value) {
        this.version = value;
    }

    @Override
    public String realmGet$stratTime() {
        return stratTime;
    }

    @Override
    public void realmSet$stratTime(String value) {
        this.stratTime = value;
    }

    @Override
    public String realmGet$endTime() {
        return endTime;
    }

    @Override
    public void realmSet$endTime(String value) {
        this.endTime = value;
    }

    @Override
    public String realmGet$sendMethods() {
        return sendMethods;
    }

    @Override
    public void realmSet$sendMethods(String value) {
        this.sendMethods = value;
    }

    @Override
    public String realmGet$para() {
        return para;
    }

    @Override
    public void realmSet$para(String value) {
        this.para = value;
    }

    @Override
    public String realmGet$parameter() {
        return parameter;
    }

    @Override
    public void realmSet$parameter(String value) {
        this.parameter = value;
    }

    @Override
    public String realmGet$variables() {
        return variables;
    }

    @Override
    public void realmSet$variables(String value) {
        this.variables = value;
    }

    @Override
    public String realmGet$sendObject() {
        return sendObject;
    }

    @Override
    public void realmSet$sendObject(String value) {
        this.sendObject = value;
    }
}
