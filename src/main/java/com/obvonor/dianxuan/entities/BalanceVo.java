/*
 * Holds balance figures as strings and derives a two-decimal available amount from them.
 */
package com.obvonor.dianxuan.entities;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * 预存款信息
 */
public class BalanceVo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 用户编号
     */
    public String UID;
    /**
     * 预存款账户余额
     */
    public String Balance;
    /**
     * 请求提现金额
     */
    public String RequestBalance;
    /**
     * 是否开通预存款账户
     */
    public boolean IsOpenBalance;

    /**
     * 可用金额
     * @return
     */
    public String UsableBalance(){
        // Both strings are parsed on each call: a null throws NullPointerException and non-numeric
        // text throws NumberFormatException; for example, 100.5 minus 20 gives 80.5.
        Double usable = Double.parseDouble(Balance)-Double.parseDouble(RequestBalance);
        // The pattern 0.00 always shows two decimals and rounds half-even: 80.5 prints 80.50,
        // 0.125 prints 0.12, and a negative result keeps its minus sign.
        DecimalFormat df1 = new DecimalFormat("0.00");
        return df1.format(usable);
    }
}
