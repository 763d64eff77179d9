/*
 * Reserves space between grid cells in getItemOffsets and paints the divider colour into that
 * space in onDraw, behind the items. Both passes work out a cell's column and row from its adapter
 * position and the span count, which matches the layout when each item takes one span. Any layout
 * manager other than a GridLayoutManager counts as a single column.
 */
package com.obvonor.dianxuan.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines of the given width and colour between the cells of a grid: right of every cell but the
 * last in its row, and below every row but the last.
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    /**
     * Divider thickness in pixels, used as given.
     */
    private final int dividerSize;
    private final Paint paint;

    public GridDivider(Context context, int dividerSize, int colorRes) {
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, colorRes));
        paint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // With 3 spans this is true for positions 2, 5, 8 and so on; with one span every item is
        // last.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // Ceiling division: 7 items in 3 spans give (7 + 2) / 3 = 3 rows, so positions 6 and up
        // form the last row.
        int rows = (itemCount + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed have no adapter position and get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        // Each cell gives up an equal share of the row's dividers so all cells stay the same width.
        int column = position % spanCount;
        // With 3 spans and size 12, columns 0, 1 and 2 get left 0, 4, 8 and right 8, 4, 0; each
        // cell loses 8 px, and neighbouring offsets add up to 12.
        outRect.left = column * dividerSize / spanCount;
        outRect.right = dividerSize - (column + 1) * dividerSize / spanCount;
        // Only the bottom gets space, so the top row has nothing above it.
        outRect.bottom = isLastRow(position, spanCount, itemCount) ? 0 : dividerSize;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // The last item gets no right line either, so a part-filled last row does not end in a
            // stray line.
            if (!isLastColumn(position, spanCount) && position != itemCount - 1) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerSize, child.getBottom(), paint);
            }
            if (!isLastRow(position, spanCount, itemCount)) {
                // Stretching over the left and right decoration widths lets the line also cover
                // the gaps between cells.
                c.drawRect(child.getLeft() - layoutManager.getLeftDecorationWidth(child), child.getBottom(),
                        child.getRight() + layoutManager.getRightDecorationWidth(child),
                        child.getBottom() + dividerSize, paint);
            }
        }
    }
}
