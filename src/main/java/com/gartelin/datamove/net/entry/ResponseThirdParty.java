/*
 * Pairs a third-party id string with an int type code; both are stored as given, and the type is 0
 * until set.
 */
package com.gartelin.datamove.net.entry;

public class ResponseThirdParty {
    private String thirdId;
    private int thirdPartyType;

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public int getThirdPartyType() {
        return thirdPartyType;
    }

    public void setThirdPartyType(int thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }
}
