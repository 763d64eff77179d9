/*
 * Stand-in for the Tencent map SDK's SupportMapFragment (com.tencent.tencentmap.mapsdk.maps): a support
 * Fragment whose view is the stand-in TencentMap's map view.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private TencentMap map;

    public TencentMap getMap() {
        if (map == null) {
            map = new TencentMap(getContext());
        }
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getMap().createMapView(inflater.getContext());
    }

    @Override
    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
        super.onDestroy();
    }
}
