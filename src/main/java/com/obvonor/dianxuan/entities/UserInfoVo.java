/*
 * Serializable holder for the basic user record: identity, contact, verification and company
 * fields, the session token, and flags for privacy agreement and trade password.
 */
package com.obvonor.dianxuan.entities;

import java.io.Serializable;

//用户信息
public class UserInfoVo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String UID;
    public String GradeId;
    public String Cellphone;
    public String Email;
    public String realName;//真实姓名

    public Boolean IsActive;//是否已认证
    public String ComapnyName;//公司名称

    public String SessionToken;
    
    public Boolean IsAgreePrivacy;
    public Boolean IsSetTradePassWord;
}
