/*
 * Read-only recharge option with an id, a name and a description and value pair, all kept as
 * strings and reached through getters.
 */
package com.gartelin.datamove.net.entry.v2;

public class ResponseRechargeType {
    private String id;
    private String name;
    private String commonDesc;
    private String commonValue;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCommonDesc() {
        return commonDesc;
    }

    public String getCommonValue() {
        return commonValue;
    }
}
