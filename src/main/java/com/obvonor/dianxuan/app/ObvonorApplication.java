/*
 * Application singleton that sets up storage, image loading, the database and, once the user has
 * agreed, the OkGo HTTP client. It registers itself for activity lifecycle callbacks so it always
 * knows the most recently resumed activity. showToastView uses that activity to inflate a
 * notification banner, animate it in, hold it for about five seconds, slide it out and remove it.
 * When an activity pauses, the running banner is cancelled and removed. It also keeps a static
 * name-to-Activity map for closing screens together, a lazily built AppConfig, a persisted
 * per-install id, and goHome for returning to MainActivity on a given tab.
 */
package com.obvonor.dianxuan.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.UserInfoBean;
import com.obvonor.dianxuan.entities.AppConfig;
import com.obvonor.dianxuan.ui.activities.MainActivity;
import com.obvonor.dianxuan.utils.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class ObvonorApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Assigned in onCreate, so getInstance() returns null only before the application object has
     * been created.
     */
    public static ObvonorApplication application;
    /**
     * Held in memory only. It stays null until setUserInfoBean is called and is not saved anywhere
     * by this class.
     */
    UserInfoBean userInfoBean;

    /**
     * Written only in onActivityResumed and never cleared. It can therefore still refer to an
     * activity that has paused or is finishing, which is why showView and hideView check
     * isFinishing before touching its window.
     */
    private Activity currentActivity;

    public static ObvonorApplication getInstance() {
        return application;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // SpUtils is initialised first because the agreement check below and initOkGo's token
        // lookup both read from it.
        SpUtils.init(application);
        // 旧版页面（SplashActivity起）用到的存储和图片加载
        Preferences.init(application);
        initImageLoader();
        Fresco.initialize(application);
        ActiveAndroid.initialize(application);
        // The HTTP client is configured here only when the agreement flag is already set.
        // Otherwise OkGo stays unconfigured until initOkGo is called from elsewhere.
        if (SpUtils.getIsAgreeDialog()) {
            initOkGo();
        }
        // Without this registration, onActivityResumed and onActivityPaused never run, so
        // currentActivity would stay null and showToastView would show nothing.
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Later calls to showToastView, showView and hideView use this activity's decor view and
        // inflater.
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cancelling the set also fires its end listener, which removes the banner from wherever
        // it was added. hideView then removes it from the decor view if it is still there, and
        // view is cleared so no stale banner is tracked.
        if (animator != null) {
            animator.cancel();
        }
        if (view != null) {
            hideView(view);
            view = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }


    /* ------------------------------ 旧版页面 ------------------------------ */

    public static final String EXTRA_TAB_INDEX = "tab_index";

    /**
     * 需要一起关闭的页面，按名称登记（注册流程等）
     */
    public static Map<String, Activity> destoryMap = new HashMap<>();

    private AppConfig appConfig;
    private MainActivity main;

    /**
     * HashMap.put replaces any activity already stored under the same name. The replaced activity
     * is not finished and is no longer tracked.
     */
    public static void addDestoryActivity(Activity activity, String activityName) {
        destoryMap.put(activityName, activity);
    }

    public static void destoryActivity(String activityName) {
        // The entry is removed before finishing, so each registration is finished at most once. An
        // unknown name does nothing.
        Activity activity = destoryMap.remove(activityName);
        if (activity != null) {
            activity.finish();
        }
    }

    public AppConfig getAppConfig() {
        // Built on the first call and the same instance is returned afterwards.
        if (appConfig == null) {
            appConfig = new AppConfig(this);
        }
        return appConfig;
    }

    /**
     * 本机安装编号：第一次取时生成并保存
     */
    public String getVID() {
        SharedPreferences prefs = getSharedPreferences("my_pref", MODE_PRIVATE);
        String vid = prefs.getString("vid", "");
        // When no id has been stored yet, a random UUID is generated. Every later call returns
        // that same value.
        if (vid.isEmpty()) {
            vid = UUID.randomUUID().toString();
            // apply() writes to disk in the background. The in-memory preferences already hold the
            // new value, so an immediate second call does not generate another id.
            prefs.edit().putString("vid", vid).apply();
        }
        return vid;
    }

    /**
     * 旧版的主界面（ui.activities.MainActivity）登记在这里，getMain().changeTabs(int)切换标签页
     */
    public MainActivity getMain() {
        // Returns null until setMain has been called.
        return main;
    }

    public void setMain(MainActivity main) {
        this.main = main;
    }

    /**
     * 回到主界面并切换到第index个标签页：0首页，1分类，2购物车，3会员
     */
    public void goHome(int index) {
        // The intent is started from the application context, so FLAG_ACTIVITY_NEW_TASK is
        // required. CLEAR_TOP plus SINGLE_TOP closes the activities above an existing MainActivity
        // and hands it the intent instead of creating a new one.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(EXTRA_TAB_INDEX, index);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void initImageLoader() {
        // NORM_PRIORITY - 2 is 5 - 2 = 3. The disk cache is 50 * 1024 * 1024 = 52,428,800 bytes.
        // LIFO loads the most recently requested images first. Only one decoded size per image is
        // kept in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024) // 50 Mb
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    /* ------------------------------ OKGO ------------------------------ */
    public void initOkGo() {
        // The token is read once, when this method runs. If the token changes later, the header
        // keeps the old value until initOkGo is called again.
        HttpHeaders headers = new HttpHeaders();
        headers.put("Authorization", SpUtils.getUserToken());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Level.BODY logs full request and response bodies under this tag.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("yuanshanwu");
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);


        //超时时间设置，会显示请求超时
        builder.readTimeout(6000 * 10, TimeUnit.MILLISECONDS);
        // Like the read timeout, 6000 * 10 = 60,000 ms, i.e. 60 seconds, applies to write and
        // connect.
        builder.writeTimeout(6000 * 10, TimeUnit.MILLISECONDS);
        builder.connectTimeout(6000 * 10, TimeUnit.MILLISECONDS);

        //设置cookie
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));

        // Cookies live in a database-backed store, so they survive restarts. No response caching
        // is used, failed requests are retried 0 times, and the Authorization header is sent with
        // every request.
        OkGo.getInstance()
                .init(this)                               //必须调用初始化
                .setOkHttpClient(builder.build())               //建议设置OkHttpClient，不设置将使用默认的
                .setCacheMode(CacheMode.NO_CACHE)   //全局统一缓存模式，默认不Key使用NO_CACHE
                .setCacheTime(-1)    // 全局统一缓存时间,默认一直有效 -1
                .setRetryCount(0)                //全局统一超时重连次数，默认为三次 0
                .addCommonHeaders(headers);

    }

    /**
     * animator and view are shared by showToastView, its listeners and onActivityPaused. At most
     * one banner is tracked at a time.
     */
    AnimatorSet animator;
    View view;

    /**
     * 提示View
     *
     * @param text
     * @param isRight
     */
    public void showToastView(String text, boolean isRight, ViewGroup rootView) {
        // Any exception while building or animating the banner is caught and dropped, so nothing
        // is shown and nothing is reported.
        try {
            // Inflation needs an activity, so nothing is shown before the first activity has
            // resumed.
            if (currentActivity == null) {
                return;
            }
            // The previous banner is detached and its animation cancelled before view is
            // reassigned. Otherwise it would be left on screen with nothing tracking it.
            if (view != null) {
                hideView(rootView, view);
            }
            if (animator != null) {
                animator.cancel();
            }
            // The layout is inflated with no parent; it is attached later by showView.
            view = LayoutInflater.from(currentActivity).inflate(R.layout.notification_layout_with_content, null);
            ImageView iconState = (ImageView) view.findViewById(R.id.icon_state);
            TextView tvNotificationTitle = (TextView) view.findViewById(R.id.tv_notification_title);
            ImageView icon_toast_close_icon = (ImageView) view.findViewById(R.id.icon_toast_close_icon);
            tvNotificationTitle.setText(text);
            if (isRight) {
                iconState.setImageResource(R.mipmap.icon_toast_right);
            } else {
                iconState.setImageResource(R.mipmap.icon_toast_error);
            }
            // Closing early removes the banner, but the animation keeps running. When its end
            // listener calls hideView again, the indexOfChild check makes that second call do
            // nothing.
            icon_toast_close_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rootView != null) {
                        hideView(rootView, view);
                    } else {
                        hideView(view);
                    }
                }
            });
            // At density 2, -dp2px(120) is -240 px, so this slides the banner 240 px upward from
            // its resting place.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationY", 0, -dp2px(120)).setDuration(500);

            ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "translationY",
                    -dp2px(80), 0).setDuration(500);
            animator = new AnimatorSet();
            // animator2 slides in from -160 px to 0 (at density 2) during 0–500 ms. animator1 must
            // wait both for animator2 and for a 5000 ms delay, so it runs from 5000 to 5500 ms.
            // The end listener then removes the view.
            animator.play(animator1).after(animator2).after(5000);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (rootView != null) {
                        hideView(rootView, view);
                    } else {
                        hideView(view);
                    }
                }
            });
            // With no rootView given, the banner goes onto the current activity's decor view.
            if (rootView != null) {
                showView(rootView, view);
            } else {
                showView(view);
            }
            animator.start();
        } catch (Exception e) {

        }
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dp2px(float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, at density 3.0,
        // dp2px(80) = (int)(240.5) = 240.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void showView(View view) {
        // No view is added when there is no current activity or it is finishing.
        if (currentActivity != null) {
            if (currentActivity.isFinishing()) {
                return;
            }
            ViewGroup rootView = (ViewGroup) currentActivity.getWindow().getDecorView();
            rootView.addView(view);
        }
    }

    /**
     * A null rootView adds nothing here. showToastView routes that case to the single-argument
     * overload instead.
     */
    public void showView(ViewGroup rootView, View view) {
        if (rootView != null) {
            rootView.addView(view);
        }
    }


    /**
     * The view is removed only if it is a direct child of the decor view, so repeated calls are
     * harmless. If the activity is finishing, the view is left in place.
     */
    public void hideView(View view) {
        if (view == null) {
            return;
        }
        if (currentActivity != null) {
            if (currentActivity.isFinishing()) {
                return;
            }
            ViewGroup rootView = (ViewGroup) currentActivity.getWindow().getDecorView();
            if (rootView.indexOfChild(view) != -1) {
                rootView.removeView(view);
            }
        }
    }

    /**
     * A null rootView falls back to searching the current activity's decor view.
     */
    public void hideView(ViewGroup rootView, View view) {
        if (rootView != null) {
            if (view == null) {
                return;
            }
            if (rootView.indexOfChild(view) != -1) {
                rootView.removeView(view);
            }
        } else {
            hideView(view);
        }
    }

}
