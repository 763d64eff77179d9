/*
 * Shows search history keywords as wrapping tags, each given one of four backgrounds, and reports
 * the text of a tapped tag through OnHistoryClickEvent. setData replaces all children with new
 * TextViews. onMeasure adds up the row heights with the same starting padding and gaps as
 * onLayout, so both passes break rows at the same places, and then adds the top and bottom
 * padding. There is no title child and no selection state.
 */
package com.obvonor.dianxuan.widgets.product;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvonor.dianxuan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SearchHistoryView extends ViewGroup {
    private Context mContext;
    private int mCellWidth = 200;
    private int mCellHeight = 200;
    private List<TextView> subHistoryTextViews;
    /**
     * Each tag's background is picked from these four by the random index in setData; nextInt(4)
     * only returns 0 to 3, which matches the array length.
     */
    private static final int[] bgs = new int[]{R.drawable.search_history_bg1
            , R.drawable.search_history_bg2
            , R.drawable.search_history_bg3
            , R.drawable.search_history_bg4};
    private OnHistoryClickEvent onHistoryClickEvent;

    public SearchHistoryView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public SearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public SearchHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        subHistoryTextViews = new ArrayList<>();
    }

    public void SetOnHistoryClickEvent(OnHistoryClickEvent event) {
        this.onHistoryClickEvent = event;
    }

    public void setData(List<String> array) {
        // Earlier tags are removed first, so each call shows only the given list.
        removeAllViews();

        // A fixed seed gives the same index sequence on every call, so the tag at a given position
        // always gets the same background across refreshes.
        Random random = new Random(4);

        //用循环将子布局加入布局
        for (int i = 0; i < array.size(); i++) {
            int bgi = random.nextInt(4);
            TextView textView = new TextView(mContext);
            textView.setText(array.get(i));
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(14.f);
            textView.setPadding(10, 10, 10, 10);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setBackgroundResource(bgs[bgi]);

            // All tags share one listener, which reads the text from whichever view was tapped.
            textView.setOnClickListener(onHistoryKeyClickListener);

            addView(textView);
        }
    }

    private View.OnClickListener onHistoryKeyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Sends the tag's text, which was set from the keyword string at that position;
            // nothing is sent while no listener is set.
            TextView textView = (TextView) view;
            if (null != onHistoryClickEvent) {
                String key = textView.getText().toString();
                onHistoryClickEvent.OnClick(key);
            }
        }
    };

    /**
     * PADDING_H is the gap between tags in a row, and PADDING_V is the gap between rows.
     */
    private final int PADDING_H = 10;
    private final int PADDING_V = 8;

    /**
     * 重写onLayout方法确定子view的布局
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Tags are placed from the top-left padding corner, left to right.
        int rWidth = r - l;
        //左间隔
        int mLeftSpace = getPaddingLeft();
        //上间隔
        int mTopSpace = getPaddingTop();


        for (int i = 0; i < getChildCount(); i++) {
            //获得子view
            View child = getChildAt(i);

            //获得子view的宽高
            int C_width = child.getMeasuredWidth();
            int C_height = child.getMeasuredHeight();
            // Example: width 400, left padding 0, x 330, tag width 70 gives 330 + 70 + 10 = 410 >
            // 400, so the tag moves to the next row, lowered by its height plus 8.
            if (mLeftSpace + C_width + PADDING_H > rWidth) {
                //换行情况下重置mLeftSpace
                mLeftSpace = getPaddingLeft();
                mTopSpace += C_height + PADDING_V;
            }
            child.layout(mLeftSpace, mTopSpace, mLeftSpace + C_width, mTopSpace + C_height);
            //mLeftSpace用于布局横向的子view
            mLeftSpace += C_width + PADDING_H;
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置子view宽度测量模式
        int cellWidthSpec = MeasureSpec.makeMeasureSpec(
                widthMeasureSpec, MeasureSpec.AT_MOST);
        //设置子view高度测量模式
        int cellHeightSpec = MeasureSpec.makeMeasureSpec(
                mCellHeight, MeasureSpec.AT_MOST);

        //获取子view数量
        int count = getChildCount();
        int length = count * mCellWidth;
        //重新计算控件的宽高
        int width = resolveSize(length, widthMeasureSpec);

        // Added once at the end, so the rows plus the vertical padding make up the requested
        // height.
        int paddingHeight = getPaddingTop() + getPaddingBottom();

        int height = 0;//只作计算使用产生的新高度
        // Starts at getPaddingLeft() like onLayout, so wrap points here match layout.
        int mLeftSpace = getPaddingLeft();

        for (int a = 0; a < count; a++) {
            //通过索引获取子view
            View chidView = getChildAt(a);
            //赋予子view确定的模式和大小
            chidView.measure(cellWidthSpec, cellHeightSpec);
            //计算高度
            int C_height = chidView.getMeasuredHeight();
            //计算宽度
            int C_width = chidView.getMeasuredWidth();


            // The first tag counts one row height plus the row gap.
            if (a == 0)
                height += C_height + PADDING_V;


            // Each wrap adds the wrapping tag's height plus 8, matching the amount onLayout moves
            // down.
            if (mLeftSpace + C_width + PADDING_H > width) {
                mLeftSpace = getPaddingLeft();
                //实时更新
                height += C_height + PADDING_V;
            }
            mLeftSpace += C_width + PADDING_H;
        }
        //保存测量后的宽高
        setMeasuredDimension(width, resolveSize(height + paddingHeight, heightMeasureSpec));
    }
}
