/*
 * Part of the backend stand-in (BackendServer): train tickets, /Appshop/train/... (and /Appshop/Train/...).
 * The railway's ticketing system behind the backend can't be had, so a small timetable of its own plays it:
 * stations with their cities, trains with their stops, seat classes with prices by distance and seats left per
 * date. Per user: app passengers and orders (占座中, then 占座成功 a second later; paid: 出票成功; cancelled,
 * refunded, changed). 12306 accounts are seeded (account12306=NAME:PASSWORD[:PASSENGER:CERT_NO]...).
 * Paying checks the user's trade password and comes off the balance (a "-" trade); a refund goes back (a "+" one).
 */

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Train implements BackendServer.Area {

    /** Days on sale ahead, today included. */
    static final int PRESALE_DAYS = 15;
    /** stationName, match (initials|pinyin), cityName. */
    static final String[][] STATIONS = {
            {"北京南", "bjn|beijingnan", "北京"}, {"北京", "bj|beijing", "北京"},
            {"济南西", "jnx|jinanxi", "济南"}, {"南京南", "njn|nanjingnan", "南京"},
            {"上海虹桥", "shhq|shanghaihongqiao", "上海"}, {"上海", "sh|shanghai", "上海"}};
    /** Seat classes: key, name, yuan per km. */
    static final String[][] CLASSES = {
            {"businessseat", "商务座", "1.33"}, {"firstseat", "一等座", "0.71"}, {"secondseat", "二等座", "0.42"},
            {"hardseat", "硬座", "0.14"}, {"noseat", "无座", "0.14"}};
    /** Trains: number, note ("" = on sale), classes with their seats (class:seats,...), stops (station@arrival@departure@km). */
    static final String[][] TRAINS = {
            {"G1", "", "businessseat:5,firstseat:20,secondseat:100",
                    "北京南@@09:00@0", "济南西@10:30@10:32@406", "南京南@12:20@12:24@1023", "上海虹桥@13:28@@1318"},
            {"G3", "", "businessseat:3,firstseat:12,secondseat:50",
                    "北京南@@14:00@0", "南京南@17:06@17:10@1023", "上海虹桥@18:28@@1318"},
            {"D705", "", "firstseat:6,secondseat:8,noseat:20",
                    "北京@@07:20@0", "济南西@09:35@09:40@406", "南京南@12:50@12:56@1023", "上海@14:35@@1463"},
            {"G7", "该车次暂未开售", "firstseat:20,secondseat:100", "北京南@@16:00@0", "上海虹桥@20:30@@1318"},
            {"K101", "", "hardseat:60,noseat:30", "上海@@06:10@0", "南京南@10:20@10:30@301", "济南西@16:40@16:52@918"}};
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Map<String, String> STATES = Map.of("N", "占座中", "S", "占座成功", "B", "出票成功", "C", "已取消");

    /** 12306 account name -> password, passengers (name, cert no). */
    final Map<String, String> accounts = new HashMap<>();
    final Map<String, List<String[]>> linkers = new HashMap<>();
    /** trainNo|date|class -> seats left. */
    final Map<String, Integer> seats = new HashMap<>();
    /** queryKey -> trainDate. */
    final Map<String, String> queryKeys = new HashMap<>();
    /** user mobile -> app passengers (Id, Name, IdType, IdNo, Phone). */
    final Map<String, List<String[]>> passengers = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    int serial;

    static class Order {
        String no, mobile, trainNo, date, from, to, fromTime, toTime, state = "N", ticketNo = "", person, cellphone, bookTime;
        long placed = System.currentTimeMillis();
        boolean change;
        final List<Ticket> tickets = new ArrayList<>();
    }

    static class Ticket {
        String id, name, type, idType, idCard, seatClass, seatNo, state = "N", before, after;
        BigDecimal price;
    }

    @Override
    public boolean seed(String name, String value) {
        if (!name.equals("account12306")) return false;
        String[] a = value.split(":");
        accounts.put(a[0], a[1]);
        List<String[]> list = linkers.computeIfAbsent(a[0], k -> new ArrayList<>());
        for (int i = 2; i + 1 < a.length; i += 2) list.add(new String[]{a[i], a[i + 1]});
        return true;
    }

    @Override
    public boolean path(HttpExchange ex, String path, Map<String, String> p, String body) throws IOException {
        if (!path.toLowerCase().startsWith("/appshop/train/")) return false;
        String what = path.substring("/appshop/train/".length()).toLowerCase().replaceAll("/$", "");
        String method = ex.getRequestMethod();
        switch (what) {
            case "presaletime":
                LocalDate today = LocalDate.now();
                BackendServer.reply(ex, "000000", "成功", "{\"preSale\":{\"data\":{\"preSaleDate\":" + PRESALE_DAYS + ",\"preSaleStartDate\":"
                        + BackendServer.q(today.format(DAY)) + ",\"preSaleEndDate\":" + BackendServer.q(today.plusDays(PRESALE_DAYS - 1).format(DAY)) + "}}}");
                return true;
            case "stations":
                StringBuilder list = new StringBuilder();
                for (String[] s : STATIONS) {
                    list.append(list.length() > 0 ? "," : "").append("{\"stationName\":").append(BackendServer.q(s[0]))
                            .append(",\"match\":").append(BackendServer.q(s[1])).append(",\"cityName\":").append(BackendServer.q(s[2])).append('}');
                }
                BackendServer.reply(ex, "000000", "成功", "[" + list + "]");
                return true;
            case "shifts":
                shifts(ex, p);
                return true;
            case "stopstations":
                stops(ex, p);
                return true;
            case "passenger/login":
            case "passenger/querytraveler12306":
                String password = accounts.get(p.getOrDefault("userName", ""));
                if (password == null || !password.equals(p.get("password"))) {
                    BackendServer.reply(ex, "200001", "12306账号或密码错误", "null");
                } else if (what.equals("passenger/login")) {
                    BackendServer.reply(ex, "000000", "登录成功", "{\"userName\":" + BackendServer.q(p.get("userName")) + "}");
                } else {
                    StringBuilder linked = new StringBuilder();
                    for (String[] l : linkers.get(p.get("userName"))) {
                        linked.append(linked.length() > 0 ? "," : "").append("{\"passengerName\":").append(BackendServer.q(l[0]))
                                .append(",\"certType\":\"1\",\"certNo\":").append(BackendServer.q(l[1]))
                                .append(",\"passengerType\":\"1\",\"checkStatus\":\"1\",\"canBuyNow\":\"Y\"}");
                    }
                    BackendServer.reply(ex, "000000", "成功", "{\"memberLinkers\":[" + linked + "]}");
                }
                return true;
        }
        BackendServer.User user = BackendServer.tokenUser(ex);
        if (user == null) {
            BackendServer.reply(ex, "100401", "请先登录", "null");
            return true;
        }
        List<String[]> own = passengers.computeIfAbsent(user.mobile, k -> new ArrayList<>());
        Map<String, Object> json = body.trim().startsWith("{") ? (Map<String, Object>) new Json(body).value() : Map.of();
        switch (what) {
            case "passenger/appquerytraveler":
                StringBuilder people = new StringBuilder();
                for (String[] t : own) {
                    people.append(people.length() > 0 ? "," : "").append("{\"Id\":").append(BackendServer.q(t[0])).append(",\"Name\":").append(BackendServer.q(t[1]))
                            .append(",\"IdType\":").append(BackendServer.q(t[2])).append(",\"IdNo\":").append(BackendServer.q(t[3]))
                            .append(",\"Phone\":").append(BackendServer.q(t[4])).append('}');
                }
                BackendServer.reply(ex, "000000", "成功", "[" + people + "]");
                return true;
            case "passenger/appaddtraveler":
            case "passenger/appupdatetraveler":
                String id = String.valueOf(json.getOrDefault("Id", ""));
                String[] person = {what.endsWith("addtraveler") ? "" + (++serial) : id, str(json, "Name"),
                        str(json, "IdType").isEmpty() ? "1" : str(json, "IdType"), str(json, "IdNo"), str(json, "Phone")};
                String[] old = own.stream().filter(t -> t[0].equals(id)).findFirst().orElse(null);
                if (person[1].isEmpty() || person[3].isEmpty()) {
                    BackendServer.reply(ex, "300001", "请填写姓名和证件号码", "null");
                } else if (own.stream().anyMatch(t -> t[3].equals(person[3]) && t != old)) {
                    BackendServer.reply(ex, "300002", "该乘车人已存在", "null");
                } else if (what.endsWith("addtraveler")) {
                    own.add(person);
                    BackendServer.reply(ex, "000000", "添加成功", "null");
                } else if (old == null) {
                    BackendServer.reply(ex, "300003", "乘车人不存在", "null");
                } else {
                    own.set(own.indexOf(old), person);
                    BackendServer.reply(ex, "000000", "修改成功", "null");
                }
                return true;
            case "passenger/appdeletetraveler":
                boolean removed = own.removeIf(t -> t[0].equals(p.get("id")));
                BackendServer.reply(ex, removed ? "000000" : "300003", removed ? "删除成功" : "乘车人不存在", "null");
                return true;
            case "order":
                if (method.equals("POST")) {
                    book(ex, user, json);
                } else {
                    Order o = order(user, p.get("orderNo"));
                    if (o == null) BackendServer.reply(ex, "400001", "订单不存在", "null");
                    else BackendServer.reply(ex, "000000", "成功", detail(o));
                }
                return true;
            case "orderlist":
                orderList(ex, user, p);
                return true;
            case "pay":
                pay(ex, user, p);
                return true;
            case "order/cancel":
            case "order/cancelchangeticket":
                Order o = order(user, what.equals("order/cancel") ? p.get("orderNo") : p.get("orderNoAfter"));
                if (o == null || !(o.state.equals("N") || o.state.equals("S")) || o.change != what.endsWith("changeticket")) {
                    BackendServer.reply(ex, "400002", "订单当前不能取消", "null");
                    return true;
                }
                o.state = "C";
                for (Ticket t : o.tickets) {
                    seats.merge(o.trainNo + "|" + o.date + "|" + t.seatClass, 1, Integer::sum);
                    for (Ticket b : t.before == null ? List.<Ticket>of() : order(user, t.before).tickets) {
                        if (o.no.equals(b.after)) b.after = null; // the old ticket can be changed again
                    }
                }
                BackendServer.reply(ex, "000000", o.change ? "改签已取消" : "订单已取消", "null");
                return true;
            case "order/refund":
                o = order(user, p.get("orderNo"));
                Ticket t = ticket(o, p.get("passengerId"));
                if (t == null || !t.state.equals("F") || t.after != null) {
                    BackendServer.reply(ex, "400003", "该车票不能退票", "null");
                    return true;
                }
                t.state = "T";
                seats.merge(o.trainNo + "|" + o.date + "|" + t.seatClass, 1, Integer::sum);
                user.trades.add(0, new String[]{"+", t.price.toPlainString(), "火车票退票 " + o.trainNo, BackendServer.now()});
                BackendServer.reply(ex, "000000", "退票成功，票款已退回余额", "null");
                return true;
            case "order/changeticketverification":
                o = order(user, p.get("orderNo"));
                t = ticket(o, p.get("passengerId"));
                boolean can = t != null && t.state.equals("F") && t.before == null && t.after == null;
                BackendServer.reply(ex, can ? "000000" : "400004", can ? "可以改签" : "该车票不能改签", "null");
                return true;
            case "order/applychangeticket":
                change(ex, user, p);
                return true;
        }
        return false;
    }

    static String str(Map<String, Object> json, String key) {
        Object v = json.get(key);
        return v == null ? "" : String.valueOf(v).trim();
    }

    /** The stations the name stands for: the station of that name and the stations of that city ("北京", "北京市"). */
    static Set<String> stations(String name) {
        Set<String> found = new LinkedHashSet<>();
        String city = String.valueOf(name).replaceAll("市$", "");
        for (String[] s : STATIONS) if (s[0].equals(name) || s[2].equals(city)) found.add(s[0]);
        return found;
    }

    /** A train's leg between two stations (by name or city): {train row, from stop, to stop}, or null. */
    static String[][] leg(String[] train, String from, String to) {
        Set<String> froms = stations(from), tos = stations(to);
        for (int i = 3; i < train.length; i++) {
            if (!froms.contains(train[i].split("@")[0])) continue;
            for (int j = i + 1; j < train.length; j++) {
                if (tos.contains(train[j].split("@")[0])) return new String[][]{train, train[i].split("@", -1), train[j].split("@", -1)};
            }
        }
        return null;
    }

    static String[] train(String trainNo) {
        for (String[] t : TRAINS) if (t[0].equals(trainNo)) return t;
        return null;
    }

    static BigDecimal price(String[][] leg, String seatClass) {
        for (String[] c : CLASSES) {
            if (c[0].equals(seatClass)) {
                int km = Integer.parseInt(leg[2][3]) - Integer.parseInt(leg[1][3]);
                return new BigDecimal(c[2]).multiply(BigDecimal.valueOf(km)).setScale(0, java.math.RoundingMode.HALF_UP);
            }
        }
        return null;
    }

    static String className(String seatClass) {
        for (String[] c : CLASSES) if (c[0].equals(seatClass)) return c[1];
        return seatClass;
    }

    /** Seats left of a class on a train and date (the timetable's count until some are sold). */
    int left(String trainNo, String date, String seatClass) {
        String[] train = train(trainNo);
        for (String cs : train[2].split(",")) {
            String[] c = cs.split(":");
            if (c[0].equals(seatClass)) return seats.computeIfAbsent(trainNo + "|" + date + "|" + seatClass, k -> Integer.parseInt(c[1]));
        }
        return -1; // the train has no such class
    }

    static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
    }

    /** The date if it is in the presale window, else null. */
    static LocalDate onSale(String date) {
        try {
            LocalDate d = LocalDate.parse(String.valueOf(date).trim(), DAY);
            return d.isBefore(LocalDate.now()) || d.isAfter(LocalDate.now().plusDays(PRESALE_DAYS - 1)) ? null : d;
        } catch (RuntimeException e) {
            return null;
        }
    }

    void shifts(HttpExchange ex, Map<String, String> p) throws IOException {
        String from = p.getOrDefault("fromStation", ""), to = p.getOrDefault("toStation", ""), date = p.getOrDefault("trainDate", "");
        if (stations(from).isEmpty() || stations(to).isEmpty()) {
            BackendServer.reply(ex, "500001", "请选择正确的出发站和到达站", "null");
            return;
        }
        if (onSale(date) == null) {
            BackendServer.reply(ex, "500002", "所选日期不在预售期内", "null");
            return;
        }
        String queryKey = "Q" + (++serial);
        queryKeys.put(queryKey, date.trim());
        StringBuilder trains = new StringBuilder();
        Set<String> froms = new LinkedHashSet<>(), tos = new LinkedHashSet<>();
        for (String[] train : TRAINS) {
            String[][] leg = leg(train, from, to);
            if (leg == null || !(p.getOrDefault("trainNo", "").isEmpty() || p.get("trainNo").equals(train[0]))) continue;
            froms.add(leg[1][0]);
            tos.add(leg[2][0]);
            StringBuilder tickets = new StringBuilder();
            BigDecimal min = null;
            String minName = "";
            int minSeats = 0;
            for (String cs : train[2].split(",")) {
                String c = cs.split(":")[0];
                int left = train[1].isEmpty() ? left(train[0], date.trim(), c) : 0;
                BigDecimal price = price(leg, c);
                if (min == null || price.compareTo(min) < 0) {
                    min = price;
                    minName = className(c);
                    minSeats = left;
                }
                tickets.append(tickets.length() > 0 ? "," : "").append(BackendServer.q(c)).append(":{\"price\":").append(price)
                        .append(",\"downPrice\":0,\"midPrice\":0,\"upPrice\":0,\"seatState\":").append(left > 0 ? 1 : 0)
                        .append(",\"seatName\":").append(BackendServer.q(className(c))).append(",\"seats\":").append(BackendServer.q("" + left)).append('}');
            }
            trains.append(trains.length() > 0 ? "," : "").append("{\"trainNo\":").append(BackendServer.q(train[0]))
                    .append(",\"trainClass\":").append(BackendServer.q(train[0].startsWith("G") ? "GD" : train[0].substring(0, 1)))
                    .append(",\"fromStation\":").append(BackendServer.q(leg[1][0])).append(",\"toStation\":").append(BackendServer.q(leg[2][0]))
                    .append(",\"fromTime\":").append(BackendServer.q(leg[1][2])).append(",\"toTime\":").append(BackendServer.q(leg[2][1]))
                    .append(",\"runTimeSpan\":").append(BackendServer.q("" + (minutes(leg[2][1]) - minutes(leg[1][2]))))
                    .append(",\"minTicketPrice\":").append(min).append(",\"minSeatName\":").append(BackendServer.q(minName))
                    .append(",\"minSeats\":").append(minSeats).append(",\"saleFlag\":").append(BackendServer.q(train[1].isEmpty() ? "0" : "1"))
                    .append(",\"note\":").append(BackendServer.q(train[1])).append(",\"tickets\":{").append(tickets).append("}}");
        }
        BackendServer.reply(ex, "000000", "成功", "{\"queryKey\":" + BackendServer.q(queryKey) + ",\"trainDate\":" + BackendServer.q(date.trim())
                + ",\"froms\":" + names(froms) + ",\"tos\":" + names(tos) + ",\"trains\":[" + trains + "]}");
    }

    static String names(Set<String> stations) {
        StringBuilder b = new StringBuilder();
        for (String s : stations) b.append(b.length() > 0 ? "," : "").append("{\"station\":").append(BackendServer.q(s)).append('}');
        return "[" + b + "]";
    }

    void stops(HttpExchange ex, Map<String, String> p) throws IOException {
        String[] train = train(p.get("trainNo"));
        if (train == null) {
            BackendServer.reply(ex, "500003", "车次不存在", "null");
            return;
        }
        StringBuilder list = new StringBuilder();
        for (int i = 3; i < train.length; i++) {
            String[] s = train[i].split("@", -1);
            String stay = s[1].isEmpty() || s[2].isEmpty() ? "----" : (minutes(s[2]) - minutes(s[1])) + "分";
            list.append(list.length() > 0 ? "," : "").append("{\"station\":").append(BackendServer.q(s[0]))
                    .append(",\"arrivalTime\":").append(BackendServer.q(s[1].isEmpty() ? "----" : s[1]))
                    .append(",\"departureTime\":").append(BackendServer.q(s[2].isEmpty() ? "----" : s[2]))
                    .append(",\"stayTimeSpan\":").append(BackendServer.q(stay)).append('}');
        }
        BackendServer.reply(ex, "000000", "成功", "{\"stations\":[" + list + "]}");
    }

    /** A new order for the leg and date of the query, its seats taken; null after replying what is wrong. */
    Order place(HttpExchange ex, BackendServer.User user, String queryKey, String trainNo, String from, String to, String seatClass, int count)
            throws IOException {
        String date = queryKeys.get(queryKey);
        String[] train = train(trainNo);
        String[][] leg = train == null ? null : leg(train, from, to);
        if (date == null || leg == null || onSale(date) == null) {
            BackendServer.reply(ex, "400005", "车次信息已过期，请重新查询", "null");
            return null;
        }
        if (!train[1].isEmpty()) {
            BackendServer.reply(ex, "400006", train[1], "null");
            return null;
        }
        int left = seatClass == null ? -1 : left(trainNo, date, seatClass);
        if (left < 0) {
            BackendServer.reply(ex, "400007", "该车次没有所选坐席", "null");
            return null;
        }
        if (left < count) {
            BackendServer.reply(ex, "400008", "余票不足", "null");
            return null;
        }
        seats.put(trainNo + "|" + date + "|" + seatClass, left - count);
        Order o = new Order();
        o.no = "T" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++serial);
        o.mobile = user.mobile;
        o.trainNo = trainNo;
        o.date = date;
        o.from = leg[1][0];
        o.to = leg[2][0];
        o.fromTime = leg[1][2];
        o.toTime = leg[2][1];
        o.bookTime = LocalDateTime.now().format(TIME);
        for (int i = 0; i < count; i++) {
            Ticket t = new Ticket();
            t.id = "P" + (++serial);
            t.seatClass = seatClass;
            t.price = price(leg, seatClass);
            t.seatNo = String.format("%02d车%02d%s号", 1 + left / 50, 1 + (left - i) % 50 / 5, "ABCDF".charAt((left - i) % 5));
            o.tickets.add(t);
        }
        orders.put(o.no, o);
        return o;
    }

    void book(HttpExchange ex, BackendServer.User user, Map<String, Object> json) throws IOException {
        List<Object> people = json.get("passengers") instanceof List ? (List<Object>) json.get("passengers") : List.of();
        if (people.isEmpty()) {
            BackendServer.reply(ex, "400009", "请选择乘车人", "null");
            return;
        }
        if (!str(json, "userName").isEmpty() && !str(json, "password").equals(accounts.get(str(json, "userName")))) {
            BackendServer.reply(ex, "200001", "12306账号或密码错误", "null");
            return;
        }
        Map<String, Object> first = (Map<String, Object>) people.get(0);
        Order o = place(ex, user, str(json, "queryKey"), str(json, "trainNo"), str(json, "fromStation"), str(json, "toStation"),
                first.get("seatClass") == null ? null : str(first, "seatClass"), people.size());
        if (o == null) return;
        Map<String, Object> contact = json.get("contactInfo") instanceof Map ? (Map<String, Object>) json.get("contactInfo") : Map.of();
        o.person = str(contact, "person");
        o.cellphone = str(contact, "cellphone");
        for (int i = 0; i < people.size(); i++) {
            Map<String, Object> person = (Map<String, Object>) people.get(i);
            Ticket t = o.tickets.get(i);
            t.name = str(person, "passengerName");
            t.type = str(person, "passengerType");
            t.idType = str(person, "idType");
            t.idCard = str(person, "idCard");
        }
        BackendServer.reply(ex, "000000", "正在占座", "{\"orderNoCustomer\":" + BackendServer.q(o.no) + "}");
    }

    void change(HttpExchange ex, BackendServer.User user, Map<String, String> p) throws IOException {
        Order before = order(user, p.get("orderNoBefore"));
        Ticket old = ticket(before, p.get("passengerId"));
        if (old == null || !old.state.equals("F") || old.before != null || old.after != null) {
            BackendServer.reply(ex, "400004", "该车票不能改签", "null");
            return;
        }
        String seatClass = p.get("seatClass");
        Order o = place(ex, user, p.get("queryKey"), p.get("trainNo"), p.get("fromStation"), p.get("toStation"),
                seatClass == null || seatClass.isEmpty() || seatClass.equals("null") ? null : seatClass, 1);
        if (o == null) return;
        o.change = true;
        o.person = before.person;
        o.cellphone = before.cellphone;
        Ticket t = o.tickets.get(0);
        t.name = old.name;
        t.type = old.type;
        t.idType = old.idType;
        t.idCard = old.idCard;
        t.before = before.no;
        old.after = o.no;
        BackendServer.reply(ex, "000000", "正在占座", "{\"outOrderNo\":" + BackendServer.q(o.no) + "}");
    }

    void pay(HttpExchange ex, BackendServer.User user, Map<String, String> p) throws IOException {
        Order o = order(user, p.get("orderNo"));
        BigDecimal total = o == null ? BigDecimal.ZERO : total(o);
        BigDecimal balance = BigDecimal.ZERO;
        for (String[] t : user.trades) balance = t[0].equals("-") ? balance.subtract(new BigDecimal(t[1])) : balance.add(new BigDecimal(t[1]));
        String refused = o == null || !o.state.equals("S") ? "订单当前不能支付"
                : user.tradePassword.isEmpty() ? "请先设置交易密码"
                : !user.tradePassword.equals(p.get("tradePassword")) ? "交易密码错误"
                : balance.compareTo(total) < 0 ? "余额不足" : null;
        if (refused != null) {
            BackendServer.reply(ex, "400010", refused, "null");
            return;
        }
        user.trades.add(0, new String[]{"-", total.toPlainString(), (o.change ? "火车票改签 " : "火车票 ") + o.trainNo, BackendServer.now()});
        o.state = "B";
        o.ticketNo = "E" + o.no.substring(o.no.length() - 6);
        for (Ticket t : o.tickets) {
            t.state = "F";
            Order before = t.before == null ? null : order(user, t.before);
            for (Ticket old : before == null ? List.<Ticket>of() : before.tickets) {
                if (!o.no.equals(old.after)) continue;
                old.state = "Y"; // changed: its seat back, its price back to the balance
                seats.merge(before.trainNo + "|" + before.date + "|" + old.seatClass, 1, Integer::sum);
                user.trades.add(0, new String[]{"+", old.price.toPlainString(), "火车票改签退回 " + before.trainNo, BackendServer.now()});
            }
        }
        BackendServer.reply(ex, "000000", o.change ? "改签成功" : "支付成功", "null");
    }

    /** The user's order (占座成功 a second after it was placed), or null. */
    Order order(BackendServer.User user, String no) {
        Order o = orders.get(String.valueOf(no));
        if (o == null || !o.mobile.equals(user.mobile)) return null;
        if (o.state.equals("N") && System.currentTimeMillis() - o.placed >= 1000) o.state = "S";
        return o;
    }

    /** The order's ticket of that passenger (any, for null), or null. */
    static Ticket ticket(Order o, String passengerId) {
        if (o == null) return null;
        for (Ticket t : o.tickets) if (passengerId == null || t.id.equals(passengerId)) return t;
        return null;
    }

    static BigDecimal total(Order o) {
        BigDecimal total = BigDecimal.ZERO;
        for (Ticket t : o.tickets) total = total.add(t.price);
        return total;
    }

    String detail(Order o) {
        StringBuilder list = new StringBuilder();
        for (Ticket t : o.tickets) {
            list.append(list.length() > 0 ? "," : "").append("{\"passengerId\":").append(BackendServer.q(t.id))
                    .append(",\"passengerName\":").append(BackendServer.q(t.name)).append(",\"passengerType\":").append(BackendServer.q(t.type))
                    .append(",\"idType\":").append(BackendServer.q(t.idType)).append(",\"idCard\":").append(BackendServer.q(t.idCard))
                    .append(",\"seatNo\":").append(BackendServer.q(t.seatNo)).append(",\"seatClass\":").append(BackendServer.q(t.seatClass))
                    .append(",\"seatClassName\":").append(BackendServer.q(className(t.seatClass)))
                    .append(",\"ticketPrice\":").append(BackendServer.q(t.price.toPlainString())).append(",\"ticketStateCode\":").append(BackendServer.q(t.state))
                    .append(t.before == null ? "" : ",\"orderNoBefore\":" + BackendServer.q(t.before))
                    .append(t.after == null ? "" : ",\"orderNoAfter\":" + BackendServer.q(t.after)).append('}');
        }
        return "{\"orderNo\":" + BackendServer.q(o.no) + ",\"outOrderNo\":" + BackendServer.q(o.no) + ",\"orderState\":" + BackendServer.q(STATES.get(o.state))
                + ",\"orderStateCode\":" + BackendServer.q(o.state) + ",\"orderRemark\":\"\",\"fromStation\":" + BackendServer.q(o.from)
                + ",\"toStation\":" + BackendServer.q(o.to) + ",\"trainNo\":" + BackendServer.q(o.trainNo) + ",\"trainDate\":" + BackendServer.q(o.date)
                + ",\"ticketNo\":" + BackendServer.q(o.ticketNo) + ",\"contactInfo\":{\"person\":" + BackendServer.q(o.person)
                + ",\"cellphone\":" + BackendServer.q(o.cellphone) + "},\"bookTime\":" + BackendServer.q(o.bookTime)
                + ",\"orderPrice\":" + BackendServer.q(total(o).toPlainString()) + ",\"departureTime\":" + BackendServer.q(o.date + " " + o.fromTime + ":00")
                + ",\"arrivalTime\":" + BackendServer.q(o.date + " " + o.toTime + ":00") + ",\"passengers\":[" + list + "]}";
    }

    void orderList(HttpExchange ex, BackendServer.User user, Map<String, String> p) throws IOException {
        List<Order> own = new ArrayList<>();
        for (Order o : orders.values()) if (o.mobile.equals(user.mobile)) own.add(0, order(user, o.no)); // newest first
        int size = Math.max(1, parse(p.get("pageSize"), 10)), from = (Math.max(1, parse(p.get("pageIndex"), 1)) - 1) * size;
        StringBuilder list = new StringBuilder();
        for (Order o : own.subList(Math.min(from, own.size()), Math.min(from + size, own.size()))) {
            list.append(list.length() > 0 ? "," : "").append("{\"TrainNo\":").append(BackendServer.q(o.trainNo))
                    .append(",\"StartStation\":").append(BackendServer.q(o.from)).append(",\"RecevieStation\":").append(BackendServer.q(o.to))
                    .append(",\"StartTime\":").append(BackendServer.q(o.date + " " + o.fromTime + ":00"))
                    .append(",\"RecevieTime\":").append(BackendServer.q(o.date + " " + o.toTime + ":00"))
                    .append(",\"ContactName\":").append(BackendServer.q(o.person)).append(",\"TotalPayCash\":").append(total(o))
                    .append(",\"StateName\":").append(BackendServer.q(STATES.get(o.state))).append(",\"IsChangesTickets\":").append(BackendServer.q(o.change ? "Y" : "N"))
                    .append(",\"ItemIdOut\":").append(BackendServer.q(o.no)).append('}');
        }
        BackendServer.reply(ex, "000000", "成功", "[" + list + "]");
    }

    static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** A small JSON reader for the request bodies: objects (Map), arrays (List), strings, numbers, true/false/null. */
    static class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                while (next() != '}') {
                    String key = (String) value();
                    next(); // ':'
                    i++;
                    map.put(key, value());
                    if (next() == ',') i++;
                }
                i++;
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                while (next() != ']') {
                    list.add(value());
                    if (next() == ',') i++;
                }
                i++;
                return list;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        if (ch == 'u') {
                            ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else if (ch == 'n') ch = '\n';
                        else if (ch == 't') ch = '\t';
                    }
                    b.append(ch);
                }
                i++;
                return b.toString();
            }
            // Numbers, true and false come back as their text (a String such as "12" or "true"),
            // unlike JSON's number and boolean values; only null gives Java null.
            int start = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            return word.equals("null") ? null : word;
        }

        char next() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            return s.charAt(i);
        }
    }
}
