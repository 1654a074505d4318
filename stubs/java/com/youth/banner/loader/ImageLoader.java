/*
 * Stand-in for the youth banner (com.youth.banner:banner), which no registry here serves: the
 * app's subclasses draw each slide. createImageView makes the view of one slide (a plain
 * ImageView unless overridden); displayImage loads the image path into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
