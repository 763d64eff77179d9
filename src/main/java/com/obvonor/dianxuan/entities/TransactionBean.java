/*
 * Serializable holder of a transaction's name, type and money, all Strings, which the constructor
 * sets and setters can change.
 */
package com.obvonor.dianxuan.entities;

import java.io.Serializable;

public class TransactionBean implements Serializable {

    private String TransactionName;
    private String TransactionType;
    private String TransactionMoney;

    /**
     * Takes its arguments in the order name, money, type, which differs from the field order, so
     * callers must pass money second.
     */
    public TransactionBean(String transactionName, String transactionmoney,String transactionType ) {
        this.TransactionName = transactionName;
        this.TransactionType = transactionType;
        this.TransactionMoney = transactionmoney;
    }

    public String getTransactionName() {
        return TransactionName;
    }

    public void setTransactionName(String transactionName) {
        this.TransactionName = transactionName;
    }

    public String getTransactionType() {
        return TransactionType;
    }

    public void setTransactionType(String transactionType) {
        this.TransactionType = transactionType;
    }

    public String getTransactionMoney() {
        return TransactionMoney;
    }

    /**
     * The money setter is spelled setTransactionmoney while the getter is getTransactionMoney, so
     * callers must use each name exactly as written.
     */
    public void setTransactionmoney(String transactionmoney) {
        this.TransactionMoney = transactionmoney;
    }
}
