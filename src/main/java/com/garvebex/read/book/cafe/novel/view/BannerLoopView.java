/*
 * A relative layout that holds a swipe-controllable pager of banner images and a row of dot
 * indicators, and advances the pages on a 3 s timer. initShowImageForNet builds the pages and dots
 * from a BannerBean list and must run before startBanner, because startBanner reads that list.
 * startBanner posts a delayed tick to a main-thread handler; each tick moves to the next page,
 * wrapping to the first, and schedules the next tick. Touches pause and resume the ticks,
 * endBanner drops them, and clicking a page routes by the bean's jump type and then reports an
 * event. The measured height is forced to width divided by the ratio.
 */
package com.garvebex.read.book.cafe.novel.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.adapter.BannerLoopAdapter;
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager;
import com.garvebex.read.book.cafe.novel.config.tool.DisplayUtils;
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.reading.BookBean;
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.BannerBean;
import com.garvebex.read.book.cafe.novel.resources.type.BannerJumpType;
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager;
import com.garvebex.read.book.cafe.novel.statistic.EventVo;
import com.garvebex.read.book.cafe.novel.ui.activity.ActivityDetailActivity;
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity;
import com.garvebex.read.book.cafe.novel.ui.user.activity.MainCategoryFragment;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserLoginActivity;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserMyWalletActivity;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserVipActivity;
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BannerLoopView extends RelativeLayout implements View.OnTouchListener, ViewPager.OnPageChangeListener, View.OnClickListener{
    /**
     * The only message code the handler acts on; each one is a single auto-advance tick.
     */
    private static final int BANNER_CHANGE = 0;
    private Context context;
    private ArrayList<View> bannerList;
    private ArrayList<View> indicationList;
    private LinearLayout ly_indication;
    boolean isNetImg = false;
    private List<BannerBean> mDataList;
    /**
     * Current page index. The handler reads it to pick the next page, onPageSelected updates it
     * when there are at least two banners, and initShowImageForNet resets it to 0.
     */
    private int selectedBanner;
    private NoScrollViewPager targetVp;
    /**
     * Set while a finger is down or moving; the handler and onPageSelected do nothing while it is
     * true.
     */
    private boolean pause = false;
    /**
     * Time of the last auto-advance, used to drop ticks that arrive less than 3000 ms after the
     * previous one.
     */
    private long lastScrollTime = 0L;
    /**
     * Width-to-height ratio applied in onMeasure; the default of 2 makes the height half the
     * width.
     */
    private float mRatio = 2.0f;
    /**
     * Bound to the main looper so that setCurrentItem always runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (pause) {
                return;
            }
            switch (msg.what) {
                case BANNER_CHANGE:
                    long now=System.currentTimeMillis();
                    // Both startBanner and a touch release post ticks, so several may be queued;
                    // this check lets only one advance per 3 s, and a tick that fails it posts no
                    // successor.
                    if (now-lastScrollTime>=3000) {
                        // The last index is size - 1, or 0 when the list is null or empty. With 3
                        // banners and page 2 selected, the pager wraps to 0; otherwise it moves to
                        // selectedBanner + 1.
                        if (selectedBanner == (mDataList != null && !mDataList.isEmpty() ? mDataList.size() - 1 : 0)) {
                            targetVp.setCurrentItem(0);
                        } else {
                            targetVp.setCurrentItem(selectedBanner + 1);
                        }
                        // Rescheduling here keeps the loop going from a single initial tick.
                        mHandler.sendEmptyMessageDelayed(BANNER_CHANGE, 3000);
                        lastScrollTime=now;
                    }
                    break;
            }
        }
    };

    public BannerLoopView(Context context) {
        this(context, null, 0);
    }

    public BannerLoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLoopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only the empty pager is created here; pages and dots are added later by
        // initShowImageForNet.
        initBannerViews(context, attrs, defStyle);
    }

    /**
     * 更新当前选中的banner
     */
    private void bannerPointLight(int index) {
        // An index outside the list leaves every dot unselected.
        for (int i = 0; i < indicationList.size(); i++) {
            if (index == i) {
                indicationList.get(i).setBackgroundResource(R.drawable.banner_loop_indicator_select);
            } else {
                indicationList.get(i).setBackgroundResource(R.drawable.banner_loop_indicator_unselect);
            }
        }
    }

    private void initBannerViews(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        targetVp = new NoScrollViewPager(context);
        // -1 means MATCH_PARENT in both directions, so the pager fills this layout.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        targetVp.setLayoutParams(layoutParams);
        // The touch listener drives pausing, and the page listener below keeps the dots and
        // selectedBanner in step.
        targetVp.setOnTouchListener(this);
        //viewPager监听
        targetVp.addOnPageChangeListener(this);
        this.addView(targetVp);
    }

    public void endBanner() {
        // Clears every pending tick but leaves the pause flag alone, so a later startBanner or
        // touch release restarts the loop.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * pics must not be null, since its size is read. Each call replaces the data, the pages and
     * the dots.
     */
    public void initShowImageForNet(Context context, List<BannerBean> pics) {
        this.mDataList=pics;
        isNetImg = true;
        LayoutParams para = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        para.bottomMargin = DisplayUtils.dpToPx(8);
        int pics_size = pics.size();
        para.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        para.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Removing the previous dot row first keeps repeated calls from stacking several rows.
        if (ly_indication != null) {
            if (ly_indication.getParent() != null) {
                this.removeView(ly_indication);
            }
        }
        ly_indication = new LinearLayout(context);
        // With a single banner, swiping is disabled, no dot row is attached and indicationList
        // stays empty.
        if (pics_size > 1) {
            this.addView(ly_indication, para);
            targetVp.setNoScroll(false);
        } else {
            targetVp.setNoScroll(true);
        }

        bannerList = new ArrayList<View>();
        indicationList = new ArrayList<View>();
        for (int i = 0; i < pics_size; i++) {
            ShapeableImageView iv_banner = (ShapeableImageView) View.inflate(context, R.layout.layout_home_banner_image, null);
            GlideLoadUtils.getInstance().glideLoad(this.context, pics.get(i).img, iv_banner, false);
            iv_banner.setOnClickListener(this);
            // The bean is stored as the tag so that onClick can decide where to navigate.
            iv_banner.setTag(pics.get(i));
            bannerList.add(iv_banner);

            if (pics_size > 1) {
                ImageView iv_indication = new ImageView(context);
                iv_indication.setClickable(false);
                iv_indication.setFocusable(false);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // This margin is in raw pixels, unlike the bottom margin, which is converted from
                // dp.
                params.setMargins(8, 0, 0, 0);
                iv_indication.setLayoutParams(params);
                if (i == 0) {
                    iv_indication.setBackgroundResource(R.drawable.banner_loop_indicator_select);
                } else {
                    iv_indication.setBackgroundResource(R.drawable.banner_loop_indicator_unselect);
                }
                indicationList.add(iv_indication);
                ly_indication.addView(iv_indication);
            }
        }
        // banner适配器
        BannerLoopAdapter adapter = new BannerLoopAdapter(bannerList, context);
        targetVp.setAdapter(adapter);
        // 设置当前选中项即开始的位置
        targetVp.setCurrentItem(0);
        // Reset explicitly so that the handler's next-page arithmetic starts from 0, whatever the
        // page callbacks did.
        selectedBanner = 0;
    }

    @Override
    public void onClick(View v) {
        // Views without a tag are ignored; any tag present is cast to BannerBean.
        Object t=v.getTag();
        if (t == null) {
            return;
        }

        BannerBean bean=(BannerBean) t;
        // An unknown jump type returns before the event report.
        BannerJumpType type= BannerJumpType.getById(bean.jumpType);
        if (type==null) {
            return;
        }
        switch (type){
            case BookDetail:
                BookBean data = new BookBean();
                // p1 carries the book id, which is handed over as a serializable BookBean under
                // the "BUNDLE_NAME" key.
                data.setBookId(bean.p1);
                data.setFrom("HomeBanner");
                Intent intent = new Intent(context, BookDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_NAME", data);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case Category:
                Intent categotyIntent = new Intent(context, MainActivity.class);
                categotyIntent.putExtra("flag", 1);
                // The category id is passed through a static field on MainCategoryFragment. A
                // non-numeric p1 leaves the previous value in place, and MainActivity is still
                // opened with flag 1.
                if (Utils.isNumeric(bean.p1)) {
                    MainCategoryFragment.externalIntentCategoryId = Integer.parseInt(bean.p1);
                }
                context.startActivity(categotyIntent);
                break;
            case Activity:
                // id stays 0 when parsing fails, and 0 means no activity is opened.
                int id=0;
                try {
                    id=Integer.parseInt(bean.p1);
                }catch (Exception e){
                    LogUtils.loge(bean.p1,e);
                }
                if (id!=0){
                    Intent activityIntent = new Intent(context, ActivityDetailActivity.class);
                    activityIntent.putExtra("activityId", id);
                    activityIntent.putExtra("from", "lunbo");
                    context.startActivity(activityIntent);
                }
                break;
            case BuyCoin:
                // The login screen is chosen only when the user is logged out and payment without
                // login is not allowed; otherwise the wallet opens.
                Intent intentRecharge = !UserUtils.isLogin()&&!UserInfoManager.getUserInfo().allowNoLoginPay
                        ? new Intent(context, UserLoginActivity.class)
                        : new Intent(context, UserMyWalletActivity.class);
                context.startActivity(intentRecharge);
                break;
            case BuyPremiunVip:
                Intent intentVip = !UserUtils.isLogin()&& !UserInfoManager.getUserInfo().allowNoLoginPay
                        ? new Intent(context, UserLoginActivity.class)
                        : new Intent(context, UserVipActivity.class);
                context.startActivity(intentVip);
                break;
        }
        // Every known jump type reaches this report, including an Activity banner whose id was 0.
        // The target joins p1, p2 and p3 with dashes, for example "12-null-null" when p2 and p3
        // are null.
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("jumpType", type.getDesc());
        hashMap.put("target", String.format("%s-%s-%s", bean.p1, bean.p2, bean.p3));
        EventReportManager.getInstance().reportEvent(context, new EventVo("lunbo", hashMap));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 1080 with ratio 2 gives an exact height of 540. A ratio of 0 passes the
        // parent's height spec through unchanged.
        if (mRatio != 0.f) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) (width / mRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // While paused, a selection is neither recorded nor shown on the dots.
        if (pause) {
            return;
        }
        if (mDataList == null || mDataList.size()<2){
            return;
        }
        selectedBanner = position;
        // Only reached with at least two banners, so the dot list is not empty and the modulo
        // cannot divide by zero.
        bannerPointLight(position % indicationList.size());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down or move pauses the banner and clears pending ticks. Up resumes it after 3 s. Cancel
        // also resumes it after 3 s.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                pause = true;
                mHandler.removeCallbacksAndMessages(null);

                break;
            case MotionEvent.ACTION_UP:
                pause = false;
                mHandler.sendEmptyMessageDelayed(BANNER_CHANGE, 3000);
                break;
            case MotionEvent.ACTION_CANCEL:
                pause = false;
                mHandler.sendEmptyMessageDelayed(BANNER_CHANGE, 3000);
                break;
        }
        // Returning false leaves the event to the pager, so swiping still works.
        return false;
    }

    /**
     * 设置横竖比例
     *
     * @param mRatio
     */
    public void setRatio(float mRatio) {
        // The new ratio takes effect at the next measure pass; this method does not request a
        // layout.
        this.mRatio = mRatio;
    }

    public void startBanner(){
        // Requires more than one banner, so initShowImageForNet must have run first.
        if (mDataList !=null&& mDataList.size()>1) {
            mHandler.sendEmptyMessageDelayed(BANNER_CHANGE, 3000);
        }
    }
}
