/*
 * Starts a square crop into a new cache file, decides whether an image value is a local file or a
 * server path, and turns any Drawable into a Bitmap.
 */
package com.ixtedex.ser.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.soundcloud.android.crop.Crop;

import java.io.File;

/**
 * 头像裁剪与显示
 */
public final class CropHelper {

    private CropHelper() {
    }

    /**
     * 正方形裁剪, 结果写入缓存目录, 在 onActivityResult 的 Crop.REQUEST_CROP (6709) 返回
     */
    public static void startCrop(Activity activity, Uri source) {
        // The millisecond timestamp gives each crop its own file name, so an earlier result is not
        // overwritten.
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
        Crop.of(source, destination).asSquare().start(activity);
    }

    /**
     * 刚裁剪的本地图片原样返回, 服务端图片补全地址
     */
    public static String getImageUrl(String img) {
        // A value that exists as a local file is returned unchanged; any other non-empty value is
        // treated as a server path.
        if (TextUtils.isEmpty(img) || new File(img).exists()) {
            return img;
        }
        return ImageUrlUtils.toFullImageUrl(img);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as is, without copying.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1; the minimum of 1 keeps createBitmap from
        // being given zero or negative sizes.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
