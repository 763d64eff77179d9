/*
 * Part of the backend stand-in (BackendServer): ride hailing, /Appshop/allTaxi/... (the user: the session
 * token in the Authorization header). Saved addresses (home, company, collected places), quotes, orders and
 * their cancelling, per user. The taxi companies behind the backend can't be had, so the stand-in plays them
 * plainly: each company's price comes from the straight-line distance and the car class, and a seeded driver
 * (driver=NAME:PHONE:CARD:CAR_TYPE:COLOR:LAT:LNG, the nearest one) takes a new order, which then moves
 * pending -> waiting -> arrived -> processing -> pending_pay -> completed, one state every taxistep=MILLIS
 * (5000 unless seeded). It also serves the app's SignalR hub (/signalr/connect, server-sent events): each
 * state change of an order is sent to its user's connections as the hub's call showMessage(orderNo, {rcode, desc}).
 */

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps each user's saved places, orders and open hub streams in static maps keyed by the user's
 * mobile number, so they outlive each request. path picks the route from the lower-cased path and
 * the HTTP method; saving places, ordering and cancelling read a JSON body when it starts with a
 * brace, else the parameters. Placing an order schedules a repeating task on one daemon thread,
 * every step milliseconds (step as it stands then), which calls move under the BackendServer class
 * lock. move advances the state and calls tell, which writes a server-sent event to each of the
 * user's streams and drops those whose write fails.
 */
public class Taxi implements BackendServer.Area {

    /** The order states in turn, with their names. */
    static final String[][] STATES = {{"pending", "等待接单"}, {"waiting", "司机已接单"}, {"arrived", "司机已到达"},
            {"processing", "行程中"}, {"pending_pay", "待支付"}, {"completed", "已完成"}};
    /** Each company: source, name, base fare, fare a kilometre, the car classes (requireLevel) it runs. */
    static final String[][] COMPANIES = {{"didi", "滴滴出行", "8", "2.0", "600 900 100 400 200"},
            {"yidao", "易到用车", "10", "2.2", "100 400 200"}, {"caocao", "曹操出行", "12", "2.1", "600 900 100"},
            {"shenzhou", "神州专车", "15", "2.5", "100 400 200"}};
    /** How much dearer each car class (requireLevel) is: 经济, 优享, 舒适, 商务, 豪华. */
    static final Map<String, Double> CLASSES = Map.of("600", 1.0, "900", 1.3, "100", 1.6, "400", 2.0, "200", 3.0);
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class Driver {
        String name = "", phone = "", card = "", carType = "", color = "";
        double lat, lng;
        int orders; // rides finished
    }

    static class Order {
        BackendServer.User user;
        Map<String, String> sent; // as the app sent it
        String orderNo, orderTime, receivedTime = "", transferScore = "";
        int state;
        boolean cancelled;
        Driver driver;
        double dlat, dlng;
        ScheduledFuture<?> clock;
    }

    static final List<Driver> drivers = new ArrayList<>();
    static final Map<String, List<Map<String, String>>> addresses = new HashMap<>(); // mobile -> saved, oldest first
    static final Map<String, List<Order>> orders = new HashMap<>();                 // mobile -> orders, newest first
    static final Map<String, List<OutputStream>> hubs = new HashMap<>();            // mobile -> open hub connections
    static final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "taxi-clock");
        t.setDaemon(true);
        return t;
    });
    static long step = 5000;
    static int addressIds;

    @Override
    public boolean seed(String name, String value) {
        if (name.equals("taxistep")) {
            step = Long.parseLong(value);
        } else if (name.equals("driver")) {
            String[] d = value.split(":");
            Driver driver = new Driver();
            driver.name = d[0];
            driver.phone = d[1];
            driver.card = d[2];
            driver.carType = d[3];
            driver.color = d[4];
            driver.lat = Double.parseDouble(d[5]);
            driver.lng = Double.parseDouble(d[6]);
            drivers.add(driver);
        } else {
            return false;
        }
        return true;
    }

    /** Whether the user has saved the place with that id (the star of a place). */
    static boolean saved(BackendServer.User user, String addressId) {
        if (user == null) return false;
        for (Map<String, String> a : addresses.getOrDefault(user.mobile, List.of())) if (a.get("addressId").equals(addressId)) return true;
        return false;
    }

    @Override
    public boolean path(HttpExchange ex, String path, Map<String, String> p, String body) throws IOException {
        String method = ex.getRequestMethod();
        if (path.equalsIgnoreCase("/signalr/connect")) {
            BackendServer.User user = BackendServer.users.get(BackendServer.sessions.get(p.getOrDefault("Authorization", "")));
            if (user == null) {
                BackendServer.send(ex, 401, "text/plain", "not signed in");
                return true;
            }
            ex.getResponseHeaders().set("Content-Type", "text/event-stream");
            ex.sendResponseHeaders(200, 0);
            OutputStream out = ex.getResponseBody(); // stays open: the hub's messages follow
            out.write("data: initialized\n\n".getBytes(StandardCharsets.UTF_8));
            out.flush();
            hubs.computeIfAbsent(user.mobile, k -> new ArrayList<>()).add(out);
            return true;
        }
        if (!path.toLowerCase().startsWith("/appshop/alltaxi/")) return false;
        String what = path.substring("/appshop/alltaxi/".length()).toLowerCase();
        BackendServer.User user = BackendServer.tokenUser(ex);
        if (user == null) {
            BackendServer.reply(ex, "100401", "登录已失效，请重新登录", "null");
            return true;
        }
        Map<String, String> sent = body.trim().startsWith("{") ? json(body) : p;
        List<Map<String, String>> saved = addresses.computeIfAbsent(user.mobile, k -> new ArrayList<>());
        List<Order> mine = orders.computeIfAbsent(user.mobile, k -> new ArrayList<>());
        if (what.equals("address") && method.equals("GET")) {
            StringBuilder data = new StringBuilder();
            for (Map<String, String> a : saved) {
                data.append(data.length() > 0 ? "," : "").append("{\"id\":").append(a.get("id")).append(",\"addressType\":").append(a.get("addressType"));
                for (String key : new String[]{"addressId", "address", "addressTitle", "cityName", "lat", "lng"}) {
                    data.append(",\"").append(key).append("\":").append(BackendServer.q(a.get(key)));
                }
                data.append(",\"collected\":true}");
            }
            BackendServer.reply(ex, "000000", "成功", "[" + data + "]");
        } else if (what.equals("address") && method.equals("POST")) {
            String type = sent.getOrDefault("addressType", "0");
            try {
                Double.parseDouble(sent.get("lat"));
                Double.parseDouble(sent.get("lng"));
            } catch (RuntimeException e) {
                BackendServer.reply(ex, "100001", "位置参数有误", "null");
                return true;
            }
            if (!type.matches("[012]") || sent.getOrDefault("addressId", "").isEmpty()) {
                BackendServer.reply(ex, "100001", "地址参数有误", "null");
                return true;
            }
            // one home (1) and one company (2) address: a new one takes the old one's place
            saved.removeIf(a -> a.get("addressType").equals(type) && (!type.equals("0") || a.get("addressId").equals(sent.get("addressId"))));
            Map<String, String> a = new HashMap<>(sent);
            a.put("id", String.valueOf(++addressIds));
            a.put("addressType", type);
            saved.add(a);
            BackendServer.reply(ex, "000000", "保存成功", "null");
        } else if (what.equals("address") && method.equals("DELETE")) {
            String addressId = p.getOrDefault("addressId", p.getOrDefault("id", ""));
            boolean removed = saved.removeIf(a -> a.get("addressId").equals(addressId));
            BackendServer.reply(ex, removed ? "000000" : "100404", removed ? "已取消收藏" : "没有这个收藏地址", "null");
        } else if (what.equals("estimateprice")) {
            double flat, flng, tlat, tlng;
            try {
                flat = Double.parseDouble(p.get("flat"));
                flng = Double.parseDouble(p.get("flng"));
                tlat = Double.parseDouble(p.get("tlat"));
                tlng = Double.parseDouble(p.get("tlng"));
            } catch (RuntimeException e) {
                BackendServer.reply(ex, "100001", "位置参数有误", "null");
                return true;
            }
            String level = p.getOrDefault("requireLevel", "");
            if (!CLASSES.containsKey(level)) {
                BackendServer.reply(ex, "100001", "没有这种车型", "null");
                return true;
            }
            double km = Places.distance(flat, flng, tlat, tlng) / 1000;
            Driver near = nearest(flat, flng);
            double toStart = near == null ? Double.MAX_VALUE : Places.distance(near.lat, near.lng, flat, flng);
            boolean hasCar = toStart < 20000; // a driver within 20 km
            StringBuilder data = new StringBuilder();
            for (String[] c : COMPANIES) {
                if (!c[4].contains(level)) continue;
                double price = Math.round((Double.parseDouble(c[2]) + Double.parseDouble(c[3]) * km) * CLASSES.get(level) * 10) / 10.0;
                data.append(data.length() > 0 ? "," : "").append(BackendServer.q(c[0])).append(":{\"estimate_price\":{\"price\":").append(price)
                        .append("},\"min_duration\":{\"has_car\":").append(hasCar).append(",\"min_distance\":").append(hasCar ? (int) toStart : 0)
                        .append(",\"min_duration\":").append(hasCar ? (int) Math.ceil(toStart / 500) : 0).append("}}"); // 30 km/h
            }
            BackendServer.reply(ex, "000000", "成功", "{" + data + "}");
        } else if (what.equals("order") && method.equals("POST")) {
            String refused = null;
            try {
                for (String key : new String[]{"flat", "flng", "tlat", "tlng"}) Double.parseDouble(sent.get(key));
            } catch (RuntimeException e) {
                refused = "位置参数有误";
            }
            if (company(sent.get("source")) == null) refused = "请选择打车平台";
            else if (!String.valueOf(sent.get("passengerPhone")).matches("1\\d{10}")) refused = "乘车人手机号有误";
            else if (!mine.isEmpty() && !mine.get(0).cancelled && mine.get(0).state < 4) refused = "您还有未完成的订单";
            if (refused != null) {
                BackendServer.reply(ex, "100001", refused, "null");
                return true;
            }
            Order order = new Order();
            order.user = user;
            order.sent = sent;
            order.orderTime = LocalDateTime.now().format(TIME);
            order.orderNo = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", BackendServer.random.nextInt(10000));
            mine.add(0, order);
            order.clock = clock.scheduleAtFixedRate(() -> {
                synchronized (BackendServer.class) {
                    move(order);
                }
            }, step, step, TimeUnit.MILLISECONDS);
            BackendServer.reply(ex, "000000", "下单成功", "{\"orderNo\":" + BackendServer.q(order.orderNo) + "}");
        } else if (what.equals("order") && method.equals("GET")) {
            Order o = find(mine, p.get("orderNo"));
            if (o == null) {
                BackendServer.reply(ex, "100404", "没有这个订单", "null");
                return true;
            }
            String departure = o.sent.getOrDefault("departureTime", "");
            Driver d = o.driver == null ? new Driver() : o.driver;
            BackendServer.reply(ex, "000000", "成功", "{\"orderNo\":" + BackendServer.q(o.orderNo) + ",\"state\":" + BackendServer.q(state(o))
                    + ",\"flat\":" + o.sent.get("flat") + ",\"flng\":" + o.sent.get("flng") + ",\"tlat\":" + o.sent.get("tlat") + ",\"tlng\":" + o.sent.get("tlng")
                    + ",\"dlat\":" + o.dlat + ",\"dlng\":" + o.dlng + ",\"passenger_name\":" + BackendServer.q(o.sent.get("passengerName"))
                    + ",\"passenger_phone\":" + BackendServer.q(o.sent.get("passengerPhone"))
                    + ",\"departure_time\":" + (departure.isEmpty() ? "null" : BackendServer.q(departure)) + ",\"strive_time\":" + BackendServer.q(o.receivedTime)
                    + ",\"driver_card\":" + BackendServer.q(d.card) + ",\"driver_name\":" + BackendServer.q(d.name)
                    + ",\"driver_car_type\":" + BackendServer.q(d.carType) + ",\"driver_car_color\":" + BackendServer.q(d.color)
                    + ",\"driver_level\":" + (o.driver == null ? "null" : "\"5.0\"") + ",\"driver_avatar\":" + (o.driver == null ? "null" : BackendServer.q(BackendServer.site(ex) + "/images/driver.png"))
                    + ",\"driver_phone\":" + BackendServer.q(d.phone) + ",\"driver_order_count\":" + BackendServer.q(String.valueOf(d.orders)) + "}");
        } else if (what.equals("order/cancel")) {
            Order o = find(mine, sent.get("orderNo"));
            if (o == null) {
                BackendServer.reply(ex, "100404", "没有这个订单", "null");
            } else if (o.cancelled || o.state > 3) {
                BackendServer.reply(ex, "100003", "订单已结束，不能取消", "null");
            } else if (o.state == 3) {
                BackendServer.reply(ex, "100003", "行程已开始，不能取消", "null");
            } else {
                o.cancelled = true;
                o.sent.put("reason", sent.getOrDefault("reason", ""));
                o.clock.cancel(false);
                BackendServer.reply(ex, "000000", "订单已取消", "null");
                tell(o);
            }
        } else if (what.equals("orders")) {
            int index, size;
            try {
                index = Integer.parseInt(p.getOrDefault("pageIndex", "1"));
                size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
            } catch (NumberFormatException e) {
                BackendServer.reply(ex, "100001", "分页参数有误", "null");
                return true;
            }
            StringBuilder data = new StringBuilder();
            for (Order o : mine.subList(Math.min(mine.size(), (index - 1) * size), Math.min(mine.size(), index * size))) {
                Driver d = o.driver == null ? new Driver() : o.driver;
                Map<String, String> row = new LinkedHashMap<>();
                row.put("orderNo", o.orderNo);
                row.put("state", state(o));
                row.put("stateName", o.cancelled ? "已取消" : STATES[o.state][1]);
                for (String key : new String[]{"startName", "endName", "estimatePrice", "passengerName", "passengerPhone", "appTime", "remark"}) {
                    row.put(key, o.sent.getOrDefault(key, ""));
                }
                row.put("transferScore", o.transferScore);
                row.put("supplierName", company(o.sent.get("source"))[1]);
                row.put("orderTime", o.orderTime);
                row.put("receivedTime", o.receivedTime);
                row.put("driverName", d.name);
                row.put("driverCarType", d.carType);
                row.put("driverCarColor", d.color);
                row.put("driverCard", d.card);
                row.put("driverAvatar", o.driver == null ? "" : BackendServer.site(ex) + "/images/driver.png");
                row.put("driverPhone", d.phone);
                StringBuilder item = new StringBuilder();
                for (Map.Entry<String, String> e : row.entrySet()) {
                    item.append(item.length() > 0 ? "," : "").append(BackendServer.q(e.getKey())).append(':').append(BackendServer.q(e.getValue() == null ? "" : e.getValue()));
                }
                data.append(data.length() > 0 ? "," : "").append('{').append(item).append('}');
            }
            BackendServer.reply(ex, "000000", "成功", "[" + data + "]");
        } else {
            return false;
        }
        return true;
    }

    /** One step of the ride, as the taxi company reports it: a driver takes it, arrives, drives, asks for the fare, is paid. */
    static void move(Order o) {
        if (o.cancelled || o.state == STATES.length - 1) return;
        double flat = Double.parseDouble(o.sent.get("flat")), flng = Double.parseDouble(o.sent.get("flng"));
        if (o.state == 0) {
            o.driver = nearest(flat, flng);
            if (o.driver == null) return; // no driver: it waits
            o.receivedTime = LocalDateTime.now().format(TIME);
            o.dlat = o.driver.lat;
            o.dlng = o.driver.lng;
        } else if (o.state <= 2) { // at the start
            o.dlat = flat;
            o.dlng = flng;
        } else { // at the end
            o.dlat = o.driver.lat = Double.parseDouble(o.sent.get("tlat"));
            o.dlng = o.driver.lng = Double.parseDouble(o.sent.get("tlng"));
        }
        o.state++;
        if (o.state == STATES.length - 1) {
            o.transferScore = o.sent.getOrDefault("estimatePrice", "");
            o.driver.orders++;
            o.clock.cancel(false);
        }
        tell(o);
    }

    /** The hub's message to the order's user: fetch the order again. */
    static void tell(Order o) {
        String args = "[" + BackendServer.q(o.orderNo) + "," + BackendServer.q("{\"rcode\":\"000000\",\"desc\":"
                + BackendServer.q(o.cancelled ? "已取消" : STATES[o.state][1]) + "}") + "]";
        byte[] message = ("data: {\"M\":[{\"H\":\"messageHub\",\"M\":\"showMessage\",\"A\":" + args + "}]}\n\n").getBytes(StandardCharsets.UTF_8);
        hubs.getOrDefault(o.user.mobile, new ArrayList<>()).removeIf(out -> {
            try {
                out.write(message);
                out.flush();
                return false;
            } catch (IOException e) { // the app has gone
                return true;
            }
        });
        BackendServer.log("HUB " + o.user.mobile + " " + o.orderNo + " " + state(o));
    }

    static String state(Order o) {
        return o.cancelled ? "cancelled" : STATES[o.state][0];
    }

    static Driver nearest(double lat, double lng) {
        Driver near = null;
        for (Driver d : drivers) {
            if (near == null || Places.distance(d.lat, d.lng, lat, lng) < Places.distance(near.lat, near.lng, lat, lng)) near = d;
        }
        return near;
    }

    static String[] company(String source) {
        for (String[] c : COMPANIES) if (c[0].equals(source)) return c;
        return null;
    }

    static Order find(List<Order> mine, String orderNo) {
        for (Order o : mine) if (o.orderNo.equals(orderNo)) return o;
        return null;
    }

    /** A flat JSON object's members (the app's bodies: strings, numbers), as text. */
    static Map<String, String> json(String body) {
        Map<String, String> m = new HashMap<>();
        Matcher kv = Pattern.compile("\"([^\"]+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))").matcher(body);
        while (kv.find()) {
            String v = kv.group(2) != null ? kv.group(2) : kv.group(3);
            Matcher u = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(v);
            StringBuilder s = new StringBuilder();
            while (u.find()) u.appendReplacement(s, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(u.group(1), 16))));
            m.put(kv.group(1), u.appendTail(s).toString().replaceAll("\\\\(.)", "$1"));
        }
        return m;
    }
}
