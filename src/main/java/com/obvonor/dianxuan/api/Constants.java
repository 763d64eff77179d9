/*
 * Gathers shared constants: success codes for responses, user-facing Chinese notices, a permission
 * request code, order type codes, error codes, a map key and integer codes for the supported ride
 * companies.
 */
package com.obvonor.dianxuan.api;

public class Constants {

    //交易成功code
    public final static String SUCCESS_CODE="000000";
    //交易成功code2
    public final static String SUCCESS_CODE_2="0000";
    //接受无座说明
    public final static String ACCEPTS_NO_SEATS_INFO="为提高购票成功率，当您所选座位售空时，系统将自动选择级别低的座位，最低选择无座";
    /**
     * One multi-line notice; each rule starts with "·" and the rules are separated by embedded
     * newlines.
     */
    public final static String CHOOSE_SEATS_ONLINE_INFO="·选座服务支持G、D、C字列车的部分坐席选座\n" +
            "·卧铺暂不支持选座\n" +
            "·余票低于十张，不支持选座。\n" +
            "·选座非购票的必要选择项\n" +
            "·选座后将优先为您占座已选择的坐席，但不保证100%占座成功，票量不足的情况下，以实际出票的占座结果为准";

    //权限请求返回码
    public static final int ACCESS_FINE_LOCATION_COMMANDS_REQUEST_CODE = 1;
    //类型
    public final static String RANDOM="DD01";
    /**
     * Paired with RANDOM as the two type code values.
     */
    public final static String NOT_RANDOM="CP01";
    //网络错误
    public final static String NET_ERROR="网络连接或响应超时";

    //腾讯地图key
    public final static String TENCENT_KEY="YOUR_TENCENT_MAP_KEY";
    //权限错误码
    public static final String NO_PERMISSION = "7777";

    /**
     * Error code string kept alongside NO_PERMISSION.
     */
    public static final String FAILED_CODE = "8485";

    //支持公司
    public final static int DIDI_CODE=3001;
    /**
     * Company codes run consecutively from 3001 to 3004, one per supported company.
     */
    public final static int YIDAO_CODE=3002;
    public final static int CAOCAO_CODE=3003;
    public final static int SHENZHOU_CODE=3004;
}
