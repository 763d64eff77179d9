/*
 * Push message record; MessageListAdapter shows time, title and content, and opens Extras as the
 * web address.
 */
package com.obvonor.dianxuan.adapter;

public class MsgInfo {
    public String Extras;
    public String PushContent;
    public String PushSendTime;
    public String Type;
    public String PushRecordId;
    public String PushTitle;
    public String PushMsgType;
}
