/*
 * Holds one record of ten values, eight text fields and two int fields. Each value has a plain
 * getter and a void setter with no validation, conversion or side effects. Two parallel groups of
 * three text fields share the apply and owner prefixes, and the class keeps no link between the
 * two groups.
 */
package com.gartelin.datamove.net.entry.v2;

public class ResponseNotifyMsgInfo {

    private String applyAcount;
    private String applyHead;
    private String applyUserName;
    private String context;
    /**
     * Reads as 0 until it is set, so an unset id cannot be told apart from an explicit 0.
     */
    private int id;
    private String imei;
    private String ownerAcount;
    private String ownerHead;
    private String ownerUserName;
    /**
     * Raw int with no range check, so any value, including a negative one, is stored as given.
     */
    private int status;

    public String getApplyAcount() {
        return applyAcount;
    }

    public void setApplyAcount(String applyAcount) {
        this.applyAcount = applyAcount;
    }

    public String getApplyHead() {
        return applyHead;
    }

    public void setApplyHead(String applyHead) {
        this.applyHead = applyHead;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOwnerAcount() {
        return ownerAcount;
    }

    public void setOwnerAcount(String ownerAcount) {
        this.ownerAcount = ownerAcount;
    }

    public String getOwnerHead() {
        return ownerHead;
    }

    public void setOwnerHead(String ownerHead) {
        this.ownerHead = ownerHead;
    }

    public String getOwnerUserName() {
        return ownerUserName;
    }

    public void setOwnerUserName(String ownerUserName) {
        this.ownerUserName = ownerUserName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
