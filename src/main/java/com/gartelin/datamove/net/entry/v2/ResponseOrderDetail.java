/*
 * Holds a single record of thirteen values through getters and void setters that store and return
 * each value unchanged. Amounts appear in two forms, a text actualAmount and a float orderAmount,
 * and nothing converts or compares one to the other. The two long time fields are likewise
 * independent.
 */
package com.gartelin.datamove.net.entry.v2;

public class ResponseOrderDetail {

    /**
     * Kept as text, so arithmetic or comparison with orderAmount needs the caller to parse it, and
     * parsing fails on null or non-numeric text.
     */
    private String actualAmount;
    private String deviceId;
    private String id;
    /**
     * A float holds about seven significant digits, so 12345.67f is stored as 12345.669921875. The
     * rounding happens on assignment, before the getter ever returns the value.
     */
    private float orderAmount;
    private String orderName;
    private String orderNo;
    private int orderStatus;
    /**
     * Raw long with no unit or time zone fixed by this class; it reads as 0 until set.
     */
    private long orderTime;
    private int orderType;
    private String paySerialNo;
    private long payTime;
    private int payType;
    private String payUserId;

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(float orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getPaySerialNo() {
        return paySerialNo;
    }

    public void setPaySerialNo(String paySerialNo) {
        this.paySerialNo = paySerialNo;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayUserId() {
        return payUserId;
    }

    public void setPayUserId(String payUserId) {
        this.payUserId = payUserId;
    }
}
