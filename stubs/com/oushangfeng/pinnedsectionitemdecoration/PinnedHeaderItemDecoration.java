/*
 * Stand-in for PinnedSectionItemDecoration's PinnedHeaderItemDecoration (com.oushangfeng), which no Maven
 * registry serves: the app only declares a field of this type, so it decorates nothing.
 */
package com.oushangfeng.pinnedsectionitemdecoration;

import android.support.v7.widget.RecyclerView;

public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
}
