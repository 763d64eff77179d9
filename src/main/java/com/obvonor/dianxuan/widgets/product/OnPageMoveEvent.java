/*
 * A single-method callback that passes an int page position to its implementer.
 */
package com.obvonor.dianxuan.widgets.product;

public interface OnPageMoveEvent {
    void OnMove(int position);
}
