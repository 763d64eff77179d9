/*
 * Payment result event holding an integer return code and a message, both fixed at construction
 * and read by getters.
 */
package com.obvonor.dianxuan.events;

public class WxPayOrderResultEvent {
    private int iRet;
    private String message;

    public WxPayOrderResultEvent(int iRet, String message) {
        this.iRet = iRet;
        this.message = message;
    }

    public int GetRetCode() {
        return this.iRet;
    }

    public String GetMessage() {
        return this.message;
    }
}
