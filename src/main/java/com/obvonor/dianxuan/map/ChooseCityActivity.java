/*
 * Lets the user pick a city from the bundled city table (AllCityJson) and returns its name as the
 * "city" extra with RESULT_OK. The city passed in under "city" is shown at the top and can be
 * picked with one tap; typing in the search box filters the list by name.
 */
package com.obvonor.dianxuan.map;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类 功 能 ：选择城市
 */
public class ChooseCityActivity extends MyBaseActivity {

    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.serch_city_edt)
    EditText serch_city_edt;
    @BindView(R.id.current_city_tv)
    TextView current_city_tv;
    @BindView(R.id.rlv)
    RecyclerView rlv;

    /**
     * Renders each CityBean's name in choose_city_list_item.
     */
    private BaseQuickAdapter<CityBean, BaseViewHolder> adapter;
    /**
     * Every city of the table; list holds the ones matching the search text.
     */
    private List<CityBean> allList = new ArrayList<>();
    /**
     * Shown rows; the adapter holds this very instance, so it is cleared and refilled rather than
     * replaced.
     */
    private List<CityBean> list = new ArrayList<>();

    @OnClick({R.id.back_img})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // Closing via back sets no result, so the caller gets RESULT_CANCELED.
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_city;
    }

    @Override
    protected void intiView() {
        super.intiView();
        // A missing or empty "city" extra hides the current-city row, so it can't be tapped.
        String city = getIntent().getStringExtra("city");
        if (city != null && city.length() != 0) {
            current_city_tv.setText(city);
        } else {
            current_city_tv.setVisibility(View.GONE);
        }
        adapter = new BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.choose_city_list_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, CityBean item) {
                helper.setText(R.id.city_name_tv, item.getName());
            }
        };
        rlv.setAdapter(adapter);
        rlv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void intiData() {
        super.intiData();
        // allList is replaced by the parsed table, then copied into list so every city shows
        // before any search; this needs adapter, which intiView creates.
        allList = getAllCity();
        list.addAll(allList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // position counts rows of list, the filtered view, so after a search position 0 is the
        // first match, not the first city in the table.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                backCity(list.get(position).getName());
            }
        });
        current_city_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the text shown in the row, which is the city passed in.
                backCity(current_city_tv.getText().toString());
            }
        });
        serch_city_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rebuilds list from allList, so deleting characters brings cities back.
                // contains is a plain case-sensitive substring test: typing 州 keeps every name
                // holding that character, and empty text keeps all cities.
                list.clear();
                for (int i = 0; i < allList.size(); i++) {
                    if (allList.get(i).getName().contains(s.toString())) {
                        list.add(allList.get(i));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Hands the chosen name back as the "city" extra with RESULT_OK and closes; both the list and
     * the top row go through here.
     */
    public void backCity(String city) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Each value under data is parsed as its own object; a JSON error ends the loop and returns
     * the cities gathered so far.
     */
    public List<CityBean> getAllCity() {
        // This local list hides the field of the same name; the field is untouched here.
        List<CityBean> list = new ArrayList<>();
        try {
            // The whole bundled table is parsed on each call; a missing data object ends parsing
            // with an empty list.
            JSONObject data = new JSONObject(AllCityJson.allCity).getJSONObject("data");
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                JSONObject object = data.getJSONObject(keys.next());
                CityBean cityBean = new CityBean();
                // The key itself is ignored; the id comes from the object's cityid.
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
