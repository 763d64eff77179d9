package com.obvonor.dianxuan.utils;

import com.meiqia.meiqiasdk.imageloader.MQImageLoader;

/**
 * The image loader handed to the Meiqia chat (MQImage.setImageLoader), meant to show the chat's
 * pictures with Glide 4. The chat here is a stand-in whose loader base asks for no loading
 * methods, so there is nothing to hand on to Glide.
 */
public class MQGlideImageLoader4 extends MQImageLoader {
}
