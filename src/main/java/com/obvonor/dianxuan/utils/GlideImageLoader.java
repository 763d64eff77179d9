/*
 * Banner image loader that passes each item's source to Glide, which decodes it as a bitmap into
 * the given ImageView.
 */
package com.obvonor.dianxuan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

// 使用轮播图的时候需要添加ImageLoader类
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // 加载图片为bitmap格式
        Glide.with(context).asBitmap().load(path).into(imageView);

    }
}
