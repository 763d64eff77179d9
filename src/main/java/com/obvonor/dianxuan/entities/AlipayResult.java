package com.obvonor.dianxuan.entities;

import android.app.Activity;

/**
 * An Alipay payment result read by parseResult(): resultStatus is its status code, isResultOk
 * whether it was paid (9000) and isSignOk whether its sign checked out.
 */
public class AlipayResult {
    private final String rawResult;

    public String resultStatus;
    public boolean isResultOk;
    public boolean isSignOk;

    public AlipayResult(String rawResult, Activity activity) {
        this.rawResult = rawResult;
    }

    public void parseResult() {
        PayResult payResult = new PayResult(rawResult);
        resultStatus = payResult.getResultStatus();
        isResultOk = "9000".equals(resultStatus);
        isSignOk = payResult.checkSign(payResult.getResult());
    }
}
