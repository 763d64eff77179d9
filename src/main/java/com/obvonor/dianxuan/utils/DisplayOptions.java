package com.obvonor.dianxuan.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class DisplayOptions {

    /**
     * Options for images in lists: loadingRes while loading, failRes for a missing address or a
     * failed load, cached in memory and on disk.
     */
    public static DisplayImageOptions getListOptions(int loadingRes, int failRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingRes)
                .showImageForEmptyUri(failRes)
                .showImageOnFail(failRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
