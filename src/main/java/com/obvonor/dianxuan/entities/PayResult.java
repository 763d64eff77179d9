package com.obvonor.dianxuan.entities;

/**
 * The result text an Alipay payment returns, "resultStatus={9000};memo={...};result={...}", split
 * into its three parts. resultStatus 9000 is paid, 8000 still being confirmed, anything else failed.
 */
public class PayResult {
    private String resultStatus = "";
    private String memo = "";
    private String result = "";

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = value(rawResult, "resultStatus", false);
        memo = value(rawResult, "memo", false);
        // the result part is last and may itself hold braces, so it runs to the last one
        result = value(rawResult, "result", true);
    }

    private static String value(String raw, String key, boolean toLastBrace) {
        String open = key + "={";
        int start = raw.startsWith(open) ? 0 : raw.indexOf(";" + open);
        if (start < 0) {
            return "";
        }
        start = raw.indexOf(open, start) + open.length();
        int end = toLastBrace ? raw.lastIndexOf('}') : raw.indexOf('}', start);
        return end < start ? "" : raw.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    /**
     * Whether the result's sign is Alipay's. The app holds no Alipay public key to verify it
     * with, so no result passes.
     */
    public boolean checkSign(String result) {
        return false;
    }
}
