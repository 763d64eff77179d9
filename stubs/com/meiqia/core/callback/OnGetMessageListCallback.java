/*
 * Stand-in for the Meiqia chat SDK's OnGetMessageListCallback (com.meiqia.core.callback): hears the
 * messages read, or the failure.
 */
package com.meiqia.core.callback;

import com.meiqia.core.bean.MQMessage;

import java.util.List;

public interface OnGetMessageListCallback {
    void onSuccess(List<MQMessage> messages);

    void onFailure(int code, String message);
}
