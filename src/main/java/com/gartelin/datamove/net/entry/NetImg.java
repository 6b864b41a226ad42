/*
 * Pairs downloaded image bytes with their OkHttp MediaType; both are null until set.
 */
package com.gartelin.datamove.net.entry;

import okhttp3.MediaType;

/**
 * 用于获取网络的图像
 *
 */
public class NetImg {
    private MediaType mediaType;
    private byte[] content;

    /**
     * Returns the stored array itself, so a caller that changes its bytes also changes this
     * object's content.
     */
    public byte[] getContent() {
        return content;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
