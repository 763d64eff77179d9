/*
 * Part of the backend stand-in (BackendServer): utility bills (生活缴费), /Appshop/livingpay/... The billers behind
 * the backend (water, power, gas and landline companies) can't be had, so small tables play them: the cities served,
 * each city's bill types and agencies, and the bills each account owes (seed bill=AGENCY_ID:ACCOUNT:PERIOD:AMOUNT
 * adds one). Each user's saved accounts and payments are state; a payment checks the trade password, comes off the
 * balance (a "-" trade) and settles the bill.
 */

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LivingPay implements BackendServer.Area {

    /** cityId, cityName (as the location names it, less 市), citySpell. */
    static final String[][] CITIES = {{"110100", "北京", "beijing"}, {"310100", "上海", "shanghai"}};
    /** cityId, BillType, BillTypeName. */
    static final String[][] BILL_TYPES = {{"110100", "10", "水费"}, {"110100", "1", "电费"}, {"110100", "9", "燃气费"},
            {"110100", "11", "固话费"}, {"310100", "10", "水费"}, {"310100", "1", "电费"}, {"310100", "9", "燃气费"}};
    /** AgencyId, cityId, BillType, AgencyName, queryPayType ("1": the user picks barcode or payment number), PayType. */
    static final String[][] AGENCIES = {{"1001", "110100", "10", "北京自来水集团", "0", "1"},
            {"1002", "110100", "1", "国网北京市电力公司", "0", "1"}, {"1003", "110100", "9", "北京燃气集团", "1", ""},
            {"1004", "110100", "11", "北京电信固话", "0", "1"}, {"3101", "310100", "10", "上海城投水务", "0", "1"},
            {"3102", "310100", "1", "国网上海市电力公司", "0", "1"}, {"3103", "310100", "9", "上海燃气", "1", ""}};
    /** The bills the billers hold: AgencyId, account, period (yyyyMM), amount, customer, address. */
    static final List<String[]> BILLS = new ArrayList<>(List.of(
            new String[]{"1001", "0101234567", "202610", "72.30", "刘**", "北京市东城区东四十条街道"},
            new String[]{"1001", "0101234567", "202611", "86.50", "刘**", "北京市东城区东四十条街道"},
            new String[]{"1001", "0107654321", "202611", "45.20", "陈**", "北京市西城区金融街"},
            new String[]{"1002", "1002003004", "202611", "158.20", "周**", "北京市朝阳区望京街道"},
            new String[]{"1003", "3300123456", "202611", "64.00", "吴**", "北京市海淀区中关村街道"},
            new String[]{"1004", "01062345678", "202611", "45.00", "郑**", "北京市丰台区方庄"},
            new String[]{"3101", "2100456789", "202611", "55.80", "王**", "上海市黄浦区人民大道"},
            new String[]{"3102", "5500112233", "202611", "216.40", "冯**", "上海市闵行区虹桥镇"},
            new String[]{"3103", "7300998877", "202611", "98.00", "何**", "上海市浦东新区陆家嘴"}));
    /** The account fields the app saves and reads back. */
    static final String[] FIELDS = {"BillAccount", "BillType", "BillTypeName", "Icon", "AgencyId", "AgencyName", "CityName",
            "PayType", "queryAmount", "queryPayType", "queryFiled3", "queryFiled4", "payPeriod", "payFiled3", "payFiled4"};

    final Set<String> settled = new HashSet<>(); // contract numbers of the bills paid
    final Map<String, List<Map<String, String>>> accounts = new HashMap<>(); // mobile -> saved accounts (FIELDS and Id)
    final Map<String, List<String[]>> payments = new HashMap<>(); // mobile -> BillTypeName, BillAccount, Paytime, Amount, Icon; newest first
    int nextId = 1;

    @Override
    public boolean seed(String name, String value) {
        if (!name.equals("bill")) return false;
        String[] b = value.split(":");
        BILLS.add(new String[]{b[0], b[1], b[2], b[3], "", ""});
        return true;
    }

    @Override
    public boolean path(HttpExchange ex, String path, Map<String, String> p, String body) throws IOException {
        String prefix = "/appshop/livingpay/";
        if (!path.toLowerCase().startsWith(prefix)) return false;
        String what = path.substring(prefix.length()).toLowerCase();
        BackendServer.User user = BackendServer.tokenUser(ex);
        if (user == null) {
            BackendServer.reply(ex, "100002", "登录已失效，请重新登录", "null");
            return true;
        }
        StringBuilder data = new StringBuilder();
        switch (what) {
            case "cityid": // rcode 0000 with the id; 9999 for a city not served
                String[] city = row(CITIES, 1, p.get("cityName"));
                if (city == null) BackendServer.reply(ex, "9999", "当前城市暂未开通生活缴费", "\"\"");
                else BackendServer.reply(ex, "0000", "成功", BackendServer.q(city[0]));
                return true;
            case "city":
                for (String[] c : CITIES) add(data, "{\"cityName\":" + BackendServer.q(c[1]) + ",\"citySpell\":" + BackendServer.q(c[2]) + "}");
                break;
            case "billtype":
                for (String[] t : BILL_TYPES) {
                    if (t[0].equals(p.get("cityId"))) {
                        add(data, "{\"BillType\":" + BackendServer.q(t[1]) + ",\"BillTypeName\":" + BackendServer.q(t[2])
                                + ",\"Icon\":" + BackendServer.q(icon(ex, t[1])) + "}");
                    }
                }
                break;
            case "agencies":
                for (String[] a : AGENCIES) {
                    if (a[1].equals(p.get("cityId")) && a[2].equals(p.get("billType"))) {
                        add(data, "{\"AgencyId\":" + BackendServer.q(a[0]) + ",\"AgencyName\":" + BackendServer.q(a[3]) + ",\"queryPayType\":"
                                + BackendServer.q(a[4]) + ",\"PayType\":" + BackendServer.q(a[5]) + ",\"queryAmount\":\"0\",\"queryFiled3\":\"\""
                                + ",\"queryFiled4\":\"\",\"payPeriod\":\"\",\"payFiled3\":\"\",\"payFiled4\":\"\"}");
                    }
                }
                break;
            case "bill": // what the account owes at that agency
                boolean known = false;
                for (String[] b : BILLS) {
                    if (!b[0].equals(p.get("agencyId")) || !b[1].equals(p.get("billAccount"))) continue;
                    known = true;
                    if (settled.contains(contract(b))) continue;
                    add(data, "{\"endDate\":" + BackendServer.q(b[2]) + ",\"payAmount\":" + b[3] + ",\"address\":" + BackendServer.q(b[5])
                            + ",\"customerName\":" + BackendServer.q(b[4]) + ",\"balance\":\"0.00\",\"contractNo\":" + BackendServer.q(contract(b)) + "}");
                }
                if (known) BackendServer.reply(ex, "000000", "成功", "{\"items\":[" + data + "]}");
                else BackendServer.reply(ex, "100001", "未查询到该户号的账单，请核对户号", "null");
                return true;
            case "agency":
                List<Map<String, String>> mine = accounts.computeIfAbsent(user.mobile, k -> new ArrayList<>());
                if (ex.getRequestMethod().equals("POST")) {
                    Map<String, String> a = json(body);
                    a.put("Icon", a.getOrDefault("icon", ""));
                    String error = row(AGENCIES, 0, a.get("AgencyId")) == null ? "缴费单位不存在"
                            : a.getOrDefault("BillAccount", "").isEmpty() ? "请填写户号"
                            : a.getOrDefault("PayType", "").isEmpty() ? "请选择缴费类型" : null;
                    for (Map<String, String> m : mine) {
                        if (m.get("AgencyId").equals(a.get("AgencyId")) && m.get("BillAccount").equals(a.get("BillAccount"))) error = "该账户已添加";
                    }
                    if (error != null) {
                        BackendServer.reply(ex, "100001", error, "null");
                    } else {
                        a.put("Id", String.valueOf(nextId++));
                        mine.add(a);
                        BackendServer.reply(ex, "000000", "添加成功", "null");
                    }
                    return true;
                }
                if (ex.getRequestMethod().equals("DELETE")) {
                    boolean removed = mine.removeIf(m -> m.get("Id").equals(p.get("id")));
                    BackendServer.reply(ex, removed ? "000000" : "100001", removed ? "删除成功" : "账户不存在", "null");
                    return true;
                }
                for (Map<String, String> m : mine) {
                    StringBuilder fields = new StringBuilder("{\"Id\":" + m.get("Id"));
                    for (String f : FIELDS) fields.append(",\"").append(f).append("\":").append(BackendServer.q(m.getOrDefault(f, "")));
                    add(data, fields + "}");
                }
                break;
            case "pay":
                String error = pay(user, p);
                BackendServer.reply(ex, error == null ? "000000" : "100001", error == null ? "缴费成功" : error, "null");
                return true;
            case "payorder":
                List<String[]> paid = payments.getOrDefault(user.mobile, List.of());
                int size = Integer.parseInt(p.getOrDefault("pageSize", "10")), from = (Integer.parseInt(p.getOrDefault("pageIndex", "1")) - 1) * size;
                for (String[] o : paid.subList(Math.min(from, paid.size()), Math.min(from + size, paid.size()))) {
                    add(data, "{\"BillTypeName\":" + BackendServer.q(o[0]) + ",\"BillAccount\":" + BackendServer.q(o[1]) + ",\"Paytime\":"
                            + BackendServer.q(o[2]) + ",\"Amount\":" + BackendServer.q(o[3]) + ",\"Icon\":" + BackendServer.q(o[4]) + "}");
                }
                break;
            default:
                return false;
        }
        BackendServer.reply(ex, "000000", "成功", "[" + data + "]");
        return true;
    }

    /** Pays the bill p names off the user's balance: the error, or null once paid. */
    String pay(BackendServer.User user, Map<String, String> p) {
        if (!user.tradePassword.equals(p.get("tradePassword"))) return user.tradePassword.isEmpty() ? "请先设置交易密码" : "交易密码错误";
        String[] bill = null;
        for (String[] b : BILLS) {
            if (b[0].equals(p.get("agencyId")) && contract(b).equals(p.get("contractNo")) && !settled.contains(contract(b))) bill = b;
        }
        if (bill == null) return "该账单已缴纳或不存在";
        BigDecimal amount = new BigDecimal(bill[3]), balance = BigDecimal.ZERO;
        if (!p.getOrDefault("amount", "").matches("\\d+(\\.\\d+)?") || amount.compareTo(new BigDecimal(p.get("amount"))) != 0) return "缴费金额与账单不符";
        for (String[] t : user.trades) balance = t[0].equals("-") ? balance.subtract(new BigDecimal(t[1])) : balance.add(new BigDecimal(t[1]));
        if (balance.compareTo(amount) < 0) return "余额不足";
        settled.add(contract(bill));
        user.trades.add(0, new String[]{"-", bill[3], p.get("billTypeName") + "缴费", BackendServer.now()});
        payments.computeIfAbsent(user.mobile, k -> new ArrayList<>()).add(0, new String[]{p.get("billTypeName"), bill[1],
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), bill[3], p.getOrDefault("icon", "")});
        return null;
    }

    /** A bill's contract number: its agency, account and period. */
    static String contract(String[] bill) {
        return bill[0] + bill[1] + bill[2];
    }

    static String[] row(String[][] table, int column, String value) {
        for (String[] r : table) if (r[column].equals(value)) return r;
        return null;
    }

    static void add(StringBuilder list, String item) {
        list.append(list.length() > 0 ? "," : "").append(item);
    }

    static String icon(HttpExchange ex, String billType) {
        return BackendServer.site(ex) + "/images/billtype_" + billType + ".png";
    }

    /** A flat JSON object's string, number and boolean members (what the app posts), by name. */
    static Map<String, String> json(String body) {
        Map<String, String> m = new HashMap<>();
        Matcher f = Pattern.compile("\"(\\w+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([-\\d.]+|true|false))").matcher(body);
        while (f.find()) {
            String s = f.group(2) != null ? f.group(2) : f.group(3);
            StringBuilder v = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '\\' && s.charAt(++i) == 'u') {
                    v.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                    i += 4;
                } else {
                    v.append(c == '\\' ? (s.charAt(i) == 'n' ? '\n' : s.charAt(i) == 't' ? '\t' : s.charAt(i)) : c);
                }
            }
            m.put(f.group(1), v.toString());
        }
        return m;
    }
}
