/*
 * Auto-rotating image banner. The constructor inflates a pager layout and sets its height from the
 * scaleX/scaleY attributes. start() then builds one ImageView per dataset entry, loads each
 * picture through Universal Image Loader and wires a click action chosen by link type. An optional
 * single-thread scheduler advances a shared volatile currentItem every 6 seconds and posts to a
 * Handler that moves the pager on its looper thread, while the page-change listener writes user
 * swipes back into the same field. start() must run before any paging, and stop() ends the timer.
 */
package com.obvonor.dianxuan.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.entities.HomeTemplateModel;
import com.obvonor.dianxuan.ui.activities.SearchProductActivity;
import com.obvonor.dianxuan.ui.activities.TabHomeFragMent;
import com.obvonor.dianxuan.ui.activities.products.ProductDetailActivity;
import com.obvonor.dianxuan.utils.DensityUtil;
import com.obvonor.dianxuan.utils.DisplayOptions;
import com.obvonor.dianxuan.utils.MUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 顶部滑动头控件
 */

public class MultiImagesView extends FrameLayout {
    /**
     * Created only when start() is asked to auto-rotate and stays null otherwise, which stop()
     * checks for.
     */
    private ScheduledExecutorService scheduledExecutorService;
    List<HomeTemplateModel.LModulesBean.ContentBean.DatasetBean> activities;
    private Context context;
    private List<ImageView> imageViews;
    private ViewPager viewPager;
    /**
     * Index of the page shown or about to be shown. The timer thread and the page listener both
     * write it, hence volatile plus the lock on viewPager.
     */
    private volatile int currentItem = 0;
    View fragView;
    DisplayImageOptions bio;
    String siteUrl;
    TabHomeFragMent tabHomeFragMent;

    public MultiImagesView(Context context) {
        this(context, null);
    }

    public MultiImagesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiImagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fragView = LayoutInflater.from(context).inflate(R.layout.include_main_view_pager, this, true);
        FrameLayout root = (FrameLayout)fragView.findViewById(R.id.root_layout);
        viewPager = (ViewPager) fragView.findViewById(R.id.main_pic_vp);
        // Display options are built once here and reused for every page image.
        bio = DisplayOptions.getListOptions(R.drawable.img_loading_for_viewpager_s, R.drawable.unable_show_img_for_viewpager_s);
        this.context=context;
        // scaleX and scaleY are read as the banner's width and height ratio; the height is
        // then derived from the screen width so the aspect ratio holds.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.MultiImagesView);
        // For scaleX=16 and scaleY=9 on a 1080px-wide screen the height becomes 1080*9/16 = 607px.
        // That path casts the context to Activity, so the view must then be built with an Activity
        // context.
        int hight = typedArray.getInteger(R.styleable.MultiImagesView_scaleY,0);
        int width = typedArray.getInteger(R.styleable.MultiImagesView_scaleX,0);
        typedArray.recycle();
        // A height or width ratio of 0 falls back to a fixed 180dp height and also avoids dividing
        // by zero below.
        if (hight==0 || width==0) {
            //我们对root这个FrameLayout组件动态设置宽高
            root.getLayoutParams().height = DensityUtil.dip2px(context, 180);
        }else {

            //我们对root这个FrameLayout组件动态设置宽高
            root.getLayoutParams().height =   MUtils.getScreenWidth((Activity)context)*hight/width;
        }

    }

    public void start(List<HomeTemplateModel.LModulesBean.ContentBean.DatasetBean> activities, Boolean openTimerRolling, String siteUrl,TabHomeFragMent tabHomeFragMent) {
        // Keeps the caller's list itself; startShowPic later rewrites relative picture paths on
        // these same objects.
        this.activities = activities;
        this.siteUrl = siteUrl;
        this.tabHomeFragMent = tabHomeFragMent;
        // Pages are built before the timer starts, so ScrollTask never sees imageViews as null.
        startShowPic();
        // openTimerRolling is unboxed here, so it must not be null.
        if (openTimerRolling) {// 开启轮询功能
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            // 6秒钟后开始调度，以后每间隔6秒钟切换一次图片
            scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 6, 6, TimeUnit.SECONDS);

        }
    }

    /**
     * 停止轮询图片展示任务
     */
    public void stop() {
        if (scheduledExecutorService != null) {
            // shutdown() stops further fixed-rate runs; a run already in progress still finishes
            // and may post one last page change.
            scheduledExecutorService.shutdown();
        }
    }

    /**
     * 图片轮播任务
     */
    private class ScrollTask implements Runnable {

        @Override
        public void run() {
            // Locks on the pager object; the UI-thread listener that also writes currentItem takes
            // the same lock.
            synchronized (viewPager) {
                System.out.println("currentItem: " + currentItem);
                // Wraps to the first page after the last: with 3 images, currentItem 2 becomes
                // (2+1)%3 = 0. The list must be non-empty, since its size is the modulus.
                currentItem = (currentItem + 1) % imageViews.size();
                // 通过Handler切换图片
                handler.obtainMessage().sendToTarget();
            }
        }

    }

    // 切换当前显示的图片
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the thread whose Looper was current when the view was built. The empty
            // message only triggers a read of currentItem at handling time.
            viewPager.setCurrentItem(currentItem);// 切换当前显示的图片
        }
    };

    /**
     * 初始化、显示viewPager
     */
    private void startShowPic() {
        // Keeps currentItem in step with manual swipes, so the timer continues from the page the
        // user chose.
        viewPager.addOnPageChangeListener(new MyPageChangeListener());// 设置一个监听器，当ViewPager中的页面改变时调用
        CirclePageIndicator indicator = (CirclePageIndicator) fragView.findViewById(R.id.main_pic_indicator);
        imageViews = new ArrayList<ImageView>();
        for (int i = 0; i < activities.size(); i++) {
            ImageView iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);

            // ? 图片地址
            if(!TextUtils.isEmpty(siteUrl) && !activities.get(i).getPic().startsWith("http")){
                // A relative path gets siteUrl prepended and is written back into the bean, so
                // later calls see an absolute URL and do not prefix it twice.
                activities.get(i).setPic(siteUrl + activities.get(i).getPic());
            }
            // Loading starts here for every page up front, not when the pager instantiates the
            // page.
            ImageLoader.getInstance().displayImage(activities.get(i).getPic(), iv, bio);
            imageViews.add(iv);

        }
        viewPager.setAdapter(new MyAdapter());// 设置填充ViewPager页面的适配器
        // The indicator is bound after the adapter is set because it needs the pager's adapter to
        // count its dots.
        indicator.setViewPager(viewPager);
        indicator.setVisibility(View.VISIBLE);
    }

    /**
     * ViewPager页面改变监听器
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) {
            synchronized (viewPager) {
                // Also fires for timer-driven setCurrentItem calls, which just write back the same
                // value.
                currentItem = pos;
            }
        }

    }

    /**
     * 填充ViewPager页面的适配器
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One page per dataset entry with no wrap-around pages, so auto-rotation jumps from
            // the last page straight back to the first.
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are keyed by the ImageView itself, which instantiateItem returns.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * 对图片或文字进行初始化
         */
        @Override
        public Object instantiateItem(View container, final int position) {
            ((ViewPager) container).addView(imageViews.get(position));
            // The pager may call this again for a position after destroying it. Listeners are
            // reset each time, and the link prefixing below is guarded so it happens only once.
            final HomeTemplateModel.LModulesBean.ContentBean.DatasetBean activityNewsDto = activities.get(position);
            // Type "1" links beginning with "hishop" open a product page and type "30" opens a
            // category search. Every other entry, including one with an empty type or link, falls
            // to the web branch.
            if (!TextUtils.isEmpty(activityNewsDto.getLinkType()) && !TextUtils.isEmpty(activityNewsDto.getLink())&& activityNewsDto.getLinkType().equals("1") && activityNewsDto.getLink().startsWith("hishop")){

                    imageViews.get(position).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The id is everything after the last '/', read at click time: a link
                            // ending in "/123" yields "123", and a link with no '/' is used whole.
                            String id=activityNewsDto.getLink().substring(activityNewsDto.getLink().lastIndexOf("/") + 1, activityNewsDto.getLink().length());
                            Intent intent = new Intent(context, ProductDetailActivity.class);
                            intent.putExtra(ProductDetailActivity.INTENT_PARAM_ID, id);
                            context.startActivity(intent);

                        }
                    });

            }else if (!TextUtils.isEmpty(activityNewsDto.getLinkType()) && !TextUtils.isEmpty(activityNewsDto.getLink()) && activityNewsDto.getLinkType().equals("30")){
                // The category id is everything after the last '=', so "...cid=45" gives "45". It
                // is taken once, when the page is created.
                final String cid=activityNewsDto.getLink().substring(activityNewsDto.getLink().lastIndexOf("=")+1,activityNewsDto.getLink().length());
                imageViews.get(position).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SearchProductActivity.class);
                        intent.putExtra("search_category", cid);
                        context.startActivity(intent);

                    }
                });



            }else{
                // 其他链接通过网页打开
                if(!TextUtils.isEmpty(siteUrl) && activityNewsDto.getLink() != null && !activityNewsDto.getLink().startsWith("http")){
                    // Like picture paths, a relative link is made absolute in place once. A null
                    // link is left unchanged and stored in the tag as null.
                    activityNewsDto.setLink(siteUrl + activityNewsDto.getLink());
                }
                // The link is stored on the view under tag_url, and the click goes to the
                // fragment's shared web listener, so tabHomeFragMent must be non-null here.
                imageViews.get(position).setTag(R.id.tag_url, activityNewsDto.getLink());
                imageViews.get(position).setOnClickListener(tabHomeFragMent.onWebClickListener);
            }
            return imageViews.get(position);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved, so after a restore the pager starts again from its
            // defaults.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public void finishUpdate(View arg0) {
        }

    }
}
