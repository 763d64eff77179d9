package com.obvonor.dianxuan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obvonor.dianxuan.databinding.ActivityAboutBindingImpl;
import com.obvonor.dianxuan.databinding.ActivityForgetPswBindingImpl;
import com.obvonor.dianxuan.databinding.ActivityHomeBindingImpl;
import com.obvonor.dianxuan.databinding.ActivityLoginBindingImpl;
import com.obvonor.dianxuan.databinding.ActivityManageAccountBindingImpl;
import com.obvonor.dianxuan.databinding.ActivityPersonInfoBindingImpl;
import com.obvonor.dianxuan.databinding.ActivityRegisterBindingImpl;
import com.obvonor.dianxuan.databinding.ActivityRegisterInputInfoBindingImpl;
import com.obvonor.dianxuan.databinding.ActivityResetPswBindingImpl;
import com.obvonor.dianxuan.databinding.ActivitySafeBindingImpl;
import com.obvonor.dianxuan.databinding.ActivitySetPswBindingImpl;
import com.obvonor.dianxuan.databinding.ActivitySetTradePswBindingImpl;
import com.obvonor.dianxuan.databinding.ActivityValidCodeBindingImpl;
import com.obvonor.dianxuan.databinding.FragmentHomeBindingImpl;
import com.obvonor.dianxuan.databinding.FragmentMeBindingImpl;
import com.obvonor.dianxuan.databinding.LayoutHeadTitleBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYFORGETPSW = 2;

  private static final int LAYOUT_ACTIVITYHOME = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMANAGEACCOUNT = 5;

  private static final int LAYOUT_ACTIVITYPERSONINFO = 6;

  private static final int LAYOUT_ACTIVITYREGISTER = 7;

  private static final int LAYOUT_ACTIVITYREGISTERINPUTINFO = 8;

  private static final int LAYOUT_ACTIVITYRESETPSW = 9;

  private static final int LAYOUT_ACTIVITYSAFE = 10;

  private static final int LAYOUT_ACTIVITYSETPSW = 11;

  private static final int LAYOUT_ACTIVITYSETTRADEPSW = 12;

  private static final int LAYOUT_ACTIVITYVALIDCODE = 13;

  private static final int LAYOUT_FRAGMENTHOME = 14;

  private static final int LAYOUT_FRAGMENTME = 15;

  private static final int LAYOUT_LAYOUTHEADTITLE = 16;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvonor.dianxuan.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvonor.dianxuan.R.layout.activity_forget_psw, LAYOUT_ACTIVITYFORGETPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvonor.dianxuan.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvonor.dianxuan.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvonor.dianxuan.R.layout.activity_manage_account, LAYOUT_ACTIVITYMANAGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvonor.dianxuan.R.layout.activity_person_info, LAYOUT_ACTIVITYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvonor.dianxuan.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvonor.dianxuan.R.layout.activity_register_input_info, LAYOUT_ACTIVITYREGISTERINPUTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvonor.dianxuan.R.layout.activity_reset_psw, LAYOUT_ACTIVITYRESETPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvonor.dianxuan.R.layout.activity_safe, LAYOUT_ACTIVITYSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvonor.dianxuan.R.layout.activity_set_psw, LAYOUT_ACTIVITYSETPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvonor.dianxuan.R.layout.activity_set_trade_psw, LAYOUT_ACTIVITYSETTRADEPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvonor.dianxuan.R.layout.activity_valid_code, LAYOUT_ACTIVITYVALIDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvonor.dianxuan.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvonor.dianxuan.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvonor.dianxuan.R.layout.layout_head_title, LAYOUT_LAYOUTHEADTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPSW: {
          if ("layout/activity_forget_psw_0".equals(tag)) {
            return new ActivityForgetPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEACCOUNT: {
          if ("layout/activity_manage_account_0".equals(tag)) {
            return new ActivityManageAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONINFO: {
          if ("layout/activity_person_info_0".equals(tag)) {
            return new ActivityPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERINPUTINFO: {
          if ("layout/activity_register_input_info_0".equals(tag)) {
            return new ActivityRegisterInputInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_input_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPSW: {
          if ("layout/activity_reset_psw_0".equals(tag)) {
            return new ActivityResetPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFE: {
          if ("layout/activity_safe_0".equals(tag)) {
            return new ActivitySafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPSW: {
          if ("layout/activity_set_psw_0".equals(tag)) {
            return new ActivitySetPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTRADEPSW: {
          if ("layout/activity_set_trade_psw_0".equals(tag)) {
            return new ActivitySetTradePswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_trade_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVALIDCODE: {
          if ("layout/activity_valid_code_0".equals(tag)) {
            return new ActivityValidCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_valid_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADTITLE: {
          if ("layout/layout_head_title_0".equals(tag)) {
            return new LayoutHeadTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_head_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_about_0", com.obvonor.dianxuan.R.layout.activity_about);
      sKeys.put("layout/activity_forget_psw_0", com.obvonor.dianxuan.R.layout.activity_forget_psw);
      sKeys.put("layout/activity_home_0", com.obvonor.dianxuan.R.layout.activity_home);
      sKeys.put("layout/activity_login_0", com.obvonor.dianxuan.R.layout.activity_login);
      sKeys.put("layout/activity_manage_account_0", com.obvonor.dianxuan.R.layout.activity_manage_account);
      sKeys.put("layout/activity_person_info_0", com.obvonor.dianxuan.R.layout.activity_person_info);
      sKeys.put("layout/activity_register_0", com.obvonor.dianxuan.R.layout.activity_register);
      sKeys.put("layout/activity_register_input_info_0", com.obvonor.dianxuan.R.layout.activity_register_input_info);
      sKeys.put("layout/activity_reset_psw_0", com.obvonor.dianxuan.R.layout.activity_reset_psw);
      sKeys.put("layout/activity_safe_0", com.obvonor.dianxuan.R.layout.activity_safe);
      sKeys.put("layout/activity_set_psw_0", com.obvonor.dianxuan.R.layout.activity_set_psw);
      sKeys.put("layout/activity_set_trade_psw_0", com.obvonor.dianxuan.R.layout.activity_set_trade_psw);
      sKeys.put("layout/activity_valid_code_0", com.obvonor.dianxuan.R.layout.activity_valid_code);
      sKeys.put("layout/fragment_home_0", com.obvonor.dianxuan.R.layout.fragment_home);
      sKeys.put("layout/fragment_me_0", com.obvonor.dianxuan.R.layout.fragment_me);
      sKeys.put("layout/layout_head_title_0", com.obvonor.dianxuan.R.layout.layout_head_title);
    }
  }
}
