/*
 * Stand-in for the Meiqia chat SDK's MQConfig (com.meiqia.meiqiasdk.util), a chat service that can't be
 * reached here: starting it fails (reported on the main thread), the service is offline.
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnInitCallback;

public final class MQConfig {
    private static final int ERROR_OFFLINE = -1;

    private MQConfig() {
    }

    public static void init(Context context, String appKey, final OnInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(ERROR_OFFLINE, "chat service offline");
            }
        });
    }
}
