/*
 * Plain data holder for a user account's profile, counters and flags, with one getter and setter
 * per field and no logic. Nothing is validated or converted: until a setter runs, ints read 0,
 * booleans read false and Strings read null, and any value, including null, is accepted as given.
 */
package com.obvonor.dianxuan.bean;

public class UserBean {

    /**
     * Field names are mixed: some start with a capital letter and others do not. Each accessor
     * name is built from the field name as written, so renaming a field also renames its getter
     * and setter.
     */
    private int ReferralStatus;

    private int notification;
    /**
     * Balance, points and expenditure are kept as Strings, so no numeric parsing or formatting
     * happens here. Callers must convert them themselves before doing arithmetic.
     */
    private String Balance;
    private boolean IsOpenBalance;
    private int couponsCount;
    private String picture;
    private String points;
    private String expenditure;
    /**
     * The order and wait counters are independent ints with no relation enforced between them. For
     * example, waitPayCount may exceed orderNumber without any error.
     */
    private int orderNumber;
    private int waitFinishCount;
    private int waitPayCount;
    private int waitSendCount;
    private int favoriteCount;
    private String realName;
    private String gradeName;
    private int gradeId;
    /**
     * The session id is stored as a plain String, and the setter does not check it for null or
     * emptiness.
     */
    private String sessionid;
    private String userName;
    private int uid;
    /**
     * The phone number and email are each paired with a separate verification flag. Updating the
     * address does not reset its flag, so the two must be set together.
     */
    private String Cellphone;
    private boolean CellPhoneVerification;
    private String Email;
    private boolean EmailVerification;
    private boolean EnableAppShake;
    private int FightGroupActiveNumber;
    private boolean IsReferral;
    private boolean EnableBulkPaymentAdvance;
    private int PrizeCount;
    private boolean IsActive;
    private boolean IsSetTradePassWord;

    /**
     * The accessors keep this field's spelling exactly: getComapnyName and setComapnyName.
     */
    private String ComapnyName;

    /**
     * Gender holds a raw int alongside a separate text field, GenderDesc. The two are not kept in
     * sync here.
     */
    private int Gender;
    private String GenderDesc;
    /**
     * The birth date is an unparsed String, so any format passes through unchanged.
     */
    private String BirthDate;


    /**
     * The privacy-agreement flag and its time are independent: setting one does not update the
     * other.
     */
    private boolean IsAgreePrivacy;
    private String AgreePrivacyTime;


    /**
     * Each setter overwrites its field with no side effects, and nothing else in the object
     * changes.
     */
    public void setReferralStatus(int ReferralStatus) {
        this.ReferralStatus = ReferralStatus;
    }

    public int getReferralStatus() {
        return ReferralStatus;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public int getNotification() {
        return notification;
    }

    public void setBalance(String Balance) {
        this.Balance = Balance;
    }

    public String getBalance() {
        return Balance;
    }

    /**
     * Boolean accessors use the get prefix instead of is, for example getIsOpenBalance, so code
     * that looks for isX getters will not find them.
     */
    public void setIsOpenBalance(boolean IsOpenBalance) {
        this.IsOpenBalance = IsOpenBalance;
    }

    public boolean getIsOpenBalance() {
        return IsOpenBalance;
    }

    public void setCouponsCount(int couponsCount) {
        this.couponsCount = couponsCount;
    }

    public int getCouponsCount() {
        return couponsCount;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPoints() {
        return points;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }

    public String getExpenditure() {
        return expenditure;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setWaitFinishCount(int waitFinishCount) {
        this.waitFinishCount = waitFinishCount;
    }

    public int getWaitFinishCount() {
        return waitFinishCount;
    }

    public void setWaitPayCount(int waitPayCount) {
        this.waitPayCount = waitPayCount;
    }

    public int getWaitPayCount() {
        return waitPayCount;
    }

    public void setWaitSendCount(int waitSendCount) {
        this.waitSendCount = waitSendCount;
    }

    public int getWaitSendCount() {
        return waitSendCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * uid is a primitive int, so a bean that was never filled in reads as 0, not null.
     */
    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }

    public void setCellphone(String Cellphone) {
        this.Cellphone = Cellphone;
    }

    public String getCellphone() {
        return Cellphone;
    }

    public void setCellPhoneVerification(boolean CellPhoneVerification) {
        this.CellPhoneVerification = CellPhoneVerification;
    }

    public boolean getCellPhoneVerification() {
        return CellPhoneVerification;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmailVerification(boolean EmailVerification) {
        this.EmailVerification = EmailVerification;
    }

    public boolean getEmailVerification() {
        return EmailVerification;
    }

    public void setEnableAppShake(boolean EnableAppShake) {
        this.EnableAppShake = EnableAppShake;
    }

    public boolean getEnableAppShake() {
        return EnableAppShake;
    }

    public void setFightGroupActiveNumber(int FightGroupActiveNumber) {
        this.FightGroupActiveNumber = FightGroupActiveNumber;
    }

    public int getFightGroupActiveNumber() {
        return FightGroupActiveNumber;
    }

    public void setIsReferral(boolean IsReferral) {
        this.IsReferral = IsReferral;
    }

    public boolean getIsReferral() {
        return IsReferral;
    }

    public void setEnableBulkPaymentAdvance(boolean EnableBulkPaymentAdvance) {
        this.EnableBulkPaymentAdvance = EnableBulkPaymentAdvance;
    }

    public boolean getEnableBulkPaymentAdvance() {
        return EnableBulkPaymentAdvance;
    }

    public void setPrizeCount(int PrizeCount) {
        this.PrizeCount = PrizeCount;
    }

    public int getPrizeCount() {
        return PrizeCount;
    }

    public void setIsActive(boolean IsActive) {
        this.IsActive = IsActive;
    }

    public boolean getIsActive() {
        return IsActive;
    }

    public void setIsSetTradePassWord(boolean IsSetTradePassWord) {
        this.IsSetTradePassWord = IsSetTradePassWord;
    }

    public boolean getIsSetTradePassWord() {
        return IsSetTradePassWord;
    }

    public void setComapnyName(String ComapnyName) {
        this.ComapnyName = ComapnyName;
    }

    public String getComapnyName() {
        return ComapnyName;
    }

    /**
     * No range check is done, so any int is stored as given.
     */
    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public int getGender() {
        return Gender;
    }

    public void setGenderDesc(String GenderDesc) {
        this.GenderDesc = GenderDesc;
    }

    public String getGenderDesc() {
        return GenderDesc;
    }

    public void setBirthDate(String BirthDate) {
        this.BirthDate = BirthDate;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setIsAgreePrivacy(boolean IsAgreePrivacy) {
        this.IsAgreePrivacy = IsAgreePrivacy;
    }

    public boolean getIsAgreePrivacy() {
        return IsAgreePrivacy;
    }

    public void setAgreePrivacyTime(String AgreePrivacyTime) {
        this.AgreePrivacyTime = AgreePrivacyTime;
    }

    /**
     * Returns the stored String unchanged, or null if it was never set.
     */
    public String getAgreePrivacyTime() {
        return AgreePrivacyTime;
    }

}
