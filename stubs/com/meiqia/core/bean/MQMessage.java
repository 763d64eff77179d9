/*
 * Stand-in for the Meiqia chat SDK's MQMessage (com.meiqia.core.bean): one chat message, its text and
 * when it was sent (milliseconds).
 */
package com.meiqia.core.bean;

public class MQMessage {
    private String content;
    private long created_on;

    public String getContent() {
        return content;
    }

    public long getCreated_on() {
        return created_on;
    }
}
