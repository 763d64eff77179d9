/*
 * Part of the backend stand-in (BackendServer): the shop's orders and its group buying, over the one
 * product catalogue (BackendServer.PRODUCTS).
 * - Orders are placed through the server's own order page (SubmmitOrder.aspx), so they are seeded:
 *   order=MOBILE:STATUS:SKU:QTY[:SKU:QTY]... (status 1 to pay, 2 paid, 3 shipped, 4 closed, 5 finished).
 *   Orders lists a user's orders by status, CloseOrder cancels one still to pay, FinishOrder confirms the
 *   receipt of a shipped one; an action the order's state forbids answers Status false.
 * - Group buying: a small table of activities (a product at a group price for a while, groups of a size,
 *   a limit per person) and groups seeded as group=ACTIVITY:MOBILE[:MOBILE]... (the leader first, then who
 *   joined); each member's join is a paid order of one at the group price. A group is open until it is
 *   full (succeeded) or its hours run out (failed).
 */

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Orders implements BackendServer.Area {

    static final String[] STATUS_TEXT = {"", "等待买家付款", "等待发货", "已发货", "已关闭", "交易完成"};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final LocalDateTime OPENED = LocalDateTime.now().withNano(0);

    /** id, SkuId, group price, group size, limit per person, hours to fill a group, stock, start and end (days from now). */
    static final String[][] ACTIVITIES = {
            {"1", "101_0", "49.90", "3", "2", "24", "20", "-1", "7"},
            {"2", "103_0", "68.00", "2", "1", "48", "10", "-1", "7"},
            {"3", "104_0", "39.90", "5", "3", "24", "50", "2", "9"}};

    static class Order {
        String id, mobile;
        int status;
        final List<String[]> lines = new ArrayList<>(); // SkuId, quantity, price
    }

    static class Group {
        String id;
        String[] activity;
        LocalDateTime created;
        final List<String[]> members = new ArrayList<>(); // mobile, join time, order id; the leader first
    }

    static final List<Order> orders = new ArrayList<>();
    static final List<Group> groups = new ArrayList<>();

    @Override
    public boolean seed(String name, String value) {
        String[] v = value.split(":");
        if (name.equals("order")) {
            Order o = order(v[0], Integer.parseInt(v[1]));
            for (int i = 2; i + 1 < v.length; i += 2) o.lines.add(new String[]{v[i], v[i + 1], BackendServer.product(v[i])[3]});
            return true;
        }
        if (!name.equals("group")) return false;
        Group g = new Group();
        g.id = String.valueOf(groups.size() + 1);
        g.activity = activity(v[0]);
        g.created = LocalDateTime.now().withNano(0);
        for (int i = 1; i < v.length; i++) {
            Order o = order(v[i], 2);
            o.lines.add(new String[]{g.activity[1], "1", g.activity[2]});
            g.members.add(new String[]{v[i], g.created.format(TIME), o.id});
        }
        groups.add(g);
        return true;
    }

    static Order order(String mobile, int status) {
        Order o = new Order();
        o.id = OPENED.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", orders.size() + 1);
        o.mobile = mobile;
        o.status = status;
        orders.add(o);
        return o;
    }

    static String[] activity(String id) {
        for (String[] a : ACTIVITIES) if (a[0].equals(id)) return a;
        return null;
    }

    static Group group(String id) {
        for (Group g : groups) if (g.id.equals(id)) return g;
        return null;
    }

    @Override
    public boolean action(HttpExchange ex, String action, Map<String, String> p) throws IOException {
        BackendServer.User user = BackendServer.sessionUser(p);
        switch (action) {
            case "Orders": {
                if (user == null) {
                    BackendServer.error(ex, 107, "登录已失效，请重新登录");
                    return true;
                }
                int status = number(p.get("status"), 0);
                List<String> found = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0; i--) { // newest first
                    Order o = orders.get(i);
                    if (o.mobile.equals(user.mobile) && (status == 0 || o.status == status)) found.add(order(ex, o));
                }
                page(ex, found, p);
                return true;
            }
            case "CloseOrder":
            case "FinishOrder": {
                if (user == null) {
                    BackendServer.error(ex, 107, "登录已失效，请重新登录");
                    return true;
                }
                boolean close = action.equals("CloseOrder");
                for (Order o : orders) {
                    if (!o.id.equals(p.get("orderId")) || !o.mobile.equals(user.mobile)) continue;
                    if (o.status != (close ? 1 : 3)) {
                        BackendServer.status(ex, false, close ? "只有待付款的订单可以取消" : "只有已发货的订单可以确认收货");
                    } else {
                        o.status = close ? 4 : 5;
                        BackendServer.status(ex, true, close ? "订单已取消" : "已确认收货");
                    }
                    return true;
                }
                BackendServer.status(ex, false, "订单不存在");
                return true;
            }
            case "FightGroupActivityList": {
                List<String> found = new ArrayList<>();
                for (String[] a : ACTIVITIES) found.add("{" + activityFields(ex, a) + "}");
                page(ex, found, p);
                return true;
            }
            case "FightGroupActivityDetail": {
                String[] a = activity(p.getOrDefault("FightGroupActivityId", ""));
                if (a == null) {
                    BackendServer.error(ex, 109, "拼团活动不存在或已删除");
                    return true;
                }
                String[] pr = BackendServer.product(a[1]);
                String pic = BackendServer.q(BackendServer.site(ex) + pr[5]);
                StringBuilder open = new StringBuilder();
                for (Group g : groups) {
                    if (g.activity != a || !groupStatus(g).equals("0")) continue;
                    BackendServer.User leader = BackendServer.users.get(g.members.get(0)[0]);
                    open.append(open.length() > 0 ? "," : "").append("{\"FightGroupId\":").append(BackendServer.q(g.id))
                            .append(",\"HeadImage\":").append(BackendServer.q(avatar(ex, leader))).append(",\"NickName\":").append(BackendServer.q(leader.realName))
                            .append(",\"JoinNumber\":").append(BackendServer.q("" + g.members.size()))
                            .append(",\"NeedJoinNumber\":").append(BackendServer.q("" + (Integer.parseInt(a[3]) - g.members.size())))
                            .append(",\"RemainTime\":").append(remain(g)).append(",\"CreateTime\":").append(BackendServer.q(g.created.format(TIME))).append('}');
                }
                BackendServer.result(ex, "{" + activityFields(ex, a) + ",\"productInfo\":{\"ProductId\":" + BackendServer.q(pr[0])
                        + ",\"ActivityStock\":" + BackendServer.q("" + activityStock(a)) + ",\"Stock\":" + BackendServer.q(pr[6])
                        + ",\"SalePrice\":" + BackendServer.q(pr[3]) + ",\"ReviewCount\":\"0\",\"ConsultationCount\":\"0\""
                        + ",\"IsSupportPodrequest\":false,\"IsSupportTakeOnStore\":false,\"productpics\":[" + pic + "],\"skuItems\":[]"
                        + ",\"skus\":[{\"SkuId\":" + BackendServer.q(pr[1]) + ",\"ActivityPrice\":" + BackendServer.q(a[2]) + ",\"ActivityStock\":"
                        + BackendServer.q("" + activityStock(a)) + ",\"SalePrice\":" + BackendServer.q(pr[3]) + ",\"Stock\":" + BackendServer.q(pr[6]) + "}]"
                        + ",\"defaultSku\":{\"SkuId\":" + BackendServer.q(pr[1]) + ",\"SalePrice\":" + BackendServer.q(pr[3]) + ",\"Stock\":"
                        + BackendServer.q(pr[6]) + "}},\"groupItems\":[" + open + "]}");
                return true;
            }
            case "FightGroupDetail":
            case "FightGroupShare": {
                Group g = group(p.getOrDefault("FightGroupId", ""));
                if (g == null) {
                    BackendServer.error(ex, 109, "该团不存在");
                } else if (action.equals("FightGroupShare")) {
                    String[] pr = BackendServer.product(g.activity[1]);
                    BackendServer.result(ex, "{\"Id\":" + BackendServer.q(g.id) + ",\"Name\":" + BackendServer.q(pr[2]) + ",\"Desc\":"
                            + BackendServer.q("¥" + g.activity[2] + "拼团，还差" + (Integer.parseInt(g.activity[3]) - g.members.size()) + "人")
                            + ",\"Image\":" + BackendServer.q(BackendServer.site(ex) + pr[5]) + ",\"ShareUrl\":"
                            + BackendServer.q(BackendServer.site(ex) + "/AppShop/FightGroupDetails.aspx?fightGroupId=" + g.id) + "}");
                } else {
                    BackendServer.result(ex, "{" + groupFields(ex, g, user) + ",\"ReviewCount\":\"0\",\"ConsultationCount\":\"0\"}");
                }
                return true;
            }
            case "MyFightGroupList": {
                if (user == null) {
                    BackendServer.error(ex, 107, "登录已失效，请重新登录");
                    return true;
                }
                List<String> found = new ArrayList<>();
                for (int i = groups.size() - 1; i >= 0; i--) {
                    Group g = groups.get(i);
                    for (String[] m : g.members) {
                        if (m[0].equals(user.mobile)) found.add("{" + groupFields(ex, g, user) + ",\"OrderId\":" + BackendServer.q(m[2]) + "}");
                    }
                }
                int size = Math.max(1, number(p.get("pageSize"), 5)), from = Math.max(0, (number(p.get("pageIndex"), 1) - 1) * size);
                BackendServer.result(ex, "{\"RecordTotal\":" + BackendServer.q("" + found.size()) + ",\"detailList\":["
                        + String.join(",", found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) + "]}");
                return true;
            }
            default:
                return false;
        }
    }

    /** One page (pageIndex from 1, pageSize) of a list: TotalCount, CurrentCount, Data. */
    static void page(HttpExchange ex, List<String> items, Map<String, String> p) throws IOException {
        int size = Math.max(1, number(p.get("pageSize"), 10)), from = Math.max(0, (number(p.get("pageIndex"), 1) - 1) * size);
        List<String> page = items.subList(Math.min(from, items.size()), Math.min(from + size, items.size()));
        BackendServer.result(ex, "{\"TotalCount\":" + items.size() + ",\"CurrentCount\":" + page.size() + ",\"Data\":[" + String.join(",", page) + "]}");
    }

    static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** An order with what may be done with it in its state, and a line for each product. */
    static String order(HttpExchange ex, Order o) {
        BigDecimal amount = BigDecimal.ZERO;
        int quantity = 0;
        StringBuilder lines = new StringBuilder();
        for (String[] l : o.lines) {
            String[] pr = BackendServer.product(l[0]);
            amount = amount.add(new BigDecimal(l[2]).multiply(new BigDecimal(l[1])));
            quantity += Integer.parseInt(l[1]);
            lines.append(lines.length() > 0 ? "," : "").append("{\"ProductId\":").append(BackendServer.q(pr[0])).append(",\"ProductName\":")
                    .append(BackendServer.q(pr[2])).append(",\"ProductSkuText\":").append(BackendServer.q(pr[11])).append(",\"ProductPrice\":").append(l[2]).append(",\"ProductAmount\":")
                    .append(l[1]).append(",\"ProductImage\":").append(BackendServer.q(BackendServer.site(ex) + pr[5])).append(",\"productStatueText\":\"\"}");
        }
        return "{\"OrderId\":" + BackendServer.q(o.id) + ",\"Status\":" + o.status + ",\"StatusText\":" + BackendServer.q(STATUS_TEXT[o.status])
                + ",\"Amount\":" + amount.toPlainString() + ",\"Quantity\":" + quantity + ",\"CanCloseOrder\":" + (o.status == 1)
                + ",\"CanRefundOrder\":" + (o.status == 2) + ",\"CanFinishOrder\":" + (o.status == 3) + ",\"CanShowLogistics\":" + (o.status == 3 || o.status == 5)
                + ",\"CanReturnOrder\":" + (o.status == 5) + ",\"IsShowCreview\":" + (o.status == 5)
                + ",\"CanShowOrderTakeCode\":false,\"CanPreviewOrder\":false,\"LineItems\":[" + lines + "]}";
    }

    static String activityFields(HttpExchange ex, String[] a) {
        String[] pr = BackendServer.product(a[1]);
        LocalDateTime start = OPENED.plusDays(Long.parseLong(a[7])), end = OPENED.plusDays(Long.parseLong(a[8]));
        String status = LocalDateTime.now().isBefore(start) ? "2" : LocalDateTime.now().isAfter(end) ? "3" : "1"; // not started, open, ended
        return "\"ActivityId\":" + BackendServer.q(a[0]) + ",\"ProductId\":" + BackendServer.q(pr[0]) + ",\"ProductName\":" + BackendServer.q(pr[2])
                + ",\"ActivityImage\":" + BackendServer.q(BackendServer.site(ex) + pr[5]) + ",\"FightPrice\":" + BackendServer.q(a[2])
                + ",\"SalePrice\":" + BackendServer.q(pr[3]) + ",\"MaxJoinCount\":" + BackendServer.q(a[3]) + ",\"MaxCount\":" + BackendServer.q(a[4])
                + ",\"LimitedHour\":" + BackendServer.q(a[5]) + ",\"StartTime\":" + BackendServer.q(start.format(TIME)) + ",\"EndTime\":"
                + BackendServer.q(end.format(TIME)) + ",\"Status\":" + BackendServer.q(status) + ",\"StatusText\":"
                + BackendServer.q(status.equals("1") ? "进行中" : status.equals("2") ? "未开始" : "已结束");
    }

    /** A group's activity, state, time left and members (who the user is among them). */
    static String groupFields(HttpExchange ex, Group g, BackendServer.User user) {
        String status = groupStatus(g);
        StringBuilder members = new StringBuilder();
        boolean joined = false;
        for (int i = 0; i < g.members.size(); i++) {
            BackendServer.User m = BackendServer.users.get(g.members.get(i)[0]);
            joined |= m == user;
            members.append(i > 0 ? "," : "").append("{\"UserId\":").append(BackendServer.q("" + m.id)).append(",\"HeadImage\":")
                    .append(BackendServer.q(avatar(ex, m))).append(",\"NickName\":").append(BackendServer.q(m.realName)).append(",\"JoinTime\":")
                    .append(BackendServer.q(g.members.get(i)[1])).append(",\"IsMaster\":").append(BackendServer.q(i == 0 ? "1" : "0")).append('}');
        }
        String[] pr = BackendServer.product(g.activity[1]);
        return activityFields(ex, g.activity) + ",\"GroupId\":" + BackendServer.q(g.id) + ",\"ProductImage\":" + BackendServer.q(BackendServer.site(ex) + pr[5])
                + ",\"productPics\":[" + BackendServer.q(BackendServer.site(ex) + pr[5]) + "],\"CreateTime\":" + BackendServer.q(g.created.format(TIME))
                + ",\"RemainTime\":" + remain(g) + ",\"GroupStatus\":" + BackendServer.q(status) + ",\"GroupStatusText\":"
                + BackendServer.q(status.equals("0") ? "拼团中" : status.equals("1") ? "拼团成功" : "拼团失败") + ",\"UserIsJoinGroup\":" + joined
                + ",\"IsGroupMaster\":" + (user != null && g.members.get(0)[0].equals(user.mobile))
                + ",\"GroupMembers\":[" + members + "],\"members\":[" + members + "]";
    }

    /** "0" open, "1" full (succeeded), "2" its hours ran out first (failed). */
    static String groupStatus(Group g) {
        return g.members.size() >= Integer.parseInt(g.activity[3]) ? "1" : remain(g) > 0 ? "0" : "2";
    }

    /** Seconds left to fill the group. */
    static long remain(Group g) {
        return Math.max(0, java.time.Duration.between(LocalDateTime.now(), g.created.plusHours(Long.parseLong(g.activity[5]))).getSeconds());
    }

    static int activityStock(String[] a) {
        int joined = 0;
        for (Group g : groups) if (g.activity == a) joined += g.members.size();
        return Math.max(0, Integer.parseInt(a[6]) - joined);
    }

    static String avatar(HttpExchange ex, BackendServer.User u) {
        return BackendServer.site(ex) + "/images/avatar_" + u.id + ".png";
    }
}
