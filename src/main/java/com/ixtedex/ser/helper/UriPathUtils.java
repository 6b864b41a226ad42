/*
 * Returns a file path for a Uri. File or scheme-less Uris give their path directly, and content
 * Uris are queried for the media DATA column. A null Uri, any other scheme or an empty query
 * result gives null.
 */
package com.ixtedex.ser.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Uri 转文件路径 (裁剪结果为 file://, 相册为 content://)
 */
public final class UriPathUtils {

    private UriPathUtils() {
    }

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    }
                } finally {
                    // Closing in finally releases the cursor even when the value is returned early
                    // or the column lookup throws.
                    cursor.close();
                }
            }
        }
        return null;
    }
}
