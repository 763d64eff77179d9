/*
 * Stand-in for Fresco's Fresco (com.facebook.drawee.backends.pipeline), whose served AARs need native
 * libraries: the stand-in SimpleDraweeView is a plain ImageView, so there is no image pipeline to set up.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public final class Fresco {
    private Fresco() {
    }

    public static void initialize(Context context) {
    }
}
