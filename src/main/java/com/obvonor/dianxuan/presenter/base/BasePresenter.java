/*
 * Keeps a single view reference that attachView sets and detachView clears. getView returns null
 * once detached, and a second attachView replaces the earlier view.
 */
package com.obvonor.dianxuan.presenter.base;

import com.obvonor.dianxuan.impl.base.BaseImpl;

/**
 * Presenter基类：页面在创建时attachView，销毁时detachView；
 * 请求回来时页面可能已经不在，所以用之前先判断isViewAttached。
 */
public class BasePresenter<V extends BaseImpl> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }
}
