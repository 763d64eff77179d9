/*
 * Stand-in for indexablerv's IndexableLayout (me.yokeyword.indexablerv), not served: header rows, then items under the
 * first letter (pinyin initial for Chinese, else "#") of getFieldIndexBy() on a support RecyclerView, plus a letter bar.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;
    private static final String OTHER = "#";
    // GB2312 orders its common (level 1) Chinese characters by pinyin: the first code of each initial.
    private static final int[] PINYIN_STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4,
            0xD1B9, 0xD4D1};
    private static final String PINYIN_INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final int PINYIN_END = 0xD7F9;

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private final TextView overlay;
    private final RowAdapter rowAdapter = new RowAdapter();
    private final List<Row> rows = new ArrayList<>();
    private final Map<String, Integer> sections = new LinkedHashMap<>();
    private final List<IndexableHeaderAdapter<?>> headerAdapters = new ArrayList<>();
    private IndexableAdapter<?> adapter;
    private boolean centerOverlay;
    private int compareMode;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(rowAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        indexBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchIndexBar(event);
                return true;
            }
        });
        addView(indexBar, new LayoutParams(dp(24), LayoutParams.MATCH_PARENT, Gravity.END));

        overlay = new TextView(context);
        overlay.setGravity(Gravity.CENTER);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        overlay.setBackgroundColor(0x99000000);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        rebuild();
    }

    public void setOverlayStyle_Center() {
        centerOverlay = true;
    }

    /** 0 orders the items of a letter as given; any other mode orders them by their whole index field. */
    public void setCompareMode(int mode) {
        compareMode = mode;
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        headerAdapters.add(headerAdapter);
        rebuild();
    }

    void rebuild() {
        rows.clear();
        sections.clear();
        for (IndexableHeaderAdapter<?> header : headerAdapters) {
            addSection(header.index);
            if (header.title != null && adapter != null) {
                rows.add(new Row(TYPE_TITLE, header.title, null, -1, null));
            }
            if (header.datas != null) {
                for (Object item : header.datas) {
                    rows.add(new Row(header.getItemViewType(), null, item, -1, header));
                }
            }
        }
        List<? extends IndexableEntity> datas = adapter != null ? adapter.getDatas() : null;
        if (datas != null) {
            List<Row> items = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                IndexableEntity entity = datas.get(i);
                items.add(new Row(TYPE_CONTENT, letterOf(entity), entity, i, null));
            }
            Collections.sort(items, new Comparator<Row>() {
                @Override
                public int compare(Row a, Row b) {
                    int byLetter = letterOrder(a.title) - letterOrder(b.title);
                    if (byLetter != 0 || compareMode == 0) {
                        return byLetter;
                    }
                    return fieldOf(a).compareToIgnoreCase(fieldOf(b));
                }
            });
            String letter = null;
            for (Row item : items) {
                if (!item.title.equals(letter)) {
                    letter = item.title;
                    addSection(letter);
                    rows.add(new Row(TYPE_TITLE, letter, null, -1, null));
                }
                rows.add(item);
            }
        }
        rowAdapter.notifyDataSetChanged();
        showIndexBar();
    }

    private void addSection(String index) {
        if (index != null && !sections.containsKey(index)) {
            sections.put(index, rows.size());
        }
    }

    private static String fieldOf(Row row) {
        String field = ((IndexableEntity) row.item).getFieldIndexBy();
        return field == null ? "" : field;
    }

    private static String letterOf(IndexableEntity entity) {
        String field = entity.getFieldIndexBy();
        if (field != null && field.length() > 0) {
            char first = Character.toUpperCase(field.charAt(0));
            if (first >= 'A' && first <= 'Z') {
                return String.valueOf(first);
            }
            return pinyinInitial(first);
        }
        return OTHER;
    }

    private static String pinyinInitial(char c) {
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length != 2) {
            return OTHER;
        }
        int code = (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);
        if (code < PINYIN_STARTS[0] || code > PINYIN_END) {
            return OTHER;
        }
        int i = PINYIN_STARTS.length - 1;
        while (code < PINYIN_STARTS[i]) {
            i--;
        }
        return String.valueOf(PINYIN_INITIALS.charAt(i));
    }

    private static int letterOrder(String letter) {
        return OTHER.equals(letter) ? 'Z' + 1 : letter.charAt(0);
    }

    private void showIndexBar() {
        indexBar.removeAllViews();
        for (String index : sections.keySet()) {
            TextView letter = new TextView(getContext());
            letter.setText(index);
            letter.setGravity(Gravity.CENTER);
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            indexBar.addView(letter, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void touchIndexBar(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            overlay.setVisibility(GONE);
            return;
        }
        for (int i = 0; i < indexBar.getChildCount(); i++) {
            View letter = indexBar.getChildAt(i);
            if (event.getY() >= letter.getTop() && event.getY() < letter.getBottom()) {
                String index = ((TextView) letter).getText().toString();
                scrollTo(sections.get(index));
                if (centerOverlay) {
                    overlay.setText(index);
                    overlay.setVisibility(VISIBLE);
                }
                return;
            }
        }
    }

    private void scrollTo(int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** One row of the list: a title, an item of the adapter, or a header's row. */
    private static class Row {
        final int type;
        final String title;
        final Object item;
        final int originalPosition;
        final IndexableHeaderAdapter<?> header;

        Row(int type, String title, Object item, int originalPosition, IndexableHeaderAdapter<?> header) {
            this.type = type;
            this.title = title;
            this.item = item;
            this.originalPosition = originalPosition;
            this.header = header;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                return adapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter<?> header : headerAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no header adapter for view type " + viewType);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.type == TYPE_CONTENT) {
                adapter.bindContent(holder, row.item);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.clickContent(v, row.originalPosition, holder.getAdapterPosition(), row.item);
                    }
                });
            } else {
                row.header.bindContent(holder, row.item);
            }
        }
    }
}
