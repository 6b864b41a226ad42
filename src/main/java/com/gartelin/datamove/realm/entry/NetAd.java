/*
 * Realm-stored advertisement with title, image link, target link and a sync time, tagged with a
 * user id. The public getters and setters all forward to the realmGet$ and realmSet$ methods, so
 * they work on both plain and managed instances, where a Realm proxy overrides those methods.
 */
package com.gartelin.datamove.realm.entry;

import io.realm.NetAdRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class NetAd extends RealmObject implements NetAdRealmProxyInterface {
    private String userId;
    /**
     * No field is marked as primary key, so Realm does not keep ids unique and the same ad can be
     * stored twice.
     */
    private String id;
    private String title;
    private String imgUrl;
    private String url;
    private long syncTime;

    public NetAd() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * userId and id have setters only; reading them back needs realmGet$userId or realmGet$id.
     */
    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * title has a getter but no public setter, so only realmSet$title can change it.
     */
    public String getTitle() {
        return realmGet$title();
    }

    public String getImgUrl() {
        return realmGet$imgUrl();
    }

    public void setImgUrl(String imgUrl) {
        realmSet$imgUrl(imgUrl);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public long getSyncTime() {
        return realmGet$syncTime();
    }

    public void setSyncTime(long syncTime) {
        realmSet$syncTime(syncTime);
    }

    @Override
    public void realmSet$userId(String value) {
        this.userId = value;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$imgUrl(String value) {
        this.imgUrl = value;
    }

    @Override
    public String realmGet$imgUrl() {
        return imgUrl;
    }

    @Override
    public void realmSet$url(String value) {
        this.url = value;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$syncTime(long value) {
        this.syncTime = value;
    }

    @Override
    public long realmGet$syncTime() {
        return syncTime;
    }
}
