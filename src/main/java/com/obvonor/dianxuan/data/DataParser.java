/*
 * Turns the server's JSON text into the app's value objects. Most public methods first call
 * getResult, which parses the text, throws any ErrorResponse as HiDataException and returns the
 * Result object; they then read one field with org.json's opt methods or map Result through the
 * shared Gson via fromJson or getList. getHomeAds, getOperationResult1 and getOrderList build
 * their objects by hand, and getSubCategories and getProductCoupons read bare arrays with no
 * Result wrapper. Failures it catches surface as HiDataException, except in getProductCoupons,
 * which falls back to an empty list.
 */
package com.obvonor.dianxuan.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.obvonor.dianxuan.adapter.MsgInfo;
import com.obvonor.dianxuan.entities.AdVo;
import com.obvonor.dianxuan.entities.AppInformationVo;
import com.obvonor.dianxuan.entities.BalanceVo;
import com.obvonor.dianxuan.entities.CategoryVo;
import com.obvonor.dianxuan.entities.CertVo;
import com.obvonor.dianxuan.entities.CouponVo;
import com.obvonor.dianxuan.entities.FavoriteVo;
import com.obvonor.dianxuan.entities.GroupDetailVo;
import com.obvonor.dianxuan.entities.GroupMemberVo;
import com.obvonor.dianxuan.entities.GroupProductList;
import com.obvonor.dianxuan.entities.GroupShareVo;
import com.obvonor.dianxuan.entities.ImprestVo;
import com.obvonor.dianxuan.entities.ListResultVo;
import com.obvonor.dianxuan.entities.LotteryVo;
import com.obvonor.dianxuan.entities.MyGroupListVo;
import com.obvonor.dianxuan.entities.NavigateVo;
import com.obvonor.dianxuan.entities.OperationResultVo;
import com.obvonor.dianxuan.entities.OrderVo;
import com.obvonor.dianxuan.entities.PointVo;
import com.obvonor.dianxuan.entities.ProductDetailVo;
import com.obvonor.dianxuan.entities.ProductVo;
import com.obvonor.dianxuan.entities.SignInVo;
import com.obvonor.dianxuan.entities.TradeBean;
import com.obvonor.dianxuan.entities.UserInfoExtraVo;
import com.obvonor.dianxuan.entities.UserInfoVo;
import com.obvonor.dianxuan.exceptions.HiDataException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 解析服务器（AppShopHandler.ashx）返回的数据。
 * <p>
 * 成功：{"Result":{...}}；失败：{"ErrorResponse":{"ErrorCode":107,"ErrorMsg":"..."}}，
 * 失败和无法解析的数据都抛出HiDataException（ErrorCode、Message）。
 * <ul>
 * <li>实体：Result里的键就是实体的字段名；</li>
 * <li>操作结果：Result.Status（是否成功）、Result.Msg（提示）；</li>
 * <li>分页列表：Result.TotalCount、Result.CurrentCount、Result.Data；</li>
 * <li>订单列表：Result.Data里每个订单带LineItems（订单里的商品），一件商品一行；</li>
 * <li>首页（getDefaultData）：Result.advs（pic、url、name）、trades、Navigates、Products、
 * SiteUrl、NavigatesImageUrl、TradeUrl、IsSupportMQService；</li>
 * <li>商品详情：Result是商品，Result.RecommendedProducts是推荐商品；</li>
 * <li>分类、优惠券：直接是JSON数组（页面之间传递的文本）。</li>
 * </ul>
 * 实体里的文本字段遇到JSON对象或数组时，存它的JSON文本（如CategoryVo.subCategories、
 * ProductDetailVo.CouponContent），再交给对应的方法解析。
 */
public class DataParser {

    /**
     * The one message every parse failure carries, whether the text was not JSON, had no Result
     * object, or did not fit the target type.
     */
    private static final String PARSE_ERROR = "数据解析错误";

    /**
     * Shared Gson for all mapping. Its String adapter accepts any JSON value in a String field;
     * without it, a nested object or array in such a field would throw and fail the whole
     * response.
     */
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(String.class, new JsonDeserializer<String>() {
                @Override
                public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                        throws JsonParseException {
                    // Primitives become their text, e.g. 12 gives "12" and true gives "true".
                    if (json.isJsonPrimitive()) {
                        return json.getAsString();
                    }
                    // Objects and arrays are written back as compact JSON text, e.g. [{"Id":1}]
                    // stays that string for a later gson.fromJson.
                    return json.toString();
                }
            })
            .create();

    /* ------------------------------ 启动、会员 ------------------------------ */

    public static AppInformationVo getAppInformation(String json) throws HiDataException {
        // Same two-step pattern as most methods here: getResult unwraps or throws, then fromJson
        // maps Result onto the class and turns a mismatch into HiDataException.
        return fromJson(getResult(json), AppInformationVo.class);
    }

    public static UserInfoVo getUserInfo(String json) throws HiDataException {
        return fromJson(getResult(json), UserInfoVo.class);
    }

    public static UserInfoExtraVo getUserInfoExtra(String json) throws HiDataException {
        return fromJson(getResult(json), UserInfoExtraVo.class);
    }

    public static BalanceVo getUserBalance(String json) throws HiDataException {
        return fromJson(getResult(json), BalanceVo.class);
    }

    /**
     * 积分总数
     */
    public static String getPoint(String json) throws HiDataException {
        // optString gives an empty string when Points is missing, and a numeric Points comes back
        // as its text.
        return getResult(json).optString("Points");
    }

    public static ListResultVo<PointVo> getPoints(String json) throws HiDataException {
        // The anonymous TypeToken subclass keeps the generic argument at run time, which
        // ListResultVo.class alone cannot, so Gson fills Data with PointVo objects rather than
        // maps.
        return fromJson(getResult(json), new TypeToken<ListResultVo<PointVo>>() {
        }.getType());
    }

    public static ListResultVo<ImprestVo> getImprestList(String json) throws HiDataException {
        return fromJson(getResult(json), new TypeToken<ListResultVo<ImprestVo>>() {
        }.getType());
    }

    public static ListResultVo<FavoriteVo> getFavoriteList(String json) throws HiDataException {
        return fromJson(getResult(json), new TypeToken<ListResultVo<FavoriteVo>>() {
        }.getType());
    }

    public static List<MsgInfo> getMsgList(String json) throws HiDataException {
        // Missing or non-array Data yields an empty list rather than an error, through getList.
        return getList(getResult(json), "Data", new TypeToken<List<MsgInfo>>() {
        }.getType());
    }

    /* ------------------------------ 操作结果 ------------------------------ */

    public static OperationResultVo getOperationResult1(String json) throws HiDataException {
        // Missing Status reads as false and missing Msg as an empty string, so a Result with
        // neither becomes a failed operation with no message.
        JSONObject result = getResult(json);
        OperationResultVo vo = new OperationResultVo();
        vo.Success = result.optBoolean("Status");
        vo.Message = result.optString("Msg");
        return vo;
    }

    public static boolean getOperationResult(String json) throws HiDataException {
        // Returns only the Status flag and drops Msg; getOperationResult1 keeps the message.
        return getResult(json).optBoolean("Status");
    }

    public static boolean getCancelOrderResult(String json) throws HiDataException {
        // This and the three methods after it return getOperationResult unchanged.
        return getOperationResult(json);
    }

    public static boolean getTakeCouponResult(String json) throws HiDataException {
        return getOperationResult(json);
    }

    public static boolean getDeleteFavoriteResult(String json) throws HiDataException {
        return getOperationResult(json);
    }

    public static boolean getAdvanceOpenResult(String json) throws HiDataException {
        return getOperationResult(json);
    }

    /**
     * 收藏/取消收藏后，商品是否在收藏里
     */
    public static boolean getProductFavorite(String json) throws HiDataException {
        return getResult(json).optBoolean("IsFavorite");
    }

    /* ------------------------------ 首页 ------------------------------ */

    public static String getSiteUrl(String json) throws HiDataException {
        // These three read single texts from the same home Result; each gives an empty string when
        // its key is absent.
        return getResult(json).optString("SiteUrl");
    }

    public static String getNavigatesImageUrl(String json) throws HiDataException {
        return getResult(json).optString("NavigatesImageUrl");
    }

    public static String getTradeUrl(String json) throws HiDataException {
        return getResult(json).optString("TradeUrl");
    }

    public static boolean isSupportMQService(String json) throws HiDataException {
        return getResult(json).optBoolean("IsSupportMQService");
    }

    public static List<TradeBean> getHomeTrade(String json) throws HiDataException {
        return getList(getResult(json), "trades", new TypeToken<List<TradeBean>>() {
        }.getType());
    }

    public static List<AdVo> getHomeAds(String json) throws HiDataException {
        // Built by hand because the response keys pic, url and name differ from AdVo's Picture,
        // Url and Name, which Gson would not match. Example: advs [{"pic":"a.png"}, 5] gives one
        // AdVo with Picture "a.png", Url "" and Name ""; the 5 is skipped.
        List<AdVo> ads = new ArrayList<>();
        JSONArray array = getResult(json).optJSONArray("advs");
        // No advs array means an empty list, not an error.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                AdVo ad = new AdVo();
                ad.Picture = item.optString("pic");
                ad.Url = item.optString("url");
                ad.Name = item.optString("name");
                ads.add(ad);
            }
        }
        return ads;
    }

    public static List<NavigateVo> getHomeNavigate(String json) throws HiDataException {
        return getList(getResult(json), "Navigates", new TypeToken<List<NavigateVo>>() {
        }.getType());
    }

    public static List<ProductVo> getHomeItems(String json) throws HiDataException {
        return getList(getResult(json), "Products", new TypeToken<List<ProductVo>>() {
        }.getType());
    }

    public static SignInVo getHomeSignIn(String json) throws HiDataException {
        return fromJson(getResult(json), SignInVo.class);
    }

    public static LotteryVo getLotteryResult(String json) throws HiDataException {
        return fromJson(getResult(json), LotteryVo.class);
    }

    /* ------------------------------ 商品、分类、购物车 ------------------------------ */

    /**
     * 分类列表：JSON数组，每个分类的subCategories是它的子分类（JSON数组文本）
     */
    public static List<CategoryVo> getSubCategories(String json) throws HiDataException {
        try {
            // The text is a bare JSON array, not wrapped in Result, so getResult is skipped and an
            // ErrorResponse body is reported as the generic parse error rather than with its own
            // code.
            return gson.fromJson(json, new TypeToken<List<CategoryVo>>() {
            }.getType());
        } catch (JsonParseException e) {
            throw parseError();
        }
    }

    public static ListResultVo<ProductVo> getProducts(String json) throws HiDataException {
        return fromJson(getResult(json), new TypeToken<ListResultVo<ProductVo>>() {
        }.getType());
    }

    public static ProductDetailVo getProductDetail(String json) throws HiDataException {
        return fromJson(getResult(json), ProductDetailVo.class);
    }

    public static List<ProductVo> getProductRecommendeds(String json) throws HiDataException {
        return getList(getResult(json), "RecommendedProducts", new TypeToken<List<ProductVo>>() {
        }.getType());
    }

    /**
     * 商品的优惠券（ProductDetailVo.CouponContent的JSON数组文本）；解析不了时为空列表
     */
    public static List<CouponVo> getProductCoupons(String json) {
        // Never throws: a JsonParseException, which covers malformed text, is printed and dropped,
        // and a null result, as Gson gives for null input, is replaced by an empty list.
        List<CouponVo> coupons = null;
        try {
            coupons = gson.fromJson(json, new TypeToken<List<CouponVo>>() {
            }.getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return coupons != null ? coupons : new ArrayList<CouponVo>();
    }

    /**
     * 购物车：Result.Data，每件商品的Type为0普通商品、1积分赠品
     */
    public static List<CertVo> getCertProducts(String json) throws HiDataException {
        return getList(getResult(json), "Data", new TypeToken<List<CertVo>>() {
        }.getType());
    }

    /**
     * 订单列表：每个订单的商品（LineItems）各占一行，行里带上订单的字段；
     * 订单的第一行HasHeader，最后一行HasFooter。TotalCount、CurrentCount按订单数。
     */
    public static ListResultVo<OrderVo> getOrderList(String json) throws HiDataException {
        // Rows are built by flattening. Example: orders [A with items x, y; B with no LineItems]
        // give three rows: A+x (HasHeader true, HasFooter false), A+y (false, true) and B alone
        // (true, true).
        JSONObject result = getResult(json);
        ListResultVo<OrderVo> list = new ListResultVo<>();
        list.TotalCount = result.optInt("TotalCount");
        list.CurrentCount = result.optInt("CurrentCount");
        JSONArray orders = result.optJSONArray("Data");
        // Without Data the counts are still returned, with no rows added.
        if (orders == null) {
            return list;
        }
        try {
            for (int i = 0; i < orders.length(); i++) {
                JSONObject order = orders.getJSONObject(i);
                JSONArray items = order.optJSONArray("LineItems");
                int count = items == null ? 0 : items.length();
                // Math.max(count, 1) keeps an order with no items as one row of its own fields, so
                // it still gets both header and footer.
                for (int j = 0; j < Math.max(count, 1); j++) {
                    // Each row starts from a fresh copy made by reparsing the order's text, so the
                    // remove and put below never touch the order object that the next row copies.
                    JSONObject row = new JSONObject(order.toString());
                    // Dropping LineItems keeps the item array out of OrderVo; the current item's
                    // fields are merged in instead.
                    row.remove("LineItems");
                    if (j < count) {
                        JSONObject item = items.getJSONObject(j);
                        Iterator<String> keys = item.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // Item keys overwrite order keys of the same name, so if both carry an
                            // Id the row gets the item's.
                            row.put(key, item.get(key));
                        }
                    }
                    OrderVo vo = fromJson(row, OrderVo.class);
                    vo.HasHeader = j == 0;
                    vo.HasFooter = j == Math.max(count, 1) - 1;
                    list.Data.add(vo);
                }
            }
        } catch (JSONException e) {
            throw parseError();
        }
        return list;
    }

    /* ------------------------------ 拼团 ------------------------------ */

    public static ListResultVo<GroupProductList> getGroupProductList(String json) throws HiDataException {
        return fromJson(getResult(json), new TypeToken<ListResultVo<GroupProductList>>() {
        }.getType());
    }

    public static GroupDetailVo getGroupProductDetail(String json) throws HiDataException {
        return fromJson(getResult(json), GroupDetailVo.class);
    }

    public static GroupMemberVo getGroupMember(String json) throws HiDataException {
        return fromJson(getResult(json), GroupMemberVo.class);
    }

    public static GroupShareVo getGroupShareDetial(String json) throws HiDataException {
        return fromJson(getResult(json), GroupShareVo.class);
    }

    public static MyGroupListVo getMyGroupList(String json) throws HiDataException {
        return fromJson(getResult(json), MyGroupListVo.class);
    }

    /* ------------------------------ 公共 ------------------------------ */

    /**
     * 取出Result；服务器返回ErrorResponse时抛出它的ErrorCode和ErrorMsg
     */
    private static JSONObject getResult(String json) throws HiDataException {
        // Steps run in order: bad text fails first, then an ErrorResponse wins even when Result is
        // also present, and only then is Result required.
        JSONObject root;
        try {
            root = new JSONObject(json);
        } catch (JSONException e) {
            throw parseError();
        }
        JSONObject error = root.optJSONObject("ErrorResponse");
        if (error != null) {
            HiDataException ex = new HiDataException();
            // Without ErrorCode the code falls back to ERROR_RESULT_UNKNOW, and without ErrorMsg
            // the message is an empty string, e.g. {"ErrorResponse":{}} throws with that fallback
            // code and no text.
            ex.ErrorCode = error.optInt("ErrorCode", HiDataException.ERROR_RESULT_UNKNOW);
            ex.Message = error.optString("ErrorMsg");
            throw ex;
        }
        JSONObject result = root.optJSONObject("Result");
        // Result missing, null or not an object, such as "Result":true, counts as a parse error.
        if (result == null) {
            throw parseError();
        }
        return result;
    }

    /**
     * Takes Object so one helper serves both JSONObject and JSONArray: toString writes it back as
     * JSON text and Gson reads that text into the requested type. Only JsonParseException is
     * translated.
     */
    private static <T> T fromJson(Object json, Type type) throws HiDataException {
        try {
            return gson.fromJson(json.toString(), type);
        } catch (JsonParseException e) {
            throw parseError();
        }
    }

    private static <T> List<T> getList(JSONObject result, String key, Type type) throws HiDataException {
        JSONArray array = result.optJSONArray(key);
        // A missing key, or a value that is not an array, gives a new empty list instead of an
        // error.
        if (array == null) {
            return new ArrayList<>();
        }
        return fromJson(array, type);
    }

    /**
     * Returns rather than throws, so call sites write throw parseError() and the compiler sees
     * that branch end; each call makes a new exception.
     */
    private static HiDataException parseError() {
        HiDataException ex = new HiDataException();
        ex.ErrorCode = HiDataException.ERROR_RESULT_UNKNOW;
        ex.Message = PARSE_ERROR;
        return ex;
    }
}
