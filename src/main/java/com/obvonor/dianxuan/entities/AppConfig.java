/*
 * Builds the server addresses the app calls, all from one base string read from the app_url string
 * resource in the constructor. Each getter appends a fixed path to that base. The member-center
 * getters also append a SessionId query parameter that is fetched from Preferences on every call,
 * so the returned string carries whatever token is stored at that moment. Construct it with a
 * Context before calling any getter, because the base is set only there.
 */
package com.obvonor.dianxuan.entities;

import android.content.Context;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;

/**
 * 系统配置
 */
public class AppConfig {
    /**
     * Only RestfulServer is assigned in this class; this field and the next three stay null unless
     * a caller sets them.
     */
    public String AppName;
    public String AppVersion;
    public String ReleaseDate;
    public String RestfuAppKey;
    /**
     * Read once in the constructor and never re-read; it is public, so a caller may overwrite it,
     * and every later getter then uses the new value.
     */
    public String RestfulServer;

    public AppConfig(Context ctx){
        RestfulServer = ctx.getResources().getString(R.string.app_url);
    }

    /**
     * Plain concatenation with no slash handling: a base B gives B followed by
     * /API/SiteHandler.ashx, and a base that ends in a slash gives a doubled slash.
     */
    public String getAppInformationUrl(){
        return RestfulServer + "/API/SiteHandler.ashx";
    }

    /**
     * 获取首页数据地址
     * @return
     */
    public String getHomeDataUrl(){
        return RestfulServer + "/API/DefaultJson.ashx";
    }

    /**
     * 主页地址(修改会员)
     *
     * @return
     */
    public String getUserInfoUrl() {
        // This path differs from getUserHandler only in the case of the letter u; the two are
        // separate strings, so a case-sensitive server treats them as different resources.
        return RestfulServer + "/API/userHandler.ashx";
    }

    /**
     * 商品分类，商品推荐
     *
     * @return
     */
    public String getCategoriesUrl() {
        return RestfulServer + "/API/CategoryHandler.ashx";
    }

    public String getProducts() {
        return RestfulServer + "/API/ProductsJson.ashx";
    }

    public String getUserHandler() {
        return RestfulServer + "/API/UserHandler.ashx";
    }

    /**
     * 会员中心 - 个人信息
     *
     * @return
     */
    public String getUserProfile() {
        // The token is concatenated raw, without URL-encoding, and a null token becomes the
        // literal text null in the query; build the URL again after login rather than keeping an
        // older one.
        return RestfulServer + "/AppShop/UserInfo.aspx?edit=true&SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 购物车
     *
     * @return
     */
    public String getUserCert() {
        return RestfulServer + "/AppShop/ShoppingCart.aspx?SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 收藏
     *
     * @return
     */
    public String getUserFavorites() {
        return RestfulServer + "/AppShop/MyFavorites.aspx?SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 地址管理
     *
     * @return
     */
    public String getUserAddress() {
        return RestfulServer + "/AppShop/EditShippingAddress.aspx?SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 安全设置
     *
     * @return
     */
    public String getUserSafe() {
        return RestfulServer + "spa/safeSettings/?SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 我的推荐码
     *
     * @return
     */
    public String getMyReferral() {
        return RestfulServer + "/AppShop/Referral.aspx?SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 供货商推荐码地址
     *
     * @return
     */
    public String getSupplyReferral() {
        return RestfulServer + "/AppShop/ReferralAgreement.aspx?SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 我的预存款
     *
     * @return
     */
    public String getMyImprestAccount() {
        return RestfulServer + "/AppShop/MyAccountSummary.aspx?SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 获取抽奖记录
     * @return
     */
    public String getLotteryHistory(){
        return RestfulServer +  "/AppShop/DrawingBox.aspx?SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 我的订单(待支付)
     *
     * @return
     */
    public String getUserOrder1() {
        // The three numbered order getters differ only in passing status=1, 2 or 3; getUserOrder
        // passes no status parameter at all.
        return RestfulServer + "/AppShop/MemberOrders.aspx?status=1&SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 我的订单(待发货)
     *
     * @return
     */
    public String getUserOrder2() {
        return RestfulServer + "/AppShop/MemberOrders.aspx?status=2&SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 我的订单(待收货)
     *
     * @return
     */
    public String getUserOrder3() {
        return RestfulServer + "/AppShop/MemberOrders.aspx?status=3&SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 我的订单
     *
     * @return
     */
    public String getUserOrder() {
        return RestfulServer + "/AppShop/MemberOrders.aspx?SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 我的现金券
     *
     * @return
     */
    public String getMyCashTicket() {
        return RestfulServer + "/AppShop/MemberWeiXinRedEnvelopeCoupons.aspx?usedType=1&SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 产品订单 详细信息
     *
     * @return
     */
    public String getProductOrderDetail(String OrderId){
        // String.format fills the base, OrderId and token in that order, and a null prints as
        // null; for example, base B, order 42 and token T give
        // B/AppShop/MemberOrderDetails.aspx?orderId=42&SessionId=T.
        return String.format("%s/AppShop/MemberOrderDetails.aspx?orderId=%s&SessionId=%s",
                RestfulServer,OrderId,Preferences.getAccessToken());
    }

    /**
     * 会员中心 - 我的积分商城
     *
     * @return
     */
    public String getMyPointMall() {
        return RestfulServer + "/AppShop/PointMall.aspx?SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 设置登录密码
     *
     * @return
     */
    public String getModifyPwd() {
        return RestfulServer + "/AppShop/SetPassword.aspx?SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 设置资金密码
     *
     * @return
     */
    public String getModifyDeal() {
        return RestfulServer + "/AppShop/SetDealPassword.aspx?SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 我的退货申请
     *
     * @return
     */
    public String getMyReturnApply() {
        return RestfulServer + "/AppShop/UserReturns.aspx?SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 我的退款申请
     *
     * @return
     */
    public String getMyRefundApply() {
        return RestfulServer + "/AppShop/AfterSaleOrders.aspx?SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 优惠券
     *
     * @return
     */
    public String getUserCoupons() {
        return RestfulServer + "/AppShop/MemberCoupons.aspx?SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 会员中心 - 商品咨询
     *
     * @return
     */
    public String getUserConsultations() {
        return RestfulServer + "/AppShop/MyConsultations.aspx?SessionId=" + Preferences.getAccessToken();
    }

    /**
     * 获取数据模板页
     * @return
     */
    public String getHomeTemplate() {
        // This template file path also gets the SessionId appended, so its URL changes whenever
        // the stored token changes.
        return RestfulServer + "/Templates/appshop/data/default2.txt?SessionId=" + Preferences.getAccessToken();
    }
}
