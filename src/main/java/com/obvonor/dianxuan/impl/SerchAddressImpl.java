/*
 * View contract for an address search that has only a success callback, which delivers a
 * CenterPointBean.
 */
package com.obvonor.dianxuan.impl;

import com.obvonor.dianxuan.bean.CenterPointBean;
import com.obvonor.dianxuan.impl.base.BaseImpl;

public interface SerchAddressImpl extends BaseImpl {
    void onSerchSuccess(CenterPointBean carApointBean);
}
