/*
 * Holds one node of a region tree: id, code, name and pid strings, plus two lists of nodes of the
 * same type, so each node can nest further levels below it.
 */
package com.gartelin.datamove.net.entry;

import java.util.List;

public class ResponseRegion {
    /**
     * The four strings start empty rather than null, so their getters never return null unless a
     * setter stores null.
     */
    private String id = "";
    private String code = "";
    private String name = "";
    private String pid = "";
    /**
     * Both child lists stay null until set, so callers must check for null before iterating them.
     */
    private List<ResponseRegion> city;
    private List<ResponseRegion> districtCounty;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<ResponseRegion> getCity() {
        return city;
    }

    public void setCity(List<ResponseRegion> city) {
        this.city = city;
    }

    public List<ResponseRegion> getDistrictCounty() {
        return districtCounty;
    }

    /**
     * This is the only setter that returns the node, so a call chain can continue from it.
     */
    public ResponseRegion setDistrictCounty(List<ResponseRegion> districtCounty) {
        this.districtCounty = districtCounty;
        return this;
    }

    /**
     * Returns the same value as getName().
     */
    public String getPickerViewText() {
        return name;
    }
}
