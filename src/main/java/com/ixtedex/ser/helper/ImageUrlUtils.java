/*
 * Turns a relative server image path into a full URL under ApiBuilder.BASE_URL, adding the slash
 * if it is missing; empty values and absolute http or https URLs pass through unchanged.
 */
package com.ixtedex.ser.helper;

import android.text.TextUtils;

import com.gartelin.datamove.net.retrofit.ApiBuilder;

/**
 * 服务端返回的相对图片路径补全为完整地址
 */
public final class ImageUrlUtils {

    private ImageUrlUtils() {
    }

    public static String toFullImageUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return ApiBuilder.BASE_URL + (path.startsWith("/") ? path : "/" + path);
    }
}
