// Stand-in for Youth Banner 1.4 (com.youth.banner:banner 1.4.x is not served; the served 2.x has
// another API). How a Banner makes and fills the view of each page.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/** Makes the view of a page and shows one image in it. */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
