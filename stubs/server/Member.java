/*
 * Part of the backend stand-in (BackendServer): the member centre's actions. Per user (keyed by
 * mobile): shipping addresses over a small region tree (and the server's address page,
 * EditShippingAddress.aspx, that adds, edits, deletes them and sets the default), the bound phone
 * and e-mail, push messages, lottery draws left; favourites are User.favorites. A code sent to a
 * phone or an e-mail is logged like an SMS ("SMS <phone or e-mail> <code>"). The lottery plays its
 * prize table with SecureRandom.
 *
 * Seeds: address=MOBILE:REGION_ID:ADDRESS (the first is the default), favorite=MOBILE:PRODUCT_ID,
 * coupon=MOBILE:COUPON_ID, message=MOBILE:TITLE:CONTENT[:LINK], draws=MOBILE:N (draws left; 3 unless
 * seeded).
 */

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Member implements BackendServer.Area {

    /** The region tree: RegionId, ParentRegionId (0: a province), name. */
    static final String[][] REGIONS = {
            {"1", "0", "北京市"}, {"101", "1", "东城区"}, {"102", "1", "朝阳区"},
            {"2", "0", "上海市"}, {"201", "2", "黄浦区"}, {"202", "2", "浦东新区"},
            {"3", "0", "广东省"}, {"301", "3", "广州市"}, {"30101", "301", "天河区"}, {"30102", "301", "越秀区"},
            {"302", "3", "深圳市"}, {"30201", "302", "南山区"}};
    /** The lottery's prizes: Type (2: a prize), name, content, points won, weight. */
    static final String[][] PRIZES = {
            {"2", "一等奖", "100积分", "100", "1"},
            {"2", "二等奖", "20积分", "20", "3"},
            {"1", "", "很遗憾，没有中奖，再接再厉！", "0", "6"}};
    static final int DRAWS = 3;

    /** ShippingId, RegionId, ShipTo, CellPhone, Address, IsDefault ("true"/"false"). */
    final Map<String, List<String[]>> addresses = new HashMap<>();
    /** mobile -> {bound phone, bound e-mail}. */
    final Map<String, String[]> bound = new HashMap<>();
    /** mobile -> messages {title, content, time, link}. */
    final Map<String, List<String[]>> messages = new HashMap<>();
    final Map<String, Integer> draws = new HashMap<>();
    int lastShippingId;

    @Override
    public boolean seed(String name, String value) {
        String[] v = value.split(":", 4);
        switch (name) {
            case "address":
                BackendServer.User user = BackendServer.users.get(v[0]);
                save(v[0], null, v[1], user.realName, user.mobile, v[2]);
                return true;
            case "favorite":
                BackendServer.users.get(v[0]).favorites.add(v[1]);
                return true;
            case "coupon":
                BackendServer.users.get(v[0]).coupons.add(v[1]);
                return true;
            case "message":
                messages.computeIfAbsent(v[0], k -> new ArrayList<>()).add(0, new String[]{v[1], v[2], BackendServer.now(),
                        v.length > 3 ? v[3] : "https://www.shop.example/spa/message"});
                return true;
            case "draws":
                draws.put(v[0], Integer.parseInt(v[1]));
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean action(HttpExchange ex, String action, Map<String, String> p) throws IOException {
        BackendServer.User user = BackendServer.sessionUser(p);
        String value = p.getOrDefault("value", "").trim();
        switch (action) {
            case "GetProvinces":
                BackendServer.result(ex, "{\"ProvinceList\":" + regions("0") + "}");
                return true;
            case "GetRegions":
                BackendServer.result(ex, "{\"CityList\":" + regions(p.getOrDefault("ParentRegionId", "")) + "}");
                return true;
            case "VerficationPhoneOrEmail": // a code to the account's own phone or e-mail
                boolean known = BackendServer.users.containsKey(value);
                for (String[] b : bound.values()) known |= b[0].equals(value) || b[1].equals(value);
                if (!known) {
                    BackendServer.status(ex, false, "该账号不存在");
                } else {
                    sendCode(ex, value);
                }
                return true;
            case "VerficationPhoneOrEmailNoValid": // a code to a phone or e-mail about to be bound
                if (!value.matches("1\\d{10}") && !value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    BackendServer.status(ex, false, "请输入正确的手机号码或邮箱");
                } else {
                    sendCode(ex, value);
                }
                return true;
            case "ValidVerfication":
                boolean valid = BackendServer.codeMatches(value, p.get("verifyCode"));
                BackendServer.status(ex, valid, valid ? "验证成功" : "验证码错误");
                return true;
            default:
                break;
        }
        if (user == null) {
            if (action.equals("GetCellPhoneAndEmail")) { // the screen reads this one's message at the top level
                BackendServer.send(ex, 200, "application/json", "{\"Result\":{\"Status\":false},\"Msg\":\"登录已失效，请重新登录\"}");
                return true;
            }
            if (!List.of("GetShippingAddresses", "Favorites", "DeleteFavorites", "GetPushMessage", "lotteryDraw",
                    "BindPhoneOrEmail").contains(action)) return false;
            BackendServer.error(ex, 107, "登录已失效，请重新登录");
            return true;
        }
        String[] b = bound.computeIfAbsent(user.mobile, k -> new String[]{k, ""});
        switch (action) {
            case "GetShippingAddresses":
                StringBuilder list = new StringBuilder();
                for (String[] a : addresses.getOrDefault(user.mobile, List.of())) {
                    list.append(list.length() > 0 ? "," : "").append("{\"ShippingId\":").append(a[0]).append(",\"UserId\":").append(user.id)
                            .append(",\"ShipTo\":").append(BackendServer.q(a[2])).append(",\"RegionId\":").append(a[1])
                            .append(",\"Address\":").append(BackendServer.q(a[4])).append(",\"Zipcode\":\"\",\"CellPhone\":").append(BackendServer.q(a[3]))
                            .append(",\"IsDefault\":").append(a[5]).append(",\"FullRegionPath\":").append(BackendServer.q(String.join(",", path(a[1]))))
                            .append(",\"FullAddress\":").append(BackendServer.q(fullAddress(a))).append('}');
                }
                BackendServer.result(ex, "{\"ShippingAddresses\":[" + list + "]}");
                return true;
            case "GetCellPhoneAndEmail":
                BackendServer.result(ex, "{\"Status\":true,\"cellphone\":" + BackendServer.q(b[0]) + ",\"email\":" + BackendServer.q(b[1]) + "}");
                return true;
            case "BindPhoneOrEmail":
                if (!BackendServer.codeMatches(value, p.get("verifyCode"))) {
                    BackendServer.status(ex, false, "验证码错误");
                } else {
                    b[value.contains("@") ? 1 : 0] = value;
                    BackendServer.codes.remove(value);
                    BackendServer.status(ex, true, "绑定成功");
                }
                return true;
            case "Favorites":
                List<String> ids = new ArrayList<>(user.favorites);
                int size = Math.max(1, Integer.parseInt(p.getOrDefault("pageSize", "5")));
                int from = Math.min(ids.size(), (Math.max(1, Integer.parseInt(p.getOrDefault("pageIndex", "1"))) - 1) * size);
                StringBuilder data = new StringBuilder();
                for (String id : ids.subList(from, Math.min(ids.size(), from + size))) {
                    for (String[] pr : BackendServer.PRODUCTS) {
                        if (!pr[0].equals(id)) continue;
                        data.append(data.length() > 0 ? "," : "").append("{\"FavoriteId\":").append(BackendServer.q(id))
                                .append(",\"ProductId\":").append(BackendServer.q(id)).append(",\"ProductName\":").append(BackendServer.q(pr[2]))
                                .append(",\"RankPrice\":").append(pr[3]).append(",\"MarketPrice\":").append(pr[3])
                                .append(",\"ProductImage\":").append(BackendServer.q(BackendServer.site(ex) + pr[5])).append('}');
                    }
                }
                BackendServer.result(ex, "{\"TotalCount\":" + ids.size() + ",\"CurrentCount\":" + Math.min(size, ids.size() - from)
                        + ",\"Data\":[" + data + "]}");
                return true;
            case "DeleteFavorites":
                boolean removed = false;
                for (String id : p.getOrDefault("ProductIds", "").split(",")) removed |= user.favorites.remove(id.trim());
                BackendServer.status(ex, removed, removed ? "删除成功" : "收藏里没有这些商品");
                return true;
            case "GetPushMessage":
                StringBuilder msgs = new StringBuilder();
                int n = 0;
                for (String[] m : messages.getOrDefault(user.mobile, List.of())) {
                    msgs.append(msgs.length() > 0 ? "," : "").append("{\"PushRecordId\":\"").append(++n).append("\",\"PushTitle\":")
                            .append(BackendServer.q(m[0])).append(",\"PushContent\":").append(BackendServer.q(m[1]))
                            .append(",\"PushSendTime\":").append(BackendServer.q(m[2])).append(",\"Extras\":").append(BackendServer.q(m[3]))
                            .append(",\"Type\":\"1\",\"PushMsgType\":\"1\"}");
                }
                BackendServer.result(ex, "{\"Data\":[" + msgs + "]}");
                return true;
            case "lotteryDraw":
                int left = draws.getOrDefault(user.mobile, DRAWS);
                if (left <= 0) {
                    BackendServer.error(ex, 110, "您的抽奖次数已用完");
                    return true;
                }
                draws.put(user.mobile, --left);
                int total = 0;
                for (String[] prize : PRIZES) total += Integer.parseInt(prize[4]);
                int pick = BackendServer.random.nextInt(total);
                String[] prize = PRIZES[0];
                for (String[] pr : PRIZES) {
                    prize = pr;
                    if ((pick -= Integer.parseInt(pr[4])) < 0) break;
                }
                user.score = user.score.add(new BigDecimal(prize[3]));
                BackendServer.result(ex, "{\"Type\":" + prize[0] + ",\"Name\":" + BackendServer.q(prize[1]) + ",\"Content\":"
                        + BackendServer.q(prize[2]) + ",\"Integral\":" + BackendServer.q(user.score.toPlainString()) + ",\"Times\":\"" + left + "\"}");
                return true;
            default:
                return false;
        }
    }

    /** The server's address page: the user's addresses, each to edit, delete or make the default, and a form to add one. */
    @Override
    public boolean path(HttpExchange ex, String path, Map<String, String> p, String body) throws IOException {
        if (!path.equalsIgnoreCase("/AppShop/EditShippingAddress.aspx")) return false;
        BackendServer.User user = BackendServer.sessionUser(p);
        if (user == null) {
            BackendServer.send(ex, 200, "text/html; charset=utf-8", "<html><body><p>请先登录</p></body></html>");
            return true;
        }
        String op = p.getOrDefault("op", ""), id = p.getOrDefault("ShippingId", "");
        List<String[]> mine = addresses.computeIfAbsent(user.mobile, k -> new ArrayList<>());
        String[] editing = null;
        String notice = "";
        for (String[] a : new ArrayList<>(mine)) {
            if (!a[0].equals(id)) continue;
            if (op.equals("delete")) {
                mine.remove(a);
                if (a[5].equals("true") && !mine.isEmpty()) mine.get(0)[5] = "true";
            } else if (op.equals("default")) {
                for (String[] other : mine) other[5] = String.valueOf(other == a);
            } else if (op.equals("edit")) {
                editing = a;
            }
        }
        if (op.equals("save")) {
            String error = save(user.mobile, id.isEmpty() ? null : id, p.getOrDefault("RegionId", ""), p.getOrDefault("ShipTo", "").trim(),
                    p.getOrDefault("CellPhone", "").trim(), p.getOrDefault("Address", "").trim());
            notice = error == null ? "已保存" : error;
        }
        String self = "EditShippingAddress.aspx?SessionId=" + p.get("SessionId");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>收货地址</title></head><body><h1>收货地址</h1><p>")
                .append(notice).append("</p><ul>");
        for (String[] a : mine) {
            String link = self + "&ShippingId=" + a[0] + "&op=";
            html.append("<li>").append(a[2]).append(' ').append(a[3]).append(' ').append(fullAddress(a)).append(a[5].equals("true") ? " [默认]" : "")
                    .append(" <a href=\"").append(link).append("edit\">编辑</a> <a href=\"").append(link).append("delete\">删除</a>")
                    .append(a[5].equals("true") ? "" : " <a href=\"" + link + "default\">设为默认</a>").append("</li>");
        }
        html.append("</ul><form method=\"post\" action=\"").append(self).append("\"><input type=\"hidden\" name=\"op\" value=\"save\">")
                .append("<input type=\"hidden\" name=\"ShippingId\" value=\"").append(editing == null ? "" : editing[0]).append("\">")
                .append("收货人 <input name=\"ShipTo\" value=\"").append(editing == null ? "" : editing[2]).append("\"> ")
                .append("手机 <input name=\"CellPhone\" value=\"").append(editing == null ? "" : editing[3]).append("\"> 地区 <select name=\"RegionId\">");
        for (String[] r : REGIONS) {
            if (!regions(r[0]).equals("[]")) continue; // only the last level is an address's region
            html.append("<option value=\"").append(r[0]).append(editing != null && editing[1].equals(r[0]) ? "\" selected>" : "\">")
                    .append(String.join(" ", names(r[0]))).append("</option>");
        }
        html.append("</select> 详细地址 <input name=\"Address\" value=\"").append(editing == null ? "" : editing[4])
                .append("\"> <button type=\"submit\">").append(editing == null ? "新增地址" : "保存").append("</button></form></body></html>");
        BackendServer.send(ex, 200, "text/html; charset=utf-8", html.toString());
        return true;
    }

    /** Adds an address (id null) or changes one; the user's first is the default. The refusal, or null. */
    String save(String mobile, String id, String regionId, String shipTo, String cellPhone, String address) {
        if (shipTo.isEmpty() || address.isEmpty()) return "请填写收货人和详细地址";
        if (!cellPhone.matches("1\\d{10}")) return "请输入正确的手机号码";
        if (path(regionId).isEmpty() || !regions(regionId).equals("[]")) return "请选择所在地区";
        List<String[]> mine = addresses.computeIfAbsent(mobile, k -> new ArrayList<>());
        for (String[] a : mine) {
            if (a[0].equals(id)) {
                a[1] = regionId;
                a[2] = shipTo;
                a[3] = cellPhone;
                a[4] = address;
                return null;
            }
        }
        mine.add(new String[]{String.valueOf(++lastShippingId), regionId, shipTo, cellPhone, address, String.valueOf(mine.isEmpty())});
        return null;
    }

    static void sendCode(HttpExchange ex, String to) throws IOException {
        String code = String.format("%06d", BackendServer.random.nextInt(1000000));
        BackendServer.codes.put(to, code);
        BackendServer.log("SMS " + to + " " + code);
        BackendServer.status(ex, true, "验证码已发送");
    }

    /** The regions under parent, as the region lists' JSON array. */
    static String regions(String parent) {
        StringBuilder list = new StringBuilder();
        for (String[] r : REGIONS) {
            if (!r[1].equals(parent)) continue;
            boolean last = true;
            for (String[] child : REGIONS) last &= !child[1].equals(r[0]);
            list.append(list.length() > 0 ? "," : "").append("{\"RegionId\":").append(r[0]).append(",\"ParentRegionId\":").append(r[1])
                    .append(",\"RegionName\":").append(BackendServer.q(r[2])).append(",\"Depth\":").append(path(r[0]).size())
                    .append(",\"IsLast\":").append(last).append(",\"FullRegionPath\":").append(BackendServer.q(String.join(",", path(r[0])))).append('}');
        }
        return "[" + list + "]";
    }

    /** The ids from the province down to that region (empty for an unknown one). */
    static List<String> path(String regionId) {
        List<String> ids = new ArrayList<>();
        for (String id = regionId; !id.equals("0"); ) {
            String parent = null;
            for (String[] r : REGIONS) if (r[0].equals(id)) parent = r[1];
            if (parent == null) return new ArrayList<>();
            ids.add(0, id);
            id = parent;
        }
        return ids;
    }

    static List<String> names(String regionId) {
        List<String> names = new ArrayList<>();
        for (String id : path(regionId)) for (String[] r : REGIONS) if (r[0].equals(id)) names.add(r[2]);
        return names;
    }

    static String fullAddress(String[] a) {
        return String.join(" ", names(a[1])) + " " + a[4];
    }
}
