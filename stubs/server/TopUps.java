/*
 * Part of the backend stand-in (BackendServer): phone, data and fuel-card top-ups. The carriers and the
 * fuel-card company behind the backend can't be had, so small tables play them: where a number is from
 * and its carrier (by its first three digits), the carriers' data packages, the phone top-up amounts and the fuel
 * cards' face values. A top-up costs its amount in the user's points (User.score, 1 point a yuan), once
 * the trade password matches, and is kept as a record of its order type (1003 phone, 1013 data, 1004
 * fuel card), which the 充值记录 page (spa/transactionRecord/transactionRecordList?orderType=) lists.
 */

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TopUps implements BackendServer.Area {

    /** The carriers' mobile segments, by a number's first three digits. */
    static final String[][] SEGMENTS = {
            {"中国移动", "134 135 136 137 138 139 147 150 151 152 157 158 159 172 178 182 183 184 187 188 195 197 198"},
            {"中国联通", "130 131 132 145 155 156 166 167 171 175 176 185 186 196"},
            {"中国电信", "133 149 153 173 177 180 181 189 190 191 193 199"}};
    /** Number prefixes whose region is known: prefix, region (the longest prefix that a number starts with wins). */
    static final String[][] PREFIXES = {
            {"13900", "北京"}, {"13901", "上海"}, {"13800", "广东"}, {"15000", "江苏"}, {"18600", "上海"}, {"13000", "天津"},
            {"13300", "浙江"}, {"18900", "广东"}};
    /** The phone top-up amounts, in yuan. */
    static final String[] AMOUNTS = {"10", "20", "30", "50", "100", "200", "300", "500"};
    /** The carriers' data packages: packageid, carrier, size, price in yuan. */
    static final String[][] PACKAGES = {
            {"cm100", "中国移动", "100M", "5"}, {"cm500", "中国移动", "500M", "15"}, {"cm1g", "中国移动", "1G", "25"},
            {"cu200", "中国联通", "200M", "8"}, {"cu1g", "中国联通", "1G", "20"},
            {"ct300", "中国电信", "300M", "10"}, {"ct1g", "中国电信", "1G", "22"}};
    /** The fuel cards' face values in yuan, and whether the card company has them in stock. */
    static final String[][] FUEL = {{"100", "true"}, {"200", "true"}, {"500", "true"}, {"1000", "false"}};

    /** Each user's top-ups (mobile -> orderType, time, what, amount), newest first, and fuel cards topped up. */
    final Map<String, List<String[]>> records = new HashMap<>();
    final Map<String, Set<String>> fuelCards = new HashMap<>();

    /** Where a number is from: {region, or "" where the table has none, carrier}, or null for a number no carrier has. */
    static String[] home(String phone) {
        String carrier = null, region = "", found = "";
        for (String[] segment : SEGMENTS) {
            if (phone != null && phone.matches("1\\d{10}") && segment[1].contains(phone.substring(0, 3))) carrier = segment[0];
        }
        for (String[] prefix : PREFIXES) {
            if (carrier != null && phone.startsWith(prefix[0]) && prefix[0].length() > found.length()) {
                found = prefix[0];
                region = prefix[1];
            }
        }
        return carrier == null ? null : new String[]{region, carrier};
    }

    static void ok(HttpExchange ex, String msg, String data) throws IOException {
        BackendServer.result(ex, "{\"Status\":true,\"Msg\":" + BackendServer.q(msg) + ",\"Data\":" + data + "}");
    }

    /** Takes cost points from the user once the trade password matches: null, or why not. */
    static String pay(BackendServer.User user, String cost, String tradePassword) {
        if (user.tradePassword.isEmpty()) return "请先设置交易密码";
        if (!user.tradePassword.equals(tradePassword)) return "交易密码错误";
        if (user.score.compareTo(new BigDecimal(cost)) < 0) return "积分不足";
        user.score = user.score.subtract(new BigDecimal(cost));
        return null;
    }

    @Override
    public boolean action(HttpExchange ex, String action, Map<String, String> p) throws IOException {
        if (!List.of("PhoneChargePackage", "GetPhoneHome", "PhoneRecharge", "FlowPackageList", "PhoneFlowRecharge",
                "GetOrderTotalAmount", "FuelChargePackage", "GetUserCardList", "FuelCardRecharge").contains(action)) return false;
        BackendServer.User user = BackendServer.sessionUser(p);
        if (user == null) {
            BackendServer.status(ex, false, "登录已失效，请重新登录");
            return true;
        }
        List<String[]> mine = records.computeIfAbsent(user.mobile, m -> new ArrayList<>());
        Set<String> cards = fuelCards.computeIfAbsent(user.mobile, m -> new LinkedHashSet<>());
        String phone = p.getOrDefault("phone", p.get("phoneNo"));
        String[] home = home(phone);
        StringBuilder data = new StringBuilder();
        String refused = null, orderType = null, what = null, amount = null;
        switch (action) {
            case "PhoneChargePackage":
                for (String a : AMOUNTS) data.append(data.length() > 0 ? "," : "").append(BackendServer.q(a));
                ok(ex, "", "[" + data + "]");
                return true;
            case "GetPhoneHome":
            case "FlowPackageList":
                if (home == null) {
                    BackendServer.status(ex, false, "未查到该号码的归属地");
                } else if (action.equals("GetPhoneHome")) {
                    ok(ex, "", "{\"phoneHome\":" + BackendServer.q(home[1]) + ",\"region\":" + BackendServer.q(home[0]) + "}");
                } else {
                    for (String[] pk : PACKAGES) {
                        if (pk[1].equals(home[1])) data.append(data.length() > 0 ? "," : "").append("{\"per\":").append(BackendServer.q(pk[2]))
                                .append(",\"price\":").append(BackendServer.q(pk[3])).append(",\"packageid\":").append(BackendServer.q(pk[0])).append('}');
                    }
                    ok(ex, "", "[" + data + "]");
                }
                return true;
            case "GetOrderTotalAmount":
                BigDecimal total = BigDecimal.ZERO;
                for (String[] r : mine) if (r[0].equals(p.get("orderType"))) total = total.add(new BigDecimal(r[3]));
                ok(ex, "", "{\"score\":" + BackendServer.q(user.score.toPlainString()) + ",\"totalAmount\":" + BackendServer.q(total.toPlainString()) + "}");
                return true;
            case "FuelChargePackage": // read at the top level, not under Result
                for (String[] f : FUEL) data.append(data.length() > 0 ? "," : "").append("{\"faceValue\":").append(BackendServer.q(f[0]))
                        .append(",\"hasStock\":").append(f[1]).append('}');
                BackendServer.send(ex, 200, "application/json", "{\"Status\":true,\"Msg\":\"\",\"Data\":[" + data + "]}");
                return true;
            case "GetUserCardList":
                if ("3".equals(p.get("cardType"))) {
                    for (String c : cards) data.append(data.length() > 0 ? "," : "").append("{\"CardNumber\":").append(BackendServer.q(c)).append('}');
                }
                ok(ex, "", "[" + data + "]");
                return true;
            case "PhoneRecharge":
                amount = p.getOrDefault("recharge", "");
                refused = home == null ? "未查到该号码的归属地" : !List.of(AMOUNTS).contains(amount) ? "请选择充值金额" : null;
                orderType = "1003";
                what = "话费充值 " + phone + " " + amount + "元";
                break;
            case "PhoneFlowRecharge":
                String[] pack = null;
                for (String[] pk : PACKAGES) if (home != null && pk[0].equals(p.get("packageid")) && pk[1].equals(home[1])) pack = pk;
                refused = home == null ? "未查到该号码的归属地" : pack == null ? "该号码没有这个流量包" : null;
                amount = pack == null ? "0" : pack[3];
                orderType = "1013";
                what = "流量充值 " + phone + " " + (pack == null ? "" : pack[2]);
                break;
            default: // FuelCardRecharge
                String card = p.getOrDefault("card", "");
                amount = p.getOrDefault("money", "");
                refused = !card.matches("\\d{19}") ? "请输入正确的加油卡号"
                        : List.of(FUEL).stream().noneMatch(f -> f[0].equals(p.get("money")) && f[1].equals("true")) ? "该面额暂无库存" : null;
                orderType = p.getOrDefault("type", "1004");
                what = "加油卡充值 " + card + " " + amount + "元";
                if (refused == null) cards.add(card);
        }
        if (refused == null) refused = pay(user, amount, p.get("tradePassword"));
        if (refused == null) mine.add(0, new String[]{orderType, BackendServer.now(), what, amount});
        BackendServer.status(ex, refused == null, refused == null ? "充值成功" : refused);
        return true;
    }

    /** The 充值记录 page: the signed-in user's top-ups of one order type. */
    @Override
    public boolean path(HttpExchange ex, String path, Map<String, String> p, String body) throws IOException {
        if (!path.equalsIgnoreCase("/spa/transactionRecord/transactionRecordList")) return false;
        BackendServer.User user = BackendServer.sessionUser(p);
        StringBuilder list = new StringBuilder();
        for (String[] r : user == null ? List.<String[]>of() : records.getOrDefault(user.mobile, List.of())) {
            if (r[0].equals(p.get("orderType"))) list.append("<li>").append(r[1]).append(' ').append(r[2]).append(" 消耗").append(r[3]).append("积分</li>");
        }
        BackendServer.send(ex, 200, "text/html; charset=utf-8", "<html><body><h1>充值记录</h1>"
                + (user == null ? "<p>登录已失效，请重新登录</p>" : list.length() == 0 ? "<p>暂无记录</p>" : "<ul>" + list + "</ul>") + "</body></html>");
        return true;
    }
}
