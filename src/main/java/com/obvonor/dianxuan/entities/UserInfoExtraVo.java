/*
 * Serializable holder for an extended user profile whose public fields carry account, contact,
 * verification, count and balance values. UsableBalance derives the spendable amount from two of
 * the string fields.
 */
package com.obvonor.dianxuan.entities;

import java.io.Serializable;
import java.text.DecimalFormat;

public class UserInfoExtraVo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String UID;
    public String RealName;
    public String GradeId;
    public String GradeName;
    public String Points;
    public String Balance;
    public String RequestBalance;
    public boolean IsOpenBalance;
    public String Cellphone;
    public boolean CellPhoneVerification;
    public String Email;
    public boolean EmailVerification;
    public String BirthDate;
    public String Gender;
    public String GenderDesc;
    public String favoriteCount;
    public String couponsCount;
    public String WaitPayCount;
    public String WaitFinishCount;

    public Boolean IsActive;//是否已认证
    public String comapnyName;//公司名称
    public int ReferralStatus;//推荐人审核状态
    public String picture;//头像


    public int FightGroupActiveNumber;

    public boolean EnableAppShake;

    /**
     * Parses Balance and RequestBalance as doubles, subtracts, and formats with "0.00". For
     * example, "120.5" and "20" give "100.50", and a result of 0.5 gives "0.50" with a leading
     * zero.
     */
    public String UsableBalance(){
        Double balance = Double.parseDouble(this.Balance);
        Double requestBalance = Double.parseDouble(this.RequestBalance);
        Double usable=balance-requestBalance;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(usable);
    }

}
