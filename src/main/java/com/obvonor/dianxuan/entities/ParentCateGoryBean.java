/*
 * Pairs one nested category entry with an int state; the constructor sets both, and setters can
 * replace them.
 */
package com.obvonor.dianxuan.entities;

import java.io.Serializable;

public class ParentCateGoryBean implements Serializable {
    /**
     * Serializing this bean also serializes subsBeanX, so the object stored here must itself be
     * serializable.
     */
    private CategoryBean.ResultBean.SubsBeanXX.SubsBeanX subsBeanX;
    private int state;

    public ParentCateGoryBean(CategoryBean.ResultBean.SubsBeanXX.SubsBeanX subsBeanX, int state) {
        this.subsBeanX = subsBeanX;
        this.state = state;
    }

    public CategoryBean.ResultBean.SubsBeanXX.SubsBeanX getSubsBeanX() {
        return subsBeanX;
    }

    public void setSubsBeanX(CategoryBean.ResultBean.SubsBeanXX.SubsBeanX subsBeanX) {
        this.subsBeanX = subsBeanX;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
