/*
 * Holds three numbered slots for one device, each with a phone, a name and an int allowUpdates
 * value, plus a separate _temp name and phone per slot and an int flag. Fields with the same
 * number belong together: phone1, name1, allowUpdates1, name1_temp and phone1_temp form slot 1.
 * The setters for imei, the allowUpdates values, the _temp fields and flag return this so they can
 * be chained, while the others return void.
 */
package com.gartelin.datamove.net.entry;

public class ResponseTels {
  private String deviceId;
  private String imei;
  private String userId;
  private String phone1;
  private String phone2;
  private String phone3;
  private String name1;
  private String name2;
  private String name3;
  /**
   * The three ints are 0 until set, and no range is checked, so any value is stored as given.
   */
  private int allowUpdates1;
  private int allowUpdates2;
  private int allowUpdates3;
  /**
   * The _temp fields are stored apart from name1..name3 and phone1..phone3, and setting one never
   * changes its counterpart, so keeping the two sets in step is the caller's job.
   */
  private String name1_temp;
  private String name2_temp;
  private String name3_temp;
  private String phone1_temp;
  private String phone2_temp;
  private String phone3_temp;
  /**
   * Defaults to 0 and is stored exactly as given.
   */
  private int flag;

  public String getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public String getImei() {
    return imei;
  }

  /**
   * Returns this, so for example new ResponseTels().setImei(x).setFlag(1) works in one expression,
   * while void setters such as setUserId need separate statements.
   */
  public ResponseTels setImei(String imei) {
    this.imei = imei;
    return this;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getPhone1() {
    return phone1;
  }

  public void setPhone1(String phone1) {
    this.phone1 = phone1;
  }

  public String getPhone2() {
    return phone2;
  }

  public void setPhone2(String phone2) {
    this.phone2 = phone2;
  }

  public String getPhone3() {
    return phone3;
  }

  public void setPhone3(String phone3) {
    this.phone3 = phone3;
  }

  public String getName1() {
    return name1;
  }

  public void setName1(String name1) {
    this.name1 = name1;
  }

  public String getName2() {
    return name2;
  }

  public void setName2(String name2) {
    this.name2 = name2;
  }

  public String getName3() {
    return name3;
  }

  public void setName3(String name3) {
    this.name3 = name3;
  }

  public int getAllowUpdates1() {
    return allowUpdates1;
  }

  public ResponseTels setAllowUpdates1(int allowUpdates1) {
    this.allowUpdates1 = allowUpdates1;
    return this;
  }

  public int getAllowUpdates2() {
    return allowUpdates2;
  }

  public ResponseTels setAllowUpdates2(int allowUpdates2) {
    this.allowUpdates2 = allowUpdates2;
    return this;
  }

  public int getAllowUpdates3() {
    return allowUpdates3;
  }

  public ResponseTels setAllowUpdates3(int allowUpdates3) {
    this.allowUpdates3 = allowUpdates3;
    return this;
  }

  public String getName1_temp() {
    return name1_temp;
  }

  public ResponseTels setName1_temp(String name1_temp) {
    this.name1_temp = name1_temp;
    return this;
  }

  public String getName2_temp() {
    return name2_temp;
  }

  public ResponseTels setName2_temp(String name2_temp) {
    this.name2_temp = name2_temp;
    return this;
  }

  public String getName3_temp() {
    return name3_temp;
  }

  public ResponseTels setName3_temp(String name3_temp) {
    this.name3_temp = name3_temp;
    return this;
  }

  public String getPhone1_temp() {
    return phone1_temp;
  }

  public ResponseTels setPhone1_temp(String phone1_temp) {
    this.phone1_temp = phone1_temp;
    return this;
  }

  public String getPhone2_temp() {
    return phone2_temp;
  }

  public ResponseTels setPhone2_temp(String phone2_temp) {
    this.phone2_temp = phone2_temp;
    return this;
  }

  public String getPhone3_temp() {
    return phone3_temp;
  }

  public ResponseTels setPhone3_temp(String phone3_temp) {
    this.phone3_temp = phone3_temp;
    return this;
  }

  public int getFlag() {
    return flag;
  }

  public ResponseTels setFlag(int flag) {
    this.flag = flag;
    return this;
  }
}
