/*
 * Event that carries one product count, fixed at construction and read through getCount.
 */
package com.obvonor.dianxuan.events;

public class CertChangeEvent {
    private int productCount;

    public CertChangeEvent(int productCount) {
        this.productCount = productCount;
    }

    public int getCount() {
        return this.productCount;
    }
}
