/*
 * Hosts the four bottom tabs. Switching tabs hides every other added fragment and then shows the
 * chosen one, or adds it if it is new. The current activity is published in the static instance
 * field and through app.setMain, so other code can call changeTabs. onDestroy clears both only
 * while they still point at this activity. The starting tab comes from EXTRA_TAB_INDEX, read on
 * create and again on each new intent. The cart badge starts from the stored count and then
 * follows CertChangeEvents.
 */
package com.obvonor.dianxuan.ui.activities;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.ObvonorApplication;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.events.CertChangeEvent;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;
import com.obvonor.dianxuan.ui.comm.BaseFragMent;

import de.greenrobot.event.EventBus;

/**
 * 主界面：底部四个标签页，0首页，1分类，2购物车，3会员。
 * 登记到ObvonorApplication，goHome(int)和getMain().changeTabs(int)由此切换标签页；
 * 购物车标签上显示商品数（CertChangeEvent）。
 */
public class MainActivity extends MyBaseActivity implements View.OnClickListener {

    public static MainActivity instance;

    /**
     * Tags in tab order. intiData uses them to find fragments the FragmentManager restored, and
     * changeTabs adds new fragments under them, so each index and its tag must stay paired.
     */
    private static final String[] TAGS = {"tab_home", "tab_category", "tab_cert", "tab_member"};
    /**
     * Slot i holds tab i once it has been restored or added, and it is null until then.
     */
    private BaseFragMent[] fragments = new BaseFragMent[4];
    private View[] tabViews;
    private TextView certCountTextView;
    private EventBus eventBus = EventBus.getDefault();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void intiView() {
        instance = this;
        app.setMain(this);

        tabViews = new View[]{
                findViewById(R.id.tabHome),
                findViewById(R.id.tabCategory),
                findViewById(R.id.tabCert),
                findViewById(R.id.tabMember)
        };
        for (View tabView : tabViews) {
            tabView.setOnClickListener(this);
        }
        certCountTextView = (TextView) findViewById(R.id.tvCertCount);
        // Registered here and unregistered in onDestroy. The CertChangeEvents it receives arrive
        // in onEventMainThread.
        eventBus.register(this);
    }

    @Override
    protected void intiData() {
        // 页面重建时，已加过的标签页由FragmentManager恢复
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < TAGS.length; i++) {
            fragments[i] = (BaseFragMent) fm.findFragmentByTag(TAGS[i]);
        }
        showCertCount(Preferences.getCertCount());
        // Tab 0 is used when the extra is missing. An out-of-range value is ignored by changeTabs,
        // so on a first start no tab would be added.
        changeTabs(getIntent().getIntExtra(ObvonorApplication.EXTRA_TAB_INDEX, 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent. When it carries no tab extra,
        // the current tab stays as it is.
        setIntent(intent);
        if (intent.hasExtra(ObvonorApplication.EXTRA_TAB_INDEX)) {
            changeTabs(intent.getIntExtra(ObvonorApplication.EXTRA_TAB_INDEX, 0));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tabHome:
                changeTabs(0);
                break;
            case R.id.tabCategory:
                changeTabs(1);
                break;
            case R.id.tabCert:
                changeTabs(2);
                break;
            case R.id.tabMember:
                changeTabs(3);
                break;
        }
    }

    /**
     * 切换到第index个标签页；已加过的标签页再次显示时调用它的onShow
     */
    public void changeTabs(int index) {
        if (index < 0 || index >= fragments.length) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i] != null) {
                ft.hide(fragments[i]);
            }
        }
        // Read before the slot is filled, so onShow goes only to a tab that is being shown again,
        // never to one that was just created.
        boolean added = fragments[index] != null;
        if (added) {
            ft.show(fragments[index]);
        } else {
            fragments[index] = createTab(index);
            ft.add(R.id.mainContent, fragments[index], TAGS[index]);
        }
        // Allows the switch even after the activity's state has been saved. The cost is that the
        // change may be lost if the activity is then recreated.
        ft.commitAllowingStateLoss();

        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
        }
        if (added) {
            fragments[index].onShow();
        }
    }

    /**
     * Any index other than 1, 2 or 3 yields the home tab fragment.
     */
    private BaseFragMent createTab(int index) {
        switch (index) {
            case 1:
                return new TabCategoryFragMent();
            case 2:
                return new TabCertFragMent();
            case 3:
                return new TabUserCenterFragMent();
            default:
                return new TabHomeFragMent();
        }
    }

    /*
     * 清除WebView Cookie
     */
    public void clearWebCookies() {
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    public void onEventMainThread(CertChangeEvent event) {
        showCertCount(event.getCount());
    }

    private void showCertCount(int count) {
        if (certCountTextView == null) {
            return;
        }
        if (count > 0) {
            certCountTextView.setText(String.valueOf(count));
            certCountTextView.setVisibility(View.VISIBLE);
        } else {
            certCountTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        eventBus.unregister(this);
        // The shared references are cleared only if they still point here, so a newer MainActivity
        // that registered itself in the meantime stays in place.
        if (app.getMain() == this) {
            app.setMain(null);
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
