package com.obvonor.dianxuan.ui.activities;

import com.obvonor.dianxuan.map.ChooseCityActivity;

/**
 * 首页、分类页顶部的城市选择：与打车的城市选择是同一个页面（城市表、搜索），
 * 选中的城市以 "city" 返回，结果码RESULT_OK。
 */
public class CityPickerActivity extends ChooseCityActivity {
}
