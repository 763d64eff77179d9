/*
 * Stand-in for the Meiqia chat SDK's MQManager (com.meiqia.core), a chat service that can't be reached
 * here: no conversation ever took place, so the stored message list is empty (answered on the main thread).
 */
package com.meiqia.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;

import java.util.ArrayList;

public class MQManager {
    private static MQManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MQManager() {
    }

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) {
            instance = new MQManager();
        }
        return instance;
    }

    /** The stored messages older than lastMessageCreateOn, at most length of them. */
    public void getMQMessageFromDatabase(long lastMessageCreateOn, int length, final OnGetMessageListCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new ArrayList<MQMessage>());
            }
        });
    }
}
