/*
 * Lists cities in a RecyclerView. getAllCity parses a bundled JSON string whose data object maps
 * keys to city objects, building one CityBean per entry with its cityid and name. intiData stores
 * that result in the list field, and intiView creates the adapter with a vertical
 * LinearLayoutManager.
 */
package com.obvonor.dianxuan.map;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.adapter.ChooseCityAdaper;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseActivity extends MyBaseActivity{

    @BindView(R.id.rlv)
    RecyclerView rlv;
    private ChooseCityAdaper adapter;
    /**
     * Starts as an empty list, so the adapter never receives null.
     */
    private List<CityBean> list=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose;
    }

    @Override
    protected void intiView() {
        super.intiView();
        adapter=new ChooseCityAdaper(R.layout.choose_city_item_layout,list);
        rlv.setAdapter(adapter);
        rlv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void intiData() {
        super.intiData();
        list=getAllCity();
    }

    /**
     * Each value under data is read as a string and parsed again as its own object. A JSON error
     * stops the loop and returns the cities gathered so far, possibly none.
     */
    public List<CityBean> getAllCity(){
        List<CityBean> list=new ArrayList<>();
        JSONObject jsonObject;
        String allCity= AllCityJson.allCity;
        try {
            jsonObject = new JSONObject(allCity);
            JSONObject data = jsonObject.getJSONObject("data");
            Iterator<String> keys = data.keys();
            while (keys.hasNext()){
                String key = keys.next();
                String cityStr = data.getString(key);
                CityBean cityBean=new CityBean();
                JSONObject object = new JSONObject(cityStr);
                // getInt and getString throw when a field is missing, ending parsing at that
                // entry.
                cityBean.setCityid(object.getInt("cityid"));
                cityBean.setName(object.getString("name"));
                list.add(cityBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

}
