/*
 * Keeps the app's saved settings and session data in one private SharedPreferences file, exposed
 * through static get/set pairs that each map to a fixed key. init must run once with the
 * Application before any other call, because every getter and the shared put helper read the
 * static prefs field and throw NullPointerException while it is unset. Setters go through put,
 * which picks the typed editor method from the value's runtime class and commits at once. Getters
 * read directly with a per-key default, usually an empty string. The update info and the member
 * info are Java-serialized objects stored as Base64 text.
 */
package com.obvonor.dianxuan.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.obvonor.dianxuan.entities.AppInformationVo;
import com.obvonor.dianxuan.entities.UserInfoVo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Preferences {

    /**
     * The single handle that every accessor shares; it stays null until init runs.
     */
    private static SharedPreferences prefs;


    // 在应用启动的时候就得调用（把类和具体的Android系统Application类解耦）
    public static void init(Application application) {
        // MODE_PRIVATE limits the file to this app, and every key in this class lives in this one
        // file, so each key string must stay distinct.
        prefs = application.getSharedPreferences("my_pref",
                Context.MODE_PRIVATE);
    }

    public static final String PREF_MEMBERINFO = "memberinfo"; // 所有的跟用户登录信息都放到里面
    public static final String PREF_LAST_UPDATE_TIME = "last_update_time";
    public static final String PREF_LAST_VERSION_DIALOG = "last_version_dialog";
    public static final String PREF_NEW_CONTENT_UPDATED_AT = "newContentUpdatedAt";
    public static final String PREF_FIRST_RUN = "run";
    public static final String PREF_CERT_COUNT = "cert_count";
    public static final String PREF_LOCATION_CITY = "location_city";
    public static final String PREF_lOCATION_PROVINCE = "location_province";
    public static final String PREF_LOCATION_LAT = "location_lat";
    public static final String PREF_LOCATION_LONG = "location_long";
    public static final String PREF_CERT_CODE = "certification_code";
    public static final String PREF_ENV_VALUE = "env";
    public static final String PREF_SPLASH_IMAGE = "splash_img";
    public static final String PREF_ACCESS_TOKEN = "access_token";
    public static final String PREF_ACCESS_SEX = "access_sex";
    public static final String PREF_ACCESS_BIRTHDATE = "access_birthdate";

    //用户真实姓名
    public static final String PREF_ACCESS_REALNAME = "access_real_name";
    // 12306 账号
    public static final String USER_12306_ACCOUNT_NAME = "UESR_12306_ACCOUNT_NAME";
    // 12306 账号密码
    public static final String USER_12306_ACCOUNT_PSW = "UESR_12306_ACCOUNT_PSW";

    //各车次最后截止时间
    public static final String TRAIN_END_TIME = "TRAIN_END_TIME";

    // QQ登录JSON数据
    public static final String PREF_QQ_LOGIN_JSON = "qq_login_json";
    /**
     * This key holds a Base64-encoded serialized AppInformationVo written by setUpdateParam, not a
     * plain version string.
     */
    public static final String PREF_UPDATE_PARAM1 = "new_version";
    //是否同意了 遮罩用户协议
    public static final String IS_AGREE = "is_agree";

    public static final String USER_CELLPHONE = "USER_CELLPHONE";

    public static final String HEAD_VIEW_URL = "head_view_url";


    public static final String PREF_ACCOUNT_NAME = "account_name";
    public static final String IS_SUPPORT_MQ_SERVICE = "IS_SUPPORT_MQ_SERVICE";
    //用户使用的UA
    public static final String USER_UA = "USER_UA";
    // 用户宗昇的 取票 充值对接地址
    public static final String USER_UA_ZUrl = "ZongShengUrl";
    // 用户宗昇 充值 对接地址
    public static final String USER_UA_Z_PAY_URl = "USER_UA_Z_PAY_Url";

    //用户选择的城市 state
    public static final String USER_CHOOSE_AREA = "USER_CHOOSE_AREA";
    //用户选择的城市 state Id
    public static final String USER_CHOOSE_AREA_ID = "USER_CHOOSE_AREA_ID";
    // 遮罩页面状态
    public static final String PREF_MASK_SHOW = "mask_show";

    /**
     * The key is the prefix joined directly to the user id with no separator, e.g. user "42" gives
     * "head_view_url42", so each user keeps a separate URL; a null headImgUrl makes put throw.
     */
    public static void setUserHeadviewUrl(String headImgUrl,String userId) {
        put(HEAD_VIEW_URL+userId, headImgUrl);
    }

    public static String getUserHeadviewUrl(String userId) {
        // A user with nothing stored gets an empty string.
        return prefs.getString(HEAD_VIEW_URL+userId, "");
    }

    public static void setCellPhone(String phone) {
        put(USER_CELLPHONE, phone);
    }

    public static String getCellPhone() {
        return prefs.getString(USER_CELLPHONE, "");
    }
    public static void setUserRealName(String realName) {
        put(PREF_ACCESS_REALNAME, realName);
    }

    public static String getUserRealName() {
        return prefs.getString(PREF_ACCESS_REALNAME, "");
    }

    public static void set12306AccountName(String accountName) {
        put(USER_12306_ACCOUNT_NAME, accountName);
    }

    public static String get12306AccountName() {
        return prefs.getString(USER_12306_ACCOUNT_NAME, "");
    }

    public static void setTrainEndTime(String endTime) {
        put(TRAIN_END_TIME,endTime);
    }

    public static String getTrainEndTime() {
        return prefs.getString(TRAIN_END_TIME,"");
    }


    public static void set12306AccountPsw(String accountPsw) {
        put(USER_12306_ACCOUNT_PSW, accountPsw);
    }

    public static String get12306AccountPsw() {
        return prefs.getString(USER_12306_ACCOUNT_PSW, "");
    }
    public static void setUserSex(String accountName) {
        put(PREF_ACCESS_SEX, accountName);
    }
    public static String getUserSex() {
        return prefs.getString(PREF_ACCESS_SEX, "");
    }

    public static void setUserBirthDate(String birthDate) {
        put(PREF_ACCESS_BIRTHDATE, birthDate);
    }

    public static String getUserBirthDate() {
        return prefs.getString(PREF_ACCESS_BIRTHDATE, "");
    }
    /**
     * The key puts "_" between prefix and uid, e.g. uid "7" gives "USER_CHOOSE_AREA_7"; the area
     * ID uses the same scheme under its own prefix, so name and ID match only when both setters
     * get the same uid.
     */
    public static void setUserChooseArea(String area,String uid) {
        put(USER_CHOOSE_AREA+"_"+uid, area);
    }

    public static String getUserChooseArea(String uid) {
        return prefs.getString(USER_CHOOSE_AREA+"_"+uid, "");
    }
    public static void setUserChooseAreaID(String areaId,String uid) {
        put(USER_CHOOSE_AREA_ID+"_"+uid, areaId);
    }

    public static String getUserChooseAreaId(String uid) {
        return prefs.getString(USER_CHOOSE_AREA_ID+"_"+uid, "");
    }

    public static void setLocationProvince(String region1) {
        put(PREF_lOCATION_PROVINCE, region1);
    }

    public static String getLocationProvince() {
        return prefs.getString(PREF_lOCATION_PROVINCE, "");
    }

    public static void setLocationCity(String locationCity) {
        put(PREF_LOCATION_CITY, locationCity);
    }

    public static String getLocationCity() {
        return prefs.getString(PREF_LOCATION_CITY, "");
    }

    public static void setLocationLat(String s) {
        put(PREF_LOCATION_LAT, s);
    }

    public static String getLocationLat() {
        return prefs.getString(PREF_LOCATION_LAT, "");
    }

    public static void setLocationLong(String s) {
        put(PREF_LOCATION_LONG, s);
    }

    public static String getLocationLong() {
        return prefs.getString(PREF_LOCATION_LONG, "");
    }

    public static void setAccountName(String accountName) {
        put(PREF_ACCOUNT_NAME, accountName);
    }

    public static String getAccountName() {
        return prefs.getString(PREF_ACCOUNT_NAME, "");
    }

    /**
     * Reads false until setIsSupportMqService stores a value.
     */
    public static boolean isSupportMQServcie() {
        return prefs.getBoolean(IS_SUPPORT_MQ_SERVICE, false);
    }
    public static void setIsSupportMqService(boolean enable) {
        put(IS_SUPPORT_MQ_SERVICE, enable);
    }

    public static void setUA(String ua) {
        put(USER_UA, ua);
    }

    public static String getUA() {
        return prefs.getString(USER_UA, "");
    }

    public static void setZongShengPayUrl(String payUrl) {
        put(USER_UA_Z_PAY_URl, payUrl);
    }
    public static String getZongShengPayUrl() {
        return prefs.getString(USER_UA_Z_PAY_URl, "");
    }


    public static void setZongShengUrl(String url) {
        put(USER_UA_ZUrl, url);
    }
    public static String getZongShengUrl() {
        return prefs.getString(USER_UA_ZUrl, "");
    }

    public static void setAccessToken(String accessToken) {
        put(PREF_ACCESS_TOKEN, accessToken);
    }

    /**
     * Returns an empty string rather than null when no token is stored, so callers test for
     * emptiness.
     */
    public static String getAccessToken() {
        return prefs.getString(PREF_ACCESS_TOKEN, "");
    }

    public static void setIsAgree(boolean isAgree) {
        put(IS_AGREE, isAgree);
    }

    /**
     * A fresh install reads false here until setIsAgree(true) is stored.
     */
    public static boolean getIsAgree() {
        return prefs.getBoolean(IS_AGREE, false);
    }

    public static void setCertCode(String code) {
        put(PREF_CERT_CODE, code);
    }

    public static String getCertCode() {
        return prefs.getString(PREF_CERT_CODE, "");
    }

    public static void setEnv(String env) {
        put(PREF_ENV_VALUE, env);
    }

    public static String getEnv() {
        // With no stored value, the environment reads as "PROD".
        return prefs.getString(PREF_ENV_VALUE, "PROD");
    }

    public static void setFirstRun(boolean firstRun) {
        put(PREF_FIRST_RUN, firstRun);
    }

    public static boolean getFirstRun() {
        // Defaults to true, so every fresh install reports a first run until setFirstRun(false) is
        // stored.
        return prefs.getBoolean(PREF_FIRST_RUN, true);
    }

    public static void setLastUpdateTime(long time) {
        put(PREF_LAST_UPDATE_TIME, time);
    }

    public static long getLastUpdateTime() {
        // Reads 0 when never set; the unit is whatever callers pass to setLastUpdateTime.
        return prefs.getLong(PREF_LAST_UPDATE_TIME, 0);
    }

    public static void setLastVersionDialog(long time) {
        put(PREF_LAST_VERSION_DIALOG, time);
    }

    public static long getLastVersionDialog() {
        return prefs.getLong(PREF_LAST_VERSION_DIALOG, 0);
    }

    //设置遮罩页面的状态
    public static void setMaskPageStatus(long stat) {
        put(PREF_MASK_SHOW, stat);
    }

    /**
     * Reads 0 when no status was ever stored.
     */
    public static long getMaskPageStatus() {
        return prefs.getLong(PREF_MASK_SHOW, 0);
    }


    public static void setNewContentUpdatedAt(String v) {
        put(PREF_NEW_CONTENT_UPDATED_AT, v);
    }

    public static String getNewContentUpdatedAt() {
        // The default is the string "0", not the empty string that most getters here use.
        return prefs.getString(PREF_NEW_CONTENT_UPDATED_AT, "0");
    }

    public static String getQqLoginJson() {
        return prefs.getString(PREF_QQ_LOGIN_JSON, "");
    }

    public static void setQqLoginJson(String json) {
        put(PREF_QQ_LOGIN_JSON, json);
    }

    public static void setSplashImage(String img) {
        put(PREF_SPLASH_IMAGE, img);
    }

    public static String getSplashImage() {
        return prefs.getString(PREF_SPLASH_IMAGE, "");
    }

    public static void setCertCount(int count) {
        put(PREF_CERT_COUNT, count);
    }

    public static int getCertCount() {
        // Reads 0 when never set.
        return prefs.getInt(PREF_CERT_COUNT, 0);
    }

    /**
     * Serializes info into memory, Base64-encodes it with DEFAULT flags (matched by the DEFAULT
     * decode in getUpdateParam) and stores the text; null stores "", which the getter treats as
     * absent. If writeObject throws, e.g. NotSerializableException, the IOException is only
     * printed, put is never reached and the old stored value stays.
     */
    public static void setUpdateParam(AppInformationVo info) {
        try {
            if (info != null) {
                // 实例化一个ByteArrayOutputStream对象，用来装载序列化后的字节。
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // 然后将得到的字符数据装载到ObjectOutputStream
                ObjectOutputStream oos = new ObjectOutputStream(bos);
                // writeObject()方法负责写入特定类的对象的状态，以便相应的readObject()方法可以还原它
                oos.writeObject(info);
                // 最后，用Base64.encode将字节文件转换成Base64编码保存在String中
                String base64 = new String(Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
                put(PREF_UPDATE_PARAM1, base64);
            } else {
                put(PREF_UPDATE_PARAM1, "");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing is stored, when "" was stored for a null argument, or when
     * decoding, deserializing or the cast fails, since every Exception is caught; callers must
     * null-check.
     */
    public static AppInformationVo getUpdateParam() {
        String base64 = prefs.getString(PREF_UPDATE_PARAM1, "");
        AppInformationVo info = null;
        try {
            if (!base64.equals("")) {
                // 读取字节,解码读出的二进制字符
                byte[] base64Bytes = Base64.decode(base64, Base64.DEFAULT);
                // 封装到字节流
                ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
                // 再次封装
                ObjectInputStream ois = new ObjectInputStream(bais);
                // 读取对象
                info = (AppInformationVo) ois.readObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Uses the same encoding path as setUpdateParam but under PREF_MEMBERINFO; passing null clears
     * the saved member by writing "".
     */
    public static void setMemberinfo(UserInfoVo olduser) {
        try {
            if (olduser != null) {
                // 实例化一个ByteArrayOutputStream对象，用来装载序列化后的字节。
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // 然后将得到的字符数据装载到ObjectOutputStream
                ObjectOutputStream oos = new ObjectOutputStream(bos);
                // writeObject()方法负责写入特定类的对象的状态，以便相应的readObject()方法可以还原它
                oos.writeObject(olduser);
                // 最后，用Base64.encode将字节文件转换成Base64编码保存在String中
                String base64 = new String(Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
                put(PREF_MEMBERINFO, base64);
            } else {
                put(PREF_MEMBERINFO, "");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the member saved by setMemberinfo, or null when none is stored or the bytes no
     * longer deserialize into a UserInfoVo.
     */
    public static UserInfoVo getMemberinfo() {
        String base64 = prefs.getString(PREF_MEMBERINFO, "");
        UserInfoVo olduser = null;
        try {
            if (!base64.equals("")) {
                // 读取字节,解码读出的二进制字符
                byte[] base64Bytes = Base64.decode(base64, Base64.DEFAULT);
                // 封装到字节流
                ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
                // 再次封装
                ObjectInputStream ois = new ObjectInputStream(bais);
                // 读取对象
                olduser = (UserInfoVo) ois.readObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return olduser;
    }

    // Pick the most specific type for the value (may be string, float, etc).
    private static void put(String key, Object obj) {
        SharedPreferences.Editor edit = prefs.edit();
        if (obj.getClass() == Boolean.class) {
            edit.putBoolean(key, (Boolean) obj);
        }
        if (obj.getClass() == String.class) {
            edit.putString(key, (String) obj);
        }
        if (obj.getClass() == Integer.class) {
            edit.putInt(key, (Integer) obj);
        }
        if (obj.getClass() == Float.class) {
            edit.putFloat(key, ((Float) obj).intValue());
        }
        if (obj.getClass() == Long.class) {
            edit.putLong(key, (Long) obj);
        }

        // commit blocks the calling thread until the edit is written; its boolean success flag is
        // ignored.
        edit.commit();
    }

}
