// Stand-in for Youth Banner 1.4 (com.youth.banner:banner 1.4.x is not served; the served 2.x has
// another API). Subclasses load one image into the ImageView of a page (the app uses Glide).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** An ImageLoaderInterface whose pages are plain ImageViews. */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
