/*
 * Wraps a ResponseBody so that every read from its source reports the cumulative bytes read to a
 * listener. Content type and length are delegated to the wrapped body. The buffered source is
 * built once and cached, so the byte counter keeps growing across repeated source() calls rather
 * than restarting at zero.
 */
package com.gartelin.datamove.net.update;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressResponseListener progressListener;
    /**
     * Created lazily on the first source() call; reading the body through responseBody.source()
     * directly would bypass progress reporting.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressResponseListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            // Running total kept in the anonymous source, so it lives as long as the cached
            // bufferedSource.
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // Called on every read, including the final one returning -1. Example: a 1000-byte
                // body read as 512 then 488 bytes reports (512,1000,false), (1000,1000,false),
                // then (1000,1000,true). contentLength is -1 when the length is unknown.
                progressListener.onResponseProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }
}
