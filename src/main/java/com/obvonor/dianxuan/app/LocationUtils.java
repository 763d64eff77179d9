/*
 * Obtains the device location with LocationManager and passes each fix both to the static
 * Contants.lat and Contants.lng fields and, as a "lat,lng" string, to an ILocation callback.
 * requestLocation must be called first: it fills the locationManager field, reports the last known
 * fix and registers the listener for one more fix, which its callback feeds into saveLocation.
 * getInstance(context).showLocation() gives the newest last known fix at once, or null.
 */
package com.obvonor.dianxuan.app;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

public class LocationUtils {
    private static LocationUtils instance;
    ILocation ilocation;
    private Context context;
    LocationManager locationManager ;

    public LocationUtils(Context context, ILocation ilocation){
        this.context = context;
        this.ilocation = ilocation;
    }

    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context.getApplicationContext(), null);
        }
        return instance;
    }

    /**
     * 取各个可用定位方式最后一次的位置中最新的一个；没有位置或没有定位权限时返回null
     */
    public Location showLocation() {
        int result = ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseResult = ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        if (result != PackageManager.PERMISSION_GRANTED
                && coarseResult != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        saveLocation(best);
        return best;
    }

    /**
     * Does nothing unless ACCESS_FINE_LOCATION is granted; no fix and no callback result then.
     */
    public void requestLocation(){
        int result = ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (result == PackageManager.PERMISSION_GRANTED) {
            //取得服务
            locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);
            // 获取最佳服务
            String bestProvider = locationManager.getBestProvider(getCriteria(), true);
            // getBestProvider with enabledOnly true returns null when no enabled provider meets
            // the criteria, and then no listener is registered.
            if (bestProvider != null) {
                // 取得最后一次获得经纬度
                Location location = locationManager.getLastKnownLocation(bestProvider);
                // The last known location may be null; saveLocation ignores null, so the callback
                // only fires once a real fix exists.
                saveLocation(location);

                // 添加监视，只等下一次定位，之后系统移除监听
                locationManager.requestSingleUpdate(bestProvider, locationListener, null);
            }
            LocationManager mg = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Only logs a warning when GPS is off; location is still requested from whatever
            // provider was chosen.
            if(!mg.isProviderEnabled("gps")){
                Log.e("location", "location error: 未打开位置开关，可能导致定位失败或定位不准");
            }

        }
    }


    // 设置查询条件
    private Criteria getCriteria(){
        // Asks for coarse accuracy at low power with no speed, bearing, altitude or cost, which
        // favours network positioning over GPS.
        Criteria criteria = new Criteria();
        // 设置定位精确度
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        // 设置是否要求速度
        criteria.setSpeedRequired(false);
        // 设置是否允许运营商收费
        criteria.setCostAllowed(false);
        // 设置是否需要方位信息
        criteria.setBearingRequired(false);
        // 设置是否需要海拔信息
        criteria.setAltitudeRequired(false);
        // 设置对电源的需求
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    // 位置监听
    private LocationListener locationListener = new LocationListener() {

        /**
         * 位置信息变化时触发
         */
        public void onLocationChanged(Location location) {
            //更新定位
            saveLocation(location);
        };

        /**
         * GPS状态变化时触发
         */
        public void onStatusChanged(String provider, int status, Bundle extras) {

        };

        /**
         * GPS开启时触发
         */
        public void onProviderEnabled(String provider) {
            int result = ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            int coarseResult = ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            if (result == PackageManager.PERMISSION_GRANTED
                    || coarseResult == PackageManager.PERMISSION_GRANTED) {
                // The listener is only registered inside requestLocation after locationManager has
                // been assigned, so the field is set when this runs.
                Location location = locationManager
                        .getLastKnownLocation(provider);
                saveLocation(location);
            }

        };

        /**
         * GPS禁用时触发
         */
        public void onProviderDisabled(String provider) {
            // Passing null is a no-op in saveLocation, so disabling a provider keeps the previous
            // coordinates.
            saveLocation(null);
        };
    };

    /**
     * 保存GPS位置信息
     *
     * @param location
     */
    private void saveLocation(Location location) {
        // Only non-null locations are stored. The callback receives latitude first, then
        // longitude, joined by a comma, such as "39.9,116.4".
        if (location != null) {
            // 纬度和经度
            Contants.lat = location.getLatitude();
            Contants.lng = location.getLongitude();
            if(ilocation != null){
                ilocation.onSuccess(Contants.lat +","+Contants.lng);
            }
        }
    }

    public interface ILocation{
       public void onSuccess(String lnt);
    }
}
