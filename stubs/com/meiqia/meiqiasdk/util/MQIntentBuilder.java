/*
 * Stand-in for the Meiqia chat SDK's MQIntentBuilder (com.meiqia.meiqiasdk.util): builds the intent of
 * the chat screen, here the stand-in MQConversationActivity, which says the service is offline.
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.util.HashMap;
import java.util.Map;

public class MQIntentBuilder {
    private final Context context;
    private final HashMap<String, String> clientInfo = new HashMap<>();
    private String customizedId;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public MQIntentBuilder setClientInfo(Map<String, String> clientInfo) {
        this.clientInfo.putAll(clientInfo);
        return this;
    }

    public MQIntentBuilder setCustomizedId(String customizedId) {
        this.customizedId = customizedId;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(context, MQConversationActivity.class);
        intent.putExtra("clientInfo", clientInfo);
        intent.putExtra("customizedId", customizedId);
        return intent;
    }
}
