/*
 * Stand-in for the Baidu OCR SDK's IDCardResult (com.baidu.ocr.sdk.model): what was read off an ID card.
 */
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private String idNumber;
    private String expiryDate;

    public String getIdNumber() {
        return idNumber;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
