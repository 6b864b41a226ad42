// Stand-in for the Banner library's com.youth.banner.loader.ImageLoader (library not served on
// Maven Central): the app's loader puts each banner image into the page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
