// Stand-in for Banner 1.4 (com.youth.banner): the members this app calls; not the library.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Makes the page's ImageView and loads one banner item (path) into it. */
public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
