/*
 * Stores one update record in a Realm database: minimum Android level, download URL, description,
 * version name and code, size, timestamp and level, keyed by an int id. Each public getter and
 * setter goes through a matching realmGet$ or realmSet$ method instead of the field. The versions
 * here use the plain fields, while a Realm proxy subclass overrides them to read and write the
 * database. New accessors must follow the same pattern, or a managed instance would bypass the
 * database.
 */
package com.gartelin.datamove.net.entry;

import io.realm.RealmObject;
import io.realm.ResponseUpdateInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class ResponseUpdateInfo extends RealmObject implements ResponseUpdateInfoRealmProxyInterface {
  /**
   * Realm requires this value to be unique among stored objects of this class, so two records with
   * the same id cannot both be kept.
   */
  @PrimaryKey
  private int id;
  private int androidMin;
  private String apkUrl;
  private String versionDesc;
  private String versionName;
  private long apkSize;
  private long timeStamp;
  private int versionCode;
  private int level;

  public ResponseUpdateInfo() {
    // Only a Realm proxy instance gets its object context injected here; a plain new
    // ResponseUpdateInfo() skips this and stays an ordinary unmanaged object.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public int getAndroidMin() {
    return realmGet$androidMin();
  }

  /**
   * This is the only setter here that returns this, so a call chain can start with it.
   */
  public ResponseUpdateInfo setAndroidMin(int androidMin) {
    realmSet$androidMin(androidMin);
    return this;
  }

  public int getId() {
    return realmGet$id();
  }

  public void setId(int id) {
    realmSet$id(id);
  }

  public long getApkSize() {
    return realmGet$apkSize();
  }

  public void setApkSize(long apkSize) {
    realmSet$apkSize(apkSize);
  }

  public String getApkUrl() {
    return realmGet$apkUrl();
  }

  public void setApkUrl(String apkUrl) {
    realmSet$apkUrl(apkUrl);
  }

  public String getVersionDesc() {
    return realmGet$versionDesc();
  }

  public void setVersionDesc(String versionDesc) {
    realmSet$versionDesc(versionDesc);
  }

  public String getVersionName() {
    return realmGet$versionName();
  }

  public void setVersionName(String versionName) {
    realmSet$versionName(versionName);
  }

  public long getTimeStamp() {
    return realmGet$timeStamp();
  }

  public void setTimeStamp(long timeStamp) {
    realmSet$timeStamp(timeStamp);
  }

  public int getVersionCode() {
    return realmGet$versionCode();
  }

  public void setVersionCode(int versionCode) {
    realmSet$versionCode(versionCode);
  }

  public int getLevel() {
    return realmGet$level();
  }

  public void setLevel(int level) {
    realmSet$level(level);
  }

  /**
   * These overrides back the public accessors with the plain fields, which is what an unmanaged
   * instance uses.
   */
  @Override
  public int realmGet$androidMin() {
    return androidMin;
  }

  @Override
  public void realmSet$androidMin(int androidMin) {
    this.androidMin = androidMin;
  }

  @Override
  public int realmGet$id() {
    return id;
  }

  @Override
  public void realmSet$id(int id) {
    this.id = id;
  }

  @Override
  public long realmGet$apkSize() {
    return apkSize;
  }

  @Override
  public void realmSet$apkSize(long apkSize) {
    this.apkSize = apkSize;
  }

  @Override
  public String realmGet$apkUrl() {
    return apkUrl;
  }

  @Override
  public void realmSet$apkUrl(String apkUrl) {
    this.apkUrl = apkUrl;
  }

  @Override
  public String realmGet$versionDesc() {
    return versionDesc;
  }

  @Override
  public void realmSet$versionDesc(String versionDesc) {
    this.versionDesc = versionDesc;
  }

  @Override
  public String realmGet$versionName() {
    return versionName;
  }

  @Override
  public void realmSet$versionName(String versionName) {
    this.versionName = versionName;
  }

  @Override
  public long realmGet$timeStamp() {
    return timeStamp;
  }

  @Override
  public void realmSet$timeStamp(long timeStamp) {
    this.timeStamp = timeStamp;
  }

  @Override
  public int realmGet$versionCode() {
    return versionCode;
  }

  @Override
  public void realmSet$versionCode(int versionCode) {
    this.versionCode = versionCode;
  }

  @Override
  public int realmGet$level() {
    return level;
  }

  @Override
  public void realmSet$level(int level) {
    this.level = level;
  }
}
