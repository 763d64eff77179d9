/*
 * Base activity for Tencent map screens that also receives map gesture events. It passes the
 * layout id from getLayout up to MyBaseActivity, and offers helpers that subclasses chain
 * together: build a start/end Location pair, request a least-distance driving route with a
 * caller-supplied listener, turn the returned points into a green polyline, and format distances.
 * Scroll and map-stable events go to the overridable hooks mapScroll and mapStable. getAllCity
 * parses the bundled city JSON into CityBean objects.
 */
package com.obvonor.dianxuan.ui.base;

import android.graphics.Point;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.map.AllCityJson;
import com.obvonor.dianxuan.map.CityBean;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.RoutePlanningParam;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMapActivity extends MyBaseActivity implements
        TencentMapGestureListener {

    @Override
    protected int getLayoutId() {
        return getLayout();
    }

    protected abstract int getLayout();

    /**
     * Projects the midpoint of the map view back to a LatLng. The midpoint is half the view's
     * width and height, measured from the view's own origin; for example, left 0 and right 1080
     * give x = 540. It must be called after layout, or the view bounds are all zero.
     */
    public LatLng getMapCenterPoint(TencentMap tencentMap) {
        int left = tencentMap.getMapView().getLeft();
        int top = tencentMap.getMapView().getTop();
        int right = tencentMap.getMapView().getRight();
        int bottom = tencentMap.getMapView().getBottom();
        // 地图视图中心的屏幕坐标
        int x = (right - left) / 2;
        int y = (bottom - top) / 2;
        LatLng lantLng = tencentMap.getProjection().fromScreenLocation(
                new Point(x, y));
        return lantLng;
    }

    protected Location[] getCoords(float startLat, float startLon,
                                   float endLat, float endLon) {
        // Index 0 holds the start and index 1 the end, which is the order getDrivePlan and
        // getDriveToPersonPlan read.
        Location[] coordList = new Location[2];
        Location start = new Location(startLat, startLon);
        Location end = new Location(endLat, endLon);
        coordList[0] = start;
        coordList[1] = end;
        return coordList;
    }

    /**
     * ContextCompat.getColor resolves R.color.green for the line; the point list is converted
     * through getLatLngs.
     */
    @RequiresApi(api = 23)
    public PolylineOptions drawDriveLine(List<Location> routeLatlngs) {
        return new PolylineOptions().addAll(getLatLngs(routeLatlngs))
                .setLineType(0)
                .colorType(PolylineOptions.ColorType.LINE_COLOR_ARGB)
                .color(ContextCompat.getColor(this, R.color.green));
    }

    /**
     * Copies each route Location's lat/lng into a LatLng in the same order; an empty list gives an
     * empty result.
     */
    public List<LatLng> getLatLngs(List<Location> routeLatlngs) {
        ArrayList<LatLng> latLngs = new ArrayList<LatLng>();
        for (Location location : routeLatlngs) {
            LatLng latLng = new LatLng(location.lat, location.lng);
            latLngs.add(latLng);
        }
        return latLngs;
    }

    /**
     * Under 1000 the value is truncated to whole metres, so 999.9 gives "999米". Otherwise it is
     * truncated, not rounded, to two decimals of kilometres: 1234.5 / 10 = 123.45, then (int)
     * gives 123, and / 100f gives "1.23千米".
     */
    protected String getDistance(float distance) {
        if (distance < 1000) {
            return Integer.toString((int) distance) + "米";
        } else {
            return Float.toString(((int) (distance / 10)) / 100f) + "千米";
        }
    }

    /**
     * coord must hold at least two entries, with the start first. The result reaches the listener
     * asynchronously through TencentSearch.getDirection.
     */
    protected void getDrivePlan(Location[] coord, HttpResponseListener listener) {
        TencentSearch tencentSearch = new TencentSearch(this);
        //参数传递
        DrivingParam drivingParam = new DrivingParam();
        drivingParam.from(coord[0]);           //路线起点
        drivingParam.to(coord[1]);            //路线终点
        drivingParam.policy(RoutePlanningParam.DrivingPolicy.LEAST_DISTANCE);   //驾驶行为算路策略
        //集成网络请求回调
        tencentSearch.getDirection(drivingParam,listener);
    }

    /**
     * Builds the same least-distance driving request as getDrivePlan.
     */
    protected void getDriveToPersonPlan(Location[] coord, HttpResponseListener listener) {
        TencentSearch tencentSearch = new TencentSearch(this);
        //参数传递
        DrivingParam drivingParam = new DrivingParam();
        drivingParam.from(coord[0]);           //路线起点
        drivingParam.to(coord[1]);            //路线终点
        drivingParam.policy(RoutePlanningParam.DrivingPolicy.LEAST_DISTANCE);   //驾驶行为算路策略
        //集成网络请求回调
        tencentSearch.getDirection(drivingParam,listener);
    }

    //拖拽时触发
    @Override
    public boolean onScroll(float x, float y) {
        // Scroll events are forwarded to the mapScroll hook, which does nothing unless a subclass
        // overrides it.
        mapScroll();
        return false;
    }

    //发生变化后地图趋于平稳时触发
    @Override
    public void onMapStable() {
        mapStable();
    }

    @Override
    public boolean onDoubleTap(float x, float y) {
        return false;
    }

    @Override
    public boolean onDown(float x, float y) {
        return false;
    }

    @Override
    public boolean onFling(float x, float y) {
        return false;
    }

    @Override
    public boolean onLongPress(float x, float y) {
        return false;
    }

    @Override
    public boolean onSingleTap(float x, float y) {
        return false;
    }

    @Override
    public boolean onUp(float x, float y) {
        return false;
    }

    protected void mapScroll() {

    }

    protected void mapStable() {
    }

    /**
     * Each value under "data" is itself a JSON string, so it is parsed a second time to read
     * cityid and name. A JSONException stops the loop, and the cities parsed so far are returned.
     * If the top level fails to parse, the list is empty.
     */
    public List<CityBean> getAllCity() {
        List<CityBean> cityList = new ArrayList<>();
        String allCity = AllCityJson.allCity;
        try {
            JSONObject jsonObject = new JSONObject(allCity);
            JSONObject data = jsonObject.getJSONObject("data");
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                String string = data.getString(next);
                CityBean cityBean = new CityBean();
                JSONObject object = new JSONObject(string);
                cityBean.setCityid(object.getInt("cityid"));
                cityBean.setName(object.getString("name"));
                cityList.add(cityBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cityList;
    }
}
