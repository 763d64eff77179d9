/*
 * A callback that receives the keyword text of a tapped search history tag.
 */
package com.obvonor.dianxuan.widgets.product;

public interface OnHistoryClickEvent {
    void OnClick(String keyword);
}
