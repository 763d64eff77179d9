package com.obvonor.dianxuan.bean;

/**
 * A passenger's certificate: its type ("1" identity card) and number.
 */
public class CertificateCardBean {
    private String idType;
    private String idNo;

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
}
