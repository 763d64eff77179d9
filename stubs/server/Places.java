/*
 * Part of the backend stand-in (BackendServer): where a point on the map is. The map service behind the
 * backend can't be had, so a small table of places plays it: /Appshop/allTaxi/current_address answers the
 * place nearest to lat/lng, its city and the places around it (the taxi, utility-bill and train screens
 * read it), getCityId the ride-hailing platform's id of that city, suggestion_address the places whose
 * name or address holds a keyword. Each place says whether the signed-in user has saved it (Taxi's addresses).
 */

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

public class Places implements BackendServer.Area {

    /** id, title, address, city, lat, lng. */
    static final String[][] PLACES = {
            {"p1", "天安门广场", "北京市东城区东长安街", "北京市", "39.903740", "116.397827"},
            {"p2", "北京站", "北京市东城区毛家湾胡同甲13号", "北京市", "39.902842", "116.427030"},
            {"p3", "王府井百货", "北京市东城区王府井大街255号", "北京市", "39.914103", "116.410843"},
            {"p4", "北京南站", "北京市丰台区永外大街车站路12号", "北京市", "39.865195", "116.378545"},
            {"p5", "上海人民广场", "上海市黄浦区人民大道", "上海市", "31.231706", "121.472644"},
            {"p6", "上海虹桥站", "上海市闵行区申贵路1500号", "上海市", "31.194232", "121.320289"},
            {"p7", "外滩", "上海市黄浦区中山东一路", "上海市", "31.240018", "121.490317"}};
    /** The ride-hailing platform's city ids (the same as the app's bundled city table). */
    static final Map<String, Integer> CITY_IDS = Map.of("北京市", 1, "上海市", 4);

    /** Straight-line distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        return Math.hypot(x, Math.toRadians(lat2 - lat1)) * 6371000;
    }

    /** The places, nearest to lat/lng first. */
    static String[][] near(double lat, double lng) {
        String[][] places = PLACES.clone();
        Arrays.sort(places, Comparator.comparingDouble(pl -> distance(lat, lng, Double.parseDouble(pl[4]), Double.parseDouble(pl[5]))));
        return places;
    }

    static String poi(String[] pl, BackendServer.User user) {
        return "{\"id\":" + BackendServer.q(pl[0]) + ",\"title\":" + BackendServer.q(pl[1]) + ",\"address\":" + BackendServer.q(pl[2])
                + ",\"location\":{\"lat\":" + pl[4] + ",\"lng\":" + pl[5] + "},\"ad_info\":{\"city\":" + BackendServer.q(pl[3]) + "},\"city\":"
                + BackendServer.q(pl[3]) + ",\"collected\":" + Taxi.saved(user, pl[0]) + "}";
    }

    @Override
    public boolean path(HttpExchange ex, String path, Map<String, String> p, String body) throws IOException {
        String what = path.toLowerCase().replaceFirst("^/appshop/alltaxi/", "");
        if (!what.equals("current_address") && !what.equals("getcityid") && !what.equals("suggestion_address")) return false;
        BackendServer.User user = BackendServer.tokenUser(ex);
        double lat, lng;
        try {
            lat = Double.parseDouble(p.get("lat"));
            lng = Double.parseDouble(p.get("lng"));
        } catch (RuntimeException e) {
            BackendServer.reply(ex, "100001", "位置参数有误", "null");
            return true;
        }
        String[][] places = near(lat, lng);
        StringBuilder pois = new StringBuilder();
        if (what.equals("getcityid")) {
            BackendServer.reply(ex, "000000", "成功", "{\"cityid\":" + CITY_IDS.getOrDefault(places[0][3], -1) + "}");
        } else if (what.equals("suggestion_address")) { // the keyword in a name or address, in the city asked for if any
            String keyword = p.getOrDefault("keyword", ""), city = p.getOrDefault("cityName", "").replace("市", "");
            for (String[] pl : places) {
                if ((pl[1].contains(keyword) || pl[2].contains(keyword)) && pl[3].startsWith(city)) {
                    pois.append(pois.length() > 0 ? "," : "").append(poi(pl, user));
                }
            }
            BackendServer.reply(ex, "000000", "成功", "[" + pois + "]");
        } else {
            for (String[] pl : places) {
                if (pl[3].equals(places[0][3])) pois.append(pois.length() > 0 ? "," : "").append(poi(pl, user));
            }
            BackendServer.reply(ex, "000000", "成功", "{\"location\":{\"lat\":" + lat + ",\"lng\":" + lng + "},\"address\":" + BackendServer.q(places[0][2])
                    + ",\"formatted_addresses\":{\"recommend\":" + BackendServer.q(places[0][1]) + "},\"address_reference\":{\"landmark_l2\":{\"title\":"
                    + BackendServer.q(places[0][1]) + "}},\"address_component\":{\"city\":" + BackendServer.q(places[0][3]) + "},\"pois\":[" + pois + "]}");
        }
        return true;
    }
}
