/*
 * Wraps an int status together with a list of ResponseLocationItem results.
 */
package com.gartelin.datamove.net.entry;

import java.util.List;

public class ResponseLocation {

    private List<ResponseLocationItem> result;
    private int status;

    /**
     * Returns the stored list itself, or null if it was never set, so check for null before
     * iterating.
     */
    public List<ResponseLocationItem> getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setResult(List<ResponseLocationItem> result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
