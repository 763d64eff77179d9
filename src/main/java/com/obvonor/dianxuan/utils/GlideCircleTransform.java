/*
 * A Glide bitmap transformation that delegates to TransformationUtils.circleCrop. It holds no
 * settings, so all instances compare equal and share one hash and one disk-cache key built from
 * the ID string, which lets Glide reuse cached results across instances.
 */
package com.obvonor.dianxuan.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 把图片裁成圆形（头像用）
 */
public class GlideCircleTransform extends BitmapTransformation {

    /**
     * Changing this string changes both the hash and the disk-cache key, so circle crops cached
     * earlier are no longer found.
     */
    private static final String ID = "com.obvonor.dianxuan.utils.GlideCircleTransform";

    public GlideCircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
