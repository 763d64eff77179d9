/*
 * Stand-in for the Meiqia chat SDK's chat screen (com.meiqia.meiqiasdk.activity): the chat service
 * can't be reached here, so it only says customer service is offline.
 */
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MQConversationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView offline = new TextView(this);
        offline.setGravity(Gravity.CENTER);
        offline.setText("客服不在线");
        setContentView(offline);
    }
}
