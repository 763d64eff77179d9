package com.obvonor.dianxuan.tarin;

/**
 * A departure or arrival station in the train list's filter; type is its selection, 1 chosen
 * and 0 not.
 */
public class TrainAreaListBean {
    private String areaNmae;
    private int type;

    public String getAreaNmae() {
        return areaNmae;
    }

    public void setAreaNmae(String areaNmae) {
        this.areaNmae = areaNmae;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
