/*
 * Stand-in for youth Banner 1.4's ImageLoader (com.youth.banner), which no Maven registry serves:
 * the app's loader puts each banner image into the ImageView the banner makes with createImageView.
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
