/*
 * Stand-in for youth Banner 1.4's OnBannerListener (com.youth.banner), which no Maven registry serves:
 * told the position of the banner image that was clicked.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
