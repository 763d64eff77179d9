/*
 * View contract for loading Train12306 passenger data: a Train12306PersonBean on success and a
 * separate completion call.
 */
package com.obvonor.dianxuan.impl;

import com.obvonor.dianxuan.bean.Train12306PersonBean;
import com.obvonor.dianxuan.impl.base.BaseImpl;

public interface Train12306PersonImpl extends BaseImpl {
    void on12306PersonSuccess(Train12306PersonBean train12306PersonBean);
    void on12306PersonCompleted();
}
