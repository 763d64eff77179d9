/*
 * Builds a row of equal-width tabs, each with an icon above its title, and switches Fragments in
 * one container when a tab is tapped. Configuration goes through chained setters and addItem,
 * whose four lists stay parallel by index. build then creates the tab views, and setFirstChecked
 * picks the starting tab. check hides the current Fragment, adds the chosen one under a tag the
 * first time and only shows it afterwards, then recolours the two tabs involved. The view's
 * Context must be a FragmentActivity, and build must come before any check.
 */
package com.obvonor.dianxuan.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：每个 item 一个 tab（上图标、下标题），点击切换容器里的 Fragment
 * 第一次点击时添加 Fragment，之后只做显示/隐藏
 */
public class BottomBar extends LinearLayout {

    private int containerId;
    private int titleColorBefore = Color.GRAY;
    private int titleColorAfter = Color.BLACK;
    private int iconWidth = 20;
    private int iconHeight = 20;
    private int titleSize = 12;
    private final List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> iconsBefore = new ArrayList<>();
    private final List<Integer> iconsAfter = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private Fragment[] fragments;
    /**
     * Index of the selected tab, -1 while none is; build resets it.
     */
    private int checked = -1;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Id of the view the Fragments are added into; it is also part of each tag, so set it before
     * the first check.
     */
    public BottomBar setContainer(int containerId) {
        this.containerId = containerId;
        return this;
    }

    /**
     * Both strings go through Color.parseColor, so a malformed colour throws
     * IllegalArgumentException here.
     */
    public BottomBar setTitleBeforeAndAfterColor(String beforeColor, String afterColor) {
        titleColorBefore = Color.parseColor(beforeColor);
        titleColorAfter = Color.parseColor(afterColor);
        return this;
    }

    /**
     * Each call appends one tab; its Fragment class needs an accessible no-argument constructor,
     * because check creates it by reflection.
     */
    public BottomBar addItem(Class<? extends Fragment> fragmentClass, String title, int iconBefore, int iconAfter) {
        fragmentClasses.add(fragmentClass);
        titles.add(title);
        iconsBefore.add(iconBefore);
        iconsAfter.add(iconAfter);
        return this;
    }

    /** 图标宽高，单位 dp */
    public BottomBar setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
        return this;
    }

    public BottomBar setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
        return this;
    }

    /** 标题字号，单位 sp */
    public BottomBar setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    /**
     * Rebuilding drops all tab views and Fragment references and clears the selection; Fragments
     * already added stay in the FragmentManager and are found again by tag in check.
     */
    public void build() {
        removeAllViews();
        tabs.clear();
        fragments = new Fragment[fragmentClasses.size()];
        checked = -1;
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles.get(i));
            tab.setTextSize(titleSize);
            tab.setCompoundDrawablePadding(dp(2));
            tab.setPadding(0, dp(5), 0, dp(5));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    check(index);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the bar.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
            showState(i, false);
        }
    }

    public void setFirstChecked(int index) {
        check(index);
    }

    private void check(int index) {
        if (index == checked) {
            return;
        }
        // Throws ClassCastException unless the view's Context is a FragmentActivity.
        FragmentManager manager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (checked >= 0) {
            transaction.hide(fragments[checked]);
            showState(checked, false);
        }
        // Fragments that the FragmentManager re-created, e.g. after the activity is restored, are
        // picked up by tag here, so they are hidden or shown rather than added a second time.
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                fragments[i] = manager.findFragmentByTag(tagOf(i));
            }
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            try {
                // Any reflection failure, such as a missing no-argument constructor, is rethrown
                // unchecked.
                fragments[index] = fragmentClasses.get(index).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            transaction.add(containerId, fragments[index], tagOf(index));
        } else {
            transaction.show(fragments[index]);
        }
        // commit schedules the transaction to run later, while the tab colours below change at
        // once.
        transaction.commit();
        showState(index, true);
        checked = index;
    }

    /**
     * Colour and icon follow isChecked; the icon is sized to iconWidth by iconHeight dp, because
     * setCompoundDrawables uses the bounds exactly as given.
     */
    private void showState(int index, boolean isChecked) {
        TextView tab = tabs.get(index);
        tab.setTextColor(isChecked ? titleColorAfter : titleColorBefore);
        Drawable icon = ContextCompat.getDrawable(getContext(), isChecked ? iconsAfter.get(index) : iconsBefore.get(index));
        if (icon != null) {
            icon.setBounds(0, 0, dp(iconWidth), dp(iconHeight));
        }
        tab.setCompoundDrawables(null, icon, null, null);
    }

    private String tagOf(int index) {
        // For container 7 and index 2 the tag is the class name followed by ":7:2", so bars over
        // different containers keep their tags apart.
        return BottomBar.class.getName() + ":" + containerId + ":" + index;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, e.g. 20 dp at density 2.75 is 55 + 0.5, so 55 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
