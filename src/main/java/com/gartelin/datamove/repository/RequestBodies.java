/*
 * Builds OkHttp request bodies: text/plain bodies from strings and image bodies from a compressed
 * copy of an image file.
 */
package com.gartelin.datamove.repository;

import android.text.TextUtils;

import com.gartelin.datamove.util.ImageCompressor;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodies {
    public static RequestBody textBody(String value) {
        // A null value becomes an empty text body.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    public static RequestBody imageBody(String path) {
        if(!TextUtils.isEmpty(path)){
            File compressed= ImageCompressor.compressImage(path);
            if(compressed!=null&&compressed.exists()){
                return RequestBody.create(MediaType.parse("image/*"), compressed);
            }
        }
        // Null is returned for an empty path or when compression yields no existing file, so
        // callers must handle a missing body.
        return null;
    }
}
