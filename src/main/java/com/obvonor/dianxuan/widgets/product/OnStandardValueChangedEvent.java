/*
 * A callback through which both standard chip views report the id of the tapped value.
 */
package com.obvonor.dianxuan.widgets.product;

public interface OnStandardValueChangedEvent {
    void OnChanged(String value);
}
