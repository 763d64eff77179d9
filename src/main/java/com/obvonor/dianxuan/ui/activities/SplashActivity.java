/*
 * Runs the launch screen: it sets up OkGo's global client with an Authorization header, then
 * builds a ViewPager whose first page is the splash layout, followed on first run by three guide
 * images with indicator dots. If stored member info shows the privacy terms were agreed, it
 * fetches app init data, saves the update parameters from it, downloads a new splash image in the
 * background when its URL changed, and prepares an UpdateManager. A non-first run closes after a
 * 3-second delayed message, while a first run closes only when the last guide image is tapped.
 * close() either goes home or hands the stored update parameters to UpdateManager, whose callbacks
 * then go home or finish. While the first-run flag stays set, every onResume shows the privacy
 * dialog.
 */
package com.obvonor.dianxuan.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.app.Preferences;
import com.obvonor.dianxuan.app.UpdateManager;
import com.obvonor.dianxuan.data.DataParser;
import com.obvonor.dianxuan.entities.AppInformationVo;
import com.obvonor.dianxuan.entities.UserInfoVo;
import com.obvonor.dianxuan.exceptions.HiDataException;
import com.obvonor.dianxuan.ui.activities.user.UserLoginActivity;
import com.obvonor.dianxuan.ui.activities.web.WebViewActivity2;
import com.obvonor.dianxuan.ui.comm.BaseActivity;
import com.obvonor.dianxuan.utils.AppUtils;
import com.obvonor.dianxuan.utils.HttpUtil;
import com.obvonor.dianxuan.utils.ImageUtil;
import com.obvonor.dianxuan.utils.dialog.PrivacyPolicyDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class SplashActivity extends BaseActivity {

    /**
     * Guide images for first run; the pager then holds pics.length + 1 pages, the splash page at
     * index 0 and one per image.
     */
    private static final int[] pics = {
            R.drawable.index_01,
            R.drawable.index_02,
            R.drawable.index_03
    };

    private static final int REQUEST_CODE = 1000;
    private static final boolean SHOW_IMAGES = true;
    private boolean isfirst = false;
    /**
     * Serves both as the delayed close message and as the action code of the appInit request.
     */
    private static final int MSG_CLOSE = 100;
    private ViewPager vp;
    private ViewPagerAdapter vpAdapter;
    private List<View> views;
    private ImageView spashImageView;
    private ImageView[] dots;
    private int currentIndex;
    private HttpUtil http;
    private UpdateManager update;
    private RelativeLayout splash_rlVIew;
    PrivacyPolicyDialog dialog;

    /**
     * Handles only MSG_CLOSE, by running close().
     */
    Handler messageHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_CLOSE) {
                close();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // Runs right after the layout is set, so the global client is configured before any OkGo
        // request from this screen.
        initOkGo();
    }

    /**
     * The Authorization header gets the access token as it reads at this moment; responses are not
     * cached and failed requests are not retried.
     */
    void initOkGo() {
        //请求头
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpHeaders headers = new HttpHeaders();
        headers.put("Authorization", Preferences.getAccessToken());
        //以下设置的参数是全局参数
        OkGo.getInstance().init(getApplication())
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)                //不使用缓存
                .setCacheTime(-1)
                .setRetryCount(0)    //不超时重连
                .addCommonHeaders(headers);      //全局公共头
    }


    @Override
    protected void initViews() {

        spashImageView = (ImageView) findViewById(R.id.splash_imgView);
        splash_rlVIew = (RelativeLayout) findViewById(R.id.splash_rlVIew);
        ((ViewGroup) splash_rlVIew.getParent()).removeView(splash_rlVIew);

        views = new ArrayList<>();

        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        views.add(splash_rlVIew);

        // On first run, three full-screen FIT_XY guide images are appended after the splash page;
        // only the last gets a click listener, and since no delayed close is sent on first run,
        // that tap is the way forward.
        if (Preferences.getFirstRun()) {
            isfirst = true;
            for (int i = 0; i < pics.length; i++) {
                ImageView iv = new ImageView(this);
                iv.setLayoutParams(mParams);
                //设置拉伸方式
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setImageResource(pics[i]);
                views.add(iv);
                if (i == (pics.length - 1)) {
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            close();
                        }
                    });
                }
            }
            initDots(true);
        } else {
            initDots(false);
        }


        // The adapter shares the same list, so the page count is 1 normally and 4 on first run.
        vp = (ViewPager) findViewById(R.id.ads_vpView);
        vpAdapter = new ViewPagerAdapter(views);
        vp.setAdapter(vpAdapter);

        // Page changes keep the dots in step; the scroll-state callback only logs.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.v("test", "A:" + vp.getCurrentItem());
                Log.v("test", "B:" + state);
                vp.getCurrentItem();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
        });
    }

    @Override
    protected void initData() {
        // Run before the init request, which may replace splash.png in the background.
        AppUtils.initSplashImage(getApplicationContext());
        String filepath = getApplicationContext().getFilesDir().getPath() + "/splash.png";

        http = new HttpUtil(mContext, new HttpUtil.HttpEventListener() {

            @Override
            public void OnTimeOut(int requestCode) {
                showToast(R.string.request_time_out);
            }

            @Override
            public void OnSuccess(int action, String result) {
                try {
                    // The image is fetched only when the server gives a non-empty URL that differs
                    // from the one saved last; e.g. saved "x" and new "y" starts a download, while
                    // "y" against "y" does not.
                    AppInformationVo info = DataParser.getAppInformation(result);

                    Preferences.getLastUpdateTime();
                    String lastSplashImage = Preferences.getSplashImage();

                    if (info.splashImage.length() > 0 && !(lastSplashImage.equals(info.splashImage))) {
                        downloadSplashImage(info.splashImage);
                    }


                    // Saved for checkUpdate and close, which read these parameters back from
                    // Preferences.
                    Preferences.setUpdateParam(info);
                } catch (HiDataException e) {
                    showToast(e.Message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnError(int action, int statusCode, String errorMsg) {
                showToast("网络连接或响应超时");
            }
        });

        UserInfoVo userInfo = Preferences.getMemberinfo();
        //已阅读协议
        if (userInfo != null && userInfo.IsAgreePrivacy) {
            String infoUrl = app.getAppConfig().RestfulServer + "/AppShop/AppShopHandler.ashx?action=appInit&device=android"
                    + "&version=" + AppUtils.GetVersionName(mContext)
                    + "&versionCode=" + AppUtils.GetVersionCode(mContext)
                    + "&vid=" + app.getVID()
                    + "&isfirst=" + (isfirst ? "true" : "false")
                    + "&resolution=" + AppUtils.getScreenWidth(SplashActivity.this).x + "-" + AppUtils.getScreenWidth(SplashActivity.this).y;
            http.get(infoUrl, MSG_CLOSE, -1);
            update = new UpdateManager(this);
            // Cancel and terminate only finish this screen; a network error toasts then goes home,
            // a deferred update goes home, and a finished download finishes this screen.
            update.setOnUpdateResult(new UpdateManager.OnUpdateResult() {
                @Override
                public void onUpdateCancel() {
                    exitApp();
                }

                @Override
                public void onTeminate() {
                    exitApp();
                }

                @Override
                public void onNetworkError() {
                    showToast(R.string.update_failed);
                    goHome();
                }

                @Override
                public void onLateUpdate() {
                    goHome();
                }

                @Override
                public void onDownSuccess() {
                    finish();
                }
            });
        }
        // Called on every path, including when privacy was not agreed.
        startGoto();
    }

    private void startGoto() {
        // First run gets no timer, so closing waits for the tap on the last guide image.
        if (!isfirst) {
            messageHander.sendEmptyMessageDelayed(MSG_CLOSE, 3000);
        }
    }

    private void goHome() {
        // Re-reads the stored flag rather than isfirst and clears it, so the next launch shows
        // neither the guide nor the privacy dialog and goes to AdvertisementActivity instead.
        if (Preferences.getFirstRun()) {
            isfirst = true;
            Preferences.setFirstRun(false);
            // A valid token skips login and opens MainActivity directly.
            if(AppUtils.IsValidAccessToken()){
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            }else{
                startActivity(new Intent(SplashActivity.this, UserLoginActivity.class), false);
            }
        } else {
            startActivity(new Intent(SplashActivity.this, AdvertisementActivity.class), false);
        }
        finish();
    }

    private void exitApp() {
        finish();
    }

    private void close() {
        // Goes home when update is null or no newer version is stored. Otherwise the parameters
        // come from Preferences and may belong to an earlier launch if this run's response has not
        // arrived when close() fires.
        if (!checkUpdate() || update == null) {
            goHome();
        } else {
            AppInformationVo param = Preferences.getUpdateParam();
            update.setApkUrl(param.AppUrl);
            update.setTitleMsg(getString(R.string.dialog_content_update) + param.Version);
            update.setUpdateMsg(param.Description);
            // A forcible update sets the need-forced-update flag; any other sets the can-update
            // flag.
            if (param.Forcible) {
                update.setNeedFocusUpdate(true);
            } else {
                update.setCanUpdate(true);
            }
            update.checkUpdate();
        }
    }

    /**
     * The download and file write run on a new thread, off the main thread.
     */
    private void downloadSplashImage(final String url) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                Bitmap bitmap = ImageUtil.downloadBitmap(url);
                if (bitmap != null) {
                    String filepath = getApplicationContext().getFilesDir().getPath() + "/splash.png";
                    File file = new File(filepath);
                    try {
                        FileOutputStream fos = new FileOutputStream(file);
                        try {
                            // PNG is lossless, so the quality value 100 has no effect; the finally
                            // block closes the stream even if compress throws.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.flush();
                        } finally {
                            fos.close();
                        }
                        bitmap.recycle();
                        // The URL is recorded only after the file is written; if any step throws,
                        // the exception is swallowed, the old URL stays, and the next launch tries
                        // again.
                        Preferences.setSplashImage(url);
                    } catch (Exception e) {
                    }
                }
            }
        }).start();
    }

    /**
     * True only when stored update parameters exist and their existNew flag is set.
     */
    private boolean checkUpdate() {
        AppInformationVo param = Preferences.getUpdateParam();
        if (param != null && param.existNew) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Pages are the views themselves; instantiateItem adds the view at index 0 of the pager and
     * returns it as its key, so isViewFromObject is a plain identity check and destroyItem removes
     * the same view.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        //界面列表
        public List<View> mListViews;

        public ViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }


        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }


        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public int getCount() {
            return mListViews.size();//返回页卡的数量
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            // No state is kept, so restoreState has nothing to read back.
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }
    }

    private void setCurView(int position) {
        // Limited to the pics.length + 1 pages: the splash page and the guide images.
        if (position < 0 || position > pics.length) {
            return;
        }
        vp.setCurrentItem(position);
    }

    /**
     * Ignores positions out of range and the already highlighted one; e.g. moving from 0 to 2
     * highlights dots[2], resets dots[0] and sets currentIndex to 2.
     */
    private void setCurDot(int positon) {
        if (positon < 0 || positon > pics.length || currentIndex == positon) {
            return;
        }
        dots[positon].setImageResource(R.drawable.point_highlight);
        dots[currentIndex].setImageResource(R.drawable.point_normal);

        currentIndex = positon;
    }

    private View.OnClickListener dotClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each dot's tag holds its page index, set in initDots.
            int position = (Integer) v.getTag();
            setCurView(position);
            setCurDot(position);
        }
    };

    /**
     * On first run this builds pics.length + 1 dots, one per page, with dot 0 highlighted;
     * otherwise the container is made INVISIBLE, which keeps its space, and dots stays null.
     */
    private void initDots(boolean show) {
        LinearLayout ll = (LinearLayout) findViewById(R.id.dots_llView);
        if (show) {
            dots = new ImageView[pics.length + 1];

            ll.removeAllViews();
            for (int i = 0; i < (pics.length + 1); i++) {
                dots[i] = new ImageView(this);
                dots[i].setEnabled(true);
                dots[i].setOnClickListener(dotClick);
                dots[i].setTag(i);
                dots[i].setImageResource(R.drawable.point_normal);
                dots[i].setPadding(5, 0, 5, 0);
                ll.addView(dots[i]);
            }

            currentIndex = 0;
            dots[currentIndex].setImageResource(R.drawable.point_highlight);
        } else {
            ll.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume until goHome clears the flag, so coming back from the privacy or
        // agreement page runs showDialog again.
        if(Preferences.getFirstRun()){
            showDialog();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Drops a pending close message so close() cannot fire after the screen is destroyed.
        messageHander.removeMessages(MSG_CLOSE);
        super.onDestroy();
    }

    public void showDialog() {
        // Reuses one dialog instance; the listeners are set again on each call.
        if (dialog == null)
            dialog = new PrivacyPolicyDialog(this);
        // Agreeing only dismisses the dialog; the first-run flag is cleared later, in goHome.
        dialog.setYesOnclickListener("同意", new PrivacyPolicyDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("不同意", new PrivacyPolicyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
                // Declining ends the whole process.
                System.exit(0);
            }
        });
        dialog.setPricyClick(new PrivacyPolicyDialog.onPricyClick() {
            @Override
            public void onNoClick() {
                Intent intent = new Intent(SplashActivity.this, WebViewActivity2.class);
                // Opens the privacy page, built from the app_url string resource plus
                // "Privacy.html", in WebViewActivity2 with an empty title.
                intent.putExtra("webUrl", getString(R.string.app_url)+"Privacy.html");
                intent.putExtra("webTitle", "");
                startActivity(intent , false);
            }
        });
        dialog.setUserAgreementClick(new PrivacyPolicyDialog.onUserAgreementClick() {
            @Override
            public void onNoClick() {
                Intent intent = new Intent(SplashActivity.this, WebViewActivity2.class);
                // Same as the privacy link, but for the "useragreement.html" page.
                intent.putExtra("webUrl", getString(R.string.app_url)+"useragreement.html");
                intent.putExtra("webTitle", "");
                startActivity(intent , false);
            }
        });
        dialog.show();
    }
}
