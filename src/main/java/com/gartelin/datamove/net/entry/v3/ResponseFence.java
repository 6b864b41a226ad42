/*
 * Holds twelve values whose setters each assign one field and return the same instance, so updates
 * chain. For example, new ResponseFence().setId(id).setRadius(100).setEnabled(true) builds one
 * object in a single expression. Getters return fields unchanged, and the boolean uses the
 * isEnabled form. No setter validates or relates fields, so point, radius and the two time values
 * are set independently.
 */
package com.gartelin.datamove.net.entry.v3;

public class ResponseFence {

    private String address;
    private String addressTitle;
    private long createTime;
    /**
     * Primitive boolean, so an unset value reads as false and cannot be told apart from one set to
     * false.
     */
    private boolean enabled;

    private String fenceName;
    private String id;
    /**
     * Stored as a single text value; splitting it into parts is left to callers.
     */
    private String point;
    /**
     * Plain int with no range check, so zero or negative values are stored as given.
     */
    private int radius;
    private String remark;
    /**
     * Text status kept alongside the int syncStatus; they are separate fields, and changing one
     * leaves the other untouched.
     */
    private String status;

    private int syncStatus;
    private long updateTime;

    public String getAddress() {
        return address;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFenceName() {
        return fenceName;
    }

    public String getId() {
        return id;
    }

    public String getPoint() {
        return point;
    }

    public int getRadius() {
        return radius;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ResponseFence setAddress(String address) {
        this.address = address;
        return this;
    }

    public ResponseFence setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
        return this;
    }

    public ResponseFence setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public ResponseFence setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ResponseFence setFenceName(String fenceName) {
        this.fenceName = fenceName;
        return this;
    }

    public ResponseFence setId(String id) {
        this.id = id;
        return this;
    }

    public ResponseFence setPoint(String point) {
        this.point = point;
        return this;
    }

    public ResponseFence setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public ResponseFence setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public ResponseFence setStatus(String status) {
        this.status = status;
        return this;
    }

    public ResponseFence setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
        return this;
    }

    public ResponseFence setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }
}
