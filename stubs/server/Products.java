/*
 * Part of the backend stand-in (BackendServer): the shop's products over its one catalogue
 * (BackendServer.PRODUCTS, CATEGORIES). getProducts lists them by category, keyword or coupon, sorted and
 * paged; getProductDetail answers one with its specs and SKUs, coupons, recommendations, counts and this
 * user's favourite state (each view counts a visit); the user's favourites and coupons are on
 * BackendServer.User, the questions asked (ProductConsultations) and the reviews seeded
 * (review=PRODUCT_ID:MOBILE:TEXT) are kept here. The product's web pages (.aspx) are plain pages built
 * from that state.
 */

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Products implements BackendServer.Area {

    /** The shop's coupons: id, value, condition, valid until, the product Ids it is for (empty: all). */
    static final String[][] COUPONS = {
            {"1", "5.00", "满50元可用", "2027-03-31前有效", "101,102"},
            {"2", "10.00", "满100元可用", "2027-06-30前有效", ""}};
    /** The stores where products can be picked up: name and address, the product Ids they hold. */
    static final String[][] STORES = {
            {"点选生活馆 王府井店（北京市东城区王府井大街255号）", "101,102"},
            {"点选生活馆 外滩店（上海市黄浦区中山东一路）", "101"}};

    static final Map<String, Integer> visits = new HashMap<>();      // product Id -> views
    static final List<String[]> questions = new ArrayList<>();       // product Id, mobile, name, text, time
    static final List<String[]> reviews = new ArrayList<>();         // product Id, mobile, text

    @Override
    public boolean seed(String name, String value) {
        if (!name.equals("review")) return false;
        reviews.add(value.split(":", 3));
        return true;
    }

    static String[] find(String id) {
        for (String[] pr : BackendServer.PRODUCTS) if (pr[0].equals(id)) return pr;
        return null;
    }

    /** A product's SKUs as catalogue rows: its own row, or one per value of its spec (name:value=price=stock,...). */
    static List<String[]> skus(String[] pr) {
        List<String[]> skus = new ArrayList<>();
        if (pr[11].isEmpty()) return List.<String[]>of(pr);
        String[] spec = pr[11].split(":", 2), values = spec[1].split(",");
        for (int i = 0; i < values.length; i++) {
            String[] v = values[i].split("="), sku = pr.clone();
            sku[1] = pr[0] + "_" + i;
            sku[3] = v[1];
            sku[6] = v[2];
            sku[11] = spec[0] + "：" + v[0];
            skus.add(sku);
        }
        return skus;
    }

    /** The stores that hold the product. */
    static List<String> stores(String[] pr) {
        List<String> names = new ArrayList<>();
        for (String[] s : STORES) if (Arrays.asList(s[1].split(",")).contains(pr[0])) names.add(s[0]);
        return names;
    }

    /** The index of the product's parent category in CATEGORIES. */
    static int parent(String[] pr) {
        for (int i = 0; i < BackendServer.CATEGORIES.length; i++) {
            for (String[] sub : BackendServer.CATEGORIES[i]) if (sub[0].equals(pr[7])) return i;
        }
        return -1;
    }

    static int visits(String[] pr) {
        return visits.getOrDefault(pr[0], Integer.parseInt(pr[10]));
    }

    static String item(HttpExchange ex, String[] pr) {
        return "{\"Id\":" + q(pr[0]) + ",\"Name\":" + q(pr[2]) + ",\"Price\":" + q(pr[3]) + ",\"SaleCount\":" + q(pr[4])
                + ",\"Picture\":" + q(BackendServer.site(ex) + pr[5]) + "}";
    }

    static String coupons(String[] pr) {
        StringBuilder b = new StringBuilder();
        for (String[] c : COUPONS) {
            if (!c[4].isEmpty() && !Arrays.asList(c[4].split(",")).contains(pr[0])) continue;
            b.append(b.length() > 0 ? "," : "").append("{\"Id\":").append(c[0]).append(",\"Price\":").append(c[1])
                    .append(",\"Condition\":").append(q(c[2])).append(",\"Time\":").append(q(c[3])).append('}');
        }
        return "[" + b + "]";
    }

    static long count(List<String[]> rows, String id) {
        return rows.stream().filter(r -> r[0].equals(id)).count();
    }

    @Override
    public boolean action(HttpExchange ex, String action, Map<String, String> p) throws IOException {
        BackendServer.User user = BackendServer.sessionUser(p);
        String[] pr = find(p.getOrDefault("productId", ""));
        switch (action) {
            case "getProducts":
                products(ex, p);
                return true;
            case "getProductDetail":
                if (pr == null) {
                    BackendServer.error(ex, 100, "商品不存在或已下架");
                    return true;
                }
                visits.put(pr[0], visits(pr) + 1);
                StringBuilder values = new StringBuilder(), skus = new StringBuilder(), recommended = new StringBuilder();
                int stock = 0;
                for (String[] sku : skus(pr)) {
                    stock += Integer.parseInt(sku[6]);
                    skus.append(skus.length() > 0 ? "," : "").append("{\"Id\":").append(q(sku[1])).append(",\"SalePrice\":").append(q(sku[3]))
                            .append(",\"Stock\":").append(sku[6]).append('}');
                    if (pr[11].isEmpty()) continue;
                    String id = sku[1].substring(pr[0].length() + 1);
                    values.append(values.length() > 0 ? "," : "").append("{\"Id\":").append(q(id)).append(",\"Index\":").append(id)
                            .append(",\"Name\":").append(q(sku[11].substring(sku[11].indexOf('：') + 1))).append(",\"hasImage\":false,\"hasStock\":")
                            .append(!sku[6].equals("0")).append(",\"ImageUrl\":\"\"}");
                }
                for (String[] other : BackendServer.PRODUCTS) { // the same category's first, then the rest
                    if (other != pr && parent(other) == parent(pr)) recommended.append(recommended.length() > 0 ? "," : "").append(item(ex, other));
                }
                for (String[] other : BackendServer.PRODUCTS) {
                    if (parent(other) != parent(pr)) recommended.append(recommended.length() > 0 ? "," : "").append(item(ex, other));
                }
                String pic = BackendServer.site(ex) + pr[5];
                BackendServer.result(ex, "{\"Id\":" + q(pr[0]) + ",\"Name\":" + q(pr[2]) + ",\"Price\":" + q(pr[3]) + ",\"MarketPrice\":" + q(pr[8])
                        + ",\"SaleCount\":" + q(pr[4]) + ",\"Stock\":" + q(String.valueOf(stock)) + ",\"DefaultSKUId\":" + q(pr[1]) + ",\"Desc\":\"\""
                        + ",\"ActivityUrl\":\"\",\"ConsultationCount\":" + q(String.valueOf(count(questions, pr[0])))
                        + ",\"ReviewCount\":" + q(String.valueOf(count(reviews, pr[0]))) + ",\"GiftContent\":\"\",\"PromotionContent\":\"\""
                        + ",\"PromotionTitle\":\"\",\"PromotionType\":\"\",\"ProductReduce\":\"\",\"Freight\":0,\"MobileExclusive\":0"
                        + ",\"HasStore\":" + !stores(pr).isEmpty() + ",\"IsUnSale\":false,\"IsSupportPodrequest\":false,\"HasPromotion\":false"
                        + ",\"IsFavorite\":" + (user != null && user.favorites.contains(pr[0])) + ",\"FightGroupActivityId\":0"
                        + ",\"CouponContent\":" + q(coupons(pr)) + ",\"Images\":[" + q(pic) + "," + q(pic.replace(".png", "_2.png")) + "]"
                        + ",\"Standards\":[" + (pr[11].isEmpty() ? "" : "{\"Id\":\"1\",\"Name\":" + q(pr[11].split(":")[0]) + ",\"Values\":[" + values + "]}")
                        + "],\"SKUs\":[" + skus + "],\"RecommendedProducts\":[" + recommended + "]}");
                return true;
            case "AddProductToFavorite":
            case "DeleteFavorite":
            case "GetCoupon":
                if (user == null) {
                    BackendServer.error(ex, 107, "登录已失效，请重新登录");
                } else if (action.equals("GetCoupon")) {
                    String id = p.getOrDefault("CouponId", "");
                    if (Arrays.stream(COUPONS).noneMatch(c -> c[0].equals(id))) {
                        BackendServer.error(ex, 109, "优惠券不存在");
                    } else if (!user.coupons.add(id)) {
                        BackendServer.error(ex, 110, "您已领取过该优惠券");
                    } else {
                        BackendServer.status(ex, true, "领取成功");
                    }
                } else if (pr == null) {
                    BackendServer.error(ex, 100, "商品不存在或已下架");
                } else {
                    if (action.equals("AddProductToFavorite")) user.favorites.add(pr[0]);
                    else user.favorites.remove(pr[0]);
                    BackendServer.result(ex, "{\"IsFavorite\":" + user.favorites.contains(pr[0]) + "}");
                }
                return true;
            case "ProductConsultations":
                String text = p.getOrDefault("consultationText", "").trim();
                if (pr == null) {
                    BackendServer.error(ex, 100, "商品不存在或已下架");
                } else if (text.isEmpty()) {
                    BackendServer.status(ex, false, "请输入您要咨询的内容");
                } else {
                    questions.add(new String[]{pr[0], user == null ? "" : user.mobile, p.getOrDefault("userName", ""), text, BackendServer.now()});
                    BackendServer.status(ex, true, "咨询成功");
                }
                return true;
            default:
                return false;
        }
    }

    /** getProducts: cId, keyword or couponId; sortBy, sortOrder; pageSize, pageIndex. */
    static void products(HttpExchange ex, Map<String, String> p) throws IOException {
        String cid = p.getOrDefault("cId", ""), keyword = p.getOrDefault("keyword", "").trim().toLowerCase();
        String[] coupon = Arrays.stream(COUPONS).filter(c -> c[0].equals(p.get("couponId"))).findFirst().orElse(null);
        List<String[]> found = new ArrayList<>();
        for (String[] pr : BackendServer.PRODUCTS) {
            if ((cid.isEmpty() || pr[7].equals(cid)) && pr[2].toLowerCase().contains(keyword)
                    && (p.get("couponId") == null || coupon != null && (coupon[4].isEmpty() || Arrays.asList(coupon[4].split(",")).contains(pr[0])))) {
                found.add(pr);
            }
        }
        Comparator<String[]> order = null;
        switch (p.getOrDefault("sortBy", "")) {
            case "SalePrice": order = Comparator.comparing(pr -> new BigDecimal(pr[3])); break;
            case "AddedDate": order = Comparator.comparing(pr -> pr[9]); break;
            case "VistiCounts": order = Comparator.comparingInt(Products::visits); break;
            case "ShowSaleCounts": order = Comparator.comparingInt(pr -> Integer.parseInt(pr[4])); break;
        }
        if (order != null) found.sort("asc".equalsIgnoreCase(p.get("sortOrder")) ? order : order.reversed());
        int size, index;
        try {
            size = Math.max(1, Integer.parseInt(p.getOrDefault("pageSize", "10")));
            index = Math.max(1, Integer.parseInt(p.getOrDefault("pageIndex", "1")));
        } catch (NumberFormatException e) {
            BackendServer.error(ex, 101, "分页参数有误");
            return;
        }
        StringBuilder data = new StringBuilder();
        List<String[]> page = found.subList(Math.min(found.size(), (index - 1) * size), Math.min(found.size(), index * size));
        for (String[] pr : page) data.append(data.length() > 0 ? "," : "").append(item(ex, pr));
        BackendServer.result(ex, "{\"TotalCount\":" + found.size() + ",\"CurrentCount\":" + page.size() + ",\"Data\":[" + data + "]}");
    }

    @Override
    public boolean path(HttpExchange ex, String path, Map<String, String> p, String body) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        String[] pr = find(p.getOrDefault("productId", ""));
        BackendServer.User user = BackendServer.sessionUser(p);
        List<String> lines = new ArrayList<>();
        String title;
        switch (name) {
            case "productdetails.aspx":
                if (pr == null) return false;
                title = pr[2];
                lines.add("¥" + pr[3] + "（市场价 ¥" + pr[8] + "），已售 " + pr[4] + "，" + visits(pr) + " 次浏览");
                for (String[] sku : skus(pr)) if (!pr[11].isEmpty()) lines.add(sku[11] + "：¥" + sku[3] + "，库存 " + sku[6]);
                break;
            case "productdetailsconsultations.aspx":
            case "productconsultations.aspx":
                if (pr == null) return false;
                title = pr[2] + " 的咨询";
                for (String[] q : questions) {
                    if (q[0].equals(pr[0])) lines.add(q[2] + "（" + q[4] + "）：" + q[3] + (user != null && q[1].equals(user.mobile) ? " [我的咨询]" : ""));
                }
                break;
            case "myconsultations.aspx":
                if (user == null) return false;
                title = "我的咨询";
                for (String[] q : questions) if (q[1].equals(user.mobile)) lines.add(find(q[0])[2] + "（" + q[4] + "）：" + q[3]);
                break;
            case "productreview.aspx":
                if (pr == null) return false;
                title = pr[2] + " 的评价";
                for (String[] r : reviews) if (r[0].equals(pr[0])) lines.add(r[1].replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + "：" + r[2]);
                break;
            case "storelist.aspx":
                if (pr == null) return false;
                title = pr[2] + " 可自提门店";
                lines.addAll(stores(pr));
                break;
            case "productdelete.aspx":
                title = "商品已下架或已删除";
                break;
            case "submmitorder.aspx": // buy now (one SKU) or the cart's chosen SKUs, for this user
                if (user == null || !"signBuy".equals(p.get("from")) && p.get("ckids") == null) return false;
                title = "确认订单";
                BigDecimal total = BigDecimal.ZERO;
                for (String sku : (p.get("ckids") != null ? p.get("ckids") : p.getOrDefault("productSku", "")).split(",")) {
                    String[] row = BackendServer.product(sku);
                    int quantity;
                    try {
                        quantity = p.get("ckids") != null ? user.cart.get(sku) : Integer.parseInt(p.getOrDefault("buyAmount", ""));
                    } catch (RuntimeException e) {
                        continue; // not in the cart, or no amount
                    }
                    if (row == null) continue;
                    total = total.add(new BigDecimal(row[3]).multiply(BigDecimal.valueOf(quantity)));
                    lines.add(row[2] + (row[11].isEmpty() ? "" : " " + row[11]) + " ¥" + row[3] + " × " + quantity);
                }
                lines.add("合计：¥" + total.setScale(2) + (p.containsKey("regionid") ? "，配送地区 " + p.get("regionid") : ""));
                break;
            default:
                return false;
        }
        StringBuilder html = new StringBuilder("<html><body><h1>" + h(title) + "</h1>");
        for (String line : lines) html.append("<p>").append(h(line)).append("</p>");
        if (lines.isEmpty() && !name.equals("productdelete.aspx")) html.append("<p>暂无</p>");
        BackendServer.send(ex, 200, "text/html; charset=utf-8", html.append("</body></html>").toString());
        return true;
    }

    static String q(String s) {
        return BackendServer.q(s);
    }

    static String h(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
