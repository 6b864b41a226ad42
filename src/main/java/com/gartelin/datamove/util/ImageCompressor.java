/*
 * Shrinks an image file: one under 200 KB comes back unchanged. A larger one has its bounds read,
 * is decoded as a subsampled bitmap and is written as JPEG at quality 50 to a new temp file. It
 * returns null for an empty path, a failed decode or a write error.
 */
package com.gartelin.datamove.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

    public static File compressImage(String filepath) {
        if (TextUtils.isEmpty(filepath)) {
            return null;
        }
        File file = new File(filepath);

        long length = file.length();
        long kb = 200;
        long maxLength = kb * 1024;

        if (length < maxLength) {
            return file;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outHeight and outWidth without allocating pixels, so bm is
        // null after this call.
        options.inJustDecodeBounds = true;
        Bitmap bm = BitmapFactory.decodeFile(filepath, options);

        int height = options.outHeight;
        int width = options.outWidth;

        // Pixel count scales with the square of each side, so the per-side factor is the square
        // root of the size ratio: an 800 KB file gives ratio 4 and factor 2.
        double sampleSize = Math.sqrt(length / (float) maxLength);
        options.outHeight = (int) (height / sampleSize);
        options.outWidth = (int) (width / sampleSize);

        // Adding 0.5 rounds to the nearest int, so a factor of 2 becomes 2 (2.5 truncated) and
        // each side is halved; BitmapFactory treats inSampleSize values below 1 as 1.
        options.inSampleSize = (int) (sampleSize + 0.5);
        options.inJustDecodeBounds = false;
        bm = BitmapFactory.decodeFile(filepath, options);
        if (bm == null) {
            return null;
        }
        file = null;
        try {
            file = File.createTempFile("temp", "png");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            bm.recycle();
            return null;
        }
        Log.d("", "sss ok " + file.length());
        if (!bm.isRecycled()) {
            bm.recycle();
        }
        return file;
    }
}
