/*
 * Hosts the four main tabs (home, category, shelf, me) as fragments in one container, and
 * switchFragment keeps the bottom bar icons, the search bar items and the analytics events in step
 * with the visible tab. Tab clicks first pass a gate that may start a Play in-app review request
 * and switch tabs only once that task completes. Push messages, deep links and an intent "flag"
 * extra are routed at startup and in onNewIntent, while EventBus events drive language reloads,
 * the unread-message dot and the floating promotion icon. Static fields hold the promotion
 * candidates, the chosen icon and the user's close choice, so that state survives recreate(). Back
 * on a non-home tab returns to home; back on home asks the server for a value that feeds an exit
 * dialog, whose callback decides whether to finish.
 */
package com.garvebex.read.book.cafe.novel;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.garvebex.read.book.cafe.novel.bean.PushMsgBean;
import com.garvebex.read.book.cafe.novel.business.UserAndDeviceTraceInfoManager;
import com.garvebex.read.book.cafe.novel.commonlib.interfacebehavior.BannerJumpListener;
import com.garvebex.read.book.cafe.novel.commonlib.utils.FragmentUtils;
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils;
import com.garvebex.read.book.cafe.novel.config.GlobalStatus;
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager;
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.config.tool.postevent.ActivityPayResultEvent;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager;
import com.garvebex.read.book.cafe.novel.net.ReadBookHttpClient;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.reading.BookBean;
import com.garvebex.read.book.cafe.novel.resources.activity.ActivityFloatIconDto;
import com.garvebex.read.book.cafe.novel.resources.user.MessageBean;
import com.garvebex.read.book.cafe.novel.resources.user.OpenedLanguageDto;
import com.garvebex.read.book.cafe.novel.resources.user.UserMsgReadBean;
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager;
import com.garvebex.read.book.cafe.novel.statistic.EventVo;
import com.garvebex.read.book.cafe.novel.statistic.ServerTimeUtils;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;
import com.garvebex.read.book.cafe.novel.ui.bookstore.fragment.MainHomeFragment;
import com.garvebex.read.book.cafe.novel.ui.libraries.activity.SignInActivity;
import com.garvebex.read.book.cafe.novel.ui.main.SearchBookActivity;
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity;
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.FastClick;
import com.garvebex.read.book.cafe.novel.ui.shelf.fragment.MainLibraryFragment;
import com.garvebex.read.book.cafe.novel.ui.user.activity.MainCategoryFragment;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserBuyRecordBookActivity;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserMyMessageActivity;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserReadRecordActivity;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserVipActivity;
import com.garvebex.read.book.cafe.novel.ui.user.activity.setting.SwitchLanguageActivity;
import com.garvebex.read.book.cafe.novel.ui.user.fragment.MainMeFragment;
import com.garvebex.read.book.cafe.novel.util.DeeplinkHelper;
import com.garvebex.read.book.cafe.novel.util.PushMessageHelper;
import com.garvebex.read.book.cafe.novel.view.HomeContract;
import com.garvebex.read.book.cafe.novel.view.SingleDoubleClickListener;
import com.garvebex.read.book.cafe.novel.view.dialog.FinishAppDialogFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity
        implements HomeContract.BaseDialogTwoBtnView, BannerJumpListener, SingleDoubleClickListener.MyClickCallBack, HomeContract.MainScrollListener, ServiceConnection, FinishAppDialogFragment.GetCompleteInterface, View.OnClickListener {

    /**
     * Callback from FinishAppDialogFragment, which onSuccessful shows after back is pressed on the
     * home tab. "jump" opens the sign-in page and reports where it came from while leaving this
     * activity open, "cancel" finishes the activity, and any other string does nothing.
     */
    @Override
    public void getCompleteString(String what) {
        switch (what) {
            case "jump": {
                startActivity(SignInActivity.class);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("from", "exitAppTips");
                EventReportManager.getInstance().reportEvent(this, new EventVo("EarnRewardsPage", hashMap));
            }
            break;
            case "cancel":
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        // Starts on the shelf tab, the same tag initView passes to FragmentUtils.add and the tab
        // whose icon initView enlarges.
        mFragmentChoiceLastTag = FRAGMENT_TAG_BOOKSHELF;
        if (MMKVDefaultManager.getInstance().getFirstUserState()) {
            MMKVDefaultManager.getInstance().saveFirstUserState(false);
        }
        // The first-use time is stored once, when still 0, and the tab-click review gate measures
        // its 7-day wait from it.
        if (MMKVDefaultManager.getInstance().getFirstUserTime() == 0) {
            MMKVDefaultManager.getInstance().saveFirstUserTime(ServerTimeUtils.getServerTime());
        }
        // A pending push message is handled before a deep link here; onNewIntent checks them in
        // the opposite order. Either one returning true skips the promotion reload below, and
        // reloadActivity then stays set.
        if (PushMessageHelper.gotoPushMsg(this)) {
            return;
        }
        if (DeeplinkHelper.gotoBook(this)) {
            return;
        }
        // reloadActivity is set only by the SwitchLanguage event just before recreate(), so this
        // fetches a fresh promotion once on the recreated activity, and only while the user has
        // not closed the icon.
        if (reloadActivity && !floatIconClosed) {
            reloadActivity = false;
            ReadBookHttpClient.getInstance().getRandomActivity(this, getComp(), this, false);
        }
    }

    @Override
    public void initView() {
        // Enlarges only the shelf icon (third argument) to match the start tab.
        setImageScale(1f, 1f, 1.2f, 1f);
        imageView_shelf.setSelected(true);
        textView_shelf.setSelected(true);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below receive
        // events only between those two calls.
        EventBus.getDefault().register(this);

        // The list order (home, category, shelf, me) matches the tag constants 0 to 3, which
        // switchFragment and onBackPressed pass to FragmentUtils.showHide with this list; keep
        // both in step when adding a tab.
        fragments = new ArrayList<>();
        mainHomeFragment = new MainHomeFragment();
        mainLibraryFragment = new MainLibraryFragment();
        userFragment = new MainMeFragment();
        categoryFragment = new MainCategoryFragment();
        fragments.add(mainHomeFragment);
        fragments.add(categoryFragment);
        fragments.add(mainLibraryFragment);
        fragments.add(userFragment);
        FragmentUtils.add(this.mFragmentManager, fragments, R.id.fragment_main, FRAGMENT_TAG_BOOKSHELF);

        // Every search bar and popout item goes to onClick below, which tells them apart by view
        // id.
        search_bar_hint.setOnClickListener(this);
        search_bar_switch_language.setOnClickListener(this);
        search_bar_hint_gift.setOnClickListener(this);
        search_bar_pop.setOnClickListener(this);
        popout_mask.setOnClickListener(this);
        search_bar_pop_edit.setOnClickListener(this);
        search_bar_pop_readrecord.setOnClickListener(this);
        search_bar_pop_payrecord.setOnClickListener(this);
        List<OpenedLanguageDto> openedLanguageList = UserInfoManager.getUserInfo().openedLanguageList;
        // With no opened languages, for example a null or empty list, the language switch button
        // is hidden because there is nothing to choose.
        if (openedLanguageList == null || openedLanguageList.isEmpty()) {
            search_bar_switch_language.setVisibility(View.GONE);
        }
    }

    @Override
    public void mainScroll(boolean percent) {

    }

    @Override
    public void leftClick(int type) {

    }

    @Override
    public void rightBtnClick(int type) {

    }





    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Handles two request ids. 6015 is the id onBackPressed passes to getUserSignInType; its data
     * must print as an integer, since Integer.parseInt throws otherwise, and that number sets up
     * the exit dialog.
     */
    @Override
    public void onSuccessful(Object data, int flag, Map params) {
        if (flag == 6015) {
            FinishAppDialogFragment reasonDialog = FinishAppDialogFragment.Companion.newInstance(Integer.parseInt(data.toString()));
            reasonDialog.setGetCompleteInterface(this);
            reasonDialog.show(getSupportFragmentManager(), "FinishApp");
        } else if (flag == 800022) {
            // A null result is ignored; otherwise the promotion becomes the current one and the
            // FloatIcon event tells subscribers to redraw the floating icon.
            ActivityFloatIconDto activityDto = (ActivityFloatIconDto) data;
            if (activityDto != null) {
                currentActivity = activityDto;
                EventBus.getDefault().post(RefreshEvent.FloatIcon);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtils.logi("damiaomiao1");
        super.onNewIntent(intent);
        // A push payload is kept only when it has a non-blank id and a non-zero type, for example
        // id "42" with type 3; it is stored in the static PushMessageHelper.pushMsgBean so that
        // gotoPushMsg below can act on it.
        String msgid = intent.getStringExtra("novel_msg_id");
        int msgtype = intent.getIntExtra("novel_msg_type", 0);
        String msgtarget = intent.getStringExtra("novel_msg_target");
        if (!Utils.isBlank(msgid) && msgtype != 0) {
            PushMessageHelper.pushMsgBean = new PushMsgBean(msgid, msgtype, msgtarget);
        }
        // Deep links are tried before the push message here, the reverse of initData, and the
        // first one that handles the intent ends this method.
        if (DeeplinkHelper.gotoBook(this)) {
            return;
        }
        if (PushMessageHelper.gotoPushMsg(this)) {
            return;
        }
        // -1 is the default meaning no tab was asked for; setNewIntent supplies a tab constant
        // under "flag", such as FRAGMENT_TAG_MINE (3).
        int flag = intent.getIntExtra("flag", -1);
        if (flag != -1) {
            switchFragment(flag);
        }
    }

    /**
     * Starts MainActivity with the given tab constant as "flag", which onNewIntent turns into a
     * switchFragment call. A null context is ignored.
     */
    public static void setNewIntent(Context context, int type) {
        if (context != null) {
            LogUtils.logi("damiaomiao16");
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("flag", type);
            context.startActivity(intent);
        }
    }

    /**
     * Bound by ButterKnife to the four bottom tab containers; each tab click runs the review gate
     * below before switching.
     */
    @OnClick({R.id.linearLayout_home, R.id.linearLayout_shelf, R.id.linearLayout_mine,
            R.id.linearLayout_category})
    @SuppressLint("NonConstantResourceId")
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_home:
            case R.id.linearLayout_shelf:
            case R.id.linearLayout_mine:
            case R.id.linearLayout_category:
                // mCurrentTime holds the first-use time saved in initData, and mLastestTime is the
                // wall-clock time now, both in milliseconds.
                long mCurrentTime = MMKVDefaultManager.getInstance().getFirstUserTime();
                long mLastestTime = new Date().getTime();
                int mBooleanInAppReview = 0;
                long mLastInAppReviewTime = 0;
                int mTimes = 0;
                // 7 days since first use, then 30 days between review prompts
                if ((mLastestTime - mCurrentTime) > 604800000L) {
                    Pair<Integer, Long> mPair = MMKVDefaultManager.getInstance().getLastInAppReviewTime();
                    // A missing pair counts as never prompted: time 0 and count 0.
                    mLastInAppReviewTime = mPair == null ? 0 : mPair.second;
                    mTimes = mPair == null ? 0 : mPair.first;
                    if (mTimes == 0) {
                        mBooleanInAppReview = 1;
                    } else if (mTimes == 1 && (mLastestTime - mLastInAppReviewTime) > 2592000000L) {
                        mBooleanInAppReview = 1;
                    } else if (mTimes == 2 && (mLastestTime - mLastInAppReviewTime) > 2592000000L) {
                        mBooleanInAppReview = 1;
                    }
                }
                if (mBooleanInAppReview == 1) {
                    try {
                        // When the review flow is requested, the tab switch waits for the task to
                        // complete, succeed or fail, and runs through forwardViewClick from the
                        // listener.
                        Task<ReviewInfo> mTask = ReviewManagerFactory.create(this).requestReviewFlow();
                        mTask.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                            @Override
                            public void onComplete(@NonNull Task<ReviewInfo> task) {
                                forwardViewClick(MainActivity.this, view);
                            }
                        });

                        HashMap<String, Object> mMap = new HashMap<>();
                        mMap.put("userId", UserInfoManager.getUserInfo().userId);
                        mMap.put("openTimes", mTimes);
                        EventReportManager.getInstance().reportEvent(MainActivity.this, new EventVo("rating_7", mMap));
                    } catch (Exception mE) {
                        LogUtils.loge("评分错误", mE);
                    } finally {
                        // The prompt time is saved in finally, so it is recorded even when
                        // creating the review manager or reporting the event throws.
                        MMKVDefaultManager.getInstance().saveLastInAppReviewTime(mLastestTime);
                    }
                } else {
                    // Without a review prompt the tab switches at once.
                    doViewClickLogic(view);
                }
                break;
        }
    }

    /**
     * Static entry point so the review-task listener can reach the private doViewClickLogic on
     * this activity instance.
     */
    public static void forwardViewClick(MainActivity mainActivity, View view) {
        mainActivity.doViewClickLogic(view);
    }

    /**
     * Maps each tab container id to its tag constant; any other id does nothing.
     */
    private void doViewClickLogic(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_home:
                switchFragment(FRAGMENT_TAG_HOME);
                break;
            case R.id.linearLayout_shelf:
                switchFragment(FRAGMENT_TAG_BOOKSHELF);
                break;
            case R.id.linearLayout_mine:
                switchFragment(FRAGMENT_TAG_MINE);
                break;
            case R.id.linearLayout_category:
                switchFragment(FRAGMENT_TAG_CATEGORY);
                break;
            default:
                break;
        }
    }

    @Override
    public void oneClick(View v) {

    }

    @Override
    public boolean showToolBar() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Away from home, back only returns to the home tab: gotoMainHome sets the highlight and
        // event, showHide shows the home fragment, and the stored tag is updated by hand since
        // switchFragment is not called.
        if (mFragmentChoiceLastTag != FRAGMENT_TAG_HOME) {
            gotoMainHome();
            FragmentUtils.showHide(FRAGMENT_TAG_HOME, fragments);
            mFragmentChoiceLastTag = FRAGMENT_TAG_HOME;
        } else {
            // On the home tab back does not call super; it requests the sign-in type with id 6015,
            // and the reply opens the exit dialog in onSuccessful, whose "cancel" choice is what
            // finishes the activity.
            UserHttpClient.getInstance().getUserSignInType(this, listCompositeDisposable, this, 6015);
        }
        UserAndDeviceTraceInfoManager.getInstance().checkAndReport();
    }

    @Override
    public void doubleClick(View v) {
    }

    @Override
    public void bannerJumpUserCenter() {
        switchFragment(FRAGMENT_TAG_MINE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so isAlive is already true while the base class builds the
        // screen.
        alive = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        alive = false;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Drops fragments restored from a saved state before the layout is set.
     */
    @Override
    public void beforeSetContentView(Bundle savedInstanceState) {
        // The fragment manager is fetched here because removeAllFragment and initView's
        // FragmentUtils.add both need it.
        mFragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            removeAllFragment();
        }
    }

    /**
     * Fragments are looked up by the string form of each tab constant, for example
     * FRAGMENT_TAG_BOOKSHELF gives "2". Removing every restored one lets initView add a fresh set
     * without duplicates; commitAllowingStateLoss lets the commit go through even if state has
     * already been saved.
     */
    private void removeAllFragment() {
        mTransaction = mFragmentManager.beginTransaction();
        if (mFragmentManager.findFragmentByTag(String.valueOf(FRAGMENT_TAG_HOME)) != null) {
            mTransaction.remove(mFragmentManager.findFragmentByTag(String.valueOf(FRAGMENT_TAG_HOME)));
        }
        if (mFragmentManager.findFragmentByTag(String.valueOf(FRAGMENT_TAG_BOOKSHELF)) != null) {
            mTransaction.remove(mFragmentManager.findFragmentByTag(String.valueOf(FRAGMENT_TAG_BOOKSHELF)));
        }
        if (mFragmentManager.findFragmentByTag(String.valueOf(FRAGMENT_TAG_MINE)) != null) {
            mTransaction.remove(mFragmentManager.findFragmentByTag(String.valueOf(FRAGMENT_TAG_MINE)));
        }
        if (mFragmentManager.findFragmentByTag(String.valueOf(FRAGMENT_TAG_CATEGORY)) != null) {
            mTransaction.remove(mFragmentManager.findFragmentByTag(String.valueOf(FRAGMENT_TAG_CATEGORY)));
        }
        mTransaction.commitAllowingStateLoss();
    }

    /**
     * Runs on the main thread because pushJump starts activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMessage(MessageBean data) {
        pushJump(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMessage(UserMsgReadBean data) {
    }

    /*
        Opens the page a push message points to
     */
    private void pushJump(MessageBean msgBean) {
        // Maps the message type to a page: types 1–2 open the message screen at pos 3, 3–4 at pos
        // 0, 5–9 at pos 1 and 10–11 at pos 2; 16 opens sign-in with the message's classId as
        // "dynamicId"; 18 opens VIP; any other type does nothing.
        switch (msgBean.type) {
            case 1:
            case 2: {
                Intent vipIntent = new Intent(this, UserMyMessageActivity.class);
                vipIntent.putExtra("pos", 3);
                startActivity(vipIntent);
            }
            break;
            case 3:
            case 4: {
                Intent vipIntent = new Intent(this, UserMyMessageActivity.class);
                vipIntent.putExtra("pos", 0);
                startActivity(vipIntent);
            }
            break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            {
                Intent vipIntent = new Intent(this, UserMyMessageActivity.class);
                vipIntent.putExtra("pos", 1);
                startActivity(vipIntent);
            }
            break;
            case 10:
            case 11:
            {
                Intent vipIntent = new Intent(this, UserMyMessageActivity.class);
                vipIntent.putExtra("pos", 2);
                startActivity(vipIntent);
            }
            break;
            case 16: {
                Intent vipIntent = new Intent(this, SignInActivity.class);
                vipIntent.putExtra("dynamicId", msgBean.classId);
                startActivity(vipIntent);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("from", "pushMsgJump");
                EventReportManager.getInstance().reportEvent(this, new EventVo("EarnRewardsPage", hashMap));
            }
            break;
            // 跳转书籍
            case 12:
            case 13:
            case 17:
            case 24: {
                // For these types classId is used as the book id, and the book is passed to
                // BookDetailActivity as a serialized BookBean under "BUNDLE_NAME", with "from"
                // marking this path.
                BookBean bookBean = new BookBean();
                bookBean.setBookId(msgBean.classId);
                bookBean.setFrom("MainActivity.pushJump");
                Intent intent = new Intent(this, BookDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_NAME", bookBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            break;
            case 18:
                UserVipActivity.Companion.start(this);
            break;
        }
    }

    /**
     * Stores the tab, closes the shelf popout panel and refreshes the unread dot before styling
     * the tab. Home and category delegate their highlight and event to gotoMainHome and
     * changeCategoryTag; shelf and me set them inline. An unknown position is still stored and
     * passed to showHide but changes no highlight.
     */
    public void switchFragment(int position) {
        this.mFragmentChoiceLastTag = position;
        panel_popout.setVisibility(View.GONE);
        // The dot shows if any of the three GlobalStatus flags is set: a feedback reply, a new
        // version or a new message.
        imageViewMsgPoint.setVisibility(GlobalStatus.hasNewFeedbackReply || GlobalStatus.hasNewVersion || GlobalStatus.hasNewMessage ? View.VISIBLE : View.GONE);
        switch (position) {
            case FRAGMENT_TAG_HOME:
                setImageScale(1.2f, 1.0f, 1.0f, 1.0f);
                search_bar_hint_gift.setVisibility(View.VISIBLE);
                search_bar_pop.setVisibility(View.GONE);
                gotoMainHome();
                break;
            case FRAGMENT_TAG_CATEGORY:
                setImageScale(1.0f, 1.2f, 1.0f, 1.0f);
                search_bar_hint_gift.setVisibility(View.VISIBLE);
                search_bar_pop.setVisibility(View.GONE);
                changeCategoryTag();
                break;
            case FRAGMENT_TAG_BOOKSHELF:
                setImageScale(1.0f, 1.0f, 1.2f, 1.0f);
                // Only the shelf tab shows the popout menu button in place of the gift button;
                // every other tab shows the gift button.
                search_bar_hint_gift.setVisibility(View.GONE);
                search_bar_pop.setVisibility(View.VISIBLE);
                imageView_home.setSelected(false);
                imageView_shelf.setSelected(true);
                imageView_mine.setSelected(false);
                imageView_category.setSelected(false);
                textView_home.setSelected(false);
                textView_shelf.setSelected(true);
                textView_mine.setSelected(false);
                textView_category.setSelected(false);
                reportEvent_MainTab("LibraryPage");
                break;
            case FRAGMENT_TAG_MINE:
                setImageScale(1.0f, 1.0f, 1.0f, 1.2f);
                search_bar_hint_gift.setVisibility(View.VISIBLE);
                search_bar_pop.setVisibility(View.GONE);
                imageView_home.setSelected(false);
                imageView_shelf.setSelected(false);
                imageView_category.setSelected(false);
                imageView_mine.setSelected(true);
                textView_home.setSelected(false);
                textView_shelf.setSelected(false);
                textView_category.setSelected(false);
                textView_mine.setSelected(true);
                reportEvent_MainTab("MePage");
                break;
        }
        // Runs for every position after the styling, followed by the device trace check also made
        // in onResume and onBackPressed.
        FragmentUtils.showHide(position, fragments);
        UserAndDeviceTraceInfoManager.getInstance().checkAndReport();
    }

    private void changeCategoryTag() {
        // Repeats the scale set in switchFragment's category branch, so this method also leaves
        // the icons right if called alone.
        setImageScale(1.0f, 1.2f, 1.0f, 1.0f);
        imageView_home.setSelected(false);
        imageView_category.setSelected(true);
        imageView_shelf.setSelected(false);
        imageView_mine.setSelected(false);
        textView_home.setSelected(false);
        textView_category.setSelected(true);
        textView_shelf.setSelected(false);
        textView_mine.setSelected(false);
        reportEvent_MainTab("GenresPage");
    }

    private void gotoMainHome() {
        // Called from both switchFragment and onBackPressed, so it sets the full home highlight
        // and reports "HomePage" on its own.
        setImageScale(1.2f, 1f, 1f, 1f);
        imageView_home.setSelected(true);
        imageView_shelf.setSelected(false);
        imageView_mine.setSelected(false);
        imageView_category.setSelected(false);
        textView_home.setSelected(true);
        textView_shelf.setSelected(false);
        textView_mine.setSelected(false);
        textView_category.setSelected(false);
        reportEvent_MainTab("HomePage");
    }

    private void reportEvent_MainTab(String from) {
        // Tab views are reported with the page name only and a null parameter map.
        EventReportManager.getInstance().reportEvent(this, new EventVo(from, null));
    }

    /**
     * Arguments follow the bottom bar order home, category, shelf, me; the selected tab gets 1.2
     * and the rest 1.0, scaling X and Y equally.
     */
    private void setImageScale(float v1, float v2, float v3, float v4) {
        imageView_home.setScaleX(v1);
        imageView_home.setScaleY(v1);
        imageView_category.setScaleX(v2);
        imageView_category.setScaleY(v2);
        imageView_shelf.setScaleX(v3);
        imageView_shelf.setScaleY(v3);
        imageView_mine.setScaleX(v4);
        imageView_mine.setScaleY(v4);
    }



    /**
     * Static, so it is shared by every instance: set true in onCreate and false in onStop and
     * onDestroy of any instance.
     */
    private static boolean alive;

    public static boolean isAlive() {
        return alive;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on each resume because the GlobalStatus flags can change while another screen
        // is in front.
        imageViewMsgPoint.setVisibility(GlobalStatus.hasNewFeedbackReply || GlobalStatus.hasNewVersion || GlobalStatus.hasNewMessage ? View.VISIBLE : View.GONE);
        UserAndDeviceTraceInfoManager.getInstance().checkAndReport();
    }


    @Override
    public void onStop() {
        alive = false;
        super.onStop();
    }


    /**
     * These values are both the tab positions used with the fragments list and, as strings, the
     * tags removeAllFragment searches for.
     */
    public static final int FRAGMENT_TAG_HOME = 0;
    public static final int FRAGMENT_TAG_CATEGORY = 1;
    public static final int FRAGMENT_TAG_BOOKSHELF = 2;
    public static final int FRAGMENT_TAG_MINE = 3;

    @BindView(R.id.fragment_main)
    FrameLayout fragment_main;
    @BindView(R.id.search_bar_hint)
    View search_bar_hint;
    @BindView(R.id.search_bar_hint_gift)
    View search_bar_hint_gift;
    @BindView(R.id.search_bar_pop)
    ImageView search_bar_pop;
    @BindView(R.id.imageView_home)
    ImageView imageView_home;
    @BindView(R.id.imageView_shelf)
    ImageView imageView_shelf;
    @BindView(R.id.imageView_category)
    ImageView imageView_category;
    @BindView(R.id.imageView_mine)
    ImageView imageView_mine;
    /**
     * The unread dot whose visibility switchFragment, onResume and the MyMessageReaded event
     * recompute.
     */
    @BindView(R.id.imageView_msgPoint)
    ImageView imageViewMsgPoint;
    /**
     * Popout menu for the shelf tab, opened by search_bar_pop and shown together with popout_mask.
     */
    @BindView(R.id.panel_popout)
    ConstraintLayout panel_popout;
    @BindView(R.id.popout_mask)
    ImageView popout_mask;
    @BindView(R.id.search_bar_pop_edit)
    TextView search_bar_pop_edit;
    @BindView(R.id.search_bar_pop_readrecord)
    TextView search_bar_pop_readrecord;
    @BindView(R.id.search_bar_pop_payrecord)
    TextView search_bar_pop_payrecord;
    @BindView(R.id.search_bar_switch_language)
    ImageView search_bar_switch_language;

    @BindView(R.id.linearLayout_home)
    LinearLayout linearLayout_home;
    /**
     * Bound to the shelf tab container despite its field name.
     */
    @BindView(R.id.linearLayout_shelf)
    LinearLayout linearLayout_artist;
    @BindView(R.id.linearLayout_category)
    LinearLayout linearLayout_category;
    @BindView(R.id.linearLayout_mine)
    RelativeLayout linearLayout_mine;

    @BindView(R.id.textView_home)
    TextView textView_home;
    @BindView(R.id.textView_shelf)
    TextView textView_shelf;
    @BindView(R.id.textView_category)
    TextView textView_category;
    @BindView(R.id.textView_mine)
    TextView textView_mine;

    /**
     * Holds the four tab fragments in tag-constant order, built in initView.
     */
    private List<Fragment> fragments;

    private MainHomeFragment mainHomeFragment;

    private MainLibraryFragment mainLibraryFragment;

    private MainMeFragment userFragment;

    private MainCategoryFragment categoryFragment;

    /**
     * Set in beforeSetContentView, which runs before initView uses it.
     */
    private FragmentManager mFragmentManager;

    /**
     * Only used inside removeAllFragment for one batch of removals.
     */
    private FragmentTransaction mTransaction;

    /**
     * The current tab constant; onBackPressed compares it with FRAGMENT_TAG_HOME to decide between
     * going home and showing the exit flow.
     */
    private int mFragmentChoiceLastTag;

    /**
     * Static pool of promotion candidates read by getActivityFloatIconDto; it is cleared on a
     * language switch and when a pay result reports no times left.
     */
    public static final List<ActivityFloatIconDto> activitys = new ArrayList<>();

    /**
     * The promotion currently shown as the floating icon, set from onSuccessful or picked from the
     * pool; it outlives recreate() because it is static.
     */
    private static ActivityFloatIconDto currentActivity;

    /**
     * Once true it stays true for the rest of the process, since only
     * getActivityFloatIconDto(true) writes it, and it blocks both picking and reloading
     * promotions.
     */
    private static boolean floatIconClosed = false;

    /**
     * With close true, records that the user closed the icon and returns the promotion that was
     * showing, possibly null. Otherwise it returns the current promotion, first picking a random
     * one from the pool when none is set, the icon is not closed and the pool has entries. A pick
     * with activityId 0 or less or a blank icon is not kept, so that call returns null and a later
     * call tries another random pick.
     */
    public static ActivityFloatIconDto getActivityFloatIconDto(boolean close) {
        if (close) {
            floatIconClosed = true;
            ActivityFloatIconDto closedActivity = currentActivity;
            currentActivity = null;
            return closedActivity;
        } else {
            if (!floatIconClosed && currentActivity == null && !activitys.isEmpty()) {
                // The Random is seeded with the current millisecond time on each call;
                // nextInt(size) gives an index from 0 to size − 1, for example 0–2 for three
                // candidates.
                ActivityFloatIconDto activityFloatIconDto = activitys.get(new Random(System.currentTimeMillis()).nextInt(activitys.size()));
                if (activityFloatIconDto.activityId > 0 && Utils.isNotBlank(activityFloatIconDto.icon)) {
                    currentActivity = activityFloatIconDto;
                }
            }
        }
        return currentActivity;
    }

    /**
     * Static so the flag set before recreate() is still set when initData runs on the new
     * instance.
     */
    private static boolean reloadActivity = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent event) {
        switch (event) {
            case SwitchLanguage:
                // Unless the icon was closed, the cached promotions are dropped and a reload is
                // flagged, because they were fetched for the previous language; recreate() then
                // rebuilds the activity and initData fetches again.
                if (!floatIconClosed) {
                    reloadActivity = true;
                    activitys.clear();
                    currentActivity = null;
                }
                recreate();
                break;
            case MyMessageReaded:
                imageViewMsgPoint.setVisibility(GlobalStatus.hasNewFeedbackReply || GlobalStatus.hasNewVersion || GlobalStatus.hasNewMessage ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMessage(ActivityPayResultEvent event) {
        ToastUtils.showCustomLong(R.layout.main_toast_pay_success_view);
        // The toast always shows; a left-times value below 1, for example 0, removes every
        // promotion and tells subscribers to refresh the floating icon, while a null value leaves
        // the promotion in place.
        if (event.activityLeftTimes != null && event.activityLeftTimes < 1) {
            activitys.clear();
            currentActivity = null;
            EventBus.getDefault().post(RefreshEvent.FloatIcon);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_bar_hint:
                Intent intent = new Intent(this, SearchBookActivity.class);
                // "search_source" tells the search page where the search started.
                intent.putExtra("search_source", "shuguan");
                startActivity(intent);
                break;
            case R.id.search_bar_switch_language:
                // FastClick drops rapid repeat taps so only one language page opens.
                if (!FastClick.isFastClick()) {
                    HashMap<String, Object> mHashMap = new HashMap<>();
                    Intent intent3 = new Intent(this, SwitchLanguageActivity.class);
                    startActivity(intent3);
                    EventReportManager.getInstance().reportEvent(MainActivity.this, new EventVo("change_language_icon", mHashMap));
                }
                break;
            case R.id.search_bar_hint_gift:
                Intent intent2 = new Intent(this, SignInActivity.class);
                startActivity(intent2);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("from", "SearchBar");
                EventReportManager.getInstance().reportEvent(this, new EventVo("EarnRewardsPage", hashMap));
                break;
            case R.id.search_bar_pop:
                // The menu button toggles the panel and its mask together; tapping the mask or any
                // menu item hides both.
                if (panel_popout.getVisibility() != View.VISIBLE) {
                    panel_popout.setVisibility(View.VISIBLE);
                    popout_mask.setVisibility(View.VISIBLE);
                } else {
                    popout_mask.setVisibility(View.GONE);
                    panel_popout.setVisibility(View.GONE);
                }
                break;
            case R.id.popout_mask:
                popout_mask.setVisibility(View.GONE);
                panel_popout.setVisibility(View.GONE);
                break;
            case R.id.search_bar_pop_edit:
                if (mainLibraryFragment != null) {
                    // Hands -1 to the shelf fragment's bookLongClick when a fragment exists, then
                    // closes the menu.
                    mainLibraryFragment.bookLongClick(-1);
                }
                popout_mask.setVisibility(View.GONE);
                panel_popout.setVisibility(View.GONE);
                EventReportManager.getInstance().reportEvent(mContext, new EventVo("LibraryClickEdit", null));
                break;
            case R.id.search_bar_pop_readrecord:
                startActivity(new Intent(this, UserReadRecordActivity.class));
                popout_mask.setVisibility(View.GONE);
                panel_popout.setVisibility(View.GONE);
                EventReportManager.getInstance().reportEvent(mContext, new EventVo("LibraryClickHistory", null));
                break;
            case R.id.search_bar_pop_payrecord:
                startActivity(new Intent(this, UserBuyRecordBookActivity.class));
                popout_mask.setVisibility(View.GONE);
                panel_popout.setVisibility(View.GONE);
                EventReportManager.getInstance().reportEvent(mContext, new EventVo("LibraryClickBuyRecord", null));
                break;
        }
    }

    @Override
    public void onFail(String error, int errorCode, int msgId, Map arg3) {
        super.onFail(error, errorCode, msgId, arg3);
        // Logs the message after the base class has handled the failure.
        LogUtils.logd(error);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public long getLocalVersionName() {
        PackageManager packageManager;
        PackageInfo packageInfo;
        long versionCode = 0;
        // Below API 28 the int versionCode field is read; from 28 on getLongVersionCode is used.
        // Either way the result stays 0 if the package lookup throws.
        if (Build.VERSION.SDK_INT < 28) {
            packageManager = getPackageManager();
            try {
                packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                versionCode = packageInfo.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            packageManager = getPackageManager();
            try {
                packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                versionCode = packageInfo.getLongVersionCode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionCode;
    }

    /**
     * Hands an empty bundle to the single-argument overload instead of the given state.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(new Bundle());
    }
}
