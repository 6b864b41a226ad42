/*
 * Callback for each read, with cumulative bytes, total length and whether the body is exhausted.
 */
package com.gartelin.datamove.net.update;

public interface ProgressResponseListener {
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
