// Stand-in for MVVMLight's com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter (library not
// served on Maven Central): the ImageView adapters the generated binding classes call.
package com.kelin.mvvmlight.bindingadapter.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    /**
     * Loads the image at the uri (http(s), file, content, or a plain file path) into the view
     * with Picasso, showing the placeholder resource while it loads and when it fails. An empty
     * uri shows the placeholder alone. A placeholder of 0 means none.
     */
    public static void loadImage(ImageView imageView, String uri, int placeholderImageRes) {
        if (TextUtils.isEmpty(uri)) {
            Picasso.get().cancelRequest(imageView);
            if (placeholderImageRes != 0) {
                imageView.setImageResource(placeholderImageRes);
            } else {
                imageView.setImageDrawable(null);
            }
            return;
        }
        RequestCreator request = uri.startsWith("/")
                ? Picasso.get().load(new File(uri))
                : Picasso.get().load(uri);
        if (placeholderImageRes != 0) {
            request = request.placeholder(placeholderImageRes).error(placeholderImageRes);
        }
        request.into(imageView);
    }
}
