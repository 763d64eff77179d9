/*
 * Shows a title above a wrapping set of chips, one per product standard value, and allows at most
 * one chip to be selected at a time. setData builds the chips from the list and from an optional
 * selection of ids joined by "_". Each chip keeps its list index, so a tap can find its
 * ProductStandardValueVo and send its Id to the listener. DisableStandardForIds changes the
 * hasStock flags, and updateStandard copies them to each chip's enabled state. onMeasure and
 * onLayout share the same spacing rules, so the title sits at the top and the chips break into
 * rows at the same points.
 */
package com.obvonor.dianxuan.widgets.product;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvonor.dianxuan.entities.ProductStandardValueVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductStandard extends ViewGroup {
    private Context mContext;
    private int mCellWidth = 200;
    private int mCellHeight = 100;
    private TextView titleTextView;
    /**
     * Parallel to standardDatas: after setData, the chip at index i shows the item at index i.
     */
    private List<StandardView> subStandardViews;
    private List<ProductStandardValueVo> standardDatas;
    private final static String TAG = "productStandardView";
    /**
     * The selected position in both lists, or -1 for none.
     */
    private int currentSelectedIndex = -1;
    private OnStandardValueChangedEvent onStandardValueChangedEvent;

    public ProductStandard(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public ProductStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public ProductStandard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        titleTextView = new TextView(mContext);
        titleTextView.setTextSize(16.f);
        titleTextView.setTextColor(Color.BLACK);
        titleTextView.setPadding(10, 10, 10, 10);
        subStandardViews = new ArrayList<>();
        standardDatas = new ArrayList<>();
        // The title stays at child index 0; the measure and layout passes rely on that position.
        addView(titleTextView);
    }

    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    /**
     * Gives the selected item's Id, or "" when currentSelectedIndex is -1.
     */
    public String SelectedValue() {
        if (-1 == currentSelectedIndex)
            return "";
        ProductStandardValueVo selectedProductStandard = standardDatas.get(currentSelectedIndex);
        return selectedProductStandard.Id;
    }

    /**
     * Every item's hasStock flag is rewritten, true unless its Id is in ids, so an empty list
     * makes every item available. The chips are then refreshed with the selected one included.
     */
    public void DisableStandardForIds(List<String> ids) {
        for (int i = 0; i < standardDatas.size(); i++) {
            ProductStandardValueVo item = standardDatas.get(i);
            if (ids.contains(item.Id)) {
                item.hasStock = false;
            } else {
                item.hasStock = true;
            }
        }
        updateStandard(false);
    }

    /**
     * Sets chip i enabled exactly when item i has stock. Passing true leaves the selected chip's
     * enabled state untouched. Both lists are indexed together, so they must have equal length.
     */
    public void updateStandard(boolean disableSelected) {
        for (int i = 0; i < subStandardViews.size(); i++) {
            if (disableSelected && i == currentSelectedIndex) {
                continue;
            }
            ProductStandardValueVo item = standardDatas.get(i);
            StandardView view = subStandardViews.get(i);
            if (!item.hasStock) {
                view.setEnabled(false);
            } else {
                view.setEnabled(true);
            }
        }
    }

    public void SetOnStandardValueChangedEvent(OnStandardValueChangedEvent event) {
        this.onStandardValueChangedEvent = event;
    }

    public void setData(List<ProductStandardValueVo> array) {
        setData(array, "");
    }

    public void setData(List<ProductStandardValueVo> array, String selectedValue) {
        // Earlier data is replaced, so chip indexes stay in line with standardDatas.
        standardDatas.clear();
        standardDatas.addAll(array);
        // Reset here, so a selection that matches no new item leaves nothing selected.
        currentSelectedIndex = -1;

        // This also drops the title, so it is added back next to stay first.
        removeAllViews();

        addView(titleTextView);

        subStandardViews.clear();
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Example: "7_9" splits into ["7", "9"], and each item whose Id is listed starts out
        // selected.
        List<String> selectedIds = new ArrayList<>();
        if (!selectedValue.isEmpty()) {
            selectedIds = Arrays.asList(selectedValue.split("_"));
        }
        //用循环将子布局加入布局
        for (int i = 0; i < array.size(); i++) {
            StandardView textView = new StandardView(mContext);
            textView.setLayoutParams(layoutParams);
            // Lets the click handler find this chip's data and its place in subStandardViews.
            textView.SetIndex(i);
            textView.setText(array.get(i).Name);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);

            textView.setOnClickListener(onStandardClickListener);

            // When more than one Id matches, all those chips show as selected, while
            // currentSelectedIndex holds the last one.
            if (selectedIds.size() > 0) {
                if (selectedIds.contains(array.get(i).Id)) {
                    textView.SetStatus(1);
                    currentSelectedIndex = i;
                }
            }
            addView(textView);
            subStandardViews.add(textView);
        }
    }

    private View.OnClickListener onStandardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A selected chip is cleared and the selection goes to -1. Otherwise the previous chip
            // is cleared and this one becomes selected. Example: with chip 0 selected, tapping
            // chip 3 leaves only chip 3 at status 1 and sets currentSelectedIndex to 3.
            StandardView textView = (StandardView) view;
            int index = textView.GetIndex();
            int status = textView.GetStatus();
            if (status == 1) {
                textView.SetStatus(0);
                currentSelectedIndex = -1;
            } else if (status == 0) {
                if (currentSelectedIndex != -1) {
                    StandardView sv = subStandardViews.get(currentSelectedIndex);
                    sv.SetStatus(0);
                }
                currentSelectedIndex = index;
                textView.SetStatus(1);
            }

            // The tapped item's Id is sent after either a select or a deselect; SelectedValue
            // shows which one happened.
            if (null != onStandardValueChangedEvent) {
                ProductStandardValueVo vo = standardDatas.get(index);
                onStandardValueChangedEvent.OnChanged(vo.Id);
            }
        }
    };

    /**
     * PADDING_V serves as the left margin, the gap between chips and the gap between rows;
     * PADDING_H is the space below the title.
     */
    private final int PADDING_H = 4;
    private final int PADDING_V = 20;

    /**
     * 重写onLayout方法确定子view的布局
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Puts the title at the top, then places chips in rows below it, each row starting at x =
        // 20.
        int rWidth = r - l;
        //左间隔
        int mLeftSpace = PADDING_V;
        //上间隔
        int mTopSpace = 0;

        //获取标题
        View titleView = getChildAt(0);
        int tC_width = titleView.getMeasuredWidth();
        int tC_height = titleView.getMeasuredHeight();
        // The title's left edge is 20 - 10 = 10, which offsets its own 10-pixel padding.
        titleView.layout(mLeftSpace - 10, mTopSpace, tC_width + mLeftSpace - 10, mTopSpace + tC_height);

        mTopSpace += tC_height + PADDING_H;

        for (int i = 1; i < getChildCount(); i++) {
            //获得子view
            View child = getChildAt(i);

            //获得子view的宽高
            int C_width = child.getMeasuredWidth();
            int C_height = child.getMeasuredHeight();
            // A chip wraps when x + width + 20 would go past the width. Example: width 250, x 150,
            // chip width 100 gives 270 > 250, so it moves to x 20 one row lower, by that chip's
            // height plus 20.
            if (mLeftSpace + C_width + PADDING_V > rWidth) {
                //换行情况下重置mLeftSpace
                mLeftSpace = PADDING_V;
                mTopSpace += C_height + PADDING_V;
            }
            child.layout(mLeftSpace, mTopSpace, mLeftSpace + C_width, mTopSpace + C_height);
            //mLeftSpace用于布局横向的子view
            mLeftSpace += C_width + PADDING_V;
        }
    }

    /**
     * The measured height is the title height plus 4, plus one chip row plus 4 for the first chip.
     * Each wrap adds the wrapping chip's height plus 20, and the total is then resolved against
     * the height spec.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置子view宽度测量模式
        int cellWidthSpec = MeasureSpec.makeMeasureSpec(
                widthMeasureSpec, MeasureSpec.AT_MOST);
        //设置子view高度测量模式
        int cellHeightSpec = MeasureSpec.makeMeasureSpec(
                mCellHeight, MeasureSpec.AT_MOST);

        //获取子view数量
        int count = getChildCount();
        // The wanted width is 200 per child, title included. resolveSize keeps it when the spec is
        // UNSPECIFIED, uses the spec size when it is EXACTLY, and takes the smaller value under
        // AT_MOST.
        int length = count * mCellWidth;
        //重新计算控件的宽高
        int width = resolveSize(length, widthMeasureSpec);


        int height = 0;//只作计算使用产生的新高度
        int mLeftSpace = PADDING_V;

        if (count > 0) {
            //标题
            View titleView = getChildAt(0);
            //赋予子view确定的模式和大小
            titleView.measure(cellWidthSpec, cellHeightSpec);
            //计算高度
            int C_height = titleView.getMeasuredHeight();

            height += C_height + PADDING_H;
        }

        for (int a = 1; a < count; a++) {
            //通过索引获取子view
            View chidView = getChildAt(a);
            //赋予子view确定的模式和大小
            chidView.measure(cellWidthSpec, cellHeightSpec);
            //计算高度
            int C_height = chidView.getMeasuredHeight();
            //计算宽度
            int C_width = chidView.getMeasuredWidth();

            Log.v(TAG, C_width + ":" + C_height);


            // The first chip's row is counted once here, before any wrap is checked.
            if (a == 1) {
                height += C_height + PADDING_H;
            }

            // This is the same wrap test onLayout uses, applied to the resolved width.
            if (mLeftSpace + C_width + PADDING_V > width) {
                mLeftSpace = PADDING_V;
                //实时更新
                height += C_height + PADDING_V;
            }
            // Advances by the same spacing as onLayout, so the measured rows match the laid-out rows.
            mLeftSpace += C_width + PADDING_V;
        }
        //保存测量后的宽高
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }
}
