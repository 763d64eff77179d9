/*
 * Plain data holder of four public String fields describing one trade.
 */
package com.obvonor.dianxuan.entities;

public class TradeBean {
    public String shop_score;
    public String tradeTimeDesc;
    public String tradeDirection;
    public String tradeRemark; //交易备注

}
